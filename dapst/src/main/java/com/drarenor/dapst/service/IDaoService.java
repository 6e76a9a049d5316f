/*
 * Declares anonymous order endpoints that work on order_info and order_detail through DWDataSet.
 * post and put carry DWVDTables checks that allow only the C and U operations, respectively, on
 * both tables. delete takes a list of order oids, and deleting an order is meant to remove its
 * details too. getList pages through orders and getAll reads every order, both returning orders
 * with their details.
 */
package com.drarenor.dapst.service;

import com.drarenor.app.dao.DWPagableQueryInfo;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.data.validation.DWVDTable;
import com.drarenor.app.data.validation.DWVDTables;
import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWService;
import com.drarenor.app.service.DWServiceResult;
import com.drarenor.app.service.restful.DWRequestBody;

import java.util.List;

/**
 *
 * 范例 ：数据库查询写入的服务
 *
 */
public interface IDaoService extends DWService {
	
	/**
	 * Used as a DWVDTable annotation argument, so it must stay a compile-time constant. Renaming
	 * the value changes both the validated table and the table that implementations pass to the
	 * dao.
	 */
	String TABLE_ORDER_INFO = "order_info";	//订单感知资料表名
	/**
	 * Also an annotation argument; it names the child table for validation and for cascade delete
	 * and cascade query.
	 */
	String TABLE_ORDER_DETAIL = "order_detail";	//订单明细感知资料表名	

	/**
	 * DWData, insert order info and detail, 订单主档与明细新增
	 * 
	 * @param dataset
	 * @return
	 */
	@AllowAnonymous
	DWServiceResult post(
			@DWVDTables({ @DWVDTable(name = TABLE_ORDER_INFO, operations = "C"), @DWVDTable(name = TABLE_ORDER_DETAIL, operations = "C") })
			@DWRequestBody DWDataSet dataset) throws Exception;
	
	/**
	 * DWData, update order info and detail, 订单主档与明细修改
	 * 
	 * @param dataset
	 * @return
	 */
	@AllowAnonymous
	DWServiceResult put(
			@DWVDTables({ @DWVDTable(name = TABLE_ORDER_INFO, operations = "U"), @DWVDTable(name = TABLE_ORDER_DETAIL, operations = "U") })
			@DWRequestBody DWDataSet dataset) throws Exception;
	
	/**
	 * delete order_info, 订单主档删除, 明细档自动删除
	 * 
	 * @param oids oid list
	 * @return
	 */
	@AllowAnonymous
	DWServiceResult delete(@DWRequestBody List<Object> oids) throws Exception;
	
	/**
	 * get order_info and detail with 分页
	 * 预期 : {"total":10,"data":[{...},{...},{...},...]}
	 * 
	 * @param queryInfo 资料查询物件, 含查询条件与分页参数
	 * @return
	 * @throws Exception
	 */
	@AllowAnonymous
	DWServiceResult getList(DWPagableQueryInfo queryInfo) throws Exception;
	
	/**
	 * get all order_info and detail, 查询订单主档与明细资料, 明细资料级联查询
	 * 
	 * @return 预期 : {{...},{...},{...},...}
	 */
	@AllowAnonymous
	DWServiceResult getAll() throws Exception;
}
