package coldfusion.server.felix;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Stand-in for the host server's Felix helper: stopping a bundle unregisters its service.
 */
public class FelixUtil
{
	public static void stopBundle(String name, BundleContext context, ServiceRegistration registration)
	{
		if(registration != null) {
			registration.unregister();
		}
	}
}
