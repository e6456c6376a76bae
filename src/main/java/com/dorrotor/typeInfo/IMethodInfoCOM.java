/*
 * Declares the COM interface that describes one method. It offers the method's name, an integer
 * flag, its parameters, a text form, a return type, J-prefixed parameter and return-type values,
 * and default values. IMethodInfoCOMProxy implements each of the eight calls through the COM
 * vtable, and every call can throw IOException or AutomationException.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AutomationException;

import java.io.IOException;
import java.io.Serializable;

/**
 *  Wraps information about a method.
 */
public interface IMethodInfoCOM extends Serializable
{

 public static final int IID3ee114e3_939d_4fc8_940c_59f4ea867de5 = 1 ;

 /**
  * This field is not meant to be used by developers.
  */
 static final int xxDummy = 0;

 /**
  * The interface identifier that IMethodInfoCOMProxy registers and binds with.
  */
 public static final String IID="3ee114e3-939d-4fc8-940c-59f4ea867de5";
 public static final String DISPID_1_NAME="getName";
 public static final String DISPID_2_NAME="getFlag";
 public static final String DISPID_3_NAME="getParams";
 public static final String DISPID_4_NAME="asString";
 public static final String DISPID_5_NAME="getReturnType";
 public static final String DISPID_6_NAME="getJParams";
 public static final String DISPID_7_NAME="getJReturnType";
 /**
  * Dispatch names for ids 1 to 8 follow the order of the method declarations below.
  */
 public static final String DISPID_8_NAME="getDefaultValues";

 String getName ()
        throws IOException, AutomationException;

 int getFlag ()
        throws IOException, AutomationException;

 /**
  * Returned as Object; callers cast whatever the COM call stored.
  */
 Object getParams ()
        throws IOException, AutomationException;

 String asString  (

   )
        throws IOException, AutomationException;

 /**
  * Returned as a plain int rather than an object, as is getJReturnType below.
  */
 int getReturnType ()
        throws IOException, AutomationException;

 Object getJParams ()
        throws IOException, AutomationException;

 int getJReturnType ()
        throws IOException, AutomationException;

 Object getDefaultValues ()
        throws IOException, AutomationException;



}
