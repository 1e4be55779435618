/*
 * Shows one course's downloaded and in-progress videos, grouped under section headers, plus a
 * separate list of course data files. setCourseData and setDataData must run before initView,
 * because an empty course id removes the fragment and the adapters take the lists as they are at
 * that point. While the download manager reports videos for the course, refreshHandler redraws the
 * video list once a second. EventBus completion events switch finished rows to the downloaded
 * layout. changeManagerMode switches to a selection mode whose bottom bar, inflated from a
 * ViewStub, offers select all, download and delete over both lists.
 */
package com.lorrovia.cloud.main.ui.fragment.download

import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.FileUtil
import app.util.StringUtils
import app.storage.FileStorage
import com.lorrovia.cloud.main.R
import app.course.download.CourseDownloadManager
import app.model.DownloadState
import app.session.TextFormatter
import com.lorrovia.cloud.main.bean.LocalSectionBean
import com.lorrovia.cloud.main.bean.LocalVideoDataBean
import com.lorrovia.cloud.main.db.bean.CourseDataBean
import com.lorrovia.cloud.main.db.bean.DownloadResBean
import com.lorrovia.cloud.main.db.bean.SectionInfoBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.module_service.base.base.BaseModuleFragment
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.widget.DownloadProgressView
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import java.io.File

class CourseDetailFragment : BaseModuleFragment() {

    /**
     * Holds a mixed list of SectionInfoBean headers and DownloadResBean rows, backed by
     * mCourseDataList.
     */
    private lateinit var mCourseAdapter: BaseRecyclerAdapter<Any>
    private lateinit var mDataAdapter: BaseRecyclerAdapter<CourseDataBean>
    /**
     * Flat list in setCourseData order: each section header followed directly by its resources.
     * deleteVideo relies on this order to find empty sections.
     */
    private val mCourseDataList = ArrayList<Any>()
    /**
     * Replaced by setDataData. mDataAdapter receives the reference current at initView, so a
     * replacement made after initView is not shown.
     */
    private var mDataDataList: List<CourseDataBean> = ArrayList()
    /**
     * Stays empty until setCourseData runs. When empty, initView removes the fragment and initData
     * returns at once.
     */
    private var mCourseId: String = ""
    /**
     * Set by changeManagerMode. While true, both binders show checkboxes and item clicks toggle
     * isSelect instead of opening or downloading.
     */
    private var isOnManager = false


    /**
     * Carries the one-second polling posts from startRefresh. Its pending callbacks are cleared
     * before deletes, on completion events and in onDestroyView.
     */
    internal val refreshHandler = Handler()

    /**
     * Set to true after a bottom-bar download or delete.
     */
    var isNeedRefresh = false

    override fun getContentView(): Int {
        return R.layout.main_fragment_course_detail
    }

    /**
     * Hides empty sections, starts polling if the manager already tracks videos for this course,
     * and shows the free space.
     */
    override fun initData() {
        if (TextUtils.isEmpty(mCourseId)) {
            return
        }
        if (mCourseDataList.isEmpty()) {
            view!!.findViewById<View>(R.id.view_data_divider).setVisibility(View.GONE)
            view!!.findViewById<RecyclerView>(R.id.rv_course).setVisibility(View.GONE)
        }

        // This branch runs after the course check, so a non-empty data list makes the divider
        // visible again even when the video list was hidden above.
        if (mDataDataList.isEmpty()) {
            view!!.findViewById<TextView>(R.id.tv_data_title).setVisibility(View.GONE)
            view!!.findViewById<View>(R.id.view_data_divider).setVisibility(View.GONE)
            view!!.findViewById<RecyclerView>(R.id.rv_data).setVisibility(View.GONE)
        } else {
            view!!.findViewById<TextView>(R.id.tv_data_title).setVisibility(View.VISIBLE)
            view!!.findViewById<View>(R.id.view_data_divider).setVisibility(View.VISIBLE)
            view!!.findViewById<RecyclerView>(R.id.rv_data).setVisibility(View.VISIBLE)
        }

        // The manager keeps a map of video info per course id. An entry with items means downloads
        // for this course are tracked, so polling starts.
        val videoInfoMap = CourseDownloadManager.videoInfoMap[mCourseId]
        if (videoInfoMap != null && !videoInfoMap.isEmpty()) {
            startRefresh()
        }

        // StatFs on the data directory gives the bytes free to the app on internal storage.
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        val availableBytes = stat.availableBytes
        view!!.findViewById<TextView>(R.id.tv_size).text = StringUtils.format(
            R.string.main_available_space,
            FileUtil.formatSize(availableBytes)
        )
    }


    override fun initView() {
        if (TextUtils.isEmpty(mCourseId)) {
            removeSelf()
            return
        }
        val courseRecyclerView = view!!.findViewById<RecyclerView>(R.id.rv_course)
        courseRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        courseRecyclerView.addItemDecoration(MyItemDecoration())

        // The order here matches the indices from getItemType: 0 for a section header, 1 for
        // downloading, 2 for downloaded.
        val layoutItems = intArrayOf(
            R.layout.main_item_download_section,
            R.layout.main_item_downloading,
            R.layout.main_item_downloaded
        )
        mCourseAdapter = object : BaseMultiLayoutRecyclerAdapter<Any>(
            mActivity, mCourseDataList, layoutItems
        ) {

            override fun getItemType(
                position: Int,
                bean: Any
            ): Int {
                // For example, a DownloadResBean with isDownloadFinish false gets type 1 and the
                // downloading layout; anything that is not a DownloadResBean gets type 0.
                return if (bean is DownloadResBean) {
                    if (bean.isDownloadFinish) 2 else 1
                } else {
                    0
                }
            }

            override fun bindLayoutItem(
                holder: BaseViewHolder,
                bean: Any,
                position: Int,
                layoutType: Int
            ) {
                if (layoutType == 0) {
                    if (bean is SectionInfoBean) {
                        holder.setText(R.id.tv_name, bean.sectionName)
                    }
                } else {
                    // Only DownloadResBean items get a non-zero type, so this cast matches
                    // getItemType.
                    val downloadResBean = bean as DownloadResBean
                    val text = downloadResBean.fileName + "(" + TextFormatter
                        .formatDuration(downloadResBean.duration) + ")"
                    holder.setText(R.id.tv_name, text)
                    val checkBox: View = holder.getView(R.id.iv_select)
                    if (isOnManager) {
                        checkBox.isSelected = downloadResBean.isSelect
                        checkBox.visibility = View.VISIBLE
                    } else {
                        checkBox.visibility = View.GONE
                    }

                    if (layoutType == 1) {
                        val downloadProgressView =
                            holder.getView<DownloadProgressView>(R.id.progress_view)
                        // The "downloaded/total" text is set only when txDownloadInfo exists;
                        // otherwise the row keeps the text it already had.
                        val txDownloadInfo = downloadResBean.videoDownloadInfo.txDownloadInfo
                        if (txDownloadInfo != null) {
                            holder.setText(
                                R.id.tv_size,
                                formatSize(txDownloadInfo.downloadSize) + "/" + formatSize(
                                    txDownloadInfo.size
                                )
                            )
                        }
                        downloadProgressView.progress = downloadResBean.videoDownloadInfo.getProgress()
                        // A video counts as active only while the manager holds info for its
                        // resId. The status text and the progress view's start state both follow
                        // that one flag.
                        val downloadInfo =
                            CourseDownloadManager.getVideoInfo(mCourseId, downloadResBean.resId)
                        val start = downloadInfo != null
                        if (start) {
                            holder.setText(
                                R.id.tv_status,
                                getString(R.string.main_downloading)
                            )
                        } else {
                            holder.setText(
                                R.id.tv_status,
                                getString(R.string.main_paused)
                            )
                        }
                        downloadProgressView.setStart(start)
                    } else {
                        // Finished rows show the stored total resource size instead of progress.
                        holder.setText(R.id.tv_res_size, formatSize(downloadResBean.resSize))
                    }
                }

            }
        }
        // In manager mode a click toggles selection. Otherwise a finished video opens in the local
        // player, and an unfinished one toggles between downloading and stopped.
        mCourseAdapter.setOnItemClickListener { holder, bean, position ->
            if (bean is DownloadResBean) {
                if (isOnManager) {
                    bean.isSelect = !bean.isSelect
                    mCourseAdapter.refreshItem(position)
                    changeBottomStatus()
                } else {
                    if (bean.isDownloadFinish) {
                        ActivityNavigator.startLocalVideoPlayer(
                            mActivity, LocalVideoDataBean(
                                bean.path,
                                bean.fileName
                            )
                        )
                    } else {
                        // A stopped download is restarted and polling begins; a running one is
                        // stopped.
                        if (bean.videoDownloadInfo.isStop) {
                            CourseDownloadManager.startDownloadRes(bean, null)
                            showToast(getString(R.string.main_start_download))
                            startRefresh()
                        } else {
                            bean.videoDownloadInfo?.stopDownload()
                        }
                    }

                }
            }

        }
        courseRecyclerView.adapter = mCourseAdapter


        val dataRecyclerView = view!!.findViewById<RecyclerView>(R.id.rv_data)
        dataRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        dataRecyclerView.addItemDecoration(MyItemDecoration())
        // The data list uses a single layout with name, size and a checkbox shown only in manager
        // mode.
        mDataAdapter = object : BaseRecyclerAdapter<CourseDataBean>(
            mActivity, mDataDataList, R.layout.main_item_course_data
        ) {
            override fun bindItem(
                holder: BaseViewHolder,
                bean: CourseDataBean,
                position: Int
            ) {
                holder.setText(
                    R.id.tv_name,
                    bean.fileTrueName
                )

                holder.setText(
                    R.id.tv_size,
                    bean.fileSize
                )

                val checkBox: View = holder.getView(R.id.iv_select)
                if (isOnManager) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isSelected = bean.isSelect
                } else {
                    checkBox.visibility = View.GONE
                }
            }

        }
        dataRecyclerView.adapter = mDataAdapter

        // Selecting a data item also updates the bottom bar, because select-all and the enabled
        // buttons count data items too.
        mDataAdapter.setOnItemClickListener { holder, bean, position ->
            if (isOnManager) {
                bean.isSelect = !bean.isSelect
                mDataAdapter.refreshItem(position)
                changeBottomStatus()
            } else {
                openFile(bean.fileName, File(bean.filePath))
            }
        }

        // Paired with the unregister in onDestroyView so completion events reach only a live view.
        EventBusUtil.register(this)
    }

    /**
     * Pending refresh posts are removed so no tick touches the adapter after the view is gone.
     */
    override fun onDestroyView() {
        clearSelect()
        refreshHandler.removeCallbacksAndMessages(null)
        EventBusUtil.unregister(this)
        super.onDestroyView()
    }

    /**
     * Each tick schedules the next one only while getVideoCount is above zero, then redraws the
     * whole list, so one last redraw follows the count reaching zero. Every call starts its own
     * chain, so callers that want a single chain clear the handler first.
     */
    internal fun startRefresh() {
        refreshHandler.postDelayed({
            if (CourseDownloadManager.getVideoCount(mCourseId) > 0) {
                startRefresh()
            }
            mCourseAdapter.notifyDataSetChanged()
        }, 1000)
    }


    /**
     * Overload for Int sizes such as those in txDownloadInfo, widened to Long for FileUtil.
     */
    private fun formatSize(i: Int): String {
        return FileUtil.formatSize(i.toLong())
    }

    private fun formatSize(l: Long): String {
        return FileUtil.formatSize(l)
    }


    /**
     * Entering manager mode inflates the bottom bar if needed before changeBottomStatus looks up
     * its views. Leaving it hides the bar and clears video selections. Both adapters are redrawn
     * so the checkboxes appear or vanish.
     */
    fun changeManagerMode(isManager: Boolean) {
        isOnManager = isManager
        if (isOnManager) {
            checkBottomViewInit()
            changeBottomStatus()
            view!!.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            clearSelect()
        }
        mCourseAdapter.notifyDataSetChanged()
        mDataAdapter.notifyDataSetChanged()
    }

    /**
     * Resets isSelect only on DownloadResBean items; data items keep their flags.
     */
    private fun clearSelect() {
        for (any in mCourseDataList) {
            if (any is DownloadResBean) {
                any.isSelect = false
            }
        }
    }


    /**
     * An inflated ViewStub leaves the view hierarchy, so this lookup returns null on later calls
     * and the listeners are attached only once.
     */
    private fun checkBottomViewInit() {
        if (view?.findViewById<View>(R.id.vs_bottom) == null) {
            return
        }
        (view!!.findViewById<View>(R.id.vs_bottom) as ViewStub).inflate()
        view!!.findViewById<TextView>(R.id.tv_select_all).setOnClickListener {
            // Video items and course data items are toggled together. changeBottomStatus then
            // recomputes isSelectAll from videos and course data together.
            isSelectAll = !isSelectAll
            for (any in mCourseAdapter.dataList) {
                if (any is DownloadResBean) {
                    any.isSelect = isSelectAll
                }
            }
            for (dataBean in mDataAdapter.dataList) {
                dataBean.isSelect = isSelectAll
            }
            mCourseAdapter.notifyDataSetChanged()
            mDataAdapter.notifyDataSetChanged()
            changeBottomStatus()
        }
        // Starts a download for every selected video row; selected data items are not affected.
        // Polling is then started so progress shows.
        view!!.findViewById<TextView>(R.id.tv_download).setOnClickListener {
            isNeedRefresh = true
            for (bean in mCourseAdapter.dataList) {
                if (bean is DownloadResBean) {
                    if (bean.isSelect) {
                        CourseDownloadManager.startDownloadRes(bean, null)
                    }
                }
            }
            showToast(getString(R.string.main_start_download_selected))
            startRefresh()
        }
        // After confirmation, pending polling is cleared, selected videos and then data items are
        // deleted, and polling restarts for any videos still tracked. changeBottomStatus runs
        // last, so with nothing selected left the buttons become disabled.
        view!!.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            DialogHelper.showConfirmDialog(
                mActivity,
                "",
                getString(R.string.main_alert_delete)
            ) {
                isNeedRefresh = true
                showLoading()
                refreshHandler.removeCallbacksAndMessages(null)
                deleteVideo()
                deleteData()
                hideLoading()
                startRefresh()
                changeBottomStatus()
            }
        }
    }


    /**
     * Deletes the selected data records through the manager and then drops them from the list.
     * When the list ends up empty, the whole data section is hidden instead of redrawn.
     */
    internal fun deleteData() {
        val removeList = ArrayList<CourseDataBean>()
        for (bean in mDataAdapter.dataList) {
            if (bean.isSelect) {
                removeList.add(bean)
            }
        }
        CourseDownloadManager.deleteCourseDataRecords(removeList)
        mDataAdapter.dataList.removeAll(removeList)
        if (mDataAdapter.itemCount == 0) {
            view!!.findViewById<TextView>(R.id.tv_data_title).setVisibility(View.GONE)
            view!!.findViewById<View>(R.id.view_data_divider).setVisibility(View.GONE)
            view!!.findViewById<RecyclerView>(R.id.rv_data).setVisibility(
                View.GONE
            )
        } else {
            mDataAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each selected download is stopped before its row and its record are removed.
     */
    internal fun deleteVideo() {
        val removeList = ArrayList<DownloadResBean>()
        for (bean in mCourseAdapter.dataList) {
            if (bean is DownloadResBean) {
                if (bean.isSelect) {
                    bean.videoDownloadInfo.stopDownload()
                    removeList.add(bean)
                }
            }
        }
        mCourseAdapter.dataList.removeAll(removeList)
        CourseDownloadManager.deleteResRecords(removeList)

        // Sections left without any video: one directly followed by another section, or a trailing one
        var lastPos = -1
        // Taken after the removal above, so it indexes the shortened list.
        val lastIndex = mCourseAdapter.itemCount - 1
        val removeSectionList = ArrayList<SectionInfoBean>()
        // Trace for [S1, S2, v, S3]: at i=1, S2 follows section S1, so S1 is removed. At i=3, S3
        // is the last item, so it is removed. The result is [S2, v]. A lone [S] is removed through
        // the else branch, and an empty list adds nothing.
        mCourseAdapter.dataList.forEachIndexed { i, b ->
            val now = b is SectionInfoBean
            if (now && lastPos != -1) {
                val last = mCourseAdapter.dataList[lastPos]
                if (last is SectionInfoBean) {
                    removeSectionList.add(last)
                }
                if (i == lastIndex) {
                    removeSectionList.add(b)
                }
            } else {
                if (i == lastIndex && now) {
                    removeSectionList.add(b)
                }
            }
            lastPos = i
        }
        mCourseAdapter.dataList.removeAll(removeSectionList)
        CourseDownloadManager.deleteSectionRecords(removeSectionList)
        mCourseAdapter.notifyDataSetChanged()
    }

    /**
     * Appends each section header followed by its resources. Calling it twice duplicates entries,
     * and a null section bean or resource list throws on the !! operator.
     */
    fun setCourseData(localSectionBeanList: List<LocalSectionBean>, courseId: String) {
        for (section in localSectionBeanList) {
            mCourseDataList.add(section.sectionInfoBean!!)
            mCourseDataList.addAll(section.downloadResBeanList!!)
        }

        mCourseId = courseId
    }

    /**
     * Stores the reference without copying; deleteData later removes from whichever list
     * mDataAdapter holds.
     */
    fun setDataData(dataList: List<CourseDataBean>) {
        mDataDataList = (dataList)
    }


    /**
     * A progress of 1 counts as finished. The matching row switches to the downloaded layout and
     * the polling is restarted, continuing only while other videos of the course remain.
     */
    @Subscribe
    fun onDownloadEventCallback(event: DownloadState) {
        if (event.progress == 1 && event.info.courseId == mCourseId) {
            refreshHandler.removeCallbacksAndMessages(null)
            startRefresh()
            // Rows are matched by comparing each resource's resId with event.path.
            mCourseAdapter.dataList.forEachIndexed { i, b ->
                if (b is DownloadResBean) {
                    if (b.resId == event.path) {
                        b.setIsDownloadFinish(true)
                        mCourseAdapter.refreshItem(i)
                    }
                }
            }
        }
    }

    /**
     * Opens the file through a Uri from FileStorage. Any exception, such as no app to handle the
     * file, shows a failure toast instead.
     */
    private fun openFile(fileName: String, file: File) {
        try {
            FileUtil.openFile(
                mActivity,
                fileName,
                FileStorage.toUri(file)
            )
        } catch (e : Exception){
            showToast(getString(R.string.main_open_file_fail))
        }
    }


    /**
     * Shared by the select-all click and changeBottomStatus; the latter recomputes it on every
     * call.
     */
    private var isSelectAll = false

    /**
     * isSelectAll ends true only when every video row and every data item is selected. With no
     * videos and no data it stays true, so the label reads "unselect all". hasSelect is true if
     * any single item in either list is selected.
     */
    internal fun changeBottomStatus() {
        isSelectAll = true
        for (b in mCourseAdapter.dataList) {
            if (b is DownloadResBean) {
                if (!b.isSelect) {
                    isSelectAll = false
                }
            }
        }
        if (isSelectAll) {
            for (b in mDataAdapter.dataList) {
                if (!b.isSelect) {
                    isSelectAll = false
                }
            }
        }

        if (isSelectAll) {
            view!!.findViewById<TextView>(R.id.tv_select_all).setText(R.string.main_unselect_all)
        } else {
            view!!.findViewById<TextView>(R.id.tv_select_all).setText(R.string.main_select_all)
        }

        var hasSelect = false
        for (b in mCourseAdapter.dataList) {
            if (b is DownloadResBean) {
                if (b.isSelect) {
                    hasSelect = true
                }
            }
        }
        if (!hasSelect)
            for (b in mDataAdapter.dataList) {
                if (b.isSelect) {
                    hasSelect = true
                }
            }
        if (hasSelect) {
            view!!.findViewById<TextView>(R.id.tv_delete).setTextColor(
                DensityUtils.getColor(
                    R.color.main_delete_enable
                )
            )
            view!!.findViewById<TextView>(R.id.tv_download).setTextColor(
                DensityUtils.getColor(
                    R.color.main_download_enable
                )
            )
        } else {
            view!!.findViewById<TextView>(R.id.tv_delete).setTextColor(
                DensityUtils.getColor(
                    R.color.main_text_disable
                )
            )
            view!!.findViewById<TextView>(R.id.tv_download).setTextColor(
                DensityUtils.getColor(
                    R.color.main_text_disable
                )
            )
        }
        // The buttons are enabled only while something is selected, so download and delete never
        // run on an empty selection.
        view!!.findViewById<TextView>(R.id.tv_download).isEnabled = hasSelect
        view!!.findViewById<TextView>(R.id.tv_delete).isEnabled = hasSelect
    }

}
