/*
 * Pretty-prints a string that parses as a JSON object or array, using Gson, and returns any other
 * input unchanged, including text that fails to parse.
 */
package com.zennerel.baselib.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class LogFormatter {

    /**
     * JSON 对象或数组格式化输出，其他内容原样返回
     */
    public static String format(String message) {
        try {
            JsonElement json = new JsonParser().parse(message);
            if (json.isJsonObject() || json.isJsonArray()) {
                return new GsonBuilder().setPrettyPrinting().create().toJson(json);
            }
        } catch (JsonParseException ignored) {
        }
        return message;
    }
}
