/*
 * Checks ComProxyFactory.getProxy in several cases. It creates an object by ProgID, connects to a
 * running object by braced CLSID, and creates one on a named server with credentials. It also
 * checks that an unknown ProgID or action is rejected and that the Java security manager is asked
 * for the COM creation permission.
 */
package coldfusion.runtime.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import coldfusion.runtime.Invokable;

import java.security.AccessControlException;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ComProxyFactoryTest {

    private static final String COUNTER_CLSID = "{0b5e7e3a-1c2d-4e5f-8a9b-0c1d2e3f4a5b}";

    /**
     * props lists keys and values in turn and needs an even length.
     */
    private static Invokable proxy(final String className, final String... props) throws Throwable {
        final Map<String, Object> propMap = new HashMap<>();
        for(int i = 0; i < props.length; i += 2) {
            propMap.put(props[i], props[i + 1]);
        }
        return new ComProxyFactory().getProxy(className, propMap);
    }

    @Test
    public void createsAndConnectsByProgIdOrClsid() throws Throwable {
        final Invokable created = proxy("Test.Counter.1");
        // One argument writes the Count property, so the created object now holds 7.
        created.invoke("Count", new Object[] {7}, null);
        final Invokable connected = proxy(COUNTER_CLSID, "action", "connect");
        // CONNECT reaches the running object, which still reads 7.
        assertEquals(7, connected.invoke("Count", new Object[0], null));
        final Invokable remote = proxy(COUNTER_CLSID, "action", "create", "server", "localhost", "domain", "d", "username", "u", "password", "p");
        // A remote create makes a new object, which starts at 0.
        assertEquals(0, remote.invoke("Count", new Object[0], null));
    }

    @Test
    public void unknownProgIdOrActionIsAnInstantiationError() throws Throwable {
        for(String[] bad : new String[][] {{"No.Such.1", "CREATE"}, {"Test.Counter.1", "OPEN"}}) {
            try {
                proxy(bad[0], "action", bad[1]);
                fail(bad[0] + " " + bad[1]);
            } catch(ComObjectInstantiationException e) {
                // The message carries the bad ProgID or the bad action.
                assertTrue(e.getMessage(), e.getMessage().contains(bad[0].equals("No.Such.1") ? "No.Such.1" : "OPEN"));
            }
        }
    }

    @Test
    public void aSecurityManagerChecksThePermission() throws Throwable {
        final AccessControlException denied = new AccessControlException("denied");
        final boolean[] deny = {false};
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(final Permission perm) {
                // Only the COM creation permission is refused, and only once deny is set.
                if(deny[0] && perm == coldfusion.security.SecurityManager.CREATE_COM_OBJECT) {
                    throw denied;
                }
            }
        });
        try {
            assertEquals(0, proxy("Test.Counter.1").invoke("Count", new Object[0], null));
            deny[0] = true;
            proxy("Test.Counter.1");
            fail("permission not checked");
        } catch(AccessControlException e) {
            // The security exception reaches the caller as it was thrown, without being wrapped.
            assertSame(denied, e);
        } finally {
            // The security manager is removed in finally so that later tests run without it.
            System.setSecurityManager(null);
        }
    }
}
