/*
 * Backs a ListView of hot comments. getView recycles row views through a tag-stored holder and
 * fills each row with the commenter's avatar, name, comment, time and like count. It marks the
 * like state and verified users, and flags the first row. Likes and replies are passed to the
 * OnCommentActionListener set through setActionListener. An avatar tap opens HomePageActivity for
 * the comment's author. The comment text size can be overridden by a value read from SharedPrefs.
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
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class HotCommentAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater = null;
    private List<SpecialDetailsBean.DataBean.HotCommentsBean> hotComments;
    /**
     * Each instance keeps its own listener, set through setActionListener.
     */
    private OnCommentActionListener actionListener;
    /**
     * Shared settings store, read on every getView for the saved "TextSize" preference.
     */
    private final SharedPrefs settings;
    public HotCommentAdapter(List<SpecialDetailsBean.DataBean.HotCommentsBean> hotComments, Context context) {
        this.context = context;
        this.hotComments = hotComments;
        this.inflater = LayoutInflater.from(context);
        settings = SharedPrefs.getInstance();
    }

    public void setActionListener(OnCommentActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getCount() {

        return hotComments.size();
    }

    @Override
    public Object getItem(int position) {
        return hotComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and cached in the row's tag. Recycled rows
        // then reuse the holder without calling findViewById again.
        HotCommentHolder holder = null;
        View item = convertView;
        if (convertView == null) {
            holder = new HotCommentHolder();
            item = inflater.inflate(R.layout.list_hotdiscussion_item, null);
            holder.nameText = (TextView) item.findViewById(R.id.list_item_name);
            holder.contentText = (TextView) item.findViewById(R.id.list_item_content);
            holder.timeText = (TextView) item.findViewById(R.id.list_item_time);
            holder.goodNumText = (TextView) item.findViewById(R.id.list_item_goodnum);
            holder.goodLayout = (AutoRelativeLayout) item.findViewById(R.id.list_item_good_relat);
            holder.topLayout = (AutoRelativeLayout) item.findViewById(R.id.list_item_top_layout);
            holder.headerImage = (ImageView) item.findViewById(R.id.list_item_header);
            holder.goodImage = (ImageView) item.findViewById(R.id.list_item_good);
            holder.replyImage = (ImageView) item.findViewById(R.id.list_item_reply);
            holder.vImage = (ImageView) item.findViewById(R.id.user_v);
            item.setTag(holder);
        } else {
            holder = (HotCommentHolder) item.getTag();
        }
        // Only the row at position 0 shows the top layout. It must be hidden again in the else
        // branch, since a recycled view may have come from row 0.
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }
        // Any goodFlag other than "0", including null, is drawn as liked: red count text and the
        // filled icon.
        if ("0".equals(hotComments.get(position).getGoodFlag())) {//点赞标识： 0：未点赞 1：点赞
            holder.goodImage.setImageResource(R.drawable.list_item_good);
            holder.goodNumText.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.goodImage.setImageResource(R.drawable.news_detail_bottom_good_y);
            holder.goodNumText.setTextColor(Color.parseColor("#D01414"));
        }
        // An empty avatar URL clears any Glide load still pending on this recycled ImageView.
        // Otherwise a late result for an earlier row could overwrite the default head image.
        if ("".equals(hotComments.get(position).getHeadImg())) {//头像
            com.bumptech.glide.Glide.with(context).clear(holder.headerImage);
            holder.headerImage.setImageResource(R.drawable.user_default_head);
        } else {
            // A failed avatar load also falls back to the default head image.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.user_default_head);
            com.bumptech.glide.Glide.with(context).load(hotComments.get(position).getHeadImg()).apply(requestOptions).into(holder.headerImage);
        }
        //等级代码为1002时显示 V 标识
        if ("1002".equals(hotComments.get(position).getRankCode())) {
            holder.vImage.setVisibility(View.VISIBLE);
        } else {
            holder.vImage.setVisibility(View.GONE);
        }
        holder.nameText.setText(hotComments.get(position).getNickName());
        holder.contentText.setText(hotComments.get(position).getContent());
        // Only a stored positive value replaces the layout's own text size.
        if (settings.getIntOrMinusOne("TextSize") > 0) {
            // The stored value is read a second time here rather than reused from the check above.
            holder.contentText.setTextSize(settings.getIntOrMinusOne("TextSize"));
        }
        holder.timeText.setText(hotComments.get(position).getPublishTime());
        // Concatenating with "" turns the numeric like count into a string, so setText gets text
        // rather than an int.
        holder.goodNumText.setText("" + hotComments.get(position).getGoodNum());
        // Click listeners are replaced on every getView because each captures this call's
        // position. A recycled row then reports its current item, not the one it first showed.
        holder.goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onGoodClick(v, position);
            }
        });
        holder.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onReplyClick(v, position);
            }
        });
        holder.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author's profile is opened with their userId and a type extra of "1".
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("userId", hotComments.get(position).getUserId());
                intent.putExtra("type", "1");
                context.startActivity(intent);
            }
        });
        return item;
    }

    public interface OnCommentActionListener {
        void onGoodClick(View v, int position);

        void onReplyClick(View v, int position);
    }

    class HotCommentHolder {
        ImageView headerImage;
        ImageView goodImage;
        ImageView replyImage;
        ImageView vImage;
        TextView nameText;
        TextView contentText;
        TextView timeText;
        TextView goodNumText;
        AutoRelativeLayout goodLayout;
        AutoRelativeLayout topLayout;
    }
}
