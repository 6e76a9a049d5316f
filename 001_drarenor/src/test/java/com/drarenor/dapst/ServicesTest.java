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

class ServicesTest extends GatewayTestBase {

	static final String SERVICE = "/restful/service/default/";

	@Test
	void docIdGetContinuesAfterTheHighestIdInTheTable() throws Exception {
		String today = "O-" + new SimpleDateFormat("yyyyMMdd").format(new Date());
		jdbc.update("insert into order_info (order_id) values (?)", today + "000050");
		assertThat(json("GET", SERVICE + "IDocIdService", "").toString()).isEqualTo("[\"" + today + "000051\"]");
	}

	@Test
	void docIdGetListGivesConsecutiveNewIds() throws Exception {
		JsonArray ids = json("GET", SERVICE + "IDocIdService/getList?size=3", "").getAsJsonArray();
		assertThat(ids).hasSize(3);
		long first = Long.parseLong(ids.get(0).getAsString().substring(10));
		assertThat(ids.get(2).getAsString()).hasSize(16).endsWith(String.format("%06d", first + 2));
	}

	@Test
	void httpClientGetReachesTheCustomerService() throws Exception {
		String echo = json("GET", SERVICE + "IHttpClientService", "").getAsJsonObject().get("response").getAsString();
		assertThat(echo).contains("\"method\":\"GET\",\"path\":\"/restful/standard/default/customer/988\"");
	}

	@Test
	void httpClientPostSendsTheCustomer() throws Exception {
		String echo = json("POST", SERVICE + "IHttpClientService", "").getAsJsonObject().get("response").getAsString();
		assertThat(JsonParser.parseString(echo).getAsJsonObject().get("body").getAsString()).contains("\"code\":\"C0001\"");
	}

	@Test
	void jsonGetAnswersTheMockOrdersUnwrapped() throws Exception {
		JsonArray orders = json("GET", SERVICE + "IJsonService?size=2", "").getAsJsonArray();
		assertThat(orders).hasSize(2);
		assertThat(orders.get(1).getAsJsonObject().get("orderId").getAsString()).isEqualTo("O0000002");
		assertThat(orders.get(1).getAsJsonObject().getAsJsonArray("details")).hasSize(10);
	}

	@Test
	void jsonPostBindsTheOrders() throws Exception {
		String body = "{\"param\":{\"data\":[{\"orderId\":\"O1\",\"orderDate\":\"2026-12-15 10:00:00\",\"details\":[{\"seq\":1}]}]}}";
		assertThat(call("POST", SERVICE + "IJsonService", body)).isEqualTo("200 \"OK\"");
		assertThat(call("POST", SERVICE + "IJsonService", "{\"param\":{\"data\":[{\"orderDate\":\"no date\"}]}}")).startsWith("500 ");
	}

	@Test
	void getUserInfoListsTheUserNames() throws Exception {
		jdbc.update("insert into user_info (username) values (?)", "alice");
		assertThat(json("GET", SERVICE + "IADAOTestService/getUserInfo", "").toString()).contains("{\"username\":\"alice\"}");
	}

	@Test
	void unknownServicesAndMethodsAreNotFound() throws Exception {
		assertThat(call("GET", SERVICE + "INoService", "")).startsWith("404 ");
		assertThat(call("GET", SERVICE + "IJsonService/none", "")).startsWith("404 ");
	}

	@Test
	void orderMockerWritesTheOidsFile() throws Exception {
		OrderMocker.main(new String[0]);
		JsonArray sets = JsonParser.parseString(Files.readString(Path.of("D:", "oids.json"))).getAsJsonArray();
		assertThat(sets).hasSize(60);
		assertThat(sets.get(59).getAsJsonObject().get("oids").getAsString()).endsWith("\"O0006000\"]");
	}
}
