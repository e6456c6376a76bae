package com.dorrotor.typeInfo;

import com.linar.jintegra.AuthInfo;
import com.linar.jintegra.Cleaner;

import java.io.IOException;

/**
 * This is a Factory class for getting instances of InterfaceInfo objects.
 * Each method is named by what information is provided as input.
 */
public class InterfaceInfoFactory 
{
    /**
     * Read by every later lookup in this class. Only setAuthInfo changes it.
     */
    protected static String _host = "localhost";

    /**
     * This method sets all the information that is needed to 
     * get InterfaceInfo objects from remote hosts
     * @param domain domain of user on remote machine
     * @param userName username of user on remote machine
     * @param password password of user on remote machine
     * @param host remote host name
     */
    public static void setAuthInfo(String host, String domain, String userName, 
			String password)
    {
		// Changes the default AuthInfo rather than a per-factory setting. MacroViewer is then
		// built with the host alone.
		AuthInfo.setDefault(domain, userName,password);
        _host=host;
    }
    
    /**
     * get InterfaceInfo object given a CLSID
     * @param clsid the clsid
     * @return the InterfaceInfo or null if an error occured
     * @throws IOException
     */
    public static InterfaceInfo getInfoGivenCLSID(String clsid) throws IOException
    {
        // Each call creates a fresh bridge and releases it before a result or null is returned.
        MacroViewer bridge_info = new MacroViewer(_host);
        Object res = bridge_info.getInfoGivenCLSID(clsid);
        if (res == null) //indicates some problem occurred on the server side
        {
            bridge_info.release();
            return null;
        }
        // The wrapper is built and queried before the raw reference is released, so it is always
        // built from the reference still held.
        InterfaceInfoCOM comObj = new InterfaceInfoCOM(res);
        comObj.getJintegraDispatch().queryInterface();
        Cleaner.release(res);
        InterfaceInfo retVal = new InterfaceInfo();
        // The caller owns the returned InterfaceInfo and must call its release.
        retVal._info = comObj;
        bridge_info.release();
        return retVal;
    }
    
    /**
     * get InterfaceInfo object given a ProgId
     * @param p the ProgId
     * @return the InterfaceInfo or null error
     * @throws IOException
     */
    public static InterfaceInfo getInfoGivenPROGID(String p) throws IOException
    {
        MacroViewer bridge_info = new MacroViewer(_host);
        Object res = bridge_info.getInfoGivenProgID(p);
        if (res == null) //indicates some problem occurred on the server side
        {
            bridge_info.release();
            return null;
        }
        InterfaceInfoCOM comObj = new InterfaceInfoCOM(res); 
        comObj.getJintegraDispatch().queryInterface();
        Cleaner.release(res);
        InterfaceInfo retVal = new InterfaceInfo();
        retVal._info = comObj;
        bridge_info.release();
        return retVal;
    }
    
    /**
     * get InterfaceInfo object given a ProgId and CLSID
     * @param clsid the clsid
     * @param p the ProgId
     * @return the InterfaceInfo or null if an error occured
     * @throws IOException
     */
    public static InterfaceInfo getInfoGivenPROGIDandCLSID(String clsid, String p) throws IOException
    {
        MacroViewer bridge_info = new MacroViewer(_host);
        // The bridge takes the ProgId first, so the arguments are in the reverse order of this
        // method's own.
        Object res = bridge_info.getInfoGivenProdIdAndCLSID(p, clsid);
        if (res == null) //indicates some problem occurred on the server side
        {
            bridge_info.release();
            return null;
        }
        InterfaceInfoCOM comObj = new InterfaceInfoCOM(res); 
        comObj.getJintegraDispatch().queryInterface();
        Cleaner.release(res);
        InterfaceInfo retVal = new InterfaceInfo();
        retVal._info = comObj;
        bridge_info.release();
        return retVal;
    }
    
    /**
     * get InterfaceInfo object given an IDispatch
     * @param i the IDispatch
     * @return the InterfaceInfo or null there error
     * @throws IOException
     */
    public static InterfaceInfo getInfoGivenIDispatch(Object i) throws IOException
    {
        MacroViewer bridge_info = new MacroViewer(_host);
        Object res = bridge_info.getInfoGivenIDispatch(i);
        if (res == null) //indicates some problem occurred on the server side
        {
            bridge_info.release();
            return null;
        }
        InterfaceInfoCOM comObj = new InterfaceInfoCOM(res); 
        comObj.getJintegraDispatch().queryInterface();
        Cleaner.release(res);
        InterfaceInfo retVal = new InterfaceInfo();
        retVal._info = comObj;
        bridge_info.release();
        return retVal;
    }
    
    /**
     * get the ProgId given a CLSID
     * @param clsid the CLSID
     * @return the ProgId as a Java String
     * @throws IOException
     */
    public static String getProgIdGivenClsid(String clsid) throws IOException
    {
        MacroViewer bridge_info = new MacroViewer(_host);
        // The result is a plain string, so only the bridge needs releasing.
        String res = bridge_info.getProgIdGivenClsid(clsid);
        bridge_info.release();
        return res;
    }
    
    /**
     * get the CLSID given a ProgId
     * @param progid the ProgId
     * @return the CLSID as a Java String
     * @throws IOException
     */
    public static String getClsidAsStringGivenProgId(String progid) throws IOException
    {
        MacroViewer bridge_info = new MacroViewer(_host);
        String res = bridge_info.getClsidAsStringGivenProgId(progid);
        bridge_info.release();
        return res;
    }
}
