package com.ixlalor;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.stub.server.ExamServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stand-in exam server once for the JVM on a free loopback port and points the app at
 * it through the server-address setting that ServiceAddress reads.
 */
public final class StubServer {

	/**
	 * There is one server per class loader. Each Robolectric sandbox gets its own.
	 */
	private static ExamServer server;

	private StubServer() {
	}

	/**
	 * Synchronized, so concurrent first calls cannot start two servers.
	 */
	public static synchronized ExamServer start() throws Exception {
		if (server == null) {
			server = new ExamServer();
			server.start();
		}
		// Each Robolectric sandbox (e.g. another graphics mode) loads this class anew with its own
		// server, so the JVM-wide setting is pointed at this one on every call.
		System.setProperty("exam.server", server.getBaseUrl());
		return server;
	}

	/**
	 * Signs the number in at the stand-in server and stores the account as a sign-in through the
	 * login screen does, for tests of jobs that start signed in.
	 */
	public static String signIn(Context context, String mobile) throws Exception {
		// start() makes sure the server runs and the address property is set.
		HttpURLConnection http = (HttpURLConnection) new URL(start().getBaseUrl() + "/account/auth")
				.openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = http.getOutputStream()) {
			// The number is put into the JSON as is, so it must not contain quotes or backslashes.
			out.write(("{\"mobileNum\":\"" + mobile + "\"}").getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws on an HTTP error status, so a refused sign-in fails with an
		// IOException.
		JsonObject result = JsonParser.parseReader(
				new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))
				.getAsJsonObject().getAsJsonObject("result");
		String token = result.get("accessToken").getAsString();
		AccountInfo account = AccountInfo.instance(context);
		account.setMobileNo(mobile);
		account.setUsername(result.get("name").getAsString());
		account.setAccesstoken(token);
		// The token is stored both in the account and in HttpConfig, so later requests send it.
		HttpConfig.newInstance().setAccessToken(token);
		return token;
	}
}
