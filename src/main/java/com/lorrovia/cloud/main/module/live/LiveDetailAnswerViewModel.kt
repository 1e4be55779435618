/*
 * Loads a live session's questions and a question's comments from LiveApi into two observable
 * response holders, and posts answers and new questions, reporting back through callbacks.
 * Question loading is paged: page 1 replaces the list and each later page is appended to whatever
 * questionsLiveData already holds, so later pages depend on an earlier result having been posted.
 * Each response is checked for data and for error separately, and success or failure goes to the
 * matching holder.
 */
package com.lorrovia.cloud.main.module.live

import android.app.Application
import app.api.LiveApi
import app.network.client.ServiceLocator
import app.session.PageUtils
import com.lorrovia.cloud.main.bean.CommentBean
import com.lorrovia.cloud.main.bean.LiveQuestionBean
import com.lorrovia.cloud.module_service.http.RespLiveData
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.ui.mvvm.BaseViewModel
import com.lorrovia.cloud.module_service.ext.launchOnMain

class LiveDetailAnswerViewModel(app:Application) : BaseViewModel(app) {
    val questionsLiveData by lazy {
        RespLiveData<List<LiveQuestionBean>>()
    }
    val commentsLiveData by lazy {
        RespLiveData<List<CommentBean>>()
    }

    private val api by lazy {
        ServiceLocator.get(LiveApi::class.java)
    }

    /**
     * For example, page 1 with 10 questions posts those 10; page 2 with 10 more then posts a
     * merged list of 20. A later page is dropped when nothing has been posted yet.
     */
    fun loadAnswerList(pageNo:Int, liveId:String) = launchOnMain({
        api.getLiveQuestions(
            liveId,
            PageUtils.pageParams(page = pageNo)
        ).toResult().apply {
            if (hasData()) {
                data!!.let {
                    if (pageNo == 1) {
                        // An empty or missing first page is posted as an empty list, so observers
                        // still get a success result.
                        if (it.data.isNullOrEmpty()) {
                            questionsLiveData.postSuccess(arrayListOf())
                        } else {
                            questionsLiveData.postSuccess(it.data!!)
                        }
                    } else {
                        // Appending works from the last posted value, so the merged list includes
                        // every page loaded so far.
                        val value = questionsLiveData.value
                        if (value != null) {
                            // 将新一页追加到已有列表之后
                            val merged = value.data?.toMutableList()?.apply {
                                addAll(it.data!!)
                            }
                            questionsLiveData.postSuccess(merged ?: value.data!!)
                        }
                    }
                }
            }
            if (hasError()) {
                questionsLiveData.postFailure(error!!)
            }
        }
    })

    fun loadAnswerDetail(liveId: String, id: String) = launchOnMain({
        api.getLiveQuestionComments(liveId, id).toResult().apply {
            if (hasData()) {
                data!!.let {
                    // Each call replaces the comment list; comments are not paged or merged.
                    commentsLiveData.postSuccess(it.data!!)
                }
            }
            if (hasError()) {
                commentsLiveData.postFailure(error!!)
            }
        }
    })

    /**
     * The callback gets true when a body comes back and false on an error; the body itself is not
     * used.
     */
    fun sendAnswer(liveId: String, id: String, content: String,cb:(Boolean)->Unit) = launchOniO({
        api.postLiveQuestionAnswer(liveId, id, hashMapOf("comment" to content)).toResult().apply {
            if (hasData()){
                data!!
                cb.invoke(true)
            }
            if (hasError()){
                error!!
                cb.invoke(false)
            }
        }
    })

    /**
     * The callback runs only with the created question; on error nothing is reported back.
     */
    fun sendQuestion(content: String,liveId: String, cb: (LiveQuestionBean) -> Unit) = launchOniO({
        api.postLiveQuestion(liveId,hashMapOf("question" to content)).toResult().apply {
            if (hasData()){
                data!!.let {
                    cb.invoke(it)
                }
            }
        }
    })
}
