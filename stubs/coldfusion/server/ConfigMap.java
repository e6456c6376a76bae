package coldfusion.server;

import java.util.HashMap;

/**
 * Stand-in for the host server's settings map.
 */
public class ConfigMap extends HashMap<Object, Object>
{
}
