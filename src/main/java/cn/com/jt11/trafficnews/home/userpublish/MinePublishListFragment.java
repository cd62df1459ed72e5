/*
 * Shows the signed-in user's own published news as a list that loads 15 items per page.
 * loadPublishList sends a request for page currentPage in which both myUserId and otherUserId are
 * the stored user id. The presenter answers through onPublishNewsLoaded or onRequestFailed, which
 * fill the list and report the total count to the hosting activity. One empty-state layout serves
 * three cases: no network, a server error and "nothing published". Its button either retries or
 * opens the publish screen, depending on whether the image is hidden. Item clicks send a read
 * report for unread items and then open the detail screen.
 */
package cn.com.jt11.trafficnews.home.userpublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.readmessage.ReadMessagePresenter;
import cn.com.jt11.trafficnews.module.user.mvp.presenter.publish.PublishNewsPresenter;
import cn.com.jt11.trafficnews.views.readmessage.ReadMessageView;
import cn.com.jt11.trafficnews.views.userpublish.PublishNewsListView;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.PublishNewsAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePublishListFragment extends Fragment implements PublishNewsListView, ReadMessageView, PublishNewsAdapter.NewsItemClickListener, View.OnClickListener {

    /**
     * The hosting activity must implement this. onAttach casts the activity to it, so an activity
     * that does not implement it makes attaching throw ClassCastException.
     */
    public interface OnPublishCountListener {
        void onTotalCountChanged(String count);
    }

    private OnPublishCountListener callback;
    private View rootView;
    private RecyclerView recyclerView;
    private PublishNewsAdapter adapter;
    private List<PublishNewsListBean.DataBean.PageListBean> dataList;
    private SpringView springView;
    /**
     * The next page to request, starting at 1. It goes up only after a successful append and is
     * set back to 1 by the first listener callback and by later resumes.
     */
    private int currentPage = 1;
    private AutoRelativeLayout emptyLayout;
    private ImageView networkImage;
    private TextView networkText;
    private TextView retryButton;
    /**
     * The button's label as the layout defines it. It is saved so that the error states can
     * restore it after the empty state has replaced it with the publish label.
     */
    private CharSequence retryText;
    private SharedPrefs appConfig;
    private ImageView errorImage;
    /**
     * Stays 0 until the first onResume and is 1 after that. The first resume is skipped because
     * onCreateView has already started a load.
     */
    private int hasResumed = 0;

    /**
     * Loads the page numbered currentPage. When offline it sends nothing and shows the
     * network-loss empty state with the retry label, so the button click goes to the retry branch
     * of onClick.
     */
    private void loadPublishList() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("myUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("otherUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("category", "1");
            map.put("currentPage", "" + currentPage);
            map.put("pageSize", "15");
            PublishNewsPresenter presenter = new PublishNewsPresenter(this);
            presenter.loadPublishNews(SharedPrefs.apiUrl + "/v1/cms/news/getPublishList", map);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
            retryButton.setText(retryText);
            retryButton.setVisibility(View.VISIBLE);
            springView.E();
        }
    }

    private void initViews() {
        appConfig = SharedPrefs.init(BaseApplication.getInstance());
        emptyLayout = rootView.findViewById(R.id.network_null);
        networkImage = rootView.findViewById(R.id.network_img);
        networkText = rootView.findViewById(R.id.network_text);
        retryButton = rootView.findViewById(R.id.network_retry);
        // This must be read before anything calls setText on the button, otherwise the original
        // label is lost.
        retryText = retryButton.getText();
        retryButton.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.home_page_news_recycle);
        springView = rootView.findViewById(R.id.home_page_news_spring);
        RefreshHeader header = new RefreshHeader(getActivity());
        springView.setHeader(header);
        LoadMoreFooter footer = new LoadMoreFooter(getActivity());
        springView.setFooter(footer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this same list object, so every change below is followed by
        // notifyDataSetChanged rather than by passing a new list.
        dataList = new ArrayList<>();
        adapter = new PublishNewsAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                // Setting currentPage back to 1 makes onPublishNewsLoaded clear the list before
                // adding, so the list is replaced rather than appended to.
                currentPage = 1;
                loadPublishList();
            }

            @Override
            public void b() {
                // When offline this callback shows a toast, unlike loadPublishList, which would
                // switch to the full empty state.
                if (NetworkUtils.isConnected()) {
                    loadPublishList();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    springView.E();
                }
            }
        });
    }

    /**
     * The argument is stored under "text", but this class never reads it back.
     */
    public static MinePublishListFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        MinePublishListFragment fragment = new MinePublishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPublishNewsLoaded(PublishNewsListBean publishNewsListBean) {
        // Only the result code "1000" counts as success. Any other code shows the service-error
        // state with the retry label.
        if ("1000".equals(publishNewsListBean.getResultCode())) {
            if (currentPage == 1) {
                dataList.clear();
            }
            // The total is reported on every successful response, including an empty one. It
            // relies on callback having been set in onAttach.
            callback.onTotalCountChanged("" + publishNewsListBean.getData().getTotalCount());
            // Items are appended only while fewer are held than the server total. With a total of
            // 20, page 1 adds 15 and currentPage becomes 2, and page 2 adds 5 and currentPage
            // becomes 3. A further response then finds 20 not less than 20, so nothing changes.
            // With a total of 0 the second branch shows the empty state.
            if (dataList.size() < publishNewsListBean.getData().getTotalCount()) {
                emptyLayout.setVisibility(View.GONE);
                dataList.addAll(publishNewsListBean.getData().getPageList());
                adapter.notifyDataSetChanged();
                currentPage++;
            } else if (dataList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                networkImage.setVisibility(View.GONE);
                networkText.setText(R.string.no_publish_content_data);
                retryButton.setText("发文章");
                retryButton.setVisibility(View.VISIBLE);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            retryButton.setText(retryText);
            retryButton.setVisibility(View.VISIBLE);
        }
        springView.E();
    }

    @Override
    public void showErrorMessage() {
        springView.E();
    }

    @Override
    public void onItemClick(View view, int position) {
        PublishNewsListBean.DataBean.PageListBean entity = dataList.get(position);
        if (entity == null) {
            return;
        }
        // Only items whose clickView is "0" send a read report. The item is then marked "1"
        // locally, so a second click does not send it again. The read-report callbacks below are
        // empty, so the report's result is ignored.
        if ("0".equals(entity.getClickView())) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("category", "2");
            map.put("articleType", "1");
            map.put("linkId", dataList.get(position).getId());
            ReadMessagePresenter presenter = new ReadMessagePresenter(this);
            presenter.loadData(SharedPrefs.apiUrl + "/v1/cms/news/remind", map);
            dataList.get(position).setClickView("1");
            adapter.notifyDataSetChanged();
        }
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("detailtype", "1");
        intent.putExtra("newsId", entity.getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void onRequestFailed(String msg) {
        // UI updates are skipped when the fragment is not attached to an activity.
        if (isAdded()){
            emptyLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            retryButton.setText(retryText);
            retryButton.setVisibility(View.VISIBLE);
            springView.E();
        }
    }

    @Override
    public void onReadMessageLoaded(ReadMessageBean readMessageBean) {

    }

    @Override
    public void onReadMessageFailed(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (OnPublishCountListener) getActivity();
    }

    @Override
    public void onClick(View view) {
        // a hidden image means the button shows the publish action of the empty state
        if (networkImage.getVisibility() == View.GONE) {
            // When the stored prohibitCodes contain "100004", a toast is shown instead of opening
            // the publish screen.
            if (appConfig.getString2("prohibitCodes").contains("100004")) {
                ToastUtils.showShort("由于违规操作，您已经禁止发布新闻");
            } else {
                Intent intent = new Intent(getActivity(), PublishActivity.class);
                intent.putExtra("publishType", "1");
                intent.putExtra("newsId", "");
                intent.putExtra("edit", "0");
                startActivity(intent);
            }
        } else {
            // The empty layout is hidden before reloading. If the device is still offline,
            // loadPublishList shows it again.
            emptyLayout.setVisibility(View.GONE);
            loadPublishList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);
        initViews();
        // This is the first load. Because of it, onResume skips its reload the first time it runs.
        loadPublishList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload from the first page on every resume except the first one
        if (hasResumed == 1) {
            // This sends the same page-1 request as loadPublishList but has no connectivity check,
            // so no network-loss state is shown from here. Because currentPage is 1, the response
            // replaces the list.
            currentPage = 1;
            Map<String, String> map = new HashMap<String, String>();
            map.put("myUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("otherUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("category", "1");
            map.put("currentPage", "" + currentPage);
            map.put("pageSize", "15");
            PublishNewsPresenter presenter = new PublishNewsPresenter(this);
            presenter.loadPublishNews(SharedPrefs.apiUrl + "/v1/cms/news/getPublishList", map);
        } else {
            hasResumed = 1;
        }
    }
}
