package alredex.ui.fieldofview.view;

import alredex.ui.commons.view.LeftCellRendererWithLine;
import alredex.ui.commons.view.RightCellRenderer;
import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.model.FieldOfViewModel;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Two-column table used by the field of view exercise.
 */
public class FieldOfViewTable extends JTable {
	//controller
	private FieldOfViewController controller;
	
	//renderers
	private TableCellRenderer leftColumnRenderer;
	private TableCellRenderer rightColumnRenderer;

	public FieldOfViewTable(TableModel model, FieldOfViewController controller) {
		super(model);
		this.controller = controller;
	}
	
	/**
	 * The order matters. The model needs its two columns, and fireTableStructureChanged must
	 * rebuild the table columns, before renderers go on columns 0 and 1 and the widths are
	 * applied.
	 */
	public void init() {
		FieldOfViewModel model = (FieldOfViewModel) getModel(); 
		setTableHeader(null);
		// Keeps the current font name and style and only sets the size to 14.
		Font font = new Font(getFont().getFontName(), getFont().getStyle(), 14);
		setFont(font);
		setShowHorizontalLines(false);
		setShowVerticalLines(false);
		setRowHeight(25);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		//set model column count and row count.
		model.setColumnCount(FieldOfViewModel.DEFAULT_COLUMN_COUNT);
		model.setRowCount(FieldOfViewModel.DEFAULT_ROW_COUNT);
		// Rebuilding the structure recreates the table columns and drops any renderer set on them,
		// so the renderers are set after this call.
		model.fireTableStructureChanged();
		setLeftColumnRenderer(new LeftCellRendererWithLine());
		setRightColumnRenderer(new RightCellRenderer());
		// Must be set before setColumnMaxMinWidth reads it: 2 columns of 50 give a fixed table
		// width of 100 pixels.
		model.setColumnWidth(50);
		model.generateData();
		setColumnMaxMinWidth();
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
		FieldOfViewModel tableModel = (FieldOfViewModel) getModel();
		TableColumn column = null;
		int columnWidth = tableModel.getColumnWidth();
		for(int i = 0; i < tableModel.getColumnCount(); i++) {
			column = getColumnModel().getColumn(i);
			column.setMinWidth(0);
			column.setMaxWidth(columnWidth);
			column.setMinWidth(columnWidth);
		}
	}
}
