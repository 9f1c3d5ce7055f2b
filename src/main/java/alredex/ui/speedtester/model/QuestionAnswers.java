package alredex.ui.speedtester.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One question about the test text with its answers.
 */
public class QuestionAnswers {

	private String question;
	private List<Answer> answersList = new ArrayList<>();

	public QuestionAnswers(String question) {
		this.question = question;
	}

	public String getQuestion() {
		return question;
	}

	public List<Answer> getAnswersList() {
		return answersList;
	}
}
