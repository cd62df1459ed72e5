/*
 * Shows a paged list of accident news articles, filtered by the criteria passed in the launching
 * Intent's extras. onCreate binds the views, builds the list, adapter and SpringView header and
 * footer in initViews, then requests the first page. loadNewsList sends the current page and
 * filters to the statistics endpoint, and its callback adds each page to newsList and advances
 * currentPage. The same callback switches the MultiStateView overlay between the list, an empty
 * state and an error state. The overlay's reload button and the SpringView listener's a() and b()
 * all call loadNewsList again, so they share currentPage and newsList.
 */
package cn.com.jt11.trafficnews.plugins.statistics.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.NewsAdapter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsNewsListActivity extends MainBaseActivity {

    @BindView(R.id.statistics_news_list_title)
    TextView mTitle;
    @BindView(R.id.statistics_news_list_back)
    ImageButton mBack;
    @BindView(R.id.statistics_news_list_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.statistics_news_list_springview)
    SpringView mSpringView;
    @BindView(R.id.statistics_news_list_loading)
    ImageView mLoading;
    @BindView(R.id.statistics_news_list_muliti)
    MultiStateView mMuliti;
    private NewsAdapter adapter;
    /**
     * Holds every page loaded so far; it is cleared when page 1 succeeds and on every error path.
     */
    private List<ClassifiedNewsBean.DataBean.NewsListBean> newsList;
    //上拉时的加载更多
    private LoadMoreFooter footer;
    private SharedPrefs requester;
    //当前的页数
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initViews, which reads the bound view fields.
        // initViews must come before loadNewsList, whose callbacks use newsList, adapter and
        // footer.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_news_list);
        ButterKnife.bind(this);
        initViews();
        loadNewsList();
    }


    /*分类文章列表*/
    private void loadNewsList() {
        //先判断网络连接
        if (NetworkUtils.isConnected()) {
            // Each filter value is copied straight from the Intent extra named beside it, so the
            // caller decides which filters apply.
            Map<String,String> params=new HashMap<>();
            //每页条数
            params.put("pageSize","10");
            //第几页
            params.put("currentPage",""+currentPage);
            //事故分类
            params.put("code",getIntent().getStringExtra("mAccidentClassifications"));
            //时间段
            params.put("timeSlot",getIntent().getStringExtra("timeSlotIds"));
            //地点
            params.put("locationType",getIntent().getStringExtra("filterPlaceIds"));
            //事故等级
            params.put("accidentGrade",getIntent().getStringExtra("filterRatingIds"));
            params.put("bigTime",getIntent().getStringExtra("bigTime"));
            //死伤
            params.put("deadWound",getIntent().getStringExtra("deadWound"));
            //开始时间
            params.put("startTime",getIntent().getStringExtra("filterStarTime"));
            //结束时间
            params.put("endTime",getIntent().getStringExtra("filterEndTime"));
            //事故危险等级
            params.put("accidentDanger",getIntent().getStringExtra("mDangerStatus"));
            //省/市/区
            if(getIntent().getIntExtra("isCity",0)==1){
                // isCity picks the one region key that carries dataId: 1 is province, 2 is city
                // and 3 is county. A missing extra reads as 0, so no region filter is sent.
                params.put("province",getIntent().getStringExtra("dataId"));
            }else if (getIntent().getIntExtra("isCity",0)==2){
                params.put("city",getIntent().getStringExtra("dataId"));

            }else if(getIntent().getIntExtra("isCity",0)==3){
                params.put("county",getIntent().getStringExtra("dataId"));
            }

            //发送请求
            DataPresenter<ClassifiedNewsBean> presenter = new DataPresenter<>(new BaseView<ClassifiedNewsBean>() {
                @Override
                public void showData(ClassifiedNewsBean classifiedNewsBean) {
                    // Only result code "1000" counts as success; any other code is handled like a
                    // failed request and clears the list.
                    if ("1000".equals(classifiedNewsBean.getResultCode())) {
                        //当前为第一页时新的内容进来清空原来的内容
                        if (currentPage == 1) {
                            // Clearing on page 1 makes a reload from the first page replace the
                            // old items instead of appending to them.
                            newsList.clear();
                        }
                        // Example with totalCount 25 and pageSize 10: calls for pages 1, 2 and 3
                        // grow the list to 10, 20 and 25 and leave currentPage at 4. The next call
                        // finds size equal to totalCount and shows the footer's no-more-data
                        // state. With totalCount 0 and an empty list, the first test fails and the
                        // empty-data overlay is shown.
                        try {
                            //未达末页时，添加数据
                            if (newsList.size() < classifiedNewsBean.getData().getTotalCount()) {
                                // Items are appended and currentPage is incremented only in this
                                // branch, so a later call asks for the following page.
                                newsList.addAll(classifiedNewsBean.getData().getNewsList());
                                adapter.notifyDataSetChanged();
                                //当前页数+1
                                currentPage++;
                                //关闭上拉下拉
                                mSpringView.E();
                            } else if (newsList.size() == 0) {  //没有数据
                                //显示暂无数据提示
                                mMuliti.setVisibility(View.VISIBLE);
                                // The empty state only hides the retry button, because the empty
                                // case comes from a successful response.
                                mMuliti.setView(R.drawable.content_null, "暂无文章数据", "");
                                mMuliti.setButtonVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                                //关闭上拉下拉
                                mSpringView.E();
                            } else if (newsList.size() == classifiedNewsBean.getData().getTotalCount()) {
                                //达到末页显示没有更多了
                                footer.showNoMoreData();
                                //关闭上拉下拉
                                mSpringView.E();
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a missing data
                            // object, discards the whole list and shows the service-error overlay.
                            e.printStackTrace();
                            newsList.clear();
                            adapter.notifyDataSetChanged();
                            //显示页面接口异常提示
                            mMuliti.setVisibility(View.VISIBLE);
                            // The "重新加载" button runs the reload listener set in initViews.
                            mMuliti.setView(R.drawable.network_loss, getResources().getString(R.string.error_service), "重新加载");
                            //关闭上拉下拉
                            mSpringView.E();
                        }
                    } else {
                        newsList.clear();
                        adapter.notifyDataSetChanged();
                        //显示页面接口异常提示
                        mMuliti.setVisibility(View.VISIBLE);
                        mMuliti.setView(R.drawable.network_loss, getResources().getString(R.string.error_service), "重新加载");
                        //关闭上拉下拉
                        mSpringView.E();
                    }
                    // The loading image is hidden after every success-path outcome, whichever
                    // branch ran.
                    mLoading.setVisibility(View.GONE);
                }

                @Override
                public void showFailureMessage(String errorCode, String errorMessage) {
                    // A transport failure is handled like a bad result code: the list is cleared
                    // and the error overlay covers it.
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                    //关闭上拉下拉
                    mSpringView.E();
                    mLoading.setVisibility(View.GONE);
                    //显示页面接口异常提示
                    mMuliti.setVisibility(View.VISIBLE);
                    mMuliti.setView(R.drawable.network_loss, getResources().getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    // showFinish also hides the loading image, so it is hidden even if neither
                    // showData nor showFailureMessage hides it.
                    mLoading.setVisibility(View.GONE);
                }
            });
            // The response is parsed as ClassifiedNewsBean and passed to the anonymous BaseView
            // above.
            presenter.requestData(SharedPrefs.apiUrl+ "/v1/cms/statisticPublish/findByAccidentNews",params,ClassifiedNewsBean.class);

        } else {
            //关闭加载圈圈
            mLoading.setVisibility(View.GONE);
            //关闭上拉下拉
            mSpringView.E();
            //显示无网络
            mMuliti.setVisibility(View.VISIBLE);
            // When offline, the list is left as it was and the overlay is shown. Its reload
            // button calls loadNewsList again.
            mMuliti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Creates newsList, the adapter and the footer that loadNewsList's callbacks use. It is
     * therefore called only once, from onCreate, before the first request.
     */
    private void initViews() {
        mTitle.setText(getIntent().getStringExtra("topTitle"));
        requester = SharedPrefs.getInstance();
        newsList = new ArrayList<>();
        //重新加载按钮监听
        mMuliti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPage is left unchanged here, so the retry asks again for the page that
                // was last requested.
                mLoading.setVisibility(View.VISIBLE);
                mMuliti.setVisibility(View.GONE);
                loadNewsList();
            }
        });
        //设置下拉刷新动画
        mSpringView.setHeader(new RefreshHeader(StatisticsNewsListActivity.this));
        // The footer is kept in a field because showData calls showNoMoreData on it when the last
        // page is reached.
        footer = new LoadMoreFooter(StatisticsNewsListActivity.this);
        mSpringView.setFooter(footer);
        //列表线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(this, newsList, new NewsAdapter.OnNewsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    //将已查看的标题改字体颜色
                    TextView titleText;
                    //判断标题类型
                    if (newsList.get(position).getCoverNum() == 3) {
                        // Items with coverNum 3 use a different item layout, so the title is
                        // looked up by a different view id.
                        titleText = (TextView) view.findViewById(R.id.news_item_img3_title);
                    } else {
                        titleText = (TextView) view.findViewById(R.id.news_item_title);
                    }
                    // Greys out the clicked title; any lookup or cast error is caught just below,
                    // so opening the detail screen still happens.
                    titleText.setTextColor(Color.parseColor("#afafaf"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //item的点击事件
                Intent intent = new Intent(StatisticsNewsListActivity.this, NewsDetailActivity.class);
                // Only the article id is passed on; NewsDetailActivity receives nothing else from
                // the list.
                intent.putExtra("newsId", newsList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onBackTopClick(View view, int position) {
                // 滚动到顶部并刷新
                mRecyclerView.scrollToPosition(0);
                // Scrolls to the first item before calling the SpringView's i().
                mSpringView.i();
            }

            @Override
            public void onExtensionClick(View view, int position) {

            }
        }, "");
        mRecyclerView.setAdapter(adapter);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void a() {
                if (NetworkUtils.isConnected()) {
                    //重新设置可加载更多
                    adapter.setLoadingMore(false);
                    mSpringView.setEnableFooter(true);
                    //下拉时重置页面
                    currentPage = 1;
                    //重新加载文章接口
                    loadNewsList();
                } else {
                    ToastUtils.showShort(getString(R.string.no_network));
                    mSpringView.E();
                }
            }

            @Override
            public void b() {
                // b() requests currentPage as it stands; after each successful page it already
                // points to the next page.
                if (NetworkUtils.isConnected()) {
                    //上拉加载下一页
                    loadNewsList();
                } else {
                    ToastUtils.showShort("暂无网络连接");
                    mSpringView.E();
                }
            }
        });
    }

    @OnClick(R.id.statistics_news_list_back)
    public void onViewClicked() {
        // Closes this screen without returning a result.
        finish();
    }
}
