/*
 * Slider UI whose thumb is sized and painted from one image. Both overrides use the same fallback
 * test, so the thumb size and the drawing always come from the same source.
 */
package alredex.ui.commons.view;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Slider look whose thumb is the given image.
 */
public class RoundSlider extends BasicSliderUI {

	private ImageIcon thumbIcon;

	public RoundSlider(ImageIcon thumbIcon) {
		super(null);
		this.thumbIcon = thumbIcon;
	}

	@Override
	protected Dimension getThumbSize() {
		// An image that failed to load reports a width of -1, which counts as no image here.
		if (thumbIcon == null || thumbIcon.getIconWidth() <= 0) {
			return super.getThumbSize();
		}
		return new Dimension(thumbIcon.getIconWidth(), thumbIcon.getIconHeight());
	}

	@Override
	public void paintThumb(Graphics g) {
		if (thumbIcon == null || thumbIcon.getIconWidth() <= 0) {
			super.paintThumb(g);
			return;
		}
		thumbIcon.paintIcon(slider, g, thumbRect.x, thumbRect.y);
	}
}
