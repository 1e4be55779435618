package lib.core.util.timer

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread after a delay; a task repeats by scheduling itself again. */
class LoopTimer {

    private val handler = Handler(Looper.getMainLooper())

    fun schedule(task: Runnable, delayMillis: Int) {
        handler.postDelayed(task, delayMillis.toLong())
    }

    fun cancel(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
