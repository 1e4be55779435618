/*
 * Lets the user download one course attachment, or open it once it is on disk. initData reads the
 * data bean and course id from the intent, derives the download URL, the local file name and the
 * target File, and labels the button Open or Download depending on whether that file exists.
 * Tapping the button asks for storage permission and then either opens the file or starts
 * DownloadDataService. DownloadResult events arrive through EventBus between initData and
 * onReleased; a completed one for this file opens it and switches the button to Open.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.content.Intent
import android.widget.TextView
import com.lorrovia.cloud.main.R
import app.api.CourseApi
import com.lorrovia.cloud.main.bean.CourseDataBean
import app.model.DownloadResult
import com.lorrovia.cloud.main.service.DownloadDataService
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import app.storage.FileStorage
import app.util.EventBusUtil
import app.util.FileUtil
import app.util.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 下载资料页面
 */
class DownloadDataActivity : BaseModuleActivity() {
    /**
     * Both are lateinit and filled from the intent in initData, so they must be set before any
     * other member reads them.
     */
    private lateinit var mDataBean: CourseDataBean
    private lateinit var mCourseId: String

    /**
     * Target file inside the course directory; once a matching download completes, it is replaced
     * by the event's file.
     */
    private lateinit var downloadFile: File
    /**
     * Built from the URL and the extension; the same name is given to the service and used when
     * opening the file.
     */
    private lateinit var fileName: String

    //下载地址
    private lateinit var url: String

    //文件是否已经下载，默认未下载
    private var fileExists = false

    //是否正在下载
    private var downloading = false

    override fun getLayoutId(): Int = R.layout.main_activity_download_data

    override fun initView() {
        initTitleBar(getString(R.string.main_download_data))
    }

    override fun initData() {
        // Both extras are required: if either is missing, the non-null assertion throws before the
        // screen is filled.
        mDataBean = intent.getParcelableExtra<CourseDataBean>("KEY_DATA")!!
        mCourseId = intent.getStringExtra("KEY_ID")!!
        //文件大小和下载量
        findViewById<TextView>(R.id.tv_size).text =
            StringUtils.getString(R.string.download_format, FileUtil.formatSize(mDataBean.length.toLong()), mDataBean.dl_cnt)

        findViewById<TextView>(R.id.tv_file_name).text = mDataBean.filename

        findViewById<TextView>(R.id.tv_download).setOnClickListener { checkStoragePermission() }
        //设置按钮状态
        url = CourseApi.buildDataUrl(mCourseId, mDataBean.id)
        fileName = FileStorage.buildFileName(url, mDataBean.ext)
        downloadFile = File(FileStorage.getCourseDirectory(), fileName)
        fileExists = downloadFile.exists()

        findViewById<TextView>(R.id.tv_download).text =
            if (fileExists) getString(R.string.main_open) else getString(R.string.main_download)
        // Registration happens only after downloadFile is set, because onDownloadSuccess compares
        // every event against it.
        EventBusUtil.register(this)
    }

    /**
     * Pairs with the registration in initData, so events stop reaching a released screen.
     */
    override fun onReleased() {
        EventBusUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadSuccess(event: DownloadResult) {
        // Results for other files are ignored; any result for this file clears downloading, so a
        // failed download can be tapped again.
        if (event.file.absolutePath != downloadFile.absolutePath) return
        downloading = false
        // Only a completed result marks the file present, opens it at once and relabels the
        // button. An incomplete result keeps the Download label.
        if (event.isCompleted) {
            fileExists = true
            downloadFile = event.file

            openFile()
            findViewById<TextView>(R.id.tv_download).text = getString(R.string.main_open)
        }
    }

    private fun openFile() {
        try {
            // Any exception thrown while building the Uri or opening the file is shown as a toast
            // instead of propagating.
            FileUtil.openFile(this, fileName, FileStorage.toUri(downloadFile))
        } catch (e: Exception) {
            showToast(getString(R.string.main_open_failed))
        }
    }

    /**
     * 检查SD卡存储权限
     */
    private fun checkStoragePermission() {
        // Taps are ignored while a download started here has not yet reported a result.
        if (downloading) return
        // Both branches request the same read permission; only the granted action differs: open
        // the existing file, or start downloading it.
        if (fileExists) {
            XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        openFile()
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        // Denial keeps the library's default handling, then tells the user why
                        // storage access is needed.
                        super.onDenied(permissions, never)
                        showToast(getString(R.string.read_storage))
                    }
                })
        } else {
            XXPermissions.with(this).permission(
                Permission.READ_EXTERNAL_STORAGE
            ).request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    startDownloadService()
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    super.onDenied(permissions, never)
                    showToast(getString(R.string.read_storage))
                }
            })
        }
    }

    /**
     * 下载资料
     */
    private fun startDownloadService() {
        // The service is started from the application context. DownloadInfoBean carries the URL,
        // save directory, local name, course id, data id and display file name under KEY_DATA.
        val appContext = applicationContext
        val downloadService = Intent(appContext, DownloadDataService::class.java)
        val savePath = FileStorage.getCourseDirectory().absolutePath
        downloadService.putExtra(
            "KEY_DATA",
            DownloadDataService.DownloadInfoBean(url, savePath, fileName, mCourseId, mDataBean.id, mDataBean.filename)
        )
        startService(downloadService)
        showToast(getString(R.string.main_start_download))
        // Set only after the service is started, and cleared by a DownloadResult event for this
        // file.
        downloading = true
    }
}
