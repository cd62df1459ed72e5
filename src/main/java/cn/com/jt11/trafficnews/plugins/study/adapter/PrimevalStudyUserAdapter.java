/*
 * Shows the study page's navigation entries as a RecyclerView list, one row per entry with its
 * name and icon. The constructor keeps the caller's list, so getItemCount and onBindViewHolder
 * read whatever that list holds when they run. onCreateViewHolder inflates a row and wraps it in
 * NewsHolder, whose view fields are filled by ButterKnife.bind. A tap on a row is passed to the
 * listener given to setOnItemClickListener, which has to be set before any row is tapped, because
 * onClick calls it directly.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 原生学习页──导航列表
 */

public class PrimevalStudyUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself, not a copy; changes to it show after the owner notifies the
     * adapter.
     */
    private List<StudyBean.DataBean.NavigationsBean> navigations;

    public PrimevalStudyUserAdapter(Context context, List<StudyBean.DataBean.NavigationsBean> info) {
        this.context = context;
        navigations = info;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives: null gives
        // 0 rows, a list of 5 gives 5.
        return navigations == null ? 0 : navigations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.primeval_study_user_recycle_item, viewGroup, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // The cast holds because onCreateViewHolder only creates NewsHolder instances.
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mText.setText(navigations.get(i).getName());
        // A null or zero-length icon URL shows the bundled index_icon without starting a load; any
        // other value goes to Glide.
        if (navigations.get(i).getIcoImg() == null || navigations.get(i).getIcoImg().length() == 0) {
            holder.mImg.setImageResource(R.drawable.index_icon);
        } else {
            // A failed load ends on the same index_icon, so a bad URL looks the same as a missing
            // one.
            RequestOptions options = new RequestOptions().error(R.drawable.index_icon);
            Glide.with(context).load(navigations.get(i).getIcoImg()).apply(options).into(holder.mImg);
        }
        // Each bind sets a new listener, replacing the one from the row's earlier position; it
        // reports the position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, i);
            }
        });
    }

    /**
     * 自定义RecyclerView的Holder
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.primeval_study_user_recycle_item_text)
        TextView mText;
        @BindView(R.id.primeval_study_user_recycle_item_img)
        ImageView mImg;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            // Fills mText and mImg by view id through the matching _ViewBinding class; a missing
            // id throws here, when the row is created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private PrimevalStudyUserAdapter.ItemClickListener itemClickListener;

    public void setOnItemClickListener(PrimevalStudyUserAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
