/*
 * Checks the COM service in three ways: telling proxies apart from other values, releasing one
 * proxy, and releasing every COM reference with a log message. Objects are made through
 * ComProxyFactory with only the action property set.
 */
package coldfusion.runtime.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import coldfusion.runtime.Invokable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class COMServiceImplTest {

    private final COMServiceImpl service = new COMServiceImpl();

    static Invokable counter(final String action) throws Throwable {
        final Map<String, Object> props = new HashMap<>();
        props.put("action", action);
        return new ComProxyFactory().getProxy("Test.Counter.1", props);
    }

    @Test
    public void comEnableCheckCreatesThePropInfoObject() {
        // Passes when the call throws nothing.
        service.comEnableCheck();
    }

    @Test
    public void tellsAndReleasesComProxies() throws Throwable {
        final Invokable proxy = counter("CREATE");
        assertTrue(service.isInstanceOfCOMProxy(proxy));
        assertFalse(service.isInstanceOfCOMProxy("Test.Counter.1"));
        assertFalse(service.isInstanceOfCOMProxy(null));
        // After release, a call on the proxy fails with a MethodExecutionException whose message
        // mentions the release.
        service.releaseCOMProxy(proxy);
        try {
            proxy.invoke("Count", new Object[0], null);
            fail("a released proxy was called");
        } catch(MethodExecutionException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("released"));
        }
    }

    @Test
    public void releaseComLogsAndReleasesEveryObject() throws Throwable {
        final Invokable created = counter("CREATE");
        // A fresh counter reads 0 through its Count property.
        assertEquals(0, created.invoke("Count", new Object[0], null));
        final List<String> messages = new ArrayList<>();
        final Logger log = Logger.getLogger("coldfusion.server");
        final Handler handler = new Handler() {
            public void publish(final LogRecord record) { messages.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        };
        // FINE is enabled so that the message is published, and the handler is removed in finally
        // so it does not collect records from later tests.
        log.setLevel(Level.FINE);
        log.addHandler(handler);
        try {
            service.releaseCOM();
        } finally {
            log.removeHandler(handler);
        }
        // Exactly one record is published.
        assertEquals("[Releasing all COM references.]", messages.toString());
        try {
            // After releaseCOM no running object is left, so CONNECT fails with
            // ComObjectInstantiationException.
            counter("CONNECT");
            fail("connected to a released object");
        } catch(ComObjectInstantiationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("No running object"));
        }
    }
}
