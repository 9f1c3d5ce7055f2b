package alredex.ui.commons;

import java.io.InputStream;

import javax.swing.ImageIcon;

/**
 * Source of labels, texts and images: the classpath (LocalResourceManager) or the applet's web
 * server (UrlResourceManager).
 */
public interface ResourceManager
{
	public InputStream getResourceInputStream(String filePath);

	public InputStream getLabelsInputStream(String fileName);

	public ImageIcon getImageFromRes(String fileName, String description);

	public ImageIcon getImageFromProp(String fileName, String description);

	public ImageIcon getImageFromJar(String fileNamePath, String description);

	/**
	 * Put before every path that Labels gives for a constant named *PATH*.
	 */
	public String getPathPrefix();
}
