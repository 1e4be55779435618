/*
 * Adds fragment helpers: factories for the argument and view-binding delegates, a Bundle writer
 * used by the argument delegate, bottom-anchored dialog sizing and a toast shortcut. The Bundle
 * writer picks the first matching type in order, so String wins over CharSequence and Parcelable
 * over Serializable; null or any unlisted type, such as Double, throws IllegalStateException.
 */
package com.lorrovia.cloud.module_service.ext

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lorrovia.cloud.main.R
import app.util.ToastUtils
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

/**
 * 封装属性，自动存入Bundle
 */
fun <T : Any> fragmentArgumentDelegate(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate<T>()


/**
 * 封装ViewBinding
 */
fun <T : ViewBinding> Fragment.fragmentViewBinding(clazz: Class<T>): ReadOnlyProperty<Fragment, T> =
    FragmentViewBinding(clazz)

/**
 * @Description 把给定的参数放入对应的 Bundle 中
 */
fun <T> Bundle.putBundleValue(key: String, value: T) = when (value) {
    is Boolean -> putBoolean(key, value)
    is String -> putString(key, value)
    is Int -> putInt(key, value)
    is Short -> putShort(key, value)
    is Long -> putLong(key, value)
    is Byte -> putByte(key, value)
    is ByteArray -> putByteArray(key, value)
    is Char -> putChar(key, value)
    is CharArray -> putCharArray(key, value)
    is CharSequence -> putCharSequence(key, value)
    is Float -> putFloat(key, value)
    is Bundle -> putBundle(key, value)
    is Parcelable -> putParcelable(key, value)
    is Serializable -> putSerializable(key, value)
    else -> throw IllegalStateException("Type of property $key is not supported")
}

/**
 * 设置dialog高度
 */
fun DialogFragment.setDialogHeight(dialogHeight: Int) {
    // Does nothing when the dialog or its window is null.
    dialog?.window?.run {
        setWindowAnimations(R.style.windowAnimations)
        val par: WindowManager.LayoutParams = attributes
        par.width = WindowManager.LayoutParams.MATCH_PARENT
        par.height = dialogHeight
        par.gravity = Gravity.BOTTOM

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The edited params are assigned back so the window applies full width, the given height
        // and bottom gravity.
        attributes = par
    }
}

/**
 * Ignores the fragment and forwards msg to ToastUtils.
 */
fun Fragment.showToast(msg: String) {
    ToastUtils.show(msg)
}
