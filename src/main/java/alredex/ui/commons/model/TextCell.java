package alredex.ui.commons.model;

import alredex.ui.commons.FrLogger;

import java.awt.Color;

/**
 * It is one cell in text area.
 * 
 *
 */
public class TextCell
{

	/** Symbols it is defined like characters which search text engine uses for finding 
	 * beginning and end of word.
	 * This array is static because in the whole system is should have a same value.
	 */
	public static char[] wordsSeparators =
		{' ', ',', '.', '?', '!', '"', '\'', '-', '+', '=', '(', ')', '{', '}', ';'};
	private static FrLogger log;
	
	private String text;

	private Boolean visible;
	
	/** only purpose is to determine if is last cell in group of cells.
	 * We used it for marking last cell in first cells so when we work
	 * with text we can know what row was marked at the end of row.
	 */
	private boolean lastCell = false;
	
	/**
	 * Specified if this cell is marked or not.
	 */
	private boolean marked = false;
	

	/**
	 * Color of Font which will represent this cell.
	 */
	private Color fontColor;
	
	public TextCell(String text)
	{
		this(text,false);
	}

	public TextCell(String text, boolean visible)
	{
		super();
		this.text = text;
		this.visible = visible;

		// New cells are gray until setFontColor changes them.
		this.fontColor = Color.GRAY; // default color
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * setVisible accepts null, so unboxing this result can throw a NullPointerException.
	 */
	public Boolean isVisible()
	{
		return visible;
	}

	public void setVisible(Boolean visible)
	{
		this.visible = visible;
	}

	public void setFontColor(Color fontColor)
	{
		this.fontColor = fontColor;
	}

	public Color getFontColor()
	{
		return fontColor;
	}

	public boolean isLastCell()
	{
		return lastCell;
	}

	public void setLastCell(boolean lastCell)
	{
		this.lastCell = lastCell;
	}

	public boolean isMarked()
	{
		return marked;
	}

	public void setMarked(boolean marked)
	{
		this.marked = marked;
	}

	/**
	 * Delete from text characters from the end of text which are not word separators.
	 * Only separators which are in usage at the time of running system will be used.
	 * 
	 * @return number of deleted characters from the text.
	 */
	public int trimTextRight()
	{
		// text must be non-null and non-empty, since the first charAt runs before any check.
		String textToTrim = text;
		int result = 0;
		char lastChar = text.charAt(text.length() - 1);
		// A trailing separator is the only character removed in this case, and the method returns
		// 1.
		if (isWordsSeparator(lastChar))
		{
			text = text.substring(0, text.length() - 1);
			return 1;
		}
		else
		{
			String textValue = text;
			if (textValue == null || "".equals(textValue))
				return 0;

			int end = textValue.length();
			lastChar = textValue.charAt(end - 1);
			// Walks back over trailing non-separator characters, counting them, until it reaches a
			// separator or the start of the text.
			while (!isWordsSeparator(lastChar))
			{
				end--;
				result++;
				if (end - 1 < 0)
					break;
				lastChar = textValue.charAt(end - 1);
			}// while

			// Example: "the quick" becomes "the " and the method returns 5.
			text = textValue.substring(0, end);
		}

		// The whole text is one word with no separator. Only its last character is dropped so the
		// cell is never emptied: "abcdef" becomes "abcde" and the method returns 1.
		if (result == textToTrim.length())
		{
			text = textToTrim.substring(0, textToTrim.length() - 1); // if only one word so far
			return 1;
		}// if

		return result;
	}

	/**
	 * Is it separator for words. Values which this method returns as true are
	 * specified in wordsSeparators array.
	 * 
	 * @param c
	 *            the character to check.
	 * @return true if it is separator of one word from another character. Values
	 *         which this method returns as true are specified in wordsSeparators
	 *         array.
	 * @see wordsSeparators
	 */
	public static boolean isWordsSeparator(char c)
	{
		boolean isSeparator = false;
		for (char separator : wordsSeparators)
			if (separator == c)
			{
				isSeparator = true;
				break;
			}
		return isSeparator;
	}

	/**
	 * Check for the last character in word.
	 * 
	 * @return true if it is separator of one word from another character. Values
	 *         which this method returns as true are specified in wordsSeparators
	 *         array.
	 * @see wordsSeparators
	 */
	public boolean isLastCharIsWordsSeparator()
	{
		boolean isLastCharIsDelimiter = false;
		if (text == null || "".equals(text))
			return false;

		char c = text.charAt(text.length() - 1);
		isLastCharIsDelimiter = isWordsSeparator(c);

		return isLastCharIsDelimiter;
	}

	/**
	 * @return string with chars which consider as a separators used in this class.
	 * @see wordsSeparators
	 */
	public static String wordsSeparatorsAsString()
	{
		// Characters come out in array order, so the result starts with " ,.?!".
		String result = "";

		for (char separator : wordsSeparators)
			result += separator;

		return result;
	}

	@Override
	public String toString() {
		
		return this.text;
	}
	
	@Override
	public TextCell clone() {
		
		// Copies text, visibility, font color, lastCell and marked into a new cell; super.clone is
		// not used.
		TextCell textCell = new TextCell(text, visible);
		textCell.setFontColor(getFontColor());
		textCell.setLastCell(isLastCell());
		textCell.setMarked(isMarked());
		
		return textCell;
	}

}
