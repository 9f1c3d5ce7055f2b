/*
 * Builds a question block: a bold label for the question, then answer panels set to align left,
 * all in the order added. setFontSize affects only labels added after it.
 */
package alredex.ui.commons.view;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One question with its answers below it.
 */
public class QuestionAnswersPanel extends JPanel {

	private int fontSize = 12;

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void addQuestion(String question) {
		JLabel label = new JLabel(question);
		label.setFont(new Font(Font.DIALOG, Font.BOLD, fontSize));
		add(label);
	}

	public void addAnswer(AnswerPanel answerPanel) {
		answerPanel.setAlignmentX(LEFT_ALIGNMENT);
		add(answerPanel);
	}
}
