/*
 * Drives the player applet through a test viewer and checks its presenter, screens, text splitting
 * and display time. Controls are found by walking the component tree: sliders by their label name,
 * the screen slider as the vertical one, and buttons by text or icon description. UI actions run
 * on the event thread through onEdt. waitFor polls the model from the test thread until the
 * presenter has moved, relying on the class timeout to end a wait that never succeeds.
 */
package alredex.ui.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.app.Labels;
import alredex.app.PlayerApplet;
import alredex.ui.commons.Utils;
import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.Presenter;
import alredex.ui.commons.model.ScreenText;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.TextInCellModel;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.player.view.MainFrame;
import alredex.ui.speedtester.view.SpeedTesterTable;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import host.AppletViewer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(30)
class PlayerAppletTest {

	private static MainFrame start() {
		PlayerApplet applet = new PlayerApplet();
		new AppletViewer("lang=EN", "resMan=LocalResourceManager").start(applet);
		return (MainFrame) applet.getContentPane().getComponent(0);
	}

	private static AbstractTextModel model(MainFrame frame) {
		return (AbstractTextModel) frame.getPlayerTable().getModel();
	}

	private static Component find(Container root, Predicate<Component> p) {
		for (Component c : root.getComponents()) {
			// Depth-first and pre-order: a component is tested before its children, and the first
			// match found wins; null means no match anywhere below root.
			Component found = p.test(c) ? c : c instanceof Container ? find((Container) c, p) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static JSlider slider(MainFrame frame, Labels name) {
		return (JSlider) find(frame, c -> c instanceof JSlider && name.getLabel().equals(c.getName()));
	}

	private static JSlider screenSlider(MainFrame frame) {
		// The first vertical JSlider found is taken as the screen slider.
		return (JSlider) find(frame, c -> c instanceof JSlider && ((JSlider) c).getOrientation() == JSlider.VERTICAL);
	}

	/** A radio button by its label, an image button by its icon's description. */
	private static AbstractButton button(MainFrame frame, String name) {
		return (AbstractButton) find(frame, c -> c instanceof AbstractButton && (name.equals(((AbstractButton) c).getText())
				|| ((AbstractButton) c).getIcon() instanceof ImageIcon
						&& name.equals(((ImageIcon) ((AbstractButton) c).getIcon()).getDescription())));
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		while (!condition.getAsBoolean()) {
			// There is no upper bound here; the 30-second class timeout fails the test if the
			// condition never holds.
			Thread.sleep(10);
		}
	}

	@Test
	void presentsTheStartingTextCellByCellAndScreenByScreen() throws Exception {
		MainFrame frame = start();
		AbstractTextModel model = model(frame);
		String text = Utils.fileToStringWithEOL(Labels.STARTING_PLAYER_TEXT_PATH.getLabel());
		String first = frame.getPlayerTable().getValueAt(0, 0).toString();
		assertTrue(!first.isEmpty() && text.startsWith(first));
		String count = Labels.WORD_COUNT_LABEL.getLabel() + Utils.countWord(text);
		assertNotNull(find(frame, c -> c instanceof JLabel && count.equals(((JLabel) c).getText())));

		onEdt(() -> {
			slider(frame, Labels.READING_SPEED_SLIDER_LABEL).setValue(1500);
			button(frame, "play").doClick();
		});
		// Waits until the presenter has passed at least two cells, then pauses and checks that it
		// is interrupted.
		waitFor(() -> model.getCurrentCellIndex() >= 2);
		onEdt(() -> button(frame, "pause").doClick());
		int paused = model.getCurrentCellIndex();
		assertEquals(Presenter.PresentingState.INTERRUPTED, model.getPresenter().getPresentingState());
		onEdt(() -> button(frame, "play").doClick());
		// After play, the current cell is marked again at the same index, so reading went on where
		// it paused rather than from the start.
		waitFor(() -> model.currentTextCell.isMarked());
		assertEquals(paused, model.getCurrentCellIndex());

		onEdt(() -> {
			button(frame, "stop").doClick();
			assertEquals("0,0,0", model.getReadingPosition().toString());
			button(frame, "next Screen").doClick();
			// Stop resets the reading position. The screen slider counts from 1 while the screen
			// index counts from 0, so slider value 3 gives index 2.
			assertEquals(2, screenSlider(frame).getValue());
			screenSlider(frame).setValue(3);
			assertEquals(2, model.getReadingPosition().getScreenIndex());
			button(frame, "previous Screen").doClick();
			// Previous screen from index 2 shows the first cell of dataList.get(1) in the top-left
			// cell.
			assertEquals(model.dataList.get(1).getTextList().get(0), frame.getPlayerTable().getValueAt(0, 0));
		});
	}

	@Test
	void theEndOfTheTextStopsAtTheFirstCell() throws Exception {
		MainFrame frame = start();
		AbstractTextModel model = model(frame);
		// The slider counts screens from 1, so screenCount - 1 is the last screen but one; speed
		// 60000 keeps the run short.
		onEdt(() -> {
			// from the last screen but one, so the presenter also goes on to the next screen
			screenSlider(frame).setValue(model.getScreenCount() - 1);
			model.setReadingSpeed(60000);
			button(frame, "play").doClick();
		});
		// Play shows again once the presenter has reached the end of the text; the position and
		// screen slider are then back at the first screen.
		waitFor(() -> button(frame, "play").isVisible());
		onEdt(() -> {
			assertEquals("0,0,0", model.getReadingPosition().toString());
			assertEquals(1, screenSlider(frame).getValue());
		});
	}

	private static boolean cellsEndBetweenWords(AbstractTextModel model) {
		// Empty cells are left out, which also keeps charAt(0) on the next cell from failing.
		List<TextCell> cells = new ArrayList<>();
		for (ScreenText screen : model.dataList) {
			for (TextCell cell : screen.getTextList()) {
				if (!cell.getText().isEmpty()) {
					cells.add(cell);
				}
			}
		}
		for (int i = 0; i + 1 < cells.size(); i++) {
			TextCell cell = cells.get(i);
			// Two neighbouring cells break a word when the first is not the last cell, does not
			// end with a separator, and the next does not start with one.
			if (!cell.isLastCell() && !cell.isLastCharIsWordsSeparator()
					&& !TextCell.isWordsSeparator(cells.get(i + 1).getText().charAt(0))) {
				return false;
			}
		}
		return true;
	}

	@Test
	void resplittingKeepsTextAndSpeedAndFollowsTheSettings() throws Exception {
		MainFrame frame = start();
		SpeedTesterTable table = frame.getPlayerTable();
		onEdt(() -> {
			String text = model(frame).getStringData();
			slider(frame, Labels.READING_SPEED_SLIDER_LABEL).setValue(800);
			button(frame, Labels.TEXT_IN_CELL_RADIO_BUTTON.getLabel()).doClick();
			AbstractTextModel inCell = model(frame);
			assertTrue(inCell instanceof TextInCellModel);
			// Switching to text in cells keeps the whole text string and the 800 speed; the
			// screen's first cell sits at row 15 while row 0 is empty.
			assertEquals(text, inCell.getStringData());
			assertEquals(800, inCell.getReadingSpeed());
			assertEquals(inCell.getCurrentScreenText().getTextList().get(0), table.getValueAt(15, 0));
			assertEquals("", table.getValueAt(0, 0).toString());

			button(frame, Labels.TEXT_IN_COLUMNS_RADIO_BUTTON.getLabel()).doClick();
			slider(frame, Labels.COLUMN_COUNT_SLIDER_LABEL).setValue(3);
			slider(frame, Labels.FONT_SIZE_SLIDER_LABEL).setValue(16);
			assertTrue(model(frame) instanceof TextInColumnModel);
			assertEquals(800, model(frame).getReadingSpeed());
			assertEquals(3, table.getColumnCount());
			// Three columns at font size 16 give 19 rows with no cell ending inside a word;
			// display around cell then splits at least one word across cells.
			assertEquals(19, table.getRowCount());
			assertTrue(cellsEndBetweenWords(model(frame)));
			button(frame, Labels.DISPLAY_AROUND_CELL_RADIO_BUTTON.getLabel()).doClick();
			assertFalse(cellsEndBetweenWords(model(frame)));
		});
	}

	@Test
	void displayTimeFollowsTheReadingSpeedAtOnce() throws Exception {
		MainFrame frame = start();
		onEdt(() -> {
			AbstractTextModel model = model(frame);
			slider(frame, Labels.READING_SPEED_SLIDER_LABEL).setValue(600);
			ScreenText screen = model.getCurrentScreenText();
			// Example: 1.5 words per cell at speed 600 gives round(1.5 * 60 / 600 * 1000) = 150.
			float wordsPerCell = (float) screen.getWordCount() / screen.getNotEmptyCellCount();
			assertEquals(Math.round(wordsPerCell * 60 / 600 * 1000),
					((AbstractTextModel.TextPresenter) model.getPresenter()).displayTime);
		});
	}
}
