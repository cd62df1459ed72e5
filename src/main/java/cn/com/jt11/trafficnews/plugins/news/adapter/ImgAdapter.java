/*
 * Shows a list of image URLs as RecyclerView items, each with a loading spinner that gives way to
 * the image or to an error icon. onCreateViewHolder inflates one item layout per holder.
 * onBindViewHolder resets the holder's views and starts a Glide bitmap load for the URL at that
 * position. Each holder keeps its pending Glide target so that, when the holder is reused for
 * another position, the old request is cleared before the new one starts.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> imageUrls;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ImgAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no items are shown rather than a NullPointerException
        // being thrown.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NewsHolder newsHolder = (NewsHolder) holder;
        // A recycled holder may still have a load running for its previous position, and clearing
        // it stops a late bitmap from landing in this item.
        if (newsHolder.target != null) {
            Glide.with(context).clear(newsHolder.target);
        }
        // Resets the item to a blank image with only the spinner showing, so the previous item's
        // picture or error icon does not linger while the new URL loads.
        newsHolder.ti.setImageDrawable(null);
        newsHolder.error.setVisibility(View.GONE);
        newsHolder.loading.setVisibility(View.VISIBLE);
        // The returned target is kept on the holder for the clear call above on the next bind.
        newsHolder.target = Glide.with(context)
                .asBitmap()
                .load(imageUrls.get(position))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ((NewsHolder) holder).ti.setImageBitmap(resource);

                        ((NewsHolder) holder).error.setVisibility(View.GONE);
                        ((NewsHolder) holder).loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The image stays blank from the reset above, and the error icon takes the
                        // spinner's place.
                        super.onLoadFailed(errorDrawable);
                        ((NewsHolder) holder).error.setVisibility(View.VISIBLE);
                        ((NewsHolder) holder).loading.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, while the parent
        // still supplies the layout params.
        View v = inflater.inflate(R.layout.browse_pictures_img_item, parent, false);
        return new NewsHolder(v);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ti)
        PhotoView ti;
        @BindView(R.id.loading)
        ProgressBar loading;
        @BindView(R.id.error)
        ImageView error;
        @BindView(R.id.layout)
        AutoRelativeLayout layout;
        /**
         * Null until the holder is first bound, then the Glide target for the URL it currently
         * shows.
         */
        SimpleTarget<Bitmap> target;

        public NewsHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields, which onBindViewHolder needs before it can touch any
            // view.
            ButterKnife.bind(this, itemView);
            AutoUtils.g(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
