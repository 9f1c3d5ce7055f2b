package alredex.ui.speedtester.controller.state;

import alredex.app.Labels;
import alredex.ui.commons.model.ReadingPosition;
import alredex.ui.commons.model.TextModel;
import alredex.ui.speedtester.controller.SpeedTesterUiController;

/**
 * Reading is paused: the text is hidden behind the paused data and the time does not run. Play
 * brings the text back where it stopped and reading continues; stop ends the reading.
 */
public class PauseReadState extends SpeedTestState {

	/**
	 * Where the presenter stopped, kept while the table shows the paused data.
	 */
	private ReadingPosition readingPosition;

	public PauseReadState(SpeedTesterUiController controller, SpeedTestContext context) {
		super(controller, context);
	}

	/**
	 * Entered from ReadingState, which hands the pause on to this state.
	 */
	@Override
	public void pauseReading() {
		TextModel textModel = getTextModel();
		textModel.pauseReadingText();
		context.setEndTime(System.currentTimeMillis());
		context.countReadingTime();
		readingPosition = textModel.getReadingPosition();
		context.setScreenSliderValue(controller.getSpeedTesterPanel().getScreenSlider().getValue());
		context.setData(Labels.PAUSED_DATA.getLabel());
		controller.revalidateTextModel(context.getPauseData());
		controller.getSpeedTesterPanel().setPlayVisible();
	}

	@Override
	public void startReading() {
		controller.revalidateTextModel(controller.getQuestionsAnswersUiModel().getText());
		// the slider first, since its change sets the screen from the start
		controller.getSpeedTesterPanel().getScreenSlider().setValue(context.getScreenSliderValue());
		getTextModel().setReadingPosition(readingPosition);
		context.setActualState(context.getContinueReadingState());
		context.continueReading();
	}

	/**
	 * The reading time was already counted when the reading was paused.
	 */
	@Override
	public void stopReading() {
		showQuestions();
	}
}
