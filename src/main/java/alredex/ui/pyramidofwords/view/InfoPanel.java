package alredex.ui.pyramidofwords.view;

import alredex.app.Labels;
import alredex.ui.pyramidofwords.controller.PyramidOfWordsController;
import alredex.ui.schultztable.model.SchultzTableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel where the information is gathered - what cell the user should press,
 * how long it took to press all cells.
 *
 *
 */
public class InfoPanel extends JPanel {

	public static final int FONT_SIZE_10 = 10;
	public static final int FONT_SIZE_12 = 12;

	private JLabel actualCellToClickLabel;
	private JLabel resolvingTimeLabel;
	private String resolvingTimeLabelTxt;

	private PyramidOfWordsController controller;

	public InfoPanel(PyramidOfWordsController controller) {

		this.controller = controller;

		// Y_AXIS stacks the labels from top to bottom. Each label is centred by its
		// CENTER_ALIGNMENT.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	}

	public void init() {

		actualCellToClickLabel = new JLabel();
		actualCellToClickLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_12));
		actualCellToClickLabel.setAlignmentX(Component.CENTER_ALIGNMENT);

		SchultzTableModel model = (SchultzTableModel) controller.getMainPanel().getPyramidOfWordsTable().getModel();

		// A 15 pixel gap sits above the first label, and a 10 pixel gap sits between the two
		// labels.
		add(Box.createRigidArea(new Dimension(1, 15)));

		int actualCellValueToClick = model.getActualCellValueToClick();

		// The label text is the label prefix followed by the number.
		actualCellToClickLabel.setText(Labels.ACTUAL_CELL_TO_CLICK_LABEL.getLabel() + actualCellValueToClick);

		add(actualCellToClickLabel);
		add(Box.createRigidArea(new Dimension(10, 10)));

		resolvingTimeLabel = new JLabel();
		resolvingTimeLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_12));
		resolvingTimeLabel.setAlignmentX(Component.CENTER_ALIGNMENT);

		// This prefix must be set, and the label created, before setResolvingTimeText runs.
		// Otherwise the text starts with "null", or the call throws.
		resolvingTimeLabelTxt = Labels.RESOLVING_TIME_LABEL.getLabel();

		setResolvingTimeText(model.getResolvingTime());

		add(resolvingTimeLabel);
	}

	/**
	 * Shows one decimal, e.g. 12.345f becomes "12.3 s." after the prefix. The decimal separator
	 * follows the default locale.
	 */
	public void setResolvingTimeText(float arg) {
		resolvingTimeLabel.setText(resolvingTimeLabelTxt + String.format("%.1f", arg) + " s.");
	}

	public JLabel getResolvingTimeLabel() {
		return resolvingTimeLabel;
	}

	public JLabel getActualCellToClickLabel() {
		return actualCellToClickLabel;
	}

}
