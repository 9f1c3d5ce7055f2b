package alredex.ui.commons.model;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Singleton that keeps words grouped by length, one Words object per length. The static set stays
 * null until getInstance first runs.
 */
public class WordsFactory {
	
	private static Set<Words> setOfWords;
	private static WordsFactory instance;
	
	private WordsFactory() {
		setOfWords = new HashSet<>();
		
	}
	
	public  static synchronized WordsFactory getInstance() {
		if (instance == null) {
			instance = new WordsFactory();
		}
		return instance;
	}
	
	private synchronized Words getWordsInstance(int length) {
		// A throwaway WordsImpl serves as the lookup key, because WordsImpl equality depends only
		// on length.
		Words w = getWordsFromSet(new WordsImpl(length));
		if (w == null) {
			w = new WordsImpl(length);
			setOfWords.add(w);
		}
		return w;
	}
	
	/**
	 * Empties every group, then the set. Later lookups create new, empty groups.
	 */
	public void clear() {
		for(Words word : setOfWords) {
			word.clear();
		}
		setOfWords.clear();
	}

	/**
	 * @return the setOfWords
	 */
	public static Set<Words> getSetOfWords() {
		return setOfWords;
	}

	/**
	 * @param w words to look for
	 * @return the stored words equal to the given one, or null
	 */
	private Words getWordsFromSet(Words w) {
		if (setOfWords == null)
			return null;
		if (setOfWords.size() == 0)
			return null;
		for(Words words : setOfWords) {
			if (words.equals(w))
				return words;
		}
		return null;
	}
	
	
	public void add(String word) {
		if (word == null)
			return;
		// Trimmed before bucketing by length. A blank string is stored in the length-0 group.
		word = word.trim();
		Words w = getWordsInstance(word.length());
		w.add(word);
	}
	
	public void add(String[] words) {
		if (words == null)
			return;
		for(String s : words)
			add(s);
		
	}

	/**
	 * @param length length of the word
	 * @return random word of the given length, or null
	 */
	public String getRandomWord(int length) {
		Words w = getWordsInstance(length);
		// For lengths over 8 with fewer than 10 stored words, null is returned 90% of the time,
		// which pushes getRandomWords toward shorter parts.
		if (length > 8 && w.size() < 10)
			if (Math.random() > 0.1)
				return null;
		// Null when no word of this length is stored. The lookup also leaves an empty group for
		// that length behind.
		return w.getRandomWord();
	}
	
	/**
	 * @param length length of the result
	 * @return random word, or shorter random words joined with a space; "" for a length below 1
	 */
	public String getRandomWords(int length) {
		if (length < 1) return "";
		String s = getRandomWord(length);
		String s1 = null;
		if (s != null) return s;
		else {
				// One character goes to the joining space. For length 11, the two parts are 5 and
				// 5.
				s = getRandomWords(length/2);
				s1 = getRandomWords(length - length/2 - 1);
		}
		return s + " " + s1;
		
	}
	
	/**
	 * @param lengthOfNumber number of digits
	 * @return string of random digits
	 */
	public String getRandomNumbers(int lengthOfNumber) {
		String number = "";
		for (int i = 0; i < lengthOfNumber; i++) {
			number = number + (int)(Math.random() * 10);
		}
		return number;
	}

	public void initDefaultData() {
		add(Utils.splitWords(Labels.DEFAULT_WORDS_FACTORY.getLabel()));
	}
	
	
	/**
	 * @param maxLengthOfWord
	 * @return It returns word with randomly selected length. 
	 * 	The length of word is between 1 and 'maxLengthOfWord' values inclusive. It will return 1 as
	 * 	value if computed length is 0. 
	 */
	public String getRandomWordsWithMax(int maxLengthOfWord) {
		String word = null;
		do {
			// n falls in 1..max when max is at least 1. The zero guard matters only when max is 0
			// or less.
			int n = (int) (Math.random() * maxLengthOfWord + 1);
			n = n == 0 ? 1: n;
			word= getRandomWords(n);
		} while (word == null);
		return word;
	}

	/**
	 * @param maxLengthOfWord
	 * @return It returns word with randomly selected length. 
	 * 	The length of word is between 1 and 'maxLengthOfWord' values inclusive. It will return 1 as
	 * 	value if computed length is 0. Null when no word of length 1 to 'maxLengthOfWord' is
	 * 	stored, as no draw could find one.
	 */
	public String getRandomWordWithMax(int maxLengthOfWord) {
		String word = null;
		int storedCount = 0;
		for (Words words : setOfWords) {
			if (words.getLength() >= 1 && words.getLength() <= Math.max(maxLengthOfWord, 1))
				storedCount += words.size();
		}
		if (storedCount == 0)
			return null;
		do {
			// n falls in 0..max, and 0 is mapped to 1, so length 1 is drawn twice as often.
			// Drawing repeats until the chosen length yields a word.
			int n = (int)(Math.random() * (maxLengthOfWord + 1));
			n = n == 0 ? 1: n;
			word= getRandomWord(n);
		} while (word == null);
		return word;
	}
	
	public int getWordsCount() {
		int wordCount = 0;
		for(Words words : setOfWords) {
			wordCount += words.size();
		}
		return wordCount;
	}
	
	public int getWordsCount(String words) {
		if (words == null || words.length() == 0)
			throw new NullPointerException("Words cannot be null");
		return Utils.splitWords(words).length;
	}
	
	/**
	 * Iterate through all cached words and calculate average length of word.
	 * @return average length of a word
	 */
	public float getAverageWordLength() {
		int allWordsLength = 0;
		int wordCount = getWordsCount();
		for(Words words : setOfWords) {
			for (String s: words.getSetOfStrings()) {
				allWordsLength += s.length();
			}
		}
		
		// With no stored words this is float division 0/0, which gives NaN.
		return (float)allWordsLength / wordCount;
	}
	
	public float getAverageWordLength(int maxLength) {
		int allWordsLength = 0;
		int wordCount = 0;
		for(Words words : setOfWords) {
			for (String s: words.getSetOfStrings()) {
				if (s.length() <= maxLength) {
					allWordsLength += s.length();
					wordCount++;
				}
			}
		}
		
		return (float)allWordsLength / wordCount;
	}
}
