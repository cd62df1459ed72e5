/*
 * Shows the signed-in user's own published short videos in a paged list with pull-to-refresh, and
 * reports the server's total count to the host activity. onCreateView inflates and wires the
 * views, then loadPublishList sends a page request through PublishVideoPresenter. Its callbacks
 * (onPublishVideoLoaded, onRequestFailed, showErrorMessage) fill videoList, advance currentPage
 * and switch the overlay panel between the list, error and empty states. currentPage is shared by
 * the request builder, the refresh listener and onResume, and each of these resets it to 1 before
 * reloading the first page. The overlay's single button acts either as retry or as the way into
 * publishing, depending on which state last drew it.
 */
package cn.com.jt11.trafficnews.home.userpublish;

import android.annotation.SuppressLint;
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
import cn.com.jt11.trafficnews.module.user.mvp.presenter.publish.PublishVideoPresenter;
import cn.com.jt11.trafficnews.readmessage.ReadMessagePresenter;
import cn.com.jt11.trafficnews.views.userpublish.PublishVideoListView;
import cn.com.jt11.trafficnews.views.readmessage.ReadMessageView;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserPublishVideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.PublishVideoAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPublishVideoFragment extends Fragment implements PublishVideoListView, ReadMessageView,
        PublishVideoAdapter.VideoItemClickListener, View.OnClickListener {
    private View rootView;
    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage;
    private TextView networkText, retryButton;
    private RecyclerView recyclerView;
    private SpringView springView;
    private List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> videoList;
    private PublishVideoAdapter videoAdapter;
    /**
     * currentPage is the next page to request and is advanced only after a page has been appended.
     * hasResumed stays 0 until the first onResume, so that call, which follows the load already
     * made in onCreateView, sends no second request.
     */
    private int currentPage = 1, hasResumed = 0;
    private SharedPrefs userInfo;
    /**
     * Set in onAttach by casting the host activity, so the host must implement TotalCountListener
     * or the cast throws ClassCastException.
     */
    private TotalCountListener callback;
    /**
     * Holds the retry button's text from the layout so the error states can restore it after the
     * empty state has replaced it with the publish label.
     */
    private CharSequence retryLabel;

    //接口回调
    public interface TotalCountListener {
        /**
         * Receives the server's totalCount as a string on every successful page load, including a
         * count of zero.
         */
        void setTotalCount(String totalCount);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //初始化接口对象
        callback = (TotalCountListener) getActivity();
    }

    //获取该fragment的实例
    public static UserPublishVideoFragment newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        UserPublishVideoFragment fragment = new UserPublishVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);
        initViews();
        loadPublishList();
        return rootView;
    }

    private void initViews() {
        userInfo = SharedPrefs.init(BaseApplication.getInstance());
        networkNullLayout = (AutoRelativeLayout) rootView.findViewById(R.id.network_null);
        networkImage = (ImageView) rootView.findViewById(R.id.network_img);
        networkText = (TextView) rootView.findViewById(R.id.network_text);
        retryButton = (TextView) rootView.findViewById(R.id.network_retry);
        retryButton.setOnClickListener(this);
        retryLabel = retryButton.getText();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_page_news_recycle);
        springView = (SpringView) rootView.findViewById(R.id.home_page_news_spring);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoList = new ArrayList<>();
        videoAdapter = new PublishVideoAdapter(getActivity(), videoList);
        videoAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(videoAdapter);
        // a() restarts paging from page 1 and reloads. b() requests the page in currentPage only
        // when a connection exists; otherwise it shows a toast and calls springView.E() at once,
        // because no response callback will arrive to call it.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                currentPage = 1;
                loadPublishList();
            }

            @Override
            public void b() {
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
     * Both user-id parameters carry the signed-in user's id, so the list holds that user's own
     * publishes. The page size of 15 only sets how many items each call adds, while the stop
     * condition in onPublishVideoLoaded uses the server's totalCount. When offline, no request is
     * made and the network-loss panel is shown directly.
     */
    private void loadPublishList() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("myUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("otherUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("category", "2");
            map.put("currentPage", currentPage + "");
            map.put("pageSize", "15");
            // A new presenter is created for each request and receives this fragment as its view,
            // so results come back through onPublishVideoLoaded or onRequestFailed.
            PublishVideoPresenter presenter = new PublishVideoPresenter(this);
            presenter.loadPublishVideos(SharedPrefs.apiUrl + "/v1/cms/news/getPublishList", map);
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
            retryButton.setText(retryLabel);
            retryButton.setVisibility(View.VISIBLE);
            springView.E();
        }
    }

    @Override
    public void onPublishVideoLoaded(PublishVideoListBean bean) {
        // Any result code other than "1000" is shown as a service error with the retry label
        // restored, and the list is left as it was.
        if ("1000".equals(bean.getResultCode())) {
            // Clearing only on page 1 makes a refresh replace the list, while later pages append
            // to it.
            if (currentPage == 1) {
                videoList.clear();
            }
            //回调返回发布视频总数
            callback.setTotalCount(bean.getData().getTotalCount() + "");
            // Appends while fewer items are held than totalCount. Example with totalCount 20: page
            // 1 adds 15 and the page becomes 2, page 2 adds 5 and the page becomes 3, and a
            // further load finds 20 not below 20 and adds nothing. With totalCount 0 the list
            // stays empty and the empty state is drawn.
            if (videoList.size() < bean.getData().getTotalCount()) {
                networkNullLayout.setVisibility(View.GONE);
                videoList.addAll(bean.getData().getVideoOtherListVoPage());
                videoAdapter.notifyDataSetChanged();
                currentPage++;
            } else {
                if (videoList.size() == 0) {
                    //用户没有发布小视频
                    networkNullLayout.setVisibility(View.VISIBLE);
                    // Hiding the image marks this as the empty state, which onClick reads to make
                    // the button start publishing instead of retrying.
                    networkImage.setVisibility(View.GONE);
                    networkText.setText(R.string.no_publish_video_content_data);
                    retryButton.setText("发小视频");
                    retryButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            retryButton.setText(retryLabel);
            retryButton.setVisibility(View.VISIBLE);
        }

        // Reached on every branch, including a success that appended nothing.
        springView.E();
    }

    @Override
    public void onReadMessageLoaded(ReadMessageBean bean) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // A clickView of "0" triggers one remind request for this item. Setting it to "1" locally
        // stops a repeat until the list is reloaded from the server. The ReadMessage callbacks in
        // this class are empty, so the outcome of that request is ignored.
        if ("0".equals(videoList.get(position).getClickView())) {
            Map<String, String> clickMap = new HashMap<>();
            clickMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            clickMap.put("category", "2");
            clickMap.put("articleType", "2");
            clickMap.put("linkId", videoList.get(position).getId());
            ReadMessagePresenter clickPresenter = new ReadMessagePresenter(this);
            clickPresenter.loadData(SharedPrefs.apiUrl + "/v1/cms/news/remind", clickMap);
            videoList.get(position).setClickView("1");
            videoAdapter.notifyDataSetChanged();
        }
        // The detail screen opens on every click, whether or not the remind request was sent.
        Intent intent = new Intent(getActivity(), UserPublishVideoDetailActivity.class);
        intent.putExtra("videoId", videoList.get(position).getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void onRequestFailed(String message) {
        // Draws the same error panel as a non-"1000" result and keeps the list content.
        networkNullLayout.setVisibility(View.VISIBLE);
        networkImage.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
        retryButton.setText(retryLabel);
        retryButton.setVisibility(View.VISIBLE);
        springView.E();
    }

    @Override
    public void onReadMessageFailed(String message) {

    }

    @Override
    public void showErrorMessage() {
        springView.E();
    }

    @Override
    public void hideLoading() {
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // networkImage is GONE only after the empty state has been drawn, so in that state the
        // button leads to publishing. In the error states it hides the panel and reloads the
        // current page.
        if (networkImage.getVisibility() == View.GONE) {
            // Blocks publishing when the stored prohibitCodes string contains "100003".
            if (userInfo.getString("prohibitCodes").contains("100003")) {
                ToastUtils.showShort("由于违规操作，您已经禁止发布视频");
            } else {
                try {
                    //草稿箱为空时直接发布，否则打开草稿编辑
                    if (BaseApplication.getInstance().getDaoSession().getDraftVideoBeanDao().loadAll().size() == 0) {
                        startActivity(new Intent(getActivity(), PublishVideoActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), PublishVideoEditActivity.class);
                        intent.putExtra("showDraft", true);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            networkNullLayout.setVisibility(View.GONE);
            loadPublishList();
        }
    }

    /**
     * 首次onResume不请求，之后每次回到页面时重新加载第一页
     */
    @Override
    public void onResume() {
        super.onResume();
        // Setting currentPage to 1 before building the request means onPublishVideoLoaded clears
        // videoList before appending, so the list is replaced rather than extended.
        if (hasResumed == 1) {
            currentPage = 1;
            Map<String, String> map = new HashMap<>();
            map.put("myUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("otherUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            map.put("category", "2");
            map.put("currentPage", currentPage + "");
            map.put("pageSize", "15");
            PublishVideoPresenter presenter = new PublishVideoPresenter(this);
            presenter.loadPublishVideos(SharedPrefs.apiUrl + "/v1/cms/news/getPublishList", map);
        } else {
            hasResumed = 1;
        }
    }
}
