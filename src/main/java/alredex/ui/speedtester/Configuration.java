/*
 * Keeps the speed tester settings in one lazily created instance whose Properties are read once
 * from a classpath resource. Every key ends with the language from Labels as a suffix, and test
 * file path keys also carry a file number before that suffix. Reading the file count replaces a
 * missing or bad value with the default and saves the whole set through store, which writes to a
 * file rather than to the resource.
 */
package alredex.ui.speedtester;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Configuration {
	
	private static final String PROP_FILE_NAME = "/speedTester.properties";
	/**
	 * Set by getInstance on its first call; if loading throws, it stays null, so a later call
	 * tries again.
	 */
	private static Configuration configuration;
	private Properties properties;
	/**
	 * Holds -1 until getTestFilePath records the file number it was asked for.
	 */
	private int currentNumOfFile = -1;
	private Configuration() throws PropertiesFileIOException {
		init();
	}
	
	
	private enum Key {
		TEST_FILE_COUNT("speedTester.testFileCount", "1"),
		TEST_FILE_PATH("speedTester.testFilePath", "/resources/texts/en/default.xml");

		private String name;
		private String defaultValue;
		
		Key(String name,String defaultValue){
			this.name = name;
			this.defaultValue = defaultValue;
		}
		
		public String getName(){
			return this.name;
		}
		
		public String getDefaultValue(){
			return this.defaultValue;
		}
	}
	
	public static Configuration getInstance() throws PropertiesFileIOException{
		if(configuration==null){
			configuration = new Configuration();
		}
		return configuration;
	}
	
	
	private void init() throws PropertiesFileIOException{
		properties = new Properties();
		// The leading slash starts the lookup at the classpath root, and a missing resource gives
		// null, which becomes the not-found exception below.
		try (InputStream in = Utils.class.getResourceAsStream(PROP_FILE_NAME)) {
			if (in == null)
				throw new FileNotFoundException(PROP_FILE_NAME);
			properties.load(in);
		} catch (FileNotFoundException e) {
			throw new PropertiesFileIOException(Labels.PROPERTIES_FILE_NOT_FOUND_EXCEPTION.getLabel());
		} catch (IOException e) {
			throw new PropertiesFileIOException(Labels.PROPERTIES_FILE_PROBLEM_EXCEPTION.getLabel());
		}
	}
	
	
	public int getCurrentNumOfFile(){
		return currentNumOfFile;
	}
	
	public String getTestFilePath(int numOfFile) {
		// The key joins name, file number and language: file 2 with language en reads
		// speedTester.testFilePath2_en. The result is null when that key is absent.
		String testFilePath = properties.getProperty(Key.TEST_FILE_PATH.getName() + numOfFile + "_" + Labels.getLang());
		currentNumOfFile = numOfFile;
		return testFilePath;
	}

	public void setTestFilePath(String testFilePath) {
		properties.setProperty(Key.TEST_FILE_PATH.getName()+"_" + Labels.getLang(), testFilePath);
	}
	
	
	
	/**
	 * A missing, empty or non-numeric value falls back to the default 1, which is written back and
	 * stored, so a failure in store surfaces here as PropertiesFileIOException.
	 */
	public int getTestFileCount() {
		int testFileCount = -1;
		String prop;
		try{
			prop = properties.getProperty(Key.TEST_FILE_COUNT.getName() + "_" + Labels.getLang());
			if(prop == null || prop.equals("")){
				testFileCount = Integer.parseInt(Key.TEST_FILE_COUNT.getDefaultValue());
				setTestFileCount(testFileCount + "");
				store();
			}else{
				testFileCount = Integer.parseInt(prop);
			}
		}catch(NumberFormatException e){
			testFileCount = Integer.parseInt(Key.TEST_FILE_COUNT.getDefaultValue());
			setTestFileCount(testFileCount + "");
			store();
		}
		return testFileCount;
	}

	public void setTestFileCount(String testFileCount) {
		properties.setProperty(Key.TEST_FILE_COUNT.getName() + "_" + Labels.getLang(), testFileCount);
	}
	
	public void store() throws PropertiesFileIOException{
		// Writes to a file-system path built from the resource name, not to the classpath resource
		// that init read.
		try (FileOutputStream out = new FileOutputStream(new File(PROP_FILE_NAME))) {
			properties.store(out, "");
		} catch (FileNotFoundException e) {
			throw new PropertiesFileIOException(Labels.PROPERTIES_FILE_NOT_FOUND_EXCEPTION.getLabel());
		} catch (IOException e) {
			throw new PropertiesFileIOException(Labels.PROPERTIES_FILE_PROBLEM_EXCEPTION.getLabel());
		}
	}

}
