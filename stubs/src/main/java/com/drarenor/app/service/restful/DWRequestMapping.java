package com.drarenor.app.service.restful;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the platform's annotation: the path of a method of a @DWRestfulService. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DWRequestMapping {
	String path();
}
