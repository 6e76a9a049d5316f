/*
 * MyBatis-Plus mapper for OrderDetail. It inherits the generic CRUD methods of BaseMapper and adds
 * a batch insert, a batch delete by oid and a lookup by order id. Their statements must name the
 * arguments list, oids and orderId, as the @Param values set.
 */
package com.drarenor.dapst.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.dapst.pojo.OrderDetail;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface OrderDetailMapper extends BaseMapper<OrderDetail> {

	/**
	 * 写入明细主表
	 * 
	 * @param list
	 * @return
	 */
	int batchInsert(@Param(value = "list") List<OrderDetail> list);

	/**
	 * 删除明细主表
	 * 
	 * @param list
	 * @return
	 */
	int batchDelete(@Param(value = "oids") List<Object> list);

	/**
	 * 按订单号查询明细
	 * 
	 * @param orderId
	 */
	List<OrderDetail> queryDetail(@Param("orderId") String orderId);

}
