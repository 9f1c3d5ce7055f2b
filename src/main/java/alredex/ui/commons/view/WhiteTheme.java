package alredex.ui.commons.view;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Metal theme of every applet: white panels and controls.
 */
public class WhiteTheme extends DefaultMetalTheme {

	private static final ColorUIResource WHITE = new ColorUIResource(Color.WHITE);

	@Override
	public String getName() {
		return "White";
	}

	@Override
	protected ColorUIResource getSecondary3() {
		return WHITE;
	}
}
