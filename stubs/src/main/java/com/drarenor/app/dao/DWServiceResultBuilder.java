package com.drarenor.app.dao;

import com.drarenor.app.service.DWServiceResult;

/** Stand-in for the platform's result builder. */
public class DWServiceResultBuilder {

	public static DWServiceResult build(Object data) {
		return new DWServiceResult(data);
	}
}
