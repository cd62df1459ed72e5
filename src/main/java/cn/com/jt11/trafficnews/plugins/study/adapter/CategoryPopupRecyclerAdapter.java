/*
 * Lists industry entries as single-choice rows, in which only the row at selectedPosition shows
 * its marker image. Clicking a row only passes the row's position to the listener; the adapter
 * never changes the selection itself. To move the marker, the caller must call
 * setSelectedPosition, which stores the index and rebinds every row.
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

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CategoryPopupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null, in which case the adapter reports zero rows.
     */
    private List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> dataList;
    private CategoryOnItemClickListener listener;
    /**
     * -1 means no row is marked; any value outside 0 to size minus 1 also leaves every image
     * hidden.
     */
    private int selectedPosition = -1;

    public CategoryPopupRecyclerAdapter(Context c, List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> d) {
        this.context = c;
        this.dataList = d;
        inflater = LayoutInflater.from(c);
    }

    public void setOnItemClickListener(CategoryOnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row is what hides the old marker. For example, moving from 2 to 5
        // rebinds row 2 with its image GONE and row 5 with its image VISIBLE.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewsHolder newsHolder = (NewsHolder) holder;
        newsHolder.mTitle.setText(dataList.get(position).getDictName());
        // Both branches set visibility because holders are recycled, and a holder still showing a
        // marker from another row must be reset. GONE also removes the image's space from the
        // layout.
        if (selectedPosition == position) {
            newsHolder.mImg.setVisibility(View.VISIBLE);
        } else {
            newsHolder.mImg.setVisibility(View.GONE);
        }
        newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before a click; the position passed is the one captured
                // at bind time.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.category_popup_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_popup_recycle_item_text)
        TextView mTitle;
        @BindView(R.id.category_popup_recycle_item_img)
        ImageView mImg;

        public NewsHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind on the next line fills mTitle and mImg and throws if the row layout
            // lacks either id.
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CategoryOnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
