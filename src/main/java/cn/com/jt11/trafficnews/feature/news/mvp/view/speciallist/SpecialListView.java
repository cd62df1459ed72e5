/*
 * Implemented by the target of SpecialListPresenter, which forwards SpecialBean results and error
 * text to these methods.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.speciallist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

/**
 * MVP View ———— 专题列表
 */
public interface SpecialListView {

    void showSpecialList(SpecialBean bean);

    void showErrorMessage();

    void showSpecialListFailure(String errorMessage);
}
