/*
 * Stub that builds type information for a Java class by reflection. Its public declared methods,
 * sorted by name and then parameter count, become method entries. A getter with a matching setter
 * also becomes a property, with the getter as kind 2, the setter as kind 4 and any other method as
 * kind 1. varType turns Java types into VARTYPE codes, with 9 for unlisted types.
 */
package typeviewer;

import com.linar.jintegra.AutomationException;
import com.linar.jintegra.Registry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the type-viewer COM server's interface info: the properties and methods of a
 * class, read by reflection over the public methods it declares, as a type library gives them.
 */
public class InterfaceInfoServer
{
	private String clsid;
	private String progId;
	private String className;
	private Object[] properties;
	private Object[] methods;

	public InterfaceInfoServer()
	{
	}

	InterfaceInfoServer(Class<?> type, String clsid) throws IOException
	{
		this.clsid = clsid;
		this.className = type.getName();
		try {
			this.progId = clsid == null ? null : Registry.getProgId(clsid);
		} catch(AutomationException e) {
			this.progId = null;
		}
		final Method[] declared = type.getDeclaredMethods();
		Arrays.sort(declared, Comparator.comparing(Method::getName).thenComparing(Method::getParameterCount));
		final List<Object> props = new ArrayList<>();
		final List<Object> funcs = new ArrayList<>();
		for(Method method : declared) {
			if(!Modifier.isPublic(method.getModifiers()) || method.isSynthetic()) {
				continue;
			}
			final String name = method.getName();
			final Method setter = name.startsWith("get") && method.getParameterCount() == 0 ? find(declared, "set" + name.substring(3), method.getReturnType()) : null;
			final Method getter = name.startsWith("set") && method.getParameterCount() == 1 ? find(declared, "get" + name.substring(3), null) : null;
			if(setter != null) {
				props.add(new PropInfoServer(name.substring(3), method.getReturnType()));
				funcs.add(new MethodInfoServer(method, name.substring(3), 2));
			}
			else if(getter != null && getter.getReturnType() == method.getParameterTypes()[0]) {
				funcs.add(new MethodInfoServer(method, name.substring(3), 4));
			}
			else {
				funcs.add(new MethodInfoServer(method, name, 1));
			}
		}
		this.properties = props.isEmpty() ? null : props.toArray();
		this.methods = funcs.isEmpty() ? null : funcs.toArray();
	}

	/** The public method of that name with no parameter (type null) or one of the type given. */
	private static Method find(Method[] methods, String name, Class<?> parameter)
	{
		for(Method method : methods) {
			if(method.getName().equals(name) && Modifier.isPublic(method.getModifiers())
					&& (parameter == null ? method.getParameterCount() == 0 : Arrays.equals(method.getParameterTypes(), new Class<?>[] {parameter}))) {
				return method;
			}
		}
		return null;
	}

	public String getCLSID()
	{
		return clsid;
	}

	public String getProgId()
	{
		return progId;
	}

	public String asString()
	{
		return className + " {" + clsid + "} " + progId;
	}

	public Object getProperties()
	{
		return properties;
	}

	public Object getMethods()
	{
		return methods;
	}

	/** The VARTYPE of a Java type. */
	static int varType(Class<?> type)
	{
		final Class<?>[] types = {short.class, int.class, float.class, double.class, java.util.Date.class, String.class, boolean.class, Object.class, long.class, void.class};
		final int[] codes = {2, 3, 4, 5, 7, 8, 11, 12, 20, 24};
		for(int i = 0; i < types.length; ++i) {
			if(types[i] == type) {
				return codes[i];
			}
		}
		return 9;
	}
}
