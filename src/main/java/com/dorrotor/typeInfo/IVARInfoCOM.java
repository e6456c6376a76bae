/*
 * Declares the COM interface that describes one variable: its name, an integer flag, a text form,
 * and a J-prefixed flag. Every call can throw IOException or AutomationException.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AutomationException;

import java.io.IOException;
import java.io.Serializable;

public interface IVARInfoCOM extends Serializable
{

 public static final int IID21e4ef1a_a780_4fad_829c_758a394081f7 = 1 ;

 /**
  * This field is not meant to be used by developers.
  */
 static final int xxDummy = 0;

 /**
  * The interface identifier string for this interface.
  */
 public static final String IID="21e4ef1a-a780-4fad-829c-758a394081f7";
 public static final String DISPID_1_NAME="getName";
 public static final String DISPID_2_NAME="getFlag";
 public static final String DISPID_3_NAME="asString";
 /**
  * Dispatch names for ids 1 to 4 follow the order of the method declarations below.
  */
 public static final String DISPID_4_NAME="getJFlag";

 String getName ()
        throws IOException, AutomationException;

 int getFlag ()
        throws IOException, AutomationException;

 String asString  (

   )
        throws IOException, AutomationException;

 /**
  * Returned as an int, like getFlag, though it is a separate call.
  */
 int getJFlag ()
        throws IOException, AutomationException;



}
