/*
 * Stand-in for the applet host (a browser's applet plug-in, or the JDK's former appletviewer),
 * which no longer exists. It does the host's part and nothing more: it loads the applet class,
 * gives it an AppletStub with the page parameters, a code base and a document base, puts it in a
 * window of the size the applet asks for, and calls init() and start().
 *
 * java -cp target/classes stubs/host/AppletViewer.java alredex.app.SchultzTableApplet lang=EN resMan=LocalResourceManager
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub {

	private final Map<String, String> parameters = new HashMap<>();
	private JFrame frame;

	public static void main(String[] args) throws Exception {
		String[] parameters = new String[args.length - 1];
		System.arraycopy(args, 1, parameters, 0, parameters.length);
		AppletViewer viewer = new AppletViewer(parameters);
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		viewer.show(applet);
		viewer.start(applet);
	}

	/**
	 * @param parameters the page parameters, each as name=value
	 */
	public AppletViewer(String... parameters) {
		for (String parameter : parameters) {
			int eq = parameter.indexOf('=');
			this.parameters.put(parameter.substring(0, eq), parameter.substring(eq + 1));
		}
	}

	/**
	 * Gives the applet its stub and calls init() and start(), as the host does when the page loads.
	 */
	public Applet start(Applet applet) {
		applet.setStub(this);
		applet.init();
		applet.start();
		return applet;
	}

	/**
	 * Puts the applet in a window; the window follows the size the applet sets in init().
	 */
	public void show(Applet applet) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame(applet.getClass().getSimpleName());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(applet);
			frame.setVisible(true);
		});
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public URL getDocumentBase() {
		try {
			return new File(".").getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public URL getCodeBase() {
		return getDocumentBase();
	}

	@Override
	public String getParameter(String name) {
		return parameters.get(name);
	}

	@Override
	public AppletContext getAppletContext() {
		return null;
	}

	@Override
	public void appletResize(int width, int height) {
		SwingUtilities.invokeLater(() -> {
			if (frame != null) {
				frame.getContentPane().setPreferredSize(new java.awt.Dimension(width, height));
				frame.pack();
			}
		});
	}
}
