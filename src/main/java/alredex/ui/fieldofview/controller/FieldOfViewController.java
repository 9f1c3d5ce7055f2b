package alredex.ui.fieldofview.controller;

import alredex.ui.fieldofview.controller.state.FieldOfViewContext;
import alredex.ui.fieldofview.view.FieldOfViewMainPanel;

import javax.swing.JSlider;

/**
 * Connects the field of view panels to their models and to the context that runs the tests.
 */
public interface FieldOfViewController {

	public FieldOfViewMainPanel getMainPanel();

	public FieldOfViewContext getContext();

	public void centerTextInScroll();

	public void fieldOfViewWidthSliderStateChanged(JSlider slider);

	public void rowCountSliderStateChanged(JSlider slider);

	public void characterCountSliderStateChanged(JSlider slider);

	public void fontSizeSliderStateChanged(JSlider slider);

	public void displayTimeSliderStateChanged(JSlider slider);

}
