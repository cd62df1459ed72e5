/*
 * Shows a user's published news items in a RecyclerView, with an optional footer row at the end.
 * setShowFooter marks the footer by putting a null entry into the caller's list, getItemViewType
 * maps that null to TYPE_FOOTER, and onCreateViewHolder picks the footer layout for it. For each
 * news row, onBindViewHolder fills in the title and time, caps counters at 999+, colours the
 * collection icon from the like flag, shows the delete button in mode 1 and picks the image layout
 * from contentType and coverNum through parseCoverNum and loadThumbnails. Clicks are forwarded to
 * the NewsActionListener with the position bound at that time.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 新闻列表RecycleAdapter
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 列表数据
     */
    private List<PublishNewsListBean.DataBean.PageListBean> newsList;
    /**
     * item类型
     */
    private static final int TYPE_ITEM = 1;
    /**
     * 最后一个item type
     */
    private static final int TYPE_FOOTER = 3;
    /**
     * 图片加载选项
     */
    private RequestOptions requestOptions;
    /**
     * 图片渐变效果
     */
    private DrawableCrossFadeFactory transitionOptions;
    /**
     * 给布局用
     */
    private LayoutInflater inflater;
    /**
     * 类型
     * 1:删除模式
     * 0:正常模式
     */
    private int type;
    /**
     * 事件处理接口监听
     */
    private NewsActionListener listener;
    /**
     * 是否显示到底
     */
    private boolean showFooter;

    /**
     * The image options and the fade factory are built once here and shared by every Glide load in
     * loadThumbnails.
     */
    public NewsAdapter(Context context, List<PublishNewsListBean.DataBean.PageListBean> newsList, int type) {
        this.context = context;
        this.newsList = newsList;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
        // The circle crop is registered only through optionalTransform for WebpDrawable, so it
        // applies to images decoded as WebpDrawable; images of other resource types are shown
        // without that crop.
        requestOptions = new RequestOptions()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        // A 500 ms fade. With cross-fade enabled, the old drawable fades out while the new one
        // fades in, instead of the new one being drawn over it.
        transitionOptions = new DrawableCrossFadeFactory.Builder(500)
                .setCrossFadeEnabled(true)
                .build();
    }

    @Override
    public int getItemCount() {
        // The count includes the null footer entry while setShowFooter(true) has added it.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (showFooter && newsList.get(position) == null) {
            // A null entry counts as the footer only while showFooter is true. Example: with 10
            // news items and the footer shown, the list holds 11 entries, and position 10 returns
            // TYPE_FOOTER.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 绑定事件监听
     */
    public void setListener(NewsActionListener listener) {
        this.listener = listener;
    }

    /**
     * The click handlers set in onBindViewHolder call the listener directly, so a new listener
     * must be set before rows are clicked again.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * 事件处理接口
     */
    public interface NewsActionListener {
        /**
         * 删除接口
         */
        void onDeleteClick(View v, int position);

        /**
         * 回复评论接口
         */
        void onReplyClick(View v, int position);

        /**
         * 收藏接口
         */
        void onCollectClick(View v, int position);

        /**
         * 分享接口
         */
        void onShareClick(View v, int position);

        /**
         * 点击进入新闻详情
         */
        void onItemClick(View v, int position);
    }

    /**
     * 新闻viewHolder
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        /**
         * 标题
         */
        public TextView title;
        /**
         * 时间
         */
        public TextView time;
        /**
         * 评论数量
         */
        public TextView replyCount;
        /**
         * The like counter sits inside goodLayout, which onBindViewHolder hides on every news row.
         */
        public TextView goodCount;
        /**
         * 收藏数量
         */
        public TextView collectionText;
        /**
         * 分享数量
         */
        public TextView shareCount;
        /**
         * 评论点赞分享布局
         */
        public AutoRelativeLayout replyLayout;
        public AutoRelativeLayout goodLayout;
        public AutoRelativeLayout shareLayout;
        public AutoRelativeLayout collectionLayout;
        /**
         * 单独图片
         */
        public ImageView image;
        /**
         * 多图布局
         */
        public CardView imageContainer;
        /**
         * The three views of the image grid, filled in order from the first three thumbnail URLs
         * when coverNum is 3.
         */
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        /**
         * Made visible only for contentType 3. Every other handled type hides it.
         */
        public TextView outsideText;
        /**
         * Made visible only for contentType 4, with playTime set to the item's duration text.
         */
        public AutoRelativeLayout playLayout;
        public TextView playTime;
        /**
         * 删除按钮
         */
        public ImageButton deleteButton;
        /**
         * 点赞按钮
         */
        public ImageView goodIcon;
        /**
         * 收藏按钮
         */
        public ImageView collectionIcon;

        /**
         * Each view is looked up once per inflated row. The annotation silences the lint check
         * that compares these field types with the view types declared in the layout.
         */
        @SuppressLint("WrongViewCast")
        public NewsViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            title = view.findViewById(R.id.home_page_news_item_title);
            time = view.findViewById(R.id.home_page_news_item_time);
            replyCount = view.findViewById(R.id.home_page_news_item_reply_text);
            goodCount = view.findViewById(R.id.home_page_news_item_good_text);
            shareCount = view.findViewById(R.id.home_page_news_item_share_text);
            image = view.findViewById(R.id.home_page_news_item_img);
            imageContainer = view.findViewById(R.id.rl_home_page_news_item_imgs);
            image1 = view.findViewById(R.id.news_item_img1);
            image2 = view.findViewById(R.id.news_item_img2);
            image3 = view.findViewById(R.id.news_item_img3);
            deleteButton = view.findViewById(R.id.delete);
            goodIcon = view.findViewById(R.id.home_page_news_item_good_img);
            replyLayout = view.findViewById(R.id.home_page_news_item_reply);
            goodLayout = view.findViewById(R.id.home_page_news_item_good);
            shareLayout = view.findViewById(R.id.home_page_news_item_share);
            outsideText = view.findViewById(R.id.home_page_news_item_outside);
            playLayout = view.findViewById(R.id.play);
            playTime = view.findViewById(R.id.play_time);
            collectionLayout = view.findViewById(R.id.home_page_news_item_collection);//收藏布局
            collectionIcon = view.findViewById(R.id.home_page_news_item_collection_img);//收藏按钮
            collectionText = view.findViewById(R.id.home_page_news_item_collection_text);//收藏数量
        }
    }

    /**
     * @name 到底部ViewHolder
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        /**
         * 提示
         */
        public TextView footerTitle;

        /**
         * Only the footer text view is needed. Its text is set in onBindViewHolder.
         */
        public FooterHolder(View itemView) {
            super(itemView);
            footerTitle = itemView.findViewById(R.id.footer_title);
        }
    }

    /**
     * 设置显示到底
     */
    public void setShowFooter(boolean showFooter) {
        // Each call removes earlier null entries and appends one only when the footer is shown.
        this.showFooter = showFooter;
        // remove(Object) drops one null per call and returns true while it found one, so the empty
        // loop clears every null, even several left by repeated calls.
        while (newsList.remove(null)) {
        }
        if (showFooter) {
            // The null goes at the end of the list as it stands now, so call this after appending
            // a page of items to keep the footer last.
            newsList.add(null);
        }
        // A full refresh is used because removing and adding the footer entry shifts the count and
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder type follows the view type from getItemViewType, so the footer row never
        // reaches this branch, which reads a list entry.
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.title.setText(newsList.get(position).getTitle());
            newsViewHolder.time.setText(newsList.get(position).getPublishTime());//发布时间
            // Hidden on every news row, so only the comment, collection and share counters show.
            newsViewHolder.goodLayout.setVisibility(View.GONE);
            // 评论回复
            if (newsList.get(position).getCommentNum() > 999) {
                // Counts above 999 are capped: 1000 shows 999+, while 999 shows 999.
                newsViewHolder.replyCount.setText("999+");
            } else {
                newsViewHolder.replyCount.setText("" + newsList.get(position).getCommentNum());
            }
            // 收藏
            if (newsList.get(position).getLikesNum() > 999) {
                // collectionText shows likesNum, and the likeFlag check below colours the same
                // text.
                newsViewHolder.collectionText.setText("999+");
            } else {
                newsViewHolder.collectionText.setText("" + newsList.get(position).getLikesNum());
            }
            // 分享
            if (newsList.get(position).getShareNum() != null && !newsList.get(position).getShareNum().equals("")) {
                // shareNum is a string, unlike the int counters, so it is parsed first. A
                // non-numeric value throws NumberFormatException, which is printed, and shareCount
                // keeps the text it had in the reused row.
                try {
                    // Example: "1500" parses to 1500 and shows 999+, while "12" shows the raw
                    // string 12.
                    if (Integer.parseInt(newsList.get(position).getShareNum()) > 999) {
                        ((NewsViewHolder) holder).shareCount.setText("999+");
                    } else {
                        ((NewsViewHolder) holder).shareCount.setText("" + newsList.get(position).getShareNum());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null or empty shareNum shows 0.
                newsViewHolder.shareCount.setText("" + 0);
            }
            // 收藏标识
            if ("1".equals(newsList.get(position).getLikeFlag())) {
                // likeFlag "1" gives the selected icon with #FCB814 text. Any other value, null
                // included, gives the plain icon with #333333 text.
                newsViewHolder.collectionIcon.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                newsViewHolder.collectionText.setTextColor(Color.parseColor("#FCB814"));
            } else {
                newsViewHolder.collectionIcon.setImageResource(R.drawable.news_detail_bottom_favorite);
                newsViewHolder.collectionText.setTextColor(Color.parseColor("#333333"));
            }
            // type is fixed in the constructor, so every row in this adapter shows or hides the
            // delete button alike.
            if (type == 1) {
                //删除模式
                newsViewHolder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                //正常模式
                newsViewHolder.deleteButton.setVisibility(View.GONE);
            }
            // contentType selects the media layout: 1 hides every media view, 2 shows thumbnails
            // only, 3 adds the outside-link label, and 4 adds the play overlay with its duration.
            // Any other value sets none of these views, so a recycled row keeps the visibility
            // left by its previous item.
            if ("1".equals(newsList.get(position).getContentType())) {
                //文字类型
                newsViewHolder.image.setVisibility(View.GONE);
                newsViewHolder.outsideText.setVisibility(View.GONE);
                newsViewHolder.playLayout.setVisibility(View.GONE);
                newsViewHolder.imageContainer.setVisibility(View.GONE);

            } else if ("2".equals(newsList.get(position).getContentType())) {
                //新闻类型
                newsViewHolder.outsideText.setVisibility(View.GONE);
                newsViewHolder.playLayout.setVisibility(View.GONE);
                // parseCoverNum runs outside the try block in loadThumbnails, so a non-numeric
                // coverNum throws NumberFormatException out of onBindViewHolder.
                PublishNewsListBean.DataBean.PageListBean bean = newsList.get(position);
                // The single image and the image grid are shown or hidden inside loadThumbnails.
                loadThumbnails(newsViewHolder, bean.getThumbnailUrls(), parseCoverNum(bean));
            } else if ("3".equals(newsList.get(position).getContentType())) {
                //外链
                newsViewHolder.outsideText.setVisibility(View.VISIBLE);
                newsViewHolder.playLayout.setVisibility(View.GONE);
                // Only the exact string "0" hides both image views here. A null or empty coverNum
                // parses to 0, and loadThumbnails then hides both.
                if ("0".equals(newsList.get(position).getCoverNum())) {
                    newsViewHolder.image.setVisibility(View.GONE);
                    newsViewHolder.imageContainer.setVisibility(View.GONE);


                } else {
                    PublishNewsListBean.DataBean.PageListBean bean = newsList.get(position);
                    loadThumbnails(newsViewHolder, bean.getThumbnailUrls(), parseCoverNum(bean));
                }
            } else if ("4".equals(newsList.get(position).getContentType())) {
                //4 视频动图
                newsViewHolder.playLayout.setVisibility(View.VISIBLE);
                newsViewHolder.outsideText.setVisibility(View.GONE);
                // getDuring supplies the text shown over the play overlay.
                newsViewHolder.playTime.setText(newsList.get(position).getDuring());
                PublishNewsListBean.DataBean.PageListBean bean = newsList.get(position);
                loadThumbnails(newsViewHolder, bean.getThumbnailUrls(), parseCoverNum(bean));
            }

            // 点击事件
            newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each handler captures the position at bind time and calls the listener
                    // without a null check.
                    listener.onItemClick(view, position);
                }
            });
            // 删除事件
            newsViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(v, position);
                }
            });
            // 评论按钮
            newsViewHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyClick(v, position);
                }
            });
            // 收藏按钮
            newsViewHolder.collectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCollectClick(v, position);
                }
            });
            // 分享按钮
            newsViewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(v, position);
                }
            });
        } else if (holder instanceof FooterHolder) {
            // 设置footer提示语
            ((FooterHolder) holder).footerTitle.setText("～这是我的底线了～");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Any value other than TYPE_FOOTER builds a news row.
        if (viewType == TYPE_FOOTER) {
            // 最后一条
            View view = inflater.inflate(R.layout.video_detail_recycle_item_footer, parent, false);
            return new FooterHolder(view);
        } else {
            View view = inflater.inflate(R.layout.home_page_news_recycle_item, parent, false);
            return new NewsViewHolder(view);
        }
    }

    /**
     * coverNum 1 shows the single image and 3 shows the three-image grid. Any other value hides
     * both. Exceptions are logged, not rethrown.
     * With a null list, or fewer than three URLs in grid mode, loads before the failing index
     * still run and the rest keep their old images.
     */
    private void loadThumbnails(NewsViewHolder viewHolder, ArrayList<String> thumbnailUrls, int coverNum) {
        // Visibility is set before the loads, so the chosen layout is already showing even if a
        // load below throws.
        try {
            if (coverNum == 1) {
                //单图
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.imageContainer.setVisibility(View.GONE);

                // With an empty list, the single image view keeps whatever it showed before.
                if (thumbnailUrls.size() > 0) {
                    Glide.with(context).load(thumbnailUrls.get(0))
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                            .into(viewHolder.image);
                }
            } else if (coverNum == 3) {
                //多图
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.imageContainer.setVisibility(View.VISIBLE);

                // Example: URLs a, b and c load into image1, image2 and image3 in that order, each
                // with the shared crop and fade options.
                Glide.with(context).load(thumbnailUrls.get(0))
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(viewHolder.image1);
                Glide.with(context).load(thumbnailUrls.get(1))
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(viewHolder.image2);
                Glide.with(context).load(thumbnailUrls.get(2))
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(viewHolder.image3);

            } else {
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.imageContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for a null bean or a null or empty coverNum. Any other text goes to
     * Integer.parseInt, so "3" gives 3, which loadThumbnails maps to the grid.
     */
    private int parseCoverNum(PublishNewsListBean.DataBean.PageListBean pageList) {
        if (pageList != null) {
            String coverNum = pageList.getCoverNum();
            if (!TextUtils.isEmpty(coverNum)) {
                return Integer.parseInt(coverNum);
            }
        }
        return 0;
    }
}
