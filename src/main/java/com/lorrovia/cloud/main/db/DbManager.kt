/*
 * Opens the single ATOM_DB greenDAO database and hands out one shared session to the DAO objects.
 */
package com.lorrovia.cloud.main.db

import app.util.DensityUtils
import com.lorrovia.cloud.main.db.gen.CacheDaoMaster
import com.lorrovia.cloud.main.db.gen.DaoSession

object DbManager {
    private const val DB_NAME = "ATOM_DB"

    /**
     * mDaoMaster ：数据库的Master对象，用来构建其他对象
     */
    private val mDaoMaster = CacheDaoMaster(
        CacheDaoMaster.UpgradeOpenHelper(
            DensityUtils.getContext(),
            DB_NAME, null
        ).writableDb
    )

    /**
     * Created together with the master, which opens the database writable on whichever thread
     * first touches DbManager.
     */
    private var mDaoSession: DaoSession? = mDaoMaster.newSession()

    /**
     * Drops cached entities so that later queries reload rows from the database; the session
     * itself is kept.
     */
    fun clearSession() {
        mDaoSession?.clearIdentityScopes()
    }

    val session: DaoSession
        get() {
            if (mDaoSession == null) mDaoSession = mDaoMaster.newSession()
            return mDaoSession!!
        }

    val daoMaster: CacheDaoMaster
        /**
         * 取得DaoMaster
         *
         * @return DaoMaster
         */
        get() {
            return mDaoMaster
        }
}
