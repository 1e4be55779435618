package app.common.video.download

import com.tencent.rtmp.downloader.ITXVodDownloadListener
import com.tencent.rtmp.downloader.TXVodDownloadManager
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo

/**
 * The download manager's listener (set by TxDownloadHelper): hands its callbacks to the listener bound to each task id. A task is unbound
 * once it has finished, failed or stopped.
 */
object DownloadHelper : ITXVodDownloadListener {
    private val listeners = HashMap<Int, DownloadListener>()

    @Synchronized
    fun bindListener(listener: DownloadListener, taskId: Int) {
        listeners[taskId] = listener
    }

    fun stopTask(info: TXVodDownloadMediaInfo) {
        TXVodDownloadManager.getInstance().stopDownload(info)
    }

    @Synchronized
    private fun listenerOf(info: TXVodDownloadMediaInfo?, unbind: Boolean): DownloadListener? {
        if (info == null) return null
        return if (unbind) listeners.remove(info.taskId) else listeners[info.taskId]
    }

    override fun onDownloadStart(info: TXVodDownloadMediaInfo?) {
        listenerOf(info, false)?.onStart(info)
    }

    override fun onDownloadProgress(info: TXVodDownloadMediaInfo?) {
        listenerOf(info, false)?.onDownloading(info)
    }

    override fun onDownloadStop(info: TXVodDownloadMediaInfo?) {
        listenerOf(info, true)?.onStop(info)
    }

    override fun onDownloadFinish(info: TXVodDownloadMediaInfo?) {
        listenerOf(info, true)?.onComplete(info)
    }

    override fun onDownloadError(info: TXVodDownloadMediaInfo?, code: Int, msg: String?) {
        listenerOf(info, true)?.onError(info)
    }

    override fun hlsKeyVerify(info: TXVodDownloadMediaInfo?, url: String?, data: ByteArray?): Int = 0
}
