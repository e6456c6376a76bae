/*
 * Wraps a remote COM object that describes one method, routing every call through a single proxy.
 * The constructors create a new object for the fixed class ID on a given host, with optional
 * credentials. The static lookups instead wrap a running or moniker-bound object through the
 * existing-pointer constructor. Equality and hashing defer to the proxy, release hands the proxy
 * to the library's cleaner, and the typed getters rethrow automation errors after refilling their
 * stack trace.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AuthInfo;
import com.linar.jintegra.AutomationException;
import com.linar.jintegra.Cleaner;
import com.linar.jintegra.Dispatch;
import com.linar.jintegra.RemoteObjRef;

import java.io.IOException;
import java.net.UnknownHostException;

public class MethodInfoCOM implements RemoteObjRef, IMethodInfoCOM {
  protected String getJintegraVersion() { return "1.4.1 SB001"; }
  /**
   * Set once by whichever constructor runs; every getter, equals, hashCode and release go through
   * it.
   */
  private IMethodInfoCOMProxy d_IMethodInfoCOMProxy = null;
  public IMethodInfoCOM getAsIMethodInfoCOM() { return d_IMethodInfoCOMProxy; }

  public boolean equals(Object otherDispatch)
  {
    // The other object goes to the proxy's equals as given, without unwrapping, and a missing
    // proxy compares unequal to everything.
    return ((getJintegraDispatch()!=null)?getJintegraDispatch().equals(otherDispatch):false);
  }

  public int hashCode()
  {
    // A missing proxy hashes to 0, consistent with equals returning false in that case.
    return((getJintegraDispatch() != null) ? getJintegraDispatch().hashCode() : 0);
  }

   public static MethodInfoCOM getActiveObject() throws AutomationException, IOException{
    // Looks up an already running instance registered under CLSID and wraps its pointer instead of
    // creating a new object.
    return new MethodInfoCOM(Dispatch.getActiveObject(CLSID));
  }


  public static MethodInfoCOM bindUsingMoniker(String monikerName) throws AutomationException, IOException{
    return new MethodInfoCOM(Dispatch.bindUsingMoniker(monikerName));
  }

  private static final String CLSID="ce04602f-2c7c-4167-8c45-a1b8d55218bc";

  /** default constructor */
  public MethodInfoCOM() throws IOException, UnknownHostException{
    this("localhost", null);
  }


  /**
   * @param hostName - name of the host running the COM object
   */
   public MethodInfoCOM(String hostName) throws IOException, UnknownHostException{
    this(hostName, null);
  }

   public MethodInfoCOM(AuthInfo authInfo) throws IOException, UnknownHostException{
    this("localhost", authInfo);
  }

  /**
   * @param hostName - name of the host running the COM object
   */
  public MethodInfoCOM(String hostName, AuthInfo authInfo)  throws IOException, UnknownHostException {
    // Creates a fresh remote object of class CLSID on hostName; null authInfo is what the shorter
    // constructors pass when no credentials are given.
    d_IMethodInfoCOMProxy = new IMethodInfoCOMProxy(CLSID, hostName, authInfo);
  }

  public MethodInfoCOM(Object iDispatchPointer) throws IOException{
    // Wraps an existing dispatch pointer, such as the one getActiveObject or bindUsingMoniker
    // obtain, without creating a new object.
    d_IMethodInfoCOMProxy = new IMethodInfoCOMProxy(iDispatchPointer);
  }

  public Dispatch getJintegraDispatch() { return d_IMethodInfoCOMProxy; }

  /**
   * The field keeps its reference after the cleaner is given the proxy.
   */
  public void release(){Cleaner.release(d_IMethodInfoCOMProxy);}

 public Object getPropertyByName(String name) throws NoSuchFieldException, IOException, AutomationException
  {
    // Both caught exceptions get their stack trace refilled before rethrow so it points at this
    // wrapper call, while IOException passes through as thrown.
    try
    {
      return d_IMethodInfoCOMProxy.getPropertyByName(name);
    }
    catch (AutomationException e) { e.fillInStackTrace(); throw e; }
    catch (NoSuchFieldException e) { e.fillInStackTrace(); throw e; }

    
  }
  
  public Object getPropertyByName(String name, Object argument) throws NoSuchFieldException, IOException ,AutomationException
  {
    try
    {
      return d_IMethodInfoCOMProxy.getPropertyByName(name, argument);
    }
    catch (AutomationException e) { e.fillInStackTrace(); throw e; }
    catch (NoSuchFieldException e) { e.fillInStackTrace(); throw e; }

    
  }

  public Object invokeMethodByName(String name, Object[] arguments) throws NoSuchMethodException, IOException, AutomationException
  {
    // Unlike the property lookups, exceptions here pass straight through with their original stack
    // trace.
    return d_IMethodInfoCOMProxy.invokeMethodByName(name, arguments);
  }


  /**
   Returns the name of the method
*/
   public String getName()
         throws IOException, AutomationException
  {
    // Same rethrow pattern as the property lookups, repeated by each getter below around its own
    // proxy call.
    try
    {
         return d_IMethodInfoCOMProxy.getName();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns the flag of the method
*/
   public int getFlag()
         throws IOException, AutomationException
  {
    try
    {
         return d_IMethodInfoCOMProxy.getFlag();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns the parameters of the method
*/
   public Object getParams()
         throws IOException, AutomationException
  {
    try
    {
         // The proxy decides the shape of the returned object; this wrapper neither checks nor
         // converts it.
         return d_IMethodInfoCOMProxy.getParams();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns a description of the method for human reading
*/
   public String asString()
         throws IOException, AutomationException
  {
    try
    {
         return d_IMethodInfoCOMProxy.asString();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns the return type of the method
*/
   public int getReturnType()
         throws IOException, AutomationException
  {
    try
    {
         return d_IMethodInfoCOMProxy.getReturnType();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns the parameter types of the method as Jflags
*/
   public Object getJParams()
         throws IOException, AutomationException
  {
    try
    {
         return d_IMethodInfoCOMProxy.getJParams();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns the return type of the method as a Jflag
*/
   public int getJReturnType()
         throws IOException, AutomationException
  {
    try
    {
         return d_IMethodInfoCOMProxy.getJReturnType();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns the default values of the method's parameters
*/
   public Object getDefaultValues()
         throws IOException, AutomationException
  {
    try
    {
         return d_IMethodInfoCOMProxy.getDefaultValues();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }

}
