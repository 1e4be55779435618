/*
 * Keeps a fragment property in its arguments Bundle under the property's name, so the value is
 * written to and read back from that Bundle.
 */
package com.lorrovia.cloud.module_service.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @Description 把普通的参数委托为Bundle
 */

class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = property.name
        // requireArguments throws if no arguments were ever set, for example when setValue never
        // ran.
        @Suppress("UNCHECKED_CAST")
        return thisRef.requireArguments().get(key) as T
    }


    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        var args = thisRef.arguments
        if (args == null) {
            args = Bundle()
            thisRef.arguments = args
        }
        args.putBundleValue(property.name, value)
    }
}
