/*
 * Gson adapter that reads a Long leniently: an empty string or the text null yields 0L, and any
 * other value goes through getAsLong, so a quoted "42" also becomes 42; writing emits a plain JSON
 * number.
 */
package com.dranorix.lib.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LongDefAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || "".equals(json.getAsString()) || "null".equals(json.getAsString())) {
            return 0L;
        } else {
            return json.getAsLong();
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
