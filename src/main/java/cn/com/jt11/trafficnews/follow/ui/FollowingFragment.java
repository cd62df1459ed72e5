/*
 * Shows a paged list of users fetched from the follow-list endpoint with type "0", lets the user
 * open a user's home page or flip the follow state of a row, and shows a status panel for offline,
 * server-error and empty results. loadData sends the request through UserFollowPresenter, and its
 * answer fills followBeanList in onFollowListLoaded. That is the same list the
 * FollowListCallbackAdapter draws. Follow taps go through FollowUserPresenter to
 * onFollowStateChanged, which moves the row's focusType between four values. currentPage is the
 * paging cursor shared by the refresh, load-more, retry and resume paths, and initViews must run
 * in onCreateView before any of them.
 */
package cn.com.jt11.trafficnews.follow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userfollow.FollowUserPresenter;
import cn.com.jt11.trafficnews.userfollow.UserFollowPresenter;
import cn.com.jt11.trafficnews.views.userfollow.FollowCountView;
import cn.com.jt11.trafficnews.views.userfollow.UserFollowListView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.FollowListCallbackAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowingFragment extends Fragment implements UserFollowListView, FollowCountView, FollowListCallbackAdapter.FollowCallbackListener, View.OnClickListener {
    private View rootView;
    private RecyclerView mRecyclerView;
    private FollowListCallbackAdapter newsListAdapter;
    /**
     * Created once in initViews and shared with the adapter; it is only changed in place, so the
     * adapter and the click handlers index the same rows.
     */
    private List<FollowListBean.DataBean.PageListBean> followBeanList;
    private SpringView springView;
    /**
     * One-based page number; reset to 1 by onResume and the header callback, and raised by one for
     * each page that onFollowListLoaded adds.
     */
    private int currentPage = 1;
    private AutoRelativeLayout networkNullContainer;
    private ImageView networkNullIcon;
    private TextView networkNullTip;
    private TextView networkNullReload;

    /**
     * Sends the stored user id, currentPage and a fixed page size of 15; with no connection it
     * shows the network-loss panel with retry instead of requesting.
     */
    private void loadData() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> data = new HashMap<>();
            data.put("clientId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            data.put("type", "0");
            data.put("currentPage", currentPage + "");
            data.put("pageSize", "15");
            // A new presenter is made per call; its answer comes back through onFollowListLoaded,
            // onRequestFailed or showErrorMessage.
            new UserFollowPresenter(this).loadData(SharedPrefs.apiUrl + "/v1/cms/attentionInfo/getFollowList", data);
        } else {
            networkNullContainer.setVisibility(View.VISIBLE);
            networkNullIcon.setImageResource(R.drawable.network_loss);
            networkNullTip.setText(R.string.error_please_check_network);
            networkNullReload.setVisibility(View.VISIBLE);
            springView.E();
        }
    }

    private void initViews() {
        networkNullContainer = (AutoRelativeLayout) rootView.findViewById(R.id.network_null);
        networkNullIcon = (ImageView) rootView.findViewById(R.id.network_img);
        networkNullTip = (TextView) rootView.findViewById(R.id.network_text);
        networkNullReload = (TextView) rootView.findViewById(R.id.network_retry);
        // A retry tap reloads the current value of currentPage, not page 1.
        networkNullReload.setOnClickListener(this);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.home_page_news_recycle);
        springView = (SpringView) rootView.findViewById(R.id.home_page_news_spring);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        followBeanList = new ArrayList<>();
        newsListAdapter = new FollowListCallbackAdapter(getActivity(), followBeanList);
        newsListAdapter.setListener(this);
        mRecyclerView.setAdapter(newsListAdapter);
        // The header callback resets paging so the next answer replaces the list; the footer
        // callback checks connectivity itself and shows only a toast when offline.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {//刷新
                currentPage = 1;
                loadData();
            }

            @Override
            public void b() {//加载更多
                if (NetworkUtils.isConnected()) {
                    loadData();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    springView.E();
                }
            }
        });
    }


    /**
     * The argument is stored under "text"; nothing in this class reads it.
     */
    public static FollowingFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        FollowingFragment fragment = new FollowingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * position indexes followBeanList directly, so it assumes the adapter keeps the list's order;
     * befocusId is sent on as "userId".
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), HomePageActivity.class);
        intent.putExtra("userId", followBeanList.get(position).getBefocusId());
        intent.putExtra("type", "1");
        getActivity().startActivity(intent);
    }

    /**
     * Shows the service-error panel with retry; followBeanList is left as it was.
     */
    @Override
    public void onRequestFailed(String error) {
        networkNullContainer.setVisibility(View.VISIBLE);
        networkNullIcon.setImageResource(R.drawable.network_loss);
        networkNullTip.setText(R.string.error_service);
        networkNullReload.setVisibility(View.VISIBLE);
        springView.E();
        springView.E();
    }


    /**
     * Rows with focusType "0" or "1" send followEvent "0", and every other value, such as "2" or
     * "3", sends "1"; position rides along to the callback.
     */
    @Override
    public void onFollowClick(View view, int position) {
        Map<String, String> data = new HashMap<>();
        data.put("clientId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        data.put("befocusId", followBeanList.get(position).getBefocusId());
        if ("1".equals(followBeanList.get(position).getFocusType()) || "0".equals(followBeanList.get(position).getFocusType())) {
            data.put("followEvent", "0");
        } else {
            data.put("followEvent", "1");
        }
        new FollowUserPresenter(this).loadFollowData(SharedPrefs.apiUrl + "/v1/cms/attentionInfo/updateFollow", data, position);
    }

    /**
     * Failures and errors leave focusType unchanged; only onFollowStateChanged updates it.
     */
    @Override
    public void showFollowFailureMessage(String s) {

    }

    @Override
    public void showFollowErrorMessage() {

    }

    /**
     * On a "1000" code, focusType moves between two pairs: "0" goes to "2" and back, and "1" goes
     * to "3" and back. Values outside 0–3 are left as they are. This matches onFollowClick, which
     * sends "0" for 0 and 1 and "1" for 2 and 3.
     */
    @Override
    public void onFollowStateChanged(FollowBean bean, int position) {
        if ("1000".equals(bean.getResultCode())) {
            if ("0".equals(followBeanList.get(position).getFocusType())) {
                followBeanList.get(position).setFocusType("2");
            } else if ("1".equals(followBeanList.get(position).getFocusType())) {
                followBeanList.get(position).setFocusType("3");
            } else if ("2".equals(followBeanList.get(position).getFocusType())) {
                followBeanList.get(position).setFocusType("0");
            } else if ("3".equals(followBeanList.get(position).getFocusType())) {
                followBeanList.get(position).setFocusType("1");
            }
            // The whole list is redrawn even though only one row changed.
            newsListAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onClick(View v) {
        loadData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);
        initViews();
        return rootView;
    }

    /**
     * Every resume reloads from page 1, so states changed on HomePageActivity show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        loadData();
    }

    @Override
    public void onFollowListLoaded(FollowListBean bean) {
        if ("1000".equals(bean.getResultCode())) {
            // Clearing only on page 1 lets refresh replace the list, while later pages append.
            if (currentPage == 1) {
                followBeanList.clear();
            }
            // Adds pages only while the list is short of totalCount. With 32 in total: 15 rows
            // then page 2, 30 then page 3, 32 then page 4, and then 32 < 32 fails, so further
            // load-more calls add nothing and currentPage stays 4.
            if (followBeanList.size() < bean.getData().getTotalCount()) {
                followBeanList.addAll(bean.getData().getPageList());
                newsListAdapter.notifyDataSetChanged();
                networkNullContainer.setVisibility(View.GONE);
                currentPage++;
            } else {
                // The no-follow panel appears only when no rows are held at all; an exhausted list
                // that has rows stays visible.
                if (followBeanList.size() == 0) {
                    networkNullContainer.setVisibility(View.VISIBLE);
                    networkNullIcon.setImageResource(R.drawable.content_null);
                    networkNullTip.setText(R.string.no_follow_data);
                    networkNullReload.setVisibility(View.GONE);
                }
            }
        } else {
            // A non-"1000" code shows the service-error panel with retry, and the list stays as it
            // was.
            networkNullContainer.setVisibility(View.VISIBLE);
            networkNullIcon.setImageResource(R.drawable.network_loss);
            networkNullTip.setText(R.string.error_service);
            networkNullReload.setVisibility(View.VISIBLE);
        }

        // Runs on both branches, so springView.E() follows every answer.
        springView.E();
    }

    /**
     * A presenter error only calls springView.E(); the list and the panel stay as they are.
     */
    @Override
    public void showErrorMessage() {
        springView.E();
    }
}
