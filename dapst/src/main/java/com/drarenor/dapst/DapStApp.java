/*
 * Starts Spring Boot with DWApiGatewayApplication as both the configuration source and the main
 * class, not DapStApp. Before run(args), it registers a listener that writes the process id to
 * DWApiGatewayApplication.pid.
 */
package com.drarenor.dapst;

import com.drarenor.gateway.DWApiGatewayApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.ApplicationPidFileWriter;
import org.springframework.context.ApplicationListener;

@SpringBootApplication
public class DapStApp {

	public static void main(final String[] args) {
		final SpringApplication springApplication = new SpringApplication(DWApiGatewayApplication.class);
		springApplication.addListeners(new ApplicationPidFileWriter("DWApiGatewayApplication.pid"));
		springApplication.setMainApplicationClass(DWApiGatewayApplication.class);
		springApplication.run(args);
	}
}
