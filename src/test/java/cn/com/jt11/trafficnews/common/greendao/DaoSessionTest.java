/*
 * Starts BaseApplication under Robolectric and uses its DaoSession on real SQLite, running the
 * queries the app's screens run. The tests fix which entity class each DAO stores: NewsInfo goes
 * in GreenBeanDao, DownloadProgress and Channel go in LookNewsDao, DownloadSegment goes in
 * SearchHistoryDao, and ChannelItem goes in SaveDraftDao. CollectItem is written through
 * VideoDraftDao and read back through DraftDao. They also check what DiskCache.clearAll empties,
 * how DownloadStore orders and deletes records by url, and that the drop-and-recreate upgrade
 * helper rebuilds an older database at the current schema version.
 */
package cn.com.jt11.trafficnews.common.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.cache.disk.DiskCache;
import cn.com.jt11.trafficnews.common.database.DownloadStore;
import cn.com.jt11.trafficnews.common.greendao.gen.DaoSession;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.common.greendao.gen.SaveDraftDao;
import cn.com.jt11.trafficnews.common.greendao.gen.SearchHistoryDao;
import cn.com.jt11.trafficnews.common.greendao.gen.TrafficNewsDaoMaster;
import cn.com.jt11.trafficnews.common.model.Channel;
import cn.com.jt11.trafficnews.common.model.ChannelItem;
import cn.com.jt11.trafficnews.common.model.CollectItem;
import cn.com.jt11.trafficnews.common.model.DownloadProgress;
import cn.com.jt11.trafficnews.common.model.DownloadRecord;
import cn.com.jt11.trafficnews.common.model.DownloadSegment;
import cn.com.jt11.trafficnews.common.model.NewsInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The DAOs of BaseApplication's session on real SQLite, queried as their callers query them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DaoSessionTest {

    private DaoSession session;

    @Before
    public void setUp() {
        BaseApplication.getInstance().init();
        session = BaseApplication.getInstance().getDaoSession();
    }

    @Test
    public void historyIsFoundByNewsAndUserAndOldRowsAreCleared() {
        GreenBeanDao dao = session.getGreenBeanDao();
        long now = System.currentTimeMillis();
        dao.insert(new NewsInfo(null, "标题", "n1", "a.png", 1, "u1", now, "4", "0", "01:00",
                "http://v/1.mp4", "2M", 0));
        // Seven days old, so it falls past the six-day cutoff used below, while the first row,
        // stamped now, does not.
        dao.insert(new NewsInfo(null, "旧", "n2", "b.png", 1, "u1", now - 7L * 24 * 3600 * 1000,
                "3", "1", "", "", "", 0));
        // Clears cached entities so the queries below read rows back from SQLite instead of
        // returning the inserted objects.
        session.clearAllIdentityScopes();

        // Both the lower-case and the capitalised property names are used in this test, so
        // GreenBeanDao.Properties must expose both.
        List<NewsInfo> found = dao.queryBuilder().where(GreenBeanDao.Properties.newsId.eq("n1"),
                GreenBeanDao.Properties.userId.eq("u1")).list();
        assertEquals(1, found.size());
        assertEquals("http://v/1.mp4", found.get(0).getVideoUrl());
        assertEquals("01:00", found.get(0).getPlayTime());
        // Same news id under a different user finds nothing, so lookups are per user.
        assertEquals(0, dao.queryBuilder().where(GreenBeanDao.Properties.NewsId.eq("n1"),
                GreenBeanDao.Properties.UserId.eq("123456")).list().size());

        // MainActivity's cleanup: rows older than six days go.
        List<NewsInfo> old = dao.queryBuilder()
                .where(GreenBeanDao.Properties.time.le(now - 1000 * (3600 * 24 * 6))).list();
        // The cutoff is 1000 * 518400 = 518,400,000 ms, which still fits in an int. The older row
        // sits 604,800,000 ms back, so it is the only match.
        assertEquals(1, old.size());
        assertEquals("n2", old.get(0).getNewsId());
        dao.delete(old.get(0));
        List<NewsInfo> left = dao.queryBuilder().orderDesc(GreenBeanDao.Properties.time)
                .where(GreenBeanDao.Properties.UserId.eq("u1")).list();
        // Only n1 remains for u1 after the delete.
        assertEquals(1, left.size());
    }

    @Test
    public void readNewsSearchesAndDraftsRoundTrip() {
        LookNewsDao look = session.getLookNewsDao();
        // Two different entity classes go through the same DAO, and a lookup by newsid then finds
        // the second one.
        look.insert(new DownloadProgress(null, "n7", System.currentTimeMillis()));
        look.insert(new Channel(null, "n8"));
        assertEquals(1, look.queryBuilder().where(LookNewsDao.Properties.newsid.eq("n8")).list().size());
        // The one-day cutoff is 86,400,000 ms back, and the row stamped just now is newer than
        // that, so nothing matches.
        assertEquals(0, look.queryBuilder().where(LookNewsDao.Properties.time
                .le(System.currentTimeMillis() - 1000 * (3600 * 24))).list().size());

        SearchHistoryDao searches = session.getSearchHistoryDao();
        searches.insert(new DownloadSegment(null, "事故", 1000L));
        searches.insert(new DownloadSegment(null, "安全", 2000L));
        // Newest first by Time: 2000 sorts before 1000, so "安全" leads. The stored text is read
        // back through getUrl.
        List<DownloadSegment> history = searches.queryBuilder()
                .orderDesc(SearchHistoryDao.Properties.Time).list();
        assertEquals("安全", history.get(0).getUrl());
        assertEquals(1, searches.queryBuilder().where(SearchHistoryDao.Properties.Text.eq("事故"))
                .list().size());

        session.getSaveDraftDao().insert(new ChannelItem(null, "c.png", "img1", "题", "<p>正文</p>", "2"));
        List<ChannelItem> drafts = session.getSaveDraftDao().queryBuilder()
                .where(SaveDraftDao.Properties.Newstype.eq("2")).list();
        // The article body, the fifth constructor argument, is read back through getIcon.
        assertEquals("<p>正文</p>", drafts.get(0).getIcon());

        session.getVideoDraftDao().insert(new CollectItem(null, "/v.mp4", "t", "c", "col", true));
        session.clearAllIdentityScopes();
        // The true passed last to CollectItem comes back as isSaveToAlbum from the first row
        // DraftDao loads.
        assertTrue(session.getDraftDao().loadAll().get(0).isSaveToAlbum());

        // Clearing the cache in the settings empties the read news and the article drafts.
        DiskCache.getInstance(RuntimeEnvironment.getApplication()).clearAll();
        assertEquals(0, look.count());
        assertEquals(0, session.getSaveDraftDao().count());
        // The video draft survives the cache clear, counted through getSaveVideoDraftDao.
        assertEquals(1, session.getSaveVideoDraftDao().count());
    }

    @Test
    public void downloadRecordsAreKeptByUrlInIndexOrder() {
        DownloadStore store = DownloadStore.getInstance();
        store.init(BaseApplication.getInstance());
        // Index 1 is saved before index 0, yet the query below returns index 0 first, so results
        // are ordered by index and not by insertion.
        store.save(new DownloadRecord(null, "http://h/a.apk", 1, 50, 99, 3));
        store.save(new DownloadRecord(null, "http://h/a.apk", 0, 0, 49, 50));
        store.save(new DownloadRecord(null, "http://h/b.apk", 0, 0, 9, 0));
        List<DownloadRecord> records = store.queryByUrl("http://h/a.apk");
        assertEquals(2, records.size());
        assertEquals(0, records.get(0).getIndex());
        assertEquals(3, records.get(1).getDownloaded());
        // Deleting by url removes both a.apk records and leaves b.apk untouched.
        store.deleteByUrl("http://h/a.apk");
        assertTrue(store.queryByUrl("http://h/a.apk").isEmpty());
        assertEquals(1, store.queryByUrl("http://h/b.apk").size());
    }

    @Test
    public void upgradeDropsTheOldTablesAndCreatesTheSchema() {
        String name = "upgrade.db";
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(name), null);
        // This old table has no USER_ID column and holds one row. The version is set one below the
        // schema version so that opening it runs the upgrade path.
        old.execSQL("CREATE TABLE \"GREEN_BEAN\" (\"_id\" INTEGER PRIMARY KEY, \"TITLE\" TEXT)");
        old.execSQL("INSERT INTO \"GREEN_BEAN\" (\"TITLE\") VALUES ('旧')");
        old.setVersion(TrafficNewsDaoMaster.SCHEMA_VERSION - 1);
        old.close();

        SQLiteDatabase db = new TrafficNewsDaoMaster.UpgradeDropOpenHelper(
                RuntimeEnvironment.getApplication(), name, null).getWritableDatabase();
        // The helper drops and recreates the tables, so the old row is gone, USER_ID exists, and
        // the other tables come back empty.
        assertEquals(TrafficNewsDaoMaster.SCHEMA_VERSION, db.getVersion());
        DaoSession upgraded = new TrafficNewsDaoMaster(db).newSession();
        assertEquals(0, upgraded.getGreenBeanDao().count());
        Cursor cursor = db.rawQuery("SELECT * FROM \"GREEN_BEAN\"", null);
        assertTrue(cursor.getColumnIndex("USER_ID") >= 0);
        cursor.close();
        assertFalse(upgraded.getUserVideoChannelDao().loadAll().iterator().hasNext());
    }
}
