/*
 * Shows comments in a RecyclerView, one row each with avatar, nickname, publish time and text.
 * onCreateViewHolder inflates a row and wraps it in NewsHolder, whose constructor binds the view
 * fields. onBindViewHolder copies the item at the given position into those fields and loads the
 * avatar through Glide. Row clicks go, with their position, to the listener given to
 * setOnItemClickListener, which has to be set before a row is tapped.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.CommentBean;

import java.util.List;

/**
 * Every row uses the same layout and holder type, so no view type is needed.
 */
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list, stored by reference, so the caller's later edits appear once
     * RecyclerView is notified.
     */
    private List<CommentBean.DataBean.CommentPageBean.ListBean> items;
    private OnItemClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    public CommentListAdapter(Context context, List<CommentBean.DataBean.CommentPageBean.ListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and onBindViewHolder is never
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns NewsHolder.
        final NewsHolder h = (NewsHolder) holder;
        h.mName.setText(items.get(position).getNickName());
        h.mTime.setText(items.get(position).getPublishTime());
        h.mContent.setText(items.get(position).getContent());
        //设置头像
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .error(R.drawable.user_default_head);
        // The load is tied to the adapter's context. If the head image URL fails, the error
        // drawable set just above is shown instead.
        com.bumptech.glide.Glide.with(context).load(items.get(position).getHeadImgUrl())
                .apply(options)
                .into(h.mHead);
        // Each bind replaces the previous handler on a recycled row, so a click reports the
        // position passed to the latest bind.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.comment_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds one comment row's views. They stay null until ButterKnife.bind in the constructor
     * fills them through CommentListAdapter$NewsHolder_ViewBinding.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_list_recycle_item_head)
        RoundImageView mHead;
        @BindView(R.id.comment_list_recycle_item_name)
        TextView mName;
        @BindView(R.id.comment_list_recycle_item_time)
        TextView mTime;
        @BindView(R.id.comment_list_recycle_item_content)
        TextView mContent;


        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            // The fields are assigned here; none may be read before this line has run.
            ButterKnife.bind(this, itemView);
        }
    }
}
