/*
 * Shows the sections of a course chapter as rows, each with a numbered title, a duration and
 * status icons. Each bean's status picks the lock and completion icons and, for some statuses,
 * greyed styling. The bean's click flag then sets the final title and time colors. Taps report the
 * position to an OnSectionClickListener, and NewsHolder's view fields are filled through
 * VideoTextbookMenuSectionAdapter$NewsHolder_ViewBinding.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseMenuListBean;

import java.util.List;

public class VideoTextbookMenuSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnSectionClickListener clickListener;
    private List<CourseMenuListBean.DataBean.ChaptersBean.SectionsBean> sections;

    public VideoTextbookMenuSectionAdapter(Context context, List<CourseMenuListBean.DataBean.ChaptersBean.SectionsBean> sections) {
        this.context = context;
        this.sections = sections;
        this.inflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnSectionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewsHolder holder = (NewsHolder) viewHolder;

        // The title is prefixed with the one-based section number: position 2 shows section 3
        // followed by the bean's title.
        holder.mTitle.setText("第" + (position + 1) + "节  " + sections.get(position).getTitle());
        holder.mTime.setText(sections.get(position).getDuration());

        // Reset on every bind because some branches below hide it, and a recycled holder would
        // otherwise keep it hidden.
        holder.mLock.setVisibility(View.VISIBLE);
        // Branch order matters here. Status 2 with an isEndFace other than 1 is caught first and
        // shows the open lock, so the later status 2 branch only sees isEndFace 1 and swaps the
        // lock for the completion marker.
        if (sections.get(position).getStatus() == 3) {
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.lock);
        } else if (sections.get(position).getStatus() == 1) {
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.lock_open);
        } else if (sections.get(position).getStatus() == 2 && sections.get(position).getIsEndFace() != 1) {
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.lock_open);
        } else if (sections.get(position).getStatus() == 2) {
            holder.mUndone.setVisibility(View.VISIBLE);
            holder.mUndone.setImageResource(R.drawable.course_complete);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mLock.setVisibility(View.GONE);
        } else if (sections.get(position).getStatus() == 4) {
            holder.mLock.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mImg.setImageResource(R.drawable.section_black);
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mUndone.setVisibility(View.VISIBLE);
            if (sections.get(position).getContentType() == 3 && sections.get(position).getIsFinish() == 1) {
                holder.mUndone.setImageResource(R.drawable.done);
            } else {
                holder.mUndone.setImageResource(R.drawable.undone);
            }
        } else {
            // Any other status greys the row and shows neither a lock nor a marker image.
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mImg.setImageResource(R.drawable.section_black);
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.color9));
        }

        // Runs after the status branches, so it always sets the final title and time colors: a
        // click flag of 1 turns both to the main color, and any other value leaves them grey.
        if (sections.get(position).getIsClick() == 1) {
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.color9));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so setClickListener must be called before rows are
                // tapped.
                clickListener.onSectionClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.video_textbook_menu_section_recycle_item, viewGroup, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_textbook_menu_section_recycle_item_img)
        ImageView mImg;
        @BindView(R.id.video_textbook_menu_section_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.video_textbook_menu_section_recycle_item_time)
        TextView mTime;
        @BindView(R.id.video_textbook_menu_section_recycle_item_lock)
        ImageView mLock;
        @BindView(R.id.video_textbook_menu_section_recycle_item_undone)
        ImageView mUndone;

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row and its zero-based index in the sections list.
     */
    public interface OnSectionClickListener {
        void onSectionClick(View view, int position);
    }
}
