/*
 * Serializable bundle for one downloaded course: course info, its sections and its data rows.
 */
package com.lorrovia.cloud.main.bean

import com.lorrovia.cloud.main.db.bean.CourseDataBean
import com.lorrovia.cloud.main.db.bean.CourseInfoBean
import java.io.Serializable
import java.util.ArrayList

class LocalDownloadDataBean : Serializable {
    var courseInfoBean: CourseInfoBean? = null

    @Transient
    var isSelect = false //是否选中

    //目录章节数据
    var localSectionBeanList: ArrayList<LocalSectionBean> = arrayListOf()

    var localDataList: List<CourseDataBean> = arrayListOf()
}
