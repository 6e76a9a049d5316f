package com.drarenor.app.service.restful;

/** Stand-in for the platform's annotation: the parameter binds from the request body. */
public @interface DWRequestBody {}
