/*
 * Shows a paged list of comment messages for the stored user, fetched from the
 * "/msg/api/message/comment" endpoint ten at a time. onCreate binds the views, builds the
 * SpringView header, footer, listener and the RecyclerView adapter in initViews, and then requests
 * the first page. The list messages is shared by the adapter and the loader: loadComments clears
 * it on page 1, appends later pages and advances pageNum, while the listener's a() resets pageNum
 * to 1 and b() requests the current pageNum. Tapping a row marks it read and opens the news, video
 * or comment screen that matches its category.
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
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.message.MessageListRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageListView;
import cn.com.jt11.trafficnews.plugins.comment.activity.CommentDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.CommentMessageAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentMessageActivity extends MainBaseActivity {
    @BindView(R.id.fans_message_list_back)
    ImageButton mBack;
    @BindView(R.id.fans_message_list_title)
    TextView mTitle;
    @BindView(R.id.fans_message_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fans_message_list_springview)
    SpringView mSpringview;
    @BindView(R.id.fans_message_list_loading)
    ImageView mLoading;
    @BindView(R.id.fans_messagelist_multi)
    MultiStateView mMulti;

    private CommentMessageAdapter adapter;
    /**
     * Number of the next page to request. It starts at 1 and only rises after a response whose
     * items are appended, so a failed request leaves it unchanged and the same page is asked for
     * again.
     */
    private int pageNum = 1;
    /**
     * The same list instance the adapter renders, so changes made here show after
     * notifyDataSetChanged. It is created in initViews and must exist before loadComments runs.
     */
    private List<MessageListBean.DataBean.ListBean> messages;

    /**
     * Kept as a field so loadComments can switch it to the no-more-data display once every item is
     * loaded.
     */
    private LoadMoreFooter footer;

    private void initViews() {
        // The screen title comes from the "topTitle" extra set by the caller.
        mTitle.setText(getIntent().getStringExtra("topTitle"));

        mSpringview.setHeader(new RefreshHeader(this));
        footer = new LoadMoreFooter(this);
        mSpringview.setFooter(footer);
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                // a() restarts from page 1, so the next response clears the list instead of
                // appending to it. Without a connection it only calls E() and shows a toast.
                if (NetworkUtils.isConnected()) {
                    pageNum = 1;
                    loadComments();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                // b() requests pageNum as loadComments last left it, so the response appends after
                // the rows already shown.
                if (NetworkUtils.isConnected()) {
                    loadComments();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });

        messages = new ArrayList<>();
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentMessageAdapter(this, messages);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommentMessageAdapter.CommentItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is marked read and redrawn locally first, and then markMessageRead
                // reports it with type "4" and the message id.
                messages.get(position).setIsRead(1);
                adapter.notifyDataSetChanged();
                MessageActivity.markMessageRead("4", messages.get(position).getId());
                // Only categories 1, 2 and 4 pick a target screen. Any other category leaves
                // intent null, so the tap marks the message read but opens nothing.
                Intent intent = null;
                if (messages.get(position).getCategory() == 1) {
                    intent = new Intent(CommentMessageActivity.this, NewsDetailActivity.class);
                    intent.putExtra("newsId", messages.get(position).getBusinessId());
                } else if (messages.get(position).getCategory() == 2) {
                    intent = new Intent(CommentMessageActivity.this, PushVideoDetailActivity.class);
                    intent.putExtra("videoId", messages.get(position).getBusinessId());
                    // "showComment" is passed as "1" only to the video screen.
                    intent.putExtra("showComment", "1");
                } else if (messages.get(position).getCategory() == 4) {
                    intent = new Intent(CommentMessageActivity.this, CommentDetailActivity.class);
                    intent.putExtra("commentId", messages.get(position).getBusinessId());
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the layout extend under the status bar while keeping its insets stable
        // as system bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_fans_message);
        // ButterKnife.bind must come before initViews, which uses the bound title, SpringView and
        // RecyclerView.
        ButterKnife.bind(this);
        initViews();

        // By this point initViews has created messages and the adapter, which loadComments relies
        // on.
        loadComments();
    }

    @OnClick(R.id.fans_message_list_back)
    public void onViewClicked() {
        finish();
    }

    private void loadComments() {
        if (NetworkUtils.isConnected()) {
            // All parameters are sent as strings: the stored userId, the current pageNum and a
            // fixed pageSize of 10.
            Map<String, String> messageListParams = new HashMap<>();
            messageListParams.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            messageListParams.put("pageNum", "" + pageNum);
            messageListParams.put("pageSize", "10");
            new MessageListRequest(new MessageListView() {
                @Override
                public void showMessageList(MessageListBean messageListBean) {
                    // Any response hides the initial loading image, whatever its result code.
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" counts as success. Any other code shows the
                    // service-error state with a reload label.
                    if ("1000".equals(messageListBean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);

                        // Clearing on page 1 makes a refresh replace the list rather than add to
                        // it.
                        if (pageNum == 1) {
                            messages.clear();
                        }
                        // Example with total 25: responses for pages 1 to 3 see sizes 0, 10 and 20
                        // before adding, all below 25, so they append and pageNum ends at 4. The
                        // next response finds size 25 equal to total and shows the
                        // no-more-data footer.
                        if (messages.size() < messageListBean.getData().getTotal()) {//判断刷新条件
                            messages.addAll(messageListBean.getData().getList());
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            mSpringview.E();
                        } else if (messages.size() == 0) {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.content_null,
                                    getString(R.string.no_data), "");
                            mMulti.setButtonVisibility(View.GONE);
                            mSpringview.E();
                        } else if (messages.size() == messageListBean.getData().getTotal()) {
                            footer.showNoMoreData();
                            mSpringview.E();
                        }
                    } else {
                        mSpringview.E();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showError(String errorMessage) {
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
            }).load(SharedPrefs.apiUrl + "/msg/api/message/comment", messageListParams);
        } else {
            // Without a connection no request is made and E() is not called here. The listener's
            // a() and b() check the network themselves before calling this.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }
}
