package alredex.ui.speedtester.controller.state;

import alredex.ui.speedtester.controller.SpeedTesterUiController;

/**
 * Entered from PauseReadState once the text is back: the presenter and the time go on from where
 * they stopped.
 */
public class ContinueReadingState extends SpeedTestState {

	public ContinueReadingState(SpeedTesterUiController controller, SpeedTestContext context) {
		super(controller, context);
	}

	@Override
	public void continueReading() {
		context.setStartTime(System.currentTimeMillis());
		getTextModel().continueReadingText();
		context.setActualState(context.getReadingState());
	}
}
