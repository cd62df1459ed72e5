/*
 * Shows a paged list of users fetched with type "1" and lets the user open a user's home page or
 * flip that user's follow flag. onCreateView calls initViews and then loadFollowList.
 * FollowListLoader answers through onFollowListSuccess or onFollowListFailure, which fill the
 * shared dataList, advance currentPage and switch the overlay layout used for errors and empty
 * results. A follow click sends an update through FollowLoader together with the row position, and
 * onFollowSuccess uses that position to flip the row's focusType locally. initViews must run
 * before loadFollowList, because the no-network branch uses the overlay views that initViews looks
 * up.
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
import cn.com.jt11.trafficnews.plugins.user.adapter.FansAdapter;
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
 * Acts as its own listener for the adapter's row clicks and for both loaders, so every reply lands
 * in the methods below.
 */
public class FansFragment extends Fragment implements View.OnClickListener, FansAdapter.FansAdapterListener, UserFollowListCallback, FollowItemCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private FansAdapter adapter;
    private List<FollowListBean.DataBean.PageListBean> dataList;
    private SpringView springView;
    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage;
    private TextView networkText;
    private TextView networkRetryView;

    /**
     * Page number sent with the next list request, starting at 1. The SpringView listener's a()
     * resets it, and each successful response that adds entries raises it by one.
     */
    private int currentPage = 1;

    /**
     * Stores text under the "text" argument key; nothing in this class reads it back.
     */
    public static FansFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        FansFragment fragment = new FansFragment();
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
     * Asks for page currentPage, 15 entries per page, with type "1" for the user id kept in
     * SpUtils. The reply comes back later through the UserFollowListCallback methods. Without a
     * network, no request is sent and the overlay shows the network message with the retry view.
     */
    private void loadFollowList() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clientId", SpUtils.get(BaseApplication.getInstance(), "userId"));
            params.put("type", "1");
            params.put("currentPage", currentPage + "");
            params.put("pageSize", "15");
            FollowListLoader loader = new FollowListLoader(this);
            loader.load("https://api.portal.example/api/v1/cms/attentionInfo/getFollowList", params);
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
            networkRetryView.setVisibility(View.VISIBLE);
            // Every response handler in this class also ends with a(), so this path finishes the
            // same way even though no request was sent.
            springView.a();
        }
    }

    private void initViews() {
        networkNullLayout = rootView.findViewById(R.id.network_null);
        networkImage = rootView.findViewById(R.id.network_img);
        networkText = rootView.findViewById(R.id.network_text);
        networkRetryView = rootView.findViewById(R.id.network_retry);
        // The retry view uses this fragment's onClick, which reloads the current page.
        networkRetryView.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.home_page_news_recycle);
        springView = rootView.findViewById(R.id.home_page_news_spring);

        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built on this same list, so the list is changed in place and then
        // notifyDataSetChanged is called, rather than the list being replaced.
        dataList = new ArrayList<>();
        adapter = new FansAdapter(getActivity(), dataList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        springView.setListener(new SpringView.c_2() {
            @Override
            public void a() {
                // Going back to page 1 makes onFollowListSuccess clear the list before it adds the
                // reply.
                currentPage = 1;
                loadFollowList();
            }

            @Override
            public void b() {
                // currentPage is left as it is, so this request asks for the page after the last
                // one added.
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
        // A row whose focusType is "0" sends followEvent "1"; any other value, null included,
        // sends "0".
        if("0".equals(dataList.get(position).getFocusType())){
            params.put("followEvent", "1");
        }else{
            params.put("followEvent", "0");
        }
        FollowLoader loader = new FollowLoader(this);
        // The position goes out with the request and comes back in onFollowSuccess, which uses it
        // to find the row to update.
        loader.loadWithIndex("https://api.portal.example/api/v1/cms/attentionInfo/updateFollow", params, position);
    }

    @Override
    public void onFollowListSuccess(FollowListBean followListBean) {
        // Only result code "1000" counts as success; any other code shows the service-error
        // overlay with retry.
        if ("1000".equals(followListBean.getResultCode())) {
            if (currentPage == 1) {
                dataList.clear();
            }
            // Example: with totalCount 20, page 1 adds 15 rows and currentPage becomes 2; page 2
            // is then appended because 15 < 20, and currentPage becomes 3. Once the list holds 20
            // rows, later replies add nothing. With an empty list and totalCount 0, the empty
            // state shows without retry.
            if (dataList.size() < followListBean.getData().getTotalCount()) {
                dataList.addAll(followListBean.getData().getPageList());
                adapter.notifyDataSetChanged();
                networkNullLayout.setVisibility(View.GONE);
                currentPage += 1;
            } else if (dataList.size() == 0) {
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.content_null);
                networkText.setText(R.string.no_fans);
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
        // A failed request shows the same overlay as a code other than "1000", including the retry
        // view.
        networkNullLayout.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
        networkRetryView.setVisibility(View.VISIBLE);
        springView.a();
    }

    @Override
    public void onRequestFinished() {
        springView.a();
    }

    @Override
    public void onFollowSuccess(FollowBean followBean, int position) {
        // On "1000", focusType "0" becomes "1" and every other value becomes "0", matching what
        // onFollowClick sent. Any other code leaves the row unchanged.
        if ("1000".equals(followBean.getResultCode())) {
            if ("0".equals(dataList.get(position).getFocusType())) {
                dataList.get(position).setFocusType("1");
            } else {
                dataList.get(position).setFocusType("0");
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed follow update leaves the row and its focusType as they were.
     */
    @Override
    public void onFollowFailure(String exception) {

    }

    @Override
    public void onClick(View view) {
        // Only the retry view registers this listener, so a click reloads page currentPage.
        loadFollowList();
    }

    @Override
    public void onFollowFinished() {
        //null空实现
    }
}
