package com.drarenor.http.client.methods;

import java.net.URI;

import org.apache.http.client.methods.HttpGet;

/** Stand-in for the platform's GET request. */
public class DWHttpGet extends HttpGet {

	public DWHttpGet(URI uri) {
		super(uri);
	}
}
