/*
 * Shows a paged list of safety meetings, fetched ten at a time from the meeting-page endpoint into
 * one shared list that the adapter renders. The field pageNum carries paging state between calls:
 * refresh paths reset it to 1, and each successful append advances it. Retry, pull actions and an
 * EventBus message all funnel into loadMeetings, whose callbacks switch between the list, loading
 * view and error view. Row buttons open the detail screen in different modes or, for signing, a
 * dialog that leads to the camera screen.
 */
package cn.com.jt11.trafficnews.plugins.safety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.ActivityMeetingBinding;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.face.camera.CameraActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.safety.bean.MeetingBean;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.safety.adapter.MeetingAdapter;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingActivity extends MainBaseActivity {
    private ActivityMeetingBinding binding;
    /**
     * The same instance is handed to the adapter, so positions from adapter callbacks index
     * straight into it; replace it only through clear and addAll.
     */
    private List<MeetingBean.DataBean.ListBean> meetingList;
    private MeetingAdapter adapter;
    private LoadMoreFooter footerView;
    /**
     * Next page to request; starts at 1 and is set back to 1 whenever the list must be rebuilt
     * from scratch.
     */
    private int pageNum =1;
    /**
     * Set by showCheckDialog and dismissed in openCamera, so openCamera depends on the dialog
     * having been built first.
     */
    CheckInformationDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_meeting);
        initViews();
        loadMeetings();
    }

    private void initViews(){
        // Registration here is paired with unregister in onDestroy; the refresh subscriber below
        // only receives events while registered.
        EventBus.getDefault().register(this);
        binding.errorView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.errorView.setVisibility(View.GONE);
                // Rechecks connectivity before retrying, so an offline tap just shows the network
                // error again instead of issuing a request.
                if(NetworkUtils.isConnected()){
                    loadMeetings();
                }else {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.errorView.setVisibility(View.VISIBLE);
                    binding.errorView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }

            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        meetingList = new ArrayList<>();
        adapter = new MeetingAdapter(this,meetingList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new MeetingAdapter.OnMeetingActionListener() {
            @Override
            public void onDetailClick(int position) {
                Intent intent = new Intent(MeetingActivity.this,MeetingDetailActivity.class);
                // The type extra picks the detail screen mode: 1 here, 4 for entering and 3 for
                // the student action below.
                intent.putExtra("type",1);
                intent.putExtra("meetingId", meetingList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onEnterClick(int position) {
                Intent intent = new Intent(MeetingActivity.this,MeetingDetailActivity.class);
                intent.putExtra("type",4);
                intent.putExtra("meetingId", meetingList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onSignClick(int position) {
                showCheckDialog(meetingList.get(position));


            }

            @Override
            public void onStudentClick(int position) {
                Intent intent = new Intent(MeetingActivity.this,MeetingDetailActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("meetingId", meetingList.get(position).getId());
                startActivity(intent);
            }
        });

        binding.springView.setHeader(new RefreshHeader(this));
        footerView = new LoadMoreFooter(this);
        binding.springView.setFooter(footerView);
        binding.springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                // Resetting to page 1 makes showData clear the list before adding, so this path
                // replaces content rather than appending.
                pageNum = 1;
                loadMeetings();
            }
            @Override
            public void b() {
                // Keeps the current pageNum, which already points at the page after the last one
                // appended.
                loadMeetings();
            }
        });
    }

    private void loadMeetings(){
        if (NetworkUtils.isConnected()) {
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("pageNum", pageNum + "");
            // The page size is fixed; the paging trace in showData assumes ten rows per page.
            requestMap.put("pageSize", "10");
            new DataPresenter<MeetingBean>(new BaseView<MeetingBean>() {
                @Override
                public void showData(MeetingBean o) {
                    try {
                        binding.loadingView.setVisibility(View.GONE);
                        // Any result code other than "1000" falls to the service-error view;
                        // runtime exceptions thrown in this callback, such as from missing data,
                        // are caught and only printed.
                        if ("1000".equals(o.getResultCode())) {
                            binding.errorView.setVisibility(View.GONE);

                            if(pageNum==1){
                                meetingList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // Append pages until the list holds every record
                            if (meetingList.size() < o.getData().getTotal()) {
                                meetingList.addAll(o.getData().getList());
                                adapter.notifyDataSetChanged();
                                pageNum++;
                                binding.springView.E();
                            } else if (meetingList.size() == 0) {
                                binding.errorView.setVisibility(View.VISIBLE);
                                binding.errorView.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                binding.errorView.setButtonVisibility(View.GONE);
                                binding.springView.E();
                            } else if (meetingList.size() == o.getData().getTotal()) {
                                footerView.showNoMoreData();
                            }

                        } else {
                            binding.springView.E();
                            binding.errorView.setVisibility(View.VISIBLE);
                            binding.errorView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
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
                        binding.errorView.setVisibility(View.VISIBLE);
                        binding.errorView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (
                            Exception e) {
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
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/meeting/listForMeetingPage", requestMap, false, MeetingBean.class);
        } else {
            // Offline path: no request is made; a toast and the network error view are shown
            // instead.
            binding.springView.E();
            ToastUtils.showLong(getResources().getString(R.string.no_network));
            binding.loadingView.setVisibility(View.GONE);
            binding.errorView.setVisibility(View.VISIBLE);
            binding.errorView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Closes the screen for any view that invokes this handler.
     */
    public void onClick(View view){
        finish();
    }

    @Subscribe
    public void refresh(String message) {
        // Other string events posted on the bus are ignored; only this exact message triggers a
        // reload from page 1.
        if ("refreshMeeting".equals(message)) {
                pageNum = 1;
                loadMeetings();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    /**
     * The dialog's only action is its left button, which leads to the camera screen with this
     * row's data.
     */
    protected void showCheckDialog(MeetingBean.DataBean.ListBean result) {
        dialog = new CheckInformationDialog.DialogBuilder(this)
                .setMainTitle("系统提示").setTitle2("请进行拍照记录").setSubTitle( "否则无法进入安全例会")
                .setLeftButton("好的",  () -> {
                    openCamera(result);
                })
                .build();
        dialog.show();
    }

    private void openCamera(MeetingBean.DataBean.ListBean result){
        Intent intent = new Intent(this, CameraActivity.class);
        // Passes both getMeetingId and getId of the row, which are separate fields, along with the
        // place id.
        intent.putExtra("meetingId", result.getMeetingId());
        intent.putExtra("id", result.getId());
        intent.putExtra("placeId", result.getPlaceId());
        startActivity(intent);
        // The dialog is dismissed after the camera activity is started, using the field set in
        // showCheckDialog.
        dialog.dismiss();
    }
}
