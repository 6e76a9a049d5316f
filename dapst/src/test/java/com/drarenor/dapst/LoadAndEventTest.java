/*
 * Checks two things that only show in the log: the startup line and the fields of a
 * tenant-user-joined event. The extra load.test property makes Spring start a context separate
 * from the other test classes, so its start-up output falls within this class's capture.
 */
package com.drarenor.dapst;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.context.TestPropertySource;

/** A context of its own, started while the output is captured. */
@ExtendWith(OutputCaptureExtension.class)
@TestPropertySource(properties = "load.test=true")
class LoadAndEventTest extends GatewayTestBase {

	@Test
	void startupServiceStartsOnLoad(CapturedOutput output) throws Exception {
		// The line written by StartupServiceImpl.start when the program loads.
		assertThat(output).contains("StartupService started");
	}

	@Test
	void tenantUserJoinedEventReachesTheListener(CapturedOutput output) throws Exception {
		// The event must be accepted with 200, and the listener must log each field it received.
		assertThat(call("POST", "/restful/event/tenant-user-joined", "{'userId':'U1','tenantId':'T1','appIds':['A1']}")).startsWith("200 ");
		assertThat(output).contains("userId = U1", "tenantId = T1", "appIds = [A1]");
	}
}
