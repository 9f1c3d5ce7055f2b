/*
 * Starts the field-of-view exercise inside an applet. It installs the Metal look and feel with a
 * white theme. Then, on the Swing event thread, it sets the language, picks the resource manager,
 * loads the FR labels file and builds the exercise panel. The lang and resMan applet parameters
 * are read before any Swing work.
 */
package alredex.app;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.view.WhiteTheme;
import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.controller.FieldOfViewControllerImpl;
import alredex.ui.fieldofview.view.FieldOfViewMainPanel;

import java.awt.Color;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

public class FieldOfViewApplet extends JApplet {

  public void init() {
    final String lang = getParameter("lang");
    final String resMan = getParameter("resMan");
    // The theme is set before the look and feel is installed, so the Metal look and feel uses it.
    setTheme(new WhiteTheme());
    updateLookAndFeel();
    try {
      // invokeAndWait runs setup on the event thread and blocks init until it ends. Labels.init
      // needs the language, resource manager and game code set first, and the panel reads labels.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          Labels.setLang(lang);
          FrLogger.debug("getCodeBase=" + getCodeBase());
          ResourceManagerFactory.getInstance().setActualResManager(resMan);
          Labels.setGameName(GameNames.FIELD_OF_VIEW.getGameName());
          Labels.init();
          addFieldOfViewPanel();
        }
      });
    } catch (Exception e) {
      // An interruption or any exception thrown inside run ends up here. It is only printed, so
      // any setup steps after the failure never run.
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
      // Refreshes components already in the applet. On failure the exception is only printed and
      // the earlier look and feel stays.
      SwingUtilities.updateComponentTreeUI(this);
    }
    catch (Exception e) {
      System.out.println(e);
    }
  }

  private void addFieldOfViewPanel(){
    setSize(700,450);
    setBackground(Color.WHITE);
    FieldOfViewController controller = new FieldOfViewControllerImpl();
    FieldOfViewMainPanel mainPanel = controller.getMainPanel();
    mainPanel.init();
    mainPanel.initWestPanel();
    mainPanel.addMainLayeredPane();
    mainPanel.addInfoPanel();
    mainPanel.addDisplayControlPanel();
    mainPanel.addControlButtonsPanel();
    mainPanel.getMainLayeredPane().getFieldOfViewAnswersTable().addCellSelectionListener();
    controller.getContext().addResolvingFieldOfViewListener();
    add(controller.getMainPanel());
  }
}
