/*
 * Sample outbound calls. getRest asks Spring Cloud's LoadBalancerClient for an instance of
 * TARGET_SERVICE_NAME and reads REST_API_URL from it as text. getEai sends the caller's parameters
 * as JSON to the middleware through EspSdk, carrying the security-token header of the current
 * request. getEaiTantant reuses getEai, and eaicallback answers with the headers it was called
 * with.
 */
package com.drarenor.dapst.service.impl;

import com.alibaba.fastjson.JSON;
import com.drarenor.app.service.DWServiceContext;
import com.drarenor.athena.esp.sdk.EspSdk;
import com.drarenor.dapst.service.LoadBalanceService;
import com.drarenor.dapst.util.RequestModelBuilder;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.ServiceInstance;
import org.springframework.cloud.client.loadbalancer.LoadBalancerClient;
import org.springframework.web.client.RestTemplate;

/**
 *
 * 范例：负载均衡呼叫与中台(ESP)呼叫
 *
 */
public class LoadBalanceServiceImpl implements LoadBalanceService {
	private static final Logger log = LogManager.getLogger(LoadBalanceServiceImpl.class);

	@Autowired
	LoadBalancerClient loadBalancerClient;

	@Override
	public Object getRest() throws Exception {
		final ServiceInstance instance = loadBalancerClient.choose(TARGET_SERVICE_NAME);
		// The URL is the chosen instance's URI plus REST_API_URL; in LoadBalanceServiceTest this
		// reaches /restful/service/default/HelloWorld?name=lucky.
		return new RestTemplate().getForObject(instance.getUri() + REST_API_URL, String.class);
	}

	@Override
	public Object getEai(HashMap<String, String> parameters) throws Exception {
		final DWServiceContext context = DWServiceContext.getContext();
		final String securityToken = (String) context.getRequestHeader().get("security-token");
		// The parameters become the JSON body text, so the query code=A1 is sent as {"code":"A1"};
		// the request model also takes the token and the current context.
		return EspSdk.invoke(RequestModelBuilder.builderAthena(securityToken, context).buildRequestModel(TARGET_EAI, JSON.toJSONString(parameters)));
	}

	@Override
	public Object getEaiTantant(HashMap<String, String> parameters) throws Exception {
		// Runs exactly getEai with the same parameters, so any tenant data the middleware gets
		// must come from the request context, not from this body.
		return this.getEai(parameters);
	}

	@Override
	public Object eaicallback() {
		final Map<String, Object> headers = DWServiceContext.getContext().getRequestHeader();
		log.info("eai callback, headers: " + headers);
		// The header map itself is the answer, so a callback sent with callback-id C1 gets that
		// entry back.
		return headers;
	}
}
