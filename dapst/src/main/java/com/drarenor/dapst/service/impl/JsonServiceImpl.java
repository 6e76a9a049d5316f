/*
 * Both endpoints switch off the standard result wrapper on the request context, so the value is
 * returned raw. get returns OrderMocker.mock(size, true). post answers with the plain string OK.
 */
package com.drarenor.dapst.service.impl;

import com.drarenor.app.service.DWServiceContext;
import com.drarenor.dapst.dto.BaseParam;
import com.drarenor.dapst.pojo.OrderInfo;
import com.drarenor.dapst.service.IJsonService;
import com.drarenor.dapst.util.OrderMocker;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * 范例 ：以 json 为媒介的服务
 *
 */
public class JsonServiceImpl implements IJsonService {
	private static final Logger log = LogManager.getLogger(JsonServiceImpl.class);

	@Override
	public Object get(int size) throws Exception {
		// 不使用标准的返回格式
		DWServiceContext.getContext().setStandardResult(false);
		
		return OrderMocker.mock(size, true);

	}

	@Override
	public Object post(BaseParam<List<OrderInfo>> param) throws Exception {
		DWServiceContext.getContext().setStandardResult(false);
		
		// The incoming order list is never read or stored; every call gets the same reply.
		return "OK";
	}
	
}
