/*
 * Maps NewsInfo objects to and from rows of the thirteen-column GREEN_BEAN SQLite table, with
 * greenDAO's AbstractDao calling the methods here. bindValues fills an insert or update statement,
 * readKey and readEntity turn a cursor row back into a key or a NewsInfo, and updateKeyAfterInsert
 * copies the new row id into the object. Every method follows one column order, set by the
 * Property ordinals: the column with ordinal k is bound at index k + 1 and read at cursor position
 * offset + k. The table must exist, through createTable, before any read or write. Changing a
 * column means making the same change in Properties, createTable, both bindValues overloads and
 * both readEntity methods.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.jt11.trafficnews.common.model.NewsInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GREEN_BEAN": the browsing history of each user, kept six days.
 */
public class GreenBeanDao extends AbstractDao<NewsInfo, Long> {

    /**
     * The same name is written again, quoted, inside createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "GREEN_BEAN";

    /**
     * Other spellings of Properties that callers use. DaoConfig reads only the fields that
     * Properties itself declares, so each property is declared there once.
     */
    public static class PropertySpellings {
        /**
         * Ordinals 2, 5 and 6 are where these columns sit among the thirteen in Properties.
         * Properties reuses these same objects for NewsId, UserId and Time, so either spelling
         * names the same column in a query.
         */
        public final static Property newsId = new Property(2, String.class, "newsId", false, "NEWS_ID");
        public final static Property userId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property time = new Property(6, long.class, "time", false, "TIME");
    }

    /**
     * Properties of entity NewsInfo, for QueryBuilder and for the column names.
     */
    public static class Properties extends PropertySpellings {
        /**
         * Id is the only property flagged as primary key and maps to "_id". It is a Long so that
         * null can mark an object that has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property NewsId = newsId;
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        /**
         * Status and Checked are int and Time is long. Primitives cannot be null, which is why
         * their columns are NOT NULL and why bindValues binds them with no check.
         */
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property UserId = userId;
        public final static Property Time = time;
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property CoverNum = new Property(8, String.class, "coverNum", false, "COVER_NUM");
        public final static Property Duration = new Property(9, String.class, "duration", false, "DURATION");
        public final static Property VideoUrl = new Property(10, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property FileSize = new Property(11, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property Checked = new Property(12, int.class, "checked", false, "CHECKED");
    }

    public GreenBeanDao(DaoConfig config) {
        super(config);
    }

    public GreenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing. With false, a second run makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite pick the id when an insert leaves "_id"
        // NULL, and SQLite never hands out an id used by a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"NEWS_ID\" TEXT," + // 2: newsId
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"STATUS\" INTEGER NOT NULL," + // 4: status
                "\"USER_ID\" TEXT," + // 5: userId
                "\"TIME\" INTEGER NOT NULL," + // 6: time
                "\"TYPE\" TEXT," + // 7: type
                "\"COVER_NUM\" TEXT," + // 8: coverNum
                "\"DURATION\" TEXT," + // 9: duration
                "\"VIDEO_URL\" TEXT," + // 10: videoUrl
                "\"FILE_SIZE\" TEXT," + // 11: fileSize
                "\"CHECKED\" INTEGER NOT NULL);"); // 12: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsInfo entity) {
        // Statements are reused between calls, and SQLite keeps bindings until they are cleared.
        // Without this, a null field would keep the previous entity's value instead of being
        // written as NULL.
        stmt.clearBindings();

        // A null id is left unbound, so the column gets NULL and SQLite assigns the next row id. A
        // set id is written as it is, which is what an update needs to hit the right row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable string is bound only when it is set, and a skipped slot stays NULL after
        // clearBindings. The index is one past the ordinal: title has ordinal 1, so it binds at 2.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(3, newsId);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
        // A status of 0 is stored as 0, never NULL, which the NOT NULL column requires.
        stmt.bindLong(5, entity.getStatus());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        stmt.bindLong(7, entity.getTime());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String coverNum = entity.getCoverNum();
        if (coverNum != null) {
            stmt.bindString(9, coverNum);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(11, videoUrl);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(12, fileSize);
        }
        // Index 13 is the last column, ordinal 12. A new column would take index 14 here and in
        // the SQLiteStatement overload.
        stmt.bindLong(13, entity.getChecked());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsInfo entity) {
        // This binds exactly as the DatabaseStatement overload does, for Android's own statement
        // type. If the two drift apart, rows written through one path will differ from rows
        // written through the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(3, newsId);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
        stmt.bindLong(5, entity.getStatus());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        stmt.bindLong(7, entity.getTime());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String coverNum = entity.getCoverNum();
        if (coverNum != null) {
            stmt.bindString(9, coverNum);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(11, videoUrl);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(12, fileSize);
        }
        stmt.bindLong(13, entity.getChecked());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them. The isNull check returns null for a NULL id rather than the 0 that getLong
        // would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that NULL comes back as null. Status, time
        // and checked are read directly because their columns are NOT NULL. The arguments are
        // positional, so their order has to match the NewsInfo constructor's parameters.
        NewsInfo entity = new NewsInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // newsId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
                cursor.getInt(offset + 4), // status
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
                cursor.getLong(offset + 6), // time
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // coverNum
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // duration
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoUrl
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileSize
                cursor.getInt(offset + 12) // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsInfo entity, int offset) {
        // This overwrites every field of an existing object, id included, using the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNewsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCoverNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideoUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileSize(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChecked(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsInfo entity, long rowId) {
        // The row id that SQLite returned for the insert becomes the entity's id, so hasKey turns
        // true and a later update or delete of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsInfo entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsInfo entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports that NewsInfo objects can be changed in place, which the in-place
        // readEntity and updateKeyAfterInsert both do.
        return true;
    }
}
