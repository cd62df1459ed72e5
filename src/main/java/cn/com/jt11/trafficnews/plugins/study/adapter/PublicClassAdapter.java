/*
 * Lists public classes in a RecyclerView, each row showing name, lecturer, introduction and a
 * logo. The list passed to the constructor is kept, and getItemCount and onBindViewHolder read it
 * directly. onCreateViewHolder inflates public_class_list_recycle_item and wraps it in NewsHolder;
 * onBindViewHolder fills the texts, loads or resets the logo, and routes taps to the listener from
 * setOnItemClickListener, which must be set before the first tap.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 公开课学习
 */

public class PublicClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself; the adapter only reads it, by position.
     */
    private List<PublicClassListBean.DataBean.ListBean> classes;

    public PublicClassAdapter(Context context, List<PublicClassListBean.DataBean.ListBean> info) {
        this.context = context;
        classes = info;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows rather than an exception, so the adapter can exist before the
        // data is loaded.
        return classes == null ? 0 : classes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.public_class_list_recycle_item, viewGroup, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Safe cast: every holder comes from onCreateViewHolder below.
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mTitle.setText(classes.get(position).getName());
        holder.mTeacher.setText(classes.get(position).getLecturerName());
        holder.mTv.setText(classes.get(position).getIntroduction());
        // TextUtils.isEmpty treats both null and "" as no logo, so both take the grey placeholder
        // branch.
        if (!TextUtils.isEmpty(classes.get(position).getLogo())) {
            // A failed logo load shows gray_bg, the same picture as a missing logo.
            RequestOptions options = new RequestOptions().error(R.drawable.gray_bg);
            Glide.with(context).load(classes.get(position).getLogo()).apply(options).into(holder.mImg);
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so a
            // logo requested for an earlier row cannot arrive later and replace the placeholder.
            Glide.with(context).clear(holder.mImg);
            holder.mImg.setImageResource(R.drawable.gray_bg);
        }
        // A new listener on each bind replaces the previous row's; it sends the position captured
        // at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * 自定义RecyclerView的Holder
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.public_class_list_recycle_item_img)
        filletImageView mImg;
        @BindView(R.id.public_class_list_recycle_title)
        TextView mTitle;
        @BindView(R.id.public_class_list_recycle_teacher)
        TextView mTeacher;
        @BindView(R.id.public_class_list_recycle_tv)
        TextView mTv;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            // Fills the four view fields by id; a missing or mistyped view throws here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called; onClick uses it without a check.
     */
    private PublicClassAdapter.ItemClickListener itemClickListener;

    public void setOnItemClickListener(PublicClassAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
