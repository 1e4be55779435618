package com.lorrovia.cloud.main.ui.subject

import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean

class SubjectDetailProvider {

    /**
     * Every call throws NullPointerException, so no SubjectDetailBean is returned.
     */
    fun getSubjectDetail(): SubjectDetailBean {
        throw NullPointerException()
    }
}
