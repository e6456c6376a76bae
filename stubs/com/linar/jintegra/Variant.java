package com.linar.jintegra;

/**
 * Replacement for the bridge's COM value: a VARTYPE and a value; 0x4000 in the type marks a
 * by-reference value, which takes the new value back after a call.
 */
public class Variant
{
	final int type;
	Object value;

	public Variant(String name, int type, Object value)
	{
		this.type = type;
		this.value = value;
	}

	public Object getVARIANT()
	{
		return value;
	}
}
