/*
 * Renders online courses as rows with a title, a short title and a cover image. The image is
 * loaded with Glide from the course's image URL, and gray_bg is used when the URL is empty or the
 * load fails. Taps go to one OnlineCourseClickListener with the row position captured at bind
 * time.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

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
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.StudyHomePageBean;

import java.util.List;

/**
 * 在线学习 在线课程
 */
public class OnlineEducationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * This is the caller's list reference; a null list renders no rows.
     */
    private List<StudyHomePageBean.DataBean.OnlineCourseListBean> courses;

    /**
     * Set this before rows can be tapped, because onCourseClick is called without a null check.
     */
    private OnlineCourseClickListener listener;

    public OnlineEducationListAdapter(Context context, List<StudyHomePageBean.DataBean.OnlineCourseListBean> courses) {
        this.context = context;
        this.courses = courses;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnlineCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mTitle.setText(courses.get(position).getTitle());
        // The short title comes from getAtiveTitle.
        holder.mSmallTitle.setText(courses.get(position).getAtiveTitle());
        // An empty or null URL first clears any Glide request still tied to this recycled view.
        // Without that, an earlier course's image could finish loading and replace the gray
        // placeholder.
        if (TextUtils.isEmpty(courses.get(position).getImgUrl())) {
            com.bumptech.glide.Glide.with(context).clear(holder.mImg);
            holder.mImg.setImageResource(R.drawable.gray_bg);
        } else {
            // A failed load falls back to the same gray_bg image used for an empty URL.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                    .error(R.drawable.gray_bg);
            com.bumptech.glide.Glide.with(context)
                    .load(courses.get(position).getImgUrl())
                    .apply(requestOptions)
                    .into(holder.mImg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so it matches the list as it was
                // at the last bind of this row.
                listener.onCourseClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.online_education_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds the title, short title and image views of one course row, filled by ButterKnife.bind.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_education_list_recycle_item_title)
        TextView mTitle;//标题
        @BindView(R.id.online_education_list_recycle_item_small_title)
        TextView mSmallTitle;//短标题
        @BindView(R.id.online_education_list_recycle_item_img)
        ImageView mImg;//图片

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnlineCourseClickListener {
        void onCourseClick(View view, int position);
    }
}
