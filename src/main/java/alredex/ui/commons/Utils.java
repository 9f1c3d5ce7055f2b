package alredex.ui.commons;

import alredex.app.Labels;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.WordWrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Class containing useful utilities usable in all over project
 */
public class Utils {
	private static FrLogger log;

	private Utils() {
	}

	/**
	 * Places the component by its current size, so it must already be sized (for example packed)
	 * before this call. For an 800x600 window on a 1920x1080 screen the location is (560, 240); a
	 * component larger than the screen gets negative coordinates.
	 */
	public static void centerComponent(Component c) {
		if (null == c) {
			throw new IllegalArgumentException("Component cannot be null");
		}

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		Dimension compSize = c.getSize();

		int x = (screenSize.width / 2) - (compSize.width / 2);
		int y = (screenSize.height / 2) - (compSize.height / 2);

		c.setLocation(x, y);
	}

	/**
	 * Centres a table in its scroll pane with an empty top and left border; a table larger than the
	 * pane gets none.
	 */
	public static void centerInScroll(JComponent table, JScrollPane scroll) {
		int left = Math.max(0, (scroll.getWidth() - (int) table.getMaximumSize().getWidth()) / 2);
		int top = Math.max(0, (scroll.getHeight() - (int) table.getMaximumSize().getHeight()) / 2);
		scroll.setBorder(BorderFactory.createEmptyBorder(top, left, 0, 0));
		scroll.revalidate();
		scroll.repaint();
	}

	/**
	 * Lines are joined with their line ends removed, so "a\nb" becomes "ab". A missing path or a
	 * directory gives "". FileReader decodes with the platform default charset.
	 */
	public static String fileToString(String filePath) throws IOException {
		BufferedReader buffer = null;
		File file = new File(filePath);
		String line = null;
		String result = "";

		if ((file.exists()) && (file.isFile())) {
			buffer = new BufferedReader(new FileReader(file));

			try {
				while ((line = buffer.readLine()) != null) {
					result += line;
				}
			} finally {
				buffer.close();
			}
		} else {
			return result;
		}

		return result;
	}

	/**
	 * Reads through the current resource manager, not the file system. Every line, including the
	 * last, is followed by "\n". On an IOException the message goes to stderr and the text read so
	 * far is returned.
	 */
	public static String readFromNetFile(String filePath) {
		FrLogger.debug("readFromNetFile" + filePath);
		String data = "";

		try {
			ResourceManagerFactory factory = ResourceManagerFactory.getInstance();
			ResourceManager resMan = factory.getActualResManager();
			InputStream in = resMan.getResourceInputStream(filePath);
			InputStreamReader isr = new InputStreamReader(in, StandardCharsets.UTF_8);
			// Closing the reader closes the resource stream too
			try (BufferedReader br = new BufferedReader(isr)) {
				// Read all lines

				String line = "";

				while ((line = br.readLine()) != null) {
					data += line + "\n";
				}
			}

		} catch (IOException e) {
			System.err.println(e.getMessage());
		}

		return data;
	}

	/**
	 * Unlike fileToString this keeps a "\n" after each line. Read errors are handled inside
	 * readFromNetFile and do not reach the caller.
	 */
	public static String fileToStringWithEOL(String filePath) throws IOException {
		return readFromNetFile(filePath);
	}

	/**
	 * Count number of words in string. Words are separated by word separators
	 * 
	 * @param data
	 * @return number of words
	 */
	public static int countWord(String data) {
		String[] words = splitWords(data);
		int wordCount = 0;

		// splitWords already drops empty pieces; the trim test also skips whitespace-only pieces
		// when the separators do not include whitespace.
		for (String word : words) {
			if (!word.trim().equals("")) {
				wordCount++;
			}
		}

		return wordCount;
	}

	/**
	 * Split words according to words separators given in
	 * <code>TextCell</code>
	 * 
	 * @param data
	 * @return string splited
	 */
	public static final String[] splitWords(String data) {
		return splitWords(data, TextCell.wordsSeparatorsAsString());
	}

	/**
	 * Split words according to passed separators string.
	 * 
	 * <p>
	 * According to specifications of
	 * <code>java.util.Pattern.compile(String)</code> Method the separators
	 * string characters can be given in regex write form and must specify a
	 * character group.
	 * 
	 * @param data
	 * @param regex
	 *            write form of character group to be used for word splitting.
	 *            This character group will be coded in square brackets.<br>
	 *            For example: [\d\s\p{Punct}\p{InGENERAL_PUNCTUATION}] or
	 *            [\s\p{Punct}\p{InGENERAL_PUNCTUATION}]
	 * @return string splited
	 */
	public static final String[] splitWords(String data, String regex) {
		// The separators are wrapped in brackets, so callers pass only the inside of a character
		// class. Each separator character splits on its own, so "a, b" with [\s\p{Punct}] gives
		// "a", "", "b"; the empty pieces are removed below. Empty data gives an empty array.
		String[] words = Pattern.compile("[" + regex + "]").split(data);

		List<String> l = new ArrayList<String>();
		for (String string : words) {
			if ((null != string) && (string.length() > 0)) {
				l.add(string);
			}
		}

		String[] nonEmptyWords = new String[l.size()];
		nonEmptyWords = l.toArray(nonEmptyWords);

		return nonEmptyWords;
	}

	/**
	 * Show info message dialog box in center of parent window
	 * 
	 * @param parent
	 * @param message
	 */
	public static void showInfoMessage(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, Labels.INFO_TITLE.getLabel(), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Show error message dialog box in center of parent window
	 * 
	 * @param parent
	 * @param message
	 */
	public static void showErrorMessage(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Create image
	 * 
	 * @param filename
	 * @param description
	 *            Image description (used for accessibility, may be displayed if
	 *            image cannot bee found)
	 * @return
	 */
	public static ImageIcon createImageIcon(String filename, String description) {
		// A path relative to the images folder, such as "buttons/play.png", is put under IMAGE_RES.
		if (!filename.startsWith("/")) {
			filename = Labels.IMAGE_RES + filename;
		}
		return ResourceManagerFactory.getInstance().getActualResManager().getImageFromRes(filename,
				description);
	}

	public static ImageIcon createImageIconFromProp(String fileNamePath, String description) {
		return ResourceManagerFactory.getInstance().getActualResManager().getImageFromProp(fileNamePath,
				description);
	}

	public static ImageIcon createImageIconFromJar(String fileNamePath, String description) {
		return ResourceManagerFactory.getInstance().getActualResManager().getImageFromJar(fileNamePath,
				description);
	}

	/**
	 * @param slider
	 * @return position in slider where label should be placed
	 */
	public static int countAverageLabelPos(JSlider slider) {
		// Integer midpoint that rounds down: min 0 and max 9 give 4.
		return (((slider.getMaximum() - slider.getMinimum()) / 2) + slider.getMinimum());
	}

	/**
	 * The text is used as the label and as the description of every state icon.
	 */
	public static JRadioButton getRadioButton(String text) {
		JRadioButton radioButton = new JRadioButton(text, createImageIcon("/resources/images/buttons/radioButton.png",
				text));

		radioButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		radioButton.setPressedIcon(createImageIcon("/resources/images/buttons/radioButtonP.png", text));
		radioButton.setRolloverIcon(createImageIcon("/resources/images/buttons/radioButtonR.png", text));
		radioButton.setRolloverSelectedIcon(createImageIcon("/resources/images/buttons/radioButtonRS.png", text));
		radioButton.setSelectedIcon(createImageIcon("/resources/images/buttons/radioButtonS.png", text));
		radioButton.setMargin(new Insets(0, 0, 0, 0));

		return radioButton;
	}

	/**
	 * Check if parameter string exists in any cell on list. Comparison is
	 * limited to cell text
	 * 
	 * @param s
	 *            string to find in cell.text
	 * @param list
	 *            list containing TextCells
	 * @return true if string exists false otherwise
	 */
	public static boolean exists(String s, List<TextCell> list) {
		// s must not be null; a cell whose text is null simply does not match.
		for (TextCell cell : list) {
			if (s.equals(cell.getText())) {
				return true;
			}
		}

		return false;
	}

	public static boolean exists(TextCell c, List<TextCell> list) {
		for (TextCell cell : list) {
			// Matches by identity, not by equals, so an equal but distinct cell is not found.
			if (c == cell) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Compare two strings char by char
	 * 
	 * @param w1
	 *            base string
	 * @param w2
	 *            compared string
	 * @return List of Booleans. Boolean position corresponds with char position
	 *         in w2 and for equal char Boolean is true and for different char
	 *         Boolean is false<br>
	 *         when <code>w2 == null</code> empty list is returned<br>
	 *         when <code>w1 == w2</code> list with all elements <code>true</code>
	 *         is returned
	 * @throws IllegalArgumentException
	 *             when w1 is null
	 */
	public static List<Boolean> compareWords(String w1, String w2) {
		if (null == w1) {
			throw new IllegalArgumentException("Compared word w1 cannot be null");
		}

		List<Boolean> result = new ArrayList<>();

		if (null == w2) {
			return result;
		}

		char[] chars1 = w1.toCharArray();
		char[] chars2 = w2.toCharArray();

		// The result has one entry per character of w2 and compares by position only. w1 "cat" and
		// w2 "cart" give [true, true, false, false]; characters of w2 past the end of w1 count as
		// false.
		for (int i = 0; i < chars2.length; i++) {
			if (chars1.length >= (i + 1)) {
				if (chars1[i] == chars2[i]) {
					result.add(true);
				} else {
					result.add(false);
				}
			} else {
				result.add(false);
			}
		}

		return result;
	}

	public static List<Boolean> compareShuffleWords(String w1, String w2) {
		if (null == w1) {
			throw new IllegalArgumentException("Compared word w1 cannot be null");
		}

		// The marking rules belong to WordWrapper; this method only logs and returns its markers.
		WordWrapper ww1 = new WordWrapper(w1);
		ww1.setMarked(w2);

		for (Boolean b : ww1.getMarkers()) {
			FrLogger.debug("Marker=" + b);
		}

		return ww1.getMarkers();
	}

	/**
	 * Count if true value is contained in parameter list
	 * 
	 * @param list
	 * @return true when contains any of true value false otherwise
	 */
	public static boolean containsTrue(List<Boolean> list) {
		if (null == list) {
			throw new IllegalArgumentException("List cannot be null");
		}

		for (Boolean b : list) {
			// Elements must not be null, because a null element throws here.
			if (b.equals(true)) {
				return true;
			}
		}

		return false;
	}

	public static void colorText(JTextPane pane, List<Boolean> markers, Color correctColor, Color incorrectColor) {
		if (null == pane) {
			throw new IllegalArgumentException("Text pane cannot be null");
		}

		// Recolors the pane's own current text, so an empty pane is rejected.
		String paneText = pane.getText();

		if ((paneText == null) || (paneText.length() == 0)) {
			throw new IllegalArgumentException("Text cannot be null neither size equals 0");
		}

		colorText(pane, paneText, markers, correctColor, incorrectColor);
	}

	/**
	 * Characters get color according to markers values
	 * 
	 * @param pane
	 *            text pane where to set text
	 * @param paneText
	 *            string to be displayed in text pane
	 * @param markers
	 *            list containing information about color of character
	 * @param correctColor
	 * @param incorrectColor
	 */
	public static void colorText(JTextPane pane, String paneText, List<Boolean> markers, Color correctColor,
			Color incorrectColor) {
		if (null == pane) {
			throw new IllegalArgumentException("Text pane cannot be null");
		}

		if ((paneText == null) || (paneText.length() == 0)) {
			throw new IllegalArgumentException("Text cannot be null neither size equals 0");
		}

		FrLogger.debug("pane.getText()" + pane.getText() + ":");
		FrLogger.debug("paneText" + paneText + ":");
		FrLogger.debug("markers.size()" + markers.size());

		// markers must not be null, since its size is already read above.
		StyledDocument doc = pane.getStyledDocument();

		// keep the current font of the pane
		Font font = doc.getFont(pane.getInputAttributes());

		SimpleAttributeSet blackAS = new SimpleAttributeSet();
		SimpleAttributeSet correctAS = new SimpleAttributeSet();
		SimpleAttributeSet incorrectAS = new SimpleAttributeSet();

		StyleConstants.setForeground(blackAS, Color.BLACK);
		StyleConstants.setForeground(correctAS, correctColor);
		StyleConstants.setForeground(incorrectAS, incorrectColor);

		try {
			// The font is read before the content is removed, so the pane keeps it for the new
			// text.
			doc.remove(0, doc.getLength());

		    pane.setFont(font);
		    pane.setForeground(Color.black);
		    

			// The document is empty at this point, so position i is always the current end. If
			// there are more markers than characters, every character gets the incorrect color.
			// Otherwise characters without a marker are black. For text "abc" with markers [true,
			// false], "a" gets the correct color, "b" the incorrect color and "c" black.
			for (int i = 0; i < (paneText.length()); i++) {
				if (paneText.length() < markers.size()) {
					doc.insertString(i, paneText.substring(i, i + 1), incorrectAS);
				} else if (i >= markers.size()) {
					doc.insertString(i, paneText.substring(i, i + 1), blackAS);
				} else if (markers.get(i)) {
					doc.insertString(i, paneText.substring(i, i + 1), correctAS);
				} else {
					doc.insertString(i, paneText.substring(i, i + 1), incorrectAS);
				}
			}
		} catch (BadLocationException e) {
			// The exception is only logged, so the document can be left partly filled.
			FrLogger.exception(e.getMessage());
		}
	}

	/**
	 * Replaces the whole content with paneText in one color and also sets that color as the pane
	 * foreground.
	 */
	public static void colorText(JTextPane pane, String paneText, Color color) {
		if (null == pane) {
			throw new IllegalArgumentException("Text pane cannot be null");
		}

		if ((paneText == null) || (paneText.length() == 0)) {
			throw new IllegalArgumentException("Text cannot be null neither size equals 0");
		}

		StyledDocument doc = pane.getStyledDocument();
		// keep the current font of the pane
		Font font = doc.getFont(pane.getInputAttributes());

		SimpleAttributeSet colorAS = new SimpleAttributeSet();

		StyleConstants.setForeground(colorAS, color);

		try {
			doc.remove(0, doc.getLength());

		    pane.setFont(font);
		    pane.setForeground(color);

		    doc.insertString(0, paneText, colorAS);
		} catch (BadLocationException e) {
			FrLogger.exception(e.getMessage());
		}
	}

	/**
	 * Return shuffled version of parameter string.
	 * 
	 * @param s
	 * @return
	 */
	public static String shuffleString(String s) {
		if (null == s) {
			return null;
		}

		if (s.length() < 2) {
			return s;
		}

		// Two characters are always swapped, not shuffled, so the result differs from the input
		// unless both characters are equal.
		if (s.length() == 2) {
			return "" + s.charAt(1) + s.charAt(0);
		}

		List<String> l = Arrays.asList(s.split(""));

		// split("") gives one element per character, with no empty first element
		List<String> sList = new ArrayList<>();

		for (int i = 0; i < l.size(); i++) {
			sList.add(l.get(i));
		}

		// Uses the default random source, so for longer strings the original order can come back.
		Collections.shuffle(sList);

		String mixed = "";
		
		for (int i=0; i<sList.size(); i++) {
			mixed+=sList.get(i);
		}
		
		return mixed;
	}
}
