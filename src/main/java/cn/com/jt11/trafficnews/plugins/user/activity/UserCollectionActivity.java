/*
 * Shows the saved items of the user whose id is stored in SharedPrefs as a paged, pull-to-refresh
 * list, and lets rows be opened or removed. onCreate binds the views, builds the list and fetches
 * page one. Each fetch sends userId, currentPage and pageSize, and a successful reply reaches
 * showCollections, which appends rows and advances mPageIndex. Rows are removed either by swipe,
 * or in edit mode by ticking rows into mSelectedIds or choosing delete all. Every removal goes
 * through cancelCollection, which on success resets to page one and reloads, while tapping a row
 * opens a detail screen chosen by the row's type.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.data.presenter.collection.UserCollectionPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.collection.UserCollectionView;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.adapter.UserCollectionAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.SwipeItemLayout;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener, adapter callback target and presenter view, so list
 * taps, button taps and network replies all work on the fields below.
 */
public class UserCollectionActivity extends SlidingActivity implements View.OnClickListener,
        UserCollectionAdapter.UserCollectionClickListener, UserCollectionView {

    private ImageButton mBackButton;
    private SpringView mSpringView;
    private RecyclerView mRecyclerView;
    private SharedPrefs mUserManager;
    /**
     * Rows shown by mAdapter; the same list instance is handed to the adapter, so it is only
     * cleared or appended to in place, each time followed by notifyDataSetChanged.
     */
    private List<UserCollectionBean.DataBean.PageListBean> mCollectionList;
    private UserCollectionAdapter mAdapter;
    private AutoRelativeLayout mLoadingLayout;
    private MultiStateView mStateView;
    /**
     * Set to 1 when a successful reply holds no rows; with it, the state view's button posts 0 on
     * the EventBus and closes the screen instead of retrying.
     */
    private int mEmptyState;
    private QMUITipDialog mLoadingDialog;
    /**
     * Next page to request, starting at 1; it rises after each appended page and goes back to 1 on
     * refresh and after a successful removal.
     */
    private int mPageIndex = 1;

    /**
     * 选择id
     */
    private String mSelectedIds = "";

    @BindView(R.id.user_collection_detele)
    ImageView mDetele;
    @BindView(R.id.user_collection_complete)
    TextView mComplete;
    @BindView(R.id.bottom_layout_detele_all)
    TextView mDeteleAll;
    @BindView(R.id.bottom_layout_detele_multiple)
    TextView mDeteleMultiple;
    @BindView(R.id.bottom_layout)
    AutoLinearLayout mBottomLayout;


    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // Offline, only a toast is shown and mSelectedIds is kept, so the same removal can be
        // tried again.
        if (NetworkUtils.isConnected()) {
            mLoadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("userId", mUserManager.getString2("userId"));
            // linkIds carries mSelectedIds as is: a comma-joined list of ticked ids, the single id
            // from a swipe, or -1 from delete all.
            params.put("linkIds", mSelectedIds);
            DataPresenter<UserCollectionBean> dataPresenter = new DataPresenter<>(new BaseView<UserCollectionBean>() {
                @Override
                public void showData(UserCollectionBean bean) {
                    mLoadingDialog.dismiss();
                    // Only result code 1000 counts as success; clearing the ids and going back to
                    // page 1 makes showCollections drop the old rows, so the list reloads without
                    // the removed items. Other codes just close the dialog.
                    if ("1000".equals(bean.getResultCode())) {
                        ToastUtils.showLong("删除成功");
                        mSelectedIds = "";
                        mPageIndex = 1;
                        loadCollectionList();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    mLoadingDialog.dismiss();
                    // Only failure code 1 gets a toast; any other code just closes the dialog.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                    mLoadingDialog.dismiss();
                }
            });
            dataPresenter.requestData(SharedPrefs.apiUrl + "/v1/cms/doLike/doNotLikeBatch", params, UserCollectionBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }

    }

    /**
     * 获取用户收藏列表
     */
    private void loadCollectionList() {
        // Asks for page mPageIndex with 15 rows per page; the activity is handed in as the
        // presenter's view, so the reply comes back through showCollections or one of the error
        // methods.
        Map<String, String> param = new HashMap<>();
        param.put("userId", mUserManager.getString2("userId"));
        param.put("currentPage", mPageIndex + "");
        param.put("pageSize", "15");
        UserCollectionPresenter presenter = new UserCollectionPresenter(this);
        presenter.requestUserCollection(SharedPrefs.apiUrl + "/v1/cms/news/findLikeNews", param);
    }

    /**
     * 初始化Views
     */
    private void initViews() {

        // Loading dialog shown while a removal request runs and dismissed by every callback of
        // that request.
        mLoadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mUserManager = SharedPrefs.getInstance();
        mLoadingLayout = findViewById(R.id.loading);
        mStateView = findViewById(R.id.content_null);
        mStateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After an empty list the button leaves this screen; otherwise it retries,
                // swapping the state view for the loading view, and falls back to the no-network
                // state if still offline.
                if (mEmptyState == 1) {
                    EventBus.getDefault().post(0);
                    finish();
                } else {
                    mStateView.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    if (NetworkUtils.isConnected()) {
                        loadCollectionList();
                    } else {
                        mLoadingLayout.setVisibility(View.GONE);
                        mStateView.setVisibility(View.VISIBLE);
                        mStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                    }
                }
            }
        });
        mBackButton = (ImageButton) findViewById(R.id.onfinish);
        mBackButton.setOnClickListener(this);
        mSpringView = (SpringView) findViewById(R.id.activity_user_collection_springview);
        mSpringView.setHeader(new RefreshHeader(this));
        mSpringView.setFooter(new LoadMoreFooter(this));
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_user_collection_recycle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCollectionList = new ArrayList<>();
        // The adapter shares mCollectionList and reports row taps, ticks and swipe deletes back
        // through this activity.
        mAdapter = new UserCollectionAdapter(this, mCollectionList);
        mAdapter.setListener(this);
        /*添加触摸监听（完成滑动删除功能）*/
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
        mRecyclerView.setAdapter(mAdapter);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, which makes showCollections clear the list and
                // the ticked ids before adding rows.
                mPageIndex = 1;
                loadCollectionList();
            }

            @Override
            public void onLoadmore() {
                if (NetworkUtils.isConnected()) {
                    // Load more keeps mPageIndex, which the last successful reply already moved to
                    // the next page.
                    loadCollectionList();
                } else {

                    ToastUtils.showShort(getString(R.string.no_network));
                    // Offline, the spinner is stopped here because no reply will come back to stop
                    // it.
                    mSpringView.onFinishFreshAndLoad();
                    mDetele.setVisibility(View.GONE);
                    mComplete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each branch compares the row's type, and a type matching none leaves intent null so
        // nothing opens. Type 1 with content type 3 opens the outside-site video screen, other
        // type 1 rows open the news detail, 2 opens the video detail, 3 the special page, and 8 or
        // 9 the library detail with that number as detailType.
        Intent intent = null;
        if ("1".equals(mCollectionList.get(position).getType())) {
            if ("3".equals(mCollectionList.get(position).getContentType())) {
                intent = new Intent(UserCollectionActivity.this, OutWebSiteVedioActivity.class);
            } else {
                intent = new Intent(UserCollectionActivity.this, NewsDetailActivity.class);
            }
            intent.putExtra("newsId", mCollectionList.get(position).getLinkId());
            intent.putExtra("title", mCollectionList.get(position).getTitle());
            intent.putExtra("imgurl", mCollectionList.get(position).getCoverImgUrl());

        }
        if ("2".equals(mCollectionList.get(position).getType())) {
            intent = new Intent(UserCollectionActivity.this, VideoDetailActivity.class);
            intent.putExtra("videoId", mCollectionList.get(position).getLinkId());
            intent.putExtra("videoUrl", mCollectionList.get(position).getVideoUrl());
            // The cover URL is sent only when the row has at least one thumbnail, so videoCoverUrl
            // may be absent from the intent.
            if (mCollectionList.get(position).getThumbnailUrls().size() > 0) {
                intent.putExtra("videoCoverUrl", mCollectionList.get(position).getThumbnailUrls().get(0));
            }

            intent.putExtra("videoDuration", mCollectionList.get(position).getDuring());
            intent.putExtra("videoFileSize", mCollectionList.get(position).getFileSize());
            intent.putExtra("videoTitle", mCollectionList.get(position).getTitle());


        }
        if ("3".equals(mCollectionList.get(position).getType())) {
            intent = new Intent(UserCollectionActivity.this, SpecialDetailsActivity.class);
            intent.putExtra("specialid", mCollectionList.get(position).getLinkId());
            intent.putExtra("specialpostion", -1);

        }
        if ("8".equals(mCollectionList.get(position).getType())) {
            intent = new Intent(UserCollectionActivity.this, NewsLibraryDetailActivity.class);
            intent.putExtra("newsId", mCollectionList.get(position).getLinkId());
            intent.putExtra("detailType", 8);
        }
        if ("9".equals(mCollectionList.get(position).getType())) {
            intent = new Intent(UserCollectionActivity.this, NewsLibraryDetailActivity.class);
            intent.putExtra("newsId", mCollectionList.get(position).getLinkId());
            intent.putExtra("detailType", 9);
        }
        if (intent != null) {
            startActivity(intent);
        }

    }

    @Override
    public void showError(String msg) {
        mSpringView.onFinishFreshAndLoad();
        mLoadingLayout.setVisibility(View.GONE);
        mStateView.setVisibility(View.VISIBLE);
        mStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        mDetele.setVisibility(View.GONE);
        mComplete.setVisibility(View.GONE);


    }

    @Override
    public void onSelectClick(View view, int position) {
        // Toggles the row and keeps mSelectedIds in step. Removing "34" from "12,34" removes that
        // id with its comma and leaves "12".
        if (mCollectionList.get(position).getIsSelect() == 1) {
            mCollectionList.get(position).setIsSelect(0);
            // List.remove(Object) drops only the first entry equal to the row's id, compared by
            // String equality.
            List<String> idList = new ArrayList<>(Arrays.asList(mSelectedIds.split(",")));
            idList.remove(mCollectionList.get(position).getLinkId());
            mSelectedIds = TextUtils.join(",", idList);
        } else {
            mCollectionList.get(position).setIsSelect(1);
            // The first tick adds the id without a leading comma: starting from "", ticking 12
            // gives "12", then ticking 34 gives "12,34".
            if (TextUtils.isEmpty(mSelectedIds)) {
                mSelectedIds = mSelectedIds + mCollectionList.get(position).getLinkId();
            } else {
                mSelectedIds = mSelectedIds + "," + mCollectionList.get(position).getLinkId();
            }

        }
        // Redraws every row so the new tick state shows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // A swipe delete replaces any ticked ids with this row's id alone before sending.
        mSelectedIds = mCollectionList.get(position).getLinkId();
        cancelCollection();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onfinish:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection);
        // Binding must come before the no-network branch below, which hides mDetele and mComplete.
        ButterKnife.bind(this);
        initViews();
        // Offline at start, no request is sent and the retry state is shown at once.
        if (NetworkUtils.isConnected()) {
            loadCollectionList();
        } else {
            mLoadingLayout.setVisibility(View.GONE);
            mStateView.setVisibility(View.VISIBLE);
            mStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            mDetele.setVisibility(View.GONE);
            mComplete.setVisibility(View.GONE);
        }


    }


    @OnClick({R.id.user_collection_detele, R.id.user_collection_complete, R.id.bottom_layout_detele_all, R.id.bottom_layout_detele_multiple})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*删除*/
            case R.id.user_collection_detele:
                // Edit mode shows the bottom delete bar and lets rows be ticked through
                // onSelectClick.
                mDetele.setVisibility(View.GONE);
                mComplete.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.VISIBLE);
                mAdapter.setEditMode(true);
                break;
            /*完成*/
            case R.id.user_collection_complete:
                // Leaving edit mode drops every tick, both in mSelectedIds and on each row, so a
                // later delete sends none of the old ids.
                mDetele.setVisibility(View.VISIBLE);
                mComplete.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mAdapter.setEditMode(false);
                mSelectedIds = "";
                for (int i = 0; i < mCollectionList.size(); i++) {
                    mCollectionList.get(i).setIsSelect(0);
                }
                mAdapter.notifyDataSetChanged();
                break;
            /*删除全部*/
            case R.id.bottom_layout_detele_all:
                // Delete all sends -1 as linkIds rather than listing the ids.
                mSelectedIds = "-1";
                cancelCollection();
                break;
            /*删除多个*/
            case R.id.bottom_layout_detele_multiple:
                // Sends whatever ids are ticked in mSelectedIds at the moment of the tap.
                cancelCollection();
                break;
            default:
                break;
        }
    }


    @Override
    public void showErrorMessage() {
        mSpringView.onFinishFreshAndLoad();
        mLoadingLayout.setVisibility(View.GONE);

    }

    @Override
    public void showCollections(UserCollectionBean bean) {
        if ("1000".equals(bean.getResultCode())) {
            // Page 1 means a first load or a refresh, so the old rows and their ticks are cleared
            // before new ones are added.
            if (mPageIndex == 1) {
                mCollectionList.clear();
                mSelectedIds = "";
            }
            // Appends only while fewer rows are held than the server's total. With totalCount 20,
            // page 1 adds 15 rows (0 < 20) and mPageIndex becomes 2, page 2 adds the last 5 (15 <
            // 20) and mPageIndex becomes 3, and a further load more finds 20 < 20 false and adds
            // nothing.
            if (mCollectionList.size() < bean.getData().getTotalCount()) {
                mCollectionList.addAll(bean.getData().getPageList());
                mAdapter.notifyDataSetChanged();
                mPageIndex++;
                // The delete button comes back only outside edit mode, that is while mComplete is
                // hidden.
                if (mComplete.getVisibility() == View.GONE) {
                    mDetele.setVisibility(View.VISIBLE);
                }
            } else {
                // With nothing to add the rows stay as they are; only when the list is still empty
                // does the empty state appear, and its button then leaves the screen.
                if (mCollectionList.size() == 0) {
                    mEmptyState = 1;
                    mStateView.setVisibility(View.VISIBLE);
                    mStateView.setView(R.drawable.collection_null_img, getString(R.string.collection_null), "去看看");
                    mDetele.setVisibility(View.GONE);
                    mComplete.setVisibility(View.GONE);
                }
            }
        } else {
            // Any result code other than 1000 shows the retry state and hides the edit buttons.
            mStateView.setVisibility(View.VISIBLE);
            mStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
            mDetele.setVisibility(View.GONE);
            mComplete.setVisibility(View.GONE);
        }
        // Every reply, success or not, stops refresh and load-more and hides the loading view.
        mSpringView.onFinishFreshAndLoad();
        mLoadingLayout.setVisibility(View.GONE);
    }
}
