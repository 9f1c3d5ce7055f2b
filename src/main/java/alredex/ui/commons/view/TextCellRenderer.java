package alredex.ui.commons.view;

import alredex.ui.commons.model.TextCell;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a cell's text; a TextCell in its own font colour, and marked by setMarkedProperty while
 * the presenter highlights it.
 */
public class TextCellRenderer extends DefaultTableCellRenderer {

	public static final Color MARKED_BACKGROUND = new Color(255, 230, 120);

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Colours set for an earlier cell are dropped, so the table's own colours apply again.
		setForeground(null);
		setBackground(null);
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// No border insets: the text was split to fit the whole column width.
		setBorder(null);
		if (value instanceof TextCell) {
			TextCell cell = (TextCell) value;
			setForeground(cell.getFontColor());
			if (cell.isMarked()) {
				setMarkedProperty(this);
			}
		}
		return this;
	}

	/**
	 * Marks the label of the highlighted cell.
	 */
	public void setMarkedProperty(JLabel label) {
		label.setForeground(Color.BLACK);
		label.setBackground(MARKED_BACKGROUND);
	}
}
