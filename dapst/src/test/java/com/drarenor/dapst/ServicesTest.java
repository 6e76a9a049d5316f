/*
 * Tests the remaining services over HTTP: document ids, outward REST calls, the JSON and merge
 * services, and the mock order file writer.
 */
package com.drarenor.dapst;

import static org.assertj.core.api.Assertions.assertThat;

import com.drarenor.dapst.util.OrderMocker;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ServicesTest extends GatewayTestBase {

	@Test
	void docIdGetContinuesAfterTheHighestIdInTheTable() throws Exception {
		// Ids are O- plus today's date and a six-digit counter; with 000050 in the table, the next
		// id is 000051.
		String today = "O-" + new SimpleDateFormat("yyyyMMdd").format(new Date());
		jdbc.update("insert into order_info (order_id) values (?)", today + "000050");
		assertThat(call("GET", SERVICE + "IDocIdService", "")).isEqualTo(q("200 ['" + today + "000051']"));
	}

	@Test
	void docIdGetListGivesConsecutiveNewIds() throws Exception {
		JsonArray ids = json("GET", SERVICE + "IDocIdService/getList?size=3", "").getAsJsonArray();
		// Skips O- and the eight date digits, which leaves the counter.
		long first = Long.parseLong(ids.get(0).getAsString().substring(10));
		assertThat(ids).hasSize(3);
		// Sixteen characters are 10 of prefix and 6 of counter; the third id is the first plus 2.
		assertThat(ids.get(2).getAsString()).hasSize(16).endsWith(String.format("%06d", first + 2));
	}

	/** the remote stand-in's answer to the call: its method, path and body */
	String echo(String path, String method) throws Exception {
		// Method, path and body the remote server received, joined with spaces.
		var echo = forwarded(method, SERVICE + path);
		return echo.get("method").getAsString() + " " + echo.get("path").getAsString() + " " + echo.get("body").getAsString();
	}

	@ParameterizedTest
	@ValueSource(strings = { "IHttpClientService", "IRestTemplateService" })
	void getReachesTheCustomerService(String service) throws Exception {
		// A GET carries no body, hence the trailing space.
		assertThat(echo(service, "GET")).isEqualTo("GET /restful/standard/default/customer/988 ");
	}

	@ParameterizedTest
	@ValueSource(strings = { "IHttpClientService", "IRestTemplateService" })
	void postSendsTheCustomer(String service) throws Exception {
		assertThat(echo(service, "POST")).startsWith(q("POST /restful/standard/default/customer {'param':{'id':988,'code':'C0001'"));
	}

	@Test
	void jsonGetAnswersTheMockOrdersUnwrapped() throws Exception {
		// size=2 gives two mock orders; the second has id O0000002 and ten lines, and the array
		// comes back without the usual wrapper.
		JsonArray orders = json("GET", SERVICE + "IJsonService?size=2", "").getAsJsonArray();
		assertThat(orders).hasSize(2);
		assertThat(orders.get(1).getAsJsonObject().get("orderId").getAsString()).isEqualTo("O0000002");
		assertThat(orders.get(1).getAsJsonObject().getAsJsonArray("details")).hasSize(10);
	}

	@Test
	void jsonPostBindsTheOrders() throws Exception {
		// The answer is the bare JSON string OK.
		assertThat(call("POST", SERVICE + "IJsonService", "{'param':{'data':[{'orderId':'O1','orderDate':'2026-12-15 10:00:00'}]}}")).isEqualTo("200 \"OK\"");
	}

	@Test
	void getUserNamesFromUserInfo() throws Exception {
		// Both the mergedemo service and IMergeService.getUserName must see the inserted row.
		jdbc.update("insert into user_info (username) values (?)", "alice");
		assertThat(response("GET", SERVICE + "IADAOTestService/getUserInfo", "")).contains("{'username':'alice'}");
		assertThat(response("GET", SERVICE + "IMergeService/getUserName", "")).contains("{'username':'alice'}");
	}

	@Test
	void mergeGetInfoFromSpringServiceAnswersTheSpringServiceMap() throws Exception {
		assertThat(response("GET", SERVICE + "IMergeService/getInfoFromSpringService", "")).contains("'service':'TestInfoServiceImpl'");
	}

	@Test
	void orderMockerWritesTheOidsFile() throws Exception {
		OrderMocker.main(new String[0]);
		// OrderMocker writes its sets of oids to oids.json under D:; sixty sets are expected, the
		// last ending with O0006000.
		JsonArray sets = JsonParser.parseString(Files.readString(Path.of("D:", "oids.json"))).getAsJsonArray();
		assertThat(sets).hasSize(60);
		assertThat(sets.get(59).getAsJsonObject().get("oids").getAsString()).endsWith(q("'O0006000']"));
	}
}
