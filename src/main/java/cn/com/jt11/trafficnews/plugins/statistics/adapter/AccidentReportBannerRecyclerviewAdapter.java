/*
 * Drives an endlessly repeating banner of past monthly statistics, where each card shows a month
 * label and its report count. The adapter reports a huge item count and maps every adapter
 * position onto the real list with a modulo, so scrolling keeps cycling through the same entries.
 * Card backgrounds repeat every four entries. Taps report the real list index, not the adapter
 * position, to the listener set through setItemClickListener.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.data.OldStatisticsBean;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class AccidentReportBannerRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<OldStatisticsBean.DataBean.PageListBean> pageList;
    private BannerItemClickListener listener;

    public AccidentReportBannerRecyclerviewAdapter(
            Context context, List<OldStatisticsBean.DataBean.PageListBean> pageList) {
        this.context = context;
        this.pageList = pageList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list reports 0 rows, so onBindViewHolder is never asked to take a modulo by
     * zero.
     */
    @Override
    public int getItemCount() {
        // 循环滚动,条目数不设上限
        return pageList == null || pageList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips binding when the list is empty, because the modulo below would divide by zero.
        if(pageList.size() != 0){
            // Maps the unbounded adapter position onto the list: with 3 entries, position 10 gives
            // index 1.
            final int index = position % pageList.size();
            OldHolder newsHolder = (OldHolder) holder;
            newsHolder.mData.setText(pageList.get(index).getYearMonthStr());
            // Puts the count inside the fixed Chinese phrase, so a count of 12 shows as 共12篇报告.
            newsHolder.mNum.setText("共"+pageList.get(index).getAccidentCount()+"篇报告");
            // Backgrounds cycle with period four by list index. Index 0 gives (0+1)%4 = 1 and bg1,
            // index 3 gives 0 and bg4, and index 4 wraps back to bg1.
            switch ((index+1) % 4){
                case 0:
                    newsHolder.mLayout.setBackgroundResource(R.drawable.statistics_old_recycle_item_bg4);
                    break;
                case 1:
                    newsHolder.mLayout.setBackgroundResource(R.drawable.statistics_old_recycle_item_bg1);
                    break;
                case 2:
                    newsHolder.mLayout.setBackgroundResource(R.drawable.statistics_old_recycle_item_bg2);
                    break;
                case 3:
                    newsHolder.mLayout.setBackgroundResource(R.drawable.statistics_old_recycle_item_bg3);
                    break;
            }
            newsHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the list index rather than the adapter position, so the caller can
                    // index its own list directly.
                    listener.onItemClick(view, index);
                }
            });
        }
     }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OldHolder(this.inflater.inflate(R.layout.accident_report_banner_recycle_item, parent, false));
    }

    /**
     * Holder for one banner card; ButterKnife.bind fills the four fields in the constructor.
     */
    public static class OldHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.statistics_old_recycle_item_data)
        TextView mData;
        @BindView(R.id.statistics_old_recycle_item_num)
        TextView mNum;
        @BindView(R.id.statistics_old_recycle_item_img_layout)
        AutoRelativeLayout mLayout;
        @BindView(R.id.statistics_old_recycle_item_img_layout_item)
        AutoRelativeLayout mLayoutItem;

        public OldHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
        }
    }


    public void setItemClickListener(BannerItemClickListener listener) {
        this.listener = listener;
    }

    public interface BannerItemClickListener {
        void onItemClick(View view, int position);
    }
}
