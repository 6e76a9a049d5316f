package com.drarenor.app.dao.mybatis.page;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

/** Stand-in for the platform's MyBatis-Plus page. */
public class DWPage<T> extends Page<T> {

	private static final long serialVersionUID = 1L;

	public DWPage(long current, long size) {
		super(current, size);
	}
}
