package alredex.ui.commons.model;

import alredex.ui.commons.FrLogger;

import java.util.List;

/**
 * Table model that shows one cell at a time. Only the display cell gets the current text cell;
 * every other cell gets an empty one.
 */
public class TextInCellModel extends AbstractTextModel {

	/**
	 * generated ID
	 */
	private static final long serialVersionUID = 3682525462330755946L;

	/**
	 * Default number of columns for this model.
	 */
	public static final int DEFAULT_COLUMN_COUNT = 1;

	private static FrLogger log;

	/**
	 * Represents coordinates of cell on which text should be displayed. It would
	 * have only one cell in which text will be displayed.
	 */
	private CellToDisplay cellToDisplay;

	/**
	 * It represents coordinates of cell in text area.
     */
    private class CellToDisplay {

		public int row;
		public int column;

		public CellToDisplay(int row, int column) {
			super();
			this.column = column;
			this.row = row;
		}
	}

	public TextInCellModel() {
		super();

		setRowCount(30);
		setColumnCount(DEFAULT_COLUMN_COUNT);
		// middle row of the 30 rows
		this.cellToDisplay = new CellToDisplay(15, 0);
	}

	@Override
	public void setRowCount(int rowCount) {
		super.setRowCount(rowCount);

		// The display cell moves with the row count to the middle row (rowCount / 2) and column 0.
		// For example, 30 rows puts it at row 15.
		this.cellToDisplay = new CellToDisplay(rowCount / 2, 0);
	}
	
	/**
	 * Only the display cell returns the current text cell, all other cells are empty.
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		ScreenText currentScreenText = getCurrentScreenText();
		if (currentScreenText == null)
			throw new NullPointerException("The screen text cannot be null");

		// get the list of cells of the current screen text
		List<TextCell> currentTextList = currentScreenText.getTextList();

		TextCell cell = null;
		// When currentCellIndex is past the end of the list, an empty cell is returned instead of
		// throwing.
		if (cellToDisplay.row == rowIndex && cellToDisplay.column == columnIndex
				&& currentCellIndex < currentTextList.size())
			cell = currentTextList.get(currentCellIndex);
		else
			cell = new TextCell("");
		return cell;
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {

		ScreenText currentScreenText = getCurrentScreenText();
		if (currentScreenText == null)
			throw new NullPointerException("The screen text cannot be null");

		if (value instanceof TextCell) {
			// The value is not stored. The update is always reported for the display cell,
			// whatever row and column were given.
			fireTableCellUpdated(cellToDisplay.row, cellToDisplay.column);
		}
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return TextCell.class;
	}

}
