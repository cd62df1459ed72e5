package cn.com.jt11.trafficnews.plugins.user.data.request.collection;

import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;

/**用户收藏数据接口*/

public interface UserCollectionCallback {

    /**
     * 开始加载数据
     */
    void onStart();

    /**
     * 加载数据成功
     */
    void onSuccess(UserCollectionBean userCollectionBean);

    /**
     * 加载数据错误
     * @param error 加载错误
     */
    void onError(String error);

    /**
     * 加载数据完成
     */
    void onFinish();

}
