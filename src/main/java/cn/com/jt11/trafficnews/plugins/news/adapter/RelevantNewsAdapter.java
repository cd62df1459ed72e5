/*
 * Supplies rows of related news to a ListView, reusing row views through a holder stored in each
 * view's tag. The first row shows a top header, and every row sets its title, source name and
 * publish time, sizing the title from the saved TextSize preference. The content type picks the
 * media: type "2" goes through parseCoverNum and loadCoverImages to show one cover or a row of
 * three images, and type "4" shows a video cover with its duration. One set of Glide options,
 * built in the constructor, is shared by every image load.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 功能：相关新闻的adapter
 */
public class RelevantNewsAdapter extends BaseAdapter {

    private List<SpecialDetailsBean.DataBean.NewsInfosBean> newsList = null;
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Read on every getView call for the TextSize key.
     */
    private final SpUtils prefs;
    //webp动图的图片变换
    private com.bumptech.glide.request.RequestOptions requestOptions;
    /**
     * Built once here and reused by every Glide load in getView and loadCoverImages: a 500 ms
     * cross-fade from the old drawable to the new one.
     */
    private com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions;

    public RelevantNewsAdapter(List<SpecialDetailsBean.DataBean.NewsInfosBean> mDatas, Context context) {
        this.newsList = mDatas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        prefs = SpUtils.getInstance();
        // optionalTransform registers the circle crop only for WebpDrawable results, so other
        // decoded images load without it instead of failing.
        requestOptions = new com.bumptech.glide.request.RequestOptions().optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }

    public int getCount() {
        return newsList.size();
    }

    public Object getItem(int position) {
        return newsList.get(position);
    }

    public long getItemId(int position) {
        // Ids are the positions themselves, so an id belongs to a slot in the list, not to a news
        // item.
        return position;
    }

    /**
     * Reuses convertView when the ListView passes one and takes its holder from the view tag.
     * Otherwise it inflates list_relevant_item and finds each child view once. Every visibility
     * below is set on each path because a recycled view keeps the state of the row it last showed.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        RelevantNewsViewHolder relevantNewsViewHolder = null;

        // 获取list_item布局文件的视图
        if (convertView == null) {
            relevantNewsViewHolder = new RelevantNewsViewHolder();
            convertView = inflater.inflate(R.layout.list_relevant_item, null);
            relevantNewsViewHolder.titleText = (TextView) convertView.findViewById(R.id.list_item_relevant_title);
            relevantNewsViewHolder.nameText = (TextView) convertView.findViewById(R.id.list_item_relevant_name);
            relevantNewsViewHolder.timeText = (TextView) convertView.findViewById(R.id.list_item_relevant_time);
            relevantNewsViewHolder.topLayout = (AutoRelativeLayout) convertView.findViewById(R.id.list_relecantitem_top_layout);
            //单图
            relevantNewsViewHolder.coverImg = (ImageView) convertView.findViewById(R.id.list_item_relevant_img);
            //多图
            relevantNewsViewHolder.imgsLayout = convertView.findViewById(R.id.rl_relate_news_item_imgs);
            relevantNewsViewHolder.img1 = (ImageView) convertView.findViewById(R.id.news_item_img1);
            relevantNewsViewHolder.img2 = (ImageView) convertView.findViewById(R.id.news_item_img2);
            relevantNewsViewHolder.img3 = (ImageView) convertView.findViewById(R.id.news_item_img3);
            //播放
            relevantNewsViewHolder.playLayout = convertView.findViewById(R.id.play);
            relevantNewsViewHolder.playTimeText = (TextView) convertView.findViewById(R.id.play_time);
            // Keeping the holder in the tag lets later calls for this view skip the findViewById
            // lookups.
            convertView.setTag(relevantNewsViewHolder);
        } else {
            relevantNewsViewHolder = (RelevantNewsViewHolder) convertView.getTag();
        }

        // 设置资源
        if (newsList != null && newsList.size() != 0) {
            // Only the first row shows the header. The else resets it so that a recycled first-row
            // view doesn't carry the header to another position.
            if (position == 0) {
                relevantNewsViewHolder.topLayout.setVisibility(View.VISIBLE);
            } else {
                relevantNewsViewHolder.topLayout.setVisibility(View.GONE);
            }
            // Any exception in this block is printed and the rest of the row is skipped, and the
            // media views are hidden.
            try {
                relevantNewsViewHolder.titleText.setText(newsList.get(position).getTitle());
                //标题字体大小
                if (prefs.getInt("TextSize") != 0) {
                    relevantNewsViewHolder.titleText.setTextSize(2, (float) prefs.getInt("TextSize"));
                }
                relevantNewsViewHolder.nameText.setText(newsList.get(position).getAcount());
                relevantNewsViewHolder.timeText.setText(newsList.get(position).getPublishTime());

                // Type "1" hides all media views. Any type other than "1", "2" or "4" hides them as
                // well.
                if ("1".equals(newsList.get(position).getContentType())) {
                    relevantNewsViewHolder.coverImg.setVisibility(View.GONE);
                    relevantNewsViewHolder.playLayout.setVisibility(View.GONE);
                    relevantNewsViewHolder.imgsLayout.setVisibility(View.GONE);
                } else if ("2".equals(newsList.get(position).getContentType())) {
                    relevantNewsViewHolder.playLayout.setVisibility(View.GONE);
                    SpecialDetailsBean.DataBean.NewsInfosBean specialInfosBean = newsList.get(position);
                    List<String> imageUrls = specialInfosBean.getThumbnailUrls();
                    // parseCoverNum runs outside the try in loadCoverImages. A non-numeric count
                    // therefore throws NumberFormatException into the catch below, which hides all
                    // media views for the row.
                    int coverNum = parseCoverNum(specialInfosBean);
                    loadCoverImages(relevantNewsViewHolder, imageUrls, coverNum);
                }else if ("4".equals(newsList.get(position).getContentType())) {
                    relevantNewsViewHolder.coverImg.setVisibility(View.VISIBLE);
                    relevantNewsViewHolder.imgsLayout.setVisibility(View.GONE);
                    relevantNewsViewHolder.playLayout.setVisibility(View.VISIBLE);
                    relevantNewsViewHolder.playTimeText.setText(newsList.get(position).getDuring());
                    //缩略图
                    com.bumptech.glide.Glide.with(context)
                            .load(newsList.get(position).getVideoCover())
                            .apply(requestOptions)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                            .into(relevantNewsViewHolder.coverImg);
                } else {
                    relevantNewsViewHolder.coverImg.setVisibility(View.GONE);
                    relevantNewsViewHolder.playLayout.setVisibility(View.GONE);
                    relevantNewsViewHolder.imgsLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                relevantNewsViewHolder.coverImg.setVisibility(View.GONE);
                relevantNewsViewHolder.playLayout.setVisibility(View.GONE);
                relevantNewsViewHolder.imgsLayout.setVisibility(View.GONE);
            }
        } else {
            // With no data the header is hidden, and the other views keep whatever the recycled
            // view last showed.
            relevantNewsViewHolder.topLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    //获取封面数目
    private int parseCoverNum(SpecialDetailsBean.DataBean.NewsInfosBean newsInfosBean) {
        // A null bean or an empty count string gives 0. loadCoverImages hides the covers for 0.
        int coverNum = 0;
        if (newsInfosBean != null) {
            String coverNumStr = newsInfosBean.getCoverNum();
            if (!TextUtils.isEmpty(coverNumStr)) {
                // Integer.parseInt accepts only decimal digits with an optional sign, so "3" gives
                // 3 while " 3" or "3.0" throws.
                coverNum = Integer.parseInt(coverNumStr);
            }
        }
        return coverNum;
    }

    //加载封面图片
    private void loadCoverImages(RelevantNewsViewHolder relevantNewsViewHolder, List<String> imageUrls, int coverNum) {
        // Sets only coverImg and imgsLayout, because the caller has already hidden playLayout. An
        // exception here is caught below and does not reach getView's catch.
        try {
            // A count of 1 shows the single cover and 3 shows the three-image row. Any other count
            // hides both.
            if (coverNum == 1) {
                relevantNewsViewHolder.coverImg.setVisibility(View.VISIBLE);
                relevantNewsViewHolder.imgsLayout.setVisibility(View.GONE);
                // With an empty URL list the single cover stays visible but its image is cleared.
                if (imageUrls.size() > 0) {
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrls.get(0))
                            .apply(requestOptions)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                            .into(relevantNewsViewHolder.coverImg);
                } else {
                    // Clearing matters for recycled rows: it cancels any pending load and removes
                    // an image that an earlier row put there.
                    com.bumptech.glide.Glide.with(context).clear(relevantNewsViewHolder.coverImg);
                }
            } else if (coverNum == 3) {
                relevantNewsViewHolder.coverImg.setVisibility(View.GONE);
                relevantNewsViewHolder.imgsLayout.setVisibility(View.VISIBLE);
                // This branch needs at least three URLs. With fewer, get throws, the catch ends
                // loading, and the cover views are hidden.
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls.get(0))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(relevantNewsViewHolder.img1);
                // Loads are requested in order. If get(1) throws, img1 has already been requested
                // while img2 and img3 keep their previous images under the hidden row.
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls.get(1))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(relevantNewsViewHolder.img2);
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls.get(2))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                        .into(relevantNewsViewHolder.img3);
            } else {
                // A count of 2 lands here, so the row shows no image even when URLs exist.
                relevantNewsViewHolder.coverImg.setVisibility(View.GONE);
                relevantNewsViewHolder.imgsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            relevantNewsViewHolder.coverImg.setVisibility(View.GONE);
            relevantNewsViewHolder.imgsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 相关新闻布局文件的视图类，记录需要使用的所有对象
     *
     */
    class RelevantNewsViewHolder {
        // 标题
        TextView titleText;
        // 顶部布局
        AutoRelativeLayout topLayout;
        // 姓名
        TextView nameText;
        // 时间
        TextView timeText;
        // 封面图片
        ImageView coverImg;
        // 图片1
        ImageView img1;
        // 图片2
        ImageView img2;
        // 图片3
        ImageView img3;
        // 播放布局
        AutoRelativeLayout playLayout;
        //时长
        TextView playTimeText;
        //多图布局
        AutoLinearLayout imgsLayout;
    }

}
