/*
 * Builds a panel with two sliders that set the table's column count and row count. Each slider's
 * listener first writes the new value into its own label and then passes the slider to the
 * controller, which applies the change. The constructor only sets the layout and the border. init
 * must run before the panel shows anything, and it creates both slider panels before placing them
 * so that add never gets a null field.
 */
package alredex.ui.schultztable.view;

import alredex.app.Labels;
import alredex.ui.commons.view.SliderPanel;
import alredex.ui.schultztable.controller.SchultzTableController;
import alredex.ui.schultztable.model.SchultzTableModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DisplayControlPanel extends JPanel{

    public static final int MAX_WIDTH = 50;
    
    public static final int DB_TOP   = 20;
    public static final int DB_LEFT   = 20;
    public static final int DB_RIGHT  = 20;
    public static final int DB_BOTTOM = 20;

    public static final int DB_TOP_10    = 10;
    public static final int DB_LEFT_10   = 10;
    public static final int DB_RIGHT_10  = 10;
    public static final int DB_BOTTOM_10 = 10;

    public static final int DB_ZERO   = 0;

    private SliderPanel columnCountSliderPanel;
    private SliderPanel rowCountSliderPanel;

    private SchultzTableController controller;

    /**
     * The controller is kept so the slider listeners created in init can reach it.
     */
    public DisplayControlPanel(SchultzTableController controller) {
        this.controller = controller;
        setLayout(new GridBagLayout());
        Border border = BorderFactory.createEmptyBorder(DB_TOP_10,DB_LEFT_10,DB_TOP_10,DB_LEFT_10);
        setBorder(border);
    }

    /**
     * The column slider goes at gridy 1 and the row slider at gridy 2, both in column 0, so
     * columns appear above rows. Nothing uses gridy 0 in this panel.
     */
    public void init(){
        addColumnCountSlider();
        addRowCountSlider();

        GridBagConstraints constraints = new GridBagConstraints();   
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        add(columnCountSliderPanel, constraints);

        constraints = new GridBagConstraints();   
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        add(rowCountSliderPanel, constraints);
    }

    private void addColumnCountSlider() {
        // SliderPanel takes the start value, then the maximum, then the minimum: the column count
        // starts at 2 within 1..8.
        columnCountSliderPanel = new SliderPanel(SchultzTableModel.DEFAULT_COLUMN_COUNT,
                SchultzTableModel.DEFAULT_MAX_COLUMN_COUNT, SchultzTableModel.DEFAULT_MIN_COLUMN_COUNT);
        columnCountSliderPanel.setSliderName(Labels.SCHULTZ_COLUMN_COUNT_SLIDER_LABEL);
        columnCountSliderPanel.init();

        // add controller
        JSlider slider = columnCountSliderPanel.getSlider();
        // A JSlider fires change events during a drag as well. This listener does not check
        // getValueIsAdjusting, so the label and the controller see every value passed while
        // dragging, for example 2, 3, 4 when moving from 2 to 4.
        slider.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // The source can be cast safely, because this listener is attached only to this
                // slider.
                JSlider slider = (JSlider) e.getSource();
                // Adding "" turns the int into text, so a value of 5 becomes "5".
                columnCountSliderPanel.getCurrentValueLabel().setText(slider.getValue()+"");
                // The label is updated before the controller call, so it shows the new value even
                // if the controller ignores it.
                controller.columnCountSliderStateChanged(slider);
            }
        });
    }

    private void addRowCountSlider() {
        // Rows use the same start and range as columns.
        rowCountSliderPanel = new SliderPanel(SchultzTableModel.DEFAULT_ROW_COUNT,
                SchultzTableModel.DEFAULT_MAX_ROW_COUNT, SchultzTableModel.DEFAULT_MIN_ROW_COUNT);
        rowCountSliderPanel.setSliderName(Labels.SCHULTZ_ROW_COUNT_SLIDER_LABEL);
        rowCountSliderPanel.init();

        // add controller
        JSlider slider = rowCountSliderPanel.getSlider();
        // This follows the same pattern as the column slider, but calls the controller's row
        // method and updates the row label.
        slider.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                JSlider slider = (JSlider) e.getSource();
                rowCountSliderPanel.getCurrentValueLabel().setText(slider.getValue()+"");
                controller.rowCountSliderStateChanged(slider);
            }
        });        
    }
}
