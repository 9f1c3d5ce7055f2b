package alredex.ui.fieldofview.controller.state;

import alredex.ui.fieldofview.controller.FieldOfViewController;
import alredex.ui.fieldofview.model.FieldOfViewAnswersModel;

import java.util.Observable;
import java.util.Observer;

/**
 * Holds one object per state of a field of view run and forwards each user action to the actual
 * state. A run shows the field, then the answers, maxClickedFieldOfViewCount times, then the
 * result.
 */
public class FieldOfViewContext {

	public static final int DEFAULT_MAX_CLICKED_FIELD_OF_VIEW_COUNT = 10;
	public static final int DEFAULT_DISPLAY_TIME = 1000;

	/**
	 * All states share this controller and this context; they are created once and reused on every
	 * switch. Nothing is shown until addResolvingFieldOfViewListener enters the first state.
	 */
	public FieldOfViewContext(FieldOfViewController controller) {
		this.controller = controller;
		initialConditionsState = new InitialConditionsState(controller, this);
		displayingFieldOfViewState = new DisplayingFieldOfViewState(controller, this);
		choosingCorrectAnswersState = new ChoosingCorrectAnswersState(controller, this);
		showingResultState = new ShowingResultState(controller, this);
		actualState = initialConditionsState;
	}
	private FieldOfViewController controller;
	private int clickedFieldOfViewCount = 0;
	private int maxClickedFieldOfViewCount = DEFAULT_MAX_CLICKED_FIELD_OF_VIEW_COUNT;
	private int numOfCorrectAnswers = 0;
	private int numOfWrongAnswers = 0;
	private int displayTime = DEFAULT_DISPLAY_TIME;

	private FieldOfViewState actualState;
	private FieldOfViewState initialConditionsState;
	private FieldOfViewState displayingFieldOfViewState;
	private FieldOfViewState choosingCorrectAnswersState;
	private FieldOfViewState showingResultState;

	public void nextState() {
		actualState.nextState();
	}

	public void resultState() {
		actualState.resultState();
	}

	/**
	 * Counts the answers clicked in the answers table and shows the actual state, which at start is
	 * the start message. The panels must be built before this runs.
	 */
	public void addResolvingFieldOfViewListener() {
		FieldOfViewAnswersModel model = (FieldOfViewAnswersModel) controller.getMainPanel()
				.getMainLayeredPane().getFieldOfViewAnswersTable().getModel();
		model.addResolvingFieldOfViewListener(new AnswerObserver());
		changeState(actualState);
	}

	/**
	 * arg is true for a right answer and false for a wrong one.
	 */
	public class AnswerObserver implements Observer {

		@Override
		public void update(Observable obj, Object arg) {
			if ((Boolean) arg) {
				numOfCorrectAnswers++;
			} else {
				numOfWrongAnswers++;
			}
		}
	}

	/**
	 * Makes the given state the actual one and shows it.
	 */
	public void changeState(FieldOfViewState state) {
		actualState = state;
		state.show();
	}

	public int countScore() {
		return numOfCorrectAnswers - numOfWrongAnswers;
	}

	/**
	 * Starts a new run: no tests, no answers.
	 */
	public void resetCounts() {
		clickedFieldOfViewCount = 0;
		numOfCorrectAnswers = 0;
		numOfWrongAnswers = 0;
	}

	public void increaseClickedFieldOfViewCount() {
		clickedFieldOfViewCount++;
	}

	public boolean isLastFieldOfView() {
		return clickedFieldOfViewCount >= maxClickedFieldOfViewCount;
	}

	public FieldOfViewState getDisplayingFieldOfViewState() {
		return displayingFieldOfViewState;
	}
	public FieldOfViewState getChoosingCorrectAnswersState() {
		return choosingCorrectAnswersState;
	}
	public FieldOfViewState getShowingResultState() {
		return showingResultState;
	}

	public int getClickedFieldOfViewCount() {
		return clickedFieldOfViewCount;
	}
	public int getMaxClickedFieldOfViewCount() {
		return maxClickedFieldOfViewCount;
	}
	public int getNumOfCorrectAnswers() {
		return numOfCorrectAnswers;
	}
	public int getNumOfWrongAnswers() {
		return numOfWrongAnswers;
	}
	public int getDisplayTime() {
		return displayTime;
	}
	public void setDisplayTime(int displayTime) {
		this.displayTime = displayTime;
	}
}
