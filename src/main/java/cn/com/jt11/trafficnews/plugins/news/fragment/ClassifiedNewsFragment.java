/*
 * Shows a paged, pull-to-refresh news list for the column whose id arrives in the "channelid"
 * argument. The fragment builds a request with a page size of 15 and the current page, hands it to
 * a ClassifiedNewsPresenter, and receives the result through the ClassifiedNewsView methods, which
 * fill the list shared with the adapter. The pageNumber field links these steps: a refresh resets
 * it to 1, and each successful append advances it. EventBus Integer events change the text size or
 * force a refresh. Tapping an item opens one of two detail activities and records the item id as
 * read.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.model.Channel;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.NewsListAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;
import cn.com.jt11.trafficnews.plugins.news.data.contract.classified.ClassifiedNewsView;
import cn.com.jt11.trafficnews.plugins.news.data.presenter.classified.ClassifiedNewsPresenter;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassifiedNewsFragment extends Fragment implements NewsListAdapter.OnItemClickListener, ClassifiedNewsView{


    private View rootView;

    private RecyclerView recyclerView;
    private NewsListAdapter adapter;

    private SpringView springView;

    /**
     * The adapter is constructed with this same list instance, so clearing or appending here,
     * followed by notifyDataSetChanged, is what updates the screen.
     */
    private List<ClassifiedNewsBean.DataBean.NewsListBean> newsList;

    /**
     * Next page to request. For example, after page 1 appends 15 items it becomes 2, so a
     * load-more asks for currentPage 2.
     */
    private int pageNumber = 1;

    private MultiStateView stateView;

    private AutoRelativeLayout loadingLayout;

    private LookNewsDao lookNewsDao;
    private SpUtils spUtils;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_blank, container, false);
        initViews();
        // When offline, no request is sent. The loading layout is swapped for the state view,
        // whose button retries the load.
        if (NetworkUtils.isConnected()) {
            loadNews();
        } else {
            if (isAdded()){
                loadingLayout.setVisibility(View.GONE);
                stateView.setVisibility(View.VISIBLE);
                stateView.setView(R.drawable.network_loss,getActivity().getString(R.string.error_please_check_network), "重新加载");
            }
        }
        return rootView;
    }


    private void initViews(){
        // Registers in every onCreateView. This is paired with the unregister in onDestroyView, so
        // each created view registers exactly once.
        EventBus.getDefault().register(this);
        spUtils = SpUtils.getInstance();
        newsList = new ArrayList<>();
        lookNewsDao = BaseApplication.getInstance().getDaoSession().getLookNewsDao();
        springView = (SpringView) rootView.findViewById(R.id.classified_news_springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new LoadMoreFooter(getActivity()));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.classified_news_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewsListAdapter(getActivity() , newsList,ClassifiedNewsFragment.this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // A stored size of 0 is treated as unset and leaves the adapter's default text size.
        if (spUtils.getInt( "TextSize") != 0) {
            adapter.setTextSize(spUtils.getInt( "TextSize"));
            adapter.notifyDataSetChanged();
        }
        loadingLayout = (AutoRelativeLayout) rootView.findViewById(R.id.loading);
        stateView = (MultiStateView) rootView.findViewById(R.id.content_null);
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading layout is shown before the connectivity check, so the offline branch
                // below must hide it again.
                loadingLayout.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    loadNews();

                } else {
                    if (isAdded()){
                        loadingLayout.setVisibility(View.GONE);
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.network_loss,getActivity().getString(R.string.error_please_check_network), "重新加载");
                    }
                }
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                if (NetworkUtils.isConnected()) {
                    // Resetting to page 1 makes showClassifiedNews clear the list before it adds
                    // the fresh results.
                    pageNumber = 1;
                    loadNews();
                } else {
                    ToastUtils.showToast("暂无网络连接");
                    // The spinner is stopped here because no response will arrive to stop it.
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onLoadmore() {
                if (NetworkUtils.isConnected()) {
                    // pageNumber is already one past the last appended page, so this fetches the
                    // following page.
                    loadNews();
                } else {
                    ToastUtils.showToast("暂无网络连接");
                    springView.onFinishFreshAndLoad();
                }
            }
        });

    }


    private void loadNews(){
        Map<String, String> parameters = new HashMap<>();
        // Each page holds 15 items. currentPage is 1-based and comes from pageNumber.
        parameters.put("pageSize", 15 + "");
        parameters.put("currentPage", pageNumber + "");
        // The fragment must be created with a "channelid" string argument. The same value is
        // checked again in showClassifiedNews.
        parameters.put("columnId", getArguments().getString("channelid"));
        // A new presenter is created for every request, and its results come back to this
        // fragment.
        ClassifiedNewsPresenter presenter = new ClassifiedNewsPresenter(ClassifiedNewsFragment.this);
        presenter.request("https://api.news-portal.example/api/v1/cms/column/columnNewsList",parameters);
    }

    /**
     * EventBus matches by event type, so every posted Integer reaches both this method and
     * setBreak.
     */
    @Subscribe
    public void serTextSize(Integer sex) {
        if (adapter != null) {
            // Only 17, 21 or 25 change the size. Any other Integer, such as the 100 used by
            // setBreak, only triggers a redraw.
            if (sex == 17 || sex == 21 || sex == 25) {
                adapter.setTextSize(sex);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void setBreak(Integer code){
        // Code 100 scrolls to the top and starts a pull-to-refresh, which runs onRefresh and
        // reloads page 1.
        if (code == 100) {
            Logger.d("code发送到这里了么？？");
            recyclerView.scrollToPosition(0);
            springView.callFresh();

        }
    }


    @Override
    public void showClassifiedNews(ClassifiedNewsBean bean) {
        // A response can arrive after the fragment is detached. Returning early avoids touching
        // views and resources.
        if (!isAdded()) {
            return;
        }
        // Only the result code "1000" counts as success. Any other code shows the service-error
        // view with a reload button.
        if ("1000".equals(bean.getResultCode())) {
            if (pageNumber == 1) {
                newsList.clear();
            }
            try {
                // Appends while fewer items are held than totalCount reports. For example, with a
                // total of 40 the calls add 15, 30, then 45 items, and the next response is
                // ignored and pageNumber stops advancing.
                if (newsList.size() < bean.getData().getTotalCount()) {
                    newsList.addAll(bean.getData().getNewsList());
                    stateView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    pageNumber++;
                } else if (newsList.size() == 0) {
                    if ("100001".equals(getArguments().getString("channelid"))){
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.content_null, getString(R.string.classidied_no_follow), "");
                        stateView.setButtonVisibility(View.GONE);
                    } else {
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setView(R.drawable.content_null, "暂无文章数据", "");
                        stateView.setButtonVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
        // Both pull-to-refresh and load-more end here on every non-detached response.
        springView.onFinishFreshAndLoad();
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // The error view is shown only while attached, since it needs string resources from the
        // host.
        if (isAdded()) {
            springView.onFinishFreshAndLoad();
            loadingLayout.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
        }
    }

    @Override
    public void onComplete() {
        // Unlike showError, this has no isAdded check, and it only stops the indicators.
        springView.onFinishFreshAndLoad();
        loadingLayout.setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        // Content type "3" opens OutWebSiteVedioActivity. Every other type opens
        // NewsDetailActivity.
        if ("3".equals(newsList.get(position).getContentType())){
            intent = new Intent(getActivity(), OutWebSiteVedioActivity.class);
        } else {
            intent = new Intent(getActivity(), NewsDetailActivity.class);
        }
        TextView textView;
        // Items with coverNum 3 use the three-image layout, which has a different title view id.
        if (newsList.get(position).getCoverNum() == 3) {
            textView = (TextView) view.findViewById(R.id.news_item_img3_title);
        }else {
            textView = (TextView) view.findViewById(R.id.news_item_title);

        }
        // Greys the tapped title at once and stores the news id through lookNewsDao as a Channel
        // row, so it can be shown as read.
        textView.setTextColor(Color.parseColor("#afafaf"));
        lookNewsDao.insert(new Channel(null ,newsList.get(position).getId()));
        intent.putExtra("newsId", newsList.get(position).getId());
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onDestroy, matches the registration made in each
        // onCreateView, so events stop reaching the destroyed views.
        EventBus.getDefault().unregister(this);
    }
}
