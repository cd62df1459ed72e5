/*
 * Shows the signed-in user's own published news articles as a paged list with pull-to-refresh and
 * load-more, and reports the total count to the hosting activity. loadPublishList asks
 * PublishNewsLoader for 15 items of currentPage, and the result comes back in onSuccess, onError
 * or onComplete. onSuccess appends the page and advances currentPage, while a refresh or a later
 * onResume sets it back to 1. One layout serves as both the error screen and the empty-list
 * screen, and onClick tells them apart by whether networkImage is hidden.
 */
package cn.com.jt11.trafficnews.plugins.user.fragment.publish;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.PublishNewsAdapter;
import cn.com.jt11.trafficnews.plugins.user.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.readmessage.ReadMessageLoader;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.userpublish.PublishNewsLoader;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.readmessage.ReadMessageCallback;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userpublish.PublishNewsListCallback;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment implements the list and read-report callback interfaces itself, so each loader is
 * given this fragment as its callback target.
 */
public class PublishNewsFragment extends Fragment implements View.OnClickListener, PublishNewsAdapter.PublishNewsClickListener, ReadMessageCallback, PublishNewsListCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private PublishNewsAdapter adapter;
    /**
     * This is the list handed to the adapter in initViews. onSuccess and onItemClick change it in
     * place and then call notifyDataSetChanged.
     */
    private List<PublishNewsListBean.DataBean.PageListBean> pages;
    private SpringView springView;
    /**
     * Page to request next, starting at 1. A refresh or a later onResume sets it back to 1, and it
     * is incremented only after a page has been appended in onSuccess.
     */
    private int currentPage = 1;
    /**
     * This is the hosting activity, cast in onAttach. It receives the total published count on
     * each successful list response.
     */
    private NewsCountListener countListener;

    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage,networkHintImage;
    private TextView networkText, networkRetry;
    /**
     * Holds the retry button's text as inflated from the layout, so error screens can restore it
     * after the empty-list screen has replaced it with the publish label.
     */
    private CharSequence retryLabel;
    private SpUtils prefs;

    public static PublishNewsFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        PublishNewsFragment fragment = new PublishNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement NewsCountListener, or this cast throws
        // ClassCastException when the fragment is attached.
        countListener = (NewsCountListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);
        initViews();
        // The first page load starts as soon as the views exist. onResume skips its reload on the
        // first resume so this load is not repeated.
        loadPublishList();
        return rootView;
    }

    /**
     * 获取已发布列表新闻
     */
    private void loadPublishList() {
        // When offline, no request is sent. The error screen shows the network message and the
        // original retry label, and the spring view's animation is stopped so it does not keep
        // spinning.
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("myUserId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
            // Both user id fields carry the same stored id, so the server is asked for the current
            // user's own list. This list sends category "1", while the video fragment sends "2" to
            // the same endpoint.
            params.put("otherUserId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
            params.put("category", "1");
            params.put("currentPage", currentPage + "");
            params.put("pageSize", "15");
            PublishNewsLoader loader = new PublishNewsLoader(this);
            loader.load("https://api.newsapp.example/api/v1/cms/news/getPublishList", params);
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
            networkRetry.setText(retryLabel);
            networkRetry.setVisibility(View.VISIBLE);
            springView.onFinishFreshAndLoad();
        }
    }

    private void initViews() {
        prefs = SpUtils.getInstance(BaseApplication.getInstance());
        networkNullLayout = (AutoRelativeLayout) rootView.findViewById(R.id.network_null);
        networkImage = (ImageView) rootView.findViewById(R.id.network_img);
        networkText = (TextView) rootView.findViewById(R.id.network_text);
        networkRetry = (TextView) rootView.findViewById(R.id.network_retry);
        // Read before any screen state changes the text, so retryLabel keeps the layout's original
        // label.
        retryLabel = networkRetry.getText();
        networkRetry.setOnClickListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_page_news_recycle);
        springView = (SpringView) rootView.findViewById(R.id.home_page_news_spring);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pages = new ArrayList<>();
        adapter = new PublishNewsAdapter(getActivity(), pages);
        // 外部进行设置监听回调
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // Refresh resets paging to page 1, so onSuccess clears the list before appending.
        // Load-more keeps currentPage, which onSuccess has already advanced past the last loaded
        // page.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadPublishList();
            }

            @Override
            public void onLoadmore() {
                // Offline load-more only shows a toast and stops the footer animation, so the
                // loaded list stays visible instead of being covered by the error screen.
                if (NetworkUtils.isNetworkConnected()) {
                    loadPublishList();
                } else {
                    ToastUtils.showToast("暂无网络连接");
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        PublishNewsListBean.DataBean.PageListBean pageListBean = pages.get(position);
        // The null check guards a null entry in the list; when the entry is null the tap does
        // nothing.
        if (pageListBean != null) {
            // 调用已读接口
            if ("0".equals(pageListBean.getClickView())) {
                Map<String, String> params = new HashMap<>();
                params.put("userId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
                params.put("category", "2");
                params.put("articleType", "1");
                params.put("linkId", pages.get(position).getId());
                new ReadMessageLoader(PublishNewsFragment.this).load("https://api.newsapp.example/api/v1/cms/news/remind", params);
                pages.get(position).setClickView("1");
                adapter.notifyDataSetChanged();
            }
            // The detail screen opens whether or not a read report was sent.
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("detailtype", "1");
            intent.putExtra("newsId", pageListBean.getId());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onSuccess(PublishNewsListBean publishNewsListBean) {
        // Only result code "1000" is handled as a success; any other code shows the service-error
        // screen.
        if ("1000".equals(publishNewsListBean.getResultCode())) {
            if (currentPage == 1) {
                // A page-1 result replaces the list, so pull-to-refresh and onResume reloads do
                // not duplicate items.
                pages.clear();
            }
            // 回调接口设置总发布个数
            countListener.onTotalCount2("" + publishNewsListBean.getData().getTotalCount());
            // Items are appended only while fewer are held than the server's total. With a total
            // of 20, page 1 adds 15 and currentPage becomes 2, then page 2 adds 5 and it becomes
            // 3. A further load-more finds 20 not below 20, so nothing is added and currentPage
            // stays 3.
            if (pages.size() < publishNewsListBean.getData().getTotalCount()) {
                networkNullLayout.setVisibility(View.GONE);
                pages.addAll(publishNewsListBean.getData().getPageList());
                adapter.notifyDataSetChanged();
                currentPage++;
            } else if (pages.size() == 0) {
                // 无数据
                networkNullLayout.setVisibility(View.VISIBLE);
                // The empty screen hides networkImage, and onClick reads that as the sign to open
                // the publish screen instead of retrying.
                networkImage.setVisibility(View.GONE);
                networkText.setText(R.string.no_publish_content_data);
                networkRetry.setText("发文章");
                networkRetry.setVisibility(View.VISIBLE);
            }
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            networkRetry.setText(retryLabel);
            networkRetry.setVisibility(View.VISIBLE);
        }
        // Stops the header or footer animation for every kind of response, success code or not.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onError(String s) {
        // View updates are skipped when the fragment is no longer attached to its activity.
        if (isAdded()) {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            networkRetry.setText(retryLabel);
            networkRetry.setVisibility(View.VISIBLE);
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onComplete() {
        // Stops the refresh or load animation when the request completes.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View v) {
        // A hidden networkImage means the empty-list screen is showing, so the button acts as
        // publish. Otherwise it is the retry button of an error screen.
        if (networkImage.getVisibility() == View.GONE) {
            // 跳转到编辑界面发布
            if (prefs.getValue("prohibitCodes").contains("100004")) {
                ToastUtils.showToast("由于违规操作，您已经禁止发布新闻");
            } else {
                // Opens PublishActivity for a new article, with publishType "1", an empty newsId
                // and edit "0".
                Intent intent = new Intent(getActivity(), PublishActivity.class);
                intent.putExtra("publishType", "1");
                intent.putExtra("newsId", "");
                intent.putExtra("edit", "0");
                startActivity(intent);
            }
        } else {
            // Retry hides the error screen and then loads. If the device is still offline,
            // loadPublishList shows the screen again.
            networkNullLayout.setVisibility(View.GONE);
            loadPublishList();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次显示时不重复加载，之后返回时刷新列表
        if (resumed == 1) {
            currentPage = 1;
            Map<String, String> params = new HashMap<>();
            params.put("myUserId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
            params.put("otherUserId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
            params.put("category", "1");
            params.put("currentPage", currentPage + "");
            params.put("pageSize", "15");
            PublishNewsLoader loader = new PublishNewsLoader(this);
            loader.load("https://api.newsapp.example/api/v1/cms/news/getPublishList", params);
        } else {
            resumed = 1;
        }
    }

    /**
     * Flag for onResume: it is 0 until the first resume and 1 afterwards.
     */
    private int resumed = 0;

    /**
     * Responses to the read report sent in onItemClick are not acted on, because the item was
     * already marked read locally.
     */
    @Override
    public void onSuccess1(ReadMessageBean readMessageBean) {
    }

    /**
     * Implemented by the hosting activity. It receives the total published news count, as a
     * string, on every successful list response.
     */
    public interface NewsCountListener {
        /**
         * 已发布新闻总数回调接口
         *
         * @param totalCount 总数
         */
        void onTotalCount2(String totalCount);
    }

    @Override
    public void onError11(String s) {

    }

    @Override
    public void onComplete12() {

    }
}
