package alredex.ui.speedtester.controller.state;

import alredex.ui.speedtester.controller.SpeedTesterUiController;
import alredex.ui.speedtester.view.SpeedTesterPanel;

/**
 * The result is shown; confirming it goes back to the start, where a new test can be generated.
 */
public class ShowingResultState extends SpeedTestState {

	public ShowingResultState(SpeedTesterUiController controller, SpeedTestContext context) {
		super(controller, context);
	}

	@Override
	public void confirmResult() {
		SpeedTesterPanel panel = controller.getSpeedTesterPanel();
		controller.getQuestionsAnswersUiModel().initDefaultData();
		showTestText();
		panel.getLayeredPaneCenter().moveToFront(panel.getTableScrollPane());
		panel.getConfirmResultButton().setVisible(false);
		panel.getGenerateTextButton().setVisible(true);
		panel.getPlayButton().setVisible(true);
		context.setActualState(context.getGeneratingTextState());
	}
}
