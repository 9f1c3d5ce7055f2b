package alredex.ui.player.controller;

import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.Presenter;
import alredex.ui.commons.model.TextInCellModel;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.commons.model.TextModel;
import alredex.ui.player.model.PlayerUiModel;
import alredex.ui.player.view.MainFrame;
import alredex.ui.speedtester.controller.SpeedTesterUiControllerImpl;
import alredex.ui.speedtester.view.SpeedTesterTable;

import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Controller of the text presenter. Play, pause and stop drive the presenter of the text model in
 * the table; the sliders and radio buttons re-split the text, which stops the reading.
 */
public class PlayerUiControllerImpl implements PlayerUiController, TableModelListener, Observer {

	private PlayerUiModel model;
	private MainFrame mainFrame;

	/**
	 * True from play until pause, stop, the end of the text or a re-split.
	 */
	private boolean reading;

	public PlayerUiControllerImpl(PlayerUiModel playerUiModel) {
		model = playerUiModel;
		mainFrame = new MainFrame(model, this);
	}

	@Override
	public MainFrame getMainFrame() {
		return mainFrame;
	}

	private AbstractTextModel getTextModel() {
		return (AbstractTextModel) mainFrame.getPlayerTable().getModel();
	}

	private void setReading(boolean reading) {
		this.reading = reading;
		mainFrame.setPauseVisible(reading);
	}

	@Override
	public void followTextModel(AbstractTextModel textModel) {
		textModel.addTableModelListener(this);
		textModel.getPresentingStateObservable().addObserver(this);
	}

	/**
	 * Also called by the presenter's thread when it changes the screen or marks a cell.
	 */
	@Override
	public void tableChanged(TableModelEvent e) {
		AbstractTextModel textModel = (AbstractTextModel) e.getSource();
		mainFrame.setScreenSliderValues(textModel.getReadingPosition().getScreenIndex() + 1,
				textModel.getScreenCount());
	}

	/**
	 * The presenter's thread reports END_OF_TEXT; the stop then runs on the event thread.
	 */
	@Override
	public void update(Observable o, Object arg) {
		if (arg == Presenter.PresentingState.END_OF_TEXT) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					stopReadingText();
				}
			});
		}
	}

	/**
	 * The presenter starts at the reading position, so after a pause it goes on from the paused
	 * cell.
	 */
	@Override
	public void startReadingText() {
		getTextModel().startReadingText();
		setReading(true);
	}

	@Override
	public void pauseReadingText() {
		getTextModel().pauseReadingText();
		// the paused cell is unmarked without telling the table
		mainFrame.getPlayerTable().repaint();
		setReading(false);
	}

	@Override
	public void stopReadingText() {
		AbstractTextModel textModel = getTextModel();
		textModel.stopReadingText();
		// the reading position goes back to the first cell without telling the table
		textModel.fireReadingPositionChanged();
		setReading(false);
	}

	/**
	 * The presenter is paused while the screen changes, and goes on from the new screen if it was
	 * reading.
	 */
	@Override
	public void nextScreenAction() {
		AbstractTextModel textModel = getTextModel();
		textModel.pauseReadingText();
		textModel.nextScreen();
		continueIfReading(textModel);
	}

	@Override
	public void prevScreenAction() {
		AbstractTextModel textModel = getTextModel();
		textModel.pauseReadingText();
		textModel.prevScreen();
		continueIfReading(textModel);
	}

	@Override
	public void screenSliderStateChanged(JSlider slider) {
		AbstractTextModel textModel = getTextModel();
		int value = slider.getValue() - 1;
		// The slider also follows the presenter's own screen changes; those need no setScreen.
		if (value != textModel.getReadingPosition().getScreenIndex()) {
			textModel.setScreen(value);
			continueIfReading(textModel);
		}
	}

	private void continueIfReading(AbstractTextModel textModel) {
		if (reading) {
			textModel.continueReadingText();
		}
	}

	@Override
	public void readingSpeedSliderStateChanged(JSlider slider) {
		AbstractTextModel textModel = getTextModel();
		textModel.setReadingSpeed(slider.getValue());
		// applies to the current screen at once, not from the next one
		textModel.recalculateDisplayTime();
	}

	/**
	 * Text in one cell keeps its single column; the count applies when columns are chosen again.
	 */
	@Override
	public void columnCountSliderStateChanged(JSlider slider) {
		if (getTextModel() instanceof TextInColumnModel) {
			changeTextModel(new TextInColumnModel());
		}
	}

	@Override
	public void columnWidthSliderStateChanged(JSlider slider) {
		getTextModel().setColumnWidth(slider.getValue());
		renewTextModel();
	}

	@Override
	public void fontSizeSliderStateChanged(JSlider slider) {
		SpeedTesterTable playerTable = mainFrame.getPlayerTable();
		AbstractTextModel textModel = getTextModel();
		Font font = textModel.getCellFont();
		font = new Font(font.getName(), font.getStyle(), slider.getValue());
		textModel.setCellFont(font);
		playerTable.setRowHeight(playerTable.getFontMetrics(font).getHeight());
		renewTextModel();
	}

	@Override
	public void displayModeChanged(TextModel.DisplayMode displayMode) {
		getTextModel().setDisplayMode(displayMode);
		renewTextModel();
	}

	/**
	 * A new model of the same kind, so the table builds its columns again for the new settings.
	 */
	private void renewTextModel() {
		if (getTextModel() instanceof TextInCellModel) {
			changeTextModel(new TextInCellModel());
		} else {
			changeTextModel(new TextInColumnModel());
		}
	}

	/**
	 * The table stops the old model and carries its text, speed, column width, font and display
	 * mode over; the rows follow the font size and the columns the column count slider.
	 */
	@Override
	public void changeTextModel(AbstractTextModel newTextModel) {
		SpeedTesterUiControllerImpl.setRowCountDepOnFont(getTextModel().getCellFont().getSize(), newTextModel);
		if (newTextModel instanceof TextInColumnModel) {
			newTextModel.setColumnCount(mainFrame.getColumnCountSliderPanel().getSlider().getValue());
		}
		mainFrame.getPlayerTable().revalidateModel(newTextModel);
		followTextModel(newTextModel);
		// the screen slider follows the new model
		newTextModel.fireTableDataChanged();
		setReading(false);
	}
}
