/*
 * Backs a channel-editing list with two channel lists that the caller passes in and that this
 * adapter changes in place. Adapter positions follow a fixed layout: a header, the user channels,
 * a second header, then the other channels. getItemViewType maps a position to one of those four
 * kinds, and binding, clicks and drag checks all use it. Tapping moves a channel between the lists
 * as a new copied object. The drag callback reorders user channels through onItemMove, and
 * saveChannels writes both lists to the database in their current order.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.OtherChannelDao;
import cn.com.jt11.trafficnews.common.greendao.gen.UserChannelDao;
import cn.com.jt11.trafficnews.common.model.ArticleItem;
import cn.com.jt11.trafficnews.common.model.OtherChannel;
import cn.com.jt11.trafficnews.common.model.NewsItem;
import cn.com.jt11.trafficnews.common.model.Tag;
import cn.com.jt11.trafficnews.plugins.news.view.drag.ItemDragCallback;

import java.util.List;

/**
 * 频道管理：“我的频道”标题、我的频道（点击进入，长按拖动排序，点 × 移出）、“推荐频道”标题、推荐频道（点击加入）。
 * 条目类型 0/2 为标题，1 为我的频道，3 为推荐频道。固定频道（type "fix"）不能移出或拖动。
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemDragCallback.OnItemMoveListener {

    /**
     * Reports a tap on a user channel only; taps on other channels move them instead.
     */
    public interface ChannelItemClickListener {
        /**
         * @param position 被点的我的频道在我的频道里的下标（即首页的页签下标）
         */
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final ItemTouchHelper touchHelper;
    /**
     * Shared with the caller and changed directly by taps, deletes and drags, so the caller sees
     * the edited order.
     */
    private final List<Tag> userChannels;
    private final List<OtherChannel> otherChannels;
    private ChannelItemClickListener listener;

    public ChannelAdapter(Context context, ItemTouchHelper touchHelper, List<Tag> userChannels, List<OtherChannel> otherChannels) {
        this.context = context;
        this.touchHelper = touchHelper;
        this.userChannels = userChannels;
        this.otherChannels = otherChannels;
    }

    public void setOnItemClickListener(ChannelItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 user and 2 other channels: position 0 is the first header, 1 to 3 user channels,
        // 4 the second header, 5 and 6 other channels.
        if (position == 0) {
            return 0;
        } else if (position <= userChannels.size()) {
            return 1;
        } else if (position == userChannels.size() + 1) {
            return 2;
        }
        return 3;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the headers, so two empty lists still give a count of 2.
        return userChannels.size() + otherChannels.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header kinds share one layout and both channel kinds share the other; binding tells
        // them apart.
        int layout = viewType == 0 || viewType == 2 ? R.layout.news_channel_title_item : R.layout.news_channel_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0 || type == 2) {
            ((TextView) holder.itemView.findViewById(R.id.channel_title)).setText(type == 0 ? "我的频道" : "推荐频道");
            ((TextView) holder.itemView.findViewById(R.id.channel_hint)).setText(type == 0 ? "点击进入频道，长按拖动排序" : "点击添加频道");
            // Header rows get no click handlers, since this return comes before the listeners are
            // set.
            return;
        }
        // A user channel sits one past its list index; an other channel is offset by the user list
        // plus both headers, e.g. with 3 user channels position 5 reads index 0.
        final Tag channel = type == 1 ? userChannels.get(position - 1) : otherChannels.get(position - userChannels.size() - 2);
        ((TextView) holder.itemView.findViewById(R.id.channel_name)).setText(channel.getCover());
        View deleteView = holder.itemView.findViewById(R.id.channel_delete);
        // The remove control shows only on user channels whose type is not "fix", so fixed
        // channels cannot be taken out.
        deleteView.setVisibility(type == 1 && !"fix".equals(channel.getType()) ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel is looked up by value at click time, since its position may have
                // changed since binding.
                int index = userChannels.indexOf(channel);
                userChannels.remove(index);
                // The removed channel is copied into a new object and put first in the other list,
                // keeping its title, cover, order number and type.
                otherChannels.add(0, new NewsItem(null, channel.getTitle(), channel.getCover(), channel.getOrderNum(), channel.getType()));
                // A full refresh is needed because both sections and the second header's position
                // shift.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position at click time, because the position given to
                // onBindViewHolder may be out of date after drags.
                int adapterPosition = holder.getAdapterPosition();
                if (getItemViewType(adapterPosition) == 1) {
                    if (listener != null) {
                        // Subtracting one for the first header gives the channel's index in the
                        // user list.
                        listener.onItemClick(v, adapterPosition - 1);
                    }
                } else {
                    otherChannels.remove(channel);
                    // A tapped other channel is added as a new copy at the end of the user list.
                    userChannels.add(new ArticleItem(null, channel.getTitle(), channel.getCover(), channel.getOrderNum(), channel.getType()));
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean isItemMovable(int position) {
        // Headers, other channels and fixed user channels are not draggable; the minus one maps
        // position to user-list index.
        return getItemViewType(position) == 1 && !"fix".equals(userChannels.get(position - 1).getType());
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove then insert at the target index, both shifted for the header, moves one channel
        // and shifts those between. From position 1 to 3: index 0 is taken out and reinserted at
        // index 2.
        userChannels.add(toPosition - 1, userChannels.remove(fromPosition - 1));
        // Only the moved row is animated; the lists and adapter positions already match, so no
        // full refresh is needed.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 把当前的两组频道写回数据库（顺序即页签顺序），并通知首页重新读取频道
     */
    public void saveChannels() {
        UserChannelDao userChannelDao = BaseApplication.getInstance().getDaoSession().getUserChannelDao();
        OtherChannelDao otherChannelDao = BaseApplication.getInstance().getDaoSession().getOtherChannelDao();
        // Both tables are emptied and rebuilt, so rows no longer in a list do not survive.
        userChannelDao.deleteAll();
        for (int i = 0; i < userChannels.size(); i++) {
            Tag channel = userChannels.get(i);
            // The stored order number comes from list position, one-based, replacing the channel's
            // own: the third channel is saved with "3".
            userChannelDao.insert(new ArticleItem(null, channel.getTitle(), channel.getCover(), "" + (i + 1), channel.getType()));
        }
        otherChannelDao.deleteAll();
        for (int i = 0; i < otherChannels.size(); i++) {
            Tag channel = otherChannels.get(i);
            otherChannelDao.insert(new NewsItem(null, channel.getTitle(), channel.getCover(), "" + (i + 1), channel.getType()));
        }
        Intent intent = new Intent("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
        intent.putExtra("breakChannel", "local");
        // The broadcast is sent only after both tables are rewritten, so a receiver reading the
        // database sees the finished state.
        context.sendBroadcast(intent);
    }
}
