/*
 * Controls video playback for course sections and subject videos by wrapping a VodPlayerPresenter
 * built around the view's VideoPlayerView. initPlayer must run before the other methods, because
 * the controller is lateinit and most calls use it, including detachView. A section plays from a
 * downloaded file when one is found. Otherwise its file id goes to VodInfoLoader, and the reply
 * supplies the sharpness list with mp4 templates removed and the rest relabelled. Playback errors
 * from the controller become network-error or empty states on the view.
 */
package com.lorrovia.cloud.main.ui.contract

import app.course.download.CourseDownloadManager
import app.lifecycle.DisposableManager
import app.util.EventBusUtil
import app.lib.media.listener.PlayErrorListener
import com.lorrovia.cloud.main.bean.SectionBean
import com.lorrovia.cloud.main.ui.activity.course.SectionHolder
import com.lorrovia.cloud.main.ui.activity.course.SubjectVideoSection
import com.lorrovia.cloud.main.ui.subject.bean.SubjectCourseBean
import com.dranorix.lib.ui.base.BasePresenter
import com.dranorix.lib_media.vod.VideoPlayerView
import com.dranorix.lib_media.vod.VodInfoLoader
import com.dranorix.lib_media.vod.VodPlayerConfig
import com.dranorix.lib_media.vod.VodPlayerPresenter
import com.dranorix.lib_media.vod.bean.VideoBaseInfoBean
import com.dranorix.lib_media.vod.bean.VideoSharpnessBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

interface VodPlayerContract {

    class P : BasePresenter<StatusView>() {

        private lateinit var mVodController: VodPlayerPresenter

        /**
         * Holds the last section passed to playSection, kept even when nothing ends up playing for
         * it.
         */
        var section: SectionBean? = null
            private set

        fun setLandscape(landscape: Boolean) {
            mVodController.setLandscape(landscape)
        }

        /**
         * Maps a template name to a display label by its prefix; a name with none of the four
         * prefixes gets an empty label.
         */
        private fun String.toSharpnessLabel(): String {
            var label = ""
            when {
                this.startsWith("FHD") -> {
                    label = "超清"
                }
                this.startsWith("FLU") -> {
                    label = "流畅"
                }
                this.startsWith("SD") -> {
                    label = "清晰"
                }
                this.startsWith("HD") -> {
                    label = "高清"
                }
            }
            return label
        }

        fun getCurrentPosition(): Int {
            return mVodController.getCurrentIndex()
        }

        /**
         * Releases the player before the base class drops the view; calling this without
         * initPlayer first throws, because the controller is still unset.
         */
        override fun detachView() {
            mVodController.release()
            super.detachView()
        }

        fun initPlayer(videoView: VideoPlayerView) {
            mVodController = VodPlayerPresenter(videoView, VodPlayerConfig())
            mVodController.setDoubleClickEnabled(true)
            mVodController.setListener(object : PlayErrorListener {
                override fun onPlayError(networkError: Boolean) {
                    if (networkError)
                        getView()?.showNetworkError()
                    else {
                        getView()?.showEmpty()
                    }
                }
            })
        }

        fun pausePlayer() {
            mVodController.pause()
        }

        fun resumePlayer() {
            mVodController.resume()
        }

        fun seekTo(time: Int) {
            mVodController.seekIfPlaying(time)
        }

        fun playLocalFile(path: String?) {
            mVodController.playUrl(path)
            getView()?.showContent()
        }

        fun requestPlayInfo(fileId: String, duration: Int, exper: Int) {
            VodInfoLoader.loadPlayInfo(
                0,
                fileId,
                "YOUR_PLAY_KEY",
                duration,
                exper.toString(),
                object : Observer<VideoBaseInfoBean> {
                    override fun onSubscribe(d: Disposable) {
                        DisposableManager.getInstance().addDisposable(d, TAG)
                        getView()?.showContent()
                        mVodController.setControllerState(2)
                    }

                    override fun onNext(t: VideoBaseInfoBean) {
                        //过滤掉mp4
                        val sharpnessList = ArrayList<VideoSharpnessBean>()
                        // Example: templates "MP4-src", "HD-720" and "FLU-360" yield two entries,
                        // relabelled by their HD and FLU prefixes; the names are changed in place
                        // on the returned beans.
                        t.videoSharpnessList?.forEach {
                            if (!it.templateName.startsWith("mp4", ignoreCase = true)) {
                                it.templateName = it.templateName.toSharpnessLabel()
                                sharpnessList.add(it)
                            }
                        }
                        mVodController.setSharpnessList(sharpnessList)
                    }

                    override fun onError(e: Throwable) {
                        // The controller shows its play-failed state.
                        mVodController.setControllerState(4)

                    }

                    override fun onComplete() {

                    }
                }
            )
        }

        fun playSection(sectionBean: SectionBean) {
            section = sectionBean
            val resBean = CourseDownloadManager.findResById(sectionBean.id)
            // Local playback needs both fileStatus 1 and a download record for the section id.
            // Otherwise the online path runs, and it does nothing when the video or its file_id is
            // missing.
            if (sectionBean.fileStatus == 1 && resBean != null) {
                playLocalFile(resBean.path)
            } else {
                sectionBean.video?.let {
                    if (!it.file_id.isNullOrEmpty()) {
                        requestPlayInfo(it.file_id!!, it.duration, sectionBean.exper)
                        // SectionHolder is posted only when an online request starts, not for
                        // local playback.
                        EventBusUtil.post(SectionHolder(sectionBean))
                    }
                }
            }
        }

        fun playSubjectVideo(sectionBean: SubjectCourseBean) {
            // A null fileId or duration throws at the !! operators before the request or the
            // event, and the empty catch swallows it, so nothing plays.
            try {
                sectionBean.video?.let {
                    requestPlayInfo(it.fileId!!, it.duration!!, it.exper)
                    EventBusUtil.post(SubjectVideoSection(it))
                }
            } catch (e: Throwable) {
            }
        }

        fun stopPlayer() {
            // Same as pausePlayer: the controller is paused, not released.
            mVodController.pause()
        }
    }
}
