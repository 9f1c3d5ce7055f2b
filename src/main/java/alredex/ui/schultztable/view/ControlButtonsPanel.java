/*
 * Builds the bottom strip that holds one round refresh button, and a click on it asks the shared
 * controller to generate a new table. The constructor only sets the layout and the border, so the
 * button appears only after addControlButtons runs.
 */
package alredex.ui.schultztable.view;

import alredex.ui.commons.Utils;
import alredex.ui.commons.view.RoundButton;
import alredex.ui.schultztable.controller.SchultzTableController;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ControlButtonsPanel extends JPanel {

    public static final int DB_TOP      = 20;
    public static final int DB_LEFT     = 20;
    public static final int DB_RIGHT    = 20;
    public static final int DB_BOTTOM   = 20;
    
    public static final int DB_TOP_10      = 10;
    public static final int DB_LEFT_10     = 10;
    public static final int DB_RIGHT_10    = 10;
    public static final int DB_BOTTOM_10   = 10;
    
    public static final int DB_ZERO    = 0;
    
    private static ControlButtonsPanel controlButtonPanel;
    
    private SchultzTableController controller;
    
    private JButton generateTableButton;

    public ControlButtonsPanel(SchultzTableController controller) {
        this.controller = controller;
        setLayout(new GridBagLayout());
        // Every side gets 10 pixels, because each DB_*_10 value is 10.
        Border border = BorderFactory.createEmptyBorder(DB_TOP_10,DB_LEFT_10,DB_TOP_10,DB_LEFT_10);
        setBorder(border);  
    }
    
    public void addControlButtons() {
        // This is the only button added, so the panel stays empty until this method is called.
        addGenerateTableButton();
    }
    
    private void addGenerateTableButton() {
        String description = "generate";
        generateTableButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/refresh.png", description));        
        // The pressed and rollover icons use the same image as the normal one, so the button looks
        // the same when pressed or hovered.
        generateTableButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/refresh.png", description));
        generateTableButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/refresh.png", description));
        // A zero margin lets the icon fill the button with no padding around it.
        generateTableButton.setMargin(new Insets(DB_ZERO, DB_ZERO, DB_ZERO, DB_ZERO));
        // The panel does not change the table itself. It hands the request to the controller,
        // which owns the model.
        generateTableButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                // change schultzTable model
                controller.generateSchultzTable();
            }
        });
        
        GridBagConstraints c = new GridBagConstraints();
        // Column 2 is the only occupied cell. GridBagLayout gives empty columns no width, so the
        // button still sits alone in the strip.
        c.gridx = 2;
        c.gridy = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        
        add(generateTableButton, c);
    }
}
