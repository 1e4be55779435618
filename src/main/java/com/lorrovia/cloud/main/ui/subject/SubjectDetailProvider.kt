package com.lorrovia.cloud.main.ui.subject

import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean

/**
 * Hands a subject's detail, with its current class selection, on to the pay screen's refreshSelect.
 */
class SubjectDetailProvider(private val detail: SubjectDetailBean) {

    fun getSubjectDetail(): SubjectDetailBean = detail
}
