/*
 * Runs the speed test as a state machine. It builds one object per stage and passes each public
 * action to whichever state is current, which may move the context on by calling setActualState.
 * It also carries data the stages share: start and end marks, the total reading time, the text and
 * a screen slider value. An inner observer lets a presenter end reading when the text runs out,
 * through the same stopReading path as a user action.
 */
package alredex.ui.speedtester.controller.state;

import alredex.ui.commons.model.Presenter;
import alredex.ui.speedtester.controller.SpeedTesterUiController;

import java.util.Observable;
import java.util.Observer;

public class SpeedTestContext {
	
	/**
	 * Every state gets the same controller and this context, so states can act on the UI and
	 * switch actualState. The test starts in the generating-text state.
	 */
	public SpeedTestContext(SpeedTesterUiController controller){
		this.controller = controller;
		generatingTextState = new GeneratingTextState(controller, this);
		readyToReadState = new ReadyToReadState(controller, this);
		readingState = new ReadingState(controller, this);
		pauseReadState = new PauseReadState(controller, this);
		continueReadingState = new ContinueReadingState(controller, this);
		answerQuestionsState = new AnswerQuestionsState(controller, this);
		showingResultState = new ShowingResultState(controller, this);
		actualState = generatingTextState;
	}
	private SpeedTesterUiController controller;
	private long startTime = 0;
	private long endTime = 0;
	private long readingTime = 0;
	private String data;
	private int screenSliderValue;
	
	public void generateText(){
		actualState.generateText();
	}
	
	public void startReading(){
		// The pause control is shown before delegating, whatever the current state then does with
		// the call.
		controller.getSpeedTesterPanel().setPauseVisible();
		actualState.startReading();
	}
	
	public void continueReading(){
		actualState.continueReading();
	}

	public void stopReading(){
		actualState.stopReading();
	}

	public void pauseReading(){
		actualState.pauseReading();
	}
	
	public void confirmAnswers(){
		actualState.confirmAnswers();
	}

	public void confirmResult(){
		actualState.confirmResult();
	}
	
	
	
	public void nextScreen(){
		actualState.nextScreen();
	}

	public void prevScreen(){
		actualState.prevScreen();
	}

	

	
	
	
	/**
	 * It is inner rather than static, so its stopReading goes through this context's current
	 * state. An argument that is not a PresentingState throws ClassCastException, and a null
	 * argument is ignored.
	 */
	public class PresentingStateObserver implements Observer{

		@Override
		public void update(Observable obj, Object arg) {
			Presenter.PresentingState state = (Presenter.PresentingState) arg;
			if(state == Presenter.PresentingState.END_OF_TEXT){
				stopReading();
			}
			
		}
		
	}
	
	/**
	 * The state that every forwarded action goes to; states replace it through setActualState.
	 */
	private SpeedTestState actualState;
	private SpeedTestState generatingTextState;
	private SpeedTestState readyToReadState;
	private SpeedTestState readingState;
	private SpeedTestState pauseReadState;
	private SpeedTestState continueReadingState;
	private SpeedTestState answerQuestionsState;
	private SpeedTestState showingResultState;
	

	public SpeedTestState getActualState() {
		return actualState;
	}
	public void setActualState(SpeedTestState actualState) {
		this.actualState = actualState;
	}
	public SpeedTestState getGeneratingTextState() {
		return generatingTextState;
	}
	public void setGeneratingTextState(SpeedTestState generatingTextState) {
		this.generatingTextState = generatingTextState;
	}
	public SpeedTestState getReadyToReadState() {
		return readyToReadState;
	}
	public void setReadyToReadState(SpeedTestState readyToReadState) {
		this.readyToReadState = readyToReadState;
	}
	public SpeedTestState getPauseReadState() {
		return pauseReadState;
	}
	public void setPauseReadState(SpeedTestState pauseReadState) {
		this.pauseReadState = pauseReadState;
	}
	public SpeedTestState getReadingState() {
		return readingState;
	}
	public void setReadingState(SpeedTestState readingState) {
		this.readingState = readingState;
	}
	public SpeedTestState getContinueReadingState() {
		return continueReadingState;
	}
	public SpeedTestState getAnswerQuestionsState() {
		return answerQuestionsState;
	}
	public void setAnswerQuestionsState(SpeedTestState answerQuestionsState) {
		this.answerQuestionsState = answerQuestionsState;
	}
	public SpeedTestState getShowingResultState() {
		return showingResultState;
	}
	public void setShowingResultState(SpeedTestState showingResultState) {
		this.showingResultState = showingResultState;
	}
	
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	
	
	
	public long getReadingTime() {
		return readingTime;
	}
	public void setReadingTime(long readingTime) {
		this.readingTime = readingTime;
	}
	
	

	
	/**
	 * Adds one measured span to the total and clears the marks. For example, start 1000 and end
	 * 4000 add 3000, so spans split by pauses add up.
	 */
	public void countReadingTime(){
		long time = endTime - startTime;
		startTime = 0;
		endTime = 0;
		readingTime += time;
	}
	
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
	/**
	 * Data must be set first. Returns at most the first 25 characters plus ..., so a 10-character
	 * text comes back whole with ... appended.
	 */
	public String getPauseData(){
		int length = this.data.length();
		if(length < 25){
			return data.substring(0, length) + "...";
		}else{
			return data.substring(0, 25) + "...";
		}
	}
	
	
	public int getScreenSliderValue() {
		return screenSliderValue;
	}
	public void setScreenSliderValue(int screenSliderValue) {
		this.screenSliderValue = screenSliderValue;
	}


	/**
	 * Unlike countReadingTime, this also clears the accumulated total.
	 */
	public void resetTime(){
		startTime = 0;
		endTime = 0;
		readingTime = 0;
	}
}
