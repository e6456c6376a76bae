/*
 * Java wrapper for one COM class, named by its CLSID. Every call goes through a single
 * IInterfaceInfoCOMProxy. Constructors either create a new instance on a host (localhost by
 * default) with optional auth, or wrap a reference that already exists, such as one returned by a
 * lookup service. The typed getters forward to the proxy and rethrow AutomationException after
 * refilling its stack trace. Equality, hashing and release all work on the same proxy.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AuthInfo;
import com.linar.jintegra.AutomationException;
import com.linar.jintegra.Cleaner;
import com.linar.jintegra.Dispatch;
import com.linar.jintegra.RemoteObjRef;

import java.io.IOException;
import java.net.UnknownHostException;

public class InterfaceInfoCOM implements RemoteObjRef, IInterfaceInfoCOM
{
	// CLSID of InterfaceInfoCOM
	private static final String CLSID = "9993258b-70e7-41b1-a104-a627451b3e6f";
	protected String getJintegraVersion() {  return "1.4.1 SB001"; }
	
	/**
	 * The only state; set once by a constructor and used by every method.
	 */
	private IInterfaceInfoCOMProxy d_IInterfaceInfoCOMProxy = null;

	public IInterfaceInfoCOM getAsIInterfaceInfoCOM() {  return (IInterfaceInfoCOM)d_IInterfaceInfoCOMProxy; }

	/**
	 * Method equals. (from interface RemoteObjRef)
	 */
	public boolean equals (java.lang.Object obj) { return getJintegraDispatch()!=null ? getJintegraDispatch().equals(obj) : false; }
	/**
	 * Kept consistent with equals by hashing the same dispatch; with no dispatch it gives 0 while
	 * equals gives false.
	 */
	public int hashCode () { return getJintegraDispatch()!=null ? getJintegraDispatch().hashCode() : 0; } 
	/**
	 * Wraps the instance of this CLSID that is already running, instead of creating one.
	 */
	public static InterfaceInfoCOM getActiveObject() throws AutomationException, IOException 
	{
		return new InterfaceInfoCOM((Object)Dispatch.getActiveObject(CLSID));
	}

	/**
	 * Resolves a moniker display name to an object and wraps it.
	 */
	public static InterfaceInfoCOM bindUsingMoniker(String displayName) throws AutomationException, IOException
	{
		return new InterfaceInfoCOM((Object)Dispatch.bindUsingMoniker(displayName));
	}

	public Dispatch getJintegraDispatch() { return (Dispatch)d_IInterfaceInfoCOMProxy; }

	// Constructors
	public InterfaceInfoCOM() throws IOException, UnknownHostException { this("localhost", null); }
	/**
	 * Host given, no auth: the proxy receives null AuthInfo.
	 */
	public InterfaceInfoCOM(String host) throws IOException, UnknownHostException { this(host, null); }
	public InterfaceInfoCOM(AuthInfo authInfo) throws IOException, UnknownHostException { this("localhost", authInfo); }
	public InterfaceInfoCOM(String host, AuthInfo authInfo) throws IOException, UnknownHostException
	{
		d_IInterfaceInfoCOMProxy = new IInterfaceInfoCOMProxy (CLSID, host, authInfo);
	}	

	/**
	 * Wraps an existing reference without creating a new instance.
	 */
	public InterfaceInfoCOM(Object obj) throws IOException 
	{
		d_IInterfaceInfoCOMProxy = new IInterfaceInfoCOMProxy (obj);
	}	
	
	//	 Release COM resource.
	public void release()
	{
		// Hands the proxy to Cleaner; the field keeps its value afterwards.
		Cleaner.release(d_IInterfaceInfoCOMProxy);
	}

	/**
	 * Get a javabean style property.
	 */ 
	public Object getPropertyByName(String name) throws NoSuchFieldException, IOException, AutomationException 
	{
		try
		{
			return d_IInterfaceInfoCOMProxy.getPropertyByName(name);
		}
		catch (AutomationException ae)
		{
			// fillInStackTrace resets the trace to this frame, so it shows the wrapper call
			// instead of the point inside the proxy.
			ae.fillInStackTrace();
			throw ae;
		}
		catch (NoSuchFieldException nsfe)
		{
			nsfe.fillInStackTrace();
			throw nsfe;
		}
	}

	public Object getPropertyByName(String name, Object rhs) throws NoSuchFieldException, IOException, AutomationException 
	{
		try
		{
			return d_IInterfaceInfoCOMProxy.getPropertyByName(name, rhs);
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}
		catch (NoSuchFieldException nsfe)
		{
			nsfe.fillInStackTrace();
			throw nsfe;
		}
	}

	/**
	 * Invoke a method by name. 
	 */ 
	public Object invokeMethodByName(String name, Object[] parameters) throws NoSuchMethodException, IOException, AutomationException 
	{
		// Unlike the other methods, errors pass through here unchanged.
		return (Object)d_IInterfaceInfoCOMProxy.invokeMethodByName(name, parameters);
	}

	/**
	* Method asString.
		*/
	public java.lang.String asString() throws java.io.IOException, AutomationException
	{
		try
		{
			return d_IInterfaceInfoCOMProxy.asString();
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getProgId.
		*/
	public java.lang.String getProgId() throws java.io.IOException, AutomationException
	{
		try
		{
			return d_IInterfaceInfoCOMProxy.getProgId();
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getCLSID.
		*/
	public java.lang.String getCLSID() throws java.io.IOException, AutomationException
	{
		try
		{
			return d_IInterfaceInfoCOMProxy.getCLSID();
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getProperties.
		*/
	public java.lang.Object getProperties() throws java.io.IOException, AutomationException
	{
		try
		{
			// Returns the raw list; callers cast it to Object[] and wrap each element themselves.
			return d_IInterfaceInfoCOMProxy.getProperties();
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getMethods.
		*/
	public java.lang.Object getMethods() throws java.io.IOException, AutomationException
	{
		try
		{
			// The raw method list, which callers also treat as Object[].
			return d_IInterfaceInfoCOMProxy.getMethods();
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   

}
