/*
 * Binds a user's comment list into rows that show the commenter's avatar and optional badge, the
 * comment text, name, time, like count, the title of the commented news item and an optional cover
 * thumbnail. An entry whose end field is non-empty is drawn as an end marker instead: the whole
 * comment body is hidden and only the end view shows. onBindViewHolder sets every visibility
 * explicitly in each branch, so recycled holders switch cleanly between marker and comment rows.
 * Taps on the content area go to the listener given to setItemClickListener.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.view.ExpandableTextView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Describe:评论列表适配器
 */
public class CommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself, not a copy; a null list is treated as empty by getItemCount.
     */
    private List<UserCommentBean.DataBean.PageListBean> items;

    public interface CommentItemClickListener {
        public void onItemClick(View view, int position);
    }

    private CommentItemClickListener itemClickListener;

    public CommentAdapter2(Context context, List<UserCommentBean.DataBean.PageListBean> list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(inflater.inflate(R.layout.user_comment_fragment_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // A null or zero-length end value means a normal comment row; any other value turns the
        // row into the end marker.
        if (items.get(position).getEnd() != null && items.get(position).getEnd().length() != 0) {
            CommentViewHolder vh = (CommentViewHolder) viewHolder;
            vh.itemLayout.setVisibility(View.GONE);
            vh.end.setVisibility(View.VISIBLE);
        } else {
            CommentViewHolder vh = (CommentViewHolder) viewHolder;
            vh.itemLayout.setVisibility(View.VISIBLE);
            vh.end.setVisibility(View.GONE);
            // An empty avatar URL clears any pending Glide request on the view first, so an
            // earlier load for a recycled holder cannot later replace the default image. Any other
            // value is loaded, and the default head image is the error fallback.
            if ("".equals(items.get(position).getHeadImg())) {
                Glide.with(context).clear(vh.headImg);
                vh.headImg.setImageResource(R.drawable.user_default_head);
            } else {
                Glide.with(context)
                        .load(items.get(position).getHeadImg())//		要加载的资源
                        .apply(
                                new RequestOptions()
                                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()))
                                        .error(R.drawable.user_default_head)
                        )
                        .into(vh.headImg);
            }
            // Only rank code "1002" shows the badge icon over the avatar; every other code hides
            // it.
            if ("1002".equals(items.get(position).getRankCode())) {
                vh.headVIcon.setVisibility(View.VISIBLE);
            } else {
                vh.headVIcon.setVisibility(View.GONE);
            }
            vh.content.setText(items.get(position).getContent());
            vh.name.setText(items.get(position).getNickName());
            vh.time.setText(items.get(position).getCreateTimeView());
            vh.goodNum.setText(items.get(position).getGoodNum());
            vh.newsTitle.setText(items.get(position).getTitle());
            // Only the content area is clickable, not the whole row. The click reports the
            // position captured at this bind, and a listener must already be set.
            vh.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, position);
                }
            });
            // A null or "0" cover count hides the thumbnail. Any other value shows a single
            // thumbnail loaded with a fresh RequestOptions that circle-crops animated WebP
            // drawables only.
            if (items.get(position).getCoverNum() == null || items.get(position).getCoverNum().equals("0")) {
                vh.coverImg.setVisibility(View.GONE);
            } else {
                vh.coverImg.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(items.get(position).getThumbnailUrl())//		要加载的资源
                        .apply(
                                new RequestOptions()
                                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()))
                        )
                        .into(vh.coverImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero rows for a null list.
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(CommentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the views of one comment row, looked up once when the row is inflated.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView end;
        public AutoRelativeLayout itemLayout;
        public ImageView headVIcon;
        public ImageView coverImg;
        public TextView newsTitle;
        public TextView goodNum;
        public ExpandableTextView content;
        public TextView time;
        public TextView name;
        public ImageView headImg;
        public AutoRelativeLayout contentLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            AutoUtils.e(itemView);
            content = itemView.findViewById(R.id.user_comment_fragment_recycle_item_title);
            time = itemView.findViewById(R.id.user_comment_fragment_recycle_item_time);
            goodNum = itemView.findViewById(R.id.user_comment_fragment_recycle_item_goodnum);
            name = itemView.findViewById(R.id.user_comment_fragment_recycle_item_name);
            headImg = itemView.findViewById(R.id.user_comment_fragment_recycle_item_head);
            coverImg = itemView.findViewById(R.id.user_comment_fragment_recycle_item_coverimg);
            newsTitle = itemView.findViewById(R.id.user_comment_fragment_recycle_item_newstitle);
            contentLayout = itemView.findViewById(R.id.user_comment_fragment_recycle_item_content);
            headVIcon = itemView.findViewById(R.id.user_comment_fragment_recycle_item_head_v);
            itemLayout = itemView.findViewById(R.id.user_comment_fragment_recycle_item);
            end = itemView.findViewById(R.id.user_comment_fragment_recycle_item_end);
        }
    }
}
