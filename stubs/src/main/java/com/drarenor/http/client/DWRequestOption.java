package com.drarenor.http.client;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** Stand-in for the platform's request option: true passes the current request's token header on. */
@Getter
@AllArgsConstructor
public class DWRequestOption {

	private final boolean passToken;
}
