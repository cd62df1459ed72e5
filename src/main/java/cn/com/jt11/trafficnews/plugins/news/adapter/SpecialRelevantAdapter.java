/*
 * Renders related-news rows in a ListView, and by content type each row shows no image, a single
 * thumbnail, a three-image card, or a video cover with a play overlay. getView reuses recycled
 * rows through a ViewHolder stored as the view tag, binds the text, then picks the media layout.
 * For content type "2", parseCoverNum turns the item's cover number into an int, and
 * loadThumbnails uses it to choose between the single image and the card. The Glide request
 * options and the 500 ms cross-fade are built once in the constructor and shared by every load.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class SpecialRelevantAdapter extends BaseAdapter {
    /**
     * The caller's list, read by reference. getCount reads its size directly, so it must be
     * non-null.
     */
    private List<SpecialDetailsBean.DataBean.NewsInfosBean> newsInfos = null;
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * The circle crop is registered only for animated WebP drawables. It is built once and reused
     * for every row's image loads.
     */
    private RequestOptions requestOptions;
    /**
     * Built once with a 500 ms cross-fade in which the old drawable fades out as the new one fades
     * in.
     */
    private com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions;
    private final SharedPrefs settings;

    public SpecialRelevantAdapter(List<SpecialDetailsBean.DataBean.NewsInfosBean> newsInfos, Context context) {
        this.newsInfos = newsInfos;
        this.context = context;

        inflater = LayoutInflater.from(context);
        settings = SharedPrefs.getInstance();
        requestOptions = new RequestOptions().optionalTransform(
                com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }

    @Override
    public int getCount() {
        return newsInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return newsInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the slot rather than the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout's root params are not resolved against
            // the ListView.
            convertView = inflater.inflate(R.layout.list_relevant_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.list_item_relevant_title);
            holder.accountView = (TextView) convertView.findViewById(R.id.list_item_relevant_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.list_item_relevant_time);
            holder.topLayout = (AutoRelativeLayout) convertView.findViewById(R.id.list_relecantitem_top_layout);
            holder.thumbView = (ImageView) convertView.findViewById(R.id.list_item_relevant_img);
            holder.cardView = (CardView) convertView.findViewById(R.id.rl_relate_news_item_imgs);
            holder.img1 = (ImageView) convertView.findViewById(R.id.news_item_img1);
            holder.img2 = (ImageView) convertView.findViewById(R.id.news_item_img2);
            holder.img3 = (ImageView) convertView.findViewById(R.id.news_item_img3);
            holder.playLayout = (AutoRelativeLayout) convertView.findViewById(R.id.play);
            holder.playTimeView = (TextView) convertView.findViewById(R.id.play_time);

            // The holder is stored as the tag so the else branch can recover it when the ListView
            // hands this view back.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no data, only the header is hidden, and the row is returned without any text or
        // images bound.
        if (newsInfos == null || newsInfos.size() == 0) {
            holder.topLayout.setVisibility(View.GONE);
            return convertView;
        }
        // Only the first row shows the top header layout, and every other row hides it.
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }
        // Any exception while binding is printed and swallowed, the media views are hidden, and the
        // list keeps scrolling.
        try {
            holder.titleView.setText(newsInfos.get(position).getTitle());
            // A stored TextSize of 0 or less, or none stored, keeps the layout's size. Positive
            // values are applied explicitly as SP.
            if (settings.getIntOrMinusOne("TextSize")>0){
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.getIntOrMinusOne("TextSize"));
            }
            // A null or empty account name hides the account view. Otherwise the view is shown and
            // filled, so a recycled row never keeps a hidden state or an old name.
            if (TextUtils.isEmpty(newsInfos.get(position).getAcount())) {
                holder.accountView.setVisibility(View.GONE);
            } else {
                holder.accountView.setVisibility(View.VISIBLE);
                holder.accountView.setText(newsInfos.get(position).getAcount());
            }

            holder.timeView.setText(newsInfos.get(position).getPublishTime());

            // Type "1" is text only: the single thumbnail, the play overlay and the three-image
            // card are all hidden.
            if ("1".equals(newsInfos.get(position).getContentType())) {
                holder.thumbView.setVisibility(View.GONE);
                holder.playLayout.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
            } else if ("2".equals(newsInfos.get(position).getContentType())) {
                // Type "2" hides the play overlay here and leaves the thumbnail and card
                // visibility to loadThumbnails.
                holder.playLayout.setVisibility(View.GONE);
                List<String> urls = newsInfos.get(position).getThumbnailUrls();
                // Cover number 1 or 3 picks the layout. Any other value, including 0 from a failed
                // parse, hides the images.
                int coverNum = parseCoverNum(newsInfos.get(position));
                loadThumbnails(holder, urls, coverNum);
            } else if ("4".equals(newsInfos.get(position).getContentType())) {
                // Type "4" shows the single image view with the video cover, shows the play
                // overlay with the duration text, and hides the three-image card.
                holder.thumbView.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
                holder.playLayout.setVisibility(View.VISIBLE);
                holder.playTimeView.setText(newsInfos.get(position).getDuring());
                Glide.with(context)
                        .load(newsInfos.get(position).getVideoCover())
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(holder.thumbView);
            } else {
                // Any other type, including null, is laid out like type "1".
                holder.thumbView.setVisibility(View.GONE);
                holder.playLayout.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every media view is hidden, so a row whose bind failed partway shows no image left
            // over from its previous item.
            holder.thumbView.setVisibility(View.GONE);
            holder.playLayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * A cover number of 1 loads the first URL, or clears the image when the list is empty. A cover
     * number of 3 needs at least three URLs. With fewer, the index error is caught here and the
     * images are hidden. Any other cover number hides them too.
     */
    private void loadThumbnails(ViewHolder holder, List<String> urls, int coverNum) {
        try {
            // For example, a cover number of 1 with two URLs loads only the first into thumbView
            // and hides the card.
            if (coverNum == 1) {
                holder.thumbView.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
                if (urls.size() > 0) {
                    Glide.with(context)
                            .load(urls.get(0))
                            .apply(requestOptions)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                            .into(holder.thumbView);
                } else {
                    // Clearing cancels any load still pending on the view and removes its image,
                    // so a recycled row shows nothing from its previous item.
                    Glide.with(context).clear(holder.thumbView);
                }
            } else if (coverNum == 3) {
                // The first three URLs fill img1, img2 and img3 in order, and any URLs past the
                // third are ignored.
                holder.thumbView.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(urls.get(0))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(holder.img1);
                Glide.with(context)
                        .load(urls.get(1))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(holder.img2);
                Glide.with(context)
                        .load(urls.get(2))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(holder.img3);
            } else {
                holder.thumbView.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.thumbView.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the item's cover number as an int, or 0 when the item is null, the string is null or
     * empty, or the parse fails. For example, "3" gives 3, while " 3" or "three" gives 0 after the
     * parse error is printed.
     */
    private int parseCoverNum(SpecialDetailsBean.DataBean.NewsInfosBean newsInfo) {
        int coverNum = 0;
        if (newsInfo != null) {
            String coverNumString = newsInfo.getCoverNum();
            if (!TextUtils.isEmpty(coverNumString)) {
                try {
                    coverNum = Integer.parseInt(coverNumString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return coverNum;
    }

    /**
     * Child views for one row, found once when the row is inflated and reused on every later bind.
     */
    class ViewHolder {
        TextView titleView;
        TextView accountView;
        TextView timeView;
        TextView playTimeView;
        AutoRelativeLayout topLayout;
        AutoRelativeLayout playLayout;
        ImageView thumbView;
        CardView cardView;
        ImageView img1;
        ImageView img2;
        ImageView img3;

    }
}
