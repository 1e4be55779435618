/*
 * Maps SectionInfoBean objects to rows of the SECTION_INFO_BEAN table, keyed by the sectionId
 * string, with a courseId and a section name beside it. All three columns are text, so writing
 * binds each non-null field at its column's index and leaves nulls unbound. Reading builds a new
 * bean through its three-argument constructor, or refreshes an existing one through setters, from
 * the cursor starting at a given offset. The Properties ordinals, createTable order, bind indexes
 * and cursor offsets must stay in step.
 */
package com.lorrovia.cloud.main.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorrovia.cloud.main.db.bean.SectionInfoBean;

/**
 * DAO for table "SECTION_INFO_BEAN".
 */
public class SectionInfoBeanDao extends AbstractDao<SectionInfoBean, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SECTION_INFO_BEAN";

    /**
     * Properties of entity SectionInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks sectionId as the primary key, read at offset + 0 and bound at index
         * 1.
         */
        public final static Property SectionId = new Property(0, String.class, "sectionId", true, "SECTION_ID");
        /**
         * A plain text column; the table declares no foreign key constraint to a course table.
         */
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property SectionName = new Property(2, String.class, "sectionName", false, "SECTION_NAME");
    }

    public SectionInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public SectionInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table is a no-op instead of an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only SECTION_ID is NOT NULL; COURSE_ID and SECTION_NAME may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION_INFO_BEAN\" (" + //
                "\"SECTION_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: sectionId
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"SECTION_NAME\" TEXT);"); // 2: sectionName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionInfoBean entity) {
        // Clearing first makes a null field's slot read as NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
        String sectionId = entity.getSectionId();
        // A null sectionId leaves index 1 as NULL, which the NOT NULL primary key rejects when the
        // row is written.
        if (sectionId != null) {
            stmt.bindString(1, sectionId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(3, sectionName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionInfoBean entity) {
        // Same binding for the Android SQLiteStatement overload; both overloads must change
        // together.
        stmt.clearBindings();
        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(1, sectionId);
        }
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(3, sectionName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets a cursor hold other columns before this entity's; the key is its first
        // one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SectionInfoBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: sectionId, courseId, sectionName.
        SectionInfoBean entity = new SectionInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sectionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sectionName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SectionInfoBean entity, int offset) {
        // Refreshes an existing instance in place using the same mapping as the constructor path.
        entity.setSectionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSectionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(SectionInfoBean entity, long rowId) {
        // The key is the sectionId string, so the SQLite rowId is not used.
        return entity.getSectionId();
    }

    @Override
    public String getKey(SectionInfoBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getSectionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SectionInfoBean entity) {
        // Expects a non-null entity; a null sectionId means the entity has no key yet.
        return entity.getSectionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
