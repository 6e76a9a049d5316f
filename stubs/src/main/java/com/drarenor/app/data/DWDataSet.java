package com.drarenor.app.data;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/** Stand-in for the platform's data set: rows per table, each with its "$state" (C, U or D), and deleted oids per table. */
@Getter
public class DWDataSet extends LinkedHashMap<String, List<Map<String, Object>>> {

	private static final long serialVersionUID = 1L;

	private final transient Map<String, List<Object>> deletedOids = new HashMap<>();
}
