/*
 * Searches users for the query text passed in through newInstance and lists them page by page. A
 * row tap opens a user's home page, and the row's follow button follows or unfollows that user.
 * Loading works as in the other search lists: loadData sends the current page with category "0",
 * and showUserData clears items on page 1, appends each page and advances page. A follow tap
 * checks the stored login flag and sends an event chosen from the row's current state.
 * showFollowData then updates that row's state and count in place once the call succeeds.
 * initViews sets prefs, which every request reads, so it must run first.
 */
package cn.com.jt11.trafficnews.plugins.search.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.search.adapter.UserAdapter;
import cn.com.jt11.trafficnews.plugins.search.mvp.presenter.follow.FollowPresenter;
import cn.com.jt11.trafficnews.plugins.search.presenter.user.UserPresenter;
import cn.com.jt11.trafficnews.plugins.search.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.search.data.bean.user.UserBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.follow.FollowView;
import cn.com.jt11.trafficnews.plugins.search.data.view.user.UserView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSearchFragment extends Fragment implements UserView, FollowView, UserAdapter.OnUserClickListener, View.OnClickListener {

    private View rootView;
    private RecyclerView recyclerView;
    private SpringView springView;
    private UserAdapter adapter;
    /**
     * Set in initViews from the application context. loadData and both click handlers read the
     * userId or the login flag through it.
     */
    private SharedPrefs prefs;
    private List<UserBean.DataBean.PageListBean> items;
    private ImageView loadingView;
    private AutoRelativeLayout contentNullLayout;
    private ImageView contentImage;
    private TextView contentText;
    private TextView retryText;
    /**
     * Holds the state chosen by the most recent follow click. showFollowData works out the state
     * from the row itself and reads this only when the row has no known state.
     */
    private int followType;
    private LoadMoreFooter footer;
    private int page = 1;

    /**
     * Sends the stored userId, the keyword and the current page with a page size of 15. The answer
     * arrives in showUserData or one of the two message callbacks.
     */
    private void loadData(String text) {
        Map<String,String> map = new HashMap<>();
        map.put("userId", prefs.getString2("userId"));
        map.put("keyWord", text);
        map.put("category", "0");
        map.put("currentPage", page+"");
        map.put("pageSize", "15");
        new UserPresenter(this).fetchUser(SharedPrefs.apiUrl+"/v1/cms/news/searchList", map);
    }

    private void initViews() {
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        page = 1;
        loadingView = (ImageView) rootView.findViewById(R.id.search_news_loading);
        loadingView.setVisibility(View.VISIBLE);
        contentNullLayout = (AutoRelativeLayout) rootView.findViewById(R.id.conetne_null);
        contentImage = (ImageView) rootView.findViewById(R.id.content_img);
        contentText = (TextView) rootView.findViewById(R.id.content_text);
        retryText = (TextView) rootView.findViewById(R.id.content_retry);
        retryText.setOnClickListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.news_recycle);
        springView = (SpringView) rootView.findViewById(R.id.news_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        footer = new LoadMoreFooter(getActivity());
        springView.setFooter(footer);
        items = new ArrayList<>();
        adapter = new UserAdapter(getActivity(), items);
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The first callback resets to page 1 so the next successful response replaces the list.
        // The second asks for the page after the last one appended.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                page = 1;
                loadData(getArguments().getString("text"));
            }

            @Override
            public void b() {
                loadData(getArguments().getString("text"));
            }
        });
    }

    /**
     * Every load reads the query back from the arguments under "text", so the fragment has to be
     * created through this method.
     */
    public static UserSearchFragment newInstance(String text) {

        Bundle args = new Bundle();
        args.putString("text", text);
        UserSearchFragment fragment = new UserSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_user_fragment, container, false);
        initViews();
        loadData(getArguments().getString("text"));
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent();
        intent.putExtra("userId", items.get(position).getUserId());
        // Marks the profile with type "0" when the row's userId matches the stored one and with
        // "1" otherwise.
        if (items.get(position).getUserId().equals(prefs.getString2("userId"))) {
            intent.putExtra("type", "0");
        } else {
            intent.putExtra("type", "1");
        }
        intent.setComponent(new ComponentName("cn.com.jt11.trafficnews", "cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity"));
        getActivity().startActivity(intent);
    }

    @Override
    public void onFollowClick(View v, int position) {
        // Only a stored login flag of exactly 1 sends a follow request. Any other value opens
        // PasswordActivity instead.
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("clientId", prefs.getString2("userId"));
            map.put("befocusId", items.get(position).getUserId());
            // Maps the row's state to the event sent and the value kept in followType: "0" sends 1
            // and keeps 1, "1" sends 0 and keeps 0, "2" sends 1 and keeps 3, and "3" sends 0 and
            // keeps 0. A state outside these four still sends the request, with no followEvent and
            // with followType left from the previous click.
            if ("0".equals(items.get(position).getFocusTypeView())) {
                followType = 1;
                map.put("followEvent", "1");
            } else if ("1".equals(items.get(position).getFocusTypeView())) {
                followType = 0;
                map.put("followEvent", "0");
            } else if ("2".equals(items.get(position).getFocusTypeView())) {
                followType = 3;
                map.put("followEvent", "1");
            } else if ("3".equals(items.get(position).getFocusTypeView())) {
                followType = 0;
                map.put("followEvent", "0");
            }
            // The position travels with the request and comes back to showFollowData, which
            // indexes items with it. The list must still hold the same row at that position when
            // the reply arrives.
            new FollowPresenter(this).fetchFollow(SharedPrefs.apiUrl + "/v1/cms/attentionInfo/updateFollow", map, position);
        } else {
            getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));

        }
    }

    @Override
    public void showUserData(UserBean data) {
        if ("1000".equals(data.getResultCode())) {
            if (page == 1){
                items.clear();
            }
            // The service's total count decides whether the page is appended. A result code other
            // than "1000" shows the service error state with the retry text.
            if (items.size() < data.getData().getTotalCount()) {
                contentNullLayout.setVisibility(View.GONE);
                items.addAll(data.getData().getPageList());
                adapter.notifyDataSetChanged();
                page++;
            } else if (items.size() == 0) {
                contentNullLayout.setVisibility(View.VISIBLE);
                contentImage.setImageResource(R.drawable.content_null);
                contentText.setText(R.string.no_data);
                retryText.setVisibility(View.GONE);
            } else if (items.size() == data.getData().getTotalCount()) {
                footer.showNoMoreData();
                // Returns before the spring view and loading view are updated below.
                return;
            }
        } else {
            contentNullLayout.setVisibility(View.VISIBLE);
            contentImage.setImageResource(R.drawable.network_loss);
            contentText.setText(R.string.error_service);
            retryText.setVisibility(View.VISIBLE);
        }
        springView.E();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showUserErrorMessage() {
        springView.E();
        loadingView.setVisibility(View.GONE);
        contentNullLayout.setVisibility(View.VISIBLE);
        contentImage.setImageResource(R.drawable.network_loss);
        contentText.setText(R.string.error_service);
        retryText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserFailureMessage(String msg) {
        springView.E();
        loadingView.setVisibility(View.GONE);

    }

    @Override
    public void showFollowData(FollowBean data, int position) {
        if ("1000".equals(data.getResultCode())) {
            // The new state is worked out from the row's state before the call, using the same
            // mapping as onFollowClick, so followType only matters when the row holds none of the
            // four values. For example, a row showing "2" with a count of 10 becomes "3" with 11,
            // and a row showing "1" with 11 becomes "0" with 10.
            String view = items.get(position).getFocusTypeView();
            int type = "0".equals(view) ? 1 : "2".equals(view) ? 3
                    : ("1".equals(view) || "3".equals(view)) ? 0 : followType;
            if (type == 0) {
                items.get(position).setFocusTypeView("0");
                items.get(position).setFocusNum(items.get(position).getFocusNum() - 1);
            } else if (type == 1) {
                items.get(position).setFocusTypeView("1");
                items.get(position).setFocusNum(items.get(position).getFocusNum() + 1);
            } else if (type == 3) {
                items.get(position).setFocusTypeView("3");
                items.get(position).setFocusNum(items.get(position).getFocusNum() + 1);
            }
            // Reached only on result code "1000". On any other code the row keeps its previous
            // state and count.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFollowErrorMessage() {

    }

    @Override
    public void showFollowFailureMessage(String msg) {

    }

    @Override
    public void onClick(View v) {
        // Retry repeats the current page, since page is not reset here.
        loadingView.setVisibility(View.VISIBLE);
        contentNullLayout.setVisibility(View.GONE);
        loadData(getArguments().getString("text"));
    }
}
