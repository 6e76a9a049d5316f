package com.drarenor.dapst.service;

/**
 *
 * 范例：记录型服务样例
 *
 */
public interface RecordService {

}
