/*
 * Calls the interface declared by IInterfaceInfoCOM through J-Integra's Dispatch base class. A
 * static block registers the interface ID with a member table listed in the same order as the
 * vtable numbers the typed methods pass to vtblInvoke: asString uses 7, and each later member uses
 * the next number, up to getMethods at 11. Each typed method puts a one-element array in its
 * parameter list as an out slot and reads the result from it afterwards. The by-name helpers
 * instead look up a dispatch id at run time and wrap their arguments in Variants. The constructors
 * either activate an object by CLSID on a host or wrap an existing object.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AutomationException;
import com.linar.jintegra.InterfaceDesc;
import com.linar.jintegra.MemberDesc;
import com.linar.jintegra.Param;
import com.linar.jintegra.Variant;

import java.io.IOException;

public class IInterfaceInfoCOMProxy extends com.linar.jintegra.Dispatch implements IInterfaceInfoCOM, java.io.Serializable
{

  /**
   * The interface class this proxy implements, exposed as a public constant.
   */
  public static final java.lang.Class targetClass=IInterfaceInfoCOM.class;

  static final int xxDummy = 0;

  static
  {
     // Runs JIntegraInit.init() before the interface is registered, once when the class is loaded.
     JIntegraInit.init() ;
     // Member entries run in the same order as the vtable numbers used by the methods below
     // (asString 7 through getMethods 11), so keep the two in step when adding or moving a member.
     // No member takes a Java argument class, and each has one Param naming its output value.
     InterfaceDesc.add("359381e6-26a2-4e00-81df-431fdb0dd549", IInterfaceInfoCOMProxy.class, null, 7,
                          new MemberDesc[] {
                              new MemberDesc("asString",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pStr", 8, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getProgId",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("progId", 8, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getCLSID",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("getCLSID", 8, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getProperties",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pProps", 12, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getMethods",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pMethods", 12, 20, 8, null,null)
                                                  })
                          });
  }

  protected String getJintegraVersion()
  {
     // Hands a fixed version string to the Dispatch base class.
     return "1.4.1 SB001";
  }

 /**
  *  Wraps information about an interface.
  * @param CLSID java.lang.String
  * @param hostName java.lang.String
  * @param authInfo com.linar.jintegra.AuthInfo
  * @exception java.net.UnknownHostException
  * @exception java.io.IOException
  */
  public IInterfaceInfoCOMProxy(java.lang.String CLSID, java.lang.String hostName, com.linar.jintegra.AuthInfo authInfo) throws java.net.UnknownHostException, java.io.IOException
  {
     // Activates the object named by CLSID on hostName and requests this interface's IID with the
     // given auth info.
     super(CLSID, "359381e6-26a2-4e00-81df-431fdb0dd549", hostName, authInfo);
  }

  /**
   * Binds nothing in its own body, so the instance is not attached to an object by this
   * constructor.
   */
  public IInterfaceInfoCOMProxy()
  {
  }

  public IInterfaceInfoCOMProxy(java.lang.Object obj) throws java.io.IOException
  {
     // Wraps an existing object and asks it for this interface's IID.
     super(obj, "359381e6-26a2-4e00-81df-431fdb0dd549");
  }

  protected IInterfaceInfoCOMProxy(java.lang.Object obj, java.lang.String iid) throws java.io.IOException
  {
    // Lets subclasses bind an existing object under a different IID.
    super(obj, iid);
  }

 /**
  *  Wraps information about an interface.
  * @param CLSID java.lang.String
  * @param hostName java.lang.String
  * @param activateInClientContext boolean
  * @exception java.net.UnknownHostException
  * @exception java.io.IOException
  */
  public IInterfaceInfoCOMProxy(java.lang.String CLSID, java.lang.String hostName, boolean activateInClientContext) throws java.net.UnknownHostException, java.io.IOException
  {
     // Same binding as the auth-info constructor, but passes null as the auth info.
     super(CLSID, "359381e6-26a2-4e00-81df-431fdb0dd549", hostName, null);
  }

  protected IInterfaceInfoCOMProxy(java.lang.String CLSID, java.lang.String iid, java.lang.String hostName, com.linar.jintegra.AuthInfo authInfo) throws java.io.IOException
  {
     // Subclass form that lets the caller choose both the CLSID and the IID.
     super(CLSID, iid, hostName, authInfo);
  }



/**
 *
 * @param type A string representing the type of event to register
 * @param listener An implementation of the matching event listener interface
 * @param delegator An instance of the relevant ActiveX Object
 */
 public void addListener(java.lang.String type, java.lang.Object listener, java.lang.Object delegator) throws java.io.IOException
 {
    // Forwards event registration unchanged to Dispatch.
    super.addListener(type, listener, delegator);
 }

/**
 *
 * @param type A string representing the type of event to deregister
 * @param listener An implementation of the matching event listener interface
 */
 public void removeListener(java.lang.String type, java.lang.Object listener) throws java.io.IOException
 {
    // Forwards event removal unchanged to Dispatch.
    super.removeListener(type, listener);
 }



  public java.lang.Object getPropertyByName(java.lang.String name) throws java.lang.NoSuchFieldException, java.io.IOException, com.linar.jintegra.AutomationException
  {
    Variant parameters[] = new Variant[0];
    // Resolves the name to a dispatch id on every call, then invokes with kind 2 and no arguments,
    // and unwraps the returned Variant. An unknown name surfaces as NoSuchFieldException.
    return super.invoke(name, super.getDispatchIdOfName(name), 2, parameters).getVARIANT();
  }

  public java.lang.Object getPropertyByName(java.lang.String name, java.lang.Object rhs) throws java.lang.NoSuchFieldException, java.io.IOException, com.linar.jintegra.AutomationException
  {
    Variant parameters[] = new Variant[1];
    // A null rhs is sent as a type-10 Variant holding a fixed constant. A non-null rhs is wrapped
    // in a type-12 Variant.
    if(rhs != null) parameters[0] = new Variant("rhs", 12, rhs); else parameters[0] = new Variant("rhs", 10, 2147614724L);

    // Uses the same invoke kind 2 as the one-argument overload, with rhs as the only argument.
    return super.invoke(name, super.getDispatchIdOfName(name), 2, parameters).getVARIANT();
  }

  public java.lang.Object invokeMethodByName(java.lang.String name, java.lang.Object[] args) throws NoSuchMethodException, java.io.IOException, com.linar.jintegra.AutomationException
  {
    // Allocates one Variant per argument. An empty args array gives a call with no arguments, and
    // a null array throws NullPointerException here.
    Variant parameters[] = new Variant[args.length];

    for(int i = 0; i < args.length; i++)
    {
       // Arguments are named p0, p1 and so on by position. A null element gets the same type-10
       // placeholder used for a null rhs.
       if(args[i] != null) parameters[i] = new Variant("p" + i, 12, args[i]);
       else parameters[i] = new Variant("p" + i, 10, 2147614724L);
    }

    try
    {
      // Invokes with kind 1, where the property getters pass 2.
      return super.invoke(name, super.getDispatchIdOfName(name), 1, parameters).getVARIANT();
    }
    catch (NoSuchFieldException nsfe)
    {
      // Turns the lookup's NoSuchFieldException into NoSuchMethodException for callers of a
      // method. The original exception is not attached as the cause.
      throw new NoSuchMethodException("There is no method called " + name);
    }
  }

public String asString  (

  )
        throws IOException, AutomationException
{
  // The one-element array is the out slot. vtblInvoke receives it as the last parameter, and the
  // result is read from index 0 afterwards, so null comes back if the call writes nothing.
  String[] retVal = new String[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  // Vtable number 7 matches the first member registered in the static block.
  vtblInvoke("asString",7, params );
  return retVal[0];

}
public String getProgId ()
        throws IOException, AutomationException
{
  String[] retVal = new String[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  // Number 8, the second registered member.
  vtblInvoke("getProgId",8, params );
  return retVal[0];

}
public String getCLSID ()
        throws IOException, AutomationException
{
  String[] retVal = new String[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  // Number 9, the third registered member.
  vtblInvoke("getCLSID",9, params );
  return retVal[0];

}
public Object getProperties ()
        throws IOException, AutomationException
{
  // Same out-slot pattern, but the slot holds an Object, so the caller gets whatever the COM side
  // stores and must cast it.
  Object[] retVal = new Object[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  vtblInvoke("getProperties",10, params );
  return retVal[0];

}
public Object getMethods ()
        throws IOException, AutomationException
{
  Object[] retVal = new Object[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  // Number 11 is the last registered member, the fifth after asString at 7.
  vtblInvoke("getMethods",11, params );
  return retVal[0];

}



}
