/*
 * Shows a paged list of messages for the category given in the launching Intent's "messageType"
 * extra, and sends a tapped message either to a detail screen or to a screen picked by the
 * message's type. onCreate binds the views and calls initView, which sets up the title, the retry
 * button, the SpringView listener and the adapter. It then shows a fixed empty state for
 * categories "11" and "10" and calls loadMessages for any other category. loadMessages posts
 * userId, pageNum, a page size of 10 and the category, and merges the reply into messageList, the
 * list handed to CompanyMessageAdapter. pageNum is the shared page cursor: each appended reply
 * advances it, and the listener's a() callback resets it to 1.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.message.MessageListRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageListView;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.activity.ExamNoticeActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PublicClassListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.CompanyMessageAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyMessageActivity extends MainBaseActivity {

    @BindView(R.id.message_list_title)
    TextView mTitle;
    @BindView(R.id.message_list_back)
    ImageButton mBack;
    @BindView(R.id.message_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.message_list_loading)
    ImageView mLoading;
    @BindView(R.id.messagelist_multi)
    MultiStateView mMulti;
    @BindView(R.id.message_list_springview)
    SpringView mSpringview;
    //加载更多的底部视图
    private LoadMoreFooter footer;
    private CompanyMessageAdapter adapter;
    /**
     * Handed to the adapter in initView and changed in place, with notifyDataSetChanged after each
     * change, so row positions in the click callbacks index straight into it.
     */
    private List<MessageListBean.DataBean.ListBean> messageList;
    //desc 页码
    private int pageNum = 1;
    /**
     * Set in initView from the Intent; the click handlers compare it to choose the code passed to
     * MessageActivity.markMessageRead.
     */
    private String messageType;

    private void loadMessages(){
        // Without a network no request is sent, and the error state is shown with the reload
        // button.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("pageNum", pageNum + "");
            map.put("pageSize", "10");
            // The category is read from the Intent on every call, not from the messageType field.
            map.put("category", getIntent().getStringExtra("messageType"));
            MessageListRequest request = new MessageListRequest(new MessageListView() {
                @Override
                public void showMessageList(MessageListBean messageListBean) {
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" counts as success; any other code leaves the list as
                    // it is and shows the service-error state with the reload button.
                    if ("1000".equals(messageListBean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // A reply to page 1 replaces the list instead of appending to it, so
                        // reloading from page 1 drops the pages fetched earlier.
                        if (pageNum == 1){
                            messageList.clear();
                        }
                        // Example with total 25 and pages of 10: sizes 0, 10 and 20 are each below
                        // 25, so the page is appended and pageNum goes 2, 3, 4; on the next load
                        // the size is 25 and the equality branch runs instead.
                        if (messageList.size() < messageListBean.getData().getTotal()){
                            messageList.addAll(messageListBean.getData().getList());
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            mSpringview.E();
                        }else if (messageList.size() == 0){
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.content_null, getString(R.string.no_data),"");
                            mMulti.setButtonVisibility(View.GONE);
                            mSpringview.E();
                        }else if(messageList.size() == messageListBean.getData().getTotal()){
                            footer.showNoMoreData();
                            mSpringview.E();
                        }
                    }else {
                        mSpringview.E();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),"重新加载");
                    }
                }

                @Override
                public void showError(String msg) {
                    mSpringview.E();
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),"重新加载");
                }

                @Override
                public void showErrorMessage() {
                    mSpringview.E();
                    mLoading.setVisibility(View.GONE);
                }
            });
            // The reply arrives through the three callbacks above.
            request.load(SharedPrefs.apiUrl + "/msg/api/message/msgList", map);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),"重新加载");
        }
    }


    private void initView(){
        mTitle.setText(getIntent().getStringExtra("topTitle"));
        messageType=    getIntent().getStringExtra("messageType");
        // The retry button hides the state view, shows the spinner and checks the network again.
        // pageNum is not reset, so the retry asks for the same page that failed.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isNetworkAvailable()) {
                    loadMessages();
                }else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),"重新加载");
                }
            }
        });
        mSpringview.setHeader(new RefreshHeader(this));
        footer = new LoadMoreFooter(this);
        mSpringview.setFooter(footer);
        // a() resets pageNum to 1 before loading, while b() requests pageNum as it stands. When
        // offline, both call E() and show a toast without sending a request.
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                if (NetworkUtils.isNetworkAvailable()) {
                    pageNum =1;
                    loadMessages();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadMessages();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });

        messageList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Category "3" builds the adapter with true as its flag, and every other category passes
        // false.
        if (getIntent().getStringExtra("messageType").equals("3")){
            adapter = new CompanyMessageAdapter(this, messageList,true);
        }else {
            adapter = new CompanyMessageAdapter(this, messageList,false);
        }
        mRecyclerview.setAdapter(adapter);
            //adapter中设置监听器
        adapter.setOnItemClickListener(new CompanyMessageAdapter.CompanyItemListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The row is marked read locally before the detail screen opens, so the list shows
                // it as read on return.
                messageList.get(postion).setIsRead(1);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(CompanyMessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("detailUrl",messageList.get(postion).getDetailUrl());
                // An empty or null type or businessId is replaced with "", so the detail screen
                // always receives a string extra.
                if (TextUtils.isEmpty(messageList.get(postion).getType())){
                    intent.putExtra("type","");
                }else {
                    intent.putExtra("type",messageList.get(postion).getType());
                }
                intent.putExtra("isLink",messageList.get(postion).getIsLink());
                if (TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                    intent.putExtra("businessId","");
                }else {
                    intent.putExtra("businessId",messageList.get(postion).getBusinessId());
                }
                startActivity(intent);
                // The list category is mapped to a code for markMessageRead after the screen is
                // started: "1"→"5", "3"→"6", "4"→"7", "5"→"8", "6"→"9". Other categories skip the
                // call.
                if(messageType.equals("1")){
                    MessageActivity.markMessageRead("5", messageList.get(postion).getId());
                }
                else if(messageType.equals("3")){
                    MessageActivity.markMessageRead("6", messageList.get(postion).getId());
                }
                else if(messageType.equals("4")){
                    MessageActivity.markMessageRead("7", messageList.get(postion).getId());
                }else if(messageType.equals("5")){
                    MessageActivity.markMessageRead("8", messageList.get(postion).getId());
                }else if(messageType.equals("6")){
                    MessageActivity.markMessageRead("9", messageList.get(postion).getId());
                }
            }

            @Override
            public void onNextClick(View caller, int postion) {
                // type stays 0 when the message type is empty or not numeric. For example, "abc"
                // throws NumberFormatException, which is caught. No branch matches 0, so no screen
                // opens, but the read mark below still runs.
                int type = 0;
                try {
                    if (!TextUtils.isEmpty(messageList.get(postion).getType())){
                        type = Integer.parseInt(messageList.get(postion).getType());
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                // Types 1, 2, 3 and 5 post an integer on the default EventBus and then open
                // MainActivity; the posted values are 2, 0, 1 and 3 in that order.
                if (type == 1){
                    EventBus.getDefault().post( 2);
                    Intent intent = new Intent(CompanyMessageActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if (type == 2){
                    EventBus.getDefault().post( 0);
                    Intent intent = new Intent(CompanyMessageActivity.this, MainActivity.class);
                    startActivity(intent);
                }else if(type == 3){
                    EventBus.getDefault().post( 1);
                    Intent intent = new Intent(CompanyMessageActivity.this, MainActivity.class);
                    startActivity(intent);
                }else if(type == 4){
                    //我的-钱包
                    if (SharedPrefs.getInstance().getIntOrMinusOne("islogin") == 1){
                        Intent intent = new Intent(CompanyMessageActivity.this, UserWalletActivity.class);
                        startActivity(intent);
                    }else {
                        //需要登录
                        Intent intent = new Intent(CompanyMessageActivity.this, UserWalletActivity.class);
                        startActivity(intent);
                        Intent loginIntent = new Intent(CompanyMessageActivity.this, PasswordActivity.class);
                        startActivity(loginIntent);
                    }
                }else if(type == 5){
                    EventBus.getDefault().post(3);
                    Intent intent = new Intent(CompanyMessageActivity.this, MainActivity.class);
                    startActivity(intent);
                }else if(type == 6){
                    //课程-公开课
                    Intent intent = new Intent(CompanyMessageActivity.this, PublicClassListActivity.class);
                    startActivity(intent);
                }else if(type == 7){
                    //课程-网课
                    if (!TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                        Intent intent = new Intent(CompanyMessageActivity.this, LoadWebViewActivity.class);
                        intent.putExtra("topTitle","");
                        intent.putExtra("educationUrl",messageList.get(postion).getBusinessId());
                        startActivity(intent);
                    }else {
                        ToastUtils.showLong("暂不支持跳转");
                    }
                }else if(type == 8){
                    //课程-视频课详情
                    if (!TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                        Intent intent = new Intent(CompanyMessageActivity.this, VideoPublicClassDetailActivity.class);
                        intent.putExtra("courseId",messageList.get(postion).getBusinessId());
                        intent.putExtra("category","3");
                        startActivity(intent);
                    }else {
                        ToastUtils.showLong("暂不支持跳转");
                    }
                }else if(type == 9){
                    //课程-名师详情页
                    if (!TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                        Intent intent = new Intent(CompanyMessageActivity.this, TeacherActivity.class);
                        intent.putExtra("lecturerId",messageList.get(postion).getBusinessId());
                        startActivity(intent);
                    }else {
                        ToastUtils.showLong("暂不支持跳转");
                    }
                }else if(type == 10){
                    //新闻详情
                    if (!TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                        Intent intent = new Intent(CompanyMessageActivity.this, NewsDetailActivity.class);
                        intent.putExtra("newsId",messageList.get(postion).getBusinessId());
                        startActivity(intent);
                    }else {
                        ToastUtils.showLong("暂不支持跳转");
                    }
                }else if(type == 11){
                    //视频详情
                    if (!TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                        Intent intent = new Intent(CompanyMessageActivity.this, PushVideoDetailActivity.class);
                        intent.putExtra("videoId",messageList.get(postion).getBusinessId());
                        startActivity(intent);
                    }else {
                        ToastUtils.showLong("暂不支持跳转");
                    }
                }else if(type == 12){
                    //专题详情
                    if (!TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                        Intent intent = new Intent(CompanyMessageActivity.this, SpecialDetailsActivity.class);
                        intent.putExtra("specialid",messageList.get(postion).getBusinessId());
                        startActivity(intent);
                    }else {
                        ToastUtils.showLong("暂不支持跳转");
                    }
                }else if(type == 13){
                    //考试-离线考试
                    if (!TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                        Intent intent = new Intent(CompanyMessageActivity.this, ExamNoticeActivity.class);
                        intent.putExtra("examId",messageList.get(postion).getBusinessId());
                        // Type 13 passes examIsOnline "2", and type 14 passes "1".
                        intent.putExtra("examIsOnline","2");
                        startActivity(intent);
                    }else {
                        ToastUtils.showLong("暂不支持跳转");
                    }
                }else if(type == 14){
                    //考试-在线考试
                    if (!TextUtils.isEmpty(messageList.get(postion).getBusinessId())){
                        Intent intent = new Intent(CompanyMessageActivity.this, ExamNoticeActivity.class);
                        intent.putExtra("examId",messageList.get(postion).getBusinessId());
                        intent.putExtra("examIsOnline","1");
                        startActivity(intent);
                    }else {
                        ToastUtils.showLong("暂不支持跳转");
                    }
                }

                // Same category-to-code mapping as in onItemClick. It runs after the type dispatch
                // whether or not a screen was opened.
                if(messageType.equals("1")){
                    MessageActivity.markMessageRead("5", messageList.get(postion).getId());
                }
                else if(messageType.equals("3")){
                    MessageActivity.markMessageRead("6", messageList.get(postion).getId());
                }
                else if(messageType.equals("4")){
                    MessageActivity.markMessageRead("7", messageList.get(postion).getId());
                }else if(messageType.equals("5")){
                    MessageActivity.markMessageRead("8", messageList.get(postion).getId());
                }else if(messageType.equals("6")){
                    MessageActivity.markMessageRead("9", messageList.get(postion).getId());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_message);
        ButterKnife.bind(this);
        // Lays the content out under the status bar, with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        initView();
        // Categories "11" and "10" never query the server and show a fixed empty message without a
        // button. Every other category starts the first load here, once initView has created
        // messageList and the adapter that the callbacks use.
        if(getIntent().getStringExtra("messageType").equals("11")){
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.content_null, "暂无活动通知","");
            mMulti.setButtonVisibility(View.GONE);
        }
        else if(getIntent().getStringExtra("messageType").equals("10")){
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.content_null, "还没有人@你","");
            mMulti.setButtonVisibility(View.GONE);
        }
        else {
            loadMessages();
        }

    }

    @OnClick(R.id.message_list_back)
    public void onViewClicked() {
        this.finish();
    }
}
