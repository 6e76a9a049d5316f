package com.drarenor.app.json.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/** Stand-in for the platform's Gson: dates as yyyy-MM-dd HH:mm:ss, whole numbers stay whole. */
public class DWGsonProvider {

	private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
			.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	public static Gson getGson() {
		return GSON;
	}
}
