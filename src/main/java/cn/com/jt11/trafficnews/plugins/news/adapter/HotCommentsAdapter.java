/*
 * Renders hot comments as ListView rows with author avatar, name, content, time and a like count.
 * Like and reply taps go, with the row position, to the OnCommentActionListener given through
 * setListener. Avatar taps open HomePageActivity for the comment's author directly. getView reuses
 * recycled rows through a ViewHolder stored as the view tag. Header visibility, like state, avatar
 * and badge are set on both branches of their conditions, so a reused row does not keep another
 * comment's values for them. The content text size follows the shared TextSize preference.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean.DataBean.HotCommentsBean;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class HotCommentsAdapter extends BaseAdapter {
    /**
     * The caller's list, read by reference on every call. It must be non-null, since getCount
     * reads its size directly.
     */
    private List<HotCommentsBean> comments = null;
    private Context context = null;
    private LayoutInflater inflater = null;
    private OnCommentActionListener listener;
    /**
     * Taken once at construction and read on every getView for the TextSize value.
     */
    private final SharedPrefs settings;

    public HotCommentsAdapter(List<HotCommentsBean> comments, Context context) {
        this.context = context;
        this.comments = comments;
        inflater = LayoutInflater.from(context);
        settings = SharedPrefs.getInstance();
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the slot rather than the comment when the list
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
            convertView = inflater.inflate(R.layout.list_hotdiscussion_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.list_item_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.list_item_content);
            holder.timeView = (TextView) convertView.findViewById(R.id.list_item_time);
            holder.goodNumView = (TextView) convertView.findViewById(R.id.list_item_goodnum);
            holder.topLayout = (AutoRelativeLayout) convertView.findViewById(R.id.list_item_top_layout);
            holder.headerView = (ImageView) convertView.findViewById(R.id.list_item_header);
            holder.goodIcon = (ImageView) convertView.findViewById(R.id.list_item_good);
            holder.goodLayout = (AutoRelativeLayout) convertView.findViewById(R.id.list_item_good_relat);
            holder.replyIcon = (ImageView) convertView.findViewById(R.id.list_item_reply);
            holder.vIcon = (ImageView) convertView.findViewById(R.id.user_v);
            // The holder is stored as the tag so the else branch can recover it when the ListView
            // hands this view back for reuse.
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the top header layout. Hiding it on every other row also resets
        // a recycled view that was previously the first row.
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }
        // A good flag of "0" gives the gray unliked icon and count. Any other value, including
        // null, gives the red liked style.
        if ("0".equals(comments.get(position).getGoodFlag())) {
            holder.goodIcon.setImageResource(R.drawable.list_item_good);
            holder.goodNumView.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.goodIcon.setImageResource(R.drawable.news_detail_bottom_good_y);
            holder.goodNumView.setTextColor(Color.parseColor("#D01414"));
        }
        // With a URL, Glide loads it and shows the default head if the load fails. Without one,
        // the view's Glide request is cleared first, so a load started for the row's previous
        // comment cannot replace the default image.
        if (comments.get(position).getHeadImg() != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.user_default_head);
            Glide.with(context)
                    .load(comments.get(position).getHeadImg())
                    .apply(requestOptions)
                    .into(holder.headerView);
        } else {
            Glide.with(context).clear(holder.headerView);
            holder.headerView.setImageResource(R.drawable.user_default_head);
        }
        // Rank code "1002" shows the badge icon. The check calls equals on the literal, so a null
        // rank code simply hides the badge.
        if ("1002".equals(comments.get(position).getRankCode())) {
            holder.vIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vIcon.setVisibility(View.GONE);
        }
        holder.nameView.setText(comments.get(position).getNickName());
        holder.contentView.setText(comments.get(position).getContent());
        // The preference is applied only when positive. The one-argument setTextSize reads the
        // value as SP.
        if (settings.getIntOrMinusOne("TextSize")>0){
            holder.contentView.setTextSize(settings.getIntOrMinusOne("TextSize"));
        }
        holder.timeView.setText(comments.get(position).getPublishTime());
        // Counts above 999 are capped in the label: 1500 shows "999+", while 999 shows "999".
        if (comments.get(position).getGoodNum() > 999) {
            holder.goodNumView.setText("999+");
        } else {
            holder.goodNumView.setText(comments.get(position).getGoodNum() + "");
        }
        // New listeners are attached on each bind so they capture this bind's position. The
        // comment listener must be set before the first tap.
        holder.goodLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                listener.onGoodClick(v, position);
            }
        });
        holder.replyIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onReplyClick(v, position);
            }
        });
        holder.headerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The intent carries the author's user id. type is "0" when that id equals the
                // stored userId and "1" otherwise. equals is called on the comment's id, so it
                // must be non-null.
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("userId", comments.get(position).getUserId());
                if (comments.get(position).getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
                    intent.putExtra("type", "0");
                } else {
                    intent.putExtra("type", "1");
                }
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Callback for like and reply taps, each given the tapped view and the row position.
     */
    public interface OnCommentActionListener {

        void onGoodClick(View v, int position);

        void onReplyClick(View v, int postion);
    }

    /**
     * Child views for one row, found once when the row is inflated and reused on every later bind.
     */
    class ViewHolder {
        TextView nameView;
        TextView contentView;
        TextView timeView;
        TextView goodNumView;

        ImageView headerView;
        ImageView goodIcon;

        ImageView replyIcon;
        AutoRelativeLayout topLayout;
        AutoRelativeLayout goodLayout;
        ImageView vIcon;

    }

}
