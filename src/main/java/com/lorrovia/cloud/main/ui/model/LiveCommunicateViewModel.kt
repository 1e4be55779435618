/*
 * Keeps a live room's chat list in step with a socket client and publishes it to the UI. Messages
 * from the LiveSocketClient listener go through insertAndNotify, which switches to the main thread
 * and prepends them to liveMessages. The list is then trimmed, both the new batch and the full
 * list are posted, and each message is queued on the gift queue. Login state events make the
 * client reconnect. reJoin disconnects, waits a second and joins again, and joinLive is ignored
 * until the login result clears reJoining.
 */
package com.lorrovia.cloud.main.ui.model

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.event.LoginStateEvent
import app.util.EventBusUtil
import com.lorrovia.cloud.main.bean.LiveCommunicateBean
import com.lorrovia.cloud.main.module.live.common.GiftQueue
import com.lorrovia.cloud.main.ui.live.LiveSocketClient
import com.dranorix.lib.ui.mvvm.BaseViewModel
import com.lorrovia.cloud.module_service.ext.launchOnMain
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import java.net.URISyntaxException

class LiveCommunicateViewModel(app: Application) : BaseViewModel(app) {

    private var welcomeSent = false
    /**
     * Set by reJoin and cleared only by onLoginResult, so a rejoin with no login result leaves
     * joinLive ignored.
     */
    private var reJoining = false

    val communicateHelper by lazy { LiveSocketClient() }

    val dispatcher = GiftQueue()

    private val liveMessages = ArrayList<LiveCommunicateBean>()
    val newMessages = MutableLiveData<List<LiveCommunicateBean>>()
    val allMessages by lazy { MutableLiveData<List<LiveCommunicateBean>>() }


    init {
        communicateHelper.setListener(object : LiveSocketClient.LiveListener {
            override fun onMessages(datas: List<LiveCommunicateBean>) {
                insertAndNotify(datas)
            }

            override fun onLoginResult(loginSuccess: Boolean) {
                reJoining = false
            }

            override fun onSendResult(sendSuccess: Boolean) {

            }
        })
        EventBusUtil.register(this)
    }

    /**
     * Newest first: with 480 held and 30 arriving, the size is 510 and index 500 is removed ten
     * times, leaving the 500 newest with the batch's own order kept at the front.
     */
    @Synchronized
    private fun insertMessages(messages: List<LiveCommunicateBean>) {
        liveMessages.addAll(0, messages)
        val cur = liveMessages.size
        val maxCount = 500
        if (cur >= maxCount) {
            // newest messages are at the front, drop the oldest ones past the limit
            for (i in 0 until cur - maxCount) {
                liveMessages.removeAt(maxCount)
            }
        }
        newMessages.postValue(messages)
        allMessages.postValue(liveMessages)
        for (message in messages) {
            dispatcher.enqueue(message)
        }
    }


    fun sendWelcome(liveId: String?) {
        // Only the first call with a non-empty id adds the entry; later calls do nothing, even for
        // another id.
        if (welcomeSent || TextUtils.isEmpty(liveId)) return
        welcomeSent = true
        // Prepended directly, so it skips trimming, newMessages and the gift queue.
        liveMessages.add(0, LiveCommunicateBean(liveId!!).apply {
            type = 6
        })
        allMessages.postValue(liveMessages)

    }

    @Subscribe
    @Throws(URISyntaxException::class)
    fun loginStateChange(event: LoginStateEvent) {
        communicateHelper.reconnect()
    }

    fun insertAndNotify(messages: List<LiveCommunicateBean>) {
        launchOnMain({ insertMessages(messages) })
    }

    override fun onCleared() {
        EventBusUtil.unregister(this)
        communicateHelper.disconnect()
        communicateHelper.clearReceivers()
        super.onCleared()
    }


    /**
     * Dropped while a reJoin is pending, so the delayed join in reJoin is the only one that runs.
     */
    fun joinLive(liveId: String) {
        if (reJoining) return
        communicateHelper.joinLive(liveId)
    }

    fun reJoin(liveId: String) {
        reJoining = true
        communicateHelper.disconnect()
        launchOnMain({
            delay(1000)
            communicateHelper.joinLive(liveId)
        })
    }

    fun sendComment(comment: String) {
        communicateHelper.sendComment(comment)
    }
}
