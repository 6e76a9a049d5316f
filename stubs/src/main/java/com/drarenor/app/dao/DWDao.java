package com.drarenor.app.dao;

import com.drarenor.app.data.DWDataSet;
import com.drarenor.app.data.DWDataSetOperationOption;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's data access object, the bean "dw-dao": writes data sets and runs queries on the
 * DataSource through JdbcTemplate, with the table's own columns only and values as parameters.
 */
@Component("dw-dao")
public class DWDao {

	@Autowired
	private JdbcTemplate jdbc;

	private final Map<String, List<String>> metadata = new ConcurrentHashMap<>();

	/** Inserts the rows in state C, updates U, deletes D, then the deleted oids with their cascade-deleting details. */
	public Map<String, Integer> execute(DWDataSet dataSet, DWDataSetOperationOption option) {
		Map<String, Integer> changed = new LinkedHashMap<>();
		dataSet.forEach((table, rows) -> {
			List<String> keys = names(table, true);
			List<String> all = names(table, false);
			for (Map<String, Object> row : rows) {
				List<String> columns = all.stream().filter(row::containsKey).toList();
				List<String> values = columns.stream().filter(c -> !keys.contains(c)).collect(Collectors.toList());
				String state = String.valueOf(row.get("$state"));
				String sql;
				if ("C".equals(state)) {
					sql = "insert into " + table + " (" + String.join(", ", columns) + ") values ("
							+ columns.stream().map(c -> "?").collect(Collectors.joining(", ")) + ")";
					values = columns;
				} else if ("U".equals(state)) {
					sql = "update " + table + " set " + values.stream().map(c -> c + " = ?").collect(Collectors.joining(", ")) + where(table, keys);
					values.addAll(keys);
				} else if ("D".equals(state)) {
					sql = "delete from " + table + where(table, keys);
					values = keys;
				} else {
					continue;
				}
				changed.merge(table, update(sql, values, row), Integer::sum);
			}
		});
		dataSet.getDeletedOids().forEach((table, oids) -> {
			List<String> key = names(table, true).subList(0, 1);
			for (Object oid : oids) {
				Map<String, Object> row = Map.of(key.get(0), oid);
				for (String detail : option.getCascadeDeleting().getOrDefault(table, List.of())) {
					changed.merge(detail, update("delete from " + detail + where(detail, key), key, row), Integer::sum);
				}
				changed.merge(table, update("delete from " + table + where(table, key), key, row), Integer::sum);
			}
		});
		return changed;
	}

	/** @return the rows that match the conditions, each with its cascade-query detail rows */
	public List<Map<String, Object>> select(DWQueryInfo queryInfo, DWDataSetOperationOption option) {
		return query(queryInfo, option, "");
	}

	/** @return {"total":..., "data":[the page]} */
	public Map<String, Object> select(DWPagableQueryInfo queryInfo, DWDataSetOperationOption option) {
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("total", jdbc.queryForObject("select count(*) from " + queryInfo.getTableName()
				+ where(queryInfo.getTableName(), queryInfo.getConditions().keySet()), Long.class, queryInfo.getConditions().values().toArray()));
		result.put("data", query(queryInfo, option, " limit " + queryInfo.getPageSize() + " offset " + (queryInfo.getPageNo() - 1) * queryInfo.getPageSize()));
		return result;
	}

	public List<Map<String, Object>> select(DWDataSetOperationOption option, String sql, Object... params) {
		return jdbc.queryForList(sql, params);
	}

	private List<Map<String, Object>> query(DWQueryInfo queryInfo, DWDataSetOperationOption option, String limit) {
		String table = queryInfo.getTableName();
		List<String> keys = names(table, true);
		List<Map<String, Object>> rows = jdbc.queryForList("select * from " + table + where(table, queryInfo.getConditions().keySet())
				+ " order by " + String.join(", ", keys) + limit, queryInfo.getConditions().values().toArray());
		for (Map<String, Object> row : rows) {
			for (String detail : option.getCascadeQuery().getOrDefault(table, List.of())) {
				row.put(detail, jdbc.queryForList("select * from " + detail + where(detail, keys), keys.stream().map(row::get).toArray()));
			}
		}
		return rows;
	}

	private int update(String sql, List<String> columns, Map<String, Object> row) {
		return jdbc.update(sql, columns.stream().map(row::get).toArray());
	}

	private String where(String table, Collection<String> columns) {
		List<String> known = names(table, false);
		for (String column : columns) {
			if (!known.contains(column)) {
				throw new IllegalArgumentException("unknown column " + column + " in " + table);
			}
		}
		return columns.isEmpty() ? "" : " where " + columns.stream().map(c -> c + " = ?").collect(Collectors.joining(" and "));
	}

	/** @return the table's columns, or its primary key, from the JDBC metadata, read once per table */
	private List<String> names(String table, boolean keys) {
		return metadata.computeIfAbsent(table + (keys ? " keys" : ""), name -> {
			List<String> names = jdbc.execute((ConnectionCallback<List<String>>) connection -> {
				DatabaseMetaData meta = connection.getMetaData();
				ResultSet rs = keys ? meta.getPrimaryKeys(null, null, table) : meta.getColumns(null, null, table, null);
				List<String> list = new ArrayList<>();
				while (rs.next()) {
					list.add(rs.getString("COLUMN_NAME"));
				}
				return list;
			});
			if (names.isEmpty()) {
				throw new IllegalArgumentException("unknown table " + table);
			}
			return names;
		});
	}
}
