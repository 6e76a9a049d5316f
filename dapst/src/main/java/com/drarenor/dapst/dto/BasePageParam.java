/*
 * Adds paging to BaseParam. Gson reads the fields as page_no and page_size, which default to page
 * 1 and 10 rows. Lombok setters return this so calls can be chained, and equals also compares the
 * superclass fields.
 */
package com.drarenor.dapst.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true) // 对象链式加载
public class BasePageParam<T> extends BaseParam<T> {

	private static final long serialVersionUID = 1L;

	@SerializedName("page_no")
	private int pageNo = 1;
	@SerializedName("page_size")
	private int pageSize = 10;
}
