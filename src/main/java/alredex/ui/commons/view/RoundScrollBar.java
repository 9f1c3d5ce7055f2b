/*
 * Scroll bar UI that stretches one image over the whole thumb rectangle in place of the basic
 * thumb painting.
 */
package alredex.ui.commons.view;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar look whose thumb is the given image, stretched over the thumb.
 */
public class RoundScrollBar extends BasicScrollBarUI {

	private ImageIcon thumbIcon;

	public RoundScrollBar(ImageIcon thumbIcon) {
		this.thumbIcon = thumbIcon;
	}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		// With no image or an empty thumb rectangle, the basic look paints the thumb instead, so
		// the bar still draws.
		if (thumbIcon == null || thumbBounds.isEmpty()) {
			super.paintThumb(g, c, thumbBounds);
			return;
		}
		g.drawImage(thumbIcon.getImage(), thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height, null);
	}
}
