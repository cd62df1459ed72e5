/*
 * Requests the traffic book list through TrafficBookModel and maps its callback onto the book
 * view. onError becomes the empty-list display, onFailure passes its message to showBookError, and
 * onSuccess passes the bean to showTrafficBook.
 */
package cn.com.jt11.trafficnews.data.presenter.trafficbook;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;
import cn.com.jt11.trafficnews.user.trafficbook.TrafficBookCallback;
import cn.com.jt11.trafficnews.user.trafficbook.TrafficBookModel;
import cn.com.jt11.trafficnews.module.user.mvp.view.book.TrafficBookView;

import java.util.Map;

public class TrafficBookPresenter {
    private TrafficBookView view;
    private TrafficBookModel model;

    public TrafficBookPresenter(TrafficBookView view) {
        this.view = view;
        model = new TrafficBookModel();
    }

    @SuppressLint("NewApi")
    public void requestTrafficBook(String tag, Map keyValue){
        model.requestTrafficBook(tag, keyValue, new TrafficBookCallback() {
            // onError carries no message, so the view can only show its empty-list state; message
            // text comes only through onFailure.
            @Override
            public void onError() {
                view.onBookListEmpty();
            }

            @Override
            public void onFailure(String message) {
                view.showBookError(message);
            }

            @Override
            public void onSuccess(TrafficBookBean bookBean) {
                view.showTrafficBook(bookBean);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
