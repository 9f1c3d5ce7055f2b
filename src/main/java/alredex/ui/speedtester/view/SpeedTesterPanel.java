/*
 * Builds the speed tester screen: a center layered pane stacks the text table, the question and
 * answer panel and the result panel at the same bounds; a vertical screen slider sits on the east;
 * a font size slider with word and test text counts sits on the west; and a row of round buttons
 * sits in the south. Every button, slider and resize event is passed to the
 * SpeedTesterUiController, and the panel keeps no test logic of its own. The constructor only
 * stores the controller, UI model and test context, and initSpeedTesterPanel builds the
 * components. That method must create the table before the sliders and info panel, because those
 * read the table's model. Play and pause share one grid cell and swap visibility; each swap shows
 * a transition animation, and a background thread restores the still icon after 1200 ms on the
 * event dispatch thread.
 */
package alredex.ui.speedtester.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.commons.model.TextModel;
import alredex.ui.commons.view.RoundButton;
import alredex.ui.commons.view.RoundScrollBar;
import alredex.ui.commons.view.RoundSlider;
import alredex.ui.speedtester.Configuration;
import alredex.ui.speedtester.controller.SpeedTesterUiController;
import alredex.ui.speedtester.controller.state.SpeedTestContext;
import alredex.ui.speedtester.model.QuestionsAnswersUiModel;
import alredex.ui.speedtester.model.SpeedTesterUiModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

/**
 * GUI component of SpeedTester, retrieves user interaction and forwards to controller classes
 * 
 */
public class SpeedTesterPanel extends JPanel {

	/**
	 * Empty border insets in pixels; the 20 values pad the scroll panes, the 10 values pad the
	 * button row and the display control panel.
	 */
	public static final int DB_TOP = 20;
	public static final int DB_LEFT = 20;
	public static final int DB_RIGHT = 20;
	public static final int DB_BOTTOM = 20;
	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;
	public static final int DB_ZERO = 0;
	
	/**
	 * Bounds given to each of the three stacked components in the layered pane, which has no
	 * layout manager and so sizes children only from setBounds.
	 */
	public static final int DEFAULT_SCROLL_TABLE_WIDTH = 550;
	public static final int DEFAULT_SCROLL_TABLE_HEIGHT = 550;
	public static final int DEFAULT_RESULT_PANEL_LEFT_BORDER = 10;
	public static final int DEFAULT_RESULT_PANEL_TOP_BORDER = 10;
    /**
     * The single layer shared by the table scroll pane, the question and answer scroll pane and
     * the result panel, so all three overlap at the same depth.
     */
    private static final Integer SPEED_TESTER_TABLE_LAYER = new Integer(10);

	private static final long serialVersionUID = -605425184521662364L;
	public static final int WIDTH = 800;
	public static final int HEIGHT = 600;
	/**
	 * Passed to setMinimumSize in initSpeedTesterPanel.
	 */
	private static final int MIN_WIDTH = 450;
	private static final int MIN_HEIGHT = 300;
	public static final int FONT_SIZE_10 = 10;
	public static final int FONT_SIZE_12 = 12;
	/**
	 * One column 400 pixels wide is set on the text model in addSpeedTesterTable.
	 */
	public static final int DEFAULT_COLUMN_COUNT = 1;
	public static final int DEFAULT_COLUMN_WIDTH = 400;

	// Buttons
	private JButton generateTextButton;
	private JButton playButton;
	private JButton pauseButton;

	private JButton prevScreenButton;
	private JButton nextScreenButton;
	private JButton stopButton;
	private JButton confirmAnswerButton;
	private JButton confirmResultButton;
	// SpeedTesterUiModel
	private SpeedTesterUiModel model;
	/**
	 * Receives every user action from this panel; the table, the result panel and the question and
	 * answer model also come from or use it.
	 */
	private SpeedTesterUiController controller;
	/**
	 * Its inner PresentingStateObserver is registered on the text model's presenting state
	 * observable in addSpeedTesterTable.
	 */
	private SpeedTestContext speedTestContext;

	/**
	 * Layered pane which contains all others layout containers
	 */
	private JLayeredPane layeredPaneCenter;
	private QuestionsAnswersPanel questionsAnswersPanel;
	private ResultPanel resultPanel;

	private JPanel buttonsPanel;
	private JPanel displayControlPanel;
	private JPanel fontSizePanel;
	private JPanel infoPanel;

	private JLabel wordCountLabel;

	private JScrollPane qaScrollPane;

	private JScrollPane tableScrollPane;

	/**
	 * Created in addSpeedTesterTable; the slider and info panel builders read its model, so they
	 * need it to exist first.
	 */
	private SpeedTesterTable speedTesterTable;

	/**
	 * Stays null when the table model is not a TextModel, and the same holds for fontSizeSlider;
	 * the getters then return null.
	 */
	private JSlider screenSlider;

	private JSlider fontSizeSlider;
	/**
	 * Only stores the collaborators; no component exists until initSpeedTesterPanel runs.
	 */
	public SpeedTesterPanel(SpeedTesterUiModel model,
			SpeedTesterUiController controller, SpeedTestContext speedTestContext) throws HeadlessException {
		this.controller = controller;
		this.model = model;
		this.speedTestContext = speedTestContext;
	}
	
		
	/**
	 * Init and add LayeredPane in center of panel. 
	 */
	public void initLayeredPaneCenter() {
		// Added with no constraint after the BorderLayout is set, so it lands in the CENTER
		// region.
		layeredPaneCenter = new JLayeredPane();
		add(layeredPaneCenter);		
	}
	
	/**
	 * Adds standard components to main panel, display it on center on screen. 
	 */
	public void initSpeedTesterPanel() {

		// The layout must be set before initLayeredPaneCenter adds the layered pane, which relies
		// on BorderLayout's default CENTER placement.
		setLayout(new BorderLayout());
		setMinimumSize(new Dimension(MIN_WIDTH, MIN_HEIGHT));
		initLayeredPaneCenter();
		// The table comes first because addScreenSlider and addDisplayControlPanel read its model;
		// addScreenSlider throws if it is null.
		addSpeedTesterTable();		
		addQuestionsAndAnswersPanel();
		addResultPanel();
		addScreenSlider();
		addDisplayControlPanel();
		addButtonsPanel();
		// Must follow addButtonsPanel, since it touches the buttons it creates. Only play is shown
		// again; generate stays visible and both confirm buttons are already hidden by their own
		// setup.
		setVisibleControlButtons(false);
		playButton.setVisible(true);
		
		Utils.centerComponent(this);
		setVisible(true);

	}	
	
	/**
	 * Adds ResultPanel to center pane of reader.
	 */
    public void addResultPanel() {
        resultPanel = new ResultPanel(controller);
        // The top and left empty border below offsets the result content by 10 pixels inside these
        // bounds.
        resultPanel.setBounds(0, 0, DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);
        Border emptyBorder = BorderFactory.createEmptyBorder(
                DEFAULT_RESULT_PANEL_TOP_BORDER, DEFAULT_RESULT_PANEL_LEFT_BORDER, DB_ZERO, DB_ZERO);
        resultPanel.setBorder(emptyBorder);
        layeredPaneCenter.add(resultPanel, SPEED_TESTER_TABLE_LAYER);
    }
	
	/**
	 * Adds questions and answers panel to layered pane. 
	 */
	public void addQuestionsAndAnswersPanel() {
		questionsAnswersPanel = new QuestionsAnswersPanel();
		// Children of the question and answer panel stack top to bottom.
		BoxLayout boxLayout = new BoxLayout(questionsAnswersPanel, BoxLayout.Y_AXIS);
		questionsAnswersPanel.setLayout(boxLayout);
		qaScrollPane = new JScrollPane(questionsAnswersPanel);
		Border emptyBorder = BorderFactory.createEmptyBorder(DB_TOP, DB_LEFT,
				DB_BOTTOM, DB_ZERO);
		qaScrollPane.setBorder(emptyBorder);
        // Horizontal scroll bar
		JScrollBar horizontalScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
		horizontalScrollBar.setUI(new RoundScrollBar(Utils.createImageIcon(
				"buttons/horizontalScrollBar.png", "scroll")));
		qaScrollPane.setHorizontalScrollBar(horizontalScrollBar);
        // Vertical scroll bar
		JScrollBar verticalScrollBar = new JScrollBar(JScrollBar.VERTICAL);
		verticalScrollBar.setUI(new RoundScrollBar(Utils.createImageIcon(
				"buttons/verticalScrollBar.png", "scroll")));
        // A wheel or arrow step moves 50 pixels.
        verticalScrollBar.setUnitIncrement(50);
		qaScrollPane.setVerticalScrollBar(verticalScrollBar);
		// The horizontal bar is shown even when the content fits; the vertical bar keeps the
		// scroll pane's default as-needed policy.
		qaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// Same bounds and layer as the table scroll pane and result panel, so the three overlap.
		qaScrollPane.setBounds(0, 0, DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);
		layeredPaneCenter.add(qaScrollPane, SPEED_TESTER_TABLE_LAYER);
	}
	
	/**
	 * Adds button to show previous screen. 
	 */
	private void addPrevScreenButton() {
		String description = "previous Screen";
		prevScreenButton = new RoundButton(Utils.createImageIcon(
				"buttons/prevScreen.png", description));
		
		prevScreenButton.setMargin(new Insets(0, 0, 0, 0));
		prevScreenButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				controller.prevScreenAction();
			}
		});

		// Column 0 of the button row.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(prevScreenButton, c);
	}

	/**
	 * Adds button which starts to read text from table.
	 */
	private void addPlayButton() {
		String description = "play";
		playButton = new RoundButton(Utils.createImageIcon("buttons/play.png",
				description));
		// playButton was just assigned, so the play icon set here replaces the one from the
		// constructor with identical images for normal, pressed and rollover states.
		setPlayIcon();

		playButton.setMargin(new Insets(0, 0, 0, 0));
		playButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {			
				controller.startReadingText();
			}
		});

		GridBagConstraints c = new GridBagConstraints();
		// Column 1 is shared with the pause button; only one of them is visible at a time, as
		// switched by setPlayVisible and setPauseVisible.
		c.gridx = 1;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(playButton, c);
	}

	/**
	 * Adds button which pause text from highlighting in table.
	 */
	private void addPauseButton() {
		String description = "pause";
		pauseButton = new RoundButton(Utils.createImageIcon("buttons/pause.png",
				description));

		setPlayIcon();
		pauseButton.setMargin(new Insets(0, 0, 0, 0));
		// Hidden at start; setPauseVisible reveals it when reading begins.
		pauseButton.setVisible(false);
		pauseButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				controller.pauseReadingText();
			}
		});

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(pauseButton, c);
	}

	/**
     * Adds button which generates text.
     */
    private void addGenerateTextButton() {
        String description = "generate";
        generateTextButton = new RoundButton(Utils.createImageIcon("buttons/generateText.png",
                description));

        generateTextButton.setPressedIcon(Utils.createImageIcon("buttons/generateText.png",
                description));

        generateTextButton.setRolloverIcon(Utils.createImageIcon("buttons/generateText.png",
                description));

        generateTextButton.setMargin(new Insets(0, 0, 0, 0));
        generateTextButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                controller.generateText();
            }
        });

        GridBagConstraints c = new GridBagConstraints();
        // Column 2 is shared with the stop and both confirm buttons, so what shows in that cell
        // depends on which of them are visible.
        c.gridx = 2;
        c.gridy = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        buttonsPanel.add(generateTextButton, c);
    }	

	/**
	 * Add stop button. Button which calls beginning of text.
	 */
	private void addStopButton() {
		String description = "stop";
		stopButton = new RoundButton(Utils.createImageIcon("buttons/stop.png",
				description));

		// Pressed and rollover icons are set to the same image, so the button looks the same in
		// every state.
		stopButton.setPressedIcon(Utils.createImageIcon("buttons/stop.png",
				description));

		stopButton.setRolloverIcon(Utils.createImageIcon("buttons/stop.png",
				description));

		stopButton.setMargin(new Insets(0, 0, 0, 0));
		stopButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				controller.stopReadingText();
			}
		});

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(stopButton, c);
	}
	/**
	 * Add confirm answer button. 
	 */
	private void addConfirmAnswerButton() {
		String description = "confirmAnswer";
		confirmAnswerButton = new RoundButton(Utils.createImageIcon("buttons/next.png",
				description));

		confirmAnswerButton.setPressedIcon(Utils.createImageIcon("buttons/next.png",
				description));

		confirmAnswerButton.setRolloverIcon(Utils.createImageIcon("buttons/next.png",
				description));

		confirmAnswerButton.setMargin(new Insets(0, 0, 0, 0));
		confirmAnswerButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				controller.confirmAnswers();
			}
		});
		// Hidden at start and left for the controller to show through getConfirmAnswerButton.
		confirmAnswerButton.setVisible(false);
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(confirmAnswerButton, c);
	}
    /**
     * Add confirm result button. 
     */
    private void addConfirmResultButton() {
        String description = "confirmResult";
        confirmResultButton = new RoundButton(Utils.createImageIcon("buttons/next.png",
                description));

        confirmResultButton.setPressedIcon(Utils.createImageIcon("buttons/next.png",
                description));

        confirmResultButton.setRolloverIcon(Utils.createImageIcon("buttons/next.png",
                description));

        confirmResultButton.setMargin(new Insets(0, 0, 0, 0));
        confirmResultButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                controller.confirmResult();
            }
        });
        // Hidden at start like the confirm answer button, and reachable through
        // getConfirmResultButton.
        confirmResultButton.setVisible(false);
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 2;
        c.gridy = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        buttonsPanel.add(confirmResultButton, c);
    }	
	/**
	 * Add next screen button.
	 */
	private void addNextScreenButton() {
		String description = "next Screen";
		nextScreenButton = new RoundButton(Utils.createImageIcon(
				"buttons/nextScreen.png", description));

		nextScreenButton.setMargin(new Insets(0, 0, 0, 0));
		nextScreenButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				controller.nextScreenAction();
			}
		});

		GridBagConstraints c = new GridBagConstraints();
		// Column 4 places next screen last in the row, after the shared column 2 cell.
		c.gridx = 4;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(nextScreenButton, c);
	}

	/**
	 * Create and add main buttons to panel.
	 */
    public void addButtonsPanel() {
        buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new GridBagLayout());
        Border emptyBorder = BorderFactory.createEmptyBorder(DB_TOP_10,
                DB_LEFT_10, DB_BOTTOM_10, DB_RIGHT_10);
        buttonsPanel.setBorder(emptyBorder);
        // The add order matters only for the shared cells; every button is created before
        // setVisibleControlButtons uses them.
        addPrevScreenButton();
        addPlayButton();
        addPauseButton();
        addGenerateTextButton();
        addStopButton();
        addConfirmAnswerButton();
        addConfirmResultButton();
        addNextScreenButton();

        add(buttonsPanel, BorderLayout.SOUTH);
    }

	/**
	 * Puts the play to pause animation on the pause button in all three states;
	 * PlayToPausaTimeThread later replaces it with the still pause image.
	 */
	private void setPlayToPauseIcon() {
		String description = "playToPause";
		pauseButton.setIcon(Utils.createImageIcon(
				"buttons/playTopausa3d.gif", description));
        pauseButton.setPressedIcon(Utils.createImageIcon(
                "buttons/playTopausa3d.gif", description));
        pauseButton.setRolloverIcon(Utils.createImageIcon(
                "buttons/playTopausa3d.gif", description));
	}

	/**
	 * Puts the pause to play animation on the play button; PauseToPlayTimeThread later replaces it
	 * with the still play image.
	 */
	public void setPauseToPlayIcon() {
		String description = "pausaToPlay";
		playButton.setIcon(Utils.createImageIcon(
				"buttons/pausaToPlay3d.gif", description));
        playButton.setPressedIcon(Utils.createImageIcon(
                "buttons/pausaToPlay3d.gif", description));
        playButton.setRolloverIcon(Utils.createImageIcon(
                "buttons/pausaToPlay3d.gif", description));
	}	
	public void setPlayIcon() {
		String description = "play";
		playButton.setIcon(Utils.createImageIcon("buttons/play.png",
				description));
        playButton.setPressedIcon(Utils.createImageIcon("buttons/play.png",
                description));
        playButton.setRolloverIcon(Utils.createImageIcon("buttons/play.png",
                description));
	}

	public void setPauseIcon() {
		String description = "pause";
		pauseButton.setIcon(Utils.createImageIcon("buttons/pause.png",
				description));
        pauseButton.setPressedIcon(Utils.createImageIcon("buttons/pause.png",
                description));
        pauseButton.setRolloverIcon(Utils.createImageIcon("buttons/pause.png",
                description));
	}

	/**
	 * Swaps the shared cell to the play button, starts its transition animation and schedules the
	 * still icon 1200 ms later on a new thread, so the event thread is never blocked.
	 */
	public void setPlayVisible() {
		pauseButton.setVisible(false);
		playButton.setVisible(true);
		setPauseToPlayIcon();
		Thread t = new Thread(new PauseToPlayTimeThread(1200));
		t.start();
	}

	/**
	 * The mirror of setPlayVisible: shows pause, plays its animation and restores the still pause
	 * icon after 1200 ms.
	 */
	public void setPauseVisible() {
		playButton.setVisible(false);
		pauseButton.setVisible(true);
		setPlayToPauseIcon();
		Thread t = new Thread(new PlayToPausaTimeThread(1200));
		t.start();
	}

	/**
	 * Helper which restores the pause icon after the given delay.
	 * 
	 */
	private class PlayToPausaTimeThread implements Runnable {
		private int timeToWait;
		public PlayToPausaTimeThread(int time) {
			this.timeToWait = time;					
		}
		
		/**
		 * Synchronized because wait requires holding this object's monitor; without it wait would
		 * throw IllegalMonitorStateException.
		 */
		@Override
		public synchronized void run() {
				try {
					// Timed wait used as a sleep, since nothing notifies this object. An interrupt
					// only ends the wait early, and the icon is still restored.
					wait(timeToWait);
				} catch (InterruptedException e) {				
				}
				// The icon change is posted to the event dispatch thread because Swing components
				// are updated there, not on this worker thread.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						setPauseIcon();
					}
				});
		}

	}

	private class PauseToPlayTimeThread implements Runnable {
		private int timeToWait;

		public PauseToPlayTimeThread(int time) {
			this.timeToWait = time;
		}

		/**
		 * Same pattern as PlayToPausaTimeThread: a timed wait on its own monitor, then the play
		 * icon is restored on the event dispatch thread.
		 */
		@Override
		public synchronized void run() {
			try {
				wait(timeToWait);
			} catch (InterruptedException e) {
			}
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					setPlayIcon();
				}
			});
		}

	}	

	/**
	 * Creates panel which contains font size slider and info panel.
	 */
	public void addDisplayControlPanel() {
		displayControlPanel = new JPanel();
		displayControlPanel.setLayout(new GridBagLayout());
		Border emptyBorder = BorderFactory.createEmptyBorder(DB_ZERO, DB_ZERO,
				DB_ZERO, DB_RIGHT_10);
		displayControlPanel.setBorder(emptyBorder);
		// Both builders read speedTesterTable's model, so addSpeedTesterTable must run first.
		addFontSizeSlider();
		addInfoPanel();
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		// Font size controls sit in grid row 5 and the info panel in row 6 of the same column, so
		// the info panel appears below the slider.
		c.gridy = 5;
		c.fill = GridBagConstraints.HORIZONTAL;
		displayControlPanel.add(fontSizePanel, c);
		add(displayControlPanel, BorderLayout.WEST);

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 6;
		c.fill = GridBagConstraints.HORIZONTAL;
		displayControlPanel.add(infoPanel, c);
		add(displayControlPanel, BorderLayout.WEST);
	}
	/**
	 * Adds slider and label which allows user to change and display font size.
	 */
	public void addFontSizeSlider() {
		fontSizePanel = new JPanel();
		// Starts at 12 to match the slider's initial value; the change listener keeps it in step
		// afterwards.
		final JLabel fontSizeLabel = new JLabel(String.valueOf(FONT_SIZE_12));
		fontSizeLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
		fontSizeLabel.setAlignmentX(0.5f);
		fontSizePanel.setLayout(new BoxLayout(fontSizePanel, BoxLayout.Y_AXIS));
		TableModel model = speedTesterTable.getModel();

		TextModel textModel = null;
		if (model instanceof TextModel) {
			String description = "thumb";
			RoundSlider roundSlider = new RoundSlider(Utils.createImageIcon(
					"buttons/roundFontSizeSlider.png", description));

			textModel = (TextModel) model;
			// Range 8 to 20 points, starting at 12.
			fontSizeSlider = new JSlider(JSlider.HORIZONTAL, 8, 20, FONT_SIZE_12);
			fontSizeSlider.setName(Labels.FONT_SIZE_SLIDER_LABEL.getLabel());
			fontSizeSlider.setUI(roundSlider);
			fontSizeSlider.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
			// A major spacing of 12 over 8 to 20, together with setPaintLabels, makes Swing build
			// standard labels at 8 and 20 only.
			fontSizeSlider.setMajorTickSpacing(12);
			fontSizeSlider.setMinorTickSpacing(1);
			fontSizeSlider.setSnapToTicks(true);
			fontSizeSlider.setPaintLabels(true);
			// Midpoint of the range: (20 - 8) / 2 + 8 = 14. The slider's name label is placed at
			// value 14, between the two numeric labels.
			int average = (fontSizeSlider.getMaximum() - fontSizeSlider.getMinimum())/2 + fontSizeSlider.getMinimum();
			JLabel label = new JLabel(fontSizeSlider.getName(), JLabel.CENTER);
			label.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
			fontSizeSlider.getLabelTable().put(new Integer(average), label);
			// Set again so the slider picks up the added entry in the label table.
			fontSizeSlider.setLabelTable(fontSizeSlider.getLabelTable());
			fontSizeSlider.addChangeListener(new ChangeListener() {
				@Override
				public void stateChanged(ChangeEvent e) {
					// The label shows the new value and then the controller applies it, so moving
					// from 12 to 15 shows "15" before the table is updated.
					JSlider slider = (JSlider) e.getSource();					
					fontSizeLabel.setText(String.valueOf(slider.getValue()));
					controller.fontSizeSliderStateChanged(slider);
				}
			});			
			fontSizeSlider.add(Box.createRigidArea(new Dimension(1, 10)));
			fontSizePanel.add(Box.createRigidArea(new Dimension(1, 15)));
			fontSizePanel.add(fontSizeLabel);
			fontSizePanel.add(fontSizeSlider);
			fontSizeSlider.add(Box.createRigidArea(new Dimension(1, 10)));
		}
	}
	/**
	 * Adds information about word count.
	 */
	public void addInfoPanel() {
		infoPanel = new JPanel();
		infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));		
		wordCountLabel = new JLabel();
		wordCountLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
		wordCountLabel.setAlignmentX(0.5f);
		// The word count is shown only when the table model is a TextModel; the test text count
		// below is always added.
		TableModel model = speedTesterTable.getModel();

		TextModel textModel = null;
		if (model instanceof TextModel) {		
			textModel = (TextModel) model;	
			infoPanel.add(Box.createRigidArea(new Dimension(1, 15)));
			// Counts words in the model's string data as it is now; this label is not refreshed
			// here when the data changes.
			int tableWordCount = Utils.countWord(textModel.getStringData());
			wordCountLabel.setText(Labels.WORD_COUNT_LABEL.getLabel() + tableWordCount);
			infoPanel.add(wordCountLabel);
		}
		infoPanel.add(Box.createRigidArea(new Dimension(10, 10)));
		JLabel textCount = new JLabel();
        textCount.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
        textCount.setAlignmentX(0.5f);
        // The label text is the configured prefix followed by the number of test files from the
        // Configuration singleton.
        textCount.setText(Labels.TEST_TEXT_COUNT_LABEL.getLabel() + Configuration.getInstance().getTestFileCount());
        infoPanel.add(textCount);
	}


	/**
	 * Adds vertical screen slider on the east side of panel.
	 */
	public void addScreenSlider() {

		int numOfScreen = 0;
		// Fails fast with a message, because the slider range comes from the table model.
		if (speedTesterTable == null) {
			throw new NullPointerException("Reader table cannot be null");
		}
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		TableModel model = speedTesterTable.getModel();
		TextModel textModel = null;
		if (model instanceof TextModel) {
			String description = "thumb";
			RoundSlider roundSlider = new RoundSlider(Utils.createImageIcon(
					"buttons/roundScreenSlider.png", description));

			textModel = (TextModel) model;
			// The slider runs from 1 to the screen count, starting at 1. The JSlider constructor
			// rejects a count below 1, since then the minimum exceeds the maximum.
			numOfScreen = textModel.getScreenCount();
			screenSlider = new JSlider(JSlider.VERTICAL, 1, numOfScreen, 1);
			screenSlider.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
			screenSlider.setName(Labels.SCREEN_SLIDER_STATE_CHANGED.getLabel());
			screenSlider.setUI(roundSlider);
			// Spacing of count minus 1 labels only the two ends, for example 1 and 5 for five
			// screens. With a single screen the spacing is 0 and no labels are made.
			screenSlider.setMajorTickSpacing(numOfScreen - 1);
			screenSlider.setMinorTickSpacing(1);
			screenSlider.setSnapToTicks(true);
			screenSlider.setPaintLabels(true);
			// Positioned by the controller before the listener is attached, so this initial
			// setting is not reported back through screenSliderStateChanged.
			controller.setCurrentValueOn(screenSlider);
			screenSlider.addChangeListener(new ChangeListener() {
				@Override
				public void stateChanged(ChangeEvent e) {
					JSlider slider = (JSlider) e.getSource();
					controller.screenSliderStateChanged(slider);
				}
			});
			// Inverted so screen 1 is at the top of the vertical slider.
			screenSlider.setInverted(true);
			p.add(Box.createRigidArea(new Dimension(1, 10)));
			p.add(screenSlider);
			p.add(Box.createRigidArea(new Dimension(1, 10)));
			add(p, BorderLayout.EAST);
		}
	}

	/**
	 * Returns null when the file cannot be read, after showing an error dialog with no parent
	 * window.
	 */
	private String getStartingText() {
		String data = null;
		try {
			data = Utils
					.fileToStringWithEOL(Labels.STARTING_PLAYER_TEXT_PATH.getLabel());
		} catch (IOException e) {
		    Utils.showErrorMessage(null, Labels.TEXT_FILE_PROBLEM_OCCURS_EXCEPTION.getLabel());
		}
		return data;
	}
	
	/**
	 * Adds table which is supposed to display text.
	 */
	public void addSpeedTesterTable() {
		AbstractTextModel textModel = new TextInColumnModel();
		// The text shown in the table comes from the controller's question and answer UI model.
		QuestionsAnswersUiModel questionsAnswersUiModel = controller.getQuestionsAnswersUiModel();
        String data = questionsAnswersUiModel.getText();
        Font font = new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_12);

		// The model is fully configured (font, word-based display mode, alignment, one column of
		// 400 pixels) before setData, so the data is laid out with these settings.
		textModel.setCellFont(font);
		textModel.setDisplayMode(TextModel.DisplayMode.AROUND_WORD);
		textModel.setHorizontalAlignment(SwingConstants.LEFT);

		textModel.setColumnCount(DEFAULT_COLUMN_COUNT);
		textModel.setColumnWidth(DEFAULT_COLUMN_WIDTH);
		textModel.setData(data);
		// The speed test context observes the model's presenting state through its inner observer
		// class, created on that context instance.
		textModel.getPresentingStateObservable().addObserver(speedTestContext.new PresentingStateObserver());
        
        speedTesterTable = new SpeedTesterTable(textModel, controller);
        speedTesterTable.setFont(font);

        // The row height is the line height of the 12 point font as measured by this panel, so
        // each row fits one line of text.
        speedTesterTable.setRowHeight(this.getFontMetrics(font)
				.getHeight());
		speedTesterTable.setFillsViewportHeight(true);
		speedTesterTable.setOpaque(true);
		// Auto resize is off so the column keeps the model's 400 pixel width instead of stretching
		// to the viewport, and the always-shown horizontal bar scrolls it.
		speedTesterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tableScrollPane = new JScrollPane(speedTesterTable);
		Border emptyBorder = BorderFactory.createEmptyBorder(DB_TOP, DB_LEFT,
				DB_BOTTOM, DB_ZERO);
		tableScrollPane.setBorder(emptyBorder);
		JScrollBar horizontalScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
		horizontalScrollBar.setUI(new RoundScrollBar(Utils.createImageIcon(
				"buttons/horizontalScrollBar.png", "scroll")));
		tableScrollPane.setHorizontalScrollBar(horizontalScrollBar);
		tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		tableScrollPane.addComponentListener(new ComponentListener() {
			
			@Override
			public void componentShown(ComponentEvent e) {

			}
			
			@Override
			public void componentResized(ComponentEvent e) {
				// Each resize of the scroll pane asks the controller to center the text again for
				// the new viewport size.
				controller.centerTextInScroll();
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {

			}
			
			@Override
			public void componentHidden(ComponentEvent e) {

			}
		});
		tableScrollPane.setBounds(0, 0, DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);
		layeredPaneCenter.add(tableScrollPane, SPEED_TESTER_TABLE_LAYER);
	}

	public SpeedTesterTable getSpeedTesterTable() {
		return speedTesterTable;
	}

	public JScrollPane getTableScrollPane() {
		return tableScrollPane;
	}

	public JSlider getScreenSlider() {
		return screenSlider;
	}

	public JSlider getFontSizeSlider() {
		return fontSizeSlider;
	}

	public JLabel getWordCountLabel() {
		return wordCountLabel;
	}

	public JButton getPlayButton() {
		return playButton;
	}

	/**
	 * Replaces only the field; the button already placed in buttonsPanel and its listener are not
	 * changed.
	 */
	public void setPlayButton(JButton playButton) {
		this.playButton = playButton;
	}

	public JButton getPauseButton() {
		return pauseButton;
	}
	public void setPauseButton(JButton pauseButton) {
		this.pauseButton = pauseButton;
	}

	public JLayeredPane getLayeredPaneCenter() {
		return layeredPaneCenter;
	}

	public JScrollPane getQaScrollPane() {
		return qaScrollPane;
	}

	public QuestionsAnswersPanel getQuestionsAnswersPanel() {
		return questionsAnswersPanel;
	}

	public ResultPanel getResultPanel() {
		return resultPanel;
	}
	/**
	 * Covers play, pause, stop and both screen buttons only; generate and the two confirm buttons
	 * are left as they are.
	 */
	public void setVisibleControlButtons(boolean aFlag) {
		playButton.setVisible(aFlag);
		pauseButton.setVisible(aFlag);
		stopButton.setVisible(aFlag);
		nextScreenButton.setVisible(aFlag);
		prevScreenButton.setVisible(aFlag);
	}		
	public JButton getConfirmAnswerButton() {
		return confirmAnswerButton;
	}

    public JButton getConfirmResultButton() {
        return confirmResultButton;
    }

    public JButton getGenerateTextButton() {
        return generateTextButton;
    }




}
