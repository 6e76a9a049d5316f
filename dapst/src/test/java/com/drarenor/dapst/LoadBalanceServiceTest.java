/*
 * Tests LoadBalanceServiceImpl through the standard endpoints; the remote server echoes each
 * outward call's method, path, query, headers and body, so the tests check what the service sent.
 */
package com.drarenor.dapst;

import static org.assertj.core.api.Assertions.assertThat;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class LoadBalanceServiceTest extends GatewayTestBase {

	/**
	 * Path prefix of the standard endpoints under default.
	 */
	static final String STANDARD = "/restful/standard/default/";

	@Test
	void getRestCallsHelloWorldOnTheChosenInstance() throws Exception {
		JsonObject answer = forwarded("GET", STANDARD + "rest");
		assertThat(answer.get("path").getAsString() + "?" + answer.get("query").getAsString()).isEqualTo("/restful/service/default/HelloWorld?name=lucky");
	}

	@Test
	void getEaiSendsTheParametersToTheMiddleware() throws Exception {
		// security-token S1 and locale zh_TW are sent to the service; the remote server's header
		// map capitalises only the first letter, hence Security-token.
		JsonObject answer = forwarded("GET", STANDARD + "esp?code=A1", "security-token", "S1", "locale", "zh_TW");
		assertThat(answer.get("path").getAsString()).isEqualTo("/esp");
		assertThat(answer.getAsJsonObject("headers").get("Security-token").getAsString()).isEqualTo("S1");
		// The middleware body names the target service and host, takes its language from the
		// locale, carries the parameters as escaped JSON text, and has no tenantId without a
		// signed-in caller.
		assertThat(answer.get("body").getAsString()).contains(q("'serviceName':'dap.demo.get','hostProd':'dap-ops-demo','hostId':'dap-ops-demo'"),
				q("'language':'zh_TW'"), q("'bodyJsonString':'{\\'code\\':\\'A1\\'}'")).doesNotContain("tenantId");
	}

	@Test
	void getEaiTantantSendsTheSignedInCallersTenant() throws Exception {
		// Without a token the call is refused with 401 before any forwarding.
		assertThat(call("GET", STANDARD + "espTantant", "")).startsWith("401 ");
		JsonObject answer = forwarded("GET", STANDARD + "espTantant", "token", "K1", "tenantId", "T1");
		// With token K1 and tenant T1, the tenant is sent both as the Routerkey header and in the
		// body.
		assertThat(answer.getAsJsonObject("headers").get("Routerkey").getAsString()).isEqualTo("T1");
		assertThat(answer.get("body").getAsString()).contains(q("'tenantId':'T1'"));
	}

	@Test
	void eaicallbackAnswersItsRequestHeaders() throws Exception {
		// The callback answer is the received header map, so callback-id C1 comes back.
		JsonObject answer = json("POST", "/restful/eai/dap.test.callback", "", "callback-id", "C1").getAsJsonObject();
		assertThat(answer.getAsJsonObject("response").get("callback-id").getAsString()).isEqualTo("C1");
	}
}
