/*
 * Static console logger used by the applets and resource managers; every method prints to standard
 * output only when debugEnabled is true.
 */
package alredex.ui.commons;

public class FrLogger
{
	/**
	 * Nothing in this class changes this flag from false.
	 */
	private static boolean debugEnabled = false;

	public static boolean isDebugEnabled()
	{
		return debugEnabled;
	}

	public static void debug(String msg)
	{
		if (isDebugEnabled())
		{
			System.out.println(msg);
		}
	}

	public static void warn(String msg)
	{
		if (isDebugEnabled())
		{
			System.out.println(msg);
		}
	}

	public static void info(String msg)
	{
		if (isDebugEnabled())
		{
			System.out.println(msg);
		}
	}

	public static void exception(String stack)
	{
		if (isDebugEnabled())
		{
			System.out.println("EXCEPTION" + stack);
		}
	}
}
