/*
 * Builds the text presenter's Swing panel and hands every user action to PlayerUiController. The
 * constructor only stores the model and controller, so initMainFrame must run before the panel is
 * shown. initMainFrame adds the table, the screen slider, the display controls and the buttons in
 * that order, then registers the controller on the table's model. The controller keeps the view in
 * step by calling setScreenSliderValues when a screen changes and setPauseVisible when reading
 * starts or stops.
 */
package alredex.ui.player.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.TextInCellModel;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.commons.model.TextModel;
import alredex.ui.commons.view.RoundButton;
import alredex.ui.commons.view.RoundSlider;
import alredex.ui.commons.view.SliderPanel;
import alredex.ui.commons.view.TextCellRenderer;
import alredex.ui.player.controller.PlayerUiController;
import alredex.ui.player.model.PlayerUiModel;
import alredex.ui.speedtester.view.SpeedTesterTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main frame of the text presenter, laid out as the speed tester's panel: the text table in the
 * centre, the screen slider east, sliders, radio buttons and the word count west, the buttons
 * south.
 */
public class MainFrame extends JPanel {

	/**
	 * Empty border widths in pixels. The table's scroll pane has no right gap and the slider panel
	 * no left gap, so the table and the screen slider sit side by side.
	 */
	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;
	public static final int DB_ZERO = 0;

	/**
	 * The model and the slider of the same setting start from the same constant, so each slider
	 * first shows the value the model really uses.
	 */
	public static final int FONT_SIZE_10 = 10;
	public static final int FONT_SIZE_12 = 12;
	public static final int DEFAULT_COLUMN_COUNT = 1;
	public static final int DEFAULT_COLUMN_WIDTH = 400;
	public static final int DEFAULT_READING_SPEED = 500;

	/**
	 * Supplies the starting text for the table and for the word count label.
	 */
	private PlayerUiModel model;
	/**
	 * Receives every slider, radio button and button event built here.
	 */
	private PlayerUiController controller;

	/**
	 * Play and pause both sit in grid cell 1 of the buttons row, and setPauseVisible shows only
	 * one of them.
	 */
	private JButton playButton;
	private JButton pauseButton;

	private JPanel buttonsPanel;
	private JPanel displayControlPanel;

	/**
	 * The controller later swaps this table's model through revalidateModel. Code therefore reads
	 * the current model with getModel instead of keeping the first one.
	 */
	private SpeedTesterTable playerTable;
	/**
	 * The range runs from 1 to the screen count, while the model's screen index starts at 0. The
	 * controller subtracts 1 from the slider value, and tableChanged adds 1 to the index.
	 */
	private JSlider screenSlider;
	/**
	 * Kept as a field because the controller reads this slider's value whenever it builds a new
	 * TextInColumnModel.
	 */
	private SliderPanel columnCountSliderPanel;

	/**
	 * Only stores the collaborators; initMainFrame builds the components.
	 */
	public MainFrame(PlayerUiModel model, PlayerUiController controller) {
		this.model = model;
		this.controller = controller;
	}

	/**
	 * The table comes first: the screen slider reads its model.
	 */
	public void initMainFrame() {
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(Labels.TEXT_PRESENTER_TITLE.getLabel()));
		addPlayerTable();
		addScreenSlider();
		addDisplayControlPanel();
		addButtonsPanel();
		// Registers the controller as listener and observer of this first model, so its screen
		// changes move the slider and the end of its text stops the reading. Models created later
		// are followed through changeTextModel instead.
		controller.followTextModel((AbstractTextModel) playerTable.getModel());
	}

	/**
	 * Adds the table with the starting text in one column, split around words.
	 */
	public void addPlayerTable() {
		AbstractTextModel textModel = new TextInColumnModel();
		Font font = new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_12);
		textModel.setCellFont(font);
		textModel.setReadingSpeed(DEFAULT_READING_SPEED);
		textModel.setColumnCount(DEFAULT_COLUMN_COUNT);
		textModel.setColumnWidth(DEFAULT_COLUMN_WIDTH);
		textModel.setData(model.getText());

		// The speed tester's table class is reused here.
		playerTable = new SpeedTesterTable(textModel);
		// Unlike the speed tester, the presenter shows the marked cell.
		playerTable.setTableCellRenderer(new TextCellRenderer());
		playerTable.init();
		playerTable.setFont(font);
		// The row height matches the font's line height, the same rule the font size handler
		// applies when the size changes.
		playerTable.setRowHeight(getFontMetrics(font).getHeight());
		playerTable.setFillsViewportHeight(true);
		// With auto resize off, the columns keep the model's width instead of being stretched to
		// the viewport.
		playerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane tableScrollPane = new JScrollPane(playerTable);
		tableScrollPane.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10, DB_BOTTOM_10, DB_ZERO));
		add(tableScrollPane, BorderLayout.CENTER);
	}

	/**
	 * Adds the vertical screen slider, screen 1 at the top.
	 */
	public void addScreenSlider() {
		// Minimum, maximum and value are all 1 here; setScreenSliderValues sets the real maximum
		// from the model just below.
		screenSlider = new JSlider(JSlider.VERTICAL, 1, 1, 1);
		screenSlider.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
		screenSlider.setUI(new RoundSlider(Utils.createImageIcon("buttons/roundScreenSlider.png", "thumb")));
		// Inverted so that the minimum, screen 1, is at the top of the vertical slider.
		screenSlider.setInverted(true);
		screenSlider.setPaintLabels(true);
		setScreenSliderValues(1, ((TextModel) playerTable.getModel()).getScreenCount());
		// The listener also fires when setScreenSliderValues moves the slider to follow the
		// presenter. The controller compares the value with the model's screen index so that such
		// changes trigger no setScreen.
		screenSlider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				controller.screenSliderStateChanged(screenSlider);
			}
		});
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		p.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10, DB_ZERO, DB_BOTTOM_10, DB_ZERO));
		p.add(screenSlider);
		add(p, BorderLayout.EAST);
	}

	/**
	 * Sets value and maximum in one change; the labels show the first and the last screen.
	 */
	public void setScreenSliderValues(int value, int screenCount) {
		// True on the first call, when there is no label table yet, or when the number of screens
		// differs, so the labels are rebuilt only in those cases.
		boolean countChanged = screenSlider.getMaximum() != screenCount || screenSlider.getLabelTable() == null;
		// The arguments are value, extent 0, minimum 1, maximum screenCount and not adjusting.
		// Setting them together fires a single change event instead of one for the maximum and one
		// for the value.
		screenSlider.getModel().setRangeProperties(value, 0, 1, screenCount, false);
		if (countChanged) {
			// Labels start at the minimum and step by screenCount - 1. For 5 screens the step is
			// 4, which gives labels 1 and 5. For 1 screen, Math.max keeps the step at 1 instead of
			// 0, which gives the single label 1.
			screenSlider.setLabelTable(screenSlider.createStandardLabels(Math.max(1, screenCount - 1)));
		}
	}

	/**
	 * Adds sliders, radio buttons and the word count, one below the other.
	 */
	public void addDisplayControlPanel() {
		displayControlPanel = new JPanel();
		displayControlPanel.setLayout(new GridBagLayout());
		displayControlPanel.setBorder(BorderFactory.createEmptyBorder(DB_ZERO, DB_LEFT_10, DB_ZERO, DB_RIGHT_10));

		// The arguments are value, maximum and minimum in that order, so reading speed starts at
		// 500 within 100 to 1500. The other ranges are column count 1 to 4, column width 50 to 550
		// and font size 8 to 20.
		final SliderPanel readingSpeed = addSliderPanel(DEFAULT_READING_SPEED, 1500, 100,
				Labels.READING_SPEED_SLIDER_LABEL);
		// This is the slider's second listener; addSliderPanel has already added the one that
		// updates the value label.
		readingSpeed.getSlider().addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				controller.readingSpeedSliderStateChanged(readingSpeed.getSlider());
			}
		});
		columnCountSliderPanel = addSliderPanel(DEFAULT_COLUMN_COUNT, 4, 1, Labels.COLUMN_COUNT_SLIDER_LABEL);
		columnCountSliderPanel.getSlider().addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				controller.columnCountSliderStateChanged(columnCountSliderPanel.getSlider());
			}
		});
		final SliderPanel columnWidth = addSliderPanel(DEFAULT_COLUMN_WIDTH, 550, 50,
				Labels.COLUMN_WIDTH_SLIDER_LABEL);
		columnWidth.getSlider().addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				controller.columnWidthSliderStateChanged(columnWidth.getSlider());
			}
		});
		final SliderPanel fontSize = addSliderPanel(FONT_SIZE_12, 20, 8, Labels.FONT_SIZE_SLIDER_LABEL);
		fontSize.getSlider().addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				controller.fontSizeSliderStateChanged(fontSize.getSlider());
			}
		});

		JRadioButton inColumns = addRadioButtons(Labels.TEXT_MODEL_BORDERS_TITLE,
				Labels.TEXT_IN_COLUMNS_RADIO_BUTTON, Labels.TEXT_IN_CELL_RADIO_BUTTON);
		// Only the first button of a pair is listened to: it is selected or deselected on every
		// change.
		inColumns.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// The first button receives DESELECTED when the second button of its group is
				// chosen, so one listener covers both choices.
				controller.changeTextModel(e.getStateChange() == ItemEvent.SELECTED
						? new TextInColumnModel() : new TextInCellModel());
			}
		});
		JRadioButton aroundWord = addRadioButtons(Labels.DISPLAY_MODE_BORDERS_TITLE,
				Labels.DISPLAY_AROUND_WORD_RADIO_BUTTON, Labels.DISPLAY_AROUND_CELL_RADIO_BUTTON);
		aroundWord.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				controller.displayModeChanged(e.getStateChange() == ItemEvent.SELECTED
						? TextModel.DisplayMode.AROUND_WORD : TextModel.DisplayMode.AROUND_CELL);
			}
		});

		// Counted once, when the panel is built, from the model's starting text.
		JLabel wordCountLabel = new JLabel(Labels.WORD_COUNT_LABEL.getLabel() + Utils.countWord(model.getText()));
		wordCountLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
		addToDisplayControlPanel(wordCountLabel);
		add(displayControlPanel, BorderLayout.WEST);
	}

	private void addToDisplayControlPanel(Component component) {
		GridBagConstraints c = new GridBagConstraints();
		// With gridx fixed at 0 and gridy left at RELATIVE, each component goes below the one
		// added before it. The HORIZONTAL fill gives them all the width of the column.
		c.gridx = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		displayControlPanel.add(component, c);
	}

	/**
	 * The current value label follows the slider.
	 */
	private SliderPanel addSliderPanel(int value, int max, int min, Labels sliderName) {
		// SliderPanel takes value, maximum and minimum in that order, the same order as this
		// method's parameters.
		final SliderPanel sliderPanel = new SliderPanel(value, max, min);
		sliderPanel.setSliderName(sliderName);
		sliderPanel.init();
		sliderPanel.getSlider().addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				sliderPanel.getCurrentValueLabel().setText(String.valueOf(sliderPanel.getSlider().getValue()));
			}
		});
		addToDisplayControlPanel(sliderPanel);
		return sliderPanel;
	}

	/**
	 * Adds a titled pair of radio buttons, the first one selected, and returns the first.
	 */
	private JRadioButton addRadioButtons(Labels title, Labels first, Labels second) {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setBorder(BorderFactory.createTitledBorder(title.getLabel()));
		ButtonGroup group = new ButtonGroup();
		JRadioButton firstButton = Utils.getRadioButton(first.getLabel());
		JRadioButton secondButton = Utils.getRadioButton(second.getLabel());
		group.add(firstButton);
		group.add(secondButton);
		// The first button is selected before the caller adds its ItemListener, so building the
		// panel triggers no model change in the controller.
		firstButton.setSelected(true);
		panel.add(firstButton);
		panel.add(secondButton);
		addToDisplayControlPanel(panel);
		return firstButton;
	}

	private JButton addButton(String image, String description, int gridx, ActionListener action) {
		JButton button = new RoundButton(Utils.createImageIcon(image, description));
		// A zero margin leaves the round icon's size alone, with no extra padding.
		button.setMargin(new Insets(0, 0, 0, 0));
		button.addActionListener(action);
		GridBagConstraints c = new GridBagConstraints();
		// All buttons sit in row 0; gridx orders them as previous screen, play or pause, stop and
		// next screen.
		c.gridx = gridx;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(button, c);
		return button;
	}

	/**
	 * Play and pause share a cell; only one of them is visible.
	 */
	public void addButtonsPanel() {
		buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new GridBagLayout());
		buttonsPanel.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10, DB_BOTTOM_10, DB_RIGHT_10));
		addButton("buttons/prevScreen.png", "previous Screen", 0, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controller.prevScreenAction();
			}
		});
		playButton = addButton("buttons/play.png", "play", 1, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controller.startReadingText();
			}
		});
		pauseButton = addButton("buttons/pause.png", "pause", 1, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controller.pauseReadingText();
			}
		});
		// Hidden at start because nothing is being read yet; since play and pause share a cell,
		// only play shows.
		pauseButton.setVisible(false);
		addButton("buttons/stop.png", "stop", 2, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controller.stopReadingText();
			}
		});
		addButton("buttons/nextScreen.png", "next Screen", 3, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controller.nextScreenAction();
			}
		});
		add(buttonsPanel, BorderLayout.SOUTH);
	}

	public void setPauseVisible(boolean aFlag) {
		// With aFlag true, while reading, pause replaces play in the shared cell; with aFlag
		// false, play returns.
		playButton.setVisible(!aFlag);
		pauseButton.setVisible(aFlag);
	}

	public SpeedTesterTable getPlayerTable() {
		return playerTable;
	}

	public SliderPanel getColumnCountSliderPanel() {
		return columnCountSliderPanel;
	}
}
