package com.drarenor.app.service.restful;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the platform's annotation: the service is reached at /restful/standard/{module}/{path}. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DWRestfulService {}
