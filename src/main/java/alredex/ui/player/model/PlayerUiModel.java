package alredex.ui.player.model;

/**
 * Data of the text presenter: the text it shows.
 */
public interface PlayerUiModel {

	/**
	 * The starting text of the current language, every line followed by "\n".
	 */
	public String getText();
}
