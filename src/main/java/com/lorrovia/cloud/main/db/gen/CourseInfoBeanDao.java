/*
 * Maps CourseInfoBean objects to rows of the COURSE_INFO_BEAN table and back for greenDAO's
 * AbstractDao, keyed by the courseId string. createTable and dropTable issue the table's SQL.
 * bindValues fills an insert or update statement from the entity's getters. readKey and both
 * readEntity overloads pull the same columns from a cursor, starting at a given offset. The
 * ordinals in Properties, the column order in createTable, the cursor offsets (offset + ordinal)
 * and the statement indexes (ordinal + 1) must all stay in step; changing one alone shifts values
 * into the wrong columns.
 */
package com.lorrovia.cloud.main.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorrovia.cloud.main.db.bean.CourseInfoBean;

/**
 * DAO for table "COURSE_INFO_BEAN".
 */
public class CourseInfoBeanDao extends AbstractDao<CourseInfoBean, String> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "COURSE_INFO_BEAN";

    /**
     * Properties of entity CourseInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks courseId as the primary key; ordinal 0 is read at offset + 0 and
         * bound at statement index 1.
         */
        public final static Property CourseId = new Property(0, String.class, "courseId", true, "COURSE_ID");
        public final static Property CourseName = new Property(1, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CoverPic = new Property(2, String.class, "coverPic", false, "COVER_PIC");
        /**
         * A primitive int, so the column is declared NOT NULL and is read without a null check.
         */
        public final static Property CourseVideoCount = new Property(3, int.class, "courseVideoCount", false, "COURSE_VIDEO_COUNT");
    }

    public CourseInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes itself so the DAO belongs to that session.
     */
    public CourseInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the ordinals used by the bind indexes and cursor offsets below.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_INFO_BEAN\" (" + //
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: courseId
                "\"COURSE_NAME\" TEXT," + // 1: courseName
                "\"COVER_PIC\" TEXT," + // 2: coverPic
                "\"COURSE_VIDEO_COUNT\" INTEGER NOT NULL );"); // 3: courseVideoCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseInfoBean entity) {
        // Clearing first matters because the statement is reused: a null field below leaves its
        // slot unbound, which SQLite reads as NULL, instead of carrying over the previous entity's
        // value.
        stmt.clearBindings();
        String courseId = entity.getCourseId();
        // A null courseId leaves index 1 as NULL, which the NOT NULL primary key rejects when the
        // row is written.
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(2, courseName);
        }
        String coverPic = entity.getCoverPic();
        if (coverPic != null) {
            stmt.bindString(3, coverPic);
        }
        // Bound unconditionally; the int widens to long, e.g. 12 videos binds 12.
        stmt.bindLong(4, entity.getCourseVideoCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseInfoBean entity) {
        // Same binding for the Android SQLiteStatement overload; any change to the
        // DatabaseStatement overload must be made here too.
        stmt.clearBindings();
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(2, courseName);
        }
        String coverPic = entity.getCoverPic();
        if (coverPic != null) {
            stmt.bindString(3, coverPic);
        }
        stmt.bindLong(4, entity.getCourseVideoCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets a cursor carry other columns before this entity's; the key is this
        // entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CourseInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, passing columns in ordinal
        // order.
        CourseInfoBean entity = new CourseInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // courseId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverPic
            cursor.getInt(offset + 3) // courseVideoCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseInfoBean entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // path.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseVideoCount(cursor.getInt(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(CourseInfoBean entity, long rowId) {
        // The key is the courseId string, so the SQLite rowId passed in is not used.
        return entity.getCourseId();
    }

    @Override
    public String getKey(CourseInfoBean entity) {
        if (entity != null) {
            return entity.getCourseId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseInfoBean entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getCourseId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
