/*
 * Shows the published articles of the user whose id is passed as the "text" argument, 15 per page.
 * The adapter is built in mode 1 when that id equals the stored user id and in mode 2 otherwise.
 * The empty-state text and button follow the same comparison. requestPublishList loads page
 * currentPage, and onPublishNewsLoaded appends the results, detects the end of the list and
 * reports the total to the activity. Item actions open the detail or video screen, open comments,
 * delete an article through a confirm dialog whose result arrives in showFollow, or toggle a like
 * with an immediate local update. The empty-state button either opens the publish screen or
 * retries.
 */
package cn.com.jt11.trafficnews.plugins.news.ui.home;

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
import cn.com.jt11.trafficnews.news.commentlist.presenter.CommentListPresenter;
import cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist.CommentListView;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.follow.FollowRequest;
import cn.com.jt11.trafficnews.module.user.mvp.presenter.publish.PublishNewsPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.follow.FollowView2;
import cn.com.jt11.trafficnews.views.userpublish.PublishNewsListView;
import cn.com.jt11.trafficnews.plugins.comment.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.NewsAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPublishListFragment extends Fragment implements FollowView2, PublishNewsListView, CommentListView, NewsAdapter.NewsActionListener, View.OnClickListener {

    /**
     * The hosting activity receives the total here. The activity is cast to this type in onAttach,
     * and the reference is cleared in onDestroy, which is why onPublishNewsLoaded checks it for
     * null.
     */
    public interface OnTotalCountListener {
        void onTotalCountChanged(String count);
    }

    private OnTotalCountListener callback;
    private View rootView;
    private RecyclerView recyclerView;
    private NewsAdapter adapter;
    private List<PublishNewsListBean.DataBean.PageListBean> dataList;
    private SpringView springView;
    /**
     * The next page to request. It grows after each successful append and goes back to 1 only
     * after a successful delete, because the first listener callback here is empty.
     */
    private int currentPage = 1;
    private AutoRelativeLayout emptyLayout;
    private ImageView networkImage;
    private TextView networkText;
    private TextView retryButton;
    private CharSequence retryLabel;
    /**
     * Created only when a delete is confirmed, and dismissed by showFollow, showFollowFailure and
     * onUnfollowSuccess. Those callbacks assume a delete has been started first.
     */
    private QMUITipDialog loadingDialog;
    private SharedPrefs appConfig;

    private void initViews() {
        appConfig = SharedPrefs.getInstance();
        emptyLayout = rootView.findViewById(R.id.network_null);
        networkImage = rootView.findViewById(R.id.network_img);
        networkText = rootView.findViewById(R.id.network_text);
        retryButton = rootView.findViewById(R.id.network_retry);
        retryButton.setOnClickListener(this);
        retryLabel = retryButton.getText();
        springView = rootView.findViewById(R.id.home_page_news_spring);
        LoadMoreFooter footer = new LoadMoreFooter(getActivity());
        springView.setFooter(footer);
        recyclerView = rootView.findViewById(R.id.home_page_news_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = new ArrayList<>();
        // Viewing one's own id selects adapter mode 1; any other id selects mode 2. This needs the
        // arguments set by newInstance: without them, getArguments() returns null and this line
        // throws.
        if (getArguments().getString("text").equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
            adapter = new NewsAdapter(getActivity(), dataList, 1);
        }else {
            adapter = new NewsAdapter(getActivity(), dataList, 2);
        }
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The first callback is left empty, so it never reloads from page 1. The second loads the
        // next page, or shows a toast when offline.
        springView.setListener(new SpringView.g() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                if (NetworkUtils.isConnected()) {
                    requestPublishList();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    springView.E();
                }

            }
        });
    }

    /**
     * Requests page currentPage of the argument user's articles on behalf of the stored user. This
     * method has no connectivity check of its own; onCreateView, onClick and the listener check
     * before calling it, but showFollow does not.
     */
    private void requestPublishList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("myUserId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("otherUserId", getArguments().getString("text"));
        map.put("category", "1");
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "15");
        PublishNewsPresenter publishNewsPresenter = new PublishNewsPresenter(this);
        publishNewsPresenter.loadPublishNews(SharedPrefs.apiUrl + "/v1/cms/news/getPublishList", map);
    }

    public static UserPublishListFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        UserPublishListFragment fragment = new UserPublishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPublishNewsLoaded(PublishNewsListBean publishNewsListBean) {
        try {
            // Only the result code "1000" counts as success. Other codes show the service error
            // but leave the button's visibility unchanged.
            if ("1000".equals(publishNewsListBean.getResultCode())) {
                if (currentPage == 1) {
                    dataList.clear();
                }
                // With a total of 20, page 1 adds 15 and page 2 adds 5, and currentPage becomes 3.
                // A further response finds 20 equal to 20 and takes the end-of-list branch below.
                // With a total of 15, the footer stays enabled until a second response arrives.
                if (dataList.size() < publishNewsListBean.getData().getTotalCount()) {
                    dataList.addAll(publishNewsListBean.getData().getPageList());
                    adapter.notifyDataSetChanged();
                    currentPage++;
                } else if (dataList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    networkImage.setVisibility(View.GONE);
                    if (getArguments().getString("text").equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
                        networkText.setText(R.string.no_publish_content_data);
                        retryButton.setText("发文章");
                        retryButton.setVisibility(View.VISIBLE);
                    }else {
                        networkText.setText("— Ta 没有发布文章哦 —");
                        retryButton.setVisibility(View.GONE);
                    }
                } else if (dataList.size() == publishNewsListBean.getData().getTotalCount()) {
                    // The refresh footer is turned off here and the adapter's footer switched on.
                    // Only showFollow turns the refresh footer back on.
                    springView.setEnableFooter(false);
                    adapter.setShowFooter(true);
                }
                if (callback != null) {
                    callback.onTotalCountChanged("" + publishNewsListBean.getData().getTotalCount());
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                networkImage.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.network_loss);
                networkText.setText(R.string.error_service);
                retryButton.setText(retryLabel);
            }
        } catch (Exception e) {
            emptyLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            retryButton.setText(retryLabel);
        }
        // This runs after every outcome above, including the catch branch.
        springView.E();
    }

    @Override
    public void showErrorMessage() {
        springView.E();
    }

    @Override
    public void showFollow(FollowBean followBean) {
        // The delete request's result arrives here, because FollowRequest is given this fragment.
        // On success the list is cleared, paging restarts at 1 and the footer is re-enabled before
        // page 1 is requested again.
        if ("1000".equals(followBean.getResultCode())) {
            ToastUtils.showShort("删除成功");
            dataList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
            springView.setEnableFooter(true);
            requestPublishList();
        } else {
            ToastUtils.showShort("删除失败");
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showFollowFailure(String resultCode, String msg) {
        loadingDialog.dismiss();
        // Only result code "1" shows the failure toast. Other codes just close the loading dialog.
        if ("1".equals(resultCode)) {
            ToastUtils.showShort("删除失败");
        }
    }

    @Override
    public void onRequestFailed(String msg) {
        // Unlike the offline path, this leaves the button's text set to the retry label, so a
        // click retries.
        springView.E();
        emptyLayout.setVisibility(View.VISIBLE);
        networkImage.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
        retryButton.setText(retryLabel);
    }

    @Override
    public void onUnfollowSuccess() {
        loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Content type "3" opens the video activity; every other type opens the news detail. Both
        // receive the same id, title and cover-image extras.
        if ("3".equals(dataList.get(position).getContentType())) {
            Intent intent = new Intent(getActivity(), OutWebSiteVedioActivity.class);
            intent.putExtra("newsId", dataList.get(position).getId());
            intent.putExtra("title", dataList.get(position).getTitle());
            intent.putExtra("imgurl", dataList.get(position).getCoverImgUrl());
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("newsId", dataList.get(position).getId());
            intent.putExtra("title", dataList.get(position).getTitle());
            intent.putExtra("imgurl", dataList.get(position).getCoverImgUrl());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onReplyClick(View view, int position) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("commentType", "1");
        intent.putExtra("newsId", dataList.get(position).getId());
        getActivity().startActivity(intent);
    }

    /**
     * The confirm action reads the item at position only when it is tapped, so the id sent is
     * whatever item is at that position then.
     */
    @Override
    public void onDeleteClick(View view, int position) {
        new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("删除").setMessage("确定删除文章？").addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction("删除", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                loadingDialog = new QMUITipDialog.Builder(getActivity())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在删除")
                        .create();
                loadingDialog.show();
                Map<String, String> map = new HashMap<String, String>();
                // Deletes by item id for the stored user. The article result comes back through
                // the FollowView2 callbacks of this fragment.
                map.put("id", dataList.get(position).getId());
                map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                map.put("category", "1");
                FollowRequest followRequest = new FollowRequest(UserPublishListFragment.this);
                followRequest.load(SharedPrefs.apiUrl + "/v1/cms/news/deleteAritcle", map);
                dialog.dismiss();
            }
        }).create()
                .show();
    }

    @Override
    public void onCollectClick(View view, int position) {
        // Only "islogin" equal to 1 allows liking. Any other value, including -1 when it is
        // absent, opens the password login screen.
        if (appConfig.getIntOrMinusOne("islogin") == 1) {
            Map<String, String> map4 = new HashMap<String, String>();
            map4.put("linkId", dataList.get(position).getId());
            map4.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // The request asks for the opposite of the current flag. The local item is then
            // flipped at once. For example, flag "0" with 4 likes sends goodEvent "1" and shows
            // "1" with 5. A flag other than "0" or "1" sends "0" but is set locally to "1" with
            // one more like.
            if ("0".equals(dataList.get(position).getLikeFlag())) {
                map4.put("goodEvent", "1");
            } else {
                map4.put("goodEvent", "0");
            }
            map4.put("goodType", "1");
            CommentListPresenter presenter = new CommentListPresenter(this);
            presenter.loadComments(SharedPrefs.apiUrl + "/v1/cms/doLike/doLike", map4, 0, 2);
            // The local change is not reconciled with the server, because the comment-list
            // callbacks below are empty.
            if ("1".equals(dataList.get(position).getLikeFlag())) {
                dataList.get(position).setLikeFlag("0");
                dataList.get(position).setLikesNum(dataList.get(position).getLikesNum() - 1);
            } else {
                dataList.get(position).setLikeFlag("1");
                dataList.get(position).setLikesNum(dataList.get(position).getLikesNum() + 1);
            }
            adapter.notifyDataSetChanged();
        } else {
            getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
        }

    }

    @Override
    public void onShareClick(View view, int position) {

    }

    @Override
    public void showCommentList(CommentBean commentBean, int whichAdapter, int requestType) {

    }

    @Override
    public void showCommentListFailure(String resultCode) {

    }

    @Override
    public void showCommentListError() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (OnTotalCountListener) getActivity();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the empty-state button is handled here.
        if (i == R.id.network_retry) {
            // a hidden image means the button shows the publish action of the empty state
            if (networkImage.getVisibility() == View.GONE) {
                if (appConfig.getString2("prohibitCodes").contains("100004")) {
                    ToastUtils.showShort("由于违规操作，您已经禁止发布新闻");
                } else {
                    Intent publishIntent = new Intent(getActivity(), PublishActivity.class);
                    publishIntent.putExtra("publishType", "1");
                    publishIntent.putExtra("newsId", "");
                    publishIntent.putExtra("edit", "0");
                    startActivity(publishIntent);
                }
            } else {
                emptyLayout.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    requestPublishList();
                } else {
                    // When offline, the network error is shown again without resetting the button
                    // text, so the next click retries.
                    emptyLayout.setVisibility(View.VISIBLE);
                    networkImage.setVisibility(View.VISIBLE);
                    networkImage.setImageResource(R.drawable.network_loss);
                    networkText.setText(R.string.error_please_check_network);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);
        initViews();
        // The initial load happens only when connected. Otherwise the network-loss state is shown.
        if (NetworkUtils.isConnected()) {
            requestPublishList();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops later responses from reporting to a destroyed activity. The
        // null check in onPublishNewsLoaded depends on this.
        callback = null;
        adapter.clearListener();
    }
}
