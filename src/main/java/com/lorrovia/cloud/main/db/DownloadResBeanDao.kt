/*
 * Stores download records in the greenDAO table and removes their files on delete. The synchronous
 * methods run on the caller's thread. The Observer overloads wrap the same work in an Observable,
 * mostly through RxSchedulers.io(), and report the result to the given observer. Records are
 * looked up by course, by section, by owner together with type, or by resource id.
 */
package com.lorrovia.cloud.main.db

import android.text.TextUtils
import app.network.rx.RxSchedulers
import com.lorrovia.cloud.main.db.bean.DownloadResBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import java.io.File

object DownloadResBeanDao {
    /**
     * Writes the whole list in one transaction, replacing rows that have the same key, and then
     * emits true.
     */
    fun insertRecords(recordList: List<DownloadResBean>, observer: Observer<Boolean>) {
        Observable.create<Boolean> { emitter ->
            DbManager.session.downloadResBeanDao.insertOrReplaceInTx(recordList)
            emitter.onNext(true)
            emitter.onComplete()
        }.compose(RxSchedulers.io()).subscribe(observer)
    }

    fun updateRecord(record: DownloadResBean) {
        DbManager.session.downloadResBeanDao.update(record)
    }

    fun deleteRecord(record: DownloadResBean) {
        if (!TextUtils.isEmpty(record.path)) {
            File(record.path).delete()
        }
        DbManager.session.downloadResBeanDao.delete(record)
    }

    /**
     * A null list does nothing. Otherwise files are deleted first, then all rows in one
     * transaction.
     */
    fun deleteRecords(list: List<DownloadResBean>?) {
        if (list != null) {
            list.forEach {
                if (!TextUtils.isEmpty(it.path)) {
                    File(it.path).delete()
                }
            }
            DbManager.session.downloadResBeanDao.deleteInTx(list)
        }
    }

    fun insertRecord(bean: DownloadResBean, observer: Observer<Boolean>?) {
        // Emits false only when the insert returns row id -1.
        val observable = Observable.create<Boolean> { emitter ->
            emitter.onNext(DbManager.session.downloadResBeanDao.insert(bean) != -1L)
            emitter.onComplete()
        }.compose(RxSchedulers.io())

        // Without an observer the result is discarded, but the insert still runs because
        // subscribe() starts it.
        if (observer != null) {
            observable.subscribe(observer)
        } else {
            observable.subscribe()
        }
    }

    fun deleteRecord(record: DownloadResBean, observer: Observer<Boolean>) {
        // Calls the synchronous overload, so the file is deleted as well.
        Observable.create<Boolean> { emitter ->
            deleteRecord(record)
            emitter.onNext(true)
            emitter.onComplete()
        }.compose(RxSchedulers.io()).subscribe(observer)
    }

    /**
     * Synchronous: runs on the calling thread and lets query errors propagate.
     */
    fun queryResByCourseId(courseId: String): List<DownloadResBean> {
        return DbManager.session.downloadResBeanDao.queryBuilder()
            .where(com.lorrovia.cloud.main.db.gen.DownloadResBeanDao.Properties.CourseId.eq(courseId)).build().list()
    }

    fun queryBySectionId(sectionId: String): List<DownloadResBean> {
        return DbManager.session.downloadResBeanDao.queryBuilder()
            .where(com.lorrovia.cloud.main.db.gen.DownloadResBeanDao.Properties.SectionId.eq(sectionId)).build().list()
    }

    /**
     * Counts in SQL instead of loading the rows.
     */
    fun getCountByCourseId(courseId: String): Long {
        return DbManager.session.downloadResBeanDao.queryBuilder()
            .where(com.lorrovia.cloud.main.db.gen.DownloadResBeanDao.Properties.CourseId.eq(courseId))
            .buildCount().count()
    }

    /**
     * Matches only rows where both the owner and the resource type are equal.
     */
    fun queryResByUserIdAndType(
        userId: String, resType: Int,
        observer: Observer<List<DownloadResBean>>
    ) {
        Observable.create<List<DownloadResBean>> { emitter ->
            emitter.onNext(
                DbManager.session.downloadResBeanDao.queryBuilder()
                    .where(
                        com.lorrovia.cloud.main.db.gen.DownloadResBeanDao.Properties.OwnerId.eq(userId),
                        com.lorrovia.cloud.main.db.gen.DownloadResBeanDao.Properties.ResType.eq(resType)
                    ).build().list()
            )
            emitter.onComplete()
        }.compose(RxSchedulers.io()).subscribe(observer)
    }

    fun queryResByCourseId(
        courseId: String,
        observer: Observer<List<DownloadResBean>>
    ) {
        Observable.create<List<DownloadResBean>> { emitter ->
            var list: List<DownloadResBean>? = null
            // Any query error is swallowed, so the observer gets an empty list instead of onError.
            try {
                list = queryResByCourseId(courseId)
            } catch (t: Throwable) {
            }
            emitter.onNext(if (list == null) ArrayList() else list)
            emitter.onComplete()
        }.compose(RxSchedulers.io()).subscribe(observer)
    }

    fun queryResById(resId: String, observer: Observer<DownloadResBean>) {
        // A found record is emitted with no onComplete; a missing one gives onComplete with no
        // value. Only subscribeOn is applied, so callbacks arrive on an io thread.
        Observable.create<DownloadResBean> { emitter ->
            val res = queryResById(resId)
            if (res != null) emitter.onNext(res) else emitter.onComplete()
        }.subscribeOn(Schedulers.io()).subscribe(observer)
    }

    /**
     * Returns the first row with this resource id, or null when there is none.
     */
    fun queryResById(resId: String): DownloadResBean? {
        val list = DbManager.session.downloadResBeanDao.queryBuilder()
            .where(com.lorrovia.cloud.main.db.gen.DownloadResBeanDao.Properties.ResId.eq(resId)).build().list()
        return if (list != null && list.isNotEmpty()) list.first() else null
    }
}
