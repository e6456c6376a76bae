package coldfusion.runtime;

import javax.servlet.jsp.PageContext;

/**
 * Stand-in for the host server's interface of an object whose members a page calls by name.
 */
public interface Invokable
{
	Object invoke(String methodName, Object[] args, PageContext pageContext) throws Throwable;
}
