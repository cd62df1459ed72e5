/*
 * Adapter that shows each AccidentIndexVoBean as a row with its dict name and an icon loaded by
 * Glide, and passes row taps to a LibraryClassificationItemClickListener. A single RequestOptions
 * built in the constructor is shared by every image load. onCreateViewHolder inflates the row
 * layout, and NewsHolder binds its views before onBindViewHolder fills them.
 */
package cn.com.jt11.trafficnews.plugins.library.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryFilterBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 图文库-分类
 */

public class LibraryClassificationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<LibraryFilterBean.DataBean.AccidentIndexVoBean> items;
    private LibraryClassificationItemClickListener listener;
    /**
     * Built once and reused for every row. gray_bg shows while loading, and the circle crop
     * applies only when the decoded result is a WebpDrawable, because optionalTransform is keyed
     * to that class; other images are shown uncropped.
     */
    private RequestOptions glideOptions;

    public LibraryClassificationRecyclerViewAdapter(Context context, List<LibraryFilterBean.DataBean.AccidentIndexVoBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.glideOptions = new RequestOptions()
                .placeholder(R.drawable.gray_bg)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
    }

    public void setOnItemClickListener(LibraryClassificationItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        NewsHolder viewHolder = (NewsHolder) holder;
        viewHolder.mTitle.setText(items.get(position).getDictName());
        // TextUtils.isEmpty covers both null and "". In either case no load starts, and the image
        // view is cleared so a recycled row does not keep another row's picture.
        if (!TextUtils.isEmpty(items.get(position).getIcon())) {
            Glide.with(context)
                    .load(items.get(position).getIcon())
                    .apply(glideOptions)
                    .into(viewHolder.mImg);
        } else {
            // Also cancels any load still pending for this view, so an earlier row's image cannot
            // arrive after the reset.
            Glide.with(context).clear(viewHolder.mImg);
            viewHolder.mImg.setImageDrawable(null);
        }

        // The whole itemView is the touch target, and the tap reports the position captured at
        // bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and RecyclerView adds the row
        // itself.
        View view = inflater.inflate(R.layout.library_classification_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.library_classification_recycle_item_img)
        ImageView mImg;
        @BindView(R.id.library_classification_recycle_item_title)
        TextView mTitle;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Host callback for a tapped row; pos indexes the list given to the constructor.
     */
    public interface LibraryClassificationItemClickListener {
        abstract void onItemClick(View view, int pos);
    }
}
