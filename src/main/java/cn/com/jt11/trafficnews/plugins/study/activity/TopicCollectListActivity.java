/*
 * Shows a paged list of practice questions in one of two modes picked by the intent's "code"
 * extra: "exercisesCollect" loads collected questions, "mistakesPractice" loads mistake questions
 * and sets mode to 1, the only mode in which the delete button appears. loadPracticeList builds a
 * request from pageNum with a fixed page size of 10 and hands it to a DataPresenter with this
 * activity as the BaseView, so results return through showData, showFailureMessage and showFinish.
 * showData replaces the list on page 1 and appends on later pages, advancing pageNum. In edit
 * mode, item selections build the comma-separated selectedIds string that deleteSelected sends; a
 * successful delete reloads from page 1.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.adapter.TopicCollectListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.PracticeBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.SwipeItemLayout;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicCollectListActivity extends MainBaseActivity implements BaseView<PracticeBean> {

    @BindView(R.id.topic_collect_back)
    ImageButton mBack;
    @BindView(R.id.topic_collect_detele)
    ImageView mDetele;
    @BindView(R.id.topic_collect_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.topic_collect_multi)
    MultiStateView mMulti;
    @BindView(R.id.topic_collect_loading)
    ImageView mLoading;
    @BindView(R.id.topic_collect_springview)
    SpringView mSpringview;
    @BindView(R.id.topic_collect_toolbar_title)
    TextView mTitle;
    /**
     * Passed to the adapter at creation and afterwards only cleared, appended to or changed item
     * by item, never reassigned.
     */
    private List<PracticeBean.DataBean.ListBean> dataList;
    private TopicCollectListAdapter adapter;
    @BindView(R.id.bottom_layout)
    AutoLinearLayout mBottomLayout;
    @BindView(R.id.bottom_layout_detele_all)
    TextView mDeteleAll;
    @BindView(R.id.bottom_layout_detele_multiple)
    TextView mDeteleMultiple;
    private LoadMoreFooter footerView;
    private QMUITipDialog loadingDialog;
    /**
     * Next page to request, starting at 1; showData increments it after each page it appends,
     * while the pull-down a() callback and a successful delete reset it to 1.
     */
    private int pageNum = 1;
    /**
     * Stays 0 unless loadPracticeList sees "mistakesPractice", which sets it to 1; showData
     * reveals the delete button only when it is 1.
     */
    private int mode;
    @BindView(R.id.topic_collect_complete)
    TextView mComplete;
    /**
     * Comma-separated ids of selected items, for example "a,b" after selecting a then b, and empty
     * when nothing is selected. onItemDelete overwrites it with one id; the complete button and a
     * successful delete reset it to empty.
     */
    private String selectedIds = "";

    @OnClick({R.id.topic_collect_back, R.id.topic_collect_detele, R.id.topic_collect_complete, R.id.bottom_layout_detele_all,
            R.id.bottom_layout_detele_multiple})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topic_collect_back:
                finish();
                break;
            case R.id.topic_collect_detele:
                // Enters edit mode: the delete icon gives way to the complete button, and the
                // bottom bar with both delete actions appears.
                mDetele.setVisibility(View.GONE);
                mComplete.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
                break;
            case R.id.topic_collect_complete:
                // Leaving edit mode clears every item's isSelect flag together with selectedIds,
                // so flags and ids start in step for the next edit session.
                mDetele.setVisibility(View.VISIBLE);
                mComplete.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                adapter.setEditMode(false);
                selectedIds = "";
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setIsSelect(0);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.bottom_layout_detele_all:
                // "-1" stands in for the selection only while this request is built, so the
                // request names no single question ids.
                String previousIds = selectedIds;
                selectedIds = "-1";
                deleteSelected();
                selectedIds = previousIds;
                break;
            case R.id.bottom_layout_detele_multiple:
                // Sends the ids that onItemSelect has gathered in selectedIds.
                deleteSelected();
                break;
        }
    }

    /**
     * Sends selectedIds to deleteMistakeBatch under a loading dialog. When NetworkUtils.isNetworkAvailable() is
     * false, it only shows the no_network toast and sends nothing.
     */
    private void deleteSelected() {
        if (NetworkUtils.isNetworkAvailable()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.init(BaseApplication.getInstance()).getString2("userId"));
            map.put("questionIds", selectedIds);
            // A separate anonymous BaseView receives the delete response, so it never passes
            // through this activity's showData.
            DataPresenter dataPresenter = new DataPresenter<UserCollectionBean>(new BaseView<UserCollectionBean>() {
                @Override
                public void showData(UserCollectionBean bean) {
                    loadingDialog.dismiss();
                    // Only result code "1000" counts as success; the list then reloads from page 1
                    // so removed items disappear. Any other code just closes the dialog.
                    if ("1000".equals(bean.getResultCode())) {
                        ToastUtils.showLong("删除成功");
                        selectedIds = "";
                        pageNum = 1;
                        loadPracticeList();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    // Only failure code "1" produces a toast; any other code only closes the
                    // dialog.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/question/deleteMistakeBatch", map, false, UserCollectionBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_collect_list);
        // Lets the layout extend under the status bar while keeping the system insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding has to come before initViews and loadPracticeList, because both use the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        // With no network no request is sent and the retry state is shown instead; its button runs
        // the handler set in initViews.
        if (NetworkUtils.isNetworkAvailable()) {
            loadPracticeList();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void loadPracticeList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The map holds only strings, so pageNum is converted to text.
        paramsMap.put("pageNum", "" + pageNum);
        paramsMap.put("pageSize", "10");

        // The "code" extra picks the endpoint and title on every call, including paging and
        // refresh; a value other than these two sends no request.
        if (getIntent().getStringExtra("code").equals("exercisesCollect")) {
            // In collect mode both edit controls stay hidden, so edit mode cannot be entered from
            // this screen.
            mDetele.setVisibility(View.GONE);
            mComplete.setVisibility(View.GONE);
            mTitle.setText("习题收藏");
            new DataPresenter<PracticeBean>(this).requestDataEncrypted(SharedPrefs.courseUrl + "/api/question/collect/listForPage", paramsMap, false, PracticeBean.class);
        } else if (getIntent().getStringExtra("code").equals("mistakesPractice")) {
            mode = 1;
            mTitle.setText("错题练习");
            new DataPresenter<PracticeBean>(this).requestDataEncrypted(SharedPrefs.courseUrl + "/api/question/mistake", paramsMap, false, PracticeBean.class);
        }
    }

    private void initViews() {
        // Built once here and reused by every delete request.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // Retry handler of the error state: it shows the loading indicator and requests the
        // current pageNum, or returns to the error state if still offline.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isNetworkAvailable()) {
                    loadPracticeList();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        dataList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicCollectListAdapter(this, dataList, getIntent().getStringExtra("code"));
        mRecyclerview.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
        mRecyclerview.setAdapter(adapter);
        adapter.setListener(new TopicCollectListAdapter.OnPracticeActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TopicCollectListActivity.this, TopicCollectActivity.class);
                intent.putExtra("code", getIntent().getStringExtra("code"));
                intent.putExtra("position", position);
                intent.putExtra("titleType", mTitle.getText().toString());
                startActivity(intent);
            }

            @Override
            public void onItemSelect(View view, int position) {
                // Toggles the item: a selected id is removed by splitting selectedIds, removing
                // the first equal entry and joining again, so "a,b,c" without b becomes "a,c"; an
                // unselected id is appended, with a comma only when the string is not empty.
                if (dataList.get(position).getIsSelect() == 1) {
                    dataList.get(position).setIsSelect(0);
                    List<String> idList = new ArrayList<>(Arrays.asList(selectedIds.split(",")));
                    idList.remove(dataList.get(position).getId());
                    selectedIds = TextUtils.join(",", idList);
                } else {
                    dataList.get(position).setIsSelect(1);
                    if (TextUtils.isEmpty(selectedIds)) {
                        selectedIds += dataList.get(position).getId();
                    } else {
                        selectedIds += "," + dataList.get(position).getId();
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemDelete(View view, int position) {
                // Replaces the selection with just this item's id before sending, so only this one
                // item is named in the request.
                selectedIds = dataList.get(position).getId();
                deleteSelected();
            }
        });
        mSpringview.setHeader(new RefreshHeader(this));
        footerView = new LoadMoreFooter(this);
        mSpringview.setFooter(footerView);
        // a() resets to the first page before loading; b() requests the current pageNum, which
        // showData has already advanced past the last appended page.
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                if (NetworkUtils.isNetworkAvailable()) {
                    pageNum = 1;
                    loadPracticeList();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadPracticeList();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.no_network));
                }
            }
        });
    }

    @Override
    public void showData(PracticeBean bean) {
        try {
            mLoading.setVisibility(View.GONE);
            // Only result code "1000" is treated as data; any other code shows the service-error
            // state and hides both edit controls.
            if ("1000".equals(bean.getResultCode())) {
                mMulti.setVisibility(View.GONE);
                // Page 1 replaces the list, so a refresh or a reload after delete does not
                // duplicate items.
                if (pageNum == 1) {
                    dataList.clear();
                }
                // A page is appended only while fewer items are held than the reported total; with
                // total 25 and 20 held, the page is appended and pageNum moves on, while with 25
                // held the footer shows no more data and nothing is appended.
                if (dataList.size() < bean.getData().getTotal()) {
                    dataList.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    // The delete icon stays hidden while edit mode is active, where the complete
                    // button has taken its place.
                    if (mode == 1 && mComplete.getVisibility() != View.VISIBLE) {
                        mDetele.setVisibility(View.VISIBLE);
                    }
                    pageNum++;
                    mSpringview.E();
                } else if (dataList.size() == 0) {
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                    mMulti.setButtonVisibility(View.GONE);
                    mSpringview.E();
                    mDetele.setVisibility(View.GONE);
                    mComplete.setVisibility(View.GONE);
                } else if (dataList.size() == bean.getData().getTotal()) {
                    footerView.showNoMoreData();
                }
            } else {
                mSpringview.E();
                mMulti.setVisibility(View.VISIBLE);
                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                mDetele.setVisibility(View.GONE);
                mComplete.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailureMessage(String code, String msg) {
        try {
            mSpringview.E();
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
            mDetele.setVisibility(View.GONE);
            mComplete.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFinish() {
        try {
            mSpringview.E();
            mLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
