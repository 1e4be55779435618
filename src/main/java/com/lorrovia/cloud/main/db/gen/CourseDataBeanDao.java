/*
 * Maps CourseDataBean to the COURSE_DATA_BEAN table for greenDAO, using a String id as the key.
 * Properties gives each column an ordinal that is both its cursor offset and, plus one, its bind
 * index. createTable, bindValues and readEntity must therefore keep the same column order. Writes
 * bind the entity's six strings in that order, and reads rebuild an entity through its setters.
 * CacheDaoMaster calls the static createTable and dropTable when it builds or clears the schema.
 */
package com.lorrovia.cloud.main.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorrovia.cloud.main.db.bean.CourseDataBean;

/**
 * DAO for table "COURSE_DATA_BEAN".
 */
public class CourseDataBeanDao extends AbstractDao<CourseDataBean, String> {

    public static final String TABLENAME = "COURSE_DATA_BEAN";

    /**
     * Properties of entity CourseDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column that readKey and getKey use.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileTrueName = new Property(3, String.class, "fileTrueName", false, "FILE_TRUE_NAME");
        public final static Property FilePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileSize = new Property(5, String.class, "fileSize", false, "FILE_SIZE");
    }

    public CourseDataBeanDao(DaoConfig config) {
        super(config);
    }

    public CourseDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so no two rows can share an id; the other five columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_DATA_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"FILE_TRUE_NAME\" TEXT," + // 3: fileTrueName
                "\"FILE_PATH\" TEXT," + // 4: filePath
                "\"FILE_SIZE\" TEXT);"); // 5: fileSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseDataBean entity) {
        // Clears values left from the previous entity on this statement, so a null field below
        // binds NULL instead of the last row's value.
        stmt.clearBindings();
        String[] values = {entity.getId(), entity.getCourseId(), entity.getFileName(),
                entity.getFileTrueName(), entity.getFilePath(), entity.getFileSize()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // SQLite parameters count from 1: the value at index 0 (id) goes to parameter 1.
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseDataBean entity) {
        stmt.clearBindings();
        String[] values = {entity.getId(), entity.getCourseId(), entity.getFileName(),
                entity.getFileTrueName(), entity.getFilePath(), entity.getFileSize()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset; offset lets this table's columns start
        // further along a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CourseDataBean readEntity(Cursor cursor, int offset) {
        CourseDataBean entity = new CourseDataBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseDataBean entity, int offset) {
        // Reads each column at offset + ordinal and keeps SQL NULL as a null field; isSelect is
        // not touched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileTrueName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(CourseDataBean entity, long rowId) {
        // The key is the id the entity already carries; SQLite's row id is not used.
        return entity.getId();
    }

    @Override
    public String getKey(CourseDataBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseDataBean entity) {
        // An entity with a null id counts as having no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update stored rows in place by their key.
        return true;
    }

}
