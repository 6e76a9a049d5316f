/*
 * Holds the optional status filter that MbpServiceImpl.getList passes to the order page query.
 */
package com.drarenor.dapst.dto;

import lombok.Data;

@Data
public class OrderInfoParam {

	private String status;	// 例如"待处理"
}
