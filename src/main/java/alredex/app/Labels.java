/*
 * Supplies localized UI strings and resource paths: each constant's name is a key looked up in an
 * XML properties file chosen by the game code and language. Callers set these with setLang and
 * setGameName, then call init, which loads the file through the active resource manager into a
 * static Properties. Only after that does getLabel work. Language, game code and loaded properties
 * are static, so every constant shares them, and a later init replaces what earlier callers read.
 * Constants whose names contain PATH get the resource manager's path prefix.
 */
package alredex.app;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

/**
 * The constant name, not its position or constructor strings, is the lookup key. Renaming a
 * constant means renaming its key in every labels file, and adding one means adding its key there.
 */
public enum Labels {

  //Common
  TWINREADER_APP("ui.AlreDex_EN", "ui.AlreDex_PL"),
  TEXT_PRESENTER_TITLE("ui.Text Presenter_EN", "ui.Prezenter Tekstu_PL"),
  INFO_TITLE("ui.Message_EN","ui.Informacja_PL"),
  WORD_COUNT_LABEL("ui.Word count : _EN", "ui.Liczba słów : _PL"),
  TEST_TEXT_COUNT_LABEL("ui.Test text count : _EN","ui.Ilość tekstów testowych : _PL"),
  /**
   * Its name contains PATH, so getLabel puts the resource manager's path prefix before the loaded
   * text. The same holds for every other constant below whose name contains PATH.
   */
  FACTORY_OF_WORDS_PATH("mainFrame./resources/commons/texts/en/WordsFactory.xml_EN","mainFrame./resources/commons/texts/pl/FabrykaSlow.xml_PL"),
  FACTORY_OF_TT_WORDS_PATH("speedTyping./resources/typingtetris/texts/en/WordsFactory.xml_EN","speedTyping./resources/typingtetris/texts/pl/FabrykaSlow.xml_PL"),
  DEFAULT_WORDS_FACTORY("commons.The words has not been properly initialized_EN", "commons.Słowa nie zostały poprawnie zainicjowane._PL"),

  //TypingTEtris HighScore panel
  HS_PLAYER("typingTetris.Player_EN", "typingTetris.Gracz_PL"),
  HS_RANK("typingTetris.Rank_EN", "typingTetris.Pozycja_PL"),
  HS_NICKNAME("typingTetris.Nick_EN", "typingTetris.Nick_PL"),
  HS_SCORE("typingTetris.Score_EN", "typingTetris.Wynik_PL"),
  HS_GAME_LEVEL("typingTetris.Level_EN", "typingTetris.Poziom_PL"),
  HS_CORRECT_CHARS_PER_MIN("typingTetris.Correct chars/min_EN", "typingTetris.Poprawne znaki/min_PL"),
  HS_CORRECT_WORDS_PER_MIN("typingTetris.Correct words/min_EN", "typingTetris.Poprawne słowa/min_PL"),
  HS_INCORRECT_CHARS_PER_MIN("typingTetris.Incorrect chars/min_EN", "typingTetris.Niepoprawne znaki/min_PL"),
  HS_INCORRECT_WORDS_PER_MIN("typingTetris.Incorrect words/min_EN", "typingTetris.Niepoprawne słowa/min_PL"),
  HS_CORRECT_CHARS("typingTetris.Correct chars_EN", "typingTetris.Poprawne znaki_PL"),
  HS_CORRECT_WORDS("typingTetris.Correct words_EN", "typingTetris.Poprawne słowa_PL"),
  HS_GAME_DATE("typingTetris.Game date_EN", "typingTetris.Data gry_PL"),
  PRESS_PLAY_LABEL("typingTetris.Press play to start_EN","typingTetris.Naciśnij play aby zagrać_PL"),
  ENTER_NICK_LABEL("typingTetris.Enter your nickname_EN","typingTetris.Podaj twój nick_PL"),
  HIGH_SCORE_LABEL("typingTetris.High score_EN","typingTetris.Najlepsze wyniki_PL"),
  SCORE_LABEL("typingTetris.Score_EN","typingTetris.Wynik_PL"),
  LEVEL_SLIDER_LABEL("typingTetris.Level_EN","typingTetris.Poziom_PL"),

  //ADW content parameters
  TEXT_MODEL_BORDERS_TITLE("ui. Text_EN", "ui. Tekst_PL"),
  TEXT_IN_COLUMNS_RADIO_BUTTON("ui. in column(s)_EN", "ui. w kolumnach_PL"),
  TEXT_IN_CELL_RADIO_BUTTON("ui. in cell_EN", "ui. w komórce_PL"),
  DISPLAY_MODE_BORDERS_TITLE("ui. Display mode_EN", "ui. Tryb wyświetlania_PL"),
  DISPLAY_AROUND_WORD_RADIO_BUTTON("ui. word_EN", "ui. słowo_PL"),
  DISPLAY_AROUND_CELL_RADIO_BUTTON("ui. cell_EN", "ui. komórka_PL"),

  //ADW slider labels
  DEFAULT_SLIDER_LABEL("ui. Slider_EN", "ui. Suwak_PL"),
  READING_SPEED_SLIDER_LABEL("ui. Reading speed_EN", "ui. Prędkość czytania_PL"),
  COLUMN_WIDTH_SLIDER_LABEL("ui. Column width_EN", "ui. Szerokość kolumny_PL"),
  COLUMN_COUNT_SLIDER_LABEL("ui. Column count_EN", "ui. Ilość kolumn_PL"),
  FONT_SIZE_SLIDER_LABEL("ui. Font size_EN", "ui. Rozmiar czcionki_PL"),


  //Errors
  TEXT_FILE_PROBLEM_OCCURS_EXCEPTION("ui. Problem with text file occurs._EN",
                                     "ui. Wystąpił problem z plikiem tekstowym._PL"),
  IO_EXCEPTION_MESSAGE("ui. Problem with file occurs._EN","ui. Wystąpił problem z plikiem._PL"),
  PROPERTIES_FILE_NOT_FOUND_EXCEPTION("configuration. Properties file not found._EN",
                                      "configuration. Nie znalezion pliku properties._PL"),
  PROPERTIES_FILE_PROBLEM_EXCEPTION("configuration. Problem with properties file occurs._EN",
                                    "configuration. Wystąpił problem z plikiem properties._PL"),
  SCREEN_SLIDER_STATE_CHANGED("controller.SCREEN_SLIDER_STATE_CHANGED_EN",
                              "controller.SCREEN_SLIDER_STATE_CHANGED_PL"),


  /**
   * Also a PATH constant, so the text loaded for it is prefixed before it is returned.
   */
  STARTING_PLAYER_TEXT_PATH("mainFrame./resources/texts/howToUseFR_EN.txt_EN",
                            "mainFrame./resources/texts/howToUseFR_PL.txt_PL"),

  //SpeedTesterTable
  PAUSED_DATA("speedTesterTable. \n\n\n\n\n  ---  PAUSED --- _EN","speedTesterTable. \n\n\n\n\n  ---  PAUZA --- _PL"),
  USER_READING_TIME_LABEL("speedTesterResult. Reading time:_EN","speedTesterResult. Czas czytania:_PL"),
  USER_READING_SPEED_WPM_LABEL("speedTesterResult. Reading speed (words per minute):_EN",
                               "speedTesterResult. Prędkość czytania (słowa na minutę):_PL"),
  UESR_UNDERSTANDING_LABEL("speedTesterResult. Understanding:_EN",
                           "speedTesterResult. Zrozumienie:_PL"),
  PERCENT("speedTesterResult.%_EN","speedTesterResult.%_PL"),
  SECOND("speedTesterResult.s._EN","speedTesterResult.s._PL"),
  DEFAULT_QUESTION("speedTesterResult.The generated file is invalid_EN","speedTesterResult.Niewłaściwy plik._PL"),
  DEFAULT_ANSWER("speedTesterResult.The generated file is invalid_EN","speedTesterResult.Niewłaściwy plik._PL"),
  DEFAULT_TEST_TEXT("speedTesterResult.The test text has not been properly initialized_EN"
      ,"speedTesterResult.Testowy tekst nie został poprawnie zainicjowany._PL"),


  //Schultz Tables
  SCHULTZ_COLUMN_COUNT_SLIDER_LABEL("ui. Column count_EN","ui. Ilość kolumn_PL"),
  SCHULTZ_ROW_COUNT_SLIDER_LABEL("ui. Row count_EN","ui. Ilość wierszy_PL"),
  RESOLVING_TIME_LABEL("ui.Time : _EN","ui.Czas : _PL"),
  ACTUAL_CELL_TO_CLICK_LABEL("ui.Next number : _EN","ui.Kolejna liczba : _PL"),

  //Pyramid Of Words
  PYRAMID_OF_WORDS_MIN_LENGTH_LABEL("pyramidOfWords. Minimum length_EN","pyramidOfWords. Minimalna długość_PL"),
  PYRAMID_OF_WORDS_MAX_LENGTH_LABEL("pyramidOfWords. Maximum length_EN","pyramidOfWords. Maksymalna długość_PL"),

  //Field Of View
  DEFAULT_FIELD_OF_VIEW("fieldOfView.The field of view has not been properly initialized_EN"
      ,"fieldOfView.Pole widzenia nie zostało poprawnie zainicjowane._PL"),
  FIELD_OF_VIEW_WIDTH_LABEL("fieldOfView. Field of view width_EN","fieldOfView. Długość pola widzenia_PL"),
  FIELD_OF_VIEW_ROW_COUNT_LABEL("fieldOfView. Row count_EN","fieldOfView. Ilość wierszy_PL"),
  FIELD_OF_VIEW_CHARACTER_COUNT_LABEL("fieldOfView. Character count_EN","fieldOfView. Ilość znaków_PL"),
  FIELD_OF_VIEW_START_MESSAGE("fieldOfView. Set starting values and press play_EN","fieldOfView. Ustaw warunki " +
      "początkowe i kliknij play_PL"),
  FIELD_OF_VIEW_DISPLAY_TIME_LABEL("fieldOfView. Display time_EN","fieldOfView. Czas wyświetlania_PL"),
  FIELD_OF_VIEW_CLICKED_VIEW_LABEL("fieldOfView. Test: _EN","fieldOfView. Test: _PL"),
  FIELD_OF_VIEW_INITIAL_MESSAGE_LABEL("fieldOfView.-- Set initial conditions -- _EN","fieldOfView.-- Ustaw warunki " +
      "początkowe -- _PL"),
  FIELD_OF_VIEW_CHOOSE_CORRECT_ANSWER_MESSAGE_LABEL("fieldOfView.-- Click correct answers -- _EN",
                                                    "fieldOfView.-- Kliknij właściwe odpowiedzi -- _PL"),
  FIELD_OF_VIEW_TEST_NUMBER_OF_CORRECT_ANSWERS("fieldOfView. Number of correct answers: _EN",
                                               "fieldOfView. Ilość poprawnych odpowiedzi: _PL"),
  FIELD_OF_VIEW_TEST_NUMBER_OF_WRONG_ANSWERS("fieldOfView. Number of incorrect answers: _EN",
                                             "fieldOfView. Ilość niepoprawnych odpowiedzi: _PL"),
  FIELD_OF_VIEW_TEST_SCORE("fieldOfView. Score: _EN","fieldOfView. Wynik: _PL"),

  //Speed Typing Test
  SPEED_TYPING_TEST_NUMBER_OF_CORRECT_ANSWERS("speedTyping. correct words/min: _EN",
                                              "speedTyping. Poprawne słowa/min: _PL"),
  SPEED_TYPING_TEST_NUMBER_OF_INCORRECT_ANSWERS("speedTyping. Incorrect words/min: _EN",
                                                "speedTyping. niepoprawne słowa/min: _PL"),
  SPEED_TYPING_TEST_NUMBER_OF_TYPED_CHARACTERS("speedTyping. typed characters/min: _EN",
                                               "speedTyping. wpisane znaki/min: _PL"),
  SPEED_TYPING_TEST_WORDS_PER_MINUTE("speedTyping. words/min: _EN","speedTyping. słowa/min: _PL"),
  SPEED_TYPING_TEST_REMAINING_TIME("speedTyping. remaining time: _EN","speedTyping. pozostały czas: _PL"),
  INIT_WORDS_PER_MINUTE_LABEL("speedTyping.--_EN","speedTyping.--_PL"),

  //TypingTetris
  AT_LEAST_5_WORDS_TO_SAVE_IN_HS("typingTetris.You must type at least 5 correct words to save your scores_EN","typingTetris" +
                                     ".Musisz wpisać conajmniej 10 poprawnych słów aby zapisać swoje wyniki_PL"),
  GAME_NAME_TYPING_TETRIS("typingTetris.TT_EN", "typingTetris.TT_PL"),
  INCORRECT_NICKNAME_LENGTH("typingTetris.Nickname must be between 5 and 30 characters_EN", "typingTetris" +
      ".Nick musi składać się conajmniej z 5 a mniej niż 30 znaków_PL"),
  AT_LEAST_ONE_LEVEL_TO_SAVE_IN_HS("typingTetris.You must complete at least one level to save your scores_EN",
                                   "typingTetris.Musisz przejść co najmniej jeden poziom, aby zapisać swoje wyniki_PL"),
  /**
   * Several constants here have identical constructor strings. They are still separate entries
   * because lookup goes by constant name, so each needs its own key in the labels file.
   */
  DEFAULT_PNG_PATH("typingTetris.typingtetris/smallBomb.png_EN","typingTetris.typingtetris/smallBomb.png_PL"),
  SMALL_BOMB_PNG_PATH("typingTetris.typingtetris/smallBomb.png_EN","typingTetris.typingtetris/smallBomb.png_PL"),
  MEDIUM_BOMB_PNG_PATH("typingTetris.typingtetris/mediumBomb.png_EN","typingTetris.typingtetris/mediumBomb.png_PL"),
  LARGE_BOMB_PNG_PATH("typingTetris.typingtetris/largeBomb.png_EN","typingTetris.typingtetris/largeBomb.png_PL"),
  MEGA_BOMB_PNG_PATH("typingTetris.typingtetris/megaBomb.png_EN","typingTetris.typingtetris/megaBomb.png_PL"),
  DEFAULT_NW_PNG_PATH("typingTetris.typingtetris/smallBomb.png_EN","typingTetris.typingtetris/smallBomb.png_PL"),
  SMALL_BOMB_NW_PNG_PATH("typingTetris.typingtetris/smallBomb.png_EN","typingTetris.typingtetris/smallBomb.png_PL"),
  MEDIUM_BOMB_NW_PNG_PATH("typingTetris.typingtetris/mediumBomb.png_EN","typingTetris.typingtetris/mediumBomb.png_PL"),
  LARGE_BOMB_NW_PNG_PATH("typingTetris.typingtetris/largeBomb.png_EN","typingTetris.typingtetris/largeBomb.png_PL"),
  MEGA_BOMB_NW_PNG_PATH("typingTetris.typingtetris/megaBomb.png_EN","typingTetris.typingtetris/megaBomb.png_PL"),
  TTNPC_MODE("typingTetris.NOT USED_EN","typingTetris.bez polskich znaków_PL"),
  TTPC_MODE("typingTetris.NOT USED","typingTetris.z polskimi znakami_PL"),
  /**
   * Prefixed like the other PATH constants. Its loaded text is whatever the current labels file
   * holds for this name.
   */
  FACTORY_OF_TTNPC_WORDS_PATH("speedTyping./resources/typingtetris/texts/en/WordsFactory.xml_EN","speedTyping./resources/typingtetris/texts/pl/FabrykaSlowBezPolZnak.xml_PL"),

  SECURITY_EXCEPTION_LABEL("typingTetris.You must accept certificate to see online high score_EN","typingTetris.Aby zobaczyć wyniki online należy zaakceptować certyfikat_PL"),
  DATABASE_EXCEPTION_LABEL("typingTetris.There is a problem with access high scores database_EN","typingTetris.Wystąpił problem z dostępem do bazy danych najlepszych wyników_PL");



  /**
   * Language codes spliced into the labels file name. Because lang starts as ENGLISH_LANG, calling
   * init without setLang loads the English file.
   */
  public static final String ENGLISH_LANG = "EN";

  public static final String POLISH_LANG = "PL";

  /**
   * A plain string constant, not a label, so it is never looked up in the properties file or given
   * the path prefix.
   */
  public static final String IMAGE_RES= "/resources/images/";

  /**
   * Shared by all constants. The applets overwrite it with the raw lang parameter, which is null
   * when the page omits it, giving a file name such as labels_fr_null.xml.
   */
  private static String lang = ENGLISH_LANG;

  /**
   * Game code from GameNames, such as FR. It has no default, so calling init before setGameName
   * builds a file name containing null.
   */
  private static String gameName;

  private String[] labelNames;

  /**
   * Replaced on each init call and null before the first one, so getLabel before init throws a
   * NullPointerException.
   */
  private static Properties prop;

  /**
   * getLabel takes its text from the loaded properties by constant name, not from these arguments.
   */
  Labels(String... labelName) {
    this.labelNames = labelName;
  }

  /**
   * Builds the file name from gameName and lang and lowercases it, so FR and EN give
   * labels_fr_en.xml. It then loads that name as XML properties from the stream the active
   * resource manager returns. The resource manager must be set first, as both applets do.
   */
  public static void init() {
    // A fresh Properties is assigned before loading, so a failed load leaves the table empty
    // instead of keeping the previous file's entries.
    prop = new Properties();
    try {
      String fileName="labels_"+gameName+"_"+lang+".xml";
      fileName=fileName.toLowerCase();
      FrLogger.debug(fileName);
      FrLogger.debug("Befooore Properties=" + prop);
      InputStream in = ResourceManagerFactory.getInstance().getActualResManager().getLabelsInputStream(fileName);
      // loadFromXML reads the whole stream and closes it once it returns.
      prop.loadFromXML(in);
    }
    catch (FileNotFoundException e) {
      // FileNotFoundException and InvalidPropertiesFormatException both extend IOException, so
      // they must be caught before it. All three show the same message with no parent component
      // and do not rethrow, so callers go on with an empty table.
      Utils.showErrorMessage(null,"Problem with labels file occurs");
    }
    catch (InvalidPropertiesFormatException e) {
      Utils.showErrorMessage(null,"Problem with labels file occurs");
    }
    catch (IOException e) {
      Utils.showErrorMessage(null,"Problem with labels file occurs");
    }
  }

  public static String getLang() {
    return lang;
  }

  /**
   * Takes effect only at the next init. The value is stored as given and lowercased only inside
   * the file name.
   */
  public static void setLang(String lang) {
    Labels.lang = lang;
  }

  /**
   * Looks up the constant's name in the loaded properties and keeps only the text after the first
   * #.# marker. For a value x#.#Score, indexOf gives 1, so the substring starts at 4 and returns
   * Score. The key must exist in the loaded file: a missing key gives null, and the substring call
   * then throws.
   */
  public String getLabel() {
    String s = prop.getProperty(name());
    FrLogger.debug("NAME=" + name());
    FrLogger.debug("NAME_VALUE=" + s);
    String label = s.substring(s.indexOf("#.#") + 3, s.length());
    // A name test, not a value test. For STARTING_PLAYER_TEXT_PATH or MEGA_BOMB_PNG_PATH the
    // result is prefix plus loaded text, joined with no separator added.
    if (name().contains("PATH")) {
      label = ResourceManagerFactory.getInstance().getActualResManager().getPathPrefix() + label;
      FrLogger.debug("label" + label);
    }
    FrLogger.debug(label);
    return label;
  }

  /**
   * Stores the code used by the next init and does not reload, so init must follow before labels
   * for the new game apply.
   */
  public static void setGameName(String gameName) {
    Labels.gameName = gameName;
  }
}
