/*
 * Calls the method-description interface declared by IMethodInfoCOM through J-Integra's Dispatch
 * base class. A static block registers the interface ID with eight argument-less members in the
 * same order as the vtable numbers 7 to 14 the typed methods pass. The getName and asString
 * members have String out slots; getFlag, getReturnType and getJReturnType have int out slots; the
 * other three have Object out slots. Each typed method reads its result from element 0 of its slot
 * after vtblInvoke. The by-name helpers look up a dispatch id at run time instead, and the
 * constructors either activate an object by CLSID on a host or wrap an existing object.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AutomationException;
import com.linar.jintegra.InterfaceDesc;
import com.linar.jintegra.MemberDesc;
import com.linar.jintegra.Param;
import com.linar.jintegra.Variant;

import java.io.IOException;

public class IMethodInfoCOMProxy extends com.linar.jintegra.Dispatch implements IMethodInfoCOM, java.io.Serializable
{

  /**
   * The interface class this proxy implements, exposed as a public constant.
   */
  public static final java.lang.Class targetClass=IMethodInfoCOM.class;

  static final int xxDummy = 0;

  static
  {
     // Runs JIntegraInit.init() before registration, once when the class is loaded.
     JIntegraInit.init() ;
     // No member takes a Java argument. Each has one output Param: type 8 for the String results,
     // type 3 for the three int results, and type 12 for the Object results. Keep the order in
     // step with the vtable numbers 7 to 14 used below.
     InterfaceDesc.add("3ee114e3-939d-4fc8-940c-59f4ea867de5", IMethodInfoCOMProxy.class, null, 7,
                          new MemberDesc[] {
                              new MemberDesc("getName",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pName", 8, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getFlag",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pFlag", 3, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getParams",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pParams", 12, 20, 8, null,null)
                                                  }),
                              new MemberDesc("asString",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pString", 8, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getReturnType",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pReturnType", 3, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getJParams",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pParams", 12, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getJReturnType",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pReturnType", 3, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getDefaultValues",
                                              new java.lang.Class[]
                                                   {
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pDefaultValues", 12, 20, 8, null,null)
                                                  })
                          });
  }

  protected String getJintegraVersion()
  {
     // Hands a fixed version string to the Dispatch base class.
     return "1.4.1 SB001";
  }

 /**
  *  Wraps information about a method.
  * @param CLSID java.lang.String
  * @param hostName java.lang.String
  * @param authInfo com.linar.jintegra.AuthInfo
  * @exception java.net.UnknownHostException
  * @exception java.io.IOException
  */
  public IMethodInfoCOMProxy(java.lang.String CLSID, java.lang.String hostName, com.linar.jintegra.AuthInfo authInfo) throws java.net.UnknownHostException, java.io.IOException
  {
     // Activates the object named by CLSID on hostName, requesting this IID with the given auth
     // info.
     super(CLSID, "3ee114e3-939d-4fc8-940c-59f4ea867de5", hostName, authInfo);
  }

  /**
   * Binds nothing in its own body, so this instance is not attached to an object by this
   * constructor.
   */
  public IMethodInfoCOMProxy()
  {
  }

  public IMethodInfoCOMProxy(java.lang.Object obj) throws java.io.IOException
  {
     // Wraps an existing object and asks it for this interface's IID.
     super(obj, "3ee114e3-939d-4fc8-940c-59f4ea867de5");
  }

  protected IMethodInfoCOMProxy(java.lang.Object obj, java.lang.String iid) throws java.io.IOException
  {
    // Lets subclasses bind under a different IID.
    super(obj, iid);
  }

 /**
  *  Wraps information about a method.
  * @param CLSID java.lang.String
  * @param hostName java.lang.String
  * @param activateInClientContext boolean
  * @exception java.net.UnknownHostException
  * @exception java.io.IOException
  */
  public IMethodInfoCOMProxy(java.lang.String CLSID, java.lang.String hostName, boolean activateInClientContext) throws java.net.UnknownHostException, java.io.IOException
  {
     // Same binding as the auth-info constructor, but passes null as the auth info.
     super(CLSID, "3ee114e3-939d-4fc8-940c-59f4ea867de5", hostName, null);
  }

  protected IMethodInfoCOMProxy(java.lang.String CLSID, java.lang.String iid, java.lang.String hostName, com.linar.jintegra.AuthInfo authInfo) throws java.io.IOException
  {
     // Subclass form with a caller-chosen CLSID and IID.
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
    // Resolves the dispatch id by name each time and invokes kind 2 with no arguments. Unknown
    // names surface as NoSuchFieldException.
    return super.invoke(name, super.getDispatchIdOfName(name), 2, parameters).getVARIANT();
  }

  public java.lang.Object getPropertyByName(java.lang.String name, java.lang.Object rhs) throws java.lang.NoSuchFieldException, java.io.IOException, com.linar.jintegra.AutomationException
  {
    Variant parameters[] = new Variant[1];
    // A null rhs is sent as a type-10 Variant with a fixed constant, and otherwise as a type-12
    // Variant wrapping the value.
    if(rhs != null) parameters[0] = new Variant("rhs", 12, rhs); else parameters[0] = new Variant("rhs", 10, 2147614724L);

    // Uses kind 2, like the getter overload, with rhs as the only argument.
    return super.invoke(name, super.getDispatchIdOfName(name), 2, parameters).getVARIANT();
  }

  public java.lang.Object invokeMethodByName(java.lang.String name, java.lang.Object[] args) throws NoSuchMethodException, java.io.IOException, com.linar.jintegra.AutomationException
  {
    // One Variant per argument. A null args array throws NullPointerException, and an empty one
    // makes a call with no arguments.
    Variant parameters[] = new Variant[args.length];

    for(int i = 0; i < args.length; i++)
    {
       // Arguments are named p0, p1 and so on. Null elements get the type-10 placeholder.
       if(args[i] != null) parameters[i] = new Variant("p" + i, 12, args[i]);
       else parameters[i] = new Variant("p" + i, 10, 2147614724L);
    }

    try
    {
      // Kind 1 here, compared with 2 in the property helpers.
      return super.invoke(name, super.getDispatchIdOfName(name), 1, parameters).getVARIANT();
    }
    catch (NoSuchFieldException nsfe)
    {
      // Converts the lookup failure to NoSuchMethodException, dropping the original exception.
      throw new NoSuchMethodException("There is no method called " + name);
    }
  }

public String getName ()
        throws IOException, AutomationException
{
  // String out slot filled by vtblInvoke and read after the call. It returns null if nothing is
  // written.
  String[] retVal = new String[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  // Number 7, the first registered member.
  vtblInvoke("getName",7, params );
  return retVal[0];

}
public int getFlag ()
        throws IOException, AutomationException
{
  // An int out slot preset to 0, so a call that writes nothing returns 0 rather than null.
  int[] retVal = new int[1];
  retVal[0] = 0;
  Object[] params = new Object[] { retVal};
  // Number 8, the second registered member.
  vtblInvoke("getFlag",8, params );
  return retVal[0];

}
public Object getParams ()
        throws IOException, AutomationException
{
  // Object out slot; the caller casts the returned value.
  Object[] retVal = new Object[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  vtblInvoke("getParams",9, params );
  return retVal[0];

}
public String asString  (

  )
        throws IOException, AutomationException
{
  String[] retVal = new String[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  // Number 10, the fourth registered member.
  vtblInvoke("asString",10, params );
  return retVal[0];

}
public int getReturnType ()
        throws IOException, AutomationException
{
  int[] retVal = new int[1];
  retVal[0] = 0;
  Object[] params = new Object[] { retVal};
  // Number 11, reading an int result like getFlag.
  vtblInvoke("getReturnType",11, params );
  return retVal[0];

}
public Object getJParams ()
        throws IOException, AutomationException
{
  Object[] retVal = new Object[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  // Number 12, the sixth registered member.
  vtblInvoke("getJParams",12, params );
  return retVal[0];

}
public int getJReturnType ()
        throws IOException, AutomationException
{
  int[] retVal = new int[1];
  retVal[0] = 0;
  Object[] params = new Object[] { retVal};
  // Number 13, the third int-returning member.
  vtblInvoke("getJReturnType",13, params );
  return retVal[0];

}
public Object getDefaultValues ()
        throws IOException, AutomationException
{
  Object[] retVal = new Object[1];
  retVal[0] = null;
  Object[] params = new Object[] { retVal};
  // Number 14, the eighth and last registered member.
  vtblInvoke("getDefaultValues",14, params );
  return retVal[0];

}



}
