/*
 * Base of the HTTP tests: the whole program starts on a random port, and every call it makes
 * outward goes to one RemoteStandIn server in the same JVM. call sends a request and returns
 * status and body as one string, json requires a 200 and parses the body, response takes the
 * wrapper's response member, and forwarded parses what the remote server answered to the program's
 * outward call. Bodies are written with ' for " and converted by q before sending.
 */
package com.drarenor.dapst;

import com.drarenor.gateway.DWApiGatewayApplication;
import com.drarenor.remote.RemoteStandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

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

/** The program as DapStApp starts it, called over HTTP, with the remote stand-in. */
@SpringBootTest(classes = DWApiGatewayApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class GatewayTestBase {

	/**
	 * Path prefix of the services exposed under default, followed by the service name.
	 */
	static final String SERVICE = "/restful/service/default/";
	/**
	 * Static, so every test class and context in the JVM shares one server.
	 */
	static HttpServer remote;

	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	@DynamicPropertySource
	static void remote(DynamicPropertyRegistry registry) throws Exception {
		// The property source runs for each new context, so the check starts the server only once;
		// port 0 takes any free port, and the hook stops it when the JVM exits.
		if (remote == null) {
			remote = RemoteStandIn.start(0);
			Runtime.getRuntime().addShutdownHook(new Thread(() -> remote.stop(0)));
		}
		String url = "http://localhost:" + remote.getAddress().getPort();
		// target.host, espUrl and the discovered instances of serviceName all lead to the remote
		// server, so no outward call leaves the machine.
		registry.add("target.host", () -> url);
		registry.add("espUrl", () -> url + "/esp");
		registry.add("spring.cloud.discovery.client.simple.instances.serviceName[0].uri", () -> url);
	}

	/** @return the status code, a space and the body; ' stands for " in the body */
	String call(String method, String path, String body, String... headers) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
				.method(method, HttpRequest.BodyPublishers.ofString(q(body))).header("Content-Type", "application/json");
		// Builder.headers rejects an empty array, so it is called only when name and value pairs
		// are given.
		if (headers.length > 0) {
			request.headers(headers);
		}
		HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
		// The answer looks like "200 " followed by the body, even for errors.
		return response.statusCode() + " " + response.body();
	}

	/** @return the answer of a call that must succeed */
	JsonElement json(String method, String path, String body, String... headers) throws Exception {
		String answer = call(method, path, body, headers);
		// A failed call fails the test with its status and body in the message.
		if (!answer.startsWith("200 ")) {
			throw new AssertionError(answer);
		}
		// Drops the three status digits and the space.
		return JsonParser.parseString(answer.substring(4));
	}

	/** @return the standard wrapper's response, as JSON text with ' for " */
	String response(String method, String path, String body) throws Exception {
		// The response member printed as JSON text with every " turned into ', so it compares with
		// the tests' literals.
		return json(method, path, body).getAsJsonObject().get("response").toString().replace('"', '\'');
	}

	/** @return the remote stand-in's answer to the call that the service made */
	JsonObject forwarded(String method, String path, String... headers) throws Exception {
		// The service answers the remote server's reply as a string, which is parsed again as
		// JSON.
		return JsonParser.parseString(json(method, path, "", headers).getAsJsonObject().get("response").getAsString()).getAsJsonObject();
	}

	static String q(String text) {
		return text.replace('\'', '"');
	}
}
