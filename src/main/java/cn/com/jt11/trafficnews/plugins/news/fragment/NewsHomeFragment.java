/*
 * Hosts the news home screen: a tab strip bound to a pager of channels, plus search,
 * channel-editor and publish entry points. The channel list is one in-memory list shared with the
 * pager adapter; resetChannelList refills it from the local database, and both the broadcast
 * receiver and showChannels (the server reply to the request sent in onCreateView) call it.
 * EventBus Integer and String events move the selected tab, and selectTabAndScroll both selects a
 * tab and scrolls the strip by an offset from computeTabOffset. initViews must run before any
 * refresh, since it creates the list, the adapter and the registrations that onDestroyView
 * removes.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.ArticleItem;
import cn.com.jt11.trafficnews.common.model.NewsItem;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.feature.news.mvp.view.channelmenu.ChannelMenuView;
import cn.com.jt11.trafficnews.news.channel.presenter.ChannelSubmitPresenter;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.ChannelActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.ChannelPagerAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;
import cn.com.jt11.trafficnews.plugins.news.view.PublishPopup;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.search.MainActivity;
import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDao;

public class NewsHomeFragment extends Fragment
    implements View.OnClickListener, ChannelMenuView {

  private TabLayout tabLayout;
  private ViewPager viewPager;
  private ChannelPagerAdapter pagerAdapter;
  /**
   * Same list instance the pager adapter was built with, so it is changed in place and never
   * replaced.
   */
  private List<ArticleItem> channelList;
  private String selectedChannelId;

  private View rootView;

  private SharedPrefs preferences;
  private AutoLinearLayout publishLayout;
  private AutoRelativeLayout toolbar, searchLayout;
  private ImageView expandChannelButton;

  private boolean hasPendingRefresh = false;

  /**
   * Created once in initViews; its click listeners are set again each time showPublishMenu opens
   * it.
   */
  PublishPopup publishPopup;

  /**
   * Registered for the action named after this class in initViews and unregistered in
   * onDestroyView; it reads the "breakChannel" string extra, and values other than the three
   * handled ones do nothing.
   */
  private BroadcastReceiver breakChannelReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String type = intent.getStringExtra("breakChannel");
      if (type.equals("login")) {
        // "login" resets these three counters to 0; "local" (the channel editor saved) and "net"
        // (channels stored from the server) reload the tabs.
        AppConstants.versionCode = 0;
        AppConstants.retryTimes = 0;
        AppConstants.maxRetries = 0;
      } else if (type.equals("local") || type.equals("net")) {
        resetChannelList();
      }
    }
  };

  /**
   * 条件得参数就是输入Tab坐标，经过计算得到tabLayout左右的偏移量
   */
  private int computeTabOffset(int index) {
    // The first four tabs need no scroll, so positions 0 to 3, and -1 when no tab is selected,
    // give 0.
    if (index < 4) {
      return 0;
    }else{
      String normalTabTitle = "";
      //左右滑动的距离与当前选中的position，与前几个Tab的标题
      for (int i = 0; i < index; i++) {
        normalTabTitle += channelList.get(i).getCover();
      }
      // Each earlier tab counts 12 plus 16 per character of its getCover() string; e.g. index 5
      // whose first five strings total 10 characters gives 5*12 + 10*16 = 220, which the caller
      // multiplies by screen density.
      return (index * 12) + normalTabTitle.length() * 16;
    }
  }

  /**
   * Needs initViews to have run, since it uses the list and the adapter created there.
   */
  private void resetChannelList() {
    // The list is cleared and refilled in place because the adapter holds this same instance;
    // notifyDataSetChanged at the end makes the pager and tabs rebuild.
    channelList.clear();
    // The pager shows the user's stored channels (the channel editor and showChannels write
    // them); with none stored it holds the one fixed channel.
    channelList.addAll(BaseApplication.getInstance().getDaoSession().getUserChannelDao().loadAll());
    if (channelList.isEmpty()) {
      channelList.add(new ArticleItem(null, "100002", "交通头条", "1", "fix"));
    }
    pagerAdapter.notifyDataSetChanged();
  }

  /**
   * Both listeners check login, then a prohibition code, before opening a publish screen, and
   * dismiss the popup whichever path is taken.
   */
  private void showPublishMenu(View view) {
    PopupWindowCompat.showAsDropDown(publishPopup, view, 0, 0, Gravity.START);
    publishPopup.setOnPublishClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An islogin value other than 1 sends the user to PasswordActivity instead.
        if (preferences.getIntOrMinusOne("islogin") == 1) {
          // A stored prohibitCodes string containing 100004 blocks news publishing; 100008 below
          // blocks video.
          if (preferences.getString2("prohibitCodes")
              .contains("100004")) {
            ToastUtils.showShort("由于违规操作，您已经禁止发布新闻");
          } else {
            Intent intent = new Intent(getActivity(), PublishActivity.class);
            // These extras open PublishActivity with publishType 1, no item id and edit set to 0.
            intent.putExtra("publishType", "1");
            intent.putExtra("newsId", "");
            intent.putExtra("edit", "0");
            startActivity(intent);
          }
        } else {
          getActivity().startActivity(
              new Intent(getActivity(), PasswordActivity.class));
        }
        publishPopup.dismiss();
      }
    });
    publishPopup.setOnPublishVideoClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (preferences.getIntOrMinusOne("islogin") == 1) {
          if (preferences.getString2("prohibitCodes")
              .contains("100008")) {
            ToastUtils.showShort("由于违规操作，您已经禁止发布视频");
          } else {
            try {
              // With no saved video drafts PublishVideoActivity opens; with any,
              // PublishVideoEditActivity opens with showDraft true.
              if (BaseApplication.getInstance()
                  .getDaoSession()
                  .getVideoDraftDao()
                  .loadAll()
                  .size() == 0) {
                Intent intent =
                    new Intent(getActivity(), PublishVideoActivity.class);
                startActivity(intent);
              } else {
                Intent intent =
                    new Intent(getActivity(),
                        PublishVideoEditActivity.class);
                intent.putExtra("showDraft", true);
                startActivity(intent);
              }
            } catch (Exception e) {
              // A failure reading drafts is only printed; no screen opens, but the popup is still
              // dismissed.
              e.printStackTrace();
            }
          }
        } else {
          getActivity().startActivity(
              new Intent(getActivity(), PasswordActivity.class));
        }
        publishPopup.dismiss();
      }
    });
  }

  /**
   * Order matters: the list is created before the adapter that wraps it, and the EventBus and
   * receiver registrations made here are undone in onDestroyView.
   */
  private void initViews() {

    publishPopup = new PublishPopup(getActivity());

    channelList = new ArrayList<>();

    preferences = SharedPrefs.getInstance();
    EventBus.getDefault()
        .register(this);
    toolbar = rootView.findViewById(R.id.news_toolbar);
    publishLayout = rootView.findViewById(R.id.publish);
    publishLayout.setOnClickListener(this);
    searchLayout = rootView.findViewById(R.id.search);
    searchLayout.setOnClickListener(this);
    expandChannelButton = rootView.findViewById(R.id.news_home_fragment_expand_channel);
    expandChannelButton.setOnClickListener(this);
    tabLayout = rootView.findViewById(R.id.news_home_fragment_tablayout);
    viewPager = rootView.findViewById(R.id.news_home_fragment_viewpager);
    pagerAdapter = new ChannelPagerAdapter(getActivity()
        .getSupportFragmentManager(), channelList);
    viewPager.setAdapter(pagerAdapter);
    // Tabs are generated from the adapter, so their number follows channelList.
    tabLayout.setupWithViewPager(viewPager);

    //注册广播
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
    // The filter's action is this class's full name; a broadcast must use it for
    // breakChannelReceiver to fire.
    getActivity().registerReceiver(breakChannelReceiver, intentFilter);

    //设置tab的选中事件
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Only tabs with a custom view are restyled: selected text becomes 18sp in main_color with
        // its indicator shown, unselected text goes back to 16sp color3 with the indicator gone.
        if (tab.getCustomView() != null) {
          TextView newsType =
              tab.getCustomView()
                  .findViewById(R.id.news_home_tab_text);
          newsType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
          newsType.setTextColor(getResources().getColor(R.color.main_color));
          View newsIndicator =
              tab.getCustomView()
                  .findViewById(R.id.news_home_tab_indicator);
          newsIndicator.setVisibility(View.VISIBLE);

          // The tab position indexes channelList directly, which lines up because the tabs come
          // from that list.
          selectedChannelId = channelList.get(tab.getPosition())
              .getCover();
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
          TextView newsType =
              tab.getCustomView()
                  .findViewById(R.id.news_home_tab_text);
          newsType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          newsType.setTextColor(getResources().getColor(R.color.color3));

          View newsIndicator =
              tab.getCustomView()
                  .findViewById(R.id.news_home_tab_indicator);
          newsIndicator.setVisibility(View.GONE);
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * 使tabLayout的指定position 匹配fragment并左右滑动
   */
  private void selectTabAndScroll(int position) {

    // getTabAt returns null for positions outside 0 to count-1, e.g. -1 when nothing is selected,
    // so nothing is selected then.
    if (tabLayout.getTabAt(position) != null) {
      tabLayout.getTabAt(position)
          .select(); //根据标签的索引选择一个标签
    }
    // The offset is in dp and is converted to pixels by density; e.g. 220 at density 2.0 gives 440
    // px.
    final int offset = (int) (computeTabOffset(position) * getResources().getDisplayMetrics().density);
    // Posted to the tab layout's queue so the scroll runs after the view has handled its current
    // work, such as the selection above.
    tabLayout.post(new Runnable() {
      @Override
      public void run() {
        tabLayout.smoothScrollTo(offset, 0);
      }
    });
  }

  @Override
  public void showChannels(ChannelBean bean) {
    try {
      // Only result code 1000 is acted on; any other reply leaves the stored channels and tabs
      // unchanged.
      if ("1000".equals(bean.getResultCode())) {
        AbstractDao ownerDao = BaseApplication.getInstance().getDaoSession().getArticleItemDao();
        AbstractDao recommendDao = BaseApplication.getInstance().getDaoSession().getNewsItemDao();
        // Both tables are emptied before inserting, so each reply replaces the stored lists
        // instead of adding to them.
        ownerDao.deleteAll();
        recommendDao.deleteAll();
        List<ChannelBean.DataBean.OwnerColumnsBean>
            ownerColumns =
            bean.getData()
                .getOwnerColumns();
        List<ChannelBean.DataBean.RecommendColumnsBean>
            recommendColumns =
            bean.getData()
                .getRecommendColumns();
        for (ChannelBean.DataBean.OwnerColumnsBean ownerColumn : ownerColumns) {
          ownerDao.insert(new ArticleItem(null, ownerColumn.getId(), ownerColumn.getName(),
              ownerColumn.getOrderNum() + "", ownerColumn.getColumnType()));
        }
        for (ChannelBean.DataBean.RecommendColumnsBean recommendColumn : recommendColumns) {
          recommendDao.insert(new NewsItem(null, recommendColumn.getId(), recommendColumn.getName(),
              recommendColumn.getOrderNum() + "", recommendColumn.getColumnType()));
        }
        // The tabs are rebuilt from the rows just inserted.
        resetChannelList();
      }
    } catch (Exception e) {
      // Any exception is printed and not passed on.
      e.printStackTrace();
    }
  }


  /**
   * Failure and error callbacks of the channel request do nothing, so the tabs loaded in
   * onCreateView stay.
   */
  @Override
  public void showFailureMessage2(String failureMessage) {
  }

  @Override
  public void showErrorMessage2() {
  }

  /**
   * Matches the whole string against zero or more ASCII digits, so "" gives true, "12" true and
   * "1a" false; callers check for empty strings themselves.
   */
  public boolean isDigitsOnly(String str) {
    Pattern pattern = Pattern.compile("[0-9]*");
    Matcher isNum = pattern.matcher(str);
    if (!isNum.matches()) {
      return false;
    }
    return true;
  }

  @Override
  public void onClick(View v) {
    // Handles the three views given this listener in initViews: search opens MainActivity on tab
    // 0, the expand button opens ChannelActivity, and publish shows the popup anchored to the
    // tapped view.
    switch (v.getId()) {
      case R.id.search:
        Intent it = new Intent(getActivity(), MainActivity.class);
        it.putExtra("tabSelect", 0);
        getActivity().startActivity(it);
        break;
      case R.id.news_home_fragment_expand_channel:
        Intent intent = new Intent(getActivity(), ChannelActivity.class);
        getActivity().startActivity(intent);
        break;
      case R.id.publish:
        showPublishMenu(v);
        break;
      default:
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.news_home_fragment, container, false);

    // initViews needs rootView, and resetChannelList needs the list and adapter initViews creates,
    // so these steps run in this order.
    initViews();

    resetChannelList();
    // Until channels are stored (first start), the channel lists come from the server; showChannels
    // stores them and rebuilds the tabs.
    if (BaseApplication.getInstance().getDaoSession().getOtherChannelDao().count() == 0
        && channelList.size() <= 1) {
      new ChannelSubmitPresenter(this).submitChannel(
          SharedPrefs.apiUrl + "/v1/cms/column/findColumnList", new HashMap<String, String>());
    }
    return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Undoes the EventBus and receiver registrations made in initViews, which runs again on each
    // onCreateView.
    EventBus.getDefault()
        .unregister(this);
    getActivity().unregisterReceiver(breakChannelReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (tabLayout != null) {
      hasPendingRefresh = false;
      // Re-selects and re-scrolls to the current tab when returning; with no tab selected the
      // position is -1, which selects nothing and scrolls to 0.
      selectTabAndScroll(tabLayout.getSelectedTabPosition());
    }
  }

  @Subscribe
  public void setBreak(Integer goPosition) {
    if (goPosition == 100) {
      try {
        // The count check keeps getTabAt(0) from returning null when no channels are shown.
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
          tabLayout.getTabAt(0)
              .select(); //根据标签的索引选择一个标签
          selectTabAndScroll(0);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Subscribe
  public void setBreakChannel(String breakChannel) {
    // The channel editor posts the index of the channel the user tapped.
    if (!breakChannel.isEmpty() && isDigitsOnly(breakChannel)) {
      // Parses the index, then selects and scrolls to that tab; e.g. "3" selects the fourth tab
      // with no scroll offset.
      selectTabAndScroll(Integer.parseInt(breakChannel));
    }
  }


  /**
   * 页面可见时按字体设置发送事件并回到第一个Tab
   */

  @Override
  public void setUserVisibleHint(boolean userVisibleHint) {
    super.setUserVisibleHint(userVisibleHint);

    if (userVisibleHint) {
      // preferences is null until initViews runs, so a visibility call before the view exists
      // skips the events and the tab reset.
      if (preferences != null) {
        // A sticky 200 stays on the bus for subscribers that register later; this fragment's own
        // setBreak ignores it.
        EventBus.getDefault()
            .postSticky(200);
        // When TextSize isn't 0 the stored size is broadcast and the pager returns to the first
        // tab.
        if (preferences.getIntOrMinusOne("TextSize") != 0) {
          EventBus.getDefault()
              .post(preferences.getIntOrMinusOne("TextSize"));
          try {
            if (null != tabLayout) {
              tabLayout.getTabAt(0)
                  .select(); //根据标签的索引选择一个标签
              selectTabAndScroll(0);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      // Any playing Jzvd videos are released each time this fragment becomes visible.
      Jzvd.releaseAllVideos();
    }
  }
}
