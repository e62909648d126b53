/*
 * Supplies the server base URL that HttpConfig.getServerAddress returns, which each command's
 * getBaseUrl puts in front of its action path.
 */
package com.ixlalor.http.base;

/**
 * 服务器地址
 *
 */
public class ServiceAddress {

	//测试环境
	private static final String TEST_ADDR = "http://203.0.113.10:8080/workman/app";

	/**
	 * 正式环境
	 */
	private static final String MAIN_ADDR = "http://www.exam-server.example:8800/workman/app";

	/**
	 * 系统属性 exam.server 可指向别的服务器，未设置时用正式环境
	 */
	public static String getMainAddr(){
		return System.getProperty("exam.server", MAIN_ADDR);
	}

}
