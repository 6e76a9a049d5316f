package com.drarenor.athena.esp.sdk.model;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/** Stand-in for the middleware SDK's request model. */
@Data
public class RequestModel {

	private String serviceName;
	private String hostProd;
	private String hostId;
	private String hostVer;
	private String hostAcct;
	private String appId;
	private String appVer;
	private String tenantId;
	private String language;
	private Map<String, Object> eocMap;
	private String bodyJsonString;
	private Map<String, String> headers = new HashMap<>();

	public void setAppVer(String appId, String appVer) {
		this.appId = appId;
		this.appVer = appVer;
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}
}
