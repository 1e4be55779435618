/*
 * Tests the text the formatter produces for durations, money, counts and server timestamps;
 * expected duration strings are built from the app's string resources through DensityUtils.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import app.resource.ResourceIdsSecondary;
import app.util.DensityUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the lists show for durations, prices and the server's times. */
@RunWith(RobolectricTestRunner.class)
public class TextFormatterTest {
    private final TextFormatter formatter = TextFormatter.INSTANCE;

    private static String text(int id, Object arg) {
        return DensityUtils.getString(id, arg);
    }

    @Test
    public void durationRoundsToTheNearestUnitAndAHalfDown() {
        // Under a minute stays in seconds; 90 s is exactly 1.5 min and rounds down to 1, while 91
        // s rounds up to 2. Likewise 5400 s is 1.5 h giving 1, and 5401 s gives 2.
        assertEquals(text(ResourceIdsSecondary.mainSecond, 45), formatter.formatDuration(45));
        assertEquals(text(ResourceIdsSecondary.mainMinute, 1), formatter.formatDuration(90));
        assertEquals(text(ResourceIdsSecondary.mainMinute, 2), formatter.formatDuration(91));
        assertEquals(text(ResourceIdsSecondary.mainHour, 1), formatter.formatDuration(5400));
        assertEquals(text(ResourceIdsSecondary.mainHour, 2), formatter.formatDuration(5401));
    }

    @Test
    public void moneyKeepsTwoDecimalsWhereYuanDropsThem() {
        // The value is in hundredths: 1990 is shown as 19.90, or 19.9 by formatYuan; null gives an
        // empty string.
        assertEquals("19.90", formatter.formatMoney(1990));
        assertEquals("19.9", formatter.formatYuan(1990));
        assertEquals("", formatter.formatMoney(null));
        assertEquals("1234", formatter.formatCount(1234));
    }

    @Test
    public void relativeTimeNamesTheDayOnlyWhenItIsNotToday() {
        TimeZone zone = TimeZone.getDefault();
        // Pinned to UTC+8 so the expected times are fixed; the finally block restores the default
        // zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).format(new Date());
            // Characters 11 to 16 are the HH:mm part, which is all a time from today shows.
            assertEquals(now.substring(11, 16), formatter.formatRelativeTime(now));
            assertEquals("03-04 05:06", formatter.formatRelativeTime("2020-03-04T05:06:07"));
            // The Z suffix marks UTC, so 05:06 becomes 13:06 in UTC+8.
            assertEquals("03-04 13:06", formatter.formatRelativeTime("2020-03-04T05:06:07.000Z"));
            assertEquals("", formatter.formatRelativeTime("soon"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
