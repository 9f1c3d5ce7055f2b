/*
 * Tests the speed tester in two ways: through the applet's own panel, and through a separately
 * built controller whose state context is checked directly. It covers the state order generating →
 * ready → reading → paused → reading → answering → result → generating, and that paused time is
 * left out of the reading time. It also covers that the end of the text moves to answering, the
 * words-per-minute and understanding figures in the result panel, and the fallback when the test
 * text cannot be read. Helpers run actions on the dispatch thread and wait, and collect label
 * texts depth-first so results can be read by position.
 */
package alredex.ui.speedtester;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.app.SpeedTesterApplet;
import alredex.ui.commons.model.ReadingPosition;
import alredex.ui.commons.model.TextModel;
import alredex.ui.commons.view.AnswerPanel;
import alredex.ui.speedtester.controller.SpeedTesterUiController;
import alredex.ui.speedtester.controller.SpeedTesterUiControllerImpl;
import alredex.ui.speedtester.controller.state.SpeedTestContext;
import alredex.ui.speedtester.model.QuestionAnswers;
import alredex.ui.speedtester.model.QuestionsAnswersUiModel;
import alredex.ui.speedtester.model.SpeedTesterUiModel;
import alredex.ui.speedtester.view.ResultPanel;
import alredex.ui.speedtester.view.SpeedTesterPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import host.AppletViewer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(60)
class SpeedTesterTest {

	/**
	 * This text is shown before any test text is generated and after a test text fails to load.
	 */
	static final String INITIAL = "The test text has not been properly initialized";
	SpeedTesterUiController controller;
	SpeedTestContext context;

	static void edt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/**
	 * Labels are gathered depth-first in component order. The positions read later (1, 3 and 5 in
	 * the result panel) depend on that order.
	 */
	static List<String> labels(Container container, List<String> texts) {
		for (Component c : container.getComponents()) {
			// A JLabel is itself a Container, so it is checked first and its text is taken rather
			// than its children being searched.
			if (c instanceof JLabel) {
				texts.add(((JLabel) c).getText());
			} else if (c instanceof Container) {
				labels((Container) c, texts);
			}
		}
		return texts;
	}

	static String text(SpeedTesterPanel panel) {
		return ((TextModel) panel.getSpeedTesterTable().getModel()).getStringData();
	}

	static SpeedTesterApplet start() {
		SpeedTesterApplet applet = new SpeedTesterApplet();
		new AppletViewer("lang=EN", "resMan=LocalResourceManager").start(applet);
		return applet;
	}

	@Test
	void generateReadPauseAnswerAndStartOver() throws Exception {
		SpeedTesterPanel panel = (SpeedTesterPanel) start().getContentPane().getComponent(0);
		// The last component of the panel is the button row; button 4 of that row is stop.
		JPanel buttons = (JPanel) panel.getComponent(panel.getComponentCount() - 1);
		assertEquals(INITIAL, text(panel));
		assertTrue(labels(panel, new ArrayList<>()).containsAll(List.of("Word count : 8", "Test text count : 2")));

		edt(panel.getGenerateTextButton()::doClick);
		String testText = text(panel);
		// The applet has two test texts, and generation picks one of them, so either opening is
		// accepted.
		assertTrue(testText.startsWith("Honeybees") || testText.startsWith("For centuries"), testText);
		edt(panel.getPlayButton()::doClick);
		// The 300 ms wait lets reading get under way before pausing.
		Thread.sleep(300);
		edt(panel.getPauseButton()::doClick);
		// Pausing replaces the table text with the paused message, and resuming play must restore
		// the same text.
		assertEquals(" \n\n\n\n\n  ---  PAUSED --- ...", text(panel));
		edt(panel.getPlayButton()::doClick);
		assertEquals(testText, text(panel));
		edt(((JButton) buttons.getComponent(4))::doClick); // stop

		// one radio group per question: the first answers, one of them right in both texts
		List<JRadioButton> first = new ArrayList<>();
		for (Component q : panel.getQuestionsAnswersPanel().getComponents()) {
			// Takes the AnswerPanel at index 1 of each question container and keeps its radio
			// button.
			first.add(((AnswerPanel) ((Container) q).getComponent(1)).getAnswerRadioButton());
		}
		assertEquals(3, first.size());
		edt(() -> first.forEach(JRadioButton::doClick));
		assertTrue(first.stream().allMatch(JRadioButton::isSelected));
		edt(panel.getConfirmAnswerButton()::doClick);
		// Only one of the three first answers is right, which gives 33%.
		assertEquals("33%", labels(panel.getResultPanel(), new ArrayList<>()).get(5));
		edt(panel.getConfirmResultButton()::doClick);
		assertEquals(INITIAL, text(panel));
		assertTrue(panel.getGenerateTextButton().isVisible() && panel.getPlayButton().isVisible());
	}

	/**
	 * Starts an applet with the usual parameters, then builds a separate model, controller and
	 * panel on the dispatch thread. The later tests drive this controller, not the applet's own
	 * one.
	 */
	void build() throws Exception {
		start();
		edt(() -> {
			controller = new SpeedTesterUiControllerImpl(new SpeedTesterUiModel());
			controller.getSpeedTesterPanel().initSpeedTesterPanel();
		});
		context = controller.getSpeedTestContext();
	}

	TextModel textModel() {
		return (TextModel) controller.getSpeedTesterPanel().getSpeedTesterTable().getModel();
	}

	@Test
	void statesInOrderAndPausedTimeNotCounted() throws Exception {
		build();
		edt(controller::startReadingText);
		assertSame(context.getGeneratingTextState(), context.getActualState());
		edt(controller::generateText);
		assertSame(context.getReadyToReadState(), context.getActualState());
		edt(() -> {
			// A high reading speed makes the position pass row 0 within the one-second wait.
			textModel().setReadingSpeed(2000);
			controller.startReadingText();
		});
		assertSame(context.getReadingState(), context.getActualState());
		Thread.sleep(1000);
		ReadingPosition position = textModel().getReadingPosition();
		edt(controller::pauseReadingText);
		assertSame(context.getPauseReadState(), context.getActualState());
		String paused = position.toString();
		assertTrue(position.getRowIndex() > 0, paused);
		Thread.sleep(2000);
		edt(() -> {
			controller.startReadingText();
			assertEquals(paused, textModel().getReadingPosition().toString());
		});
		assertSame(context.getReadingState(), context.getActualState());
		Thread.sleep(600);
		edt(controller::stopReadingText);
		assertSame(context.getAnswerQuestionsState(), context.getActualState());
		long time = context.getReadingTime();
		// Reading lasts 1000 + 600 = 1600 ms at least. If the 2000 ms pause were counted, the
		// total would reach 3600, which is above the 3500 bound.
		assertTrue(time >= 1600 && time < 3500, time + " ms");
		// The user reading time is the reading time in whole seconds, rounded. For example, 1650
		// ms gives 2.
		assertEquals(Math.round(time / 1000.0), controller.getQuestionsAnswersUiModel().getUserReadingTime());
		edt(controller::confirmAnswers);
		assertSame(context.getShowingResultState(), context.getActualState());
		edt(controller::confirmResult);
		assertSame(context.getGeneratingTextState(), context.getActualState());
	}

	@Test
	void endOfTextStopsReading() throws Exception {
		build();
		edt(controller::generateText);
		edt(() -> {
			// A very high speed makes the text run out quickly; the loop polls until the answering
			// state is reached, and the 60-second class timeout bounds it.
			textModel().setReadingSpeed(20000);
			controller.startReadingText();
		});
		while (context.getActualState() != context.getAnswerQuestionsState()) {
			Thread.sleep(50);
		}
	}

	/**
	 * Sets the reading time in seconds, refreshes the result panel on the dispatch thread and
	 * returns its label texts.
	 */
	List<String> result(long seconds) throws Exception {
		controller.getQuestionsAnswersUiModel().setUserReadingTime(seconds);
		ResultPanel panel = controller.getSpeedTesterPanel().getResultPanel();
		edt(panel::resultPanelChanged);
		return labels(panel, new ArrayList<>());
	}

	@Test
	void wordsPerMinuteAndUnderstanding() throws Exception {
		build();
		QuestionsAnswersUiModel model = controller.getQuestionsAnswersUiModel();
		model.loadTestText("/resources/texts/en/testText2.xml");
		List<QuestionAnswers> q = model.getQuestionAnswersList();
		// right, right, wrong
		q.get(0).getAnswersList().get(0).setUserCheckAnswer(true);
		q.get(1).getAnswersList().get(1).setUserCheckAnswer(true);
		q.get(2).getAnswersList().get(0).setUserCheckAnswer(true);
		List<String> result = result(20);
		assertEquals("20s.", result.get(1));
		// Words per minute is the word count × 60 / 20 seconds, which is the word count × 3.
		assertEquals(String.valueOf(model.getWordCount() * 3), result.get(3));
		// Two of three answers are right, giving 66%, so the figure is cut down rather than
		// rounded.
		assertEquals("66%", result.get(5));
		// A reading time of 0 seconds shows "--" in place of a words-per-minute figure.
		assertEquals("--", result(0).get(3));
	}

	@Test
	void unreadableTestTextGivesDefaultData() throws Exception {
		build();
		QuestionsAnswersUiModel model = controller.getQuestionsAnswersUiModel();
		model.loadTestText("/resources/texts/en/testText2.xml");
		// A failed load replaces the text loaded before it rather than keeping it, leaving the
		// initial text and a single question.
		model.loadTestText("/resources/texts/en/missing.xml");
		assertEquals(INITIAL, model.getText());
		assertEquals(1, model.getQuestionCount());
	}
}
