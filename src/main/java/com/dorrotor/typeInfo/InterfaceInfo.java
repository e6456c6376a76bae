/*
 * Plain Java view of one COM interface description, held in _info. CLSID, ProgId and the string
 * form are forwarded on each call. The properties and methods are fetched on first use, copied
 * entry by entry into VARInfo and MethodInfo objects, and then cached. The protected constructor
 * leaves _info null, so package code must set it before any getter is used.
 */
package com.dorrotor.typeInfo;

import java.io.IOException;

public class InterfaceInfo
{
	protected InterfaceInfo ()
	{
	}
	
    private VARInfo[] var_infos = null;
    private MethodInfo[] method_infos = null;
    /**
     * Owned by this object and freed by release; null until package code assigns it.
     */
    protected InterfaceInfoCOM _info = null;
    
    public String getCLSID() throws java.io.IOException
    {
        return _info.getCLSID();
    }

    public String getProgId()throws java.io.IOException 
    {
        return _info.getProgId();
    }

    public VARInfo[] getProperties() throws Exception
    {
        try 
        {
            // After one successful read the same cached array is returned without contacting the
            // server.
            if (var_infos == null)
            {
                // do a conversion
                Object[] obj = (Object[])_info.getProperties();
                // A null or empty list returns null and leaves the cache empty, so every later
                // call asks the server again.
                if (obj == null || obj.length == 0)
                    return null;

                var_infos = new VARInfo[obj.length];
                for (int i=0; i<obj.length; i++)
                {
                    var_infos[i] = new VARInfo();
                    // Each element is wrapped and then queried field by field, one remote call per
                    // field.
                    VARInfoCOM comObj = new VARInfoCOM(obj[i]);
                    var_infos[i]._asString = comObj.asString();
                    var_infos[i]._flag = comObj.getFlag();
                    var_infos[i]._name = comObj.getName();
                    var_infos[i]._Jflag = comObj.getJFlag();
                    // Only the copied values are kept, so the per-entry wrapper can be freed at
                    // once.
                    comObj.release();

                }
            }
        }
        catch (Exception eX)
        {
            // A half-read reply is not kept, so the next call asks again.
            var_infos = null;
            throw eX;
        }
        return var_infos;
    }
    public MethodInfo[] getMethodInfo() throws Exception
    {
        try 
        {
            if (method_infos==null)
            {
                // do conversion
                Object[] obj = (Object[])_info.getMethods();
                if (obj == null || obj.length == 0)
                    return null;

                method_infos = new MethodInfo[obj.length];
                for (int i=0; i<obj.length; i++)
                {
                    method_infos[i] = new MethodInfo();
                    MethodInfoCOM comObj = new MethodInfoCOM(obj[i]);
                    method_infos[i]._asString = comObj.asString();
                    method_infos[i]._flag = comObj.getFlag();
                    method_infos[i]._name = comObj.getName();
                    // The casts expect int[] and Object[] from the server; a different type throws
                    // ClassCastException, which the catch below turns into a cleared cache.
                    method_infos[i]._params = (int[])comObj.getParams();
                    method_infos[i]._returnType = comObj.getReturnType();
                    method_infos[i]._Jparams = (int[])comObj.getJParams();
                    method_infos[i]._JreturnType = comObj.getJReturnType();
                    method_infos[i]._DefaultValues = (Object[])comObj.getDefaultValues();
                    comObj.release();
                }
            }
        }
        catch (Exception eX)
        {
            // A half-read reply is not kept, so the next call asks again.
            method_infos = null;
            throw eX;
        }
        return method_infos;
    }
    public String asString() throws java.io.IOException
    {
        return _info.asString();
    }
    public void release() 
    {
		// The null check lets release run on an object whose _info was never set.
		if (_info != null)
			_info.release();
    }

}
