package coldfusion.server;

import java.security.Permission;

/**
 * Stand-in for the host server's security service: asks the running Java security manager.
 */
public class SecurityService
{
	public void checkPermission(Permission permission)
	{
		final SecurityManager manager = System.getSecurityManager();
		if(manager != null) {
			manager.checkPermission(permission);
		}
	}
}
