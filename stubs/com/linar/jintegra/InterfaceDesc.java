package com.linar.jintegra;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the bridge's interface descriptions: the members of each IID by vtable slot.
 */
public class InterfaceDesc
{
	private static final Map<String, InterfaceDesc> descs = new HashMap<>();

	final int firstSlot;
	final MemberDesc[] members;

	private InterfaceDesc(int firstSlot, MemberDesc[] members)
	{
		this.firstSlot = firstSlot;
		this.members = members;
	}

	public static synchronized void add(String iid, Class proxyClass, String parentIid, int firstSlot, MemberDesc[] members)
	{
		descs.put(iid, new InterfaceDesc(firstSlot, members));
	}

	static synchronized InterfaceDesc get(String iid)
	{
		return descs.get(iid);
	}
}
