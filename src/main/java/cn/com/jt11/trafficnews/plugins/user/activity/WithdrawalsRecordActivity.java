/*
 * Shows the withdrawal records of the user whose userId is stored in SharedPrefs as a paged list,
 * and opens a detail screen for a tapped record. onCreate builds the views, then loadRecords sends
 * userId, currentPage and a page size of 15 to a presenter that is given this activity as its
 * view; replies arrive in showWithdrawalsRecord, showError or showErrorMessage. recordList and
 * currentPage are the shared state: each accepted page is appended to recordList, which the
 * adapter also holds, and currentPage then moves on by one. While offline, a network-loss state
 * with a retry button takes the place of the list.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.presenter.withdrawalsrecord.WithdrawalsRecordPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.withdrawalsrecord.WithdrawalsRecordView;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.WithdrawalsRecordAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalsRecordActivity extends SlidingActivity implements View.OnClickListener, WithdrawalsRecordAdapter.OnItemClickListener, WithdrawalsRecordView {
    private RecyclerView recyclerView;
    private ImageButton backButton;
    private SpringView springView;
    private List<WithdrawalsRecordBean.DataBean.PageListBean> recordList;
    private WithdrawalsRecordAdapter adapter;
    /**
     * 1-based number of the next page to request; a() resets it to 1 and each appended page raises
     * it by one.
     */
    private int currentPage = 1;
    private SharedPrefs config;
    private AutoRelativeLayout loadingLayout;
    private MultiStateView stateView;


    private void initViews() {
        config = SharedPrefs.getInstance();
        loadingLayout = (AutoRelativeLayout) findViewById(R.id.loading);
        stateView = findViewById(R.id.content_null);
        // Retry hides the state view and shows the loading layout, then requests currentPage
        // again, or restores the network-loss state if still offline.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
                    loadRecords();
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        backButton = (ImageButton) findViewById(R.id.onfinish);
        backButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.withdrawals_record_recycle);
        springView = (SpringView) findViewById(R.id.withdrawals_record_spring);
        // 设置刷新头部
        springView.setHeader(new RefreshHeader(this));

        // 设置加载更多脚
        springView.setFooter(new LoadMoreFooter(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created only here and handed to the adapter; later code changes it in place and never
        // reassigns it, so the adapter always renders this same list.
        recordList = new ArrayList<WithdrawalsRecordBean.DataBean.PageListBean>();
        adapter = new WithdrawalsRecordAdapter(this, recordList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // a() restarts from page 1; b() requests currentPage, which already holds the next page
        // number, and when offline only calls springView.E().
        springView.setListener(new SpringView.OnFreshListener() {
                                   @Override
                                   public void a() {
                                       // Resetting before the request makes showWithdrawalsRecord
                                       // clear the list when the reply comes, so the old rows stay
                                       // visible until then.
                                       currentPage = 1;
                                       loadRecords();
                                   }

                                   @Override
                                   public void b() {
                                       if (NetworkUtils.isConnected()) {
                                           loadRecords();
                                       } else {
                                           springView.E();
                                       }
                                   }
                               }
        );
    }

    /**
     * 请求当前页的提现记录
     */
    private void loadRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", config.getString2("userId"));
        params.put("currentPage", currentPage + "");
        params.put("pageSize", "15");
        // A new presenter is made for each request, with this activity as the view that receives
        // its result.
        WithdrawalsRecordPresenter presenter = new WithdrawalsRecordPresenter(this);
        presenter.requestWithdrawalsRecord(SharedPrefs.BUrl + "/jtb/myWallet/findMyDrawingListPage", params);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onfinish:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_record);
        initViews();
        // The first load runs only when connected; otherwise the loading layout is hidden and the
        // network-loss state is shown.
        if (NetworkUtils.isConnected()) {
            loadRecords();
        } else {
            loadingLayout.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Shows the service-error state with a retry button whatever page was loading, and calls
     * springView.E() and hides the loading layout.
     */
    @Override
    public void showError(String s) {
        springView.E();
        loadingLayout.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    /**
     * Item点击事件
     *
     * @param itemView
     * @param position
     */
    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(this, CashWithdrawalDetailsActivity.class);
        // position indexes recordList directly, which matches the row because the adapter renders
        // that same list.
        intent.putExtra("withdrawalsrecordID", recordList.get(position).getId());
        startActivity(intent);
    }

    /**
     * 提现记录数据回调
     *
     * @param mWithdrawalsRecordBean
     */
    @Override
    public void showWithdrawalsRecord(WithdrawalsRecordBean mWithdrawalsRecordBean) {
        // Only resultCode "1000" updates the list; any other code keeps the rows and shows the
        // service-error state.
        if ("1000".equals(mWithdrawalsRecordBean.getResultCode())) {
            if (currentPage == 1) {
                recordList.clear();
            }
            // Rows are appended only while fewer are held than totalCountAll. Example with 20 in
            // total: page 1 gives 15 rows and currentPage 2, page 2 gives 20 and currentPage 3,
            // and a further request finds 20 not below 20, so nothing changes.
            if (recordList.size() < mWithdrawalsRecordBean.getData().getTotalCountAll()) {
                String firstTimeStr = null;
                List<WithdrawalsRecordBean.DataBean.PageListBean> pageList = mWithdrawalsRecordBean.getData().getPageList();
                if (recordList.size() > 0) {
                    // Each match overwrites firstTimeStr, so it ends as the orderTimeView of the
                    // last resType 1 row held.
                    for (int i = 0; i < recordList.size(); i++) {
                        if (recordList.get(i).getResType() == 1) {
                            firstTimeStr = recordList.get(i).getOrderTimeView();
                        }
                    }
                }
                // On later pages, a leading resType 1 row whose orderTimeView equals that last one
                // is dropped, so the same row is not shown twice across a page boundary.
                if (currentPage > 1 && pageList.get(0).getResType() == 1 && firstTimeStr != null && firstTimeStr.equals(pageList.get(0).getOrderTimeView())) {
                    pageList.remove(0);
                }
                recordList.addAll(pageList);
                adapter.notifyDataSetChanged();
                currentPage++;
            } else {
                // With totalCountAll of 0 the cleared list stays empty, so the empty-records image
                // and text are shown with the button hidden; a list that already has rows is left
                // as is.
                if (recordList.size() == 0) {
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.withdrawals_record_null_img, getString(R.string.withdrawals_record_null), "");
                    stateView.setButtonVisibility(View.GONE);
                }
            }
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        // Runs after every reply, success or not.
        springView.E();
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage() {
        // Unlike showError, leaves the list and the state view unchanged.
        springView.E();
        loadingLayout.setVisibility(View.GONE);
    }
}
