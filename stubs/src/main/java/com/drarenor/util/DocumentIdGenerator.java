package com.drarenor.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's document id generator: each id is the prefix, today in the setting's pattern and a
 * zero-padded serial that continues after the highest such id in the setting's table and after the ids already given.
 */
@Component
public class DocumentIdGenerator {

	@Autowired
	private JdbcTemplate jdbc;

	private final Map<String, Long> given = new HashMap<>();

	public synchronized List<String> getIdList(DocumentIdSetting setting) {
		String head = setting.getPrefix() + new SimpleDateFormat(setting.getPattern()).format(new Date());
		String highest = jdbc.queryForObject("select max(" + setting.getColumn() + ") from " + setting.getTable() + " where "
				+ setting.getColumn() + " like ?", String.class, head + "%");
		long serial = Math.max(highest == null ? 0 : Long.parseLong(highest.substring(head.length())), given.getOrDefault(head, 0L));
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < setting.getNumber(); i++) {
			ids.add(head + String.format("%0" + setting.getSerialIdLength() + "d", ++serial));
		}
		given.put(head, serial);
		return ids;
	}
}
