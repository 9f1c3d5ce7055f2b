/*
 * Assembles the field of view screen in a border layout: a layered pane in the center, a
 * control-button bar in the south and, in the west, a grid bag column with the slider panel above
 * the info panel. Each part is built by its own add method with the shared controller and kept in
 * a field for the getters. initWestPanel has to run before addInfoPanel and
 * addDisplayControlPanel, because both add into westPanel. The fixed rows 0 and 1 keep the sliders
 * on top whichever of those two runs first.
 */
package alredex.ui.fieldofview.view;

import alredex.ui.commons.Utils;
import alredex.ui.fieldofview.controller.FieldOfViewController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class FieldOfViewMainPanel extends JPanel {
	//default dimensions
	public static final int WIDTH = 700;
	public static final int HEIGHT = 450;
	private static final int MIN_WIDTH = 450;
	private static final int MIN_HEIGHT = 300;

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
	
	//controller
	private FieldOfViewController controller;
	
	//panels
	private ControlButtonsPanel controlButtonsPanel;
	private JPanel westPanel;
	private InfoPanel infoPanel;
	private DisplayControlPanel displayControlPanel;
	
	//layered pane
	private MainLayeredPane mainLayeredPane;
	
	public FieldOfViewMainPanel(FieldOfViewController controller) {
		this.controller = controller;
	}
	
	public void init() {
		// The layout must be set before the add methods run, since they place children with
		// BorderLayout constraints.
		setLayout(new BorderLayout());
		setMinimumSize(new Dimension(MIN_WIDTH, MIN_HEIGHT));
		Utils.centerComponent(this);
		setVisible(true);
	}
	
	/**
	 * Creates the west panel.
	 */
	public void initWestPanel() {
		westPanel = new JPanel();
		westPanel.setLayout(new GridBagLayout());
		// Only a 10-pixel right inset is set, which separates the west column from the center
		// pane.
		Border border = BorderFactory.createEmptyBorder(DB_ZERO, DB_ZERO, DB_ZERO, DB_RIGHT_10);
		westPanel.setBorder(border);
	}
	
	/**
	 * Adds central panel to a main panel.
	 */
	public void addMainLayeredPane() {
		mainLayeredPane = new MainLayeredPane(controller);
		mainLayeredPane.init();
		// The pane is added with no constraint, which BorderLayout treats as CENTER, so it takes
		// the space left by the west and south parts.
		add(mainLayeredPane);
	}
	
	/**
	 * Adds an info panel to a main panel.
	 */
	public void addInfoPanel() {
		infoPanel = new InfoPanel(controller);
		infoPanel.init();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		westPanel.add(infoPanel, constraints);
		// Both west-adding methods re-add the same westPanel. Swing removes a component from its
		// old parent before adding it again, so the second call just keeps it in WEST.
		add(westPanel, BorderLayout.WEST);
	}
	
	/**
	 * Adds control buttons panel to a main panel.
	 */
	public void addControlButtonsPanel() {
		controlButtonsPanel = new ControlButtonsPanel(controller);
		// addControlButtons runs here, so the buttons exist as soon as this bar is in place.
		controlButtonsPanel.addControlButtons();
		add(controlButtonsPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Adds display control panel to a main panel.
	 */
	public void addDisplayControlPanel() {
		displayControlPanel = new DisplayControlPanel(controller);
		displayControlPanel.init();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		// Row 0 puts the sliders above the info panel, which sits in row 1.
		constraints.gridy = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		westPanel.add(displayControlPanel, constraints);
		add(westPanel, BorderLayout.WEST);
	}
	
	//---------------------- getters/setters ----------------------
	
	public ControlButtonsPanel getControlButtonsPanel() {
		return controlButtonsPanel;
	}
	
	public DisplayControlPanel getDisplayControlPanel() {
		return displayControlPanel;
	}
	
	public InfoPanel getInfoPanel() {
		return infoPanel;
	}
	
	public MainLayeredPane getMainLayeredPane() {
		return mainLayeredPane;
	}
}
