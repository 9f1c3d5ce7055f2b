/*
 * Builds the field of view mode's components and places them all in one JLayeredPane layer, each
 * at the origin with the same 450x400 bounds. These are a scrollable word table, a scrollable
 * answers table whose right answers come from the word table's model, and a result panel. A start
 * message panel is added only through a separate call. Both scroll panes use the same image-based
 * vertical scroll bar setup, and both ask the controller to re-center text when resized. Nothing
 * here hides any of the overlapping components; the getters give access to each one.
 */
package alredex.ui.fieldofview.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.controller.WordsFactoryFileManager;
import alredex.ui.commons.view.MessagePanel;
import alredex.ui.commons.view.RoundScrollBar;
import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.model.FieldOfViewAnswersModel;
import alredex.ui.fieldofview.model.FieldOfViewModel;

import java.awt.Font;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/**
 * Main layered pane for field of view mode.
 */
public class MainLayeredPane extends JLayeredPane {

  public static final int DEFAULT_SCROLL_TABLE_WIDTH = 450;
  public static final int DEFAULT_SCROLL_TABLE_HEIGHT = 400;

  /**
   * This is passed to add() as an Integer object, which JLayeredPane treats as the layer. A plain
   * int would select the add(Component, int) overload and be taken as a position index instead.
   * Every component here goes into this one layer.
   */
  private static final Integer FIELD_OF_VIEW_TEST_LAYER = new Integer(10);

  private FieldOfViewController controller;

  private MessagePanel startPanel;

  private FieldOfViewTable fieldOfViewTable;
  private JScrollPane fieldOfViewTableScrollPane;

  private FieldOfViewAnswersTable fieldOfViewAnswersTable;
  private JScrollPane fieldOfViewAnswersTableScrollPane;

  private ResultPanel resultPanel;

  public MainLayeredPane(FieldOfViewController controller) {
    this.controller = controller;
  }

  /**
   * The word table must be built before the answers table, which casts and reads its model. The
   * start panel is not created here and needs its own call to addStartPanel().
   */
  public void init() {
    addFieldOfViewTable();
    addFieldOfViewAnswersTable();
    addResultPanel();
  }

  public void addStartPanel() {
    startPanel = new MessagePanel(controller);

    startPanel.setBounds(0, 0, DEFAULT_SCROLL_TABLE_WIDTH,
            DEFAULT_SCROLL_TABLE_HEIGHT);
    startPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0));
    startPanel.setMessage(MessagePanel.Message.START_MESSAGE);

    startPanel.resultPanelChanged();
    add(startPanel, FIELD_OF_VIEW_TEST_LAYER);
  }

  private void addFieldOfViewTable() {
    FieldOfViewModel model = new FieldOfViewModel();
    WordsFactoryFileManager fileManager = new WordsFactoryFileManager();

    // Words are loaded from the path given by Labels before generateData() runs. The manager
    // instance is local and is not handed to the model.
    fileManager.loadWordsFromFile(Labels.FACTORY_OF_WORDS_PATH.getLabel());
    model.generateData();
    model.setColumnWidth(50);

    fieldOfViewTable = new FieldOfViewTable(model, controller);
    fieldOfViewTable.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
    fieldOfViewTable.init();
    fieldOfViewTableScrollPane = new JScrollPane(fieldOfViewTable);

    // Replaces the default vertical bar with one using a RoundScrollBar UI drawn from an image. A
    // unit increment of 50 moves the view 50 pixels per arrow step.
    JScrollBar verticalScrollBar = new JScrollBar(JScrollBar.VERTICAL);
    verticalScrollBar.setUI(new RoundScrollBar(Utils.createImageIcon(
            "/resources/images/buttons/verticalScrollBar.png", "scroll")));

    verticalScrollBar.setUnitIncrement(50);
    fieldOfViewTableScrollPane.setVerticalScrollBar(verticalScrollBar);

    // Only resize events act: each change of the scroll pane's size asks the controller to
    // re-center the text.
    fieldOfViewTableScrollPane.addComponentListener(new ComponentListener() {

      @Override
      public void componentHidden(ComponentEvent e) {
      }

      @Override
      public void componentMoved(ComponentEvent e) {
      }

      @Override
      public void componentResized(ComponentEvent e) {
        controller.centerTextInScroll();
      }

      @Override
      public void componentShown(ComponentEvent e) {
      }
    });

    fieldOfViewTableScrollPane.setBounds(0, 0, DEFAULT_SCROLL_TABLE_WIDTH,
            DEFAULT_SCROLL_TABLE_HEIGHT);
    add(fieldOfViewTableScrollPane, FIELD_OF_VIEW_TEST_LAYER);
  }

  private void addFieldOfViewAnswersTable() {
    // Requires addFieldOfViewTable() to have run first. The cast reads that table's model, which
    // becomes the source of the right answers before generateRightAndWrongAnswers() is called.
    FieldOfViewModel fieldOfViewModel = (FieldOfViewModel) fieldOfViewTable
            .getModel();

    FieldOfViewAnswersModel model = new FieldOfViewAnswersModel();
    model.setRightAnswerModel(fieldOfViewModel);

    WordsFactoryFileManager fileManager = new WordsFactoryFileManager();
    fileManager.loadWordsFromFile(Labels.FACTORY_OF_WORDS_PATH.getLabel());

    model.setColumnWidth(50);

    model.generateRightAndWrongAnswers();

    fieldOfViewAnswersTable = new FieldOfViewAnswersTable(model, controller);
    fieldOfViewAnswersTable.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
    fieldOfViewAnswersTable.init();
    fieldOfViewAnswersTableScrollPane = new JScrollPane(
            fieldOfViewAnswersTable);

    JScrollBar verticalScrollBar = new JScrollBar(JScrollBar.VERTICAL);
    verticalScrollBar.setUI(new RoundScrollBar(Utils.createImageIcon(
            "/resources/images/buttons/verticalScrollBar.png", "scroll")));

    verticalScrollBar.setUnitIncrement(50);
    fieldOfViewAnswersTableScrollPane.setVerticalScrollBar(verticalScrollBar);

    fieldOfViewAnswersTableScrollPane.addComponentListener(new ComponentListener() {

      @Override
      public void componentHidden(ComponentEvent e) {
      }

      @Override
      public void componentMoved(ComponentEvent e) {
      }

      @Override
      public void componentResized(ComponentEvent e) {
        controller.centerTextInScroll();
      }

      @Override
      public void componentShown(ComponentEvent e) {
      }
    });

    // Uses the same origin and 450x400 size as the word table, so the two scroll panes overlap
    // exactly.
    fieldOfViewAnswersTableScrollPane.setBounds(0, 0, DEFAULT_SCROLL_TABLE_WIDTH,
            DEFAULT_SCROLL_TABLE_HEIGHT);

    add(fieldOfViewAnswersTableScrollPane, FIELD_OF_VIEW_TEST_LAYER);
  }

  public void addResultPanel() {
    resultPanel = new ResultPanel(controller);

    // Shares the same bounds as the tables. The empty border adds 10 pixels of inset at the top
    // and left only.
    resultPanel.setBounds(0, 0, DEFAULT_SCROLL_TABLE_WIDTH,
            DEFAULT_SCROLL_TABLE_HEIGHT);
    resultPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0));
    add(resultPanel, FIELD_OF_VIEW_TEST_LAYER);
  }

  public JScrollPane getFieldOfViewTableScrollPane() {
    return fieldOfViewTableScrollPane;
  }

  public JScrollPane getFieldOfViewAnswersTableScrollPane() {
    return fieldOfViewAnswersTableScrollPane;
  }

  public FieldOfViewTable getFieldOfViewTable() {
    return fieldOfViewTable;
  }

  public FieldOfViewAnswersTable getFieldOfViewAnswersTable() {
    return fieldOfViewAnswersTable;
  }

  public MessagePanel getStartPanel() {
    return startPanel;
  }

  public ResultPanel getResultPanel() {
    return resultPanel;
  }

}
