/*
 * Shows a special-topic detail screen. On create it binds the views, sets up the related-news and
 * hot-comment lists, then asks the server for the topic and fills the header, counters, like and
 * follow state and both lists from the reply. Follow, like, hot-comment like and comment
 * submission change local fields and views, then send a request through a presenter whose result
 * returns to this activity's view callbacks. The fields followFlag, likeFlag, likesCount,
 * commentCount, replyMode and commentId carry state between the click handlers and those
 * callbacks. initViews must run before the list setup and loadDetail, because they use the views
 * and the stored intent.
 */
package cn.com.jt11.trafficnews.plugins.news.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding3.view.RxView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.event.FollowEvent;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.view.MyScrollView;
import cn.com.jt11.trafficnews.news.comment.presenter.CommentPresenter;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.specialdetails.SpecialDetailsPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.speciallistpage.SpecialListPagePresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.comment.CommentView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.specialdetails.SpecialDetailsView;
import cn.com.jt11.trafficnews.speciallist.SpecialListCallback;
import cn.com.jt11.trafficnews.plugins.comment.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.HotCommentAdapter;
import cn.com.jt11.trafficnews.plugins.news.adapter.SpecialRelevantAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;
import cn.com.jt11.trafficnews.plugins.news.utils.FontSizeDialogManager;
import cn.com.jt11.trafficnews.plugins.news.utils.ShareUtils;
import cn.com.jt11.trafficnews.plugins.news.view.ExpandableTextView;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentCallback;
import cn.com.jt11.trafficnews.plugins.news.view.comment.CommentDialogFragment;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailListView;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @ClassName SpecialDetailsActivity
 * @Description 专题详情页面
 */
public class SpecialDetailsActivity extends SlidingActivity implements SpecialDetailsView, SpecialListCallback,
        HotCommentAdapter.OnCommentActionListener, CommentListView, CommentView, CommentCallback, View.OnClickListener {

    /**
     * topFollow and toolbarFollow both show the follow state; every path that changes followFlag
     * restyles both together so they never disagree.
     */
    private TextView topFollow,toolbarFollow,topReadNum,topFollowNum,bottomCommentNum,bottomGoodNum,networkText,retryButton;
    private List<SpecialDetailsBean.DataBean.HotCommentsBean> hotComments;
    private List<SpecialDetailsBean.DataBean.NewsInfosBean> newsInfos;
    private HotCommentAdapter hotCommentAdapter;
    private SpecialRelevantAdapter newsAdapter;
    private AutoRelativeLayout goodLayout,topBgLayout,replyButtonLayout,tvReplyLayout,replyLayout,networkNullLayout,loadingLayout;
    private ImageButton fontButton,shareButton;
    private MyScrollView scrollView;
    /**
     * followFlag is 0 or 1 and mirrors the follow buttons. hotCommentNum caps how many hot
     * comments are kept locally. commentCount and likesCount back the bottom counters. replyMode
     * is 0 for a new comment and 1 for a reply to the hot comment in commentId.
     */
    private int followFlag,hotCommentNum,commentCount,likesCount,replyMode;
    private SpecialDetailsBean.DataBean.SpecialInfoBean specialInfo;
    private Toolbar toolbar;
    /**
     * specialId, likeFlag and specialInfo stay null until a successful detail load fills them.
     * likeFlag "0" means not liked; any other value counts as liked.
     */
    private String specialId,likeFlag,commentId;
    private ImageView topBgImg,goodImg,networkImage;
    private Intent intent;
    private DetailListView hotCommentList, relevantList;
    private TextView topTitle;
    private ExpandableTextView expandTextView;
    private CommentDialogFragment commentDialog;
    private SharedPrefs spUtils;
    private SharedPrefs appPrefs;
    /**
     * Subscription to the font button's clicks; onDestroy disposes it.
     */
    private Disposable fontDisposable;

    /**
     * The adapter wraps this same list object, so later add or addAll calls followed by
     * notifyDataSetChanged show up. Replacing the list would cut that link.
     */
    private void initHotCommentList() {
        hotComments = new ArrayList<>();
        hotCommentAdapter = new HotCommentAdapter(hotComments,this);
        hotCommentAdapter.setActionListener(this);
        hotCommentList.setAdapter(hotCommentAdapter);
    }

    /**
     * As with the hot comments, the adapter and click handler share newsInfos, so a row position
     * indexes straight into this list.
     */
    private void initNewsList(){
        newsInfos = new ArrayList<>();
        newsAdapter = new SpecialRelevantAdapter(newsInfos,this);
        relevantList.setAdapter(newsAdapter);
        relevantList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // articleType "6" wins over contentType and opens the library detail screen with
                // detailType 8. Only the remaining items are split by contentType below.
                if (!TextUtils.isEmpty(newsInfos.get(i).getArticleType()) && "6".equals(newsInfos.get(i).getArticleType())){
                    Intent intent = new Intent(SpecialDetailsActivity.this, NewsLibraryDetailActivity.class);
                    intent.putExtra("newsId",newsInfos.get(i).getId());
                    intent.putExtra("detailType", 8);
                    startActivity(intent);
                }else {
                    // This branch runs when articleType is not "6". Content type "4"
                    // opens the video screen and everything else opens the article screen.
                    if ("4".equals(newsInfos.get(i).getContentType())){
                        Intent intent = new Intent(SpecialDetailsActivity.this,VideoDetailActivity.class);
                        intent.putExtra("videoId",newsInfos.get(i).getId());
                        intent.putExtra("videoUrl",newsInfos.get(i).getVideoUrl());
                        intent.putExtra("videoCoverUrl",newsInfos.get(i).getVideoCover());
                        intent.putExtra("videoDuration",newsInfos.get(i).getDuring());
                        intent.putExtra("videoFileSize",newsInfos.get(i).getFileSize());
                        intent.putExtra("videoTitle",newsInfos.get(i).getTitle());
                        startActivity(intent);
                    }else {//文章类型
                        Intent intent = new Intent(SpecialDetailsActivity.this, NewsDetailActivity.class);
                        intent.putExtra("newsId",newsInfos.get(i).getId());
                        intent.putExtra("title",newsInfos.get(i).getTitle());
                        intent.putExtra("imgurl",newsInfos.get(i).getCoverImgUrl());
                        startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Reads the topic id from the "specialid" extra. The presenter reports back through
     * showSpecialDetails, showFailureMessage or showErrorMessage. With no connection it skips the
     * request and shows the offline error with a retry button.
     */
    private void loadDetail() {
        if (NetworkUtils.isConnected()){
            Map<String, String> params = new HashMap<>();
            params.put("id",intent.getStringExtra("specialid"));
            new SpecialDetailsPresenter(this).loadData(SharedPrefs.apiUrl + "/v1/cms/special/getSpecilDetail",params);
        }else {
            loadingLayout.setVisibility(View.GONE);
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestStart() {

    }

    /**
     * Only the loading layout is hidden here, so the error layout keeps whatever visibility it
     * had.
     */
    @Override
    public void showErrorMessage() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Codes 200002 and 200003 get their own image and text and hide the retry button. Any other
     * code shows a service error with retry enabled.
     */
    @Override
    public void showFailureMessage(String resultCode, String resultDesc) {
        loadingLayout.setVisibility(View.GONE);
            if ("200002".equals(resultCode)){//200002
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.content_delete);
                networkText.setText(R.string.error_content_delete);
                retryButton.setVisibility(View.GONE);
            }else if ("200003".equals(resultCode)){//200003
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.content_downline);
                networkText.setText(R.string.error_content_downline);
                retryButton.setVisibility(View.GONE);
            }else {
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.network_loss);
                networkText.setText(R.string.error_service);
                retryButton.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void showSpecialDetails(SpecialDetailsBean specialDetailsBean) {
        // Only result code "1000" fills the screen. Any other code skips straight to hiding the
        // loading layout.
        if ("1000".equals(specialDetailsBean.getResultCode())){
            // A null anywhere in the nested data throws inside this block. The exception is
            // printed and the screen keeps whatever was filled before the throw.
            try {
                replyLayout.setVisibility(View.VISIBLE);
                // Starting fully transparent lets the scroll listener in onCreate fade the toolbar
                // in as the page scrolls.
                toolbar.setAlpha(0);//设置标题栏的整体透明
                topFollow.setVisibility(View.VISIBLE);
                networkNullLayout.setVisibility(View.GONE);
                // These values seed later clicks: specialId and likeFlag go into the like request,
                // and likesCount and commentCount drive the counters.
                specialId = specialDetailsBean.getData().getSpecialInfo().getId();
                likesCount = specialDetailsBean.getData().getSpecialInfo().getLikesNum();
                likeFlag = specialDetailsBean.getData().getSpecialInfo().getLikeFlag();
                hotCommentNum = specialDetailsBean.getData().getHotCommentNum();
                commentCount = specialDetailsBean.getData().getSpecialInfo().getCommentNum();
                specialInfo = specialDetailsBean.getData().getSpecialInfo();
                Glide.with(this).load(specialDetailsBean.getData().getSpecialInfo().getCoverImgUrl()).into(topBgImg);
                topTitle.setText(specialDetailsBean.getData().getSpecialInfo().getTitle());
                topFollowNum.setText(specialDetailsBean.getData().getSpecialInfo().getFollowerNum()+"跟踪者");
                // Follower and read counts get their text but stay invisible, so they still occupy
                // layout space.
                topFollowNum.setVisibility(View.INVISIBLE);
                topReadNum.setText(specialDetailsBean.getData().getSpecialInfo().getClickNum()+"阅读");
                topReadNum.setVisibility(View.INVISIBLE);
                // Counts above 999 are capped in the label. For example, 1000 shows "999+" and 999
                // shows "999".
                if (specialDetailsBean.getData().getSpecialInfo().getCommentNum()>999){
                    bottomCommentNum.setText("999+");
                }else {
                    bottomCommentNum.setText(specialDetailsBean.getData().getSpecialInfo().getCommentNum()+"");
                }
                if (specialDetailsBean.getData().getSpecialInfo().getLikesNum()>999){
                    bottomGoodNum.setText("999+");
                }else {
                    bottomGoodNum.setText(specialDetailsBean.getData().getSpecialInfo().getLikesNum()+"");
                }
                // Only "0" shows the plain icon. Every other flag shows the selected icon and the
                // highlight text color.
                if ("0".equals(specialDetailsBean.getData().getSpecialInfo().getLikeFlag())){
                    goodImg.setImageResource(R.drawable.news_detail_bottom_favorite);
                }else {
                    goodImg.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                    bottomGoodNum.setTextColor(Color.parseColor("#FAB731"));
                }
                // The description view is looked up here, not in initViews. Until the first
                // successful load the field is null, and the font button handler passes it along
                // as it is.
                expandTextView = (ExpandableTextView) findViewById(R.id.expand_text_view);
                expandTextView.setText(specialDetailsBean.getData().getSpecialInfo().getDescription());
                // A missing or non-positive stored size keeps the layout's text size. A positive
                // stored value is applied to the description.
                if (spUtils.getIntOrMinusOne("TextSize") > 0){
                    expandTextView.setTextSize(spUtils.getIntOrMinusOne("TextSize"));
                }

                //FollowFlag:0未关注，1已关注
                if ("0".equals(specialDetailsBean.getData().getSpecialInfo().getFollowFlag())){//未关注
                    followFlag = 0;
                    toolbarFollow.setBackgroundResource(R.drawable.follow);
                    toolbarFollow.setText("跟踪");
                    toolbarFollow.setTextColor(Color.parseColor("#ff8129"));
                    topFollow.setBackgroundResource(R.drawable.follow);
                    topFollow.setText("跟踪");
                    topFollow.setTextColor(Color.parseColor("#ff8129"));
                }else {//已关注
                    followFlag = 1;
                    toolbarFollow.setBackgroundResource(R.drawable.follow_y);
                    toolbarFollow.setText("已跟踪");
                    toolbarFollow.setTextColor(Color.parseColor("#999999"));
                    topFollow.setBackgroundResource(R.drawable.follow_y);
                    topFollow.setText("已跟踪");
                    topFollow.setTextColor(Color.parseColor("#999999"));
                }

                // Items are appended to the shared lists, not swapped in, so the adapters see them
                // after notifyDataSetChanged.
                if (specialDetailsBean.getData().getNewsInfos().size()!=0){
                    newsInfos.addAll(specialDetailsBean.getData().getNewsInfos());
                    newsAdapter.notifyDataSetChanged();
                }
                if (specialDetailsBean.getData().getHotComments().size()!=0){
                    hotComments.addAll(specialDetailsBean.getData().getHotComments());
                    hotCommentAdapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemLoaded(SpecialBean specialBean, int mode) {
        if ("1000".equals(specialBean.getResultCode())){
            appPrefs.putInt("specialpostion",intent.getIntExtra("specialpostion",-1));
            appPrefs.putInt("specialgetFollowFlag",followFlag);
        }

    }

    @Override
    public String getHint() {
        return "写评论...";
    }

    @Override
    public void onReplyClick(View view, int position) {
        // "islogin" must equal 1; otherwise the login screen opens. A user whose "prohibitCodes"
        // contains "100006" is blocked from commenting.
        if (spUtils.getIntOrMinusOne("islogin") == 1) {
            if (spUtils.getString2("prohibitCodes").contains("100006")){
                ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
            }else {
                // replyMode and commentId must be set before the dialog opens, because
                // submitComment reads them to build a reply request.
                replyMode = 1;
                commentId = hotComments.get(position).getId();
                commentDialog.show(getFragmentManager(), "CommentDialogFragment");
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    /**
     * The comment-list callbacks below receive the like requests' results and ignore them. The
     * like state already changed locally stays as it is, whatever the server answers.
     */
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void showCommentListError() {

    }

    @Override
    public void showCommentListFailure(String resultCode) {

    }

    @Override
    public void showCommentList(CommentBean commentBean, int page, int mode) {

    }

    @Override
    public void showCommentError() {

    }

    @Override
    public void showCommentFailure(String resultCode, String resultDesc) {
        // Only result code "1" produces a toast; other failure codes pass silently.
        if ("1".equals(resultCode)){
            ToastUtils.showShort("发布失败");
        }
    }

    @Override
    public void onGoodClick(View view, int position) {
        if (spUtils.getIntOrMinusOne("islogin") == 1) {//1:已经登录
            // The pre-toggle flag is sent, and postGoodEvent inverts it into the goodEvent value.
            // The local state is then flipped. For example, flag "0" with goodNum 5 sends
            // goodEvent "1" and leaves the item at "1" and 6. Doing these in the other order would
            // send the wrong event.
            postGoodEvent(hotComments.get(position).getId(), hotComments.get(position).getGoodFlag(), "4", 2);
            if ("0".equals(hotComments.get(position).getGoodFlag())) {//未点赞
                hotComments.get(position).setGoodFlag("1");
                hotComments.get(position).setGoodNum(hotComments.get(position).getGoodNum() + 1);
            } else {//已点赞
                hotComments.get(position).setGoodFlag("0");
                hotComments.get(position).setGoodNum(hotComments.get(position).getGoodNum() - 1);
            }
            hotCommentAdapter.notifyDataSetChanged();
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }
    }

    @Override
    public void showComment(CommentBean commentBean, String content) {
        // On success a new top-level comment may be added locally. A reply (replyMode 1) changes
        // neither the list nor the counter.
        if ("1000".equals(commentBean.getResultCode())){//1000
            ToastUtils.showShort("发布成功");
            if (replyMode == 0) {
                // The new comment is added only while the local list is shorter than
                // hotCommentNum. It goes in at index 0 with time "刚刚", good count 0 and flag "0",
                // using the stored user id, avatar, name and rank.
                if (hotComments.size() < hotCommentNum) {
                    hotComments.add(0, new SpecialDetailsBean.DataBean.HotCommentsBean(commentBean.getData().getId(), content, "刚刚", SharedPrefs.getUserString(
                            BaseApplication.getInstance(), "userId"), spUtils.getString2("userheadimg"), spUtils.getString2("username"),
                            0,
                            "0",
                            "",
                            spUtils.getString2("rankCode")));
                }
                // Above 999 the label stays "999+" and commentCount is not incremented. At 999 it
                // is incremented first and shows "1000", because the check runs before the
                // increment.
                if (commentCount>999){
                    bottomCommentNum.setText("999+");
                }else {
                    bottomCommentNum.setText(++commentCount + "");
                }
                hotCommentAdapter.notifyDataSetChanged();
            }
            // A positive JTB amount in the response triggers a custom reward toast.
            if (commentBean.getData().getJtb() > 0){
                CustomizeToastUtil toastUtil = new CustomizeToastUtil(this, R.layout.get_coin, "评论奖励","+" + commentBean.getData().getJtb() + "JTB");
                toastUtil.show();
            }
        }else {
            ToastUtils.showShort(commentBean.getResultDesc());
        }

    }

    /**
     * @param linkId       专题或评论id
     * @param goodFlag     点赞：未点赞和已点赞
     * @param sourceType 点赞对象类型，如3专题、4评论
     * @param mode       1调用doLike接口，其他调用doGood接口
     */
    private void postGoodEvent(String linkId, String goodFlag, String sourceType, int mode) {
        // goodEvent is the inverse of the current flag: "0" sends "1" (like) and anything else
        // sends "0" (unlike). Mode 1 posts to doLike; any other mode posts to doGood. Both go
        // through CommentListPresenter with page -1, so their results land in the empty
        // CommentListView callbacks.
        Map<String, String> params = new HashMap<>();
        params.put("linkId", linkId);
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        if ("0".equals(goodFlag)) {
            params.put("goodEvent", "1");
        } else {
            params.put("goodEvent", "0");
        }
        params.put("goodType", sourceType);
        if (mode == 1) {
            new CommentListPresenter(this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doLike/doLike", params, -1, mode);
        } else {
            new CommentListPresenter(this).loadComments(SharedPrefs.apiUrl + "/v1/cms/doGood/doGood", params, -1, mode);
        }
    }

    /**
     * Flips the topic's like state locally, after postGoodEvent has already read the old flag.
     * While likesCount is above 999 the label stays "999+" and the count is not changed. For
     * example, liking at 999 shows "1000", and unliking at 1000 keeps "999+" and 1000.
     */
    public void toggleGood() {
        if ("0".equals(likeFlag)) {//未点赞转为已点赞
            goodImg.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            if (likesCount > 999) {
                bottomGoodNum.setText("999+");
            } else {
                bottomGoodNum.setText(++likesCount + "");
            }
            bottomGoodNum.setTextColor(Color.parseColor("#FAB731"));
            likeFlag = "1";
        } else {//已点赞转为未点赞
            goodImg.setImageResource(R.drawable.news_detail_bottom_favorite);
            if (likesCount > 999) {
                bottomGoodNum.setText("999+");
            } else {
                bottomGoodNum.setText(--likesCount + "");
            }
            bottomGoodNum.setTextColor(Color.parseColor("#333333"));
            likeFlag = "0";
        }
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        // Binds every view, listener and shared object that the other methods use. spUtils and
        // appPrefs both come from SharedPrefs.getInstance().
        networkNullLayout = (AutoRelativeLayout) findViewById(R.id.special_detail_network_null);
        networkImage = (ImageView) findViewById(R.id.special_detail_network_img);
        networkText = (TextView) findViewById(R.id.special_detail_network_text);
        retryButton = (TextView) findViewById(R.id.special_detail_network_retry);
        retryButton.setOnClickListener(this);
        loadingLayout = (AutoRelativeLayout) findViewById(R.id.special_loading);
        replyLayout = (AutoRelativeLayout) findViewById(R.id.tvReply);
        spUtils = SharedPrefs.getInstance();
        goodLayout = (AutoRelativeLayout) findViewById(R.id.special_detail_bottom_good);
        goodLayout.setOnClickListener(this);
        bottomGoodNum = (TextView) findViewById(R.id.special_detail_bottom_goodnum);
        goodImg = (ImageView) findViewById(R.id.special_detail_bottom_good_img);
        scrollView = (MyScrollView) findViewById(R.id.special_detail_scrollview);
        scrollView.scrollTo(0, 0);//默认滚动到顶部
        toolbar = (Toolbar) findViewById(R.id.special_detail_toolbar);
        // The toolbar starts opaque so the back and follow controls are visible while loading. A
        // successful load sets it to 0.
        toolbar.setAlpha(1);//初始透明度不为0
        hotCommentList = (DetailListView) findViewById(R.id.special_detail_hotreview);
        relevantList = (DetailListView) findViewById(R.id.special_detail_relevant);
        toolbarFollow = (TextView) findViewById(R.id.special_detail_toolbar_follow);
        topFollow = (TextView) findViewById(R.id.special_detail_top_follow);
        // The header follow button stays hidden until showSpecialDetails shows it.
        topFollow.setVisibility(View.GONE);
        shareButton = (ImageButton) findViewById(R.id.special_detail_bottom_share);
        replyButtonLayout = (AutoRelativeLayout) findViewById(R.id.special_detail_bottom_reply);
        topFollowNum = (TextView) findViewById(R.id.special_detail_top_follownum);
        bottomCommentNum = (TextView) findViewById(R.id.special_detail_bottom_commentnum);
        topReadNum = (TextView) findViewById(R.id.special_detail_top_readnum);
        topTitle = (TextView) findViewById(R.id.special_detail_top_title);
        topBgImg = (ImageView) findViewById(R.id.top_bg_img);
        fontButton = (ImageButton) findViewById(R.id.special_detail_bottom_font);
        // The launching intent is kept because the "specialid", "specialpostion" and
        // "specialsource" extras are read later, in loadDetail, onClick, onItemLoaded and
        // submitComment.
        intent = getIntent();
        commentDialog = new CommentDialogFragment();
        appPrefs = SharedPrefs.getInstance();
        setSupportActionBar(toolbar);
        toolbarFollow.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        replyButtonLayout.setOnClickListener(this);
        // throttleFirst lets the first click through and drops further clicks for one second, so
        // only one font dialog opens per burst.
        fontDisposable = RxView.clicks(fontButton)//保护快速点击
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Both adapters and the description view go to the font dialog manager as
                        // raw lists, so it can resize every list and the description together.
                        List adapters = new ArrayList<>();
                        adapters.add(newsAdapter);
                        adapters.add(hotCommentAdapter);
                        List expandableTextViews = new ArrayList<>();
                        expandableTextViews.add(expandTextView);
                        FontSizeDialogManager.getInstance().showFontSizeDialogForLists(SpecialDetailsActivity.this,adapters,expandableTextViews);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.special_detail_toolbar_follow:
                if (spUtils.getIntOrMinusOne("islogin") == 1) {
                    // The buttons are restyled before the request is sent, and nothing here
                    // reverts them if it fails. onItemLoaded saves followFlag only on a success
                    // code.
                    if (followFlag == 0) {//未关注转为已关注
                        followFlag = 1;
                        toolbarFollow.setBackgroundResource(R.drawable.follow_y);
                        toolbarFollow.setText("已跟踪");
                        toolbarFollow.setTextColor(Color.parseColor("#999999"));
                        topFollow.setBackgroundResource(R.drawable.follow_y);
                        topFollow.setText("已跟踪");
                        topFollow.setTextColor(Color.parseColor("#999999"));
                        Map<String, String> params = new HashMap<>();
                        params.put("id", intent.getStringExtra("specialid"));
                        params.put("followFlag", "1");
                        new SpecialListPagePresenter(this).loadPage(SharedPrefs.apiUrl + "/v1/cms/special/follow", params, 0);
                        // A FollowEvent with the list position is posted only when the
                        // "specialsource" extra is 1.
                        if (getIntent().getIntExtra("specialsource", -1) == 1) {
                            EventBus.getDefault().post(new FollowEvent(intent.getIntExtra("specialpostion", -1), 1));//更新关注状态
                        }
                    } else {//已关注转为未关注
                        followFlag = 0;
                        toolbarFollow.setBackgroundResource(R.drawable.follow);
                        toolbarFollow.setText("跟踪");
                        toolbarFollow.setTextColor(Color.parseColor("#ff8129"));
                        topFollow.setBackgroundResource(R.drawable.follow);
                        topFollow.setText("跟踪");
                        topFollow.setTextColor(Color.parseColor("#ff8129"));
                        Map<String, String> params = new HashMap<>();
                        params.put("id", intent.getStringExtra("specialid"));
                        params.put("followFlag", "0");
                        new SpecialListPagePresenter(this).loadPage(SharedPrefs.apiUrl + "/v1/cms/special/follow", params, 0);
                        if (getIntent().getIntExtra("specialsource", -1) == 1) {
                            EventBus.getDefault().post(new FollowEvent(intent.getIntExtra("specialpostion", -1), 0));//更新关注状态
                        }
                    }
                } else {
                    startActivity(new Intent(this, PasswordActivity.class));
                }
                break;
            case R.id.special_detail_bottom_good:
                if (spUtils.getIntOrMinusOne("islogin") == 1) {//1:已经登录
                    // Source type "3" and mode 1 send the topic like to doLike. postGoodEvent must
                    // read likeFlag before toggleGood flips it.
                    postGoodEvent(specialId, likeFlag, "3", 1);
                    toggleGood();
                } else {
                    startActivity(new Intent(this, PasswordActivity.class));
                }
                break;
            case R.id.special_detail_bottom_share:

                // specialInfo is null before a successful load. The resulting exception is caught
                // and printed, so no share dialog opens.
                try {
                    ShareUtils.showShareDialog(this,
                            specialInfo.getShowDetailUrl(),
                            specialInfo.getTitle(),
                            "        ",
                            specialInfo.getCoverImgUrl(),
                            specialId,
                            "3");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.special_detail_bottom_reply:
                // Opens the comment list with request code 1 so onActivityResult can copy back the
                // updated comment count.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("commentType", "3");//评论类型
                intent.putExtra("newsId", specialId);//评论主题id
                startActivityForResult(intent, 1);
                break;
            case R.id.special_detail_network_retry:
                // Shows the loading layout again and reruns the same load path as onCreate.
                loadingLayout.setVisibility(View.VISIBLE);
                networkNullLayout.setVisibility(View.GONE);
                loadDetail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the label changes here. commentCount keeps its old value, so a later local comment
        // counts from that old number.
        if (requestCode == 1) {
            bottomCommentNum.setText(data.getStringExtra("commentNum"));
        }
    }

    /**
     * Starts a new top-level comment. It follows the same login and ban checks as onReplyClick,
     * but sets replyMode 0.
     */
    public void onComment(View view) {
        if (spUtils.getIntOrMinusOne("islogin") == 1) {
            if (spUtils.getString2("prohibitCodes").contains("100006")){
                ToastUtils.showShort("由于违规操作，您已经禁止发布评论");
            }else {
                replyMode = 0;
                commentDialog.show(getFragmentManager(), "CommentDialogFragment");
            }
        } else {
            startActivity(new Intent(this, PasswordActivity.class));
        }

    }

    public void onfinish(View view) {
        finish();
    }

    @Override
    public void submitComment(String content) {
        // commentEvent "1" publishes a new comment. "2" sends a reply and adds the stored
        // commentId. The content is also passed to the presenter so showComment can build the
        // local hot-comment entry from it.
        Map<String, String> params = new HashMap<>();
        if (replyMode == 0) {
            params.put("commentEvent", "1");
        } else {
            params.put("commentEvent", "2");
            params.put("commentId", commentId);
        }
        params.put("type", "3");
        // linkId comes from the intent extra, not specialId, so submitting works even if the
        // detail load failed.
        params.put("linkId", intent.getStringExtra("specialid"));
        params.put("content", content);
        new CommentPresenter(this).submitComment(SharedPrefs.apiUrl + "/v1/cms/comment/publishOrReply", params, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_details);
        // Stable fullscreen layout lets the header image draw behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initViews();
        initHotCommentList();
        initNewsList();
        // Views, then adapters, then the load: showSpecialDetails writes into the lists and
        // adapters created by the two init calls.
        loadDetail();
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Past 315 px the status bar switches to light style. There is no branch that
                // restores the earlier flags when scrolling back up.
                if (scrollY > 315) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // Alpha grows linearly with scroll. For example, 0 gives 0, 157.5 gives 0.5 and
                // 315 gives 1.
                toolbar.setAlpha(scrollY / 315f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the click subscription, so it no longer references this activity after
        // destruction.
        if (fontDisposable != null) {
            fontDisposable.dispose();
        }
        super.onDestroy();
    }
}
