package alredex.ui.commons.model;

/**
 * One character of a word plus its marked flag. The flag starts false because the constructor
 * never sets it.
 */
public class LetterWrapper {

	private Character letter;

	private boolean marked;

	public LetterWrapper(Character letter) {
		super();
		this.letter = letter;
	}

	/**
	 * @return the letter
	 */
	public Character getLetter() {
		return letter;
	}

	/**
	 * @return the marked
	 */
	public boolean isMarked() {
		return marked;
	}
	/**
	 * @param letter the letter to set
	 */
	public void setLetter(Character letter) {
		this.letter = letter;
	}

	/**
	 * @param marked the marked to set
	 */
	public void setMarked(boolean marked) {
		this.marked = marked;
	}
	
	

}
