/*
 * Binds video quotation entries into rows showing title, account, publish time, duration and a
 * cover image loaded with Glide, and reports row taps to a listener. The list is held by
 * reference, and getItemCount treats a null list as empty. Each bind reads the entry at the given
 * position several times. It also installs a fresh click handler that passes that position on, so
 * setItemClickListener has to be called before a row can be tapped.
 */
package cn.com.jt11.trafficnews.plugins.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.search.data.bean.quotation.QuotationBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class QuotationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<QuotationBean.DataBean.PageListBean>  items;
    private LayoutInflater inflater;
    /**
     * Set through setItemClickListener; the row handler calls it without a null check.
     */
    private OnItemClickListener itemClickListener;


    public QuotationAdapter(Context context, List<QuotationBean.DataBean.PageListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the RecyclerView binds nothing until a list is
        // supplied.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        QuotationViewHolder vh = ((QuotationViewHolder) holder);
        vh.titleView.setText(items.get(position).getTitle());
        vh.accountView.setText(items.get(position).getAccount());
        vh.timeView.setText(items.get(position).getPublishTime());

        // Applies the bitmap transformation to animated WebP covers as well
        RequestOptions options = new RequestOptions()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(
                        new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        // optionalTransform only takes effect when the decoded resource is a WebpDrawable. Glide
        // loads into coverView asynchronously, and for a recycled row the new request replaces the
        // earlier one on that view.
        Glide.with(context).load(items.get(position).getVideoCover())
                .apply(options)
                .into(vh.coverView);
        vh.durationView.setText(items.get(position).getDuring());
        // The handler is replaced on each bind and reports the position passed to that bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.quotation_recycle_item,parent,false);
        QuotationViewHolder vh = new QuotationViewHolder(itemView);
        return vh;

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class QuotationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView accountView;
        public TextView timeView;
        public TextView durationView;
        public ImageView coverView;
        public AutoRelativeLayout playLayout;


        /**
         * Each child view is looked up once per row view here, so binding only sets content
         * instead of searching the layout again.
         */
        public QuotationViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);

            titleView = (TextView) itemView.findViewById(R.id.quotation_recycle_item_title);
            accountView = (TextView) itemView.findViewById(R.id.quotation_recycle_item_name);
            timeView = (TextView) itemView.findViewById(R.id.quotation_recycle_item_time);
            coverView = (ImageView) itemView.findViewById(R.id.quotation_recycle_item_img);
            playLayout = (AutoRelativeLayout) itemView.findViewById(R.id.play);
            durationView = (TextView) itemView.findViewById(R.id.play_time);

        }
    }
}
