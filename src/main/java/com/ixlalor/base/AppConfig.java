package com.ixlalor.base;

/**
 * Compile-time String constants are inlined into callers, so a change needs them rebuilt.
 */
public class AppConfig{
	//database name
	public static final String DEFAULT_DB_NAME = "workman";
	//database name in assets
	public static final String DEFAULT_DB_NAME_IN_ASSETS = "workman.sqlite";
	//database suffix
	public static final String DEFAULT_DB_SUFFIX = "db";
	public static final String APPKEY ="YOUR_APP_KEY";
	public static final String APPSECRET ="YOUR_APP_SECRET";

}
