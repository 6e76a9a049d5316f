/*
 * Declares anonymous JSON endpoints. get takes a count for the orders it returns, and post accepts
 * a BaseParam wrapping a list of OrderInfo, marked @Validated.
 */
package com.drarenor.dapst.service;

import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWService;
import com.drarenor.app.service.restful.DWRequestBody;
import com.drarenor.dapst.dto.BaseParam;
import com.drarenor.dapst.pojo.OrderInfo;

import java.util.List;

import org.springframework.validation.annotation.Validated;

public interface IJsonService extends DWService {

	@AllowAnonymous
	Object get(int size) throws Exception;
	
	@AllowAnonymous
	Object post(@DWRequestBody @Validated BaseParam<List<OrderInfo>> param) throws Exception;
}
