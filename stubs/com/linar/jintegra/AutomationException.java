package com.linar.jintegra;

import java.io.IOException;

/**
 * Replacement for the bridge's COM error: a failed COM call.
 */
public class AutomationException extends IOException
{
	public AutomationException(String message)
	{
		super(message);
	}
}
