package com.drarenor.athena.esp.sdk;

import com.drarenor.app.common.DWApplicationConfigUtils;
import com.drarenor.app.json.gson.DWGsonProvider;
import com.drarenor.athena.esp.sdk.model.RequestModel;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Stand-in for the middleware SDK: sends a request model with its headers as an HTTP POST to the espUrl setting. */
public class EspSdk {

	/** @return the answer's body */
	public static String invoke(RequestModel model) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(DWApplicationConfigUtils.getProperty("espUrl")))
				.POST(HttpRequest.BodyPublishers.ofString(DWGsonProvider.getGson().toJson(model)));
		model.getHeaders().forEach((name, value) -> {
			if (value != null) {
				request.header(name, value);
			}
		});
		return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
	}
}
