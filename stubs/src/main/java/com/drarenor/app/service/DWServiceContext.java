package com.drarenor.app.service;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/** Stand-in for the platform's per-request context, which the gateway fills for each call. */
@Getter
@Setter
public class DWServiceContext {

	private static final ThreadLocal<DWServiceContext> CONTEXT = ThreadLocal.withInitial(DWServiceContext::new);

	private Map<String, Object> requestHeader = new HashMap<>();
	private Map<String, Object> profile = new HashMap<>();
	private String token;
	private boolean standardResult = true;

	public static DWServiceContext getContext() {
		return CONTEXT.get();
	}

	public static void clear() {
		CONTEXT.remove();
	}
}
