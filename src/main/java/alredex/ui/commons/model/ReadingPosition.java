/*
 * Holds a mutable reading position as screen, row and column indexes, with no range checks on any
 * of them.
 */
package alredex.ui.commons.model;

import alredex.ui.commons.FrLogger;

public class ReadingPosition {

	private static FrLogger log;

	private int screenIndex;
	private int rowIndex;
	private int columnIndex;

	/**
	 * Default values: screenIndex=0, rowIndex=0, columnIndex=0
	 */
	public ReadingPosition() {
		this(0, 0, 0);
	}

	/**
	 * Arguments are stored as given, in screen, row, column order.
	 */
	public ReadingPosition(int screenIndex, int rowIndex, int columnIndex) {
		super();
		this.columnIndex = columnIndex;
		this.rowIndex = rowIndex;
		this.screenIndex = screenIndex;
	}

	public int getScreenIndex() {
		return screenIndex;
	}

	public void setScreenIndex(int screenIndex) {
		this.screenIndex = screenIndex;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}

	/**
	 * @param increment value added to the screen index
	 */
	public void increaseScreenIndex(int increment) {
		// A negative increment moves the position back, and no bound is applied.
		this.screenIndex += increment;
	}

	@Override
	public String toString() {
		// Formats the position as screen,row,column, for example "2,5,0".
		return screenIndex + "," + rowIndex + "," + columnIndex;
	}

}
