/*
 * Declares anonymous get and post calls to a remote customer resource. BASE_URL is the path
 * appended to the configured target host.
 */
package com.drarenor.dapst.service;

import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWService;

public interface IHttpClientService extends DWService {

	String BASE_URL = "/restful/standard/default/customer";
	
	@AllowAnonymous
	Object get() throws Exception;
	
	@AllowAnonymous
	Object post() throws Exception;
}
