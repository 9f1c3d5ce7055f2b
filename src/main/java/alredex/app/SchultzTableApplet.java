/*
 * Starts the Schultz table game as a Swing applet. init takes the lang and resMan applet
 * parameters, applies WhiteTheme and the Metal look and feel, then on the event-dispatch thread
 * sets up Labels and the shared resource manager choice before building the table panel through
 * its controller. Unlike the click variant, no info panel or cell selection listener is attached
 * here.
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
 * startup schultz table without table update logic
 * 
 */
public class SchultzTableApplet extends JApplet
{
	public void init()
	{
		//Execute a job on the event-dispatching thread:
		final String lang = getParameter("lang");
		final String resMan = getParameter("resMan");
		setTheme(new WhiteTheme());
		// WhiteTheme must already be current when Metal is installed, which is why setTheme runs
		// before this call.
		updateLookAndFeel();
		try
		{
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					Labels.setLang(lang);
					FrLogger.debug("getCodeBase=" + getCodeBase());
					// Stored in the factory singleton; null or an unknown name makes
					// getActualResManager return the URL-based manager.
					ResourceManagerFactory.getInstance().setActualResManager(resMan);
					Labels.setGameName(GameNames.SCHULTZ_TABLES.getGameName());
					Labels.init();
					addSchultzTablePanel();
				}
			});
		} catch (Exception e)
		{
			// Reached if invokeAndWait is interrupted or the Runnable throws; the trace is printed
			// and the applet shows no table panel.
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

	private void addSchultzTablePanel()
	{
		// set applet size
		setSize(600, 400);
		setBackground(Color.WHITE);
		SchultzTableController controller = new SchultzTableControllerImpl();
		// The panel is set up in order, init then the west panel then the display control panel,
		// before being added to the 600 by 400 applet.
		SchultzTableMainPanel mainPanel = controller.getMainPanel();
		mainPanel.init();
		mainPanel.initWestPanel();
		mainPanel.addDisplayControlPanel();
		add(controller.getMainPanel());
	}
}
