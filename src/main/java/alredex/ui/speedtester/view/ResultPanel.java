/*
 * Shows the results of a speed test as a two-column grid: a caption in column 0 and its value in
 * column 1. The rows are, from top to bottom, reading time in seconds, reading speed in words per
 * minute, and understanding in percent. The panel reads the model from the controller each time
 * resultPanelChanged rebuilds it, so it always reflects the controller's current model. Font size
 * is applied only at rebuild time.
 */
package alredex.ui.speedtester.view;

import alredex.app.Labels;
import alredex.ui.speedtester.controller.SpeedTesterUiController;
import alredex.ui.speedtester.model.QuestionsAnswersUiModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Class ResultPanel represents UI component for presenting the results of
 * the SpeedTest presentation.
 * <p>
 * The results include: user's reading time, user's reading speed in WPM and
 * user's understanding of the text.
 * </p>
 */
public class ResultPanel extends JPanel {

    public static final int DEFAULT_FONT_SIZE_16 = 16;
    public static final int DB_TOP_10 = 10;
    public static final int DB_LEFT_10 = 10;
    public static final int DB_RIGHT_10 = 10;
    public static final int DB_BOTTOM_10 = 10;
    public static final int DEFAULT_BORDER = 10;
    /**
     * One color is shared by captions and values; NUMBER_FONT_COLOR aliases it, so only this
     * constant needs to change to recolor both.
     */
    public static final Color DEFAULT_FONT_COLOR = new Color(12, 57, 98);
    public static final Color NUMBER_FONT_COLOR = DEFAULT_FONT_COLOR;

    public static final int DEFAULT_TOP_MARGIN = 100;
    private SpeedTesterUiController controller;
    private int fontSize = DEFAULT_FONT_SIZE_16;

    /**
     * Only installs the grid layout; no labels exist until resultPanelChanged is called.
     */
    public ResultPanel(SpeedTesterUiController controller) {
        super();
        this.controller = controller;
        GridBagLayout bagLayout = new GridBagLayout();
        setLayout(bagLayout);
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void resultPanelChanged() {
        // The model is checked once here, so the three row builders below can dereference it
        // without their own checks.
        if (controller.getQuestionsAnswersUiModel() == null) {
            throw new NullPointerException(
                    "QuestionsAnswersModel cannot be null");
        }
        // Each rebuild adds six labels at fixed grid cells, so the old ones must be removed first
        // or duplicates would pile up in the same cells.
        removeAll();
        layoutComponents();
    }

    /**
     * The call order matches the grid rows (gridy 0, 1, 2), though each builder sets its own row
     * explicitly.
     */
    private void layoutComponents() {
        addReadingTimeLabel();
        addWPMLabel();
        addApprehensionLabel();
    }

    private void addReadingTimeLabel() {
        JLabel label = new JLabel(Labels.USER_READING_TIME_LABEL.getLabel());
        label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
        label.setForeground(DEFAULT_FONT_COLOR);
        // Only caption labels get the 10-pixel empty border; value labels have none, so the
        // caption sets the spacing of each row.
        label.setBorder(BorderFactory.createEmptyBorder(DEFAULT_BORDER,
                DEFAULT_BORDER, DEFAULT_BORDER, DEFAULT_BORDER));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(label, constraints);

        // The value is the raw reading time followed by the seconds label, e.g. 90 becomes "90"
        // plus that label.
        label = new JLabel(controller.getQuestionsAnswersUiModel()
                .getUserReadingTime()
                + Labels.SECOND.getLabel());
        label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
        label.setForeground(NUMBER_FONT_COLOR);

        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(label, constraints);
    }

    private void addWPMLabel() {
        QuestionsAnswersUiModel questionsAnswersUiModel = controller
                .getQuestionsAnswersUiModel();

        JLabel label = new JLabel(
                Labels.USER_READING_SPEED_WPM_LABEL.getLabel());
        label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
        label.setForeground(DEFAULT_FONT_COLOR);
        label.setBorder(BorderFactory.createEmptyBorder(DEFAULT_BORDER,
                DEFAULT_BORDER, DEFAULT_BORDER, DEFAULT_BORDER));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(label, constraints);

        // Guards the division below: a zero or negative reading time shows "--" instead of a
        // division by zero or a meaningless speed.
        if (questionsAnswersUiModel.getUserReadingTime() > 0) {
            // Words divided by seconds gives words per second, and multiplying by 60 gives words
            // per minute; e.g. 300 words in 90 s gives 3.333 × 60 = 200.
            float wpm = ((float) (questionsAnswersUiModel.getWordCount()) / (float) (questionsAnswersUiModel
                    .getUserReadingTime())) * 60;
            // The cast drops the fraction rather than rounding, so 199.9 is shown as 199.
            label = new JLabel((int) wpm + "");
        } else {
            label = new JLabel("--");
        }

        label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
        label.setForeground(NUMBER_FONT_COLOR);
        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(label, constraints);
    }

    private void addApprehensionLabel() {
        QuestionsAnswersUiModel questionsAnswersUiModel = controller
                .getQuestionsAnswersUiModel();

        JLabel label = new JLabel(
                Labels.UESR_UNDERSTANDING_LABEL.getLabel());
        label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
        label.setForeground(DEFAULT_FONT_COLOR);
        label.setBorder(BorderFactory.createEmptyBorder(DEFAULT_BORDER,
                DEFAULT_BORDER, DEFAULT_BORDER, DEFAULT_BORDER));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(label, constraints);

        // The percentage is taken as computed by the model's countApprehension and only has the
        // percent label appended here.
        label = new JLabel(
                questionsAnswersUiModel.countApprehension() + Labels.PERCENT.getLabel());
        label.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
        label.setForeground(NUMBER_FONT_COLOR);

        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(label, constraints);

    }

}
