package alredex.ui.commons.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * A slider with its current value above it and its name between the minimum and maximum below it,
 * laid out as the speed tester's font size slider. Nothing is shown until init is called.
 */
public class SliderPanel extends JPanel {

	public static final int FONT_SIZE_10 = 10;

	private int value;
	private int max;
	private int min;
	private Labels sliderName = Labels.DEFAULT_SLIDER_LABEL;

	private JSlider slider;
	private JLabel currentValueLabel;

	/**
	 * The start value comes first, then the maximum, then the minimum.
	 */
	public SliderPanel(int value, int max, int min) {
		this.value = value;
		this.max = max;
		this.min = min;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void setSliderName(Labels sliderName) {
		this.sliderName = sliderName;
	}

	public void init() {
		currentValueLabel = new JLabel(String.valueOf(value));
		currentValueLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
		currentValueLabel.setAlignmentX(0.5f);

		slider = new JSlider(JSlider.HORIZONTAL, min, max, value);
		slider.setName(sliderName.getLabel());
		slider.setUI(new RoundSlider(Utils.createImageIcon("buttons/roundFontSizeSlider.png", "thumb")));
		slider.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
		// One major tick from end to end labels just the minimum and the maximum; the name goes
		// between them.
		slider.setMajorTickSpacing(max - min);
		slider.setPaintLabels(true);
		JLabel nameLabel = new JLabel(slider.getName(), JLabel.CENTER);
		nameLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, FONT_SIZE_10));
		slider.getLabelTable().put(Integer.valueOf(Utils.countAverageLabelPos(slider)), nameLabel);
		slider.setLabelTable(slider.getLabelTable());

		add(Box.createRigidArea(new Dimension(1, 15)));
		add(currentValueLabel);
		add(slider);
	}

	public JSlider getSlider() {
		return slider;
	}

	public JLabel getCurrentValueLabel() {
		return currentValueLabel;
	}
}
