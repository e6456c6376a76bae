package com.linar.jintegra;

/**
 * Replacement for the bridge's credentials: the default ones are used where none are given.
 */
public class AuthInfo
{
	static AuthInfo defaultInfo;

	final String domain;
	final String user;
	final String password;

	private AuthInfo(String domain, String user, String password)
	{
		this.domain = domain;
		this.user = user;
		this.password = password;
	}

	public static void setDefault(String domain, String user, String password)
	{
		defaultInfo = new AuthInfo(domain, user, password);
	}
}
