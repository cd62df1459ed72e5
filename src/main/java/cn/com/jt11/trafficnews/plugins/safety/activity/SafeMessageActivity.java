/*
 * Shows a paged list of meeting records fetched from the server and opens MeetingDetailActivity
 * when a row is tapped. onCreate binds the layout, initView builds the list, adapter and pull
 * listeners, and then loadData requests the first page. loadData and its callbacks share pageNum
 * and meetingList. Each successful page is appended and advances pageNum, and a pull-down sets
 * pageNum back to 1 so the next response clears the list first. No network, a server error and an
 * empty result each turn on the multi-state view, whose button runs loadData again.
 */
package cn.com.jt11.trafficnews.plugins.safety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SafeMessageActivityBinding;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.safety.adapter.SafeMessageAdapter;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafeMessageBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeMessageActivity extends MainBaseActivity {
    private SafeMessageActivityBinding binding;
    private LoadMoreFooter footerView;
    private SafeMessageAdapter adapter;
    /**
     * Passed to the adapter in initView and only cleared or appended to in place, each change
     * followed by notifyDataSetChanged; item clicks index into it by adapter position.
     */
    private List<SafeMessageBean.DataBean.ListBean> meetingList;

    /**
     * Page to request next, starting at 1. It is incremented only after a page is appended, so a
     * failed request retries the same page; the refresh listener sets it back to 1.
     */
    private int pageNum = 1;

    //网络数据请求
    private void loadData() {
        // Connectivity is checked before every request; when offline no request is sent and the
        // network error state is shown instead.
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            // Values are sent as strings and the page size is fixed at 10, so a total of 25 takes
            // pages 1, 2 and 3 to load fully.
            params.put("pageNum", pageNum + "");
            params.put("pageSize", "10");
            DataPresenter<SafeMessageBean> dataPresenter = new DataPresenter<>(new BaseView<SafeMessageBean>() {
                @Override
                public void showData(SafeMessageBean safeMessageBean) {
                    try {
                        // The loading view is hidden on any response, before the result code is
                        // inspected.
                        binding.loadingView.setVisibility(View.GONE);
                        if ("1000".equals(safeMessageBean.getResultCode())) {
                            binding.multiStateView.setVisibility(View.GONE);
                            // After a refresh the old rows are cleared before the new page is
                            // added, so the list is replaced rather than extended.
                            if (pageNum == 1) {
                                meetingList.clear();
                                adapter.notifyDataSetChanged();
                            }

                            // Rows are appended only while fewer are held than the server-reported
                            // total. With total 25: sizes 0, 10 and 20 each pass and grow to 10,
                            // 20 and 25 while pageNum goes from 1 to 4; the next load-more sees 25
                            // == 25 and shows the no-more-data footer instead.
                            if (meetingList.size() < safeMessageBean.getData().getTotal()) {
                                meetingList.addAll(safeMessageBean.getData().getList());
                                adapter.notifyDataSetChanged();
                                pageNum++;
                                binding.springView.E();
                            } else {
                                // Reached with no rows held and a total of 0 or less; the
                                // empty-content state is shown with its button hidden.
                                if (meetingList.size() == 0) {
                                    binding.multiStateView.setVisibility(View.VISIBLE);
                                    binding.multiStateView.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                    binding.multiStateView.setButtonVisibility(View.GONE);
                                    binding.springView.E();
                                } else if (meetingList.size() == safeMessageBean.getData().getTotal()) {
                                    footerView.showNoMoreData();
                                }
                            }
                        } else {
                            // Any result code other than "1000" shows the server-error state.
                            binding.springView.E();
                            binding.multiStateView.setVisibility(View.VISIBLE);
                            binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    try {
                        binding.springView.E();
                        binding.loadingView.setVisibility(View.GONE);
                        binding.multiStateView.setVisibility(View.VISIBLE);
                        binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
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

            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + "/safe/meeting/listForMeetingUserRecordPage", params, false, SafeMessageBean.class);
        } else {
            binding.springView.E();
            ToastUtils.showLong(getResources().getString(R.string.no_network));
            binding.loadingView.setVisibility(View.GONE);
            binding.multiStateView.setVisibility(View.VISIBLE);
            binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }


    private void initView() {
        // The state-view button retries the current pageNum; it shows the loading view first and
        // re-checks connectivity so that offline it falls back to the network message.
        binding.multiStateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.multiStateView.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    loadData();
                } else {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.multiStateView.setVisibility(View.VISIBLE);
                    binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is created before the adapter so the adapter receives the instance that
        // loadData later fills.
        meetingList = new ArrayList<>();
        adapter = new SafeMessageAdapter(this, meetingList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new SafeMessageAdapter.OnSafeMessageClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent meetingDetailIntent = new Intent(SafeMessageActivity.this, MeetingDetailActivity.class);
                meetingDetailIntent.putExtra("type", 1);
                // Sends the tapped row's id as meetingId, with type 1, to the detail screen.
                meetingDetailIntent.putExtra("meetingId", meetingList.get(position).getId());
                startActivity(meetingDetailIntent);
            }
        });
        binding.springView.setHeader(new RefreshHeader(this));
        // Kept in a field so loadData can switch it to the no-more-data state.
        footerView = new LoadMoreFooter(this);
        binding.springView.setFooter(footerView);
        binding.springView.setListener(new SpringView.g() {
            // pull to refresh: restart from the first page
            @Override
            public void a() {
                pageNum = 1;
                loadData();
            }

            // load the next page
            @Override
            public void b() {
                loadData();
            }
        });
    }

    /**
     * Finishes the activity for whatever view it is given.
     */
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and loadData, both of which use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_safe_message);
        initView();
        loadData();
    }
}
