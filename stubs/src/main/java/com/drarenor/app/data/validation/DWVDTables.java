package com.drarenor.app.data.validation;

/** Stand-in for the platform's annotation: the tables a data set may hold. */
public @interface DWVDTables {
	DWVDTable[] value();
}
