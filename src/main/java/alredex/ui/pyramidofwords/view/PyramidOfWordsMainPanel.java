/*
 * Main panel of the pyramid-of-words screen. init builds the model and the table inside a scroll
 * pane in the center, and the control buttons at the bottom. The west side is optional:
 * initWestPanel must run before addDisplayControlPanel or addInfoPanel, which place their panels
 * into the shared westPanel at rows 0 and 1. The controller is passed to every child panel, which
 * forwards its events to it.
 */
package alredex.ui.pyramidofwords.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.controller.WordsFactoryFileManager;
import alredex.ui.commons.view.RoundScrollBar;
import alredex.ui.pyramidofwords.controller.PyramidOfWordsController;
import alredex.ui.pyramidofwords.model.PyramidOfWordsModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class PyramidOfWordsMainPanel extends JPanel {
	
	public static final int WIDTH = 680;
	public static final int HEIGHT = 400;
	
	private static final int MIN_WIDTH = 450;
	private static final int MIN_HEIGHT = 300;

	public static final int DB_TOP = 20;
	public static final int DB_LEFT = 20;
	public static final int DB_RIGHT = 20;
	public static final int DB_BOTTOM = 20;

	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;

	public static final int DB_ZERO = 0;
	
	private PyramidOfWordsController controller;
	
	private ControlButtonsPanel controlButtonsPanel;
	
	private JPanel westPanel;
	
	private InfoPanel infoPanel;
	private DisplayControlPanel displayControlPanel;

	private PyramidOfWordsTable pyramidOfWordsTable;
	
	private JScrollPane tableScrollPane;
	

	public PyramidOfWordsMainPanel(PyramidOfWordsController controller) {
		this.controller = controller;
	}
	
	public void init() {
		setLayout(new BorderLayout());
		setMinimumSize(new Dimension(MIN_WIDTH, MIN_HEIGHT));
		
		addPyramidOfWordsTable();
		
		addControlButtonsPanel();
		
		
		Utils.centerComponent(this);
		setVisible(true);
	}
	
	public void initWestPanel() {
		// Creates westPanel with a 10-pixel right border that separates it from the table. The add
		// methods for the west side use this field, so calling them first throws a
		// NullPointerException.
		westPanel = new JPanel();
		westPanel.setLayout(new GridBagLayout());
		Border border = BorderFactory.createEmptyBorder(DB_ZERO, DB_ZERO, DB_ZERO, DB_RIGHT_10);
		westPanel.setBorder(border);
	}
	

	private void addPyramidOfWordsTable() {
		PyramidOfWordsModel model = new PyramidOfWordsModel();
		
		// Setting both lengths first sets the row count to 15 - 5 + 1 = 11 rows.
		model.setMinLengthOfText(PyramidOfWordsModel.DEFAULT_MIN_LENGTH_COUNT);
		model.setMaxLengthOfText(PyramidOfWordsModel.DEFAULT_MAX_LENGTH_COUNT);

		
		// The word file is loaded before generateData, which takes its words from
		// WordsFactory.getInstance().
		WordsFactoryFileManager fileManager = new WordsFactoryFileManager();
		fileManager.loadWordsFromFile(Labels.FACTORY_OF_WORDS_PATH.getLabel());
		
		model.generateData();
						
		model.setColumnWidth(PyramidOfWordsModel.DEFAULT_COLUMN_WIDTH);
		
		pyramidOfWordsTable = new PyramidOfWordsTable(model, controller);
		// A monospaced font at the default size of 14 gives every letter the same width.
		pyramidOfWordsTable.setFont(new Font(Font.MONOSPACED,Font.PLAIN, PyramidOfWordsModel.DEFAULT_FONT_SIZE));
		pyramidOfWordsTable.init();

		tableScrollPane = new JScrollPane(pyramidOfWordsTable);
		JScrollBar verticalScrollBar = new JScrollBar(JScrollBar.VERTICAL);

		verticalScrollBar.setUI(new RoundScrollBar(Utils.createImageIcon("/resources/images/buttons/verticalScrollBar.png", "scroll")));
		// Each unit scroll step moves the view by 50 pixels.
		verticalScrollBar.setUnitIncrement(50);
		tableScrollPane.setVerticalScrollBar(verticalScrollBar);	
		tableScrollPane.addComponentListener(new ComponentListener() {

			@Override
			public void componentResized(ComponentEvent e) {
			
				// Re-centers the text whenever the scroll pane changes size; the other listener
				// methods do nothing.
				controller.centerTextInScroll();
				
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {
				
			}
			
			@Override
			public void componentHidden(ComponentEvent e) {
			
			}
			
			@Override
			public void componentShown(ComponentEvent e) {
			
			}
		});
		// No constraint is given, so BorderLayout puts the scroll pane in CENTER.
		add(tableScrollPane);
			
	}
	
	public void addInfoPanel() {
		infoPanel = new InfoPanel(controller);
		infoPanel.init();
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		westPanel.add(infoPanel, constraints);
		// A component has only one parent, so adding westPanel again after addDisplayControlPanel
		// moves it rather than duplicating it, and it stays in WEST.
		add(westPanel, BorderLayout.WEST);
	}
	
	
	public void addControlButtonsPanel() {
		controlButtonsPanel = new ControlButtonsPanel(controller);
		controlButtonsPanel.addControlButtons();
		add(controlButtonsPanel, BorderLayout.SOUTH);
	}
	
	public void addDisplayControlPanel() {
		displayControlPanel = new DisplayControlPanel(controller);
		displayControlPanel.init();

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		westPanel.add(displayControlPanel, constraints);
		add(westPanel, BorderLayout.WEST);
	}
	
	public ControlButtonsPanel getControlButtonsPanel() {
		return controlButtonsPanel;
	}

	public DisplayControlPanel getDisplayControlPanel() {
		return displayControlPanel;
	}

	public PyramidOfWordsTable getPyramidOfWordsTable() {
		return pyramidOfWordsTable;
	}

	public JScrollPane getTableScrollPane() {
		return tableScrollPane;
	}

	public InfoPanel getInfoPanel() {
		return infoPanel;
	}

}
