/*
 * Serves labels, images and other streams from the classpath as the local ResourceManager, created
 * lazily as a single shared instance.
 */
package alredex.ui.commons;

import alredex.app.Labels;

import java.io.InputStream;

import javax.swing.ImageIcon;

public class LocalResourceManager implements ResourceManager
{
	private static LocalResourceManager instance;
	private String pathPrefix = null;

	public static synchronized LocalResourceManager getInstance()
	{
		if (instance == null)
		{
			instance = new LocalResourceManager();
		}
		return instance;
	}

	public InputStream getResourceInputStream(String filePath)
	{
		FrLogger.debug("File path" + filePath);
		// Class.getResourceAsStream treats a leading slash as the classpath root; otherwise the
		// name resolves inside the alredex/app package of Labels.
		return Labels.class.getResourceAsStream(filePath);
	}

	public ImageIcon getImageFromRes(String fileName, String description)
	{
		FrLogger.debug("path + fileName=" + fileName);
		// Relative names here resolve against the alredex/ui/commons package, not against Labels
		// as in getResourceInputStream.
		return new ImageIcon(LocalResourceManager.class.getResource(fileName), description);
	}

	public ImageIcon getImageFromProp(String fileName, String description)
	{
		FrLogger.debug("path + fileName=" + fileName);
		return getImageFromRes(fileName, description);
	}

	public InputStream getLabelsInputStream(String fileName)
	{
		String path = "/resources/labels/";
		// For example fileName x.properties resolves to /resources/labels/x.properties at the
		// classpath root.
		return Labels.class.getResourceAsStream(path + fileName);
	}

	public String getPathPrefix()
	{
		if (pathPrefix == null)
		{
			return "";
		}
		return pathPrefix;
	}

	public ImageIcon getImageFromJar(String fileNamePath, String description)
	{
		return getImageFromRes(fileNamePath, description);
	}
}
