package typeviewer;

import java.lang.reflect.Method;

/**
 * Stands in for the type-viewer COM server's method info. The kind sits in the upper 16 bits of
 * the flag (1 function, 2 property get, 4 property put); each parameter code is VARTYPE << 16 |
 * flags (1 in; an array is by reference, 0x4000 | its element's VARTYPE, in and out 3). The Java
 * signature is the type library here, so the J codes are the same codes.
 */
public class MethodInfoServer
{
	private String name = "";
	private int flag;
	private int[] params = new int[0];
	private int returnType;
	private String text = "";

	public MethodInfoServer()
	{
	}

	MethodInfoServer(Method method, String name, int kind)
	{
		this.name = name;
		this.flag = kind << 16;
		final Class<?>[] types = method.getParameterTypes();
		this.params = new int[types.length];
		final StringBuilder signature = new StringBuilder(method.getReturnType().getSimpleName() + " " + name + "(");
		for(int i = 0; i < types.length; ++i) {
			params[i] = types[i].isArray() ? (InterfaceInfoServer.varType(types[i].getComponentType()) | 0x4000) << 16 | 3
					: InterfaceInfoServer.varType(types[i]) << 16 | 1;
			signature.append(i > 0 ? ", " : "").append(types[i].getSimpleName());
		}
		this.returnType = InterfaceInfoServer.varType(method.getReturnType()) << 16;
		this.text = signature.append(")").toString();
	}

	public String getName()
	{
		return name;
	}

	public int getFlag()
	{
		return flag;
	}

	public Object getParams()
	{
		return params;
	}

	public String asString()
	{
		return text;
	}

	public int getReturnType()
	{
		return returnType;
	}

	public Object getJParams()
	{
		return params;
	}

	public int getJReturnType()
	{
		return returnType;
	}

	public Object getDefaultValues()
	{
		return new Object[params.length];
	}
}
