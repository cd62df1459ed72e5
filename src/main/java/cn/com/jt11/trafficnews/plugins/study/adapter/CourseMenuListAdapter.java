/*
 * Shows a course's chapters in a RecyclerView. Each row holds a title, an index name, status
 * images and a nested list of the chapter's sections. onBindViewHolder picks the images from the
 * chapter's status and from displayMode, builds a new CourseMenuSectionListAdapter for the
 * sections, and shows or hides that nested list by the chapter's expansion flag. Row clicks and
 * section clicks both go to the OnCourseMenuListener; section clicks carry the chapter position
 * and the section position. displayMode is 0 until setDisplayMode is called, and each bind reads
 * it.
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

public class CourseMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseMenuListBean.DataBean.ChaptersBean> items;
    private OnCourseMenuListener listener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read on every bind. Value 3 changes how a finished chapter with no sections is drawn, and
     * the value is passed on to each section adapter.
     */
    private int displayMode;

    public CourseMenuListAdapter(Context context, List<CourseMenuListBean.DataBean.ChaptersBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Affects only rows bound afterwards. Rows already on screen keep their images until they are
     * rebound.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setOnCourseMenuListener(OnCourseMenuListener listener) {
        this.listener = listener;
    }

    public interface OnCourseMenuListener {
        void onItemClick(View view, int position);
        /**
         * outSection is the chapter's position in this list; inSection is the position reported by
         * the nested section adapter.
         */
        void onSectionClick(View view, int outSection, int inSection);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no chapter rows are bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ((NewsHolder) holder).mTitle.setText(items.get(position).getTitle());
        ((NewsHolder) holder).mChapter.setText(items.get(position).getIndexName());

        // The branches are tested in order, so the special status-2 case has to stay above the
        // plain status-2 case or it could never match. Example: status 2, isEndFace 0, displayMode
        // 3 and no sections shows the studying image, while the same chapter with displayMode 1
        // shows the complete image. A status outside 0 to 4 leaves all three images as an earlier
        // bind set them.
        if (items.get(position).getStatus() == 0) {//未学习
            ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.white_border);
            ((NewsHolder) holder).mStatus.setImageResource(R.drawable.course_not_learning);
        } else if (items.get(position).getStatus() == 1) {//未完成，继续学习
            ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.white_border);
            ((NewsHolder) holder).mStatus.setImageResource(R.drawable.course_studying);
        } else if (items.get(position).getStatus() == 2 && items.get(position).getIsEndFace() != 1 && displayMode == 3&&(items.get(position).getSections() == null || items.get(position).getSections().size() == 0)) {//显示为学习中
            ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.white_border);
            ((NewsHolder) holder).mStatus.setImageResource(R.drawable.course_studying);
        } else if (items.get(position).getStatus() == 2) {//已完成
            ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.white_border);
            ((NewsHolder) holder).mStatus.setImageResource(R.drawable.course_complete);
        } else if (items.get(position).getStatus() == 3) {//未完成，待解锁
            ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.lock);
            ((NewsHolder) holder).mStatus.setImageResource(R.drawable.white_border);
        } else if (items.get(position).getStatus() == 4) {
            // Status 4 blanks both the lock and status images. The done or undone mark appears
            // only for content type 3, chosen by isFinish.
            if (items.get(position).getContentType() == 3) {
                ((NewsHolder) holder).mUndone.setVisibility(View.VISIBLE);
                // isFinish 1 shows the done image; any other value shows undone.
                if (items.get(position).getIsFinish() == 1) {
                    ((NewsHolder) holder).mUndone.setImageResource(R.drawable.done);
                } else {
                    ((NewsHolder) holder).mUndone.setImageResource(R.drawable.undone);
                }
            } else {
                //隐藏
                ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            }
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.white_border);
            ((NewsHolder) holder).mStatus.setImageResource(R.drawable.white_border);
        }

        //子列表
        ((NewsHolder) holder).mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // A fresh section adapter and layout manager are built on every bind, so the nested list
        // reflects this chapter's sections and the current displayMode.
        CourseMenuSectionListAdapter adapter = new CourseMenuSectionListAdapter(context, items.get(position).getSections(), displayMode);
        ((NewsHolder) holder).mRecyclerview.setAdapter(adapter);
        //点击事件
        adapter.setOnSectionClickListener(new CourseMenuSectionListAdapter.OnSectionClickListener() {
            @Override
            public void onSectionClick(View view, int p) {
                // position is captured from this bind, so each section click is paired with its
                // chapter row, e.g. chapter 2, section 0.
                listener.onSectionClick(view, position , p);
            }
        });

        // Only isExpansion equal to 1 shows the sections; any other value hides them. A changed
        // flag takes effect when the row is rebound.
        if (items.get(position).getIsExpansion() == 1) {//显示展开列表
            ((NewsHolder) holder).mRecyclerview.setVisibility(View.VISIBLE);
        }else {
            ((NewsHolder) holder).mRecyclerview.setVisibility(View.GONE);
        }

        //设置线条
        if (position == 0){
            ((NewsHolder) holder).linetop.setVisibility(View.INVISIBLE);
        }else {
            ((NewsHolder) holder).linetop.setVisibility(View.VISIBLE);
        }

        // Together with the position-0 check above, the first row hides its top line and the last
        // row hides its bottom line, using INVISIBLE so their space is kept. A one-item list hides
        // both, since position 0 is also size minus 1.
        if (position == items.size()-1){
            ((NewsHolder) holder).linebottom.setVisibility(View.INVISIBLE);
        }else {
            ((NewsHolder) holder).linebottom.setVisibility(View.VISIBLE);
        }

        ((NewsHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain row click reports only the chapter position; section taps go through the
                // nested adapter's callback instead.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout parameters.
        View view = inflater.inflate(R.layout.course_menu_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds one chapter row's views. They stay null until ButterKnife.bind in the constructor
     * fills them through CourseMenuListAdapter$NewsHolder_ViewBinding.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_menu_list_recycle_item_title)
        TextView mTitle;//标题
        @BindView(R.id.course_menu_list_recycle_item_status)
        ImageView mStatus;//状态
        @BindView(R.id.course_menu_list_recycle_item_lock)
        ImageView mLock;//锁定
        @BindView(R.id.course_menu_list_recycle_item_recyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.course_menu_list_recycle_item_chapter)
        TextView mChapter;
        @BindView(R.id.course_menu_list_recycle_item_undone)
        ImageView mUndone;
        /**
         * linetop and linebottom are toggled by row position on every bind, not by chapter data.
         */
        @BindView(R.id.lin1)
        TextView linetop;
        @BindView(R.id.lin2)
        TextView linebottom;

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            // The @BindView fields are assigned here, so none may be read before this line.
            ButterKnife.bind(this, itemView);
        }
    }
}
