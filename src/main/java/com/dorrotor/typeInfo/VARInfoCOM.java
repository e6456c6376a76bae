/*
 * Wraps a remote COM object that describes one attribute, forwarding each call through one proxy.
 * New objects come from the host and credential constructors using the fixed class ID. Running or
 * moniker-bound objects come from the static lookups, which reuse the pointer constructor.
 * Equality, hashing and release go to the proxy, and the typed getters refresh the stack trace of
 * automation errors before rethrowing.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AuthInfo;
import com.linar.jintegra.AutomationException;
import com.linar.jintegra.Cleaner;
import com.linar.jintegra.Dispatch;
import com.linar.jintegra.RemoteObjRef;

import java.io.IOException;
import java.net.UnknownHostException;

public class VARInfoCOM implements RemoteObjRef, IVARInfoCOM {
  protected String getJintegraVersion() { return "1.4.1 SB001"; }
  /**
   * Assigned only by a constructor and used by all later calls, including equals and release.
   */
  private IVARInfoCOMProxy d_IVARInfoCOMProxy = null;
  public IVARInfoCOM getAsIVARInfoCOM() { return d_IVARInfoCOMProxy; }

  public boolean equals(Object otherDispatch)
  {
    // Compares the given object directly against the proxy, and gives false when no proxy is
    // present.
    return ((getJintegraDispatch()!=null)?getJintegraDispatch().equals(otherDispatch):false);
  }

  public int hashCode()
  {
    // Returns 0 with no proxy, which agrees with equals then returning false.
    return((getJintegraDispatch() != null) ? getJintegraDispatch().hashCode() : 0);
  }

   public static VARInfoCOM getActiveObject() throws AutomationException, IOException{
    // Fetches the instance already running under CLSID rather than starting a new one.
    return new VARInfoCOM(Dispatch.getActiveObject(CLSID));
  }


  public static VARInfoCOM bindUsingMoniker(String monikerName) throws AutomationException, IOException{
    return new VARInfoCOM(Dispatch.bindUsingMoniker(monikerName));
  }

  /**
   * Class ID shared by instance creation on a host and by the running-object lookup.
   */
  private static final String CLSID="7f1484e6-0340-4ee8-a00d-b7a6e1d93213";

  /** default constructor */
  public VARInfoCOM() throws IOException, UnknownHostException{
    this("localhost", null);
  }


  /**
   * @param hostName - name of the host running the COM object
   */
   public VARInfoCOM(String hostName) throws IOException, UnknownHostException{
    this(hostName, null);
  }

   public VARInfoCOM(AuthInfo authInfo) throws IOException, UnknownHostException{
    this("localhost", authInfo);
  }

  /**
   * @param hostName - name of the host running the COM object
   */
  public VARInfoCOM(String hostName, AuthInfo authInfo)  throws IOException, UnknownHostException {
    // Starts a new remote instance of CLSID on hostName, with authInfo left null by the shorter
    // constructors.
    d_IVARInfoCOMProxy = new IVARInfoCOMProxy(CLSID, hostName, authInfo);
  }

  public VARInfoCOM(Object iDispatchPointer) throws IOException{
    // Reuses a dispatch pointer obtained elsewhere, as the static lookups do, so no new object is
    // created.
    d_IVARInfoCOMProxy = new IVARInfoCOMProxy(iDispatchPointer);
  }

  public Dispatch getJintegraDispatch() { return d_IVARInfoCOMProxy; }

  /**
   * The proxy reference stays in the field after the cleaner receives it.
   */
  public void release(){Cleaner.release(d_IVARInfoCOMProxy);}

 public Object getPropertyByName(String name) throws NoSuchFieldException, IOException, AutomationException
  {
    // Refills the stack trace of automation and missing-field errors so it starts here, while
    // IOException is not caught.
    try
    {
      return d_IVARInfoCOMProxy.getPropertyByName(name);
    }
    catch (AutomationException e) { e.fillInStackTrace(); throw e; }
    catch (NoSuchFieldException e) { e.fillInStackTrace(); throw e; }

    
  }
  
  public Object getPropertyByName(String name, Object argument) throws NoSuchFieldException, IOException ,AutomationException
  {
    try
    {
      return d_IVARInfoCOMProxy.getPropertyByName(name, argument);
    }
    catch (AutomationException e) { e.fillInStackTrace(); throw e; }
    catch (NoSuchFieldException e) { e.fillInStackTrace(); throw e; }

    
  }

  public Object invokeMethodByName(String name, Object[] arguments) throws NoSuchMethodException, IOException, AutomationException
  {
    // No catch here, so errors keep the stack trace the proxy gave them.
    return d_IVARInfoCOMProxy.invokeMethodByName(name, arguments);
  }


  /**
   Returns the name of the attribute
*/
   public String getName()
         throws IOException, AutomationException
  {
    try
    {
         // Each getter in this class wraps its proxy call in the same refill-and-rethrow step for
         // automation errors.
         return d_IVARInfoCOMProxy.getName();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns the flag of the attribute
*/
   public int getFlag()
         throws IOException, AutomationException
  {
    try
    {
         return d_IVARInfoCOMProxy.getFlag();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns the description of the attribute for human reading.
*/
   public String asString()
         throws IOException, AutomationException
  {
    try
    {
         return d_IVARInfoCOMProxy.asString();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }


  /**
   Returns a Jflag describing the attribute 
*/
   public int getJFlag()
         throws IOException, AutomationException
  {
    try
    {
         return d_IVARInfoCOMProxy.getJFlag();
    }
    catch(AutomationException e) { e.fillInStackTrace(); throw e; }
  }

}
