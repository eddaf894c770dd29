package com.belvira.nft.net.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers that return null for empty or malformed JSON instead of throwing.
 */
public class GsonTools {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * A JSON array as a mutable list of clazz, or null when json is not an array.
     */
    public static <T> List<T> getJsonList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            List<T> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                list.add(gson.fromJson(item, clazz));
            }
            return list;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The beans of a reply whose data is a JSON array; null when it is not one.
     */
    public static <T> List<T> getBeanInArrayData(String json, Class<T> clazz) {
        return getJsonList(json, clazz);
    }
}
