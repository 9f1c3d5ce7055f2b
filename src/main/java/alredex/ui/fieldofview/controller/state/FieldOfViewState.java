package alredex.ui.fieldofview.controller.state;

import alredex.app.Labels;
import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.view.ControlButtonsPanel;
import alredex.ui.fieldofview.view.InfoPanel;

import java.awt.Component;

/**
 * One state of a field of view run. show() puts the state's panel in front and its buttons on;
 * play and next call nextState, stop calls resultState, and both do nothing unless a state says
 * otherwise.
 */
public abstract class FieldOfViewState {

	protected FieldOfViewController controller;
	protected FieldOfViewContext context;

	public FieldOfViewState(FieldOfViewController controller, FieldOfViewContext context) {
		this.controller = controller;
		this.context = context;
	}

	public abstract void show();

	public void nextState() {
	}

	public void resultState() {
	}

	/**
	 * The panels all lie on the same bounds and layer, so the one moved to front is the one seen.
	 */
	protected void moveToFront(Component component) {
		controller.getMainPanel().getMainLayeredPane().moveToFront(component);
	}

	/**
	 * The three buttons share one grid cell, so each state shows just one of them.
	 */
	protected void setButtonsVisible(boolean play, boolean next, boolean stop) {
		ControlButtonsPanel panel = controller.getMainPanel().getControlButtonsPanel();
		panel.getPlayButton().setVisible(play);
		panel.getNextButton().setVisible(next);
		panel.getStopButton().setVisible(stop);
	}

	/**
	 * Shows one of the two messages, or neither, and the test count, e.g. "Test: 3/10".
	 */
	protected void updateInfoPanel(boolean initCondMsg, boolean chooseCorrectAnswerMsg) {
		InfoPanel panel = controller.getMainPanel().getInfoPanel();
		panel.getInitCondMsg().setVisible(initCondMsg);
		panel.getChooseCorrectAnswerMsg().setVisible(chooseCorrectAnswerMsg);
		panel.getClickedFieldOfViewLabel().setText(Labels.FIELD_OF_VIEW_CLICKED_VIEW_LABEL.getLabel()
				+ context.getClickedFieldOfViewCount() + "/" + context.getMaxClickedFieldOfViewCount());
	}
}
