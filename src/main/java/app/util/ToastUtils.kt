package app.util

import android.widget.Toast

/** Short toasts on the application context. */
object ToastUtils {

    @JvmStatic
    fun show(message: String?) {
        Toast.makeText(DensityUtils.getContext(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(message: String?) = show(message)
}
