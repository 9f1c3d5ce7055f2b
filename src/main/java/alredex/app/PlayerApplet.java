/*
 * Starts the text presenter player in an applet, set up the same way as the field-of-view applet
 * but with an 800 by 600 area. It installs the Metal look and feel with a white theme. Then, on
 * the event thread, it sets language, resource manager and FR labels. Finally it gives a new model
 * to a controller whose main frame is initialised and added.
 */
package alredex.app;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.view.WhiteTheme;
import alredex.ui.player.controller.PlayerUiController;
import alredex.ui.player.controller.PlayerUiControllerImpl;
import alredex.ui.player.model.PlayerUiModel;
import alredex.ui.player.model.PlayerUiModelImpl;

import java.awt.Color;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

public class PlayerApplet extends JApplet {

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
          // TEXT_PRESENTER maps to FR, the same code as FIELD_OF_VIEW, so both applets load the
          // same labels file for a given language.
          Labels.setGameName(GameNames.TEXT_PRESENTER.getGameName());
          Labels.init();
          addPlayerPanel();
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


  private void addPlayerPanel(){
    setSize(800,600);
    setBackground(Color.WHITE);
    PlayerUiModel model = new PlayerUiModelImpl();
    // The controller is built from the model, and its main frame is initialised before it is added
    // to the applet, after labels are loaded.
    PlayerUiController controller = new PlayerUiControllerImpl(model);
    controller.getMainFrame().initMainFrame();
    add(controller.getMainFrame());
  }
}
