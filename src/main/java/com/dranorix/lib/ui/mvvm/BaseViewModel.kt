package com.dranorix.lib.ui.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model base: requests run as coroutines on viewModelScope, so they stop in onCleared. A
 * failing block goes to onError when one is given.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** true while a bLoading block runs. */
    val loadingLiveData = MutableLiveData<Boolean>()

    private fun launch(
        dispatcher: CoroutineDispatcher,
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?,
        loading: Boolean = false
    ): Job = viewModelScope.launch(dispatcher) {
        if (loading) loadingLiveData.value = true
        try {
            block()
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            if (loading) loadingLiveData.value = false
        }
    }

    /** Runs block on the io pool. */
    fun launchOniO(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        launch(Dispatchers.IO, block, onError)

    /** The same, called with the block as a trailing lambda. */
    fun launchOniO(block: suspend CoroutineScope.() -> Unit): Job = launchOniO(block, null)

    /** Runs block on the main thread with the loading state shown meanwhile. */
    fun bLoading(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        launch(Dispatchers.Main, block, onError, true)

    /** Runs block on the main thread without a loading state. */
    fun bNoLoading(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        launch(Dispatchers.Main, block, onError)
}
