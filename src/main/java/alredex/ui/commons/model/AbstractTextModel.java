/*
 * Holds a text split into screens of rows and columns of cells and plays it back one cell at a
 * time on a background presenter thread, for display in a Swing table. setData splits the text
 * into screens using the current row count, column count, column width, font and display mode. The
 * presenter walks screens, rows and columns from the shared readingPosition and marks each
 * non-empty cell for a time derived from the reading speed. Start, pause, stop and screen jumps
 * interrupt the thread and wait for it to end before moving readingPosition, then fire table
 * changes, and the end of the text is reported through the presenting-state observable.
 */
package alredex.ui.commons.model;

import alredex.ui.commons.FrLogger;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public abstract class AbstractTextModel extends AbstractTableModel implements TextModel {
	private static FrLogger log;

	public PresentingStateObservable presentingStateObservable;
	public List<ScreenText> dataList = new ArrayList<>();
	public TextCell currentTextCell;
	/**
	 * Index of the cell being shown, computed as row times column count plus column; the presenter
	 * thread writes it, and every screen jump or stop sets it back to 0.
	 */
	public int currentCellIndex;
	protected Presenter presenter;
	/**
	 * Shared with the presenter thread, which reads its start point and writes each screen, row
	 * and column it visits; pausing leaves it where the presenter stopped, so continuing resumes
	 * there.
	 */
	public ReadingPosition readingPosition;
	public String stringData;

	private int columnCount; // number of columns on each screen
	private int columnWidth;
	private int rowCount;
	private int readingSpeed;
	private Font cellFont;
	private DisplayMode displayMode;
	private int horizontalAlignment = SwingConstants.LEFT;

	

	public AbstractTextModel() {
		super();
		this.readingPosition = new ReadingPosition();
		this.presenter = new TextPresenter();
		this.columnCount = 1;
		this.rowCount = 30;
		this.readingSpeed = 500;
		this.displayMode = DisplayMode.AROUND_WORD;
		this.columnWidth = 450;
		presentingStateObservable = new PresentingStateObservable();
	}

	public List<ScreenText> convertToListScreen(String stringData) {
		// Layout settings are read when this is called, so changing rows, columns, width, font or
		// mode affects only the next split, such as the one done by setData.
		ListScreenText listScreenText = new ListScreenText(this.rowCount, this.columnCount, this.columnWidth,
				this.cellFont);

		switch (getDisplayMode()) {
		case AROUND_CELL: {
			return listScreenText.splitTextAroundCell(stringData);
		}
		case AROUND_WORD: {
			return listScreenText.splitTextAroundWord(stringData);
		}
		// Any mode other than AROUND_CELL falls back to splitting around words.
		default: {
			return listScreenText.splitTextAroundWord(stringData);
		}
		}
	}

	@Override
	public void setData(String data) {
		this.stringData = data;

		if (data == null) {
			throw new IllegalArgumentException("Parameter data cannot be null");
		}

		// The old screen list is replaced as a whole, and readingPosition is left as it is.
		dataList = this.convertToListScreen(data);

		fireTableDataChanged();
	}

	public String getStringData() {
		return this.stringData;
	}

	public ScreenText getCurrentScreenText() {
		// Fails when dataList has no screen at the current screen index, for example before any
		// text has been set.
		return dataList.get(readingPosition.getScreenIndex());
	}

	public int getScreenCount() {
		if (dataList == null) {
			throw new NullPointerException("Data list cannot be null");
		}

		return dataList.size();
	}

	public int getColumnCount() {
		return columnCount;
	}

	public int getColumnWidth() {
		return columnWidth;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public void setReadingPosition(ReadingPosition readingPosition) {
		this.readingPosition = readingPosition;
	}

	public ReadingPosition getReadingPosition() {
		return readingPosition;
	}

	public int getReadingSpeed() {
		return readingSpeed;
	}

	public void setReadingSpeed(int readingSpeed) {
		this.readingSpeed = readingSpeed;
	}

	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
	}

	public Font getCellFont() {
		return cellFont;
	}

	public void setCellFont(Font font) {
		this.cellFont = font;
	}

	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	@Override
	public void startReadingText() {
		// A new thread is made on each call because a Thread can be started only once;
		// continueReadingText depends on this, and the new thread begins at readingPosition.
		this.presenter = new TextPresenter();
		if (this.presenter instanceof Thread) {
			((Thread) this.presenter).start();
		} else {
			throw new ClassCastException(" Presenter must be a Thread");
		}
	}

	public void interruptPresenting() {
		// Interrupting wakes the presenter from its wait, and join blocks the caller until run has
		// returned, so callers move readingPosition only after the thread has stopped writing it.
		// A presenter that was never started is not alive, so join returns at once.
		if (this.presenter instanceof Thread) {
			((Thread) this.presenter).interrupt();
			// wait until thread will end work
			try {
				((Thread) this.presenter).join();
			} catch (InterruptedException e) {
				FrLogger.warn("AbstractTextModel:interruptPresenting()" + e.getMessage());
			}

		} else {
			throw new ClassCastException(" Presenter must be a Thread");
		}
	}

	@Override
	public void stopReadingText() {
		FrLogger.debug("execute stopPresentingText");

		if (this.presenter != null) {
			interruptPresenting();

			// Unlike pause, the position goes back to the first cell of the first screen. The cell
			// is unmarked here because an interrupted presenter exits with its current cell still
			// marked.
			this.readingPosition = new ReadingPosition(0, 0, 0);

			this.currentCellIndex = 0;

			if (this.currentTextCell != null) {
				this.currentTextCell.setMarked(false);
			}
		}
	}

	@Override
	public void pauseReadingText() {
		FrLogger.debug("execute pausePresentingText");

		if (this.presenter != null) {
			interruptPresenting();

			// The position is kept, so continuing shows the interrupted cell again from its full
			// display time.
			if (this.currentTextCell != null) {
				this.currentTextCell.setMarked(false);
			}
		}
	}

	@Override
	public void continueReadingText() {
		FrLogger.debug("execute continueReadingText");

		this.startReadingText();
	}

	public void nextScreen() {
		FrLogger.debug("execute nextScreen");

		// Does nothing on the last screen. Row and column go back to the start of the new screen.
		// The presenter is stopped first, as in setScreen, so that it cannot go on with its old row
		// and column on the new screen.
		if ((this.presenter != null) && (this.readingPosition.getScreenIndex() < this.dataList.size() - 1)) {
			interruptPresenting();
			this.readingPosition.increaseScreenIndex(1);
			this.readingPosition.setRowIndex(0);
			this.readingPosition.setColumnIndex(0);
			this.currentCellIndex = 0;
			fireReadingPositionChanged();
		}
	}

	public void prevScreen() {
		FrLogger.debug("execute prevScreen");

		// On the first screen this stays on screen 0 and only rewinds to its first cell.
		if (this.presenter != null) {
			interruptPresenting();
			setPrevScreen();
		}
	}

	public void fireReadingPositionChanged() {
		if (this.currentTextCell != null) {
			this.currentTextCell.setMarked(false);
		}
		fireTableDataChanged();
	}

	public void fireScreenChanged() {
		// Called by the presenter as it enters each screen, so its state reads
		// MODEL_CHANGED_SCREEN rather than RUNNING while that screen plays.
		this.presenter.setPresentingState(Presenter.PresentingState.MODEL_CHANGED_SCREEN);

		fireTableDataChanged();
	}

	/*
	 * sets screen with given index
	 */
	@Override
	public void setScreen(int value) {
		FrLogger.debug("setScreen value=" + value);

		interruptPresenting();

		// Jumps to the first cell of the given screen; the value is not checked against the screen
		// count.
		readingPosition = new ReadingPosition(value, 0, 0);

		currentCellIndex = 0;
		fireReadingPositionChanged();
	}

	public void setPrevScreen() {
		ReadingPosition position = this.getReadingPosition();

		if (position.getScreenIndex() >= 0) {
			// On the first screen the index stays at 0, but row, column and cell index are still
			// reset.
			if (position.getScreenIndex() > 0) {
				position.increaseScreenIndex(-1);
			}

			position.setRowIndex(0);
			position.setColumnIndex(0);
			this.currentCellIndex = 0;
			fireReadingPositionChanged();
		}
	}

	public int getCurrentCellIndex() {
		return currentCellIndex;
	}

	public void setCurrentCellIndex(int currentCellIndex) {
		this.currentCellIndex = currentCellIndex;
	}

	private class PresentingStateObservable extends Observable {

		@Override
		public void notifyObservers(Object arg) {
			// Observable notifies observers only when its changed flag is set, so setting it first
			// makes every call reach them.
			setChanged();

			super.notifyObservers(arg);
		}
	}

	public Observable getPresentingStateObservable() {
		return presentingStateObservable;
	}

	public class TextPresenter extends Thread implements Presenter {
		private PresentingState presentingState;
		public int displayTime;

		@Override
		public synchronized void run() {
			long timeStart = Calendar.getInstance().getTimeInMillis();
			setPresentingState(PresentingState.RUNNING);

			// Only the first screen starts from the saved row and column; after each row the
			// column goes back to 0, and after each screen both row and column do.
			screenloop: for (int i = AbstractTextModel.this.readingPosition.getScreenIndex(); i < dataList.size(); i++) {

				long timeStartOneScreen = Calendar.getInstance().getTimeInMillis();

				readingPosition.setScreenIndex(i);

				fireScreenChanged();

				this.countDisplayTime();

				rowloop: for (int j = readingPosition.getRowIndex(); j < AbstractTextModel.this
						.getRowCount(); j++) {
					readingPosition.setRowIndex(j);
					for (int k = readingPosition.getColumnIndex(); k < AbstractTextModel.this
							.getColumnCount(); k++) {
						readingPosition.setColumnIndex(k);

						// tracking cell index
						int index = j * getColumnCount() + k;
						currentCellIndex = index;

						if (index < AbstractTextModel.this.getCurrentScreenText().getTextList().size()) {

							currentTextCell = AbstractTextModel.this.getCurrentScreenText().getTextList()
									.get(index);

							// Empty cells are passed over at once, without marking or delay.
							if (!currentTextCell.getText().isEmpty()) {

								currentTextCell.setMarked(true);

								AbstractTextModel.this.setValueAt(currentTextCell, j, k);

								try {
									wait(displayTime);
								} catch (InterruptedException e) {
									// Breaking out leaves readingPosition at this cell and the
									// cell marked, and the state check below then skips the
									// end-of-text notice.
									this.setPresentingState(PresentingState.INTERRUPTED);
									break screenloop;
								}

								currentTextCell.setMarked(false);

								AbstractTextModel.this.setValueAt(currentTextCell, j, k);
							}
						} else {
							// no more cells on this screen
							break rowloop;
						}
					}
					readingPosition.setColumnIndex(0);
				}
				readingPosition.setRowIndex(0);
				readingPosition.setColumnIndex(0);
				long timeEndOneScreen = Calendar.getInstance().getTimeInMillis();
				FrLogger.info("Time of screen reading=" + (timeEndOneScreen - timeStartOneScreen));
				FrLogger.info("Time of current reading=" + (timeEndOneScreen - timeStart));
			}

			// Also reached at once when the start screen index is already at or past the last
			// screen.
			if ((this.getPresentingState() != PresentingState.INTERRUPTED)) {
				this.setPresentingState(Presenter.PresentingState.END_OF_TEXT);

				presentingStateObservable.notifyObservers(PresentingState.END_OF_TEXT);
			}

			long timeEnd = Calendar.getInstance().getTimeInMillis();
			FrLogger.info("Time of all reading=" + (timeEnd - timeStart));
		}

		@Override
		public void setPresentingState(PresentingState state) {
			FrLogger.debug("setPresentingState=" + state);

			presentingState = state;
		}

		@Override
		public PresentingState getPresentingState() {
			return presentingState;
		}

		// calculates time of cell displaying
		// set time of displaying current cell
		public void countDisplayTime() {

			// Spreads the screen's words evenly over its non-empty cells at readingSpeed words per
			// minute: 60 words in 20 cells at 500 gives 3 * 60 / 500 = 0.36 s, so displayTime is
			// 360 ms. The presenter computes this once for each screen it enters.
			int wordCount = getCurrentScreenText().getWordCount();

			FrLogger.debug("wordCount=" + wordCount);
			float wordPerCell = (float) wordCount / getCurrentScreenText().getNotEmptyCellCount();
			FrLogger.debug("wordPerCell=" + wordPerCell);
			float timeOfDisplay = (wordPerCell * 60) / getReadingSpeed();
			FrLogger.debug("timeOfDisplay=" + timeOfDisplay);
			// rounding to miliseconds
			displayTime = Math.round(timeOfDisplay * 1000);
			FrLogger.debug("displayTime=" + displayTime);
		}
	}

	@Override
	public Presenter getPresenter() {
		return this.presenter;
	}
	
	/**
	 * Call this after changing the reading speed so it applies to the current screen; otherwise
	 * the new speed takes effect only at the next screen. Before any text is set there is no
	 * screen, and nothing is recalculated.
	 */
	public void recalculateDisplayTime(){
		// The running presenter reads displayTime at each wait, so the new value applies from its
		// next cell.
		if (presenter!=null && !dataList.isEmpty()) {
			this.presenter.countDisplayTime();
		}
	}
}
