/*
 * Shows a paged list of users fetched with type "0" and lets the user open a user's home page or
 * follow and unfollow them. onCreateView calls initViews and then loadFollowList. FollowListLoader
 * replies fill the shared dataList, raise currentPage and switch the overlay used for errors and
 * empty results. A follow click sends an update through FollowLoader with the row position, and
 * onFollowSuccess then moves that row's focusType through four values. initViews must run before
 * loadFollowList, because the no-network branch writes to the overlay views it finds.
 */
package cn.com.jt11.trafficnews.plugins.user.fragment.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.FollowListAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.userfollow.FollowListLoader;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.userfollow.FollowLoader;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userfollow.FollowItemCallback;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userfollow.UserFollowListCallback;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for FollowListAdapter row clicks and for both loaders.
 */
public class FollowFragment extends Fragment implements View.OnClickListener, FollowListAdapter.FollowItemListener, UserFollowListCallback, FollowItemCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private FollowListAdapter adapter;
    private List<FollowListBean.DataBean.PageListBean> dataList;
    private SpringView springView;
    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage;
    private TextView networkText;
    private TextView networkRetryView;

    /**
     * Page number sent with the next list request, starting at 1. The SpringView listener's a()
     * sets it back to 1, and each reply that adds entries raises it by one.
     */
    private int currentPage = 1;

    public static FollowFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);
        initViews();
        loadFollowList();
        return rootView;

    }

    /**
     * Asks for page currentPage, 15 entries per page, with type "0" for the stored user id.
     * Without a network it shows the network overlay with retry instead of sending a request.
     */
    private void loadFollowList() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clientId", SpUtils.get(BaseApplication.getInstance(), "userId"));
            params.put("type", "0");
            params.put("currentPage", currentPage + "");
            params.put("pageSize", "15");
            FollowListLoader loader = new FollowListLoader(this);
            loader.load("https://api.portal.example/api/v1/cms/attentionInfo/getFollowList", params);
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
            networkRetryView.setVisibility(View.VISIBLE);
            springView.a();
        }
    }

    private void initViews() {
        networkNullLayout = rootView.findViewById(R.id.network_null);
        networkImage = rootView.findViewById(R.id.network_img);
        networkText = rootView.findViewById(R.id.network_text);
        networkRetryView = rootView.findViewById(R.id.network_retry);
        // The retry view is the only view that uses this onClick.
        networkRetryView.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.home_page_news_recycle);
        springView = rootView.findViewById(R.id.home_page_news_spring);

        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares this list, so changes are made in place and followed by
        // notifyDataSetChanged.
        dataList = new ArrayList<>();
        adapter = new FollowListAdapter(getActivity(), dataList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        springView.setListener(new SpringView.c_2() {
            @Override
            public void a() {
                // Page 1 makes onFollowListSuccess clear old rows before adding the reply.
                currentPage = 1;
                loadFollowList();
            }

            @Override
            public void b() {
                // Only checks the network here; currentPage already points past the last page
                // added.
                if (NetworkUtils.isNetworkAvailable()) {
                    loadFollowList();
                } else {
                    ToastUtils.show("暂无网络连接");
                    springView.a();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Sends type "1" to HomePageActivity, the same value FansFragment sends, together with the
        // tapped row's befocusId.
        Intent intent = new Intent(getActivity(), HomePageActivity.class);
        intent.putExtra("userId", dataList.get(position).getBefocusId());
        intent.putExtra("type", "1");

        getActivity().startActivity(intent);
    }

    @Override
    public void onFollowClick(View view, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", SpUtils.get(BaseApplication.getInstance(), "userId"));
        params.put("befocusId", dataList.get(position).getBefocusId());
        // focusType "0" or "1" sends followEvent "0"; "2", "3", null or any other value sends "1".
        if ("1".equals(dataList.get(position).getFocusType()) || "0".equals(dataList.get(position).getFocusType())) {
            //取关
            params.put("followEvent", "0");
        } else {
            //关注
            params.put("followEvent", "1");
        }
        FollowLoader loader = new FollowLoader(this);
        // The position is returned in onFollowSuccess, which uses it to pick the row to change.
        loader.loadWithIndex("https://api.portal.example/api/v1/cms/attentionInfo/updateFollow", params, position);
    }

    @Override
    public void onFollowListSuccess(FollowListBean followListBean) {
        // Only code "1000" is taken as success. Example: with totalCount 30, two replies of 15
        // fill the list and currentPage becomes 3; after that, replies add nothing.
        if ("1000".equals(followListBean.getResultCode())) {
            if (currentPage == 1) {
                dataList.clear();
            }
            if (dataList.size() < followListBean.getData().getTotalCount()) {
                dataList.addAll(followListBean.getData().getPageList());
                adapter.notifyDataSetChanged();
                networkNullLayout.setVisibility(View.GONE);
                currentPage += 1;
            } else if (dataList.size() == 0) {
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.content_null);
                networkText.setText(R.string.no_follow_data);
                networkRetryView.setVisibility(View.GONE);
            }
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            networkRetryView.setVisibility(View.VISIBLE);
        }
        springView.a();
    }

    @Override
    public void onFollowListFailure(String exception) {
        // A failed request shows the service-error overlay with retry, the same as a code other
        // than "1000".
        networkNullLayout.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
        networkRetryView.setVisibility(View.VISIBLE);
        springView.a();
        springView.a();
    }

    @Override
    public void onRequestFinished() {
        springView.a();
    }

    @Override
    public void onFollowSuccess(FollowBean followBean, int position) {
        if ("1000".equals(followBean.getResultCode())) {
            //切换当前条目的关注状态
            if ("0".equals(dataList.get(position).getFocusType())) {
                dataList.get(position).setFocusType("2");
            } else if ("1".equals(dataList.get(position).getFocusType())) {
                dataList.get(position).setFocusType("3");
            } else if ("2".equals(dataList.get(position).getFocusType())) {
                dataList.get(position).setFocusType("0");
            } else if ("3".equals(dataList.get(position).getFocusType())) {
                dataList.get(position).setFocusType("1");
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed update leaves the row's focusType unchanged, so the next click sends the same
     * followEvent again.
     */
    @Override
    public void onFollowFailure(String exception) {

    }

    @Override
    public void onClick(View view) {
        // Reloads page currentPage after a failure or a missing network.
        loadFollowList();
    }

    @Override
    public void onFollowFinished() {
        //null空实现
    }
}
