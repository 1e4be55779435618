package app.util

import kotlin.random.Random

/** Formats string resources with arguments. */
object StringUtils {

    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    @JvmStatic
    fun format(resId: Int, vararg args: Any?): String = DensityUtils.getString(resId, *args)

    @JvmStatic
    fun formatString(resId: Int, vararg args: Any?): String = format(resId, *args)

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = format(resId, *args)

    /** Letters and digits, [length] of them. */
    @JvmStatic
    fun randomString(length: Int): String =
        (1..length).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")
}
