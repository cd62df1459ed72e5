/*
 * Shows a horizontally paging banner of statistics pages, with a row of indicator items under it,
 * and turns the banner's pages on a timer. The child views and adapters are built in
 * onFinishInflate, so the view must be inflated from XML before setData is called. setData fills
 * one list that both adapters share, jumps to a far-off position and starts the timer. A
 * java.util.Timer ticks once a second off the main thread and posts to the UI thread; on every
 * fifth tick it moves the banner one item and restarts itself. A scroll listener keeps
 * currentPosition and the highlighted indicator in step, and touches pause and resume the timer
 * unless playState is 1.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.AccidentReportBannerRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.AccidentReportSubscriptRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.data.OldStatisticsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AccidentReportBannerView extends RelativeLayout {

     private final View rootView;
     private Context context;
     /**
      * Both are null while stopped. startAutoScroll treats either being set as already running,
      * and stopAutoScroll clears both because a cancelled Timer cannot be scheduled again.
      */
     private Timer timer;
     private TimerTask scrollTask;
     private List<OldStatisticsBean.DataBean.PageListBean> pageList;
     private RecyclerView bannerRecycler,subscriptRecycler;
     private AccidentReportBannerRecyclerviewAdapter bannerAdapter;
     private AccidentReportSubscriptRecyclerviewAdapter subscriptAdapter;
     private LinearLayoutManager layoutManager;
     /**
      * Adapter position of the first visible banner item, kept by the scroll listener and used as
      * the base for each automatic step.
      */
     private int currentPosition;
     /**
      * Set through setIsPlaying; when it equals 1, touches no longer pause or restart the timer.
      */
     private int playState;
     private long lastScrollTime;
    /**
     * Counts one-second ticks since the last stopAutoScroll, which resets it, so each automatic
     * page turn takes five ticks.
     */
    private int tickCount = 0;

    public AccidentReportBannerView(Context context) {
        super(context);
        this.context = context;
        rootView= LayoutInflater.from(context).inflate(R.layout.accident_report_banner_layout, this, true);
     }

    /**
     * Creates whichever object is missing; a TimerTask can be scheduled only once, so each new
     * Timer gets a fresh task.
     */
    private void initTimer() {
        if (scrollTask == null){
            scrollTask = new AutoScrollTask();
        }
        if (timer == null){
            timer = new Timer();
        }
    }

    /**
     * Runs on the Timer's background thread and posts its work to the UI thread, so the context
     * must be an Activity.
     */
    class AutoScrollTask extends TimerTask{

        @Override
        public void run() {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With a 1000 ms delay and period, the fifth tick comes about five seconds
                    // after startAutoScroll; stopping and starting then builds a new timer and
                    // zeroes the count.
                    tickCount++;
                    if (tickCount ==5){
                        stopAutoScroll();
                         bannerRecycler.smoothScrollToPosition(currentPosition + 1);
                        startAutoScroll();
                    }
                }
            });
        }
    }


     private void initViews() {
        pageList = new ArrayList<>();
        bannerAdapter = new AccidentReportBannerRecyclerviewAdapter(context,pageList);
         bannerRecycler = rootView.findViewById(R.id.banner);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return layoutManager.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel, so a 1080 px move takes about 216 ms.
                        return 0.2f;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        bannerRecycler.setLayoutManager(layoutManager);
        bannerRecycler.setHasFixedSize(true);
        bannerRecycler.setAdapter(bannerAdapter);

        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(bannerRecycler);
        bannerAdapter.setItemClickListener(new AccidentReportBannerRecyclerviewAdapter.BannerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes clicks on to the listener given in setOnItemClickListener, which has to
                // be set before any item is clicked.
                itemClickListener.onItemClick(view,position);

            }
        });
        bannerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                    HttpLogger.d("currentPostion::" + currentPosition + "," + "," + "findFirstVisibleItemPosition:::" + linearLayoutManager.findFirstVisibleItemPosition());

                    // Only an actual change of the first visible item updates the indicator. The
                    // modulo maps the large adapter position back to a page index: position 4005
                    // with 4 pages selects indicator 1.
                    if (currentPosition != linearLayoutManager.findFirstVisibleItemPosition()){
                     currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                     subscriptAdapter.setSelectedPosition(currentPosition % pageList.size());
                        lastScrollTime = System.currentTimeMillis();
                    }
                }
            }
        });



         subscriptRecycler = rootView.findViewById(R.id.subscript);
        subscriptRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        subscriptAdapter = new AccidentReportSubscriptRecyclerviewAdapter(context, pageList);
         subscriptRecycler.setAdapter(subscriptAdapter);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down pauses the timer so it does not move the banner under the finger; up or cancel
        // restarts the five-tick cycle from zero.
        if (playState != 1){
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    stopAutoScroll();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startAutoScroll();
                    break;
                default:
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }
    /**
     * 开始滚动
     */
    public void startAutoScroll(){
        // Returning early here keeps repeated calls from scheduling a second timer.
        if (timer != null || scrollTask!= null ){
            return;
        }
        initTimer();
        try{
            timer.schedule(scrollTask,1000, 1000);
        }catch (IllegalStateException e){
            e.printStackTrace();
            initTimer();
            timer.schedule(scrollTask,1000, 1000);
        }
    }
    /**
     * 停止滚动
     */
    public void stopAutoScroll(){
        if (timer != null) {
            timer.cancel();
            timer = null;
            scrollTask = null;
        }
        tickCount = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only once inflation has finished, so the adapters and listeners
        // are built here and not in the constructors.
        initViews();
    }

    public AccidentReportBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView= LayoutInflater.from(context).inflate(R.layout.accident_report_banner_layout, this, true);
    }

    public AccidentReportBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView= LayoutInflater.from(context).inflate(R.layout.accident_report_banner_layout, this, true);
    }

    @SuppressLint("NewApi")
    public AccidentReportBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        rootView= LayoutInflater.from(context).inflate(R.layout.accident_report_banner_layout, this, true);
    }

    public  void setData(List<OldStatisticsBean.DataBean.PageListBean> pageList){
        // Both adapters were given this same list in initViews, so it is refilled in place instead
        // of being replaced.
        this.pageList.clear();
        this.pageList.addAll(pageList);
        bannerAdapter.notifyDataSetChanged();
        subscriptAdapter.notifyDataSetChanged();
        // Starts at a multiple of the page count so that the modulo in the scroll listener gives
        // index 0: with 4 pages it lands on 4000, and 4000 % 4 = 0 matches setSelectedPosition(0).
        bannerRecycler.scrollToPosition(this.pageList.size()*1000);
        subscriptAdapter.setSelectedPosition(0);
        currentPosition = this.pageList.size()*1000;
        startAutoScroll();
    }

    public void setIsPlaying(int isPlaying){
        this.playState = isPlaying;
    }

    private ItemClickListener itemClickListener;
    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
