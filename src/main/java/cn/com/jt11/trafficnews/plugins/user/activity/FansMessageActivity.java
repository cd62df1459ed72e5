/*
 * Shows a paged list of messages from the "/msg/api/message/concern" endpoint and lets the user
 * follow or unfollow the user named in each row. onCreate lets the layout run under the status
 * bar, binds the views, builds the list in initViews, then makes the first loadMessages call.
 * messageList is shared by the adapter, the load callback and the follow callback, and each change
 * to it is followed by notifyDataSetChanged. pageIndex is the paging state: the pull handlers
 * either reset it to 1 or leave it, and a page that adds rows advances it. Tapping a row opens
 * HomePageActivity for that user, and the follow button goes through toggleFollow.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userfollow.FollowUserPresenter;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.message.MessageListRequest;
import cn.com.jt11.trafficnews.views.userfollow.FollowCountView;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageListView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.FansMessageAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansMessageActivity extends MainBaseActivity {

    @BindView(R.id.fans_message_list_title)
    TextView mTitle;
    @BindView(R.id.fans_message_list_back)
    ImageButton mBack;
    @BindView(R.id.fans_message_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fans_message_list_springview)
    SpringView mSpringview;
    @BindView(R.id.fans_message_list_loading)
    ImageView mLoading;
    @BindView(R.id.fans_messagelist_multi)
    MultiStateView mMulti;

    private FansMessageAdapter adapter;
    private LoadMoreFooter footer;
    /**
     * Created once in initViews and handed to the adapter as the same instance, so it is changed
     * in place with clear and addAll and never reassigned.
     */
    private List<MessageListBean.DataBean.ListBean> messageList;
    /**
     * 1-based page number sent as pageNum; it always points at the next page still to fetch.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局延伸到状态栏下方
        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed when the system bars show or hide.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        setContentView(R.layout.activity_fans_message);
        // Binding must come before initViews, which reads the bound fields, and initViews must
        // come before loadMessages, because the callback uses messageList, adapter and footer,
        // which are created there.
        ButterKnife.bind(this);
        initViews();
        loadMessages();
    }

    /**
     * Requests page pageIndex with a page size of 10 for the stored userId; the anonymous
     * MessageListView callback then merges the result into messageList and chooses the empty,
     * error or no-more-data state. Without a network no request is sent and pageIndex stays as it
     * is.
     */
    private void loadMessages() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("pageNum", "" + pageIndex);
            params.put("pageSize", "10");
            new MessageListRequest(new MessageListView() {
                @Override
                public void showMessageList(MessageListBean data) {
                    mLoading.setVisibility(View.GONE);
                    // Only the result code "1000" counts as success; any other code shows the
                    // service error view with a reload button.
                    if ("1000".equals(data.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // A load at page 1 replaces the rows instead of appending, so resetting
                        // pageIndex to 1 and reloading gives no duplicates.
                        if (pageIndex == 1) {
                            messageList.clear();
                        }
                        if (messageList.size() < data.getData().getTotal()) {
                            messageList.addAll(data.getData().getList());
                            adapter.notifyDataSetChanged();
                            pageIndex++;
                            mSpringview.E();
                        } else if (messageList.size() == 0) {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                            mMulti.setButtonVisibility(View.GONE);
                            mSpringview.E();
                        } else if (messageList.size() == data.getData().getTotal()) {
                            footer.showNoMoreData();
                            mSpringview.E();
                        }
                    } else {
                        mSpringview.E();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                // Shows the same reload view as a failing result code.
                @Override
                public void showError(String errorMsg) {
                    mSpringview.E();
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showErrorMessage() {
                    mSpringview.E();
                    mLoading.setVisibility(View.GONE);
                }
            }).load(SharedPrefs.BASE_URL + "/msg/api/message/concern", params);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * position indexes messageList. followEvent is "1" when the row's concernStatus is 1 and "0"
     * for any other status. The row changes only after the server answers "1000".
     */
    private void toggleFollow(final int position) {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clientId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("befocusId", messageList.get(position).getConcernUserId());
            if (messageList.get(position).getConcernStatus() == 1) {
                params.put("followEvent", "1");
            } else {
                params.put("followEvent", "0");
            }
            // The position is passed to loadFollowData and comes back as the callback's own
            // position parameter, which is the index the callback then uses.
            new FollowUserPresenter(new FollowCountView() {
                @Override
                public void onFollowStateChanged(FollowBean data, int position) {
                    if ("1000".equals(data.getResultCode())) {
                        // Status flips between 1 and 2. Any status other than 1, such as 0,
                        // becomes 1.
                        if (messageList.get(position).getConcernStatus() == 1) {
                            messageList.get(position).setConcernStatus(2);
                        } else {
                            messageList.get(position).setConcernStatus(1);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        // Shows the server's description and code, for example "desc:1001", and
                        // leaves the row unchanged.
                        ToastUtils.showLong(data.getResultDesc() + ":" + data.getResultCode());
                    }
                }

                @Override
                public void showFollowFailureMessage(String message) {
                    ToastUtils.showLong("请求失败");
                }

                @Override
                public void showFollowErrorMessage() {

                }
            }).loadFollowData(SharedPrefs.BASE_URL + "/v1/cms/attentionInfo/updateFollow", params, position);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }

    private void initViews() {
        // The title comes from the "topTitle" extra; if that extra is absent, the call yields
        // null.
        mTitle.setText(getIntent().getStringExtra("topTitle"));

        mSpringview.setHeader(new RefreshHeader(this));
        footer = new LoadMoreFooter(this);
        mSpringview.setFooter(footer);
        // a() sets pageIndex back to 1 so that the reply replaces the list. b() loads the current
        // pageIndex, which already points past the last loaded page. Without a network both call
        // E() and show a toast without sending a request.
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                if (NetworkUtils.isNetworkAvailable()) {
                    pageIndex = 1;
                    loadMessages();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadMessages();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });

        // Created here, before the adapter, which keeps this same list instance.
        messageList = new ArrayList<>();
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansMessageAdapter(this, messageList);
        mRecyclerview.setAdapter(adapter);
        adapter.setListener(new FansMessageAdapter.OnFansActionListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Opens that row's user by concernUserId, with type "1".
                Intent intent = new Intent(FansMessageActivity.this, HomePageActivity.class);
                intent.putExtra("userId", messageList.get(position).getConcernUserId());
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            @Override
            public void onFollowClick(View view, int position) {
                toggleFollow(position);
            }
        });
    }


    @OnClick(R.id.fans_message_list_back)
    public void onViewClicked() {
        finish();
    }
}
