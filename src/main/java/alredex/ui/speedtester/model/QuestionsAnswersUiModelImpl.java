/*
 * Holds one speed test in memory. loadTestText reads a test file through the actual resource
 * manager and parses it with the JDK's DOM parser into QuestionAnswers and Answer objects, then
 * replaces the text and the question list. initDefaultData puts the default text and one default
 * question in their place. The controller's states later store the reading time through
 * setUserReadingTime and mark chosen answers on the Answer objects that getQuestionAnswersList
 * hands out. countApprehension reads those marks back.
 */
package alredex.ui.speedtester.model;

import alredex.app.Labels;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManager;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A test file is XML: the root holds one text element and the question elements; each question
 * has its text in the attribute "text" and its answers as answer elements, the right one marked
 * right="true".
 */
public class QuestionsAnswersUiModelImpl implements QuestionsAnswersUiModel {

	private String text;
	private List<QuestionAnswers> questionAnswersList = new ArrayList<>();
	private long userReadingTime;

	@Override
	public void initDefaultData() {
		text = Labels.DEFAULT_TEST_TEXT.getLabel();
		// A new list rather than clear(), so a list handed out earlier by getQuestionAnswersList
		// keeps its old questions.
		questionAnswersList = new ArrayList<>();
		QuestionAnswers questionAnswers = new QuestionAnswers(Labels.DEFAULT_QUESTION.getLabel());
		questionAnswers.getAnswersList().add(new Answer(Labels.DEFAULT_ANSWER.getLabel(), false));
		questionAnswersList.add(questionAnswers);
		userReadingTime = 0;
	}

	@Override
	public void loadTestText(String filePath) {
		try {
			ResourceManager resMan = ResourceManagerFactory.getInstance().getActualResManager();
			InputStream in = resMan.getResourceInputStream(resMan.getPathPrefix() + filePath);
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
			// Questions are gathered in a local list, and the fields are set only after the text
			// element has also been read, so a file that fails partway leaves nothing half loaded
			// before the catch sets the defaults.
			List<QuestionAnswers> list = new ArrayList<>();
			NodeList questions = root.getElementsByTagName("question");
			for (int i = 0; i < questions.getLength(); i++) {
				Element question = (Element) questions.item(i);
				QuestionAnswers questionAnswers = new QuestionAnswers(question.getAttribute("text"));
				NodeList answers = question.getElementsByTagName("answer");
				for (int j = 0; j < answers.getLength(); j++) {
					// A missing right attribute reads as the empty string, which parseBoolean
					// turns into false.
					Element answer = (Element) answers.item(j);
					questionAnswers.getAnswersList().add(new Answer(answer.getTextContent().trim(),
							Boolean.parseBoolean(answer.getAttribute("right"))));
				}
				list.add(questionAnswers);
			}
			// With no text element, item(0) gives null and the call throws, which ends in the
			// default data.
			text = root.getElementsByTagName("text").item(0).getTextContent().trim();
			questionAnswersList = list;
			userReadingTime = 0;
		} catch (Exception e) {
			FrLogger.exception(e.getMessage());
			initDefaultData();
		}
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public int getWordCount() {
		return Utils.countWord(text);
	}

	@Override
	public List<QuestionAnswers> getQuestionAnswersList() {
		return questionAnswersList;
	}

	@Override
	public int getQuestionCount() {
		return questionAnswersList.size();
	}

	@Override
	public long getUserReadingTime() {
		return userReadingTime;
	}

	@Override
	public void setUserReadingTime(long userReadingTime) {
		this.userReadingTime = userReadingTime;
	}

	/**
	 * A question counts as right when the user chose its right answer. The int division
	 * truncates: 2 of 3 gives 66.
	 */
	@Override
	public int countApprehension() {
		int rightCount = 0;
		for (QuestionAnswers questionAnswers : questionAnswersList) {
			for (Answer answer : questionAnswers.getAnswersList()) {
				if (answer.isRightAnswer() && answer.isUserCheckAnswer()) {
					rightCount++;
				}
			}
		}
		return rightCount * 100 / getQuestionCount();
	}
}
