package coldfusion.log;

import java.util.logging.Logger;

/**
 * Stand-in for the host server's logs: each log writes to a java.util.logging logger.
 */
public class CFLogs
{
	public static final CFLogs SERVER_LOG = new CFLogs("coldfusion.server");

	private final Logger logger;

	private CFLogs(String name)
	{
		logger = Logger.getLogger(name);
	}

	public void debug(String message)
	{
		logger.fine(message);
	}
}
