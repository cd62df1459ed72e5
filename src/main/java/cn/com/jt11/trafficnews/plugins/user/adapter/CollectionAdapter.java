/*
 * Binds a list of saved-content entries into one shared row layout for a RecyclerView, choosing
 * which parts of the row are visible from each entry's content type. onCreateViewHolder inflates
 * the row, and CollectionViewHolder looks up its views once. onBindViewHolder then shows or hides
 * the outside tag, play overlay, single cover and three-image row, and passes image loading to
 * loadImages, which reuses the Glide options built in the constructor. Row taps go to the listener
 * given to setItemClickListener. Entries are read from the caller's list on every bind, so changes
 * to that list appear once the adapter is notified.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:用户收藏界面recycle适配器
 */
public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private RequestOptions requestOptions;
    private DrawableCrossFadeFactory transitionOptions;
    /**
     * The caller's list itself, not a copy; it may be null, which getItemCount treats as empty.
     */
    private List<UserCollectionBean.DataBean.PageListBean> items;

    public interface CollectionItemClickListener {
        public void onItemClick(View view, int position);
    }

    private CollectionItemClickListener itemClickListener;

    public CollectionAdapter(Context context, List<UserCollectionBean.DataBean.PageListBean> list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(context);
        // Built once and shared by every load in loadImages. optionalTransform applies the circle
        // crop only when the decoded resource is an animated WebP drawable; other images load
        // without it.
        requestOptions = new RequestOptions()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()));
        // A 500 ms cross-fade with cross-fading enabled, so a newly loaded image fades in over the
        // one a recycled view still shows.
        transitionOptions = new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionViewHolder(inflater.inflate(R.layout.user_collection_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Content types are compared as strings. A type other than "1" to "4" skips all visibility
        // changes, so a recycled holder keeps the layout of whatever entry it showed last; only
        // the texts and the click listener below are updated.
        if ("1".equals(items.get(position).getContentType())) {
            CollectionViewHolder vr = (CollectionViewHolder) viewHolder;
            // Type "1" is text only: the cover, tag, play overlay and image row are all hidden.
            vr.cover.setVisibility(View.GONE);
            vr.outsideTag.setVisibility(View.GONE);
            vr.playLayout.setVisibility(View.GONE);
            vr.imagesLayout.setVisibility(View.GONE);
        } else if ("2".equals(items.get(position).getContentType())) {
            CollectionViewHolder vr = (CollectionViewHolder) viewHolder;
            vr.outsideTag.setVisibility(View.GONE);
            vr.playLayout.setVisibility(View.GONE);

            UserCollectionBean.DataBean.PageListBean itemData = items.get(position);
            // Type "2" hides the tag and overlay and lets the cover count decide between the
            // single cover and the image row.
            loadImages(vr, itemData.getThumbnailUrls(), getCoverCount(itemData));

        } else if ("3".equals(items.get(position).getContentType())) {
            CollectionViewHolder vr = (CollectionViewHolder) viewHolder;
            vr.outsideTag.setVisibility(View.VISIBLE);
            vr.playLayout.setVisibility(View.GONE);
            // Type "3" shows the outside tag; a cover count of "0" hides both image areas without
            // calling loadImages.
            if ("0".equals(items.get(position).getCoverNum())) {
                vr.cover.setVisibility(View.GONE);
                vr.imagesLayout.setVisibility(View.GONE);
            } else {
                UserCollectionBean.DataBean.PageListBean itemData = items.get(position);
                loadImages(vr, itemData.getThumbnailUrls(), getCoverCount(itemData));
            }
        } else if ("4".equals(items.get(position).getContentType())) {
            CollectionViewHolder vr = (CollectionViewHolder) viewHolder;
            vr.playLayout.setVisibility(View.VISIBLE);
            vr.outsideTag.setVisibility(View.GONE);

            // Type "4" shows the play overlay with the duration text, then loads covers like the
            // other types.
            vr.playTime.setText(items.get(position).getDuring());
            UserCollectionBean.DataBean.PageListBean itemData = items.get(position);
            loadImages(vr, itemData.getThumbnailUrls(), getCoverCount(itemData));
        }
        CollectionViewHolder vh = (CollectionViewHolder) viewHolder;
        vh.title.setText(items.get(position).getTitle());
        vh.account.setText(items.get(position).getAccount());
        vh.publishTime.setText(items.get(position).getPublishTime());

        // A new listener is attached on every bind. It captures the position at bind time, so
        // after an insert or removal the index reported can be stale until the row is rebound.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setItemClickListener must be called before any row is tapped, because the
                // listener field is used here without a check.
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    /**
     * A null item counts as 0 covers, for which loadImages hides the cover and the image row.
     */
    private int getCoverCount(UserCollectionBean.DataBean.PageListBean itemData) {
        if (itemData != null) {
            return itemData.getCoverNum();
        }
        return 0;
    }

    /**
     * Cover counts 1 and 3 show the cover or the image row. Any other count, e.g. 0 or 2, hides
     * both.
     */
    private void loadImages(CollectionViewHolder vh, ArrayList<String> coverUrl, int coverNum) {
        try {
            // With one cover only the first URL is used. An empty list leaves the cover visible
            // without starting a new load.
            if (coverNum == 1) {
                vh.cover.setVisibility(View.VISIBLE);
                vh.imagesLayout.setVisibility(View.GONE);
                //单图样式
                if (coverUrl.size() > 0) {
                    Glide.with(context)
                            .load(coverUrl.get(0))//		要加载的资源
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.with(transitionOptions))
                            .into(vh.cover);
                }
            } else if (coverNum == 3) {
                vh.cover.setVisibility(View.GONE);
                vh.imagesLayout.setVisibility(View.VISIBLE);

                // Indices 0 to 2 are read without a size check. With fewer than three URLs, or a
                // null list, the exception is caught below, and the loads already started still
                // complete.
                Glide.with(context)
                        .load(coverUrl.get(0))//		要加载的资源
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.with(transitionOptions))
                        .into(vh.image1);

                Glide.with(context)
                        .load(coverUrl.get(1))//		要加载的资源
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.with(transitionOptions))
                        .into(vh.image2);

                Glide.with(context)
                        .load(coverUrl.get(2))//		要加载的资源
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.with(transitionOptions))
                        .into(vh.image3);
            } else {
                vh.cover.setVisibility(View.GONE);
                vh.imagesLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed so that binding goes on and the texts are still
            // set.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls onBindViewHolder.
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(CollectionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the views of one row, so lookups happen once per inflated row rather than on every
     * bind.
     */
    public static class CollectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView account;
        public TextView outsideTag;
        public TextView publishTime;
        public ImageView cover;
        public AutoLinearLayout imagesLayout;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public AutoRelativeLayout playLayout;
        public TextView playTime;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            AutoUtils.e(itemView);
            title = itemView.findViewById(R.id.user_collection_recycle_item_title);
            account = itemView.findViewById(R.id.user_collection_recycle_item_name);
            publishTime = itemView.findViewById(R.id.user_collection_recycle_item_time);
            cover = itemView.findViewById(R.id.user_collection_recycle_item_img);
            imagesLayout = itemView.findViewById(R.id.rl_user_collection_page_news_item_imgs);
            image1 = itemView.findViewById(R.id.news_item_img1);
            image2 = itemView.findViewById(R.id.news_item_img2);
            image3 = itemView.findViewById(R.id.news_item_img3);
            outsideTag = itemView.findViewById(R.id.user_collection_news_item_outside);
            playTime = itemView.findViewById(R.id.play_time);
            playLayout = itemView.findViewById(R.id.play);
        }
    }

}
