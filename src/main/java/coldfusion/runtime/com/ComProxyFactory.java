/*
 * Builds a ComProxy for a class name from a property map, defaulting the action to CREATE and
 * upper-casing it. Under a security manager, it first checks the CREATE_COM_OBJECT permission and
 * then builds the proxy inside doPrivileged. ComObjectInstantiationException and
 * AccessControlException are rethrown as they are, and any other failure is wrapped in
 * ComObjectInstantiationException.
 */
package coldfusion.runtime.com;

import coldfusion.runtime.Invokable;
import coldfusion.runtime.ProxyFactory;
import coldfusion.server.ServiceFactory;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Map;

import javax.servlet.jsp.PageContext;

public class ComProxyFactory extends ProxyFactory {

    public ComProxyFactory() {
    }

    public Invokable getProxy(final String className, final Map propMap) throws Throwable {
        String action = (String) propMap.get("action");
        if(action == null) {
            action = "CREATE";
        }
        // A missing key gives null, which is passed on to ComProxy unchanged.
        final PageContext pageContext = (PageContext) propMap.get("pageContext");
        final String context = (String) propMap.get("context");
        final String server = (String) propMap.get("server");
        final String domain = (String) propMap.get("domain");
        final String username = (String) propMap.get("username");
        final String password = (String) propMap.get("password");
        final String Action = action.toUpperCase();
        try {
            if(System.getSecurityManager() == null) {
                return new ComProxy(className, context, server, domain, username, password, Action, pageContext);
            }
            else {
                ServiceFactory.getSecurityService().checkPermission(coldfusion.security.SecurityManager.CREATE_COM_OBJECT);
                // doPrivileged stops permission checks at this frame, so code further up the call
                // stack needs no rights of its own for the construction.
                return (Invokable) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                    public Object run() throws Exception {
                        return new ComProxy(className, context, server, domain, username, password, Action, pageContext);
                    }
                });
            }
        } catch (PrivilegedActionException e) {
        	// Failures inside doPrivileged arrive wrapped, so the inner exception is taken out
        	// before being wrapped again.
        	throw new ComObjectInstantiationException(e.getException());
        } catch (ComObjectInstantiationException e) {
            throw e;
        } catch(AccessControlException ace) {
            throw ace;
        } catch (Exception ex) {
        	throw new ComObjectInstantiationException(ex);
        }
    }
}
