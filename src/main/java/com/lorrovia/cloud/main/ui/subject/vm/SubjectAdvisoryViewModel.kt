/*
 * Loads a subject's questions from SubjectApi into questionList one page at a time, and keeps
 * pageIndex and hasMore as paging state between calls. loadQuestions is the single loader. refresh
 * resets paging, cancels any running load and reloads page 1, while onLoadMore appends the next
 * page only when the last load returned items. Every request is keyed by sessionId, so it must be
 * set before any call. Posting a question triggers a refresh.
 */
package com.lorrovia.cloud.main.ui.subject.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.SubjectApi
import app.network.client.ServiceLocator
import app.session.PageUtils
import com.lorrovia.cloud.main.ui.subject.bean.SubjectAnswerBean
import com.lorrovia.cloud.main.widget.PageScrollWatcher
import com.lorrovia.cloud.module_service.ext.launchOnIoWithDefaults
import com.lorrovia.cloud.module_service.ext.launchOnMainWithDefaults
import com.lorrovia.cloud.module_service.http.toResult
import kotlinx.coroutines.Job

/**
 * 专题-咨询
 */
class SubjectAdvisoryViewModel : ViewModel(), PageScrollWatcher.LoadMoreListener {
    private val api = ServiceLocator.get(SubjectApi::class.java)

    /** 问题列表 */
    val questionList: MutableLiveData<List<SubjectAnswerBean>> by lazy { MutableLiveData(arrayListOf()) }

    /** 是否还有更多数据的标记 */
    val hasMoreLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /** 当前页码 */
    var pageIndex = 1

    /** 专题ID */
    var sessionId = ""

    /** 最大缓存量 */
    var maxSize = Int.MAX_VALUE
        /**
         * Outside code can only read maxSize; loadQuestions cuts the merged list down to it, and
         * the default Int.MAX_VALUE means no cut.
         */
        private set

    /** 判断是否还有更多数据的标记 */
    var hasMore = false

    /**
     * Holds the running load so a second loadQuestions call is dropped while one is active, and so
     * refresh can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * 滑动到底部时加载更多
     */
    override fun onLoadMore() {
        if (hasMore) loadQuestions(isRefresh = false)
    }

    fun loadQuestions(size: Int = 30, isRefresh: Boolean = true) {
        // For example, if onLoadMore fires twice while page 2 is loading, page 2 is fetched once,
        // not twice.
        if (loadJob?.isActive == true) return
        loadJob = launchOnIoWithDefaults({
            api.getSubjectAnswers(sessionId, PageUtils.pageParamsWithLimit(pageIndex, size)).toResult().apply {
                if (hasData()) {
                    val pager = data!!
                    if (!pager.data.isNullOrEmpty()) {
                        val list = ArrayList<SubjectAnswerBean>()
                        // When appending, existing items stay first: 30 loaded plus 30 new gives
                        // 60, cut to maxSize if it is over that.
                        if (!isRefresh) questionList.value?.let { list.addAll(it) }
                        list.addAll(pager.data!!)
                        if (list.size > maxSize) questionList.postValue(ArrayList(list.take(maxSize)))
                        else questionList.postValue(list)
                    } else if (isRefresh) questionList.postValue(arrayListOf())
                    // Any non-empty page counts as more, even one shorter than size. For example,
                    // page 2 returns 5 items, so hasMore is true and pageIndex becomes 3; an empty
                    // page 3 then sets hasMore false and pageIndex stays at 3.
                    hasMore = !pager.data.isNullOrEmpty()
                    if (hasMore) pageIndex++
                    hasMoreLive.postValue(hasMore)
                }
                if (hasError()) error!!
            }
        })
    }

    fun refresh() {
        hasMore = false
        pageIndex = 1
        // Without this cancel, the active-job guard in loadQuestions would drop the page-1 reload
        // while an older load runs.
        loadJob?.cancel()
        loadQuestions()
    }

    /**
     * 点赞
     */
    fun likeQuestion(bean: SubjectAnswerBean) {
        launchOnIoWithDefaults({
            (if (!bean.hasLike) {
                api.unlikeQa(sessionId, bean.id)
            } else {
                api.likeQa(sessionId, bean.id)
            }).toResult()
        })
    }

    /**
     * 提问
     * @param content String
     * @param cb 结果回调
     */
    fun sendQuestion(content: String, cb: (isPost: Boolean) -> Unit) {
        launchOnMainWithDefaults({
            api.postAnswer(sessionId, hashMapOf("question" to content)).toResult().apply {
                if (hasData()) {
                    data!!
                    // This only starts the reload from page 1 and returns at once; cb does not wait
                    // for it.
                    refresh()
                    cb(true)
                }
                if (hasError()) {
                    error!!
                    // cb runs only when the result has data or an error; if it has neither, the
                    // caller gets no callback.
                    cb(false)
                }
            }
        })
    }
}
