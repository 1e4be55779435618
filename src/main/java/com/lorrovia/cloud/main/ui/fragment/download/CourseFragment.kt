/*
 * Lists locally downloaded courses together with the free space left on the data partition, and
 * offers a manage mode for selecting, restoring or deleting them. The adapter built in initView
 * renders entries that carry course info as course rows and all other entries as a tip row.
 * Callers hand the list in through setData and switch modes with changeManagerMode; outside manage
 * mode, a tap on a course opens MyDownloadActivity.showCourseDetail. Selection lives in each
 * bean's isSelect flag, so changeBottomStatus recomputes the bottom bar from the flags, and the
 * flags are cleared on leaving manage mode and when the view is destroyed.
 */
package com.lorrovia.cloud.main.ui.fragment.download

import android.os.Environment
import android.os.StatFs
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.download.CourseDownloadManager
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.util.DensityUtils
import app.util.FileUtil
import app.util.StringUtils
import com.lorrovia.cloud.main.bean.LocalDownloadDataBean
import com.lorrovia.cloud.main.ui.activity.mine.MyDownloadActivity
import com.lorrovia.cloud.module_service.base.base.BaseModuleFragment
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class CourseFragment : BaseModuleFragment() {
    /**
     * Read when rows are bound and when they are clicked, so a change only shows on screen after
     * the rows are redrawn, which changeManagerMode does through refresh.
     */
    private var isOnManager = false

    /**
     * Assigned in initView, so setData, changeManagerMode or refresh called before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseRecyclerAdapter<LocalDownloadDataBean>

    override fun getContentView(): Int {
        return ResourceIdsPrimary.fragmentCourse
    }

    override fun initData() {
        // free space left on the data partition
        val statFs = StatFs(Environment.getDataDirectory().absolutePath)
        // Despite its name, this holds a byte count, which FileUtil.formatSize turns into readable
        // text for the label.
        val avaliableBlockCounts = statFs.availableBytes

        requireView().findViewById<TextView>(ViewIds.tvAvailableSpace).text = StringUtils.format(ResourceIdsSecondary.availableSpace,FileUtil.formatSize(avaliableBlockCounts))
    }


    override fun initView() {
        val rvList = requireView().findViewById<RecyclerView>(ViewIds.rvList)
        rvList.layoutManager = LinearLayoutManager(mActivity)
        val dataList = mutableListOf<LocalDownloadDataBean>()
        // The layout array is indexed by the type from getItemType, so its order must stay
        // itemCourse first and itemCourseTip second.
        mAdapter = object : BaseMultiLayoutRecyclerAdapter<LocalDownloadDataBean>(mActivity, dataList,
                intArrayOf(ResourceIdsPrimary.itemCourse, ResourceIdsPrimary.itemCourseTip)) {
            // 0: course item, 1: tip item without course info
            override fun getItemType(position: Int, item: LocalDownloadDataBean): Int {
                return if (item.courseInfoBean != null) 0 else 1
            }

            override fun bindLayoutItem(
                    holder: BaseViewHolder,
                    item: LocalDownloadDataBean,
                    position: Int,
                    layoutType: Int
            ) {
                when (layoutType) {
                    0 -> {
                        // getItemType returns type 0 only when courseInfoBean is non-null, so the
                        // assertion holds in this branch.
                        item.courseInfoBean!!.let {
                            holder.setImageUrl(ViewIds.ivCover, it.coverPic,DrawableRes.coverPlaceholder)
                            // A count above zero switches the row to the downloading title and
                            // moves the course name into the subtitle above the video count; for
                            // example, a count of 3 shows the badge "3".
                            val chapterCount = CourseDownloadManager.getVideoCount(it.courseId)
                            val vCountStr = StringUtils.format(ResourceIdsSecondary.videoCount, it.courseVideoCount)

                            if (chapterCount > 0) {
                                holder.setVisibility(ViewIds.tvDownloadCount, View.VISIBLE)
                                holder.setVisibility(ViewIds.downloadCountBadge, View.VISIBLE)
                                holder.setText(ViewIds.tvTitle, getString(ResourceIdsSecondary.downloading))
                                holder.setText(ViewIds.tvDownloadCount, chapterCount.toString())

                                holder.setText(ViewIds.tvSubtitle, it.courseName + "\n" + vCountStr)
                            } else {
                                // INVISIBLE keeps the badge's space in the row, unlike the GONE
                                // used for ivSelect.
                                holder.setVisibility(ViewIds.downloadCountBadge, View.INVISIBLE)
                                holder.setVisibility(ViewIds.tvDownloadCount, View.INVISIBLE)
                                holder.setText(ViewIds.tvTitle, it.courseName)
                                holder.setText(ViewIds.tvSubtitle, vCountStr)
                            }

                            // Both branches set ivSelect, because recycled holders would otherwise
                            // keep the state from the previous mode.
                            if (isOnManager) {
                                holder.setVisibility(ViewIds.ivSelect, View.VISIBLE)
                                holder.findView<View>(ViewIds.ivSelect).isSelected = item.isSelect
                            } else {
                                holder.setVisibility(ViewIds.ivSelect, View.GONE)
                            }
                        }
                    }
                    else -> {
                        holder.setText(ViewIds.tvTip, getString(ResourceIdsSecondary.downloadTip))

                    }
                }

            }
        }
        rvList.adapter = mAdapter
        // Taps on tip rows do nothing. In manage mode only the tapped row's mark is updated, with
        // no full rebind.
        mAdapter.setOnItemClickListener { holder, item, _ ->
            if (item.courseInfoBean != null) {
                if (isOnManager) {
                    item.isSelect = !item.isSelect
                    holder.findView<View>(ViewIds.ivSelect).isSelected = item.isSelect
                    changeBottomStatus()
                } else {
                    (mActivity as MyDownloadActivity).showCourseDetail(item)
                }
            }
        }
    }


    /**
     * Recomputed by changeBottomStatus and flipped by the select-all button. A flip therefore
     * starts from the state the last recompute found.
     */
    private var isSelectAll = false
    /**
     * isSelectAll stays true only if no entry is unselected, so an empty list reads as all
     * selected. For three entries with one selected, the label shows select all while delete and
     * restore are enabled. This finds views inside the inflated bottom bar, so checkBottomViewInit
     * must have run first.
     */
    private fun changeBottomStatus() {
        isSelectAll = true
        mAdapter.dataList.forEach {
            if (!it.isSelect) {
                isSelectAll = false
            }
        }
        if (isSelectAll) {
            requireView().findViewById<TextView>(ViewIds.tvSelectAll).text = getString(ResourceIdsSecondary.cancelSelectAll)
        } else {
            requireView().findViewById<TextView>(ViewIds.tvSelectAll).text = getString(ResourceIdsSecondary.selectAll)
        }

        var haveSelect = false
        mAdapter.dataList.forEach {
            if (it.isSelect) {
                haveSelect = true
            }
        }

        if (haveSelect) {
            requireView().findViewById<TextView>(ViewIds.tvDelete).setTextColor(DensityUtils.getColor(ColorRes.deleteEnabled))
            requireView().findViewById<TextView>(ViewIds.tvRestore).setTextColor(DensityUtils.getColor(ColorRes.actionEnabled))
        } else {
            requireView().findViewById<TextView>(ViewIds.tvDelete).setTextColor(DensityUtils.getColor(ColorRes.actionDisabled))
            requireView().findViewById<TextView>(ViewIds.tvRestore).setTextColor(DensityUtils.getColor(ColorRes.actionDisabled))
        }
        requireView().findViewById<TextView>(ViewIds.tvRestore).isEnabled = haveSelect
        requireView().findViewById<TextView>(ViewIds.tvDelete).isEnabled = haveSelect
    }

    fun changeManagerMode(isOnManager: Boolean) {
        this.isOnManager = isOnManager
        // The bar is inflated before changeBottomStatus looks up its views. On leaving, the flags
        // are cleared before refresh rebinds the rows without marks.
        if (isOnManager) {
            checkBottomViewInit()
            changeBottomStatus()
            requireView().findViewById<LinearLayout>(ViewIds.llBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.llBottom).visibility = View.GONE
            clearSelect()
        }
        refresh()
    }

    // inflates the bottom bar stub once and wires its buttons
    private fun checkBottomViewInit() {
        // ViewStub.inflate replaces the stub in the hierarchy, so this lookup returns null
        // afterwards and the buttons are wired only once.
        if (requireView().findViewById<View>(ViewIds.vsBottom) != null) {
            val viewStub = requireView().findViewById<ViewStub>(ViewIds.vsBottom)
            viewStub.inflate()

            requireView().findViewById<TextView>(ViewIds.tvSelectAll).setOnClickListener {
                // If every entry is already selected, this flips to false and clears all flags.
                isSelectAll = !isSelectAll

                mAdapter.dataList.forEach {
                    it.isSelect = isSelectAll
                }
                mAdapter.notifyDataSetChanged()
                changeBottomStatus()
            }

            // Restores each selected entry in turn and leaves the selection and the list
            // unchanged.
            requireView().findViewById<TextView>(ViewIds.tvRestore).setOnClickListener {
                mAdapter.dataList.forEach {
                    if (it.isSelect) {
                        CourseDownloadManager.restoreDownloads(it)
                    }
                }
                showToast(getString(ResourceIdsSecondary.restoreDownloadTip))
            }
            requireView().findViewById<TextView>(ViewIds.tvDelete).setOnClickListener {
                // Selected entries are gathered into toRemove and dropped with removeAll after the
                // loop, so dataList is not changed while forEach walks it.
                DialogHelper.showConfirmDialog(mActivity,"",
                        getString(ResourceIdsSecondary.mainAlertDelete)) {
                    val toRemove = mutableListOf<LocalDownloadDataBean>()
                    mAdapter.dataList.forEach {
                        if (it.isSelect) {
                            val courseId = it.courseInfoBean!!.courseId
                            CourseDownloadManager.deleteCourse(courseId)
                            toRemove.add(it)
                        }
                    }
                    mAdapter.dataList.removeAll(toRemove)
                    mAdapter.notifyDataSetChanged()
                    changeBottomStatus()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Rebinding here reads CourseDownloadManager.getVideoCount again, so badges reflect
        // downloads that changed while the fragment was in the background.
        refresh()
    }


    fun setData(data: MutableList<LocalDownloadDataBean>) {
        // The new list is redrawn at once, so a list that arrives after onResume, or a reload once
        // the course detail closes, shows without another refresh.
        mAdapter.dataList = data
        refresh()
    }

    private fun refresh() {
        mAdapter.notifyDataSetChanged()
    }

    private fun clearSelect() {
        mAdapter.dataList.forEach {
            it.isSelect = false
        }
    }


    override fun onDestroyView() {
        // The flags sit on the beans rather than on the view, so they are reset before the view is
        // torn down.
        clearSelect()

        super.onDestroyView()
    }
}
