/*
 * Tracks one course section's video download and reacts to the download engine's callbacks.
 * setTxDownloadInfoAndStartListener binds this object by task id so the callbacks reach it. Every
 * callback updates isStop. All except onDownloading also update CourseDownloadManager and post a
 * DownloadState event carrying videoId and this object. isStop is the flag that getProgress and
 * onComplete share to keep completion from firing twice.
 */
package com.lorrovia.cloud.main.bean

import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo
import app.course.download.CourseDownloadManager
import app.model.DownloadState
import app.util.EventBusUtil
import app.common.video.download.DownloadHelper
import app.common.video.download.DownloadListener

class VideoDownloadInfo : DownloadListener {
    var isStop = true //下载是否暂停
    var courseId = ""
    var sectionId = ""
    var videoId = ""
    var txDownloadInfo: TXVodDownloadMediaInfo? = null

    /**
     * Returns the engine's current progress, or 0 when there is no task info. Reaching 1.0 while
     * still running triggers onComplete here: progress 1.0 with isStop false fires it once and
     * sets isStop, so the next call just returns 1.0.
     */
    fun getProgress(): Float {
        txDownloadInfo?.let {
            val progress = it.progress
            if (progress >= 1.0f && !isStop) {
                onComplete(it)
            }
            return progress
        }
        return 0f
    }

    override fun onComplete(info: TXVodDownloadMediaInfo?) {
        isStop = true
        CourseDownloadManager.finishDownload(this)
        val event = DownloadState()
        event.path = videoId
        event.progress = 1
        event.info = this
        EventBusUtil.post(event)
    }

    /**
     * Null info is ignored; otherwise the newest info replaces the stored one and marks the
     * download as running.
     */
    override fun onDownloading(info: TXVodDownloadMediaInfo?) {
        info?.let {
            txDownloadInfo = it
            isStop = false
        }
    }

    override fun onError(info: TXVodDownloadMediaInfo?) {
        isStop = true
        CourseDownloadManager.removeVideoInfo(this)
        val event = DownloadState()
        event.path = videoId
        event.progress = 4
        event.info = this
        EventBusUtil.post(event)
    }

    override fun onStart(info: TXVodDownloadMediaInfo?) {
        // Stored even when null, which makes getProgress return 0 until onDownloading supplies
        // info.
        txDownloadInfo = info
        isStop = false
        CourseDownloadManager.addVideoInfo(this)
        val event = DownloadState()
        event.path = videoId
        event.progress = 6
        event.info = this
        EventBusUtil.post(event)
    }

    override fun onStop(info: TXVodDownloadMediaInfo?) {
        // Goes through stopDownload, so the task is also asked to stop and the manager record is
        // removed before the event posts.
        stopDownload()
        val event = DownloadState()
        event.path = videoId
        event.progress = 5
        event.info = this
        EventBusUtil.post(event)
    }

    fun setTxDownloadInfoAndStartListener(txVodDownloadMediaInfo: TXVodDownloadMediaInfo) {
        this.txDownloadInfo = txVodDownloadMediaInfo
        // Callbacks for this task id arrive only after this binding, and stopDownload needs the
        // txDownloadInfo set here to stop the task.
        DownloadHelper.bindListener(this, txVodDownloadMediaInfo.taskId)
    }

    fun stopDownload() {
        isStop = true
        CourseDownloadManager.removeVideoInfoSync(this)
        txDownloadInfo?.let {
            DownloadHelper.stopTask(it)
        }
    }

}
