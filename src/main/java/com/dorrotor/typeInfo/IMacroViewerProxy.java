/*
 * Calls the type-lookup interface declared by IMacroViewer through J-Integra's Dispatch base
 * class. A static block registers the interface ID with a member table. Each member lists Java
 * classes for its inputs and Params for those inputs followed by one output. The typed methods use
 * vtable numbers 7 to 12 in the same order. Each typed method sends its inputs first and a
 * one-element out array last, then returns element 0. The by-name helpers look up a dispatch id at
 * run time instead, and the constructors either activate an object by CLSID on a host or wrap an
 * existing object.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AutomationException;
import com.linar.jintegra.InterfaceDesc;
import com.linar.jintegra.MemberDesc;
import com.linar.jintegra.Param;
import com.linar.jintegra.Variant;

import java.io.IOException;

public class IMacroViewerProxy extends com.linar.jintegra.Dispatch implements IMacroViewer, java.io.Serializable
{

  /**
   * The interface class this proxy implements, exposed as a public constant.
   */
  public static final java.lang.Class targetClass=IMacroViewer.class;

  static final int xxDummy = 0;

  static
  {
     // Runs JIntegraInit.init() before registration, once when the class is loaded.
     JIntegraInit.init() ;
     // Each member lists its input Params with flag 2 and then one output Param with flag 20. The
     // Java class array has one entry per input, for example two Strings for
     // getInfoGivenProdIdAndCLSID. getInfoGivenIDispatch is the only member whose input Param is
     // type 9 rather than type 8.
     InterfaceDesc.add("11b370ab-c6aa-43b4-a840-cc3036c484cc", IMacroViewerProxy.class, null, 7,
                          new MemberDesc[] {
                              new MemberDesc("getInfoGivenCLSID",
                                              new java.lang.Class[]
                                                   {
                                                      java.lang.String.class
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("clsid", 8, 2, 8, null,null),
                                                    new Param("pObj", 12, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getInfoGivenProgID",
                                              new java.lang.Class[]
                                                   {
                                                      java.lang.String.class
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("progId", 8, 2, 8, null,null),
                                                    new Param("pObj", 12, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getInfoGivenProdIdAndCLSID",
                                              new java.lang.Class[]
                                                   {
                                                      java.lang.String.class,
                                                      java.lang.String.class
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("progId", 8, 2, 8, null,null),
                                                    new Param("clsid", 8, 2, 8, null,null),
                                                    new Param("pObj", 12, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getInfoGivenIDispatch",
                                              new java.lang.Class[]
                                                   {
                                                      java.lang.Object.class
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("pDisp", 9, 2, 8, null,null),
                                                    new Param("pObj", 12, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getProgIdGivenClsid",
                                              new java.lang.Class[]
                                                   {
                                                      java.lang.String.class
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("clsid", 8, 2, 8, null,null),
                                                    new Param("progId", 8, 20, 8, null,null)
                                                  }),
                              new MemberDesc("getClsidAsStringGivenProgId",
                                              new java.lang.Class[]
                                                   {
                                                      java.lang.String.class
                                                   },
                                              new Param[]
                                                  {
                                                    new Param("progId", 8, 2, 8, null,null),
                                                    new Param("pClsid", 8, 20, 8, null,null)
                                                  })
                          });
  }

  protected String getJintegraVersion()
  {
     // Hands a fixed version string to the Dispatch base class.
     return "1.4.1 SB001";
  }

 /**
  *  Interface to access the typeInfo functions.
  * @param CLSID java.lang.String
  * @param hostName java.lang.String
  * @param authInfo com.linar.jintegra.AuthInfo
  * @exception java.net.UnknownHostException
  * @exception java.io.IOException
  */
  public IMacroViewerProxy(java.lang.String CLSID, java.lang.String hostName, com.linar.jintegra.AuthInfo authInfo) throws java.net.UnknownHostException, java.io.IOException
  {
     // Activates the object named by CLSID on hostName, requesting this IID with the given auth
     // info.
     super(CLSID, "11b370ab-c6aa-43b4-a840-cc3036c484cc", hostName, authInfo);
  }

  /**
   * Binds nothing in its own body, so this instance is not attached to an object by this
   * constructor.
   */
  public IMacroViewerProxy()
  {
  }

  public IMacroViewerProxy(java.lang.Object obj) throws java.io.IOException
  {
     // Wraps an existing object and asks it for this interface's IID.
     super(obj, "11b370ab-c6aa-43b4-a840-cc3036c484cc");
  }

  protected IMacroViewerProxy(java.lang.Object obj, java.lang.String iid) throws java.io.IOException
  {
    // Lets subclasses bind under a different IID.
    super(obj, iid);
  }

 /**
  *  Interface to access the typeInfo functions.
  * @param CLSID java.lang.String
  * @param hostName java.lang.String
  * @param activateInClientContext boolean
  * @exception java.net.UnknownHostException
  * @exception java.io.IOException
  */
  public IMacroViewerProxy(java.lang.String CLSID, java.lang.String hostName, boolean activateInClientContext) throws java.net.UnknownHostException, java.io.IOException
  {
     // Same binding as the auth-info constructor, but passes null as the auth info.
     super(CLSID, "11b370ab-c6aa-43b4-a840-cc3036c484cc", hostName, null);
  }

  protected IMacroViewerProxy(java.lang.String CLSID, java.lang.String iid, java.lang.String hostName, com.linar.jintegra.AuthInfo authInfo) throws java.io.IOException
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
    // Looks up the dispatch id by name on each call and invokes kind 2 with no arguments. A name
    // the object does not know surfaces as NoSuchFieldException.
    return super.invoke(name, super.getDispatchIdOfName(name), 2, parameters).getVARIANT();
  }

  public java.lang.Object getPropertyByName(java.lang.String name, java.lang.Object rhs) throws java.lang.NoSuchFieldException, java.io.IOException, com.linar.jintegra.AutomationException
  {
    Variant parameters[] = new Variant[1];
    // A null rhs becomes a type-10 Variant holding a fixed constant, and any other value a type-12
    // Variant.
    if(rhs != null) parameters[0] = new Variant("rhs", 12, rhs); else parameters[0] = new Variant("rhs", 10, 2147614724L);

    // Passes rhs as the single argument with the same kind 2 as the getter overload.
    return super.invoke(name, super.getDispatchIdOfName(name), 2, parameters).getVARIANT();
  }

  public java.lang.Object invokeMethodByName(java.lang.String name, java.lang.Object[] args) throws NoSuchMethodException, java.io.IOException, com.linar.jintegra.AutomationException
  {
    // Sized to args, so a null array throws NullPointerException and an empty one makes an
    // argument-less call.
    Variant parameters[] = new Variant[args.length];

    for(int i = 0; i < args.length; i++)
    {
       // Names arguments p0, p1 and so on. A null element gets the type-10 placeholder.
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
      // Converts the lookup failure to NoSuchMethodException without keeping the cause.
      throw new NoSuchMethodException("There is no method called " + name);
    }
  }

public Object getInfoGivenCLSID (
   String clsid
   )
        throws IOException, AutomationException
{
  // Out slot, preset to null, that vtblInvoke fills. It is read back after the call.
  Object[] retVal = new Object[1];
  retVal[0] = null;
  // The input comes first and the out array last, matching the Param order registered for this
  // member.
  Object[] params = new Object[] { clsid, retVal};
  // Vtable number 7, the first registered member. The following methods use 8 through 12 in
  // registration order.
  vtblInvoke("getInfoGivenCLSID",7, params );
  return retVal[0];

}
public Object getInfoGivenProgID (
   String progId
   )
        throws IOException, AutomationException
{
  Object[] retVal = new Object[1];
  retVal[0] = null;
  Object[] params = new Object[] { progId, retVal};
  vtblInvoke("getInfoGivenProgID",8, params );
  return retVal[0];

}
public Object getInfoGivenProdIdAndCLSID (
   String progId,
   String clsid
   )
        throws IOException, AutomationException
{
  Object[] retVal = new Object[1];
  retVal[0] = null;
  // The two inputs go in the order progId then clsid, followed by the out slot, as registered.
  Object[] params = new Object[] { progId, clsid, retVal};
  vtblInvoke("getInfoGivenProdIdAndCLSID",9, params );
  return retVal[0];

}
public Object getInfoGivenIDispatch (
   Object pDisp
   )
        throws IOException, AutomationException
{
  Object[] retVal = new Object[1];
  retVal[0] = null;
  // pDisp is passed as given with no wrapping. It was registered as a type-9 input.
  Object[] params = new Object[] { pDisp, retVal};
  vtblInvoke("getInfoGivenIDispatch",10, params );
  return retVal[0];

}
public String getProgIdGivenClsid (
   String clsid
   )
        throws IOException, AutomationException
{
  // The out slot is a String array, so the result needs no cast.
  String[] retVal = new String[1];
  retVal[0] = null;
  Object[] params = new Object[] { clsid, retVal};
  vtblInvoke("getProgIdGivenClsid",11, params );
  return retVal[0];

}
public String getClsidAsStringGivenProgId (
   String progId
   )
        throws IOException, AutomationException
{
  String[] retVal = new String[1];
  retVal[0] = null;
  Object[] params = new Object[] { progId, retVal};
  // Number 12, the sixth and last registered member.
  vtblInvoke("getClsidAsStringGivenProgId",12, params );
  return retVal[0];

}



}
