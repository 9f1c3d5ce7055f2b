/*
 * Loads labels, images and other streams over HTTP by joining a fixed base address with resource
 * paths, as a lazily created single shared instance. Image loading from the jar is the exception:
 * getImageFromJar reads from the classpath instead. URL and I/O failures are caught, printed and
 * mostly reported in an error dialog, and the method then returns null.
 */
package alredex.ui.commons;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

public class UrlResourceManager implements ResourceManager
{
	private static UrlResourceManager instance;
	private String pathPrefix =
		 "http://speedread.example/java_apps";

	public static synchronized UrlResourceManager getInstance()
	{
		if (instance == null)
		{
			instance = new UrlResourceManager();
		}
		return instance;
	}

	public InputStream getResourceInputStream(String filePath)
	{
		InputStream in = null;
		try
		{
			// filePath must be a complete URL; getLabelsInputStream passes the prefix joined with
			// the labels folder and file name.
			URL url = new URL(filePath);
			in = url.openStream();
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			Utils.showErrorMessage(null, e.getMessage());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Utils.showErrorMessage(null, e.getMessage());
		}
		// Null when the URL is malformed or the stream cannot be opened, after an error dialog
		// with no parent component.
		return in;
	}

	public InputStream getLabelsInputStream(String fileName)
	{
		String urlPath = getPathPrefix();
		String filePath = urlPath + "/resources/labels/" + fileName;
		return getResourceInputStream(filePath);
	}

	public ImageIcon getImageFromRes(String fileName, String description)
	{
		String urlPath = getPathPrefix();
		FrLogger.debug("Image PATH=" + urlPath + fileName);
		URL url = null;
		ImageIcon img = null;
		try
		{
			// The prefix and name are joined with no separator, so fileName needs its own leading
			// slash: /img/a.png gives the prefix followed by /img/a.png.
			url = new URL(urlPath + fileName);
			img = new ImageIcon(url, description);
			if (img == null)
			{
				throw new Exception();
			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			Utils.showErrorMessage(null, "Problem with imaga file occurs");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return img;
	}

	public ImageIcon getImageFromProp(String fileName, String description)
	{
		FrLogger.debug("Image PATH=" + fileName);
		URL url = null;
		ImageIcon img = null;
		try
		{
			// Unlike getImageFromRes, fileName is taken as a full URL with no prefix added.
			url = new URL(fileName);
			img = new ImageIcon(url, description);
			if (img == null)
			{
				throw new Exception();
			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			Utils.showErrorMessage(null, "Problem with imaga file occurs");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return img;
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
		FrLogger.debug("path + fileName=" + fileNamePath);
		// Reads from the classpath relative to LocalResourceManager, so this works without network
		// access.
		return new ImageIcon(LocalResourceManager.class.getResource(fileNamePath), description);
	}
}
