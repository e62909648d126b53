package com.ixlalor;

import com.ixlalor.stub.server.ExamServer;

/**
 * Starts the stand-in exam server once for the JVM on a free loopback port and points the app at
 * it through the server-address setting that ServiceAddress reads.
 */
public final class StubServer {

	private static ExamServer server;

	private StubServer() {
	}

	public static synchronized ExamServer start() throws Exception {
		if (server == null) {
			server = new ExamServer();
			server.start();
			System.setProperty("exam.server", server.getBaseUrl());
		}
		return server;
	}
}
