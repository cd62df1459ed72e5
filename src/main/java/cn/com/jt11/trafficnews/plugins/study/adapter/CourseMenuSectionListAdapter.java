/*
 * Shows the sections of a course chapter as a numbered list and picks lock and completion icons
 * from each section's status, its content fields and the mode given at construction.
 * onCreateViewHolder inflates a row and wraps it in a NewsHolder, whose constructor binds the
 * views through ButterKnife. onBindViewHolder then fills the row and attaches a click handler.
 * That handler reports the row position to the listener stored by setOnSectionClickListener.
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

/**
 * 课程小节列表适配器
 */

public class CourseMenuSectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnSectionClickListener mItemClickListener;
    private List<CourseMenuListBean.DataBean.ChaptersBean.SectionsBean> mSections;
    /**
     * Display mode fixed at construction; only the value 3 changes behaviour, in the status 2
     * branch of onBindViewHolder.
     */
    private int mMode;

    public CourseMenuSectionListAdapter(Context mContext, List<CourseMenuListBean.DataBean.ChaptersBean.SectionsBean> sections, int mode) {
        this.mContext = mContext;
        this.mSections = sections;
        this.mMode = mode;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnSectionClickListener(OnSectionClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null section list shows as an empty list rather than failing.
        return mSections == null ? 0 : mSections.size();
    }

    /**
     * The title is prefixed with the one-based row number, so position 0 shows "1、" before its
     * title. The status checks run in order. A status 2 section in mode 3 whose isEndFace is not 1
     * is caught before the plain status 2 branch, so it shows an open lock with no completion
     * mark.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((NewsHolder) holder).mTitle.setText((position+1) + "、" + mSections.get(position).getTitle());
        //3 锁定 1 解锁 2 完成 4 按内容类型显示完成状态
        if (mSections.get(position).getStatus() == 3){
            ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.lock);
        }else if (mSections.get(position).getStatus() == 1){
            ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.lock_open);
        }else if (mSections.get(position).getStatus() == 2&&mMode==3&&mSections.get(position).getIsEndFace()!=1){
            ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.lock_open);
        }else if (mSections.get(position).getStatus() == 2){
            ((NewsHolder) holder).mUndone.setVisibility(View.VISIBLE);
            ((NewsHolder) holder).mUndone.setImageResource(R.drawable.course_complete);
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.white_border);
        }else if (mSections.get(position).getStatus()==4){
            ((NewsHolder) holder).mUndone.setVisibility(View.VISIBLE);
            // For status 4, only content type 3 shows a done or undone mark; any other content
            // type hides the mark again right after it was made visible.
            if (mSections.get(position).getContentType()==3){
                // An isFinish of 1 picks the done image; any other value picks undone.
                if (mSections.get(position).getIsFinish()==1){
                    ((NewsHolder) holder).mUndone.setImageResource(R.drawable.done);
                }else {
                    ((NewsHolder) holder).mUndone.setImageResource(R.drawable.undone);
                }
            }else {
                ((NewsHolder) holder).mUndone.setVisibility(View.GONE);
            }
            ((NewsHolder) holder).mLock.setImageResource(R.drawable.white_border);
        }
        // A new handler replaces the old one on every bind, so a recycled row reports the position
        // it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setOnSectionClickListener before any row is
                // clicked, because it is called without a null check.
                mItemClickListener.onSectionClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout parameters are read against the RecyclerView,
        // and attachToRoot is false because the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.course_menu_section_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Fields are package-private so the ViewBinding class in the same package can assign and clear
     * them.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_menu_section_list_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.course_menu_section_list_recycle_item_lock)
        ImageView mLock;
        @BindView(R.id.course_menu_section_list_recycle_item_undone)
        ImageView mUndone;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            // Fills the three fields from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for row clicks; position is the adapter position the row had when it was bound.
     */
    public interface OnSectionClickListener {
        public void onSectionClick(View v, int position);
    }
}
