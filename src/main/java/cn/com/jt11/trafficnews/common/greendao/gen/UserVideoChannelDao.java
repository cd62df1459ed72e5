/*
 * Maps SearchHistory entities to rows of the USER_VIDEO_CHANNEL table for greenDAO. createTable
 * and dropTable build and remove the table. The bindValues pair writes an entity's id, keyword and
 * time into the _id, CHANNEL_ID and NAME columns, and the readEntity pair reads them back from a
 * cursor in the same order. The Properties ordinals, the column order in createTable, the bind
 * positions and the cursor offsets must agree, because each column is found by position alone.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.jt11.trafficnews.common.model.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * <b>类名称：</b> UserVideoChannelDao<br/>
 * <b>类描述：</b> 视频频道本地保存  <br/>
 */
public class UserVideoChannelDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "USER_VIDEO_CHANNEL";

    /**
     * Ordinals 0 to 2 give each column's position, and id is flagged as the primary key stored in
     * _id.
     */
    public static class Properties {
        // 主键
        public final static Property id = new Property(0, Long.class, "id", true, "_id");

        // 频道ID
        public final static Property channelId = new Property(1, String.class, "channelId", false, "CHANNEL_ID");

        // 频道名称
        public final static Property name = new Property(2, String.class, "name", false, "NAME");

    }

    public UserVideoChannelDao(DaoConfig config) {
        super(config);
    }

    public UserVideoChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建表 */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";

        db.execSQL("CREATE TABLE " + constraint + "\"USER_VIDEO_CHANNEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHANNEL_ID\" TEXT," + // 1: channel_id
                "\"NAME\" TEXT);"); // 2: 频道名称
    }
    /** 删除表 */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_VIDEO_CHANNEL\"";
        db.execSQL(sql);
    }
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing first leaves every position skipped below as NULL, so a value bound for an
        // earlier entity never carries over; a null id leaves _id NULL and AUTOINCREMENT picks the
        // new key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bind positions start at 1, so the column at offset 1 is position 2; the entity's keyword
        // is stored in CHANNEL_ID.
        String channel_id = entity.getKeyword();
        if (channel_id != null) {
            stmt.bindString(2, channel_id);
        }

        String name = entity.getTime();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }
    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the two
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String channel_id = entity.getKeyword();
        if (channel_id != null) {
            stmt.bindString(2, channel_id);
        }

        String name = entity.getTime();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row part that starts at offset, e.g. an offset of 3
        // reads cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Builds a new entity from three consecutive columns starting at offset; a NULL column
        // becomes null instead of the cursor's default value.
        return new SearchHistory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
    }
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Overwrites all three fields of an existing entity in place, setting a field to null
        // where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // channelId
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); // name
    }
    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Writes the SQLite row id back so the entity holds its key after insert, e.g. a row id of
        // 7 becomes id 7.
        entity.setId(rowId);
        return rowId;
    }
    @Override
    public Long getKey(SearchHistory entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    @Override
    public boolean hasKey(SearchHistory entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored SearchHistory rows through this
        // DAO.
        return true;
    }
}
