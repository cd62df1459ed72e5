/*
 * Backs a RecyclerView news feed: row 0 is an image carousel, row 1 an extension image, rows 2 to
 * 4 the first three news items, row 5 a horizontal special-topic strip, and each later row one of
 * the remaining news items, with an optional loading footer at the end. getItemViewType picks a
 * layout for each row from the item's cover count, ratio and content type. onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it, loading pictures through Glide with
 * options built once and graying the title when the greenDAO read-news table holds the item's id.
 * Row taps go out through the NewsItemListener given to setListener, while the adapter itself is
 * the click listener of the strip's BannerAdapter and turns banner entries into NewsDetailActivity
 * or SpecialDetailsActivity launches. setLoadingMore and setSelectedPosition change state that
 * later binds read, and setLoadingMore edits the caller's own newsList.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;
import cn.com.jt11.trafficnews.plugins.news.utils.GlideImageLoader;
import cn.com.jt11.trafficnews.plugins.news.view.NewsBanner;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Worked layout for 10 news items: getItemCount returns 13; rows 0 and 1 are the carousel and
 * extension, rows 2, 3 and 4 show newsList[0] to newsList[2], row 5 is the topic strip, and rows 6
 * to 12 show newsList[3] to newsList[9].
 */
public class NewsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BannerAdapter2.OnBannerClickListener,
        BannerAdapter.OnBannerClickListener {

    /**
     * View-type ids only need to be distinct, because onCreateViewHolder compares against these
     * same constants rather than relying on their numeric order.
     */
    private static final int TYPE_TOP_BANNER = 0;
    private static final int TYPE_SPECIAL_BANNER = 2;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BIG_IMAGE = 8;
    private static final int TYPE_IMG3 = 3;
    private static final int TYPE_FOOTER = 5;
    private static final int TYPE_EDITOR = 6;
    private static final int TYPE_EXTENSION = 7;
    private Context context;
    /**
     * Held by reference, not copied, so the null footer entry that setLoadingMore adds and removes
     * is visible to whoever owns this list.
     */
    private List<NewsBean.DataBean.NewsListBean> newsList;
    private List<NewsBannerBean.DataBean.BannerInfosBean> bannerList;
    private List<NewsBannerBean.DataBean.SpecialInfosBean> specialList;
    private LayoutInflater inflater;
    private boolean loadingMore;
    private NewsItemListener listener;
    /**
     * Adapter position whose refreshLayout is shown; -1 means no row is selected, so every bound
     * news row hides that strip.
     */
    private int selectedPosition = -1;
    /**
     * Adapter position of the topic strip: rows 2 to 4 read newsList at position-2, and rows after
     * it read position-3 because the strip takes one slot.
     */
    private int headerCount = 5;
    /**
     * Queried once per bound news row to see whether that news id has been stored as read.
     */
    private LookNewsDao lookNewsDao;
    private SharedPrefs appSettings;
    private int bannerHeight;
    private com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions;
    private com.bumptech.glide.request.RequestOptions requestOptions;

    /**
     * Keeps the three lists exactly as passed and builds the Glide request and transition options
     * once, so every bind reuses the same option objects instead of creating new ones per row.
     */
    public NewsAdapter2(Context _context, List<NewsBean.DataBean.NewsListBean> _newsList,
                        List<NewsBannerBean.DataBean.BannerInfosBean> _bannerList,
                        List<NewsBannerBean.DataBean.SpecialInfosBean> _specialList) {
        context = _context;
        newsList = _newsList;
        bannerList = _bannerList;
        specialList = _specialList;
        inflater = LayoutInflater.from(context);
        // The application's DaoSession must already exist when the adapter is built, because the
        // DAO is fetched here only once and used on every bind.
        lookNewsDao = BaseApplication.getInstance().getDaoSession().getLookNewsDao();
        // optionalTransform applies the circle crop only when Glide decodes the image into a
        // WebpDrawable; other decoded resource types get no transformation from this option.
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                        new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));

        // A 500 ms cross-fade with crossFadeEnabled set, so the previous drawable fades out while
        // the new one fades in instead of the new one being drawn over it.
        transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }

    @Override
    public int getItemCount() {
        // A null or empty news list yields zero rows, so the carousel, extension and strip stay
        // hidden until news exists; otherwise three fixed rows join the items, e.g. 10 items give
        // 13 rows.
        if (newsList != null && newsList.size() > 0) {
            return newsList.size() + 3;
        }
        return 0;
    }

    /**
     * Maps an adapter position to a layout: the fixed rows are checked first by position, then the
     * news item at the offset index is classified.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // 广告
            return TYPE_TOP_BANNER;
        } else if (position == 1) {
            return TYPE_EXTENSION;
        } else if (position == headerCount) {
            //专题
            return TYPE_SPECIAL_BANNER;
        } else if (position < headerCount) {
            // A cover count of 3 is tested before ratio and content type, so a three-cover item
            // takes the three-image layout even when it is a video.
            if (parseCoverNum(newsList.get(position - 2)) == 3) {
                return TYPE_IMG3;
            } else if (!TextUtils.isEmpty(newsList.get(position - 2).getRatio()) && newsList.get(position - 2).getRatio().equals("1") || "4".equals(newsList.get(position - 2).getContentType())) {
                return TYPE_BIG_IMAGE;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            //其他的
            if (loadingMore && newsList.get(position - 3) == null) {
                // The null added by setLoadingMore(true) becomes the footer: 10 items plus the
                // null give 14 rows, and row 13 maps to index 13-3 = 10, the null.
                return TYPE_FOOTER;
            } else {
                if (parseCoverNum(newsList.get(position - 3)) == 3) {
                    return TYPE_IMG3;
                } else if (!TextUtils.isEmpty(newsList.get(position - 3).getRatio()) && "1".equals(newsList.get(position - 3).getRatio()) || "4".equals(newsList.get(position - 3).getContentType())) {
                    return TYPE_BIG_IMAGE;
                } else {
                    return TYPE_NORMAL;
                }
            }
        }
    }

    /**
     * Must be set before any row is tapped, because every click handler created in
     * onBindViewHolder calls listener directly.
     */
    public void setListener(NewsItemListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates one layout per view type with attachToRoot false, since RecyclerView attaches the
     * view itself; a type matching no branch falls through to the plain news layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_TOP_BANNER) {
            View view = inflater.inflate(R.layout.news_top_banner_item, parent, false);
            return new NewsAdapter2.TopBannerViewHolder(view);
        } else if (viewType == TYPE_SPECIAL_BANNER) {
            View view = inflater.inflate(R.layout.news_speacial_banner_item, parent, false);
            return new NewsAdapter2.SpecialBannerViewHolder(view);
        } else if (viewType == TYPE_IMG3) {
            View view = inflater.inflate(R.layout.news_recycle_item_img3, parent, false);
            return new NewsAdapter2.Img3ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.video_detail_recycle_item_footer, parent, false);
            return new NewsAdapter2.FooterViewHolder(view);
        } else if (viewType == TYPE_EDITOR) {
            View view = inflater.inflate(R.layout.news_top_editor, parent, false);
            return new NewsAdapter2.EditorViewHolder(view);
        } else if (viewType == TYPE_EXTENSION) {
            View view = inflater.inflate(R.layout.news_extension, parent, false);
            return new NewsAdapter2.ExtensionViewHolder(view);
        } else if (viewType == TYPE_BIG_IMAGE) {
            View view = inflater.inflate(R.layout.news_big_img_recycle_item, parent, false);
            return new NewsAdapter2.BigImageViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.news_recycle_item, parent, false);
            return new NewsAdapter2.NormalViewHolder(view);
        }
    }

    /**
     * Loads thumbnails into the holder's image views. For TYPE_NORMAL the holder may be a
     * NormalViewHolder or a BigImageViewHolder and only the first URL is used; TYPE_IMG3 fills
     * three views from URLs 0, 1 and 2. Any exception, such as from a null list, is caught and
     * printed, so the row keeps what was loaded before the failure.
     */
    private void loadImages(RecyclerView.ViewHolder holder, ArrayList<String> thumbnailUrls, int type) {
        try {
            if (type == TYPE_NORMAL) {
                if (holder instanceof NewsAdapter2.NormalViewHolder) {
                    ((NewsAdapter2.NormalViewHolder) holder).image.setVisibility(View.VISIBLE);
                    // With an empty URL list the image view is still made visible, but nothing new
                    // is loaded into it.
                    if (thumbnailUrls.size() > 0) {
                        com.bumptech.glide.Glide.with(context).load(thumbnailUrls.get(0)).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                                .into(((NewsAdapter2.NormalViewHolder) holder).image);
                    }
                } else if (holder instanceof NewsAdapter2.BigImageViewHolder) {
                    ((NewsAdapter2.BigImageViewHolder) holder).image.setVisibility(View.VISIBLE);
                    if (thumbnailUrls.size() > 0) {
                        com.bumptech.glide.Glide.with(context).load(thumbnailUrls.get(0)).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                                .into(((NewsAdapter2.BigImageViewHolder) holder).image);
                    }
                }
            } else if (type == TYPE_IMG3) {
                // Casts to Img3ViewHolder and loads in order, so with only two URLs image1 and
                // image2 start loading and the IndexOutOfBoundsException for index 2 ends in the
                // catch below.
                com.bumptech.glide.Glide.with(context).load(thumbnailUrls.get(0)).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(((NewsAdapter2.Img3ViewHolder) holder).image1);
                com.bumptech.glide.Glide.with(context).load(thumbnailUrls.get(1)).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(((NewsAdapter2.Img3ViewHolder) holder).image2);
                com.bumptech.glide.Glide.with(context).load(thumbnailUrls.get(2)).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(((NewsAdapter2.Img3ViewHolder) holder).image3);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a holder according to its class, mapping rows before headerCount to newsList index
     * position-2 and later rows to position-3. Header news rows show the recommend label instead
     * of the time when isTop is non-zero and never show a comment count; later rows always show
     * the time and show the count only when it is above zero. Everything runs inside one try, so
     * an exception skips the rest of that bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof NewsAdapter2.NormalViewHolder) {
                if (position < headerCount) {
                    // Content type "1" rows have no picture, "2" rows show a thumbnail, and "4"
                    // rows show a video thumbnail with its duration in playLayout.
                    if ("1".equals(newsList.get(position - 2).getContentType())) {
                        ((NewsAdapter2.NormalViewHolder) holder).image.setVisibility(View.GONE);
                        ((NewsAdapter2.NormalViewHolder) holder).playLayout.setVisibility(View.GONE);
                    } else if ("2".equals(newsList.get(position - 2).getContentType())) {
                        ((NewsAdapter2.NormalViewHolder) holder).playLayout.setVisibility(View.GONE);
                        loadImages(holder, newsList.get(position - 2).getThumbnailUrls(), TYPE_NORMAL);
                    } else if ("4".equals(newsList.get(position - 2).getContentType())) {
                        ((NewsAdapter2.NormalViewHolder) holder).image.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.NormalViewHolder) holder).playLayout.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.NormalViewHolder) holder).playTime.setText(newsList.get(position - 2).getDuring());
                        // Video rows load the first thumbnail directly instead of through
                        // loadImages, so a null or empty URL list is checked here rather than
                        // caught.
                        NewsBean.DataBean.NewsListBean newsListBean = newsList.get(position - 2);
                        if (newsListBean.getThumbnailUrls() != null && newsListBean.getThumbnailUrls().size() > 0) {
                            com.bumptech.glide.Glide.with(context).load(newsListBean.getThumbnailUrls().get(0)).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                                    .into(((NewsAdapter2.NormalViewHolder) holder).image);
                        }
                    }

                    // A separate try means a failing read-state query leaves the title in its
                    // previous colour and the rest of the bind still runs. Any stored row with
                    // this news id marks the item read and grays the title; no match gives the
                    // darker colour.
                    try {
                        //已读新闻
                        if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(position - 2).getId())).list().size() == 0) {
                            ((NewsAdapter2.NormalViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
                        } else {
                            ((NewsAdapter2.NormalViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // isTop 0 shows the publish time; any other value swaps it for the recommend
                    // label.
                    if (newsList.get(position - 2).getIsTop() == 0) {
                        ((NewsAdapter2.NormalViewHolder) holder).recommend.setVisibility(View.GONE);
                        ((NewsAdapter2.NormalViewHolder) holder).time.setVisibility(View.VISIBLE);
                    } else {
                        ((NewsAdapter2.NormalViewHolder) holder).recommend.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.NormalViewHolder) holder).time.setVisibility(View.GONE);
                    }
                    ((NewsAdapter2.NormalViewHolder) holder).outside.setVisibility(View.GONE);//outside
                    ((NewsAdapter2.NormalViewHolder) holder).title.setText(Html.fromHtml(newsList.get(position - 2).getTitle()));

                    // Only a stored TextSize above zero replaces the title size set by the layout.
                    if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                        ((NewsAdapter2.NormalViewHolder) holder).title.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
                    }

                    ((NewsAdapter2.NormalViewHolder) holder).name.setText(newsList.get(position - 2).getAcount());
                    ((NewsAdapter2.NormalViewHolder) holder).time.setText(newsList.get(position - 2).getPublishTime());
                    ((NewsAdapter2.NormalViewHolder) holder).commentLayout.setVisibility(View.GONE);

                } else {
                    // Later rows also handle content type "3", which shows the outside label and
                    // hides the picture only when coverNum is exactly "0".
                    if ("1".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.NormalViewHolder) holder).outside.setVisibility(View.GONE);
                        ((NewsAdapter2.NormalViewHolder) holder).image.setVisibility(View.GONE);
                        ((NewsAdapter2.NormalViewHolder) holder).playLayout.setVisibility(View.GONE);
                    } else if ("2".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.NormalViewHolder) holder).outside.setVisibility(View.GONE);
                        ((NewsAdapter2.NormalViewHolder) holder).playLayout.setVisibility(View.GONE);
                        loadImages(holder, newsList.get(position - 3).getThumbnailUrls(), TYPE_NORMAL);
                    } else if ("3".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.NormalViewHolder) holder).outside.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.NormalViewHolder) holder).playLayout.setVisibility(View.GONE);
                        if ("0".equals(newsList.get(position - 3).getCoverNum())) {
                            ((NewsAdapter2.NormalViewHolder) holder).image.setVisibility(View.GONE);
                        } else {
                            ((NewsAdapter2.NormalViewHolder) holder).image.setVisibility(View.VISIBLE);
                            loadImages(holder, newsList.get(position - 3).getThumbnailUrls(), TYPE_NORMAL);
                        }
                    } else if ("4".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.NormalViewHolder) holder).image.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.NormalViewHolder) holder).outside.setVisibility(View.GONE);
                        ((NewsAdapter2.NormalViewHolder) holder).playLayout.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.NormalViewHolder) holder).playTime.setText(newsList.get(position - 3).getDuring());
                        if (newsList.get(position - 3).getThumbnailUrls() != null && newsList.get(position - 3).getThumbnailUrls().size() > 0) {
                            com.bumptech.glide.Glide.with(context).load(newsList.get(position - 3).getThumbnailUrls().get(0)).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                                    .into(((NewsAdapter2.NormalViewHolder) holder).image);
                        }
                    }

                    try {
                        //已读新闻
                        if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(position - 3).getId())).list().size() == 0) {
                            ((NewsAdapter2.NormalViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
                        } else {
                            ((NewsAdapter2.NormalViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    ((NewsAdapter2.NormalViewHolder) holder).recommend.setVisibility(View.GONE);
                    ((NewsAdapter2.NormalViewHolder) holder).title.setText(Html.fromHtml(newsList.get(position - 3).getTitle()));

                    if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                        ((NewsAdapter2.NormalViewHolder) holder).title.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
                    }

                    ((NewsAdapter2.NormalViewHolder) holder).name.setText(newsList.get(position - 3).getAcount());
                    ((NewsAdapter2.NormalViewHolder) holder).time.setVisibility(View.VISIBLE);
                    ((NewsAdapter2.NormalViewHolder) holder).time.setText(newsList.get(position - 3).getPublishTime());
                    // The comment badge appears only for a positive count; the count is
                    // concatenated into a String because setText with an int would be read as a
                    // string resource id.
                    if (newsList.get(position - 3).getCommentNum() > 0) {
                        ((NewsAdapter2.NormalViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.NormalViewHolder) holder).commentCount.setText("" + newsList.get(position - 3).getCommentNum());
                    } else {
                        ((NewsAdapter2.NormalViewHolder) holder).commentLayout.setVisibility(View.GONE);
                    }
                }

                if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                    ((NewsAdapter2.NormalViewHolder) holder).title.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
                }

                ((NewsAdapter2.NormalViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the adapter position captured at bind time, so a receiver
                        // that needs the news item must subtract 2 for rows 2 to 4 and 3 for rows
                        // after the strip.
                        listener.onItemClick(view, position);
                    }
                });

                ((NewsAdapter2.NormalViewHolder) holder).refreshLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps on the refresh strip, shown only on the selected row, are reported
                        // as onCommentClick with the same adapter position.
                        listener.onCommentClick(view, position);
                    }
                });

                // Only the row equal to selectedPosition shows refreshLayout; every other row, and
                // every row when it is -1, hides it, so a recycled holder never keeps it from an
                // earlier row.
                if (selectedPosition > -1) {
                    if (position == selectedPosition) {
                        ((NewsAdapter2.NormalViewHolder) holder).refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((NewsAdapter2.NormalViewHolder) holder).refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    ((NewsAdapter2.NormalViewHolder) holder).refreshLayout.setVisibility(View.GONE);
                }

            } else if (holder instanceof NewsAdapter2.Img3ViewHolder) {

                if (position < headerCount) {
                    // Header three-image rows load their pictures whatever the content type, then
                    // follow the same read, recommend and text-size rules as header normal rows.
                    loadImages(holder, newsList.get(position - 2).getThumbnailUrls(), TYPE_IMG3);
                    try {
                        //已读新闻
                        if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(position - 2).getId())).list().size() == 0) {
                            ((NewsAdapter2.Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
                        } else {
                            ((NewsAdapter2.Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (newsList.get(position - 2).getIsTop() == 0) {
                        ((NewsAdapter2.Img3ViewHolder) holder).recommend.setVisibility(View.GONE);
                        ((NewsAdapter2.Img3ViewHolder) holder).time.setVisibility(View.VISIBLE);
                    } else {
                        ((NewsAdapter2.Img3ViewHolder) holder).recommend.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.Img3ViewHolder) holder).time.setVisibility(View.GONE);
                    }
                    ((NewsAdapter2.Img3ViewHolder) holder).outside.setVisibility(View.GONE);
                    ((NewsAdapter2.Img3ViewHolder) holder).title.setText(Html.fromHtml(newsList.get(position - 2).getTitle()));

                    if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                        ((NewsAdapter2.Img3ViewHolder) holder).title.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
                    }

                    ((NewsAdapter2.Img3ViewHolder) holder).name.setText(newsList.get(position - 2).getAcount());
                    ((NewsAdapter2.Img3ViewHolder) holder).time.setText(newsList.get(position - 2).getPublishTime());
                    ((NewsAdapter2.Img3ViewHolder) holder).commentLayout.setVisibility(View.GONE);
                } else {

                    // Later three-image rows load pictures only for content types "2" and "3";
                    // type "3" also shows the outside label.
                    if ("2".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.Img3ViewHolder) holder).outside.setVisibility(View.GONE);
                        loadImages(holder, newsList.get(position - 3).getThumbnailUrls(), TYPE_IMG3);
                    } else if ("3".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.Img3ViewHolder) holder).outside.setVisibility(View.VISIBLE);
                        loadImages(holder, newsList.get(position - 3).getThumbnailUrls(), TYPE_IMG3);
                    }

                    try {
                        //已读新闻
                        if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(position - 3).getId())).list().size() == 0) {
                            ((NewsAdapter2.Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
                        } else {
                            ((NewsAdapter2.Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    ((NewsAdapter2.Img3ViewHolder) holder).recommend.setVisibility(View.GONE);
                    ((NewsAdapter2.Img3ViewHolder) holder).title.setText(Html.fromHtml(newsList.get(position - 3).getTitle()));
                    ((NewsAdapter2.Img3ViewHolder) holder).name.setText(newsList.get(position - 3).getAcount());
                    ((NewsAdapter2.Img3ViewHolder) holder).time.setVisibility(View.VISIBLE);
                    ((NewsAdapter2.Img3ViewHolder) holder).time.setText(newsList.get(position - 3).getPublishTime());
                    if (newsList.get(position - 3).getCommentNum() > 0) {
                        ((NewsAdapter2.Img3ViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.Img3ViewHolder) holder).commentCount.setText("" + newsList.get(position - 3).getCommentNum());
                    } else {
                        ((NewsAdapter2.Img3ViewHolder) holder).commentLayout.setVisibility(View.GONE);
                    }
                }

                if (selectedPosition > -1) {
                    if (position == selectedPosition) {
                        ((NewsAdapter2.Img3ViewHolder) holder).refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((NewsAdapter2.Img3ViewHolder) holder).refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    ((NewsAdapter2.Img3ViewHolder) holder).refreshLayout.setVisibility(View.GONE);
                }

                // Applied after both branches, which is what gives later three-image rows the
                // stored title size, since their own branch has no such check.
                if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                    ((NewsAdapter2.Img3ViewHolder) holder).title.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
                }

                ((NewsAdapter2.Img3ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view, position);
                    }
                });

                ((NewsAdapter2.Img3ViewHolder) holder).refreshLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCommentClick(view, position);
                    }
                });
            } else if (holder instanceof NewsAdapter2.BigImageViewHolder) {

                // Big-image rows follow the normal-row rules, using playIcon in place of
                // playLayout and showing no duration text.
                if (position < headerCount) {
                    if ("1".equals(newsList.get(position - 2).getContentType())) {
                        ((NewsAdapter2.BigImageViewHolder) holder).image.setVisibility(View.GONE);
                        ((NewsAdapter2.BigImageViewHolder) holder).playIcon.setVisibility(View.GONE);
                    } else if ("2".equals(newsList.get(position - 2).getContentType())) {
                        ((NewsAdapter2.BigImageViewHolder) holder).playIcon.setVisibility(View.GONE);
                        loadImages(holder, newsList.get(position - 2).getThumbnailUrls(), TYPE_NORMAL);
                    } else if ("4".equals(newsList.get(position - 2).getContentType())) {
                        ((NewsAdapter2.BigImageViewHolder) holder).image.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.BigImageViewHolder) holder).playIcon.setVisibility(View.VISIBLE);
                        NewsBean.DataBean.NewsListBean newsListBean = newsList.get(position - 2);
                        // Video big-image rows load videoCover instead of a thumbnail, and only
                        // when that string is non-empty.
                        if (!TextUtils.isEmpty(newsListBean.getVideoCover())) {
                            com.bumptech.glide.Glide.with(context).load(newsListBean.getVideoCover()).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                                    .into(((NewsAdapter2.BigImageViewHolder) holder).image);
                        }
                    }

                    try {
                        //已读新闻
                        if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(position - 2).getId())).list().size() == 0) {
                            ((NewsAdapter2.BigImageViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
                        } else {
                            ((NewsAdapter2.BigImageViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (newsList.get(position - 2).getIsTop() == 0) {
                        ((NewsAdapter2.BigImageViewHolder) holder).recommend.setVisibility(View.GONE);
                        ((NewsAdapter2.BigImageViewHolder) holder).time.setVisibility(View.VISIBLE);
                    } else {
                        ((NewsAdapter2.BigImageViewHolder) holder).recommend.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.BigImageViewHolder) holder).time.setVisibility(View.GONE);
                    }
                    ((NewsAdapter2.BigImageViewHolder) holder).outside.setVisibility(View.GONE);//outside
                    ((NewsAdapter2.BigImageViewHolder) holder).title.setText(Html.fromHtml(newsList.get(position - 2).getTitle()));

                    if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                        ((NewsAdapter2.BigImageViewHolder) holder).title.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
                    }

                    ((NewsAdapter2.BigImageViewHolder) holder).name.setText(newsList.get(position - 2).getAcount());
                    ((NewsAdapter2.BigImageViewHolder) holder).time.setText(newsList.get(position - 2).getPublishTime());
                    ((NewsAdapter2.BigImageViewHolder) holder).commentLayout.setVisibility(View.GONE);

                } else {
                    // Later big-image rows add content type "3", which shows the outside label,
                    // hides playIcon and drops the picture only when coverNum is "0".
                    if ("1".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.BigImageViewHolder) holder).outside.setVisibility(View.GONE);
                        ((NewsAdapter2.BigImageViewHolder) holder).image.setVisibility(View.GONE);
                        ((NewsAdapter2.BigImageViewHolder) holder).playIcon.setVisibility(View.GONE);
                    } else if ("2".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.BigImageViewHolder) holder).outside.setVisibility(View.GONE);
                        ((NewsAdapter2.BigImageViewHolder) holder).playIcon.setVisibility(View.GONE);
                        loadImages(holder, newsList.get(position - 3).getThumbnailUrls(), TYPE_NORMAL);
                    } else if ("3".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.BigImageViewHolder) holder).outside.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.BigImageViewHolder) holder).playIcon.setVisibility(View.GONE);
                        if ("0".equals(newsList.get(position - 3).getCoverNum())) {
                            ((NewsAdapter2.BigImageViewHolder) holder).image.setVisibility(View.GONE);
                        } else {
                            ((NewsAdapter2.BigImageViewHolder) holder).image.setVisibility(View.VISIBLE);
                            loadImages(holder, newsList.get(position - 3).getThumbnailUrls(), TYPE_NORMAL);
                        }
                    } else if ("4".equals(newsList.get(position - 3).getContentType())) {
                        ((NewsAdapter2.BigImageViewHolder) holder).image.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.BigImageViewHolder) holder).outside.setVisibility(View.GONE);
                        ((NewsAdapter2.BigImageViewHolder) holder).playIcon.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(newsList.get(position - 3).getVideoCover())) {
                            com.bumptech.glide.Glide.with(context).load(newsList.get(position - 3).getVideoCover()).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                                    .into(((NewsAdapter2.BigImageViewHolder) holder).image);
                        }

                    }

                    try {
                        //已读新闻
                        if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(position - 3).getId())).list().size() == 0) {
                            ((NewsAdapter2.BigImageViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
                        } else {
                            ((NewsAdapter2.BigImageViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    ((NewsAdapter2.BigImageViewHolder) holder).recommend.setVisibility(View.GONE);
                    ((NewsAdapter2.BigImageViewHolder) holder).title.setText(Html.fromHtml(newsList.get(position - 3).getTitle()));

                    if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                        ((NewsAdapter2.BigImageViewHolder) holder).title.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
                    }

                    ((NewsAdapter2.BigImageViewHolder) holder).name.setText(newsList.get(position - 3).getAcount());
                    ((NewsAdapter2.BigImageViewHolder) holder).time.setVisibility(View.VISIBLE);
                    ((NewsAdapter2.BigImageViewHolder) holder).time.setText(newsList.get(position - 3).getPublishTime());
                    if (newsList.get(position - 3).getCommentNum() > 0) {
                        ((NewsAdapter2.BigImageViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                        ((NewsAdapter2.BigImageViewHolder) holder).commentCount.setText("" + newsList.get(position - 3).getCommentNum());
                    } else {
                        ((NewsAdapter2.BigImageViewHolder) holder).commentLayout.setVisibility(View.GONE);
                    }
                }

                if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                    ((NewsAdapter2.BigImageViewHolder) holder).title.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
                }

                ((NewsAdapter2.BigImageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view, position);
                    }
                });

                ((NewsAdapter2.BigImageViewHolder) holder).refreshLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCommentClick(view, position);
                    }
                });

                if (selectedPosition > -1) {
                    if (position == selectedPosition) {
                        ((NewsAdapter2.BigImageViewHolder) holder).refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((NewsAdapter2.BigImageViewHolder) holder).refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    ((NewsAdapter2.BigImageViewHolder) holder).refreshLayout.setVisibility(View.GONE);
                }
            } else if (holder instanceof NewsAdapter2.TopBannerViewHolder) {

                // An empty carousel list hides the banner view, though the row still occupies
                // position 0.
                if (bannerList.size() == 0) {
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.setVisibility(View.GONE);
                } else {
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.setVisibility(View.VISIBLE);
                    //加载图片
                    List<String> images = new ArrayList<>();
                    // images and names are filled in the same loop, so index i of each describes
                    // the same banner entry.
                    List<String> names = new ArrayList<>();
                    for (NewsBannerBean.DataBean.BannerInfosBean bannerInfos : bannerList) {
                        images.add(bannerInfos.getThumbnailUrl());
                        names.add(bannerInfos.getTitleShort());
                    }

                    //设置banner样式
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.t(4);
                    //设置图片加载器
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.y(new GlideImageLoader());
                    //设置图片集合
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.z(images);
                    //设置banner动画效果
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.s(com.youth.banner.d_2.a);
                    //设置标题集合（当banner样式有显示title时）
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.v(names);
                    //设置自动轮播
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.q(true);
                    //设置轮播时间
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.x(3000);
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.A(6);
                    //banner设置方法全部调用完毕时最后调用
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.H();
                    ((NewsAdapter2.TopBannerViewHolder) holder).banner.D(new com.youth.banner.f.b_2() {
                        @Override
                        public void a(int position) {
                            // This position is the callback's own argument, which shadows the row
                            // position; it is passed on with a null view.
                            listener.onBannerItemClick(null, position);
                        }
                    });
                }
            } else if (holder instanceof NewsAdapter2.SpecialBannerViewHolder) {
                // A new BannerAdapter and layout manager are built on every bind of the strip, and
                // the adapter registers this class as its listener, so strip clicks come back to
                // this adapter instead of going to NewsItemListener.
                BannerAdapter bannerAdapter = new BannerAdapter(context, specialList);
                bannerAdapter.setListener(this);

                // A horizontal, non-reversed list; after it is set, the strip scrolls to index
                // specialList.size(), e.g. item 4 for 4 topics, and what sits there depends on
                // BannerAdapter's item count.
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                        false);
                ((SpecialBannerViewHolder) holder).recyclerView.setLayoutManager(manager);
                ((SpecialBannerViewHolder) holder).recyclerView.setHasFixedSize(true);
                ((SpecialBannerViewHolder) holder).recyclerView.setAdapter(bannerAdapter);
                ((SpecialBannerViewHolder) holder).recyclerView.scrollToPosition(specialList.size());

                ((SpecialBannerViewHolder) holder).plusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The plus button reports only its view, with no position.
                        listener.onPlusClick(view);
                    }
                });

            } else if (holder instanceof NewsAdapter2.EditorViewHolder) {
                ((EditorViewHolder) holder).editorText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the editor text tap with the adapter position of the row.
                        listener.onEditorClick(view, position);
                    }
                });
            } else if (holder instanceof NewsAdapter2.FooterViewHolder) {
                ((FooterViewHolder) holder).footerText.setText("～这是我的底线了～");
            } else if (holder instanceof NewsAdapter2.ExtensionViewHolder) {
                ((ExtensionViewHolder) holder).extensionImage.setVisibility(View.GONE);
                ((ExtensionViewHolder) holder).extensionImage.setOnClickListener(new View.OnClickListener() {
                    // The extension image is hidden on every bind but still gets a listener, which
                    // reports position 1, the only row of this type.
                    @Override
                    public void onClick(View view) {
                        listener.onExtensionClick(view, position);
                    }
                });
            }

        } catch (Exception e) {
            // Catches anything thrown while binding, so a failing row is logged and left partly
            // filled instead of stopping the list.
            e.printStackTrace();
        }

    }

    /**
     * Adds or removes the trailing null that getItemViewType turns into the footer. Turning it on
     * notifies RecyclerView at once; turning it off removes the null only when it is the last
     * entry and does not notify, so the caller has to notify afterwards. Two calls with true
     * append two nulls, and a single call with false removes only one.
     */
    public void setLoadingMore(boolean _loadingMore) {
        loadingMore = _loadingMore;
        if (loadingMore) {
            //底部增加一个null
            newsList.add(null);
            // notifyDataSetChanged rebinds every row; with the null in place getItemCount grows by
            // one and the new last row becomes the footer.
            notifyDataSetChanged();
        } else {
            // Only the last entry is checked, so a null anywhere else in the list is left as it
            // is.
            if (newsList != null && newsList.size() > 0 && newsList.get(newsList.size() - 1) == null) {
                newsList.remove(newsList.size() - 1);
            }
        }
    }

    /**
     * Reads coverNum from either news bean type and parses it as an int, e.g. "3" returns 3. Null
     * input, any other type, an empty string or text that fails parsing, such as "abc", all return
     * 0, so such items never get the three-image layout.
     */
    private int parseCoverNum(Object object) {
        if (object != null) {
            String coverNum = "";
            if (object instanceof NewsBannerBean.DataBean.NewsInfosBean) {
                coverNum = ((NewsBannerBean.DataBean.NewsInfosBean) object).getCoverNum();
            } else if (object instanceof NewsBean.DataBean.NewsListBean) {
                coverNum = ((NewsBean.DataBean.NewsListBean) object).getCoverNum();
            }
            if (!TextUtils.isEmpty(coverNum)) {
                try {
                    return Integer.parseInt(coverNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Rebinds every row so the previously selected row hides its refresh strip and the new one
     * shows it; pass -1 to hide it on all rows.
     */
    public void setSelectedPosition(int _selectedPosition) {
        selectedPosition = _selectedPosition;
        notifyDataSetChanged();
    }

    public void setBannerHeight(int _bannerHeight) {
        bannerHeight = _bannerHeight;
    }

    /**
     * Opens the topic detail screen for the specialList entry at position, passing its id as
     * "specialid"; unlike onBannerClick, this position indexes the list directly, with no
     * wrapping.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(context, SpecialDetailsActivity.class);
        intent.putExtra("specialid", specialList.get(position).getId());
        context.startActivity(intent);
    }

    @Override
    public void onBannerClick(View view, int position) {
        // position % bannerList.size() wraps positions beyond the list, e.g. 3 banners and
        // position 7 give entry 1. Type "1" opens a news detail with id, short title and cover
        // URL; "2" opens a topic; any other type does nothing. An empty bannerList makes the
        // modulo throw ArithmeticException.
        if (bannerList.get(position % bannerList.size()).getBannerType().equals("1")) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("newsId", bannerList.get(position % bannerList.size()).getLinkId());
            intent.putExtra("title", bannerList.get(position % bannerList.size()).getTitleShort());
            intent.putExtra("imgurl", bannerList.get(position % bannerList.size()).getCoverImgUrl());
            context.startActivity(intent);
        } else if (bannerList.get(position % bannerList.size()).getBannerType().equals("2")) {
            Intent intent = new Intent(context, SpecialDetailsActivity.class);
            intent.putExtra("specialid", bannerList.get(position % bannerList.size()).getLinkId());
            context.startActivity(intent);
        }
    }

    /**
     * Holds the views of the plain news row; playLayout and playTime are used only by video items,
     * and refreshLayout is the strip controlled by selectedPosition.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public TextView title, name, time, commentCount, recommend, outside, playTime;
        public AutoRelativeLayout commentLayout, playLayout, refreshLayout;
        public ImageView image;

        public NormalViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            title = view.findViewById(R.id.news_item_title);
            name = view.findViewById(R.id.news_item_name);
            time = view.findViewById(R.id.news_item_time);
            commentCount = view.findViewById(R.id.news_item_pinglun_text);
            commentLayout = view.findViewById(R.id.news_item_comment);
            image = view.findViewById(R.id.news_item_img);
            recommend = view.findViewById(R.id.news_item_recommend);
            outside = view.findViewById(R.id.news_item_outside);
            playLayout = view.findViewById(R.id.play);
            playTime = view.findViewById(R.id.play_time);
            refreshLayout = view.findViewById(R.id.top_refresh);
        }
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the adapter; it mirrors
     * NormalViewHolder with big-image ids and a single playIcon, except that the title uses the
     * shared news_item_title id.
     */
    public class BigImageViewHolder extends RecyclerView.ViewHolder {
        public TextView title, name, time, commentCount, recommend, outside;
        public AutoRelativeLayout commentLayout, refreshLayout;
        public ImageView image, playIcon;

        public BigImageViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            title = view.findViewById(R.id.news_item_title);
            name = view.findViewById(R.id.news_item_big_img_name);
            time = view.findViewById(R.id.news_item_big_img_time);
            commentCount = view.findViewById(R.id.news_item_big_img_pinglun_text);
            commentLayout = view.findViewById(R.id.news_item_big_img_comment);
            image = view.findViewById(R.id.news_item_big_img);
            playIcon = view.findViewById(R.id.news_item_big_img_play);
            recommend = view.findViewById(R.id.news_item_big_img_recommend);
            outside = view.findViewById(R.id.news_item_big_img_outside);
            refreshLayout = view.findViewById(R.id.top_refresh);
        }
    }

    /**
     * Holds the title, meta labels and three image views of the three-image row, filled from URLs
     * 0, 1 and 2 by loadImages.
     */
    public static class Img3ViewHolder extends RecyclerView.ViewHolder {

        public TextView title, name, time, commentCount, recommend, outside;
        public AutoRelativeLayout commentLayout, refreshLayout;
        public ImageView image1, image2, image3;

        public Img3ViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            title = view.findViewById(R.id.news_item_img3_title);
            name = view.findViewById(R.id.news_item_img3_name);
            time = view.findViewById(R.id.news_item_img3_time);
            commentCount = view.findViewById(R.id.news_item_img3_pinglun_text);
            commentLayout = view.findViewById(R.id.news_item_img3_comment);
            image1 = view.findViewById(R.id.news_item_img3_img1);
            image2 = view.findViewById(R.id.news_item_img3_img2);
            image3 = view.findViewById(R.id.news_item_img3_img3);
            recommend = view.findViewById(R.id.news_item_img3_recommend);
            outside = view.findViewById(R.id.news_item_img3_outside);
            refreshLayout = view.findViewById(R.id.top_refresh);
        }
    }

    public static class SpecialBannerViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        private TextView plusButton;

        public SpecialBannerViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.speacial_banner);
            // The snap helper is attached once, when the holder is created, because a RecyclerView
            // accepts only one fling listener and attaching a second snap helper throws
            // IllegalStateException; it makes the strip settle on one item at a time.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            plusButton = view.findViewById(R.id.news_item_banner_plus);
        }
    }

    /**
     * Wraps the carousel view that onBindViewHolder configures on every bind of row 0.
     */
    public static class TopBannerViewHolder extends RecyclerView.ViewHolder {

        public NewsBanner banner;

        public TopBannerViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            banner = view.findViewById(R.id.top_banner);
        }
    }

    /**
     * Holds only the editor text view, whose tap is passed to onEditorClick.
     */
    public class EditorViewHolder extends RecyclerView.ViewHolder {
        public TextView editorText;

        public EditorViewHolder(View view) {
            super(view);
            editorText = view.findViewById(R.id.tv_editor);
        }
    }

    /**
     * Holds the extension image of row 1, which onBindViewHolder hides on every bind.
     */
    public class ExtensionViewHolder extends RecyclerView.ViewHolder {
        public filletImageView extensionImage;

        public ExtensionViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            extensionImage = view.findViewById(R.id.news_extension_img);
        }
    }

    /**
     * Holds the footer text, set to a fixed message each time the null sentinel row is bound.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public FooterViewHolder(View view) {
            super(view);
            footerText = view.findViewById(R.id.footer_title);
        }
    }

    /**
     * Callbacks for taps on feed rows; each position argument is an adapter position that includes
     * the header rows, and onBannerItemClick receives a null view with the carousel's own index.
     */
    public interface NewsItemListener {
        void onItemClick(View view, int position);

        void onCommentClick(View v, int position);

        void onBannerItemClick(View v, int position);

        void onPlusClick(View view);

        void onEditorClick(View v, int position);

        void onExtensionClick(View v, int position);
    }

}
