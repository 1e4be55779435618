package app.lifecycle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the Rx subscriptions of each screen under the screen's tag, so the screen can dispose them
 * when it is released. A subscription added without a tag goes under the screen last resumed.
 */
class DisposableManager private constructor() {

    private val disposables = HashMap<String, CompositeDisposable>()
    private var currentTag: String? = null

    @Synchronized
    fun addDisposable(disposable: Disposable, tag: String?) {
        val key = tag ?: currentTag ?: return
        disposables.getOrPut(key) { CompositeDisposable() }.add(disposable)
    }

    @Synchronized
    fun dispose(tag: String?) {
        disposables.remove(tag)?.dispose()
    }

    fun cancel(tag: String?) = dispose(tag)

    fun setCurrentTag(tag: String?) {
        currentTag = tag
    }

    companion object {
        private val instance = DisposableManager()

        @JvmStatic
        fun getInstance(): DisposableManager = instance
    }
}
