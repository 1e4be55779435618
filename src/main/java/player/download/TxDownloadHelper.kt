package player.download

import app.common.video.download.DownloadHelper
import app.storage.FileStorage
import com.tencent.rtmp.downloader.TXVodDownloadManager
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo

/**
 * Starts and stops video downloads; the files go to the course directory.
 */
object TxDownloadHelper {

    /**
     * Starts downloading url and returns its task; its playPath is where the video will be.
     */
    fun createDownloadInfo(url: String): TXVodDownloadMediaInfo {
        val manager = TXVodDownloadManager.getInstance()
        manager.setDownloadPath(FileStorage.getCourseDirectory().absolutePath)
        manager.setListener(DownloadHelper)
        return manager.startDownloadUrl(url)
    }

    fun stopDownload(info: TXVodDownloadMediaInfo?) {
        info?.let { DownloadHelper.stopTask(it) }
    }
}
