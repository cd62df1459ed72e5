/*
 * Shows a paged, pull-to-refresh list of videos for the tag in the "videoTag" intent extra, with a
 * timed reading-reward progress bar over it. loadVideoList asks for 15 items per page and showTags
 * appends them, advancing currentPage until the list reaches totalCount; pulling down restarts
 * from page 1. Adapter callbacks open the detail, user or tag screens, toggle likes locally while
 * posting doGood, and open the share sheet handled by ShareDialogListener. onVideoProgress drives
 * DragProgressView, whose progress lives in the static AppConstants.versionCode so it carries
 * across screens. On completion the bar claims a reward or prompts a logged-out user, and EventBus
 * events with pageType "tag" patch the row at their position.
 */
package cn.com.jt11.trafficnews.plugins.video.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.readrulecontent.ReadRuleContentPresenter;
import cn.com.jt11.trafficnews.news.specialtrack.presenter.SpecialTrackPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.readrulecontent.ReadRuleContentView;
import cn.com.jt11.trafficnews.video.adapter.VideoTagListAdapter;
import cn.com.jt11.trafficnews.video.event.VideoCollectEvent;
import cn.com.jt11.trafficnews.video.event.VideoCommentEvent;
import cn.com.jt11.trafficnews.video.event.VideoGoodEvent;
import cn.com.jt11.trafficnews.presenter.jtb.VideoJtbPresenter;
import cn.com.jt11.trafficnews.video.presenter.tag.VideoTagListPresenter;
import cn.com.jt11.trafficnews.video.view.jtb.VideoJtbView;
import cn.com.jt11.trafficnews.video.view.tag.VideoTagListView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.DragProgressView;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.CustomizeToastUtil;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;
import cn.jzvd.Jzvd;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JZMediaManager;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频标签列表页面
 */

public class VideoTagActivity extends SlidingActivity implements VideoTagListView,
    View.OnClickListener, VideoTagListAdapter.VideoItemListener, CommentListView, ReadRuleContentView, VideoJtbView
{

  private TextView titleView;
  private ImageButton backButton;
  private RecyclerView recyclerView;
  private SpringView springView;
  /**
   * Backing list shared with videoAdapter; every position received from callbacks and events
   * indexes into it.
   */
  private List<VideoTagListBean.DataBean.VideoListBean> videoList;
  private VideoTagListAdapter videoAdapter;//标签视频列表适配器
  private AutoRelativeLayout loadingLayout;
  private MultiStateView multiStateView;//视频加载数据失败存在该View上
  /**
   * Next page to request: showTags increments it after appending and clears the list when it is 1,
   * and pulling down resets it to 1.
   */
  private int currentPage = 1;//当前页面

  //====控制交通币增长====
  SharedPrefs userPrefs;
  private DragProgressView dragProgressView;
  private CardView notLoginPromptLayout;//底部提示信息布局
  private TextView notLoginPromptText;//底部提示信息文字
  private TextView notLoginPromptButton;//底部提示登录按钮
  /**
   * Set when onVideoProgress receives type 3 and sent as newsId when onComplete claims the reward.
   */
  private String currentNewsId;//触发限时阅读的时候当前阅读的新闻ID
  /**
   * Today's date in this format is compared with the stored "currentTime" value so the start
   * prompt shows at most once per calendar day.
   */
  private SimpleDateFormat dateFormat;//记录提示显示日期所用的格式
  /**
   * Cleared after the "login to claim" prompt first appears, so that prompt shows once per
   * activity instance.
   */
  private boolean promptShownOnce = true;//奖励提示是否还可以显示

  //====阅读规则====
  private QMUITipDialog shareDialog;//请求阅读规则时的进度对话框


  /**
   * 根据标签请求视频列表
   */
  private void loadVideoList() {
    // The response arrives in showTags; failures arrive in showMessage5 or showErrorMessage.
    Map<String, String> map = new HashMap<>();
    map.put("pageSize", "15");//分页时一页显示多少条
    map.put("currentPage", currentPage + "");//当前页数
    map.put("tagLabel", getIntent().getStringExtra("videoTag"));//标签
    VideoTagListPresenter presenter = new VideoTagListPresenter(this);
    presenter.loadTagList(SharedPrefs.apiUrl + "/v1/cms/smallVideo/videoByTagList", map);
  }


  /**
   * 视频点赞/取消点赞请求
   *
   * @param newsId   视频ID
   * @param goodFlag 当前点赞状态
   * @param type     点赞类型
   * @param position 列表位置
   */
  private void requestLikeAction(String newsId, String goodFlag, String type, int position) {
    // Reads goodFlag before onGoodClick flips it, so the request carries the intended new state:
    // "0" sends goodEvent "1", anything else sends "0".
    Map<String, String> map = new HashMap<>();
    map.put("linkId", newsId);
    map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
    if ("0".equals(goodFlag)) {
      map.put("goodEvent", "1");
    } else {
      map.put("goodEvent", "0");
    }
    map.put("goodType", type);
    CommentListPresenter presenter = new CommentListPresenter(this);
    // Type 2 falls to the default branch of showCommentList, so the response changes nothing
    // there; onGoodClick has already updated the row on screen.
    presenter.loadComments(SharedPrefs.apiUrl + "/v1/cms/doGood/doGood", map, position, 2);
  }


  /**
   * 初始化页面
   */
  private void initViews() {
    // Paired with the unregister in onDestroy. It must run before the detail screen can post the
    // collect, comment and like events handled below.
    EventBus.getDefault().register(this);
    // All login checks in this class read userPrefs, so no callback that checks login may run
    // before initViews.
    userPrefs = SharedPrefs.init(MainApplication.getContext());

    //====顶部标题====
    titleView = findViewById(R.id.video_tag_top_title);
    titleView.setText("#" + getIntent().getStringExtra("videoTag"));
    backButton = findViewById(R.id.video_tag_top_back);
    backButton.setOnClickListener(this);
    dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    //====限时阅读相关====
    notLoginPromptLayout = findViewById(R.id.video_tag_not_login_prompt);
    notLoginPromptText = findViewById(R.id.video_tag_not_login_prompt_text);
    notLoginPromptButton = findViewById(R.id.video_tag_not_login_prompt_button);
    notLoginPromptButton.setOnClickListener(this);
    dragProgressView = findViewById(R.id.video_tag_drag_progress);
    dragProgressView.setOnClickListener(this);
    dragProgressView.setProgressListener(new DragProgressView.DragProgressListener() {
      @Override
      public void onProgress(int progress) {
        // Progress is kept in a static field so a new instance, or a return after onStop, resumes
        // from it in onVideoProgress.
        AppConstants.versionCode = progress;
      }

      @Override
      public void onComplete() {
        // At full progress a logged-in user claims the reward for currentNewsId with contentType
        // "4", and the answer arrives in showVideoJtb. A logged-out user gets the login prompt
        // instead, once per instance.
        if (userPrefs.getIntOrMinusOne("islogin") == 1) {
          Map<String, String> map = new HashMap<>();
          map.put("userId", userPrefs.getString2("userId"));
          map.put("newsId", currentNewsId);
          map.put("contentType", "4");
          VideoJtbPresenter presenter = new VideoJtbPresenter(VideoTagActivity.this);
          presenter.loadJtbVideos(SharedPrefs.apiUrl + "/jtb/readJtb", map);
        } else if (promptShownOnce) {
          notLoginPromptLayout.setVisibility(View.VISIBLE);
          animatePrompt(notLoginPromptLayout, 1);
          notLoginPromptText.setText("恭喜获得奖励，登录领取~");
          startPromptTimer(3000);
          promptShownOnce = false;
        }
      }
    });

    //====视频列表相关====
    videoList = new ArrayList<>();
    recyclerView = findViewById(R.id.video_tag_recycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    videoAdapter = new VideoTagListAdapter(this, videoList);
    videoAdapter.setListener(this);
    recyclerView.setAdapter(videoAdapter);
    recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {

      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
        // Playback is released only when the detached row holds the video now playing, and only
        // outside fullscreen, so a fullscreen video keeps playing after its row scrolls away.
        Jzvd jzvd = view.findViewById(R.id.video_recycler_item_video);
        if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
          Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
          //非全屏时移出屏幕则释放播放
          if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
            Jzvd.releaseAllVideos();
          }
        }
      }
    });
    springView = (SpringView) findViewById(R.id.video_tag_springview);
    RefreshHeader header = new RefreshHeader(this);
    springView.setHeader(header);
    LoadMoreFooter footer = new LoadMoreFooter(this);
    springView.setFooter(footer);
    springView.setListener(new SpringView.g() {
      @Override
      public void a() {
        //下拉刷新
        videoAdapter.setLoading(false);
        springView.setEnableFooter(true);
        // Page 1 makes showTags clear the old items before adding the fresh ones.
        currentPage = 1;
        loadVideoList();

      }

      @Override
      public void b() {
        //上拉加载
        if (NetworkUtils.isConnected()) {
          loadVideoList();
        } else {
          ToastUtils.showShort(VideoTagActivity.this.getString(R.string.no_network));
          springView.E();
        }

      }
    });

    //加载失败显示的布局
    loadingLayout = findViewById(R.id.video_tag_loading);
    multiStateView = findViewById(R.id.content_null);
    // Retry hides the error view and shows the loading layout. If there is still no connection it
    // swaps back at once with the network message.
    multiStateView.ButtonClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        multiStateView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected()) {
          loadVideoList();
        } else {
          loadingLayout.setVisibility(View.GONE);
          multiStateView.setVisibility(View.VISIBLE);
          multiStateView.setView(R.drawable.network_loss, VideoTagActivity.this.getString(R.string.error_please_check_network), "重新加载");
        }

      }
    });
  }


  /**
   * The tick interval equals the total time, so only onFinish matters: after time milliseconds the
   * prompt slides out. With 3000 the prompt stays for about three seconds.
   */
  private void startPromptTimer(long time) {
    new CountDownTimer(time, time) {
      @SuppressLint("NewApi")
      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {
        animatePrompt(notLoginPromptLayout, 2);
      }
    }.start();

  }

  /**
   * Builds the bottom sheet shown after a successful readRule request. For example, jtbNumber "12"
   * shows "12 JTB". A finish of "1" selects the all-done title; any other value selects the
   * earned-today title.
   */
  private void showReadRuleDialog(String jtbNumber, String readRuleContent, String finish) {
    View rootView = View.inflate(this, R.layout.read_rule_layout, null);
    QMUIBottomSheet dialog = new QMUIBottomSheet(this);
    dialog.addContentView(rootView);
    dialog.show();
    ImageView closeImg = rootView.findViewById(R.id.read_rule_layout_close);
    closeImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    TextView jtbNum = rootView.findViewById(R.id.read_rule_layout_jtb_num);
    jtbNum.setText(jtbNumber + " JTB");
    TextView rule = rootView.findViewById(R.id.read_rule_layout_title);
    if (finish.equals("1")) {
      rule.setText("已完成今日所有阅读奖励");
    } else {
      rule.setText("今日阅读已获得");
    }
    TextView content = rootView.findViewById(R.id.read_rule_layout_text);
    content.setText(readRuleContent);
  }

  @Override
  public void showReadRuleContentError() {
    // The read-rule callbacks dismiss shareDialog, which onClick creates just before the request,
    // so they are reached only after that tap.
    shareDialog.dismiss();
  }

  @Override
  public void showReadRuleContent(ReadRuleBean data) {
    shareDialog.dismiss();
    // Only result code "1000" opens the rule sheet; any other code shows a failure toast.
    if ("1000".equals(data.getResultCode())) {
      showReadRuleDialog("" + data.getData().getJtb(), data.getData().getRule(), data.getData().getFinish());
    } else {
      ToastUtils.showShort("请求失败");
    }
  }

  @Override
  public void showReadRuleContentFailure(String errorMessage) {
    shareDialog.dismiss();
    ToastUtils.showShort("请求失败");
  }

  /**
   * Failure path for the list request: it shows the service-error view with a retry button that
   * re-runs loadVideoList.
   */
  @Override
  public void showMessage5(String message) {
    springView.E();
    loadingLayout.setVisibility(View.GONE);
    multiStateView.setVisibility(View.VISIBLE);
    multiStateView.setView(R.drawable.network_loss, VideoTagActivity.this.getString(R.string.error_service), "重新加载");
  }


  @Override
  public void showVideoJtb(VideoJtbBean data) {
    // When finish is 0 and jtb is above 0, it shows the gain and restarts a full 0 to 100 cycle
    // over 40 seconds. When finish is not 0, maxRetries becomes 1; from then on onVideoProgress
    // only completes a partial bar and does not restart one at 100.
    if ("1000".equals(data.getResultCode())) {
      if (data.getData().getFinish() == 0) {
        //任务没有完成
        HttpLogger.debug("加了多少交通币：：：" + data.getData().getJtb());
        if (data.getData().getJtb() > 0) {
          dragProgressView.showPlus(data.getData().getJtb());
          dragProgressView.setProgress(0);
          dragProgressView.animateProgress(100, 40000);
        }
      } else {
        //任务完成了，不再增长
        AppConstants.maxRetries = 1;
        CustomizeToastUtil toastUtil = new CustomizeToastUtil(this, R.layout.read_toast_layout,
            "已完成今日所有阅读奖励", R.drawable.finish_jtb);
        toastUtil.show();
      }

    }
  }


  /**
   * 开启动画隐藏布局
   *
   * @param view 对应的布局
   * @param mode 1：显示 2：隐藏
   */
  public void animatePrompt(final View view, final int mode) {
    // Mode 1 slides the view up from one view-height below into place; any other mode slides it
    // down by its height. A view that has not been laid out has height 0, so it moves no distance.
    TranslateAnimation animation;
    if (mode == 1) {
      animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
    } else {
      animation = new TranslateAnimation(0, 0, 0, view.getHeight());
    }
    animation.setDuration(300);// 动画持续时间
    animation.setFillAfter(false);//动画结束后不保持结束状态
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The end listener always hides notLoginPromptLayout rather than the view passed in; every
        // call in this class passes that layout.
        if (mode == 2) {
          notLoginPromptLayout.setVisibility(View.GONE);
        }

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    view.setAnimation(animation);
    view.startAnimation(animation);
  }

  /**
   * Static so the share listeners can call it. The presenter is built without a view, so no result
   * is handled here.
   */
  static void addShareCount(String id, String type) {
    Map<String, String> map = new HashMap<>();
    map.put("id", id);
    map.put("type", type);
    SpecialTrackPresenter presenter = new SpecialTrackPresenter();
    presenter.loadSpecialTrack(SharedPrefs.apiUrl + "/v1/cms/share/addShareNum", map);
  }

  /**
   * 更新收藏状态
   */
  @Override
  public void onVideoUrlChanged(String url, int position) {
    // Stores the given string as the row's likeFlag; a null list is skipped.
    if (videoList != null) {
      videoList.get(position).setLikeFlag(url);
    }

  }




  /**
   * 视频列表Item点击回调  视频播放
   */
  @Override
  public void onVideoPause(int position) {
    // The position and pageType "tag" are passed on so the detail screen's events come back to the
    // subscribers below for the same row.
    Intent detailActivity = new Intent(this, VideoDetailActivity.class);
    detailActivity.putExtra("videoId", videoList.get(position).getId());
    detailActivity.putExtra("videoUrl", videoList.get(position).getVideoUrl());
    detailActivity.putExtra("videoCoverUrl", videoList.get(position).getVideoCover());
    detailActivity.putExtra("videoDuration", videoList.get(position).getDuring());
    detailActivity.putExtra("videoId", videoList.get(position).getId());
    detailActivity.putExtra("videoFileSize", videoList.get(position).getFileSize());
    detailActivity.putExtra("videoPostion", position);//position请求收藏需要的参数
    detailActivity.putExtra("videoPageType", "tag");
    detailActivity.putExtra("videoTitle", videoList.get(position).getTitle());
    startActivity(detailActivity);
  }


  /**
   * 视频滚动监听回调
   *
   * @param type     回调类型
   * @param position 列表位置
   */
  @Override
  public void onVideoProgress(int type, int position) {

    // Types 0, 1, 5 and 6 pause the bar for logged-in users, and type 3 resumes it; other types
    // are ignored.
    switch (type) {
      case 0:
        if (userPrefs.getIntOrMinusOne("islogin") == 1) {
          dragProgressView.pauseProgress();
        }
        break;
      case 1:
        if (userPrefs.getIntOrMinusOne("islogin") == 1) {
          dragProgressView.pauseProgress();
        }
        break;
      case 3:
        if (dragProgressView.getVisibility() == View.GONE) {
          dragProgressView.setVisibility(View.VISIBLE);
        }
        // The reward claimed in onComplete is tied to the video that last sent type 3.
        currentNewsId = videoList.get(position).getId();
        if (userPrefs.getIntOrMinusOne("islogin") == 1) {
          //如果用户登录了
          dragProgressView.setProgress(AppConstants.versionCode);
          if (AppConstants.maxRetries != 1) {
            dragProgressView.animateProgress(100 - AppConstants.versionCode,
                40000 - (40000 * AppConstants.versionCode / 100));
          } else {
            // Once the daily task is done (maxRetries 1), a partial bar still finishes, but a full
            // bar is left at 100 without restarting.
            if (AppConstants.maxRetries == 1) {
              if (AppConstants.versionCode != 100) {
                dragProgressView.animateProgress(100 - AppConstants.versionCode,
                    40000 - (40000 * AppConstants.versionCode / 100));
              }
            }
          }
        } else {
          //如果用户未登录
          dragProgressView.setProgress(AppConstants.versionCode);
          //判断当前时间是否已经显示
          if (!userPrefs.getString2("currentTime").equals(dateFormat.format(new Date()))) {
            notLoginPromptLayout.setVisibility(View.VISIBLE);
            animatePrompt(notLoginPromptLayout, 1);
            notLoginPromptText.setText("开始阅读，登录获得奖励");
            startPromptTimer(3000);

            userPrefs.putString("currentTime", dateFormat.format(new Date()));
          }
          // Logged out, the bar uses a 20-second cycle. For example, versionCode 25 animates 75
          // over 20000 - 5000 = 15000 ms. At 100 it shows the claim prompt instead, once per
          // instance.
          if (AppConstants.versionCode < 100) {
            dragProgressView.animateProgress(100 - AppConstants.versionCode,
                20000 - (20000 * AppConstants.versionCode / 100));
          } else {
            //显示一次之后就不再显示了
            if (promptShownOnce) {
              notLoginPromptLayout.setVisibility(View.VISIBLE);
              animatePrompt(notLoginPromptLayout, 1);
              notLoginPromptText.setText("恭喜获得奖励，登录领取~");
              startPromptTimer(3000);
              promptShownOnce = false;
            }

          }
        }


        break;
      case 5:
        if (userPrefs.getIntOrMinusOne("islogin") == 1) {
          dragProgressView.pauseProgress();
        }
        break;
      case 6:
        if (userPrefs.getIntOrMinusOne("islogin") == 1) {
          dragProgressView.pauseProgress();
        }
        break;
    }
  }

  /**
   * 视频点赞点击回调
   *
   * @param position
   */
  @Override
  public void onGoodClick(View view, int position) {
    // Logged-out users are sent to PasswordActivity and nothing is requested.
    if (userPrefs.getIntOrMinusOne("islogin") == 1) {
      requestLikeAction(videoList.get(position).getId(), videoList.get(position).getGoodFlag(), "2", position);
      ImageView likeImg = view.findViewById(R.id.video_recycler_item_good_img);
      TextView likeNum = view.findViewById(R.id.video_recycler_item_good_num);
      // The row updates before the server answers. For example, goodNum "5" with flag "0" shows 6
      // and stores flag "1" and count "6". A non-numeric count throws inside the try and is only
      // printed.
      if ("0".equals(videoList.get(position).getGoodFlag())) {
        //如果当前用户未点赞改为点赞
        try {
          likeImg.setImageResource(R.drawable.good_y);
          likeNum.setTextColor(getResources().getColor(R.color.colord01414));
          likeNum.setText((Integer.parseInt(videoList.get(position).getGoodNum()) + 1) + "");
          videoList.get(position).setGoodFlag("1");
          videoList.get(position).setGoodNum((Integer.parseInt(videoList.get(position).getGoodNum()) + 1) + "");
          if (Integer.parseInt(videoList.get(position).getGoodNum()) > 0) {
            likeNum.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if ("1".equals(videoList.get(position).getGoodFlag())) {
        //如果当前用户已经点赞改为未点赞
        try {
          likeImg.setImageResource(R.drawable.good);
          likeNum.setTextColor(getResources().getColor(R.color.color3));
          likeNum.setText((Integer.parseInt(videoList.get(position).getGoodNum()) - 1) + "");
          videoList.get(position).setGoodFlag("0");
          videoList.get(position).setGoodNum((Integer.parseInt(videoList.get(position).getGoodNum()) - 1) + "");
          if (Integer.parseInt(videoList.get(position).getGoodNum()) <= 0) {
            likeNum.setVisibility(View.INVISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      startActivity(new Intent(this, PasswordActivity.class));
    }
  }

  /**
   * 跳转到用户主页面
   *
   * @param view
   * @param position
   */
  @Override
  public void onUserClick(View view, int position) {
    // A null or empty userId shows a toast instead of opening the page.
    if (videoList.get(position).getUserId() != null && !videoList.get(position).getUserId().equals("")) {
      Intent intent = new Intent(this, HomePageActivity.class);
      intent.putExtra("userId", videoList.get(position).getUserId());
      // Type "0" opens the user's own home page; "1" opens someone else's.
      if (videoList.get(position).getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(),
          "userId"))) {
        intent.putExtra("type", "0");
      } else {
        intent.putExtra("type", "1");
      }
      startActivity(intent);
    } else {
      ToastUtils.showShort("此用户暂不支持查看主页");
    }

  }

  @Override
  public void onTagClick(View view, int position) {
    // Always opens a new instance of this screen for the row's tag, even when it matches the
    // current one.
    Intent detailActivity = new Intent(this, VideoTagActivity.class);
    detailActivity.putExtra("videoTag", videoList.get(position).getTagLabel());
    startActivity(detailActivity);
  }


  /**
   * 打开视频详情，弹出评论
   *
   * @param position
   */
  @Override
  public void onCommentClick(View view, int position) {
    Intent detailActivity = new Intent(this, VideoDetailActivity.class);
    detailActivity.putExtra("videoId", videoList.get(position).getId());
    detailActivity.putExtra("videoUrl", videoList.get(position).getVideoUrl());
    detailActivity.putExtra("videoCoverUrl", videoList.get(position).getVideoCover());
    detailActivity.putExtra("videoDuration", videoList.get(position).getDuring());
    detailActivity.putExtra("videoFileSize", videoList.get(position).getFileSize());
    // Same extras as onVideoPause, plus "showComment" set to "1".
    detailActivity.putExtra("showComment", "1");
    detailActivity.putExtra("videoPostion", position);//position请求收藏需要的参数
    detailActivity.putExtra("videoPageType", "tag");
    detailActivity.putExtra("videoTitle", videoList.get(position).getTitle());
    startActivity(detailActivity);
  }

  /**
   * 友盟分享选择框
   *
   * @param context      上下文
   * @param shareUrl     分享链接
   * @param title        标题
   * @param subTitle     副标题
   * @param thumbUrl     视频封面图片
   * @param likeFlag     是否收藏
   * @param goodType     点赞类型
   * @param position     当前位置
   * @param id           id
   * @param shareType    分享类型
   */
  public void showShareDialog(Activity context, final String shareUrl, final String title, final String subTitle,
                              final String thumbUrl, String likeFlag, String goodType, final int position, final String id, final String shareType) {
    //缩略图
    final UMImage thumbImage;
    // A null or empty cover falls back to the app icon as the thumbnail.
    if (thumbUrl != null && !thumbUrl.equals("")) {
      thumbImage = new UMImage(context, thumbUrl);
    } else {
      thumbImage = new UMImage(context, R.mipmap.icon);
    }
    //友盟分享的视频实例
    final UMWeb web = new UMWeb(shareUrl);
    web.setTitle(title);
    web.setThumb(thumbImage);
    web.setDescription(subTitle);

    // Display order differs from tag order: WeChat friends is 0, moments 3, QQ 1. The tags must
    // stay in step with the cases in ShareDialogListener.
    new QMUIBottomSheet.BottomGridSheetBuilder(context)
        .addItem(R.drawable.share_wechat, "微信好友", 0, 0)
        .addItem(R.drawable.share_moment, "朋友圈", 3, 0)
        .addItem(R.drawable.share_qq, "QQ", 1, 0).addItem(R.drawable.share_link, "复制链接", 4, 0)
        .addItem(R.drawable.share_collection, "收藏", 5, 1).addItem(R.drawable.report_icon, "举报", 6, 1)
        .setAddCancelBtn(true).setCancelText("取消").setOnSheetItemClickListener(new ShareDialogListener(this, context, web, id, shareType, shareUrl, likeFlag, goodType, position)).build().show();


  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.video_tag_top_back:
        finish();
        break;
      case R.id.video_tag_drag_progress:
        // The progress bar tap opens the reading-rule sheet. It needs a network connection and a
        // logged-in user; a logged-out user goes to PasswordActivity.
        if (cn.com.jt11.trafficnews.common.utils.NetworkUtils.isNetworkAvailable()) {
          if (userPrefs.getIntOrMinusOne("islogin") == 1) {
            // Created before the request so that each of the three read-rule callbacks can dismiss
            // it.
            shareDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
            shareDialog.show();
            Map<String, String> m = new HashMap<>();
            m.put("userId", userPrefs.getString2("userId"));
            ReadRuleContentPresenter presenter = new ReadRuleContentPresenter(this);
            presenter.loadData(SharedPrefs.apiUrl + "/jtb/readRule", m);
          } else {
            startActivity(new Intent(this, PasswordActivity.class));
          }
        } else {
          ToastUtils.showShort("暂无网络连接");
        }

        break;
      case R.id.video_tag_not_login_prompt_button:
        startActivity(new Intent(this, PasswordActivity.class));
        break;
      default:
        break;
    }
  }

  @Override
  public void showTags(VideoTagListBean data) {
    try {
      // Paging example: with totalCount 20, page 1 brings 15 (size 0 < 20, so they are appended)
      // and page 2 brings 5 (15 < 20), leaving 20 items. The next load finds 20 == 20 and turns
      // off the footer.
      if ("1000".equals(data.getResultCode())) {
        if (currentPage == 1) {
          videoList.clear();
        }
        if (videoList.size() < data.getData().getTotalCount()) {
          videoList.addAll(data.getData().getVideoList());
          videoAdapter.notifyDataSetChanged();
          currentPage++;
        } else if (videoList.size() == data.getData().getTotalCount() && videoList.size() > 0) {
          // The end-of-list state is shown on the adapter only when there are more than two items.
          if (videoList.size() > 2) {
            videoAdapter.setLoading(true);
          }
          springView.setEnableFooter(false);
        } else {
          // The empty view has no retry button. It is shown only when nothing has loaded at all
          // and the server reports no more than that.
          if (videoList.size() == 0) {
            //初始化无数据
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.content_null, "暂无视频数据", "");
            multiStateView.setButtonVisibility(View.GONE);
          }
        }
      } else {
        multiStateView.setVisibility(View.VISIBLE);
        multiStateView.setView(R.drawable.network_loss, VideoTagActivity.this.getString(R.string.error_service), "重新加载");
      }
    } catch (Exception e) {
      multiStateView.setVisibility(View.VISIBLE);
      multiStateView.setView(R.drawable.network_loss, VideoTagActivity.this.getString(R.string.error_service), "重新加载");
    }
    // Runs on every outcome, so the loading layout always goes away after a response.
    springView.E();
    loadingLayout.setVisibility(View.GONE);
  }

  @Override
  public void showErrorMessage() {
    springView.E();
    loadingLayout.setVisibility(View.GONE);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_tag);
    // initViews creates the list, adapter and prefs that loadVideoList's response handling uses,
    // so it must run first.
    initViews();
    loadVideoList();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @SuppressLint("SourceLockedOrientationActivity")
  @Override
  public boolean onKeyDown(int i, KeyEvent keyEvent) {
    if (i == KeyEvent.KEYCODE_BACK) {
      Configuration cfg = getResources().getConfiguration();
      // The player gets the first chance to handle back, for example to leave fullscreen;
      // otherwise landscape is turned back to portrait before the screen closes.
      if (cn.jzvd.Jzvd.backPress()) {
        cn.jzvd.Jzvd.backPress();
        return false;
      } else {
        //非竖屏时先切回竖屏
        if (cfg.orientation != Configuration.ORIENTATION_PORTRAIT) {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          return false;
        } else {
          finish();
        }
      }
    }
    return super.onKeyDown(i, keyEvent);
  }

  @Override
  public void onPause() {
    super.onPause();
    // All playback is released whenever this screen leaves the foreground, including when a detail
    // screen opens over it.
    cn.jzvd.Jzvd.releaseAllVideos();

  }

  @Override
  protected void onStop() {
    super.onStop();
    // The bar is stopped and hidden. The next type 3 from onVideoProgress shows it again and
    // restores progress from AppConstants.versionCode.
    if (dragProgressView != null) {
      dragProgressView.pauseProgress();
      dragProgressView.cancelProgress();
    }
    dragProgressView.setVisibility(View.GONE);
  }

  @Subscribe
  public void setVideoCollectFlag(VideoCollectEvent num) {
    // Only events for this page type with a real position (not -1) are applied. Flag 1 sets "1",
    // flag 0 sets "0", and any other flag only refreshes the list.
    if (num.getPageType().equals("tag")) {
      if (num.getPosition() != -1) {
        if (num.getFlag() == 1) {
          videoList.get(num.getPosition()).setLikeFlag("1");
        } else if (num.getFlag() == 0) {
          videoList.get(num.getPosition()).setLikeFlag("0");
        }
        videoAdapter.notifyDataSetChanged();
      }
    }

  }

  @Subscribe
  public void setVideoCommentNum(VideoCommentEvent num) {
    if (num.getPageType().equals("tag")) {
      if (num.getPosition() != -1) {
        try {
          // Adds one to the row's comment count; a non-numeric count is caught and printed.
          videoList.get(num.getPosition()).setCommentNum((Integer.parseInt(videoList.get(num.getPosition()).getCommentNum()) + 1) + "");
          videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    }

  }

  @Subscribe
  public void setVideoGoodFlag(VideoGoodEvent num) {
    if (num.getPageType().equals("tag")) {
      if (num.getPosition() != -1) {
        try {
          // Here a decrement is flag -1, not 0 as in the collect event. For example, flag 1 with
          // goodNum "5" stores "1" and "6".
          if (num.getFlag() == 1) {
            videoList.get(num.getPosition()).setGoodFlag("1");
            videoList.get(num.getPosition()).setGoodNum((Integer.parseInt(videoList.get(num.getPosition()).getGoodNum()) + 1) + "");
          } else if (num.getFlag() == -1) {
            videoList.get(num.getPosition()).setGoodFlag("0");
            videoList.get(num.getPosition()).setGoodNum((Integer.parseInt(videoList.get(num.getPosition()).getGoodNum()) - 1) + "");
          }
          videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

  }

  @Override
  public void showCommentList(CommentBean data, int position, int type) {
    if ("1000".equals(data.getResultCode())) {
      // Only type 1, the collect request from the share sheet, is handled: it flips likeFlag and
      // shows a toast. Type 2 like responses reach the default branch.
      switch (type) {
        case 1:
          if ("0".equals(videoList.get(position).getLikeFlag())) {
            ToastUtils.showShort("已收藏");
            videoList.get(position).setLikeFlag("1");
          } else {
            ToastUtils.showShort("取消收藏");
            videoList.get(position).setLikeFlag("0");
          }

          break;
        default:
          break;
      }
    }
  }

  @Override
  public void showMessage(String data) {
  }

  @Override
  public void showCommentListFailure(String errorMessage) {

  }

  @Override
  public void showCommentListError() {

  }

  @Override
  public void onNoData() {

  }

  @Override
  public void onMoreClick(View v, int position) {
    // Opens the share sheet for the row with goodType "2" and shareType "1", and a subtitle of
    // spaces.
    showShareDialog(this, videoList.get(position).getShareUrl(), videoList.get(position).getTitle(), "        ",
        videoList.get(position).getVideoCover(), videoList.get(position).getLikeFlag(), "2", position, videoList.get(position).getId(), "1");

  }




}
