/*
 * Adapter that renders each PageListBean as a card with a cover image, a title, a classification
 * name, a flow of tags, and extra views whose visibility depends on the mode given at
 * construction. onBindViewHolder fills a NewsHolder from the shared list, builds a fresh
 * TagAdapter per row, and routes card taps and tag taps to one LibraryItemListener. Glide loads
 * all covers with a single shared RequestOptions. Both the row binding and the tag callbacks read
 * the list by position, so the list must not shrink while rows are on screen unless the adapter is
 * notified.
 */
package cn.com.jt11.trafficnews.plugins.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 图文库
 */

public class LibraryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<LibraryBean.DataBean.PageListBean> items;
    private LibraryItemListener listener;
    /**
     * gray_bg is shown while loading, and a circle crop applies only if the decoded result is a
     * WebpDrawable.
     */
    private RequestOptions glideOptions;
    /**
     * Read on every bind. Mode 1 hides mCollection and uses mTip and mMulti on the first row, mode
     * 2 hides all three, and any other value shows mCollection per item.
     */
    private int mode;//区分当前界面模式

    public LibraryRecyclerViewAdapter(Context context, List<LibraryBean.DataBean.PageListBean> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.inflater = LayoutInflater.from(context);
        this.glideOptions = new RequestOptions()
                .placeholder(R.drawable.gray_bg)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemActionListener(LibraryItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NewsHolder viewHolder = (NewsHolder) holder;
        // A null title becomes the text "null" followed by the newline, through string
        // concatenation.
        viewHolder.mTitle.setText(items.get(position).getTitle() + "\n");
        viewHolder.mSystematics.setText(items.get(position).getClassifyName());
        // With no cover URL the image view is cleared and reset to the placeholder.
        if (!TextUtils.isEmpty(items.get(position).getCoverUrl())) {
            Glide.with(context)
                    .load(items.get(position).getCoverUrl())
                    .apply(glideOptions)
                    .into(viewHolder.mImg);
        } else {
            Glide.with(context).clear(viewHolder.mImg);
            viewHolder.mImg.setImageResource(R.drawable.gray_bg);
        }

        if (mode == 1) {
            viewHolder.mCollection.setVisibility(View.GONE);
            // Only row 0 carries the tip. With a one-item list, row 0 also shows the
            // MultiStateView set to content_null with its button hidden: a list of size 1 gives
            // the tip plus this state view, and a list of size 5 gives only the tip.
            if (position == 0) {
                viewHolder.mTip.setVisibility(View.VISIBLE);
                if (items.size() == 1) {
                    viewHolder.mMulti.setVisibility(View.VISIBLE);
                    viewHolder.mMulti.setView(R.drawable.content_null, "正在添加中", "重新加载");
                    viewHolder.mMulti.setButtonVisibility(View.GONE);
                } else {
                    viewHolder.mMulti.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mTip.setVisibility(View.GONE);
                viewHolder.mMulti.setVisibility(View.GONE);
            }
        } else if (mode == 2) {
            // Mode 2 hides mCollection, mTip and mMulti on every row.
            viewHolder.mCollection.setVisibility(View.GONE);
            viewHolder.mTip.setVisibility(View.GONE);
            viewHolder.mMulti.setVisibility(View.GONE);
        } else {
            // In any other mode, mCollection is shown only when getIsCollection() returns exactly
            // 1, and every other value hides it.
            viewHolder.mTip.setVisibility(View.GONE);
            viewHolder.mMulti.setVisibility(View.GONE);
            if (items.get(position).getIsCollection() == 1) {
                viewHolder.mCollection.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mCollection.setVisibility(View.GONE);
            }
        }

        // A new TagAdapter on each bind replaces the one left from the row's previous item. Inside
        // it, position means the outer row index captured here, except in getView, where the
        // parameter of the same name shadows it.
        viewHolder.mTag.setAdapter(new TagAdapter<LibraryBean.DataBean.PageListBean.LbDictKVoListBean>(items.get(position).getLbDictKVoList()) {
            @Override
            public View getView(FlowLayout parent, int position, LibraryBean.DataBean.PageListBean.LbDictKVoListBean s) {
                // mTag serves only for layout params here, since attachToRoot is false.
                View view = inflater.inflate(R.layout.library_recycle_tag_item, ((NewsHolder) holder).mTag, false);
                TextView title = view.findViewById(R.id.library_recycle_tag_item_title);
                title.setText(s.getDictName());
                return view;
            }

            // Both overrides keep the base behaviour through super, then send the tapped tag's
            // name and value for this row to onTagClick. For example, tagPosition 1 on row 3 sends
            // the second tag of item 3.
            @Override
            public void f(int tagPosition, View view) {
                super.f(tagPosition, view);
                listener.onTagClick(items.get(position).getLbDictKVoList().get(tagPosition).getDictName(), items.get(position).getLbDictKVoList().get(tagPosition).getDictValue());
            }

            @Override
            public void k(int tagPosition, View view) {
                super.k(tagPosition, view);
                listener.onTagClick(items.get(position).getLbDictKVoList().get(tagPosition).getDictName(), items.get(position).getLbDictKVoList().get(tagPosition).getDictValue());
            }
        });

        // Taps are taken on mItem rather than itemView, and they report the bind-time position.
        viewHolder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.library_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.library_recycle_item_img)
        ImageView mImg;
        @BindView(R.id.library_recycle_item_collection)
        ImageView mCollection;
        @BindView(R.id.library_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.library_recycle_item_systematics)
        TextView mSystematics;
        @BindView(R.id.library_recycle_item_tag)
        TagFlowLayout mTag;
        @BindView(R.id.library_recycle_item_tip)
        TextView mTip;
        @BindView(R.id.library_recycle_item_Multi)
        MultiStateView mMulti;
        @BindView(R.id.library_recycle_item)
        AutoLinearLayout mItem;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick receives the row index into the adapter's list, and onTagClick receives the dict
     * name and dict value of the tapped tag.
     */
    public interface LibraryItemListener {
        abstract void onItemClick(View view, int pos);

        abstract void onTagClick(String dictName, String dictValue);
    }
}
