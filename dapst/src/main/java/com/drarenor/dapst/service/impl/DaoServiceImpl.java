/*
 * Implements IDaoService on top of DWDao. Each method builds a DWDataSetOperationOption, turns
 * tenant handling off and passes either a data set to dao.execute or a query to dao.select. The
 * raw dao result is then wrapped by DWServiceResultBuilder. Writes run in a Spring transaction
 * that rolls back on any Exception. Reads attach order_detail rows to their order_info rows by
 * cascade query.
 */
package com.drarenor.dapst.service.impl;

import com.drarenor.app.dao.DWDao;
import com.drarenor.app.dao.DWPagableQueryInfo;
import com.drarenor.app.dao.DWQueryInfo;
import com.drarenor.app.dao.DWServiceResultBuilder;
import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.data.DWDataSetBuilder;
import com.drarenor.app.data.DWDataSetOperationOption;
import com.drarenor.app.data.validation.DWVDTable;
import com.drarenor.app.data.validation.DWVDTables;
import com.drarenor.app.service.DWServiceResult;
import com.drarenor.app.service.restful.DWRequestBody;
import com.drarenor.dapst.service.IDaoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * 范例 ：数据库查询写入的服务实现
 *
 */
public class DaoServiceImpl implements IDaoService {
	
	/**
	 * Chosen by the bean name dw-dao; all five methods share this single instance.
	 */
	@Autowired
	@Qualifier("dw-dao")
	DWDao dao;
	
	/**
	 * DWData, insert order info and detail, 订单主档与明细新增
	 * 
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public DWServiceResult post(
			@DWVDTables({ @DWVDTable(name = TABLE_ORDER_INFO, operations = "C"), @DWVDTable(name = TABLE_ORDER_DETAIL, operations = "C") })
			@DWRequestBody final DWDataSet dataset) throws Exception {

		// The option is new for each call, so settings here never leak into other requests.
		final DWDataSetOperationOption option = new DWDataSetOperationOption();
		option.setTenantEnabled(false);
		
		// 不使用系统生成的管理字段
		option.setManagementFieldEnabled(false);

		// Both tables in the data set go through one execute call. Because rollbackFor also covers
		// checked exceptions, a failure rolls back the order rows and the detail rows together.
		return DWServiceResultBuilder.build(dao.execute(dataset, option));
	}
	
	/**
	 * DWData, update order info and detail, 订单主档与明细修改
	 * 
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public DWServiceResult put(
			@DWVDTables({ @DWVDTable(name = TABLE_ORDER_INFO, operations = "U"), @DWVDTable(name = TABLE_ORDER_DETAIL, operations = "U") })
			@DWRequestBody final DWDataSet dataset) throws Exception {

		final DWDataSetOperationOption option = new DWDataSetOperationOption();
		option.setTenantEnabled(false);
		
		// 不使用系统生成的管理字段
		option.setManagementFieldEnabled(false);

		// Same body as post; only the DWVDTable operations on the parameter differ (U instead of
		// C).
		return DWServiceResultBuilder.build(dao.execute(dataset, option));
	}
	
	/**
	 * delete order_info, 订单主档删除, 明细档自动删除
	 * 
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public DWServiceResult delete(@DWRequestBody List<Object> oids) throws Exception {
		// The data set holds only order_info with the given oids marked deleted. Detail rows are
		// not listed here, so they are removed only through the cascade option below.
		final DWDataSetBuilder builder = new DWDataSetBuilder();
		final DWDataSet dataSet = builder.addTable(TABLE_ORDER_INFO)
				.setDeletedOids(oids) // Warning: showcase only
				.createDataSet();

		final DWDataSetOperationOption option = new DWDataSetOperationOption();
		
		// 删除订单主档时级联删除订单明细
		option.addCascadeDeleting(TABLE_ORDER_INFO, TABLE_ORDER_DETAIL);
		// Unlike post and put, the management-field option is left at its default here.
		option.setTenantEnabled(false);
		return DWServiceResultBuilder.build(dao.execute(dataSet, option));
	}
	
	/**
	 * get order_info and detail with 分页, 预期 : {"total":10,"data":[
	 * {...},{...},{...},...]}
	 * 
	 */
	@Override
	public DWServiceResult getList(DWPagableQueryInfo queryInfo) throws Exception {
		// Overwrites any table name sent by the caller, so only order_info can be paged. The
		// request's conditions and paging values are kept.
		queryInfo.setTableName(TABLE_ORDER_INFO);
		final DWDataSetOperationOption option = new DWDataSetOperationOption();
		// Each returned order carries its order_detail rows.
		option.addCascadeQuery(TABLE_ORDER_INFO, TABLE_ORDER_DETAIL);
		// 不采用租户机制
		option.setTenantEnabled(false);
		return DWServiceResultBuilder.build(dao.select(queryInfo, option));
	}
	
	/**
	 * get all order_info and detail, 预期 : {{...},{...},{...},...}
	 * 
	 */
	@Override
	public DWServiceResult getAll() throws Exception {
		// The query has no conditions and no paging, so every order_info row is read, with its
		// details cascaded.
		final DWQueryInfo queryInfo = new DWQueryInfo(TABLE_ORDER_INFO);
		final DWDataSetOperationOption option = new DWDataSetOperationOption();
		option.addCascadeQuery(TABLE_ORDER_INFO, TABLE_ORDER_DETAIL);
		// 不采用租户机制
		option.setTenantEnabled(false);
		return DWServiceResultBuilder.build(dao.select(queryInfo, option));
	}

}
