package alredex.ui.speedtester;

/**
 * Thrown when the speed tester properties file cannot be read or written. Unchecked, so callers
 * such as SpeedTesterPanel need no catch.
 */
public class PropertiesFileIOException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PropertiesFileIOException(String message) {
		super(message);
	}
}
