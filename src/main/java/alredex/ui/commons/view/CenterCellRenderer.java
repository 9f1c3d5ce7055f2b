package alredex.ui.commons.view;

/**
 * Centres the value in its cell. A cleared Schultz table cell (value 0) shows empty.
 */
public class CenterCellRenderer extends TextCellRenderer {

	public CenterCellRenderer() {
		setHorizontalAlignment(CENTER);
	}

	@Override
	protected void setValue(Object value) {
		super.setValue(Integer.valueOf(0).equals(value) ? "" : value);
	}
}
