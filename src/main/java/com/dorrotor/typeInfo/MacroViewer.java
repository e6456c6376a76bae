/*
 * Java wrapper for one COM class, named by its CLSID, that answers lookups. Given a CLSID, a
 * ProgId, both, or an IDispatch, it returns a raw reference to an interface description. It can
 * also convert between CLSID and ProgId strings. Every call forwards to one IMacroViewerProxy.
 * AutomationException is rethrown after its stack trace is refilled. Construction, equality and
 * release follow the same pattern as the other COM wrappers.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AuthInfo;
import com.linar.jintegra.AutomationException;
import com.linar.jintegra.Cleaner;
import com.linar.jintegra.Dispatch;
import com.linar.jintegra.RemoteObjRef;

import java.io.IOException;
import java.net.UnknownHostException;

public class MacroViewer implements RemoteObjRef, IMacroViewer
{
	// CLSID of MacroViewer
	private static final String CLSID = "f74f7c81-e3b7-4974-95c6-e487390cce48";
	protected String getJintegraVersion() {  return "1.4.1 SB001"; }
	
	/**
	 * The only state; every lookup goes through this proxy.
	 */
	private IMacroViewerProxy d_IMacroViewerProxy = null;

	public IMacroViewer getAsIMacroViewer() {  return (IMacroViewer)d_IMacroViewerProxy; }

	/**
	 * Method equals. (from interface RemoteObjRef)
	 */
	public boolean equals (java.lang.Object obj) { return getJintegraDispatch()!=null ? getJintegraDispatch().equals(obj) : false; }
	/**
	 * Hashes the same dispatch that equals compares, so the two stay consistent; with no dispatch
	 * it gives 0.
	 */
	public int hashCode () { return getJintegraDispatch()!=null ? getJintegraDispatch().hashCode() : 0; } 
	/**
	 * Connects to the instance of this CLSID that is already running.
	 */
	public static MacroViewer getActiveObject() throws AutomationException, IOException 
	{
		return new MacroViewer((Object)Dispatch.getActiveObject(CLSID));
	}

	public static MacroViewer bindUsingMoniker(String displayName) throws AutomationException, IOException
	{
		return new MacroViewer((Object)Dispatch.bindUsingMoniker(displayName));
	}

	public Dispatch getJintegraDispatch() { return (Dispatch)d_IMacroViewerProxy; }

	// Constructors
	public MacroViewer() throws IOException, UnknownHostException { this("localhost", null); }
	/**
	 * Host given, no auth: the proxy gets null AuthInfo.
	 */
	public MacroViewer(String host) throws IOException, UnknownHostException { this(host, null); }
	public MacroViewer(AuthInfo authInfo) throws IOException, UnknownHostException { this("localhost", authInfo); }
	public MacroViewer(String host, AuthInfo authInfo) throws IOException, UnknownHostException
	{
		d_IMacroViewerProxy = new IMacroViewerProxy (CLSID, host, authInfo);
	}	

	/**
	 * Wraps an existing reference instead of creating an instance.
	 */
	public MacroViewer(Object obj) throws IOException 
	{
		d_IMacroViewerProxy = new IMacroViewerProxy (obj);
	}	
	
	//	 Release COM resource.
	public void release()
	{
		// Frees the proxy through Cleaner; the field is not cleared.
		Cleaner.release(d_IMacroViewerProxy);
	}

	/**
	 * Get a javabean style property.
	 */ 
	public Object getPropertyByName(String name) throws NoSuchFieldException, IOException, AutomationException 
	{
		try
		{
			return d_IMacroViewerProxy.getPropertyByName(name);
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

	public Object getPropertyByName(String name, Object rhs) throws NoSuchFieldException, IOException, AutomationException 
	{
		try
		{
			return d_IMacroViewerProxy.getPropertyByName(name, rhs);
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
		// No exception handling here, so errors reach the caller as thrown.
		return (Object)d_IMacroViewerProxy.invokeMethodByName(name, parameters);
	}

	/**
	* Method getInfoGivenCLSID.
		*/
	public java.lang.Object getInfoGivenCLSID(java.lang.String clsid) throws java.io.IOException, AutomationException
	{
		try
		{
			// Returns a raw reference, or null when the server reports a problem; callers wrap it
			// before use.
			return d_IMacroViewerProxy.getInfoGivenCLSID(clsid);
		}
		catch (AutomationException ae)
		{
			// Resetting the trace makes it point at this wrapper call.
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getInfoGivenProgID.
		*/
	public java.lang.Object getInfoGivenProgID(java.lang.String pProgId) throws java.io.IOException, AutomationException
	{
		try
		{
			return d_IMacroViewerProxy.getInfoGivenProgID(pProgId);
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getInfoGivenProdIdAndCLSID.
		*/
	public java.lang.Object getInfoGivenProdIdAndCLSID(java.lang.String progId, java.lang.String clsid) throws java.io.IOException, AutomationException
	{
		try
		{
			// The ProgId comes first, then the CLSID; callers holding them in the other order must
			// swap them.
			return d_IMacroViewerProxy.getInfoGivenProdIdAndCLSID(progId, clsid);
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getInfoGivenIDispatch.
		*/
	public java.lang.Object getInfoGivenIDispatch(java.lang.Object idisp) throws java.io.IOException, AutomationException
	{
		try
		{
			// Passes a Java-side IDispatch reference to the server for inspection.
			return d_IMacroViewerProxy.getInfoGivenIDispatch(idisp);
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getProgIdGivenClsid.
		*/
	public java.lang.String getProgIdGivenClsid(java.lang.String clsid) throws java.io.IOException, AutomationException
	{
		try
		{
			// The string is returned directly, so it stays valid after the viewer is released.
			return d_IMacroViewerProxy.getProgIdGivenClsid(clsid);
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   
	/**
	* Method getClsidAsStringGivenProgId.
		*/
	public java.lang.String getClsidAsStringGivenProgId(java.lang.String progId) throws java.io.IOException, AutomationException
	{
		try
		{
			// The reverse lookup of the one above: ProgId in, CLSID string out.
			return d_IMacroViewerProxy.getClsidAsStringGivenProgId(progId);
		}
		catch (AutomationException ae)
		{
			ae.fillInStackTrace();
			throw ae;
		}		
	}
   

}
