/*
 * Turns each field of view slider change into model and table updates, and passes the display time
 * to the context. It owns the context and the main panel, and it reaches both tables through the
 * main panel's layered pane: the field table with its FieldOfViewModel and the answers table with
 * its FieldOfViewAnswersModel.
 */
package alredex.ui.fieldofview.controller;

import alredex.ui.commons.Utils;
import alredex.ui.fieldofview.controller.state.FieldOfViewContext;
import alredex.ui.fieldofview.model.FieldOfViewAnswersModel;
import alredex.ui.fieldofview.model.FieldOfViewModel;
import alredex.ui.fieldofview.view.FieldOfViewAnswersTable;
import alredex.ui.fieldofview.view.FieldOfViewMainPanel;
import alredex.ui.fieldofview.view.FieldOfViewTable;
import alredex.ui.fieldofview.view.MainLayeredPane;

import java.awt.Font;

import javax.swing.JSlider;
import javax.swing.JTable;

public class FieldOfViewControllerImpl implements FieldOfViewController {

	private FieldOfViewMainPanel mainPanel;
	private FieldOfViewContext context;

	public FieldOfViewControllerImpl() {
		// The info and result panels read the context while the applet builds them.
		context = new FieldOfViewContext(this);
		mainPanel = new FieldOfViewMainPanel(this);
	}

	@Override
	public FieldOfViewMainPanel getMainPanel() {
		return mainPanel;
	}

	@Override
	public FieldOfViewContext getContext() {
		return context;
	}

	/**
	 * Centres both tables in their scroll panes.
	 */
	@Override
	public void centerTextInScroll() {
		MainLayeredPane pane = mainPanel.getMainLayeredPane();
		Utils.centerInScroll(pane.getFieldOfViewTable(), pane.getFieldOfViewTableScrollPane());
		Utils.centerInScroll(pane.getFieldOfViewAnswersTable(), pane.getFieldOfViewAnswersTableScrollPane());
	}

	/**
	 * The slider gives the width of the whole field, so each of the two columns gets half of it.
	 */
	@Override
	public void fieldOfViewWidthSliderStateChanged(JSlider slider) {
		MainLayeredPane pane = mainPanel.getMainLayeredPane();
		FieldOfViewTable table = pane.getFieldOfViewTable();
		FieldOfViewAnswersTable answersTable = pane.getFieldOfViewAnswersTable();
		// Integer division drops the remainder: if the count is 2, a slider value of 301 gives 150
		// for each column.
		int columnWidth = slider.getValue() / FieldOfViewModel.DEFAULT_COLUMN_COUNT;
		((FieldOfViewModel) table.getModel()).setColumnWidth(columnWidth);
		((FieldOfViewAnswersModel) answersTable.getModel()).setColumnWidth(columnWidth);
		// The column widths are reset from the models before centring, so the centring works on
		// the new table sizes.
		table.setColumnMaxMinWidth();
		answersTable.setColumnMaxMinWidth();
		centerTextInScroll();
	}

	@Override
	public void rowCountSliderStateChanged(JSlider slider) {
		FieldOfViewModel model = getFieldOfViewModel();
		model.setRowCount(slider.getValue());
		// The field is regenerated so the new row count shows at once, then recentred for the new
		// table size.
		model.generateData();
		centerTextInScroll();
	}

	@Override
	public void characterCountSliderStateChanged(JSlider slider) {
		FieldOfViewModel model = getFieldOfViewModel();
		model.setCharacterCount(slider.getValue());
		// The field is regenerated with the new character count, but unlike the row count change,
		// no recentring follows.
		model.generateData();
	}

	@Override
	public void fontSizeSliderStateChanged(JSlider slider) {
		MainLayeredPane pane = mainPanel.getMainLayeredPane();
		setFontSize(pane.getFieldOfViewTable(), slider.getValue());
		setFontSize(pane.getFieldOfViewAnswersTable(), slider.getValue());
	}

	private void setFontSize(JTable table, int size) {
		Font font = table.getFont();
		// Keeps the font's family and style and changes only the size. Both tables get the same
		// size, so the answers match the field.
		table.setFont(new Font(font.getName(), font.getStyle(), size));
	}

	@Override
	public void displayTimeSliderStateChanged(JSlider slider) {
		// The value is only stored here. The next field shown reads it as its timer delay in
		// milliseconds.
		context.setDisplayTime(slider.getValue());
	}

	private FieldOfViewModel getFieldOfViewModel() {
		// The cast assumes the field table was built with a FieldOfViewModel; any other model type
		// throws ClassCastException.
		return (FieldOfViewModel) mainPanel.getMainLayeredPane().getFieldOfViewTable().getModel();
	}
}
