package app.util

import java.util.Locale

/** Play times in seconds as mm:ss (HH:mm:ss from an hour up). */
object TimeFormatter {

    @JvmStatic
    fun format(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatPlayTime(seconds: Int): String = format(seconds)

    @JvmStatic
    fun formatTime(seconds: Int): String = format(seconds)

    /** [current] as a fraction of [total]. */
    @JvmStatic
    fun progress(current: Int, total: Int): Float = if (total > 0) current.toFloat() / total else 0f
}
