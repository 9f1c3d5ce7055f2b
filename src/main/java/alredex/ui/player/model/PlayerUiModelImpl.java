package alredex.ui.player.model;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.io.IOException;

public class PlayerUiModelImpl implements PlayerUiModel {

	private String text;

	/**
	 * Reads the starting text through the actual resource manager, so Labels must be initialised
	 * first. readFromNetFile handles read errors itself, so the catch is not reached: a missing
	 * file ends in a NullPointerException there.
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
