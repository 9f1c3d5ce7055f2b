/*
 * Table model that lays out a pyramid of random-word cells for a Swing table. The minimum and
 * maximum text lengths set the row count. generateData builds one ScreenText holding one TextCell
 * per length from minimum to maximum, and getValueAt reads these cells back in row-major order.
 * Setting a length only updates the row count, so generateData or setData must run afterwards for
 * the cells to match.
 */
package alredex.ui.pyramidofwords.model;

import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.ScreenText;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.WordsFactory;

import java.util.ArrayList;
import java.util.List;

public class PyramidOfWordsModel extends AbstractTextModel {
	
	public static final int DEFAULT_COLUMN_WIDTH = 410;
	
	public static final int MIN_FONT_SIZE = 10;
	public static final int MAX_FONT_SIZE = 16;
	public static final int DEFAULT_FONT_SIZE = 14;
	
	public static final int DEFAULT_ROW_HEIGHT = 25;
	
	public static final int DEFAULT_COLUMN_COUNT = 1;
	
	/**
	 * Starting value (5) and range (1 to 40) of the minimum-length slider in DisplayControlPanel,
	 * which passes them in the order default, maximum, minimum.
	 */
	public static final int DEFAULT_MIN_LENGTH_COUNT = 5;
	public static final int DEFAULT_MAX_MIN_LENGTH_COUNT = 40;
	public static final int DEFAULT_MIN_MIN_LENGTH_COUNT = 1;
	
	/**
	 * The same for the maximum-length slider, which starts at 15 with a range of 1 to 40.
	 */
	public static final int DEFAULT_MAX_LENGTH_COUNT = 15;
	public static final int DEFAULT_MAX_MAX_LENGTH_COUNT = 40;
	public static final int DEFAULT_MIN_MAX_LENGTH_COUNT = 1;
	
	private int minLengthOfText = DEFAULT_MIN_LENGTH_COUNT; 
	private int maxLengthOfText = DEFAULT_MAX_LENGTH_COUNT; 
	
	public PyramidOfWordsModel() {
		setColumnCount(DEFAULT_COLUMN_COUNT);
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		ScreenText currentScreenText = getCurrentScreenText();
		if (currentScreenText == null) {
			throw new NullPointerException("The screen text cannot be null");
		}
		List<TextCell> currentTextList = currentScreenText.getTextList();	
		TextCell cell = null;
		// Row-major index into the flat cell list. With the default single column, row 3, column 0
		// gives 3 * 1 + 0 = 3. Positions past the end get a fresh empty TextCell, which is not
		// added to the list.
		int index = (rowIndex * getColumnCount()) + columnIndex; 
		if (index < currentTextList.size()) {
			cell = currentTextList.get(index);
		} else {
			cell = new TextCell("");
		}
		return cell;
	}
		
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		ScreenText currentScreenText = getCurrentScreenText();
		if (currentScreenText == null) {
			throw new NullPointerException("The screen text cannot be null");
		}
		// The value is not stored here, and listeners are told of an update only when the value is
		// a TextCell.
		if (value instanceof TextCell) {
			fireTableCellUpdated(rowIndex, columnIndex);
		}
	}
	
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return TextCell.class;
	}
	
	/**
	 * Stores the given text, regenerates the table data and notifies the listeners.
	 * @param data 
	 */
	@Override
	public void setData(String data) {
		this.stringData = data;
		if (data == null) {
			throw new IllegalArgumentException("Parameter data cannot be null"); 
		}
		dataList = generateData();
		fireTableDataChanged();
	}
	
	/**
	 * Creates one screen with a cell of random words for every text length
	 * from minLengthOfText to maxLengthOfText.
	 * 
	 * @return the generated list of screens
	 */
	public List<ScreenText> generateData() {
		ScreenText screenText = null;
		
		List<TextCell> screenTextList = null;
		List<ScreenText> newDataList = new ArrayList<ScreenText>();
		
		String cellString = "";
		
		screenText = new ScreenText();
		
		screenTextList = new ArrayList<TextCell>();

	    WordsFactory factory = WordsFactory.getInstance();
		
	    TextCell cell;
	    
		// One cell per length, with both ends included. The defaults 5 and 15 give 11 cells, which
		// matches the 11 rows from countRowCount. If the minimum exceeds the maximum, the loop
		// adds no cells.
		for(int i = minLengthOfText; i <= maxLengthOfText; i++) {
			cell = new TextCell(factory.getRandomWords(i)); 
			screenTextList.add(cell);
		}
		
		screenText.setTextList(screenTextList);
		
		newDataList.add(screenText);
		
		// The method also replaces the stored data itself, so callers such as the main panel can
		// ignore the return value.
		dataList = newDataList;
		
		return newDataList;
	}
	
	public int getMinLengthOfText() {
		return minLengthOfText;
	}

	public int getMaxLengthOfText() {
		return maxLengthOfText;
	}

	/**
	 * Only the row count changes here; the cells keep their old lengths until generateData runs
	 * again.
	 */
	public void setMinLengthOfText(int minLengthOfText) {
		this.minLengthOfText = minLengthOfText;
		countRowCount();
	}

	public void setMaxLengthOfText(int maxLengthOfText) {
		this.maxLengthOfText = maxLengthOfText;
		countRowCount();
	}
	
	
	/**
	 * In Pyramid of words the number of rows is counted from minLengthOfText and maxLengthOfText
	 * rowCount = maxLengthOfText - minLengthOfText + 1
	 */
	private void countRowCount() {
		setRowCount(maxLengthOfText - minLengthOfText + 1);
	}

}
