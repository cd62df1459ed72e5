/*
 * Shows the signed-in user's own published videos as a paged list with pull-to-refresh and
 * load-more, and passes the total count to the hosting activity. loadPublishList asks
 * PublishVideoLoader for 15 items of currentPage; onSuccess appends them and advances currentPage,
 * and a refresh or a later onResume restarts from page 1. The shared overlay layout shows either a
 * network or service error with a retry button, or an empty list with a publish-video button.
 * Tapping an unread video reports it as read before opening the detail screen. Publishing goes to
 * the draft editor when saved drafts exist.
 */
package cn.com.jt11.trafficnews.plugins.user.fragment.publish;

import android.annotation.SuppressLint;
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
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.PublishVideoAdapter;
import cn.com.jt11.trafficnews.plugins.user.activity.UserPublishVideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.readmessage.ReadMessageLoader;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.userpublish.PublishVideoLoader;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.readmessage.ReadMessageCallback;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userpublish.PublishVideoListCallback;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own callback for both the video list loader and the read-report loader.
 */
public class PublishVideoFragment extends Fragment implements View.OnClickListener, PublishVideoAdapter.PublishVideoClickListener, ReadMessageCallback, PublishVideoListCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private PublishVideoAdapter adapter;
    /**
     * This is the list passed to the adapter in initViews. It is filled and changed in place,
     * followed by notifyDataSetChanged.
     */
    private List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> videos;
    private SpringView springView;
    /**
     * Page to ask for next. It starts at 1, is reset to 1 by refresh and later resumes, and is
     * incremented only after a page is appended.
     */
    private int currentPage = 1;
    /**
     * This is the hosting activity, set in onAttach. It is told the total video count after each
     * successful response.
     */
    private VideoCountListener countListener;

    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage;
    private TextView networkText, networkRetry;
    /**
     * Keeps the layout's own retry text so error screens can put it back after the empty screen
     * has set the publish label.
     */
    private CharSequence retryLabel;
    private SpUtils prefs;

    public static PublishVideoFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        PublishVideoFragment fragment = new PublishVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any activity hosting this fragment must implement VideoCountListener, or this cast
        // throws ClassCastException.
        countListener = (VideoCountListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);
        initViews();
        // Loads the first page immediately. onResume's first call is skipped so this request is
        // not sent twice.
        loadPublishList();
        return rootView;
    }

    /**
     * 获取已发布列表视频
     */
    private void loadPublishList() {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("myUserId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
            params.put("otherUserId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
            // Same endpoint and parameters as the news list, except category, which is "2" here.
            params.put("category", "2");
            params.put("currentPage", currentPage + "");
            params.put("pageSize", "15");
            PublishVideoLoader loader = new PublishVideoLoader(this);
            loader.load("https://api.newsapp.example/api/v1/cms/news/getPublishList", params);
        } else {
            // Without a connection, the error overlay shows the network message and the restored
            // retry label, and the pull animation is stopped.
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
        // Captured before anything rewrites the button text.
        retryLabel = networkRetry.getText();
        networkRetry.setOnClickListener(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_page_news_recycle);
        springView = (SpringView) rootView.findViewById(R.id.home_page_news_spring);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        videos = new ArrayList<>();
        adapter = new PublishVideoAdapter(getActivity(), videos);
        // 外部进行设置监听回调
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // Refresh sets currentPage to 1 so that onSuccess clears the old items. Load-more relies
        // on currentPage already pointing at the next unloaded page.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadPublishList();
            }

            @Override
            public void onLoadmore() {
                // Offline load-more leaves the list on screen and only shows a toast and stops the
                // footer.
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
        // 调用已读接口
        if ("0".equals(videos.get(position).getClickView())) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
            params.put("category", "2");
            params.put("articleType", "2");
            params.put("linkId", videos.get(position).getId());
            new ReadMessageLoader(PublishVideoFragment.this).load("https://api.newsapp.example/api/v1/cms/news/remind", params);
            videos.get(position).setClickView("1");
            adapter.notifyDataSetChanged();
        }
        // The detail screen receives only the video id.
        Intent intent = new Intent(getActivity(), UserPublishVideoDetailActivity.class);
        intent.putExtra("videoId", videos.get(position).getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void onSuccess(PublishVideoListBean publishVideoListBean) {
        // Result code "1000" counts as success; anything else shows the service-error overlay.
        if ("1000".equals(publishVideoListBean.getResultCode())) {
            if (currentPage == 1) {
                // A page-1 response starts the list over, so reloads replace items instead of
                // adding to them.
                videos.clear();
            }
            // 设置总数
            countListener.onTotalCount("" + publishVideoListBean.getData().getTotalCount());
            // Appending stops once the held count reaches the total. With a total of 31, three
            // pages add 15, 15 and 1 items and currentPage ends at 4. A fourth load-more adds
            // nothing.
            if (videos.size() < publishVideoListBean.getData().getTotalCount()) {
                networkNullLayout.setVisibility(View.GONE);
                videos.addAll(publishVideoListBean.getData().getVideoOtherListVoPage());
                adapter.notifyDataSetChanged();
                currentPage++;
            } else if (videos.size() == 0) {
                // 无数据
                networkNullLayout.setVisibility(View.VISIBLE);
                // Hiding networkImage marks the empty state, which switches onClick to its publish
                // branch.
                networkImage.setVisibility(View.GONE);
                networkText.setText(R.string.no_publish_video_content_data);
                networkRetry.setText("发小视频");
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
        // Ends the pull animation whichever branch ran.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onError(String s) {
        // Shows the service-error overlay with networkImage visible, so the button acts as retry,
        // and stops the animation.
        networkNullLayout.setVisibility(View.VISIBLE);
        networkImage.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
        networkRetry.setText(retryLabel);
        networkRetry.setVisibility(View.VISIBLE);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onComplete() {
        // Stops the pull animation when the request completes.
        springView.onFinishFreshAndLoad();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // A hidden networkImage means the empty-list screen is up and the button means publish.
        // Otherwise the button retries the load.
        if (networkImage.getVisibility() == View.GONE) {
            // 跳转到编辑界面
            if (prefs.getValue("prohibitCodes").contains("100003")) {
                ToastUtils.showToast("由于违规操作，您已经禁止发布视频");
            } else {
                // If the local draft table holds no videos, PublishVideoActivity opens directly.
                // Otherwise PublishVideoEditActivity opens with showDraft set to true.
                if (BaseApplication.getInstance().getDaoSession().getVideoDraftDao().loadAll().size() == 0) {
                    Intent intent = new Intent(getActivity(), PublishVideoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PublishVideoEditActivity.class);
                    intent.putExtra("showDraft", true);
                    startActivity(intent);
                }
            }
        } else {
            // Hides the overlay before retrying. It reappears if the load fails or the device is
            // offline.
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
            params.put("category", "2");
            params.put("currentPage", currentPage + "");
            params.put("pageSize", "15");
            PublishVideoLoader loader = new PublishVideoLoader(this);
            loader.load("https://api.newsapp.example/api/v1/cms/news/getPublishList", params);
        } else {
            resumed = 1;
        }
    }

    /**
     * Flag for onResume: it is 0 before the first resume and 1 after it.
     */
    private int resumed = 0;

    /**
     * The read-report result is ignored; the item was already marked read in onItemClick.
     */
    @Override
    public void onSuccess1(ReadMessageBean readMessageBean) {

    }

    /**
     * Implemented by the hosting activity. It receives the total published video count, as a
     * string, on every successful response.
     */
    public interface VideoCountListener {
        /**
         * 已发布视频总数回调接口
         *
         * @param code 总数
         */
        void onTotalCount(String code);
    }

    @Override
    public void onComplete12() {

    }

    @Override
    public void onError11(String s) {

    }
}
