package com.lorrovia.cloud.module_service.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Coroutines on the view model's scope: cancelled in onCleared. A failure of the block goes to
 * onError (when given) instead of crashing the app; onFinally runs either way.
 */
private fun ViewModel.launchOn(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)?,
    onFinally: () -> Unit = {}
): Job = viewModelScope.launch(dispatcher) {
    try {
        block()
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally()
    }
}

fun ViewModel.launchOnIo(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
    launchOn(Dispatchers.IO, block, onError)

fun ViewModel.launchOnMain(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
    launchOn(Dispatchers.Main, block, onError)

/** The same, called with the block as a trailing lambda. */
fun ViewModel.launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = launchOnMain(block, null)

fun ViewModel.launchOnIoWithDefaults(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {}
): Job = launchOn(Dispatchers.IO, block, onError, onFinally)


fun ViewModel.launchOnMainWithDefaults(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {}
): Job = launchOn(Dispatchers.Main, block, onError, onFinally)
