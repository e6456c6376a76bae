package coldfusion.runtime;

import java.util.ArrayList;

/**
 * Stand-in for the host server's array value.
 */
public class Array extends ArrayList<Object>
{
}
