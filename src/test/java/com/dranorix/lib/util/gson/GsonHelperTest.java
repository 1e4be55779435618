/*
 * Tests how GsonHelper reads numeric JSON fields and list elements that arrive as strings.
 */
package com.dranorix.lib.util.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.reflect.TypeToken;
import com.lorrovia.cloud.main.bean.CourseBean;
import java.util.List;
import org.junit.Test;

/** The server sends numbers as "", "null" or text at times; the app's Gson reads them as the adapters say. */
public class GsonHelperTest {

    @Test
    public void emptyAndNullTextBecomeZero() {
        // A quoted "12" is read as 12, while "" and "null" both give 0 for a numeric field.
        CourseBean course = GsonHelper.fromJson2(
                "{\"id\":\"12\",\"price\":\"\",\"owner_id\":\"null\",\"title\":\"Maths\"}", CourseBean.class);
        assertEquals(12, course.getId());
        assertEquals(0, course.getPrice());
        assertEquals(0, course.getOwner_id());
        assertEquals("Maths", course.getTitle());
    }

    @Test
    public void longsAndDoublesDefaultToo() {
        // The same defaults hold for Long and Double elements, and a plain number still reads as
        // itself.
        List<Long> longs = GsonHelper.fromJsonType("[\"\", \"null\", \"7\"]", new TypeToken<List<Long>>() {}.getType());
        List<Double> doubles = GsonHelper.fromJsonType("[\"\", 2.5]", new TypeToken<List<Double>>() {}.getType());
        assertEquals(List.of(0L, 0L, 7L), longs);
        assertEquals(List.of(0.0, 2.5), doubles);
    }

    @Test
    public void otherTextStillFails() {
        // Text that is neither empty, "null" nor a number still throws.
        assertThrows(NumberFormatException.class,
                () -> GsonHelper.fromJson2("{\"id\":\"twelve\"}", CourseBean.class));
    }
}
