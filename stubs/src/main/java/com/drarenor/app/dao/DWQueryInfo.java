package com.drarenor.app.dao;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Stand-in for the platform's query info: a table and its conditions (column = value). */
@Getter
@Setter
@NoArgsConstructor
public class DWQueryInfo {

	private String tableName;
	private Map<String, Object> conditions = new LinkedHashMap<>();

	public DWQueryInfo(String tableName) {
		this.tableName = tableName;
	}
}
