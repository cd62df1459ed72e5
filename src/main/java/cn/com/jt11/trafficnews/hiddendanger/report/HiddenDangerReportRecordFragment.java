/*
 * Shows the user's submitted hazard reports as a list that loads 10 per page, with pull-to-refresh
 * and load-more on a SpringView. pageNum holds the next page to request. loadRecords fetches that
 * page, appends it to records (the same list the adapter displays) and advances pageNum. Tapping a
 * row opens the detail screen with that record's id. The fragment is registered on EventBus while
 * its view exists, and an "addHiddenSubmit" message triggers a refresh on the SpringView.
 */
package cn.com.jt11.trafficnews.hiddendanger.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportRecordBinding;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.safety.adapter.HiddenDangerRecordAdapter;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.safety.activity.HiddenDangerReportDetailActivity;
import cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean;

import com.liaoinstan.springview.widget.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiddenDangerReportRecordFragment extends BaseFragment {
    private HiddenDangerReportRecordBinding binding;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<HiddenDangerReportRecordBean.DataBean.ListBean> records;
    private HiddenDangerRecordAdapter adapter;
    private LoadMoreFooter footerView;
    /**
     * Goes up by one only after a page has been appended, and is reset to 1 by the refresh
     * callback.
     */
    private int pageNum = 1;

    /**
     * 加载隐患工单记录数据
     */
    private void loadRecords() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("pageNum", "" + pageNum);
            map.put("pageSize", "10");
            DataPresenter<HiddenDangerReportRecordBean> presenter = new DataPresenter<>(new BaseView<HiddenDangerReportRecordBean>() {
                @Override
                public void showData(HiddenDangerReportRecordBean bean) {
                    // Any exception here, for example from missing data in the bean, is printed
                    // and the screen is left as it was.
                    try {
                        binding.loadingView.setVisibility(View.GONE);
                        if ("1000".equals(bean.getResultCode())) {
                            binding.statusView.setVisibility(View.GONE);
                            // Page 1 replaces the list, so a refresh never keeps stale rows.
                            if (pageNum == 1) {
                                records.clear();
                            }
                            // Pages are appended only while fewer rows are held than the server
                            // total. For example, with a total of 23, pages 1 to 3 add 10, 10 and
                            // 3 rows and pageNum ends at 4. The next load-more then finds 23,
                            // which is not less than 23, and shows the no-more footer.
                            if (records.size() < bean.getData().getTotal()) {
                                records.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                                pageNum++;
                                binding.springView.E();
                            } else {
                                // An empty list with nothing left to fetch means the server total
                                // is 0, so the empty-state view is shown instead.
                                if (records.size() == 0) {
                                    //没有数据
                                    binding.statusView.setVisibility(View.VISIBLE);
                                    binding.statusView.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                    binding.statusView.setButtonVisibility(View.GONE);
                                    binding.springView.E();
                                    return;
                                }
                                // The footer appears only when the count matches the total
                                // exactly.
                                if (records.size() == bean.getData().getTotal()) {
                                    footerView.showNoMoreData();
                                }
                            }
                        } else {
                            // A result code other than "1000" shows the error view with a reload
                            // button and keeps the rows already loaded.
                            binding.springView.E();
                            binding.statusView.setVisibility(View.VISIBLE);
                            binding.statusView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String error, String msg) {
                    try {
                        binding.springView.E();
                        binding.loadingView.setVisibility(View.GONE);
                        binding.statusView.setVisibility(View.VISIBLE);
                        binding.statusView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        binding.springView.E();
                        binding.loadingView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            String url = SharedPrefs.apiUrl + "/safe/hiddenSubmit/listForHiddenSubmitPage";
            presenter.requestDataEncrypted(url, map, false, HiddenDangerReportRecordBean.class);
        } else {
            // When offline, the same error view is shown, with the network message.
            binding.springView.E();
            ToastUtils.showLong(getResources().getString(R.string.no_network));
            binding.loadingView.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.VISIBLE);
            binding.statusView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initViews() {
        // Reload keeps the current pageNum, so it asks again for the page that failed instead of
        // starting over.
        binding.statusView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.statusView.setVisibility(View.GONE);
                loadRecords();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        records = new ArrayList<>();
        adapter = new HiddenDangerRecordAdapter(getActivity(), records);
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(new HiddenDangerRecordAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(int position) {
                Intent intent = new Intent(getActivity(), HiddenDangerReportDetailActivity.class);
                // position indexes records directly, since the adapter displays that same list.
                intent.putExtra("id", records.get(position).getId());
                getActivity().startActivity(intent);
            }
        });

        binding.springView.setHeader(new RefreshHeader(getActivity()));
        footerView = new LoadMoreFooter(getActivity());
        binding.springView.setFooter(footerView);
        // The first callback resets pageNum to 1 and reloads from the start; the second requests
        // the next page.
        binding.springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                pageNum = 1;
                loadRecords();
            }

            @Override
            public void b() {
                loadRecords();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.hidden_danger_report_record_fragment, container, false);

        // Paired with unregister in onDestroyView, so the subscription lasts only as long as this
        // view.
        EventBus.getDefault().register(this);

        initViews();

        loadRecords();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(String msg) {
        // Other String events are ignored; this message is posted by the add fragment after a
        // successful submit.
        if ("addHiddenSubmit".equals(msg)) {
            binding.springView.i();
        }
    }
}
