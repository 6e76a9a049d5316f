/*
 * Declares two anonymous, parameterless endpoints, getUserName and getInfoFromSpringService, both
 * returning a standard DWServiceResult.
 */
package com.drarenor.dapst.service;

import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWService;
import com.drarenor.app.service.DWServiceResult;

public interface IMergeService extends DWService {
	
	@AllowAnonymous
	DWServiceResult getUserName();
	
	@AllowAnonymous
	DWServiceResult getInfoFromSpringService();
}
