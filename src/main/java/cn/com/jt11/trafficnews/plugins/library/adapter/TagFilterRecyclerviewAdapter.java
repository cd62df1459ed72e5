/*
 * Adapter that shows each LbDictKVoListBean as a tag cell whose background and text color mark
 * whether it is selected, and forwards taps to a TagFilterItemClickListener. Selection is kept in
 * each item's isSelect value, not in the adapter, so the host changes the item and then notifies
 * the adapter to restyle the cell.
 */
package cn.com.jt11.trafficnews.plugins.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryFilterBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 标签适配器
 */

public class TagFilterRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference; each row reads its item by position on every bind.
     */
    private List<LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean> items;
    private TagFilterItemClickListener listener;

    public TagFilterRecyclerviewAdapter(Context context, List<LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(TagFilterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsHolder viewHolder = (NewsHolder) holder;
        // Mode 1 is uniform auto-sizing. The next call narrows it to sizes 6 through 16 in steps
        // of 1, with unit 2 meaning sp, so a name too long for the cell at 16sp shrinks 1sp at a
        // time, down to 6sp at the smallest.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(viewHolder.mText, 1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(viewHolder.mText, 6, 16, 1, 2);
        viewHolder.mText.setText(items.get(position).getDictName());
        // Only the value 1 counts as selected. A selected tag gets red_border_bg with main_color
        // text, and any other value gets gray_line_bg with color3; both are set on every bind, so
        // recycled cells are reset.
        if (items.get(position).getIsSelect() == 1) {
            viewHolder.mText.setBackgroundResource(R.drawable.red_border_bg);
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            viewHolder.mText.setBackgroundResource(R.drawable.gray_line_bg);
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.color3));
        }

        // The tap reports the bind-time position, and the host decides what selection change
        // follows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.filter_city_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_city_list_recycle_item_text)
        TextView mText;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TagFilterItemClickListener {
        abstract void onItemClick(View view, int pos);
    }
}
