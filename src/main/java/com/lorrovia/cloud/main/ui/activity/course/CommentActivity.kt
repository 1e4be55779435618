/*
 * Comment screen for one course. The user picks a rating from a five-star row and types up to 200
 * characters. Submitting posts a CommentBean with the text and star count to CourseApi.postComment
 * for the course id taken from "KEY_ID". StarAdapter holds the selection, and the satisfaction
 * label is looked up in a string array by the same number. A loading indicator covers the request,
 * and the screen closes after a successful reply.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CourseApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.resource.ArrayIds
import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.util.DensityUtils
import app.util.StringUtils
import com.lorrovia.cloud.main.bean.CommentBean
import com.lorrovia.cloud.main.bean.StarBean
import com.lorrovia.cloud.main.ui.adapter.StarAdapter
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.dranorix.lib.ui.common.SimpleTextWatcher
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import io.reactivex.disposables.Disposable

class CommentActivity : BaseModuleActivity()
{
    private lateinit var mAdapter: StarAdapter
    private lateinit var courseId: String
    /**
     * Labels are indexed by the selected position. The array must hold at least five entries,
     * because positions 0 to 4 and the initial value 4 index it.
     */
    private lateinit var mSatisfactionArr: Array<String>

    override fun initView()
    {
        initTitleBar(getString(ResourceIdsSecondary.main_comment_page))
        getTitleBar()?.setContainerColor(DensityUtils.getColor(ColorRes.title_bar_background))

        mSatisfactionArr = DensityUtils.getStringArray(ArrayIds.main_comment_star_text)

        val rvStarRating = findViewById<RecyclerView>(ViewIds.rv_star)
        rvStarRating.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mAdapter = StarAdapter(this, 5)
        mAdapter.setOnItemClickListener { holder, bean, position ->
            onStarSelected(holder, bean, position)
        }
        // Starts with 4 selected and the label at index 4, using the same number for count and
        // label as onStarSelected does.
        mAdapter.setSelectedCount(4)
        findViewById<TextView>(ViewIds.tv_satisfaction).text = mSatisfactionArr[4]
        rvStarRating.adapter = mAdapter

        findViewById<EditText>(ViewIds.et_content).addTextChangedListener(object : SimpleTextWatcher()
        {
            override fun afterTextChanged(s: Editable)
            {
                val inputLen = s.length
                if(inputLen > 200)
                {
                    // Each delete re-enters afterTextChanged, trimming one character per pass down
                    // to 200, so the remaining count never goes negative. For example, 203 pasted
                    // characters end at 200 and show 0 remaining.
                    s.delete(200,201)
                }
                findViewById<TextView>(ViewIds.tv_remaining_count).text = StringUtils.format(ResourceIdsSecondary.main_comment_remaining_words, 200 - s.length)
                // Submit is enabled only when there is text; the 15-character minimum is checked
                // on submit instead.
                findViewById<TextView>(ViewIds.tv_submit).isEnabled = s.isNotEmpty()
            }
        })
        findViewById<TextView>(ViewIds.tv_submit).setOnClickListener { onSubmitClick() }
    }

    override fun initData()
    {
        // Throws if the intent lacks "KEY_ID". submitComment relies on this lateinit being set.
        courseId = intent.getStringExtra("KEY_ID")!!
    }

    override fun getLayoutId(): Int = ResourceIdsPrimary.activity_comment

    //Listeners--------------------------------------------------------------------
    private fun onStarSelected(holder: BaseViewHolder, bean: StarBean, position: Int)
    {
        // The zero-based position is passed as the selected count, so the label index and the
        // stored star value are the same number.
        mAdapter.setSelectedCount(position)
        findViewById<TextView>(ViewIds.tv_satisfaction).text = mSatisfactionArr[position]
    }

    private fun onSubmitClick()
    {
        submitComment()
    }

    //Logics---------------------------------------------------------------------------
    private fun submitComment()
    {
        val inputStr = findViewById<EditText>(ViewIds.et_content).text.toString()

        // The length is measured on the raw text, whitespace included. Shorter input only shows a
        // toast and sends nothing.
        if(inputStr.length < 15)
        {
            showToast(getString(ResourceIdsSecondary.main_comment_too_short))
            return
        }

        val commentBean = CommentBean()
        commentBean.comment = inputStr
        commentBean.star = mAdapter.getSelectedCount()

        HttpClient.getInstance().create(CourseApi::class.java)
            .postComment(courseId, commentBean)
            .compose(RxSchedulers.ioToMain())
            .subscribe(CommentSubmitObserver(tag))
    }

    //Inner Class--------------------------------------------------------------
    inner class CommentSubmitObserver(tag: String) : BeanObserver<CommentBean>(tag)
    {
        /**
         * finish is called only here, so after a failed request the typed text stays on screen.
         */
        override fun onSuccess(bean: CommentBean?)
        {
            showToast(getString(ResourceIdsSecondary.main_comment_success))
            finish()
        }

        override fun onComplete()
        {
            super.onComplete()
            hideLoading()
        }

        override fun onSubscribe(d: Disposable)
        {
            super.onSubscribe(d)
            showLoading()
        }
    }
}
