/*
 * Shows browsing-history news items in a RecyclerView with a title, optional thumbnails and a
 * play-time badge, in two interaction modes. In normal mode each row shows a delete button and a
 * tap opens the item; in edit mode a select icon replaces the delete button and taps go to
 * selection, with setEditMode switching modes and rebinding every row. onBindViewHolder picks an
 * image layout from the item's news type, passing the image URL string through splitImages and the
 * resulting array to bindImages. Glide options and the fade factory are built once in the
 * constructor and reused by every load.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.model.NewsInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HistoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<NewsInfo> items;
    private Context context;
    /**
     * Set through setListener; each click handler reads it when the click happens.
     */
    private HistoryActionListener listener;
    /**
     * Package-private and read both at bind time for visibility and at click time for routing;
     * assigning it directly skips the rebind that setEditMode performs.
     */
    boolean editMode;
    private RequestOptions glideOptions;
    private DrawableCrossFadeFactory fadeOptions;


    public HistoryRecordAdapter(Context context, List<NewsInfo> newsinfos) {
        this.context = context;
        this.items = newsinfos;
        this.inflater = LayoutInflater.from(context);
        // The circle crop is an optional transform keyed to WebpDrawable, so it applies only to
        // resources Glide decodes as WebpDrawable; other images load without it.
        glideOptions = new RequestOptions()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()));

        // A 500 ms cross-fade shared by every thumbnail load in this adapter.
        fadeOptions = new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh is needed because every visible row's select and delete visibility
        // depends on editMode.
        notifyDataSetChanged();
    }


    public interface HistoryActionListener {

        void onItemClick(View view, int position);

        void onSelectClick(View view, int position);

        void onDeleteClick(View view, int position);

    }

    public void setListener(HistoryActionListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;

        historyViewHolder.titleView.setText(items.get(position).getTitle());

        if (editMode) {
            historyViewHolder.selectView.setVisibility(View.VISIBLE);
            historyViewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            historyViewHolder.selectView.setVisibility(View.GONE);
            historyViewHolder.deleteButton.setVisibility(View.VISIBLE);
        }

        // Selection state lives on each NewsInfo as selectStatus: 1 shows the selected icon, any
        // other value the default radio icon. The adapter only draws this state and never changes
        // it.
        if (items.get(position).getSelectStatus() == 1) {
            historyViewHolder.selectView.setImageResource(R.drawable.ic_selected);
        } else {
            historyViewHolder.selectView.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
        }

        historyViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // editMode is read at tap time, so the route always follows the current mode.
                if (editMode) {
                    listener.onSelectClick(v, position);
                } else {
                    listener.onItemClick(v, position);
                }
            }
        });
        historyViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was last bound.
                listener.onDeleteClick(v, position);
            }
        });
        historyViewHolder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectClick(v, position);
            }
        });


        // News type picks the media layout: "1" hides all images and the play badge; "2", "8" and
        // "9" always go through bindImages; "3" and "4" skip images when the cover count is "0";
        // "4" also shows the play badge with the item's play time. A type not listed here changes
        // no visibility, so the row keeps what its previous bind set.
        if ("1".equals(items.get(position).getNewsType())) {
            historyViewHolder.thumbView.setVisibility(View.GONE);
            historyViewHolder.playLayout.setVisibility(View.GONE);
            historyViewHolder.imageCard.setVisibility(View.GONE);
        } else if ("2".equals(items.get(position).getNewsType()) || "8".equals(items.get(position).getNewsType()) || "9".equals(items.get(position).getNewsType())) {
            historyViewHolder.playLayout.setVisibility(View.GONE);
            NewsInfo newsInfo = items.get(position);
            // For example imgUrls "a.jpg#$#$#$b.jpg#$#$#$c.jpg" splits into three URLs and takes
            // the three-image card.
            String[] pictures = splitImages(newsInfo.getImgUrls());
            bindImages(historyViewHolder, pictures, newsInfo);
        } else if ("3".equals(items.get(position).getNewsType())) {
            historyViewHolder.playLayout.setVisibility(View.GONE);
            if ("0".equals(items.get(position).getCoverNum())) {
                historyViewHolder.thumbView.setVisibility(View.GONE);
                historyViewHolder.imageCard.setVisibility(View.GONE);
            } else {
                NewsInfo newsInfo = items.get(position);
                String[] pictures = splitImages(newsInfo.getImgUrls());
                bindImages(historyViewHolder, pictures, newsInfo);
            }

        } else if ("4".equals(items.get(position).getNewsType())) {
            historyViewHolder.playLayout.setVisibility(View.VISIBLE);
            historyViewHolder.playTimeView.setText(items.get(position).getPlayTime());
            if ("0".equals(items.get(position).getCoverNum())) {
                historyViewHolder.thumbView.setVisibility(View.GONE);
                historyViewHolder.imageCard.setVisibility(View.GONE);
            } else {
                NewsInfo newsInfo = items.get(position);
                String[] pictures = splitImages(newsInfo.getImgUrls());
                bindImages(historyViewHolder, pictures, newsInfo);
            }
        }
    }

    /**
     * Chooses the layout by array length: 1 shows thumbView alone, 3 shows imageCard and loads
     * each cell, any other length hides both. A null array changes nothing, leaving visibilities
     * as they were. Exceptions from view or Glide calls are printed and swallowed, so the rest of
     * the bind is not interrupted.
     */
    private void bindImages(HistoryViewHolder recyclerViewHolder, String[] pictures, final NewsInfo newsInfo) {
        try {
            if (pictures != null) {
                if (pictures.length == 1) {//单图样式
                    recyclerViewHolder.thumbView.setVisibility(View.VISIBLE);
                    recyclerViewHolder.imageCard.setVisibility(View.GONE);
                    String pictureURL = pictures[0];
                    // An empty single URL clears the view instead of loading, which also cancels
                    // any earlier request so a recycled row does not show a previous item's image.
                    if (!TextUtils.isEmpty(pictureURL)) {
                        Glide.with(context)
                                .load(pictureURL)
                                .apply(glideOptions)
                                .transition(DrawableTransitionOptions.withCrossFade(fadeOptions))
                                .into(recyclerViewHolder.thumbView);
                    } else {
                        Glide.with(context).clear(recyclerViewHolder.thumbView);
                        recyclerViewHolder.thumbView.setImageDrawable(null);
                    }
                } else if (pictures.length == 3) { //多图样式
                    recyclerViewHolder.thumbView.setVisibility(View.GONE);
                    recyclerViewHolder.imageCard.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(pictures[0])
                            .apply(glideOptions)
                            .transition(DrawableTransitionOptions.withCrossFade(fadeOptions))
                            .into(recyclerViewHolder.image1);
                    Glide.with(context)
                            .load(pictures[1])
                            .apply(glideOptions)
                            .transition(DrawableTransitionOptions.withCrossFade(fadeOptions))
                            .into(recyclerViewHolder.image2);
                    Glide.with(context)
                            .load(pictures[2])
                            .apply(glideOptions)
                            .transition(DrawableTransitionOptions.withCrossFade(fadeOptions))
                            .into(recyclerViewHolder.image3);
                } else {
                    recyclerViewHolder.thumbView.setVisibility(View.GONE);
                    recyclerViewHolder.imageCard.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分割字符串图片
     *
     * @param intent 要分割的字符串
     * @return 返回一个处理后数组
     */
    private String[] splitImages(String intent) {
        try {
            if (intent != null) {
                // The pattern escapes each # and $, so it splits on the literal separator
                // "#$#$#$". Java's split drops trailing empty parts, so "a.jpg#$#$#$" yields one
                // element, and a string without the separator yields itself as a single element.
                return intent.split("\\#\\$\\#\\$\\#\\$");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null result makes bindImages leave the row's image layout untouched.
            return null;
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemFollowView = inflater.inflate(R.layout.history_record_recycle_item, parent, false);
        return new HistoryViewHolder(itemFollowView);
    }

    /**
     * Only looks up views; all listeners are attached in onBindViewHolder. The enclosing adapter
     * reads the private fields directly, which Java allows for a nested class.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView thumbView;
        public CardView imageCard;
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private AutoRelativeLayout playLayout;
        private TextView playTimeView;
        private Button deleteButton;
        private ImageView selectView;
        private AutoRelativeLayout itemLayout;

        public HistoryViewHolder(View itemHistoryRecord) {
            super(itemHistoryRecord);
            AutoUtils.g(itemHistoryRecord);


            titleView = itemHistoryRecord.findViewById(R.id.history_record_item_title);
            thumbView = itemHistoryRecord.findViewById(R.id.history_record_item_img);

            imageCard = itemHistoryRecord.findViewById(R.id.rl_history_record_item_imgs);
            image1 = itemHistoryRecord.findViewById(R.id.news_item_img1);
            image2 = itemHistoryRecord.findViewById(R.id.news_item_img2);
            image3 = itemHistoryRecord.findViewById(R.id.news_item_img3);

            playLayout = itemHistoryRecord.findViewById(R.id.play);
            playTimeView = itemHistoryRecord.findViewById(R.id.play_time);

            deleteButton = itemHistoryRecord.findViewById(R.id.news_item_detele);

            selectView = itemHistoryRecord.findViewById(R.id.history_record_item_select);

            // Row container whose tap is routed by editMode to either open or select.
            itemLayout = itemHistoryRecord.findViewById(R.id.layout);


        }
    }
}
