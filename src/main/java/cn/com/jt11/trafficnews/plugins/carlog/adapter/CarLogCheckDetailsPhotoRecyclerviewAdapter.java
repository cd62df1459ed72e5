/*
 * Shows a list of photo paths as rows and, while there are fewer photos than maxCount, one extra
 * add-photo row after them. getItemCount and onBindViewHolder use the same test, size below
 * maxCount, so the extra row always sits at position size. That row is drawn with the add icon and
 * no delete button. Photo rows load their image with Glide and show the delete button. A
 * PhotoActionListener set by the caller receives clicks on the add row and on delete buttons, with
 * the row position.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarLogCheckDetailsPhotoRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<String> dataList;
    /**
     * Photo limit; the default 1 is always replaced by the constructor argument.
     */
    private int maxCount = 1;

    public CarLogCheckDetailsPhotoRecyclerviewAdapter(Context context, List<String> dataList, int maxCount) {
        this.context = context;
        this.dataList = dataList;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        if (dataList != null){
            // one extra slot for the add-photo item while below the limit
            if (dataList.size() < maxCount){
                // With maxCount 3 and 2 photos this gives 3 rows, the third being the add slot;
                // with 3 photos it gives 3 rows and no add slot.
                return dataList.size() + 1;
            }else {
                return dataList.size();
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_check_details_photo_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,  @SuppressLint("RecyclerView")int position) {

        // Same test as getItemCount, so only the trailing extra row takes this branch.
        if (dataList.size() < maxCount && position == dataList.size()){
            NewsHolder holder = (NewsHolder) viewHolder;
            holder.mPhoto.setImageResource(R.drawable.add_photo_white_default_icon);
            holder.mDelete.setVisibility(View.GONE);
            holder.mPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }else {
            NewsHolder holder = (NewsHolder) viewHolder;
            holder.mDelete.setVisibility(View.VISIBLE);
            // Clears any add-slot click handler a reused holder may carry, so tapping a photo does
            // nothing here.
            holder.mPhoto.setOnClickListener(null);
            // Loads the path into the photo view with a 500 ms cross-fade.
            Glide.with(context).load(dataList.get(position)).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build())).into(holder.mPhoto);
        }
        ((NewsHolder) viewHolder).mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only from photo rows, since the delete view is hidden on the add slot.
                listener.onDeleteClick(v, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

       @BindView(R.id.car_log_check_details_photo_recycle_item_photo)
       filletImageView mPhoto;
       @BindView(R.id.car_log_check_details_photo_recycle_item_delete)
        ImageView mDelete;
        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.g(itemView);
        }
    }
    private PhotoActionListener listener;

    public interface PhotoActionListener {
        void onItemClick(View view, int position);
        void onDeleteClick(View view, int position);
    }


    public void setOnPhotoActionListener(PhotoActionListener listener) {
        this.listener = listener;
    }
}
