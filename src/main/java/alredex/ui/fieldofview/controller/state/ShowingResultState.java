/*
 * Final state of a run. It turns off answer clicks, rebuilds the result panel and brings it to the
 * front, and leaves play as the only button.
 */
package alredex.ui.fieldofview.controller.state;

import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.view.MainLayeredPane;
import alredex.ui.fieldofview.view.ResultPanel;

/**
 * The correct and wrong counts and the score; play starts a new run.
 */
public class ShowingResultState extends FieldOfViewState {

	public ShowingResultState(FieldOfViewController controller, FieldOfViewContext context) {
		super(controller, context);
	}

	@Override
	public void show() {
		MainLayeredPane pane = controller.getMainPanel().getMainLayeredPane();
		pane.getFieldOfViewAnswersTable().removeCellSelectionListener();
		ResultPanel resultPanel = pane.getResultPanel();
		resultPanel.resultPanelChanged();
		// The panel's content was just replaced, so layout and painting are redone before it is
		// shown.
		resultPanel.revalidate();
		resultPanel.repaint();
		moveToFront(resultPanel);
		setButtonsVisible(true, false, false);
		updateInfoPanel(true, false);
	}

	@Override
	public void nextState() {
		// Counts are cleared before the new run's first test, which then counts itself as test 1.
		context.resetCounts();
		context.changeState(context.getDisplayingFieldOfViewState());
	}
}
