/*
 * Contract of a paged text model. Text goes in through setData and is viewed one screen at a time
 * through setScreen, nextScreen and prevScreen. Reading is driven by start, pause, continue and
 * stop, with a presenter and a reading position exposed to callers. Speed, column width, row
 * count, cell font and display mode are the settings callers can change.
 */
package alredex.ui.commons.model;

import java.awt.Font;

/**
 * Text split into screens of cells, with a presenter that marks the cells at the reading speed.
 */
public interface TextModel {

	public enum DisplayMode {
		AROUND_WORD, AROUND_CELL
	}

	public void setData(String data);

	public String getStringData();

	public int getScreenCount();

	public void setScreen(int value);

	public void nextScreen();

	public void prevScreen();

	public void startReadingText();

	public void stopReadingText();

	public void pauseReadingText();

	public void continueReadingText();

	public Presenter getPresenter();

	public ReadingPosition getReadingPosition();

	public void setReadingPosition(ReadingPosition readingPosition);

	public int getReadingSpeed();

	public void setReadingSpeed(int readingSpeed);

	public int getColumnWidth();

	public void setColumnWidth(int columnWidth);

	public void setRowCount(int rowCount);

	public Font getCellFont();

	public void setCellFont(Font font);

	public DisplayMode getDisplayMode();

	public void setDisplayMode(DisplayMode displayMode);
}
