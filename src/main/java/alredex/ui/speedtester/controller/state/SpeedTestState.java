package alredex.ui.speedtester.controller.state;

import alredex.app.Labels;
import alredex.ui.commons.model.TextModel;
import alredex.ui.speedtester.controller.SpeedTesterUiController;
import alredex.ui.speedtester.model.QuestionsAnswersUiModel;

/**
 * One state of the speed test. An action the state does not allow does nothing; each state
 * overrides the actions it allows and moves the context on with setActualState.
 */
public abstract class SpeedTestState {

	protected SpeedTesterUiController controller;
	protected SpeedTestContext context;

	public SpeedTestState(SpeedTesterUiController controller, SpeedTestContext context) {
		this.controller = controller;
		this.context = context;
	}

	public void generateText() {
	}

	public void startReading() {
	}

	public void continueReading() {
	}

	public void stopReading() {
	}

	public void pauseReading() {
	}

	public void confirmAnswers() {
	}

	public void confirmResult() {
	}

	public void nextScreen() {
	}

	public void prevScreen() {
	}

	protected TextModel getTextModel() {
		return (TextModel) controller.getSpeedTesterPanel().getSpeedTesterTable().getModel();
	}

	/**
	 * Shows the text of the questions-and-answers model in the table and its word count.
	 */
	protected void showTestText() {
		QuestionsAnswersUiModel questionsAnswersUiModel = controller.getQuestionsAnswersUiModel();
		controller.revalidateTextModel(questionsAnswersUiModel.getText());
		controller.getSpeedTesterPanel().getWordCountLabel()
				.setText(Labels.WORD_COUNT_LABEL.getLabel() + questionsAnswersUiModel.getWordCount());
	}

	/**
	 * Ends the reading: the reading time counted so far goes to the questions-and-answers model in
	 * seconds and the questions are shown.
	 */
	protected void showQuestions() {
		getTextModel().stopReadingText();
		controller.getQuestionsAnswersUiModel().setUserReadingTime(Math.round(context.getReadingTime() / 1000.0));
		controller.showQuestionsAnswers();
		context.setActualState(context.getAnswerQuestionsState());
	}
}
