package com.drarenor.util;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

/** Stand-in for the platform's document id setting: where the ids live and how they look. */
@Getter
@Setter
@RequiredArgsConstructor
public class DocumentIdSetting {

	private final String table;
	private final String column;
	private String prefix = "";
	private String pattern = "yyyyMMdd";
	private int serialIdLength = 6;
	private int number = 1;
}
