package alredex.ui.commons.view;

/**
 * Puts the value at the left edge of its cell.
 */
public class LeftCellRenderer extends TextCellRenderer {

	public LeftCellRenderer() {
		setHorizontalAlignment(LEFT);
	}
}
