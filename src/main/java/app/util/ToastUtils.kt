package app.util

import android.os.Looper
import android.widget.Toast

/** Short toasts on the application context. */
object ToastUtils {

    @JvmStatic
    fun show(message: String?) {
        // A caller on a worker thread (a download's callback) has its toast shown on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            DensityUtils.mainHandler.post { show(message) }
            return
        }
        Toast.makeText(DensityUtils.getContext(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(message: String?) = show(message)
}
