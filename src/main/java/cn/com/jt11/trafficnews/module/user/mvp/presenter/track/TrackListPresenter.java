/*
 * Loads the track list for a view. loadTrackList passes the URL and parameter map to a requester
 * that the constructor creates. An anonymous listener then sends each outcome to the matching
 * method on the view, which the presenter holds for its whole life.
 */
package cn.com.jt11.trafficnews.module.user.mvp.presenter.track;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.presenter.track.TrackListListener;
import cn.com.jt11.trafficnews.presenter.track.TrackListRequester;
import cn.com.jt11.trafficnews.views.usertrack.TrackListView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;

import java.util.Map;

public class TrackListPresenter {
    private TrackListRequester model;
    private TrackListView view;

    public TrackListPresenter(TrackListView view) {
        this.view = view;
        model = new TrackListRequester();
    }

    @SuppressLint("NewApi")
    public void loadTrackList(String url, Map map) {
        // A new listener is made on every call. An error with no text goes to showErrorMessage,
        // and a failure message goes to onRequestFailed.
        model.requestTrackList(url, map, new TrackListListener() {
            @Override
            public void onError() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String message) {
                view.onRequestFailed(message);
            }

            @Override
            public void onSuccess(TrackListBean entity) {
                view.onTrackListLoaded(entity);
            }

            // Nothing runs when the request ends.
            @Override
            public void onComplete() {

            }
        });
    }
}
