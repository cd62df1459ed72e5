/*
 * Feeds a RecyclerView of banner cards that wraps around by reporting the list size times 1000000
 * as its item count. bindViewHolder maps each adapter position back onto the list with position %
 * size, then loads the thumbnail through Glide and sets the short title. Each holder sends clicks
 * to one listener kept in a static field, so setListener must run before the first click.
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
 * 功能：新闻banner广告cardview适配器
 */
public class NewsBannerAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<NewsBannerBean.DataBean.BannerInfosBean> bannerList;
	/**
	 * Static, so one listener serves every NewsBannerAdapter instance, and a later setListener
	 * call on any instance replaces it for all of them.
	 */
	private static NewsBannerListener listener;

	public NewsBannerAdapter(Context context, List<NewsBannerBean.DataBean.BannerInfosBean> bannerList) {
		this.bannerList = bannerList;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createBannerViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((NewsBannerAdapter.NewsBannerViewHolder) holder, position);
	}

	/**
	 * Example: three banners give 3,000,000 rows. An empty list gives 0 rows, so nothing is bound.
	 */
	@Override
	public int getItemCount() {
		// 放大条目数以实现循环轮播
		return bannerList.size() * 1000000;
	}

	public NewsBannerAdapter.NewsBannerViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
		final NewsBannerAdapter.NewsBannerViewHolder newsBannerViewHolder = new NewsBannerAdapter.NewsBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_img, parent, false));
		return newsBannerViewHolder;
	}

	public void bindViewHolder(NewsBannerAdapter.NewsBannerViewHolder holder, final int position) {
		// Each position is reduced modulo the list size: with three banners, position 4 binds
		// banner 4 % 3 = 1. The size check keeps the modulo from dividing by zero.
		if (bannerList.size() != 0) {
			//webp动图的图片变换
			com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
					new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
			// These options are rebuilt on every bind: a 500 ms cross-fade, and a circle crop that
			// applies only when the result is a WebpDrawable.
			com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
			com.bumptech.glide.Glide.with(context)
					.load(bannerList.get(position % bannerList.size()).getThumbnailUrl())
					.apply(requestOptions)
					.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
					.into(holder.bannerImg);
			holder.titleText.setText(bannerList.get(position % bannerList.size()).getTitleShort());
		}
	}

	class NewsBannerViewHolder extends RecyclerView.ViewHolder {
		private ImageView bannerImg;
		private TextView titleText;

		public NewsBannerViewHolder(View view) {
			super(view);
			bannerImg = (ImageView) view.findViewById(R.id.banner_img);
			titleText = (TextView) view.findViewById(R.id.banner_title);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				    // getPosition gives the enlarged adapter position, not reduced modulo the list
				    // size, so the listener gets 4 for banner 1 in a three-item list.
				    listener.onItemClick(v, getPosition());
				}
			});
		}
	}

	public void setListener(NewsBannerListener listener) {
		this.listener = listener;
	}

	public interface NewsBannerListener {
		void onItemClick(View v, int pos);
	}

}
