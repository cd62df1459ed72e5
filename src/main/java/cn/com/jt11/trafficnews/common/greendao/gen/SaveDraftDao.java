/*
 * Maps ChannelItem objects to and from the SAVE_DRAFT table, which has an auto-assigned id and
 * five text columns ending with NEWSTYPE. greenDAO's AbstractDao calls bindValues to write a row,
 * and readKey and readEntity to read one back. It calls updateKeyAfterInsert to put the new row id
 * on the object. Every column is nullable: each field is bound only when set, and read back with
 * isNull so that NULL becomes null. The Property ordinals 0 to 5 fix the order that every method
 * keeps, with bind index ordinal + 1 and cursor position offset + ordinal.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.jt11.trafficnews.common.model.ChannelItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_DRAFT": the article drafts, one kept for each publish type (Newstype).
 */
public class SaveDraftDao extends AbstractDao<ChannelItem, Long> {

    /**
     * The same name appears, quoted, in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "SAVE_DRAFT";

    /**
     * Properties of entity ChannelItem, for QueryBuilder and for the column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property. A null Long marks a ChannelItem not yet inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        /**
         * Newstype has ordinal 5, so it binds at index 6 and reads at offset + 5.
         */
        public final static Property Newstype = new Property(5, String.class, "newstype", false, "NEWSTYPE");
    }

    public SaveDraftDao(DaoConfig config) {
        super(config);
    }

    public SaveDraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing. With false,
        // execSQL fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has a NOT NULL or UNIQUE constraint, so the table itself accepts NULLs and
        // several rows with the same NEWSTYPE.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_DRAFT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT," + // 2: code
                "\"TYPE\" TEXT," + // 3: type
                "\"ICON\" TEXT," + // 4: icon
                "\"NEWSTYPE\" TEXT);"); // 5: newstype
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_DRAFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelItem entity) {
        // Bindings on a reused statement persist until cleared. Without this, a null name or icon
        // would keep the previous draft's value instead of becoming NULL.
        stmt.clearBindings();

        // An unset id stays NULL, so SQLite's AUTOINCREMENT assigns the row id on insert. A set id
        // is bound so that updates target that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        // newstype is the last slot, index 6. A new column would take 7 here and in the other
        // overload.
        String newstype = entity.getNewstype();
        if (newstype != null) {
            stmt.bindString(6, newstype);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelItem entity) {
        // This must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }

        String newstype = entity.getNewstype();
        if (newstype != null) {
            stmt.bindString(6, newstype);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0, and NULL gives null instead of the 0 that getLong would
        // return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChannelItem readEntity(Cursor cursor, int offset) {
        // The six positional arguments follow the column order and must match the ChannelItem
        // constructor's parameters. Each one is null-checked because every column is nullable.
        ChannelItem entity = new ChannelItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // newstype
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelItem entity, int offset) {
        // This overwrites every field of the given object, id included, from the same positions as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNewstype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelItem entity, long rowId) {
        // The row id from the insert becomes the entity's id, so hasKey is true afterwards and
        // updates find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelItem entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelItem entity) {
        // entity is dereferenced directly and must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks ChannelItem objects as changeable in place, which the in-place readEntity and
        // updateKeyAfterInsert do.
        return true;
    }
}
