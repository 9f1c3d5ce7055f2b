package alredex.ui.player.controller;

import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.TextModel;
import alredex.ui.player.view.MainFrame;

import javax.swing.JSlider;

/**
 * Connects the text presenter's main frame to the text model shown in its table.
 */
public interface PlayerUiController {

	public MainFrame getMainFrame();

	/**
	 * Lets the controller follow the given text model: its screen changes move the screen slider
	 * and the end of its text stops the reading.
	 */
	public void followTextModel(AbstractTextModel textModel);

	public void startReadingText();

	public void pauseReadingText();

	public void stopReadingText();

	public void nextScreenAction();

	public void prevScreenAction();

	public void screenSliderStateChanged(JSlider slider);

	public void readingSpeedSliderStateChanged(JSlider slider);

	public void columnCountSliderStateChanged(JSlider slider);

	public void columnWidthSliderStateChanged(JSlider slider);

	public void fontSizeSliderStateChanged(JSlider slider);

	/**
	 * Shows the text through the given new model, text in columns or in one cell.
	 */
	public void changeTextModel(AbstractTextModel newTextModel);

	public void displayModeChanged(TextModel.DisplayMode displayMode);
}
