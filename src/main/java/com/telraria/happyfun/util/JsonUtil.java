/*
 * Turns JSON array text into a typed list, using one Gson instance shared by every call.
 */
package com.telraria.happyfun.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtil {

	private static Gson gson = new Gson();

	/**
	 * 解析一个json列表
	 */
	public static <T> List<T> parseList(final String jsonString,
			final Class<T> clazz) {
		List<T> result = new ArrayList<T>();
		JsonParser parser = new JsonParser();
		// Throws if the text is not valid JSON or is not an array; an empty array gives an empty
		// list.
		JsonArray array = parser.parse(jsonString).getAsJsonArray();

		for (JsonElement element : array) {
			T item = gson.fromJson(element, clazz);
			result.add(item);
		}
		return result;
	}

}
