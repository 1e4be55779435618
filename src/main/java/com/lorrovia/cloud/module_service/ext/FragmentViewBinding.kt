/*
 * Binds a fragment's existing view to a ViewBinding by reflection and caches it for the life of
 * that view. The first read calls bind and observes the view lifecycle, whose ON_DESTROY clears
 * the cache so a recreated view gets a new binding.
 */
package com.lorrovia.cloud.module_service.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(private val viewBindingClass: Class<T>) :
    ReadOnlyProperty<Fragment, T>, LifecycleObserver {

    private var cachedBinding: T? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        cachedBinding = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (cachedBinding == null) {
            // requireView throws if read before onCreateView returns or after the view is
            // destroyed.
            @Suppress("UNCHECKED_CAST")
            cachedBinding =
                viewBindingClass.getMethod("bind", View::class.java).invoke(
                    viewBindingClass,
                    thisRef.requireView()
                ) as T
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        return cachedBinding!!
    }
}
