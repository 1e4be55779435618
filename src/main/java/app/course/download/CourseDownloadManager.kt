/*
 * Tracks video downloads in memory for each course and mirrors them into the local database of
 * resources, sections, course info and course data. downloadSection and startDownloadRes first
 * reserve a slot in videoInfoMap. prepareDownload then creates the player download info, hands it
 * to a callback, may insert the resource row, and calls fetchCourseInfo, which caches a course
 * from the database or asks the server for it. finishDownload, the remove methods and deleteCourse
 * take entries out again, and observeLocalData joins database rows with the live map. Most
 * mutators hold this object's lock, and release clears the caches but keeps the map of running
 * tasks.
 */
package app.course.download

import android.text.TextUtils
import app.api.CourseApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.callback.ImageCallback
import app.util.DensityUtils
import app.util.DeviceUtils
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseDownloadInfoBean
import com.lorrovia.cloud.main.bean.LocalDownloadDataBean
import com.lorrovia.cloud.main.bean.LocalSectionBean
import com.lorrovia.cloud.main.bean.SectionBean
import com.lorrovia.cloud.main.bean.VideoBean
import com.lorrovia.cloud.main.bean.VideoDownloadInfo
import com.lorrovia.cloud.main.common.ConfigManager
import com.lorrovia.cloud.main.db.CourseDataDao
import com.lorrovia.cloud.main.db.CourseInfoBeanDao
import com.lorrovia.cloud.main.db.DownloadResBeanDao
import com.lorrovia.cloud.main.db.SectionInfoDao
import com.lorrovia.cloud.main.db.bean.CourseDataBean
import com.lorrovia.cloud.main.db.bean.CourseInfoBean
import com.lorrovia.cloud.main.db.bean.DownloadResBean
import com.lorrovia.cloud.main.db.bean.SectionInfoBean
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import player.download.TxDownloadHelper

object CourseDownloadManager {
    /**
     * Maps course id to video id to the live download entry. A video present here counts as
     * started, so downloadSection and startDownloadRes skip it and getVideoCount counts it.
     */
    val videoInfoMap: HashMap<String, HashMap<String, VideoDownloadInfo>> = HashMap()

    private var disposable: Disposable? = null

    /**
     * A single shared placeholder that putVideoInfo stores to reserve a slot before real download
     * info exists, so every reserved slot holds this same instance.
     */
    private val emptyVideoInfo: VideoDownloadInfo by lazy {
        VideoDownloadInfo()
    }

    /**
     * Holds the resources of the course loaded last by loadResList or loadResForCourse. Each load
     * replaces the whole list, and findResById and finishDownload read or flag it.
     */
    private var downloadResList: MutableList<DownloadResBean> = ArrayList()

    /**
     * Caches course rows filled by fetchCourseInfo or by a server answer; prepareDownload reads it
     * to bump the stored video count.
     */
    private val courseInfoMap = HashMap<String, CourseInfoBean>()

    /**
     * Course ids whose info lookup has started; release() clears them, and a failed lookup drops
     * its own.
     */
    private val fetchingCourseIds = ArrayList<String>()

    fun deleteDownloadRes(resId: String) {
        // Emits the record only when the lookup finds one, so an unknown id just completes and
        // nothing is deleted. The lookup runs during subscribe on the calling thread; the delete
        // and count update in DownloadResDeleteObserver run after observeOn on the io scheduler.
        Observable.create<DownloadResBean> {
            DownloadResBeanDao.queryResById(resId)?.run { it.onNext(this) }
            it.onComplete()
        }.observeOn(Schedulers.io()).subscribe(DownloadResDeleteObserver())
    }


    /**
     * 删除下载任务
     */
    fun removeVideoInfo(videoDownloadInfo: VideoDownloadInfo) {
        // Drops only the in-memory task and changes no database row. The course's inner map stays
        // even when it becomes empty. Unlike removeVideoInfoSync, this method takes no lock.
        videoInfoMap[videoDownloadInfo.courseId]?.remove(videoDownloadInfo.videoId)
    }

    @Synchronized
    /**
     * 下载完成，删除下载任务，更新数据库
     */
    fun finishDownload(videoDownloadInfo: VideoDownloadInfo) {
        // Removes the task, then flags the matching cached resource so findResById callers see it
        // finished without a reload.
        videoInfoMap[videoDownloadInfo.courseId]?.remove(videoDownloadInfo.videoId)
        downloadResList.forEach {
            if (it.resId == videoDownloadInfo.videoId) {
                it.isDownloadFinish = true
            }
        }
        // Because map sits before observeOn, the query and update run on the calling thread while
        // the lock is held. The stored size is replaced by the player's reported size only when
        // txDownloadInfo is set; otherwise the earlier size stays.
        Observable.just(videoDownloadInfo).map {
            DownloadResBeanDao.queryResById(videoDownloadInfo.videoId)?.also { bean ->
                bean.setIsDownloadFinish(true)
                if (it.txDownloadInfo != null) {
                    bean.resSize = videoDownloadInfo.txDownloadInfo!!.size.toLong()
                }
                DownloadResBeanDao.updateRecord(bean)
            }
            Unit
        }.observeOn(Schedulers.io()).subscribe()
    }

    /**
     * 添加下载任务
     */
    @Synchronized
    fun addVideoInfo(videoDownloadInfo: VideoDownloadInfo) {
        // Creates the course's inner map on first use. A later call for the same video id replaces
        // that entry, including the shared placeholder from putVideoInfo.
        var videoInfos = videoInfoMap[videoDownloadInfo.courseId]
        if (videoInfos == null) {
            videoInfos = HashMap()
            videoInfoMap[videoDownloadInfo.courseId] = videoInfos
        }
        videoInfos[videoDownloadInfo.videoId] = videoDownloadInfo
    }

    /**
     * 删除下载任务
     */
    @Synchronized
    fun removeVideoInfoSync(videoDownloadInfo: VideoDownloadInfo) {
        // Performs the same removal as removeVideoInfo, but under the object lock shared with
        // addVideoInfo and putVideoInfo.
        removeVideoInfo(videoDownloadInfo)
    }

    /**
     * 下载一个录播
     */
    @Synchronized
    fun downloadSection(
        sectionBean: SectionBean,
        videoBean: VideoBean,
        callback: ImageCallback<TXVodDownloadMediaInfo>?
    ) {
        // The checks run in order: an empty quality list, then the Wi-Fi-only setting, each
        // reported through callback. A section that is already tracked returns later with no
        // callback at all.
        if (sectionBean.downloadInfo.isNullOrEmpty()) {
            callback?.onError("download info null")
            return
        }
        // The settings' Wi-Fi-only download: off Wi-Fi nothing is fetched.
        if (ConfigManager.mConfigBean.isOnlyWifiDownload && !DeviceUtils.isWifi(DensityUtils.getContext())) {
            callback?.onError("not on Wi-Fi")
            return
        }
        val videoInfos = videoInfoMap[sectionBean.course_id]
        if (videoInfos != null && videoInfos.containsKey(sectionBean.id)) return
        sectionBean.initVideoDownloadInfo()
        // An existing record reaches DownloadResSubscriber.onNext and is prepared without
        // inserting. Its onComplete then builds a record from the section and prepares it with
        // insertion.
        DownloadResBeanDao.queryResById(sectionBean.id, DownloadResSubscriber(callback, sectionBean))
        // Runs on the io scheduler after observeOn. synchronized(this) takes the same object lock
        // as the @Synchronized methods, so the check and insert of the section row cannot
        // interleave with another such block. VoidObserver drops any errors.
        Observable.just(videoBean).observeOn(Schedulers.io()).map {
            synchronized(this) {
                if (SectionInfoDao.getSectionBySectionId(videoBean.id!!) == null) {
                    val sectionInfo = SectionInfoBean()
                    sectionInfo.courseId = videoBean.course_id
                    sectionInfo.sectionId = videoBean.id
                    sectionInfo.sectionName = videoBean.name
                    SectionInfoDao.insertSection(sectionInfo)
                }
            }
        }.subscribe(VoidObserver())
    }


    /**
     * 开始下载录播
     */
    @Synchronized
    fun startDownloadRes(
        downloadResBean: DownloadResBean,
        videoInfos: HashMap<String, VideoDownloadInfo>?
    ) {
        // A null argument falls back to the live map for the resource's course, so callers may
        // pass either that map or null.
        var map = videoInfos
        if (map == null) {
            map = videoInfoMap[downloadResBean.courseId]
        }
        // Starts only a resource that is untracked, unfinished and has a URL. putVideoInfo
        // reserves the slot first, so a second call for the same resource is skipped. With
        // needInsertDb true, prepareDownload writes no new row.
        if ((map == null || !map.containsKey(downloadResBean.resId)) &&
            !downloadResBean.isDownloadFinish && !TextUtils.isEmpty(downloadResBean.downloadUrl)
        ) {
            putVideoInfo(downloadResBean.courseId, downloadResBean.resId)
            prepareDownload(downloadResBean, true, MediaInfoCallback(downloadResBean))
        }
    }


    /**
     * 恢复本地记录中的下载任务
     */
    @Synchronized
    fun restoreDownloads(localBean: LocalDownloadDataBean) {
        // Read once before the loop. When the course has a map, it is the same live object
        // putVideoInfo fills, so repeats later in the list are skipped. When it is null, each call
        // looks up the global map again. Throws if courseInfoBean is null.
        val videoInfos = videoInfoMap[localBean.courseInfoBean!!.courseId]
        localBean.localSectionBeanList.forEach {
            // Sections without a resource list are skipped rather than failing.
            if (it.downloadResBeanList == null) {
                return@forEach
            }
            it.downloadResBeanList!!.forEach { down ->
                startDownloadRes(down, videoInfos)
            }
        }

    }

    fun release() {
        // Disposes only the last loadResForCourse subscription. videoInfoMap is left as is, so
        // running downloads stay tracked after release.
        disposable?.also {
            it.dispose()
        }
        downloadResList.clear()
        courseInfoMap.clear()
        fetchingCourseIds.clear()
    }

    /**
     * 删除该课程，及下载资源列表
     */
    fun deleteCourse(courseId: String) {
        // subscribeOn puts the whole chain on the io scheduler. Tracked downloads are stopped
        // before their map entry and the rows of resources, course, sections and course data are
        // removed. Any failure ends the chain and is ignored by the empty error handler.
        Observable.just(courseId).map {
            videoInfoMap[courseId]?.entries?.forEach { stringVideoDownloadInfoEntry ->
                TxDownloadHelper.stopDownload(stringVideoDownloadInfoEntry.value.txDownloadInfo)
            }
            videoInfoMap.remove(courseId)
            DownloadResBeanDao.deleteRecords(DownloadResBeanDao.queryResByCourseId(it))
            CourseInfoBeanDao.deleteCourseById(courseId)
            SectionInfoDao.deleteSectionByCourseId(courseId)
            CourseDataDao.deleteRecordsByCourseId(courseId)
        }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }


    /**
     * Each of these three deletes runs on the io scheduler and ignores errors through its empty
     * handler.
     */
    fun deleteCourseDataRecords(list: List<CourseDataBean>) {
        Observable.just(list).map {
            CourseDataDao.deleteRecords(it)
        }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    fun deleteSectionRecords(sectionBean: List<SectionInfoBean>) {
        Observable.just(sectionBean).map {
            SectionInfoDao.deleteRecords(it)
        }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    fun deleteResRecords(downloadResBean: List<DownloadResBean>) {
        Observable.just(downloadResBean).map {
            DownloadResBeanDao.deleteRecords(it)
        }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    fun observeLocalData(observer: Observer<MutableList<LocalDownloadDataBean>>) {
        // Builds one entry per stored course, holding its sections, each section's resources and
        // the course's data records. It then emits the whole list once and completes.
        Observable.create<MutableList<LocalDownloadDataBean>> { it ->
            val resultList = ArrayList<LocalDownloadDataBean>()
            CourseInfoBeanDao.getAllCourse()?.forEach { courseInfo ->
                val timeList = videoInfoMap[courseInfo.courseId]
                val localDownloadDataBean = LocalDownloadDataBean()
                localDownloadDataBean.courseInfoBean = courseInfo
                var courseVideoCount = 0;
                val localSectionList = ArrayList<LocalSectionBean>()
                SectionInfoDao.getSectionByCourseId(courseInfo.courseId)?.forEach { sectionInfoBean ->
                    val localSectionBean = LocalSectionBean()
                    localSectionBean.sectionInfoBean = sectionInfoBean
                    localSectionBean.downloadResBeanList =
                        DownloadResBeanDao.queryBySectionId(sectionInfoBean.sectionId)
                    localSectionBean.downloadResBeanList?.forEach { downloadResBean ->
                        if (timeList != null && timeList[downloadResBean.resId] != null) {
                            downloadResBean.videoDownloadInfo = timeList[downloadResBean.resId]
                        } else {
                            downloadResBean.initVideoDownloadInfo()
                        }
                        // Counts every stored resource of the course, tracked or not. Two sections
                        // with 3 and 2 resources give courseVideoCount 5, which is set on the bean
                        // only and not written back here.
                        courseVideoCount++
                    }
                    localSectionList.add(localSectionBean)
                }
                courseInfo.courseVideoCount = courseVideoCount
                localDownloadDataBean.localSectionBeanList = localSectionList
                localDownloadDataBean.localDataList =
                    CourseDataDao.queryByCourseId(courseInfo.courseId)
                resultList.add(localDownloadDataBean)
            }
            it.onNext(resultList)
            it.onComplete()
        }.compose(RxSchedulers.io()).subscribe(observer)
    }

    fun findResById(resId: String): DownloadResBean? {
        // Searches the cached list linearly. Returns null when the list is not loaded or holds no
        // such id.
        downloadResList.forEach {
            if (it.resId == resId) {
                return it
            }
        }
        return null
    }

    /**
     * 获取正在下载数量
     */
    fun getVideoCount(courseId: String): Int {
        // Counts tracked entries, reserved placeholders included. Returns 0 when the course never
        // had a map.
        return videoInfoMap[courseId]?.size ?: 0
    }

    fun loadResList(courseId: String) {
        // DownloadResListObserver replaces downloadResList with whatever list the query delivers.
        DownloadResBeanDao.queryResByCourseId(courseId, DownloadResListObserver())
    }

    fun loadResForCourse(courseId: String) {
        // Kept in disposable so release can dispose it. The query call inside map runs during
        // subscribe on the calling thread, since observeOn only moves downstream work.
        disposable = Observable.just(courseId).map {
            DownloadResBeanDao.queryResByCourseId(
                courseId,
                object : Observer<List<DownloadResBean>> {
                    override fun onNext(t: List<DownloadResBean>) {
                        downloadResList = t.toMutableList()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                }
            )
        }.observeOn(Schedulers.io()).subscribe()
    }

    /**
     * 获取下载项
     */
    fun getVideoInfo(courseId: String, videoId: String): VideoDownloadInfo? {
        // May return the shared placeholder while a slot is reserved but not yet replaced.
        return videoInfoMap[courseId]?.get(videoId)
    }

    @Synchronized
    private fun putVideoInfo(courseId: String, videoId: String) {
        var videoInfos = videoInfoMap[courseId]
        if (videoInfos == null) {
            videoInfos = HashMap()
            videoInfoMap[courseId] = videoInfos
        }
        // Every reserved slot holds the same emptyVideoInfo. That is enough for the containsKey
        // checks that stop a video from being started twice.
        videoInfos[videoId] = emptyVideoInfo
    }

    @Synchronized
    private fun prepareDownload(
        downloadResBean: DownloadResBean,
        needInsertDb: Boolean,
        imageCallback: ImageCallback<TXVodDownloadMediaInfo>?
    ) {
        // An empty URL is the only case reported to imageCallback as an error; a finished resource
        // returns silently.
        if (TextUtils.isEmpty(downloadResBean.downloadUrl)) {
            imageCallback?.onError("download url null")
            return
        }
        if (downloadResBean.isDownloadFinish) {
            return
        }
        // The callback receives the player's download info before any database work, so
        // MediaInfoCallback or the caller can start listening at once.
        val txDownloadInfo = TxDownloadHelper.createDownloadInfo(downloadResBean.downloadUrl)
        imageCallback?.onSuccess(txDownloadInfo)
        // With needInsertDb false, the row is written with the play path from the new download
        // info. With true, nothing is inserted.
        if (!needInsertDb) {
            downloadResBean.path = txDownloadInfo.playPath
            DownloadResBeanDao.insertRecord(downloadResBean, null)
        }
        // For a course row already in the database, fetchCourseInfo's lookup runs on this thread
        // under the lock, so courseInfoMap holds it by the next step and a stored count of 4
        // becomes 5. A course fetched from the server is cached only later, so its count is not
        // bumped here.
        fetchCourseInfo(downloadResBean.courseId)
        if (!needInsertDb) {
            courseInfoMap[downloadResBean.courseId]?.also {
                it.courseVideoCount = it.courseVideoCount + 1
                CourseInfoBeanDao.updateCourseInfo(it)
            }
        }
    }

    @Synchronized
    private fun fetchCourseInfo(courseId: String) {
        // Skip when the course is already cached or a lookup for it has started. Ids stay in
        // fetchingCourseIds until release() or a failed lookup, so each course is looked up once
        // per session unless that lookup fails.
        if (courseInfoMap[courseId] != null || fetchingCourseIds.contains(courseId)) {
            return
        }
        fetchingCourseIds.add(courseId)
        // create runs during subscribe on the calling thread. Only the missing-course case moves
        // on, via observeOn, to CourseIdObserver on the io scheduler.
        Observable.create<String> {
            val courseInfo = CourseInfoBeanDao.getCourseInfoById(courseId)
            if (courseInfo == null) {
                it.onNext(courseId)
            } else {
                // An existing course row is cached here; prepareDownload adds one video for each
                // new record. A course fetched from the server starts at 1 in CourseInfoCallback.
                courseInfoMap[courseId] = courseInfo
                // Writes the row back exactly as it was loaded.
                CourseInfoBeanDao.updateCourseInfo(courseInfo)
                it.onComplete()
            }
        }.observeOn(Schedulers.io()).subscribe(CourseIdObserver())
    }

    class MediaInfoCallback(private val downloadResBean: DownloadResBean) :
        ImageCallback<TXVodDownloadMediaInfo>() {
        /**
         * Gives the resource a new VideoDownloadInfo, then attaches the player info to it and
         * starts its listener. This callback does not touch videoInfoMap, where putVideoInfo left
         * the placeholder.
         */
        override fun onSuccess(p0: TXVodDownloadMediaInfo) {
            downloadResBean.initVideoDownloadInfo()
            downloadResBean.videoDownloadInfo.setTxDownloadInfoAndStartListener(
                p0
            )
        }

        /**
         * Ignores errors. prepareDownload reports one only for an empty URL, which
         * startDownloadRes already excludes.
         */
        override fun onError(s: String?) {
        }
    }

    class DownloadResDeleteObserver : Observer<DownloadResBean> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: DownloadResBean) {
            // Runs on the io scheduler. After the row is gone, the course's stored count drops by
            // one; a course with no row is left alone.
            DownloadResBeanDao.deleteRecord(
                t
            )
            CourseInfoBeanDao.getCourseInfoById(t.courseId)?.also { courseInfo ->
                courseInfo.courseVideoCount = courseInfo.courseVideoCount - 1
                CourseInfoBeanDao.updateCourseInfo(courseInfo)
            }
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {
        }
    }

    class CourseIdObserver : Observer<String> {
        override fun onSubscribe(d: Disposable) {
        }

        /**
         * Called only for a course with no database row. The detail answer goes to
         * CourseInfoCallback, keyed by the id that was asked for.
         */
        override fun onNext(t: String) {
            HttpClient.getInstance().create(
                CourseApi::class.java
            ).getCourseDetail(t).subscribe(CourseInfoCallback(t))
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }

        class CourseInfoCallback(private val courseId: String) :
            BeanObserver<CourseDetailBean>("") {
            /**
             * A null body leaves the cache empty. The new row starts at a count of 1 for the
             * download that asked. It is cached under the requested id, while its courseId field
             * takes the server's id.
             */
            override fun onSuccess(bean: CourseDetailBean?) {
                bean?.also {
                    val courseInfoBean = CourseInfoBean()
                    courseInfoBean.coverPic = it.cover_pic
                    courseInfoBean.courseName = it.title
                    courseInfoBean.courseId = it.id
                    courseInfoBean.courseVideoCount = 1
                    courseInfoMap[courseId] = courseInfoBean
                    CourseInfoBeanDao.insertCourseInfo(courseInfoBean)
                }
            }

            override fun onComplete() {
                // A failed or empty answer lets the course's next download look it up again.
                if (courseInfoMap[courseId] == null) fetchingCourseIds.remove(courseId)
            }
        }
    }

    class DownloadResSubscriber(
        private val callback: ImageCallback<TXVodDownloadMediaInfo>?,
        private val sectionBean: SectionBean
    ) : Observer<DownloadResBean> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: DownloadResBean) {
            // An existing record is prepared without inserting; prepareDownload skips one that is
            // already finished.
            prepareDownload(t, true, callback)
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
            val downloadResBean = DownloadResBean()
            downloadResBean.resId = sectionBean.id
            downloadResBean.resType = 1
            downloadResBean.courseId =
                sectionBean.course_id
            downloadResBean.fileName = sectionBean.name
            downloadResBean.sectionId = sectionBean.chapter_id
            sectionBean.video?.let {
                downloadResBean.duration = sectionBean.video!!.duration
            }
            downloadResBean.setIsDownloadFinish(false)
            // Quality 0, 1 and 2 take the third-last, second-last and last entry, so with three
            // entries that is index 0, 1 and 2. Too few entries throw on a negative index, and any
            // other quality leaves downloadInfo null so size!! throws. Both cases fall back to the
            // last entry.
            try {
                val downloadInfo: CourseDownloadInfoBean? =
                    when (ConfigManager.mConfigBean.downloadQuality) {
                        0 -> sectionBean.downloadInfo!![sectionBean.downloadInfo!!.size - 3]
                        1 -> sectionBean.downloadInfo!![sectionBean.downloadInfo!!.size - 2]
                        2 -> sectionBean.downloadInfo!!.last()
                        else -> null
                    }
                downloadResBean.downloadUrl = downloadInfo?.url
                downloadResBean.resSize = downloadInfo?.size!!
            } catch (e: Exception) {
                if (!sectionBean.downloadInfo.isNullOrEmpty()) {
                    sectionBean.downloadInfo!!.last().also {
                        downloadResBean.downloadUrl = it.url
                        downloadResBean.resSize = it.size
                    }
                }
            }
            // needInsertDb false makes prepareDownload insert this new row with its play path and
            // bump the course count.
            prepareDownload(downloadResBean, false, callback)
        }
    }

    class DownloadResListObserver : Observer<List<DownloadResBean>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: List<DownloadResBean>) {
            // Replaces the whole list, so entries from earlier loads are dropped.
            downloadResList = t.toMutableList()
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    /**
     * Ignores every signal, errors included, so a failed section insert in downloadSection goes
     * unseen.
     */
    class VoidObserver : Observer<Unit> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: Unit) {
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }
}
