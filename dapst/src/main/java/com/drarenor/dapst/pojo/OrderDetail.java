/*
 * One line of an order, mapped to order_detail and tied to its OrderInfo only by orderId;
 * MbpServiceImpl writes these in batches alongside their orders.
 */
package com.drarenor.dapst.pojo;

import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("order_detail")
public class OrderDetail {

	private String orderId;
	private Integer seq;
	private String productId;
	private String productName;
	private BigDecimal price;
	private BigDecimal quantity;
	private BigDecimal amount;
}
