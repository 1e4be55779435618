/*
 * Wraps the generated section DAO, reached through DbManager.session, in helpers that insert,
 * query and delete section rows by course ID or section ID. Each call goes straight to the DAO
 * with no caching, so callers always see the table as it stands. Only the insert catches and logs
 * exceptions; the other methods let DAO errors reach the caller.
 */
package com.lorrovia.cloud.main.db

import app.util.LogUtil
import com.lorrovia.cloud.main.db.bean.SectionInfoBean
import com.lorrovia.cloud.main.db.gen.SectionInfoBeanDao

/**
 * 数据库操作类
 */
object SectionInfoDao {
    
    /**
     * Any exception from the insert is logged through LogUtil and swallowed, so the caller is not
     * told whether the row was stored.
     */
    fun insertSection(bean: SectionInfoBean) {
        try {
            DbManager.session.sectionInfoBeanDao.insert(bean)
        } catch (e: Exception) {
            LogUtil.logError(e)
        }
    }
    
    /**
     * 删除给定的记录集合
     */
    fun deleteRecords(sectionInfoBeans: List<SectionInfoBean>?) {
        // Null or empty input returns without touching the database; otherwise every given row is
        // deleted in one transaction.
        if (!sectionInfoBeans.isNullOrEmpty()) {
            DbManager.session.sectionInfoBeanDao.deleteInTx(sectionInfoBeans)
        }
    }
    
    /**
     * 查询由课程id标识的记录
     */
    fun getSectionByCourseId(courseId: String): MutableList<SectionInfoBean> {
        val sectionInfoBeans = DbManager.session.sectionInfoBeanDao
            .queryBuilder()
            .where(SectionInfoBeanDao.Properties.CourseId.eq(courseId))
            .build()
            .list()
        
        return sectionInfoBeans
    }
    
    /**
     * 删除由课程ID标识的记录
     */
    fun deleteSectionByCourseId(courseId: String) {
        // The same course-ID filter as the query above, but the rows are fetched only to be
        // deleted together in one transaction.
        val sectionInfoBeans: List<SectionInfoBean>? = DbManager.session.sectionInfoBeanDao
            .queryBuilder()
            .where(SectionInfoBeanDao.Properties.CourseId.eq(courseId))
            .list()
        
        if (sectionInfoBeans != null) {
            DbManager.session.sectionInfoBeanDao.deleteInTx(sectionInfoBeans)
        }
    }
    
    /**
     * 通过章节ID查询信息
     */
    fun getSectionBySectionId(sectionId: String): SectionInfoBean? {
        val sectionInfoBean = DbManager.session.sectionInfoBeanDao
            .queryBuilder()
            .where(SectionInfoBeanDao.Properties.SectionId.eq(sectionId))
            .build()
            .list()
        
        // Several rows may share a section ID; only the first one the query returns is used, and
        // no match gives null.
        return if (sectionInfoBean.isNullOrEmpty()) {
            null
        } else {
            sectionInfoBean.first()
        }
    }
    
    /**
     * 删除由章节ID标识的记录
     */
    fun deleteSectionBySectionId(sectionId: String) {
        // The section ID is passed as the primary key value, not matched against the SectionId
        // column as in the query above.
        DbManager.session.sectionInfoBeanDao.deleteByKey(sectionId)
    }
}
