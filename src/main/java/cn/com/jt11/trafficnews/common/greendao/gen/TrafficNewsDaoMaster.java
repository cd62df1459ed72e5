/*
 * Holds schema version 2, made of nine DAO classes. The static createAllTables and dropAllTables
 * run each DAO's own table statement in turn. The constructor registers each DAO class, so that
 * daoConfigMap holds one configuration per DAO, and newSession passes that map to a DaoSession.
 * OpenHelper creates all the tables when the database file is new, and UpgradeDropOpenHelper drops
 * and rebuilds them whenever the stored version differs.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs, creates their tables and opens sessions.
 */
public class TrafficNewsDaoMaster extends AbstractDaoMaster {
    /**
     * Raising this runs onUpgrade on existing databases; with UpgradeDropOpenHelper, every stored
     * row is then lost.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO added to the schema needs a line here, a line in dropAllTables and a
        // registerDaoClass call.
        DownloadEntityDao.createTable(db, ifNotExists);
        GreenBeanDao.createTable(db, ifNotExists);
        LookNewsDao.createTable(db, ifNotExists);
        OtherChannelDao.createTable(db, ifNotExists);
        SaveDraftDao.createTable(db, ifNotExists);
        SaveVideoDraftDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        UserChannelDao.createTable(db, ifNotExists);
        UserVideoChannelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DownloadEntityDao.dropTable(db, ifExists);
        GreenBeanDao.dropTable(db, ifExists);
        LookNewsDao.dropTable(db, ifExists);
        OtherChannelDao.dropTable(db, ifExists);
        SaveDraftDao.dropTable(db, ifExists);
        SaveVideoDraftDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        UserChannelDao.dropTable(db, ifExists);
        UserVideoChannelDao.dropTable(db, ifExists);
    }

    /**
     * Wraps Android's SQLiteDatabase in greenDAO's Database abstraction.
     */
    public TrafficNewsDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public TrafficNewsDaoMaster(Database db) {
        // The superclass stores db and the version; every registerDaoClass builds a DaoConfig into
        // daoConfigMap, which newSession depends on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DownloadEntityDao.class);
        registerDaoClass(GreenBeanDao.class);
        registerDaoClass(LookNewsDao.class);
        registerDaoClass(OtherChannelDao.class);
        registerDaoClass(SaveDraftDao.class);
        registerDaoClass(SaveVideoDraftDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(UserChannelDao.class);
        registerDaoClass(UserVideoChannelDao.class);
    }

    public DaoSession newSession() {
        // With a Session identity scope, loading the same key twice within a session returns the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets a caller choose another scope, such as None, so that no entities are cached.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Android's helper compares SCHEMA_VERSION with the version stored in the file to
            // decide between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because Android calls onCreate only for a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** On an upgrade of the schema, drops all tables and creates them anew: stored rows are lost. */
    public static class UpgradeDropOpenHelper extends OpenHelper {
        public UpgradeDropOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeDropOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Passes ifExists true, so a table missing from the older schema does not make the
            // drop fail before onCreate rebuilds everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
