package com.drarenor.app.service;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** Stand-in for the platform's service result: the data the gateway puts in its standard wrapper. */
@Getter
@AllArgsConstructor
public class DWServiceResult {

	private final Object data;
}
