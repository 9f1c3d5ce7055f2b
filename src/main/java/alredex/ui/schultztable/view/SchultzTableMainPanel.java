/*
 * Builds the exercise screen: the scrollable table in the center, the button strip at the south,
 * and an optional west column with the sliders above the info panel. init builds the model and the
 * table first and then the buttons. initWestPanel must run before addDisplayControlPanel or
 * addInfoPanel, because both add to westPanel. addInfoPanel also needs the table, since InfoPanel
 * reads its model through the controller. Resize events on the scroll pane call the controller's
 * centerTextInScroll.
 */
package alredex.ui.schultztable.view;

import alredex.ui.commons.Utils;
import alredex.ui.schultztable.controller.SchultzTableController;
import alredex.ui.schultztable.model.SchultzTableModel;
import alredex.ui.schultztable.model.SchultzTableModelImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.table.TableModel;

public class SchultzTableMainPanel extends JPanel {

    public static final int WIDTH  = 600;
    public static final int HEIGHT = 400;
   
    private static final int MIN_WIDTH  = 450;
    private static final int MIN_HEIGHT = 300;

    public static final int DB_TOP      = 20;
    public static final int DB_LEFT     = 20;
    public static final int DB_RIGHT    = 20;
    public static final int DB_BOTTOM   = 20;

    public static final int DB_TOP_10      = 10;
    public static final int DB_LEFT_10     = 10;
    public static final int DB_RIGHT_10    = 10;
    public static final int DB_BOTTOM_10   = 10;

    public static final int DB_ZERO    = 0;

    private SchultzTableController controller;

    private ControlButtonsPanel controlButtonsPanel;

    private JPanel              westPanel;
    private InfoPanel           infoPanel;
    private DisplayControlPanel displayControlPanel;
    
    private SchultzTable schultzTable;
    private JScrollPane  tableScrollPane;
    
    public SchultzTableMainPanel(SchultzTableController controller) {
        this.controller = controller;
    }

    public void init() {         
        setLayout(new BorderLayout());             
        // BorderLayout and parent containers can use this size as the smallest they will shrink
        // the panel to.
        setMinimumSize(new Dimension(MIN_WIDTH, MIN_HEIGHT));
        addSchultzTable();
        addControlButtonsPanel();

        Utils.centerComponent(this);
        setVisible(true);              
    }

    public void initWestPanel() {
        westPanel = new JPanel();
        westPanel.setLayout(new GridBagLayout());
        // Only the right side has a 10-pixel gap, which separates the west column from the table.
        Border border = BorderFactory.createEmptyBorder(DB_ZERO,DB_ZERO,DB_ZERO,DB_LEFT_10);
        westPanel.setBorder(border);        
    }

    private void addSchultzTable() {
        SchultzTableModel model = new SchultzTableModelImpl();
        // Data and sizes are set on the model before the table is built, because SchultzTable.init
        // reads the row height and the column width from it.
        model.generateData();
        model.setColumnWidth(SchultzTableModel.DEFAULT_COLUMN_WIDTH);
        model.setRowHeight(SchultzTableModel.DEFAULT_ROW_HEIGHT);
        
        // The cast requires the model implementation to also be a TableModel.
        schultzTable = new SchultzTable((TableModel) model, controller);
        schultzTable.init();

        tableScrollPane = new JScrollPane(schultzTable);
        // Only resize events are handled. The other three callbacks do nothing.
        tableScrollPane.addComponentListener(new ComponentListener() {

            @Override
            public void componentHidden(ComponentEvent e) {
                
            }

            @Override
            public void componentMoved(ComponentEvent e) {
                
            }

            @Override
            public void componentResized(ComponentEvent e) {
                
                // This runs on every size change of the scroll pane, including the first layout.
                controller.centerTextInScroll();
            }

            @Override
            public void componentShown(ComponentEvent e) {
                
                
            }
        });
        // Adding with no constraint puts the scroll pane in BorderLayout.CENTER, so it takes up
        // the space the other regions leave free.
        add(tableScrollPane);
    }
    
    
    public void addInfoPanel() {
        infoPanel = new InfoPanel(controller);
        infoPanel.init();
        
        GridBagConstraints constraints = new GridBagConstraints();   
        constraints.gridx = 0;
        // Row 1 places the info panel below the sliders, which use row 0.
        constraints.gridy = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        
        westPanel.add(infoPanel, constraints);
        // Both add methods put westPanel in WEST. Adding a component that is already in the
        // container moves it rather than copying it, so either method can run first.
        add(westPanel, BorderLayout.WEST);        
    }

    public void addControlButtonsPanel() {
        controlButtonsPanel = new ControlButtonsPanel(controller);
        controlButtonsPanel.addControlButtons();
        // The button strip takes the south region under the table.
        add(controlButtonsPanel, BorderLayout.SOUTH);
    }

    public void addDisplayControlPanel() {
        displayControlPanel = new DisplayControlPanel(controller);
        displayControlPanel.init();
        
        GridBagConstraints constraints = new GridBagConstraints();   
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        
        westPanel.add(displayControlPanel, constraints);
        add(westPanel, BorderLayout.WEST);
    }

    public ControlButtonsPanel getControlButtonsPanel() {
        return controlButtonsPanel;
    }

    public DisplayControlPanel getDisplayControlPanel() {
        return displayControlPanel;
    }
    
    public SchultzTable getSchultzTable() {
        return schultzTable;
    }
    
    public JScrollPane getTableScrollPane() {
        return tableScrollPane;
    }
    
    public InfoPanel getInfoPanel() {
        return infoPanel;
    }
}
