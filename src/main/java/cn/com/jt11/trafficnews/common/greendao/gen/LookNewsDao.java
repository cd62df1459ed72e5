/*
 * Maps DownloadProgress objects to and from rows of the three-column LOOK_NEWS table (id, NEWS_ID,
 * TIME), with greenDAO's AbstractDao calling these methods. bindValues writes a row, readKey and
 * readEntity read one, and updateKeyAfterInsert copies the new row id into the object. The
 * Property ordinals 0 to 2 set the order that every method follows: the bind index is ordinal + 1
 * and the cursor position is offset + ordinal.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.jt11.trafficnews.common.model.DownloadProgress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOOK_NEWS": the news items read, kept a day.
 */
public class LookNewsDao extends AbstractDao<DownloadProgress, Long> {

    /**
     * The name is repeated, quoted, in createTable and dropTable, so all three have to agree.
     */
    public static final String TABLENAME = "LOOK_NEWS";

    /**
     * Other spellings of Properties that callers use. DaoConfig reads only the fields that
     * Properties itself declares, so each property is declared there once.
     */
    public static class PropertySpellings {
        /**
         * newsId, newsid and Properties.NewsId are one Property object, so any of them names
         * NEWS_ID in a query.
         */
        public final static Property newsId = new Property(1, String.class, "newsId", false, "NEWS_ID");
        public final static Property newsid = newsId;
        public final static Property time = new Property(2, long.class, "time", false, "TIME");
    }

    /**
     * Properties of entity DownloadProgress, for QueryBuilder and for the column names.
     */
    public static class Properties extends PropertySpellings {
        /**
         * This is the only primary-key property. A null Long marks an object that has not been
         * inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NewsId = newsId;
        public final static Property Time = time;
    }

    public LookNewsDao(DaoConfig config) {
        super(config);
    }

    public LookNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME is NOT NULL because the entity holds it as a primitive long, which bindValues
        // always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"LOOK_NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NEWS_ID\" TEXT," + // 1: newsId
                "\"TIME\" INTEGER NOT NULL);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOOK_NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadProgress entity) {
        // Clearing stops a reused statement from keeping the last row's news id when this entity's
        // news id is null.
        stmt.clearBindings();

        // An unset id stays NULL, so AUTOINCREMENT picks the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadProgress entity) {
        // This has to bind exactly as the DatabaseStatement overload does, column for column.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(2, newsId);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL there gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadProgress readEntity(Cursor cursor, int offset) {
        // The id and news id are checked with isNull so that NULL comes back as null. Time is read
        // directly because its column cannot be NULL.
        DownloadProgress entity = new DownloadProgress( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsId
                cursor.getLong(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadProgress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadProgress entity, long rowId) {
        // The inserted row's id is stored back on the object, so later updates and deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadProgress entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadProgress entity) {
        // entity is dereferenced directly, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
