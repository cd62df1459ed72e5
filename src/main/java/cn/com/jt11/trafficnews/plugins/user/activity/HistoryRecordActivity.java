/*
 * Shows the browsing history stored in a local greenDAO table, loads it into a list 15 rows at a
 * time, and lets the user open or delete entries. onCreate binds the views, builds the list and
 * adapter, then loads the first page. Pulling up the spring view appends further pages to the same
 * records list that the adapter displays. The adapter calls back when an item is opened, checked
 * or deleted by swipe. The delete and complete buttons switch an edit mode whose bottom bar
 * deletes the checked rows or all of the user's rows. Rows are matched by the logged-in user's id,
 * or by a fixed id when not logged in.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.user.adapter.HistoryRecordAdapter;
import cn.com.jt11.trafficnews.plugins.user.view.SwipeItemLayout;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史
 */
public class HistoryRecordActivity extends SlidingActivity implements HistoryRecordAdapter.HistoryActionListener {
    private RecyclerView recyclerView;
    private SpringView springView;
    /**
     * Displays the records list itself rather than a copy, so changes to records reach the screen
     * only through notifyDataSetChanged.
     */
    private HistoryRecordAdapter adapter;
    /**
     * 浏览记录列表
     */
    private List<NewsInfo> records;
    /**
     * Holds the same NewsInfo objects as records whose checked flag is 1; onSelectClick and the
     * complete button keep the flag and this list in step.
     */
    private List<NewsInfo> selectedRecords;
    private SharedPrefs prefs;
    /**
     * 无浏览历史记录时布局
     */
    private AutoRelativeLayout emptyLayout;
    @BindView(R.id.history_record_detele)
    ImageView mDetele;
    @BindView(R.id.history_record_complete)
    TextView mComplete;
    @BindView(R.id.bottom_layout_detele_all)
    TextView mDeteleAll;
    @BindView(R.id.bottom_layout_detele_multiple)
    TextView mDeteleMultiple;
    @BindView(R.id.bottom_layout)
    AutoLinearLayout mBottomLayout;
    /**
     * Assigned inside loadRecords, and the delete handlers use it afterwards; onCreate calls
     * loadRecords before any item can be tapped.
     */
    private GreenBeanDao recordDao;

    /**
     * Appends the next page of up to 15 rows, newest first by time, to records. Any exception is
     * only logged, which leaves records unchanged.
     */
    private void loadRecords() {
        springView.E();
        try {
            recordDao = BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
            List<NewsInfo> beans;
            if (prefs.getIntOrMinusOne("islogin") == 1) {
                //已登录
                beans = recordDao.queryBuilder().orderDesc(GreenBeanDao.Properties.time).where(GreenBeanDao.Properties.UserId.eq(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")))
                        .offset(records.size()).limit(15).list();
            } else {
                // Offset is the number of rows already listed, so rows deleted from the list do
                // not push later rows past the next read.
                beans = recordDao.queryBuilder().orderDesc(GreenBeanDao.Properties.time).where(GreenBeanDao.Properties.UserId.eq("123456"))
                        .offset(records.size()).limit(15).list();
            }
            // Hidden after every query that succeeds, even an empty one; callers check records
            // afterwards and show it again when the list is still empty.
            emptyLayout.setVisibility(View.GONE);
            // Appends rather than replaces, so earlier pages stay. For example, with 30 rows
            // listed the next query starts at offset 30 and returns rows 31 to 45.
            records.addAll(beans);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        emptyLayout = findViewById(R.id.content_null);
        prefs = SharedPrefs.getInstance();
        // Created once and passed to the adapter below; replacing it with a new list would leave
        // the adapter showing the old one.
        records = new ArrayList<>();
        selectedRecords = new ArrayList<>();
        recyclerView = findViewById(R.id.history_record_recycler);
        springView = findViewById(R.id.history_record_spring);
        springView.setFooter(new LoadMoreFooter(this));
        adapter = new HistoryRecordAdapter(this, records);
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recyclerView.setAdapter(adapter);
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                // Loading more appends the page after the rows already listed; nothing here
                // reloads from the start.
                loadRecords();
            }
        });
    }


    public void onfinish(View v) {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only entries with status 1 open anything. Type "3" opens the outside-site video page,
        // "4" the video detail with url, cover, duration and size, "8" or "9" the library detail,
        // and any other type the news detail.
        if (records.get(position).getStatus() == 1) {
            if (records.get(position).getType().equals("3")) {
                Intent intent = new Intent(this, OutWebSiteVedioActivity.class);
                intent.putExtra("newsId", records.get(position).getNewsId());
                intent.putExtra("title", records.get(position).getTitle());
                intent.putExtra("imgurl", records.get(position).getImgUrl());
                startActivity(intent);
            } else if (records.get(position).getType().equals("4")) {     //视频详情
                Intent intent = new Intent(this, VideoDetailActivity.class);
                intent.putExtra("videoId", records.get(position).getNewsId());
                intent.putExtra("videoUrl", records.get(position).getVideoUrl());
                intent.putExtra("videoCoverUrl", records.get(position).getImgUrl());
                intent.putExtra("videoDuration", records.get(position).getDuration());
                intent.putExtra("videoFileSize", records.get(position).getFileSize());
                intent.putExtra("videoTitle", records.get(position).getTitle());
                startActivity(intent);
            } else if (records.get(position).getType().equals("8") || records.get(position).getType().equals("9")) {
                Intent intent = new Intent(this, NewsLibraryDetailActivity.class);
                intent.putExtra("newsId", records.get(position).getNewsId());
                // Passes the type as a number, so type "9" arrives as 9.
                intent.putExtra("detailType", Integer.parseInt(records.get(position).getType()));
                startActivity(intent);
            } else {    //资讯详情
                Intent intent = new Intent(this, NewsDetailActivity.class);
                intent.putExtra("newsId", records.get(position).getNewsId());
                intent.putExtra("title", records.get(position).getTitle());
                intent.putExtra("imgurl", records.get(position).getImgUrl());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSelectClick(View view, int position) {
        // Toggles the flag between 1 and 0 and adds or removes the same object in selectedRecords,
        // so the bottom bar deletes exactly the checked rows.
        if (records.get(position).getChecked() == 1) {
            records.get(position).setChecked(0);
            selectedRecords.remove(records.get(position));
        } else {
            records.get(position).setChecked(1);
            selectedRecords.add(records.get(position));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Deletes the row from the table before removing it from the list, while position still
        // points at the same entry.
        recordDao.delete(records.get(position));
        records.remove(position);
        adapter.notifyDataSetChanged();
        // When the last listed row goes, records is empty and the next read starts at offset 0.
        // For example, with 20 rows stored and all 15 listed ones deleted, this read returns the
        // remaining 5. Only when it returns nothing are the empty layout shown and the edit
        // controls hidden.
        if (records.size() == 0) {
            loadRecords();
            if (records.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                mDetele.setVisibility(View.GONE);
                mComplete.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        ButterKnife.bind(this);
        initViews();
        loadRecords();
        // An empty first page shows the empty layout and hides the delete button, so edit mode
        // cannot be entered with nothing to edit.
        if (records.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            mDetele.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.history_record_detele, R.id.history_record_complete, R.id.bottom_layout_detele_all, R.id.bottom_layout_detele_multiple})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Enters edit mode: the complete button replaces the delete icon, the bottom bar
            // appears and the adapter is told to switch to edit mode.
            case R.id.history_record_detele:
                mDetele.setVisibility(View.GONE);
                mComplete.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
                break;
            // Leaving edit mode clears every check flag and the selection, so the next edit
            // session starts with nothing selected.
            case R.id.history_record_complete:
                mDetele.setVisibility(View.VISIBLE);
                mComplete.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                adapter.setEditMode(false);
                selectedRecords.clear();
                for (int i = 0; i < records.size(); i++) {
                    records.get(i).setChecked(0);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.bottom_layout_detele_all:
                // Removes the rows of the user whose history is shown, by the same userId match as
                // loadRecords. It then shows the empty state without reloading.
                recordDao.deleteInTx(recordDao.queryBuilder().where(GreenBeanDao.Properties.UserId.eq(prefs.getIntOrMinusOne("islogin") == 1
                        ? SharedPrefs.getUserString(BaseApplication.getInstance(), "userId") : "123456")).list());
                records.clear();
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
                mDetele.setVisibility(View.GONE);
                mComplete.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                break;
            case R.id.bottom_layout_detele_multiple:
                // selectedRecords is not changed inside this loop, so walking it by index reaches
                // every checked row. Each row is removed from both the table and the list.
                for (int i = 0; i < selectedRecords.size(); i++) {
                    recordDao.delete(selectedRecords.get(i));
                    records.remove(selectedRecords.get(i));
                }
                selectedRecords.clear();
                adapter.notifyDataSetChanged();
                // Same refill-then-empty check as a single swipe delete.
                if (records.size() == 0) {
                    loadRecords();
                    if (records.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        mDetele.setVisibility(View.GONE);
                        mComplete.setVisibility(View.GONE);
                        mBottomLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

}
