package alredex.ui.commons.view;

/**
 * Puts the value at the right edge of its cell.
 */
public class RightCellRenderer extends TextCellRenderer {

	public RightCellRenderer() {
		setHorizontalAlignment(RIGHT);
	}
}
