package coldfusion.server;

import java.io.File;

/**
 * Stand-in for the host server's service base: the server root comes from the setting
 * coldfusion.server.root and always ends with a file separator.
 */
public class CFService
{
	public static String getPath()
	{
		final String path = System.getProperty("coldfusion.server.root", "");
		return path.endsWith(File.separator) ? path : path + File.separator;
	}
}
