/*
 * Implemented by the target of SpecialDetailsPresenter. Failures arrive as two separate strings,
 * saveContentFailure followed by lookFailure.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.specialdetails;

import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;

/**
 * MVP View ———— 专题详情
 */
public interface SpecialDetailsView {

    void showSpecialDetails(SpecialDetailsBean bean);

    void showErrorMessage();

    void showFailureMessage(String saveContentFailure, String lookFailure);
}
