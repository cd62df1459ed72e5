/*
 * Shows news search results in two row layouts chosen by the item's cover count: a count of 3 gets
 * the three-image row, and anything else gets the single-image row. onCreateViewHolder picks the
 * layout from getItemViewType. onBindViewHolder then fills the text and, by content type, hides or
 * shows the image, the external-link label and the video play overlay. Pictures load through
 * loadThumbnails, or through Glide directly for video covers, with request and cross-fade options
 * built once in the constructor. Taps go to a listener, which must be set before the first tap.
 */
package cn.com.jt11.trafficnews.plugins.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.search.data.bean.news.NewsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NewsBean.DataBean.PageListBean> items;
    private LayoutInflater inflater;

    /**
     * ~~~~~~~~~~~~~~~~~~~~~~~Glide Param~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
     **/
    private RequestOptions requestOptions;
    /**
     * Built in the constructor with a 500 ms duration and cross-fading enabled, so the previous
     * drawable fades out while the new one fades in.
     */
    private DrawableCrossFadeFactory transitionOptions;

    private OnNewsItemClickListener listener;

    /**
     * Single-image row. It also holds the video play overlay with its duration text and the
     * external-link label, which onBindViewHolder toggles by content type.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, nameText, timeText, playTimeText, outsideText;
        public ImageView image;

        public AutoRelativeLayout playLayout;

        public NewsViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            titleText = (TextView) view.findViewById(R.id.news_item_title);
            nameText = (TextView) view.findViewById(R.id.news_item_name);
            timeText = (TextView) view.findViewById(R.id.news_item_time);
            image = (ImageView) view.findViewById(R.id.news_item_img);

            playLayout = (AutoRelativeLayout) view.findViewById(R.id.play);
            playTimeText = (TextView) view.findViewById(R.id.play_time);

            outsideText = (TextView) view.findViewById(R.id.news_item_outside);
        }
    }

    /**
     * Three-image row, used when the cover count is 3.
     */
    public static class ThreeImageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, nameText, timeText, outsideText;
        public ImageView image1, image2, image3;

        public ThreeImageViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            titleText = (TextView) view.findViewById(R.id.news_item_img3_title);
            nameText = (TextView) view.findViewById(R.id.news_item_img3_name);
            timeText = (TextView) view.findViewById(R.id.news_item_img3_time);
            image1 = (ImageView) view.findViewById(R.id.news_item_img3_img1);
            image2 = (ImageView) view.findViewById(R.id.news_item_img3_img2);
            image3 = (ImageView) view.findViewById(R.id.news_item_img3_img3);

            outsideText = (TextView) view.findViewById(R.id.news_item_img3_outside);
        }

    }

    /**
     * 加载图片
     * @param holder
     * @param thumbnails 图片地址列表
     * @param type    1默认图片样式3三图样式
     */
    private void loadThumbnails(RecyclerView.ViewHolder holder, ArrayList<String> thumbnails, int type){
        try {
            // For the single-image type, the image is made visible. With one or more URLs only the
            // first is loaded. An empty list loads nothing, so a recycled row keeps its old
            // picture.
            if (type == TYPE_DEFAULT){
                ((NewsViewHolder) holder).image.setVisibility(View.VISIBLE);
                if (thumbnails.size() > 0){
                    if (thumbnails.size() == 1){
                        Glide.with(context).load(thumbnails.get(0)).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade(transitionOptions)).into(((NewsViewHolder) holder).image);
                    }else if (thumbnails.size() >= 2){
                        Glide.with(context).load(thumbnails.get(0)).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade(transitionOptions)).into(((NewsViewHolder) holder).image);
                    }
                }
            }else if (type == TYPE_THREE_IMAGES){
                // Needs at least three URLs. With two, image1 and image2 load, get(2) throws
                // IndexOutOfBoundsException, the catch below swallows it, and image3 keeps
                // whatever it showed before. A null list throws at the first get and is caught the
                // same way.
                Glide.with(context).load(thumbnails.get(0)).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade(transitionOptions)).into(((ThreeImageViewHolder) holder).image1);
                Glide.with(context).load(thumbnails.get(1)).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade(transitionOptions)).into(((ThreeImageViewHolder) holder).image2);
                Glide.with(context).load(thumbnails.get(2)).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade(transitionOptions)).into(((ThreeImageViewHolder) holder).image3);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * These values serve both as RecyclerView view types and as the cover-count values they are
     * compared against. TYPE_DEFAULT covers every count other than 3.
     */
    private static final int TYPE_DEFAULT=1;
    private static final int TYPE_THREE_IMAGES=3;

    /**
     * A null item, or a null or empty cover count, gives 0, which maps to the default row. "3"
     * gives 3, which maps to the three-image row. A non-numeric string throws
     * NumberFormatException, which this method does not catch.
     */
    private int parseCoverNum(NewsBean.DataBean.PageListBean item){
        if (item!=null){
            String coverNumStr=item.getCoverNum();
            if (!TextUtils.isEmpty(coverNumStr)){
                return Integer.parseInt(coverNumStr);
            }
        }
        return 0;
    }

    public NewsAdapter(Context context, List<NewsBean.DataBean.PageListBean> items) {
        this.context = context;
        this.items = items;

        /** 初始化Glide加载时候的一些参数 **/
        requestOptions = new RequestOptions().optionalTransform(WebpDrawable.class,
                new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        // The requestOptions built above apply a circle crop only to animated WebP drawables,
        // through optionalTransform. Other images load untransformed.
        transitionOptions = new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = TYPE_DEFAULT;
        // Any parsed value other than 3, including 0 and 1, falls back to the single-image type.
        int coverstyle = parseCoverNum(items.get(position));
        if (coverstyle==TYPE_THREE_IMAGES){
            itemType = TYPE_THREE_IMAGES;
        }
        return itemType;
    }

    public void setOnItemClickListener(OnNewsItemClickListener listener){
        this.listener=listener;
    }

    public interface OnNewsItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The whole bind runs inside one try block, so an exception partway through leaves the row
        // partly updated. The title is parsed as HTML, so markup in it is rendered rather than
        // shown as text.
        try {
            if (viewHolder instanceof NewsViewHolder){
                NewsViewHolder holder = (NewsViewHolder) viewHolder;
                holder.titleText.setText(Html.fromHtml(items.get(position).getTitle()));
                holder.nameText.setText(items.get(position).getAcount());
                holder.timeText.setText(items.get(position).getPublishTime());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view,position);
                    }
                });
                // Content types: "1" is an article and hides all media; "2" is a gallery and shows
                // the first thumbnail; "3" is an external link and shows its label; "4" is a video
                // and shows the play overlay. Any other value leaves visibility as the recycled
                // row had it.
                if ("1".equals(items.get(position).getContentType())) {//文章
                    holder.image.setVisibility(View.GONE);
                    holder.outsideText.setVisibility(View.GONE);
                    holder.playLayout.setVisibility(View.GONE);
                } else if ("2".equals(items.get(position).getContentType())) {//图集
                    holder.outsideText.setVisibility(View.GONE);
                    holder.playLayout.setVisibility(View.GONE);

                    ArrayList<String> thumbnails = items.get(position).getThumbnailUrls();
                    loadThumbnails(holder,thumbnails,TYPE_DEFAULT);
                } else if ("3".equals(items.get(position).getContentType())) {//外链
                    holder.outsideText.setVisibility(View.VISIBLE);
                    holder.playLayout.setVisibility(View.GONE);

                    // Cover count "0" hides the image. Any other value loads the first thumbnail,
                    // including a null cover count, which fails the equals check.
                    if ("0".equals(items.get(position).getCoverNum())) {
                        holder.image.setVisibility(View.GONE);
                    } else {
                        ArrayList<String> thumbnails = items.get(position).getThumbnailUrls();
                        loadThumbnails(holder,thumbnails,TYPE_DEFAULT);
                    }
                } else if ("4".equals(items.get(position).getContentType())) {//视频
                    holder.outsideText.setVisibility(View.GONE);
                    holder.playLayout.setVisibility(View.VISIBLE);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.playTimeText.setText(items.get(position).getDuring());

                    NewsBean.DataBean.PageListBean item = items.get(position);
                    String techVideoImageUrl = item.getVideoCover();
                    // With an empty cover URL nothing is loaded, so the visible image keeps a
                    // recycled row's earlier picture.
                    if (!TextUtils.isEmpty(techVideoImageUrl)) {
                        Glide.with(context).load(techVideoImageUrl).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade(transitionOptions)).into(((NewsViewHolder) viewHolder).image);
                    }
                }
            } else if (viewHolder instanceof ThreeImageViewHolder){
                // Only gallery ("2") and external-link ("3") items load images in this row. Any
                // other content type binds text only, and the external-link label keeps its
                // previous visibility.
                ThreeImageViewHolder holder = (ThreeImageViewHolder) viewHolder;
                holder.titleText.setText(Html.fromHtml(items.get(position).getTitle()));
                holder.nameText.setText(items.get(position).getAcount());
                holder.timeText.setText(items.get(position).getPublishTime());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view,position);
                    }
                });
                if ("2".equals(items.get(position).getContentType())) {
                    holder.outsideText.setVisibility(View.GONE);//图集
                    ArrayList<String> thumbnails = items.get(position).getThumbnailUrls();
                    loadThumbnails(viewHolder,thumbnails,TYPE_THREE_IMAGES);
                } else if ("3".equals(items.get(position).getContentType())) {//外链
                    holder.outsideText.setVisibility(View.VISIBLE);
                    ArrayList<String> thumbnails = items.get(position).getThumbnailUrls();
                    loadThumbnails(viewHolder,thumbnails,TYPE_THREE_IMAGES);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_THREE_IMAGES gets the single-image layout.
        if (viewType==TYPE_THREE_IMAGES){
            return new ThreeImageViewHolder(inflater.inflate(R.layout.search_news_recycle_item_img3, parent, false));
        }else {
            return new NewsViewHolder(inflater.inflate(R.layout.search_news_recycle_item, parent, false));
        }

    }
}
