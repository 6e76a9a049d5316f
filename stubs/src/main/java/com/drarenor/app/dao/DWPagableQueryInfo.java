package com.drarenor.app.dao;

import lombok.Getter;

/** Stand-in for the platform's paged query info: a page number from 1 and a page size. */
@Getter
public class DWPagableQueryInfo extends DWQueryInfo {

	private int pageNo = 1;
	private int pageSize = 10;
}
