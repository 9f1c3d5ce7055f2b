package alredex.ui.commons.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;

/**
 * Left-aligned cell with a line on its right edge: in a two-column table that line is the centre
 * line.
 */
public class LeftCellRendererWithLine extends LeftCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.BLACK));
		return this;
	}
}
