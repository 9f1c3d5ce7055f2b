/*
 * Presents the current ScreenText's cell list as a table read in row-major order. Cells past the
 * end of the list show as new empty TextCells, and a missing screen text raises
 * NullPointerException.
 */
package alredex.ui.commons.model;

import alredex.ui.commons.FrLogger;

import java.util.List;

public class TextInColumnModel extends AbstractTextModel {

	private static FrLogger log;

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		ScreenText currentScreenText = getCurrentScreenText();
		if (currentScreenText == null)
			throw new NullPointerException("The screen text cannot be null");

		// get the list of cells of the current screen text
		List<TextCell> currentTextList = currentScreenText.getTextList();

		TextCell cell = null;
		// Row-major index: with 3 columns, cell (2,1) maps to 2*3+1 = 7.
		int index = rowIndex * getColumnCount() + columnIndex;

		// check if it should display empty string or not
		if (index < currentTextList.size())
			cell = currentTextList.get(index);
		else
			cell = new TextCell("");
		return cell;
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		ScreenText currentScreenText = getCurrentScreenText();
		if (currentScreenText == null)
			throw new NullPointerException("The screen text cannot be null");

		// The value is not stored; a TextCell only triggers an update event for that cell.
		if (value instanceof TextCell) {
			fireTableCellUpdated(rowIndex, columnIndex);
		}
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return TextCell.class;
	}

}
