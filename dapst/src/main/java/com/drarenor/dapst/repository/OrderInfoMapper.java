/*
 * MyBatis-Plus mapper for OrderInfo. Besides BaseMapper CRUD, it adds a batch insert, a batch
 * delete by oid, a paged query filtered by a status string, and cascade(), which takes no filter.
 * In the statement, the page argument has no @Param name, while the filter is bound as status.
 */
package com.drarenor.dapst.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.app.dao.mybatis.page.DWPage;
import com.drarenor.dapst.pojo.OrderInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface OrderInfoMapper extends BaseMapper<OrderInfo> {

	/**
	 * 写入订单主表
	 * 
	 * @param list
	 * @return
	 */
	int batchInsert(@Param(value = "list") List<OrderInfo> list);

	/**
	 * 删除订单主表
	 * 
	 * @param list
	 * @return
	 */
	int batchDelete(@Param(value = "oids") List<Object> list);

	/**
	 * 分页查询
	 * 
	 * @param page   分页参数
	 * @param status 例如"待处理"
	 * @return
	 */
	DWPage<OrderInfo> queryPage(DWPage<OrderInfo> page, @Param(value = "status") String status);

	/**
	 * 级联查询
	 */
	List<OrderInfo> cascade();
}
