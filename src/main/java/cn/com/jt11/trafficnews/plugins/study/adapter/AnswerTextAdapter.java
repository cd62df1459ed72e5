/*
 * Shows answer options as text rows, each with a title label and its answer text, and marks
 * checked options with a filled title background. Taps are passed, with the row position, to an
 * OnAnswerTextClickListener. The click handler calls that listener directly, so it has to be set
 * before any row is tapped.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.AnswerListBean;

import java.util.List;

public class AnswerTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnAnswerTextClickListener clickListener;
    private List<AnswerListBean> answers;
    private boolean checkable;

    public AnswerTextAdapter(Context context, List<AnswerListBean> answers, boolean checkable) {
        this.context = context;
        this.answers = answers;
        this.checkable = checkable;
        inflater = LayoutInflater.from(context);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    public void setOnAnswerTextClickListener(OnAnswerTextClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return answers == null ? 0 : answers.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AnswerTextHolder holder = (AnswerTextHolder) viewHolder;
        holder.titleView.setText(answers.get(position).getName());
        holder.contentView.setText(answers.get(position).getValue());

        // A check flag of 1 gives the title the filled background and white text. Any other value
        // resets it to the neutral look, so a recycled row drops a previous selection.
        if (answers.get(position).getIsCheck() == 1) {
            holder.titleView.setBackgroundResource(R.drawable.user_text_size_y);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.titleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_n);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color3));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAnswerTextClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same row layout as AnswerListAdapter but binds only its title and text views;
        // the image and subtitle views keep whatever state the layout gives them.
        View view = inflater.inflate(R.layout.answer_recycle_item, viewGroup, false);
        return new AnswerTextHolder(view);
    }

    public static class AnswerTextHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;

        public AnswerTextHolder(View itemView) {
            super(itemView);

            com.zhy.autolayout.e.b_2.g(itemView);
            titleView = (TextView) itemView.findViewById(R.id.answer_recycle_item_title);
            contentView = (TextView) itemView.findViewById(R.id.answer_recycle_item_text);
        }
    }

    /**
     * Receives the tapped row and its zero-based position in the answers list.
     */
    public interface OnAnswerTextClickListener {
        void onAnswerTextClick(View view, int position);
    }
}
