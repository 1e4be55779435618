/*
 * Keeps one Socket.IO connection for a live room and turns server events into callbacks. connect
 * builds the socket and registers one handler per event; each handler parses the first event
 * argument with GsonHelper. Results go to the single LiveListener, to receivers whose tags match
 * (lottery only), or to EventBus (user totals). joinLive and sendComment call ensureConnected
 * first, and the connect handler re-sends join for the stored liveId after every connection.
 * disconnect clears liveId and socket, so sendComment does nothing until joinLive runs again, and
 * a payload that fails to parse drops only that event.
 */
package com.lorrovia.cloud.main.ui.live

import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.JoinUserInfoBean
import com.lorrovia.cloud.main.bean.JoinUserTotalBean
import com.lorrovia.cloud.main.bean.LiveCommunicateBean
import com.lorrovia.cloud.main.bean.LiveRewardBean
import com.lorrovia.cloud.main.bean.LotteryBean
import com.lorrovia.cloud.main.bean.OtherMsgBean
import com.lorrovia.cloud.main.module.live.model.LiveRef
import com.lorrovia.cloud.module_service.ext.fromJson
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.lorrovia.cloud.module_service.http.isSuccess
import com.dranorix.lib.util.gson.GsonHelper
import com.google.gson.reflect.TypeToken
import app.session.SessionManager
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.LogUtil
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import org.json.JSONObject

class LiveSocketClient {
    private var socket: Socket? = null
    private var listener: LiveListener? = null

    /**
     * Built on first use and shared by every socket this instance creates.
     */
    private val client: Lazy<OkHttpClient> = lazy { OkHttpClient.Builder().build() }

    // 包含所有socket接收器的数据接口列表
    private var liveId = ""
    /**
     * A set, so adding the same receiver twice keeps one entry; each access here locks on the set
     * itself.
     */
    private val receivers = hashSetOf<LiveMessageReceiver>()

    /**
     * 发送评论
     */
    fun sendComment(comment: String, liveId: String = this.liveId) {
        // 尚未加入直播间时直接返回
        if (this.liveId.isEmpty()) return
        // 连接socket
        this.ensureConnected()

        // Only the stored liveId gates the call, but the liveId argument, which defaults to it, is
        // what goes into the payload.
        val json = JSONObject()
        json.put("comment", comment)
        json.put("liveId", liveId)
        socket?.emit("send_comm", json)
    }

    /**
     * 确保socket能够正常连接，并尝试重连
     */
    private fun ensureConnected() {
        // disconnect clears socket, so the next call after it builds a new one through
        // connect.
        socket.let {
            // A null socket means connect never ran or disconnect cleared it, so a new socket with
            // all handlers is built; an existing one is reopened instead.
            if (it == null) {
                this.connect()
            } else {
                // 如果未连接，进行重连
                if (!it.connected()) {
                    // open reuses this socket and the handlers already on it, so connect's setup
                    // is not repeated.
                    it.open()
                }
            }
        }
    }

    /**
     * 重连方法
     */
    fun reconnect() {
        socket.let {
            if (it == null) {
                this.connect()
            } else {
                // off removes every handler before closing, so the old socket delivers nothing
                // once connect replaces it; liveId is kept, so the new socket's connect handler
                // rejoins the room.
                it.off()
                it.disconnect()
                it.close()
                this.connect()
            }
        }
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: LiveListener?) {
        // A later call replaces the earlier listener, and null silences message, send and login
        // callbacks.
        this.listener = listener
    }

    /**
     * 添加接收器
     */
    fun addReceiver(rec: LiveMessageReceiver) {
        // In this class, receivers only get lottery events, and only when getTags contains
        // "lottery".
        synchronized(receivers) { receivers.add(rec) }
    }

    fun removeReceiver(rec: LiveMessageReceiver) {
        synchronized(receivers) { receivers.remove(rec) }
    }

    fun clearReceivers() {
        synchronized(receivers) { receivers.clear() }
    }


    /**
     * 连接socket
     */
    @Synchronized
    fun connect() {
        // 建立连接
        val opts = IO.Options()
        opts.callFactory = this.getHttpClient()
        opts.webSocketFactory = this.getHttpClient()

        // forceNew gives each connect its own manager instead of reusing one for the same URL.
        opts.forceNew = true
        opts.reconnection = true
        // 判断是否登录
        if (SessionManager.restoreToken().isNotEmpty()) opts.query = "token=" + SessionManager.restoreToken()
        // Websocket only, with no polling fallback.
        opts.transports = arrayOf("websocket")

        val currSocket = IO.socket(socketUrl ?: DensityUtils.getString(R.string.socket_url), opts)
        currSocket.on("lottery") {
            try {
                if (it.isNotEmpty()) {
                        val typeTT =
                            object : TypeToken<ArrayList<LotteryBean>>() {}
                                .type
                        // A null parse passes this cast but fails at lotterys!! before the first
                        // matching receiver gets it, and the catch drops the event.
                        val lotterys: ArrayList<LotteryBean>? =
                            GsonHelper.fromJsonType(
                                it.firstOrNull()!!.toString(),
                                typeTT
                            ) as ArrayList<LotteryBean>?

                        for (rec in synchronized(receivers) { getReceivers().toList() }) {
                            // Loops over a copy taken under the lock, so a receiver may add or
                            // remove receivers during dispatch.
                            if (rec.getTags().contains("lottery")) {
                                rec.dispatch(lotterys!!, "lottery")
                            }
                        }
                        LogUtil.logDebug("lottery:$lotterys")
                }
            } catch (e: Throwable) {
            }
        }
        currSocket.on("reward") {
            try {
                if (it.isNotEmpty()) {
                    val liveCommunicateBean = LiveCommunicateBean()
                    // type tells which bean field is filled: 2 with liveRewardBean here, 3 with
                    // otherMsgBean, 5 with joinUserInfoBean, and 4 marks the user's own comment.
                    liveCommunicateBean.type = 2
                    val str = it.firstOrNull()!!.toString()
                    LogUtil.logDebug(str)
                    val rewardBean = GsonHelper.fromJson2(
                        str,
                        LiveRewardBean::class.java
                    )
                    liveCommunicateBean.liveRewardBean = rewardBean
                    listener?.onMessages(arrayListOf(liveCommunicateBean))
                }
            } catch (e: Throwable) {
            }

        }
        currSocket.on("follow") {
            try {
                if (it.isNotEmpty()) {
                    val liveCommunicateBean = LiveCommunicateBean()
                    liveCommunicateBean.type = 3
                    val str = it.firstOrNull()!!.toString()
                    LogUtil.logDebug(str)
                    val otherMsgBean = GsonHelper.fromJson2(
                        str,
                        OtherMsgBean::class.java
                    )
                    liveCommunicateBean.otherMsgBean = otherMsgBean
                    listener?.onMessages(arrayListOf(liveCommunicateBean))
                }
            } catch (e: Throwable) {
            }
        }
        currSocket.on("users_total") {
            try {
                if (it.isNotEmpty()) {
                    val str = it.firstOrNull()!!.toString()
                    val joinUserTotalBean =
                        GsonHelper.fromJson2(
                            str,
                            JoinUserTotalBean::class.java
                        )
                    LogUtil.logDebug(str)
                    // this.liveId is read when the event arrives, so the total is tagged with
                    // whichever room is joined at that moment.
                    EventBusUtil.post(LiveRef(this.liveId, joinUserTotalBean.userTotal))
                }
            } catch (e: Throwable) {
            }


        }
        currSocket.on("live_user") {
            try {
                if (it.isNotEmpty()) {
                    val liveCommunicateBean = LiveCommunicateBean()
                    liveCommunicateBean.type = 5
                    val str = it.firstOrNull()!!.toString()
                    LogUtil.logDebug(str)
                    val joinUserInfoBean =
                        GsonHelper.fromJson2(
                            str,
                            JoinUserInfoBean::class.java
                        )
                    liveCommunicateBean.joinUserInfoBean = joinUserInfoBean
                    listener?.onMessages(arrayListOf(liveCommunicateBean))
                }
            } catch (e: Throwable) {
            }
        }
        currSocket.on("live_comm") {
            try {
                if (it.isNotEmpty()) {
                    val typeTT =
                        object : TypeToken<ArrayList<LiveCommunicateBean>>() {}
                            .type
                    // The cast is to a non-null list, so a null parse throws and the catch drops
                    // the whole batch.
                    val lives: ArrayList<LiveCommunicateBean> =
                        GsonHelper.fromJsonType(
                            it.firstOrNull()!!.toString(),
                            typeTT
                        ) as ArrayList<LiveCommunicateBean>

                    for (live in lives) {
                        val userInfo = SessionManager.getUserInfo()
                        // Each message whose user_id equals the logged-in user's id becomes type
                        // 4; with the current user 9, messages from users 7 and 9 keep the first
                        // type and set the second to 4.
                        if (userInfo?.id == live.user_id) {
                            // 本人说的话
                            live.type = 4
                        }
                    }
                    listener?.onMessages(lives)
                }
            } catch (e: Throwable) {
            }
        }
        currSocket.on("send_comm_rst") {
            try {
                // Nothing checks for an empty argument list here, so firstOrNull()!! throws and
                // the catch drops the event.
                val rst = GsonHelper.fromJson<ResponseBean<*>>(
                    it.firstOrNull()!!.toString(),
                    ResponseBean::class.java
                )
                listener?.onSendResult(rst!!.isSuccess())
            } catch (e: Throwable) {
            }
        }
        currSocket.on("login_rst") {
            try {
                val rst = GsonHelper.fromJson<ResponseBean<*>>(
                    it.firstOrNull()!!.toString(),
                    ResponseBean::class.java
                )
                listener?.onLoginResult(rst!!.isSuccess())
            } catch (e: Throwable) {
            }
        }
        currSocket.on("join_rst") {
            try {
                if (it != null && it!!.isNotEmpty()) {
                    try {
                        val rst = GsonHelper.fromJson<ResponseBean<*>>(
                            it.firstOrNull()!!.toString(),
                            ResponseBean::class.java
                        )
                        // A join result is reported through onLoginResult, the same callback that
                        // login_rst uses.
                        listener?.onLoginResult(rst!!.isSuccess())
                    } catch (e: Throwable) {
                    }
                }
            } catch (e: Throwable) {
            }
        }
        currSocket.on("connect") {
            // Runs on every connection, including automatic reconnects; before joinLive, liveId is
            // empty and no join is sent.
            if (liveId.isNotEmpty()) {
                currSocket.emit("join", JSONObject().put("liveId", liveId))
            }
        }

        // All handlers are registered before connecting, so events right after the handshake find
        // them.
        currSocket.connect()
        socket = currSocket
    }

    fun disconnect() {
        // Clearing liveId lets a later joinLive with the same id go through, and it makes
        // sendComment return early until then.
        this.liveId = ""
        socket?.let {
            it.off()
            it.disconnect()
            it.close()
        }
        socket = null
    }

    /**
     * Returns the live set, not a copy, so callers outside this class should lock on it as the
     * lottery handler does.
     */
    fun getReceivers(): HashSet<LiveMessageReceiver> {
        return receivers
    }

    /**
     * 绑定直播房间号
     */
    fun joinLive(liveId: String) {
        // A repeated call with the current id sends nothing.
        if (liveId == this.liveId) {
            return
        }
        this.ensureConnected()
        // liveId is set after ensureConnected, so a socket built there may also send join from its
        // connect handler as well as through the emit below.
        this.liveId = liveId

        val json = JSONObject()
        json.put("liveId", liveId)
        socket?.emit("join", json)
    }

    /**
     * onMessages gets reward, follow and user-join events as one-item lists and comment batches as
     * parsed; onLoginResult serves both login_rst and join_rst.
     */
    interface LiveListener {
        fun onMessages(messages: List<LiveCommunicateBean>)
        fun onSendResult(success: Boolean)
        fun onLoginResult(success: Boolean)
    }

    /**
     * Reading value builds the client on the first call.
     */
    private fun getHttpClient(): OkHttpClient = client.value

    /**
     * Shared by all instances and read only inside connect, so a change affects sockets built
     * afterwards.
     */
    companion object {
        /** The socket URL when a test points it at its own stub; else the settings' socket_url. */
        @JvmStatic
        var socketUrl: String? = null
    }

}
