package coldfusion.server;

import coldfusion.runtime.Invokable;
import coldfusion.runtime.com.Activator;
import coldfusion.runtime.com.ComProxyFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

/**
 * Stand-in for the host server's part: runs the bundle in a Felix framework, creates the COM
 * object named by the first argument, calls the member named by the second with the other
 * arguments as strings, and prints the result.
 */
public class ExampleHost
{
	public static void main(String[] args) throws Exception
	{
		final Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		final Felix felix = new Felix(config);
		felix.start();
		final BundleContext context = felix.getBundleContext();
		final Activator activator = new Activator();
		activator.start(context);
		final COMService com = (COMService) context.getService(context.getServiceReference(COMService.class.getName()));
		int status = 0;
		try {
			com.comEnableCheck();
			final Map<String, Object> props = new HashMap<>();
			props.put("action", "CREATE");
			final Invokable proxy = new ComProxyFactory().getProxy(args[0], props);
			final Object result = proxy.invoke(args[1], Arrays.copyOfRange(args, 2, args.length, Object[].class), null);
			for(Object value : result instanceof Object[] ? (Object[]) result : new Object[] {result}) {
				System.out.println(com.isInstanceOfCOMProxy(value) ? "COM object " + value : value);
			}
			com.releaseCOMProxy(proxy);
		} catch(Throwable e) {
			System.out.println(e);
			status = 1;
		}
		com.releaseCOM();
		activator.stop(context);
		felix.stop();
		felix.waitForStop(0);
		System.exit(status);
	}
}
