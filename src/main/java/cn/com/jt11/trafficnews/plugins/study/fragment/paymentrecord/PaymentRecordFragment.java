/*
 * Shows a paged list of payment records fetched from one of two order endpoints, chosen by the
 * "source" argument set in newInstance. onCreateView binds the views, wires listeners through
 * initView and starts the first request. Pull gestures, the retry button and a matching EventBus
 * string event all call requestPaymentRecords again. Responses fill the shared dataList, which the
 * adapter renders, while pageNum tracks the next page to ask for and goes back to 1 for a full
 * reload. The view binding and the EventBus registration are set up for each created view and
 * released in onDestroyView.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment.paymentrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.activity.OrderDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.PaymentRecordAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.paymentrecord.PaymentRecordBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 繳費記錄列表
 */
public class PaymentRecordFragment extends Fragment {

    private View rootView;
    Unbinder unbinder;
    /**
     * Next page to request, starting at 1. It advances only after a response appends records, and
     * every full reload sets it back to 1 before requesting.
     */
    private int pageNum = 1;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<PaymentRecordBean.DataBean.ListBean> dataList;
    private LoadMoreFooter footerView;
    private PaymentRecordAdapter adapter;

    @BindView(R.id.payment_record_recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.payment_record_springview)
    SpringView mSpringview;

    @BindView(R.id.payment_record_loading)
    ImageView mLoading;

    @BindView(R.id.payment_record_multi)
    MultiStateView mMulti;

    /**
     * Stores source in the arguments, where the request, the total lookup and item clicks read it
     * through getArguments. Creating the fragment any other way leaves no arguments, and
     * getArguments() then returns null.
     */
    public static PaymentRecordFragment newInstance(int source) {
        Bundle args = new Bundle();
        args.putInt("source", source);  // 決定請求哪個訂單接口
        PaymentRecordFragment fragment = new PaymentRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.payment_record_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // With no connection no request is sent; the loading image is hidden and the multi-state
        // view shows the network error with a retry button.
        if (NetworkUtils.isConnected()) {
            requestPaymentRecords();
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
        return rootView;
    }

    private void requestPaymentRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The same page number is sent under both pageNum and currentPage, with a fixed page size
        // of 10.
        params.put("pageNum", pageNum + "");
        params.put("currentPage", pageNum + "");
        params.put("pageSize", "10");

        DataPresenter presenter = new DataPresenter<>(new BaseView<PaymentRecordBean>() {
            @Override
            public void showData(PaymentRecordBean recordBean) {
                // Exceptions are printed and swallowed. After onDestroyView the unbinder has
                // nulled these views, so a callback that arrives later throws NullPointerException
                // on them and ends here.
                try {
                    mLoading.setVisibility(View.GONE);
                    if ("1000".equals(recordBean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // A first-page response replaces the list, so a refresh or reload starts
                        // from empty instead of appending the same records again.
                        if (pageNum == 1) {
                            dataList.clear();
                        }

                        // The total record count comes from a different response field depending
                        // on source, one for each endpoint.
                        int total;
                        if (getArguments().getInt("source") == 1) {
                            total = recordBean.getData().getTotal();
                        } else {
                            total = recordBean.getData().getTotalCount();
                        }
                        // The check uses the size before this page is added. With total 23 and
                        // pages of 10, sizes 0, 10 and 20 are each below 23, so three pages are
                        // appended (10, 10, 3) and pageNum reaches 4. The next load sees 23 equal
                        // to total and shows the no-more-data footer.
                        if (dataList.size() < total) {
                            dataList.addAll(recordBean.getData().getList());
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            mSpringview.E();
                        } else if (dataList.size() == 0) {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                            mMulti.setButtonVisibility(View.GONE);
                            mSpringview.E();
                        } else if (dataList.size() == total) {
                            footerView.showNoMoreData();
                        }
                    } else {
                        // Any other result code is treated as a service error and offers a retry.
                        mSpringview.E();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String resultCode, String msg) {
                try {
                    mSpringview.E();
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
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
        });
        if (getArguments().getInt("source") == 1) {  // source == 1 請求 /api/order/listForPage，否則請求 /v1/cms/order/findPageList
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/order/listForPage", params, false, PaymentRecordBean.class);
        } else {
            presenter.requestData(SharedPrefs.apiUrl + "/v1/cms/order/findPageList", params, PaymentRecordBean.class);
        }
    }

    private void initView() {
        // This registration is balanced by the unregister in onDestroyView, so each created view
        // registers once.
        EventBus.getDefault().register(this);
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading image and hides the error view before checking the
                // network again, the same path onCreateView takes.
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    requestPaymentRecords();
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });

        mSpringview.setHeader(new RefreshHeader(getActivity()));
        footerView = new LoadMoreFooter(getActivity());
        mSpringview.setFooter(footerView);
        // a() resets pageNum to 1 and requests the first page. b() requests whatever pageNum the
        // last successful append left.
        mSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void a() {
                if (NetworkUtils.isConnected()) {
                    pageNum = 1;
                    requestPaymentRecords();
                } else {
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isConnected()) {
                    requestPaymentRecords();
                } else {
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list and adapter are created here, before onCreateView starts the first request, so
        // dataList already exists when a response arrives.
        dataList = new ArrayList<>();
        adapter = new PaymentRecordAdapter(getActivity(), dataList);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new PaymentRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId", dataList.get(position).getId());
                intent.putExtra("source", getArguments().getInt("source"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. It may run only once per bind, because a second call
        // throws IllegalStateException.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //刷新界面
    @Subscribe
    public void refresh(String flag) {
        // Only the string "BreakPaymentRecordFragment" triggers a reload from page 1. Any other
        // String event posted on the default bus is ignored.
        if (!TextUtils.isEmpty(flag) && flag.equals("BreakPaymentRecordFragment")) {
            if (NetworkUtils.isConnected()) {
                pageNum = 1;
                requestPaymentRecords();
            } else {
                ToastUtils.showLong(getResources().getString(R.string.no_network));
            }
        }
    }

}
