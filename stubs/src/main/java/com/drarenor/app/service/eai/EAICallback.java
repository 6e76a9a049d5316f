package com.drarenor.app.service.eai;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the platform's annotation: the method the middleware calls back at /restful/eai/{id}. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EAICallback {
	String id();
}
