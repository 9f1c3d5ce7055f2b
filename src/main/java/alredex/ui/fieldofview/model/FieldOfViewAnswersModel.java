package alredex.ui.fieldofview.model;

import alredex.ui.commons.model.ScreenText;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.commons.model.WordsFactory;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Table model of the answers: the strings of the field (the right answers) mixed with as many
 * wrong strings not shown in the field, in two columns. A clicked right answer turns dark green, a
 * clicked wrong one red, and each is reported once to the listeners (true for right).
 */
public class FieldOfViewAnswersModel extends TextInColumnModel {

	public static final Color DARK_GREEN = new Color(0, 100, 0);

	public static final int DEFAULT_COLUMN_COUNT = 2;
	/**
	 * Draws per wrong answer to find a string of the same length that was not shown; a short word
	 * list may have none, and then one a character longer is taken.
	 */
	public static final int MAX_WRONG_ANSWER_DRAWS = 10;

	private FieldOfViewModel rightAnswerModel;
	private List<String> rightAnswers = new ArrayList<String>();

	private AnswerObservable answerObservable = new AnswerObservable();

	public FieldOfViewAnswersModel() {
		setColumnCount(DEFAULT_COLUMN_COUNT);
	}

	/**
	 * Takes the right answers from the field's current screen, adds one wrong string for each,
	 * shuffles them and notifies the listeners.
	 */
	public void generateRightAndWrongAnswers() {
		WordsFactory factory = WordsFactory.getInstance();
		rightAnswers = new ArrayList<String>();
		for (TextCell cell : rightAnswerModel.getCurrentScreenText().getTextList()) {
			rightAnswers.add(cell.getText());
		}
		List<TextCell> answers = new ArrayList<TextCell>();
		for (String right : rightAnswers) {
			answers.add(new TextCell(right));
			String wrong = factory.getRandomWords(right.length());
			for (int i = 0; i < MAX_WRONG_ANSWER_DRAWS && rightAnswers.contains(wrong); i++) {
				wrong = factory.getRandomWords(right.length());
			}
			if (rightAnswers.contains(wrong)) {
				wrong = factory.getRandomWords(right.length() + 1);
			}
			answers.add(new TextCell(wrong));
		}
		Collections.shuffle(answers);
		ScreenText screenText = new ScreenText();
		screenText.setTextList(answers);
		List<ScreenText> newDataList = new ArrayList<ScreenText>();
		newDataList.add(screenText);
		dataList = newDataList;
		// Two cells per row: 4 answers give 2 rows, 2 answers give 1.
		setRowCount((answers.size() + getColumnCount() - 1) / getColumnCount());
		fireTableDataChanged();
	}

	/**
	 * Colours the cell and reports whether its text was shown in the field. A cell already
	 * coloured (no longer the gray every new TextCell has) is not reported.
	 */
	public void checkRightAnswerCellToClick(int row, int column) {
		TextCell cell = (TextCell) getValueAt(row, column);
		if (!Color.GRAY.equals(cell.getFontColor())) {
			return;
		}
		boolean right = rightAnswers.contains(cell.getText());
		cell.setFontColor(right ? DARK_GREEN : Color.RED);
		fireTableCellUpdated(row, column);
		answerObservable.notifyObservers(Boolean.valueOf(right));
	}

	public void setRightAnswerModel(FieldOfViewModel rightAnswerModel) {
		this.rightAnswerModel = rightAnswerModel;
	}

	/**
	 * Observable that marks itself as changed before notifying observers.
	 */
	private class AnswerObservable extends Observable {
		@Override
		public void notifyObservers(Object arg) {
			setChanged();
			super.notifyObservers(arg);
		}
	}

	public void addResolvingFieldOfViewListener(Observer observer) {
		answerObservable.addObserver(observer);
	}
}
