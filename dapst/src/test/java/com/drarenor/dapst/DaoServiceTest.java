/*
 * Tests the IDaoService endpoint over HTTP with data set bodies whose rows carry a $state of C, U
 * or D. The helpers build those bodies with ' for ", which the base class turns into ". Each test
 * uses its own order ids, so rows left by other tests in the shared database never match, and the
 * counts are checked through JdbcTemplate.
 */
package com.drarenor.dapst;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class DaoServiceTest extends GatewayTestBase {

	static final String DAO = SERVICE + "IDaoService";

	/**
	 * Wraps order_info and order_detail rows under dataset, one array per table.
	 */
	static String dataset(String orders, String details) {
		return "{'dataset':{'order_info':[" + orders + "],'order_detail':[" + details + "]}}";
	}

	static String order(String id, String status, String state) {
		return "{'order_id':'" + id + "','status':'" + status + "','order_date':'2026-12-15 10:00:00','$state':'" + state + "'}";
	}

	static String detail(String id, int seq, String state) {
		return "{'order_id':'" + id + "','seq':" + seq + ",'product_id':'P" + seq + "','$state':'" + state + "'}";
	}

	static String twoLines(String id) {
		return dataset(order(id, "S", "C"), detail(id, 1, "C") + "," + detail(id, 2, "C"));
	}

	int count(String table, String orderId) {
		return jdbc.queryForObject("select count(*) from " + table + " where order_id = ?", Integer.class, orderId);
	}

	@Test
	void postWritesTheOrderAndItsDetails() throws Exception {
		assertThat(response("POST", DAO, twoLines("D1")))
				.isEqualTo("{'order_info':1,'order_detail':2}");
		assertThat(count("order_detail", "D1")).isEqualTo(2);
	}

	@Test
	void postRollsBackWhenARowFails() throws Exception {
		// Both lines have seq 1, so the second insert fails; the 500 answer and the missing order
		// row show that the whole write was rolled back.
		assertThat(call("POST", DAO, dataset(order("D2", "S", "C"), detail("D2", 1, "C") + "," + detail("D2", 1, "C")))).startsWith("500 ");
		assertThat(count("order_info", "D2")).isZero();
	}

	@Test
	void putUpdatesAndDeletesByPrimaryKey() throws Exception {
		json("POST", DAO, twoLines("D3"));
		assertThat(response("PUT", DAO, dataset(order("D3", "Z", "U"), detail("D3", 2, "D")))).isEqualTo("{'order_info':1,'order_detail':1}");
		assertThat(jdbc.queryForObject("select status from order_info where order_id = ?", String.class, "D3")).isEqualTo("Z");
		assertThat(count("order_detail", "D3")).isEqualTo(1);
	}

	@Test
	void deleteTakesTheDetailsAlong() throws Exception {
		json("POST", DAO, twoLines("D4"));
		// Deleting by oid also removes the order's two lines, and the detail count comes first in
		// the answer.
		assertThat(response("DELETE", DAO, "{'oids':['D4']}")).isEqualTo("{'order_detail':2,'order_info':1}");
		assertThat(count("order_info", "D4") + count("order_detail", "D4")).isZero();
	}

	@Test
	void getListPagesTheMatchingOrdersWithTheirDetails() throws Exception {
		json("POST", DAO, dataset(order("D5a", "L", "C") + "," + order("D5b", "L", "C") + "," + order("D5c", "L", "C"), detail("D5c", 1, "C")));
		// Three orders have status L; page 2 of size 2 holds only D5c, while total still counts
		// all 3 and the order's lines are nested under order_detail.
		assertThat(response("POST", DAO + "/getList", "{'queryInfo':{'pageNo':2,'pageSize':2,'conditions':{'status':'L'}}}")).isEqualTo(
				"{'total':3,'data':[{'order_id':'D5c','status':'L','order_date':'2026-12-15 10:00:00','order_detail':[{'order_id':'D5c','seq':1,'product_id':'P1'}]}]}");
	}

	@Test
	void getAllNestsEachOrdersDetails() throws Exception {
		json("POST", DAO, twoLines("D6"));
		// The lines appear under their order in seq order.
		assertThat(response("GET", DAO + "/getAll", "")).contains("'order_detail':[{'order_id':'D6','seq':1,'product_id':'P1'},{'order_id':'D6','seq':2,");
	}
}
