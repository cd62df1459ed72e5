/*
 * Shows a user's collected items in one row layout whose parts are switched on or off by content
 * type. An edit mode swaps the delete button for a selection icon. onBindViewHolder first sets the
 * visibility and thumbnails for the content type, using parseCoverNum and loadThumbnails. It then
 * fills the fields common to every row, and finally sets the edit and selection state and three
 * click handlers that all go to one UserCollectionClickListener. setEditMode changes the shared
 * isEditMode flag and rebinds every row. The Glide options and cross-fade are built once in the
 * constructor and reused for every thumbnail load.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<UserCollectionBean.DataBean.PageListBean> items;
    /**
     * Read both when a row is bound and when it is clicked.
     */
    private boolean isEditMode;

    private UserCollectionClickListener listener;

    /**
     * Built once in the constructor and shared by every thumbnail load in loadThumbnails.
     */
    private com.bumptech.glide.request.RequestOptions requestOptions;
    private com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionOptions;

    public UserCollectionAdapter(Context context, List<UserCollectionBean.DataBean.PageListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        // 缩略图加载配置
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        // The cross-fade lasts 500 ms. setCrossFadeEnabled(true) makes the previous drawable fade
        // out while the new one fades in.
        transitionOptions = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }

    /**
     * onItemClick fires on a row click outside edit mode. onSelectClick fires on a row click in
     * edit mode or on a tap of the selection icon. onDeleteClick fires on a tap of the delete
     * button.
     */
    public interface UserCollectionClickListener {
        void onItemClick(View v, int i);

        void onSelectClick(View v, int i);

        void onDeleteClick(View v, int i);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == items ? 0 : items.size();
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // notifyDataSetChanged rebinds every visible row so that each one shows the selection icon
        // or the delete button for the new mode.
        notifyDataSetChanged();
    }

    public void setListener(UserCollectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        // Content type "1" is a text-only row, so the single image, outside label, play overlay
        // and three-image card are all hidden.
        if ("1".equals(items.get(position).getContentType())) {
            UserCollectionViewHolder tabViewHolder = (UserCollectionViewHolder) holder;
            tabViewHolder.img.setVisibility(View.GONE);
            tabViewHolder.outsideText.setVisibility(View.GONE);
            tabViewHolder.playLayout.setVisibility(View.GONE);
            tabViewHolder.imgsCard.setVisibility(View.GONE);

        } else if ("2".equals(items.get(position).getContentType())) {
            // Content type "2" hides the outside label and the play overlay, and lets the cover
            // count choose the thumbnail layout.
            UserCollectionViewHolder tabViewHolder = (UserCollectionViewHolder) holder;
            tabViewHolder.outsideText.setVisibility(View.GONE);
            tabViewHolder.playLayout.setVisibility(View.GONE);
            UserCollectionBean.DataBean.PageListBean pageListBean = items.get(position);
            loadThumbnails(tabViewHolder, pageListBean.getThumbnailUrls(), parseCoverNum(pageListBean));

        } else if ("3".equals(items.get(position).getContentType())) {
            // Content type "3" shows the outside label. A cover count of "0" hides both image
            // containers directly, and any other count goes through loadThumbnails as for type
            // "2".
            UserCollectionViewHolder tabViewHolder = (UserCollectionViewHolder) holder;
            tabViewHolder.outsideText.setVisibility(View.VISIBLE);
            tabViewHolder.playLayout.setVisibility(View.GONE);
            if ("0".equals(items.get(position).getCoverNum())) {
                tabViewHolder.img.setVisibility(View.GONE);
                tabViewHolder.imgsCard.setVisibility(View.GONE);
            } else {
                UserCollectionBean.DataBean.PageListBean pageListBean = items.get(position);
                loadThumbnails(tabViewHolder, pageListBean.getThumbnailUrls(), parseCoverNum(pageListBean));
            }

        } else if ("4".equals(items.get(position).getContentType())) {
            // Content type "4" shows the play overlay with the duration from getDuring, plus
            // thumbnails chosen by the cover count.
            UserCollectionViewHolder tabViewHolder = (UserCollectionViewHolder) holder;
            tabViewHolder.playLayout.setVisibility(View.VISIBLE);
            tabViewHolder.outsideText.setVisibility(View.GONE);
            tabViewHolder.playTime.setText(items.get(position).getDuring());
        	UserCollectionBean.DataBean.PageListBean pageListBean = items.get(position);
            loadThumbnails(tabViewHolder, pageListBean.getThumbnailUrls(), parseCoverNum(pageListBean));

        }

        // Any content type other than "1" to "4" skips the block above, so those views keep
        // whatever visibility the recycled holder had from its previous row.
        final UserCollectionViewHolder tabViewHolder = (UserCollectionViewHolder) holder;
        tabViewHolder.title.setText(items.get(position).getTitle());

        // A null or empty account hides the name view rather than showing a blank one.
        if (TextUtils.isEmpty(items.get(position).getAccount())) {
            tabViewHolder.name.setVisibility(View.GONE);
        } else {
            tabViewHolder.name.setVisibility(View.VISIBLE);
            tabViewHolder.name.setText(items.get(position).getAccount());
        }
        tabViewHolder.time.setText(items.get(position).getPublishTime());

        // Edit mode shows the selection icon and hides the delete button. Normal mode does the
        // reverse.
        if (isEditMode) {
            tabViewHolder.select.setVisibility(View.VISIBLE);
            tabViewHolder.delete.setVisibility(View.GONE);
        } else {
            tabViewHolder.select.setVisibility(View.GONE);
            tabViewHolder.delete.setVisibility(View.VISIBLE);
        }
        // An isSelect of 1 shows the selected drawable. Any other value shows the default radio
        // drawable.
        if (items.get(position).getIsSelect() == 1) {
            tabViewHolder.select.setImageResource(R.drawable.ic_selected);
        } else {
            tabViewHolder.select.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
        }

        // The row click checks isEditMode when the click happens, so switching modes changes where
        // a click goes even before the row is bound again.
        tabViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditMode) {
                    listener.onSelectClick(v, position);
                } else {
                    listener.onItemClick(v, position);
                }
            }
        });
        // The delete and select handlers report the position given to this bind.
        tabViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, position);
            }
        });
        tabViewHolder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserCollectionViewHolder(inflater.inflate(R.layout.user_collection_recycle_item, parent, false));
    }

    /**
     * A cover count of 1 fills the single image and 3 fills the three-image card. Any other count
     * hides both image containers. Any exception is caught and printed, so a bad list never breaks the
     * bind.
     */
    private void loadThumbnails(UserCollectionViewHolder holder, ArrayList<String> thumbnailUrls, int coverNum) {
        try {
            if (coverNum == 1) {                    // 单图
                holder.img.setVisibility(View.VISIBLE);
                holder.imgsCard.setVisibility(View.GONE);
                // If the list is empty, no load starts, and the single image stays visible with
                // whatever it showed before.
                if (thumbnailUrls.size() > 0) {
                    Glide.with(context)
                            .load(thumbnailUrls.get(0))
                            .apply(requestOptions)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                            .into(holder.img);
                }
            } else if (coverNum == 3) {             // 三图
                holder.img.setVisibility(View.GONE);
                holder.imgsCard.setVisibility(View.VISIBLE);
                // This branch reads indices 0 to 2 without checking the list size. A shorter or
                // null list throws, the catch below prints the error, and only the loads before
                // the failing index have started.
                Glide.with(context)
                        .load(thumbnailUrls.get(0))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(holder.img1);
                Glide.with(context)
                        .load(thumbnailUrls.get(1))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(holder.img2);
                Glide.with(context)
                        .load(thumbnailUrls.get(2))
                        .apply(requestOptions)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionOptions))
                        .into(holder.img3);
            } else {
                holder.img.setVisibility(View.GONE);
                holder.imgsCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the cover count string into an int, for example "3" gives 3. A null bean, a null count
     * or a non-numeric count gives 0, for which loadThumbnails hides both image containers.
     */
    private int parseCoverNum(UserCollectionBean.DataBean.PageListBean pageListBean) {
        try {
            if (pageListBean != null) {
                // parseInt accepts a sign, so "-1" gives -1, and loadThumbnails treats that like 0
                // and hides both image containers.
                return Integer.parseInt(pageListBean.getCoverNum());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * img is for a single cover, imgsCard with img1 to img3 is for three covers, and playLayout
     * with playTime is for type "4" rows.
     */
    public static class UserCollectionViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView name;
        public TextView time;
        public ImageView img;
        public CardView imgsCard;  // 三图展示父容器
        public ImageView img1;        // 三图1
        public ImageView img2;        // 三图2
        public ImageView img3;        // 三图3
        public AutoLinearLayout layout;
        public Button delete;
        public ImageView select;
        public TextView outsideText;
        public AutoRelativeLayout playLayout;
        public TextView playTime;

        public UserCollectionViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            title = (TextView) itemView.findViewById(R.id.user_collection_recycle_item_title);
            name = (TextView) itemView.findViewById(R.id.user_collection_recycle_item_name);
            time = (TextView) itemView.findViewById(R.id.user_collection_recycle_item_time);
            img = (ImageView) itemView.findViewById(R.id.user_collection_recycle_item_img);
            imgsCard = (CardView) itemView.findViewById(R.id.rl_user_collection_page_news_item_imgs);
            img1 = (ImageView) itemView.findViewById(R.id.news_item_img1);
            img2 = (ImageView) itemView.findViewById(R.id.news_item_img2);
            img3 = (ImageView) itemView.findViewById(R.id.news_item_img3);
            outsideText = (TextView) itemView.findViewById(R.id.user_collection_news_item_outside);
            playTime = (TextView) itemView.findViewById(R.id.play_time);
            playLayout = (AutoRelativeLayout) itemView.findViewById(R.id.play);
            layout = (AutoLinearLayout) itemView.findViewById(R.id.layout);
            select = (ImageView) itemView.findViewById(R.id.user_collection_recycle_item_select);
            delete = (Button) itemView.findViewById(R.id.news_item_detele);
        }
    }

}
