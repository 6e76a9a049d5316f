/*
 * A RESTful DWService that maps getRest to /rest, getEai to /esp and getEaiTantant to /espTantant.
 * It also receives EAI callbacks with id dap.test.callback. The constants hold a REST URL with a
 * name query, an EAI target id and a parameter key. Unlike the others, /espTantant has no
 * @AllowAnonymous.
 */
package com.drarenor.dapst.service;

import com.drarenor.app.service.AllowAnonymous;
import com.drarenor.app.service.DWService;
import com.drarenor.app.service.eai.EAICallback;
import com.drarenor.app.service.restful.DWRequestMapping;
import com.drarenor.app.service.restful.DWRestfulService;

import java.util.HashMap;

@DWRestfulService
public interface LoadBalanceService extends DWService{

	String REST_API_URL = "/restful/service/default/HelloWorld?name=lucky";
	String TARGET_EAI = "dap.demo.get";
	String TARGET_SERVICE_NAME = "serviceName";

	@DWRequestMapping(path = "/rest")
	@AllowAnonymous
	Object getRest() throws Exception;

	@DWRequestMapping(path = "/esp")
	@AllowAnonymous
	Object getEai(HashMap<String,String> parameters) throws Exception;

	@DWRequestMapping(path = "/espTantant")
	Object getEaiTantant(HashMap<String,String> parameters) throws Exception;

	@EAICallback(id = "dap.test.callback")
	@AllowAnonymous
	Object eaicallback();
	
}
