package com.linar.jintegra;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Replacement for the bridge's enumeration of a COM collection: runs over an Enumeration,
 * Iterator or Iterable.
 */
public class VariantEnumeration implements Enumeration<Object>
{
	private final Iterator<?> items;

	public VariantEnumeration(Object collection) throws AutomationException
	{
		if(collection instanceof Enumeration) {
			items = ((Enumeration<?>) collection).asIterator();
		}
		else if(collection instanceof Iterator) {
			items = (Iterator<?>) collection;
		}
		else if(collection instanceof Iterable) {
			items = ((Iterable<?>) collection).iterator();
		}
		else {
			throw new AutomationException("Not an enumeration: " + collection);
		}
	}

	public boolean hasMoreElements()
	{
		return items.hasNext();
	}

	public Object nextElement()
	{
		return items.next();
	}
}
