/*
 * Registers a new COMServiceImpl as an OSGi service under the COMService name on start, and passes
 * that registration to FelixUtil.stopBundle on stop.
 */
package coldfusion.runtime.com;

import coldfusion.server.COMService;
import coldfusion.server.felix.FelixUtil;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {
	
	private ServiceRegistration serviceReg = null;
	
	public Activator() {
	}
	
	public void start(BundleContext context) {
		try {
			serviceReg = context.registerService(COMService.class.getName(), new COMServiceImpl(), null);
		} catch(final Throwable e) {
			// Any failure is only printed, which leaves serviceReg null for stop.
			e.printStackTrace();
		}
	}
	
	public void stop(BundleContext context) {
		FelixUtil.stopBundle("com", context, serviceReg);
	}
}
