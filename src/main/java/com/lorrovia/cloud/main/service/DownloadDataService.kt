/*
 * Downloads a course file described by a DownloadInfoBean intent extra and records it locally when
 * it finishes. The IntentService hands each intent to its worker thread, where the url is added to
 * activeDownloads, an empty target file is created, and HttpClient is asked to fetch into
 * folderName/fileName. The callback removes the url again. On failure it deletes the file and
 * posts a failed DownloadResult; on success it inserts a CourseDataBean row, posts a successful
 * result and shows a toast.
 */
package com.lorrovia.cloud.main.service

import android.app.IntentService
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable
import com.lorrovia.cloud.main.R
import app.model.DownloadResult
import com.lorrovia.cloud.main.db.CourseDataDao
import com.lorrovia.cloud.main.db.bean.CourseDataBean
import common.network.callback.NetworkClient
import app.network.client.HttpClient
import app.util.EventBusUtil
import app.util.FileUtil
import app.util.StringUtils
import app.util.ToastUtils
import kotlinx.parcelize.Parcelize
import java.io.File
import java.io.IOException

class DownloadDataService : IntentService("downloadRes") {
    /**
     * Urls with a download in flight; an intent for a url already listed is dropped, and the entry
     * is cleared only in onError or onSuccess.
     */
    private val activeDownloads = ArrayList<String>()

    override fun onHandleIntent(intent: Intent?) {
        // A missing intent or extra makes the call a no-op.
        val dataInfo = intent?.getParcelableExtra<DownloadInfoBean>("KEY_DATA")
        if (dataInfo != null) {
            // skip urls that are already being downloaded
            if (!activeDownloads.contains(dataInfo.url)) {
                activeDownloads.add(dataInfo.url)
                val file = File(dataInfo.folderName, dataInfo.fileName)
                // Creates an empty placeholder at the target path before the download starts; an
                // IOException here is only logged and the download still runs.
                if (!file.exists()) {
                    if (!file.parentFile.exists()) {
                        file.parentFile.mkdir()
                    }
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                HttpClient.getInstance().download(
                    dataInfo.url, dataInfo.folderName, dataInfo.fileName,
                    object : NetworkClient {
                        override fun onError(mes: String) {
                            activeDownloads.remove(dataInfo.url)
                            // The placeholder or partial file is deleted, so a failed download
                            // leaves nothing at the target path.
                            val failed = File(dataInfo.folderName, dataInfo.fileName)
                            failed.delete()
                            EventBusUtil.post(DownloadResult(false, failed))
                        }

                        override fun onStatus(code: Int) {
                        }

                        override fun onProgress(bytes: Long) {
                        }

                        override fun onSuccess(files: File) {
                            activeDownloads.remove(dataInfo.url)
                            val courseDataBean = CourseDataBean()
                            courseDataBean.fileName = dataInfo.fileName
                            courseDataBean.fileTrueName = dataInfo.trueFileName
                            courseDataBean.filePath = files.absolutePath
                            courseDataBean.courseId = dataInfo.courseId
                            // length() counts bytes; the text that FileUtil.formatSize makes from
                            // it is what gets stored as fileSize.
                            val kb = files.length()
                            courseDataBean.fileSize = FileUtil.formatSize(kb)
                            // The stored record takes its id from dataId and its courseId from the
                            // request, not from the downloaded file.
                            courseDataBean.id = dataInfo.dataId
                            CourseDataDao.insertRecord(courseDataBean)
                            EventBusUtil.post(DownloadResult(true, files))
                            ToastUtils.show(StringUtils.getString(R.string.course_download_success, courseDataBean.fileTrueName))
                        }
                    })
            }
        }
    }

    /**
     * Start-only service; binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Parcelable payload read from the "KEY_DATA" extra; trueFileName is saved as fileTrueName and
     * shown in the success toast.
     */
    @Parcelize
    data class DownloadInfoBean(
        val url: String,
        val folderName: String,
        val fileName: String,
        val courseId: String,
        val dataId: String,
        val trueFileName: String
    ) : Parcelable
}
