/*
 * Declares the entry point for looking up type information on COM classes. It returns info objects
 * found by CLSID, by ProgID, by both, or from an existing dispatch object, and it converts between
 * a ProgID and a CLSID string. IMacroViewerProxy implements each call through the COM vtable, and
 * any of them can throw IOException or AutomationException.
 */
package com.dorrotor.typeInfo;

import com.linar.jintegra.AutomationException;

import java.io.IOException;
import java.io.Serializable;

/**
 *  Interface to access the typeInfo functions.
 */
public interface IMacroViewer extends Serializable
{

 public static final int IID11b370ab_c6aa_43b4_a840_cc3036c484cc = 1 ;

 /**
  * This field is not meant to be used by developers.
  */
 static final int xxDummy = 0;

 /**
  * The interface identifier that IMacroViewerProxy registers and binds with.
  */
 public static final String IID="11b370ab-c6aa-43b4-a840-cc3036c484cc";
 /**
  * Names are declared for dispatch ids 1 to 4 and then 7 and 8; no names are given for ids 5 and
  * 6.
  */
 public static final String DISPID_1_NAME="getInfoGivenCLSID";
 public static final String DISPID_2_NAME="getInfoGivenProgID";
 public static final String DISPID_3_NAME="getInfoGivenProdIdAndCLSID";
 public static final String DISPID_4_NAME="getInfoGivenIDispatch";
 public static final String DISPID_7_NAME="getProgIdGivenClsid";
 public static final String DISPID_8_NAME="getClsidAsStringGivenProgId";

 Object getInfoGivenCLSID (
   String clsid
   )
        throws IOException, AutomationException;

 Object getInfoGivenProgID (
   String progId
   )
        throws IOException, AutomationException;

 /**
  * Takes the ProgID first and the CLSID second, the same order the proxy sends them in.
  */
 Object getInfoGivenProdIdAndCLSID (
   String progId,
   String clsid
   )
        throws IOException, AutomationException;

 /**
  * Takes an existing object rather than a string; the proxy passes it through unwrapped.
  */
 Object getInfoGivenIDispatch (
   Object pDisp
   )
        throws IOException, AutomationException;

 String getProgIdGivenClsid (
   String clsid
   )
        throws IOException, AutomationException;

 String getClsidAsStringGivenProgId (
   String progId
   )
        throws IOException, AutomationException;



}
