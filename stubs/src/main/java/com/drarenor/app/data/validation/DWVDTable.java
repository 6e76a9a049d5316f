package com.drarenor.app.data.validation;

/** Stand-in for the platform's annotation: the operations a data set may hold for a table. */
public @interface DWVDTable {
	String name();

	String operations();
}
