/*
 * Declares anonymous endpoints that hand out new order numbers for order_info.order_id. get
 * returns ids with the setting's default count, and getList(size) asks for size ids.
 */
package com.drarenor.dapst.service;

import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWService;

public interface IDocIdService extends DWService {
	
	String TABLE_ORDER_INFO = "order_info";
	String COLUMN_ORDER_ID = "order_id";
	
	/**
	 * get id of order_info ，获取订单单号
	 * 
	 * @return
	 * @throws Exception
	 */
	@AllowAnonymous
	Object get() throws Exception;
	
	/**
	 * get id list of 订单主档
	 * 
	 * @return
	 * @throws Exception
	 */
	@AllowAnonymous
	Object getList(int size) throws Exception;

}
