package app.util

import android.content.Context
import java.io.File

/** The app's package, version, channel and cache. */
object AppInfoUtil {

    /** The channel name, set by BaseApplication. */
    @JvmField
    var emptyText: String? = ""

    @JvmStatic
    val applicationId: String
        get() = DensityUtils.getContext().packageName

    @JvmStatic
    fun getVersionName(): String {
        val context = DensityUtils.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /** Size of the internal and external cache folders, as text. */
    @JvmStatic
    fun getCacheSize(context: Context): String =
        FileUtil.formatSize(cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } })

    @JvmStatic
    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
