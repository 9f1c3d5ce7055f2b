/*
 * Starts the Schultz table game in its mouse-click mode as a Swing applet. Setup matches the plain
 * table applet: applet parameters lang and resMan, WhiteTheme with Metal, then on the
 * event-dispatch thread the Labels language, resource manager choice, game name and Labels.init.
 * The panel build differs in two steps: an info panel is added after the west panel, and a cell
 * selection listener is attached to the table so clicks can update it.
 * GameNames.SCHULTZ_TABLES_CLICK selects this variant's game name.
 */
package alredex.app;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.view.WhiteTheme;
import alredex.ui.schultztable.controller.SchultzTableController;
import alredex.ui.schultztable.controller.SchultzTableControllerImpl;
import alredex.ui.schultztable.view.SchultzTableMainPanel;

import java.awt.Color;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * startup schultz table with table  update logic (by mouse clicks)
 * 
 */
public class SchultzTableClickApplet extends JApplet
{
	public void init()
	{
		//Execute a job on the event-dispatching thread:
		final String lang = getParameter("lang");
		final String resMan = getParameter("resMan");
		setTheme(new WhiteTheme());
		updateLookAndFeel();
		try
		{
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					Labels.setLang(lang);
					FrLogger.debug("getCodeBase=" + getCodeBase());
					ResourceManagerFactory.getInstance().setActualResManager(resMan);
					// This game name is set before Labels.init, which runs next in the same
					// Runnable.
					Labels.setGameName(GameNames.SCHULTZ_TABLES_CLICK.getGameName());
					Labels.init();
					addSchultzTableClickPanel();
				}
			});
		} catch (Exception e)
		{
			System.err.println("createGUI didn't complete successfully");
			e.printStackTrace();
		}
	}

	private void setTheme(MetalTheme theme)
	{
		MetalLookAndFeel.setCurrentTheme(theme);
	}

	private void updateLookAndFeel()
	{
		// Set the look-and-feel (LNF) of the application
		final String METAL_LAF = "javax.swing.plaf.metal.MetalLookAndFeel";
		try
		{
			UIManager.setLookAndFeel(METAL_LAF);
			SwingUtilities.updateComponentTreeUI(this);
		} catch (Exception e)
		{
			System.out.println(e);
		}
	}

	private void addSchultzTableClickPanel()
	{
		// set applet size
		setSize(600, 400);
		setBackground(Color.WHITE);
		SchultzTableController controller = new SchultzTableControllerImpl();
		SchultzTableMainPanel mainPanel = controller.getMainPanel();
		mainPanel.init();
		mainPanel.initWestPanel();
		// The info panel is added between the west panel and the display control panel; the cell
		// selection listener is attached only after all panels are in place, just before the main
		// panel is added to the applet.
		mainPanel.addInfoPanel();
		mainPanel.addDisplayControlPanel();
		// add listener for cell selection
		mainPanel.getSchultzTable().addCellSelectionListener();
		add(controller.getMainPanel());
	}
}
