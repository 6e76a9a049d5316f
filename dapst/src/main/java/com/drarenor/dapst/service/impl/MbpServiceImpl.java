/*
 * Sample order writes and reads through MyBatis-Plus mappers. Each write method runs in one
 * transaction with rollbackFor = Exception, so a failure on a detail line undoes the order rows
 * too, checked exceptions included. Orders go through OrderInfoMapper and their lines through
 * OrderDetailMapper via insertDetails. Every count returned is the number of order rows only;
 * detail rows are never counted.
 */
package com.drarenor.dapst.service.impl;

import com.drarenor.app.dao.mybatis.page.DWPage;
import com.drarenor.dapst.dto.BasePageParam;
import com.drarenor.dapst.dto.BaseParam;
import com.drarenor.dapst.dto.OrderInfoParam;
import com.drarenor.dapst.pojo.OrderDetail;
import com.drarenor.dapst.pojo.OrderInfo;
import com.drarenor.dapst.repository.OrderDetailMapper;
import com.drarenor.dapst.repository.OrderInfoMapper;
import com.drarenor.dapst.service.IMbpService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * 范例 ：以 MyBatis-Plus mapper 查询写入的服务实现
 *
 */
public class MbpServiceImpl implements IMbpService {

	@Autowired
	OrderInfoMapper orderInfoMapper;

	@Autowired
	OrderDetailMapper orderDetailMapper;

	@Override
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public Object post(BaseParam<List<OrderInfo>> param) throws Exception {
		// Orders are inserted before their lines; two orders with two lines each return 2.
		int count = orderInfoMapper.batchInsert(param.getData());
		this.insertDetails(param.getData());
		return count;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public Object put(BaseParam<List<OrderInfo>> param) throws Exception {
		int count = 0;
		final List<Object> oids = new ArrayList<>();
		for (OrderInfo order : param.getData()) {
			count += orderInfoMapper.updateById(order);
			oids.add(order.getOrderId());
		}
		orderDetailMapper.batchDelete(oids);
		this.insertDetails(param.getData());
		return count;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public Object delete(List<Object> list) throws Exception {
		// Lines are removed before their orders, so no line is left for an order that no longer
		// exists; only the order count is returned.
		orderDetailMapper.batchDelete(list);
		return orderInfoMapper.batchDelete(list);
	}

	@Override
	public Object getList(BasePageParam<OrderInfoParam> param) throws Exception {
		// A request without data passes a null status to queryPage.
		final String status = param.getData() == null ? null : param.getData().getStatus();
		// Only the records of the requested page are returned, not the total; page 2 of size 2
		// over three matching orders gives the third order.
		return orderInfoMapper.queryPage(new DWPage<>(param.getPageNo(), param.getPageSize()), status).getRecords();
	}

	@Override
	public Object getAll() throws Exception {
		return orderInfoMapper.cascade();
	}

	/**
	 * Gathers the lines of all orders into one batch, skipping orders with null details; when no
	 * order has lines, no mapper call is made.
	 */
	private void insertDetails(List<OrderInfo> orders) {
		final List<OrderDetail> details = new ArrayList<>();
		for (OrderInfo order : orders) {
			if (order.getDetails() != null) {
				details.addAll(order.getDetails());
			}
		}
		if (!details.isEmpty()) {
			orderDetailMapper.batchInsert(details);
		}
	}
}
