package alredex.ui.speedtester.controller.state;

import alredex.ui.speedtester.Configuration;
import alredex.ui.speedtester.controller.SpeedTesterUiController;

import java.util.Random;

/**
 * First state: the default text is shown until a test text is generated.
 */
public class GeneratingTextState extends SpeedTestState {

	private Random random = new Random();

	public GeneratingTextState(SpeedTesterUiController controller, SpeedTestContext context) {
		super(controller, context);
	}

	/**
	 * Loads one of the test texts at random; Configuration numbers them from 1 to the test file
	 * count.
	 */
	@Override
	public void generateText() {
		Configuration configuration = Configuration.getInstance();
		int numOfFile = random.nextInt(configuration.getTestFileCount()) + 1;
		controller.getQuestionsAnswersUiModel().loadTestText(configuration.getTestFilePath(numOfFile));
		showTestText();
		context.resetTime();
		context.setActualState(context.getReadyToReadState());
	}

	/**
	 * Nothing to read before a test text is generated, so play comes back.
	 */
	@Override
	public void startReading() {
		controller.getSpeedTesterPanel().setPlayVisible();
	}
}
