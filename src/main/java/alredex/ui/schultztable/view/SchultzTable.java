/*
 * Shows the table model as a fixed-size grid of centered cells with no header, where the user
 * selects one cell at a time. init sets the look and the sizes from the model.
 * addCellSelectionListener links row and column selection to the model's check of the chosen cell.
 * It also subscribes to the model's resolving-time and next-number notifications and passes them
 * on to the controller. Several methods cast getModel(), so the model must be a SchultzTableModel.
 */
package alredex.ui.schultztable.view;

import alredex.ui.commons.view.CenterCellRenderer;
import alredex.ui.schultztable.controller.SchultzTableController;
import alredex.ui.schultztable.model.SchultzTableModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class SchultzTable extends JTable {

    private SchultzTableController controller;
    
    private TableCellRenderer tableCellRenderer;

    
    public SchultzTable(TableModel model, SchultzTableController controller) {
        super(model);
        this.controller = controller;
    }
    
    public void init() {        
        SchultzTableModel model = (SchultzTableModel) getModel();
        // With no header, only the numbered cells are visible.
        setTableHeader(null);
        // The renderer is set on each column that exists now. Columns created after this call do
        // not get it unless the call is made again.
        setTableCellRenderer(new CenterCellRenderer());
        
        Font font = new Font(getFont().getFontName(), getFont().getStyle(), SchultzTableModel.DEFAULT_FONT_SIZE);
        setFont(font);
        
        setShowHorizontalLines(true);
        setShowVerticalLines(true);
        
        // The row height and the column widths both come from the model, so the model must have
        // them set before init runs.
        setRowHeight(model.getRowHeight());
        // Turning auto-resize off stops JTable from stretching the fixed column widths to fit the
        // viewport.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setBorder(BorderFactory.createLineBorder(Color.BLACK,1));

        setAlignmentX(CENTER_ALIGNMENT);
                
        setCellSelectionEnabled(true);
        // Single selection means at most one cell is selected at any time.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        setColumnMaxMinWidth();        
    }
    
    public void addCellSelectionListener() {
        // Both listeners are needed. Picking a cell in the same row but a different column changes
        // only the column selection, and a cell in the same column changes only the row selection.
        getColumnModel().getSelectionModel().addListSelectionListener(new ColumnListener());
        getSelectionModel().addListSelectionListener(new RowListener());
        
        ((SchultzTableModel) getModel()).addResolvingTimeListener(new Observer() {

            @Override
            public void update(Observable o, Object arg) {
                // The model must send a Float here. Any other type fails the cast.
                controller.updateResolvingTime((Float) arg);
            }
        });
        
        ((SchultzTableModel) getModel()).addNextNumberListener(new Observer() {

            @Override
            public void update(Observable o, Object arg) {
                // The model must send an Integer here.
                controller.updateNextNumber((Integer) arg);
            }
        });        
    }

    private class RowListener implements ListSelectionListener {
        
        @Override
        public void valueChanged(ListSelectionEvent event) {
            // Events from an unfinished selection are skipped, so the check runs only once the
            // selection has settled.
            if (event.getValueIsAdjusting()) return;

            checkActualCellToClick();
        }
    }
    
    private class ColumnListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent event) {
            if (event.getValueIsAdjusting()) return;
            
            checkActualCellToClick();
        }
    }
    
    private void checkActualCellToClick() {
        // Each loop keeps the last selected index. With single selection, that is the only one. If
        // nothing is selected, the arrays are empty and cell (0, 0) is checked.
        int row = 0;
        int column = 0;
        
        for (int selectedRow : getSelectedRows()) {
            row = selectedRow;
        }
        for (int selectedColumn : getSelectedColumns()) {
            column = selectedColumn;
        }
        
        SchultzTableModel model = (SchultzTableModel) getModel();
        model.checkActualCellToClick(row, column);
    }

    public void setTableCellRenderer(TableCellRenderer tableCellRenderer) {
        this.tableCellRenderer = tableCellRenderer;
        // The new renderer takes effect on the existing columns at once.
        fireTableAllCellRendererChanged();
    }
    
    private void fireTableAllCellRendererChanged() {
        for (int i = 0; i < getModel().getColumnCount(); i++) {
            getColumnModel().getColumn(i).setCellRenderer(tableCellRenderer);
        }
    }
    
    /**
     * This method sets max min width of Cells
     */
    public void setColumnMaxMinWidth() {
        SchultzTableModel tableModel = (SchultzTableModel) getModel();
        TableColumn column = null;
        
        // Setting the maximum and minimum to the same value fixes each column's width. A width of
        // 40, for example, keeps every column at exactly 40 pixels.
        int columnWidth = tableModel.getColumnWidth();
        for (int i = 0; i < tableModel.getColumnCount(); i++) {
            column = getColumnModel().getColumn(i);
            column.setMaxWidth(columnWidth);
            column.setMinWidth(columnWidth);
        }
        
    }    
}
