/*
 * Shows safety messages two per row: getItemCount halves the list, rounding up, and
 * onBindViewHolder maps row n to messages 2n and 2n+1. The first message fills the main part of
 * the row and the second, if there is one, fills innerLayout. A mode set before binding can hide
 * innerLayout. Taps on the two parts go to the NoticeClickListener given through setListener, with
 * list indices rather than row positions. Each holder receives its data-binding object in
 * onCreateViewHolder right after construction, and views are reached through that object.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SafetyNoticeItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafetyMainBean;

import java.util.List;

public class SafetyNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SafetyMainBean.DataBean.MessageListBean> items;
    private Context context;
    private NoticeClickListener listener;
    /**
     * Read only in onBindViewHolder: 1 hides the second message, and any other value, including
     * the default 0, shows it. A change affects only rows bound after it.
     */
    private int mode;

    public SafetyNoticeAdapter(Context context, List<SafetyMainBean.DataBean.MessageListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // Each row shows two messages
        if (items == null) {
            return 0;
        } else if (items.size() % 2 != 0) {
            // For example, 5 messages give (5 + 1) / 2 = 3 rows, with the last row holding only
            // message 4; 4 messages give 4 / 2 = 2 rows.
            return (items.size() + 1) / 2;
        } else {
            return items.size() / 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        // Row p covers messages 2p and 2p+1, so row 2 covers indices 4 and 5.
        viewHolder.binding.setMessageBean(items.get(position * 2));
        // A first message with exactly this title gets a fixed local icon, and its left icon and
        // title are hidden. Any other title loads its icon URL and shows both views again, which a
        // recycled holder needs after showing such a row.
        if ("暂无提醒".equals(items.get(position * 2).getTitle())) {
            viewHolder.binding.statusIcon.setImageResource(R.drawable.safety_notice_null_icon);
            viewHolder.binding.leftIcon.setVisibility(View.GONE);
            viewHolder.binding.titleText.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(items.get(position * 2).getIconUrl()).into(viewHolder.binding.statusIcon);
            viewHolder.binding.leftIcon.setVisibility(View.VISIBLE);
            viewHolder.binding.titleText.setVisibility(View.VISIBLE);
        }
        if (mode == 1) {
            viewHolder.binding.innerLayout.setVisibility(View.GONE);
        } else {
            viewHolder.binding.innerLayout.setVisibility(View.VISIBLE);
            // On the last row of an odd-length list, 2p+1 equals the list size, so the else branch
            // runs.
            if (position * 2 + 1 < items.size()) {
                viewHolder.binding.arrowIcon.setVisibility(View.VISIBLE);
                viewHolder.binding.secondTitleText.setVisibility(View.VISIBLE);
                viewHolder.binding.setOldMessageBean(items.get(position * 2 + 1));
                Glide.with(context).load(items.get(position * 2 + 1).getIconUrl()).into(viewHolder.binding.arrowIcon);
            } else {
                // An empty bean replaces the second message so a recycled row doesn't show the
                // text of the row it held before.
                viewHolder.binding.setOldMessageBean(new SafetyMainBean.DataBean.MessageListBean("", ""));
                viewHolder.binding.arrowIcon.setVisibility(View.GONE);
                viewHolder.binding.secondTitleText.setVisibility(View.GONE);
            }
        }
        // The argument is not used; the call applies the variables set above now rather than on
        // the next frame.
        viewHolder.bind(items.get(position * 2));
        viewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main area reports index 2p, using the position captured at this bind.
                // setListener must have been called first, because neither handler checks for
                // null.
                listener.onSecondItemClick(position * 2);
            }
        });
        viewHolder.binding.innerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports 2p+1 whenever innerLayout is visible, which on the last row of an
                // odd-length list equals the list size.
                listener.onFirstItemClick(position * 2 + 1);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SafetyNoticeItemBinding binding = (SafetyNoticeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.safety_fragment_notice_recycle_list_item, parent, false);
        NoticeViewHolder viewHolder = new NoticeViewHolder(binding.getRoot());
        // The binding must be set before the first bind, since every view is reached through it.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        private SafetyNoticeItemBinding binding;

        public NoticeViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(@NonNull SafetyMainBean.DataBean.MessageListBean dataBean) {
            binding.executePendingBindings();
        }

        public void setBinding(SafetyNoticeItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface NoticeClickListener {
        void onFirstItemClick(int position);

        void onSecondItemClick(int position);
    }
}
