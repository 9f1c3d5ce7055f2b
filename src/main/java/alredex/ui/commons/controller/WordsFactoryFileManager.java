package alredex.ui.commons.controller;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.model.WordsFactory;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Fills WordsFactory from a word list: an XML file whose root element holds the words, separated by
 * white space.
 */
public class WordsFactoryFileManager {

	/**
	 * The path already carries the resource manager's prefix (Labels adds it to every *PATH*
	 * label). The factory then holds only this list's words; if the list cannot be read, it holds
	 * the default words.
	 */
	public void loadWordsFromFile(String path) {
		WordsFactory factory = WordsFactory.getInstance();
		factory.clear();
		try {
			InputStream in = ResourceManagerFactory.getInstance().getActualResManager().getResourceInputStream(path);
			String words = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement()
					.getTextContent();
			factory.add(words.trim().split("\\s+"));
		} catch (Exception e) {
			FrLogger.exception(e.getMessage());
			factory.initDefaultData();
		}
	}
}
