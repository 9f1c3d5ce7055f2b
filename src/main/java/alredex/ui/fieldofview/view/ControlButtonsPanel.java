/*
 * Builds the bar of play, next and stop round buttons, each with normal, pressed and rollover
 * icons, and routes their clicks to the controller's state context. The constructor only stores
 * the controller and puts a 10-pixel empty border around a grid bag layout. addControlButtons must
 * then be called to create and add the buttons; until it runs, each getter returns null. All three
 * buttons sit in the same grid cell (0, 0) and only play starts visible, so which one the user
 * sees depends on later setVisible calls made through the getters.
 */
package alredex.ui.fieldofview.view;

import alredex.ui.commons.Utils;
import alredex.ui.commons.view.RoundButton;
import alredex.ui.fieldofview.controller.FieldOfViewController;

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
 * It is a play, next and stop buttons panel.
 */
public class ControlButtonsPanel extends JPanel {
	//digit borders
	public static final int DB_TOP = 20;
	public static final int DB_LEFT = 20;
	public static final int DB_RIGHT = 20;
	public static final int DB_BOTTOM = 20;
	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;
	public static final int DB_ZERO = 0;
	
	private static ControlButtonsPanel controlButtonPanel;
	
	//controller
	private FieldOfViewController controller;

	//buttons
	private JButton nextBlinkButton;
	private JButton playButton;
	private RoundButton stopButton;
	
	public ControlButtonsPanel(FieldOfViewController controller) {
		this.controller = controller;
		setLayout(new GridBagLayout());
		Border border = BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10, DB_BOTTOM_10, DB_RIGHT_10);
		setBorder(border);
	}
	
	/**
	 * The call order only sets the order in which components are added, since all three buttons
	 * land in the same cell.
	 */
	public void addControlButtons() {
		addPlayButton();
		addNextFieldOfViewBlinkButton();
		addStopButton();
	}
	
	private void addPlayButton() {
		String description = "play";
		playButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/play.png", description));
		playButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/playP.png", description));
	    playButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/playR.png", description));
		// Zero margins keep the button's area down to its icon instead of padding it with the look
		// and feel's default insets.
		playButton.setMargin(new Insets(0, 0, 0, 0));
        playButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Play and next both advance the context to its next state; the two buttons differ
				// only in their icons and in which one is visible.
				controller.getContext().nextState();
			}
        });
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Cell (0, 0) is shared with the next and stop buttons, so all three stack in one spot.
		add(playButton, c);
	}
	
	private void addNextFieldOfViewBlinkButton() {
		String description = "next";
		nextBlinkButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/next.png", description));
		nextBlinkButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/nextP.png", description));
		nextBlinkButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/nextR.png", description));
		nextBlinkButton.setMargin(new Insets(0, 0, 0, 0));
		nextBlinkButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				controller.getContext().nextState();
			}
		});
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(nextBlinkButton, c);
		// Hidden at start so only the play button shows in the shared cell.
		nextBlinkButton.setVisible(false);
	}
	
	private void addStopButton() {
		String description = "stop";
		stopButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/stop.png", description));
		stopButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/stopP.png", description));
		stopButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/stopR.png", description));
		stopButton.setMargin(new Insets(0, 0, 0, 0));
		stopButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Stop moves the context straight to its result state instead of stepping to the
				// next one.
				controller.getContext().resultState();
			}
		});
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(stopButton, c);
		stopButton.setVisible(false);
	}
	
	/**
	 * Each button is returned typed as JButton even though it is a RoundButton, and is null before
	 * addControlButtons runs.
	 */
	public JButton getNextButton() {
		return nextBlinkButton;
	}
	
	public JButton getPlayButton() {
		return playButton;
	}
	
	public JButton getStopButton() {
		return stopButton;
	}
}
