/*
 * Gson adapter that reads an Integer leniently: an empty string or the text null yields 0, and any
 * other value goes through getAsInt, so "42" and 42 both give 42 while a quoted "4.2" fails with
 * NumberFormatException; writing emits a plain JSON number.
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

public class IntegerDefAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || "".equals(json.getAsString()) || "null".equals(json.getAsString())) {
            return 0;
        } else {
            return json.getAsInt();
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
