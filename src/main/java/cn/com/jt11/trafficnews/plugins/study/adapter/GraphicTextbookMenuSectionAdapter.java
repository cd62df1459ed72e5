/*
 * Renders the sections of one chapter as a nested list inside a chapter row. Each row shows a
 * one-based serial number, the section title and a lock image chosen by status; the click flag
 * then sets the colors and the number's background. A tap reports only the section index through
 * SectionClickListener, and the chapter adapter adds its own chapter position before passing the
 * tap on.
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
 * 在线学习 在线课程 课程二级菜单
 */
public class GraphicTextbookMenuSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * This is the chapter's own section list reference; a null value renders no rows.
     */
    private List<CourseMenuListBean.DataBean.ChaptersBean.SectionsBean> sections;

    /**
     * The chapter adapter sets this right after creating the adapter. A tap before that has no
     * listener to call.
     */
    private SectionClickListener listener;

    public GraphicTextbookMenuSectionAdapter(Context context, List<CourseMenuListBean.DataBean.ChaptersBean.SectionsBean> sections) {
        this.context = context;
        this.sections = sections;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(SectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        GraphicTextbookMenuSectionAdapter.NewsHolder holder = (GraphicTextbookMenuSectionAdapter.NewsHolder) viewHolder;
        // The serial number is one-based: position 0 shows "1", and position 4 shows "5".
        holder.gmSerialNumber.setText((position + 1) + "");
        holder.mTitle.setText(sections.get(position).getTitle());

        // Status 3 uses the gray lock and light colors for both texts. Any other status uses the
        // white border image and color9.
        if (sections.get(position).getStatus()==3){
            holder.mLock.setImageResource(R.drawable.lock_gray);
            holder.gmSerialNumber.setTextColor(context.getResources().getColor(R.color.colorcc));
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.colorcc));
        }else {
            holder.mLock.setImageResource(R.drawable.white_border);
            holder.gmSerialNumber.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color9));
        }
        // This branch sets colors in both cases, so the click flag decides the final text colors.
        // A clicked row shows a main-color title and a white number on the user_text_size_y
        // background.
        if (sections.get(position).getIsClick() == 1){//0 未点击 1 点击
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.gmSerialNumber.setTextColor(context.getResources().getColor(R.color.white));
            holder.gmSerialNumber.setBackgroundResource(R.drawable.user_text_size_y);
        }else {
            holder.gmSerialNumber.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color9));
            // The number's background is set in both branches, so a recycled row never keeps the
            // highlighted background from an earlier section.
            holder.gmSerialNumber.setBackgroundResource(R.drawable.answer_sheet_item_bg_n);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the section index is passed here. The chapter adapter wraps this listener
                // to add the chapter index.
                listener.onSectionItemClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.graphic_textbook_menu_section_recycle_item, parent, false);
        return new GraphicTextbookMenuSectionAdapter.NewsHolder(view);
    }

    /**
     * Holds the serial number, title and lock views of one section row, filled by
     * ButterKnife.bind.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.graphic_textbook_menu_section_recycle_item_serial_number)
        TextView gmSerialNumber;//序号
        @BindView(R.id.graphic_textbook_menu_section_recycle_item_title)
        TextView mTitle;//标题
        @BindView(R.id.graphic_textbook_menu_section_recycle_item_lock)
        ImageView mLock;

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SectionClickListener {
        void onSectionItemClick(View view, int position);
    }
}
