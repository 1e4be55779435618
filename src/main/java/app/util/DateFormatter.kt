package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a time in milliseconds in one of the app's date patterns. */
object DateFormatter {

    enum class Type(val pattern: String) {
        TYPE_1("yyyy-MM-dd"),
        TYPE_5("yyyy-MM-dd HH:mm"),
        TYPE_8("yyyy-MM-dd HH:mm:ss")
    }

    @JvmStatic
    val instance: DateFormatter
        get() = this

    @JvmStatic
    fun format(millis: Long, type: Type): String =
        SimpleDateFormat(type.pattern, Locale.CHINA).format(Date(millis))

    /** A time left as "d天HH小时mm分" ("HH小时mm分" under a day). */
    fun formatCountdown(millis: Long): String {
        val minutes = millis / 60000
        val days = minutes / (24 * 60)
        val hm = String.format(Locale.CHINA, "%02d小时%02d分", minutes / 60 % 24, minutes % 60)
        return if (days > 0) "${days}天$hm" else hm
    }
}
