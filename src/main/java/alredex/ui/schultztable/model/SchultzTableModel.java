/*
 * Sets the contract for a Schultz grid of numbers: its size, cell values, the next value to click
 * and the elapsed solving time, plus default sizes and styling. Time and next-number listeners are
 * java.util.Observer instances, registered and removed through the paired methods.
 */
package alredex.ui.schultztable.model;

import java.util.List;
import java.util.Observer;

public interface SchultzTableModel {
	
	public static final int DEFAULT_COLUMN_WIDTH = 40;
	public static final int DEFAULT_ROW_HEIGHT = 40;
	public static final int DEFAULT_INTERCELL_SPACING = 10;
	public static final int DEFAULT_FONT_SIZE = 14;
	/**
	 * The minimum and maximum counts span 1 to 8 on each axis, which allows grids of 1 to 64
	 * cells. The 2 × 2 default gives 4.
	 */
	public static final int DEFAULT_MIN_COLUMN_COUNT = 1;
	public static final int DEFAULT_MAX_COLUMN_COUNT = 8;
	public static final int DEFAULT_COLUMN_COUNT = 2;
	public static final int DEFAULT_MIN_ROW_COUNT = 1;
	public static final int DEFAULT_MAX_ROW_COUNT = 8;
	public static final int DEFAULT_ROW_COUNT = 2;
	public static final int DEFAULT_FIRST_CELL_VALUE_TO_CLICK = 1;

	public abstract void setData(List<Integer> numberList);

	public abstract void generateData();

	public abstract int getColumnCount();

	public abstract void setRowCount(int rowCount);

	public abstract void setColumnCount(int columnCount);

	public abstract int getRowCount();

	public abstract Object getValueAt(int rowIndex, int columnIndex);

	public abstract int getColumnWidth();

	public abstract void setColumnWidth(int columnWidth);

	public abstract int getRowHeight();

	public abstract void setRowHeight(int rowHeight);

	public abstract int getHorizontalAlignment();

	public abstract void setHorizontalAlignment(int horizontalAlignment);

	public abstract int getActualCellValueToClick();

	/**
	 * Row and column give a cell position. The value in that cell is checked against
	 * getActualCellValueToClick.
	 */
	public abstract void checkActualCellToClick(int row, int column);

	public abstract float getResolvingTime();

	public abstract void addResolvingTimeListener(Observer observer);

	public abstract void removeResolvingTimeListener(Observer observer);

	public abstract void removeAllResolvingTimeListener();

	public abstract void addNextNumberListener(Observer observer);

	public abstract void removeNextNumberListener(Observer observer);

	public abstract void removeAllNextNumberListener();

}
