/*
 * Binds a list of special topics to a RecyclerView, one row per entry inflated from
 * special_recycle_item. Each row shows a title sized by the saved TextSize preference, the
 * follower count, publish time, read count and a cover loaded with Glide. A track button takes its
 * text, color and background from the item's followFlag. Row taps and track-button taps go to
 * separate methods of one listener. Both handlers are attached on each bind and call the listener
 * with no null check, so setListener must run before the list can be tapped.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

import java.util.List;

/**
 * 功能：专题列表适配器
 */
public class SpecialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SpecialBean.DataBean.SpecialInfosBean> specialList;
    private LayoutInflater inflater;
    /**
     * Read on each bind for the TextSize key. A stored 0 leaves the layout's own size.
     */
    private final SpUtils prefs;
    private SpecialItemListener listener;

    public SpecialListAdapter(Context context, List<SpecialBean.DataBean.SpecialInfosBean> specialList) {
        this.context = context;
        this.specialList = specialList;
        this.inflater = LayoutInflater.from(this.context);
        prefs = SpUtils.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // adds the item view itself.
        View view = inflater.inflate(R.layout.special_recycle_item, parent,false);
        SpecialListViewHolder specialListViewHolder = new SpecialListViewHolder(view);
        return specialListViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecialListViewHolder specialListViewHolder = (SpecialListViewHolder) holder;
        specialListViewHolder.titleText.setText(specialList.get(position).getTitle());
        //字体大小
        if (prefs.getInt("TextSize") != 0) {
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so a stored 16 gives 16sp.
            specialListViewHolder.titleText.setTextSize(2, (float) prefs.getInt("TextSize"));
        }
        // Follower and read counts are concatenated as given, each followed by a fixed label.
        specialListViewHolder.followText.setText(specialList.get(position).getFollowerNum() + "跟踪者");
        specialListViewHolder.timeText.setText(specialList.get(position).getPublishTime());
        specialListViewHolder.readText.setText(specialList.get(position).getClickNum() + "阅读");
        //webp动图的图片变换
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        // These options are rebuilt per bind: a 500 ms cross-fade and a circle crop that applies
        // only to WebpDrawable results.
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
        com.bumptech.glide.Glide.with(context)
                .load(specialList.get(position).getThumbnailUrl())
                .apply(requestOptions)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with((com.bumptech.glide.request.transition.TransitionFactory) transitionOptions))
                .into(specialListViewHolder.coverImg);

        // Only the exact string "1" means followed, and null or any other value gets the default
        // look. Both branches set text, color and background, so a recycled holder never keeps the
        // other state's look.
        if ("1".equals(specialList.get(position).getFollowFlag())) {
            specialListViewHolder.trackButton.setText("已跟踪");
            specialListViewHolder.trackButton.setTextColor(Color.parseColor("#999999"));
            specialListViewHolder.trackButton.setBackgroundResource(R.drawable.track_y);
        } else {
            specialListViewHolder.trackButton.setText("跟踪");
            specialListViewHolder.trackButton.setTextColor(Color.parseColor("#FF8129"));
            specialListViewHolder.trackButton.setBackgroundResource(R.drawable.track_default);
        }

        // Handlers are replaced on each bind and capture that bind's position. The track button's
        // look is drawn only in this method, so after a follow change the row must be bound again
        // to show it.
        specialListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        specialListViewHolder.trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTrackClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Whenever the count is above zero, onBindViewHolder reads
        // from the list directly.
        return specialList == null ? 0 : specialList.size();
    }

    public class SpecialListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView followText;
        public TextView timeText;
        public TextView readText;
        private ImageView coverImg;
        public TextView trackButton;

        public SpecialListViewHolder(View view) {
            super(view);
            com.zhy.autolayout.c.b_2.e(view);
            titleText = view.findViewById(R.id.special_item_title);
            followText = view.findViewById(R.id.special_item_follownum);
            timeText = view.findViewById(R.id.special_item_time);
            readText = view.findViewById(R.id.special_item_readnum);
            coverImg = view.findViewById(R.id.special_item_img);
            trackButton = view.findViewById(R.id.special_item_trackbutton);
        }
    }

    public void setListener(SpecialItemListener listener) {
        this.listener = listener;
    }

    /**
     * Taps on the track button go only to onTrackClick, because the button's own click listener
     * takes them. Taps elsewhere in the row go to onItemClick.
     */
    public interface SpecialItemListener {
        void onItemClick(View v, int pos);
        void onTrackClick(View v, int pos);
    }

}
