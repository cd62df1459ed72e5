/*
 * Builds and holds one DAO per table for a greenDAO database session. The constructor takes each
 * DAO's config from the shared map and clones it, so this session owns its identity scope. It then
 * sets up that scope with the given type, builds the DAO on that config with this session, and
 * registers it under an entity class. Base-session calls on entities are routed by that class. The
 * getters hand out the built DAOs, and clearAllIdentityScopes empties the entity cache of every
 * config.
 */
package cn.com.jt11.trafficnews.common.greendao.gen;

import cn.com.jt11.trafficnews.common.model.OtherChannel;
import cn.com.jt11.trafficnews.common.model.Channel;
import cn.com.jt11.trafficnews.common.model.Menu;
import cn.com.jt11.trafficnews.common.model.NewsDetail;
import cn.com.jt11.trafficnews.common.model.NewsItem;
import cn.com.jt11.trafficnews.common.model.Rank;
import cn.com.jt11.trafficnews.common.model.Subscription;
import cn.com.jt11.trafficnews.common.model.Tag;
import cn.com.jt11.trafficnews.common.model.Video;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * <b>类名称：</b> GreenDaoSession<br/>
 */
public class GreenDaoSession extends AbstractDaoSession {

    /**
     * Holds the DownloadEntityDao built in the constructor and returned by getDownloadEntityDao;
     * the DAO fields below pair with their types by the constructor's assignments, not by their
     * names.
     */
    private final DownloadEntityDao saveVideoDraftDao;
    private final GreenBeanDao saveDraftDao;
    private final LookNewsDao searchHistoryDao;
    private final OtherChannelDao otherChannelDao;
    private final SaveDraftDao tagDao;
    private final SearchHistoryDao subscriptionDao;
    private final UserChannelDao userChannelDao;
    private final UserVideoChannelDao userVideoChannelDao;
    private final SaveVideoDraftDao greenBeanDao;


    /**
     * One cloned config per DAO; each carries that DAO's identity scope, which
     * clearAllIdentityScopes empties.
     */
    private final DaoConfig downloadEntityDaoConfig;
    private final DaoConfig greenBeanDaoConfig;
    private final DaoConfig lookNewsDaoConfig;
    private final DaoConfig otherChannelDaoConfig;
    private final DaoConfig saveDraftDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig userChannelDaoConfig;
    private final DaoConfig userVideoChannelDaoConfig;
    private final DaoConfig saveVideoDraftDaoConfig;


    public GreenDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope in this session's copy and leaves the
        // shared map's config untouched; get returns null for a DAO class absent from the map, and
        // clone on it then throws NullPointerException.
        downloadEntityDaoConfig = daoConfigMap.get(DownloadEntityDao.class).clone();
        downloadEntityDaoConfig.initIdentityScope(type);

        greenBeanDaoConfig = daoConfigMap.get(GreenBeanDao.class).clone();
        greenBeanDaoConfig.initIdentityScope(type);

        lookNewsDaoConfig = daoConfigMap.get(LookNewsDao.class).clone();
        lookNewsDaoConfig.initIdentityScope(type);

        otherChannelDaoConfig = daoConfigMap.get(OtherChannelDao.class).clone();
        otherChannelDaoConfig.initIdentityScope(type);

        saveDraftDaoConfig = daoConfigMap.get(SaveDraftDao.class).clone();
        saveDraftDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        userChannelDaoConfig = daoConfigMap.get(UserChannelDao.class).clone();
        userChannelDaoConfig.initIdentityScope(type);

        userVideoChannelDaoConfig = daoConfigMap.get(UserVideoChannelDao.class).clone();
        userVideoChannelDaoConfig.initIdentityScope(type);

        saveVideoDraftDaoConfig = daoConfigMap.get(SaveVideoDraftDao.class).clone();
        saveVideoDraftDaoConfig.initIdentityScope(type);


        // DAOs are built only after every config is ready, each from its own cloned config and
        // with this session.
        saveVideoDraftDao = new DownloadEntityDao(downloadEntityDaoConfig, this);
        saveDraftDao = new GreenBeanDao(greenBeanDaoConfig, this);
        searchHistoryDao = new LookNewsDao(lookNewsDaoConfig, this);
        otherChannelDao = new OtherChannelDao(otherChannelDaoConfig, this);
        tagDao = new SaveDraftDao(saveDraftDaoConfig, this);
        subscriptionDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        userChannelDao = new UserChannelDao(userChannelDaoConfig, this);
        userVideoChannelDao = new UserVideoChannelDao(userVideoChannelDaoConfig, this);
        greenBeanDao = new SaveVideoDraftDao(saveVideoDraftDaoConfig, this);


        // Each registration maps an entity class to the DAO that base-session calls such as
        // insert, update or load use for objects of that class.
        registerDao(NewsItem.class, saveVideoDraftDao);
        registerDao(NewsDetail.class, saveDraftDao);
        registerDao(Channel.class, searchHistoryDao);
        registerDao(OtherChannel.class, otherChannelDao);
        registerDao(Video.class, tagDao);
        registerDao(Rank.class, subscriptionDao);
        registerDao(Tag.class, userChannelDao);
        registerDao(Menu.class, userVideoChannelDao);
        registerDao(Subscription.class, greenBeanDao);

    }

    /**
     * Empties the cached entity instances of every DAO, so later loads read rows from the database
     * again instead of returning objects already held in memory; the scopes themselves stay in
     * use.
     */
    public void clearAllIdentityScopes() {
        downloadEntityDaoConfig.clearIdentityScope();
        greenBeanDaoConfig.clearIdentityScope();
        lookNewsDaoConfig.clearIdentityScope();
        otherChannelDaoConfig.clearIdentityScope();
        saveDraftDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        userChannelDaoConfig.clearIdentityScope();
        userVideoChannelDaoConfig.clearIdentityScope();
        saveVideoDraftDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DownloadEntityDao kept in the saveVideoDraftDao field; each getter below
     * likewise returns the field that was assigned its type in the constructor.
     */
    public DownloadEntityDao getDownloadEntityDao() {
        return saveVideoDraftDao;
    }

    public GreenBeanDao getGreenBeanDao() {
        return saveDraftDao;
    }

    public LookNewsDao getLookNewsDao() {
        return searchHistoryDao;
    }

    public OtherChannelDao getOtherChannelDao() {
        return otherChannelDao;
    }

    public SaveDraftDao getSaveDraftDao() {
        return tagDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return subscriptionDao;
    }

    public UserChannelDao getUserChannelDao() {
        return userChannelDao;
    }

    public UserVideoChannelDao getUserVideoChannelDao() {
        return userVideoChannelDao;
    }

    public SaveVideoDraftDao getSaveVideoDraftDao() {
        return greenBeanDao;
    }

}
