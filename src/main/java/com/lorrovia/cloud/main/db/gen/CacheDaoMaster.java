/*
 * Ties the four download tables to one greenDAO schema. It creates or drops them together,
 * registers each DAO class so sessions can reach them, and opens sessions over the wrapped
 * database. The OpenHelper subclasses plug into Android's database opening: a missing database
 * runs onCreate, and a stored version below SCHEMA_VERSION runs onUpgrade.
 */
package com.lorrovia.cloud.main.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class CacheDaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number sends existing databases through onUpgrade when they are opened with
     * these helpers.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, any table already present makes its CREATE fail, so that form
        // only suits an empty database.
        CourseDataBeanDao.createTable(db, ifNotExists);
        CourseInfoBeanDao.createTable(db, ifNotExists);
        DownloadResBeanDao.createTable(db, ifNotExists);
        SectionInfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CourseDataBeanDao.dropTable(db, ifExists);
        CourseInfoBeanDao.dropTable(db, ifExists);
        DownloadResBeanDao.dropTable(db, ifExists);
        SectionInfoBeanDao.dropTable(db, ifExists);
    }

    public CacheDaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface before registering the DAOs.
        this(new StandardDatabase(db));
    }

    public CacheDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CourseDataBeanDao.class);
        registerDaoClass(CourseInfoBeanDao.class);
        registerDaoClass(DownloadResBeanDao.class);
        registerDaoClass(SectionInfoBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one entity instance per key within the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * Upgrades to a newer schema by creating the tables that are missing; the rows already stored
     * (downloads on disk) are kept.
     */
    public static class UpgradeOpenHelper extends OpenHelper {
        public UpgradeOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
            // IF NOT EXISTS leaves existing tables alone, so only missing tables are added; the
            // columns of tables already present are not changed.
            createAllTables(db, true);
        }
    }
}
