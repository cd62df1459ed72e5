/*
 * Renders a list of course chapters. Each row shows the index name and title, a lock image chosen
 * by status, a title color chosen by the click flag, and a nested
 * GraphicTextbookMenuSectionAdapter for that chapter's sections, visible only when the expansion
 * flag is set. Chapter taps and section taps both go to one ChapterClickListener, and section taps
 * also carry the chapter position. The adapter keeps the caller's list reference, so status, click
 * and expansion flags changed in that list take effect on the next bind of the row.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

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

/**
 * 在线学习 在线课程 课程菜单
 */
public class GraphicTextbookMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * This is the same list object the caller passed in; the adapter reads it at bind time and
     * makes no copy of it.
     */
    private List<CourseMenuListBean.DataBean.ChaptersBean> chapters;

    /**
     * Set this before any row can be tapped, because both click paths call it without a null
     * check.
     */
    private ChapterClickListener listener;

    public GraphicTextbookMenuAdapter(Context context, List<CourseMenuListBean.DataBean.ChaptersBean> chapters) {
        this.context = context;
        this.chapters = chapters;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before chapter data arrives.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        GraphicTextbookMenuAdapter.NewsHolder holder = (GraphicTextbookMenuAdapter.NewsHolder) viewHolder;
        // Example: index name "Chapter 1" and title "Basics" give the text "Chapter 1    Basics",
        // separated by four spaces.
        holder.mTitle.setText(chapters.get(position).getIndexName() + "    " + chapters.get(position).getTitle());

        // Status 3 gets the gray lock image and the light title color. Every other status gets the
        // white border image.
        if (chapters.get(position).getStatus() == 3){
            holder.mLock.setImageResource(R.drawable.lock_gray);
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.colorcc));
        }else {
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color6));
        }
        // This branch sets the title color in both cases, so the click flag, not the status,
        // decides the final title color. The status still decides the lock image.
        if (chapters.get(position).getIsClick() == 1){//0 未点击 1 点击
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color6));
        }

        // A new layout manager and section adapter are built on every bind. A recycled row view
        // therefore always shows the sections of the chapter now bound to it.
        holder.mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        GraphicTextbookMenuSectionAdapter adapter = new GraphicTextbookMenuSectionAdapter(context,chapters.get(position).getSections());
        holder.mRecyclerview.setAdapter(adapter);

        holder.mRecyclerview.setVisibility(View.GONE);
        // An expansion flag of 1 shows the nested section list; any other value hides it.
        if (chapters.get(position).getIsExpansion() == 1){//是否展开 0 收起 1 展开
            holder.mRecyclerview.setVisibility(View.VISIBLE);
        }else {
            holder.mRecyclerview.setVisibility(View.GONE);
        }

        // Section taps are reported with the chapter position added. For example, tapping the
        // second section of chapter 0 calls onSectionClick with (0, 1).
        adapter.setListener(new GraphicTextbookMenuSectionAdapter.SectionClickListener() {
            @Override
            public void onSectionItemClick(View view, int sectionPosition) {
                listener.onSectionClick(view,position,sectionPosition);
            }
        });

        // The position is captured when the row is bound, so the callback reports the index as of
        // the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChapterClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_textbook_menu_recycle_item, parent, false);
        return new GraphicTextbookMenuAdapter.NewsHolder(view);
    }

    /**
     * Holds the three views of one chapter row. The constructor fills them through
     * ButterKnife.bind using the generated binding class.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_textbook_menu_recycle_item_title)
        TextView mTitle;//标题
        @BindView(R.id.video_textbook_menu_recycle_item_lock)
        ImageView mLock;
        @BindView(R.id.video_textbook_menu_recycle_item_recyclerview)
        RecyclerView mRecyclerview;

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the chapter index. position_section is the zero-based index within that
     * chapter's sections.
     */
    public interface ChapterClickListener {
        void onChapterClick(View view, int position);
        void onSectionClick(View view, int position, int position_section);
    }
}
