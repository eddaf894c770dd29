package com.belvira.nft.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class StringUtils {

    /**
     * The members of a JSON object, sorted by key; empty for empty text.
     */
    public static SortedMap<String, Object> jsonToSortedMap(String json) throws JSONException {
        SortedMap<String, Object> map = new TreeMap<String, Object>();
        if (json == null || json.trim().isEmpty()) {
            return map;
        }
        JSONObject jsonObject = new JSONObject(json);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toJava(jsonObject.get(key)));
        }
        return map;
    }

    /**
     * The members of a JSON object as a URL query "?k1=v1&k2=v2" (sorted, URL-encoded); "" when
     * there are none.
     */
    public static String jsonToGetParam(String json) throws JSONException {
        SortedMap<String, Object> map = jsonToSortedMap(json);
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /**
     * The members of a JSON object as plain Java values (maps, lists, strings, numbers, booleans).
     */
    public static Map<String, Object> jsonToMap(String json) throws JSONException {
        return new HashMap<String, Object>(jsonToSortedMap(json));
    }

    /**
     * A price without trailing zeros ("12.50" -> "12.5", "3.00" -> "3"); the input itself when it is
     * not a number.
     */
    public static String floatToNumberString(String number) {
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }

    private static Object toJava(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
