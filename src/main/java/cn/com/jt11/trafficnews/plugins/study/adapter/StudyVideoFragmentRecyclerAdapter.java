/*
 * Lists VideoListBean entries in a RecyclerView, each row showing a title, cover image, account,
 * publish time and comment count. onCreateViewHolder inflates one layout per row, and NewsHolder
 * binds its views through ButterKnife. onBindViewHolder fills them from items at the given
 * position, loads the cover with Glide and sends row taps to the ItemClickListener registered by
 * setOnItemClickListener. context is kept because Glide.with needs it on every bind.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StudyVideoFragmentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<VideosListBean.DataBean.VideoListBean> items;
    private LayoutInflater inflater;

    public StudyVideoFragmentRecyclerAdapter(Context mContext, List<VideosListBean.DataBean.VideoListBean> mList) {
        this.context = mContext;
        this.items = mList;
        // The list is held by reference, so changes the caller makes appear after the caller
        // notifies the adapter.
        this.inflater = LayoutInflater.from(mContext);
    }

    private ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.study_video_fragment_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any exception while filling a row is printed and swallowed, so a bad entry leaves that
        // row partly filled instead of crashing the list. getCommentNum() + "" turns the count
        // into a string, for example 12 into "12", so setText shows it as text and does not read
        // it as a resource id.
        try {
            ((NewsHolder) holder).mTitle.setText(items.get(position).getTitle());
            // Glide fades the new cover in over 500 milliseconds. setCrossFadeEnabled(true) also
            // fades out the previous drawable, which matters when a recycled row still shows an
            // older cover.
            Glide.with(context).load(items.get(position).getVideoCover())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()))
                    .into(((NewsHolder) holder).mImg);
            ((NewsHolder) holder).mName.setText(items.get(position).getAccount());
            ((NewsHolder) holder).mTime.setText(items.get(position).getPublishTime());
            ((NewsHolder) holder).mCommentNum.setText(items.get(position).getCommentNum() + "");

            ((NewsHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked for a position.
        return items == null ? 0 : items.size();
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.study_video_fragment_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.study_video_fragment_recycle_item_img)
        filletImageView mImg;
        @BindView(R.id.study_video_fragment_recycle_item_play)
        ImageView mPlay;
        @BindView(R.id.study_video_fragment_recycle_item_name)
        TextView mName;
        @BindView(R.id.study_video_fragment_recycle_item_time)
        TextView mTime;
        @BindView(R.id.study_video_fragment_recycle_item_comment_num)
        TextView mCommentNum;

        public NewsHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
        }
    }
}
