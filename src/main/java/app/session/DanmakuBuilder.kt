/*
 * Builds styled live danmaku for the danmaku library from LiveCommunicateBean messages, and also
 * supplies a DanmakuContext and a parser that yields no items. buildDanmaku needs a context such
 * as the one from createDanmakuContext, because createDanmaku takes each item from that context's
 * mDanmakuFactory. It starts from the plain comment, recolors the item by message type and, for
 * types 1 to 3, replaces the text with one built from the attached sub-bean.
 */
package app.session

import android.graphics.Color
import android.text.TextUtils
import app.resource.ColorRes
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.LiveCommunicateBean
import com.lorrovia.cloud.main.bean.OtherMsgBean
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import java.math.BigDecimal
import java.util.HashMap

class DanmakuBuilder {
    companion object {
        /**
         * Returns null when text is still empty after the type branch, for example with an empty
         * comment and type 4.
         */
        fun buildDanmaku(ctx: DanmakuContext, timeMs: Long, bean: LiveCommunicateBean): BaseDanmaku? {
            // Common fields and the raw comment are set first; each branch below only recolors the
            // item and may overwrite that text.
            val danmaku = createDanmaku(ctx, timeMs, bean.comment)
            when (bean.type) {
                1 -> {
                    // 中奖
                    danmaku.textShadowColor = DensityUtils.getColor(ColorRes.colorReward)
                    danmaku.textColor = DensityUtils.getColor(ColorRes.colorReward)
                    // When otherMsgBean is null, the comment text is kept as it is.
                    bean.otherMsgBean?.let {
                        danmaku.text = "恭喜以下用户中奖" + it.nickName
                    }
                }
                2 -> {
                    // 打赏
                    danmaku.textShadowColor = DensityUtils.getColor(ColorRes.colorReward)
                    danmaku.textColor = DensityUtils.getColor(ColorRes.colorReward)
                    bean.liveRewardBean?.let {
                        // Example: a totalAmount of 1250 is formatted as 12.50 and appended after
                        // the nickname, a space and the fixed label.
                        danmaku.text = it.userNickName + " " + "打赏老师" + formatAmount(it.totalAmount) + "元"
                    }
                }
                3 -> {
                    // 关注
                    danmaku.textShadowColor = DensityUtils.getColor(ColorRes.colorFollow)
                    danmaku.textColor = DensityUtils.getColor(ColorRes.colorFollow)
                    bean.otherMsgBean?.let {
                        danmaku.text = it.nickName + "关注了老师"
                    }
                }
                4 -> {
                    danmaku.textShadowColor = DensityUtils.getColor(ColorRes.colorDefault)
                    danmaku.textColor = DensityUtils.getColor(ColorRes.colorDefault)
                }
                else -> {
                    // Unknown types set textShadowColor to Color.TRANSPARENT and textColor to the default color.
                    danmaku.textShadowColor = Color.TRANSPARENT
                    danmaku.textColor = DensityUtils.getColor(ColorRes.colorDefault)
                }
            }
            return if (TextUtils.isEmpty(danmaku.text)) {
                null
            } else {
                danmaku
            }
        }

        /**
         * Treats amount as cents: 1250 gives "12.50" and 5 gives "0.05", keeping two decimals with
         * half-up rounding. A null amount throws at !! and is caught, so the result is "0".
         */
        fun formatAmount(amount: Int?): String {
            return try {
                BigDecimal(amount!! / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            } catch (_: Exception) {
                "0"
            }
        }

        fun createDanmakuContext(): DanmakuContext {
            // 设置最大行数
            val maxLinesPair: MutableMap<Int, Int> = HashMap()
            // Key 1 is the same code that createDanmaku passes to the factory, so items built here
            // fall under this one-line entry.
            maxLinesPair[1] = 1
            // 设置是否禁止重叠
            val overlappingEnablePair: MutableMap<Int, Boolean> = HashMap()
            // Keys 1 and 5 are both marked true; only 1 is a code this class creates.
            overlappingEnablePair[1] = true
            overlappingEnablePair[5] = true
            val danmakuContext: DanmakuContext
            danmakuContext = DanmakuContext.create()
            danmakuContext.setDanmakuStyle(2, 2f)
            danmakuContext.setDuplicateMergingEnabled(false)
            // Scroll speed and text scale both get a factor of 1.2, and duplicate merging is
            // turned off.
            danmakuContext.setScrollSpeedFactor(1.2f)
            danmakuContext.setScaleTextSize(1.2f)
            danmakuContext.setMaximumLines(maxLinesPair)
            danmakuContext.preventOverlapping(overlappingEnablePair)
            // The 30dp margin is converted to pixels through DensityUtils before the context
            // stores it.
            danmakuContext.setDanmakuMargin(DensityUtils.dpToPx(30f))
            return danmakuContext
        }

        fun createDanmakuFactory(): BaseDanmakuParser {
            // Each call returns a separate DefaultDanmakuFactory instance.
            return DefaultDanmakuFactory()
        }

        /**
         * parse() returns a new Danmakus on every call.
         */
        private class DefaultDanmakuFactory : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                return Danmakus()
            }
        }
        /**
         * Takes one item of code 1 from the context's factory and fills the fields every message
         * shares: the comment, padding 5, priority 1, the live flag, the time timeMs, and a 17sp
         * text size converted to pixels.
         */
        fun createDanmaku(
            mDmkContext: DanmakuContext,
            timeMs: Long,
            comment: String?
        ): BaseDanmaku {
            // text is only assigned for a non-empty comment; otherwise it keeps whatever createDanmaku(1)
            // produced.
            val danmaku = mDmkContext.mDanmakuFactory.createDanmaku(1)
            if (!TextUtils.isEmpty(comment)) {
                danmaku.text = comment
            }
            danmaku.padding = 5
            danmaku.priority = 1
            danmaku.isLive = true
            danmaku.setTime(timeMs)
            danmaku.textSize = DensityUtils.spToPx(17f).toFloat() //弹幕字体大小
            return danmaku
        }
    }
}
