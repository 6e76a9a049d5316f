/*
 * Declares anonymous order endpoints that take object-form data instead of data sets. post and put
 * receive a validated BaseParam holding OrderInfo objects, each with its detail list. delete takes
 * order oids, and details are meant to go with their orders. getList takes a
 * BasePageParam<OrderInfoParam>, so paging defaults to page 1 and 10 rows. getAll returns every
 * order with its details.
 */
package com.drarenor.dapst.service;

import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWService;
import com.drarenor.app.service.restful.DWRequestBody;
import com.drarenor.dapst.dto.BasePageParam;
import com.drarenor.dapst.dto.BaseParam;
import com.drarenor.dapst.dto.OrderInfoParam;
import com.drarenor.dapst.pojo.OrderInfo;

import java.util.List;

import org.springframework.validation.annotation.Validated;

public interface IMbpService extends DWService {
	
	/**
	 * These constants duplicate the values in IDaoService; changing one interface does not change
	 * the other.
	 */
	String TABLE_ORDER_INFO = "order_info";		//订单感知资料表名
	String TABLE_ORDER_DETAIL = "order_detail";	//订单明细感知资料表名
	
	/**
	 * write 订单主档与明细
	 * 
	 * @param param 含对象版 OrderInfo(含明细列表)
	 * @return
	 * @throws Exception
	 */
	@AllowAnonymous
	Object post(@DWRequestBody @Validated BaseParam<List<OrderInfo>> param) throws Exception;
	
	/**
	 * update 订单主档与明细
	 * 
	 * @param param 含对象版 OrderInfo(含明细列表)
	 * @return
	 * @throws Exception
	 */
	@AllowAnonymous
	Object put(@DWRequestBody @Validated BaseParam<List<OrderInfo>> param) throws Exception;
	
	/**
	 * delete 订单主档, 明细档自动删除
	 * 
	 * @param list oid list
	 * @return
	 */
	@AllowAnonymous
	Object delete(List<Object> list) throws Exception;
	
	/**
	 * get order_info and detail with 分页
	 * 预期 : [{...},{...},{...},...]
	 * 
	 * @param param
	 * @return
	 * @throws Exception
	 */
	@AllowAnonymous
	Object getList(@DWRequestBody @Validated BasePageParam<OrderInfoParam> param) throws Exception;
	
	/**
	 * get all order_info, 查询订单与明细资料, 明细资料需级联查询
	 * 
	 * @return 预期 : [{...},{...},{...},...]
	 */
	@AllowAnonymous
	Object getAll() throws Exception;
}
