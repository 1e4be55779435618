/*
 * Maps DownloadResBean objects to rows of the DOWNLOAD_RES_BEAN table, keyed by the resId string,
 * across eleven columns. Writing puts every text field into one array whose positions mirror the
 * column ordinals, binds the non-null ones in a loop, then binds the four numeric columns
 * separately. Reading creates an empty bean and fills it through the setter-based readEntity, so
 * one mapping serves both read paths. Properties, the createTable column order, the array layout
 * and the cursor offsets must all agree.
 */
package com.lorrovia.cloud.main.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorrovia.cloud.main.db.bean.DownloadResBean;

/**
 * DAO for table "DOWNLOAD_RES_BEAN".
 */
public class DownloadResBeanDao extends AbstractDao<DownloadResBean, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD_RES_BEAN";

    /**
     * Properties of entity DownloadResBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 follow the createTable column order; column ordinal n is read at offset
         * + n and bound at statement index n + 1.
         */
        public final static Property ResId = new Property(0, String.class, "resId", true, "RES_ID");
        public final static Property ResType = new Property(1, int.class, "resType", false, "RES_TYPE");
        public final static Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public final static Property SectionId = new Property(3, String.class, "sectionId", false, "SECTION_ID");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
        public final static Property DownloadUrl = new Property(6, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property ResSize = new Property(7, long.class, "resSize", false, "RES_SIZE");
        public final static Property Path = new Property(8, String.class, "path", false, "PATH");
        /**
         * A boolean property stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsDownloadFinish = new Property(9, boolean.class, "isDownloadFinish", false, "IS_DOWNLOAD_FINISH");
        public final static Property OwnerId = new Property(10, String.class, "ownerId", false, "OWNER_ID");
    }

    public DownloadResBeanDao(DaoConfig config) {
        super(config);
    }

    public DownloadResBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Four columns (RES_TYPE, DURATION, RES_SIZE, IS_DOWNLOAD_FINISH) are NOT NULL because
        // they hold primitive fields; the text columns accept NULL except the key.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_RES_BEAN\" (" + //
                "\"RES_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: resId
                "\"RES_TYPE\" INTEGER NOT NULL ," + // 1: resType
                "\"COURSE_ID\" TEXT," + // 2: courseId
                "\"SECTION_ID\" TEXT," + // 3: sectionId
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"DURATION\" INTEGER NOT NULL ," + // 5: duration
                "\"DOWNLOAD_URL\" TEXT," + // 6: downloadUrl
                "\"RES_SIZE\" INTEGER NOT NULL ," + // 7: resSize
                "\"PATH\" TEXT," + // 8: path
                "\"IS_DOWNLOAD_FINISH\" INTEGER NOT NULL ," + // 9: isDownloadFinish
                "\"OWNER_ID\" TEXT);"); // 10: ownerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_RES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadResBean entity) {
        // Clearing first lets the unbound slots left for null texts read as NULL instead of a
        // previous entity's values.
        stmt.clearBindings();
        // Slot i holds the text for column ordinal i. For example, getCourseId sits at texts[2]
        // and is bound at index 3, COURSE_ID. Slots 1, 5, 7 and 9 are null placeholders for the
        // numeric columns, so the loop skips them.
        String[] texts = {entity.getResId(), null, entity.getCourseId(), entity.getSectionId(),
                entity.getFileName(), null, entity.getDownloadUrl(), null, entity.getPath(), null,
                entity.getOwnerId()};
        // A null text is skipped; after clearBindings its slot stays NULL. A null resId at slot 0
        // therefore fails the NOT NULL primary key.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        // These four fill the placeholder positions, indexes 2, 6, 8 and 10 being ordinals 1, 5, 7
        // and 9.
        stmt.bindLong(2, entity.getResType());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(8, entity.getResSize());
        // true is stored as 1 and false as 0.
        stmt.bindLong(10, entity.getIsDownloadFinish() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadResBean entity) {
        // Same as the DatabaseStatement overload; the array layout and numeric indexes must stay
        // identical in both.
        stmt.clearBindings();
        String[] texts = {entity.getResId(), null, entity.getCourseId(), entity.getSectionId(),
                entity.getFileName(), null, entity.getDownloadUrl(), null, entity.getPath(), null,
                entity.getOwnerId()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        stmt.bindLong(2, entity.getResType());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(8, entity.getResSize());
        stmt.bindLong(10, entity.getIsDownloadFinish() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DownloadResBean readEntity(Cursor cursor, int offset) {
        // Delegating to the setter overload keeps the column mapping in one place.
        DownloadResBean entity = new DownloadResBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadResBean entity, int offset) {
        entity.setResId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // NOT NULL numeric columns are read without a null check.
        entity.setResType(cursor.getInt(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSectionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setDownloadUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read as long to match the long property; a 3 GB size would not fit an int.
        entity.setResSize(cursor.getLong(offset + 7));
        entity.setPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
        entity.setIsDownloadFinish(cursor.getShort(offset + 9) != 0);
        entity.setOwnerId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(DownloadResBean entity, long rowId) {
        // The key is the resId string, so the SQLite rowId is not used.
        return entity.getResId();
    }

    @Override
    public String getKey(DownloadResBean entity) {
        if (entity != null) {
            return entity.getResId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadResBean entity) {
        // Expects a non-null entity; getKey is the null-tolerant form.
        return entity.getResId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
