package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

object DeviceUtils {

    /** True when the active network is Wi-Fi. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }

    /** Dark status bar icons (a light status bar) exist from Android 6.0. */
    @JvmStatic
    fun supportsDarkStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
