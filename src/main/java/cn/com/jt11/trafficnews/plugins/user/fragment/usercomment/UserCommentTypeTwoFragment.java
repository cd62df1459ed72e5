/*
 * Shows the comments of type "2" for the user id stored under "userId" in a pull-to-refresh,
 * load-more list, and opens a detail screen when a row is tapped. onCreateView calls initViews to
 * wire the views and then requests the page in currentPage through UserCommentPresenter.
 * onSuccess, onFail and onRequestFinished update commentList, currentPage and the indicators. The
 * state view's button is shared by two cases: returnFlag, set by the callbacks, decides whether it
 * reloads or leaves the screen. That button handler reads returnFlag only when tapped, so it
 * always acts on the state most recently shown.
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
import cn.com.jt11.trafficnews.plugins.user.adapter.CommentAdapter;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 我的评论fragment
 */
public class UserCommentTypeTwoFragment extends Fragment implements CommentAdapter.CommentAdapterListener, UserCommentCallback {

    private View rootView;
    private SpringView springView;
    private RecyclerView recyclerView;
    /**
     * The same list object is passed to CommentAdapter, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<UserCommentBean.DataBean.PageListBean> commentList;
    /**
     * 1-based number of the next page to request. It is reset to 1 on refresh and incremented only
     * after a page is appended.
     */
    private int currentPage = 1;
    private CommentAdapter adapter;
    private SpUtils prefs;
    //点击重新加载时的标记
    private int returnFlag;
    private AutoRelativeLayout loadingView;
    private MultiStateView stateView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_comment_fragment, container, false);
        initViews();
        // Offline at creation, the request is skipped, the loading overlay is hidden and a reload
        // prompt is shown.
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
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag at 1, the "去看看" empty-state button is on screen. It posts the
                // integer 0 on the default EventBus and finishes the host activity instead of
                // retrying.
                if (returnFlag == 1) {
                    //返回值为1表示点击事件为返回
                    EventBus.getDefault().post(0);
                    getActivity().finish();
                } else {
                    // Retry path: the loading overlay replaces the state view, and the network is
                    // checked again before requesting.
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
            }
        });
        springView = (SpringView) rootView.findViewById(R.id.user_comment_fragment_springview);
        springView.setHeader(new RefreshHeader(getActivity())); //添加头部刷新器
        springView.setFooter(new LoadMoreFooter(getActivity())); //添加底部刷新器
        recyclerView = (RecyclerView) rootView.findViewById(R.id.user_comment_fragment_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentList = new ArrayList<>();
        adapter = new CommentAdapter(getActivity(), commentList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //下拉加载刷新评论监听
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 and re-enables the footer that onSuccess disables
                // at the end of the list.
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
                    // No request is sent here, so no callback will end the load-more animation; it
                    // is ended directly.
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * 请求评论
     */
    private void requestComments() {
        // Page size is fixed at 15, and commentType "2" selects this list's comments. A fresh
        // presenter is created for every request, with this fragment as the callback.
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getString("userId"));
        params.put("commentType", "2");
        params.put("currentPage", ""+currentPage);
        params.put("pageSize", "15");
        UserCommentPresenter presenter = new UserCommentPresenter(this);
        presenter.requestUserComment("https://api.news.example/api/v1/cms/comment/findRelevantcomment",params);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent=null;
        // The article type selects the screen: "1" news, "2" video, "3" special topic, "4" comment
        // detail. Any other value leaves intent null, and nothing is started.
        if (commentList.get(position).getArticleType().equals("1")) {
            intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("newsId", commentList.get(position).getNewsId());//原文ID
            intent.putExtra("title", commentList.get(position).getTitle());//新闻标题
            intent.putExtra("imgurl", commentList.get(position).getCoverImgUrl());//新闻缩略图
        }
        else if(commentList.get(position).getArticleType().equals("2")){
            intent = new Intent(getActivity(), VideoDetailActivity.class);
            intent.putExtra("videoId",  commentList.get(position).getNewsId());           //视频id
            intent.putExtra("videoUrl", commentList.get(position).getVideoUrl());        //视频播放地址
            intent.putExtra("videoCoverUrl",commentList.get(position).getThumbnailUrl());//视频封面
            intent.putExtra("videoDuration",commentList.get(position).getDuring());//视频时长
            intent.putExtra("videoFileSize",commentList.get(position).getFileSize());//视频文件大小
            intent.putExtra("videoTitle",commentList.get(position).getTitle());//视频标题
        }
        else if(commentList.get(position).getArticleType().equals("3")){
            intent = new Intent(getActivity(), SpecialDetailsActivity.class);
            intent.putExtra("specialid",commentList.get(position).getNewsId());
            intent.putExtra("specialpostion",-1);
        }
        else if(commentList.get(position).getArticleType().equals("4")){
            intent = new Intent(getActivity(),CommentDetailActivity.class);
            intent.putExtra("commentId",commentList.get(position).getId());
        }

        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onSuccess(UserCommentBean commentBean) {
        // A late response for a detached fragment is ignored, since getString and the views need
        // an attached fragment.
        if (!isAdded()) {
            return;
        }
        if ("1000".equals(commentBean.getResultCode())) {
            // On page 1 the list is cleared first, so a refresh replaces the rows instead of
            // adding to them.
            if (currentPage == 1) {
                commentList.clear();
                adapter.notifyDataSetChanged();
            }
            // Example with totalCount 30: pages 1 and 2 each add 15 rows, and currentPage reaches
            // 3. The third request finds 30 == 30 and takes the end-of-list branch without
            // appending.
            if (commentList.size() < commentBean.getData().getTotalCount()) {
                commentList.addAll(commentBean.getData().getPageList());
                adapter.notifyDataSetChanged();
                currentPage++;
            } else if (commentList.size() == 0) {
                //当没有评论时显示
                returnFlag = 1;
                stateView.setVisibility(View.VISIBLE);
                stateView.setView(R.drawable.comment_null_img,getString(R.string.comment_null_jtb), "去看看");
            } else if (commentList.size() == commentBean.getData().getTotalCount()) {
                // At the end of the list, load-more is switched off and a text-only marker row is
                // appended. The list then has totalCount + 1 entries until a refresh clears it.
                springView.setEnableFooter(false);
                //底部添加标识“~这是我的底线了~”
                UserCommentBean.DataBean.PageListBean end = new UserCommentBean.DataBean.PageListBean("～这是我的底线了～");
                commentList.add(end);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A result code other than "1000" resets the flag, so the shown button reloads. The
            // rows and currentPage are kept.
            returnFlag = 0;
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        // This runs after every branch of a received response, so the indicators always stop.
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onFail(String msg) {
        if (!isAdded()) {
            return;
        }
        // A failure changes neither commentList nor currentPage, so a retry fetches the same page;
        // the flag goes to 0 so the button reloads.
        returnFlag = 0;
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    @Override
    public void onRequestFinished() {
        // This only stops the refresh animation and hides the loading overlay; no paging state
        // changes.
        springView.onFinishFreshAndLoad();
        loadingView.setVisibility(View.GONE);
    }

}
