/*
 * Opening state of a run. It adds the start panel and brings it to the front, with only play and
 * the start message shown. Play moves on to the first test.
 */
package alredex.ui.fieldofview.controller.state;

import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.view.MainLayeredPane;

/**
 * The start: the start message, the sliders and play.
 */
public class InitialConditionsState extends FieldOfViewState {

	public InitialConditionsState(FieldOfViewController controller, FieldOfViewContext context) {
		super(controller, context);
	}

	@Override
	public void show() {
		MainLayeredPane pane = controller.getMainPanel().getMainLayeredPane();
		pane.addStartPanel();
		moveToFront(pane.getStartPanel());
		setButtonsVisible(true, false, false);
		updateInfoPanel(true, false);
	}

	@Override
	public void nextState() {
		// The test count is not reset here; the context's counts already start at zero.
		context.changeState(context.getDisplayingFieldOfViewState());
	}
}
