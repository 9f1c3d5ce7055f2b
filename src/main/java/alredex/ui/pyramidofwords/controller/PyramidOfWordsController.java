package alredex.ui.pyramidofwords.controller;

import alredex.ui.pyramidofwords.view.PyramidOfWordsMainPanel;

import javax.swing.JSlider;

/**
 * Connects the pyramid of words panel to its model. Every slider change draws new words.
 */
public interface PyramidOfWordsController {

	public PyramidOfWordsMainPanel getMainPanel();

	public void generatePyramidOfWords();

	public void centerTextInScroll();

	public void minLengthSliderStateChanged(JSlider slider);

	public void maxLengthSliderStateChanged(JSlider slider);

	public void fontSizeSliderStateChanged(JSlider slider);

}
