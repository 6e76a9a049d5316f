package com.drarenor.app.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the platform's annotation: the gateway calls the method once the program has started. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DWOnLoad {}
