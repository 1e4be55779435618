package app.util

import android.content.Context

object AssetUtil {

    /** The whole text of the asset [name], read as UTF-8. */
    @JvmStatic
    fun readAsset(name: String, context: Context): String =
        context.assets.open(name).bufferedReader().use { it.readText() }
}
