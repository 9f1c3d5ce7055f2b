package alredex.ui.speedtester.model;

import java.util.List;

/**
 * One speed test: the text to read, the questions about it and the user's reading time.
 */
public interface QuestionsAnswersUiModel {

	/**
	 * Sets the default text and one default question, shown until a test text is loaded.
	 */
	public void initDefaultData();

	/**
	 * Loads a test text with its questions from filePath (as Configuration gives it) through the
	 * actual resource manager; if the file cannot be read, the default data is set.
	 */
	public void loadTestText(String filePath);

	public String getText();

	public int getWordCount();

	public List<QuestionAnswers> getQuestionAnswersList();

	public int getQuestionCount();

	/**
	 * @return reading time in seconds
	 */
	public long getUserReadingTime();

	public void setUserReadingTime(long userReadingTime);

	/**
	 * @return percent of questions answered right, for example 66 for 2 of 3
	 */
	public int countApprehension();
}
