/*
 * Sample calls from this program to a customer REST service at targetHost plus BASE_URL: get
 * fetches customer 988 by path, post sends a fixed customer as a JSON string, and both log and
 * return the answer body as text.
 */
package com.drarenor.dapst.service.impl;

import com.drarenor.dapst.service.IRestTemplateService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.client.RestTemplate;

/**
 *
 * 范例：示范以 RestTemplate 呼叫其他 restful 服务
 *
 */
public class RestTemplateServiceImpl implements IRestTemplateService {
	private static final Logger log = LogManager.getLogger(RestTemplateServiceImpl.class);

	/**
	 * One RestTemplate is kept and shared by both calls.
	 */
	final RestTemplate restTemplate = new RestTemplate();

	/**
	 * Read from the property target.host, with a local default when it is not set; the tests point
	 * it at their remote server.
	 */
	@Value("${target.host:http://127.0.0.1:8088}")
	String targetHost;

	@Override
	public Object get() throws Exception {
		final int id = 988;
		// Builds targetHost + BASE_URL + "/988"; the tests see GET
		// /restful/standard/default/customer/988 arrive.
		String result = restTemplate.getForObject(targetHost + IRestTemplateService.BASE_URL + '/' + id, String.class);

		log.info("result: " + result);

		return result;
	}

	@Override
	public Object post() throws Exception {
		// post body
		String json = "{\"param\":{\"id\":988,\"code\":\"C0001\",\"name\":\"Demo\",\"address\":\"Taipei\",\"telephone\":\"02-12345678\"}}";

		// The body goes out as the string it is, wrapped under param as the customer service
		// expects.
		String result = restTemplate.postForObject(targetHost + IRestTemplateService.BASE_URL, json, String.class);

		log.info("result: " + result);

		return result;
	}
}
