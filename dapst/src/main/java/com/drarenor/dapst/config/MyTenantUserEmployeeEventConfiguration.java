/*
 * Registers a bean that listens for DWTenantUserJoinedEvent. When a tenant user joins, it prints
 * the event's user id, tenant id, email, telephone and app ids. It returns null, so it hands no
 * process result back.
 */
package com.drarenor.dapst.config;

import com.drarenor.gateway.event.DWEventListener;
import com.drarenor.gateway.event.DWEventProcessResult;
import com.drarenor.gateway.event.DWTenantUserJoinedEvent;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MyTenantUserEmployeeEventConfiguration {
	
	@Bean
	public DWMyUserJoinedEventListener myUserJoinedEvent() {
		return new DWMyUserJoinedEventListener();
	}
	
	private static class DWMyUserJoinedEventListener implements DWEventListener<DWTenantUserJoinedEvent> {

		@Override
		public DWEventProcessResult<DWTenantUserJoinedEvent> onEvent(final DWTenantUserJoinedEvent event) {

			// Output goes straight to standard output rather than through a logger, one line per
			// field.
			System.out.println("userId = " + event.getUserId());
			System.out.println("tenantId = " + event.getTenantId());
			System.out.println("email = " + event.getEmail());
			System.out.println("telephone = " + event.getTelephone());
			System.out.println("appIds = " + event.getAppIds());
			return null;
		}
	}	
}
