package app.session

import android.graphics.Color
import android.text.TextUtils
import app.resource.ColorRes
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.LiveCommunicateBean
import com.lorrovia.cloud.main.bean.OtherMsgBean
import d.b.c.a.a.a.b.a.d_2
import d.b.c.a.a.a.b.a.l
import d.b.c.a.a.a.b.a.r.f_2
import java.math.BigDecimal
import java.util.HashMap

/**
 * Turns live messages into danmaku items by bean.type; an item without text is dropped.
 */
class DanmakuBuilder {
    companion object {
        /**
         * Returns null when c_3 is still empty after the type branch, for example with an empty
         * comment and type 4.
         */
        fun buildDanmaku(ctx: d.b.c.a.a.a.b.a.r.d_2, timeMs: Long, bean: LiveCommunicateBean): d_2? {
            val danmaku = createDanmaku(ctx, timeMs, bean.comment)
            when (bean.type) {
                1 -> {
                    // 中奖
                    danmaku.l = DensityUtils.getColor(ColorRes.colorReward)
                    danmaku.f = DensityUtils.getColor(ColorRes.colorReward)
                    // Types 1–3 replace the comment with a message built from otherMsgBean; if
                    // that is null, the comment is kept.
                    bean.otherMsgBean?.let {
                        danmaku.c_3 = "恭喜以下用户中奖" + it.nickName
                    }
                }
                2 -> {
                    // 打赏
                    danmaku.l = DensityUtils.getColor(ColorRes.colorReward)
                    danmaku.f = DensityUtils.getColor(ColorRes.colorReward)
                    bean.otherMsgBean?.let {
                        // formatAmount(1050) gives "10.50".
                        danmaku.c_3 = it.nickName + " " + "打赏老师" + formatAmount(it.amount) + "元"
                    }
                }
                3 -> {
                    // 关注
                    danmaku.l = DensityUtils.getColor(ColorRes.colorFollow)
                    danmaku.f = DensityUtils.getColor(ColorRes.colorFollow)
                    bean.otherMsgBean?.let {
                        danmaku.c_3 = it.nickName + "关注了老师"
                    }
                }
                4 -> {
                    danmaku.l = DensityUtils.getColor(ColorRes.colorDefault)
                    danmaku.f = DensityUtils.getColor(ColorRes.colorDefault)
                }
                else -> {
                    // Unknown types set l to Color.TRANSPARENT and f to the default color.
                    danmaku.l = Color.TRANSPARENT
                    danmaku.f = DensityUtils.getColor(ColorRes.colorDefault)
                }
            }
            return if (TextUtils.isEmpty(danmaku.c_3)) {
                null
            } else {
                danmaku
            }
        }

        /**
         * A null amount throws at !! and yields "0", not "0.00"; 1050 gives "10.50".
         */
        fun formatAmount(amount: Int?): String {
            return try {
                BigDecimal(amount!! / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            } catch (_: Exception) {
                "0"
            }
        }

        /**
         * Each call builds a fresh context from fixed values; only the 30dp value scales with
         * screen density.
         */
        fun createDanmakuContext(): d.b.c.a.a.a.b.a.r.d_2 {
            // 设置最大行数
            val maxLinesPair: MutableMap<Int, Int> = HashMap()
            maxLinesPair[1] = 1
            // 设置是否禁止重叠
            val overlappingEnablePair: MutableMap<Int, Boolean> = HashMap()
            overlappingEnablePair[1] = true
            overlappingEnablePair[5] = true
            val danmakuContext: d.b.c.a.a.a.b.a.r.d_2
            danmakuContext = d.b.c.a.a.a.b.a.r.d_2.a()
            danmakuContext.o(2, 2f)
            danmakuContext.s(false)
            danmakuContext.w(1.2f)
            danmakuContext.v(1.2f)
            danmakuContext.u(maxLinesPair)
            danmakuContext.k(overlappingEnablePair)
            danmakuContext.n(DensityUtils.dpToPx(30f))
            return danmakuContext
        }

        fun createDanmakuFactory(): d.b.c.a.a.a.b.b.a {
            return DefaultDanmakuFactory()
        }

        /**
         * e() returns a new f_2 on every call.
         */
        private class DefaultDanmakuFactory : d.b.c.a.a.a.b.b.a() {
            override fun e(): l {
                return f_2()
            }
        }
        fun createDanmaku(
            mDmkContext: d.b.c.a.a.a.b.a.r.d_2,
            timeMs: Long,
            comment: String?
        ): d_2 {
            // c_3 is only assigned for a non-empty comment; otherwise it keeps whatever n.b(1)
            // produced.
            val danmaku = mDmkContext.n.b(1)
            if (!TextUtils.isEmpty(comment)) {
                danmaku.c_3 = comment
            }
            danmaku.m = 5
            danmaku.n = 1
            danmaku.y = true
            // timeMs is passed through unchanged in milliseconds.
            danmaku.B(timeMs)
            danmaku.k = DensityUtils.spToPx(17f) //弹幕字体大小
            return danmaku
        }
    }
}
