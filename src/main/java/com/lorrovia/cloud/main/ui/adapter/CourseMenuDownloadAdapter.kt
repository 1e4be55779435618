/*
 * Binds a two-layout list of chapter rows (VideoBean) and section rows (SectionBean), and drives
 * per-section video downloads from the row controls. A section's fileStatus picks the control its
 * row shows. Clicks start, pause, resume or delete downloads through CourseDownloadManager.
 * Running downloads are tracked in pendingPositions, and while polling is on, a main-thread loop
 * re-binds those rows every second so their progress redraws. Download-state events arrive once
 * the init block registers the adapter and end tracking for a row; release() stops polling and
 * unregisters.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.callback.ImageCallback
import app.course.download.CourseDownloadManager
import app.model.DownloadState
import app.session.TextFormatter
import app.util.EventBusUtil
import app.util.ToastUtils
import app.util.DensityUtils
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.SectionBean
import com.lorrovia.cloud.main.bean.VideoBean
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.widget.DownloadProgressView
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.ConcurrentHashMap

class CourseMenuDownloadAdapter(context: Context) :
    BaseMultiLayoutRecyclerAdapter<Any>(
        context, ArrayList(),
        intArrayOf(R.layout.main_item_download_chapter, R.layout.main_item_download_section)
    ) {

    /**
     * Maps the id of each tracked download (a section id, or videoDownloadInfo.videoId when
     * restored) to its row's adapter position. The poll re-binds exactly these positions.
     */
    private val pendingPositions = ConcurrentHashMap<String, Int>()
    /**
     * Read by schedulePoll before every post; once false, the self-rescheduling chain stops at its
     * next step.
     */
    private var polling = false
    /**
     * Only poll runnables are posted to this handler, so setPolling can cancel them all with one
     * call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @Override
    override fun bindLayoutItem(holder: BaseViewHolder, itemBean: Any, position: Int, type: Int) {
        // The type comes from getItemType: 0 for chapters, 1 for sections.
        when (type) {
            0 -> (itemBean as VideoBean).let {
                holder.setText(R.id.tvName, it.name)
            }

            1 -> (itemBean as SectionBean).let { bean ->
                val duration = "(${TextFormatter.formatDuration(bean.video!!.duration)})"
                val mySpannable = SpannableStringBuilder(bean.name).append(duration)
                // Only the appended duration is coloured, since the span runs from the end of the
                // name to the end of the text. For example, a 5-character name followed by a
                // 7-character duration gives span 5 to 12.
                mySpannable.setSpan(
                    ForegroundColorSpan(DensityUtils.getColor(R.color.colorTextSecondary)),
                    bean.name.length, mySpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.getView<TextView>(R.id.tvName).text = mySpannable

                val tvStatus = holder.getView<TextView>(R.id.tvStatus)
                val progress = holder.getView<DownloadProgressView>(R.id.progress)
                // Status 1 is set by onDownloadComplete on completion and shows Delete, 2 is set
                // when a download starts, 3 is set after deletion and offers Download, and 4
                // offers Retry. Any other value hides both controls.
                when (bean.fileStatus) {
                    1 -> bindDeleteButton(
                        tvStatus,
                        progress, bean, position
                    )

                    2 -> bindDownloading(tvStatus, progress, bean, position)
                    3 -> bindResumeButton(tvStatus, progress, bean, position)
                    4 -> bindRetryButton(tvStatus, progress, bean, position)
                    else -> {
                        tvStatus.visibility = View.INVISIBLE
                        progress.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Confirming the dialog deletes the downloaded resource and drops the section to status 3, so
     * the re-bound row offers Download again.
     */
    private fun bindDeleteButton(
        tvStatus: TextView, progress: DownloadProgressView,
        bean: SectionBean, position: Int,
    ) {
        tvStatus.visibility = View.VISIBLE
        progress.visibility = View.INVISIBLE
        tvStatus.setText(R.string.main_delete)
        tvStatus.setBackgroundResource(R.drawable.bg_download_status)
        tvStatus.setTextColor(DensityUtils.getColor(R.color.colorDanger))
        tvStatus.setOnClickListener {
            DialogHelper.showConfirmDialog(
                context as Activity, "",
                DensityUtils.getString(R.string.main_alert_delete)
            ) {
                CourseDownloadManager.deleteDownloadRes(bean.id)
                bean.fileStatus = 3
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Renders status 2. For a stopped download, it first asks restoreDownload whether the manager
     * still holds a running download. If so, the row shows progress and joins polling; otherwise
     * it shows a Continue button.
     */
    private fun bindDownloading(
        tvStatus: TextView, progress: DownloadProgressView,
        bean: SectionBean, position: Int,
    ) {
        if (bean.videoDownloadInfo.isStop && !restoreDownload(bean, position)) {
            tvStatus.visibility = View.VISIBLE
            progress.visibility = View.INVISIBLE
            tvStatus.setText(R.string.main_continue)
            tvStatus.setTextColor(DensityUtils.getColor(R.color.colorAccent))
            tvStatus.setBackgroundResource(R.drawable.bg_download_status)
            tvStatus.setOnClickListener {
                // Re-checks isStop at click time, because the flag can change after the row was
                // bound.
                if (bean.videoDownloadInfo.isStop) {
                    resumeDownload(tvStatus, progress, bean, position)
                }
            }
        } else {
            tvStatus.visibility = View.INVISIBLE
            progress.visibility = View.VISIBLE
            // Both the running state and the value are read from the download info on every bind,
            // which is how the one-second poll animates this view.
            progress.setStart(!bean.videoDownloadInfo.isStop)
            progress.progress = bean.videoDownloadInfo.getProgress()
            // Pausing needs a running download with media info already attached.
            // clearPendingStopped then marks the row stopped and re-binds it.
            progress.setOnClickListener {
                if (!bean.videoDownloadInfo.isStop && bean.videoDownloadInfo.txDownloadInfo != null) {
                    bean.videoDownloadInfo.stopDownload()
                    clearPendingStopped(bean.id)
                }
            }
        }
    }

    /**
     * Status 3: Download starts the download without checking isStop.
     */
    private fun bindResumeButton(
        tvStatus: TextView, progress: DownloadProgressView,
        bean: SectionBean, position: Int,
    ) {
        tvStatus.visibility = View.VISIBLE
        progress.visibility = View.INVISIBLE
        tvStatus.setText(R.string.main_download)
        tvStatus.setTextColor(DensityUtils.getColor(R.color.colorAccent))
        tvStatus.setBackgroundResource(R.drawable.bg_download_status)
        tvStatus.setOnClickListener {
            resumeDownload(tvStatus, progress, bean, position)
        }
    }

    private fun bindRetryButton(
        tvStatus: TextView, progress: DownloadProgressView,
        bean: SectionBean, position: Int,
    ) {
        tvStatus.visibility = View.VISIBLE
        progress.visibility = View.INVISIBLE
        tvStatus.setText(R.string.main_download_retry)
        // Retry uses a literal colour instead of a colour resource and resumes only a stopped
        // download.
        tvStatus.setTextColor(Color.parseColor("#F02F2F"))
        tvStatus.setBackgroundResource(R.drawable.bg_download_status)
        tvStatus.setOnClickListener {
            if (bean.videoDownloadInfo.isStop) {
                resumeDownload(tvStatus, progress, bean, position)
            }
        }
    }

    @Override
    override fun getItemType(position: Int, item: Any): Int {
        // Every item that is not a VideoBean is treated as a section and uses layout index 1.
        return if (item is VideoBean) 0 else 1
    }

    init {
        // Enables onDownloadComplete; it is paired with the unregister call in release().
        EventBusUtil.register(this)
    }

    // Refreshes the rows of running downloads once a second while polling is enabled.
    private fun schedulePoll() {
        // Each posted runnable re-posts itself, so a single chain keeps running until polling
        // turns false.
        if (!polling) return
        mainHandler.postDelayed({
            try {
                // If notifying throws, the error is caught before schedulePoll is reached, so the
                // chain ends there.
                for ((_, position) in pendingPositions) notifyItemChanged(position)
                schedulePoll()
            } catch (_: Throwable) {
            }
        }, 1000)
    }

    private fun setPolling(enabled: Boolean) {
        // Cancelling first leaves at most one chain running. For example, two downloads succeeding
        // in a row do not double the refresh rate.
        mainHandler.removeCallbacksAndMessages(null)
        polling = enabled
        if (enabled) schedulePoll()
    }

    /**
     * Rows that are not sections are left unchanged.
     */
    private fun setStopAt(position: Int, stop: Boolean) {
        val item = dataList[position]
        if (item is SectionBean) item.videoDownloadInfo.isStop = stop
    }

    /**
     * Ends tracking for a download: marks its row stopped, removes the entry, turns polling off
     * when nothing is left and re-binds the row. Does nothing for an untracked id.
     */
    private fun removePending(videoId: String) {
        val pos = pendingPositions[videoId] ?: return
        setStopAt(pos, true)
        pendingPositions.remove(videoId)
        if (pendingPositions.isEmpty()) setPolling(false)
        notifyItemChanged(pos)
    }

    /**
     * Marks a tracked row stopped and re-binds it, but keeps its map entry, so the poll keeps
     * refreshing that row.
     */
    private fun clearPendingStopped(videoId: String) {
        val pos = pendingPositions[videoId] ?: return
        setStopAt(pos, true)
        if (pendingPositions.isEmpty()) setPolling(false)
        notifyItemChanged(pos)
    }

    /**
     * isStop is cleared before re-binding, so bindDownloading shows the progress view at once
     * instead of the Continue button. Only then is the manager asked to start.
     */
    private fun resumeDownload(
        btnDownload: TextView, progress: DownloadProgressView,
        bean: SectionBean, position: Int,
    ) {
        bean.videoDownloadInfo.isStop = false
        bindDownloading(btnDownload, progress, bean, position)
        startDownload(bean, position)
    }

    private fun startDownload(section: SectionBean, position: Int) {
        // The chapter is the nearest VideoBean at or above the section.
        val video = dataList.subList(0, position + 1).lastOrNull { it is VideoBean } as? VideoBean
            ?: VideoBean().apply { name = section.name; course_id = section.course_id; id = section.chapter_id }

        // When no VideoBean precedes the section, the chapter is built from the section's own
        // name, course id and chapter id. On success the section moves to status 2, its media info
        // gets a listener, and its row joins polling.
        CourseDownloadManager.downloadSection(section, video, object : ImageCallback<TXVodDownloadMediaInfo>() {
            override fun onSuccess(data: TXVodDownloadMediaInfo) {
                section.fileStatus = 2
                section.videoDownloadInfo.setTxDownloadInfoAndStartListener(data)
                pendingPositions[section.id] = position
                setPolling(true)
            }

            override fun onError(error: String?) {
                // The toast and the row's reset are posted to the main looper whichever thread calls
                // onError.
                Handler(Looper.getMainLooper()).post {
                    ToastUtils.show(DensityUtils.getString(R.string.main_download_failed))
                    // The entry is added only so that removePending finds the position, marks the
                    // row stopped, drops the entry and re-binds the row.
                    pendingPositions[section.id] = position
                    removePending(section.id)
                }
            }
        })
    }

    /**
     * Replaces the section's download info with the one the manager holds for this course and
     * section. Returns true only when that info is running, after registering its row under the
     * info's videoId and enabling polling. Returns false when there is no info or it is stopped.
     */
    private fun restoreDownload(bean: SectionBean, position: Int): Boolean {
        val info = CourseDownloadManager.getVideoInfo(bean.course_id, bean.id)
        if (info != null) {
            bean.videoDownloadInfo = info
            if (!bean.videoDownloadInfo.isStop) {
                pendingPositions[bean.videoDownloadInfo.videoId] = position
                setPolling(true)
                return true
            }
        }
        return false
    }

    /**
     * Starts every section whose fileStatus is not 1, including sections never started, and then
     * redraws the whole list. Rows are tracked only after the manager reports success.
     */
    fun resumePendingDownloads() {
        dataList.forEachIndexed { index, item ->
            if (item is SectionBean && item.fileStatus != 1) {
                startDownload(item, index)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Cancels any pending poll runnables and unsubscribes this adapter from download-state events.
     */
    fun release() {
        setPolling(false)
        EventBusUtil.unregister(this)
    }

    @Subscribe
    fun onDownloadComplete(state: DownloadState) {
        // state.path is matched against the keys of pendingPositions, and untracked paths are
        // ignored. Progress 1 finishes the row (status 1, stopped) and drops its entry. Progress 4
        // goes through removePending and leaves fileStatus unchanged. Other values do nothing.
        when (state.progress) {
            1 -> {
                val pos = pendingPositions[state.path] ?: return
                (dataList[pos] as? SectionBean)?.let {
                    it.videoDownloadInfo.isStop = true
                    it.fileStatus = 1
                }
                pendingPositions.remove(state.path)
                if (pendingPositions.isEmpty()) setPolling(false)
                notifyItemChanged(pos)
            }

            4 -> removePending(state.path)
        }
    }
}
