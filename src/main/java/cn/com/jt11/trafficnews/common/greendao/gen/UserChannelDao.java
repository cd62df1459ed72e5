/*
 * Stores ArticleItem objects as rows of USER_CHANNEL: an autoincrement key and four nullable text
 * columns, title, cover, orderNum and type. As in every DAO here, the Properties ordinals, table
 * columns, bind indexes (one-based) and cursor offsets (zero-based) line up by position and have
 * to change together. AbstractDao drives the class: bindValues fills insert and update statements,
 * readEntity builds or refills objects from a cursor, and updateKeyAfterInsert writes the new row
 * id back.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.jt11.trafficnews.common.model.ArticleItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_CHANNEL": the user's news channels, title the channel id, cover its name.
 */
public class UserChannelDao extends AbstractDao<ArticleItem, Long> {

    public static final String TABLENAME = "USER_CHANNEL";

    /**
     * Properties of entity ArticleItem, for QueryBuilder and for the column names.
     */
    public static class Properties {
        /**
         * The key property: ordinal 0, cursor offset + 0, bind index 1, column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        /**
         * The value is stored as TEXT, so ordering by ORDER_NUM in SQL compares strings: "10"
         * sorts before "9".
         */
        public final static Property OrderNum = new Property(3, String.class, "orderNum", false, "ORDER_NUM");
        /**
         * The last column, at bind index 5 and cursor offset + 4.
         */
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
    }

    public UserChannelDao(DaoConfig config) {
        super(config);
    }

    public UserChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; without it, SQLite raises an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CHANNEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"COVER\" TEXT," + // 2: cover
                "\"ORDER_NUM\" TEXT," + // 3: orderNum
                "\"TYPE\" TEXT);"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CHANNEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleItem entity) {
        // Clearing stops values from the previous entity leaking into fields that are skipped
        // below because they are null.
        stmt.clearBindings();

        // A null id stays unbound and is stored as NULL, so AUTOINCREMENT assigns the next key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each of the four text fields follows the same rule: null means unbound, which is stored
        // as NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(4, orderNum);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(4, orderNum);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for an SQL NULL key; the offset shifts all columns, for cursors where this
        // table's columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArticleItem readEntity(Cursor cursor, int offset) {
        // The argument order id, title, cover, orderNum, type follows columns offset + 0 through
        // offset + 4.
        ArticleItem entity = new ArticleItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orderNum
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleItem entity, int offset) {
        // Overwrites every field of the given object, including with nulls, from the current
        // cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ArticleItem entity, long rowId) {
        // The SQLite row id of an INTEGER PRIMARY KEY row is its key, so the object gets its new
        // id here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleItem entity) {
        // Tolerates a null entity by returning null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleItem entity) {
        // Dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because ArticleItem has setters, which readEntity and updateKeyAfterInsert rely on.
        return true;
    }
}
