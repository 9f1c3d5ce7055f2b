/*
 * Shows two centered lines, one above the other: the number the user must click next and the time
 * taken to solve the table. init reads both starting values from the model of the table held by
 * the controller's main panel, so that table must already exist. Later changes arrive through
 * setResolvingTimeText and the two label getters.
 */
package alredex.ui.schultztable.view;

import alredex.app.Labels;
import alredex.ui.schultztable.controller.SchultzTableController;
import alredex.ui.schultztable.model.SchultzTableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InfoPanel extends JPanel {

    public static final int FONT_SIZE_10 = 10;
    public static final int FONT_SIZE_12 = 12;
    
    private JLabel actualCellToClickLabel;
    
    private JLabel resolvingTimeLabel;
    
    private String resolvingTimeLabelTxt;
    
    /**
     * The controller is used only in init, to reach the table model.
     */
    private SchultzTableController controller;
    
    public InfoPanel(SchultzTableController controller) {
        this.controller = controller;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void init() {
        actualCellToClickLabel = new JLabel();
        actualCellToClickLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_12));
        actualCellToClickLabel.setAlignmentX(Component.CENTER_ALIGNMENT);

        // The cast assumes the table's model is a SchultzTableModel. Any other model type throws
        // ClassCastException here.
        SchultzTableModel model =  (SchultzTableModel) controller.getMainPanel()
                                                                 .getSchultzTable()
                                                                 .getModel();
        
        // A strip 1 pixel wide and 15 pixels high (10 + 5) leaves space above the first label.
        add(Box.createRigidArea(new Dimension(1, FONT_SIZE_10+5)));
        
        int actualCellValueToClick = model.getActualCellValueToClick();
        // The prefix and the number are joined directly, so a value of 1 gives the prefix text
        // followed by 1.
        actualCellToClickLabel.setText(Labels.ACTUAL_CELL_TO_CLICK_LABEL.getLabel() + actualCellValueToClick);
        add(actualCellToClickLabel);
        
        // A 10×10 gap separates the two labels.
        add(Box.createRigidArea(new Dimension(FONT_SIZE_10, FONT_SIZE_10)));
        
        resolvingTimeLabel = new JLabel();
        resolvingTimeLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_12));
        resolvingTimeLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        // The prefix must be set before setResolvingTimeText runs. Otherwise the text would start
        // with "null".
        resolvingTimeLabelTxt = Labels.RESOLVING_TIME_LABEL.getLabel();
        setResolvingTimeText(model.getResolvingTime());
        add(resolvingTimeLabel);
    }
    
    public void setResolvingTimeText(float arg) {
        // The time is shown with one decimal in the default locale, so 12.34f gives the prefix,
        // then 12.3, then " s.". This can only be called after init, because the label is null
        // before that.
        resolvingTimeLabel.setText(resolvingTimeLabelTxt+String.format("%.1f", arg)+" s.");
    }
    
    public JLabel getResolvingTimeLabel() {
        return resolvingTimeLabel;
    }
    
    public JLabel getActualCellToClickLabel() {
        return actualCellToClickLabel;
    }
}
