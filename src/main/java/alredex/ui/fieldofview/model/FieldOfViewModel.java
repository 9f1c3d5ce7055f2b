package alredex.ui.fieldofview.model;

import alredex.ui.commons.model.ScreenText;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.commons.model.WordsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Table model of the field of view: a single screen of rowCount rows with two cells each, left and
 * right of the centre line, each a random string of characterCount characters.
 */
public class FieldOfViewModel extends TextInColumnModel {

	public static final int DEFAULT_COLUMN_COUNT = 2;
	public static final int DEFAULT_ROW_COUNT = 1;
	public static final int DEFAULT_CHARACTER_COUNT = 1;

	private int characterCount = DEFAULT_CHARACTER_COUNT;

	public FieldOfViewModel() {
		setColumnCount(DEFAULT_COLUMN_COUNT);
		setRowCount(DEFAULT_ROW_COUNT);
	}

	/**
	 * Creates one screen of rowCount * columnCount random strings and notifies the listeners.
	 *
	 * @return the generated list of screens
	 */
	public List<ScreenText> generateData() {
		WordsFactory factory = WordsFactory.getInstance();
		List<TextCell> screenTextList = new ArrayList<TextCell>();
		// getRandomWords joins shorter words with a space when no word has the whole length, so
		// every string is exactly characterCount long.
		for (int i = 0; i < getRowCount() * getColumnCount(); i++) {
			screenTextList.add(new TextCell(factory.getRandomWords(characterCount)));
		}
		ScreenText screenText = new ScreenText();
		screenText.setTextList(screenTextList);
		List<ScreenText> newDataList = new ArrayList<ScreenText>();
		newDataList.add(screenText);
		dataList = newDataList;
		fireTableDataChanged();
		return newDataList;
	}

	/**
	 * The strings change only when generateData runs again.
	 */
	public void setCharacterCount(int characterCount) {
		this.characterCount = characterCount;
	}
}
