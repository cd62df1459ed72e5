/*
 * Shows one user's published videos in a paged list and reports the server's total count to the
 * host activity. The owner's id comes from the "text" argument, and the list is fetched through
 * PublishVideoLoader. Loaded items build up in videoList, which the adapter renders and which
 * every action callback indexes by position. Good and like taps change the item locally right
 * after sending their request. Deletion waits for the FollowPresenter callbacks and then reloads
 * from page one. A shared empty/error layout serves as a retry screen and, on the user's own empty
 * page, as a shortcut to publishing.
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
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.comment.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.commentpage.CommentPageCallback;
import cn.com.jt11.trafficnews.plugins.news.data.remote.commentpage.CommentPagePresenter;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.user.adapter.HomeVideoAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.follow.FollowPresenter;
import cn.com.jt11.trafficnews.plugins.user.data.presenter.userpublish.PublishVideoLoader;
import cn.com.jt11.trafficnews.plugins.user.data.callback.follow.FollowCallback;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userpublish.PublishVideoListCallback;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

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

/**
 * Acts as the adapter's action listener and as the callback for all three presenters it creates,
 * so every request started here reports back to this instance and its fields.
 */
public class HomePageVideoFragment extends Fragment implements View.OnClickListener, CommentPageCallback, HomeVideoAdapter.HomeVideoActionListener, FollowCallback, PublishVideoListCallback {


    private View rootView;

    private RecyclerView recyclerView;

    /**
     * Next page to request. It is reset to 1 before a fresh load and moves forward by one only
     * when a page's items are actually appended.
     */
    private int currentPage = 1;

    private HomeVideoAdapter adapter;

    /**
     * Passed to the adapter in initViews and never reassigned afterwards. It is changed in place
     * and then redrawn with notifyDataSetChanged.
     */
    private List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> videoList;

    private AutoRelativeLayout networkNullLayout;
    private ImageView networkImage;
    private TextView networkText, retryButton;
    /**
     * Original text of the retry button, captured before the empty state relabels it, so error
     * paths can put it back.
     */
    private CharSequence retryLabel;

    /**
     * Created only when a deletion is confirmed. The follow callbacks dismiss it and rely on it
     * having been created first.
     */
    private QMUITipDialog loadingDialog;

    private SpUtils prefs;

    private SpringView springView;

    /**
     * The host activity as cast in onAttach. It is cleared in onDestroy so no callback reports to
     * a destroyed host.
     */
    private OnTotalCountListener listener;


    public interface OnTotalCountListener {
        void onTotalCount(String totalCount);
    }


    /**
     * Stores the viewed user's id under "text". initViews, loadPublishList and
     * onPublishListSuccess read it back with getString and call equals on it, so the argument must
     * be present.
     */
    public static HomePageVideoFragment newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        HomePageVideoFragment fragment = new HomePageVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host activity directly, so any activity hosting this fragment must implement
        // OnTotalCountListener or a ClassCastException is thrown here.
        listener = (OnTotalCountListener) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_news_fragment, container, false);


        // initViews must run first because it creates videoList, the adapter and the empty-state
        // views that both branches below use.
        initViews();

        if (NetworkUtils.isNetworkAvailable()) {
            loadPublishList();
        } else {
            // When offline at creation, no request is made and the network-loss state is shown
            // instead of the list.
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_please_check_network);
        }

        return rootView;
    }


    //加载已发布
    private void loadPublishList() {
        // Sends the stored userId as the viewer and the argument id as the owner, with a fixed
        // page size of 15. currentPage selects the page, and the reply arrives in
        // onPublishListSuccess or onPublishListError.
        Map<String, String> map = new HashMap<>();
        map.put("myUserId", SpUtils.getValue(BaseApplication.getInstance(), "userId"));
        map.put("otherUserId", getArguments().getString("text"));
        map.put("category", "2");
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "15");
        new PublishVideoLoader(this).load("https://api.news-app.example/api/v1/cms/news/getPublishList", map);
    }


    private void initViews() {
        prefs = SpUtils.getInstance();
        networkNullLayout = (AutoRelativeLayout) rootView.findViewById(R.id.network_null);
        networkImage = (ImageView) rootView.findViewById(R.id.network_img);
        networkText = (TextView) rootView.findViewById(R.id.network_text);
        retryButton = (TextView) rootView.findViewById(R.id.network_retry);
        retryButton.setOnClickListener(this);
        retryLabel = retryButton.getText();
        springView = (SpringView) rootView.findViewById(R.id.home_page_news_spring);
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_page_news_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        videoList = new ArrayList<>();

        // Uses adapter mode 1 when the viewed id equals the stored userId (the viewer's own page)
        // and mode 2 otherwise. onPublishListSuccess repeats the same comparison to pick the
        // empty-state text.
        if (getArguments().getString("text").equals(SpUtils.getValue(BaseApplication.getInstance(), "userId"))) {
            adapter = new HomeVideoAdapter(getActivity(), videoList, 1);
        } else {
            adapter = new HomeVideoAdapter(getActivity(), videoList, 2);
        }
        adapter.setOnActionListener(this);
        recyclerView.setAdapter(adapter);

        // Only b() does work here. It loads the page held in currentPage, or when offline shows a
        // toast and calls springView.a() itself, since no load callback will follow.
        springView.setListener(new SpringView.c_2() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadPublishList();
                } else {
                    ToastUtils.showToast("暂无网络连接");
                    springView.a();
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When an item leaves the window, playback is released only if that item's player
                // holds the URL now playing, so detaching other items leaves the video running. A
                // fullscreen player is exempt so fullscreen viewing continues.
                Jzvd jzvd = view.findViewById(R.id.home_page_news_item_video);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd jzvdPlayer = JzvdMgr.getCurrentJzvd();
                    if (jzvdPlayer != null && jzvdPlayer.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.network_retry:
                // This fragment hides networkImage only in the owner's empty-list state, where the
                // button was relabelled for publishing. In every other state the button acts as a
                // retry.
                if (networkImage.getVisibility() == View.GONE) {
                    // A prohibitCodes value containing 100003 blocks publishing. Otherwise, any
                    // saved draft leads to the edit screen with showDraft set, and no drafts leads
                    // to a fresh publish screen.
                    if (prefs.getString("prohibitCodes").contains("100003")) {
                        ToastUtils.showToast("由于违规操作，您已经禁止发布视频");
                    } else {
                        List<?> draftList = BaseApplication.getInstance().getDaoSession().getDraftDao().loadAll();
                        if (draftList.size() == 0) {
                            startActivity(new Intent(getActivity(), PublishVideoActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), PublishVideoEditActivity.class);
                            intent.putExtra("showDraft", true);
                            startActivity(intent);
                        }
                    }
                } else {
                    // The layout is hidden before retrying so a successful load reveals the list.
                    // If the device is still offline, the same network-loss state is shown again.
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
                break;
            default:

                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // Copies the tapped item's fields into the detail screen's extras. The position indexes
        // videoList directly, so it must match the adapter's current data.
        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
        intent.putExtra("videoId", videoList.get(position).getId());
        intent.putExtra("videoUrl", videoList.get(position).getVideoUrl());
        intent.putExtra("videoCoverUrl", videoList.get(position).getVideoCover());
        intent.putExtra("videoDuration", videoList.get(position).getDuring());
        intent.putExtra("videoFileSize", videoList.get(position).getFileSize());
        intent.putExtra("videoTitle", videoList.get(position).getTitle());
        getActivity().startActivity(intent);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("删除")
                .setMessage("确定删除视频？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("删除", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The dialog is stored in the field so whichever follow callback runs can
                        // dismiss it when the delete request returns.
                        loadingDialog = new QMUITipDialog.Builder(getActivity())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("正在删除")
                                .create();
                        loadingDialog.show();

                        Map<String, String> map = new HashMap<>();
                        map.put("id", videoList.get(position).getId());
                        map.put("userId", SpUtils.getValue(BaseApplication.getInstance(), "userId"));
                        map.put("category", "2");

                        // Deletion goes through FollowPresenter, so its result arrives in
                        // onFollowSuccess, onFollowError and onFollowFinished.
                        new FollowPresenter(HomePageVideoFragment.this).request("https://api.news-app.example/api/v1/cms/news/deleteAritcle", map);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onCommentClick(View view, int position) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("commentType", "2");
        intent.putExtra("newsId", videoList.get(position).getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void onGoodClick(View view, int position) {
        // Only a stored islogin of 1 counts as logged in. Any other value opens the login activity
        // through RePlugin instead of sending a request.
        if (prefs.getInt("islogin") == 1) {
            // goodEvent is the inverse of the current goodFlag. A flag of "0" sends 1, and any
            // other value, including null, sends 0.
            Map<String, String> map = new HashMap<>();
            map.put("linkId", videoList.get(position).getId());
            map.put("userId", SpUtils.getValue(BaseApplication.getInstance(), "userId"));
            //判断显示状态
            if ("0".equals(videoList.get(position).getGoodFlag())) {
                map.put("goodEvent", "1");
            } else {
                map.put("goodEvent", "0");
            }
            map.put("goodType", "2");
            //网络请求点赞/取消点赞
            new CommentPagePresenter(this).submit("https://api.news-app.example/api/v1/cms/doGood/doGood", map, 0, 2);

            //更改显示状态
            if ("0".equals(videoList.get(position).getGoodFlag())) {
                // The item is updated right after submit returns, not from the reply. For example,
                // goodFlag "0" with goodNum 4 becomes "1" and 5, and a second tap returns it to
                // "0" and 4.
                videoList.get(position).setGoodFlag("1");
                videoList.get(position).setGoodNum(videoList.get(position).getGoodNum() + 1);
            } else {
                videoList.get(position).setGoodFlag("0");
                videoList.get(position).setGoodNum(videoList.get(position).getGoodNum() - 1);
            }
            adapter.notifyDataSetChanged();
        } else {
            RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
        }
    }

    @Override
    public void onShareClick(View view, int position) {

    }

    @Override
    public void onLikeClick(View view, int position) {
        // Mirrors onGoodClick but reads and writes likeFlag and likesNum and posts to the doLike
        // endpoint. The request still uses the goodEvent and goodType keys.
        if (prefs.getInt("islogin") == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("linkId", videoList.get(position).getId());
            map.put("userId", SpUtils.getValue(BaseApplication.getInstance(), "userId"));
            //判断显示状态
            if ("0".equals(videoList.get(position).getLikeFlag())) {
                map.put("goodEvent", "1");
            } else {
                map.put("goodEvent", "0");
            }
            map.put("goodType", "2");
            //网络请求点赞/取消点赞
            new CommentPagePresenter(this).submit("https://api.news-app.example/api/v1/cms/doLike/doLike", map, 0, 2);

            //更改显示状态
            if ("0".equals(videoList.get(position).getLikeFlag())) {
                videoList.get(position).setLikeFlag("1");
                videoList.get(position).setLikesNum(videoList.get(position).getLikesNum() + 1);
            } else {
                videoList.get(position).setLikeFlag("0");
                videoList.get(position).setLikesNum(videoList.get(position).getLikesNum() - 1);
            }
            adapter.notifyDataSetChanged();
        } else {
            RePlugin.startActivity(getActivity(), new Intent(), "cn.com.jt11.trafficnews.login", "cn.com.jt11.trafficnews.login.LoginActivity");
        }
    }

    @Override
    public void onPublishListSuccess(PublishVideoListBean publishVideoListBean) {
        // "1000" is the only code treated as success. Any other code shows the service-error state
        // with the original button text.
        if ("1000".equals(publishVideoListBean.getResultCode())) {
            if (currentPage == 1) {
                // Page 1 replaces the list, so a refresh or a reload after deleting does not
                // duplicate items. Later pages append.
                videoList.clear();
            }

            if (listener != null) {
                listener.onTotalCount(publishVideoListBean.getData().getTotalCount() + "");
            }

            // Items are appended only while the list holds fewer than totalCount, and only then
            // does currentPage advance. With a total of 20, page 1 adds 15 and moves to page 2,
            // and page 2 adds 5 and moves to 3. A further load finds 20 not below 20 and changes
            // nothing.
            if (videoList.size() < publishVideoListBean.getData().getTotalCount()) {
                videoList.addAll(publishVideoListBean.getData().getVideoOtherListVoPage());
                adapter.notifyDataSetChanged();
                currentPage += 1;
            } else if (videoList.size() == 0) {
                // With nothing loaded, the empty state replaces the list. The owner sees a publish
                // button, which onClick recognises through the hidden networkImage, while other
                // viewers see a message and no button.
                networkNullLayout.setVisibility(View.VISIBLE);
                networkImage.setVisibility(View.GONE);
                if (getArguments().getString("text").equals(SpUtils.getValue(BaseApplication.getInstance(), "userId"))) {
                    networkText.setText(R.string.no_publish_video_content_data);
                    retryButton.setText("发小视频");
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    networkText.setText("— Ta 没有分享视频哦 —");
                    retryButton.setVisibility(View.GONE);
                }
            }
        } else {
            networkNullLayout.setVisibility(View.VISIBLE);
            networkImage.setVisibility(View.VISIBLE);
            networkImage.setImageResource(R.drawable.network_loss);
            networkText.setText(R.string.error_service);
            retryButton.setText(retryLabel);
        }
        // springView.a() is called on every outcome of the list reply, the same call b() makes
        // when it skips a load offline.
        springView.a();
    }

    @Override
    public void onPublishListError(String errorMsg) {
        // Shows the same service-error state as a non-1000 result code, with retryLabel restoring
        // the button text after any publish relabelling.
        networkNullLayout.setVisibility(View.VISIBLE);
        networkImage.setVisibility(View.VISIBLE);
        networkImage.setImageResource(R.drawable.network_loss);
        networkText.setText(R.string.error_service);
        retryButton.setText(retryLabel);
        springView.a();
    }

    /**
     * The good and like replies are ignored because onGoodClick and onLikeClick already changed
     * the item locally.
     */
    @Override
    public void onCommentPageSuccess(CommentBean commentBean, int position, int type) {

    }

    @Override
    public void onFollowSuccess(FollowBean followBean) {
        // After a successful delete, the list is emptied and reloaded from page 1, so no item from
        // before the delete stays on screen.
        if ("1000".equals(followBean.getResultCode())) {
            ToastUtils.showToast("删除成功");
            videoList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
            loadPublishList();
        } else {
            // Code 200006 shows the server's own resultDesc, and any other failure shows a generic
            // toast.
            if ("200006".equals(followBean.getResultCode())) {
                ToastUtils.showToast(followBean.getResultDesc());
            } else {
                ToastUtils.showToast("删除失败");
            }
        }
        // loadingDialog is always set by this point, because confirming a delete creates it and
        // deletion is the only request this fragment sends through FollowPresenter.
        loadingDialog.dismiss();
    }

    @Override
    public void onPublishListFinished() {
        // Calls springView.a() once the list request finishes, alongside the same call in the
        // success and error callbacks.
        springView.a();
    }

    @Override
    public void onFollowError(String errorMsg) {
        ToastUtils.showToast("删除失败");
        loadingDialog.dismiss();
    }

    @Override
    public void onFollowFinished() {
        // Dismisses the dialog once more when the request finishes, after the success or error
        // callback has run.
        loadingDialog.dismiss();
    }

    @Override
    public void onCommentPageError(String error) {

    }

    @Override
    public void onCommentPageFinished() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host reference and lets the adapter release what it holds. The null check
        // covers a destroy that happens before onCreateView ran.
        listener = null;
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all video playback whenever the fragment pauses, including a fullscreen player
        // that the detach listener leaves running.
        Jzvd.releaseAllVideos();
    }
}
