/*
 * Shows a paged list of followed specials. loadTracks requests currentPage with a page size of 15,
 * and onTrackListLoaded appends the returned items and advances the page. Pull-to-refresh resets
 * currentPage to 1, so the next response clears the list first; load-more simply requests the
 * current page. One panel, networkNullLayout, is reused for the no-network, empty-list and
 * service-error states, and its retry button reloads the current page. Each response or failure
 * path calls onFinishFreshAndLoad so the SpringView indicators stop.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.module.user.mvp.presenter.track.TrackListPresenter;
import cn.com.jt11.trafficnews.views.usertrack.TrackListView;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.TrackAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackActivity extends SlidingActivity implements TrackListView, TrackAdapter.TrackItemListener, View.OnClickListener {

    private RecyclerView trackRecycler;
    private TrackAdapter trackAdapter;
    /**
     * The same list instance is handed to TrackAdapter and is always changed in place, so the
     * adapter sees new items once it is notified.
     */
    private List<TrackListBean.DataBean.SpecialInfosBean> tracks;
    private SpringView refreshLayout;
    private AutoRelativeLayout loadingLayout, networkNullLayout;
    private ImageView networkImage;
    private TextView networkText, retryButton;
    /**
     * Counts from 1 and holds the next page to request; it moves forward only when a successful
     * response actually appends items.
     */
    private int currentPage = 1;

    private void loadTracks() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> trackListParam = new HashMap<>();
            trackListParam.put("currentPage", currentPage + "");
            trackListParam.put("pageSize", "15");
            // The page number is sent as a string; the result comes back through
            // onTrackListLoaded, onRequestFailed or showErrorMessage.
            new TrackListPresenter(this).loadTrackList(SharedPrefs.apiUrl + "/v1/cms/special/findFollowSpecilPage", trackListParam);
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
            retryButton.setVisibility(View.VISIBLE);
            // Stops any running refresh or load-more animation, since no response will arrive to
            // stop it.
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    private void initViews() {
        networkNullLayout = findViewById(R.id.track_network_null);
        networkImage = findViewById(R.id.track_network_img);
        networkText = findViewById(R.id.track_network_text);
        retryButton = findViewById(R.id.track_network_retry);
        retryButton.setOnClickListener(this);
        loadingLayout = findViewById(R.id.loading);
        trackRecycler = findViewById(R.id.track_recycle);
        refreshLayout = findViewById(R.id.track_spring);
        refreshLayout.setHeader(new RefreshHeader(this));
        refreshLayout.setFooter(new LoadMoreFooter(this));
        trackRecycler.setLayoutManager(new LinearLayoutManager(this));
        tracks = new ArrayList<>();
        trackAdapter = new TrackAdapter(this, tracks);
        trackAdapter.setListener(this);
        trackRecycler.setAdapter(trackAdapter);
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request is what makes onTrackListLoaded clear the old
                // list when the reply arrives.
                currentPage = 1;
                loadTracks();
            }

            @Override
            public void onLoadmore() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadTracks();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        });
    }

    public void onfinish(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        initViews();
        loadTracks();
    }

    @Override
    public void onTrackListLoaded(TrackListBean trackListBean) {
        if ("1000".equals(trackListBean.getResultCode())) {
            // Page 1 means either the first load or a refresh, so the old items are dropped before
            // the new page is added.
            if (currentPage == 1) {
                tracks.clear();
                trackAdapter.notifyDataSetChanged();
            }
            // The list grows only while it holds fewer items than totalCount. For example, with
            // totalCount 20, page 1 gives 15 items (15 < 20), page 2 brings the list to 20 and
            // currentPage to 3, and a further load-more finds 20 == 20 and adds nothing. The empty
            // panel appears only when the list is empty and nothing was added.
            if (tracks.size() < trackListBean.getData().getTotalCount()) {
                tracks.addAll(trackListBean.getData().getSpecialInfos());
                trackAdapter.notifyDataSetChanged();
                networkNullLayout.setVisibility(View.GONE);
                currentPage += 1;
            } else if (tracks.size() == 0) {
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.content_null);
                networkText.setText(R.string.no_track_data);
                retryButton.setVisibility(View.GONE);
            }
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            retryButton.setVisibility(View.VISIBLE);
        }
        // The first-load overlay is hidden after any server reply, whether it succeeded or not.
        loadingLayout.setVisibility(View.GONE);
        refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void showErrorMessage() {
        // Only stops the indicators; the list and the status panel stay as they were.
        refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, SpecialDetailsActivity.class);
        // The position indexes straight into tracks, which is the adapter's own list, so it
        // matches the row the user tapped.
        intent.putExtra("specialid", tracks.get(position).getId());
        intent.putExtra("specialpostion", position);
        startActivity(intent);
    }

    @Override
    public void onRequestFailed(String failedMsg) {
        // A failed request shows the service-error panel with retry enabled, but it keeps the
        // items already loaded and keeps currentPage unchanged.
        networkNullLayout.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
        retryButton.setVisibility(View.VISIBLE);
        refreshLayout.onFinishFreshAndLoad();
        loadingLayout.setVisibility(View.GONE);
        refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is registered with this listener, so any click here re-requests
        // the current page; after a failed first load, that is still page 1.
        loadTracks();
    }
}
