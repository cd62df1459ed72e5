package cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish;

/**
 * @Description:发布列表实体
 */

public class PublishListBean {
}
