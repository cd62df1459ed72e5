/*
 * Lists the signed-in user's trading records of query type "JTB" in a paged list with
 * pull-to-refresh and load-more. loadRecords sends the page in currentPage through
 * ExchangeRecordRequest. showExchangeRecords appends the result, drops a repeated leading date row
 * and advances currentPage. removedCount tracks the dropped rows so the held count can still be
 * compared with the server's totalCount. The fragment stays registered with EventBus while its
 * view exists, and a "breakWalletList" message reloads from page 1.
 */
package cn.com.jt11.trafficnews.home.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.exchange.ExchangeRecordRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.exchangerecord.ExchangeRecordView;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.JtbRecordAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletJtbFragment extends Fragment implements JtbRecordAdapter.JtbItemClickListener, ExchangeRecordView{
    private View rootView;
    private Context context;
    private AutoRelativeLayout emptyLayout;
    private RecyclerView recyclerView;
    private SpringView springView;
    private List<ExchangeRecordBean.DataBean.TradingListBean> recordList;
    private JtbRecordAdapter adapter;
    /**
     * Next page to request. It is set to 1 by refresh and by breakList, and advanced only after a
     * page is appended.
     */
    private int currentPage = 1;
    /**
     * Number of date rows dropped since the last page-1 load; recordList.size() plus this value
     * equals the number of rows the server has sent.
     */
    private int removedCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_wallet_tab_fragment,container,false);
        initViews();
        loadRecords();
        return rootView;
    }

    private void loadRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("currentPage", currentPage +"");
        params.put("pageSize", "15");
        params.put("queryType", "JTB");
        ExchangeRecordRequest request = new ExchangeRecordRequest(this);
        request.load(SharedPrefs.apiUrl + "/jtb/myWallet/findTradingRecords", params);
    }

    private void initViews() {
        // This registration is paired with the unregister in onDestroyView, so each created view
        // registers once.
        EventBus.getDefault().register(this);
        context = getActivity();
        emptyLayout = rootView.findViewById(R.id.money_null);
        springView = rootView.findViewById(R.id.user_wallet_tab_fragment_springview);
        springView.setHeader(new RefreshHeader(context));
        springView.setFooter(new LoadMoreFooter(context));
        recordList = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.user_wallet_tab_fragment_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new JtbRecordAdapter(context, recordList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // a() re-enables the footer, which may have been disabled once all rows were loaded, and
        // restarts from page 1. b() loads the next page only when connected; otherwise it shows a
        // toast and calls springView.E() directly, since no callback will follow.
        springView.setListener(new SpringView.g() {
            @Override
            public void a () {
                springView.setEnableFooter(true);
                currentPage = 1;
                loadRecords();
            }

            @Override
            public void b() {
                if (NetworkUtils.isConnected()){
                    loadRecords();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    springView.E();
                }
            }
        });
    }

    @Override
    public void showExchangeRecords(ExchangeRecordBean exchangeRecordBean) {
        // A result with any other code changes nothing here except the final springView.E().
        if ("1000".equals(exchangeRecordBean.getResultCode())) {
            try {
                if (currentPage == 1) {
                    recordList.clear();
                    removedCount = 0;
                    adapter.notifyDataSetChanged();
                }
                // Example with totalCount 31: page 1 holds 15 rows. Page 2 starts with a date row
                // whose order type matches the last date row held, so that row is dropped, 14 are
                // added and removedCount becomes 1 (29 + 1 = 30, which is below 31). Page 3 adds 1
                // row (30 + 1 = 31). The next load finds 31 not below 31 and disables the footer.
                if (recordList.size() + removedCount < exchangeRecordBean.getData().getTotalCount()) {
                    String lastType = null;
                    List<ExchangeRecordBean.DataBean.TradingListBean> list = exchangeRecordBean.getData().getTradingList();
                    //取已有列表中最后一个日期项的类型
                    if (recordList.size() > 0){
                        // Scans the whole list so lastType ends as the order type of the last date
                        // row, not the first.
                        for (int i = 0; i < recordList.size(); i++) {
                            if (recordList.get(i).getIsDate() == 1){
                                lastType = recordList.get(i).getOrderType();
                            }
                        }
                    }
                    //新一页第一条日期项与其类型相同时去掉
                    if (currentPage > 1 && !list.isEmpty() && list.get(0).getIsDate() == 1 && lastType != null && lastType.equals(list.get(0).getOrderType())) {
                        list.remove(0);
                        removedCount++;
                    }
                    recordList.addAll(list);
                    if (recordList.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    currentPage++;
                } else {
                    // On a fresh load with totalCount 0 the list is empty and the empty layout is
                    // shown.
                    if (recordList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else if (recordList.size() + removedCount == exchangeRecordBean.getData().getTotalCount()){
                        springView.setEnableFooter(false);
                    }
                }
            } catch (Exception e) {
                // The exception is printed. currentPage is not advanced if the exception was
                // thrown before the increment.
                e.printStackTrace();
                springView.E();
            }
        }
        springView.E();
    }

    @Override
    public void showErrorMessage() {
        springView.E();
    }

    @Override
    public void showError(String message) {
        springView.E();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * 接收刷新消息，重新加载钱包列表
     */
    @Subscribe
    public void breakList(String message) {
        // Any String posted on the default EventBus reaches this method, but only
        // "breakWalletList" triggers a reload. The footer is re-enabled first so paging can
        // continue.
        if (message.equals("breakWalletList")){
            springView.setEnableFooter(true);
            currentPage = 1;
            loadRecords();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view stops breakList from calling loadRecords after the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }
}
