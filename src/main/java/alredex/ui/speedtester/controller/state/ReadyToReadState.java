package alredex.ui.speedtester.controller.state;

import alredex.ui.speedtester.controller.SpeedTesterUiController;
import alredex.ui.speedtester.view.SpeedTesterPanel;

/**
 * A test text is shown: play starts reading it, generate picks a test text again.
 */
public class ReadyToReadState extends SpeedTestState {

	public ReadyToReadState(SpeedTesterUiController controller, SpeedTestContext context) {
		super(controller, context);
	}

	@Override
	public void generateText() {
		context.setActualState(context.getGeneratingTextState());
		context.generateText();
	}

	@Override
	public void startReading() {
		SpeedTesterPanel panel = controller.getSpeedTesterPanel();
		// stop takes the place of generate; play stays hidden behind pause
		panel.getGenerateTextButton().setVisible(false);
		panel.setVisibleControlButtons(true);
		panel.getPlayButton().setVisible(false);
		context.setStartTime(System.currentTimeMillis());
		getTextModel().startReadingText();
		context.setActualState(context.getReadingState());
	}
}
