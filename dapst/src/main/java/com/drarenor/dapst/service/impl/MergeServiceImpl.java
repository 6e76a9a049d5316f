/*
 * Joins two kinds of service in one: getUserName passes on the DWServiceResult of mergedemo's
 * IADAOTestService as it is, while getInfoFromSpringService wraps the plain map of the Spring bean
 * TestInfoService in a DWServiceResult through DWServiceResultBuilder.
 */
package com.drarenor.dapst.service.impl;

import com.drarenor.app.dao.DWServiceResultBuilder;
import com.drarenor.app.service.DWServiceResult;
import com.drarenor.dapst.service.IMergeService;
import com.drarenor.drarenor.mergedemo.service.IADAOTestService;
import com.drarenor.testa.service.TestInfoService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 范例 ：合并 mergedemo 的服务与 Spring 服务
 *
 */
public class MergeServiceImpl implements IMergeService {

	@Autowired
	IADAOTestService daoTestService;

	@Autowired
	TestInfoService testInfoService;

	@Override
	public DWServiceResult getUserName() {
		return daoTestService.getUserInfo();
	}

	@Override
	public DWServiceResult getInfoFromSpringService() {
		return DWServiceResultBuilder.build(testInfoService.generateInfoFromSpringService());
	}
}
