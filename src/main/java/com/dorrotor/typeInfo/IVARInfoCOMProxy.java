/*
 * Java-side proxy for one COM interface, built on the J-Integra Dispatch base class and bound to
 * the interface id passed to every super constructor. Callers reach the remote object in two ways.
 * The by-name helpers look up a dispatch id for a name on each call and then invoke it with
 * Variant arguments. The four typed getters call vtblInvoke with a fixed slot number and a
 * one-element array that receives the out value. The static block registers the member table those
 * slots refer to, so the slot numbers and the table order must stay in step.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AuthInfo;
import com.linar.jintegra.AutomationException;
import com.linar.jintegra.Dispatch;
import com.linar.jintegra.InterfaceDesc;
import com.linar.jintegra.MemberDesc;
import com.linar.jintegra.Param;
import com.linar.jintegra.Variant;

import java.io.IOException;
import java.io.Serializable;
import java.net.UnknownHostException;

public class IVARInfoCOMProxy extends Dispatch implements IVARInfoCOM, Serializable
{
	static final int xxDummy = 0;
	static { JIntegraInit.init(); }
	/**
	 * Public handle to the interface type this proxy stands for.
	 */
	public static final Class targetClass = com.dorrotor.typeInfo.IVARInfoCOM.class;
	protected String getJintegraVersion() {  return "1.4.1 SB001"; }
	
	/**
	 * Creates or connects to the object of the given CLSID on host, using authInfo, and asks for
	 * this interface.
	 */
	public IVARInfoCOMProxy(String CLSID, String host, AuthInfo authInfo) throws UnknownHostException, IOException
	{
		super(CLSID, "21e4ef1a-a780-4fad-829c-758a394081f7", host, authInfo);
	}
	
	public IVARInfoCOMProxy() 
	{
		super();
	}
	
	/**
	 * Wraps an existing COM reference and binds it to this interface id.
	 */
	public IVARInfoCOMProxy(java.lang.Object obj) throws IOException
	{
		super(obj, "21e4ef1a-a780-4fad-829c-758a394081f7");
	}
	
	/**
	 * Protected variants let a subclass bind the same machinery to another interface id.
	 */
	protected IVARInfoCOMProxy(java.lang.Object obj, String iid) throws IOException
	{
		super(obj, iid);
	}

	/**
	 * The deferred flag is not passed on; this behaves like the AuthInfo constructor with null
	 * auth.
	 */
	public IVARInfoCOMProxy(String CLSID, String host, boolean deferred) throws UnknownHostException, IOException
	{
		super(CLSID, "21e4ef1a-a780-4fad-829c-758a394081f7", host, null);
	}
	
	protected IVARInfoCOMProxy(String CLSID, String iid, String host, AuthInfo authInfo) throws java.io.IOException 
	{
		super(CLSID, iid, host, authInfo);
	}
	
	public void addListener(java.lang.String iidStr,java.lang.Object theListener,java.lang.Object theSource) throws java.io.IOException
	{ super.addListener(iidStr,theListener,theSource); }
	public void removeListener(java.lang.String iidStr,java.lang.Object theListener) throws java.io.IOException
	{ super.removeListener(iidStr,theListener); }
	
	/**
	 * The dispatch id is looked up again on every call, so an unknown name fails here with
	 * NoSuchFieldException before any invoke.
	 */
	public Object getPropertyByName(String name) throws NoSuchFieldException, java.io.IOException, AutomationException
	{
		Variant[] parameters = new Variant[0];
		int dispId = super.getDispatchIdOfName(name);
		return super.invoke(name, dispId, 2L, parameters).getVARIANT();
	}
	
	public Object getPropertyByName(String name, Object rhs) throws NoSuchFieldException, java.io.IOException, AutomationException
	{
		Variant[] parameters = new Variant[1];
		// A null rhs is sent as a placeholder Variant of another kind carrying a fixed code, so
		// the argument slot is still filled.
		parameters[0] = rhs != null ? new Variant("rhs", 12, rhs) : new Variant("rhs", 10, 2147614724L);
		int dispId = super.getDispatchIdOfName(name);
		return super.invoke(name, dispId, 2L, parameters).getVARIANT();
	}
	
	/**
	 * rhs must not be null, since its length sizes the argument array; an empty array invokes with
	 * no arguments.
	 */
	public Object invokeMethodByName(String name, Object[] rhs) throws NoSuchMethodException, java.io.IOException, AutomationException
	{
		Variant[] parameters = new Variant[rhs.length];
		
		for (int i=0;i<rhs.length;i++)
			parameters[i] = rhs[i] != null ? new Variant("p"+i, 12, rhs[i]) : new Variant("p"+i, 10, 2147614724L);
		try
		{
			int dispId = super.getDispatchIdOfName(name);
			// Uses a different invoke kind (1L) from the property calls (2L).
			return super.invoke(name, dispId, 1L, parameters).getVARIANT();
		}
		catch (NoSuchFieldException e)
		{
			// The lookup failure is re-raised as a method error; the original exception is not
			// attached.
			throw new NoSuchMethodException("There is no method called " + name);
		}
	}
	
	/**
	 * The out value comes back through retVal[0], which vtblInvoke fills; slot 7 is the first
	 * entry registered in the static table below.
	 */
	public java.lang.String getName() throws java.io.IOException, AutomationException
	{
		String[] retVal = {null};
		Object[] parameters = new Object[]
		{
			retVal
		};
		vtblInvoke("getName", 7, parameters);
		return retVal[0];
	}
	
	public int getFlag() throws java.io.IOException, AutomationException
	{
		int[] retVal = {0};
		Object[] parameters = new Object[]
		{
			retVal
		};
		// Slot 8 pairs with the second table entry, getFlag.
		vtblInvoke("getFlag", 8, parameters);
		return retVal[0];
	}
	
	public java.lang.String asString() throws java.io.IOException, AutomationException
	{
		String[] retVal = {null};
		Object[] parameters = new Object[]
		{
			retVal
		};
		vtblInvoke("asString", 9, parameters);
		return retVal[0];
	}
	
	public int getJFlag() throws java.io.IOException, AutomationException
	{
		int[] retVal = {0};
		Object[] parameters = new Object[]
		{
			retVal
		};
		vtblInvoke("getJFlag", 10, parameters);
		return retVal[0];
	}
	
	// Class initialization 
	static
	{
		// Members are listed in slot order starting at 7, so getName maps to 7 and getJFlag to 10;
		// reordering them breaks the vtblInvoke calls. Each member has one out parameter.
		InterfaceDesc.add("21e4ef1a-a780-4fad-829c-758a394081f7", IVARInfoCOMProxy.class, null, 7, new MemberDesc [] { 
			new MemberDesc("getName", new Class[0], 
				new Param [] { 
					new Param("pName" , 8, 20, 8, 	null, null)
				}
			),
			new MemberDesc("getFlag", new Class[0], 
				new Param [] { 
					new Param("pFlag" , 3, 20, 8, 	null, null)
				}
			),
			new MemberDesc("asString", new Class[0], 
				new Param [] { 
					new Param("pString" , 8, 20, 8, 	null, null)
				}
			),
			new MemberDesc("getJFlag", new Class[0], 
				new Param [] { 
					new Param("pFlag" , 3, 20, 8, 	null, null)
				}
			)
		});
	}
	
}
