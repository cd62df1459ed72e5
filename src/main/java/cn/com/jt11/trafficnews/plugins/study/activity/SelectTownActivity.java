/*
 * Shows a list of areas grouped by initial letter and returns the area the user taps to the
 * calling screen. onCreate binds the views, then setupViews builds the shared dataList with a
 * first group holding the caller's current area, and only after that loadTownList requests the
 * area list from the server and appends its groups. The side letter bar scrolls the list to a
 * group and shows the letter in a centered overlay that fades out after release. Tapping an entry
 * sets result code 1000 with areaNo and areaName extras and finishes the activity.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectTownListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectTownBean;
import cn.com.jt11.trafficnews.plugins.study.view.AZSideBarView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择区县
 */
public class SelectTownActivity extends MainBaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.select_town_back)
    ImageView mBack;
    @BindView(R.id.select_town_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.select_town_letter)
    AZSideBarView mLetterRecyclerview;
    @BindView(R.id.select_town_center_letter)
    TextView mCenterLetter;
    @BindView(R.id.select_town_loading)
    ImageView mLoading;
    @BindView(R.id.select_city_multi)
    MultiStateView mMulti;
    private SelectTownListAdapter adapter;
    /**
     * Index 0 is always the current-city group added in setupViews, and server groups follow it;
     * the adapter holds this same list object, so notifyDataSetChanged is enough to show
     * additions.
     */
    private List<SelectTownBean.DataBean> dataList;
    /**
     * letters[i] is the letter of server group i, which sits at dataList[i + 1] because of the
     * current-city group at index 0.
     */
    private List<String> letters;
    /**
     * Most recent fade of the center letter, kept so that a new touch on the letter bar can cancel
     * it.
     */
    private AlphaAnimation alphaAnimation;

    @OnClick(R.id.select_town_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_town);
        //布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding has to follow setContentView so that the ids exist in the view tree.
        ButterKnife.bind(this);
        // setupViews must come first, because the request callbacks write into dataList, letters
        // and adapter, which it creates.
        setupViews();
        loadTownList();
    }

    private void loadTownList() {
        // Without a network no request is sent, and the error state with its reload button is
        // shown at once.
        if (NetworkUtils.isNetworkAvailable()) {
            //请求
            new DataPresenter<>(new BaseView<SelectTownBean>() {
                @Override
                public void showData(SelectTownBean data) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        // Only result code "1000" counts as success; any other code falls to the
                        // error branch below.
                        if ("1000".equals(data.getResultCode())) {
                            dataList.addAll(data.getData());
                            adapter.notifyDataSetChanged();

                            // Letters are gathered in the same order as the groups, which keeps
                            // letters[i] matched to dataList[i + 1] for the scroll offset.
                            for (int i = 0; i < data.getData().size(); i++) {
                                letters.add(data.getData().get(i).getLetter());
                            }
                            mLetterRecyclerview.setDataList(letters);
                            //设置右侧字母列表的高量值
                            AutoRelativeLayout.LayoutParams tempLayoutParams = (AutoRelativeLayout.LayoutParams) mLetterRecyclerview.getLayoutParams();
                            tempLayoutParams.height = (int) mLetterRecyclerview.getItemHeight();
                            mLetterRecyclerview.setLayoutParams(tempLayoutParams);
                            // A size of 1 means only the current-city group exists: for example,
                            // an empty server list leaves size 1, so the "no city" view is shown
                            // with its button hidden.
                            if (dataList.size() <= 1) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, "暂无城市", "");
                                mMulti.setButtonVisibility(View.GONE);
                            }
                        } else {
                            // A size above 1 means groups are already on screen, so a failure only
                            // shows a toast; otherwise the full error view offers a reload.
                            if (dataList.size() > 1) {
                                ToastUtils.showShortOnMainThread("请求失败");
                            } else {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                }

                @Override
                public void showFailureMessage(String type, String reason) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        // Same rule as the error branch above, except that a toast appears only
                        // when type is "1"; other failure types with data on screen show nothing.
                        if (dataList.size() > 1) {
                            if (type.equals("1")) {
                                ToastUtils.showShortOnMainThread("请求失败" + ":" + type);
                            }
                        } else {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/mdc/area/findAreaList",
                    new HashMap<String, Object>(), false, SelectTownBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void setupViews() {
        // Builds the current-city group from the caller's areaNo and areaName extras, so picking
        // it returns the caller's own area unchanged.
        dataList = new ArrayList<>();
        List<SelectTownBean.DataBean.LetterlistBean> beanList = new ArrayList<>();
        beanList.add(new SelectTownBean.DataBean.LetterlistBean(getIntent().getStringExtra("areaNo"), getIntent().getStringExtra("areaName")));
        dataList.add(0, new SelectTownBean.DataBean("当前城市", beanList));

        letters = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(SelectTownActivity.this));
        adapter = new SelectTownListAdapter(SelectTownActivity.this, dataList);
        mRecyclerview.setAdapter(adapter);

        adapter.setItemClickListener(new SelectTownListAdapter.ChildClickListener() {
            @Override
            public void onChildItemClick(View view, int groupPosition, int childPosition) {
                Intent intent = new Intent();
                // groupPosition indexes dataList and childPosition the row within that group;
                // choosing group 0 returns the caller's own area.
                intent.putExtra("areaNo", dataList.get(groupPosition).getLetterlist().get(childPosition).getAreaNo());
                intent.putExtra("areaName", dataList.get(groupPosition).getLetterlist().get(childPosition).getAreaName());
                // Result code 1000 with the two extras is what the caller receives; finish returns
                // control to it immediately.
                setResult(1000, intent);
                finish();
            }
        });

        // Reload shows the spinner, hides the error view and sends the same request again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadTownList();
            }
        });

        mLetterRecyclerview.setOnLetterChangeListener(new AZSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String string, int i) {
                // The offset of one skips the current-city group: pressing the first letter (i =
                // 0) scrolls to list position 1, the first server group.
                mRecyclerview.scrollToPosition(i + 1);
                ((LinearLayoutManager) mRecyclerview.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                // Stops a pending fade so the overlay does not vanish while the finger is still on
                // the bar.
                if (alphaAnimation != null) {
                    alphaAnimation.cancel();
                }
                // Cancelling a started animation reports its end, and that runs the listener that
                // sets the view to GONE, so visibility is restored after the cancel.
                mCenterLetter.setVisibility(View.VISIBLE);
                mCenterLetter.setText(string);
            }

            @Override
            public void onLetterPressed(String string, int i) {
                mRecyclerview.scrollToPosition(i + 1);
                ((LinearLayoutManager) mRecyclerview.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                if (alphaAnimation != null) {
                    alphaAnimation.cancel();
                }
                // A 10 ms countdown runs onFinish through a handler after the cancel above has
                // been processed, so the letter is shown afterwards instead of being hidden again.
                new CountDownTimer(10, 10) {
                    @SuppressLint("NewApi")
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        mCenterLetter.setVisibility(View.VISIBLE);
                        mCenterLetter.setText(string);
                    }
                }.start();
            }

            @Override
            public void onTouchReleased() {
                // Releasing the bar starts the delayed fade of the overlay.
                hideCenterLetter(mCenterLetter);
            }
        });
    }

    private void hideCenterLetter(final TextView centerLetter) {
        // Fades from fully opaque to transparent over 500 ms after a 1500 ms start delay, so the
        // letter stays for about 1.5 s and is gone about 2 s after release.
        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setStartOffset(1500);
        // 给渐变操作增加监听器
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // The alpha change is not kept after the animation, so the view is set to GONE to
                // keep it hidden once the fade ends or is cancelled.
                centerLetter.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        centerLetter.setAnimation(alphaAnimation);
        // The animation is stored in alphaAnimation before it starts, so the next touch can cancel
        // it.
        centerLetter.startAnimation(alphaAnimation);
    }

}
