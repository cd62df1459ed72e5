/*
 * Binds a fixed list of special-topic banners to a RecyclerView, one card per list entry, inflated
 * from special_banner_img. Each bind loads the thumbnail with Glide and sets the full title. It
 * also installs a click handler that passes the bound position to the listener given to
 * setListener.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;

import java.util.List;

/**
 * 功能：专题banner广告cardview适配器
 */
public class SpecialBannerAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<NewsBannerBean.DataBean.SpecialInfosBean> bannerList;
	/**
	 * Held per instance and null until setListener runs. onClick calls it with no check, so it
	 * must be set before the first tap.
	 */
	private SpecialBannerListener listener;

	public SpecialBannerAdapter(Context context, List<NewsBannerBean.DataBean.SpecialInfosBean> bannerList) {
		this.bannerList = bannerList;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createBannerViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((SpecialBannerAdapter.SpecialBannerViewHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		// No enlargement here, so the banner stops at its last entry, and an empty list shows
		// nothing.
		return bannerList.size();
	}

	public SpecialBannerAdapter.SpecialBannerViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
		final SpecialBannerAdapter.SpecialBannerViewHolder specialBannerViewHolder = new SpecialBannerAdapter.SpecialBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.special_banner_img, parent, false));
		return specialBannerViewHolder;
	}

	public void bindViewHolder(SpecialBannerAdapter.SpecialBannerViewHolder holder, final int position) {
		//webp动图的图片变换
		com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
				new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
		// These options are created anew on each bind: a 500 ms cross-fade and a circle crop that
		// applies only to WebpDrawable results.
		com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
		com.bumptech.glide.Glide.with(context)
				.load(bannerList.get(position).getThumbnailUrl())
				.apply(requestOptions)
				.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
				.into(holder.bannerImg);
		holder.titleText.setText(bannerList.get(position).getTitle());

		// Each bind replaces the previous handler. Position is the value captured at that bind, so
		// a recycled holder reports the row it now shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemClick2(view, position);
			}
		});
	}

	/**
	 * Static nested class: it holds no reference to the adapter and only caches the two child
	 * views.
	 */
	static class SpecialBannerViewHolder extends RecyclerView.ViewHolder {
		private ImageView bannerImg;
		private TextView titleText;

		public SpecialBannerViewHolder(View view) {
			super(view);
			bannerImg = view.findViewById(R.id.banner_img);
			titleText = view.findViewById(R.id.banner_title);
		}
	}

	public void setListener(SpecialBannerListener listener) {
		this.listener = listener;
	}

	public interface SpecialBannerListener {
		void onItemClick2(View v, int pos);
	}

}
