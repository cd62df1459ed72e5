/*
 * Binds a list of classified-news beans to RecyclerView rows, picking a single-image row layout or
 * a three-image row layout from each item's cover count. getItemViewType chooses the layout,
 * onCreateViewHolder inflates it into NewsViewHolder or Img3ViewHolder, and onBindViewHolder fills
 * that holder from the bean at the same position, handing thumbnail loading to loadImages. The
 * Glide request options and cross-fade factory are built once in the constructor and shared by
 * every image load. Each bind also queries LookNewsDao to pick the title color and applies the
 * text size last given to setTextSize. The list is stored as given, not copied, so item count and
 * binding read the caller's current contents.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * Two view types exist; the holder class created for a row is what onBindViewHolder branches on.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ClassifiedNewsBean.DataBean.NewsListBean> newsList;
    /**
     * Shared Glide options: the circle crop is wrapped for WebpDrawable and registered as an
     * optional transform, so it applies to WebP drawables and does not fail other resource types.
     */
    private com.bumptech.glide.request.RequestOptions glideOptions;
    /**
     * Cross-fade factory with a 500 ms duration, cast to TransitionFactory at each load so it can
     * be passed to DrawableTransitionOptions.
     */
    private com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions;

    /**
     * Lookup table keyed by news id; whether an item's id has a row decides which of two colors
     * its title gets.
     */
    private final LookNewsDao newsDao;
    /**
     * View type ids: TYPE_IMG3 is returned for items with exactly three covers, TYPE_NORMAL for
     * every other item.
     */
    private final static int TYPE_NORMAL = 1;
    private final static int TYPE_IMG3 = 3;
    /**
     * Title size in sp; the default 0 means keep the size defined in the layout.
     */
    private int textSize;
    /**
     * Row tap callback, given the tapped view and the position the row was bound with.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Read inside onClick at tap time, so a listener swapped in through setListener also applies
     * to rows already bound.
     */
    OnItemClickListener listener;

    /**
     * Fetches the DAO from the BaseApplication singleton, so that application and its DAO session
     * must exist before any adapter is created.
     */
    public NewsListAdapter(Context context, List<ClassifiedNewsBean.DataBean.NewsListBean> newsList, OnItemClickListener itemClickListener) {
        this.context = context;
        this.newsList = newsList;
        inflater = LayoutInflater.from(this.context);
        listener = itemClickListener;

        newsDao = BaseApplication.getInstance().getDaoSession().getLookNewsDao();
        glideOptions = new com.bumptech.glide.request.RequestOptions()
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                        new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }

    /**
     * Any viewType other than TYPE_IMG3 falls to the single-image layout, so TYPE_NORMAL acts as
     * the default.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMG3) {
            View view = inflater.inflate(R.layout.news_recycle_item_img3, parent, false);
            return new Img3ViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.news_recycle_item, parent, false);
            return new NewsViewHolder(view);
        }

    }

    /**
     * Branches on the holder's class; both branches set title color, time or recommend label,
     * texts, comment block, text size and click handler the same way and differ only in how images
     * and labels are shown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NewsViewHolder) {
            ClassifiedNewsBean.DataBean.NewsListBean bean = newsList.get(position);
            int contentType = bean.getContentType();
            if (contentType == 1) {//文字新闻
                ((NewsViewHolder) holder).outside.setVisibility(View.GONE);
                ((NewsViewHolder) holder).image.setVisibility(View.GONE);
                ((NewsViewHolder) holder).playLayout.setVisibility(View.GONE);
            } else if (contentType == 2) {//图片新闻
                ((NewsViewHolder) holder).outside.setVisibility(View.GONE);
                ((NewsViewHolder) holder).playLayout.setVisibility(View.GONE);
                // Mode 1 makes the image visible and loads the first thumbnail, or clears the view
                // when there are none so a recycled row does not keep an earlier picture.
                loadImages((NewsViewHolder) holder, bean.getThumbnailUrls(), 1);
            } else if (contentType == 3) {//外部新闻
                ((NewsViewHolder) holder).outside.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).playLayout.setVisibility(View.GONE);
                // Items reach this holder only with a cover count other than 3; a count of 0 hides
                // the image, and any other count shows it and loads the first thumbnail.
                if (newsList.get(position).getCoverNum() == 0) {
                    ((NewsViewHolder) holder).image.setVisibility(View.GONE);
                }else {
                    ((NewsViewHolder) holder).image.setVisibility(View.VISIBLE);
                    loadImages(holder, bean.getThumbnailUrls(), 1);
                }
            } else if (contentType == 4) {//视频新闻
                ((NewsViewHolder) holder).image.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).outside.setVisibility(View.GONE);
                ((NewsViewHolder) holder).playLayout.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).playTime.setText(newsList.get(position).getDuring());
                // 使用Glide封面
                if (newsList.get(position).getThumbnailUrls().size() > 0){
                    // Same options and transition as loadImages mode 1, but inline; the image was
                    // made visible above.
                    com.bumptech.glide.Glide.with(context)
                            .load(newsList.get(position).getThumbnailUrls().get(0))
                            .apply(glideOptions)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                            .into(((NewsViewHolder) holder).image);
                } else {
                    // Clearing cancels any pending load and empties the view for a recycled row.
                    com.bumptech.glide.Glide.with(context).clear(((NewsViewHolder) holder).image);
                }
            }
            // Runs a DAO query on every bind; no match gives the first title color, one or more
            // matches give the second.
            if (newsDao.queryBuilder().where(LookNewsDao.Properties.NewsId.eq(newsList.get(position).getId())).list().size() == 0) {
                ((NewsViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
            }else {
                ((NewsViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
            }
            // A top flag of "0" shows the publish time; any other value shows the recommend label
            // in place of the time.
            if (newsList.get(position).getColumnTopFlag().equals("0")){
                ((NewsViewHolder) holder).recommend.setVisibility(View.GONE);
                ((NewsViewHolder) holder).time.setVisibility(View.VISIBLE);
            }else {
                ((NewsViewHolder) holder).recommend.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).time.setVisibility(View.GONE);
            }
            ((NewsViewHolder) holder).title.setText(newsList.get(position).getTitle());
            ((NewsViewHolder) holder).name.setText(newsList.get(position).getAcount());
            ((NewsViewHolder) holder).time.setText(newsList.get(position).getPublishTime());
            ((NewsViewHolder) holder).commentCount.setText(newsList.get(position).getCommentNum()+"");
            // A count of 0 or below hides the whole comment block; for example 5 shows the block
            // with the text "5".
            if (newsList.get(position).getCommentNum() > 0) {
                ((NewsViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).commentCount.setText(newsList.get(position).getCommentNum()+"");
            }else {
                ((NewsViewHolder) holder).commentLayout.setVisibility(View.GONE);
            }
            // Only a non-zero size overrides the layout, in sp units; for example setTextSize(18)
            // renders titles at 18sp on the next bind.
            if (textSize != 0) {
                ((NewsViewHolder) holder).title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            ((NewsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured here is the one passed to this bind.
                    listener.onItemClick(v, position);
                }
            });
        }else if (holder instanceof Img3ViewHolder) {//三张图片
            ClassifiedNewsBean.DataBean.NewsListBean bean = newsList.get(position);
            int contentType = bean.getContentType();
            // Three-image rows show the outside label only for content type 3, and types 2 and 3
            // load the first three thumbnails.
            if (contentType == 2) {//图集新闻
                ((Img3ViewHolder) holder).outside.setVisibility(View.GONE);
                // Mode 3 loads thumbnails 0, 1 and 2 into the three image views.
                loadImages((Img3ViewHolder) holder, bean.getThumbnailUrls(), 3);
            } else if (contentType == 3) {//外部新闻
                ((Img3ViewHolder) holder).outside.setVisibility(View.VISIBLE);
                loadImages((Img3ViewHolder) holder, bean.getThumbnailUrls(), 3);
            } else {
                ((Img3ViewHolder) holder).outside.setVisibility(View.GONE);
            }
            // Same per-bind DAO lookup and color choice as the single-image branch.
            if (newsDao.queryBuilder().where(LookNewsDao.Properties.NewsId.eq(newsList.get(position).getId())).list().size() == 0) {
                ((Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
            }else {
                ((Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
            }
            // Same top-flag rule: "0" shows the time, anything else the recommend label.
            if (newsList.get(position).getColumnTopFlag().equals("0")){
                ((Img3ViewHolder) holder).recommend.setVisibility(View.GONE);
                ((Img3ViewHolder) holder).time.setVisibility(View.VISIBLE);
            }else {
                ((Img3ViewHolder) holder).recommend.setVisibility(View.VISIBLE);
                ((Img3ViewHolder) holder).time.setVisibility(View.GONE);
            }
            ((Img3ViewHolder) holder).title.setText(newsList.get(position).getTitle());
            ((Img3ViewHolder) holder).name.setText(newsList.get(position).getAcount());
            ((Img3ViewHolder) holder).time.setText(newsList.get(position).getPublishTime());
            ((Img3ViewHolder) holder).commentCount.setText(newsList.get(position).getCommentNum()+"");
            // Same comment-count rule: counts of 0 or below hide the block.
            if (newsList.get(position).getCommentNum() > 0) {
                ((Img3ViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                ((Img3ViewHolder) holder).commentCount.setText(newsList.get(position).getCommentNum()+"");
            }else {
                ((Img3ViewHolder) holder).commentLayout.setVisibility(View.GONE);
            }
            // Same sp override, skipped while textSize is 0.
            if (textSize != 0) {
                ((Img3ViewHolder) holder).title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            ((Img3ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }

    }
    /**
     * Only stores the value; rows already on screen keep their size until they are bound again.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no positions are requested and getItemViewType never
        // reads it.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly 3 covers select the three-image layout; 0, 1 or any other count use the
        // single-image layout.
        if (newsList.get(position).getCoverNum() == 3) {
            return TYPE_IMG3;
        }else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Views of the single-image layout; playLayout and playTime are shown only for content type 4.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView name;
        public TextView time;
        public TextView commentCount;
        public ImageView image;
        public AutoRelativeLayout commentLayout;
        public TextView recommend;//推荐
        public TextView outside;//外部
        public AutoRelativeLayout playLayout;//播放
        public TextView playTime;//播放时长

        /**
         * Finds every child view once by id so binds reuse the references instead of searching the
         * tree.
         */
        public NewsViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.e(itemView);
            title = (TextView) itemView.findViewById(R.id.news_item_title);
            name = (TextView) itemView.findViewById(R.id.news_item_name);
            time = (TextView) itemView.findViewById(R.id.news_item_time);
            commentCount = (TextView) itemView.findViewById(R.id.news_item_pinglun_text);
            commentLayout = (AutoRelativeLayout) itemView.findViewById(R.id.news_item_comment);
            image = (ImageView) itemView.findViewById(R.id.news_item_img);
            recommend = (TextView) itemView.findViewById(R.id.news_item_recommend);
            outside = (TextView) itemView.findViewById(R.id.news_item_outside);
            playLayout = (AutoRelativeLayout) itemView.findViewById(R.id.play);
            playTime = (TextView) itemView.findViewById(R.id.play_time);
        }
    }



    /**
     * Mode 1 targets a NewsViewHolder's single image, mode 3 an Img3ViewHolder's three images, and
     * any other mode does nothing; a holder of the other class makes the cast throw, which the
     * catch below absorbs.
     */
    private void loadImages(RecyclerView.ViewHolder holder,List<String> list,int type) {
        try {
            if (type == 1) {//一张
                ((NewsViewHolder) holder).image.setVisibility(View.VISIBLE);
                if (list.size() > 0) {
                    com.bumptech.glide.Glide.with(context)
                            .load(list.get(0))
                            .apply(glideOptions)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                            .into(((NewsViewHolder) holder).image);
                } else {
                    com.bumptech.glide.Glide.with(context).clear(((NewsViewHolder) holder).image);
                }
            }else if(type == 3){
                // No size check in this mode: the list needs at least three URLs, and with fewer,
                // get throws after the earlier views have had their loads started, so later views
                // stay as they were.
                com.bumptech.glide.Glide.with(context)
                        .load(list.get(0))
                        .apply(glideOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(((Img3ViewHolder) holder).image1);
                com.bumptech.glide.Glide.with(context)
                        .load(list.get(1))
                        .apply(glideOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(((Img3ViewHolder) holder).image2);
                com.bumptech.glide.Glide.with(context)
                        .load(list.get(2))
                        .apply(glideOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(((Img3ViewHolder) holder).image3);
            }
        } catch (Exception e) {
            // Exceptions, including a null list or a failed cast, are printed and swallowed so the
            // surrounding bind keeps setting texts and colors.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the constructor's listener; because clicks read the field, rows already bound use
     * the new one.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Views of the three-image layout; it has no play controls, so video fields are never set for
     * these rows.
     */
    public static class Img3ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView name;
        public TextView time;
        public TextView commentCount;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public AutoRelativeLayout commentLayout;
        public TextView recommend;//推荐
        public TextView outside;//外部

        /**
         * Uses ids separate from the single-image layout, so each holder class must be created
         * from its own layout.
         */
        public Img3ViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.e(itemView);
            title = (TextView) itemView.findViewById(R.id.news_item_img3_title);
            name = (TextView) itemView.findViewById(R.id.news_item_img3_name);
            time = (TextView) itemView.findViewById(R.id.news_item_img3_time);
            commentCount = (TextView) itemView.findViewById(R.id.news_item_img3_pinglun_text);
            commentLayout = (AutoRelativeLayout) itemView.findViewById(R.id.news_item_img3_comment);
            image1 = (ImageView) itemView.findViewById(R.id.news_item_img3_img1);
            image2 = (ImageView) itemView.findViewById(R.id.news_item_img3_img2);
            image3 = (ImageView) itemView.findViewById(R.id.news_item_img3_img3);
            recommend = (TextView) itemView.findViewById(R.id.news_item_img3_recommend);
            outside = (TextView) itemView.findViewById(R.id.news_item_img3_outside);
        }
    }
}
