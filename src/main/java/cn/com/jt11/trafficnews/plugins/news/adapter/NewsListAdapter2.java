/*
 * Drives a RecyclerView news feed that flattens four row kinds into one list: a carousel at
 * position 0, the newsInfoList items next, one horizontal strip of specials after them, and the
 * newsList items last. getItemCount and getItemViewType define that layout, and every bind branch
 * repeats the same index arithmetic to map an adapter position back to a list element, so all
 * three must change together. Binding sets text, visibility and Glide image loads from each item's
 * content type and cover count, and colors each title by whether its id appears in the LookNewsDao
 * table. Row, carousel and plus-button clicks go to the OnItemClickListener set through
 * setOnItemClickListener. The two listener callbacks at the end open detail activities directly.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;
import cn.com.jt11.trafficnews.plugins.news.utils.BannerImageLoader;

import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements SpecialBannerAdapter.SpecialBannerListener, NewsBannerAdapter.NewsBannerListener {

	/**
	 * View type ids returned by getItemViewType and switched on in onCreateViewHolder; their
	 * values only need to be distinct, and any unknown type falls back to the plain news layout.
	 */
	private final static int TYPE_TOP_BANNER = 0;
	private final static int TYPE_NEWS = 1;
	private final static int TYPE_SPECIAL_BANNER = 2;
	private final static int TYPE_NEWS_IMG3 = 3;
	private Context context;

	/**
	 * Feeds the inner horizontal strip bound at position newsInfoList.size() + 1; it is also
	 * indexed directly by onItemClick2.
	 */
	private List<NewsBannerBean.DataBean.SpecialInfosBean> specialList;
	private List<NewsBannerBean.DataBean.BannerInfosBean> bannerList;
	/**
	 * Fills adapter positions 1 to newsInfoList.size(); when it is null getItemCount reports 0
	 * rows, so nothing else in the adapter is read.
	 */
	private List<NewsBannerBean.DataBean.NewsInfosBean> newsInfoList;
	/**
	 * Fills every position after the special strip, starting at newsInfoList.size() + 2; it is
	 * read without a null check whenever newsInfoList is non-null.
	 */
	private List<NewsBean.DataBean.NewsListBean> newsList;
	private LayoutInflater inflater;
	private OnItemClickListener listener;
	private com.bumptech.glide.request.RequestOptions requestOptions;
	private com.bumptech.glide.request.transition.DrawableCrossFadeFactory fadeOptions;
	private int mode;

	/**
	 * Read-history table; each bind of a news row runs one query against it to choose the title
	 * color.
	 */
	private LookNewsDao lookNewsDao;
	private SpUtils prefs;

	public NewsListAdapter2(Context context,
							List<NewsBean.DataBean.NewsListBean> newsList,
							List<NewsBannerBean.DataBean.BannerInfosBean> bannerList,
							List<NewsBannerBean.DataBean.NewsInfosBean> newsInfoList,
							List<NewsBannerBean.DataBean.SpecialInfosBean> specialList) {
		// The lists are stored by reference, so later changes made by the caller appear here once
		// the RecyclerView is notified.
		this.context = context;
		this.newsList = newsList;
		this.bannerList = bannerList;
		this.newsInfoList = newsInfoList;
		this.specialList = specialList;

		inflater = LayoutInflater.from(this.context);

		// Comes from the application-wide DaoSession, so BaseApplication must be initialised
		// before this adapter is constructed.
		lookNewsDao = BaseApplication.getInstance().getDaoSession().getLookNewsDao();

		// optionalTransform applies the circle crop only when Glide decodes an animated WebP
		// drawable; other images load without a transform.
		requestOptions = new com.bumptech.glide.request.RequestOptions()
				// 加载 webp 动画图片
				.optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
						new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
		// A 500 ms cross-fade used by every Glide load below, so a recycled view fades from its
		// old image to the new one.
		fadeOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View itemView = null;
		// Each branch inflates a different layout and wraps it in the matching holder;
		// onBindViewHolder later picks its branch from the holder class, not from the view type.
		if (viewType == TYPE_TOP_BANNER) {
			itemView = inflater.inflate(R.layout.news_top_banner_item, parent, false);
			holder = new BannerViewHolder(itemView);
		} else if(viewType == TYPE_SPECIAL_BANNER) {
			itemView = inflater.inflate(R.layout.news_speacial_banner_item, parent, false);
			holder = new SpecialBannerViewHolder(itemView);
		} else if(viewType == TYPE_NEWS_IMG3){
			itemView = inflater.inflate(R.layout.news_recycle_item_img3, parent, false);
			holder = new Img3ViewHolder(itemView);
		} else {
			itemView = inflater.inflate(R.layout.news_recycle_item, parent, false);
			holder = new NewsViewHolder(itemView);
		}
		return holder;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof NewsViewHolder) {
			// Positions 1 to n map to newsInfoList index position - 1; with n = 3, positions 1, 2
			// and 3 read indexes 0, 1 and 2.
			if(position < newsInfoList.size() + 1){
				// Content type "1" is shown as text only, so both the image and the play overlay
				// are hidden.
				if("1".equals(newsInfoList.get(position-1).getContentType())){
					((NewsViewHolder) holder).image.setVisibility(View.GONE);
					((NewsViewHolder) holder).playLayout.setVisibility(View.GONE);
				}else if("2".equals(newsInfoList.get(position-1).getContentType())){
					((NewsViewHolder)holder).playLayout.setVisibility(View.GONE);
					// Type 1 loading makes the single image visible before loading the first
					// thumbnail URL.
					loadThumbnails(holder, newsInfoList.get(position-1).getThumbnailUrls(), 1);
				}else if("4".equals(newsInfoList.get(position-1).getContentType())){
					((NewsViewHolder) holder).image.setVisibility(View.VISIBLE);
					((NewsViewHolder)holder).playLayout.setVisibility(View.VISIBLE);
					((NewsViewHolder)holder).playTime.setText(newsInfoList.get(position-1).getDuring());
					// Type "4" rows show the play overlay with a duration and load the first
					// thumbnail directly, skipped when the list of URLs is empty.
					NewsBannerBean.DataBean.NewsInfosBean newsInfo = newsInfoList.get(position-1);
					if (newsInfo.getThumbnailUrls().size() > 0) {
						com.bumptech.glide.Glide.with(context)
								.load(newsInfo.getThumbnailUrls().get(0))
								.apply(requestOptions)
								.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) fadeOptions))
								.into(((NewsViewHolder) holder).image);
					}
				}
				//判断是否是已阅读的
				if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsid.eq(newsInfoList.get(position-1).getId())).list().size() == 0) {
					((NewsViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
				} else {
					((NewsViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
				}
				// An isTop of 0 shows the publish time; any other value shows the recommend tag in
				// its place.
				if (newsInfoList.get(position-1).getIsTop() == 0) {
					((NewsViewHolder) holder).recommendTag.setVisibility(View.GONE);
					((NewsViewHolder) holder).publishTime.setVisibility(View.VISIBLE);
				} else {
					((NewsViewHolder) holder).recommendTag.setVisibility(View.VISIBLE);
					((NewsViewHolder) holder).publishTime.setVisibility(View.GONE);
				}
				((NewsViewHolder) holder).outsideTag.setVisibility(View.GONE);
				((NewsViewHolder) holder).title.setText(newsInfoList.get(position-1).getTitle());
				// A stored TextSize of 0 is treated as unset, so the layout's own text size is
				// kept.
				if(SpUtils.getInstance().getInt("TextSize")!=0){
					((NewsViewHolder) holder).title.setTextSize(SpUtils.getInstance().getInt("TextSize"));
				}
				((NewsViewHolder) holder).author.setText(newsInfoList.get(position-1).getAcount());
				((NewsViewHolder) holder).publishTime.setText(newsInfoList.get(position-1).getPublishTime());
				((NewsViewHolder) holder).commentLayout.setVisibility(View.GONE);
			}else{
				// Positions after the special strip map to newsList index position - (n + 2); with
				// n = 3, position 6 reads newsList index 1.
				if("1".equals(newsList.get(position-(newsInfoList.size()+2)).getContentType())){
					((NewsViewHolder) holder).outsideTag.setVisibility(View.GONE);
					((NewsViewHolder) holder).image.setVisibility(View.GONE);
					((NewsViewHolder) holder).playLayout.setVisibility(View.GONE);
				}else if("2".equals(newsList.get(position-(newsInfoList.size()+2)).getContentType())){
					((NewsViewHolder) holder).outsideTag.setVisibility(View.GONE);
					((NewsViewHolder)holder).playLayout.setVisibility(View.GONE);
					loadThumbnails(holder, newsList.get(position-(newsInfoList.size()+2)).getThumbnailUrls(), 1);
				}else if("3".equals(newsList.get(position-(newsInfoList.size()+2)).getContentType())){
					((NewsViewHolder) holder).outsideTag.setVisibility(View.VISIBLE);
					((NewsViewHolder)holder).playLayout.setVisibility(View.GONE);
					// coverNum is compared as the string "0"; any other value, including an empty
					// one, shows and loads the image.
					if("0".equals(newsList.get(position-(newsInfoList.size()+2)).getCoverNum())){
						((NewsViewHolder)holder).image.setVisibility(View.GONE);
					}else{
						((NewsViewHolder)holder).image.setVisibility(View.VISIBLE);
						loadThumbnails(holder, newsList.get(position-(newsInfoList.size()+2)).getThumbnailUrls(), 1);
					}
				}else if("4".equals(newsList.get(position-(newsInfoList.size()+2)).getContentType())){
					((NewsViewHolder) holder).image.setVisibility(View.VISIBLE);
					((NewsViewHolder) holder).outsideTag.setVisibility(View.GONE);
					((NewsViewHolder)holder).playLayout.setVisibility(View.VISIBLE);
					((NewsViewHolder)holder).playTime.setText(newsList.get(position-(newsInfoList.size()+2)).getDuring());
					if (newsList.get(position-(newsInfoList.size()+2)).getThumbnailUrls().size() > 0) {
						com.bumptech.glide.Glide.with(context)
								.load(newsList.get(position-(newsInfoList.size()+2)).getThumbnailUrls().get(0))
								.apply(requestOptions)
								.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) fadeOptions))
								.into(((NewsViewHolder) holder).image);
					}
				}
				//判断是否是已阅读的
				if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsid.eq(newsList.get(position-(newsInfoList.size()+2)).getId())).list().size() == 0) {
					((NewsViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
				} else {
					((NewsViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
				}
				((NewsViewHolder) holder).recommendTag.setVisibility(View.GONE);
				((NewsViewHolder) holder).title.setText(newsList.get(position-(newsInfoList.size()+2)).getTitle());
				if(SpUtils.getInstance().getInt("TextSize")!=0){
					((NewsViewHolder) holder).title.setTextSize(SpUtils.getInstance().getInt("TextSize"));
				}
				((NewsViewHolder) holder).author.setText(newsList.get(position-(newsInfoList.size()+2)).getAcount());
				((NewsViewHolder) holder).publishTime.setVisibility(View.VISIBLE);
				((NewsViewHolder) holder).publishTime.setText(newsList.get(position-(newsInfoList.size()+2)).getPublishTime());
				// The comment count row appears only for a positive count; zero or negative hides
				// it, and the number is turned into text by string concatenation.
				if (newsList.get(position-(newsInfoList.size()+2)).getCommentNum() > 0) {
					((NewsViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
					((NewsViewHolder) holder).commentCount.setText(newsList.get(position-(newsInfoList.size()+2)).getCommentNum() + "");
				} else {
					((NewsViewHolder) holder).commentLayout.setVisibility(View.GONE);
				}
			}
			if(SpUtils.getInstance().getInt("TextSize")!=0){
				((NewsViewHolder) holder).title.setTextSize(SpUtils.getInstance().getInt("TextSize"));
			}
			((NewsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position captured at bind time still includes the header rows, so the
					// listener must apply the same mapping as above, for example position 1 means
					// newsInfoList index 0.
					listener.onItemClick(v, position);
				}
			});

		} else if(holder instanceof Img3ViewHolder){
			if(position < newsInfoList.size() + 1){
				// Three-image rows always take the type 3 path, which needs at least three
				// thumbnail URLs.
				loadThumbnails((RecyclerView.ViewHolder)holder,newsInfoList.get(position-1).getThumbnailUrls(),3);
				if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsid.eq(newsInfoList.get(position-1).getId())).list().size() == 0) {
					((Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
				} else {
					((Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
				}
				if (newsInfoList.get(position-1).getIsTop() == 0) {
					((Img3ViewHolder) holder).recommendTag.setVisibility(View.GONE);
					((Img3ViewHolder) holder).publishTime.setVisibility(View.VISIBLE);
				} else {
					((Img3ViewHolder) holder).recommendTag.setVisibility(View.VISIBLE);
					((Img3ViewHolder) holder).publishTime.setVisibility(View.GONE);
				}
				((Img3ViewHolder) holder).outsideTag.setVisibility(View.GONE);
				((Img3ViewHolder) holder).title.setText(newsInfoList.get(position-1).getTitle());
				if(SpUtils.getInstance().getInt("TextSize")!=0){
					((Img3ViewHolder) holder).title.setTextSize(SpUtils.getInstance().getInt("TextSize"));
				}
				((Img3ViewHolder) holder).author.setText(newsInfoList.get(position-1).getAcount());
				((Img3ViewHolder) holder).publishTime.setText(newsInfoList.get(position-1).getPublishTime());
				((Img3ViewHolder) holder).commentLayout.setVisibility(View.GONE);
			}else{
				// For newsList items only content types "2" and "3" load the three images and set
				// the outside tag; "3" marks the row with that tag.
				if("2".equals(newsList.get(position-(newsInfoList.size()+2)).getContentType())){
					((Img3ViewHolder) holder).outsideTag.setVisibility(View.GONE);
					loadThumbnails((RecyclerView.ViewHolder)holder,newsList.get(position-(newsInfoList.size()+2)).getThumbnailUrls(),3);
				}else if("3".equals(newsList.get(position-(newsInfoList.size()+2)).getContentType())){
					((Img3ViewHolder) holder).outsideTag.setVisibility(View.VISIBLE);
					loadThumbnails((RecyclerView.ViewHolder)holder,newsList.get(position-(newsInfoList.size()+2)).getThumbnailUrls(),3);
				}
				//判断是否是已阅读的
				if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsid.eq(newsList.get(position-(newsInfoList.size()+2)).getId())).list().size() == 0) {
					((Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
				} else {
					((Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
				}
				((Img3ViewHolder) holder).recommendTag.setVisibility(View.GONE);
				((Img3ViewHolder) holder).title.setText(newsList.get(position-(newsInfoList.size()+2)).getTitle());
				((Img3ViewHolder) holder).author.setText(newsList.get(position-(newsInfoList.size()+2)).getAcount());
				((Img3ViewHolder) holder).publishTime.setVisibility(View.VISIBLE);
				((Img3ViewHolder) holder).publishTime.setText(newsList.get(position-(newsInfoList.size()+2)).getPublishTime());
				if (newsList.get(position-(newsInfoList.size()+2)).getCommentNum() > 0) {
					((Img3ViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
					((Img3ViewHolder) holder).commentCount.setText(newsList.get(position-(newsInfoList.size()+2)).getCommentNum() + "");
				} else {
					((Img3ViewHolder) holder).commentLayout.setVisibility(View.GONE);
				}
			}
			// Applied after both branches, so newsList rows also get the stored text size.
			if(SpUtils.getInstance().getInt("TextSize")!=0){
				((Img3ViewHolder) holder).title.setTextSize(SpUtils.getInstance().getInt("TextSize"));
			}
			((Img3ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same bind-time position as plain news rows, including the leading carousel
					// row.
					listener.onItemClick(v, position);
				}
			});
		} else if (holder instanceof BannerViewHolder) {
			// With no carousel entries the banner view is hidden but the row itself stays at
			// position 0.
			if (bannerList.size() == 0) {
				((BannerViewHolder) holder).banner.setVisibility(View.GONE);
			}else{
				((BannerViewHolder) holder).banner.setVisibility(View.VISIBLE);
				// images and titles are built in one pass in bannerList order, so index i of each
				// list describes the same carousel entry.
				List<String> images = new ArrayList<String>();
				List<String> titles = new ArrayList<String>();
				for (NewsBannerBean.DataBean.BannerInfosBean bannerInfosBean : bannerList) {
					images.add(bannerInfosBean.getThumbnailUrl());
					titles.add(bannerInfosBean.getTitleShort());
				}
				((BannerViewHolder) holder).banner.d(4);
				((BannerViewHolder) holder).banner.a(new BannerImageLoader());
				((BannerViewHolder) holder).banner.b(images);
				((BannerViewHolder) holder).banner.a(com.youth.banner.d_2.a);
				((BannerViewHolder) holder).banner.a(titles);
				((BannerViewHolder) holder).banner.a(true);
				((BannerViewHolder) holder).banner.a(3000);
				((BannerViewHolder) holder).banner.b(6);
				((BannerViewHolder) holder).banner.a();
				((BannerViewHolder) holder).banner.a(new com.youth.banner.a.b_2() {
					@Override
					public void a(int position) {
						// Passes a null view and the index reported by the carousel callback, not
						// an adapter position.
						listener.onBannerClick(null, position);
					}
				});
			}
		} else {
			// A new inner adapter is built on every bind of this row; its clicks come back to this
			// class through the SpecialBannerListener it implements.
			SpecialBannerAdapter adapter = new SpecialBannerAdapter(context, specialList);
			adapter.setListener(this);
			LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
			((SpecialBannerViewHolder) holder).recyclerView.setLayoutManager(layoutManager);
			((SpecialBannerViewHolder) holder).recyclerView.setHasFixedSize(true);
			((SpecialBannerViewHolder) holder).recyclerView.setAdapter(adapter);
			((SpecialBannerViewHolder) holder).recyclerView.scrollToPosition(specialList.size());
			((SpecialBannerViewHolder) holder).plusButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The plus button forwards to onMoreClick with the clicked view.
					listener.onMoreClick(v);
				}
			});
		}
	}

	/**
	 * type 1 targets a NewsViewHolder's single image and type 3 an Img3ViewHolder's three images;
	 * any other type does nothing.
	 */
	private void loadThumbnails(RecyclerView.ViewHolder holder, ArrayList<String> images, int type) {
		try {

			// The image is made visible even when the list of URLs is empty, in which case no load
			// is started.
			if(type ==1 ) {
				((NewsViewHolder) holder).image.setVisibility(View.VISIBLE);
				if (images.size() > 0) {
					com.bumptech.glide.Glide.with(context)
							.load(images.get(0))
							.apply(requestOptions)
							.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) fadeOptions))
							.into(((NewsViewHolder) holder).image);
				}
			}else if(type == 3){
				// Reads indexes 0, 1 and 2 in order; with only two URLs the first two loads start
				// and the third read throws.
				com.bumptech.glide.Glide.with(context)
						.load(images.get(0))
						.apply(requestOptions)
						.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) fadeOptions))
						.into(((Img3ViewHolder)holder).image1);
				com.bumptech.glide.Glide.with(context)
						.load(images.get(1))
						.apply(requestOptions)
						.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) fadeOptions))
						.into(((Img3ViewHolder)holder).image2);
				com.bumptech.glide.Glide.with(context)
						.load(images.get(2))
						.apply(requestOptions)
						.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) fadeOptions))
						.into(((Img3ViewHolder)holder).image3);
			}
		} catch (Exception e) {
			// Any exception, such as a short URL list or a holder of the wrong class, is printed
			// and the row keeps whatever images were already loaded.
			e.printStackTrace();
		}
	}

	/**
	 * Accepts either item bean type and returns its cover count as an int, used by getItemViewType
	 * to pick the three-image layout.
	 */
	private int parseCoverNum(Object newsData) {
		int result = 0;
		if(newsData != null) {
			String coverNum = "";
			if(newsData instanceof NewsBannerBean.DataBean.NewsInfosBean)
				coverNum = ((NewsBannerBean.DataBean.NewsInfosBean)newsData).getCoverNum();
			else if(newsData instanceof NewsBean.DataBean.NewsListBean)
				coverNum = ((NewsBean.DataBean.NewsListBean)newsData).getCoverNum();

			// A null item, another class, or an empty cover string all give 0, which selects the
			// plain news layout.
			if(!TextUtils.isEmpty(coverNum))
				result = Integer.parseInt(coverNum);
		}
		return result;
	}

	@Override
	public int getItemCount() {
		// Two extra rows are counted, the carousel and the special strip; with three newsInfoList
		// items and five newsList items the count is 10.
		return newsInfoList == null ? 0 : newsInfoList.size() + newsList.size() + 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Checked in this order so the strip position n + 1 is matched before the range test; with
		// n = 2, positions are carousel 0, newsInfo 1 and 2, strip 3, newsList from 4.
		if (position == 0) {
			return TYPE_TOP_BANNER;
		} else if (position == newsInfoList.size()+ 1) {
			return TYPE_SPECIAL_BANNER;
		} else if (position < newsInfoList.size()+ 1){
			// Only a cover count of exactly 3 picks the three-image row; every other count uses
			// the single-image row.
			if(parseCoverNum(newsInfoList.get(position - 1)) == 3)
				return TYPE_NEWS_IMG3;
			else
				return TYPE_NEWS;
		} else {
			// Uses the same offset as the bind code, so newsList index 0 sits at position n + 2.
			if(parseCoverNum(newsList.get(position - (newsInfoList.size() + 2))) == 3)
				return TYPE_NEWS_IMG3;
			else
				return TYPE_NEWS;
		}
	}

	public static class BannerViewHolder extends RecyclerView.ViewHolder {
		public Banner banner;

		public BannerViewHolder(View itemView) {
			super(itemView);
			com.zhy.autolayout.c.b_2.e(itemView);
			// The carousel view is looked up once here and reconfigured on every bind.
			banner = (Banner) itemView.findViewById(R.id.top_banner);
		}
	}

	public static class SpecialBannerViewHolder extends RecyclerView.ViewHolder {
		public RecyclerView recyclerView;
		private TextView plusButton;

		public SpecialBannerViewHolder(View itemView) {
			super(itemView);
			com.zhy.autolayout.c.b_2.e(itemView);
			recyclerView = (RecyclerView) itemView.findViewById(R.id.speacial_banner);
			// The pager snap helper is attached once per inner RecyclerView in the constructor, so
			// the strip settles on one item after each swipe; attaching again would fail because a
			// fling listener is already set.
			SnapHelper snapHelper = new PagerSnapHelper();
			snapHelper.attachToRecyclerView(recyclerView);
			plusButton = (TextView) itemView.findViewById(R.id.news_item_banner_plus);
		}
	}

	public static class NewsViewHolder extends RecyclerView.ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView author;
		public TextView publishTime;
		public TextView commentCount;
		public TextView recommendTag;
		public TextView outsideTag;
		public AutoRelativeLayout commentLayout;
		public AutoRelativeLayout playLayout;
		public TextView playTime;

		public NewsViewHolder(View itemView) {
			super(itemView);
			com.zhy.autolayout.c.b_2.e(itemView);
			title = itemView.findViewById(R.id.news_item_title);
			author = itemView.findViewById(R.id.news_item_name);
			publishTime = itemView.findViewById(R.id.news_item_time);
			commentCount = itemView.findViewById(R.id.news_item_pinglun_text);
			commentLayout = itemView.findViewById(R.id.news_item_comment);
			image = itemView.findViewById(R.id.news_item_img);
			recommendTag = itemView.findViewById(R.id.news_item_recommend);
			outsideTag = itemView.findViewById(R.id.news_item_outside);
			playLayout = itemView.findViewById(R.id.play);
			playTime = itemView.findViewById(R.id.play_time);
		}
	}

	public static class Img3ViewHolder extends RecyclerView.ViewHolder {
		public ImageView image1;
		public ImageView image2;
		public ImageView image3;
		public TextView title;
		public TextView author;
		public TextView publishTime;
		public TextView commentCount;
		public TextView recommendTag;
		public TextView outsideTag;
		public AutoRelativeLayout commentLayout;

		public Img3ViewHolder(View itemView) {
			super(itemView);
			com.zhy.autolayout.c.b_2.e(itemView);
			title = (TextView) itemView.findViewById(R.id.news_item_img3_title);
			author = (TextView) itemView.findViewById(R.id.news_item_img3_name);
			publishTime = (TextView) itemView.findViewById(R.id.news_item_img3_time);
			commentCount = (TextView) itemView.findViewById(R.id.news_item_img3_pinglun_text);
			commentLayout = (AutoRelativeLayout) itemView.findViewById(R.id.news_item_img3_comment);
			image1 = (ImageView) itemView.findViewById(R.id.news_item_img3_img1);
			image2 = itemView.findViewById(R.id.news_item_img3_img2);
			image3 = itemView.findViewById(R.id.news_item_img3_img3);
			recommendTag = itemView.findViewById(R.id.news_item_img3_recommend);
			outsideTag = itemView.findViewById(R.id.news_item_img3_outside);
		}
	}


	/**
	 * 顶部新闻轮播item点击
	 */
	@Override
	public void onItemClick(View itemView, int position) {
		// The position is reduced modulo the list size before indexing; with three entries,
		// position 4 reads entry 1. Banner type "1" opens a news detail and "2" a special detail;
		// any other type does nothing.
		if (bannerList.get(position % bannerList.size()).getBannerType().equals("1")) {
			Intent intent = new Intent(context, NewsDetailActivity.class);
			// The news detail receives the link id, the short title and the cover image URL as
			// extras.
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
	 * 专题轮播item点击
	 */
	@Override
	public void onItemClick2(View itemView, int position) {
		// Unlike the carousel callback, the position is used as a direct specialList index with no
		// modulo.
		Intent intent = new Intent(context, SpecialDetailsActivity.class);
		intent.putExtra("specialid", specialList.get(position).getId());
		context.startActivity(intent);
	}

	/**
	 * 自定义item点击事件接口
	 */
	public interface OnItemClickListener {
		/**
		 * Receives a null view and the carousel entry index.
		 */
		void onBannerClick(View view, int pos);
		/**
		 * Receives the adapter position, which counts the carousel row and, after the news info
		 * items, the special strip.
		 */
		void onItemClick(View view, int pos);
		/**
		 * Called with the plus button of the special strip.
		 */
		void onMoreClick(View view);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		// Must be set before any row, carousel entry or plus button is clicked, since every click
		// handler above calls listener without a null check.
		this.listener = listener;
	}
}
