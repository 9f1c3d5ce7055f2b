/*
 * Panel at the bottom of the main panel, holding one round refresh button that asks the controller
 * to generate a new pyramid of words. The constructor only sets the layout and a 10-pixel empty
 * border. addControlButtons must be called afterwards to create and add the button.
 */
package alredex.ui.pyramidofwords.view;

import alredex.ui.commons.Utils;
import alredex.ui.commons.view.RoundButton;
import alredex.ui.pyramidofwords.controller.PyramidOfWordsController;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * The panel with the button that generates a new pyramid of words.
 */
public class ControlButtonsPanel extends JPanel {

	public static final int DB_TOP = 20;
	public static final int DB_LEFT = 20;
	public static final int DB_RIGHT = 20;
	public static final int DB_BOTTOM = 20;

	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;

	public static final int DB_ZERO = 0;

	private PyramidOfWordsController controller;

	private static ControlButtonsPanel controlButtonPanel;

	private JButton generateButton;

	public ControlButtonsPanel(PyramidOfWordsController controller) {
		this.controller = controller;
		setLayout(new GridBagLayout());
		Border border = BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10, DB_BOTTOM_10, DB_RIGHT_10);
		this.setBorder(border);
	}

	public void addControlButtons() {
		addGenerateButton();
	}

	private void addGenerateButton() {
		String description = "generate";
		// The same icon is used for the normal, pressed and rollover states, so the button image
		// does not change when it is hovered or pressed.
		generateButton = new RoundButton(Utils.createImageIcon(
				"/resources/images/buttons/refresh.png", description));
		generateButton.setPressedIcon(Utils.createImageIcon(
				"/resources/images/buttons/refresh.png", description));
		generateButton.setRolloverIcon(Utils.createImageIcon(
				"/resources/images/buttons/refresh.png", description));

		// A zero margin keeps the button tight around its icon.
		generateButton.setMargin(new Insets(0, 0, 0, 0));

		generateButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				controller.generatePyramidOfWords();

			}

		});

		GridBagConstraints c = new GridBagConstraints();
		// The button is the only component in the grid, so the empty columns 0 and 1 take no width
		// and gridx 2 does not shift it.
		c.gridx = 2;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(this.generateButton, c);
	}

}
