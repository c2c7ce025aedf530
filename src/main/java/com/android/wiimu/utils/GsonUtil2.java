/*
 * Converts JSON text to beans, maps and lists with Gson, and reads single fields with org.json.
 * Each call builds its own Gson. Parse errors are logged and returned as null, or as "" in
 * getJsonField, and never thrown.
 */
package com.android.wiimu.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil2 {

	private static String TAG = "b";

	// use gson library
	public static <T> T fromJson2(String json, Class<T> cls) {
		Gson gson = new Gson();
		try {
			return gson.fromJson(json, cls);
		} catch (Exception e) {
			Log.d(TAG, "GsonUtil --> parseJsonToBean(): error: " + e.getMessage());
		}
		return null;
	}

	public static String toJson2(Object object) {

		Gson gson = new Gson();

		// Unlike the parsers, this call has no catch, so a serialization error reaches the caller.
		return gson.toJson(object);

	}

	public static String getJsonField(String json, String key) {
		// Null or empty JSON gives null, while a key that is absent gives "", so callers can tell
		// the two cases apart.
		if(TextUtils.isEmpty(json)) return null;
		
		// This is a plain substring test on the raw text: a key found only inside a value gets
		// past it, then getString fails and the method returns "".
		if(!json.contains(key)) return "";
		
		JSONObject object = null;
		String s = "";
		try {
			object = new JSONObject(json);
			s = object.getString(key);
		} catch (JSONException e) {
			Log.d(TAG, "GsonUtil --> getFieldValue(): error: " + e.getMessage());
		}
		return s;
	}

	public static HashMap<String, Object> jsonToMap(String jsonStr) {

		Gson gson = new Gson();

		// The anonymous subclass keeps the generic map type for Gson; with Object values, Gson
		// reads JSON numbers as Double.
		Type type = new TypeToken<HashMap<String, Object>>() {
		}.getType();

		HashMap<String, Object> map = null;

		try {

			map = gson.fromJson(jsonStr, type);

		} catch (Exception e) {

			Log.d(TAG, "GsonUtil --> parseJsonToMap(): error: " + e.getMessage());

		}

		return map;
	}

	/**
	 * String to List use gson library
	 *
	 * @param gsonString string
	 * @return list
	 */
	public static <T> List<T> jsonToList(String gsonString, Type type) {
		Gson gson = new Gson();
		List<T> list = null;
		try {
			list = gson.fromJson(gsonString, type);
		} catch (Exception e) {
			Log.d(TAG, "GsonUtil --> parseJsonToList(): error: " + e.getMessage());
		}
		return list;

	}

	/**
	 * String to ArrayList
	 * @param gsonString string
	 * @param cls class
	 * @param <T> class
	 * @return list
	 */
	public static <T> List<T> jsonToArrayList(String gsonString, Class<T[]> cls) {

		List<T> list = null;
		try{
			Gson gson = new Gson();
			T[] array = gson.fromJson(gsonString, cls);
			// Gson returns null for empty input, and asList then throws, so the catch returns
			// null. A successful list has a fixed size.
			list = Arrays.asList(array);
		} catch (Exception e) {
			Log.d(TAG, "GsonUtil --> parseJsonToList(): error: " + e.getMessage());
		}
		return list;
	}

}
