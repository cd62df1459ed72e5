/*
 * Singleton wrapper around the greenDAO DownloadEntityDao that saves, lists and deletes
 * DownloadRecord rows by URL. init must run first to fetch the DAO from the application's
 * DaoSession. Until then every call fails inside its try block, so queries return an empty list
 * and saves and deletes do nothing. Exceptions are printed, not thrown.
 */
package cn.com.jt11.trafficnews.common.database;

import android.content.Context;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.DaoSession;
import cn.com.jt11.trafficnews.common.greendao.gen.DownloadEntityDao;
import cn.com.jt11.trafficnews.common.greendao.gen.TrafficNewsDaoMaster;
import cn.com.jt11.trafficnews.common.model.DownloadRecord;

import java.util.ArrayList;
import java.util.List;

public class DownloadStore {
    private static DownloadStore instance = new DownloadStore();
    private TrafficNewsDaoMaster daoMaster;
    private DaoSession daoSession;
    private DownloadEntityDao downloadEntityDao;

    private DownloadStore() {}

    public static DownloadStore getInstance() {
        return instance;
    }

    public void deleteByUrl(String url) {
        try {
            List<DownloadRecord> list = queryByUrl(url);
            // Removes all rows found by queryByUrl in one transaction. If the query failed it
            // returns an empty list, and nothing is deleted.
            downloadEntityDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List<DownloadRecord> queryByUrl(String url){
        try {
            List<DownloadRecord> list = downloadEntityDao.queryBuilder()
                    .where(DownloadEntityDao.Properties.Url.eq(url))
                    .orderAsc(DownloadEntityDao.Properties.Index)
                    .list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            // A fresh empty list on failure, so callers can iterate without a null check.
            return new ArrayList<>();
        }

    }

    public void init(Context context) {
        downloadEntityDao = BaseApplication.getInstance()
                .getDaoSession()
                .getDownloadEntityDao();

    }

    public void save(DownloadRecord record) {
        try {
            // Inserts a new row, or replaces the row that has the same key.
            downloadEntityDao.insertOrReplace(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
