package alredex.ui.commons.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A word as a list of letters, each with a marked flag. A null or empty string gives zero letters.
 */
public class WordWrapper {
	List<LetterWrapper> word = new ArrayList<>();

	public WordWrapper(String wrappedWord) {
		if (wrappedWord == null || wrappedWord.length() == 0)
			return;
		for (int i = 0; i < wrappedWord.length(); i++) {
			word.add(new LetterWrapper(wrappedWord.charAt(i)));
		}
	}

	/**
	 * @return the word
	 */
	public List<LetterWrapper> getWord() {
		return word;
	}

	public int getLength() {
		return word.size();
	}

	/**
	 * @param charAt index of the letter
	 * @param isMarked new marked state
	 */
	public void setMarked(int charAt, boolean isMarked) {
		// Only the upper bound is checked here. A negative index fails inside the list's get.
		if (charAt >= word.size())
			throw new IndexOutOfBoundsException("Index is out of word");

		word.get(charAt).setMarked(isMarked);
	}

	/**
	 * Marks the first not yet marked letter equal to the given character.
	 * 
	 * @param wordChar character to mark
	 */
	public void setMarked(Character wordChar) {
		if (word.size() == 0)
			return;

		// Only the first unmarked match is marked. Marking "ll" in "hello" therefore marks both
		// l's, one per character. Characters not in the word are ignored.
		for (LetterWrapper lw : word) {
			if (!lw.isMarked() && lw.getLetter().equals(wordChar)) {
				lw.setMarked(true);
				break;
			}
		}
	}

	/**
	 * @param markedWord characters to mark, one letter each
	 */
	public void setMarked(String markedWord) {
		if (word.size() == 0)
			return;

		if (markedWord == null || markedWord.length() == 0)
			return;

		for (int i = 0; i < markedWord.length(); i++) {
			setMarked(markedWord.charAt(i));
		}
	}

	/**
	 * @return marked state of every letter
	 */
	public List<Boolean> getMarkers() {
		List<Boolean> markers = new ArrayList<>();
		for (LetterWrapper w : word) {
			markers.add(w.isMarked());
		}
		return markers;
	}

}
