/*
 * Runs one test. It counts the test, regenerates the field, brings the field table to the front
 * with only stop shown, and starts a one-shot timer that moves on to the answers. Both exits stop
 * the timer before switching state.
 */
package alredex.ui.fieldofview.controller.state;

import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.model.FieldOfViewModel;
import alredex.ui.fieldofview.view.MainLayeredPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * The next test: a new field is shown for the display time, then the answers come.
 */
public class DisplayingFieldOfViewState extends FieldOfViewState {

	private Timer timer;

	public DisplayingFieldOfViewState(FieldOfViewController controller, FieldOfViewContext context) {
		super(controller, context);
	}

	@Override
	public void show() {
		MainLayeredPane pane = controller.getMainPanel().getMainLayeredPane();
		// Answer clicks are ignored while the field is shown; the answers state adds the listener
		// back.
		pane.getFieldOfViewAnswersTable().removeCellSelectionListener();
		context.increaseClickedFieldOfViewCount();
		((FieldOfViewModel) pane.getFieldOfViewTable().getModel()).generateData();
		moveToFront(pane.getFieldOfViewTableScrollPane());
		setButtonsVisible(false, false, true);
		updateInfoPanel(false, false);
		controller.centerTextInScroll();
		// A Swing timer fires once on the event thread after the display time.
		timer = new Timer(context.getDisplayTime(), new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				nextState();
			}
		});
		timer.setRepeats(false);
		timer.start();
	}

	@Override
	public void nextState() {
		timer.stop();
		context.changeState(context.getChoosingCorrectAnswersState());
	}

	@Override
	public void resultState() {
		// Stop during the display ends the run early, so the pending timer must not switch to the
		// answers afterwards.
		timer.stop();
		context.changeState(context.getShowingResultState());
	}
}
