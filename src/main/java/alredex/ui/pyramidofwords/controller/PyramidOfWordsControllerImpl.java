/*
 * Drives the pyramid of words panel. The constructor builds the panel with itself as the
 * controller. Each length slider change stores the new bound in the table's current model and then
 * draws new words, which are centred in the scroll pane. The font size slider changes only the
 * table's font and row height, keeps the words and centres them again.
 */
package alredex.ui.pyramidofwords.controller;

import alredex.ui.commons.Utils;
import alredex.ui.pyramidofwords.model.PyramidOfWordsModel;
import alredex.ui.pyramidofwords.view.PyramidOfWordsMainPanel;
import alredex.ui.pyramidofwords.view.PyramidOfWordsTable;

import java.awt.Font;

import javax.swing.JSlider;

public class PyramidOfWordsControllerImpl implements PyramidOfWordsController {

	private PyramidOfWordsMainPanel mainPanel;

	public PyramidOfWordsControllerImpl() {
		mainPanel = new PyramidOfWordsMainPanel(this);
	}

	@Override
	public PyramidOfWordsMainPanel getMainPanel() {
		return mainPanel;
	}

	@Override
	public void generatePyramidOfWords() {
		PyramidOfWordsModel model = (PyramidOfWordsModel) mainPanel.getPyramidOfWordsTable().getModel();
		model.generateData();
		// Notifies the table after generateData, so it lays out the new rows before the scroll
		// pane is centred on them.
		model.fireTableDataChanged();
		centerTextInScroll();
	}

	@Override
	public void centerTextInScroll() {
		Utils.centerInScroll(mainPanel.getPyramidOfWordsTable(), mainPanel.getTableScrollPane());
	}

	@Override
	public void minLengthSliderStateChanged(JSlider slider) {
		PyramidOfWordsModel model = (PyramidOfWordsModel) mainPanel.getPyramidOfWordsTable().getModel();
		model.setMinLengthOfText(slider.getValue());
		generatePyramidOfWords();
	}

	@Override
	public void maxLengthSliderStateChanged(JSlider slider) {
		PyramidOfWordsModel model = (PyramidOfWordsModel) mainPanel.getPyramidOfWordsTable().getModel();
		model.setMaxLengthOfText(slider.getValue());
		generatePyramidOfWords();
	}

	@Override
	public void fontSizeSliderStateChanged(JSlider slider) {
		PyramidOfWordsTable table = mainPanel.getPyramidOfWordsTable();
		Font font = new Font(table.getFont().getName(), table.getFont().getStyle(), slider.getValue());
		table.setFont(font);
		// The row height follows the new font's line height, so larger text is not clipped and
		// smaller text leaves no extra gaps.
		table.setRowHeight(table.getFontMetrics(font).getHeight());
		centerTextInScroll();
	}
}
