package com.drarenor.app.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/** Stand-in for the platform's data set options: the tenant and management-field flags, and the cascade table pairs. */
@Getter
@Setter
public class DWDataSetOperationOption {

	private boolean tenantEnabled = true;
	private boolean managementFieldEnabled = true;
	private final Map<String, List<String>> cascadeDeleting = new HashMap<>();
	private final Map<String, List<String>> cascadeQuery = new HashMap<>();

	public void addCascadeDeleting(String master, String detail) {
		cascadeDeleting.computeIfAbsent(master, k -> new ArrayList<>()).add(detail);
	}

	public void addCascadeQuery(String master, String detail) {
		cascadeQuery.computeIfAbsent(master, k -> new ArrayList<>()).add(detail);
	}
}
