package com.linar.jintegra;

/**
 * Replacement for the bridge's description of one member of an interface: its name, Java input
 * types and parameters.
 */
public class MemberDesc
{
	final String name;
	final Class[] types;
	final Param[] params;

	public MemberDesc(String name, Class[] types, Param[] params)
	{
		this.name = name;
		this.types = types;
		this.params = params;
	}
}
