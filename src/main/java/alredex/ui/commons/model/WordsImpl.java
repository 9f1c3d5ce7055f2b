/*
 * Stores a set of distinct strings of one fixed length, from which a random string can be drawn.
 * Equality and hash code depend only on that length. A new empty instance therefore equals any
 * stored instance of the same length, which is how WordsFactory finds its bucket for a given
 * length.
 */
package alredex.ui.commons.model;

import alredex.ui.commons.FrLogger;

import java.util.HashSet;

public class WordsImpl implements Words{
	
	private static FrLogger log;

	private int length;
	
	private HashSet<String>  setOfStrings;
	
	public WordsImpl(int length) {
		this.length = length;
		setOfStrings = new HashSet<>();
	}

	@Override
	public boolean add(String s) {
		// Null strings and strings of another length are rejected with false, and a duplicate also
		// returns false from the set.
		if (checkLength(s))
			return setOfStrings.add(s);
		return false;
	}
	
	@Override
	public boolean checkLength(String s) {
		if (s == null || s.length() != length)
			return false;
		return true;
	}

	@Override
	public String getRandomWord() {
		int size = setOfStrings.size();
		if (size == 0) {
			return null;
		}
		String[] t= new String[size];
		t = setOfStrings.toArray(t);
		// The index always falls in 0..size-1; for example, size 4 and random 0.9 give floor(3.6)
		// = 3.
		int idx = (int)Math.floor((Math.random() * (size)));
		return  t[idx];
	}

	@Override
	public HashSet<String>  getSetOfStrings() {
		return setOfStrings;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + length;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WordsImpl other = (WordsImpl) obj;
		if (length != other.length)
			return false;
		return true;
	}

	@Override
	public String toString() {
		String s = "length=" + length + "\n";
		if (setOfStrings == null || setOfStrings.size() == 0)
			return s;
		
		for (String str : setOfStrings) {
			s += str + " ";
		}
		return s;
	}
	
	@Override
	public int size() {
		return setOfStrings.size();
	}

	@Override
	public int getLength() {
		return length;
	}
	
	@Override
	public void clear() {
		setOfStrings.clear();
	}
	
}
