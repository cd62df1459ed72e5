/*
 * Binds a list of published news items to RecyclerView rows, one inflated row layout per item.
 * onBindViewHolder fills the title, time, comment/like/share counts (capped at "999+") and like
 * state, then uses contentType to choose which media area shows. bindImages loads either one cover
 * or three thumbnails through Glide, using the request and cross-fade options built once in the
 * constructor. The type given at construction decides whether rows show a delete button. Clicks on
 * the row and on its delete, reply, like and share areas are forwarded, with the bound position,
 * to the listener set through setListener.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（我的，别人的）适配器
 */

public class HomePageNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to build the inflater and for every Glide.with call.
     */
    private Context context;
    /**
     * The caller's list reference is kept as is, so the caller's later changes show after a notify
     * call; getItemCount treats null as an empty list.
     */
    private List<PublishNewsListBean.DataBean.PageListBean> pageList;
    /**
     * Only the value 1 is checked: it shows the delete button on every row, and any other value
     * hides it.
     */
    private int type;
    private LayoutInflater inflater;
    /**
     * Receives every click forwarded from onBindViewHolder; it is replaced by setListener and set
     * to null by clearListener.
     */
    private HomePageNewsItemListener listener;
    // 动画效果
    private com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions;
    /**
     * Applied to every image load; optionalTransform registers the circle crop only for results
     * decoded as WebpDrawable.
     */
    private com.bumptech.glide.request.RequestOptions requestOptions;

    public HomePageNewsAdapter(Context context, List<PublishNewsListBean.DataBean.PageListBean> pageList, int type) {
        this.context = context;
        this.pageList = pageList;
        this.type = type;
        // Both Glide option objects are built once here and shared by every bind.
        inflater = LayoutInflater.from(context);
        // WebP 图片的变换
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                        new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        // 动画
        transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, while attachToRoot is false because RecyclerView
        // adds the view to itself.
        View view = inflater.inflate(R.layout.home_page_news_recycle_item, parent, false);
        return new HomePageNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder returns only HomePageNewsViewHolder, whatever
        // the viewType.
        HomePageNewsViewHolder viewHolder = (HomePageNewsViewHolder) holder;
        viewHolder.titleText.setText(pageList.get(position).getTitle());
        viewHolder.timeText.setText(pageList.get(position).getPublishTime());
        // The like area is hidden on every row; the like count and state are shown through the
        // collection views instead.
        viewHolder.goodLayout.setVisibility(View.GONE);

        // Counts above 999 show "999+", so 1000 shows "999+" and 999 shows "999". Appending ""
        // turns the int into text, because setText(int) would treat the number as a string
        // resource id.
        if (pageList.get(position).getCommentNum() > 999) {
            viewHolder.replyText.setText("999+");
        } else {
            viewHolder.replyText.setText(pageList.get(position).getCommentNum() + "");
        }

        if (pageList.get(position).getLikesNum() > 999) {
            viewHolder.collectionText.setText("999+");
        } else {
            viewHolder.collectionText.setText(pageList.get(position).getLikesNum() + "");
        }

        // shareNum is a String: null or "" shows "0". Otherwise it is parsed only to apply the
        // same cap, so "1500" shows "999+", and smaller values are shown as the original text.
        if (pageList.get(position).getShareNum() != null && !pageList.get(position).getShareNum().equals("")) {
            if (Integer.parseInt(pageList.get(position).getShareNum()) > 999) {
                viewHolder.shareText.setText("999+");
            } else {
                viewHolder.shareText.setText(pageList.get(position).getShareNum() + "");
            }
        } else {
            viewHolder.shareText.setText("0");
        }

        // 如果点赞则为黄色未点赞则为普通图标
        if ("1".equals(pageList.get(position).getLikeFlag())) {
            // Both the icon and the text colour are set on each branch because holders are
            // recycled, so a previous row's liked state must be overwritten. Only likeFlag "1"
            // counts as liked; null or any other value gives the plain look.
            viewHolder.collectionIcon.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            viewHolder.collectionText.setTextColor(Color.parseColor("#FCB814"));
        } else {
            viewHolder.collectionIcon.setImageResource(R.drawable.news_detail_bottom_favorite);
            viewHolder.collectionText.setTextColor(Color.parseColor("#333333"));
        }

        // type为1时显示删除按钮
        if (type == 1) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        // contentType "1" hides every media view, "2" and "3" pass the coverNum count to
        // bindImages, and "4" also shows the play overlay with the duration. Any other value,
        // including null, changes none of these four views, so a recycled holder keeps what its
        // previous row set.
        if ("1".equals(pageList.get(position).getContentType())) {//无图
            viewHolder.coverImage.setVisibility(View.GONE);
            viewHolder.outsideText.setVisibility(View.GONE);
            viewHolder.playLayout.setVisibility(View.GONE);
            viewHolder.imagesCard.setVisibility(View.GONE);

        } else if ("2".equals(pageList.get(position).getContentType())) {
            // Only the overlays are hidden here; whether the cover or the three-image card shows
            // is decided in bindImages from the image count.
            viewHolder.outsideText.setVisibility(View.GONE);
            viewHolder.playLayout.setVisibility(View.GONE);
            PublishNewsListBean.DataBean.PageListBean pageListBean = pageList.get(position);
            bindImages(viewHolder, pageListBean.getThumbnailUrls(), imageCount(pageListBean));

        } else if ("3".equals(pageList.get(position).getContentType())) {
            // The outside text is shown here. A coverNum of "0" hides both image areas without
            // calling bindImages; any other value goes through bindImages.
            viewHolder.outsideText.setVisibility(View.VISIBLE);
            viewHolder.playLayout.setVisibility(View.GONE);
            if ("0".equals(pageList.get(position).getCoverNum())) {//没图
                viewHolder.coverImage.setVisibility(View.GONE);
                viewHolder.imagesCard.setVisibility(View.GONE);

            } else {//有图
                PublishNewsListBean.DataBean.PageListBean pageListBean = pageList.get(position);
                bindImages(viewHolder, pageListBean.getThumbnailUrls(), imageCount(pageListBean));
            }

        } else if ("4".equals(pageList.get(position).getContentType())) {//视频
            viewHolder.playLayout.setVisibility(View.VISIBLE);
            viewHolder.outsideText.setVisibility(View.GONE);
            // The duration string is shown exactly as the bean holds it.
            viewHolder.playTimeText.setText(pageList.get(position).getDuring());
            PublishNewsListBean.DataBean.PageListBean pageListBean = pageList.get(position);
            bindImages(viewHolder, pageListBean.getThumbnailUrls(), imageCount(pageListBean));
        }


        // Each bind replaces all five listeners, and each one captures the position this row had
        // at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, position);
            }
        });

        viewHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyClick(v, position);
            }
        });

        viewHolder.collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollectionClick(v, position);
            }
        });

        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(v, position);
            }
        });
    }

    // 获取图片的张数
    private int imageCount(PublishNewsListBean.DataBean.PageListBean pageListBean) {
        // Returns 0 for a null bean or a null or empty coverNum; otherwise coverNum is parsed as
        // an int. For example, "3" gives 3, which makes bindImages show the three-thumbnail card.
        // Appending "" turns whatever getCoverNum returns into text before the empty check.
        int imgSum = 0;
        if (pageListBean != null) {
            String imgNum = pageListBean.getCoverNum() == null ? "" : pageListBean.getCoverNum() + "";
            if (!TextUtils.isEmpty(imgNum))
                imgSum = Integer.parseInt(imgNum);
        }
        return imgSum;
    }

    //绑定图片
    private void bindImages(HomePageNewsViewHolder holder, ArrayList<String> imageList, int imgSum) {
        // The layout follows imgSum, not the list size. With 3, the list needs at least three
        // urls. With fewer, get throws, the catch logs it, and loads already started stay in
        // place. With 1 and an empty list, the cover is shown with no new load. Other counts
        // hide both image areas.
        try {
            // With one image, only the first url is used, and the three-image card is hidden so a
            // recycled row cannot show both areas.
            if (imgSum == 1) {//一图
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.imagesCard.setVisibility(View.GONE);
                if (imageList.size() > 0) {
                    String picUrl = imageList.get(0);
                    // into() replaces any earlier request on the same view, so a recycled cover
                    // does not receive a late result from its previous row.
                    com.bumptech.glide.Glide.with(context).load(picUrl)
                            .apply(requestOptions)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                            .into(holder.coverImage);
                }

            } else if (imgSum == 3) {//三图
                // The urls at indexes 0, 1 and 2 go to image1, image2 and image3 in that order.
                holder.coverImage.setVisibility(View.GONE);
                holder.imagesCard.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context).load(imageList.get(0))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(holder.image1);
                com.bumptech.glide.Glide.with(context).load(imageList.get(1))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(holder.image2);
                com.bumptech.glide.Glide.with(context).load(imageList.get(2))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(holder.image3);
            } else {
                holder.coverImage.setVisibility(View.GONE);
                holder.imagesCard.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取条目总数
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data has
        // arrived.
        return pageList == null ? 0 : pageList.size();
    }

    // 条目点击回调接口
    public interface HomePageNewsItemListener {
        /**
         * Each method receives the clicked view and the adapter position captured when the row was
         * bound.
         */
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onReplyClick(View view, int position);

        void onCollectionClick(View view, int position);

        void onShareClick(View view, int position);
    }

    // 清除监听器
    public void clearListener() {
        // Drops the reference so the adapter no longer holds the listener object.
        this.listener = null;
    }

    // 设置监听器
    public void setListener(HomePageNewsItemListener listener) {
        this.listener = listener;
    }

    // 自定义ViewHolder
    public static class HomePageNewsViewHolder extends RecyclerView.ViewHolder {
        /**
         * All views are looked up once, in the constructor, so every later bind reuses these
         * fields without searching the layout again.
         */
        public TextView titleText;//标题
        public TextView timeText;//日期
        public TextView outsideText;//站外课程的title
        public TextView replyText;//评论
        public TextView goodText;//点赞
        public TextView shareText;//分享
        public ImageView coverImage;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public ImageView goodIcon;//点赞图标
        public ImageButton deleteButton;
        public AutoRelativeLayout replyLayout;//评论
        public AutoRelativeLayout goodLayout;//点赞
        public AutoRelativeLayout shareLayout;//分享
        public CardView imagesCard;
        public AutoRelativeLayout playLayout;//视频加载布局
        public TextView playTimeText;//视频时长
        public AutoRelativeLayout collectionLayout;
        public ImageView collectionIcon;
        public TextView collectionText;

        /**
         * Suppresses the lint check that flags findViewById casts it judges not to match the view
         * type in the layout.
         */
        @SuppressLint("WrongViewCast")
        public HomePageNewsViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.e(itemView);
            titleText = (TextView) itemView.findViewById(R.id.home_page_news_item_title);
            timeText = (TextView) itemView.findViewById(R.id.home_page_news_item_time);
            replyText = (TextView) itemView.findViewById(R.id.home_page_news_item_reply_text);
            goodText = (TextView) itemView.findViewById(R.id.home_page_news_item_good_text);//点赞
            shareText = (TextView) itemView.findViewById(R.id.home_page_news_item_share_text);
            coverImage = (ImageView) itemView.findViewById(R.id.home_page_news_item_img);
            imagesCard = (CardView)itemView.findViewById(R.id.rl_home_page_news_item_imgs);
            image1 = (ImageView) itemView.findViewById(R.id.news_item_img1);
            image2 = (ImageView) itemView.findViewById(R.id.news_item_img2);
            image3 = (ImageView) itemView.findViewById(R.id.news_item_img3);
            deleteButton = (ImageButton) itemView.findViewById(R.id.delete);
            goodIcon = (ImageView) itemView.findViewById(R.id.home_page_news_item_good_img);//点赞图标
            replyLayout = (AutoRelativeLayout) itemView.findViewById(R.id.home_page_news_item_reply);
            goodLayout = (AutoRelativeLayout) itemView.findViewById(R.id.home_page_news_item_good);//点赞
            shareLayout = (AutoRelativeLayout) itemView.findViewById(R.id.home_page_news_item_share);
            outsideText = (TextView) itemView.findViewById(R.id.home_page_news_item_outside);
            playLayout = (AutoRelativeLayout) itemView.findViewById(R.id.play);//播放
            playTimeText = (TextView) itemView.findViewById(R.id.play_time);//播放时间
            collectionLayout = (AutoRelativeLayout) itemView.findViewById(R.id.home_page_news_item_collection);//点赞
            collectionIcon = (ImageView) itemView.findViewById(R.id.home_page_news_item_collection_img);//点赞图标
            collectionText = (TextView) itemView.findViewById(R.id.home_page_news_item_collection_text);//点赞数
        }
    }
}
