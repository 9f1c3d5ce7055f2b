package alredex.app;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.view.WhiteTheme;
import alredex.ui.speedtester.controller.SpeedTesterUiController;
import alredex.ui.speedtester.controller.SpeedTesterUiControllerImpl;
import alredex.ui.speedtester.model.SpeedTesterUiModel;

import java.awt.Color;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * startup reading-speed tester
 */
public class SpeedTesterApplet extends JApplet {

  /**
   * Same start-up order as PlayerApplet. SPEED_TESTER has the code "FR", so it loads the same
   * labels file as the other applets here.
   */
  public void init() {
    final String lang = getParameter("lang");
    final String resMan = getParameter("resMan");
    setTheme(new WhiteTheme());
    updateLookAndFeel();
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          Labels.setLang(lang);
          FrLogger.debug("getCodeBase=" + getCodeBase());
          ResourceManagerFactory.getInstance().setActualResManager(resMan);
          Labels.setGameName(GameNames.SPEED_TESTER.getGameName());
          Labels.init();
          addSpeedTesterPanel();
        }
      });
    } catch (Exception e) {
      System.err.println("createGUI didn't complete successfully");
      e.printStackTrace();
    }
  }

  private void setTheme(MetalTheme theme) {
    MetalLookAndFeel.setCurrentTheme(theme);
  }

  private void updateLookAndFeel() {
    try {
      UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
      SwingUtilities.updateComponentTreeUI(this);
    }
    catch (Exception e) {
      System.out.println(e);
    }
  }

  /**
   * Runs on the event thread, so the panel is built here directly rather than through
   * createAndShowApp, which would queue the build for later.
   */
  private void addSpeedTesterPanel() {
    setSize(800, 600);
    setBackground(Color.WHITE);
    SpeedTesterUiModel model = new SpeedTesterUiModel();
    SpeedTesterUiController controller = new SpeedTesterUiControllerImpl(model);
    controller.getSpeedTesterPanel().initSpeedTesterPanel();
    add(controller.getSpeedTesterPanel());
  }
}
