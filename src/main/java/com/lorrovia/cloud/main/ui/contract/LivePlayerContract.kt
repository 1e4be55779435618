/*
 * Presenter that drives a live stream player. initPlayer creates the StreamPlayer and relays its
 * loading, refresh, toast and error events to the view. playUrls plays the first entry of a URL
 * list and keeps a backup list. On a play error the presenter swaps primary and backup and
 * retries, and the counter resets whenever playback starts. initPlayer must run before any other
 * method because the player field is lateinit, and detachView releases the player.
 */
package com.lorrovia.cloud.main.ui.contract

import app.util.DensityUtils
import app.shared.media.listener.BaseLiveListener
import com.lorrovia.cloud.main.bean.PlayUrls
import com.dranorix.lib.ui.base.BasePresenter
import com.dranorix.lib_media.live.LiveVideoPlayerView
import com.dranorix.lib_media.live.StreamPlayer
import com.dranorix.lib_media.vod.bean.VideoSharpnessBean
import io.reactivex.disposables.Disposable

interface LivePlayerContract {
    class P : BasePresenter<PageStateView?>() {
        private lateinit var mLiveController: StreamPlayer
        private var urls: MutableList<PlayUrls>? = null
        private var lastUrls: MutableList<PlayUrls>? = null
        private var backupUrls: MutableList<PlayUrls>? = null
        /**
         * Counts consecutive play errors since the last successful start; retryPlay stops retrying
         * once the count reaches 3.
         */
        private var retryCount = 0
        private var playDisposable: Disposable? = null
        fun initPlayer(vp: LiveVideoPlayerView) {
            mLiveController = StreamPlayer(DensityUtils.getContext(), vp)
            mLiveController.setAutoPlay(true)
            mLiveController.setLoop(false)
            mLiveController.setPlayListener(object : BaseLiveListener() {
                override fun showLoading2(show: Boolean) {
                    view?.showLoading2(show)
                }

                override fun showRefresh(show: Boolean) {
                    view?.showRefresh(show)
                }

                override fun showToast2(msg: String) {
                    view?.showToast2(msg)
                }

                override fun showErrorView(isNetError: Boolean) {
                    if (isNetError) {
                        view?.showNetworkError()
                    } else {
                        view?.showEmpty()
                    }
                }

                override fun onRetry() {
                    view?.onRetry()
                }

                override fun onRefresh() {
                    view?.onRefresh()
                }

                override fun onPlayStart() {
                    retryCount = 0
                }

                // Each player error goes through retryPlay, which may call playUrls again.
                override fun onPlayError() {
                    retryPlay()
                }
            })
        }

        // Up to three attempts, switching between the primary and the backup list each time
        private fun retryPlay() {
            // Trace: the first and second errors raise the count to 1 and 2 and retry. The third
            // raises it to 3 and stops, until onPlayStart resets it to 0.
            retryCount++
            if (retryCount < 3) {
                // Without a backup list there is nothing to switch to, so no retry happens.
                if (urls == null || backupUrls == null) {
                    return
                }
                // playUrls stores the list it plays in both urls and lastUrls, so each retry swaps
                // the roles of the two lists: with primary P and backup B, B plays next, then P.
                if (lastUrls == urls) {
                    playUrls(backupUrls!!, urls)
                } else {
                    playUrls(urls!!, backupUrls)
                }
            }
        }

        private fun toSharpnessList(vidList: MutableList<PlayUrls>): ArrayList<VideoSharpnessBean> {
            val sharpnessList = ArrayList<VideoSharpnessBean>()
            for (info in vidList) {
                val bean = VideoSharpnessBean()
                bean.templateName = info.name.orEmpty()
                // Each option uses the entry's HLS address, and a null name becomes an empty
                // template name.
                bean.url = info.url.hls
                sharpnessList.add(bean)
            }
            return sharpnessList
        }

        fun playUrls(vidList: MutableList<PlayUrls>, backupList: MutableList<PlayUrls>?) {
            urls = vidList
            backupUrls = backupList
            lastUrls = vidList
            val sharpnessBeans = toSharpnessList(vidList)
            // The first entry is the default option, so vidList must not be empty.
            val sharpnessBean = sharpnessBeans[0]
            mLiveController.setSharpnessOptions(sharpnessBean, sharpnessBeans)
            startPlayback(sharpnessBean.url)
        }

        private fun startPlayback(url: String) {
            mLiveController.playStream(url)
            view?.showContent()
        }

        fun pausePlayer() {
            mLiveController.pausePlayback()
        }

        fun resumePlayer() {
            mLiveController.resumePlayback()
        }

        fun setLandscape(landscape: Boolean) {
            mLiveController.setLandscape(landscape)
        }

        /**
         * Releases the player before the base detach; this throws if initPlayer was never called.
         */
        override fun detachView() {
            mLiveController.release()
            if (playDisposable != null) {
                playDisposable!!.dispose()
            }
            super.detachView()
        }
    }
}
