/*
 * Plays a two-stage SVGA animation when a "lottery" message arrives and then passes the lotteries
 * to a callback. On attach the view registers itself as a receiver with the host returned by
 * callback, and on detach it unregisters. callback must therefore be set before the view is
 * attached. dispatch stores the list and starts the "will" stage; its end leads to the recording
 * stage, whose end calls dispatchResult. state records the current stage so the shared onFinished
 * handler knows which step comes next.
 */
package com.lorrovia.cloud.main.ui.lottery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.lorrovia.cloud.main.bean.LiveCommunicateBean
import com.lorrovia.cloud.main.bean.LotteryBean
import com.lorrovia.cloud.main.ui.live.LiveMessageReceiver
import com.lorrovia.cloud.main.ui.live.LiveSocketClient
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback

import app.pay.bridge.SvgaLoader

class LotteryView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr),
    LiveMessageReceiver {
    /**
     * These are the message types returned by getTags for this receiver.
     */
    private val supportedTypes = arrayListOf("lottery")

    var callback: Callback? = null
    private var pendingData: List<LotteryBean>? = null

    private val svgaView by lazy {
        SVGAImageView(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // A single loop makes onFinished fire once per clip, and that call advances the chain.
            it.loops = 1
            it.callback = object : SVGACallback {
                // After the "will" animation the recording one follows; after that the result is handed over.
                override fun onFinished() {
                    if (state == STATE_WILL) {
                        playRecordingAnimation()
                    } else {
                        dispatchResult()
                    }
                }

                override fun onRepeat() {}

                override fun onStep(frame: Int, percentage: Double) {}
            }
        }
    }

    private var state = STATE_IDLE

    init {
        addView(svgaView)
    }

    private fun dispatchResult() {
        // If no data is pending, nothing is sent, but state still returns to idle.
        pendingData?.let {
            callback?.onResult(LotteryBean.toCommunicateBean(it), it)
        }
        state = STATE_IDLE
    }

    private fun playWillAnimation() {
        state = STATE_WILL
        // When the second block runs instead of playback, the will stage is skipped and the
        // recording stage starts directly.
        SvgaLoader.loadFromFile("recordWill.svga", {
            svgaView.setVideoItem(it)
            svgaView.startAnimation()
        }, {
            playRecordingAnimation()
        })
    }

    private fun playRecordingAnimation() {
        state = STATE_RECORING
        // If the second block runs here, the result is handed over at once without this animation.
        SvgaLoader.loadFromFile("recoedIng.svga", {
            svgaView.setVideoItem(it)
            svgaView.startAnimation()
        }, {
            dispatchResult()
        })
    }

    override fun getTags(): List<String> {
        return supportedTypes
    }

    override fun dispatch(data: Any, type: String) {
        // runCatching swallows any exception, such as data that is not a List. In that case no
        // animation plays and nothing is reported.
        runCatching {
            if (type == "lottery") {
                @Suppress("UNCHECKED_CAST")
                pendingData = data as List<LotteryBean>
                playWillAnimation()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If callback is still null at attach time, the view is never registered and receives no
        // messages.
        callback?.getHost()?.addReceiver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callback?.getHost()?.removeReceiver(this)
    }

    /**
     * The host supplies the socket client to register with and receives the converted result
     * together with the raw lotteries.
     */
    interface Callback {
        fun getHost(): LiveSocketClient
        fun onResult(communicateBean: LiveCommunicateBean, lotteries: List<LotteryBean>)
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_WILL = 1
        private const val STATE_RECORING = 2
    }
}
