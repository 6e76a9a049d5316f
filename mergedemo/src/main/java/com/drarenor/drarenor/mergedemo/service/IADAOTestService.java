/*
 * Service interface from mergedemo; getUserInfo answers the user names in user_info and is marked
 * AllowAnonymous, so the tests call it without a token, directly or through MergeServiceImpl.
 */
package com.drarenor.drarenor.mergedemo.service;

import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWService;
import com.drarenor.app.service.DWServiceResult;

public interface IADAOTestService extends DWService {

	/**
	 * get the user names in user_info
	 */
	@AllowAnonymous
	DWServiceResult getUserInfo();
}
