/*
 * Splits a string into pages of table cells. Each ScreenText holds up to rowCount times
 * columnCount TextCells in row-major order, and a new page starts when the rows run out. Both
 * split methods grow a substring one character at a time and measure its pixel width in the cell
 * font. A cell closes when that width passes columnWidth or a line break is reached. The two
 * methods differ only in where an overflowing cell is cut.
 */
package alredex.ui.commons.model;

import alredex.ui.commons.FrLogger;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

public class ListScreenText {

	private static FrLogger log;

	private int rowCount;

	private int columnCount;

	/**
	 * Maximum pixel width of a cell's text, compared against FontMetrics.stringWidth in the cell
	 * font.
	 */
	private int columnWidth;

	private Font cellFont;

	public ListScreenText(int rowCount, int columnCount, int columnWidth, Font cellFont) {
		 this.rowCount =  rowCount;
		 this.columnCount = columnCount;
		 this.columnWidth = columnWidth;
		 this.cellFont = cellFont;
	}
	
	
	
	/**
	 * @return the cellFont
	 */
	public Font getCellFont() {
		return cellFont;
	}



	/**
	 * An empty string gives an empty list, because end starts at 1. Each pass of the outer loop
	 * fills one page, and start and end are the substring bounds of the current cell, with end
	 * exclusive.
	 */
	public List<ScreenText> splitTextAroundWord(String stringData){
		int start = 0;
		int end = start + 1;
		int stringDataLength = stringData.length();
		JLabel cellRenderer = new JLabel();

		ScreenText screenText = null;
		List<TextCell> lTextList = null;
		List<ScreenText> lDataList = new ArrayList<ScreenText>();

		String cellString = "";
		double text_width = 0;
		TextCell textCell = null;

		cellRenderer.setFont(getCellFont());

		while (end <= stringDataLength) {
			screenText = new ScreenText();
			lTextList = new ArrayList<TextCell>();

			rowloop: for (int j = 0; j < rowCount; j++) {
				for (int k = 0; k < columnCount; k++) {
					textCell = null;

					while (end <= stringDataLength) {

						cellString = stringData.substring(start, end);
						cellRenderer = new JLabel();
						cellRenderer.setFont(getCellFont());
						cellRenderer.setText(cellString);
						text_width = cellRenderer.getFontMetrics(getCellFont()).stringWidth(cellString);
						// The break character itself is left out of the cell. Padding counts the
						// columns after k, so with 4 columns and k = 1, two empty cells are added.
						if ('\n' == stringData.charAt(end - 1)) {// '\n'
							cellString = stringData.substring(start, end - 1);
							textCell = new TextCell(cellString);
							textCell.setLastCell(true);
							lTextList.add(textCell);
							addEmptyCells(((columnCount - 1) - k), lTextList);
							start = end++;
							cellString = "";
							// a line break fills the rest of the row and continues on the next row
							continue rowloop;
						} else if (text_width > columnWidth) {
							cellString = stringData.substring(start, end);
							textCell = new TextCell(cellString);

							// trimTextRight cuts the trailing partial word and returns how many
							// characters it removed, and end moves back so those characters open
							// the next cell. For "hello wor" it cuts 3, leaving "hello ". A cell
							// with no separator loses only its last character.
							int numOfCharToBack = textCell.trimTextRight();
							end -= numOfCharToBack;
							break;
						} else
							end++;
					}// while (end <= stringData.length())

					start = end;
					// end passes the data length only when the inner loop ran to the end of the
					// string. The remaining text is then added unless it is empty, and the page is
					// closed; otherwise the cell closed by the width check is added.
					if (end == stringDataLength + 1) {// last word in label or text
						if (!"".equals(cellString)) {
							textCell = new TextCell(cellString);
							lTextList.add(textCell);
						}
						break rowloop;
					} else {
						lTextList.add(textCell);
					}

				}// for columnCount
			}// for rowCount

			screenText.setTextList(lTextList);
			lDataList.add(screenText);
		} // while (end <= stringData.length())

		return lDataList;
	}

	public List<ScreenText> splitTextAroundCell( String stringData) {
		int start = 0;
		int end = start + 1;
		int stringDataLength = stringData.length();
		JLabel cellRenderer = new JLabel();

		ScreenText screenText = null;
		List<TextCell> lTextList = null;
		List<ScreenText> lDataList = new ArrayList<ScreenText>();

		String cellString = "";
		double text_width = 0;
		TextCell textCell = null;

		cellRenderer.setFont(getCellFont());

		while (end <= stringDataLength) {
			screenText = new ScreenText();
			lTextList = new ArrayList<TextCell>();

			rowloop: for (int j = 0; j < rowCount; j++) {
				for (int k = 0; k < columnCount; k++) {
					textCell = null;

					while (end <= stringDataLength) {

						cellString = stringData.substring(start, end);
						cellRenderer = new JLabel();
						cellRenderer.setFont(getCellFont());
						cellRenderer.setText(cellString);
						text_width = cellRenderer.getFontMetrics(getCellFont()).stringWidth(cellString);
						if ('\n' == stringData.charAt(end - 1)) {// '\n'
							cellString = stringData.substring(start, end - 1);
							textCell = new TextCell(cellString);
							textCell.setLastCell(true);
							lTextList.add(textCell);
							addEmptyCells(((columnCount - 1) - k), lTextList);
							start = end++;
							cellString = "";
							// a line break fills the rest of the row and continues on the next row
							continue rowloop;
						} else if (text_width > columnWidth) {
							// Stepping back one character keeps the longest prefix that fits, so a
							// word may be split across cells. For example, if "abcd" is too wide,
							// "abc" is kept and "d" starts the next cell.
							end--;
							cellString = stringData.substring(start, end);
							textCell = new TextCell(cellString);
							break;
						} else
							end++;
					}// while (end <= stringData.length())

					start = end;
					if (end == stringDataLength + 1) {// last word in label or text
						if (!cellString.isEmpty()) {
							textCell = new TextCell(cellString);
							lTextList.add(textCell);
						}
						break rowloop;
					} else {
						lTextList.add(textCell);
					}

				}// for columnCount
			}// for rowCount

			screenText.setTextList(lTextList);
			lDataList.add(screenText);
		} // while (end <= stringData.length())

		return lDataList;
	}

	
	private void addEmptyCells(int numOfEmptyCells, List<TextCell> listTextCell) {
		for (int i = 0; i < numOfEmptyCells; i++) {
			listTextCell.add(new TextCell(""));
		}
	}
}
