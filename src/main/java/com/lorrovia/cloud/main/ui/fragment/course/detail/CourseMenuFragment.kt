/*
 * Shows a course's chapter and section menu and its list of downloadable materials in two
 * RecyclerViews, driven by a CourseViewModel shared with the host activity. Course detail results
 * fill the materials list and the section and file counts. Menu results rebuild a flat list of
 * chapters and their sections, feed the expandable menu adapter, and then watch for a last-studied
 * section to auto-play. Selecting a section checks purchase and trial rules, marks it selected,
 * posts learning progress and asks CourseDetailActivity to play it. onDownloadMode swaps the menu
 * list to a download adapter over the same flat list and returns a free-space and size summary,
 * and quitDownloadMode swaps it back.
 */
package com.lorrovia.cloud.main.ui.fragment.course.detail

import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.DensityUtils
import app.util.FileUtil
import app.util.StringUtils
import app.util.ToastUtils
import app.base.component.lifecycle.ViewCleaner
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.SessionManager
import app.course.download.CourseDownloadManager

import com.lorrovia.cloud.main.bean.CourseDataBean
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseMenuBean
import com.lorrovia.cloud.main.bean.SectionBean
import com.lorrovia.cloud.main.bean.VideoBean
import com.lorrovia.cloud.main.common.ConfigManager
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.activity.course.CourseDetailActivity
import com.lorrovia.cloud.main.ui.activity.course.CourseViewModel
import com.lorrovia.cloud.main.ui.adapter.CourseMenuAdapter
import com.lorrovia.cloud.main.ui.adapter.CourseMenuDownloadAdapter
import com.dranorix.lib.view.recyclerview.BaseExpandRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class CourseMenuFragment : Fragment() {

    /**
     * Created on the first onDownloadMode call, reused across later mode switches, and released in
     * onDestroyView.
     */
    private var downloadAdapter: CourseMenuDownloadAdapter? = null

    // 课程视频列表数据
    private var courseVideoList: ArrayList<Any>? = null

    // 资料适配器
    private lateinit var dataAdapter: BaseRecyclerAdapter<CourseDataBean>

    // 课程目录适配器
    private var courseMenuAdapter: CourseMenuAdapter? = null

    // 与 Activity 共享的课程视图模型
    private val courseViewModel: CourseViewModel by lazy {
        // Scoped to the activity, so this fragment and CourseDetailActivity read and write the
        // same LiveData.
        ViewModelProvider(requireActivity()).get(CourseViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(ResourceIdsPrimary.fragmentCourseMenu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 菜单列表
        val menuRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.menuRecyclerView)
        courseMenuAdapter = CourseMenuAdapter(requireActivity()).apply {
            setOnExpandItemClickListener(object :
                BaseExpandRecyclerAdapter.OnExpandItemClickListener<VideoBean, SectionBean> {
                override fun onGroupClick(viewHolder: BaseViewHolder, bean: VideoBean, position: Int) {

                }

                override fun onChildClick(viewHolder: BaseViewHolder, itemBean: SectionBean, position: Int) {
                    // A section with no video cannot be played, so a toast is shown instead of
                    // selecting it.
                    if (itemBean.video != null) {
                        selectSection(itemBean)
                    } else {
                        ToastUtils.show(menuRecyclerView.context.getString(ResourceIdsSecondary.sectionNoVideo))
                    }
                }
            })
        }
        (menuRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        menuRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        menuRecyclerView.adapter = courseMenuAdapter

        // 资料列表
        val dataRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.dataRecyclerView)
        dataRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Starts with an empty list; showData fills it once a successful course detail arrives.
        dataAdapter = object : BaseRecyclerAdapter<CourseDataBean>(requireActivity(), ArrayList(), ResourceIdsPrimary.itemCourseData) {

            override fun bindItem(viewHolder: BaseViewHolder, itemBean: CourseDataBean, position: Int) {
                viewHolder.setText(ViewIds.dataName, itemBean.filename)

                // The info line combines the file size, formatted from the byte length, with the
                // download count dl_cnt.
                val text = StringUtils.format(ResourceIdsSecondary.dataItemInfo, FileUtil.formatSize(itemBean.length.toLong()),
                    itemBean.dl_cnt)
                viewHolder.setText(ViewIds.dataInfo, text)
            }
        }
        dataAdapter.setOnItemClickListener { viewHolder, bean, position ->
            val activity = requireActivity()
            // If ensureLogin returns false, the click does nothing further here.
            if (SessionManager.ensureLogin(activity)) {
                // 获取课程ID
                val currentCourseId = courseViewModel.getCurrentCourseId()
                // Without a current course id no download screen can be opened, so the click is
                // dropped silently.
                if (currentCourseId.isNullOrEmpty()) {
                    return@setOnItemClickListener
                }
                // 判断是否已购买
                if (courseViewModel.hasBuyLiveData.value == true) {
                    // Only an explicit true opens the download screen; a null purchase state
                    // counts as not bought and shows the toast below.
                    ActivityNavigator.startDownloadData(activity, bean, currentCourseId)
                } else {
                    ToastUtils.show(DensityUtils.getString(ResourceIdsSecondary.dataNeedBuy))
                }
            }
        }
        dataRecyclerView.adapter = dataAdapter
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are registered
     * again for a new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 课程详情变化
        courseViewModel.courseDetailLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // A success result is expected to carry data; failed results leave the screen
                // unchanged.
                val data = it.data!!
                showData(data)
            }
        }
        // 课程菜单变化
        courseViewModel.courseMenuLiveData.observe(viewLifecycleOwner) {
            // Every menu emission rebuilds both the flat list and the adapter groups through
            // refreshMenu.
            refreshMenu(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The download adapter exists only if download mode was entered at least once.
        if (downloadAdapter != null) {
            downloadAdapter!!.release()
        }
        ViewCleaner.release()
        CourseDownloadManager.release()
    }

    /**
     * 进入下载模式时，调用。
     */
    fun onDownloadMode(): String {
        // Any exception in the block returns an empty string instead of a summary.
        return try {
            // When the fragment is not attached, the views are left alone but the summary is still
            // computed from the last flat list.
            if (isAdded) {
                if (downloadAdapter == null) {
                    downloadAdapter = CourseMenuDownloadAdapter(requireActivity())
                }
                // 更新列表数据
                downloadAdapter!!.setItems(courseVideoList)
                // 隐藏资料列表
                val dataRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.dataRecyclerView)
                // The materials list stays hidden until quitDownloadMode makes it visible again.
                dataRecyclerView.visibility = View.GONE
                // 菜单列表切换为下载适配器
                requireView().findViewById<RecyclerView>(ViewIds.menuRecyclerView).adapter = downloadAdapter
            }
            // 数据分区可用字节
            val externalStorageDirectory = Environment.getDataDirectory()
            // Measures available bytes on the partition returned by getDataDirectory.
            val statFs = StatFs(externalStorageDirectory.absolutePath)
            val freeByte = statFs.availableBytes
            var totalSize = 0L
            var downloadCount = 0
            if (courseVideoList != null) {
                for (bean in courseVideoList!!) {
                    // The flat list mixes chapter beans and sections; only SectionBean entries are
                    // counted and sized.
                    if (bean !is SectionBean) {
                        continue
                    }
                    downloadCount++
                    try {
                        // The quality setting picks an entry counted from the end of downloadInfo:
                        // 0 takes the third from last, 1 the second from last, 2 the last. For
                        // example, with four entries quality 0 reads index 1. Any other value adds
                        // 0.
                        val definitionInt = ConfigManager.mConfigBean.downloadQuality
                        val byteSize = when (definitionInt) {
                            0 -> {
                                bean.downloadInfo!![bean.downloadInfo!!.size - 3].size
                            }

                            1 -> {
                                bean.downloadInfo!![bean.downloadInfo!!.size - 2].size
                            }

                            2 -> {
                                bean.downloadInfo!![bean.downloadInfo!!.size - 1].size
                            }

                            else -> {
                                0L
                            }
                        }

                        totalSize += byteSize
                    } catch (e: Exception) {
                        // If the pick throws, for example quality 0 with only two entries giving
                        // index -1, the last entry's size is used. A section with no entries adds
                        // nothing but stays in downloadCount, which was already incremented.
                        if (bean.downloadInfo == null || bean.downloadInfo!!.isEmpty()) {
                            continue
                        }
                        totalSize += bean.downloadInfo!!.last().size
                    }
                }
            }
            val freeStr = StringUtils.format(ResourceIdsSecondary.availableSpace, FileUtil.formatSize(freeByte))
            val usedStr = FileUtil.formatSize(totalSize)
            // The summary joins the formatted free-space text, the number of sections and their
            // total size.
            StringUtils.format(ResourceIdsSecondary.downloadSummary, freeStr, downloadCount, usedStr)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 按视频ID和小节ID选中并播放小节。
     */
    fun onPlaySection(sectionId: String, videoId: String) {
        // Before onViewCreated there is no adapter, so the request is ignored.
        if (courseMenuAdapter == null) {
            return
        }
        // If several groups share the video id, the last matching group is used; null groups yield
        // -1.
        val videoGroupIndex = courseMenuAdapter!!.groups?.indexOfLast {
            val videoBean = it as VideoBean
            videoId == videoBean.id
        } ?: -1
        if (videoGroupIndex == -1) {
            return
        }
        // Child lists are indexed like the groups, which holds because refreshMenu adds one list
        // per chapter, including an empty list for a chapter without sections.
        val videoSectionsForGroup = courseMenuAdapter!!.getChildren()[videoGroupIndex]
        // 自动选择到目标小节并播放
        videoSectionsForGroup.forEach sectionLabel@{ sectionBean ->
            if (sectionBean.id == sectionId) {
                // The loop does not stop at a match, so every section with this id is selected in
                // turn and the last one ends up selected.
                selectSection(sectionBean)
            }
        }
    }

    /**
     * 自动播放上次学习的小节
     * params:小节id，视频文件id
     */
    private fun autoPlaySection(sectionId: String, videoId: String) {
        // 目录为空、直接返回
        courseMenuAdapter?.run {
            // 小节分组
            val sectionGroups = getChildren()
            // Sections are matched by both section id and the video's file_id. return@groupLabel
            // only ends the current group's lambda, so later groups are still scanned and could
            // also match.
            sectionGroups?.forEach groupLabel@{ videoSections ->
                videoSections.forEach sectionLabel@{ sectionBean ->
                    if (sectionBean.id == sectionId && videoId == sectionBean.video?.file_id) {
                        // 自动点击并播放小节
                        selectSection(sectionBean)
                        return@groupLabel
                    }
                }
            }
        }
    }

    /**
     * 刷新课程目录，并自动播放上次学习的小节
     */
    private fun refreshMenu(menuBean: CourseMenuBean) {
        // 课程菜单各个分组下的小节
        val videoSectionsList = ArrayList<List<SectionBean>>()
        // Flattened in order: each chapter followed by its sections. Chapters A with a1 and a2,
        // and B with none, give [A, a1, a2, B] here and [[a1, a2], []] in videoSectionsList.
        courseVideoList = ArrayList<Any>()
        menuBean.chapters!!.forEach { videoBean ->
            courseVideoList!!.add(videoBean)
            videoBean.sections?.run {
                forEach { sectionBean -> sectionBean?.fileStatus }
                // 添加到分组下
                videoSectionsList.add(videoBean.sections!!)
                courseVideoList!!.addAll(videoBean.sections!!)
            } ?: videoSectionsList.add(emptyList()) // a chapter without sections keeps its place
        }
        // Chapters and their child lists are passed as parallel lists of equal length.
        courseMenuAdapter!!.setData(menuBean.chapters!!, videoSectionsList)
        // 设置默认展开第一个分组
        if (!menuBean.chapters!!.isEmpty()) {
            // Only the first chapter is expanded, and only when there is at least one.
            courseMenuAdapter!!.toggleGroup(0)
        }
        // 监听上次学习的小节
        courseViewModel.lastSectionLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                autoPlaySection(it.sectionId, it.fileId)
                // 清空，避免重复处理
                courseViewModel.lastSectionLiveData.value = null
            }
        }
    }

    /**
     * 显示课程详情数据
     */
    private fun showData(courseDetailData: CourseDetailBean) {
        // 资料列表
        if (courseDetailData.dataList != null) {
            // An empty list hides the title but leaves the adapter's current items unchanged. A
            // null list changes nothing.
            if (!courseDetailData.dataList!!.isEmpty()) {
                requireView().findViewById<TextView>(ViewIds.dataTitle).visibility = View.VISIBLE
                dataAdapter.setItems(courseDetailData.dataList!!)
            } else {
                // 隐藏资料分类
                requireView().findViewById<TextView>(ViewIds.dataTitle).visibility = View.GONE
            }
        }
        // 小节数
        val courseSectionTv = requireView().findViewById<TextView>(ViewIds.sectionCount)
        val sectionText = StringUtils.format(ResourceIdsSecondary.sectionCountFormat, courseDetailData.section_cnt)
        courseSectionTv.text = sectionText
        // 文件数
        val materialCountTv = requireView().findViewById<TextView>(ViewIds.dataCount)
        val dataText = StringUtils.format(ResourceIdsSecondary.dataCountFormat, courseDetailData.data_cnt)
        materialCountTv.text = dataText
    }

    /**
     * 选择并播放小节
     */
    private fun selectSection(sectionBean: SectionBean) {
        val courseDetailLiveDataValue = courseViewModel.courseDetailLiveData.value
        // Without loaded course detail, a click does nothing and shows no message.
        if (courseDetailLiveDataValue != null) {
            val courseDetailData = courseDetailLiveDataValue.data
            if (courseDetailData == null) {
                return
            }
            // 是否已购买
            if (courseViewModel.hasBuyLiveData.value == false) {
                // 是否是试看小节
                if (!sectionBean.try_see) {
                    // Reached only when hasBuyLiveData is exactly false and the section is not a
                    // trial; a null purchase state skips this lock. The message depends on whether
                    // the course is free.
                    if (courseDetailData.isFree) {
                        ToastUtils.show(getString(ResourceIdsSecondary.freeCourseLocked))
                    } else {
                        ToastUtils.show(getString(ResourceIdsSecondary.paidCourseLocked))
                    }
                    return
                }
            }
            // 标记选中小节
            courseMenuAdapter?.selectedSection = sectionBean
            // A full refresh clears the highlight of the previously selected row as well as
            // drawing the new one.
            courseMenuAdapter?.notifyDataSetChanged()
            // Progress is posted before playback starts.
            setStudy(sectionBean.id)
            // 播放视频
            val courseDetailActivity = requireActivity() as CourseDetailActivity
            courseDetailActivity.playSection(sectionBean)
        }
    }

    /**
     * 记录开始学习的小节
     */
    private fun setStudy(sId: String) {
        courseViewModel.postLearnProgress(sId)
    }

    /**
     * 从下载模式返回菜单模式时，调用。
     */
    fun quitDownloadMode() {
        if (isAdded) {
            // view may already be null here, so each lookup uses a safe call.
            val dataRecyclerView = view?.findViewById<RecyclerView>(ViewIds.dataRecyclerView)
            dataRecyclerView?.visibility = View.VISIBLE
            // Reattaches the same menu adapter instance, so its expansion and selection state
            // carry over from before download mode.
            view?.findViewById<RecyclerView>(ViewIds.menuRecyclerView)?.adapter = courseMenuAdapter
        }
    }

    /**
     * 全部开始
     */
    fun downloadAll() {
        (downloadAdapter as? CourseMenuDownloadAdapter)?.resumePendingDownloads()
    }
}
