/*
 * Binds comment rows for a RecyclerView. Each row shows the author's avatar and nickname, a
 * five-star rating, the comment text, a learn count and the formatted creation time. The star row
 * is a nested horizontal RecyclerView, and it gets a new layout manager and StarAdapter each time
 * a row is bound.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrovia.cloud.main.bean.CommentBean
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

import com.lorrovia.cloud.main.R
import app.util.StringUtils
import app.util.TimeUtils

/**
 * Starts from an empty ArrayList, so rows appear only after items are added through the base
 * adapter.
 */
class CommentAdapter
(context: Context) : BaseRecyclerAdapter<CommentBean>(context, ArrayList(), R.layout.item_comment) {

    override fun bindItem(holder: BaseViewHolder, itemBean: CommentBean, position: Int) {
        val user = itemBean.user
        // When user is null, the avatar falls back to the default image and the nickname is cleared.
        if (user != null) {
            holder.setImageUrl(R.id.iv_icon, user.avatar, R.drawable.default_teacher)
            holder.setText(R.id.tv_nickname, user.nickName)
        } else {
            holder.setImageUrl(R.id.iv_icon, "", R.drawable.default_teacher)
            holder.setText(R.id.tv_nickname, "")
        }
        // The rating view is replaced on every bind, so a recycled row never keeps the previous
        // comment's stars.
        val ratingBar = holder.getView<RecyclerView>(R.id.ratingBar)
        ratingBar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // setSelectedCount is then given star minus one; for example, a 4-star comment passes 3.
        ratingBar.adapter = StarAdapter(context, 5, true)
        (ratingBar.adapter as StarAdapter).setSelectedCount(itemBean.star - 1)
        holder.setText(R.id.tv_comment, itemBean.comment)
        // The learn count is inserted into the main_learn_count format string.
        holder.setText(R.id.tv_study_count, StringUtils.formatString(R.string.main_learn_count, itemBean.learn_cnt))
        holder.setText(R.id.tv_time, TimeUtils.formatTime(itemBean.createdAt))
    }
}
