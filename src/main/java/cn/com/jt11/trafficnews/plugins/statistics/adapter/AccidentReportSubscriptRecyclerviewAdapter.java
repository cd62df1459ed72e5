/*
 * Draws one position marker per statistics entry, with one marker shown as selected. The caller
 * moves the highlight through setSelectedPosition, which redraws every marker. The selected marker
 * hides its plain view, shows the selected layout and starts the banner_subscript animation on its
 * hint view.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.data.OldStatisticsBean;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 类描述:   滚动图片下标指示列表数据适配器
 */

public class AccidentReportSubscriptRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<OldStatisticsBean.DataBean.PageListBean> pageList;
    /**
     * Starts at 0, so the first marker shows as selected before any call to setSelectedPosition.
     */
    private int selectedPosition;

    public AccidentReportSubscriptRecyclerviewAdapter(
            Context context, List<OldStatisticsBean.DataBean.PageListBean> pageList) {
        this.context = context;
        this.pageList = pageList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The value is compared against list indexes 0 to size-1 in onBindViewHolder, so a larger
     * value highlights no marker.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pageList == null ? 0 : pageList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(selectedPosition == position){
            OldHolder oldHolder = (OldHolder) holder;
            oldHolder.unselectView.setVisibility(View.GONE);
            oldHolder.selectLayout.setVisibility(View.VISIBLE);
            // The cast requires banner_subscript to load as a TranslateAnimation. A new instance
            // is loaded on each bind, so every redraw triggered by setSelectedPosition restarts
            // it.
            TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.banner_subscript);//设置动画
            oldHolder.selectViewHint.startAnimation(animation);
        }else{
            OldHolder oldHolder = (OldHolder) holder;
            // Unselected rows reset both visibilities, since a recycled holder may still show the
            // selected layout.
            oldHolder.unselectView.setVisibility(View.VISIBLE);
            oldHolder.selectLayout.setVisibility(View.GONE);
        }
     }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OldHolder(this.inflater.inflate(R.layout.accident_report_subscript_recycle_item, parent, false));
    }

    /**
     * Holder for one marker; selectView is bound alongside the other three views.
     */
    public static class OldHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unselect_view)
        View unselectView;
        @BindView(R.id.select_view_hint)
        View selectViewHint;
        @BindView(R.id.select_view)
        View selectView;
        @BindView(R.id.select_layout)
        AutoRelativeLayout selectLayout;

        public OldHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
        }
    }
}
