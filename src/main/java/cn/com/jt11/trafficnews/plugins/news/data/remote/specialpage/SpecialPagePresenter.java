/*
 * Loads one page of a topic's content through SpecialTrackRequest and relays it to a
 * SpecialListPageCallback view. The page number goes into the request and comes back as
 * currentRequestPage beside the SpecialBean, so the view learns which page a response belongs to.
 * This presenter does nothing on start and instead signals the view from onFinish.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.specialpage;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.request.specialtrack.SpecialTrackCallback;
import cn.com.jt11.trafficnews.plugins.news.data.request.specialtrack.SpecialTrackRequest;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.speciallistpage.SpecialListPageCallback;

import java.util.Map;

/**
 * 专题内容分页
 */
public class SpecialPagePresenter {

    private SpecialListPageCallback view;
    private SpecialTrackRequest model;


    public SpecialPagePresenter(SpecialListPageCallback view) {
        this.view = view;
        model = new SpecialTrackRequest();

    }


    /**
     *
     * @param topicUrl    专题url地址
     * @param params      请求参数
     * @param page        请求页码
     */
    @SuppressLint("NewApi")
    public void loadSpecialPage(String topicUrl, Map params, int page) {

        model.fetchSpecialTrack(topicUrl, params, page, new SpecialTrackCallback() {
            @Override
            public void onSuccess(SpecialBean specialBean, int currentRequestPage) {
                // Passes on the page number the requester reports back with the data. A view that
                // tracks pages should read it from this call rather than remember what it asked
                // for.
                view.showSpecialPage(specialBean,currentRequestPage);
            }

            @Override
            public void onError(String msg) {
                view.showSpecialPageError(msg);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // onSpecialPageFinished is the view's only end-of-request signal from this
                // presenter, sent after the success or failure call.
                view.onSpecialPageFinished();
            }
        });
    }


}
