/*
 * Declares what the speed tester controller offers. It gives access to the panel, the state
 * context and the questions and answers model. It also covers the steps of a test from text
 * generation through reading to answers and result, plus the handlers for the screen and font
 * sliders.
 */
package alredex.ui.speedtester.controller;

import alredex.ui.speedtester.controller.state.SpeedTestContext;
import alredex.ui.speedtester.model.QuestionsAnswersUiModel;
import alredex.ui.speedtester.view.SpeedTesterPanel;

import javax.swing.JSlider;
import javax.swing.event.TableModelEvent;

/**
 * Controller of the speed tester: takes the actions of SpeedTesterPanel and forwards them to the
 * actual state of SpeedTestContext.
 */
public interface SpeedTesterUiController {

	public void createAndShowApp();

	public QuestionsAnswersUiModel getQuestionsAnswersUiModel();

	public void setQuestionsAnswersUiModel(QuestionsAnswersUiModel questionsAnswersUiModel);

	public SpeedTestContext getSpeedTestContext();

	public SpeedTesterPanel getSpeedTesterPanel();

	public void generateText();

	public void startReadingText();

	public void stopReadingText();

	public void confirmAnswers();

	public void confirmResult();

	public void pauseReadingText();

	public void continueReadingText();

	public void nextScreenAction();

	public void prevScreenAction();

	/**
	 * The signature matches TableModelListener's method, but the interface does not extend that
	 * listener.
	 */
	public void tableChanged(TableModelEvent e);

	/**
	 * Slider handlers receive the slider itself, so the controller reads its value directly.
	 */
	public void screenSliderStateChanged(JSlider slider);

	public void fontSizeSliderStateChanged(JSlider slider);

	public void revalidateTextModel(String data);

	public void centerTextInScroll();

	public void setCurrentValueOn(JSlider slider);

	public void showQuestionsAnswers();

	public void showResult();
}
