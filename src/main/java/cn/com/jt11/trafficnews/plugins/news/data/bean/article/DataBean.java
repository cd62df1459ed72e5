/*
 * Empty data holder with no fields or methods, so its instances carry no state.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.article;

public class DataBean {
}
