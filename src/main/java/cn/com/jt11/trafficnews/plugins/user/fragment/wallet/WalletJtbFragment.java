/*
 * Shows the user's JTB trading records as a paged list. onCreateView builds the views and requests
 * page 1, and onSuccess appends each page to tradingList and advances currentPage. The SpringView
 * listener's a() goes back to page 1 with the footer re-enabled, and b() requests the next page
 * when online. Rows whose isDate is 1 act as separators: when a page's first row repeats the
 * orderType of the last separator already shown, that row is dropped and counted in removedCount,
 * so the total still adds up against the server's totalCount.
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
import cn.com.jt11.trafficnews.plugins.user.adapter.JtbRecordAdapter;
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

 钱包-交通币-交易记录-fragment

 */

public class WalletJtbFragment extends Fragment implements JtbRecordAdapter.JtbItemClickListener, ExchangeRecordCallback {

    private View rootView;
    private Context context;
    private AutoRelativeLayout emptyLayout;
    private int currentPage = 1;
    /**
     * Rows dropped from appended pages. It is added to tradingList.size() wherever that size is
     * compared with totalCount, and is reset to 0 together with the list on page 1.
     */
    private int removedCount = 0;
    private RecyclerView recyclerView;
    private JtbRecordAdapter adapter;
    /**
     * Shared by reference with the adapter and changed in place, followed by notifyDataSetChanged.
     */
    private List<ExchangeRecordBean.DataBean.TradingListBean> tradingList;
    private SpringView springView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.user_wallet_tab_fragment, container, false);

        initViews();
        // The first load is sent without a network check; its reply arrives in onSuccess, onError
        // or onComplete.
        loadRecords();
        return rootView;
    }

    private void loadRecords() {

        String ACTION_URL = "https://api.newsapp.example/api/jtb/myWallet/findTradingRecords";

        Map<String, String> params = new HashMap<String, String>();

        params.put("userId", SpUtils.getString(BaseApplication.getInstance(),"userId"));
        params.put("currentPage", currentPage +"");
        params.put("pageSize", "15");
        params.put("queryType", "JTB");

        new ExchangePresenter(this).load(ACTION_URL,params);

    }

    /**
     * view initialization
     */
    private void initViews() {

        context = getActivity();

        emptyLayout = rootView.findViewById(R.id.money_null);

        springView = rootView.findViewById(R.id.user_wallet_tab_fragment_springview);
        springView.setHeader(new RefreshHeader(context));
        springView.setFooter(new LoadMoreFooter(context));

        // 设置recyclerView
        tradingList = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.user_wallet_tab_fragment_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new JtbRecordAdapter(context,tradingList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        //刷新事件
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void a() {
                // Re-enables the footer, which onSuccess turns off once every row has been loaded.
                // Setting currentPage to 1 makes the next onSuccess clear the list and
                // removedCount.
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

        if ("1000".equals(exchangeRecordBean.getResultCode())){

            try{

                if (currentPage == 1) {
                    tradingList.clear();
                    removedCount = 0;
                }

                // Another page is appended only while shown rows plus dropped rows are below
                // totalCount. For example, with totalCount 30: page 1 adds 15; page 2's first row
                // is a separator with the same orderType as the last one, so it is removed,
                // leaving 29 rows and removedCount 1; the next reply finds 29 + 1 == 30 and turns
                // the footer off.
                if (tradingList.size() + removedCount < exchangeRecordBean.getData().getTotalCount()) {

                    String s = null;

                    // 避免下一页的第一个 isDate 为1时，与上一页的最后一个日期显示相同
                    List<ExchangeRecordBean.DataBean.TradingListBean> tradingListNew = exchangeRecordBean.getData().getTradingList();

                    if (tradingList.size()> 0){

                        // Each later match overwrites s, so it ends up holding the orderType of
                        // the last separator in the list.
                        for (int i =0 ;i< tradingList.size();i++){

                            if (tradingList.get(i).getIsDate() == 1){
                                s = tradingList.get(i).getOrderType();
                            }
                        }
                    }

                    // Only pages after the first are checked, since page 1 has no earlier rows to
                    // repeat.
                    if (currentPage > 1){
                        if (tradingListNew.get(0).getIsDate() == 1){
                            if (s.equals(tradingListNew.get(0).getOrderType())) {
                                tradingListNew.remove(0);
                                removedCount++;
                            }
                        }
                    }

                    tradingList.addAll(tradingListNew);
                    adapter.notifyDataSetChanged();
                    if (tradingList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    }

                    currentPage ++;

                }else if (tradingList.size() == 0) {

                    // Reached when the server reports no records for a list that is still empty.
                    emptyLayout.setVisibility(View.VISIBLE);

                }else if (tradingList.size() + removedCount == exchangeRecordBean.getData().getTotalCount()){
                    // 数据加载完毕,设置不启用上啦加载
                    springView.setEnableFooter(false);
                }

            }catch (Exception e){
                e.printStackTrace();
                springView.a();
            }
        }

        // Runs on every path. A result code other than "1000" changes nothing else.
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
