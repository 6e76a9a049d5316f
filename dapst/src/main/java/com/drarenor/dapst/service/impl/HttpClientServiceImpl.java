/*
 * Calls the customer REST resource on a configurable host through DWHttpClient. get fetches
 * customer 988, and post sends a fixed JSON body describing a customer. Both log the status code
 * and response body, then return the body text whatever the status is. A non-2xx answer is
 * returned as text, not thrown.
 */
package com.drarenor.dapst.service.impl;

import com.drarenor.dapst.service.IHttpClientService;
import com.drarenor.http.client.DWHttpClient;
import com.drarenor.http.client.DWRequestOption;
import com.drarenor.http.client.methods.DWHttpGet;
import com.drarenor.http.client.methods.DWHttpPost;
import com.drarenor.http.client.utils.DWURIBuilder;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 *
 * 范例：示范以 HttpClient 呼叫其他 restful 服务
 *
 */
public class HttpClientServiceImpl implements IHttpClientService {
	private static final Logger log = LogManager.getLogger(HttpClientServiceImpl.class);
	
	@Autowired
	DWHttpClient httpClient;
	
	/**
	 * Falls back to the default written in the annotation when target.host is not configured.
	 */
	@Value("${target.host:http://127.0.0.1:8088}")
	String targetHost;

	@Override
	public Object get() throws Exception {
		
		final int id = 988;
		// The id is joined with a '/' char, so the path becomes
		// /restful/standard/default/customer/988.
		String url = targetHost + IHttpClientService.BASE_URL + '/' + id;
		
		final URI uri = DWURIBuilder.create(url).build();
		final DWHttpGet get = new DWHttpGet(uri);
		
		HttpResponse response = this.httpClient.execute(get, new DWRequestOption(false));
		
		int statusCode = response.getStatusLine().getStatusCode();
		// EntityUtils uses the charset declared by the response and falls back to UTF-8 only if
		// none is given. It throws IllegalArgumentException when the response has no entity.
		String result = EntityUtils.toString(response.getEntity(), "utf-8");
		
		log.info("statusCode: " + statusCode + ", result: " + result);
		
		return result;
	}

	@Override
	public Object post() throws Exception {
		// post body
		String json = "{\"param\":{\"id\":988,\"code\":\"C0001\",\"name\":\"Demo\",\"address\":\"Taipei\",\"telephone\":\"02-12345678\"}}";

		// Posts to the collection path itself, with no id appended.
		String url = targetHost + IHttpClientService.BASE_URL;
		
		final URI uri = DWURIBuilder.create(url).build();
		final DWHttpPost post = new DWHttpPost(uri);
		
		// This StringEntity constructor labels the body as text/plain in UTF-8.
		post.setEntity(new StringEntity(json, "utf-8"));
		
		HttpResponse response = this.httpClient.execute(post, new DWRequestOption(false));
		
		int statusCode = response.getStatusLine().getStatusCode();
		String result = EntityUtils.toString(response.getEntity(), "utf-8");
		
		log.info("statusCode: " + statusCode + ", result: " + result);
		
		return result;
	}

}
