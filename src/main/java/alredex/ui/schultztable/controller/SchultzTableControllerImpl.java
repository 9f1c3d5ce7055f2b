/*
 * Connects the Schultz table panel to its model. The constructor builds the panel with this
 * controller, and each handler reads the table and model back from that panel. The slider handlers
 * resize the model, rebuild the table structure, reshuffle the numbers and re-center the grid. The
 * two update methods copy the timer value and the next number into the info panel.
 */
package alredex.ui.schultztable.controller;

import alredex.app.Labels;
import alredex.ui.commons.view.CenterCellRenderer;
import alredex.ui.schultztable.model.SchultzTableModel;
import alredex.ui.schultztable.view.SchultzTable;
import alredex.ui.schultztable.view.SchultzTableMainPanel;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.table.AbstractTableModel;

public class SchultzTableControllerImpl implements SchultzTableController {

	
	private SchultzTableMainPanel mainPanel;
	
	public SchultzTableControllerImpl() {
		mainPanel = new SchultzTableMainPanel(this);
	}
	
	@Override
	public SchultzTableMainPanel getMainPanel() {
		return mainPanel;
	}
	
	@Override
	public void generateSchultzTable() {
		// The cast assumes the table holds a SchultzTableModel. generateData also restarts the
		// timer and resets the next number to 1.
		SchultzTableModel model = (SchultzTableModel)mainPanel.getSchultzTable().getModel();
		mainPanel.getSchultzTable().validate();
		model.generateData();
	}

	@Override
	public void centerTextInScroll() {
		SchultzTable table = mainPanel.getSchultzTable();
		JScrollPane scroll = mainPanel.getTableScrollPane();
		// Offsets come from the table's maximum size. A 200 px wide table in a 500 px wide pane
		// gets left = (500 - 200) / 2 = 150, while a table wider than the pane keeps 0.
		int elemWidth = (int) table.getMaximumSize().getWidth();
		int elemHeight= (int) table.getMaximumSize().getHeight();
		int scrollWidth = (int) scroll.getSize().getWidth();
		int scrollHeight = (int) scroll.getSize().getHeight();
		int left = 0;
		int top = 0;
		if (elemWidth < scrollWidth)
			left = (scrollWidth - elemWidth) / 2;
		if (elemHeight < scrollHeight)
			top = (scrollHeight - elemHeight) / 2;
		scroll.setBorder(BorderFactory.createEmptyBorder(top, left, 0, 0));
		scroll.revalidate();
		scroll.repaint();
	}

	@Override
	public void columnCountSliderStateChanged(JSlider slider) {
		SchultzTable table = mainPanel.getSchultzTable();
		SchultzTableModel model = (SchultzTableModel)table.getModel();
		// The count has to change before fireTableStructureChanged so the rebuilt columns use it.
		// generateData has to follow so the data again holds rows × columns values for getValueAt.
		// The cast is needed because the interface declares no fire methods.
		model.setColumnCount(slider.getValue());
		((AbstractTableModel) model).fireTableStructureChanged();
		model.setColumnWidth(SchultzTableModel.DEFAULT_COLUMN_WIDTH);
		model.setRowHeight(SchultzTableModel.DEFAULT_ROW_HEIGHT);
		model.generateData();
		table.setColumnMaxMinWidth();
		table.setTableCellRenderer(new CenterCellRenderer());
		centerTextInScroll();
	}

	@Override
	public void rowCountSliderStateChanged(JSlider slider) {
		SchultzTable table = mainPanel.getSchultzTable();
		SchultzTableModel model = (SchultzTableModel)table.getModel();
		// Same sequence as the column handler, applied to the row count.
		model.setRowCount(slider.getValue());
		((AbstractTableModel) model).fireTableStructureChanged();
		model.setColumnWidth(SchultzTableModel.DEFAULT_COLUMN_WIDTH);
		model.setRowHeight(SchultzTableModel.DEFAULT_ROW_HEIGHT);
		model.generateData();
		table.setColumnMaxMinWidth();
		table.setTableCellRenderer(new CenterCellRenderer());
		centerTextInScroll();
	}

	public void updateResolvingTime(Float resolvingTime) {
		getMainPanel().getInfoPanel().setResolvingTimeText(resolvingTime);
	}

	public void updateNextNumber(Integer nextNumber) {
		
		JLabel label = getMainPanel().getInfoPanel().getActualCellToClickLabel();
			
		label.setText(Labels.ACTUAL_CELL_TO_CLICK_LABEL.getLabel()+nextNumber);
				
	}
}
