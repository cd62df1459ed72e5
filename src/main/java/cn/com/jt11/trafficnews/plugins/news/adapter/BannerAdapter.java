/*
 * Binds a list of banner entries to RecyclerView items, each showing a thumbnail and a title.
 * onCreateViewHolder inflates special_banner_img, and the holder caches the image and title views.
 * onBindViewHolder loads the thumbnail with Glide and sends item clicks, with the bound position,
 * to the listener given through setListener. The list is held by reference, so the item count
 * follows whatever the caller's list holds when the RecyclerView asks.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    /**
     * The caller's list, kept by reference. getItemCount and every bind read it directly, so
     * changes to it show only after this adapter is notified.
     */
    private List<NewsBannerBean.DataBean.SpecialInfosBean> banners;
    private Context context;
    /**
     * Read inside the click handler, not at bind time, so setListener may come after binding as
     * long as it comes before the first tap.
     */
    private OnBannerClickListener listener;

    public BannerAdapter(Context context, List<NewsBannerBean.DataBean.SpecialInfosBean> banners) {

        this.banners = banners;
        this.context = context;
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // passed only so the layout's params are resolved against it.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.special_banner_img, parent, false);

        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, final int position) {
        // The circle crop is registered only for animated WebP drawables through the optional WebP
        // transformation, so other image types get no crop from these options.
        RequestOptions requestOptions = new RequestOptions().optionalTransform(
                com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        // The cross-fade lasts 500 ms. Enabling it makes the old drawable fade out while the new
        // one fades in.
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder transOption = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions = transOption.setCrossFadeEnabled(true).build();
        Glide.with(context)
                .load(banners.get(position).getThumbnailUrl())
                .apply(requestOptions)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                .into(holder.imageView);
        holder.titleView.setText(banners.get(position).getTitle());
        // The handler captures the position given at bind time, so the reported position is the
        // one from this holder's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read here
        // directly.
        return banners.size();
    }

    /**
     * Holds the two child views, looked up once per inflated item, so later binds reuse them
     * instead of searching the hierarchy again.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.banner_img);
            titleView = view.findViewById(R.id.banner_title);
        }
    }

    /**
     * Receives the clicked item view and its bound position.
     */
    public interface OnBannerClickListener {

        void onItemClick(View v, int position);
    }
}
