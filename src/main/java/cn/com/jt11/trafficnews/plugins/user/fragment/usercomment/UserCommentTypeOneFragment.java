/*
 * Shows the comments of type "1" for the user id stored under "userId" in a pull-to-refresh,
 * load-more list, and opens a detail screen when a row is tapped. onCreateView inflates the layout
 * and calls initViews, which wires the loading overlay, the state view, the SpringView and the
 * RecyclerView. requestComments then asks UserCommentPresenter for the page held in currentPage.
 * The presenter answers through onSuccess, onFail and onRequestFinished, which fill or reset
 * commentList, advance currentPage and stop the indicators. initViews must run before any request,
 * because every callback uses the views it assigns.
 */
package cn.com.jt11.trafficnews.plugins.user.fragment.usercomment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.comment.activity.CommentDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.CommentAdapter2;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.comment.UserCommentPresenter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;
import cn.com.jt11.trafficnews.plugins.user.data.callbacks.comment.UserCommentCallback;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的评论fragment
 */
public class UserCommentTypeOneFragment extends Fragment implements CommentAdapter2.CommentItemClickListener, UserCommentCallback {

    private View rootView;
    private SpringView springView;
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to CommentAdapter2, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<UserCommentBean.DataBean.PageListBean> commentList;
    /**
     * 1-based number of the next page to request. Pull-to-refresh resets it to 1, and onSuccess
     * increments it only after it appends a page.
     */
    private int currentPage = 1;
    private CommentAdapter2 adapter;
    private SpUtils prefs;
    private AutoRelativeLayout loadingView;
    private MultiStateView stateView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_comment_fragment, container, false);
        initViews();
        // Offline at creation, no request is made: the loading overlay is hidden and the state
        // view offers a reload button instead.
        if (NetworkUtils.isNetworkConnected()) {
            requestComments();
        } else {
            loadingView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
        }
        return rootView;
    }

    private void initViews() {
        prefs = SpUtils.getInstance();
        loadingView = (AutoRelativeLayout) rootView.findViewById(R.id.loading);
        stateView = (MultiStateView) rootView.findViewById(R.id.content_null);
        // The reload button swaps the state view for the loading overlay and retries. If the
        // device is still offline, it falls back to the network-loss state.
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                if (NetworkUtils.isNetworkConnected()) {
                    requestComments();
                } else {
                    loadingView.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        springView = (SpringView) rootView.findViewById(R.id.user_comment_fragment_springview);
        springView.setHeader(new RefreshHeader(getActivity())); //添加头部刷新器
        springView.setFooter(new LoadMoreFooter(getActivity())); //添加底部刷新器
        recyclerView = (RecyclerView) rootView.findViewById(R.id.user_comment_fragment_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentList = new ArrayList<>();
        adapter = new CommentAdapter2(getActivity(), commentList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //下拉加载刷新评论监听
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and re-enables the footer, which onSuccess disables
                // once the end of the list has been reached.
                currentPage = 1;
                springView.setEnableFooter(true);
                requestComments();
            }

            @Override
            public void onLoadmore() {
                if (NetworkUtils.isNetworkConnected()) {
                    requestComments();
                } else {
                    ToastUtils.showShort("暂无网络连接");
                    // No request is sent on this path, so no callback will end the load-more
                    // animation; it is ended here.
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * 请求评论
     */
    private void requestComments() {
        // Page size is fixed at 15, and commentType "1" is what separates this list from the
        // type-two one. A new presenter is built on every call with this fragment as its callback.
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getString("userId"));
        params.put("commentType", "1");
        params.put("currentPage", ""+currentPage);
        params.put("pageSize", "15");
        UserCommentPresenter presenter = new UserCommentPresenter(this);
        presenter.requestUserComment("https://api.news.example/api/v1/cms/comment/findRelevantcomment",params);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = null;
        // The article type picks the target screen: "1" news, "2" video, "3" special topic, "4"
        // comment detail. Any other value leaves intent null, so the tap does nothing.
        if (commentList.get(position).getArticleType().equals("1")) {
            intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("newsId", commentList.get(position).getNewsId());//原文ID
            intent.putExtra("title", commentList.get(position).getTitle());//新闻标题
            intent.putExtra("imgurl", commentList.get(position).getCoverImgUrl());//新闻缩略图
        } else if (commentList.get(position).getArticleType().equals("2")) {
            intent = new Intent(getActivity(), VideoDetailActivity.class);
            intent.putExtra("videoId", commentList.get(position).getNewsId());           //视频id
            intent.putExtra("videoUrl", commentList.get(position).getVideoUrl());        //视频播放地址
            intent.putExtra("videoCoverUrl", commentList.get(position).getThumbnailUrl());//视频封面
            intent.putExtra("videoDuration", commentList.get(position).getDuring());//视频时长
            intent.putExtra("videoFileSize", commentList.get(position).getFileSize());//视频文件大小
            intent.putExtra("videoTitle", commentList.get(position).getTitle());//视频标题
        } else if (commentList.get(position).getArticleType().equals("3")) {
            intent = new Intent(getActivity(), SpecialDetailsActivity.class);
            intent.putExtra("specialid", commentList.get(position).getNewsId());
            intent.putExtra("specialpostion", -1);
        } else if (commentList.get(position).getArticleType().equals("4")) {
            intent = new Intent(getActivity(), CommentDetailActivity.class);
            intent.putExtra("commentId", commentList.get(position).getId());
        }

        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onSuccess(UserCommentBean commentBean) {
        // A response can arrive after the fragment has been detached, when getString and the views
        // can no longer be used, so the result is dropped.
        if (!isAdded()) {
            return;
        }
        if ("1000".equals(commentBean.getResultCode())) {
            // Page 1 means a first load or a refresh, so the old rows are cleared before the size
            // checks below compare against totalCount.
            if (currentPage == 1) {
                commentList.clear();
                adapter.notifyDataSetChanged();
            }
            // Example with totalCount 20: page 1 adds 15 rows and moves to page 2, and page 2 adds
            // 5 and moves to page 3. The next load-more then finds 20 == 20 and takes the last
            // branch instead of appending.
            if (commentList.size() < commentBean.getData().getTotalCount()) {
                commentList.addAll(commentBean.getData().getPageList());
                adapter.notifyDataSetChanged();
                currentPage++;
            } else if (commentList.size() == 0) {
                //当没有评论时显示
                stateView.setVisibility(View.VISIBLE);
                // This branch is reached only with an empty list and a totalCount of 0 or less. It
                // shows the no-content image, with the button hidden because a retry would give
                // the same result.
                stateView.setView(R.drawable.content_downline, getString(R.string.comment_null), "");
                stateView.setButtonVisibility(View.GONE);
            } else if (commentList.size() == commentBean.getData().getTotalCount()) {
                // Every row is shown, so the footer is turned off to stop further load-more. A
                // text-only marker row is appended, which leaves the list one longer than
                // totalCount until a refresh clears it.
                springView.setEnableFooter(false);
                //底部添加标识“~这是我的底线了~”
                UserCommentBean.DataBean.PageListBean end = new UserCommentBean.DataBean.PageListBean("～这是我的底线了～");
                commentList.add(end);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any result code other than "1000" is shown as a service error with a reload button.
            // The existing rows and currentPage are kept.
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        // This runs after every branch of a received response, so the refresh animation and the
        // loading overlay stop whatever the outcome.
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onFail(String msg) {
        if (!isAdded()) {
            return;
        }
        // A failure leaves commentList and currentPage unchanged, so reload or load-more asks for
        // the same page again.
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    @Override
    public void onRequestFinished() {
        // This only stops the indicators; the list and the paging state are left as they are.
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
    }
}
