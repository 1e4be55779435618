/*
 * Fetches a subject's fission invite data on the IO dispatcher and publishes the owner info and
 * the invited users through two LiveData fields for the UI to observe. It also acts as a
 * page-scroll load-more listener, which requests the last subject passed to getSupportList again.
 */
package com.lorrovia.cloud.main.ui.subject.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.SubjectApi
import com.lorrovia.cloud.main.bean.FissionInviteOwnerInfoBean
import com.lorrovia.cloud.main.bean.FissionInviteUserBean
import com.lorrovia.cloud.main.widget.PageScrollWatcher
import com.lorrovia.cloud.module_service.ext.launchOnIo
import com.lorrovia.cloud.module_service.http.toResult
import app.network.client.ServiceLocator
import kotlinx.coroutines.Job

class SupportViewModel : ViewModel(), PageScrollWatcher.LoadMoreListener {

    private var isActive = false

    override fun onLoadMore() {
        // Reloads only when the flag is set and an earlier call has stored a non-empty subject id.
        if (isActive && !TextUtils.isEmpty(subjectId)) getSupportList(subjectId)
    }

    val inviteUsers by lazy { MutableLiveData<List<FissionInviteUserBean>>() }

    val ownerInfo by lazy { MutableLiveData<FissionInviteOwnerInfoBean>() }

    private var loadJob: Job? = null

    private var subjectId: String = ""

    fun getSupportList(subjectId: String, pageSize: Int = 30) {
        // A call made while a load is still running is dropped, and its subject id is not stored.
        if (loadJob?.isActive == true) return
        this.subjectId = subjectId
        loadJob = launchOnIo({
            ServiceLocator.get(SubjectApi::class.java).getSubjectFission(
                subjectId
            ).toResult().let {
                // Values are posted rather than set because this runs off the main thread; without
                // data, neither LiveData changes.
                if (it.hasData()) {
                    it.data!!.also { data ->
                        ownerInfo.postValue(
                            data.user
                        )
                        inviteUsers.postValue(
                            data.data
                        )
                    }
                }
            }
        })
    }
}
