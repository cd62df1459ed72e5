/*
 * Shows a paged list of messages from the "/msg/api/message/praise" endpoint. It uses the same
 * fans_message layout and ids, and the same page-and-merge loading, as FansMessageActivity.
 * Tapping a row marks it read on screen and through MessageActivity.markMessageRead, then picks a
 * detail screen from the row's category: 1 opens news, 2 opens video, 4 opens a comment. Other
 * categories open nothing.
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
import cn.com.jt11.trafficnews.plugins.user.adapter.GoodMessageAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodMessageActivity extends MainBaseActivity {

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

    private GoodMessageAdapter adapter;
    private LoadMoreFooter footer;
    /**
     * The adapter holds this same instance, so it is only changed in place.
     */
    private List<MessageListBean.DataBean.ListBean> messageList;
    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局延伸到状态栏下方
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        // The layout is shared with FansMessageActivity, which is why the bound ids carry fans_
        // names.
        setContentView(R.layout.activity_fans_message);
        ButterKnife.bind(this);
        initViews();
        loadMessages();
    }

    /**
     * Sends pageNum from pageIndex with a page size of 10; the callback appends rows, shows the
     * empty view, or marks the footer as having no more data.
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
                    // Any result code other than "1000" shows the service error view with a reload
                    // button.
                    if ("1000".equals(data.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // Page 1 clears the old rows so that a reload replaces them.
                        if (pageIndex == 1) {
                            messageList.clear();
                        }
                        // With total 10, the first page fills 10 rows and pageIndex becomes 2. The
                        // next load finds 10 equal to total and reaches the footer branch below.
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
            }).load(SharedPrefs.BASE_URL + "/msg/api/message/praise", params);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initViews() {
        mTitle.setText(getIntent().getStringExtra("topTitle"));

        mSpringview.setHeader(new RefreshHeader(this));
        footer = new LoadMoreFooter(this);
        mSpringview.setFooter(footer);
        // a() resets to page 1 before loading, and b() continues from the current pageIndex. Both
        // only call E() and show a toast when offline.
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

        messageList = new ArrayList<>();
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Created after messageList so that the adapter receives the live list.
        adapter = new GoodMessageAdapter(this, messageList);
        mRecyclerview.setAdapter(adapter);
        adapter.setListener(new GoodMessageAdapter.OnGoodItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //在界面上更新已读
                messageList.get(position).setIsRead(1);
                // The row is redrawn with its local read flag before the server is told.
                adapter.notifyDataSetChanged();
                MessageActivity.markMessageRead("2", messageList.get(position).getId());

                // For categories other than 1, 2 and 4 the intent stays null, so nothing opens
                // even though the row is already marked read.
                Intent intent = null;

                switch (messageList.get(position).getCategory()) {
                    case 1:
                        intent = new Intent(GoodMessageActivity.this, NewsDetailActivity.class);
                        intent.putExtra("newsId", messageList.get(position).getBusinessId());
                        break;
                    case 2:
                        intent = new Intent(GoodMessageActivity.this, PushVideoDetailActivity.class);
                        intent.putExtra("videoId", messageList.get(position).getBusinessId());
                        break;
                    case 4:
                        intent = new Intent(GoodMessageActivity.this, CommentDetailActivity.class);
                        intent.putExtra("commentId", messageList.get(position).getBusinessId());
                        break;
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }

        });
    }

    @OnClick(R.id.fans_message_list_back)
    public void onViewClicked() {
        finish();
    }
}
