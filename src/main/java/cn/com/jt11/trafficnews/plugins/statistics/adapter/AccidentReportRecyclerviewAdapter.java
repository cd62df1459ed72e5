/*
 * Shows a list of report images loaded through Glide, each of them clickable. One RequestOptions
 * built in the constructor is reused for every row: it sets a gray placeholder while loading and a
 * circular crop for WebP drawables. Rows without a URL are cleared and show the same gray image.
 * Taps report the row position to the listener set through setItemClickListener.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.data.AccidentReportBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 类描述:   事故报告图片列表数据适配器
 */

public class AccidentReportRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<AccidentReportBean.DataBean.PageListBean> pageList;
    private ReportItemClickListener listener;
    private RequestOptions requestOptions;

    public AccidentReportRecyclerviewAdapter(
            Context context, List<AccidentReportBean.DataBean.PageListBean> pageList) {
        this.context = context;
        this.pageList = pageList;
        inflater = LayoutInflater.from(context);
        // optionalTransform applies the circle crop only when Glide produces a WebpDrawable; other
        // result types are shown without it.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.gray_bg)
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                        new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
    }

    @Override
    public int getItemCount() {
        return pageList == null ? 0 : pageList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null or empty URL takes the else branch, since TextUtils.isEmpty treats both as empty.
        if(!TextUtils.isEmpty(pageList.get(position).getShowUrl())){
            Glide.with(context)
                    .load(pageList.get(position).getShowUrl())
                    .apply(requestOptions)
                    .into(((NewsHolder) holder).img);
        } else {
            // Clearing first cancels any Glide load still pending for this recycled ImageView, so
            // an earlier row's image cannot replace the gray background afterwards.
            Glide.with(context).clear(((NewsHolder) holder).img);
            ((NewsHolder) holder).img.setImageResource(R.drawable.gray_bg);
        }
        ((NewsHolder) holder).img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position the row had when it was bound.
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(this.inflater.inflate(R.layout.accident_report_recycle_item, parent, false));
    }

    /**
     * Holder for one image row; ButterKnife.bind fills img in the constructor.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accident_report_recycle_item_img)
        ImageView img;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
        }
    }

    public void setItemClickListener(ReportItemClickListener listener) {
         this.listener = listener;
    }

    public interface ReportItemClickListener {
        void onItemClick(View view, int position);
    }
}
