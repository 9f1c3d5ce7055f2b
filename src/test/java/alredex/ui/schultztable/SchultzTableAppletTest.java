/*
 * Tests the two Schultz table applets by reading the grid row by row and clicking its cells. In
 * the plain applet, the column and row sliders rebuild the grid with each number from 1 to rows ×
 * columns once, and the refresh button reshuffles it. In the click applet, the "Next number" label
 * moves on only when the expected number is clicked. The last number clears the grid and stops the
 * timer.
 */
package alredex.ui.schultztable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import alredex.app.SchultzTableApplet;
import alredex.app.SchultzTableClickApplet;
import alredex.ui.commons.view.SliderPanel;
import alredex.ui.schultztable.model.SchultzTableModel;
import alredex.ui.schultztable.view.SchultzTable;
import alredex.ui.schultztable.view.SchultzTableMainPanel;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import host.AppletViewer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(30)
class SchultzTableAppletTest {

	/**
	 * Starts the applet with English labels and the local resource manager, then returns the main
	 * panel it placed first in its content pane.
	 */
	private static SchultzTableMainPanel start(JApplet applet) {
		new AppletViewer("lang=EN", "resMan=LocalResourceManager").start(applet);
		return (SchultzTableMainPanel) applet.getContentPane().getComponent(0);
	}

	/**
	 * Values are read row-major, so a cell's index is row * columns + column, which click inverts.
	 */
	private static List<Object> values(SchultzTable table) {
		List<Object> values = new ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++) {
			for (int column = 0; column < table.getColumnCount(); column++) {
				values.add(table.getValueAt(row, column));
			}
		}
		return values;
	}

	private static List<Object> sortedValues(SchultzTable table) {
		List<Object> values = values(table);
		// A null comparator sorts by natural order, so the cell values must be mutually
		// comparable.
		values.sort(null);
		return values;
	}

	/** A mouse click on the cell holding the value, as the table's UI takes it. */
	private static void click(SchultzTable table, int value) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The row-major index is turned back into a cell. With 4 columns, index 6 gives row 6
			// / 4 = 1 and column 6 % 4 = 2.
			int index = values(table).indexOf(value);
			Rectangle r = table.getCellRect(index / table.getColumnCount(), index % table.getColumnCount(), true);
			// Press and release are both sent, 5 pixels inside the cell's corner, so a listener on
			// either event finds that cell.
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
				table.dispatchEvent(new MouseEvent(table, id, 0, InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 1,
						false, MouseEvent.BUTTON1));
		});
	}

	@Test
	void slidersRebuildAndRefreshReshufflesTheGrid() throws Exception {
		SchultzTableMainPanel panel = start(new SchultzTableApplet());
		SwingUtilities.invokeAndWait(() -> {
			((SliderPanel) panel.getDisplayControlPanel().getComponent(0)).getSlider().setValue(4);
			((SliderPanel) panel.getDisplayControlPanel().getComponent(1)).getSlider().setValue(3);
			SchultzTable table = panel.getSchultzTable();
			// The asserts show that the first slider sets the columns and the second sets the
			// rows.
			assertEquals(3, table.getRowCount());
			assertEquals(4, table.getColumnCount());
			List<Object> before = values(table);
			List<Object> sorted = sortedValues(table);
			// 3 × 4 = 12 cells, each holding one of 1 to 12 exactly once.
			assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), sorted);
			JButton refresh = (JButton) panel.getControlButtonsPanel().getComponent(0);
			boolean reshuffled = false;
			// A shuffle may give back the same order by chance, so up to five refreshes are tried
			// before it counts as a failure.
			for (int i = 0; i < 5 && !reshuffled; i++) {
				refresh.doClick();
				reshuffled = !before.equals(values(table));
			}
			assertEquals(true, reshuffled);
		});
		// Clicking does nothing in this applet.
		click(panel.getSchultzTable(), 1);
		// Clicking is done outside the invokeAndWait block because click itself calls
		// invokeAndWait, which cannot be called from the event dispatch thread.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), sortedValues(panel.getSchultzTable()));
	}

	@Test
	void clicksAdvanceOnlyOnTheNextNumberAndTheLastStopsTheTime() throws Exception {
		SchultzTableMainPanel panel = start(new SchultzTableClickApplet());
		SchultzTable table = panel.getSchultzTable();
		JLabel next = panel.getInfoPanel().getActualCellToClickLabel();
		((SchultzTableModel) table.getModel()).setData(new ArrayList<>(Arrays.asList(1, 2, 3, 4)));
		click(table, 1);
		assertEquals("Next number : 2", next.getText());
		// 4 is wrong, though the selection passes the 2 above it on the way (column first, then row)
		click(table, 4);
		assertEquals("Next number : 2", next.getText());
		// Cell (0, 0) holds the 1 clicked earlier and now renders as empty text.
		SwingUtilities.invokeAndWait(() -> assertEquals("",
				((JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).getText()));
		click(table, 2);
		click(table, 3);
		// A synchronized list is used because the listener may run on the timer's thread as well
		// as on the dispatch thread. A call on the dispatch thread is recorded as "click", and any
		// other call records its argument.
		List<Object> times = Collections.synchronizedList(new ArrayList<>());
		((SchultzTableModel) table.getModel()).addResolvingTimeListener(
				(o, arg) -> times.add(SwingUtilities.isEventDispatchThread() ? "click" : arg));
		click(table, 4);
		// After the last number the grid is filled with zeros.
		assertEquals(Arrays.asList(0, 0, 0, 0), values(table));
		JLabel time = panel.getInfoPanel().getResolvingTimeLabel();
		// The label is read after two 300 ms waits; if it does not change in between, the timer
		// has stopped.
		Thread.sleep(300);
		String stopped = time.getText();
		Thread.sleep(300);
		assertEquals(stopped, time.getText());
		// the time taken at the last click is the last one shown: no tick of the timer follows it
		assertEquals("click", times.get(times.size() - 1));
	}
}
