package com.drarenor.http.client;

import com.drarenor.app.service.DWServiceContext;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.springframework.stereotype.Component;

/** Stand-in for the platform's HTTP client bean, over Apache HttpClient 4.5. */
@Component
public class DWHttpClient {

	private final CloseableHttpClient client = HttpClients.createDefault();

	public HttpResponse execute(HttpUriRequest request, DWRequestOption option) throws IOException {
		if (option.isPassToken()) {
			request.setHeader("token", DWServiceContext.getContext().getToken());
		}
		return client.execute(request);
	}
}
