package alredex.ui.pyramidofwords.view;

import alredex.ui.commons.view.CenterCellRenderer;
import alredex.ui.pyramidofwords.controller.PyramidOfWordsController;
import alredex.ui.pyramidofwords.model.PyramidOfWordsModel;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * One column of centred rows, so the texts of growing length form a pyramid.
 */
public class PyramidOfWordsTable extends JTable {

	private PyramidOfWordsController controller;

	public PyramidOfWordsTable(TableModel model, PyramidOfWordsController controller) {
		super(model);
		this.controller = controller;
	}

	/**
	 * The model's column width must be set before this call.
	 */
	public void init() {
		PyramidOfWordsModel model = (PyramidOfWordsModel) getModel();
		setTableHeader(null);
		setShowHorizontalLines(false);
		setShowVerticalLines(false);
		setRowHeight(PyramidOfWordsModel.DEFAULT_ROW_HEIGHT);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setRowSelectionAllowed(false);
		TableColumn column = getColumnModel().getColumn(0);
		column.setCellRenderer(new CenterCellRenderer());
		column.setMaxWidth(model.getColumnWidth());
		column.setMinWidth(model.getColumnWidth());
	}
}
