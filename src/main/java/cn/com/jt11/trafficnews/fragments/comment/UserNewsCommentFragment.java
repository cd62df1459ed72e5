/*
 * Shows the comments of comment type "1" for the user whose userId is stored in SharedPrefs, as a
 * paged list inside a SpringView. Each request asks for 15 items from the same endpoint used by
 * UserCommentListFragment, through a new UserCommentPresenter that has this fragment as its view.
 * pageNumber is shared by loadComments, showUserComments and the SpringView listener: it moves on
 * only after a page is appended and goes back to 1 in a(). Unlike the type "2" list, the state
 * button here always reloads, and the empty state hides that button. Tapping a row opens a detail
 * screen chosen by its articleType.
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
import cn.com.jt11.trafficnews.plugins.user.adapter.UserCommentAdapter2;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserNewsCommentFragment extends Fragment implements UserCommentAdapter2.CommentItemClickListener,UserCommentView {
    private View rootView;
    private SpringView springView;
    private RecyclerView commentRecyclerView;
    /**
     * Rows handed to the adapter when it is built; each change made here is followed by
     * notifyDataSetChanged.
     */
    private List<UserCommentBean.DataBean.PageListBean> comments;
    private UserCommentAdapter2 commentAdapter;
    private SharedPrefs preferences;
    private AutoRelativeLayout loadingView;
    private MultiStateView stateView;
    /**
     * Next page to request, starting at 1. It grows by one only when a page is appended, so
     * retrying after an error asks for the same page.
     */
    private int pageNumber = 1;

    /**
     * Requests page pageNumber. Results return through showUserComments or showError, then
     * showErrorMessage.
     */
    private void loadComments() {
        Map<String,String> map = new HashMap<>();
        map.put("userId",preferences.getString2("userId"));
        // Comment type "1" is the only request value that differs from UserCommentListFragment.
        map.put("commentType","1");
        map.put("currentPage",pageNumber + "");
        map.put("pageSize","15");
        // A fresh presenter is built for each request and is given this fragment as its view.
        UserCommentPresenter userInteractionPresenter = new UserCommentPresenter(this);
        userInteractionPresenter.requestUserComment(SharedPrefs.apiUrl+"/v1/cms/comment/findRelevantcomment",map);
    }

    /**
     * Must run before any load, because it sets preferences, which loadComments reads, and the
     * views that every callback changes.
     */
    private void initViews()
    {
        preferences = SharedPrefs.getInstance();
        loadingView = rootView.findViewById(R.id.loading);
        stateView = (MultiStateView) rootView.findViewById(R.id.content_null);
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button always retries the unchanged pageNumber, showing the loading view in
                // place of the state view while the request runs.
                stateView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected())
                {
                    loadComments();
                }else {
                    // When offline, the network-loss state is restored at once, so the button
                    // stays available for another try.
                    loadingView.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.network_loss,getActivity().getString(R.string.error_please_check_network),"重新加载");
                }
            }
        });
        springView = (SpringView) rootView.findViewById(R.id.user_comment_fragment_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        commentRecyclerView = (RecyclerView) rootView.findViewById(R.id.user_comment_fragment_recyclerview);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        comments = new ArrayList<>();
        commentAdapter = new UserCommentAdapter2(getActivity(),comments);
        commentAdapter.setOnItemClickListener(this);
        commentRecyclerView.setAdapter(commentAdapter);
        // a() starts again from page 1 and turns back on the footer that the end-of-list branch
        // disables. b() requests the next page.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {
                pageNumber = 1;
                springView.setEnableFooter(true);
                loadComments();
            }

            @Override
            public void b() {
                // Only b() checks connectivity; when offline it shows a toast and calls
                // springView.E() without a request.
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
        // Skips all view work once the fragment has been detached, because getString needs an
        // attached host.
        if (!isAdded()) {
            return;
        }
        // Any result code other than "1000" shows the service-error state and keeps the current
        // rows.
        if ("1000".equals(userCommentBean.getResultCode()))
        {
            // Page 1, from the first load or a(), clears the old rows so the new page replaces
            // them.
            if (pageNumber == 1)
            {
                comments.clear();
                commentAdapter.notifyDataSetChanged();
            }
            if (comments.size() < userCommentBean.getData().getTotalCount())
            {
                comments.addAll(userCommentBean.getData().getPageList());
                commentAdapter.notifyDataSetChanged();
                pageNumber += 1;
            }else {
                // With no rows and totalCount 0 or less, the empty state is shown with its button
                // hidden, so there is nothing to tap.
                if (comments.size() == 0)
                {
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setView(R.drawable.content_downline, getString(R.string.comment_null), "");
                    stateView.setButtonVisibility(View.GONE);
                }else {
                    // The marker goes in only when the size matches totalCount exactly. Afterwards
                    // the size is totalCount + 1, so no further marker is added.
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
        // Runs for every response that arrives while attached, success or not.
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
            stateView.setView(R.drawable.network_loss,getActivity().getString(R.string.error_please_check_network),"重新加载");
        }
        return rootView;
    }

    @Override
    public void onCommentAction(View view, int position) {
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
