/*
 * Provides one shared Gson instance, built on first use, with the Def adapters registered so that
 * Integer, Double and Long fields, boxed or primitive, read empty or null-text values as zero.
 * Every static helper here goes through getGson.
 */
package com.dranorix.lib.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonHelper {

    private static Gson gson;

    private static Gson createGson() {
        // Each adapter is registered for both the wrapper class and the primitive TYPE, because
        // Gson looks up int and Integer fields separately.
        return new GsonBuilder().registerTypeAdapter(Integer.class, new IntegerDefAdapter())
                .registerTypeAdapter(Integer.TYPE, new IntegerDefAdapter())
                .registerTypeAdapter(
                        Double.class, new DoubleDefAdapter())
                .registerTypeAdapter(
                        Double.TYPE, new DoubleDefAdapter())
                .registerTypeAdapter(
                        Long.class, new LongDefAdapter())
                .registerTypeAdapter(
                        Long.TYPE, new LongDefAdapter())
                .create();
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = createGson();
        }
        return gson;
    }

    public static <T> T fromJson2(String json, Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    /**
     * T is chosen by the caller independently of clazz; a mismatch surfaces as a
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> clazz) {
        return (T) getGson().fromJson(json, clazz);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    public static String toJson2(Object data) {
        return getGson().toJson(data);
    }

}
