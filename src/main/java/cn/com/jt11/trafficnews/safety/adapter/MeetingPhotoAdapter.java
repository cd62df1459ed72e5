/*
 * Shows a meeting's photos and, in mode 1, a trailing slot for adding one. The mode set through
 * setMode decides both the item count and whether each photo shows its delete view, so it has to
 * be set before layout or be followed by a notify. onBindViewHolder treats the position equal to
 * the photo count as the add slot and any lower position as a photo loaded with Glide. Taps on the
 * slot's image, the row and the delete view go to three separate listener callbacks with the row
 * index.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.MeetingPhotoItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.MeetingDetailBean;

import java.util.List;

public class MeetingPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MeetingDetailBean.DataBean.MeetingPhotoFileListBean> photos;
    private int mode;
    private OnMeetingPhotoActionListener listener;

    public MeetingPhotoAdapter(Context context, List<MeetingDetailBean.DataBean.MeetingPhotoFileListBean> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setListener(OnMeetingPhotoActionListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // In mode 1 an extra "add photo" slot follows the photos.
    @Override
    public int getItemCount() {
        if (mode == 1) {
            // Worked example: three photos give 4 items in mode 1 and 3 otherwise, and a null list
            // gives 0 in both modes, so bind never reads a null list.
            return photos == null ? 0 : photos.size() + 1;
        } else {
            return photos == null ? 0 : photos.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add slot is the position one past the last photo, and it exists only when the mode
        // is 1. With three photos it is position 3. With an empty list in mode 1 it is position 0,
        // the only item.
        if (position == photos.size()) {
            // Clearing Glide's request on this view first stops a load started for a photo earlier
            // bound to the reused view from replacing the add icon when it completes.
            Glide.with(context).clear(((MeetingPhotoViewHolder) holder).binding.photoImage);
            ((MeetingPhotoViewHolder) holder).binding.photoImage.setImageResource(R.drawable.add_photo_default_icon);
            ((MeetingPhotoViewHolder) holder).binding.imageView.setVisibility(View.GONE);
            ((MeetingPhotoViewHolder) holder).binding.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddClick(position);
                }
            });
        } else {
            ((MeetingPhotoViewHolder) holder).binding.photoImage.setOnClickListener(null);
            ((MeetingPhotoViewHolder) holder).binding.photoImage.setClickable(false);
            // The image's tap listener was removed just above, because a holder that last showed
            // the add slot would otherwise keep reporting add taps. The delete view is shown only
            // in mode 1.
            if (mode == 1) {
                ((MeetingPhotoViewHolder) holder).binding.imageView.setVisibility(View.VISIBLE);
            } else {
                ((MeetingPhotoViewHolder) holder).binding.imageView.setVisibility(View.GONE);
            }
            // The 500 ms cross-fade with cross-fading enabled fades out whatever the reused view
            // showed before, including the add icon.
            Glide.with(context)
                    .load(photos.get(position).getFileUrl())
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()))
                    .into(((MeetingPhotoViewHolder) holder).binding.photoImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps reach onItemClick on every item, the add slot included, with the
                // bind-time position. In the slot, taps on the image itself go to onAddClick
                // instead.
                listener.onItemClick(position);
            }
        });
        ((MeetingPhotoViewHolder) holder).binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete view is wired on every item, but it is hidden on the add slot and
                // outside mode 1.
                listener.onDeleteClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MeetingPhotoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.meeting_photo_recycle_list_item, parent, false);
        MeetingPhotoViewHolder holder = new MeetingPhotoViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Unlike the other holders, this one has no bind method. The adapter sets every view directly
     * through the binding, which must be attached in onCreateViewHolder.
     */
    public static class MeetingPhotoViewHolder extends RecyclerView.ViewHolder {
        private MeetingPhotoItemBinding binding;

        public MeetingPhotoViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(MeetingPhotoItemBinding binding) {
            this.binding = binding;
        }
    }


    public interface OnMeetingPhotoActionListener {
        void onDeleteClick(int position);

        void onAddClick(int position);

        void onItemClick(int position);
    }
}
