/*
 * Shows a course's chapters, each row with a status icon, a lock image, a done marker and a nested
 * list of the chapter's sections. onBindViewHolder picks the icons from the chapter's status code.
 * For code 2 it also checks mode, isEndFace and whether the chapter has any sections. It then
 * builds a new VideoTextbookMenuSectionAdapter for the nested list, which is shown only when
 * isExpansion is 1. Chapter taps and section taps both go to the one ChapterClickListener, with
 * section taps carrying the chapter position as well.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseMenuListBean;

import java.util.List;

public class VideoTextbookMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ChapterClickListener listener;

    private List<CourseMenuListBean.DataBean.ChaptersBean> chapters;

    /**
     * Mode is read only in the status-2 test of onBindViewHolder, where a value of 3 can change
     * the icon.
     */
    private int mode;

    public VideoTextbookMenuAdapter(Context context, List<CourseMenuListBean.DataBean.ChaptersBean> chapters,int mode) {
        this.context = context;
        this.chapters = chapters;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    public interface ChapterClickListener {
        void onChapterClick(View view, int position);

        /**
         * Gives both indexes, chapter first, so a caller can reach the tapped section through the
         * chapter list.
         */
        void onSectionClick(View view, int chapterPosition, int sectionPosition);
    }

    public void setOnChapterClickListener(ChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return chapters == null ? 0 : chapters.size();
    }

    /**
     * Silences the lint check on keeping the position parameter. The listeners set below capture
     * it as it was when the row was bound.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final NewsHolder holder = (NewsHolder) viewHolder;

        holder.mTitle.setText(chapters.get(position).getIndexName() + "    " + chapters.get(position).getTitle());

        // Status 4 hides this icon, so each bind makes it visible again; otherwise a recycled row
        // would keep it hidden.
        holder.mStatus.setVisibility(View.VISIBLE);
        // Codes 0 and 1 differ only in the status image: not-learning versus studying. Both hide
        // the done marker and show the plain border instead of the lock.
        if (chapters.get(position).getStatus() == 0){
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mStatus.setImageResource(R.drawable.course_not_learning);
        }else if (chapters.get(position).getStatus() == 1){
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mStatus.setImageResource(R.drawable.course_studying);
        }else if (chapters.get(position).getStatus() == 2 &&
                chapters.get(position).getIsEndFace() != 1 &&
                mode == 3 &&
                (chapters.get(position).getSections() == null || chapters.get(position).getSections().size() == 0)){
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mStatus.setImageResource(R.drawable.course_studying);
        }else if (chapters.get(position).getStatus() == 2){
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mStatus.setImageResource(R.drawable.course_complete);
        }else if (chapters.get(position).getStatus() == 3){
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.lock);
            holder.mStatus.setImageResource(R.drawable.white_border);
        }else if (chapters.get(position).getStatus() == 4){
            holder.mStatus.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color6));
            if (chapters.get(position).getContentType() == 3){
                holder.mUndone.setVisibility(View.VISIBLE);
                if (chapters.get(position).getIsFinish() == 1){
                    holder.mUndone.setImageResource(R.drawable.done);
                }else {
                    holder.mUndone.setImageResource(R.drawable.undone);
                }
            }else {
                holder.mUndone.setVisibility(View.GONE);
            }

        }else {
            holder.mUndone.setVisibility(View.GONE);
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color6));
            holder.mUndone.setVisibility(View.GONE);
        }

        // This colour always replaces the one set in the status branches above: main colour when
        // isClick is 1, color6 otherwise.
        if (chapters.get(position).getIsClick() == 1){
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color6));
        }



        // The layout manager and section adapter are rebuilt on every bind, so a recycled row
        // never shows another chapter's sections.
        holder.mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        VideoTextbookMenuSectionAdapter adapter = new VideoTextbookMenuSectionAdapter(context,chapters.get(position).getSections());
        holder.mRecyclerview.setAdapter(adapter);
        holder.mRecyclerview.setVisibility(View.GONE);

        // Only an isExpansion of 1 shows the section list; any other value leaves it hidden.
        if (chapters.get(position).getIsExpansion() == 1){
            holder.mRecyclerview.setVisibility(View.VISIBLE);
        }else {
            holder.mRecyclerview.setVisibility(View.GONE);
        }

        // Section taps are forwarded with the chapter position from this bind added in front of
        // the section position.
        adapter.setClickListener(new VideoTextbookMenuSectionAdapter.OnSectionClickListener() {
            @Override
            public void onSectionClick(View view, int sectionPosition) {
                listener.onSectionClick(view,position,sectionPosition);
            }
        });

        // A tap anywhere on the chapter row, outside the nested list, reports the chapter
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChapterClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only; the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.video_textbook_menu_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_textbook_menu_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.video_textbook_menu_recycle_item_lock)
        ImageView mLock;
        @BindView(R.id.video_textbook_menu_recycle_item_recyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.video_textbook_menu_recycle_item_undone)
        ImageView mUndone;
        @BindView(R.id.video_textbook_menu_recycle_item_status)
        ImageView mStatus;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

}
