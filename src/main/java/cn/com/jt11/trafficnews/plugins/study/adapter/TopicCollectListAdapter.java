/*
 * Binds each practice item to a row showing a question-type label, the title, and an error count
 * shown only for the mistakes code, plus a select icon shown only in edit mode. Taps on the row
 * content go to onItemSelect in edit mode and to onItemClick otherwise. Taps on the delete view go
 * to onItemDelete. The adapter never writes isSelect or removes items itself; the listener must
 * change the item and notify so the row shows it.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.PracticeBean;

import java.util.List;

/**
 * The collected questions ("exercisesCollect") or the mistaken ones ("mistakesPractice"), one row
 * each with its type and title; a mistaken one also says how often it was answered wrong. In edit
 * mode a tap ticks the row (isSelect 1) instead of opening it; a row swiped open shows delete.
 */
public class TopicCollectListAdapter extends RecyclerView.Adapter<TopicCollectListAdapter.PracticeHolder> {

    private Context context;
    private List<PracticeBean.DataBean.ListBean> items;
    /**
     * code is only compared with "mistakesPractice". Any other value, including null, hides the
     * error count.
     */
    private String code;
    private boolean editMode;
    private OnPracticeActionListener listener;

    public TopicCollectListAdapter(Context context, List<PracticeBean.DataBean.ListBean> items, String code) {
        this.context = context;
        this.items = items;
        this.code = code;
    }

    public void setListener(OnPracticeActionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The click handler reads editMode when the tap happens, but the select icon's visibility
        // is set only while binding. A full rebind is therefore needed for the icons to match the
        // new mode.
        notifyDataSetChanged();
    }

    @Override
    public PracticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeHolder(LayoutInflater.from(context).inflate(R.layout.practice_collect_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PracticeHolder holder, final int position) {
        PracticeBean.DataBean.ListBean item = items.get(position);
        int type = item.getQuestionType();
        // Types 1, 2 and 3 each get their own label, and every other value, including 0, gets the
        // last label.
        holder.type.setText(type == 1 ? "单选题" : type == 2 ? "多选题" : type == 3 ? "判断题" : "案例题");
        holder.title.setText(item.getTitle());
        if ("mistakesPractice".equals(code)) {
            holder.errorNum.setVisibility(View.VISIBLE);
            // The count is appended as it is, so a count of 0 still shows.
            holder.errorNum.setText("答错" + item.getErrorNum() + "次");
        } else {
            holder.errorNum.setVisibility(View.GONE);
        }
        holder.select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Only isSelect 1 shows the selected icon; every other value shows the default one.
        holder.select.setImageResource(item.getIsSelect() == 1 ? R.drawable.ic_selected : R.drawable.activity_publish_video_edit_buttom_radio_default);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is not null-checked here, so setListener must be called before any
                // row can be tapped.
                if (editMode) {
                    listener.onItemSelect(view, position);
                } else {
                    listener.onItemClick(view, position);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete is reported in either mode, and the position comes from the last bind, so
                // the listener must remove the item and notify.
                listener.onItemDelete(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class PracticeHolder extends RecyclerView.ViewHolder {
        View content;
        ImageView select;
        TextView type;
        TextView title;
        TextView errorNum;
        View delete;

        PracticeHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.practice_collect_recycle_item_content);
            select = itemView.findViewById(R.id.practice_collect_recycle_item_select);
            type = itemView.findViewById(R.id.practice_collect_recycle_item_type);
            title = itemView.findViewById(R.id.practice_collect_recycle_item_title);
            errorNum = itemView.findViewById(R.id.practice_collect_recycle_item_error_num);
            delete = itemView.findViewById(R.id.practice_collect_recycle_item_delete);
        }
    }

    public interface OnPracticeActionListener {
        void onItemClick(View view, int position);

        void onItemSelect(View view, int position);

        void onItemDelete(View view, int position);
    }
}
