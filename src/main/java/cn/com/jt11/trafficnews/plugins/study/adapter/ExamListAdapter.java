/*
 * Lists exams as RecyclerView rows. Each row has a title, start time, type texts, an icon, a
 * background picture, and lock or pass markers. onBindViewHolder fills a NewsHolder from the item
 * at its position, picks the markers from isStartExam and isPass, and loads the icon and
 * background with Glide. The holder keeps its background request in mBgTarget, so a recycled row
 * cancels the old load before starting a new one. Row taps go to the listener given to
 * setOnItemClickListener.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ExamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    private Context context;
    //自定义适配器的数据集
    private List<ExamListBean.DataBean.ListBean> items;
    //加载界面的装载器
    private LayoutInflater inflater;

    private ExamListItemClickListener listener;

    public ExamListAdapter(Context context, List<ExamListBean.DataBean.ListBean> items) {
        //传递过来的上下文
        this.context = context;
        //传递过来的数据集
        this.items = items;
        //或得到一个layoutInfalter对象用来导入布局
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ExamListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        //参数1是自己定义的holder，里面有我们需要的控件
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mTitle.setText(items.get(position).getTitle()); //设置标题
        holder.mTime.setText("考试时间："+items.get(position).getStartTime()); //设置时间
        holder.mDate.setText(items.get(position).getExamTypeCom()); //设置日期
        // There are three cases. isStartExam 1 with isPass 1 shows the pass stamp and no lock.
        // isStartExam 1 with any other isPass shows neither. Any other isStartExam shows only the
        // lock.
        if(items.get(position).getIsStartExam() ==1){
            holder.mLock.setVisibility(View.GONE);
            if(items.get(position).getIsPass()==1){
                holder.mStatus.setVisibility(View.VISIBLE);
                holder.mStatus.setImageResource(R.drawable.exam_record_pass);
            }else{
                holder.mStatus.setVisibility(View.GONE);
            }
        }else{
            holder.mLock.setVisibility(View.VISIBLE);
            holder.mStatus.setVisibility(View.GONE);
        }
        holder.mLeftType.setText(items.get(position).getExamTypeString());
        Glide.with(context)
                .load(items.get(position).getIconUrl())
                .into(holder.mLeftIcon);
        // A recycled holder may still carry a background load from its previous item. Clearing it
        // stops that bitmap from landing on this row after the new item is bound.
        if (holder.mBgTarget != null) {
            Glide.with(context).clear(holder.mBgTarget);
        }
        // A SimpleTarget is not tied to a view, so Glide does not cancel it by itself when the
        // holder is reused. The target returned by into is kept so the next bind can clear it.
        holder.mBgTarget = Glide.with(context)
                .asBitmap()
                .load(items.get(position).getBackgroundUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        ((NewsHolder) viewHolder).mLeftBg.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    }

                    // When the request is cleared, including by the clear call above, the
                    // background falls back to the placeholder. If no placeholder was set, that is
                    // null, which removes the background.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        ((NewsHolder) viewHolder).mLeftBg.setBackground(placeholder);
                    }
                });
        // The click reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //倒入布局
        View view = inflater.inflate(R.layout.exam_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exam_list_recycle_item_left_icon)
        ImageView mLeftIcon;
        @BindView(R.id.exam_list_recycle_item_left_type)
        TextView mLeftType;
        @BindView(R.id.exam_list_recycle_item_left_bg)
        AutoLinearLayout mLeftBg;
        @BindView(R.id.exam_list_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.exam_list_recycle_item_time)
        TextView mTime;
        @BindView(R.id.exam_list_recycle_item_date)
        TextView mDate;
        @BindView(R.id.exam_list_recycle_item_status)
        ImageView mStatus;
        @BindView(R.id.exam_list_recycle_item_lock)
        ImageView mLock;
        /**
         * The background request for this holder, whether pending or finished; null until the
         * first bind.
         */
        SimpleTarget<Bitmap> mBgTarget;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for a tapped exam row.
     */
    public interface ExamListItemClickListener {
        void onItemClick(View view, int position);
    }
}
