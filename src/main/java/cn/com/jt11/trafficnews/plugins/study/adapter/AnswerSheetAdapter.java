/*
 * Renders an answer sheet of question numbers, one cell per CardQuestionVOListBean. Each cell is
 * colored by whether the question was answered, whether that answer was correct, and whether it is
 * the current question. setCurrentPosition moves the highlight by rebinding all cells, and each
 * tap reports the cell's position to the OnSheetClickListener.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.CardQuestionVOListBean;

import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * When true, answered cells show correctness in green or red; when false, all answered cells
     * share one neutral answered color.
     */
    private boolean interactive;
    private List<CardQuestionVOListBean> sheetItems;
    private OnSheetClickListener clickListener;
    /**
     * Starts at 0, so the first cell is highlighted until setCurrentPosition is called.
     */
    private int currentPosition;

    public AnswerSheetAdapter(Context context, List<CardQuestionVOListBean> sheetItems, boolean interactive) {
        this.context = context;
        this.sheetItems = sheetItems;
        this.interactive = interactive;
        inflater = LayoutInflater.from(context);
    }

    public void setOnSheetClickListener(OnSheetClickListener listener) {
        clickListener = listener;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sheetItems == null ? 0 : sheetItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AnswerSheetHolder holder = (AnswerSheetHolder) viewHolder;
        // Cells show one-based numbers: position 0 shows "1" and position 9 shows "10".
        holder.numberView.setText((position + 1) + "");
        // An answered question keeps its answered colors even when it is the current one, so the
        // current highlight shows only on unanswered cells. For example, with currentPosition 3,
        // cell 3 gets the highlight only if its check flag is not 1.
        if (sheetItems.get(position).getIsCheck() == 1) {
            if (interactive) {
                if (sheetItems.get(position).getIsCorrect() == 1) {
                    holder.numberView.setBackgroundResource(R.drawable.answer_sheet_item_bg_y);
                    holder.numberView.setTextColor(context.getResources().getColor(R.color.color31a400));
                } else {
                    holder.numberView.setBackgroundResource(R.drawable.answer_sheet_item_bg_x);
                    holder.numberView.setTextColor(context.getResources().getColor(R.color.colorff4556));
                }
            } else {
                holder.numberView.setBackgroundResource(R.drawable.answer_sheet_item_bg_b);
                holder.numberView.setTextColor(context.getResources().getColor(R.color.color006a9a));
            }
        } else if (currentPosition == position) {
            holder.numberView.setBackgroundResource(R.drawable.answer_sheet_item_bg_ec);
            holder.numberView.setTextColor(context.getResources().getColor(R.color.color9));
        } else {
            holder.numberView.setBackgroundResource(R.drawable.answer_sheet_item_bg_n);
            holder.numberView.setTextColor(context.getResources().getColor(R.color.color9));
        }

        holder.numberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so the listener has to be registered before any
                // cell is tapped.
                clickListener.onSheetClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.answer_sheet_recycle_item, viewGroup, false);
        return new AnswerSheetHolder(view);
    }

    public static class AnswerSheetHolder extends RecyclerView.ViewHolder {

        public TextView numberView;

        public AnswerSheetHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            numberView = (TextView) itemView.findViewById(R.id.answer_sheet_recycle_item_text);
        }
    }

    /**
     * The position is the zero-based index into the list passed to the constructor.
     */
    public interface OnSheetClickListener {
        void onSheetClick(View view, int position);
    }
}
