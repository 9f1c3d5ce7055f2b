package alredex.ui.player.model;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.io.IOException;

public class PlayerUiModelImpl implements PlayerUiModel {

	private String text;

	/**
	 * Reads the starting text through the actual resource manager, so Labels must be initialised
	 * first. The text stays null if the file cannot be read, after an error dialog.
	 */
	public PlayerUiModelImpl() {
		try {
			text = Utils.fileToStringWithEOL(Labels.STARTING_PLAYER_TEXT_PATH.getLabel());
		} catch (IOException e) {
			Utils.showErrorMessage(null, Labels.TEXT_FILE_PROBLEM_OCCURS_EXCEPTION.getLabel());
		}
	}

	@Override
	public String getText() {
		return text;
	}
}
