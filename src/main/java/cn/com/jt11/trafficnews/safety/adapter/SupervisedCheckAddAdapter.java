/*
 * Lists the check items of an inspection being filled in, each with a qualified/unqualified choice
 * and, when unqualified, an optional photo. onBindViewHolder builds the row from the item's
 * getIsTrue and getPicUrl values, so a change shows only once the row is bound again. The adapter
 * only reads items and never changes them. Taps on the two choices, the photo and the photo delete
 * button go to the four AddContentClickListener methods with the row position, leaving any editing
 * to the listener.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SupervisedCheckAddContentItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;

import java.util.List;

public class SupervisedCheckAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> items;
    private Context context;
    private AddContentClickListener listener;
    private int mode;

    public SupervisedCheckAddAdapter(Context context, List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(AddContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddContentViewHolder viewHolder = (AddContentViewHolder) holder;
        // The item is set on the binding first; the branches below then set the choice icons and
        // the photo area from its state.
        viewHolder.bind(items.get(position));
        // Value 1 selects the qualified icon and hides the photo area.
        if (items.get(position).getIsTrue() == 1) {
            viewHolder.binding.qualifiedImg.setImageResource(R.drawable.main2_round_select);
            viewHolder.binding.unqualifiedImg.setImageResource(R.drawable.main2_round_unselect);
            viewHolder.binding.imgLayout.setVisibility(View.GONE);
        } else if (items.get(position).getIsTrue() == 0) {
            viewHolder.binding.qualifiedImg.setImageResource(R.drawable.main2_round_unselect);
            viewHolder.binding.unqualifiedImg.setImageResource(R.drawable.main2_round_select);
            viewHolder.binding.imgLayout.setVisibility(View.VISIBLE);
            // When there is a photo URL, the delete button appears and the image fades in over 500
            // ms.
            if (!TextUtils.isEmpty(items.get(position).getPicUrl())) {
                viewHolder.binding.photoDelete.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getPicUrl()).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build())).into(viewHolder.binding.photo);
            } else {
                viewHolder.binding.photoDelete.setVisibility(View.GONE);
                // Clearing cancels any load still pending for this recycled ImageView, so it
                // cannot replace the default icon set on the next line.
                Glide.with(context).clear(viewHolder.binding.photo);
                viewHolder.binding.photo.setImageResource(R.drawable.add_photo_white_default_icon);
            }
        } else {
            viewHolder.binding.qualifiedImg.setImageResource(R.drawable.main2_round_unselect);
            viewHolder.binding.unqualifiedImg.setImageResource(R.drawable.main2_round_unselect);
            viewHolder.binding.photoDelete.setVisibility(View.GONE);
            Glide.with(context).clear(viewHolder.binding.photo);
            viewHolder.binding.photo.setImageResource(R.drawable.add_photo_white_default_icon);
            viewHolder.binding.imgLayout.setVisibility(View.GONE);
        }
        viewHolder.binding.qualifiedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified area reports onToggleClick and the unqualified area reports
                // onDeleteClick. setListener must come before any tap, because none of the four
                // handlers checks for null.
                listener.onToggleClick(position);
            }
        });
        viewHolder.binding.unqualifiedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(position);
            }
        });
        viewHolder.binding.photoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // photoDelete is visible only when the item is unqualified and has a photo URL, so
                // only such rows can fire this.
                listener.onRemoveClick(position);
            }
        });
        viewHolder.binding.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo reports taps whether it shows a picture or the add-photo icon, though
                // it can be seen only while imgLayout is shown.
                listener.onPhotoClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SupervisedCheckAddContentItemBinding binding = (SupervisedCheckAddContentItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.supervised_check_add_content_list_item, parent, false);
        AddContentViewHolder viewHolder = new AddContentViewHolder(binding.getRoot());
        // The binding must be set before the first bind, since every view is reached through it.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public static class AddContentViewHolder extends RecyclerView.ViewHolder {
        private SupervisedCheckAddContentItemBinding binding;

        public AddContentViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(@NonNull SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean dataBean) {
            binding.setContent(dataBean);
            binding.executePendingBindings();
        }

        public void setBinding(SupervisedCheckAddContentItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface AddContentClickListener {
        void onPhotoClick(int position);

        void onDeleteClick(int position);

        void onRemoveClick(int position);

        void onToggleClick(int position);
    }
}
