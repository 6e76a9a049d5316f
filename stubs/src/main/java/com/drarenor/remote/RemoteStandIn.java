package com.drarenor.remote;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the remote services this program calls (the customer service, HelloWorld, the middleware): answers
 * every request with JSON of its method, path, query, headers and body. Run: java RemoteStandIn.java PORT
 */
public class RemoteStandIn {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			StringBuilder headers = new StringBuilder();
			exchange.getRequestHeaders().forEach((name, values) -> headers.append(headers.length() == 0 ? "" : ",")
					.append(quote(name)).append(':').append(quote(String.join(",", values))));
			byte[] answer = ("{\"method\":" + quote(exchange.getRequestMethod()) + ",\"path\":" + quote(uri.getPath())
					+ ",\"query\":" + quote(uri.getQuery()) + ",\"headers\":{" + headers + "},\"body\":"
					+ quote(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) + "}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static String quote(String text) {
		return text == null ? "null" : '"' + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + '"';
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
