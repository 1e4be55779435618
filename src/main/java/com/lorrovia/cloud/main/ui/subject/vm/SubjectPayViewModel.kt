/*
 * Keeps a private, lazily created LiveData for a subject detail bean for as long as the ViewModel
 * lives.
 */
package com.lorrovia.cloud.main.ui.subject.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean

class SubjectPayViewModel : ViewModel() {

    private val detailLive by lazy { MutableLiveData<SubjectDetailBean>() }

}
