/*
 * Keeps one screen's cells in row order and counts over them: the words in all cells together, and
 * how many cells have non-empty text.
 */
package alredex.ui.commons.model;

import alredex.ui.commons.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen of text: its cells, row by row.
 */
public class ScreenText {

	private List<TextCell> textList = new ArrayList<>();

	public List<TextCell> getTextList() {
		return textList;
	}

	public void setTextList(List<TextCell> textList) {
		this.textList = textList;
	}

	public int getWordCount() {
		int wordCount = 0;
		for (TextCell cell : textList) {
			wordCount += Utils.countWord(cell.getText());
		}
		return wordCount;
	}

	/**
	 * Cells with empty text are skipped, so the count can be below the list size.
	 */
	public int getNotEmptyCellCount() {
		int count = 0;
		for (TextCell cell : textList) {
			if (!cell.getText().isEmpty()) {
				count++;
			}
		}
		return count;
	}
}
