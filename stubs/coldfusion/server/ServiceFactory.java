package coldfusion.server;

import coldfusion.runtime.RuntimeServiceImpl;

/**
 * Stand-in for the host server's service registry, holding the two services the bundle asks for.
 */
public class ServiceFactory
{
	private static final RuntimeService runtimeService = new RuntimeServiceImpl();
	private static final SecurityService securityService = new SecurityService();

	public static RuntimeService getRuntimeService()
	{
		return runtimeService;
	}

	public static SecurityService getSecurityService()
	{
		return securityService;
	}
}
