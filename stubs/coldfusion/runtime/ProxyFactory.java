package coldfusion.runtime;

import java.util.Map;

/**
 * Stand-in for the host server's base of the factories that create object proxies.
 */
public abstract class ProxyFactory
{
	public abstract Invokable getProxy(String className, Map propMap) throws Throwable;
}
