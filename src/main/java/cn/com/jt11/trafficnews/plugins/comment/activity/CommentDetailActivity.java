/*
 * Shows one comment and its replies, loaded from the server by the "commentId" intent extra, and
 * lets a logged-in user like or unlike it and post a reply. onCreate binds the views, then calls
 * loadDetail if the network is up. CommentDetailPresenter reports back through showDetail,
 * showEmpty2 or showError2. showDetail stores dataBean, which the like toggle, doGood, getHint and
 * submitComment all read. Replies go through CommentReplyPresenter to showReply, and like requests
 * go through CommentListPresenter, whose list callbacks here do nothing.
 */
package cn.com.jt11.trafficnews.plugins.comment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.comment.detail.presenter.CommentDetailPresenter;
import cn.com.jt11.trafficnews.comment.detail.view.CommentDetailView;
import cn.com.jt11.trafficnews.comment.adapter.ReplyAdapter;
import cn.com.jt11.trafficnews.comment.reply.presenter.CommentReplyPresenter;
import cn.com.jt11.trafficnews.comment.reply.view.CommentReplyView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentCallback;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentDialogFragment;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论详情页面
 */

public class CommentDetailActivity extends SlidingActivity implements View.OnClickListener,
        CommentDetailView, CommentListView, CommentCallback, CommentReplyView {

    private ImageButton backBtn;
    private ImageView header, userV, goodIc, replyIc;
    private TextView name, text, time, goodNum;
    private AutoRelativeLayout good, bottom;

    private RecyclerView recyclerView;
    private ReplyAdapter replyAdapter;
    /**
     * Reply rows shown by replyAdapter. The adapter is built on this same list instance, so it is
     * changed in place and followed by notifyDataSetChanged rather than reassigned.
     */
    private List<CommentListBean.DataBean.CommentsBean.CommentBackListBean> replyDatas;
    private CommentDialogFragment commentDialogFragment;
    private AutoRelativeLayout loading;
    private MultiStateView multiStateView;
    private SharedPrefs sharedPrefs;
    /**
     * Stays null until showDetail receives result code "1000". The click handlers check for null,
     * but getHint, submitComment and doGood assume it is set.
     */
    private CommentDetailBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);

        // Views must be bound before the network check, because the offline branch below uses
        // loading and multiStateView.
        initViews();
        if (NetworkUtils.isConnected()) {
            loadDetail();
        } else {
            // Offline: hide the spinner and show the network-loss view. Its button runs the retry
            // listener set up in initViews.
            loading.setVisibility(View.GONE);
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void loadDetail() {
        Map<String, String> map = new HashMap<>();
        // The id comes from the launching intent. If the extra is absent, a null value is put into
        // the request map.
        map.put("id", getIntent().getStringExtra("commentId"));
        new CommentDetailPresenter(this).loadCommentDetail(SharedPrefs.apiUrl + "/v1/cms/comment/findCommentDescription", map);
    }

    /**
     * Sends the like state after onClick has already flipped it. For example, a flag of "0"
     * becomes "1" in onClick, so goodEvent is sent as "1". The action argument and the 2 are
     * passed straight to loadComments.
     */
    private void doGood(int action) {
        Map<String, String> map = new HashMap<>();
        map.put("linkId", dataBean.getId());
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("goodEvent", dataBean.getGoodFlag());
        map.put("goodType", "4");
        new CommentListPresenter(CommentDetailActivity.this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doGood/doGood", map, action, 2);
    }

    private void initReplyList() {
        replyDatas = new ArrayList<CommentListBean.DataBean.CommentsBean.CommentBackListBean>();
        recyclerView = (RecyclerView) findViewById(R.id.reply_detail_to);
        // Nested scrolling is turned off, so this list does not take part in a nested scroll with
        // its parents.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the replyDatas reference, so later add and addAll calls on that list
        // are what it displays.
        replyAdapter = new ReplyAdapter(this, replyDatas);
        recyclerView.setAdapter(replyAdapter);
    }

    private void initViews() {
        // This instance is read for the login flag, prohibit codes and username; the userId in
        // doGood comes from the static getUserString instead.
        sharedPrefs = SharedPrefs.init(MainApplication.getAppContext());
        commentDialogFragment = new CommentDialogFragment();
        loading = (AutoRelativeLayout) findViewById(R.id.loading);
        multiStateView = (MultiStateView) findViewById(R.id.content_null);
        // The retry button repeats the onCreate check: show the spinner, then load if connected,
        // or else show the network-loss view again.
        multiStateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载失败
                multiStateView.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadDetail();
                } else {
                    loading.setVisibility(View.GONE);
                    multiStateView.setVisibility(View.VISIBLE);
                    multiStateView.setView(R.drawable.network_loss, CommentDetailActivity.this.getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });

        backBtn = (ImageButton) findViewById(R.id.comment_detail_back);
        backBtn.setOnClickListener(this);
        header = (ImageView) findViewById(R.id.comment_detail_header);
        userV = (ImageView) findViewById(R.id.comment_detail_user_v);
        name = (TextView) findViewById(R.id.comment_detail_name);
        text = (TextView) findViewById(R.id.comment_detail_text);
        time = (TextView) findViewById(R.id.comment_detail_time);

        replyIc = (ImageView) findViewById(R.id.comment_detail_reply);
        replyIc.setOnClickListener(this);

        good = (AutoRelativeLayout) findViewById(R.id.comment_detail_good_layout);
        good.setOnClickListener(this);
        goodIc = (ImageView) findViewById(R.id.comment_detail_good);
        goodNum = (TextView) findViewById(R.id.comment_detail_goodnum);

        bottom = (AutoRelativeLayout) findViewById(R.id.bottom_comment);
        bottom.setOnClickListener(this);

        // Must run before any showDetail call, since showDetail adds to replyDatas and notifies
        // replyAdapter.
        initReplyList();
    }

    @Override
    public String getHint() {
        // Builds the reply hint from the loaded comment's author, e.g. nickname "Tom" gives
        // "@Tom".
        return "@" + dataBean.getNickName();
    }

    @Override
    public void submitComment(String content) {
        // commentEvent "2" with commentId set to this comment's id posts a reply to it. linkId
        // carries the item the comment is attached to. content is also passed on its own so
        // showReply can add the reply locally.
        Map<String, String> map = new HashMap<>();
        map.put("commentEvent", "2");
        map.put("type", dataBean.getType());
        map.put("linkId", dataBean.getLinkId());
        map.put("content", content);
        map.put("commentId", dataBean.getId());
        new CommentReplyPresenter(this).loadCommentReplies(SharedPrefs.apiUrl + "/v1/cms/comment/publishOrReply", map, content, CommentDetailActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_detail_back:
                finish();
                break;
            case R.id.comment_detail_reply:
            case R.id.bottom_comment:
                // Logged in only when the stored "islogin" equals 1; any other value, including -1
                // when unset, opens PasswordActivity instead.
                if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                    // Before the detail has loaded, a tap does nothing, because there is no
                    // comment to reply to yet.
                    if (dataBean == null) {
                        break;
                    }
                    // A stored prohibit code of "100006" blocks the dialog and shows the ban
                    // message instead.
                    if (sharedPrefs.getString2("prohibitCodes").contains("100006")) {
                        ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
                    } else {
                        commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
                    }
                } else {
                    Intent i = new Intent(CommentDetailActivity.this, PasswordActivity.class);
                    startActivity(i);
                }


                break;
            case R.id.comment_detail_good_layout:
                if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                    if (dataBean == null) {
                        break;
                    }
                    // The screen updates before the request is sent. For example, flag "0" with 5
                    // likes becomes flag "1" with 6 likes and a red count; tapping again returns
                    // to "0", 5 and grey. The server response does not change this, because the
                    // list callbacks below are empty.
                    if ("0".equals(dataBean.getGoodFlag())) {
                        dataBean.setGoodFlag("1");
                        dataBean.setGoodNum(dataBean.getGoodNum() + 1);
                        goodIc.setImageResource(R.drawable.news_detail_bottom_good_y);
                        goodNum.setTextColor(Color.parseColor("#D01414"));
                        goodNum.setText(dataBean.getGoodNum() + "");
                    } else {
                        dataBean.setGoodFlag("0");
                        dataBean.setGoodNum(dataBean.getGoodNum() - 1);
                        goodIc.setImageResource(R.drawable.list_item_good);
                        goodNum.setTextColor(Color.parseColor("#999999"));
                        goodNum.setText(dataBean.getGoodNum() + "");
                    }
                    // Sent after the local toggle, so the request carries the new flag.
                    doGood(-1);
                } else {
                    Intent i = new Intent(CommentDetailActivity.this, PasswordActivity.class);
                    startActivity(i);
                }

                break;
        }
    }

    @Override
    public void showEmpty2() {
        // Only hides the spinner; the detail fields stay empty and no retry view appears.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showError2(String error) {
        loading.setVisibility(View.GONE);
        // Service error: shows the retry view with the service-error text instead of the network
        // text.
        multiStateView.setVisibility(View.VISIBLE);
        multiStateView.setView(R.drawable.network_loss, CommentDetailActivity.this.getString(R.string.error_service), "重新加载");
    }

    @Override
    public void showReply(CommentBean commentBean, String content) {

        // "1000" means the reply was accepted. It is inserted at position 0, built from the
        // returned id, the submitted text and the stored username, so it appears at the top
        // without reloading. "300006" shows the ban message, and any other code shows failure.
        if ("1000".equals(commentBean.getResultCode())) {
            //评论成功
            ToastUtils.showShort("发布成功");
            replyDatas.add(0, new CommentListBean.DataBean.CommentsBean.CommentBackListBean(commentBean.getData().getId(), content, sharedPrefs.getString2("username")));
            replyAdapter.notifyDataSetChanged();

            // The reward toast appears only when the returned jtb count is above zero, e.g. 5
            // shows "+5JTB".
            if (commentBean.getData().getJtb() > 0) {
                CustomizeToastUtil toast = new CustomizeToastUtil(CommentDetailActivity.this, R.layout.get_coin, "评论奖励", "+" + commentBean.getData().getJtb() + "JTB");
                toast.show();
            }
        } else if ("300006".equals(commentBean.getResultCode())) {
            //禁言
            ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
        } else {
            ToastUtils.showShort("发布失败");
        }
    }

    /**
     * The CommentListView callbacks are left empty, so responses to like requests do not update
     * this screen.
     */
    @Override
    public void showCommentListFailure(String error) {

    }

    @Override
    public void showCommentList(cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean commentBean, int action, int type) {

    }

    @Override
    public void showCommentListError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String error) {
        // Shows the same "publish failed" message that showReply uses for unknown result codes.
        ToastUtils.showShort("发布失败");
    }

    @Override
    public void showDetail(CommentDetailBean detailBean) {
        // Any exception while filling the views falls to the catch below and shows the
        // service-error retry view.
        try {

            if ("1000".equals(detailBean.getResultCode())) {
                // Stored before the views are filled, so the like and reply handlers work as soon
                // as a "1000" response arrives.
                dataBean = detailBean.getData();

                name.setText(detailBean.getData().getNickName());
                text.setText(detailBean.getData().getContent());
                time.setText(detailBean.getData().getPublishTime());
                goodNum.setText(detailBean.getData().getGoodNum() + "");
                // A goodFlag other than "0" or "1" leaves the like icon and colour as they were in
                // the layout.
                if ("0".equals(detailBean.getData().getGoodFlag())) {
                    goodIc.setImageResource(R.drawable.list_item_good);
                    goodNum.setTextColor(Color.parseColor("#999999"));
                } else if ("1".equals(detailBean.getData().getGoodFlag())) {
                    goodIc.setImageResource(R.drawable.news_detail_bottom_good_y);
                    goodNum.setTextColor(Color.parseColor("#D01414"));
                }

                // Only rankCode "1002" shows the badge next to the name; every other code hides
                // it.
                if ("1002".equals(detailBean.getData().getRankCode())) {
                    userV.setVisibility(View.VISIBLE);
                } else {
                    userV.setVisibility(View.GONE);
                }

                // A null or empty avatar URL uses the default head. Otherwise Glide loads the URL
                // and falls back to the same default if loading fails.
                if (detailBean.getData().getHeadImg() == null || "".equals(detailBean.getData().getHeadImg())) {
                    header.setImageResource(R.drawable.user_default_head);
                } else {
                    RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
                    Glide.with(CommentDetailActivity.this).load(detailBean.getData().getHeadImg()).apply(options).into(header);
                }

                // Server replies are appended after anything already in the list, then the adapter
                // is refreshed.
                replyDatas.addAll(detailBean.getData().getCommentBackList());
                replyAdapter.notifyDataSetChanged();

            } else {
                multiStateView.setVisibility(View.VISIBLE);
                multiStateView.setView(R.drawable.network_loss, CommentDetailActivity.this.getString(R.string.error_service), "重新加载");
            }
        } catch (Exception e) {

            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.network_loss, CommentDetailActivity.this.getString(R.string.error_service), "重新加载");
        }

        // Outside the try, so the spinner is hidden on success, on an error code and after an
        // exception.
        loading.setVisibility(View.GONE);
    }

}
