package com.linar.jintegra;

/**
 * Replacement for the bridge's interface of the generated wrappers of a COM class.
 */
public interface RemoteObjRef
{
	Dispatch getJintegraDispatch();
}
