/*
 * Shows the user's RMB trading records as a paged list, requesting pages of 15 with queryType
 * "RMB" and showing them through JtbSimpleRecordAdapter. onCreateView builds the views and asks
 * for page 1, and onSuccess appends each reply to tradingList and advances currentPage. In the
 * SpringView listener, a() starts again from page 1 with the footer re-enabled, and b() asks for
 * the next page when a network is available. Date-separator rows (isDate 1) that would repeat the
 * last shown separator are removed at the start of a new page and counted in droppedRows against
 * totalCount.
 */
package cn.com.jt11.trafficnews.plugins.user.fragment.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.JtbSimpleRecordAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.request.exchangerecord.ExchangePresenter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.exchange.ExchangeRecordCallback;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*

 钱包-人民币-交易记录-fragment

 */

public class WalletRmbFragment extends Fragment implements JtbSimpleRecordAdapter.JtbSimpleItemClickListener, ExchangeRecordCallback {

    private View rootView;
    private Context context;
    private AutoRelativeLayout emptyLayout;
    /**
     * Page to request next. onSuccess increments it after each appended page, and a() in the
     * listener sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Rows removed from appended pages as repeated headers, counted towards totalCount.
     */
    private int droppedRows = 0;
    private RecyclerView recyclerView;
    private JtbSimpleRecordAdapter adapter;
    /**
     * Shared by reference with the adapter; only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ExchangeRecordBean.DataBean.TradingListBean> tradingList;
    private SpringView springView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.user_wallet_tab_fragment, container, false);

        initViews();
        // The first load is sent without a network check; onSuccess, onError and onComplete each
        // handle its reply.
        loadRecords();
        return rootView;
    }

    private void loadRecords() {

        String ACTION_URL = "https://api.newsapp.example/api/jtb/myWallet/findTradingRecords";

        Map<String, String> params = new HashMap<String, String>();

        params.put("userId", SpUtils.getString(BaseApplication.getInstance(),"userId"));
        params.put("currentPage", currentPage +"");
        params.put("pageSize", "15");
        params.put("queryType", "RMB");

        new ExchangePresenter(this).load(ACTION_URL,params);

    }

    /**
     * view initialization
     */
    private void initViews() {

        context = getActivity();

        emptyLayout = rootView.findViewById(R.id.money_null);

        tradingList = new ArrayList<>();
        springView = rootView.findViewById(R.id.user_wallet_tab_fragment_springview);
        springView.setHeader(new RefreshHeader(context));
        springView.setFooter(new LoadMoreFooter(context));

        // 设置recyclerView
        recyclerView = rootView.findViewById(R.id.user_wallet_tab_fragment_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new JtbSimpleRecordAdapter(context,tradingList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        //刷新事件
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void a() {
                // Turns the footer back on after onSuccess has disabled it on reaching totalCount.
                // currentPage 1 makes the next onSuccess clear tradingList and droppedRows.
                springView.setEnableFooter(true);
                currentPage = 1;
                loadRecords();
            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadRecords();
                } else {
                    ToastUtils.showShort("暂无网络连接");
                    springView.a();
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onSuccess(ExchangeRecordBean exchangeRecordBean) {

        if ("1000".equals(exchangeRecordBean.getResultCode())) {

            try {

                if (currentPage == 1) {
                    tradingList.clear();
                    droppedRows = 0;
                }

                // Appends only while shown rows plus dropped rows are below totalCount. For
                // example, with totalCount 16: page 1 brings 15 rows; page 2 brings 1 row, a
                // separator with the same orderType as the last separator, which is removed
                // (droppedRows 1, 15 rows shown); the next reply finds 15 + 1 == 16 and disables
                // the footer.
                if (tradingList.size() + droppedRows < exchangeRecordBean.getData().getTotalCount()) {

                    String s = null;

                    // 避免下一页的第一个 isDate 为1时，与上一页的最后一个日期显示相同
                    List<ExchangeRecordBean.DataBean.TradingListBean> tradingListNew = exchangeRecordBean.getData().getTradingList();

                    if (tradingList.size() > 0) {

                        // The loop keeps overwriting s, so s holds the orderType of the last
                        // separator in the list.
                        for (int i = 0; i < tradingList.size(); i++) {

                            if (tradingList.get(i).getIsDate() == 1) {
                                s = tradingList.get(i).getOrderType();
                            }
                        }
                    }

                    // Page 1 is never trimmed because nothing comes before it.
                    if (currentPage > 1) {
                        if (tradingListNew.get(0).getIsDate() == 1) {
                            if (s.equals(tradingListNew.get(0).getOrderType())) {
                                tradingListNew.remove(0);
                                droppedRows++;
                            }
                        }
                    }

                    tradingList.addAll(tradingListNew);
                    adapter.notifyDataSetChanged();
                    // emptyLayout is hidden only once rows exist; it is shown only by the branch
                    // for an empty list.
                    if (tradingList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    }

                    currentPage++;

                } else if (tradingList.size() == 0) {

                    emptyLayout.setVisibility(View.VISIBLE);

                } else if (tradingList.size() + droppedRows == exchangeRecordBean.getData().getTotalCount()) {
                    // 数据加载完毕,设置不启用上啦加载
                    springView.setEnableFooter(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                springView.a();
            }
        }

        // Called on every path, including a result code other than "1000", which otherwise leaves
        // the list unchanged.
        springView.a();
    }

    @Override
    public void onError(String msg) {

        springView.a();

    }

    @Override
    public void onComplete() {

        springView.a();

    }
}
