/*
 * Lays out five labelled sliders (field of view width, row count, character count, font size and
 * display time) in one column and forwards every slider change to the field of view controller.
 * The constructor only stores the controller and puts a 10-pixel empty border around a grid bag
 * layout. init then creates each SliderPanel, hooks its change listener and places the panels in
 * rows 1 to 5. On each change a listener first writes the slider's new value into the panel's
 * value label and then hands the slider itself to the matching controller method. The getters
 * return null until init has run.
 */
package alredex.ui.fieldofview.view;

import alredex.app.Labels;
import alredex.ui.commons.view.SliderPanel;
import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.controller.state.FieldOfViewContext;
import alredex.ui.fieldofview.model.FieldOfViewModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DisplayControlPanel extends JPanel {	
	//additions constants
	public static final int MAX_WIDTH = 50;

	//digit borders
	public static final int DB_TOP = 20;
	public static final int DB_LEFT = 20;
	public static final int DB_RIGHT = 20;
	public static final int DB_BOTTOM = 20;
	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;
	public static final int DB_ZERO = 0;
	
	//controller
	private FieldOfViewController controller;
	
	//sliders
	private SliderPanel fontSizeSliderPanel;
	private SliderPanel fieldOfViewWidthSliderPanel;
	private SliderPanel rowCountSliderPanel;
	private SliderPanel characterCountSliderPanel;
	private SliderPanel displayTimeSliderPanel;
	
	public DisplayControlPanel(FieldOfViewController controller) {
		this.controller = controller;
		setLayout(new GridBagLayout());
		Border border = BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10, DB_BOTTOM_10, DB_RIGHT_10);
		setBorder(border);
	}
	
	/**
	 * All sliders are built, with their listeners attached, before any is added. Row 0 is left
	 * empty, and a grid bag row with no component takes no height, so the first slider sits at the
	 * top.
	 */
	public void init() {
		addFieldOfViewWidthSlider();
		addRowCountSlider();
		addCharacterCountSlider();
		addFontSizeSlider();
		addDisplayTimeSlider();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 1;
		// HORIZONTAL fill stretches each slider panel to the width of the widest one in the
		// column, so all five line up.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(fieldOfViewWidthSliderPanel, constraints);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(rowCountSliderPanel, constraints);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(characterCountSliderPanel, constraints);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 4;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(fontSizeSliderPanel, constraints);
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 5;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(displayTimeSliderPanel, constraints);
	}
	
	/**
	 * Adds an field of view width slider.
	 */
	private void addFieldOfViewWidthSlider() {
		fieldOfViewWidthSliderPanel = new SliderPanel(100, 450, 50);
		fieldOfViewWidthSliderPanel.setSliderName(Labels.FIELD_OF_VIEW_WIDTH_LABEL);
		fieldOfViewWidthSliderPanel.init();
		JSlider slider = fieldOfViewWidthSliderPanel.getSlider();
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// The listener is registered only on this slider, so the cast of the event source
				// succeeds and yields this same slider.
				JSlider slider = (JSlider) e.getSource();
				// Appending to an empty string turns the int into text, so a value of 250 shows as
				// "250". The label is updated before the controller is told.
				fieldOfViewWidthSliderPanel.getCurrentValueLabel().setText(slider.getValue() + "");
				// The controller receives the JSlider itself, not the number, and reads the value
				// from it.
				controller.fieldOfViewWidthSliderStateChanged(slider);
			}
		});
	}
	
	/**
	 * Adds an row count slider.
	 */
	private void addRowCountSlider() {
		// The first argument is FieldOfViewModel's default row count, so the slider and the model
		// share one constant.
		rowCountSliderPanel = new SliderPanel(FieldOfViewModel.DEFAULT_ROW_COUNT, 3, 1);
		rowCountSliderPanel.setSliderName(Labels.FIELD_OF_VIEW_ROW_COUNT_LABEL);
		rowCountSliderPanel.init();
		JSlider slider = rowCountSliderPanel.getSlider();
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				JSlider slider = (JSlider) e.getSource();
				rowCountSliderPanel.getCurrentValueLabel().setText(slider.getValue() + "");
				// This uses the same update-label-then-notify order as the width slider, routed
				// here to rowCountSliderStateChanged.
				controller.rowCountSliderStateChanged(slider);
			}
		});
	}
	
	/**
	 * Adds an character count slider.
	 */
	private void addCharacterCountSlider() {
		// Like the row count slider, this one takes its first argument from a FieldOfViewModel
		// default.
		characterCountSliderPanel = new SliderPanel(FieldOfViewModel.DEFAULT_CHARACTER_COUNT, 20, 1);
		characterCountSliderPanel.setSliderName(Labels.FIELD_OF_VIEW_CHARACTER_COUNT_LABEL);
		characterCountSliderPanel.init();
		JSlider slider = characterCountSliderPanel.getSlider();
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				JSlider slider = (JSlider) e.getSource();
				characterCountSliderPanel.getCurrentValueLabel().setText(slider.getValue() + "");
				// The character count is forwarded only after the label shows the new value.
				controller.characterCountSliderStateChanged(slider);
			}
		});
	}
	
	/**
	 * Adds an font size slider.
	 */
	private void addFontSizeSlider() {
		fontSizeSliderPanel = new SliderPanel(14, 16, 10);
		fontSizeSliderPanel.setSliderName(Labels.FONT_SIZE_SLIDER_LABEL);
		fontSizeSliderPanel.init();
		JSlider slider = fontSizeSliderPanel.getSlider();
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				JSlider slider = (JSlider) e.getSource();
				fontSizeSliderPanel.getCurrentValueLabel().setText(slider.getValue() + "");
				// Font size changes reach the controller the same way: label first, then the
				// slider.
				controller.fontSizeSliderStateChanged(slider);
			}
		});
	}
	
	/**
	 * Adds an display time slider.
	 */
	private void addDisplayTimeSlider() {
		// The first argument comes from FieldOfViewContext.DEFAULT_DISPLAY_TIME rather than from
		// the model.
		displayTimeSliderPanel = new SliderPanel(FieldOfViewContext.DEFAULT_DISPLAY_TIME, 2000, 50);
		displayTimeSliderPanel.setSliderName(Labels.FIELD_OF_VIEW_DISPLAY_TIME_LABEL);
		displayTimeSliderPanel.init();
		JSlider slider = displayTimeSliderPanel.getSlider();
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				JSlider slider = (JSlider) e.getSource();
				displayTimeSliderPanel.getCurrentValueLabel().setText(slider.getValue() + "");
				// Display time changes are forwarded to displayTimeSliderStateChanged after the
				// label update.
				controller.displayTimeSliderStateChanged(slider);
			}
		});
	}
	
	//-------------- getters & setters ----------------
	
	/**
	 * @return the fontSizeSliderPanel
	 */
	public SliderPanel getFontSizeSliderPanel() {
		// The getters hand out the SliderPanels, through which callers can reach each slider and
		// its value label; they are null before init.
		return fontSizeSliderPanel;
	}

	/**
	 * @return the fieldOfViewWidthSliderPanel
	 */
	public SliderPanel getFieldOfViewWidthSliderPanel() {
		return fieldOfViewWidthSliderPanel;
	}
	
	/**
	 * @return the rowCountSliderPanel
	 */
	public SliderPanel getRowCountSliderPanel() {
		return rowCountSliderPanel;
	}
	
	/**
	 * @return the characterCountSliderPanel
	 */
	public SliderPanel getCharacterCountSliderPanel() {
		return characterCountSliderPanel;
	}
	
	/**
	 * @return the displayTimeSliderPanel
	 */
	public SliderPanel getDisplayTimeSliderPanel() {
		return displayTimeSliderPanel;
	}
}
