package com.drarenor.dapst;

import com.drarenor.gateway.DWApiGatewayApplication;
import com.drarenor.remote.RemoteStandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Starts the application as DapStApp does, on a free port, with the remote stand-in on another; calls it over HTTP.
 */
@SpringBootTest(classes = DWApiGatewayApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class GatewayTestBase {

	static final HttpServer REMOTE = startRemote();

	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	@DynamicPropertySource
	static void remote(DynamicPropertyRegistry registry) {
		String url = "http://localhost:" + REMOTE.getAddress().getPort();
		registry.add("target.host", () -> url);
	}

	private static HttpServer startRemote() {
		try {
			HttpServer server = RemoteStandIn.start(0);
			Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** @return the status code, a space and the body */
	String call(String method, String path, String body, String... headers) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
				.method(method, HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json");
		if (headers.length > 0) {
			request.headers(headers);
		}
		HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
		return response.statusCode() + " " + response.body();
	}

	/** @return the response of a call that answered 200 */
	JsonElement json(String method, String path, String body, String... headers) throws Exception {
		String answer = call(method, path, body, headers);
		if (!answer.startsWith("200 ")) {
			throw new AssertionError(answer);
		}
		return JsonParser.parseString(answer.substring(4));
	}
}
