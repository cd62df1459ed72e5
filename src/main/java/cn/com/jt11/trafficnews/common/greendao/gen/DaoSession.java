/*
 * Builds one database session that owns a set of greenDAO data-access objects and hands them out.
 * The constructor copies each DAO's shared configuration from the map and gives each copy an
 * identity scope of the requested type. It then creates each DAO over its copy with this session
 * as owner, and registers it under an entity class so the base session can route entity operations
 * by class. clearAllIdentityScopes empties the caches held by those copied configurations. The
 * getters return the same DAO instances for the session's whole life, several of them under more
 * than one name.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import cn.com.jt11.trafficnews.common.model.ArticleItem;
import cn.com.jt11.trafficnews.common.model.ChannelItem;
import cn.com.jt11.trafficnews.common.model.CollectItem;
import cn.com.jt11.trafficnews.common.model.DownloadProgress;
import cn.com.jt11.trafficnews.common.model.DownloadRecord;
import cn.com.jt11.trafficnews.common.model.DownloadSegment;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.model.NewsItem;
import cn.com.jt11.trafficnews.common.model.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * The DAO fields are final and set once in the constructor, so every getter keeps returning
     * the same instance.
     */
    private final DownloadEntityDao downloadEntityDao;

    private final GreenBeanDao greenBeanDao;

    private final LookNewsDao lookNewsDao;

    private final OtherChannelDao otherChannelDao;

    private final SaveDraftDao saveDraftDao;

    private final SaveVideoDraftDao saveVideoDraftDao;

    private final SearchHistoryDao searchHistoryDao;

    private final UserChannelDao userChannelDao;

    private final UserVideoChannelDao userVideoChannelDao;

    /**
     * These are per-session copies of the configs, and each holds the identity scope its DAO uses,
     * so clearing them here affects only this session.
     */
    private final DaoConfig downloadEntityDaoConfig;

    private final DaoConfig greenBeanDaoConfig;

    private final DaoConfig lookNewsDaoConfig;

    private final DaoConfig otherChannelDaoConfig;

    private final DaoConfig saveDraftDaoConfig;

    private final DaoConfig saveVideoDraftDaoConfig;

    private final DaoConfig searchHistoryDaoConfig;

    private final DaoConfig userChannelDaoConfig;

    private final DaoConfig userVideoChannelDaoConfig;

    /**
     * Every DAO class used below must be a key in daoConfigMap; a missing key makes get return
     * null, and the clone call then throws NullPointerException and ends construction.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the shared map entry untouched, so two sessions built from the same map
        // don't share identity scope state.
        downloadEntityDaoConfig = daoConfigMap.get(DownloadEntityDao.class).clone();
        // The scope type decides whether this DAO caches loaded entities by key, and it is set
        // before the DAO below is constructed over this config.
        downloadEntityDaoConfig.initIdentityScope(type);

        greenBeanDaoConfig = daoConfigMap.get(GreenBeanDao.class).clone();
        greenBeanDaoConfig.initIdentityScope(type);

        lookNewsDaoConfig = daoConfigMap.get(LookNewsDao.class).clone();
        lookNewsDaoConfig.initIdentityScope(type);

        otherChannelDaoConfig = daoConfigMap.get(OtherChannelDao.class).clone();
        otherChannelDaoConfig.initIdentityScope(type);

        saveDraftDaoConfig = daoConfigMap.get(SaveDraftDao.class).clone();
        saveDraftDaoConfig.initIdentityScope(type);

        saveVideoDraftDaoConfig = daoConfigMap.get(SaveVideoDraftDao.class).clone();
        saveVideoDraftDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        userChannelDaoConfig = daoConfigMap.get(UserChannelDao.class).clone();
        userChannelDaoConfig.initIdentityScope(type);

        userVideoChannelDaoConfig = daoConfigMap.get(UserVideoChannelDao.class).clone();
        userVideoChannelDaoConfig.initIdentityScope(type);

        // The DAOs are created only after all nine configs are ready, and each one receives this
        // session as its owner.
        downloadEntityDao = new DownloadEntityDao(downloadEntityDaoConfig, this);
        greenBeanDao = new GreenBeanDao(greenBeanDaoConfig, this);
        lookNewsDao = new LookNewsDao(lookNewsDaoConfig, this);
        otherChannelDao = new OtherChannelDao(otherChannelDaoConfig, this);
        saveDraftDao = new SaveDraftDao(saveDraftDaoConfig, this);
        saveVideoDraftDao = new SaveVideoDraftDao(saveVideoDraftDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        userChannelDao = new UserChannelDao(userChannelDaoConfig, this);
        userVideoChannelDao = new UserVideoChannelDao(userVideoChannelDaoConfig, this);

        // registerDao keys each DAO by an entity class, and the base session's generic calls such
        // as insert(entity) find the DAO through the entity's class.
        registerDao(DownloadRecord.class, downloadEntityDao);
        registerDao(NewsInfo.class, greenBeanDao);
        registerDao(DownloadProgress.class, lookNewsDao);
        registerDao(NewsItem.class, otherChannelDao);
        registerDao(ChannelItem.class, saveDraftDao);
        registerDao(CollectItem.class, saveVideoDraftDao);
        registerDao(DownloadSegment.class, searchHistoryDao);
        registerDao(ArticleItem.class, userChannelDao);
        registerDao(SearchHistory.class, userVideoChannelDao);
    }

    /**
     * Drops the cached entities in all nine scopes, so later loads read from the database again;
     * the DAOs themselves stay usable.
     */
    public void clearAllIdentityScopes() {
        downloadEntityDaoConfig.clearIdentityScope();
        greenBeanDaoConfig.clearIdentityScope();
        lookNewsDaoConfig.clearIdentityScope();
        otherChannelDaoConfig.clearIdentityScope();
        saveDraftDaoConfig.clearIdentityScope();
        saveVideoDraftDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        userChannelDaoConfig.clearIdentityScope();
        userVideoChannelDaoConfig.clearIdentityScope();
    }

    public DownloadEntityDao getDownloadEntityDao() {
        return downloadEntityDao;
    }

    public GreenBeanDao getGreenBeanDao() {
        return greenBeanDao;
    }

    public LookNewsDao getLookNewsDao() {
        return lookNewsDao;
    }

    public OtherChannelDao getOtherChannelDao() {
        return otherChannelDao;
    }

    public SaveDraftDao getSaveDraftDao() {
        return saveDraftDao;
    }

    public SaveVideoDraftDao getSaveVideoDraftDao() {
        return saveVideoDraftDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public UserChannelDao getUserChannelDao() {
        return userChannelDao;
    }

    public UserVideoChannelDao getUserVideoChannelDao() {
        return userVideoChannelDao;
    }

    /** The user's channels, under the names some callers use. */
    public UserChannelDao getArticleItemDao() {
        // Returns the same object as getUserChannelDao, so work through either name goes through
        // one DAO and one cache.
        return userChannelDao;
    }

    public UserChannelDao getChannelDao() {
        return userChannelDao;
    }

    /** The channels the user has not added. */
    public OtherChannelDao getNewsItemDao() {
        // Returns the same object as getOtherChannelDao.
        return otherChannelDao;
    }

    /** The video drafts, under the names some callers use. */
    public SaveVideoDraftDao getDraftDao() {
        // All three draft getters return the single instance that getSaveVideoDraftDao also
        // returns.
        return saveVideoDraftDao;
    }

    public SaveVideoDraftDao getVideoDraftDao() {
        return saveVideoDraftDao;
    }

    public SaveVideoDraftDao getDraftVideoBeanDao() {
        return saveVideoDraftDao;
    }

}
