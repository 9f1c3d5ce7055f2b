/*
 * The state in which the questions are on screen. Only confirmAnswers is overridden here: it
 * refreshes the result panel, shows it and moves the context to the showing-result state.
 */
package alredex.ui.speedtester.controller.state;

import alredex.ui.speedtester.controller.SpeedTesterUiController;
import alredex.ui.speedtester.view.ResultPanel;

/**
 * The questions are shown; confirming the answers shows the result.
 */
public class AnswerQuestionsState extends SpeedTestState {

	public AnswerQuestionsState(SpeedTesterUiController controller, SpeedTestContext context) {
		super(controller, context);
	}

	@Override
	public void confirmAnswers() {
		ResultPanel resultPanel = controller.getSpeedTesterPanel().getResultPanel();
		resultPanel.resultPanelChanged();
		controller.showResult();
		// The state switches last, so any later action goes to the showing-result state.
		context.setActualState(context.getShowingResultState());
	}
}
