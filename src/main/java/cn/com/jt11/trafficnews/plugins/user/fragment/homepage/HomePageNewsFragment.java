/*
 * Shows a paged list of the articles published by the user whose id was passed to newInstance, and
 * handles opening, liking, deleting and commenting on them. onCreateView builds the views and,
 * when online, requests page currentPage. onSuccess(PublishNewsListBean) appends that page,
 * advances currentPage and reports the server total to the host activity through
 * NewsCountListener. The SpringView listener's b() requests the next page with the same counter. A
 * delete is sent through FollowPresenter; when it succeeds, the list is cleared, currentPage is
 * reset to 1 and the list reloads. The networkNullLayout block serves as the error screen and, for
 * an empty list, as the empty screen with its button turned into a publish action.
 */
package cn.com.jt11.trafficnews.plugins.user.fragment.homepage;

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
import cn.com.jt11.trafficnews.plugins.comment.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.commentpage.CommentPageCallback;
import cn.com.jt11.trafficnews.plugins.news.data.remote.commentpage.CommentPagePresenter;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.HomePageNewsAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.follow.FollowPresenter;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.userpublish.PublishNewsLoader;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.follow.FollowCallback;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userpublish.PublishNewsListCallback;

import com.liaoinstan.springview.widget.SpringView;
import com.qihoo360.replugin.RePlugin;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageNewsFragment extends Fragment implements View.OnClickListener, CommentPageCallback, HomePageNewsAdapter.HomePageNewsItemListener, FollowCallback,PublishNewsListCallback {

    /**
     * Implemented by the host activity, which receives the server's totalCount as a string after
     * each list reply with result code "1000".
     */
    public interface NewsCountListener {
        void onNewsCountChanged(String newsCount);
    }

    private View rootView;
    /**
     * Page to request next, starting at 1. onSuccess increments it after each appended page, and
     * the delete-success path sets it back to 1. A value of 1 also makes the next onSuccess clear
     * pageList before adding rows.
     */
    private int currentPage=1;
    private RecyclerView recyclerView;
    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage;
    private TextView networkText;
    private TextView retryButton;
    /**
     * The button's original text from the layout. The error paths put it back after the
     * empty-state branch of onSuccess has replaced it with "发文章".
     */
    private CharSequence retryLabel;
    private SpringView springView;
    private SpUtils spHelper;
    private HomePageNewsAdapter adapter;
    /**
     * Shared by reference with the adapter and changed in place, always followed by
     * notifyDataSetChanged, so it must not be reassigned after initViews.
     */
    private List<PublishNewsListBean.DataBean.PageListBean> pageList;
    private NewsCountListener newsCountListener;
    /**
     * Kept in a field so that the delete callbacks (onSuccess(FollowBean), onError5, onComplete5)
     * can dismiss the dialog opened in onDeleteClick.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public void onAttach(Activity activity) {
        // The cast that follows requires the host activity to implement NewsCountListener; any
        // other host throws ClassCastException here.
        super.onAttach(activity);
        //类型转换，接口回调
        newsCountListener = (NewsCountListener) getActivity();
    }

    /**
     * Stores the profile owner's user id under the argument key "text". loadPublishList sends it
     * as otherUserId, and initViews and onSuccess compare it with the logged-in userId, so the
     * fragment has to be created here for those getArguments() reads to work.
     */
    public static HomePageNewsFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("text", userId);
        HomePageNewsFragment fragment = new HomePageNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);

        initViews();

        //加载网络数据
        if (NetworkUtils.isNetworkAvailable()) {
            // The reply to this first request arrives in onSuccess or onError.
            loadPublishList();
        } else {
            // Offline at creation: only the network-loss screen is shown. Because networkImage is
            // visible, the button takes the reload branch of onClick.
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
        }

        return rootView;
    }

    /**
     * Requests one page of 15 articles in category "1", using currentPage as the page number, and
     * delivers the reply to this fragment's PublishNewsListCallback methods. currentPage only
     * moves in onSuccess, so a second call before the reply asks for the same page again.
     */
    private void loadPublishList() {

        String ACTION_URL = "https://api.newsapp.example/api/v1/cms/news/getPublishList";

        Map<String, String> params = new HashMap<String, String>();
        params.put("myUserId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
        params.put("otherUserId", getArguments().getString("text"));
        params.put("category", "1");
        params.put("currentPage", currentPage+"");
        params.put("pageSize", "15");

        new PublishNewsLoader(this).load(ACTION_URL,params);

    }

    /**
     * view initialization
     */
    private void initViews() {

        spHelper = SpUtils.getInstance();

        networkNullLayout = rootView.findViewById(R.id.network_null);
        networkImage = rootView.findViewById(R.id.network_img);
        networkText = rootView.findViewById(R.id.network_text);
        retryButton = rootView.findViewById(R.id.network_retry);
        retryButton.setOnClickListener(this);
        retryLabel = retryButton.getText();

        springView = rootView.findViewById(R.id.home_page_news_spring);
        springView.setFooter(new LoadMoreFooter(getActivity()));

        recyclerView = rootView.findViewById(R.id.home_page_news_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        pageList = new ArrayList<>();

        // 判断是否个人中心我的发布
        if (getArguments().getString("text").equals(SpUtils.getString(BaseApplication.getInstance(), "userId"))) {
            // A profile that belongs to the logged-in user gets adapter mode 1, and any other
            // profile gets 2. onSuccess uses the same comparison to decide whether the empty
            // screen offers a publish button.
            adapter = new HomePageNewsAdapter(getActivity(),pageList, 1);
        }else {
            adapter = new HomePageNewsAdapter(getActivity(),pageList, 2);
        }

        //显示adapter
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        //刷新事件
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadPublishList();
                } else {
                    ToastUtils.showShort("暂无网络连接");
                    // Without a network, b() sends no request and makes the same springView.a()
                    // call that every list callback makes when it finishes.
                    springView.a();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Only the empty-list branch of onSuccess sets networkImage to GONE, and only on the
        // user's own profile does that branch show this button. Every error path makes the image
        // visible again, which sends a click to the reload branch instead.
        if (v.getId() == R.id.network_retry) {

            // 网络图片隐藏时，该按钮为发布按钮
            if (networkImage.getVisibility() == View.GONE) {

                // A stored prohibitCodes value containing "100004" gives a toast instead of
                // opening the editor. Otherwise PublishActivity opens with publishType "1", an
                // empty newsId and edit "0".
                if (spHelper.getString("prohibitCodes").contains("100004")) {
                    ToastUtils.showShort("由于违规操作，您已经禁止发布新闻");
                } else {

                    Intent intent = new Intent(getActivity(), PublishActivity.class);
                    intent.putExtra("publishType", "1");
                    intent.putExtra("newsId", "");
                    intent.putExtra("edit", "0");
                    startActivity(intent);
                }
            }else {
                // The block is hidden first so that a successful reload shows the list. The
                // offline branch shows it again with the network-loss message.
                networkNullLayout.setVisibility(View.GONE);

                if (NetworkUtils.isNetworkAvailable()) {
                    loadPublishList();
                } else {
                    networkNullLayout.setVisibility(View.VISIBLE);
                    networkImage.setVisibility(View.VISIBLE);
                    networkImage.setImageResource(R.drawable.network_loss);
                    networkText.setText(R.string.error_please_check_network);
                }
            }
        }
    }

    /**
     * These CommentPageCallback methods receive the like request from onCollectionClick. They do
     * nothing, so the local toggle made there stays as it is whatever the reply.
     */
    @Override
    public void showCommentPage(CommentBean commentBean, int currentPage,int requestType) {

    }

    @Override
    public void onPageLoadFinished() {

    }

    @Override
    public void showPageError(String msg) {

    }

    /**
     * position indexes pageList directly, which relies on the adapter's rows matching pageList one
     * to one. Both branches pass the same newsId, title and imgurl extras; only the target
     * activity differs by contentType.
     */
    @Override
    public void onItemClick(View v, int position) {

        // type 为 3 的是站外视频，点击看站外视频详情
        if ("3".equals(pageList.get(position).getContentType())) {

            Intent intent = new Intent(getActivity(), OutWebSiteVedioActivity.class);
            intent.putExtra("newsId", pageList.get(position).getId());
            intent.putExtra("title", pageList.get(position).getTitle());
            intent.putExtra("imgurl", pageList.get(position).getCoverImgUrl());
            getActivity().startActivity(intent);

        }else {

            //点击条目之后进入新闻详情
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);

            intent.putExtra("newsId", pageList.get(position).getId());
            intent.putExtra("title", pageList.get(position).getTitle());
            intent.putExtra("imgurl", pageList.get(position).getCoverImgUrl());
            getActivity().startActivity(intent);
        }
    }

    /**
     * position is captured as final and read only when the delete action runs, so it indexes
     * pageList as it stands at that moment.
     */
    @Override
    public void onDeleteClick(View v, final int position) {

        // 删除确认对话框
        QMUIDialog.MessageDialogBuilder myDialog = new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("删除").setMessage("确定删除文章？");
        myDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        myDialog.addAction("删除", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {

                // The loading dialog opens before the request and is closed by the delete
                // callbacks, not here. The confirmation dialog is dismissed as soon as the request
                // has been sent.
                loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在删除").create();
                loadingDialog.show();

                String ACTION_URL = "https://api.newsapp.example/api/v1/cms/news/deleteAritcle";     //请求服务器地址

                Map<String,String> params = new HashMap<String,String>();
                params.put("id", pageList.get(position).getId());
                params.put("userId", SpUtils.getString(BaseApplication.getInstance(),"userId"));
                params.put("category","1");

                // FollowPresenter carries the delete request, so its reply arrives in
                // onSuccess(FollowBean), onError5 and onComplete5.
                new FollowPresenter(HomePageNewsFragment.this).requestFollow(ACTION_URL,params);

                dialog.dismiss();
            }
        });
        myDialog.create().show();
    }

    @Override
    public void onReplyClick(View v, int position) {

        //点击评论之后进入评论页面
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("commentType", "1");
        intent.putExtra("newsId", pageList.get(position).getId());
        getActivity().startActivity(intent);

    }

    @Override
    public void onCollectionClick(View v, int position) {

        // Only a stored islogin of 1 counts as logged in. Any other value opens the login activity
        // of the separate login plugin through RePlugin.
        if (spHelper.getInt("islogin") == 1){

            String ACTION_URL = "https://api.newsapp.example/api/v1/cms/doLike/doLike";          //请求服务器地址

            Map<String,String> params = new HashMap<String,String>();
            params.put("linkId", pageList.get(position).getId());
            params.put("userId", SpUtils.getString(BaseApplication.getInstance(),"userId"));
            // goodEvent is the state being asked for: "1" when the item is currently "0",
            // otherwise "0". The request goes out as page 0 with request type 2.
            if ("0".equals(pageList.get(position).getLikeFlag())){
                params.put("goodEvent", "1");
            }else {
                params.put("goodEvent", "0");
            }
            params.put("goodType", "1");
            new CommentPagePresenter(this).loadCommentPage(ACTION_URL,params,0,2);

            // The flag and the count flip right after sending, without waiting for the reply. For
            // example, likeFlag "0" with likesNum 5 sends goodEvent "1" and then displays "1" with
            // 6.
            if ("1".equals(pageList.get(position).getLikeFlag())){
                pageList.get(position).setLikeFlag("0");
                pageList.get(position).setLikesNum(pageList.get(position).getLikesNum() - 1);
            }else {
                pageList.get(position).setLikeFlag("1");
                pageList.get(position).setLikesNum(pageList.get(position).getLikesNum() + 1);
            }

            adapter.notifyDataSetChanged();

        }else {
            RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login",
                    "cn.com.jt11.trafficnews.login.LoginActivity");
        }
    }

    @Override
    public void onShareClick(View v, int position) {

    }

    /**
     * With result code "1000", a reply for page 1 clears the list first, and a page is appended
     * only while the list holds fewer rows than totalCount. For example, with totalCount 20 and
     * pages of 15: page 1 adds 15 (size 15, currentPage 2), page 2 adds 5 (size 20, currentPage
     * 3), and any later reply adds nothing.
     */
    @Override
    public void onSuccess(PublishNewsListBean publishNewsListBean) {

        try {
            if ("1000".equals(publishNewsListBean.getResultCode())) {

                if (currentPage == 1) {
                    pageList.clear();
                }

                if (pageList.size() < publishNewsListBean.getData().getTotalCount()) {

                    pageList.addAll(publishNewsListBean.getData().getPageList());
                    adapter.notifyDataSetChanged();

                    currentPage ++;

                }else if (pageList.size() == 0) {

                    // Reached only when the list is still empty and totalCount is 0 or less.
                    // Hiding networkImage is what turns the button into the publish action in
                    // onClick.
                    networkNullLayout.setVisibility(View.VISIBLE);
                    networkImage.setVisibility(View.GONE);
                    // 判断是否有发文章按钮
                    if (getArguments().getString("text").equals(SpUtils.getString(BaseApplication.getInstance(), "userId"))) {
                        networkText.setText(R.string.no_publish_content_data);
                        retryButton.setText("发文章");
                        retryButton.setVisibility(View.VISIBLE);
                    }else {
                        networkText.setText("— Ta 没有发布文章哦 —");
                        retryButton.setVisibility(View.GONE);
                    }

                }

                // The total is reported even when no rows were added, so the host shows the
                // server's count rather than pageList.size().
                if (newsCountListener != null) {
                    newsCountListener.onNewsCountChanged(publishNewsListBean.getData().getTotalCount() + "");
                }

            }else {
                // Any other result code, and any exception while reading the reply (for example a
                // null data object), shows the service-error screen and restores the retry label
                // so that the button reloads.
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setVisibility(View.VISIBLE);
                networkImage.setImageResource(R.drawable.network_loss);
                networkText.setText(R.string.error_service);
                retryButton.setText(retryLabel);
            }

        } catch (Exception e) {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            retryButton.setText(retryLabel);
        }

        // Runs after every outcome of this method, matching onError and onComplete.
        springView.a();

    }

    /**
     * A failed request shows the same service-error screen and leaves pageList unchanged.
     */
    @Override
    public void onError(String msg) {

        springView.a();
        networkNullLayout.setVisibility(View.VISIBLE);
        networkImage.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
        retryButton.setText(retryLabel);

    }

    @Override
    public void onComplete() {

        springView.a();

    }

    /**
     * On "1000" the list is emptied and reloaded from page 1, so that positions and totalCount
     * match the server again. The list stays empty until the reload answers.
     */
    @Override
    public void onSuccess(FollowBean followBean) {

        if ("1000".equals(followBean.getResultCode())) {
            ToastUtils.showShort("删除成功");
            pageList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
            loadPublishList();
        }else {
            ToastUtils.showShort("删除失败");
        }

        loadingDialog.dismiss();
    }

    @Override
    public void onError5(String msg) {

        ToastUtils.showShort("删除失败");
        loadingDialog.dismiss();
    }

    @Override
    public void onComplete5() {

        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the host activity listener and detaches this fragment from the adapter's item
        // callbacks.
        newsCountListener = null;
        adapter.clearListener();

    }
}
