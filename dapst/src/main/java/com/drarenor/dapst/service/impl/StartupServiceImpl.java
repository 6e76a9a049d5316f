/*
 * Logs one fixed line when start() runs; LoadAndEventTest looks for that exact text while the
 * program loads.
 */
package com.drarenor.dapst.service.impl;

import com.drarenor.dapst.service.StartupService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * 范例：服务载入时执行
 *
 */
public class StartupServiceImpl implements StartupService {
	private static final Logger log = LogManager.getLogger(StartupServiceImpl.class);

	@Override
	public void start() {
		log.info("StartupService started");
	}
}
