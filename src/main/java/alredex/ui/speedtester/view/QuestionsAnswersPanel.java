/*
 * Builds the question area of the speed test from the question list in the model.
 * questionsAnswersChanged clears the panel and adds one sub-panel per question. Each sub-panel
 * stacks the question and its answer rows vertically. Each answer row is laid out horizontally and
 * padded on every side. The radio buttons of one question share a ButtonGroup.
 * setQuestionsAnswersUiModel must be called before questionsAnswersChanged.
 */
package alredex.ui.speedtester.view;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.view.AnswerPanel;
import alredex.ui.commons.view.QuestionAnswersPanel;
import alredex.ui.speedtester.model.Answer;
import alredex.ui.speedtester.model.QuestionAnswers;
import alredex.ui.speedtester.model.QuestionsAnswersUiModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * The Class QuestionsAnswersPanel is a UI component responsible for presenting
 * questions and answers.
 * <p>
 * This panel presents question related to just displayed text and answers to
 * each of them.
 * </p>
 */
public class QuestionsAnswersPanel extends JPanel {

    public static final int DEFAULT_FONT_SIZE_12 = 12;
    FrLogger log;

    private QuestionsAnswersUiModel questionsAnswersUiModel;
    /**
     * Read only while sub-panels are being built, so a new size shows up on the next
     * questionsAnswersChanged call, not on panels already on screen.
     */
    private int fontSize = DEFAULT_FONT_SIZE_12;
    /**
     * Padding in pixels applied to all four sides of every answer row.
     */
    public static final int DB_5 = 5;
    private List<QuestionAnswersPanel> questionAnswersPanelList;

    /**
     * Only stores the model and does not rebuild anything; call questionsAnswersChanged afterwards
     * to show the new questions.
     */
    public void setQuestionsAnswersUiModel(
            QuestionsAnswersUiModel questionsAnswersUiModel) {
        this.questionsAnswersUiModel = questionsAnswersUiModel;
        this.questionAnswersPanelList = new ArrayList<>();
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * This method need to be called every time a QuestionsAnswersModel changes.
     * QuestionsAnswersModel needs to be set before the invocation of this
     * methods.
     *
     * @throws NullPointerException
     *             if QuestionsAnswersModel is null
     * @see QuestionsAnswersPanel#setQuestionsAnswersUiModel(QuestionsAnswersUiModel)
     */
    public void questionsAnswersChanged() {
        // Fails early with a descriptive message instead of failing inside the layout loop.
        if (questionsAnswersUiModel == null) {
            throw new NullPointerException(
                    "QuestionsAnswersModel cannot be null");
        }
        // Clearing first is required, because layoutComponents only appends; without it each call
        // would add a second full set of questions below the old one.
        removeAll();
        layoutComponents();

    }

    private void layoutComponents() {
        // Adds one sub-panel per entry, in the order of the model's list; an empty list leaves the
        // panel empty.
        for (QuestionAnswers questionAnswers : questionsAnswersUiModel
                .getQuestionAnswersList()) {
            addQuestionPanel(questionAnswers);
        }
    }

    private void presentAnswers() {
        FrLogger.info(questionsAnswersUiModel.getQuestionCount()+"");
        for (QuestionAnswers qAnswers : questionsAnswersUiModel
                .getQuestionAnswersList()) {
            FrLogger.info(qAnswers.getQuestion());
            for (Answer answer : qAnswers.getAnswersList()) {
                FrLogger.info("-------------------------------------");
                FrLogger.info("Answer = " + answer.getAnswer());
                FrLogger.info("Right answer = " + answer.isRightAnswer());
                FrLogger.info("User answer = " + answer.isUserCheckAnswer());
            }

        }

    }

    /**
     * Builds the complete block for one question and appends it to this panel, copying the current
     * fontSize into the question panel and every answer panel.
     */
    private void addQuestionPanel(final QuestionAnswers questionAnswers) {
        QuestionAnswersPanel questionAnswersPanel = new QuestionAnswersPanel();
        BoxLayout boxLayout = new BoxLayout(questionAnswersPanel,
                BoxLayout.Y_AXIS);
        questionAnswersPanel.setLayout(boxLayout);
        questionAnswersPanel.setFontSize(fontSize);

        questionAnswersPanel.addQuestion(questionAnswers.getQuestion());
        AnswerPanel answerPanel = null;
        // A new group for each question makes the radio buttons exclusive within that question
        // only; sharing one group across questions would allow a single selected answer in the
        // whole test.
        ButtonGroup group = new ButtonGroup();
        for (Answer answer : questionAnswers.getAnswersList()) {
            // Each answer row is built from its own Answer object, and the same Answer also
            // supplies the text and right-answer flag passed to addAnswer below.
            answerPanel = new AnswerPanel(answer);
            answerPanel.setFontSize(fontSize);
            BoxLayout answerBoxLayout = new BoxLayout(answerPanel,
                    BoxLayout.X_AXIS);
            answerPanel.setLayout(answerBoxLayout);
            answerPanel.setBorder(BorderFactory.createEmptyBorder(DB_5, // top
                    DB_5, // left
                    DB_5, // bottom
                    DB_5 // right

                    ));
            answerPanel.addAnswer(answer.getAnswer(), answer.isRightAnswer());
            // Registering the row's radio button here is what ties it to the other answers of the
            // same question.
            group.add(answerPanel.getAnswerRadioButton());
            questionAnswersPanel.addAnswer(answerPanel);
        }

        add(questionAnswersPanel);

    }
}
