/*
 * Maps each game to the code that picks its labels file: the typing games share TT and the reading
 * exercises share FR.
 */
package alredex.app;

public enum GameNames {

  TYPING_TETRIS("TT"),
  SHUFFLE_TYPING_TETRIS("TT"),
  SPEED_TYPING_TEST("TT"),
  SCHULTZ_TABLES("FR"),
  SCHULTZ_TABLES_CLICK("FR"),
  FIELD_OF_VIEW("FR"),
  TEXT_PRESENTER("FR"),
  PYRAMID_OF_WORDS("FR"),
  SPEED_TESTER("FR");

  private String gameName;

  GameNames(String gameName){
    this.gameName=gameName;
  }

  public String getGameName() {
    return gameName;
  }
}
