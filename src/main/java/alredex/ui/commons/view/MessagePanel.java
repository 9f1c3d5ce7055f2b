/*
 * Displays one text from the Message enum as a single centred label. setMessage must run before
 * resultPanelChanged, because the rebuild reads the stored message and fails on null.
 */
package alredex.ui.commons.view;

import alredex.app.Labels;
import alredex.ui.fieldofview.controller.FieldOfViewController;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel that shows one message, such as the field of view start message.
 */
public class MessagePanel extends JPanel {

	public static final int DEFAULT_FONT_SIZE_16 = 16;
	public static final Color DEFAULT_FONT_COLOR = new Color(12, 57, 98);

	public enum Message {
		/**
		 * Each message wraps a Labels constant, so its text is read from the loaded labels at each
		 * rebuild, not when the enum is created.
		 */
		START_MESSAGE(Labels.FIELD_OF_VIEW_START_MESSAGE);

		private Labels label;

		Message(Labels label) {
			this.label = label;
		}

		public Labels getLabel() {
			return label;
		}
	}

	private FieldOfViewController controller;
	private Message message;

	public MessagePanel(FieldOfViewController controller) {
		this.controller = controller;
		setLayout(new GridBagLayout());
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	/**
	 * Rebuilds the panel with the message set last.
	 */
	public void resultPanelChanged() {
		// Drops the earlier label, so repeated rebuilds show one message rather than adding more.
		removeAll();
		JLabel label = new JLabel(message.getLabel().getLabel());
		label.setFont(new Font(Font.DIALOG, Font.PLAIN, DEFAULT_FONT_SIZE_16));
		label.setForeground(DEFAULT_FONT_COLOR);
		GridBagConstraints constr = new GridBagConstraints();
		constr.gridx = 0;
		constr.gridy = 0;
		add(label, constr);
	}
}
