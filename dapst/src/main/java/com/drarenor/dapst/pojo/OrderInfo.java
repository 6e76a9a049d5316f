/*
 * Order header mapped to order_info, carrying its detail lines in memory so one request can write
 * or return an order with its lines.
 */
package com.drarenor.dapst.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("order_info")
public class OrderInfo {

	/**
	 * With IdType.INPUT, MyBatis-Plus generates no key, so every order must arrive with orderId
	 * set; updateById finds the row by it too.
	 */
	@TableId(type = IdType.INPUT)
	private String orderId;
	private String status;
	private Date orderDate;
	private String customerId;
	private String supplierId;
	private String saleId;
	private BigDecimal totalQuantity;
	private BigDecimal totalAmount;

	/**
	 * Not a column, so MyBatis-Plus leaves it out of order_info statements; MbpServiceImpl writes
	 * these lines through OrderDetailMapper instead.
	 */
	@TableField(exist = false)
	private List<OrderDetail> details;
}
