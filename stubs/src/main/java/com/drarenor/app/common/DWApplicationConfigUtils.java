package com.drarenor.app.common;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/** Stand-in for the platform's settings reader: reads the Spring environment. */
@Component
public class DWApplicationConfigUtils implements EnvironmentAware {

	private static Environment environment;

	@Override
	public void setEnvironment(Environment env) {
		environment = env;
	}

	public static String getProperty(String key) {
		return environment.getProperty(key);
	}
}
