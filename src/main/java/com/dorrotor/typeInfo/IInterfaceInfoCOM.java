/*
 * Declares the COM interface that describes one interface. It offers a text form, its ProgID and
 * CLSID, and its properties and methods as untyped objects. IInterfaceInfoCOMProxy implements each
 * call through the COM vtable, and every call can throw IOException or AutomationException.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AutomationException;

import java.io.IOException;
import java.io.Serializable;

/**
 *  Wraps information about an interface.
 */
public interface IInterfaceInfoCOM extends Serializable
{

 public static final int IID359381e6_26a2_4e00_81df_431fdb0dd549 = 1 ;

 /**
  * This field is not meant to be used by developers.
  */
 static final int xxDummy = 0;

 /**
  * The interface identifier that IInterfaceInfoCOMProxy registers with InterfaceDesc and passes to
  * Dispatch when it binds an object.
  */
 public static final String IID="359381e6-26a2-4e00-81df-431fdb0dd549";
 public static final String DISPID_1_NAME="asString";
 public static final String DISPID_2_NAME="getProgId";
 public static final String DISPID_3_NAME="getCLSID";
 public static final String DISPID_4_NAME="getProperties";
 /**
  * Dispatch names for ids 1 to 5 follow the order of the method declarations below.
  */
 public static final String DISPID_5_NAME="getMethods";

 String asString  (

   )
        throws IOException, AutomationException;

 String getProgId ()
        throws IOException, AutomationException;

 String getCLSID ()
        throws IOException, AutomationException;

 /**
  * Declared as Object because the proxy returns whatever value the COM call writes into its result
  * slot, so callers must cast it.
  */
 Object getProperties ()
        throws IOException, AutomationException;

 Object getMethods ()
        throws IOException, AutomationException;



}
