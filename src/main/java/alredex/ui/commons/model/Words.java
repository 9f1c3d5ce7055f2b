package alredex.ui.commons.model;

import java.util.HashSet;

/**
 * Words of one length, kept by WordsFactory.
 */
public interface Words {

	public boolean add(String s);

	public boolean checkLength(String s);

	public String getRandomWord();

	public HashSet<String> getSetOfStrings();

	public int size();

	public int getLength();

	public void clear();
}
