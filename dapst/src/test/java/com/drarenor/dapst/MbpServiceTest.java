/*
 * Tests IMbpService over HTTP: orders and their lines are written through the service, then read
 * back through JdbcTemplate or the service's answers. Each test uses its own order ids and
 * statuses, so rows left by other tests never match.
 */
package com.drarenor.dapst;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class MbpServiceTest extends GatewayTestBase {

	static final String MBP = SERVICE + "IMbpService";

	/** orders of the status, each with the lines 1 and 2 */
	static String orders(String status, String... ids) {
		StringBuilder data = new StringBuilder();
		for (String id : ids) {
			// A comma is added only before the second and later orders.
			data.append(data.length() == 0 ? "" : ",").append(order(id, status, lines(id)));
		}
		return "{'param':{'data':[" + data + "]}}";
	}

	static String lines(String id) {
		return "[{'orderId':'" + id + "','seq':1},{'orderId':'" + id + "','seq':2}]";
	}

	static String order(String id, String status, String details) {
		return "{'orderId':'" + id + "','status':'" + status + "','orderDate':'2026-12-15 10:00:00','details':" + details + "}";
	}

	/**
	 * The seq values of an order's lines as list text, such as [1, 2].
	 */
	String details(String orderId) {
		return jdbc.queryForList("select seq from order_detail where order_id = ?", Integer.class, orderId).toString();
	}

	@Test
	void postWritesTheOrdersAndTheirDetails() throws Exception {
		// The answer counts order rows only: 2 orders give 2, although 4 lines were written.
		assertThat(response("POST", MBP, orders("S", "M1a", "M1b"))).isEqualTo("2");
		assertThat(details("M1a") + details("M1b")).isEqualTo("[1, 2][1, 2]");
	}

	@Test
	void putUpdatesTheOrderAndReplacesItsDetails() throws Exception {
		json("POST", MBP, orders("S", "M2"));
		assertThat(response("PUT", MBP, "{'param':{'data':[" + order("M2", "Z", "[{'orderId':'M2','seq':3}]") + "]}}")).isEqualTo("1");
		assertThat(jdbc.queryForObject("select status from order_info where order_id = ?", String.class, "M2")).isEqualTo("Z");
		assertThat(details("M2")).isEqualTo("[3]");
	}

	@Test
	void deleteRemovesTheOrdersAndTheirDetails() throws Exception {
		json("POST", MBP, orders("S", "M3"));
		// Deleting one order answers 1 and leaves none of its lines.
		assertThat(response("DELETE", MBP, "{'list':['M3']}")).isEqualTo("1");
		assertThat(details("M3")).isEqualTo("[]");
	}

	@Test
	void getListAnswersTheRequestedPageOfTheStatus() throws Exception {
		json("POST", MBP, orders("Q", "M4a", "M4b", "M4c"));
		// Paging keys are snake case here; page 2 of size 2 over three Q orders gives only M4c,
		// with its lines.
		assertThat(response("POST", MBP + "/getList", "{'param':{'page_no':2,'page_size':2,'data':{'status':'Q'}}}"))
				.isEqualTo("[" + order("M4c", "Q", lines("M4c")) + "]");
	}

	@Test
	void getAllAnswersEveryOrderWithItsDetails() throws Exception {
		json("POST", MBP, orders("S", "M5"));
		assertThat(response("GET", MBP + "/getAll", "")).contains(order("M5", "S", lines("M5")));
	}
}
