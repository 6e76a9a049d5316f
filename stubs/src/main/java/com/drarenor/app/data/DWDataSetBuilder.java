package com.drarenor.app.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the platform's data set builder. */
public class DWDataSetBuilder {

	private final DWDataSet dataSet = new DWDataSet();
	private String table;

	public DWDataSetBuilder addTable(String table) {
		this.table = table;
		dataSet.put(table, new ArrayList<>());
		return this;
	}

	public DWDataSetBuilder setDeletedOids(List<Object> oids) {
		dataSet.getDeletedOids().put(table, oids);
		return this;
	}

	public DWDataSet createDataSet() {
		return dataSet;
	}
}
