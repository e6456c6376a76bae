package coldfusion.util;

import java.util.ResourceBundle;

/**
 * Stand-in for the host server's message lookup: the bundle "messages" in the caller's package.
 */
public class RB
{
	public static String getString(Object caller, String key)
	{
		final Class<?> type = caller.getClass();
		return ResourceBundle.getBundle(type.getPackageName() + ".messages", java.util.Locale.getDefault(), type.getClassLoader()).getString(key);
	}
}
