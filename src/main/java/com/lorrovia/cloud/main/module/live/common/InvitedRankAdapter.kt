/*
 * Binds a ranking list of invitation counts in which each row is a user row (type 0) or a gift row
 * (type 1), chosen by the bean's own type. User rows show an avatar, a name, a highlighted count
 * and a rank; the top three ranks show a medal icon instead of a number. Gift rows show a name and
 * forward taps on their button to itemClickListener.
 */
package com.lorrovia.cloud.main.module.live.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.InvitedGiftBean
import com.lorrovia.cloud.main.bean.LiveInvitorRankBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import app.util.DensityUtils
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class InvitedRankAdapter(content: Context) :
    BaseMultiLayoutRecyclerAdapter<LiveInvitorRankBean>(
        content,
        ArrayList(),
        intArrayOf(
            R.layout.item_invited_rank_user,
            R.layout.item_invited_rank_gift,
        )
    ) {

    override fun getItemType(position: Int, bean: LiveInvitorRankBean): Int = bean.type

    override fun bindLayoutItem(
        holder: BaseViewHolder,
        bean: LiveInvitorRankBean,
        position: Int,
        layoutType: Int
    ) {
        when (layoutType) {
            0 -> {
                // a row with no user still shows its count and rank, with the default avatar
                (bean.user ?: UserInfoBean()).apply {
                    holder.setImageUrl(
                        R.id.iv_avatar,
                        avatar,
                        R.drawable.avatar_default
                    )
                    holder.setText(R.id.tv_name, nickName)

                    // An empty count is written back into the bean as "0", so both the message and
                    // the span length below use it.
                    if (TextUtils.isEmpty(bean.count)) {
                        bean.count = "0"
                    }
                    val format = DensityUtils.getString(R.string.main_invite_count)
                    val msg = String.format(format, bean.count)
                    val spannable = SpannableStringBuilder(msg)
                    // The highlight assumes the count starts at character 2 of the formatted text;
                    // for count "15" it covers indices 2 to 4.
                    spannable.setSpan(
                        ForegroundColorSpan(DensityUtils.getColor(R.color.color_highlight)),
                        2,
                        2 + bean.count.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.findView<TextView>(R.id.tv_invite_count).text = spannable

                    val ivRankIcon = holder.findView<ImageView>(R.id.iv_rank)
                    // A gift row at the top shifts the ranking by one
                    val number = if (getItemViewType(0) == 0) {
                        holder.setText(R.id.tv_rank, (position + 1).toString())
                        position
                    } else {
                        holder.setText(R.id.tv_rank, position.toString())
                        position - 1
                    }
                    // The top three rows (number 0, 1, 2) show a medal icon, so their numeric rank
                    // text is blanked.
                    if (number < 3) {
                        holder.setText(R.id.tv_rank, "")
                    }
                    when (number) {
                        0 -> {
                            ivRankIcon.setImageResource(R.drawable.ic_new_rank_1)
                        }

                        1 -> {
                            ivRankIcon.setImageResource(R.drawable.ic_new_rank_2)
                        }

                        2 -> {
                            ivRankIcon.setImageResource(R.drawable.ic_new_rank_3)
                        }

                        else -> {
                            // Rows are recycled, so lower ranks clear any medal left over from an
                            // earlier binding.
                            ivRankIcon.setImageDrawable(null)
                        }
                    }
                }
            }

            1 -> {
                // With no gift data the row is left unbound.
                bean.invitedGiftData?.apply {
                    holder.setText(R.id.tv_name, name)

                    holder.findView<View>(R.id.btn_gift).setOnClickListener {
                        itemClickListener?.invoke(it, this)
                    }
                }
            }
        }
    }

    /**
     * Receives the tapped button and the gift row's data; while this is null, taps do nothing.
     */
    var itemClickListener: ((View, InvitedGiftBean) -> Unit)? = null

}
