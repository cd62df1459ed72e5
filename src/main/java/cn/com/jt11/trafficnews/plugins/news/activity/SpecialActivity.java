/*
 * Lists special collections page by page in a RecyclerView and lets a logged-in user follow or
 * unfollow each one. loadSpecialList sends currentPage with a page size of 15. showSpecialList
 * clears the list for page 1, appends rows while fewer than the server's total are held, then
 * advances currentPage. Following shows a loading dialog, sends the opposite flag and flips the
 * row's flag when the server answers "1000". Opening a row records its position, and onRestart
 * copies a follow flag read from preferences back onto that row.
 */
package cn.com.jt11.trafficnews.plugins.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.speciallistpage.SpecialListPagePresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.presenter.speciallist.SpecialListPresenter;
import cn.com.jt11.trafficnews.speciallist.SpecialListCallback;
import cn.com.jt11.trafficnews.feature.news.mvp.view.speciallist.SpecialListView;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.SpecialAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.view.SlidingActivity;

/**
 * 特别收录
 */
public class SpecialActivity extends SlidingActivity implements SpecialListView, SpecialListCallback, SpecialAdapter.OnSpecialClickListener, View.OnClickListener {


    private RecyclerView recyclerView;
    private List<SpecialBean.DataBean.SpecialInfosBean> specialList;
    private SpringView refreshView;
    private AutoRelativeLayout finishLayout;
    /**
     * Next page to request: it is reset to 1 on refresh and advanced only after rows are appended.
     */
    private int currentPage = 1;
    private SpecialAdapter adapter;
    private ImageView loadingImage;
    private SharedPrefs prefs;
    /**
     * Row whose details were opened last, or -1 once onRestart has handled it.
     */
    private int openedPosition = -1;

    /**
     * 当前页面状态控件
     */
    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage;
    private TextView networkText;
    private TextView retryButton;


    /**
     * 等待提示框
     */
    private QMUITipDialog loadingDialog;

    /**
     * 初始化视图和数据
     */
    private void initViews() {
        networkNullLayout = findViewById(R.id.special_network_null);
        networkImage = findViewById(R.id.special_network_img);
        networkText = findViewById(R.id.special_network_text);
        retryButton = findViewById(R.id.special_network_retry);
        retryButton.setOnClickListener(this);
        loadingImage = findViewById(R.id.special_loading);
        refreshView = findViewById(R.id.special_spring);
        refreshView.setHeader(new RefreshHeader(this));
        refreshView.setFooter(new LoadMoreFooter(this));
        finishLayout = findViewById(R.id.onfinish);
        finishLayout.setOnClickListener(this);
        recyclerView = findViewById(R.id.special_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        specialList = new ArrayList<>();
        // The adapter is given this same list object, so changes to specialList appear after
        // notifyDataSetChanged.
        adapter = new SpecialAdapter(this, (ArrayList) specialList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        prefs = SharedPrefs.getInstance();
        refreshView.setListener(new SpringView.g() {
            //下拉刷新
            @Override
            public void a() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // The page counter is reset to 1 so the next response replaces the list
                    // instead of appending to it.
                    currentPage = 1;
                    loadSpecialList();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    refreshView.E();
                }

            }

            //上拉加载更多
            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // currentPage is not changed here, so the request asks for the page after the
                    // last one appended.
                    loadSpecialList();
                } else {
                    ToastUtils.showShort("暂无网络连接");
                    refreshView.E();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        initViews();
        loadSpecialList();
    }

    /**
     * 加载专题列表
     */
    private void loadSpecialList() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            // currentPage is sent as a string, e.g. "1" on the first load and "2" once one page
            // has been appended.
            map.put("currentPage", "" + currentPage);
            map.put("pageSize", "15");
            new SpecialListPresenter(SpecialActivity.this).loadData(SharedPrefs.apiUrl + "/v1/cms/special/findSpecilPageList", map);
        } else {
            //没有网络
            loadingImage.setVisibility(View.GONE);
            // Without a network no request is sent, and the no-network view replaces the loading
            // image.
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
        }
    }

    @Override
    public void onRequestStart() {
        loadingDialog.dismiss();
    }

    @Override
    public void onTrackClick(View view, int position) {
        // Following needs islogin equal to 1; other users are sent to the password login screen.
        if (prefs.getIntOrMinusOne("islogin") == 1) {
            // A new dialog is made for each click; onItemLoaded, onFailure and onRequestStart
            // dismiss it.
            loadingDialog = new QMUITipDialog.Builder(SpecialActivity.this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            loadingDialog.show();
            // Flag "0" asks the server for "1", and any other value asks for "0". The position
            // travels with the request so onItemLoaded updates the same row.
            if ("0".equals(specialList.get(position).getFollowFlag())) {
                Map<String, String> map = new HashMap<>();
                map.put("id", specialList.get(position).getId());
                map.put("followFlag", "1");
                new SpecialListPagePresenter(SpecialActivity.this).loadPage(SharedPrefs.apiUrl + "/v1/cms/special/follow", map, position);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("id", specialList.get(position).getId());
                map.put("followFlag", "0");
                new SpecialListPagePresenter(SpecialActivity.this).loadPage(SharedPrefs.apiUrl + "/v1/cms/special/follow", map, position);

            }
        } else {
            Intent intent = new Intent(SpecialActivity.this, PasswordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showSpecialList(SpecialBean specialBean) {
        if ("1000".equals(specialBean.getResultCode())) {
            // Page 1 replaces the list, and rows are appended only while fewer than totalCount are
            // held. With a total of 20, the first page adds 15 and moves currentPage to 2, the
            // second adds 5, and a third adds nothing. An empty list with a total of 0 shows the
            // no-data view without retry.
            if (1 == currentPage) {
                specialList.clear();
            }
            if (specialList.size() < specialBean.getData().getTotalCount()) {
                networkNullLayout.setVisibility(View.GONE);
                specialList.addAll(specialBean.getData().getSpecialInfos());
                adapter.notifyDataSetChanged();
                currentPage++;
            } else if (specialList.size() == 0) {
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.content_null);
                networkText.setText(R.string.no_data);
                retryButton.setVisibility(View.GONE);
            }
        } else {
            // Any code other than "1000" shows the service error, and retry visibility is left as
            // it was.
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
        }
        // The loading image is hidden and refreshView.E() is called for every response code.
        loadingImage.setVisibility(View.GONE);
        refreshView.E();
    }

    @Override
    public void showSpecialListFailure(String msg) {
        refreshView.E();
        loadingImage.setVisibility(View.GONE);
        networkNullLayout.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
    }

    @Override
    public void showErrorMessage() {
        refreshView.E();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's id and position go to the details screen, and the position is kept in
        // openedPosition for onRestart.
        Intent intent = new Intent(SpecialActivity.this, SpecialDetailsActivity.class);
        intent.putExtra("specialid", specialList.get(position).getId());
        intent.putExtra("specialpostion", position);
        openedPosition = position;
        startActivity(intent);
    }

    @Override
    public void onItemLoaded(SpecialBean followBean, int position) {
        // On "1000" the row's flag is flipped locally, "0" to "1" and any other value to "0",
        // matching what was sent; other codes only show a toast. The dialog is dismissed in both
        // cases.
        if ("1000".equals(followBean.getResultCode())) {
            if ("0".equals(specialList.get(position).getFollowFlag())) {
                specialList.get(position).setFollowFlag("1");
                adapter.notifyDataSetChanged();
            } else {
                specialList.get(position).setFollowFlag("0");
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort("请求失败");
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onFailure(String msg) {
        loadingDialog.dismiss();
        // Only the message "1" shows a toast; the dialog is dismissed for every failure.
        if (msg.equals("1")) {
            ToastUtils.showLong("请求失败:1");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onfinish:
                finish();
                break;
            case R.id.special_network_retry:
                // Retry shows the loading image but leaves the error layout visible until a
                // response with new rows hides it.
                loadingImage.setVisibility(View.VISIBLE);
                loadSpecialList();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // A position of -1 skips the update. The keys are not cleared here, so the values are
        // applied only on the first restart after that row was opened, and only within specialList.
        int position = prefs.getIntOrMinusOne("specialpostion");
        // A stored flag of 0 sets the row to "0"; any other value, including -1 when none is
        // stored, sets it to "1".
        int getFollowFlag = prefs.getIntOrMinusOne("specialgetFollowFlag");
        int opened = openedPosition;
        openedPosition = -1;
        // The bound check keeps a stale position from indexing past a list that a refresh has
        // shortened.
        if (position != -1 && position == opened && position < specialList.size()) {
            if (getFollowFlag == 0) {
                specialList.get(position).setFollowFlag("0");
                adapter.notifyDataSetChanged();
            } else {
                specialList.get(position).setFollowFlag("1");
                adapter.notifyDataSetChanged();
            }
        }
    }
}
