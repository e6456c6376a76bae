package com.linar.jintegra;

/**
 * Replacement for the bridge's description of one parameter: flag 2 marks an input, the others
 * the out holder.
 */
public class Param
{
	final int flags;

	public Param(String name, int type, int flags, int kind, Object defaultValue, Object userType)
	{
		this.flags = flags;
	}

	boolean isInput()
	{
		return (flags & 2) != 0;
	}
}
