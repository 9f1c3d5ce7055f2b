/*
 * Holds, as a lazily created singleton, the name of the resource manager to use and maps that name
 * to the URL-based or classpath-based manager instance.
 */
package alredex.ui.commons;

public class ResourceManagerFactory
{
	public static final String URL_RES_MANAGER = "UrlResourceManager";
	public static final String LOCAL_RES_MANAGER = "LocalResourceManager";

	private String actualResManager = URL_RES_MANAGER;// default
	private static ResourceManagerFactory instance;

	public static synchronized ResourceManagerFactory getInstance()
	{
		if (null == instance)
		{
			instance = new ResourceManagerFactory();
		}
		return instance;
	}

	public void setActualResManager(String actualMan)
	{
		this.actualResManager = actualMan;
	}

	public ResourceManager getActualResManager()
	{
		// Any value other than the two constants, including null, selects the URL-based manager,
		// the same as the default.
		if (URL_RES_MANAGER.equals(actualResManager))
		{
			return UrlResourceManager.getInstance();
		}
		else if (LOCAL_RES_MANAGER.equals(actualResManager))
		{
			return LocalResourceManager.getInstance();
		}
		else
		{
			return UrlResourceManager.getInstance();
		}
	}
}
