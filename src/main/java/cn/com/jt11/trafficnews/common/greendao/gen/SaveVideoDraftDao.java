/*
 * Maps CollectItem objects to and from the SAVE_VIDEO_DRAFT table: an auto-assigned id, four text
 * columns and a boolean kept as an integer. greenDAO's AbstractDao calls bindValues to write rows,
 * readKey and readEntity to read them, and updateKeyAfterInsert to store the new row id on the
 * object. The text fields are nullable and bound only when set. The boolean is always bound as 1
 * or 0 and read back as nonzero-means-true. The Property ordinals 0 to 5 fix the order that every
 * method shares: bind index ordinal + 1, cursor position offset + ordinal.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.jt11.trafficnews.common.model.CollectItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_VIDEO_DRAFT": the video drafts.
 */
public class SaveVideoDraftDao extends AbstractDao<CollectItem, Long> {

    /**
     * The same name is quoted in createTable and dropTable, so a rename must touch all three.
     */
    public static final String TABLENAME = "SAVE_VIDEO_DRAFT";

    /**
     * Properties of entity CollectItem, for QueryBuilder and for the column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property. Its Long type lets null mark an object not yet
         * inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoPath = new Property(1, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property ColumnId = new Property(4, String.class, "columnId", false, "COLUMN_ID");
        /**
         * SQLite has no boolean type, so this primitive boolean lives in an INTEGER NOT NULL
         * column as 1 or 0.
         */
        public final static Property SaveToAlbum = new Property(5, boolean.class, "saveToAlbum", false, "SAVE_TO_ALBUM");
    }

    public SaveVideoDraftDao(DaoConfig config) {
        super(config);
    }

    public SaveVideoDraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call on an existing table does nothing. With false,
        // execSQL fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SAVE_TO_ALBUM is the only NOT NULL column. The four text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_VIDEO_DRAFT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_PATH\" TEXT," + // 1: videoPath
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"COLUMN_ID\" TEXT," + // 4: columnId
                "\"SAVE_TO_ALBUM\" INTEGER NOT NULL);"); // 5: saveToAlbum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_VIDEO_DRAFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectItem entity) {
        // Bindings on a reused statement persist until cleared. Clearing makes each null text
        // field this entity leaves unbound go in as NULL, not as the last draft's value.
        stmt.clearBindings();

        // A null id stays unbound, so AUTOINCREMENT assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(2, videoPath);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindString(5, columnId);
        }
        // true is written as 1 and false as 0. The value is bound every time, so the NOT NULL
        // column never sees NULL.
        stmt.bindLong(6, entity.isSaveToAlbum() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectItem entity) {
        // This must bind exactly as the DatabaseStatement overload does, including the 1/0
        // encoding at index 6.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(2, videoPath);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindString(5, columnId);
        }
        // The same 1/0 encoding as the other overload. Changing it in only one place would make
        // rows depend on which statement type wrote them.
        stmt.bindLong(6, entity.isSaveToAlbum() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0. NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectItem readEntity(Cursor cursor, int offset) {
        // getShort != 0 turns the stored integer back into a boolean: 1 reads as true, 0 as false,
        // and any other nonzero value also reads as true. The positional arguments must follow the
        // CollectItem constructor's parameter order.
        CollectItem entity = new CollectItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoPath
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // columnId
                cursor.getShort(offset + 5) != 0 // saveToAlbum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColumnId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The boolean is decoded the same way as in the constructor path, so the two readEntity
        // methods give equal objects for the same row.
        entity.setSaveToAlbum(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectItem entity, long rowId) {
        // The inserted row's id is stored on the object, so hasKey becomes true and later updates
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectItem entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectItem entity) {
        // entity is dereferenced directly, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks CollectItem objects as changeable in place, which the in-place readEntity and
        // updateKeyAfterInsert rely on.
        return true;
    }
}
