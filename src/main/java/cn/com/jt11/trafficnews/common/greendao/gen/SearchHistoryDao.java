/*
 * Maps DownloadSegment objects to rows of the SEARCH_HISTORY table, which has an autoincrement
 * key, a text column filled from the entity's url, and a non-null integer time. The column order
 * must agree in four places: the Properties ordinals 0..2, the CREATE TABLE columns, the one-based
 * bind indexes 1..3 and the cursor offsets 0..2. A change to one of these needs the same change in
 * all of them. greenDAO's AbstractDao calls bindValues when it inserts or updates, readEntity when
 * it loads, and updateKeyAfterInsert after an insert.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.jt11.trafficnews.common.model.DownloadSegment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY": the texts searched for, newest by Time.
 */
public class SearchHistoryDao extends AbstractDao<DownloadSegment, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity DownloadSegment, for QueryBuilder and for the column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 matches cursor offset + 0 and bind index 1, and true marks the key
         * property, which is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        /**
         * Declared as a primitive long, so the TIME column is NOT NULL and bindValues always binds
         * it.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the call does nothing when the table already exists; OpenHelper.onCreate
        // passes false, because it runs only on a fresh database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"TIME\" INTEGER NOT NULL);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadSegment entity) {
        // The statement is reused from row to row, so without clearing, a null field would keep
        // the previous row's value. A skipped field binds as SQL NULL, and a NULL id lets
        // AUTOINCREMENT pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The entity's url is what fills the TEXT column, as parameter 2.
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        // Always bound, which matches the NOT NULL constraint on TIME.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadSegment entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the DAO read from a cursor whose columns start later, as in a join: with
        // offset 3, the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadSegment readEntity(Cursor cursor, int offset) {
        // The constructor arguments come in column order: id, text, time.
        DownloadSegment entity = new DownloadSegment( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
                cursor.getLong(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadSegment entity, int offset) {
        // Refills an existing object in place rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadSegment entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the key, so it is written back into
        // the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadSegment entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadSegment entity) {
        // Unlike getKey, the entity here must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities have setters, so greenDAO may write keys and refreshed fields into them.
        return true;
    }
}
