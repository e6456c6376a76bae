/*
 * Starts an embedded Felix framework and runs the Activator's start and stop against its bundle
 * context. It checks that a COMService is registered in between and is gone afterwards.
 */
package coldfusion.runtime.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import coldfusion.server.COMService;

import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

public class ActivatorTest {

    @Test
    public void startRegistersAndStopUnregistersTheComService() throws Exception {
        final Map<String, String> config = new HashMap<>();
        config.put(Constants.FRAMEWORK_STORAGE, "target/felix-test-cache");
        // The cache directory is wiped when the framework first initialises, so a run does not see
        // bundles left by an earlier one.
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        final Felix felix = new Felix(config);
        felix.start();
        try {
            final BundleContext context = felix.getBundleContext();
            final Activator activator = new Activator();
            activator.start(context);
            assertNotNull(context.getService(context.getServiceReference(COMService.class.getName())));
            activator.stop(context);
            assertNull(context.getServiceReference(COMService.class.getName()));
        } finally {
            felix.stop();
            // A timeout of 0 waits until the framework has fully stopped.
            felix.waitForStop(0);
        }
    }
}
