package app.util

import android.content.Context
import android.content.SharedPreferences

/** Key-value settings kept in the app's SharedPreferences; values are strings or booleans. */
object SpUtil {

    private val sp: SharedPreferences by lazy {
        DensityUtils.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

    /** The stored value, or [default] when none; its type follows [default]. */
    @JvmStatic
    fun get(key: String, default: Any): Any = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
