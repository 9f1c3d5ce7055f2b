package alredex.ui.commons.view;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Button drawn by its icon alone: no border, no filled background, no focus mark.
 */
public class RoundButton extends JButton {

	public RoundButton(Icon icon) {
		super(icon);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
	}
}
