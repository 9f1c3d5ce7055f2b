/*
 * Shows three rows in a two-column GridBagLayout: correct answers with a dark green caption, wrong
 * answers with a red caption, and the score with the default-color caption. Each caption sits in
 * the left column and its value in the right, and the values are read from the controller's
 * context when the rows are built. The constructor adds nothing, so content appears only after
 * resultPanelChanged(), which clears the panel and rebuilds all six labels. Every label uses the
 * current fontSize, which starts at 16.
 */
package alredex.ui.fieldofview.view;

import alredex.app.Labels;
import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.model.FieldOfViewAnswersModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel for field of view mode. Shows the numbers of correct and wrong
 * answers and the score.
 */
public class ResultPanel extends JPanel {

  public static final int DEFAULT_FONT_SIZE_16 = 16;
  public static final int DB_TOP_10 = 10;
  public static final int DB_LEFT_10 = 10;
  public static final int DB_RIGHT_10 = 10;
  public static final int DB_BOTTOM_10 = 10;
  public static final int DEFAULT_BORDER = 10;

  /**
   * Uses the color object defined in FieldOfViewAnswersModel for the correct-answers caption.
   */
  public static final Color DARK_GREEN = FieldOfViewAnswersModel.DARK_GREEN;
  public static final Color DEFAULT_FONT_COLOR = new Color(12, 57, 98);
  public static final Color NUMBER_FONT_COLOR = DEFAULT_FONT_COLOR;

  public static final int DEFAULT_TOP_MARGIN = 100;

  private FieldOfViewController controller;
  private int fontSize = DEFAULT_FONT_SIZE_16;

  public ResultPanel(FieldOfViewController controller) {
    this.controller = controller;

    GridBagLayout bagLayout = new GridBagLayout();
    this.setLayout(bagLayout);
  }

  public int getFontSize() {
    return fontSize;
  }

  /**
   * Only labels built after this call use the new size. Call resultPanelChanged() to rebuild the
   * rows with it.
   */
  public void setFontSize(int fontSize) {
    this.fontSize = fontSize;
  }

  /**
   * removeAll() comes first so that repeated calls replace the three rows instead of appending
   * more below them.
   */
  public void resultPanelChanged() {
    this.removeAll();

    layoutComponents();
  }

  private void layoutComponents() {
    addNumOfCorrectAnswersLabel();
    addNumOfWrongAnswersLabel();
    addScoreLabel();
  }

  /**
   * The caption goes in cell (0,0) with a 10-pixel empty border on every side, and the value goes
   * in (1,0) without a border. A context count of 7 becomes the text "7" by string concatenation.
   */
  private void addNumOfCorrectAnswersLabel() {
    JLabel label = new JLabel(
            Labels.FIELD_OF_VIEW_TEST_NUMBER_OF_CORRECT_ANSWERS.getLabel());
    label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
    label.setForeground(DARK_GREEN);
    label.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10,
            DB_BOTTOM_10, DB_RIGHT_10));

    GridBagConstraints constr = new GridBagConstraints();
    constr.gridx = 0;
    constr.gridy = 0;
    constr.fill = GridBagConstraints.HORIZONTAL;

    this.add(label, constr);
    label = new JLabel("" + controller.getContext().getNumOfCorrectAnswers());
    label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
    label.setForeground(NUMBER_FONT_COLOR);

    constr = new GridBagConstraints();
    constr.gridx = 1;
    constr.gridy = 0;
    constr.fill = GridBagConstraints.HORIZONTAL;

    this.add(label, constr);
  }

  private void addNumOfWrongAnswersLabel() {
    JLabel label = new JLabel(
            Labels.FIELD_OF_VIEW_TEST_NUMBER_OF_WRONG_ANSWERS.getLabel());
    label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
    label.setForeground(Color.RED);
    label.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10,
            DB_BOTTOM_10, DB_RIGHT_10));

    GridBagConstraints constr = new GridBagConstraints();
    constr.gridx = 0;
    constr.gridy = 1;
    constr.fill = GridBagConstraints.HORIZONTAL;

    this.add(label, constr);
    label = new JLabel("" + controller.getContext().getNumOfWrongAnswers());
    label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
    label.setForeground(NUMBER_FONT_COLOR);

    constr = new GridBagConstraints();
    constr.gridx = 1;
    constr.gridy = 1;
    constr.fill = GridBagConstraints.HORIZONTAL;

    this.add(label, constr);
  }

  private void addScoreLabel() {
    JLabel label = new JLabel(Labels.FIELD_OF_VIEW_TEST_SCORE.getLabel());

    label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
    label.setForeground(DEFAULT_FONT_COLOR);
    label.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10,
            DB_BOTTOM_10, DB_RIGHT_10));

    GridBagConstraints constr = new GridBagConstraints();
    constr.gridx = 0;
    constr.gridy = 2;
    constr.fill = GridBagConstraints.HORIZONTAL;

    this.add(label, constr);
    // The score is whatever countScore() returns at build time, converted to text the same way as
    // the counts.
    label = new JLabel("" + controller.getContext().countScore());
    label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
    label.setForeground(NUMBER_FONT_COLOR);

    constr = new GridBagConstraints();
    constr.gridx = 1;
    constr.gridy = 2;
    constr.fill = GridBagConstraints.HORIZONTAL;

    this.add(label, constr);
  }

}
