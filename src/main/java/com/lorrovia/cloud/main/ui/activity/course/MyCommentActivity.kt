/*
 * Shows a single comment, passed under KEY_DATA, as a one-item RecyclerView list through
 * CommentAdapter, beneath a title bar tinted with the main title-bar color.
 */
package com.lorrovia.cloud.main.ui.activity.course

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.CommentBean
import com.lorrovia.cloud.main.ui.adapter.CommentAdapter
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import app.util.DensityUtils

class MyCommentActivity : BaseModuleActivity() {

    private lateinit var mAdapter: CommentAdapter
    override fun initView() {

        initTitleBar(getString(R.string.main_my_comment))

        // If there is no title bar, the safe call skips the tint.
        getTitleBar()?.setContainerColor(DensityUtils.getColor(R.color.main_title_bar_bg))

        findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(this@MyCommentActivity)
            // mAdapter is lateinit and assigned only here, so initView must run before initData
            // uses it.
            adapter = CommentAdapter(this@MyCommentActivity).also {
                mAdapter = it
            }
        }

    }

    override fun initData() {
        val bean = intent.getParcelableExtra<CommentBean>("KEY_DATA")
        // The adapter takes a list, so the single parcelable is wrapped in a one-item list.
        mAdapter.setItems(mutableListOf(bean))
    }

    override fun getLayoutId() = R.layout.main_activity_my_comment
}
