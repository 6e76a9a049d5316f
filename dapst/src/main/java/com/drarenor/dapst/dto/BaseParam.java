/*
 * Carries one request payload of any type in data, which the MyBatis-Plus services read through
 * getData().
 */
package com.drarenor.dapst.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true) // 对象链式加载
public class BaseParam<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T data;
}
