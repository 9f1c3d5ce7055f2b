package alredex.ui.speedtester.model;

/**
 * Model of the speed tester given to its controller and panel. The test itself (text, questions
 * and results) is held by QuestionsAnswersUiModel.
 */
public class SpeedTesterUiModel {
}
