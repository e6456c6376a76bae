package com.linar.jintegra;

/**
 * Replacement for the bridge's release of COM references.
 */
public class Cleaner
{
	/** Releases a Dispatch; anything else holds nothing to release. */
	public static void release(Object reference)
	{
		if(reference instanceof Dispatch) {
			((Dispatch) reference).release();
		}
	}

	public static void releaseAll()
	{
		for(Dispatch dispatch : Dispatch.live()) {
			dispatch.release();
		}
	}
}
