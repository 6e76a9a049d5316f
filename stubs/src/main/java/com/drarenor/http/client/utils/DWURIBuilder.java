package com.drarenor.http.client.utils;

import java.net.URISyntaxException;

import org.apache.http.client.utils.URIBuilder;

/** Stand-in for the platform's URI builder. */
public class DWURIBuilder {

	public static URIBuilder create(String url) throws URISyntaxException {
		return new URIBuilder(url);
	}
}
