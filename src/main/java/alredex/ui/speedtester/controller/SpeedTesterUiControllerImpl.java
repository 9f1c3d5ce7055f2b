package alredex.ui.speedtester.controller;

import alredex.ui.commons.Utils;
import alredex.ui.commons.model.TextModel;
import alredex.ui.speedtester.controller.state.SpeedTestContext;
import alredex.ui.speedtester.model.QuestionsAnswersUiModel;
import alredex.ui.speedtester.model.QuestionsAnswersUiModelImpl;
import alredex.ui.speedtester.model.SpeedTesterUiModel;
import alredex.ui.speedtester.view.SpeedTesterPanel;
import alredex.ui.speedtester.view.SpeedTesterTable;

import java.awt.Font;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

/**
 * 
 * Controller component of _Speed Tester_ application.
 * Realize own logic of application using methods and 
 * data from view and model.
 *
 */
public class SpeedTesterUiControllerImpl implements SpeedTesterUiController {

    private SpeedTesterUiModel model;
    private QuestionsAnswersUiModel questionsAnswersUiModel;
    private SpeedTesterPanel speedTesterPanel;
    private SpeedTestContext speedTestContext;

    /**
     * Creates new SpeedTesterUiControllerImpl.
     * 
     * @param speedTesterUiModel
     *            Model of MVC pattern to which this controller belongs.
     */
    public SpeedTesterUiControllerImpl(SpeedTesterUiModel speedTesterUiModel) {

        // The context is created before the panel because the panel takes the context as an
        // argument.
        model = speedTesterUiModel;

        // Create Context
        speedTestContext = new SpeedTestContext(this);

        // Creating ui
        speedTesterPanel = new SpeedTesterPanel(model, this, speedTestContext);

        // Create new model of questions and answers
        questionsAnswersUiModel = new QuestionsAnswersUiModelImpl();

        // Set model to default values
        questionsAnswersUiModel.initDefaultData();
        
        if (questionsAnswersUiModel == null) {
            return;
        }

    }

    /**
     * Runs ui, that is _Speed Tester_.
     */
    @Override
    public void createAndShowApp() {
        // Schedule a job for the event-dispatching thread: creating and
        // showing this application's GUI.
        SwingUtilities.invokeLater(new Runnable(){
        	@Override
            public void run() {
                speedTesterPanel.initSpeedTesterPanel();
            }
        });
    }

    /**
     * Gets questionsAnswersModel.
     * 
     * @return QuestionsAnswersUiModel.
     */
    @Override
    public QuestionsAnswersUiModel getQuestionsAnswersUiModel() {
        return questionsAnswersUiModel;
    }

    /**
     * Sets new QuestionsAnswersUiModel.
     * 
     * @param questionsAnswersUiModel New QuestionsAnswersUiModel.
     */
    @Override
    public void setQuestionsAnswersUiModel(
            QuestionsAnswersUiModel questionsAnswersUiModel) {
        this.questionsAnswersUiModel = questionsAnswersUiModel;
    }

    /**
     * Gets speedTestContext.
     * 
     * @return SpeedTestContext.
     */
    @Override
    public SpeedTestContext getSpeedTestContext() {
        return speedTestContext;
    }

    /**
     * Gets speedTesterPanel.
     * 
     * @return SpeedTesterPanel.
     */
    @Override
    public SpeedTesterPanel getSpeedTesterPanel() {
        return speedTesterPanel;
    }

    /**
     * Generates text.
     */
    @Override
    public void generateText() {
        speedTestContext.generateText();
    }

    /**
     * Starts reading text.
     */
    @Override
    public void startReadingText() {
        speedTestContext.startReading();
    }

    /**
     * Stops reading text.
     */
    @Override
    public void stopReadingText() {
        speedTestContext.stopReading();
    }

    /**
     * Confirms answers of questions.
     */
    @Override
    public void confirmAnswers() {
        speedTestContext.confirmAnswers();
    }

    /**
     * Confirms result of speed test.
     */
    @Override
    public void confirmResult() {
        speedTestContext.confirmResult();
    }

    /**
     * Pauses reading text.
     */
    @Override
    public void pauseReadingText() {
        speedTestContext.pauseReading();
    }

    /**
     * Continues reading text.
     */
    @Override
    public void continueReadingText() {
        speedTestContext.continueReading();
    }

    /**
     * Goes to next screen of text.
     */
    @Override
    public void nextScreenAction() {
        speedTestContext.nextScreen();
    }

    /**
     * Goes to previous screen of text.
     */
    @Override
    public void prevScreenAction() {
        speedTestContext.prevScreen();
    }

    /**
     * Updates table on screen
     * 
     * @param e new source of data.
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        // Only events whose source is a TextModel update the slider; any other source is ignored.
        Object source = e.getSource();
        if (source instanceof TextModel) {
            TextModel textModel = (TextModel) source;
            // change data in model and repaint table
            if (speedTesterPanel != null) {
                // revalidate slider: the maximum first, so the value is not clamped to the old one
                speedTesterPanel.getScreenSlider().setMaximum(
                        textModel.getScreenCount());
                speedTesterPanel.getScreenSlider().setValue(
                        textModel.getReadingPosition().getScreenIndex() + 1);
                // Labels are rebuilt after both value and maximum change, so they show the new
                // numbers.
                setCurrentValueOn(speedTesterPanel.getScreenSlider());
            }
        }
    }

    /**
     * Messaging to change screen of text
     * 
     * @param slider
     *            slider that changing of which change screen of text
     */
    @Override
    public void screenSliderStateChanged(JSlider slider) {
        // Converts the slider's 1-based value back to a 0-based screen index; a value of 1 selects
        // screen 0.
        int value = slider.getValue() - 1;
        TextModel textModel = (TextModel) speedTesterPanel.getSpeedTesterTable().getModel();
        textModel.setScreen(value);
    }

    /**
     * Invoked when the target of the listener has changed its state.
     * 
     * @param slider
     *            Slider to synchronize.
     */
    @Override
    public void fontSizeSliderStateChanged(JSlider slider) {
        
        SpeedTesterTable speedTesterTable = speedTesterPanel.getSpeedTesterTable();
        
        int value = slider.getValue();
        // get font in cell
        TextModel textModel = (TextModel) speedTesterTable.getModel();
        Font font = textModel.getCellFont();

        // change font size in cell's font
        font = new Font(font.getName(), font.getStyle(), value);
        textModel.setCellFont(font);

        // change font size in table
        speedTesterTable.setFont(font);

        // change row height (depends on new font)
        speedTesterTable.setRowHeight(speedTesterTable.getFontMetrics(font).getHeight());
        
        // change row count (for big font row count is lower)
        setRowCountDepOnFont(value, textModel);
        
        // revalidate table on screen
        speedTesterTable.revalidateModel();

        // set table in center
        this.centerTextInScroll();
    }
    
    /**
     * Sets row count in screen in accordance with fontSize value.
     * Sets less rows if font size is big. 
     * 
     * @param fontSize
     *            New font size.
     * @param textModel
     *            Current text model of UI.
     */
    public static void setRowCountDepOnFont(int fontSize, TextModel textModel ){
        // Font size below 13 gives 30 rows, 13 to 15 gives 25, and 16 or more gives 19.
        if(fontSize < 13){
            textModel.setRowCount(30);
        }else if (fontSize < 16){
            textModel.setRowCount(25);
        }else{
            textModel.setRowCount(19);
        }
    }

    /**
     * Revalidates model (after changing text)
     * 
     * @param data
     *            Data to revalidate from.
     */
    @Override
    public void revalidateTextModel(String data) {
        SpeedTesterTable speedTesterTable = speedTesterPanel.getSpeedTesterTable();
        JSlider slider = speedTesterPanel.getScreenSlider();
        TextModel textModel = (TextModel) speedTesterTable.getModel();
        // The maximum is read after setData because the screen count depends on the new data.
        textModel.setData(data);
        speedTesterTable.revalidateModel();
        slider.setMaximum(textModel.getScreenCount());
    }

    /**
     * Centers table with text in scroll.
     */
    @Override
    public void centerTextInScroll() {
        SpeedTesterTable readerTable = speedTesterPanel.getSpeedTesterTable();
        JScrollPane scroll = speedTesterPanel.getTableScrollPane();

        // Compares the table's maximum size with the scroll pane's current size. With a scroll
        // width of 800 and a table width of 600, left = 100. An offset stays 0 whenever the table
        // is not smaller.
        int tableWidth = (int) readerTable.getMaximumSize().getWidth();
        int tableHeight = (int) readerTable.getMaximumSize().getHeight();
        int scrollWidth = (int) scroll.getSize().getWidth();
        int scrollHeight = (int) scroll.getSize().getHeight();
        int left = 0;
        int top = 0;
        if (tableWidth < scrollWidth) {
            left = (scrollWidth - tableWidth) / 2;
        }
        if (tableHeight < scrollHeight) {
            top = (scrollHeight - tableHeight) / 2;
        }
        // Centering uses an empty top/left border that replaces any existing border on the scroll
        // pane.
        scroll.setBorder(BorderFactory.createEmptyBorder(top, left, 0, 0));
        scroll.revalidate();
        scroll.repaint();
    }

    /**
     * Sets current value of slider.
     * 
     * @param slider
     *            Slider to current value.
     */
    @Override
    public void setCurrentValueOn(JSlider slider) {
        // Builds three labels: minimum, current value and maximum. The current value is placed at
        // the position from Utils, not at the value itself. If that position equals the minimum or
        // maximum, the later put replaces the earlier label.
        int average = Utils.countAverageLabelPos(slider);
        JLabel label;
        Dictionary dict = new Hashtable();
        // minimum
        label = new JLabel(slider.getMinimum() + "", JLabel.CENTER);
        label.setFont(new Font("Dialog", Font.PLAIN, 10));
        dict.put(new Integer(slider.getMinimum()), label);
        // current value
        label = new JLabel(slider.getValue() + "", JLabel.CENTER);
        label.setFont(new Font("Dialog", Font.BOLD, 10));
        dict.put(new Integer(average), label);
        // maximum
        label = new JLabel(slider.getMaximum() + "", JLabel.CENTER);
        label.setFont(new Font("Dialog", Font.PLAIN, 10));
        dict.put(new Integer(slider.getMaximum()), label);
        slider.setLabelTable(dict);
    }

    /**
     * Shows questions and answers panel.
     */
    @Override
    public void showQuestionsAnswers() {
        // set data to ui from model
        speedTesterPanel.getQuestionsAnswersPanel().setQuestionsAnswersUiModel(
                questionsAnswersUiModel);
        // set font size based on size in reader's panel
        int value = speedTesterPanel.getFontSizeSlider().getValue();
        speedTesterPanel.getQuestionsAnswersPanel().setFontSize(value);
        speedTesterPanel.getQuestionsAnswersPanel().questionsAnswersChanged();
        // revalidate scroll
        speedTesterPanel.getQaScrollPane().revalidate();
        // move qaScrollPane to front at center panel
        speedTesterPanel.getLayeredPaneCenter().moveToFront(speedTesterPanel.getQaScrollPane());
        // hide buttons
        hideControlButtons();
        // modify visibility of button confirm answer
        speedTesterPanel.getConfirmAnswerButton().setVisible(true);
    }

    /**
     * Hides control buttons.
     */
    public void hideControlButtons() {
        speedTesterPanel.setVisibleControlButtons(false);
    }

    /**
     * Shows result screen after confirm answers.
     */
    @Override
    public void showResult() {
        // Shows the result panel and swaps the confirm-answer button for the confirm-result
        // button.
        speedTesterPanel.getLayeredPaneCenter().moveToFront(speedTesterPanel.getResultPanel());
        speedTesterPanel.getConfirmAnswerButton().setVisible(false);
        speedTesterPanel.getConfirmResultButton().setVisible(true);
    }

}
