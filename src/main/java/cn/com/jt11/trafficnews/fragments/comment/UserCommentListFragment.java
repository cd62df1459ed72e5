/*
 * Shows the comments of comment type "2" for the user whose userId is stored in SharedPrefs, as a
 * paged list inside a SpringView. Each request asks for 15 items from the comment endpoint through
 * a new UserCommentPresenter that is built with this fragment as its view. The shared pageNumber
 * drives paging: loadComments sends it, showUserComments moves it on only after a page is
 * appended, and the SpringView listener's a() sets it back to 1. The loading view, a
 * MultiStateView for empty and error states, and the list share one layout, and each callback
 * switches between them. Tapping a row opens a detail screen chosen by that row's articleType.
 */
package cn.com.jt11.trafficnews.fragments.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.data.presenter.comment.UserCommentPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.comment.UserCommentView;
import cn.com.jt11.trafficnews.plugins.comment.activity.CommentDetailActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.UserCommentAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both the adapter's click callback and the view callbacks, so the adapter and each
 * presenter call straight back into this fragment.
 */
public class UserCommentListFragment extends Fragment implements UserCommentAdapter.CommentClickListener,UserCommentView {
    private View rootView;
    private SpringView springView;
    private RecyclerView commentRecyclerView;
    /**
     * Rows handed to the adapter when it is built; each change made here is followed by
     * notifyDataSetChanged.
     */
    private List<UserCommentBean.DataBean.PageListBean> comments;
    private UserCommentAdapter commentAdapter;
    private SharedPrefs preferences;
    // 1 once the empty state is shown: the state button then leaves the screen instead of reloading
    private int finishOnRetry;
    private AutoRelativeLayout loadingView;
    private MultiStateView stateView;
    /**
     * Next page to request, starting at 1. It grows by one only when a page is appended, so a
     * failed or repeated request asks for the same page again.
     */
    private int pageNumber = 1;

    /**
     * Requests page pageNumber. The result arrives in showUserComments or showError, then
     * showErrorMessage.
     */
    private void loadComments()
    {
        Map<String,String> map = new HashMap<>();
        map.put("userId",preferences.getString2("userId"));
        // Comment type "2" is what separates this list from UserNewsCommentFragment, which sends
        // "1" to the same endpoint.
        map.put("commentType","2");
        map.put("currentPage",pageNumber + "");
        map.put("pageSize","15");
        // A fresh presenter is built for each request and is given this fragment as its view.
        UserCommentPresenter userInteractionPresenter = new UserCommentPresenter(this);
        userInteractionPresenter.requestUserComment(SharedPrefs.apiUrl+"/v1/cms/comment/findRelevantcomment",map);
    }

    /**
     * Must run before any load: it sets preferences, which loadComments reads, and the views that
     * every callback updates.
     */
    private void initViews()
    {
        preferences = SharedPrefs.getInstance();
        loadingView = rootView.findViewById(R.id.loading);
        stateView = (MultiStateView) rootView.findViewById(R.id.content_null);
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the empty state, finishOnRetry is 1, so the button posts the Integer 0 on the
                // default EventBus and closes the host activity instead of reloading.
                if (finishOnRetry == 1)
                {
                    org.greenrobot.eventbus.EventBus.getDefault().post(0);
                    getActivity().finish();
                }else {
                    // Otherwise the request is sent again for the unchanged pageNumber, with the
                    // state view swapped for the loading view first.
                    stateView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    if (NetworkUtils.isConnected()) {
                        loadComments();
                    } else {
                        // When offline, the loading view is hidden again and the network-loss
                        // state comes back, so the button can be pressed again.
                        loadingView.setVisibility(View.GONE);
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
                    }
                }
            }
        });
        springView = (SpringView) rootView.findViewById(R.id.user_comment_fragment_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        commentRecyclerView = (RecyclerView) rootView.findViewById(R.id.user_comment_fragment_recyclerview);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        comments = new ArrayList<>();
        commentAdapter = new UserCommentAdapter(getActivity(),comments);
        commentAdapter.setListener(this);
        commentRecyclerView.setAdapter(commentAdapter);
        // a() starts again from page 1 and turns back on the footer that the end-of-list branch of
        // showUserComments disables. b() asks for the next page.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                // With pageNumber back at 1, showUserComments clears the old rows before it adds
                // the first page.
                pageNumber = 1;
                springView.setEnableFooter(true);
                loadComments();
            }

            @Override
            public void b() {
                // Only b() checks connectivity. When offline it shows a toast and calls
                // springView.E() instead of sending a request. a() sends its request without this
                // check.
                if (NetworkUtils.isConnected()) {
                    loadComments();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    springView.E();
                }
            }
        });
    }

    @Override
    public void showUserComments(UserCommentBean userCommentBean) {
        // Returns without touching any view once the fragment is no longer attached, because
        // getString and getActivity need a host.
        if (!isAdded()) {
            return;
        }
        // Only result code "1000" counts as success. Any other code shows the service-error state
        // and leaves the rows as they were.
        if ("1000".equals(userCommentBean.getResultCode()))
        {
            // On page 1, whether the first load or a restart from a(), the old rows are cleared
            // first so the page replaces the list instead of being appended to it.
            if (pageNumber == 1)
            {
                comments.clear();
                commentAdapter.notifyDataSetChanged();
            }
            // Rows are appended only while fewer are held than totalCount. The size of the page
            // list itself is not checked.
            if (comments.size() < userCommentBean.getData().getTotalCount())
            {
                comments.addAll(userCommentBean.getData().getPageList());
                commentAdapter.notifyDataSetChanged();
                pageNumber += 1;
            }else {
                // No rows and a totalCount of 0 or less means there is nothing to show. The empty
                // state appears, and finishOnRetry makes its button leave the screen.
                if (comments.size() == 0)
                {
                    finishOnRetry = 1;
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.comment_null_img, getActivity().getString(R.string.comment_null_jtb), "去看看");
                }else {
                    // The marker is added only when the size equals totalCount exactly. Once it is
                    // added the size is totalCount + 1, which keeps a later response from adding a
                    // second marker.
                    if (comments.size() == userCommentBean.getData().getTotalCount())
                    {
                        springView.setEnableFooter(false);
                        // end-of-list marker row
                        comments.add(new UserCommentBean.DataBean.PageListBean("～这是我的底线了～"));
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        // Reached by every response that arrives while the fragment is attached, success or not,
        // so this call and hiding the loading view happen once per response.
        springView.E();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String s) {
        if (!isAdded()) {
            return;
        }
        springView.E();
        loadingView.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_comment_fragment,container,false);
        initViews();
        if (NetworkUtils.isConnected())
        {
            loadComments();
        }else {
            loadingView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getActivity().getString(R.string.error_please_check_network), "重新加载");
        }
        return rootView;
    }

    @Override
    public void onContentClick(View view, int position) {
        if (comments.get(position).getDeleted() == null || comments.get(position).getDeleted().equals("1"))
        {

        }else {
            Intent intent = null;
            if (comments.get(position).getArticleType().equals("1")) {
                intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("newsId", comments.get(position).getNewsId());
                intent.putExtra("title",comments.get(position).getTitle());
                intent.putExtra("imgurl",comments.get(position).getCoverImgUrl());
            } else if (comments.get(position).getArticleType().equals("2")) {
                intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("videoId", comments.get(position).getNewsId());
                intent.putExtra("videoUrl", comments.get(position).getVideoUrl());
                intent.putExtra("videoCoverUrl",comments.get(position).getThumbnailUrl());
                intent.putExtra("videoDuration",comments.get(position).getDuring());
                intent.putExtra("videoFileSize",comments.get(position).getFileSize());
                intent.putExtra("videoTitle",comments.get(position).getTitle());
            }else if (comments.get(position).getArticleType().equals("3"))
            {
                intent = new Intent(getActivity(), SpecialDetailsActivity.class);
                intent.putExtra("specialid",comments.get(position).getNewsId());
                intent.putExtra("specialpostion",-1);

            }else if (comments.get(position).getArticleType().equals("4"))
            {
                intent = new Intent(getActivity(), CommentDetailActivity.class);
                intent.putExtra("commentId",comments.get(position).getId());
            }else if (comments.get(position).getArticleType().equals("8"))
            {
                intent = new Intent(getActivity(), NewsLibraryDetailActivity.class);
                intent.putExtra("newsId",comments.get(position).getNewsId());
                intent.putExtra("detailType",8);

            }else if (comments.get(position).getArticleType().equals("9"))
            {
               intent = new Intent(getActivity(), NewsLibraryDetailActivity.class);
                intent.putExtra("newsId",comments.get(position).getNewsId());
                intent.putExtra("detailType",9);
            }

            if (intent != null) {
                getActivity().startActivity(intent);
            }
        }

    }

    @Override
    public void showErrorMessage() {
        springView.E();
        loadingView.setVisibility(View.GONE);
    }
}
