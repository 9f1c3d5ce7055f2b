/*
 * Defines what the Schultz table view needs from its controller: the panel, regenerating and
 * centering the table, handling the size sliders, and showing time and next-number updates.
 */
package alredex.ui.schultztable.controller;

import alredex.ui.schultztable.view.SchultzTableMainPanel;

import javax.swing.JSlider;

public interface SchultzTableController {

	public SchultzTableMainPanel getMainPanel();
	
	public void generateSchultzTable();

	public void centerTextInScroll();

	public void columnCountSliderStateChanged(JSlider jSlider);

	public void rowCountSliderStateChanged(JSlider jSlider);

	public void updateResolvingTime(Float resolvingTime);

	public void updateNextNumber(Integer nextNumber);

}
