/*
 * Shows a text model as a grid of fixed-width cells with no header, grid lines or cell spacing,
 * where only one cell can be selected at a time. One renderer is installed on every column. After
 * the table handles a model change itself, the controller is notified of it. revalidateModel stops
 * the current model's reading and swaps in a new model. The new model receives the old one's
 * speed, width, font, display mode and text, plus a new ReadingPosition.
 */
package alredex.ui.speedtester.view;

import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.ReadingPosition;
import alredex.ui.commons.model.TextModel;
import alredex.ui.commons.view.TextCellRenderer;
import alredex.ui.speedtester.controller.SpeedTesterUiController;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class SpeedTesterTable extends JTable {

    private static final long serialVersionUID = -4195574113481181580L;
    SpeedTesterUiController controller;
    TableCellRenderer tableCellRenderer;

    public SpeedTesterTable() {
        super();
    }


    public SpeedTesterTable(TableModel dm) {
        super(dm);
    }

    public SpeedTesterTable(TableModel dm, SpeedTesterUiController controller) {
        this(dm);
        this.controller = controller;
        // The empty setMarkedProperty override leaves the label as the base renderer produced it.
        setTableCellRenderer(new TextCellRenderer() {

            // processing selection
            @Override
            public void setMarkedProperty(JLabel label) {
            }
        });
        // Runs after the renderer is set, so init's renderer pass installs it on every column.
        init();
    }

    /**
     * Also called after each model swap, because JTable's setModel rebuilds the columns by
     * default, which drops the renderer and the fixed widths.
     */
    public void init() {
        // hide header
        setTableHeader(null);

        // cells padding
        setIntercellSpacing(new Dimension(0, 0));

        // set table font painter
        fireTableAllCellRendererChanged();

        // set cell size
        setColumnMaxMinWidth();

        // Keeps the current font name and style but forces size 14; revalidateModel later replaces
        // this with the old model's cell font.
        setFont(new Font(this.getFont().getFontName(), this.getFont()
                .getStyle(), 14));

        setShowHorizontalLines(false);
        setShowVerticalLines(false);
        setRowSelectionAllowed(true);
        // With both row and column selection allowed under single selection, a selection covers
        // exactly one cell.
        setColumnSelectionAllowed(true);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // The superclass handles the event first, so the table is already updated when the
        // controller sees it. The null check matters because JTable's constructor calls setModel,
        // which calls tableChanged before the controller field is assigned.
        super.tableChanged(e);

        if (controller != null) {
            controller.tableChanged(e);
        }
    }

    public TableCellRenderer getTableCellRenderer() {
        return tableCellRenderer;
    }

    /**
     * Applies the renderer to the columns that exist now; columns created later get it only when
     * fireTableAllCellRendererChanged runs again, as it does in init.
     */
    public void setTableCellRenderer(TableCellRenderer tableCellRenderer) {
        this.tableCellRenderer = tableCellRenderer;
        fireTableAllCellRendererChanged();
    }

    private void fireTableAllCellRendererChanged() {
        for (int i = 0; i < this.getModel().getColumnCount(); i++)
            this.getColumnModel().getColumn(i)
                    .setCellRenderer(tableCellRenderer);
    }

    public void setColumnMaxMinWidth() {
        // Assumes the model is an AbstractTextModel; any other model fails this cast with a
        // ClassCastException.
        AbstractTextModel tableModel = (AbstractTextModel) this.getModel();
        TableColumn column = null;
        // get column width for given font type
        int columnWidth = tableModel.getColumnWidth();
        for (int i = 0; i < tableModel.getColumnCount(); i++) {
            column = this.getColumnModel().getColumn(i);
            // Equal max and min pin each column to exactly the model's width, e.g. 20 makes every
            // column 20 pixels wide.
            column.setMaxWidth(columnWidth);
            column.setMinWidth(columnWidth);
        }
    }

    private void cloneCommonTextModelProperties(TextModel newModel,
            TextModel oldModel) {
        // A new ReadingPosition is used instead of the old model's, so the two models never share
        // a position object.
        newModel.setReadingPosition(new ReadingPosition());
        newModel.setReadingSpeed(oldModel.getReadingSpeed());
        newModel.setColumnWidth(oldModel.getColumnWidth());
        newModel.setCellFont(oldModel.getCellFont());
        newModel.setDisplayMode(oldModel.getDisplayMode());
        // The text is set last, after width, font and display mode are already in place.
        newModel.setData(oldModel.getStringData());
    }

    public void revalidateModel(AbstractTextModel newTextModel) {
        TextModel oldTextModel = (TextModel) this.getModel();
        // Stops reading on the old model before it is replaced.
        oldTextModel.stopReadingText();
        cloneCommonTextModelProperties(newTextModel, oldTextModel);
        setModel(newTextModel);
        init();
        setColumnMaxMinWidth();
        // Restores the old model's cell font, replacing the fixed size 14 that init just set.
        setFont(oldTextModel.getCellFont());
    }

    public void revalidateModel() {
        TextModel currentTextModel = (TextModel) this.getModel();
        currentTextModel.stopReadingText();
        this.setModel((AbstractTextModel) currentTextModel);
        // Feeds the model's own string data back through setData, reloading the current text after
        // reading has been stopped.
        currentTextModel.setData(currentTextModel.getStringData());
    }

}
