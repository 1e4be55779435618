package app.common.video.download

import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo

/**
 * The state changes of one video download task.
 */
interface DownloadListener {
    fun onStart(info: TXVodDownloadMediaInfo?)

    fun onDownloading(info: TXVodDownloadMediaInfo?)

    fun onComplete(info: TXVodDownloadMediaInfo?)

    fun onError(info: TXVodDownloadMediaInfo?)

    fun onStop(info: TXVodDownloadMediaInfo?)
}
