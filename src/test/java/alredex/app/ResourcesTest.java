/*
 * Starts the pyramid-of-words applet in a test viewer with different language and resource-manager
 * parameters, then checks the slider label and that every word shown in the pyramid table occurs
 * in that language's word file. The second test serves files from src/main/resources with the
 * JDK's built-in HTTP server and records each requested path. This lets it check which resources
 * the applet fetched and that none was missing.
 */
package alredex.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alredex.ui.commons.view.SliderPanel;
import alredex.ui.pyramidofwords.view.PyramidOfWordsMainPanel;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import com.sun.net.httpserver.HttpServer;
import host.AppletViewer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Polish labels and words, and resources over HTTP (the build points speedread.example at
 * 127.0.0.1 with jdk.net.hosts.file).
 */
@Timeout(30)
class ResourcesTest {

	private static PyramidOfWordsMainPanel start(String... parameters) {
		PyramidOfWordsApplet applet = new PyramidOfWordsApplet();
		new AppletViewer(parameters).start(applet);
		return (PyramidOfWordsMainPanel) applet.getContentPane().getComponent(0);
	}

	private static String sliderName(PyramidOfWordsMainPanel panel) {
		return ((SliderPanel) panel.getDisplayControlPanel().getComponent(0)).getSlider().getName();
	}

	private static List<String> words(JTable table) {
		List<String> words = new ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++) {
			// Each cell of column 0 is split on single spaces into words.
			words.addAll(Arrays.asList(table.getValueAt(row, 0).toString().split(" ")));
		}
		return words;
	}

	private static List<String> wordList(String path) throws Exception {
		try (InputStream in = ResourcesTest.class.getResourceAsStream(path)) {
			// Splitting on whitespace and angle brackets cuts XML tags away from the words; for
			// example "<w>cat</w>" gives "", "w", "cat" and "/w". The extra tokens do no harm
			// since only containsAll is used.
			return Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("[\\s<>]+"));
		}
	}

	@Test
	void polishLabelsAndWords() throws Exception {
		PyramidOfWordsMainPanel panel = start("lang=PL", "resMan=LocalResourceManager");
		assertEquals(" Minimalna długość", sliderName(panel));
		assertTrue(wordList("/resources/commons/texts/pl/FabrykaSlow.xml")
				.containsAll(words(panel.getPyramidOfWordsTable())));
	}

	@Test
	void withoutResManEverythingComesFromTheWebServer() throws Exception {
		List<String> served = new ArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/java_apps/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			Path file = Path.of("src/main/resources", path.substring("/java_apps/".length()));
			// A missing or empty file is answered with 404 and, through length -1, no body; its
			// path is recorded with a " 404" suffix.
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
			served.add(path + (body.length > 0 ? "" : " 404"));
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			PyramidOfWordsMainPanel panel = start("lang=EN");
			assertEquals(" Minimum length", sliderName(panel));
			assertTrue(wordList("/resources/commons/texts/en/WordsFactory.xml")
					.containsAll(words(panel.getPyramidOfWordsTable())));
		} finally {
			// Stopped in finally so the port is freed even when an assertion on the panel fails;
			// the served list is checked only after that.
			server.stop(0);
		}
		assertTrue(served.containsAll(Arrays.asList("/java_apps/resources/labels/labels_fr_en.xml",
				"/java_apps/resources/commons/texts/en/WordsFactory.xml",
				"/java_apps/resources/images/buttons/refresh.png")), served.toString());
		assertTrue(served.stream().noneMatch(path -> path.endsWith(" 404")), served.toString());
	}
}
