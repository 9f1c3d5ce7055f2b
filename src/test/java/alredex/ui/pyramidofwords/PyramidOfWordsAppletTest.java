/*
 * Drives the pyramid-of-words applet through its Swing components and checks the table it draws.
 * It checks one row per word length between the minimum and maximum sliders, and that the first
 * control button draws new words. It also covers an unreadable word list, a minimum above the
 * maximum, and the font slider changing both font size and row height.
 */
package alredex.ui.pyramidofwords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import alredex.app.Labels;
import alredex.app.PyramidOfWordsApplet;
import alredex.ui.commons.controller.WordsFactoryFileManager;
import alredex.ui.commons.view.SliderPanel;
import alredex.ui.pyramidofwords.model.PyramidOfWordsModel;
import alredex.ui.pyramidofwords.view.PyramidOfWordsMainPanel;
import alredex.ui.pyramidofwords.view.PyramidOfWordsTable;

import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import host.AppletViewer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(30)
class PyramidOfWordsAppletTest {

	/**
	 * Asserts that row i holds a word of length firstLength + i. It returns the rows joined by
	 * newlines so that two draws can be compared as one string.
	 */
	private static String rows(PyramidOfWordsTable table, int firstLength) {
		StringBuilder rows = new StringBuilder();
		for (int row = 0; row < table.getRowCount(); row++) {
			String text = table.getValueAt(row, 0).toString();
			assertEquals(firstLength + row, text.length(), text);
			rows.append(text).append('\n');
		}
		return rows.toString();
	}

	@Test
	void oneRowPerLengthFromTheSliders() throws Exception {
		PyramidOfWordsApplet applet = new PyramidOfWordsApplet();
		new AppletViewer("lang=EN", "resMan=LocalResourceManager").start(applet);
		PyramidOfWordsMainPanel panel = (PyramidOfWordsMainPanel) applet.getContentPane().getComponent(0);
		PyramidOfWordsTable table = panel.getPyramidOfWordsTable();
		// Every step runs in one invokeAndWait, so each assertion made right after a setValue or
		// doClick sees the table as those calls left it.
		SwingUtilities.invokeAndWait(() -> {
			// The default sliders give 11 rows starting at length 5, so the words run from length
			// 5 to 15.
			assertEquals(11, table.getRowCount());
			String first = rows(table, 5);
			((JButton) panel.getControlButtonsPanel().getComponent(0)).doClick();
			assertNotEquals(first, rows(table, 5));

			JSlider min = ((SliderPanel) panel.getDisplayControlPanel().getComponent(0)).getSlider();
			JSlider max = ((SliderPanel) panel.getDisplayControlPanel().getComponent(1)).getSlider();
			min.setValue(3);
			max.setValue(20);
			// A minimum of 3 and a maximum of 20 give 20 - 3 + 1 = 18 rows.
			assertEquals(18, table.getRowCount());
			rows(table, 3);
			// A word list that cannot be read leaves the default words, none of length 1 or 2.
			new WordsFactoryFileManager().loadWordsFromFile("/missing.xml");
			min.setValue(1);
			rows(table, 1);
			// Reloads the word list from its usual path so the remaining steps run on those words.
			new WordsFactoryFileManager().loadWordsFromFile(Labels.FACTORY_OF_WORDS_PATH.getLabel());
			min.setValue(30);
			// A minimum above the maximum draws no words.
			assertEquals(0, ((PyramidOfWordsModel) table.getModel()).getCurrentScreenText().getTextList().size());

			// The row height is taken before the font changes so the two heights can be compared.
			int rowHeight = table.getRowHeight();
			((SliderPanel) panel.getDisplayControlPanel().getComponent(2)).getSlider().setValue(10);
			assertEquals(10, table.getFont().getSize());
			assertNotEquals(rowHeight, table.getRowHeight());
		});
	}
}
