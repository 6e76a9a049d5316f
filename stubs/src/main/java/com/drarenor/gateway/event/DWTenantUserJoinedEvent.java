package com.drarenor.gateway.event;

import java.util.List;

import lombok.Data;

/** Stand-in for the gateway's event that a user joined a tenant. */
@Data
public class DWTenantUserJoinedEvent {

	private String userId;
	private String tenantId;
	private String email;
	private String telephone;
	private List<String> appIds;
}
