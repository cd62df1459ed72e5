/*
 * Feeds a RecyclerView with banner items that seem to repeat without end: the reported item count
 * is the banner list size times one million, and every adapter position is folded back into the
 * list with a modulo. Each bound item loads its banner's thumbnail through Glide with a 500 ms
 * cross-fade and shows its short title. Taps on an item go to the listener given through
 * setClickListener.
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

import java.util.List;

public class BannerAdapter2 extends RecyclerView.Adapter<BannerAdapter2.BannerViewHolder> {

    private List<NewsBannerBean.DataBean.BannerInfosBean> banners;
    private Context context;
    /**
     * Per instance, so each adapter delivers taps to its own listener.
     */
    private OnBannerClickListener clickListener;

    /**
     * 构造器，传入数据
     *
     * @param banners 数据集合
     */
    public BannerAdapter2(Context context, List<NewsBannerBean.DataBean.BannerInfosBean> banners) {
        this.banners = banners;
        this.context = context;
    }

    /**
     * Each bind builds fresh Glide options. The circle crop is registered only for WebpDrawable
     * results, so other decoded image types are shown without it.
     */
    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
//      绑定数据
        if (banners.size() == 0) {
            // Returning here keeps the modulo below from dividing by zero when the list is empty.
            return;
        }
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                        new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory build = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();

        // Positions wrap around the list. With 3 banners, adapter position 7 gives 7 % 3 = 1, so
        // the second banner is shown.
        com.bumptech.glide.Glide.with(context).load(banners.get(position % banners.size()).getThumbnailUrl())
                .apply(options).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(build))
                .into(holder.bannerImage);
        holder.titleText.setText(banners.get(position % banners.size()).getTitleShort());
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_img, parent, false);
        return new BannerViewHolder(rootView);
    }

    /**
     * The count is banner count times one million, so 3 banners report 3,000,000 positions. An
     * empty list reports 0.
     */
    @Override
    public int getItemCount() {
//        返回一个大数
        return banners.size() * 1000000;
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView bannerImage;
        private TextView titleText;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = (ImageView) itemView.findViewById(R.id.banner_img);
            titleText = (TextView) itemView.findViewById(R.id.banner_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed on is the raw adapter position, not reduced modulo the
                    // list size. A receiver must apply the same modulo to find the banner.
                    clickListener.onBannerClick(v, getPosition());
                }
            });
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(View v, int pos);
    }
}
