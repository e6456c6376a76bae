package coldfusion.security;

import java.security.Permission;

/**
 * Stand-in for the host server's security manager: only the permission to create COM objects.
 */
public class SecurityManager
{
	public static final Permission CREATE_COM_OBJECT = new RuntimePermission("coldfusion.createCOMObject");
}
