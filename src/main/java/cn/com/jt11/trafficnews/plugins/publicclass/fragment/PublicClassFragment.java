/*
 * Shows a paged list of public courses for the category named by the "channelid" argument, and
 * opens a course detail screen when a row is tapped. onCreateView binds the views, initViews
 * builds the list, adapter and pull listeners, then loadData requests page pageNum. The response
 * callback appends to dataList, the same list the adapter draws, and advances pageNum. Setting
 * pageNum back to 1 before loadData makes the next response replace the list instead of extending
 * it. The MultiStateView overlay shows the empty, server-error and offline states, and its button
 * retries the load.
 */
package cn.com.jt11.trafficnews.plugins.publicclass.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.publicclass.adapter.PublicClassAdapter;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公开班
 */
public class PublicClassFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.public_class_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.public_class_springview)
    SpringView mSpringview;
    @BindView(R.id.public_class_loading)
    ImageView mLoading;
    @BindView(R.id.public_class_multi)
    MultiStateView mMulti;

    /**
     * The one list instance shared with the adapter; it is filled and cleared in place, so the
     * adapter only needs notifyDataSetChanged.
     */
    private List<PublicClassListBean.DataBean.ListBean> dataList;
    private PublicClassAdapter adapter;
    /**
     * The page the next loadData call asks for; it starts at 1 and goes up by one after each
     * response that adds rows.
     */
    private int pageNum = 1;
    private LoadMoreFooter footer;

    private void loadData() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            // Arguments must be set with a "channelid" entry, since getArguments() is dereferenced
            // directly here.
            map.put("categoryId", getArguments().getString("channelid"));
            map.put("pageNum", pageNum + "");
            // With 10 rows a page and a total of 25, pages 1, 2 and 3 are fetched, and after the
            // third response the list holds 25 rows.
            map.put("pageSize", "10");
            new DataPresenter<>(new BaseView<PublicClassListBean>() {
                @Override
                public void showData(PublicClassListBean bean) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        if ("1000".equals(bean.getResultCode())) {
                            mMulti.setVisibility(View.GONE);
                            // A first-page response clears the old rows so that a reload replaces
                            // the list rather than duplicating it.
                            if (pageNum == 1) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                            }

                            // Trace: total 25 with 20 rows shown appends the last 5 and sets
                            // pageNum to 4; a later call finds 25 == 25 and falls to the
                            // no-more-data branch.
                            if (dataList.size() < bean.getData().getTotal()) {
                                mMulti.setVisibility(View.GONE);
                                //上拉加载更多
                                dataList.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                                pageNum++;
                                mSpringview.E();
                            } else if (bean.getData().getTotal() == 0) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                mMulti.setButtonVisibility(View.GONE);
                                mSpringview.E();
                            } else if (dataList.size() == bean.getData().getTotal()) {
                                mMulti.setVisibility(View.GONE);
                                footer.showNoMoreData();
                                mSpringview.E();
                            }
                        } else {
                            mMulti.setVisibility(View.GONE);
                            mSpringview.E();
                            // The error overlay appears only when nothing is on screen; rows that
                            // are already loaded stay visible and only the toast reports the
                            // error.
                            if (dataList.size() == 0) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            }
                            ToastUtils.showLong(bean.getResultDesc());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String errorCode, String errorMessage) {
                    // The callback can arrive after the fragment is detached, and getString needs
                    // an attached context, so the update is dropped.
                    if (!isAdded()) {
                        return;
                    }
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.GONE);
                    mSpringview.E();
                    if (dataList.size() == 0) {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/indexPublicCourse", map, false, PublicClassListBean.class);
        } else {
            mSpringview.E();
            // When offline with rows already loaded, they stay on screen and a toast is shown
            // instead of the full-screen offline state.
            if (dataList.size() > 0) {
                ToastUtils.showLong(getString(R.string.error_please_check_network));
            } else {
                mLoading.setVisibility(View.GONE);
                mMulti.setVisibility(View.VISIBLE);
                mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            }
        }
    }

    private void initViews() {
        dataList = new ArrayList<>();
        // A recreated view starts its new list from the first page.
        pageNum = 1;
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PublicClassAdapter(getActivity(), dataList);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new PublicClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPublicClassDetailActivity.class);
                // position indexes dataList, the same list the adapter binds rows from.
                intent.putExtra("courseId", dataList.get(position).getId());
                intent.putExtra("category", "3");
                startActivity(intent);
            }
        });
        mSpringview.setHeader(new RefreshHeader(getActivity()));
        footer = new LoadMoreFooter(getActivity());
        mSpringview.setFooter(footer);
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                // a() resets the page so its response replaces the list; b() keeps pageNum so its
                // response appends the next page.
                pageNum = 1;
                loadData();
            }

            @Override
            public void b() {
                loadData();
            }
        });
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry shows the loading image and hides the overlay before the new request,
                // and the callbacks hide the image again.
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_class_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a recreated view goes back through initViews, which builds
        // a new list and restarts at page 1.
        unbinder.unbind();
    }
}
