package alredex.ui.fieldofview.controller.state;

import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.model.FieldOfViewAnswersModel;
import alredex.ui.fieldofview.view.FieldOfViewAnswersTable;
import alredex.ui.fieldofview.view.MainLayeredPane;

/**
 * The answers to the field just shown; next goes to the next test, or to the result after the last.
 */
public class ChoosingCorrectAnswersState extends FieldOfViewState {

	public ChoosingCorrectAnswersState(FieldOfViewController controller, FieldOfViewContext context) {
		super(controller, context);
	}

	@Override
	public void show() {
		MainLayeredPane pane = controller.getMainPanel().getMainLayeredPane();
		FieldOfViewAnswersTable table = pane.getFieldOfViewAnswersTable();
		// New data clears the selection, which the listener would take for a click on the first
		// cell, so the listener is added only afterwards.
		((FieldOfViewAnswersModel) table.getModel()).generateRightAndWrongAnswers();
		table.clearSelection();
		table.addCellSelectionListener();
		moveToFront(pane.getFieldOfViewAnswersTableScrollPane());
		setButtonsVisible(false, true, false);
		updateInfoPanel(false, true);
		controller.centerTextInScroll();
	}

	@Override
	public void nextState() {
		if (context.isLastFieldOfView()) {
			context.changeState(context.getShowingResultState());
		} else {
			context.changeState(context.getDisplayingFieldOfViewState());
		}
	}
}
