package alredex.ui.speedtester.model;

/**
 * One answer to a question: its text, whether it is the right one and whether the user chose it.
 */
public class Answer {

	private String answer;
	private boolean rightAnswer;
	private boolean userCheckAnswer;

	public Answer(String answer, boolean rightAnswer) {
		this.answer = answer;
		this.rightAnswer = rightAnswer;
	}

	public String getAnswer() {
		return answer;
	}

	public boolean isRightAnswer() {
		return rightAnswer;
	}

	public boolean isUserCheckAnswer() {
		return userCheckAnswer;
	}

	public void setUserCheckAnswer(boolean userCheckAnswer) {
		this.userCheckAnswer = userCheckAnswer;
	}
}
