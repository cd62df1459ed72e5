/*
 * Binds special-topic entries to RecyclerView cards showing a title, time, thumbnail and a track
 * button whose look follows the item's follow flag. Card taps and track-button taps go, with the
 * bound position, to the two methods of the listener given through setListener. The two-argument
 * constructor leaves compactMode at 0, while the three-argument one sets it, and compactMode 1
 * hides both divider views on every card. The title size follows the shared TextSize preference,
 * read on each bind.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SpecialBean.DataBean.SpecialInfosBean> specials;
    private Context context;
    private LayoutInflater inflater;
    private OnSpecialClickListener listener;
    private final SharedPrefs settings;
    /**
     * Set only by the three-argument constructor. A value of 1 hides both dividers, and any other
     * value, including the default 0, shows them.
     */
    private  int compactMode ;
    private int displayMode;

    public SpecialAdapter(Context context, List<SpecialBean.DataBean.SpecialInfosBean> specials) {


        this.context = context;
        this.specials = specials;
        inflater = LayoutInflater.from(context);
        settings = SharedPrefs.getInstance();
    }

    public void setListener(OnSpecialClickListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(int mode){
        displayMode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return specials == null ? 0 : specials.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only SpecialViewHolder instances.
        SpecialViewHolder specialViewHolder = (SpecialViewHolder) holder;

        specialViewHolder.titleView.setText(specials.get(position).getTitle());
        // A missing TextSize or a stored value of 0 keeps the layout's size. Positive values are applied as SP.
        if (settings.getIntOrMinusOne("TextSize")>0){
            specialViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.getIntOrMinusOne("TextSize"));
        }
        // Both counts get their text with a fixed suffix, and each view is then set GONE on every
        // bind.
        specialViewHolder.followNumView.setText(specials.get(position).getFollowerNum() + "跟踪者");
        specialViewHolder.followNumView.setVisibility(View.GONE);
        specialViewHolder.timeView.setText(specials.get(position).getPublishTime());
        specialViewHolder.readNumView.setText(specials.get(position).getClickNum() + "阅读");
        specialViewHolder.readNumView.setVisibility(View.GONE);

        // The options are rebuilt on every bind. The circle crop is registered only for animated
        // WebP drawables, and the cross-fade runs 500 ms with the old drawable fading out.
        RequestOptions requestOptions = new RequestOptions().optionalTransform(
                com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder transOption = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions = transOption.setCrossFadeEnabled(true).build();
        Glide.with(context)
                .load(specials.get(position).getThumbnailUrl())
                .apply(requestOptions)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                .into(specialViewHolder.imageView);

        // Follow flag "1" gives the followed label, gray text and the track_y background. Any
        // other value, including null, gives the default label, orange text and track_default, so
        // a recycled card always ends in one of the two states.
        if ("1".equals(specials.get(position).getFollowFlag())) {
            specialViewHolder.trackButton.setText("已跟踪");
            specialViewHolder.trackButton.setTextColor(Color.parseColor("#999999"));
            specialViewHolder.trackButton.setBackgroundResource(R.drawable.track_y);
        } else {
            specialViewHolder.trackButton.setText("跟踪");
            specialViewHolder.trackButton.setTextColor(Color.parseColor("#FF8129"));
            specialViewHolder.trackButton.setBackgroundResource(R.drawable.track_default);
        }
        // compactMode is fixed for the adapter's lifetime, so every card gets the same divider
        // visibility.
        if (compactMode == 1){
            specialViewHolder.leftDivider.setVisibility(View.GONE);
            specialViewHolder.rightDivider.setVisibility(View.GONE);
        }else {
            specialViewHolder.leftDivider.setVisibility(View.VISIBLE);
            specialViewHolder.rightDivider.setVisibility(View.VISIBLE);
        }
        // Both handlers are attached on each bind to capture this position. The listener must be
        // set before the first tap.
        specialViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        specialViewHolder.trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTrackClick(v, position);
            }
        });
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.special_recycle_item, parent, false);
        SpecialViewHolder viewHolder = new SpecialViewHolder(view);
        return viewHolder;
    }

    /**
     * Separates track-button taps from taps on the rest of the card. The button is clickable and
     * has its own handler, so its taps do not also trigger the card's handler.
     */
    public interface OnSpecialClickListener {

        void onTrackClick(View v, int position);

        void onItemClick(View v, int position);
    }

    /**
     * Same setup as the two-argument constructor plus compactMode. settings is final, so each
     * constructor must assign it.
     */
    public SpecialAdapter(Context context, List<SpecialBean.DataBean.SpecialInfosBean> specials, int compactMode) {
        this.context = context;
        this.specials = specials;
        inflater = LayoutInflater.from(context);
        settings = SharedPrefs.getInstance();
        this.compactMode = compactMode;
    }

    /**
     * Looks up every view the bind touches once per inflated card, so binds avoid repeated view
     * searches.
     */
    public class SpecialViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView followNumView;
        public TextView timeView;
        public TextView readNumView;
        public TextView trackButton;
        private ImageView imageView;
        private View leftDivider;
        private View rightDivider;

        public SpecialViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            titleView = itemView.findViewById(R.id.special_item_title);
            followNumView = itemView.findViewById(R.id.special_item_follownum);
            timeView = itemView.findViewById(R.id.special_item_time);
            readNumView = itemView.findViewById(R.id.special_item_readnum);
            imageView = itemView.findViewById(R.id.special_item_img);
            trackButton = itemView.findViewById(R.id.special_item_trackbutton);
            leftDivider = itemView.findViewById(R.id.viewleft);
            rightDivider = itemView.findViewById(R.id.viewright);


        }


    }




}
