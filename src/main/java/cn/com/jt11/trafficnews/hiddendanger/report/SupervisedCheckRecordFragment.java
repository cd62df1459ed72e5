/*
 * Shows a paged list of supervision check records fetched from the listForSupervisionCheckRecord
 * endpoint, ten per page. onCreateView inflates the binding, registers with EventBus, wires the
 * views in initViews and starts the first loadRecords; onDestroyView unregisters. Each loadRecords
 * call sends the current pageNum, and its callback merges the returned rows into the shared
 * records list that the adapter renders, then advances pageNum. A request counter lets only the
 * newest request's success or failure callback change the list or the error view. Tapping a row
 * opens SupervisedCheckDetailActivity with the record id, while the detail action posts an
 * EventBus event instead.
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
import cn.com.jt11.trafficnews.binding.SupervisedCheckRecordBinding;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.safety.adapter.SupervisedCheckRecordAdapter;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.safety.activity.SupervisedCheckDetailActivity;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean;

import com.liaoinstan.springview.widget.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupervisedCheckRecordFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before that.
     */
    private SupervisedCheckRecordBinding binding;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by a
     * notify call rather than being replaced.
     */
    private List<SupervisedCheckRecordBean.DataBean.ListBean> records;
    private SupervisedCheckRecordAdapter adapter;
    /**
     * 1-based number of the next page to request; it is reset to 1 to reload from the start and
     * advanced only after a page adds rows.
     */
    private int pageNum = 1;
    /**
     * Incremented once per network request; each callback keeps its own copy to tell whether a
     * newer request has started since.
     */
    private int requestSeq;
    private LoadMoreFooter footer;


    private void loadRecords() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("pageNum", pageNum + "");
            params.put("pageSize", "10");
            // Example: a load-more takes seq 3, then a refresh takes seq 4; when page 3's reply
            // arrives requestSeq is 4, so it is dropped instead of being appended after the
            // refresh clears the list.
            final int seq = ++requestSeq;
            DataPresenter<SupervisedCheckRecordBean> dataPresenter = new DataPresenter<>(new BaseView<SupervisedCheckRecordBean>() {
                @Override
                public void showData(SupervisedCheckRecordBean data) {
                    if (seq != requestSeq) {
                        return;
                    }
                    try {
                        binding.loadingView.setVisibility(View.GONE);
                        // Only result code "1000" counts as success; any other code shows the
                        // error view with a reload button.
                        if ("1000".equals(data.getResultCode())) {
                            binding.emptyView.setVisibility(View.GONE);
                            // The list is cleared only on a successful first-page reply, so a
                            // failed refresh keeps the rows already shown.
                            if (pageNum == 1) {
                                records.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // With a total of 25, the three replies grow the list 0→10→20→25 while
                            // pageNum goes 2→3→4; the next load finds 25 == total and falls to the
                            // no-more-data branch.
                            if (records.size() < data.getData().getTotal()) {
                                records.addAll(data.getData().getList());
                                adapter.notifyDataSetChanged();
                                pageNum++;
                                binding.springView.E();
                            } else if (records.size() == 0) {
                                binding.emptyView.setVisibility(View.VISIBLE);
                                binding.emptyView.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                binding.emptyView.setButtonVisibility(View.GONE);
                                binding.springView.E();
                            } else if (records.size() == data.getData().getTotal()) {
                                footer.showNoMoreData();
                            }
                        } else {
                            binding.springView.E();
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.emptyView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    if (seq != requestSeq) {
                        return;
                    }
                    try {
                        binding.springView.E();
                        binding.loadingView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.emptyView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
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
            // The reply is parsed into SupervisedCheckRecordBean and delivered to the callbacks
            // above.
            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + "/safe/supervisionCheck/listForSupervisionCheckRecord", params, false, SupervisedCheckRecordBean.class);
        } else {
            // No request is made and requestSeq is left unchanged, so a reply still pending from
            // an earlier call will still be applied.
            binding.springView.E();
            ToastUtils.showLong(getResources().getString(R.string.no_network));
            binding.loadingView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initViews() {
        // Retry reloads the current pageNum, not page 1.
        binding.emptyView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                loadRecords();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        records = new ArrayList<>();
        adapter = new SupervisedCheckRecordAdapter(getActivity(), records);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new SupervisedCheckRecordAdapter.RecordClickListener() {
            @Override
            public void onDetailClick(int position) {
                // This posts a String[] pair of action and id; refresh(String) below does not
                // receive it, because EventBus matches subscribers by event type.
                String[] eventBus = {"editSupervisedSubmit", records.get(position).getId()};
                // 通过事件通知编辑该检查记录
                EventBus.getDefault().post(eventBus);
            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), SupervisedCheckDetailActivity.class);
                intent.putExtra("id", records.get(position).getId());
                getActivity().startActivity(intent);
            }
        });

        binding.springView.setHeader(new RefreshHeader(getActivity()));
        footer = new LoadMoreFooter(getActivity());
        binding.springView.setFooter(footer);
        binding.springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                // Resetting to page 1 makes the reply clear the list before adding rows.
                pageNum = 1;
                loadRecords();
            }

            @Override
            public void b() {
                // pageNum already points past the last page loaded, so this fetches the next one.
                loadRecords();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.supervised_check_record_fragment, container, false);
        EventBus.getDefault().register(this);
        // initViews must run before loadRecords, which uses records, adapter and footer.
        initViews();
        loadRecords();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView so that events stop reaching this fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives every String posted on the default bus but acts only on "addSupervisedSubmit".
     */
    @Subscribe
    public void refresh(String flag) {
        if ("addSupervisedSubmit".equals(flag)) {
            binding.springView.i();
        }
    }


}
