/*
 * Shows the exercise's answer cells as a headerless table with no grid lines and fixed-width
 * columns, and reports each settled cell selection to its FieldOfViewAnswersModel for checking.
 * init styles the table and needs a model of that type, since init, the width code and the check
 * code all cast getModel() to it. Selection reporting is switched on and off with
 * addCellSelectionListener and removeCellSelectionListener, which attach and detach the same two
 * listener instances on the row and column selection models.
 */
package alredex.ui.fieldofview.view;

import alredex.ui.commons.view.LeftCellRenderer;
import alredex.ui.commons.view.RightCellRenderer;
import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.model.FieldOfViewAnswersModel;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class FieldOfViewAnswersTable extends JTable {
	//controller
	private FieldOfViewController controller;
	
	//renderers
	private TableCellRenderer leftColumnRenderer;
	private TableCellRenderer rightColumnRenderer;

	//events
	private ColumnListener columnListener = new ColumnListener();
	private RowListener rowListener = new RowListener();
	
	public FieldOfViewAnswersTable(TableModel model, FieldOfViewController controller) {
		super(model);
		this.controller = controller;
	}
	
	public void init() {
		FieldOfViewAnswersModel model = (FieldOfViewAnswersModel) getModel(); 
		setTableHeader(null);
		setShowHorizontalLines(false);
		setShowVerticalLines(false);
		setRowHeight(25);
		// With auto-resize off, the fixed widths set by setColumnMaxMinWidth stay as they are
		// instead of stretching to the viewport.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The renderer setters index columns 0 and 1, so the model must already have at least two
		// columns.
		setLeftColumnRenderer(new LeftCellRenderer());
		setRightColumnRenderer(new RightCellRenderer());
		// JTable applies this mode to both row and column selection, so at most one cell is
		// selected at a time.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setColumnMaxMinWidth();
	}
	
	public void addCellSelectionListener() {
		// A click can change the row selection, the column selection or both, so both models are
		// watched, and each settled change triggers a check.
		getColumnModel().getSelectionModel().addListSelectionListener(columnListener);
		getSelectionModel().addListSelectionListener(rowListener);
	}
	
	public void removeCellSelectionListener() {
		getColumnModel().getSelectionModel().removeListSelectionListener(columnListener);
		getSelectionModel().removeListSelectionListener(rowListener);
	}

	private class RowListener implements ListSelectionListener {
		@Override
		public void valueChanged(ListSelectionEvent event) {
			// Skipping adjusting events means a mouse drag is checked only once, when the
			// selection settles.
			if (event.getValueIsAdjusting()) return;
			checkRightAnswerCellToClick();
		}
	}
	
	private class ColumnListener implements ListSelectionListener {
		@Override
		public void valueChanged(ListSelectionEvent event) {
			if (event.getValueIsAdjusting()) return;
			checkRightAnswerCellToClick();
		}
	}
	
	/**
	 * Checks if selected cell is the good one.
	 */
	private void checkRightAnswerCellToClick() {
		int row = 0;
		int column = 0;
		// The loops keep the last selected index, and single selection leaves at most one. With
		// nothing selected, both stay 0 and cell (0, 0) is checked.
		for(int selectedRow : getSelectedRows())
			row = selectedRow;
		for(int selectedColumn : getSelectedColumns())
			column = selectedColumn;
		FieldOfViewAnswersModel model = (FieldOfViewAnswersModel) getModel();
		model.checkRightAnswerCellToClick(row, column);
	}
	
	/**
	 * Sets a first column cell renderer.
	 * @param tableCellRenderer
	 */
	public void setLeftColumnRenderer(TableCellRenderer tableCellRenderer) {
		leftColumnRenderer = tableCellRenderer;
		fireTableColumnRendererChanged(0, leftColumnRenderer);
	}
	
	/**
	 * Sets a second column cell renderer.
	 * @param tableCellRenderer
	 */
	public void setRightColumnRenderer(TableCellRenderer tableCellRenderer) {
		rightColumnRenderer = tableCellRenderer;
		fireTableColumnRendererChanged(1, rightColumnRenderer);
	}
	
	/**
	 * Fires an column cell renderer.
	 * @param column
	 * @param renderer
	 */
	private void fireTableColumnRendererChanged(int column, TableCellRenderer renderer) {
		getColumnModel().getColumn(column).setCellRenderer(renderer);
	}
	
	/**
	 * Sets all the column max width and min width parallelly.
	 */
	public void setColumnMaxMinWidth() {
		FieldOfViewAnswersModel tableModel = (FieldOfViewAnswersModel) getModel();
		TableColumn column = null;
		int columnWidth = tableModel.getColumnWidth();
		for(int i = 0; i < tableModel.getColumnCount(); i++) {
			column = getColumnModel().getColumn(i);
			// The minimum goes to 0 first, so no earlier minimum is left above the new maximum.
			// Setting the maximum and then the minimum to columnWidth pins the column: 50 gives
			// min = max = 50 pixels.
			column.setMinWidth(0);
			column.setMaxWidth(columnWidth);
			column.setMinWidth(columnWidth);
		}
	}
}
