/*
 * Runs the search screen. At start it loads saved search history from the local DAO, newest first,
 * and asks the server for hot search keywords, showing both in a default layout. A search can come
 * from the keyboard search action, a hot keyword, a history entry or the retry button, and always
 * goes through search(). search() swaps the default layout for a tab-and-pager result layout built
 * for that query and records the query in history. The init methods fill historyDao, historyList
 * and hotList, which the click callbacks use later, so onCreate runs initViews, initHistory and
 * initHotSearch before any callback can fire. A touch outside a focused EditText closes the soft
 * keyboard.
 */
package cn.com.jt11.trafficnews.plugins.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.DownloadSegment;
import cn.com.jt11.trafficnews.common.greendao.gen.SearchHistoryDao;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.TabLayoutUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.search.adapter.HistoryAdapter;
import cn.com.jt11.trafficnews.plugins.search.adapter.HotSearchAdapter;
import cn.com.jt11.trafficnews.plugins.search.adapter.SearchPagerAdapter;
import cn.com.jt11.trafficnews.plugins.search.data.bean.hotsearch.HotSearchBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.hotsearch.HotSearchView;
import cn.com.jt11.trafficnews.plugins.search.presenter.hotsearch.HotSearchPresenter;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity itself is the click listener for its buttons, the history and hot-keyword item
 * listener, and the view that HotSearchPresenter reports results to.
 */
public class MainActivity extends MainBaseActivity implements View.OnClickListener, HistoryAdapter.OnHistoryClickListener, HotSearchView, HotSearchAdapter.OnHotSearchClickListener {
    /**
     * Shown when the network is unavailable at search or retry time; search() hides it again.
     */
    private AutoRelativeLayout networkNullLayout;
    private TextView retryButton;

    private TextView historyTitle;

    private EditText searchEdit;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private AutoRelativeLayout defaultLayout;
    private AutoLinearLayout resultLayout;
    private RecyclerView historyRecycler, hotRecycler;
    private ImageView deleteButton, contentDeleteButton;

    private TextView searchText;

    private HistoryAdapter historyAdapter;
    private HotSearchAdapter hotAdapter;

    /**
     * Assigned in initHistory and stays null if the DAO lookup throws. Every use of it sits inside
     * a try block that prints and swallows the failure.
     */
    private SearchHistoryDao historyDao;
    /**
     * Loaded once in initHistory. search() writes to the DAO but not to this list, so a new query
     * appears in the visible history only the next time the activity is created.
     */
    private List<DownloadSegment> historyList;

    /**
     * Created empty in initHotSearch and filled by showFollowData. HotSearchAdapter shares this
     * list, and the positions it reports index into it.
     */
    private List<HotSearchBean.DataBean> hotList;

    /**
     * A null token means there is no focused window to hide from, so nothing is done.
     * HIDE_NOT_ALWAYS keeps a keyboard that was shown forcibly.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture triggers at most one check. The event
        // always goes on to super, so normal dispatch is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates, and returns false
     * when the focused view is null or not an EditText. Example: a view at (100,200) sized 300x80
     * counts as touched only for 100<x<400 and 200<y<280. The comparisons are strict, so a touch
     * exactly on an edge, such as x=100, counts as outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Casts context to Activity, so passing any other kind of Context throws ClassCastException.
     * The metrics come from the window manager's default display.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static float dpToPx(float dp, Context context) {
        // Converts with the resources' display density. For example, at density 2.0, 20dp becomes
        // 40px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public static void setTabIndicatorPadding(final Context context, TabLayout tabLayout, int horizontalPadding, int verticalPadding) {
        // Intentionally does nothing.
    }

    private void initHotSearch() {
        // The request is sent with an empty parameter map. Its result comes back through
        // showFollowData, which appends to hotList and refreshes hotAdapter, shown as a two-column
        // grid.
        new HotSearchPresenter(this).fetchHotSearch(SharedPrefs.apiUrl + "/v1/cms/hotSearch/list", new HashMap<>());
        hotRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        hotList = new ArrayList<>();
        hotAdapter = new HotSearchAdapter(this, hotList);
        hotAdapter.setOnItemClickListener(this);
        hotRecycler.setAdapter(hotAdapter);
    }

    /**
     * Builds a new pager adapter for each query, so earlier result pages are replaced rather than
     * reused.
     */
    private void search(String param) {
        networkNullLayout.setVisibility(View.GONE);
        viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), param));
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);
        defaultLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        // The tab index comes from the launching intent and defaults to 0. It must be within the
        // tab count, because getTabAt returns null otherwise.
        tabLayout.getTabAt(getIntent().getIntExtra("tabSelect", 0)).select();

        try {
            // Deduplicates history by text. An existing entry is deleted and reinserted with the
            // current time, so under initHistory's time-descending order it moves to the top. The
            // null id lets the DAO assign a new key, and only the first match is deleted.
            List<DownloadSegment> list = historyDao.queryBuilder().where(SearchHistoryDao.Properties.Text.eq(param)).list();
            if (list.size() == 0) {
                DownloadSegment his = new DownloadSegment(null, param, System.currentTimeMillis());
                historyDao.insert(his);
            } else {
                historyDao.delete(list.get(0));
                DownloadSegment his = new DownloadSegment(null, param, System.currentTimeMillis());
                historyDao.insert(his);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting to the tab layout's message queue defers the padding change until
        // setupWithViewPager has created the tabs and they have been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabPadding(tabLayout, 20, 20);
            }
        });

    }


    /**
     * When the history is empty, no adapter is created and historyAdapter stays null. The title,
     * delete button and list are hidden instead, and because the delete button is hidden,
     * onClick's clear-all branch cannot reach the null adapter.
     */
    private void initHistory() {
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));

        try {
            historyDao = BaseApplication.getInstance().getDaoSession().getSearchHistoryDao();
            historyList = historyDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Time).list();
            if (0 == historyList.size()) {
                historyTitle.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                historyRecycler.setVisibility(View.GONE);
            } else {
                historyAdapter = new HistoryAdapter(this, historyList);
                historyAdapter.setItemClickListener(this);
                historyRecycler.setAdapter(historyAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds views and click listeners. It must run before initHistory and initHotSearch, which use
     * the recyclers and labels found here.
     */
    private void initViews() {
        networkNullLayout = (AutoRelativeLayout) findViewById(R.id.network_null);
        retryButton = (TextView) findViewById(R.id.network_retry);
        retryButton.setOnClickListener(this);

        historyTitle = (TextView) findViewById(R.id.seach_text_history);

        searchEdit = (EditText) findViewById(R.id.seach_edit);
        tabLayout = (TabLayout) findViewById(R.id.seach_result_tablayout);
        viewPager = (ViewPager) findViewById(R.id.seach_result_viewpager);

        defaultLayout = (AutoRelativeLayout) findViewById(R.id.seach_default_layout);
        resultLayout = (AutoLinearLayout) findViewById(R.id.seach_result_layout);

        historyRecycler = (RecyclerView) findViewById(R.id.seach_history_recycle);
        hotRecycler = (RecyclerView) findViewById(R.id.seach_hotseach_recycle);

        searchText = (TextView) findViewById(R.id.seach_text);
        deleteButton = (ImageView) findViewById(R.id.seach_delete);
        deleteButton.setOnClickListener(this);
        searchText.setOnClickListener(this);

        setTabIndicatorPadding(this, tabLayout, 20, 20);

        contentDeleteButton = (ImageView) findViewById(R.id.seach_content_delete);
        contentDeleteButton.setOnClickListener(this);

    }

    @Override
    public void showFollowErrorMessage() {

    }

    @Override
    public void showFollowFailureMessage(String message) {

    }

    @Override
    public void showFollowData(HotSearchBean bean) {
        // Only result code "1000" is accepted; any other response leaves the grid unchanged. Data
        // is appended, not substituted, so a second successful response would add duplicates.
        if (bean.getResultCode().equals("1000")) {
            hotList.addAll(bean.getData());
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Fills the box with the keyword and moves the cursor to its end before searching, so the
        // box matches the query being shown.
        searchEdit.setText(hotList.get(position).getKeyword());
        searchEdit.setSelection(hotList.get(position).getKeyword().length());
        search(hotList.get(position).getKeyword());
    }

    @Override
    public void onItemClick2(View view, int position) {
        // A history entry's query text is read through getUrl, the same value search() stored as
        // the entry's second constructor argument.
        searchEdit.setText(historyList.get(position).getUrl());
        searchEdit.setSelection(historyList.get(position).getUrl().length());
        search(historyList.get(position).getUrl());
    }

    @Override
    public void onDeleteClick(View view, int position) {
        try {
            // Deletes every stored row with this text, not only the one shown. The in-memory
            // removal below happens even if the database call fails.
            historyDao.deleteInTx(historyDao.queryBuilder().where(SearchHistoryDao.Properties.Text.eq(historyList.get(position).getUrl())).list());
        } catch (Exception e) {
            e.printStackTrace();
        }
        historyList.remove(position);
        historyAdapter.notifyDataSetChanged();

        // Only the title and the clear-all button are hidden when the last entry goes; the empty
        // recycler stays.
        if (historyList.size() == 0) {
            historyTitle.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.network_retry:
                if (NetworkUtils.isNetworkAvailable()) {
                    // Retry searches again with the current box text, but only when a network is
                    // available; otherwise it keeps the no-network layout shown.
                    search(searchEdit.getText().toString());
                } else {
                    networkNullLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.seach_text:
                finish();
                break;
            case R.id.seach_delete:
                // Clears both the in-memory list and every stored row, then hides the history
                // header and the button.
                historyList.clear();
                try {
                    historyDao.deleteAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                historyAdapter.notifyDataSetChanged();
                historyTitle.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
            case R.id.seach_content_delete:
                searchEdit.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        initHistory();
        initHotSearch();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text and whitespace-only text show the same prompt toast. With no network,
                // the no-network layout is shown instead. The untrimmed text is searched only for
                // IME_ACTION_SEARCH, and only then is true returned, consuming the action.
                if (0 == v.getText().toString().length()) {
                    ToastUtils.showShort("请输入搜索内容");
                } else if (0 == v.getText().toString().trim().length()) {
                    ToastUtils.showShort("请输入搜索内容");
                } else if (!NetworkUtils.isNetworkAvailable()) {
                    networkNullLayout.setVisibility(View.VISIBLE);
                } else {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search(v.getText().toString());
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });

    }

}
