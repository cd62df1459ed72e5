/*
 * Renders company-message rows and reports two kinds of tap to a CompanyItemListener: one for the
 * whole row and one for its mNext area. Holders come from company_message_recycle_item and are
 * bound through the generated binding class; onBindViewHolder sets title, sender, time, body, an
 * optional cover image, a link arrow and read colours from the bean at each position. The showType
 * flag given at construction shows or hides the sender label on every row alike. The list is kept
 * by reference, so the caller's changes appear after a notify call.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CompanyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MessageListBean.DataBean.ListBean> items;
    /**
     * Fixed at construction and applied to all rows in onBindViewHolder.
     */
    private boolean showType;
    private LayoutInflater inflater;
    /**
     * Both callbacks are invoked directly on tap, so it has to be set through
     * setOnItemClickListener before rows can be tapped.
     */
    private CompanyItemListener listener;

    public CompanyMessageAdapter(Context context, List<MessageListBean.DataBean.ListBean> items, boolean type) {
        this.context = context;
        this.items = items;
        this.showType = type;
        this.inflater = LayoutInflater.from(context);
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_message_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.company_message_recycle_item_type)
        TextView mType;
        @BindView(R.id.company_message_recycle_item_time)
        TextView mTime;
        @BindView(R.id.company_message_recycle_item_content)
        TextView mContent;
        @BindView(R.id.company_message_recycle_item_img)
        filletImageView mImg;
        @BindView(R.id.company_message_recycle_item_next)
        AutoLinearLayout mNext;
        @BindView(R.id.company_message_recycle_item_arrow)
        AutoRelativeLayout mArrow;

        public MessageHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Each visibility and colour is set in both branches because holders are reused and would
     * otherwise keep an earlier row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        messageHolder.mTitle.setText(items.get(position).getTitle());
        messageHolder.mType.setText(items.get(position).getSender());
        messageHolder.mTime.setText(items.get(position).getReceiveTimeStr());
        messageHolder.mContent.setText(items.get(position).getContent());
        // The arrow shows only when isLink is exactly "1"; null or empty counts as no link.
        if (!TextUtils.isEmpty(items.get(position).getIsLink()) && items.get(position).getIsLink().equals("1")) {
            messageHolder.mArrow.setVisibility(View.VISIBLE);
        } else {
            messageHolder.mArrow.setVisibility(View.GONE);
        }
        // isImgMsg 1 loads coverImg into mImg, with gray_bg on error; any other value hides the
        // image.
        if (items.get(position).getIsImgMsg() == 1) {
            messageHolder.mImg.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.gray_bg);
            Glide.with(context).load(items.get(position).getCoverImg()).apply(requestOptions).into(messageHolder.mImg);
        } else {
            messageHolder.mImg.setVisibility(View.GONE);
        }
        // isRead 1 greys all four text views with coloraf; otherwise the title is black, sender
        // and time colorad and body color6.
        if (items.get(position).getIsRead() == 1) {
            messageHolder.mTitle.setTextColor(context.getResources().getColor(R.color.coloraf));
            messageHolder.mType.setTextColor(context.getResources().getColor(R.color.coloraf));
            messageHolder.mTime.setTextColor(context.getResources().getColor(R.color.coloraf));
            messageHolder.mContent.setTextColor(context.getResources().getColor(R.color.coloraf));
        } else {
            messageHolder.mTitle.setTextColor(context.getResources().getColor(R.color.black));
            messageHolder.mType.setTextColor(context.getResources().getColor(R.color.colorad));
            messageHolder.mTime.setTextColor(context.getResources().getColor(R.color.colorad));
            messageHolder.mContent.setTextColor(context.getResources().getColor(R.color.color6));
        }
        if (showType == true) {
            messageHolder.mType.setVisibility(View.VISIBLE);
        } else {
            messageHolder.mType.setVisibility(View.GONE);
        }
        // Both handlers pass the position captured at bind time.
        messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        // mNext lies inside the row, so a tap on it is handled here and reaches onNextClick rather
        // than onItemClick.
        messageHolder.mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNextClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.company_message_recycle_item, parent, false));
    }

    /**
     * Item点击事件
     */
    public void setOnItemClickListener(CompanyItemListener listener) {
        this.listener = listener;
    }

    public interface CompanyItemListener {
        void onItemClick(View itemView, int position);

        void onNextClick(View itemView, int position);
    }
}
