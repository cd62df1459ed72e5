/*
 * Shows one column's videos as a paged list, loading fifteen per request from the server and
 * opening a video detail screen when a row is tapped. onCreateView reads the column id, binds the
 * views, registers on EventBus, builds the list in initViews and requests the first page.
 * initViews must run before loadVideos, because every response path uses the list, adapter and
 * footer it creates. The videos list is shared with the adapter and changed in place, while
 * currentPage holds the next page to ask for. Every response path, and the offline path, posts
 * "FinishFresh" on EventBus.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.Constants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.study.adapter.StudyVideoFragmentRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学习课程下的视频页面
 */
public class StudyVideoFragment extends BaseFragment {
    @BindView(R.id.study_video_fragment_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.study_video_fragment_springview)
    SpringView mSpringview;
    @BindView(R.id.study_video_fragment_loading)
    ImageView mLoading;
    @BindView(R.id.study_video_fragment_multi)
    MultiStateView mMulti;
    Unbinder unbinder;

    /**
     * Page number sent with the next request. It starts at 1 and grows by one after each page that
     * adds rows. The retry button and the refresh event reset it to 1.
     */
    private int currentPage = 1;

    private String columnId;

    private LoadMoreFooter footer;

    /**
     * The adapter receives this same list object, so the list is cleared and filled in place and
     * the adapter is notified afterwards; replacing the object would leave the adapter showing the
     * old one.
     */
    private List<VideosListBean.DataBean.VideoListBean> videos;
    private StudyVideoFragmentRecyclerAdapter adapter;

    /**
     * Used by the system when it recreates the fragment; columnId then comes back from the
     * arguments in onCreateView.
     */
    public StudyVideoFragment() {
    }

    /**
     * columnId is sent unchanged as the request's columnId parameter. It is kept in the fragment
     * arguments, so it survives recreation.
     */
    public StudyVideoFragment(String columnId){
        Bundle args = new Bundle();
        args.putString("columnId", columnId);
        setArguments(args);
    }

    //加载视频列表数据
    private void loadVideos(){
        // With no connection no request is made: the list is emptied and the network error view is
        // shown at once.
        if (NetworkUtils.isConnected()){
            Map<String, String> map = new HashMap<>();
            // Example: the third request carries currentPage=3, pageSize=15 and the column id.
            map.put("currentPage", "" + currentPage);
            map.put("pageSize", 15 + "");
            map.put("columnId",columnId);
            new DataPresenter<>(new BaseView<VideosListBean>() {
                @Override
                public void showData(VideosListBean bean) {
                    // This is posted before any view update, so subscribers receive it even if the
                    // updates below throw.
                    EventBus.getDefault().post("FinishFresh");
                    // Any exception in this block is printed, and mSpringview.E() is still called
                    // when mSpringview is bound.
                    try {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.GONE);
                        // Only result code "1000" counts as success; any other code empties the
                        // list and shows the service error view.
                        if ("1000".equals(bean.getResultCode())) {
                            // Page 1 replaces the list, so a refresh or retry starts from no rows
                            // instead of appending to old ones.
                            if (currentPage == 1) {
                                videos.clear();
                            }
                            // Rows are appended only while fewer than totalCount are held.
                            // Example: with totalCount 40, two pages leave 30 rows, so page 3 adds
                            // its 10 rows and currentPage becomes 4. The next response with 40
                            // rows held goes to the branches below.
                            if (videos.size() < bean.getData().getTotalCount()) {
                                videos.addAll(bean.getData().getVideoList());
                                adapter.notifyDataSetChanged();
                                currentPage++;
                                mSpringview.E();
                            } else if (videos.size() == 0) {
                                videos.clear();
                                adapter.notifyDataSetChanged();
                                mSpringview.E();
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "重新加载");
                                mMulti.setButtonVisibility(View.GONE);
                            } else if (videos.size() == bean.getData().getTotalCount()) {
                                footer.showNoMoreData();
                            }
                        }else {
                            videos.clear();
                            adapter.notifyDataSetChanged();
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        if (mSpringview != null){
                            mSpringview.E();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    EventBus.getDefault().post("FinishFresh");
                    try {
                        // Only code "1" adds a toast; every failure, whatever its code, clears the
                        // list and shows the service error view.
                        if ("1".equals(code)) {
                            ToastUtils.showLong("请求失败");
                        }
                        mSpringview.E();
                        mLoading.setVisibility(View.GONE);
                        videos.clear();
                        adapter.notifyDataSetChanged();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    EventBus.getDefault().post("FinishFresh");
                    try {
                        mLoading.setVisibility(View.GONE);
                        mSpringview.E();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).requestData(Constants.BASE_URL + "/v1/cms/columnVideo/findVideoByColumnForList", map, VideosListBean.class);
        }else {
            EventBus.getDefault().post("FinishFresh");
            mLoading.setVisibility(View.GONE);
            videos.clear();
            adapter.notifyDataSetChanged();
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            mSpringview.E();
        }
    }

    private void initViews() {
        // Retry hides the error view, shows the loading image and reloads from page 1.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                currentPage = 1;
                loadVideos();
            }
        });
        // Kept in a field so that showData can call showNoMoreData once every row is held.
        footer = new LoadMoreFooter(getActivity());
        mSpringview.setFooter(footer);
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {

            }

            // Its body requests the page in currentPage without resetting it, so repeated calls
            // move forward through the pages.
            @Override
            public void b() {
                loadVideos();
            }
        });

        videos = new ArrayList<>();

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StudyVideoFragmentRecyclerAdapter(getActivity(),videos);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new StudyVideoFragmentRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every extra comes from the row at the tapped position in the shared list, so
                // position must match the list the adapter is showing.
                Intent playIntent = new Intent(getActivity(), VideoDetailActivity.class);
                playIntent.putExtra("videoId", videos.get(position).getId());
                playIntent.putExtra("videoUrl", videos.get(position).getVideoUrl());
                playIntent.putExtra("videoCoverUrl", videos.get(position).getVideoCover());
                playIntent.putExtra("videoDuration", videos.get(position).getDuring());
                playIntent.putExtra("videoFileSize", videos.get(position).getFileSize());
                playIntent.putExtra("showComment", "0");
                playIntent.putExtra("videoPostion", position);
                playIntent.putExtra("videoPageType", "fragment");
                playIntent.putExtra("videoTitle", videos.get(position).getTitle());
                getActivity().startActivity(playIntent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding columnId, as set by the one-argument constructor; a null
        // value is sent as the request's columnId.
        columnId = getArguments().getString("columnId");
        View view = inflater.inflate(R.layout.study_video_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews();
        loadVideos();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This pairs with EventBus.getDefault().register(this) in onCreateView, once per view creation.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default EventBus, including this fragment's own
     * "FinishFresh" posts, and acts only on "refreshStudyVideoFragment".
     */
    @Subscribe
    public void refreshList(String s){
        // Only the fragment currently shown to the user (the pager resumes only its current page)
        // reloads, and it restarts from page 1.
        if ("refreshStudyVideoFragment".equals(s)){
            if (isResumed()){
                currentPage = 1;
                loadVideos();
            }
        }
    }
}
