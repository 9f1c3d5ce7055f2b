package alredex.ui.commons.view;

import alredex.ui.commons.Utils;
import alredex.ui.speedtester.model.Answer;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * One answer as a radio button; choosing it or leaving it is written to the answer.
 */
public class AnswerPanel extends JPanel {

	private Answer answer;
	private int fontSize = 12;
	private JRadioButton answerRadioButton;

	public AnswerPanel(Answer answer) {
		this.answer = answer;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * Whether the answer is right is not shown to the reader.
	 */
	public void addAnswer(String answerText, boolean rightAnswer) {
		answerRadioButton = Utils.getRadioButton(answerText);
		answerRadioButton.setFont(new Font(Font.DIALOG, Font.PLAIN, fontSize));
		answerRadioButton.setSelected(answer.isUserCheckAnswer());
		answerRadioButton.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				answer.setUserCheckAnswer(e.getStateChange() == ItemEvent.SELECTED);
			}
		});
		add(answerRadioButton);
	}

	public JRadioButton getAnswerRadioButton() {
		return answerRadioButton;
	}
}
