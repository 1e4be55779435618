/*
 * Lazily inflates an activity's ViewBinding by reflection and keeps it until ON_DESTROY. The first
 * read inflates it and registers this delegate as a lifecycle observer, whose destroy callback
 * clears the cache.
 */
package com.lorrovia.cloud.module_service.ext

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(private val viewBindingClass: Class<T>) :
    ReadOnlyProperty<AppCompatActivity, T>, LifecycleObserver {

    private var cachedBinding: T? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        cachedBinding = null
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        if (cachedBinding == null) {
            // Calls the generated static inflate(LayoutInflater), so the receiver argument is
            // ignored; a binding class without that method makes getMethod throw.
            @Suppress("UNCHECKED_CAST")
            cachedBinding =
                viewBindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(
                    viewBindingClass,
                    thisRef.layoutInflater
                ) as T
            thisRef.lifecycle.addObserver(this)
        }

        return cachedBinding!!
    }


}
