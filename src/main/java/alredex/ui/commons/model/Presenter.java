package alredex.ui.commons.model;

/**
 * Walks the cells of a text model and marks them one at a time.
 */
public interface Presenter {

	public enum PresentingState {
		RUNNING, INTERRUPTED, END_OF_TEXT, MODEL_CHANGED_SCREEN
	}

	public void setPresentingState(PresentingState state);

	public PresentingState getPresentingState();

	/**
	 * Sets how long each cell of the current screen stays marked, from the reading speed.
	 */
	public void countDisplayTime();
}
