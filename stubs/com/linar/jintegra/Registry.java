package com.linar.jintegra;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Replacement for the Windows registry's COM class entries: every registry.properties of this
 * package on the class path, with the lines progid.ProgID=CLSID and clsid.CLSID=Java class.
 */
public class Registry
{
	private static Properties entries;

	private static synchronized Properties entries() throws IOException
	{
		if(entries == null) {
			final Properties all = new Properties();
			final Enumeration<URL> files = Registry.class.getClassLoader().getResources("com/linar/jintegra/registry.properties");
			while(files.hasMoreElements()) {
				try(InputStream in = files.nextElement().openStream()) {
					all.load(in);
				}
			}
			entries = all;
		}
		return entries;
	}

	public static String getClsid(String progId) throws IOException
	{
		// ProgIDs match only with exact case in this stub, unlike the Windows registry, whose key
		// names ignore case.
		final String clsid = entries().getProperty("progid." + progId);
		if(clsid == null) {
			throw new AutomationException("No CLSID is registered for " + progId);
		}
		return clsid;
	}

	public static String getProgId(String clsid) throws IOException
	{
		for(String key : entries().stringPropertyNames()) {
			if(key.startsWith("progid.") && entries().getProperty(key).equalsIgnoreCase(clsid)) {
				return key.substring("progid.".length());
			}
		}
		throw new AutomationException("No ProgID is registered for " + clsid);
	}

	/** The Java class registered for a CLSID, or null. */
	public static Class<?> getType(String clsid) throws IOException
	{
		final String name = entries().getProperty("clsid." + clsid.toLowerCase());
		try {
			return name == null ? null : Class.forName(name);
		} catch(ClassNotFoundException e) {
			throw new AutomationException("The class of " + clsid + " is missing: " + name);
		}
	}

	/** The CLSID registered for a Java class, or null. */
	public static String getClsid(Class<?> type) throws IOException
	{
		for(String key : entries().stringPropertyNames()) {
			if(key.startsWith("clsid.") && entries().getProperty(key).equals(type.getName())) {
				return key.substring("clsid.".length());
			}
		}
		return null;
	}
}
