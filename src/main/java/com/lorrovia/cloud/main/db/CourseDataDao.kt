/*
 * Stores and removes per-course data records in the greenDAO table, deleting their local files
 * along with the rows.
 */
package com.lorrovia.cloud.main.db

import android.text.TextUtils
import com.lorrovia.cloud.main.db.bean.CourseDataBean
import com.lorrovia.cloud.main.db.gen.CourseDataBeanDao
import java.io.File

object CourseDataDao {

    fun insertRecord(courseDataBean: CourseDataBean) {
        // Starts an asynchronous lookup that caches the course info if it is missing; the insert
        // below does not wait for it.
        CourseInfoBeanDao.getCourseInfoByIdSyncFromNet(courseDataBean.courseId, null)
        DbManager.session.courseDataBeanDao.insertOrReplace(courseDataBean)
    }

    fun deleteRecord(courseDataBean: CourseDataBean) {
        if (!TextUtils.isEmpty(courseDataBean.filePath)) {
            File(courseDataBean.filePath).delete()
        }
        DbManager.session.courseDataBeanDao.delete(courseDataBean)
    }

    fun deleteRecordsByCourseId(courseId: String) {
        deleteRecords(queryByCourseId(courseId))
    }

    /**
     * Files are removed first, with each delete result ignored, and then all rows go in one
     * transaction.
     */
    fun deleteRecords(list: List<CourseDataBean>) {
        list.forEach {
            if (!TextUtils.isEmpty(it.filePath)) {
                File(it.filePath).delete()
            }
        }
        DbManager.session.courseDataBeanDao.deleteInTx(list)
    }

    fun queryByCourseId(courseId: String): List<CourseDataBean> {
        val list = DbManager.session.courseDataBeanDao.queryBuilder()
            .where(CourseDataBeanDao.Properties.CourseId.eq(courseId)).list()
        return list ?: ArrayList()
    }

    /**
     * Removes only the row by its key; the file on disk is left in place.
     */
    fun deleteRecord(id: String) {
        DbManager.session.courseDataBeanDao.deleteByKey(id)
    }
}
