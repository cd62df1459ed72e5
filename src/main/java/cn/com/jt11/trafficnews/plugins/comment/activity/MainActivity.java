/*
 * Shows a paged list of comments for one item whose type and id come from the launching Intent,
 * and lets a logged-in user post comments, reply to them and like them. initViews builds the views
 * and the two lists handed to CommentAdapter, and loadComments then fetches pages, appending to
 * comments and recording totals in commentCounts. Posting takes two steps: onComment or onReply
 * records replyMode and replyIndex and shows CommentDialogFragment, submitComment sends the text,
 * and showReply updates the lists when the response arrives. On back or onfinish, the first stored
 * count goes back to the caller as "commentNum".
 */
package cn.com.jt11.trafficnews.plugins.comment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.comment.adapter.CommentAdapter;
import cn.com.jt11.trafficnews.comment.reply.presenter.CommentReplyPresenter;
import cn.com.jt11.trafficnews.comment.reply.view.CommentReplyView;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentCallback;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentDialogFragment;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends MainBaseActivity implements CommentListView, CommentReplyView, CommentAdapter.OnCommentActionListener, CommentCallback {

    private Intent intent;
    private RecyclerView recyclerView;
    /**
     * Rows shown by the adapter; every change here is followed by adapter.notifyDataSetChanged()
     * so the list redraws.
     */
    private List<CommentListBean.DataBean.CommentsBean> comments;
    private CommentDialogFragment dialogFragment;
    private CommentAdapter adapter;
    private SpringView springView;
    /**
     * 0 for a top-level comment, 1 for a reply. It is set before the dialog opens and read later
     * by submitComment and again by the asynchronous showReply.
     */
    private int replyMode;
    /**
     * Index into comments of the comment being replied to; it is only meaningful while replyMode
     * is 1.
     */
    private int replyIndex;
    private SharedPrefs prefs;
    private ImageView loadingView;
    private MultiStateView stateView;
    private AutoRelativeLayout contentLayout;
    /**
     * Next page to request. Refresh and retry reset it to 1, and it advances only after a page is
     * actually appended.
     */
    private int page = 1;
    private LoadMoreFooter footer;
    /**
     * Only index 0 is ever read. It holds the totalNum of the first page loaded after a reset,
     * plus one for each comment or reply posted here.
     */
    private List<Integer> commentCounts;

    /**
     * Sends the comment's goodFlag as it stands after onLike has already toggled it, so the
     * request carries the new state.
     */
    private void requestGood(int position) {
        Map<String, String> map = new HashMap<>();

        map.put("linkId", comments.get(position).getId());
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("goodEvent", comments.get(position).getGoodFlag());
        map.put("goodType", "4");

        // The response goes to showCommentList, which is empty here, so the local toggle stays
        // whatever the server answers.
        new CommentListPresenter(MainActivity.this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doGood/doGood", map, position, 2);
    }

    /**
     * Offline, an existing list is kept and only a toast is shown; with nothing loaded, the retry
     * state view is shown instead.
     */
    private void loadComments() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();

            map.put("type", intent.getStringExtra("commentType"));
            map.put("id", intent.getStringExtra("newsId"));
            map.put("currentPage", "" + page);
            map.put("pageSize", "15");

            new DataPresenter<>(new BaseView<CommentListBean>() {

                @Override
                public void showData(CommentListBean data) {
                    // Only the result code "1000" takes the data path; any other code shows the
                    // service-error state with a retry button.
                    if ("1000".equals(data.getResultCode())) {
                        loadingView.setVisibility(View.GONE);
                        stateView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        // A first page replaces the list rather than appending to it, so a refresh
                        // or retry does not duplicate rows.
                        if (page == 1) {
                            comments.clear();
                            commentCounts.clear();
                        }
                        // The size is compared before appending. Example: totalCount 20, pageSize
                        // 15. Page 1 adds 15 rows, page 2 adds 5 more, and a third call finds 20
                        // >= 20 and stops. springView.E() is called in each of these branches.
                        if (comments.size() < data.getData().getTotalCount()) {
                            comments.addAll(data.getData().getComments());
                            commentCounts.add(data.getData().getTotalNum());
                            adapter.notifyDataSetChanged();
                            page++;
                            springView.E();
                        } else if (comments.size() == 0) {
                            stateView.setVisibility(View.VISIBLE);
                            stateView.setView(R.drawable.content_null, "暂无数据", ""); // 设置状态
                            stateView.setButtonVisibility(View.GONE);
                            springView.E();
                        } else if (comments.size() >= data.getData().getTotalCount()) {
                            // Once everything is loaded (one's own new comments can make it more), page
                            // is not advanced and the footer switches to its no-more-data state.
                            footer.showNoMoreData();
                            springView.E();
                        }
                    } else {
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载"); // 设置状态
                        contentLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    springView.E();
                    loadingView.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载"); // 设置状态
                    contentLayout.setVisibility(View.GONE);
                }

                @Override
                public void showFinish() {
                    loadingView.setVisibility(View.GONE);
                }

            }).requestData(SharedPrefs.apiUrl + "/v1/cms/comment/findCommentPageList", map, CommentListBean.class);
        } else if (comments.size() > 0) {
            springView.E();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        } else {
            loadingView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getResources().getString(R.string.error_please_check_network), "重新加载"); // 设置状态
        }
    }

    private void initViews() {
        prefs = SharedPrefs.getInstance();
        loadingView = findViewById(R.id.comment_loading);
        stateView = findViewById(R.id.comment_multi);
        // Retry restarts from page 1 and swaps the state view for the loading spinner until the
        // response arrives.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                page = 1;
                loadComments();
            }
        });
        contentLayout = findViewById(R.id.comment_auto);
        recyclerView = findViewById(R.id.recyclerview);
        // Nested scrolling is turned off on the list, which sits inside springView.
        recyclerView.setNestedScrollingEnabled(false);
        springView = findViewById(R.id.springview);
        springView.setHeader(new RefreshHeader(this));
        footer = new LoadMoreFooter(this);
        springView.setFooter(footer);
        // The same dialog instance is reused for new comments and replies; replyMode tells them
        // apart.
        dialogFragment = new CommentDialogFragment();
        // The Intent is stored here because loadComments and submitComment read its "commentType"
        // and "newsId" extras later.
        intent = getIntent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        comments = new ArrayList<>();
        commentCounts = new ArrayList<>();
        adapter = new CommentAdapter(this, comments, commentCounts);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        springView.setListener(new SpringView.g() {

            // pull to refresh
            @Override
            public void a() {
                page = 1;
                loadComments();
            }

            // load more
            @Override
            public void b() {
                loadComments();
            }
        });
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public String getHint() {
        return "写评论...";
    }

    /**
     * Builds the publish request from replyMode: commentEvent "1" for a new comment and "2" for a
     * reply, with commentId added only for a reply. The typed content is passed along so showReply
     * can display it without reloading.
     */
    @Override
    public void submitComment(String content) {
        Map<String, String> map = new HashMap<>();
        if (replyMode == 0) {
            map.put("commentEvent", "1");
        } else {
            map.put("commentEvent", "2");
        }
        map.put("type", intent.getStringExtra("commentType"));
        map.put("linkId", intent.getStringExtra("newsId"));
        map.put("content", content);

        if (replyMode == 1) {
            map.put("commentId", comments.get(replyIndex).getId());
        }

        new CommentReplyPresenter(this).loadCommentReplies(SharedPrefs.apiUrl + "/v1/cms/comment/publishOrReply", map, content, this);
    }

    @Override
    public void showError(String exceptionMsg) {
        ToastUtils.showShort("发布失败");
    }

    @Override
    public void onReply(View v, int position) {
        // Users who are not logged in are sent to PasswordActivity, and users whose prohibitCodes
        // contain "100006" are refused before the dialog opens.
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            if (prefs.getString2("prohibitCodes").contains("100006")) {
                ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
            } else {
                replyMode = 1;
                replyIndex = position;
                dialogFragment.show(getFragmentManager(), "CommentDialogFragment");
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    /**
     * Updates the model and the tapped row's views at once, before any server reply. Example: flag
     * "0" with goodNum 5 becomes "1" and 6 with a red count; tapping again goes back to "0" and 5
     * in grey.
     */
    @Override
    public void onLike(View v, int position) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            ImageView image = v.findViewById(R.id.comment_good);
            TextView num = v.findViewById(R.id.comment_goodnum);
            if ("0".equals(comments.get(position).getGoodFlag())) {
                comments.get(position).setGoodFlag("1");
                comments.get(position).setGoodNum(comments.get(position).getGoodNum() + 1);
                image.setImageResource(R.drawable.news_detail_bottom_good_y);
                num.setTextColor(Color.parseColor("#D01414"));
                num.setText("" + comments.get(position).getGoodNum());
            } else {
                comments.get(position).setGoodFlag("0");
                comments.get(position).setGoodNum(comments.get(position).getGoodNum() - 1);
                image.setImageResource(R.drawable.list_item_good);
                num.setTextColor(Color.parseColor("#999999"));
                num.setText("" + comments.get(position).getGoodNum());
            }
            requestGood(position);
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    /**
     * On success the new item is added locally instead of reloading. A new comment goes at the top
     * of comments and uses stored profile values with "刚刚" as its time; a reply goes at the top of
     * the target comment's reply list.
     */
    @Override
    public void showReply(CommentBean data, String content) {
        if ("1000".equals(data.getResultCode())) {
            stateView.setVisibility(View.GONE);
            ToastUtils.showShort("发布成功");
            if (replyMode == 0) {
                CommentListBean.DataBean.CommentsBean comment = new CommentListBean.DataBean.CommentsBean(data.getData().getId(),
                        content, "刚刚", prefs.getString2("userheadimg"), prefs.getString2("username"), 0, "", "0",
                        SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"), prefs.getString2("rankCode"),
                        new ArrayList<CommentListBean.DataBean.CommentsBean.CommentBackListBean>());
                comments.add(0, comment);
            } else {
                comments.get(replyIndex).getCommentBackList().add(0, new CommentListBean.DataBean.CommentsBean.CommentBackListBean(
                        data.getData().getId(), content, prefs.getString2("username")));
            }

            // The count at index 0 is created as 1 if no page has loaded yet; otherwise it is
            // incremented, so the returned "commentNum" includes comments posted here.
            if (commentCounts.size() == 0) {
                commentCounts.add(1);
            } else {
                commentCounts.set(0, commentCounts.get(0) + 1);
            }

            adapter.notifyDataSetChanged();
            // A coin toast is shown only when the response reports a positive jtb amount.
            if (data.getData().getJtb() > 0) {
                CustomizeToastUtil mycoin = new CustomizeToastUtil(this, R.layout.get_coin, "评论奖励", "+" + data.getData().getJtb() + "JTB");
                mycoin.show();
            }
        } else if ("300006".equals(data.getResultCode())) {
            ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
        } else {
            ToastUtils.showShort("发布失败");
        }
    }

    /**
     * Public with a View argument and not an override, so it is reached from outside the listener
     * interfaces; it opens the dialog in top-level mode.
     */
    public void onComment(View v) {
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            if (prefs.getString2("prohibitCodes").contains("100006")) {
                ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
            } else {
                replyMode = 0;
                dialogFragment.show(getFragmentManager(), "CommentDialogFragment");
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // initViews must run first, because loadComments reads the Intent, the lists and the views
        // it sets up.
        initViews();
        loadComments();
    }

    @Override
    public void showCommentList(cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean data, int goodType, int position) {

    }

    @Override
    public void showCommentListError() {

    }

    @Override
    public void showCommentListFailure(String exceptionMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's listener so the adapter no longer calls back into this destroyed
        // activity.
        adapter.clearListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result code 1 with the comment count, "0" when nothing loaded, before
        // finish(); the event is still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        Intent in = new Intent();
        if (commentCounts == null || commentCounts.size() == 0) {
            in.putExtra("commentNum", "0");
        } else {
            in.putExtra("commentNum", "" + String.valueOf(commentCounts.get(0)));
        }
        setResult(1, in);
        finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does the same as the back key: the count is returned with result code 1, then the activity
     * finishes.
     */
    public void onfinish(View v) {
        Intent in = new Intent();
        if (commentCounts == null || commentCounts.size() == 0) {
            in.putExtra("commentNum", "0");
        } else {
            in.putExtra("commentNum", "" + String.valueOf(commentCounts.get(0)));
        }
        setResult(1, in);
        finish();
    }

    @Override
    public void onHeaderClick(View v, int position) {
        Intent in = new Intent(this, HomePageActivity.class);
        in.putExtra("userId", comments.get(position).getUserId());
        // Type "0" is sent when the tapped author is the current user, and "1" for anyone else.
        if (comments.get(position).getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
            in.putExtra("type", "0");
        } else {
            in.putExtra("type", "1");
        }
        startActivity(in);
    }

}
