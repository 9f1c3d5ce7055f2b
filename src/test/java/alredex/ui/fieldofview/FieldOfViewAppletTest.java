/*
 * Drives the field-of-view applet through a test viewer, pressing its buttons and sliders on the
 * Swing event thread and reading what the layered pane shows. start must run first, since it sets
 * the panel, pane and buttons fields that every helper reads. Each test shows a field, and
 * waitForAnswers polls until the answers table comes to the front. click then picks an answer with
 * real mouse events, and result and info read the score and the test counter.
 */
package alredex.ui.fieldofview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.app.FieldOfViewApplet;
import alredex.ui.commons.model.TextCell;
import alredex.ui.fieldofview.model.FieldOfViewAnswersModel;
import alredex.ui.fieldofview.view.ControlButtonsPanel;
import alredex.ui.fieldofview.view.FieldOfViewMainPanel;
import alredex.ui.fieldofview.view.MainLayeredPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import host.AppletViewer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(30)
class FieldOfViewAppletTest {

	private FieldOfViewMainPanel panel;
	private MainLayeredPane pane;
	private ControlButtonsPanel buttons;

	private void start(int displayTime) throws Exception {
		FieldOfViewApplet applet = new FieldOfViewApplet();
		new AppletViewer("lang=EN", "resMan=LocalResourceManager").start(applet);
		panel = (FieldOfViewMainPanel) applet.getContentPane().getComponent(0);
		pane = panel.getMainLayeredPane();
		buttons = panel.getControlButtonsPanel();
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(inFront(pane.getStartPanel()));
			panel.getDisplayControlPanel().getDisplayTimeSliderPanel().getSlider().setValue(displayTime);
		});
	}

	private boolean inFront(Component component) {
		// In a JLayeredPane, position 0 is the front-most place within a component's layer.
		return pane.getPosition(component) == 0;
	}

	private void waitForAnswers() throws Exception {
		// A one-element array is used because the lambda can only assign through an effectively
		// final variable; the loop ends only when the answers show or the class timeout stops the
		// test.
		boolean[] shown = {false};
		while (!shown[0]) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> shown[0] = inFront(pane.getFieldOfViewAnswersTableScrollPane()));
		}
	}

	private static List<String> texts(JTable table) {
		List<String> texts = new ArrayList<>();
		// Values are read row by row over two columns, so list index i is row i / 2, column i % 2,
		// the same mapping click uses.
		for (int row = 0; row < table.getRowCount(); row++)
			for (int column = 0; column < 2; column++)
				texts.add(table.getValueAt(row, column).toString());
		return texts;
	}

	/** A mouse click on the cell, as the table's UI takes it; the cell's colour once it is checked. */
	private static Color click(JTable table, int index) throws Exception {
		Color[] color = new Color[1];
		SwingUtilities.invokeAndWait(() -> {
			// Example: index 5 gives row 2, column 1; the press and release land 5 pixels inside
			// that cell.
			Rectangle r = table.getCellRect(index / 2, index % 2, true);
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
				table.dispatchEvent(new MouseEvent(table, id, 0, InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 1,
						false, MouseEvent.BUTTON1));
		});
		// Read in a second invokeAndWait, so anything queued on the event thread while the mouse
		// events were handled has run first.
		SwingUtilities.invokeAndWait(() -> color[0] = ((TextCell) table.getValueAt(index / 2, index % 2)).getFontColor());
		return color[0];
	}

	/** Correct, wrong and score as the result panel shows them. */
	private String result() {
		Component[] labels = pane.getResultPanel().getComponents();
		return ((JLabel) labels[1]).getText() + " " + ((JLabel) labels[3]).getText() + " "
				+ ((JLabel) labels[5]).getText();
	}

	private String info() {
		return panel.getInfoPanel().getClickedFieldOfViewLabel().getText();
	}

	@Test
	void playShowsTheFieldThenTheAnswersAndStopTheResult() throws Exception {
		start(300);
		List<String> field = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			// a jump down of the width is applied at once
			JSlider width = panel.getDisplayControlPanel().getFieldOfViewWidthSliderPanel().getSlider();
			width.setValue(450);
			width.setValue(50);
			assertEquals(50, pane.getFieldOfViewTable().getColumnModel().getTotalColumnWidth());
			assertEquals(50, pane.getFieldOfViewAnswersTable().getColumnModel().getTotalColumnWidth());
			panel.getDisplayControlPanel().getRowCountSliderPanel().getSlider().setValue(2);
			panel.getDisplayControlPanel().getCharacterCountSliderPanel().getSlider().setValue(5);
			buttons.getPlayButton().doClick();
			assertTrue(inFront(pane.getFieldOfViewTableScrollPane()));
			assertTrue(info().endsWith("1/10"), info());
			field.addAll(texts(pane.getFieldOfViewTable()));
		});
		// Two rows over two columns give four texts, each with the five characters set on the
		// slider.
		assertEquals(4, field.size());
		field.forEach(text -> assertEquals(5, text.length(), text));
		waitForAnswers();
		JTable answers = pane.getFieldOfViewAnswersTable();
		List<String> shown = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> shown.addAll(texts(answers)));
		assertEquals(8, shown.size());
		assertTrue(shown.containsAll(field), shown.toString());
		shown.forEach(text -> assertEquals(5, text.length(), text));
		// right is a cell holding a shown field text; wrong collects every cell whose text was not
		// in the field.
		int right = shown.indexOf(field.get(0));
		List<Integer> wrong = new ArrayList<>();
		for (int i = 0; i < shown.size(); i++)
			if (!field.contains(shown.get(i)))
				wrong.add(i);
		assertEquals(FieldOfViewAnswersModel.DARK_GREEN, click(answers, right));
		// The second click on the same cell does not add to the count, as the result "1 2 -1"
		// shows: one right, two wrong, score 1 - 2.
		click(answers, right);
		assertEquals(Color.RED, click(answers, wrong.get(0)));
		click(answers, wrong.get(1));
		SwingUtilities.invokeAndWait(() -> {
			buttons.getNextButton().doClick();
			assertTrue(info().endsWith("2/10"), info());
			buttons.getStopButton().doClick();
			assertTrue(inFront(pane.getResultPanel()));
			assertEquals("1 2 -1", result());
			// Play again starts a new series: the counter is back at 1/10, and stopping without a
			// click gives all zeros.
			buttons.getPlayButton().doClick();
			assertTrue(info().endsWith("1/10"), info());
			buttons.getStopButton().doClick();
			assertEquals("0 0 0", result());
		});
	}

	@Test
	void theLastTestEndsInTheResultWithOneAnswerCountedPerClick() throws Exception {
		// at the defaults: one row of single characters, of which the English list has only two
		start(50);
		int wrong = 0;
		for (int test = 1; test <= 10; test++) {
			List<String> field = new ArrayList<>();
			List<String> shown = new ArrayList<>();
			// Play starts the first test and next each later one; during the display stop is shown
			// and next is hidden.
			SwingUtilities.invokeAndWait(() -> {
				(buttons.getPlayButton().isVisible() ? buttons.getPlayButton() : buttons.getNextButton()).doClick();
				assertTrue(inFront(pane.getFieldOfViewTableScrollPane()));
				assertTrue(buttons.getStopButton().isVisible() && !buttons.getNextButton().isVisible());
				field.addAll(texts(pane.getFieldOfViewTable()));
			});
			waitForAnswers();
			SwingUtilities.invokeAndWait(() -> {
				assertTrue(buttons.getNextButton().isVisible());
				shown.addAll(texts(pane.getFieldOfViewAnswersTable()));
			});
			// The answers table holds as many texts outside the field as inside it.
			assertEquals(field.size(), shown.stream().filter(text -> !field.contains(text)).count(), shown.toString());
			// Only cell 1 is clicked, and it counts as wrong when its text was not in the field.
			wrong += field.contains(shown.get(1)) ? 0 : 1;
			click(pane.getFieldOfViewAnswersTable(), 1);
		}
		// Score is right minus wrong; with 3 wrong this gives "7 3 4".
		String expected = (10 - wrong) + " " + wrong + " " + (10 - 2 * wrong);
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(info().endsWith("10/10"), info());
			// Next after the tenth test leads to the result and brings play back in place of next.
			buttons.getNextButton().doClick();
			assertTrue(inFront(pane.getResultPanel()));
			assertTrue(buttons.getPlayButton().isVisible() && !buttons.getNextButton().isVisible());
			assertEquals(expected, result());
		});
	}
}
