/*
 * Lists hidden-danger report records, filling each row from its record bean by data binding and
 * setting a few views by hand. onCreateViewHolder inflates the row and hands its binding to the
 * holder. onBindViewHolder pushes the bean through bind, marks the first row, picks a grade icon,
 * loads the record photo with Glide and wires the join view so it reports the row index to the
 * listener.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportListItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean;

import java.util.List;

public class HiddenDangerRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HiddenDangerReportRecordBean.DataBean.ListBean> records;
    private int mode;
    private HiddenDangerRecordAdapter.OnRecordClickListener listener;

    public HiddenDangerRecordAdapter(Context context, List<HiddenDangerReportRecordBean.DataBean.ListBean> records) {
        this.context = context;
        this.records = records;
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never runs against a null list.
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HiddenDangerRecordViewHolder) holder).bind(records.get(position));

        // The top view appears only on row 0. It is hidden explicitly on every other row because
        // holders are reused across positions.
        if(position==0){
            ((HiddenDangerRecordViewHolder)holder).binding.top.setVisibility(View.VISIBLE);
        }else{
            ((HiddenDangerRecordViewHolder)holder).binding.top.setVisibility(View.GONE);
        }

        // Grades map to the drawables in reverse order: grade 1 uses the grade4 image, 2 uses
        // grade3, 3 uses grade2 and 4 uses grade1. Any other grade sets no image here.
        if(records.get(position).getGrade()==1){
            ((HiddenDangerRecordViewHolder)holder).binding.gradeImage.setImageResource(R.drawable.hidden_danger_report_record_list_item_grade4);
        }else if(records.get(position).getGrade()==2){
            ((HiddenDangerRecordViewHolder)holder).binding.gradeImage.setImageResource(R.drawable.hidden_danger_report_record_list_item_grade3);
        }else if(records.get(position).getGrade()==3){
            ((HiddenDangerRecordViewHolder)holder).binding.gradeImage.setImageResource(R.drawable.hidden_danger_report_record_list_item_grade2);
        }else if(records.get(position).getGrade()==4){
            ((HiddenDangerRecordViewHolder)holder).binding.gradeImage.setImageResource(R.drawable.hidden_danger_report_record_list_item_grade1);
        }

        // The photo fades in over 500 ms with cross-fading on, so a reused view's earlier image
        // fades out instead of switching abruptly.
        Glide.with(context).load(records.get(position).getFileUrl()).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build())).into(((HiddenDangerRecordViewHolder)holder).binding.checkPhoto);
        ((HiddenDangerRecordViewHolder)holder).binding.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the join view is wired here, not the whole row. It passes the bind-time
                // position and needs the listener to be set beforehand.
                listener.onRecordClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HiddenDangerReportListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hidden_danger_report_record_list_item, parent, false);
        HiddenDangerRecordAdapter.HiddenDangerRecordViewHolder holder = new HiddenDangerRecordAdapter.HiddenDangerRecordViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Keeps the generated binding so that the adapter can reach the row's views without looking
     * them up.
     */
    public static class HiddenDangerRecordViewHolder extends RecyclerView.ViewHolder {
        private HiddenDangerReportListItemBinding binding;

        public HiddenDangerRecordViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This must run after setBinding because it writes through the binding.
         * executePendingBindings applies the values now instead of on the next frame.
         */
        public void bind(@NonNull HiddenDangerReportRecordBean.DataBean.ListBean bean) {
            binding.setBean(bean);
            binding.executePendingBindings();
        }

        public void setBinding(HiddenDangerReportListItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnRecordClickListener {
        void onRecordClick(int position);
    }
}
