/*
 * Side panel with three sliders, for minimum text length, maximum text length and font size,
 * stacked top to bottom. Each slider's change listener first writes the new value into its
 * SliderPanel label, then hands the slider to the matching controller method. init must be called
 * after construction: it builds the three slider panels before placing them in the grid.
 */
package alredex.ui.pyramidofwords.view;

import alredex.app.Labels;
import alredex.ui.commons.view.SliderPanel;
import alredex.ui.pyramidofwords.controller.PyramidOfWordsController;
import alredex.ui.pyramidofwords.model.PyramidOfWordsModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DisplayControlPanel extends JPanel {

	public static final int MAX_WIDTH = 50;

	public static final int DB_TOP = 20;
	public static final int DB_LEFT = 20;
	public static final int DB_RIGHT = 20;
	public static final int DB_BOTTOM = 20;

	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;

	public static final int DB_ZERO = 0;

	private SliderPanel fontSizeSliderPanel;
	private SliderPanel minLengthOfTextSliderPanel;
	private SliderPanel maxLengthOfTextSliderPanel;

	private PyramidOfWordsController controller;

	public DisplayControlPanel(PyramidOfWordsController controller) {

		this.controller = controller;
		setLayout(new GridBagLayout());
		Border border = BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10, DB_BOTTOM_10, DB_RIGHT_10);
		this.setBorder(border);
	}

	public void init() {

		// The slider panels must exist before the constraints below add them, because adding a
		// null component throws.
		addMinLengthSlider();
		addMaxLengthSlider();
		addFontSizeSlider();
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		// Only rows 1 to 3 are used. Row 0 holds nothing, so GridBagLayout gives it no height.
		constraints.gridy = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(minLengthOfTextSliderPanel, constraints);
		
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(maxLengthOfTextSliderPanel, constraints);
		
		constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		add(fontSizeSliderPanel, constraints);

	}

	private void addMinLengthSlider() {

		// The constants are passed in the order default, maximum, minimum, so this slider starts
		// at 5 with a range of 1 to 40.
		minLengthOfTextSliderPanel = new SliderPanel(PyramidOfWordsModel.DEFAULT_MIN_LENGTH_COUNT, PyramidOfWordsModel.DEFAULT_MAX_MIN_LENGTH_COUNT,
				PyramidOfWordsModel.DEFAULT_MIN_MIN_LENGTH_COUNT);
		minLengthOfTextSliderPanel.setSliderName(Labels.PYRAMID_OF_WORDS_MIN_LENGTH_LABEL);
		minLengthOfTextSliderPanel.init();
		JSlider slider = minLengthOfTextSliderPanel.getSlider();
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				// JSlider sends change events repeatedly while the knob is dragged, so the label
				// and the controller see every intermediate value.
				JSlider source = (JSlider) event.getSource();
				
				minLengthOfTextSliderPanel.getCurrentValueLabel().setText(source.getValue() + "");
				controller.minLengthSliderStateChanged(source);	
			}
		});
		
	}
	
	private void addMaxLengthSlider() {

		// Starts at 15, with the same range of 1 to 40.
		maxLengthOfTextSliderPanel = new SliderPanel(PyramidOfWordsModel.DEFAULT_MAX_LENGTH_COUNT, PyramidOfWordsModel.DEFAULT_MAX_MAX_LENGTH_COUNT,
				PyramidOfWordsModel.DEFAULT_MIN_MAX_LENGTH_COUNT);
		maxLengthOfTextSliderPanel.setSliderName(Labels.PYRAMID_OF_WORDS_MAX_LENGTH_LABEL);
		maxLengthOfTextSliderPanel.init();
		JSlider slider = maxLengthOfTextSliderPanel.getSlider();
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				JSlider source = (JSlider) event.getSource();
				
				maxLengthOfTextSliderPanel.getCurrentValueLabel().setText(source.getValue() + "");
				controller.maxLengthSliderStateChanged(source);	
			}
		});
		
	}
	
	private void addFontSizeSlider() {

		// The font-size slider starts at 14, with a range of 10 to 16.
		fontSizeSliderPanel = new SliderPanel(PyramidOfWordsModel.DEFAULT_FONT_SIZE, PyramidOfWordsModel.MAX_FONT_SIZE,
				PyramidOfWordsModel.MIN_FONT_SIZE);
		fontSizeSliderPanel.setSliderName(Labels.FONT_SIZE_SLIDER_LABEL);
		fontSizeSliderPanel.init();
		JSlider slider = fontSizeSliderPanel.getSlider();
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				JSlider source = (JSlider) event.getSource();
				
				fontSizeSliderPanel.getCurrentValueLabel().setText(source.getValue() + "");
			
				// The label is updated before this call, so it already shows the new value when
				// the controller runs.
				controller.fontSizeSliderStateChanged(source);	
			}
		});
		
	}

}
