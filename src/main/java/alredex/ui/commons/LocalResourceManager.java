package alredex.ui.commons;

import alredex.app.Labels;

import java.io.InputStream;

import javax.swing.ImageIcon;

public class LocalResourceManager implements ResourceManager
{
	private static LocalResourceManager instance;
	/**
	 * Never assigned here, so getPathPrefix always returns an empty string.
	 */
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
		// Resolved against the Labels class; a leading "/" makes the path absolute from the
		// classpath root, and a missing resource gives null.
		InputStream in = Labels.class.getResourceAsStream(filePath);
		return in;
	}

	public ImageIcon getImageFromRes(String fileName, String description)
	{
		String path = "";
		FrLogger.debug("path + fileName=" + path + fileName);
		ImageIcon img = new ImageIcon(LocalResourceManager.class.getResource(path + fileName), description);
		return img;
	}

	/**
	 * Takes fileName as a classpath resource, just like getImageFromRes.
	 */
	public ImageIcon getImageFromProp(String fileName, String description)
	{
		String path = "";
		FrLogger.debug("path + fileName=" + path + fileName);
		return getImageFromRes(fileName, description);
	}

	public InputStream getLabelsInputStream(String fileName)
	{
		String path = "/resources/labels/";
		InputStream in = Labels.class.getResourceAsStream(path + fileName);
		return in;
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
