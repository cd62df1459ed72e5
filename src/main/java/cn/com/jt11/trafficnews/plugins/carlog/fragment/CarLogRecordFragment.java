/*
 * Shows the signed-in user's car log records as a paged list fetched from the server ten at a
 * time, with pull-to-refresh, load-more, an empty state and a retry state. The field pageNum is
 * shared by the fetch method, the refresh and load-more listeners, the retry button and the
 * EventBus subscriber; setting it to 1 restarts the list from the first page. onCreateView binds
 * the views, registers on the default EventBus, builds the list and then starts the first fetch.
 * Tapping a row opens the record's detail screen when the user is logged in, otherwise the
 * password login screen.
 */
package cn.com.jt11.trafficnews.plugins.carlog.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogDetailActivity;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogRecordRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogListBean;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarLogRecordFragment extends BaseFragment {
    @BindView(R.id.car_log_record_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.car_log_record_springview)
    SpringView mSpringview;
    @BindView(R.id.car_log_record_multi)
    MultiStateView mMulti;
    @BindView(R.id.car_log_record_loading)
    ImageView mLoading;
    private Unbinder unbinder;
    private SharedPrefs sharedPrefs;
    /**
     * Next 1-based page to request; it only advances after a page is appended.
     */
    private int pageNum = 1;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the rows.
     */
    private List<CarLogListBean.DataBean.ListBean> records;
    private CarLogRecordRecyclerviewAdapter adapter;
    private LoadMoreFooter footer;

    /**
     * Requests page pageNum with queryType 2 through an encrypted request, and the callbacks route
     * the result into the list, the empty state or the error state.
     */
    private void loadRecords() {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("pageNum", "" + pageNum);
            params.put("pageSize", "10");
            params.put("queryType", "2");
            new DataPresenter<CarLogListBean>(new BaseView<CarLogListBean>() {
                @Override
                public void showData(CarLogListBean bean) {
                    // The callback may arrive after onDestroyView, where unbinding sets mLoading
                    // to null, so a null here means the views are gone and nothing is touched.
                    if (mLoading == null) {
                        return;
                    }
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" counts as success; any other code shows the error
                    // view with its retry button.
                    if ("1000".equals(bean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // A first-page response replaces the list, so old rows are cleared before
                        // appending.
                        if (pageNum == 1) {
                            records.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Keeps appending while fewer rows are held than the server's total: with
                        // a total of 25, pages 1 to 3 bring 10, 10 and 5 rows and pageNum becomes
                        // 4, then the next load-more finds 25 equal to 25 and takes the
                        // no-more-data branch.
                        if (records.size() < bean.getData().getTotal()) {
                            records.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            mSpringview.onFinishFreshAndLoad();
                        } else if (records.size() == 0) {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.car_log_null_icon, "暂无历史记录", "");
                            mMulti.setButtonVisibility(View.GONE);
                            mSpringview.onFinishFreshAndLoad();
                        } else if (records.size() == bean.getData().getTotal()) {
                            // every record has been loaded already
                            footer.showNoMoreData();
                            mSpringview.onFinishFreshAndLoad();
                        }
                    } else {
                        // The refresh or load-more animation is ended on every path, so the spring
                        // view does not stay stretched.
                        mSpringview.onFinishFreshAndLoad();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        mMulti.setButtonVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void showFailureMessage(String errorCode, String errorMsg) {
                    if (mLoading == null) {
                        return;
                    }
                    mLoading.setVisibility(View.GONE);
                    mSpringview.onFinishFreshAndLoad();
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载", R.color.main2_color);
                    mMulti.setButtonVisibility(View.VISIBLE);
                }

                @Override
                public void showFinish() {
                    if (mLoading == null) {
                        return;
                    }
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl+"/safe/driveCheckStartLog/listForDriveCheckStartLogPage", params, false, CarLogListBean.class);
        } else {
            mSpringview.onFinishFreshAndLoad();
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载", R.color.main2_color);
            mMulti.setButtonVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        sharedPrefs = SharedPrefs.init(BaseApplication.getInstance());
        // Retry reloads the current pageNum without resetting it, so a failed load-more asks for
        // the same page again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadRecords();
            }
        });
        mSpringview.setHeader(new RefreshHeader(getActivity()));
        // The footer is kept in a field so that showData can switch it to its no-more-data state.
        footer = new LoadMoreFooter(getActivity());
        mSpringview.setFooter(footer);
        mSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes showData treat the response as page 1 and clear the old
                // rows.
                pageNum = 1;
                loadRecords();
            }

            @Override
            public void onLoadmore() {
                loadRecords();
            }
        });
        records = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CarLogRecordRecyclerviewAdapter(getActivity(), records);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new CarLogRecordRecyclerviewAdapter.RecordItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a stored login flag equal to 1 opens the detail screen; any other value,
                // including the -1 default, sends the user to log in.
                if (sharedPrefs.getIntOrMinusOne("islogin") == 1) {
                    Intent intent = new Intent(getActivity(), CarLogDetailActivity.class);
                    // The position indexes records directly because the adapter was built over
                    // this same list.
                    intent.putExtra("carLogId",records.get(position).getId());
                    getActivity().startActivity(intent);
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_log_record_fragment, container, false);
        // Binding must come before initViews and loadRecords, which use the bound views; initViews
        // in turn must run first because loadRecords uses records, adapter and footer.
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregistering in onDestroyView, so a destroyed view
        // receives no refresh events.
        EventBus.getDefault().register(this);
        initViews();
        loadRecords();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the network callbacks check before touching any
        // view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every String posted to the default bus reaches this method; only refreshCarLogAction
     * restarts the list from page 1.
     */
    @Subscribe
    public void refreshData(String action) {
        if (AppConstants.refreshCarLogAction.equals(action)) {
            pageNum = 1;
            loadRecords();
        }
    }
}
