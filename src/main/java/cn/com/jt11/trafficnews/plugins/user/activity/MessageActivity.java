/*
 * Builds a fixed list of ten message rows in onCreate, refreshes their unread counts from the
 * server on every onResume, and turns a row tap into the screen for that row. Counts are written
 * into the rows by index, so the row order in onCreate and the count order in showMessageNum must
 * stay the same. markMessageRead is static, so it can be called without an instance of this
 * activity, and nothing waits for its reply.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageNumView;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.message.MessageNumRequest;
import cn.com.jt11.trafficnews.plugins.user.adapter.MessageAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageNumBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message centre: one row per kind of message with its unread count. The first four rows
 * (comments, likes, fans, mentions) open their own lists; the others are notices that
 * CompanyMessageActivity lists by messageType. Counts come from /msg/api/message/status each time
 * the screen shows.
 */
public class MessageActivity extends MainBaseActivity implements MessageAdapter.OnMessageItemClickListener {

    /**
     * The messageType each row's code stands for in CompanyMessageActivity; the first three rows
     * have their own screens.
     */
    private static final int COMMENT = 0, PRAISE = 1, FANS = 2, CALL_ME = 10;

    /**
     * Row order is fixed: onItemClick opens positions 0 to 2 by position, and position i takes the
     * i-th count from the server.
     */
    private List<MessageBean> items = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findViewById(R.id.message_back).setOnClickListener(v -> finish());
        findViewById(R.id.message_setting).setOnClickListener(
                v -> startActivity(new Intent(this, MessageSettingActivity.class)));
        // The last argument is the row's code, which is sent as messageType for the rows opened
        // through CompanyMessageActivity.
        items.add(new MessageBean("评论", R.drawable.message_comment, "", COMMENT));
        items.add(new MessageBean("赞", R.drawable.message_praise, "", PRAISE));
        items.add(new MessageBean("粉丝", R.drawable.message_fans, "", FANS));
        items.add(new MessageBean("@我的", R.drawable.message_call_me, "", CALL_ME));
        // Codes 1, 3, 4, 5, 6 and 11 are sent unchanged as messageType when these rows are tapped;
        // for example, 企业通知 sends "3".
        items.add(new MessageBean("系统通知", R.drawable.message_notice, "", 1));
        items.add(new MessageBean("企业通知", R.drawable.message_notice, "", 3));
        items.add(new MessageBean("教育消息", R.drawable.message_notice, "", 4));
        items.add(new MessageBean("课程通知", R.drawable.message_notice, "", 5));
        items.add(new MessageBean("考试通知", R.drawable.message_notice, "", 6));
        items.add(new MessageBean("活动通知", R.drawable.message_notice, "", 11));
        RecyclerView recyclerView = findViewById(R.id.message_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, items);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume refreshes the counts after the user comes back from a list where
        // messages were read.
        loadMessageNum();
    }

    private void loadMessageNum() {
        // When offline, no request is made and the rows keep the counts they last showed.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        new MessageNumRequest(new MessageNumView() {
            @Override
            public void showMessageNum(MessageNumBean bean) {
                // Only a reply with resultCode "1000" and non-null data updates the rows; any
                // other reply, and both error callbacks, leave the counts as they were.
                if ("1000".equals(bean.getResultCode()) && bean.getData() != null) {
                    MessageNumBean.DataBean data = bean.getData();
                    // There are ten counts for ten rows, in row order: nums[2], the fans count,
                    // lands on the 粉丝 row at index 2, and nums[9] lands on 活动通知.
                    String[] nums = {data.getCommentNum(), data.getPraiseNum(), data.getBeanVermicelliNum(),
                            data.getCallMeNum(), data.getSystemNotificationNum(), data.getEnterpriseNotificationNum(),
                            data.getJdEducationNotificationNum(), data.getCourseNotificationNum(),
                            data.getExamNotificationNum(), data.getActivityNotificationNum()};
                    for (int i = 0; i < nums.length; i++) {
                        items.get(i).setNum(nums[i]);
                    }
                    // One full refresh runs after all ten rows are set, instead of one refresh per
                    // row.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void showError(String msg) {
            }

            @Override
            public void showErrorMessage() {
            }
        }).load(SharedPrefs.apiUrl + "/msg/api/message/status", map);
    }

    @Override
    public void onItemClick(View view, int position) {
        MessageBean item = items.get(position);
        Intent intent;
        // the first rows by their place: a notice kind may carry the same number as one of them
        switch (position) {
            case COMMENT:
                intent = new Intent(this, CommentMessageActivity.class);
                break;
            case PRAISE:
                intent = new Intent(this, GoodMessageActivity.class);
                break;
            case FANS:
                intent = new Intent(this, FansMessageActivity.class);
                break;
            default:
                intent = new Intent(this, CompanyMessageActivity.class);
                // The code is sent as a string extra, so the @我的 row sends "10" and 系统通知 sends
                // "1".
                intent.putExtra("messageType", String.valueOf(item.getCode()));
                break;
        }
        // Every target screen receives the row's title, including the three screens that have
        // their own activities.
        intent.putExtra("topTitle", item.getTitle());
        startActivity(intent);
    }

    /**
     * Tells the server that one message (id) of a kind (msgType) has been read. Nothing waits for
     * the answer; the counts are read again when the message centre shows.
     */
    public static void markMessageRead(String msgType, String id) {
        // When offline, the read mark is dropped and is not retried.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // msgType and id name the single message; the empty callbacks below ignore the reply.
        params.put("msgType", msgType);
        params.put("id", id);
        new MessageNumRequest(new MessageNumView() {
            @Override
            public void showMessageNum(MessageNumBean messageNumBean) {
            }

            @Override
            public void showError(String msg) {
            }

            @Override
            public void showErrorMessage() {
            }
        }).load(SharedPrefs.apiUrl + "/msg/api/message/msgAmount/read", params);
    }
}
