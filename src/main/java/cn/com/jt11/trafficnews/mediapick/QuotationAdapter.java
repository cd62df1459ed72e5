/*
 * Shows a list of quotation types in a RecyclerView, each row with the item's name and a check
 * image that appears only on the selected row. The selection is set from outside, and clicks go to
 * an ItemClickListener with the row position, so the caller decides what selecting means.
 */
package cn.com.jt11.trafficnews.mediapick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import com.zhy.autolayout.e.b_2;

import java.util.List;

public class QuotationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QuotationBannerBean.DataBean> items;

    /**
     * -1 means no row is checked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;

    private ItemClickListener listener;

    public QuotationAdapter(Context context, List<QuotationBannerBean.DataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index and sends no change notice, so the caller must refresh the list for
     * the check mark to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * GONE rather than INVISIBLE lets unselected rows drop the check image's space. A listener
     * must be set before any row is clicked, because the click calls it directly.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final QuotationHolder thumbHolder = (QuotationHolder) holder;
        thumbHolder.titleView.setText(items.get(position).getName());
        if (selectedPosition == position) {
            thumbHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            thumbHolder.checkView.setVisibility(View.GONE);
        }
        ((QuotationHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuotationHolder(inflater.inflate(R.layout.quotation_publish_recycle_item, parent, false));
    }

    public static class QuotationHolder extends RecyclerView.ViewHolder {

        public QuotationHolder(View itemView) {
            super(itemView);
            b_2.g(itemView);
            titleView = itemView.findViewById(R.id.quotation_type);
            checkView = itemView.findViewById(R.id.quotation_img);
        }

        public TextView titleView;
        public ImageView checkView;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int selectedPostion);
    }

}
