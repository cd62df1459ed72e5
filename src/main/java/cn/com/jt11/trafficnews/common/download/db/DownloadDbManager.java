/*
 * Provides one eagerly created instance that stores download progress rows (NewsItem) in the
 * greenDAO database "download.db". init(context) must run before save, queryByUrl or deleteByUrl,
 * because it creates the DAO that they use. Rows are upserted, looked up by URL in Sequence order,
 * and deleted by URL.
 */
package cn.com.jt11.trafficnews.common.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.jt11.trafficnews.common.greendao.gen.DaoMaster;
import cn.com.jt11.trafficnews.common.greendao.gen.DownloadEntityDao;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenDaoSession;
import cn.com.jt11.trafficnews.common.model.NewsItem;

import java.util.List;

public class DownloadDbManager {
    private static DownloadDbManager INSTANCE = new DownloadDbManager();
    private DownloadEntityDao downloadDao;
    private DaoMaster daoMaster;

    private GreenDaoSession daoSession;

    public static DownloadDbManager getInstance() {
        return INSTANCE;
    }

    private DownloadDbManager() {

    }

    /**
     * 初始化下载数据库
     */
    public void init(Context context) {
        // greenDAO's DevOpenHelper drops and recreates its tables when the schema version changes,
        // so saved progress does not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "download.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        downloadDao = daoSession.getDownloadEntityDao();

    }


    /**
     * 保存现在的进度状态
     */
    public void save(NewsItem entity) {
        // A row with the same primary key is replaced, so repeated saves of one NewsItem overwrite
        // its earlier progress.
        downloadDao.insertOrReplace(entity);
    }

    /**
     * 根据地址删除下载信息
     */
    public void deleteByUrl(String url) {
        List<NewsItem> entities = queryByUrl(url);
        // Deletes every matching row in one transaction. If nothing matches, the list is empty.
        downloadDao.deleteInTx(entities);
    }

    /**
     * 根据下载地址查询信息
     */
    public List<NewsItem> queryByUrl(String url) {
        // The results are sorted by ascending Sequence, so ranges come back in their stored order.
        return  downloadDao.queryBuilder().where(DownloadEntityDao.Properties.Url.eq(url))
                .orderAsc(DownloadEntityDao.Properties.Sequence)
                .list();
    }
}
