/*
 * Lets the user arrange news channels in a four-column grid. Two lists, user channels and other
 * channels, are loaded from the database when the activity starts and are given to ChannelAdapter,
 * along with an ItemTouchHelper for dragging. The activity always calls adapter.saveChannels()
 * before it closes. Tapping a channel saves on the UI thread, posts the tapped position on
 * EventBus and closes. The close button and the Back key save on a background thread and close
 * without waiting for it.
 */
package cn.com.jt11.trafficnews.plugins.news.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.OtherChannelDao;
import cn.com.jt11.trafficnews.common.greendao.gen.UserChannelDao;
import cn.com.jt11.trafficnews.common.model.OtherChannel;
import cn.com.jt11.trafficnews.common.model.Tag;
import cn.com.jt11.trafficnews.plugins.news.adapter.ChannelAdapter;
import cn.com.jt11.trafficnews.plugins.news.view.drag.ItemDragCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView recyclerView;
    private ImageButton closeButton;
    /**
     * Set only in initData. The span lookup, the item listener and both save paths read it, so it
     * must exist before any of them runs.
     */
    private ChannelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        initViews();
        // initViews must run first, because initData uses recyclerView.
        initData();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.channel_recycle);
        closeButton = findViewById(R.id.channel_close);
        closeButton.setOnClickListener(this);
    }

    private void initData() {
        List<Tag> userData = new ArrayList<>();
        List<OtherChannel> otherData = new ArrayList<>();

        UserChannelDao userChannelDao = BaseApplication.getInstance().getDaoSession().getUserChannelDao();
        OtherChannelDao otherChannelDao = BaseApplication.getInstance().getDaoSession().getOtherChannelDao();
        // The loaded rows are copied into new lists, and the adapter receives those copies.
        userData.addAll(userChannelDao.loadAll());
        otherData.addAll(otherChannelDao.loadAll());

        // The 4 columns here must match the full-row span of 4 returned below. Change both
        // together.
        final GridLayoutManager layoutManager = new GridLayoutManager(ChannelActivity.this, 4);
        recyclerView.setLayoutManager(layoutManager);
        ItemDragCallback callback = new ItemDragCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        // The adapter also gets the touch helper, so it can start drags on its items.
        adapter = new ChannelAdapter(ChannelActivity.this, touchHelper, userData, otherData);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view types 1 and 3 take a single column, all others the whole row
                switch (adapter.getItemViewType(position)) {
                    case 1:
                    case 3:
                        return 1;
                }
                return 4;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChannelAdapter.ChannelItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The save runs here on the UI thread before the event is posted, so it finishes
                // before the activity closes.
                adapter.saveChannels();
                // The position is sent as a String. For example, position 2 posts "2", so
                // subscribers must listen for String events.
                EventBus.getDefault().post(position+"");
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.channel_close:
                // finish() is called without waiting for this thread, so the save may finish after
                // the activity is gone.
                new Thread(new Runnable(){

                    @Override
                    public void run() {
                        adapter.saveChannels();
                    }
                }).start();
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back, not its held repeats nor any other key, starts a save and
        // finishes the activity. The super call still runs after that.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Same background save as the close button. The activity finishes right away.
            new Thread(new Runnable(){

                @Override
                public void run() {
                    adapter.saveChannels();
                }
            }).start();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
