/*
 * Shows the industry entries a user can choose from, one row with name and icon each. The
 * constructor keeps the caller's list, which getItemCount and onBindViewHolder read directly.
 * onCreateViewHolder inflates select_category_item into a NewsHolder; onBindViewHolder sets the
 * name, loads the icon and sends taps, with their position, to the listener from
 * setOnItemClickListener, which must be set before the first tap.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 选择类别
 */

public class SelectCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself; each row shows one entry's getDictName() and getIcon().
     */
    private List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> industries;

    public SelectCategoryAdapter(Context context, List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> info) {
        this.context = context;
        industries = info;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of an exception.
        return industries == null ? 0 : industries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.select_category_item, viewGroup, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Safe cast, since onCreateViewHolder only makes NewsHolder instances.
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mName.setText(industries.get(position).getDictName());
        // A failed icon load shows user_default_head.
        RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
        // The icon value goes to Glide without an empty check, so every row starts a load.
        Glide.with(context).load(industries.get(position).getIcon()).apply(options).into(holder.mIcon);
        // Replaces the listener from the view's earlier row; the captured position is the one at
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * 自定义RecyclerView的Holder
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_category_item_name)
        TextView mName;
        @BindView(R.id.select_category_item_icon)
        ImageView mIcon;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called; onClick calls it without a check.
     */
    private SelectCategoryAdapter.ItemClickListener itemClickListener;

    public void setOnItemClickListener(SelectCategoryAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
