package com.drarenor.http.client.methods;

import java.net.URI;

import org.apache.http.client.methods.HttpPost;

/** Stand-in for the platform's POST request. */
public class DWHttpPost extends HttpPost {

	public DWHttpPost(URI uri) {
		super(uri);
	}
}
