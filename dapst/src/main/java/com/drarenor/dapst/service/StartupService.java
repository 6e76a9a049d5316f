/*
 * Declares a single parameterless start method annotated @DWOnLoad and @AllowAnonymous.
 */
package com.drarenor.dapst.service;

import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWOnLoad;
import com.drarenor.app.service.DWService;

public interface StartupService extends DWService {

	@AllowAnonymous
	@DWOnLoad
	public void start();
}
