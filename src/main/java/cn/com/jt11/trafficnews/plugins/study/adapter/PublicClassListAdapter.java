/*
 * Lists public classes in a shorter row form with logo, name and lecturer only. The constructor
 * keeps the caller's list, which getItemCount and onBindViewHolder read directly.
 * onCreateViewHolder inflates public_class_recycle_item into a NewsHolder; onBindViewHolder fills
 * the texts, loads or resets the logo, and sends taps to the listener from setOnItemClickListener,
 * which must be set before a row is tapped.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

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
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 公开课──列表
 */

public class PublicClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself; rows reflect its contents at bind time.
     */
    private List<PublicClassListBean.DataBean.ListBean> classes;

    public PublicClassListAdapter(Context context, List<PublicClassListBean.DataBean.ListBean> info) {
        this.context = context;
        classes = info;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list, giving 0 rows.
        return classes == null ? 0 : classes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.public_class_recycle_item, viewGroup, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // All holders come from onCreateViewHolder, so the cast always holds.
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mTitle.setText(classes.get(i).getName());
        holder.mTeacher.setText(classes.get(i).getLecturerName());
        // Null and "" both count as no logo here.
        if (!TextUtils.isEmpty(classes.get(i).getLogo())) {
            RequestOptions options = new RequestOptions().error(R.drawable.gray_bg);
            Glide.with(context).load(classes.get(i).getLogo()).apply(options).into(holder.mImg);
        } else {
            // Cancels any load still running for this recycled view, so an older row's logo cannot
            // overwrite the placeholder set next.
            Glide.with(context).clear(holder.mImg);
            holder.mImg.setImageResource(R.drawable.gray_bg);
        }
        // Each bind installs a new listener carrying the position at this bind, replacing the one
        // from the view's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, i);
            }
        });
    }

    /**
     * 自定义RecyclerView的Holder
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.public_class_recycle_item_img)
        ImageView mImg;
        @BindView(R.id.public_class_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.public_class_recycle_item_teacher)
        TextView mTeacher;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            // Fills mImg, mTitle and mTeacher by view id; a missing view throws at row creation.
            ButterKnife.bind(this, view);
        }
    }

    private PublicClassListAdapter.ItemClickListener itemClickListener;

    public void setOnItemClickListener(PublicClassListAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
