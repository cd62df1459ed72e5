/*
 * Shows education-type entries as RecyclerView rows, each with a title, an icon and a background
 * picture loaded by Glide. onCreateViewHolder inflates the row layout and wraps it in a
 * NewsHolder, whose constructor binds its views through ButterKnife. onBindViewHolder then fills
 * that holder from the item at the same position. Row taps go to the listener given to
 * setOnItemClickListener, which must be set before any row is tapped.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyEducationTypeBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class EducationTypeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    private Context context;
    //自定义适配器的数据集
    private List<StudyEducationTypeBean.DataBean.EducationsBean> items;
    //加载界面的装载器
    private LayoutInflater inflater;

    private EducationTypeItemClickListener listener;

    public EducationTypeRecyclerAdapter(Context context, List<StudyEducationTypeBean.DataBean.EducationsBean> items) {
        //传递过来的上下文
        this.context = context;
        //传递过来的数据集
        this.items = items;
        //或得到一个layoutInfalter对象用来导入布局
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(EducationTypeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows and onBindViewHolder is never
        // reached.
        return items == null ? 0 : items.size();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mTitle.setText(items.get(position).getDictName());
        Glide.with(context)
                .load(items.get(position).getIcon())
                .into(holder.mImg);
        // The background is loaded as a Bitmap into a target tied to mLayout and set as that
        // layout's background when ready. The layout is not an ImageView, so Glide cannot fill it
        // the way it fills mImg above.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getBgImage())
                .into(new ViewTarget<AutoRelativeLayout, Bitmap>(holder.mLayout) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        ((NewsHolder) viewHolder).mLayout.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    }
                });
        // The click reports the position this row was bound with.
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
        View view = inflater.inflate(R.layout.education_type_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds the title, icon and background layout of one row; the fields are assigned when
     * ButterKnife.bind runs in the constructor.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.education_type_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.education_type_recycle_item_img)
        ImageView mImg;
        @BindView(R.id.education_type_recycle_item)
        AutoRelativeLayout mLayout;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for a tapped row, given the tapped view and the row's position.
     */
    public interface EducationTypeItemClickListener {
        void onItemClick(View view, int position);
    }
}
