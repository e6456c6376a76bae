package coldfusion.runtime.java;

/**
 * Stand-in for the host server's proxy of a Java object.
 */
public class JavaProxy
{
	private final Object object;

	public JavaProxy(Object object)
	{
		this.object = object;
	}

	public Object getObject()
	{
		return object;
	}
}
