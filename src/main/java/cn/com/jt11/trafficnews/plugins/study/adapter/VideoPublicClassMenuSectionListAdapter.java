/*
 * Shows a course's sections as a numbered list and reports row taps to a listener. The constructor
 * keeps the caller's list and a LayoutInflater for the context. onCreateViewHolder inflates a row
 * layout that NewsHolder binds to fields, and onBindViewHolder fills those fields from the section
 * at the row's position. The click handler calls the listener with no null check, so setListener
 * has to run before rows can be tapped.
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
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassDetailBean;

import java.util.List;

public class VideoPublicClassMenuSectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Only the reference is stored, so changes the caller makes to this list show on the next
     * rebind; a null list reads as zero rows.
     */
    private List<PublicClassDetailBean.DataBean.CourseCatalogueBean.SectionsBean> sections;

    private LayoutInflater inflater;

    private SectionClickListener listener ;

    public VideoPublicClassMenuSectionListAdapter(Context context, List<PublicClassDetailBean.DataBean.CourseCatalogueBean.SectionsBean> sections) {
        this.context = context;
        this.sections = sections;
        inflater = LayoutInflater.from(context);
    }

    public interface SectionClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(SectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final NewsHolder holder = (NewsHolder) viewHolder;

        // Numbers are 1-based: position 0 shows "1" and position 4 shows "5". The empty-string
        // concatenation turns the int into text.
        holder.mNumber.setText("" + (position + 1));

        holder.mTitle.setText(sections.get(position).getTitle());

        // An isClick of 1 marks the highlighted section with the main colour. Every other value
        // resets the title to color3, which a recycled row needs after being highlighted.
        if (sections.get(position).getIsClick() == 1){
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color3));
        }

        holder.mTime.setText(SystemUtils.formatDurationChinese(sections.get(position).getDuration(),true));

        // The try-it label appears only when trySeeStatus is 1. GONE rather than INVISIBLE also
        // frees the label's space in the row.
        if (sections.get(position).getTrySeeStatus() == 1){
            holder.mTryIt.setVisibility(View.VISIBLE);
        }else {
            holder.mTryIt.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on every bind. A recycled row therefore reports
        // the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params; the
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.video_public_class_menu_section_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.section_list_recycle_item_number)
        TextView mNumber;
        @BindView(R.id.section_list_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.section_list_recycle_item_try_it)
        TextView mTryIt;
        @BindView(R.id.section_list_recycle_item_time)
        TextView mTime;
        @BindView(R.id.section_list_recycle_item_play)
        ImageView mPlay;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

}
