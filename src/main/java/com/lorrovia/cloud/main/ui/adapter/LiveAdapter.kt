/*
 * Shows live sessions in two layouts. Rows whose id fails PageUtils.isValidId use the placeholder
 * layout and get no binding. Valid rows show cover, title, price, start time, a lottery tag and a
 * status label with icon. A tap on any row opens LiveDetail2Activity for the row's id. The padding
 * from setPadding is read on each bind, so it must be set before rows are bound, as
 * HomeRecommendAdapter does before attaching.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.PageUtils
import app.session.TextFormatter
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.module.live.activity.LiveDetail2Activity
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class LiveAdapter(context: Context, dataList: List<LiveDetailBean>) :
    BaseMultiLayoutRecyclerAdapter<LiveDetailBean>(
        context, dataList, intArrayOf(ResourceIdsPrimary.item_live, ResourceIdsPrimary.item_live_placeholder)
    ) {
    /**
     * Zero means the content layout keeps its own padding; any other value is applied to all four
     * sides.
     */
    private var padding: Int = 0

    init {
        setOnItemClickListener { view, item, position ->
            val intent = LiveDetail2Activity.createIntent(item.id)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, as the one from DensityUtils.appContext() may be.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            DensityUtils.appContext().startActivity(intent)
        }
    }

    override fun getItemType(position: Int, item: LiveDetailBean): Int {
        //ID 无效时使用第二种布局
        return if (!PageUtils.isValidId(item.id)) {
            // Index 1 picks item_live_placeholder, the second layout in the constructor's array.
            1
        } else {
            0
        }
    }

    override fun bindLayoutItem(
        holder: BaseViewHolder, item: LiveDetailBean, position: Int, layoutIndex: Int
    ) {
        // Only layout 0 is bound; placeholder rows show the layout as inflated.
        if (layoutIndex == 0) {
            if (0 != this.padding) {
                val mainView = holder.getView(ViewIds.layoutContent) as ViewGroup
                mainView.setPadding(padding, padding, padding, padding)
            }

            holder.setImageUrl(ViewIds.ivIcon, item.cover_pic, DrawableRes.placeholder_cover)
            holder.setText(ViewIds.tvTitle, item.title)

            val isFree = item.isFree
            TextFormatter.bindAmountText(isFree, item.price, holder.getView(ViewIds.tvPrise) as TextView)

            holder.setText(ViewIds.tvTime, TextFormatter.formatRelativeTime(item.start_at))

            val statusIcon = holder.getView(ViewIds.ivStatus) as ImageView
            val tvLiveAward = holder.getView(ViewIds.tvLiveAward) as TextView
            // Any non-zero round count, negative included, shows the tag; e.g. 3 gives the text
            // 有3轮抽奖, while zero hides it. A new rounded, outlined drawable is built on each bind.
            if (item.lotteryRound != 0) {
                val background = GradientDrawable()
                background.cornerRadius = DensityUtils.dp(10f).toFloat()
                background.setStroke(DensityUtils.dp(1f), Color.parseColor("#FF6027"))

                tvLiveAward.background = background
                tvLiveAward.text = "有${item.lotteryRound}轮抽奖"
                tvLiveAward.visibility = View.VISIBLE
            } else {
                tvLiveAward.visibility = View.GONE
            }

            val textLiveStatus = holder.getView(ViewIds.tvStatus) as TextView
            // Each known status sets text, colour and icon together; e.g. "started" uses text_live
            // and ic_live_started.
            when (item.status) {
                "un_start" -> {
                    textLiveStatus.text = DensityUtils.getString(ResourceIdsSecondary.main_live_un_start)
                    textLiveStatus.setTextColor(DensityUtils.getColor(ColorRes.text_highlight))
                    statusIcon.setImageResource(DrawableRes.ic_live_un_start)
                }

                "started" -> {
                    textLiveStatus.text = DensityUtils.getString(ResourceIdsSecondary.main_live_started)
                    textLiveStatus.setTextColor(DensityUtils.getColor(ColorRes.text_live))
                    statusIcon.setImageResource(DrawableRes.ic_live_started)
                }

                "finished" -> {
                    statusIcon.setImageResource(DrawableRes.ic_live_finished)
                    textLiveStatus.text = DensityUtils.getString(ResourceIdsSecondary.main_live_finished)
                    textLiveStatus.setTextColor(DensityUtils.getColor(ColorRes.text_finished))
                }

                else -> {
                    // An unknown or null status clears the icon and text but leaves the text
                    // colour from the row's previous bind.
                    statusIcon.setImageBitmap(null)
                    textLiveStatus.text = ""
                }
            }
        }
    }

    fun setPadding(padding: Int) {
        this.padding = padding
    }
}
