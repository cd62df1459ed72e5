/*
 * Lists accident news items followed by one footer row. getItemViewType splits the positions into
 * news rows and the trailing footer, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills a news row with its title and image, or wires the footer's tap. All taps
 * go to one StatisticsItemClickListener: a row tap reports its position, while the allLook area
 * and the footer report with no arguments. The list must be non-null because the item count reads
 * its size directly.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.data.NewStatisticsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.e.b_2;

import java.util.List;

public class StatisticsRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<NewStatisticsBean.DataBean.AccidentNewsVoBean> dataList;
    private StatisticsItemClickListener listener;
    private Context context;
    /**
     * The two type values only need to differ, since onCreateViewHolder treats any type other than
     * newsViewType as the footer.
     */
    private int newsViewType = 1;
    private int footerViewType = 3;
    private RequestOptions requestOptions;
    /**
     * Builds the image options once so that every bind reuses them: a gray placeholder while
     * loading, and a circle crop applied only when the result is a WebP drawable. Other image
     * types load uncropped.
     */
    public StatisticsRecyclerviewAdapter(Context context, List<NewStatisticsBean.DataBean.AccidentNewsVoBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
        // shared load options for the item images
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.gray_bg)
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
    }

    public void setListener(StatisticsItemClickListener listener){
        this.listener = listener;
    }

    // one extra row at the end for the "more" footer
    @Override
    public int getItemCount(){
        // For example, three news items give a count of 4, with positions 0 to 2 as news rows and
        // 3 as the footer. An empty list still shows the footer alone.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position reaches the else branch, so only it gets the footer type.
        if (position < dataList.size()) {
            return newsViewType;
        } else {
            return footerViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NewsHolder) {
            // Only the first news row shows the top layout. The else branch hides it again because
            // a recycled holder may have been the first row before.
            if(position == 0){
                ((NewsHolder)viewHolder).toplayout.setVisibility(View.VISIBLE);
            } else {
                ((NewsHolder)viewHolder).toplayout.setVisibility(View.GONE);
            }
            ((NewsHolder)viewHolder).title.setText(dataList.get(position).getTitle());
            // With no image address, the pending load is cleared so that a recycled ImageView does
            // not keep or later receive the previous row's picture.
            if(!TextUtils.isEmpty(dataList.get(position).getShowUrl()))
                Glide
                        .with(context)
                        .load(dataList.get(position).getShowUrl())
                        .apply(requestOptions)
                        .into(((NewsHolder)viewHolder).img);
            else
                Glide.with(context).clear(((NewsHolder)viewHolder).img);
            ((NewsHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time, and setListener must have
                    // been called before any tap.
                    listener.onItemClick(view,position);
                }
            });
            ((NewsHolder)viewHolder).allLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAllLookClick();
                }
            });
        } else if (viewHolder instanceof MoreViewHolder) {
            ((MoreViewHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMoreClick();
                }
            });

        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (i==newsViewType) {
            viewHolder = new NewsHolder(inflater.inflate(R.layout.statistics_new_recycle_item, parent, false));
        } else {
            viewHolder = new MoreViewHolder(inflater.inflate(R.layout.statistics_get_recycle_item, parent, false));
        }
        return viewHolder;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.statistics_new_recycle_item_title) TextView title;
        @BindView(R.id.statistics_new_recycle_item_img) ImageView img;
        @BindView(R.id.statistics_new_recycle_item_all_look) AutoLinearLayout allLook;
        @BindView(R.id.statistics_new_recycle_item_top_layout)
        AutoRelativeLayout toplayout;
        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            b_2.g(view);
        }
    }

    /**
     * The footer holder keeps only itemView, which onBindViewHolder gives the more-click handler.
     */
    public static class MoreViewHolder extends RecyclerView.ViewHolder{
        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            b_2.g(itemView);
        }
    }
    public interface StatisticsItemClickListener {
        void onItemClick(View view, int position);
        void onAllLookClick();
        void onMoreClick();
    }
}
