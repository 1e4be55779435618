package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the server's times, "yyyy-MM-dd HH:mm:ss" or ISO "yyyy-MM-ddTHH:mm:ss[.SSS][Z]" (a
 * trailing Z means UTC, otherwise local time), and formats them.
 */
object TimeUtils {

    /** The time [time] stands for; the names below are the ones the callers use. */
    @JvmStatic
    fun parseDate(time: String?): Date {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        if (time!!.endsWith("Z")) format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(time.replace('T', ' ').take(19))!!
    }

    @JvmStatic
    fun parseMillis(time: String?): Long = parseDate(time).time

    @JvmStatic
    fun parseTime(time: String?): Long = parseMillis(time)

    @JvmStatic
    fun parseToMillis(time: String?): Long = parseMillis(time)

    @JvmStatic
    fun toMillis(time: String?): Long = parseMillis(time)

    @JvmStatic
    fun utcToTimeStamp(time: String?): Long = parseMillis(time)

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** [time] as yyyy-MM-dd HH:mm. */
    @JvmStatic
    fun format(time: String?): String = format(time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA))

    @JvmStatic
    fun format(time: String?, format: SimpleDateFormat): String = format.format(parseDate(time))

    /** [time] as MM-dd HH:mm. */
    @JvmStatic
    fun formatTime(time: String?): String = format(time, SimpleDateFormat("MM-dd HH:mm", Locale.CHINA))
}
