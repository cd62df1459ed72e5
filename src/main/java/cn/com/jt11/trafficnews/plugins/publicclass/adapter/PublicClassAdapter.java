/*
 * Shows a list of public class entries in a RecyclerView, one item layout per entry.
 * onCreateViewHolder inflates public_class_item into a NewsHolder whose fields ButterKnife binds.
 * onBindViewHolder fills the title, lecturer, period text and introduction from the entry at that
 * position. It also loads the logo with Glide and wires the row click to the listener set through
 * setOnItemClickListener.
 */
package cn.com.jt11.trafficnews.plugins.publicclass.adapter;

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
 * Description: 公开课列表Adapter
 */
public class PublicClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener itemClickListener;

    private List<PublicClassListBean.DataBean.ListBean> data;

    private LayoutInflater inflater;
    private Context context;

    public PublicClassAdapter(Context context, List<PublicClassListBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    // 条目点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 定义设置点击事件的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only NewsHolder instances.
        NewsHolder newsHolder = (NewsHolder) holder;
        newsHolder.mTitle.setText(data.get(position).getName());
        newsHolder.mTeacher.setText(data.get(position).getLecturerName());
        newsHolder.mPlayTime.setText(data.get(position).getPeriodTotalStr());
        newsHolder.mIntroduction.setText(data.get(position).getIntroduction());
        // With no logo, any pending Glide load into this recycled image view is cleared first so
        // an earlier row's image cannot land on it, and then the gray placeholder is shown;
        // gray_bg also serves as the error image when a load fails.
        if (TextUtils.isEmpty(data.get(position).getLogo())) {
            Glide.with(context).clear(newsHolder.mImg);
            newsHolder.mImg.setImageResource(R.drawable.gray_bg);
        } else {
            RequestOptions options = new RequestOptions().error(R.drawable.gray_bg);
            Glide.with(context).load(data.get(position).getLogo()).apply(options).into(newsHolder.mImg);
        }
        // 实现点击事件
        newsHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound, while itemClickListener
                // is read at click time.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.public_class_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.public_class_item_title)
        TextView mTitle;
        @BindView(R.id.public_class_item_teacher)
        TextView mTeacher;
        @BindView(R.id.public_class_item_introduction)
        TextView mIntroduction;
        @BindView(R.id.public_class_item_img)
        filletImageView mImg;
        @BindView(R.id.public_class_item_play_time)
        TextView mPlayTime;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            // ButterKnife.bind fills the @BindView fields through the generated binding class, so
            // the fields are set once the constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
