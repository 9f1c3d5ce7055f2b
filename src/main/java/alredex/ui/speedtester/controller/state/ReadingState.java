package alredex.ui.speedtester.controller.state;

import alredex.ui.commons.model.Presenter;
import alredex.ui.commons.model.TextModel;
import alredex.ui.speedtester.controller.SpeedTesterUiController;

/**
 * The presenter marks the text and the reading time runs.
 */
public class ReadingState extends SpeedTestState {

	public ReadingState(SpeedTesterUiController controller, SpeedTestContext context) {
		super(controller, context);
	}

	@Override
	public void pauseReading() {
		context.setActualState(context.getPauseReadState());
		context.pauseReading();
	}

	/**
	 * Called by the stop button and, at the end of the text, by the context's
	 * PresentingStateObserver.
	 */
	@Override
	public void stopReading() {
		context.setEndTime(System.currentTimeMillis());
		context.countReadingTime();
		showQuestions();
	}

	@Override
	public void nextScreen() {
		getTextModel().nextScreen();
		continueOnNewScreen();
	}

	@Override
	public void prevScreen() {
		getTextModel().prevScreen();
		continueOnNewScreen();
	}

	/**
	 * A change of screen stops the presenter (the screen slider follows it and sets the screen);
	 * reading goes on from the start of the new screen.
	 */
	private void continueOnNewScreen() {
		TextModel textModel = getTextModel();
		if (textModel.getPresenter().getPresentingState() == Presenter.PresentingState.INTERRUPTED) {
			textModel.continueReadingText();
		}
	}
}
