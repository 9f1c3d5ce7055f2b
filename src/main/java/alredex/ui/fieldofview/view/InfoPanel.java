/*
 * Builds a vertical column of three centered 12-point labels for field of view mode: an initial
 * instruction message, a prompt to choose the correct answer, and a clicked-view count shown as
 * count/max from the controller's context. The constructor only installs the layout, so init()
 * must run afterwards to create the labels. The order of init()'s calls sets the labels'
 * top-to-bottom order, and each label follows a 10-pixel rigid gap. Until init() runs, all three
 * getters return null.
 */
package alredex.ui.fieldofview.view;

import alredex.app.Labels;
import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.controller.state.FieldOfViewContext;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Displays info in main window for field of view mode.
 */
public class InfoPanel extends JPanel {

  public static final int FONT_SIZE_10 = 10;
  public static final int FONT_SIZE_12 = 12;

  private JLabel clickedFieldOfViewLabel;
  private JLabel initCondMsg;
  private JLabel chooseCorrectAnswerMsg;

  private FieldOfViewController controller;

  /**
   * The Y-axis BoxLayout stacks children top to bottom in the order they are added, so the spacers
   * and labels keep the order of the add calls.
   */
  public InfoPanel(FieldOfViewController controller) {
    this.controller = controller;

    BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
    setLayout(layout);
  }

  public void init() {
    addInitCondMsgLabel();
    addChooseCorrectMsgLabel();
    addClickedFieldOfViewLabel();
  }

  /**
   * Each of the three add methods appends a gap and a new label. Calling one again adds a second
   * label, and the field then points only to the newest one.
   */
  public void addInitCondMsgLabel() {
    initCondMsg = new JLabel();
    initCondMsg.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_12));
    initCondMsg.setAlignmentX(Component.CENTER_ALIGNMENT);

    //vertical spacing
    add(Box.createRigidArea(new Dimension(1, 10)));

    initCondMsg
            .setText((Labels.FIELD_OF_VIEW_INITIAL_MESSAGE_LABEL.getLabel()));
    add(initCondMsg);
  }

  public void addChooseCorrectMsgLabel() {
    chooseCorrectAnswerMsg = new JLabel();
    chooseCorrectAnswerMsg.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_12));
    chooseCorrectAnswerMsg.setAlignmentX(Component.CENTER_ALIGNMENT);

    //vertical spacing
    add(Box.createRigidArea(new Dimension(1, 10)));

    chooseCorrectAnswerMsg.setText(Labels.FIELD_OF_VIEW_CHOOSE_CORRECT_ANSWER_MESSAGE_LABEL
            .getLabel());
    add(chooseCorrectAnswerMsg);
    // Starts hidden but keeps its place between the other two labels. From outside the class it
    // can only be reached through getChooseCorrectAnswerMsg().
    chooseCorrectAnswerMsg.setVisible(false);
  }

  public void addClickedFieldOfViewLabel() {
    clickedFieldOfViewLabel = new JLabel();
    clickedFieldOfViewLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_12));
    clickedFieldOfViewLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    FieldOfViewContext ctx = controller.getContext();

    //vertical spacing
    add(Box.createRigidArea(new Dimension(1, 10)));
    // Count and maximum are read once here, so the text is a snapshot. For example, count 2 and
    // max 5 give the label text followed by "2/5". Later changes need setText through the getter.
    int clickedFieldOfViewCount = ctx.getClickedFieldOfViewCount();
    int max = ctx.getMaxClickedFieldOfViewCount();
    clickedFieldOfViewLabel
            .setText(Labels.FIELD_OF_VIEW_CLICKED_VIEW_LABEL.getLabel()
                    + clickedFieldOfViewCount + "/" + max);
    add(clickedFieldOfViewLabel);
  }

  public JLabel getClickedFieldOfViewLabel() {
    return clickedFieldOfViewLabel;
  }

  public JLabel getInitCondMsg() {
    return initCondMsg;
  }

  public JLabel getChooseCorrectAnswerMsg() {
    return chooseCorrectAnswerMsg;
  }

}
