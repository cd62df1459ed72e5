/*
 * Binds a list of answer options into RecyclerView rows, each shown either as an image option with
 * a subtitle label or as a text option with a title label and its text. onBindViewHolder styles
 * each row from the bean's check and correctness flags and forwards taps, with the row position,
 * to an optional OnAnswerClickListener. Clickability comes first from the interactive flag given
 * at construction and then from itemClickable. setItemClickable rebinds every row at once, while
 * setMode only stores the value, so a new mode shows from the next bind.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.data.bean.AnswerListBean;

import java.util.List;

public class AnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnAnswerClickListener clickListener;
    private List<AnswerListBean> answers;
    /**
     * Starts true and is checked last in onBindViewHolder, so its value decides whether rows are
     * clickable, whatever interactive says.
     */
    private boolean itemClickable = true;
    /**
     * Fixed at construction; when false, rows get review styling chosen by mode on top of the base
     * selection styling.
     */
    private boolean interactive;
    /**
     * Read only when interactive is false. A value of 1 keeps the checked/unchecked look; any
     * other value, including the default 0, shows correct or wrong markers on checked answers.
     */
    private int mode;

    public AnswerListAdapter(Context context, List<AnswerListBean> answers,boolean interactive) {
        this.context = context;
        this.answers = answers;
        this.interactive=interactive;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return answers == null ? 0 : answers.size();
    }

    public void setOnAnswerClickListener(OnAnswerClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AnswerHolder holder = (AnswerHolder) viewHolder;
        holder.titleView.setText(answers.get(position).getName());
        holder.subtitleView.setText(answers.get(position).getName());
        // Answer type 2 is the image layout: the value is loaded by Glide as the image source and
        // the name moves to the subtitle. Every other type shows the value as text under the
        // title. Both branches set the visibility of all four views, so a recycled holder never
        // keeps the previous row's layout.
        if (answers.get(position).getAnswerType() == 2) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);

            Glide.with(context).load(answers.get(position).getValue()).into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.subtitleView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);

            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(answers.get(position).getValue());
            // Only a stored TextSize above 0 overrides the text size from the layout.
            if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
            holder.contentView.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
            }
        }

        // Base selection styling: a check flag of 1 gives both labels the filled background and
        // white text; any other value gives the neutral background and dark text.
        if (answers.get(position).getIsCheck() == 1) {
            holder.titleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_a9);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            holder.subtitleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_a9);
            holder.subtitleView.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            holder.titleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_n);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color3));
            holder.subtitleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_n_white);
            holder.subtitleView.setTextColor(context.getResources().getColor(R.color.color3));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; taps made before one is set are ignored.
                if (clickListener != null)
                    clickListener.onAnswerClick(view, position);
            }
        });

        if(interactive){
            holder.itemView.setClickable(true);
        } else {
            holder.itemView.setClickable(false);
            // In mode 1 this repeats the base styling above, so review rows look like ordinary
            // selection rows.
            if (mode == 1) {
                if (answers.get(position).getIsCheck() == 1) {
                    holder.titleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_a9);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                    holder.subtitleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_a9);
                    holder.subtitleView.setTextColor(context.getResources().getColor(R.color.white));

                } else {
                    holder.titleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_n);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.color3));
                    holder.subtitleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_n_white);
                    holder.subtitleView.setTextColor(context.getResources().getColor(R.color.color3));
                }
            }else{
                // Checked answers get a wrong or correct marker drawable and their letter is
                // cleared. The text is put back at the top of the next bind, so recycled rows show
                // their name again. Unchecked answers keep the neutral look whatever their
                // correctness.
                if (answers.get(position).getIsCheck() == 1 && answers.get(position).getIsCorrect() == 0) {

                    holder.titleView.setBackgroundResource(R.drawable.exam_wrong);
                    holder.titleView.setText("");

                    holder.subtitleView.setBackgroundResource(R.drawable.exam_wrong);
                    holder.subtitleView.setText("");

                } else if (answers.get(position).getIsCheck() == 1 && answers.get(position).getIsCorrect() == 1) {

                    holder.titleView.setBackgroundResource(R.drawable.exam_pair);
                    holder.titleView.setText("");

                    holder.subtitleView.setBackgroundResource(R.drawable.exam_pair);
                    holder.subtitleView.setText("");
                } else {
                    holder.titleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_n);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.color3));
                    holder.subtitleView.setBackgroundResource(R.drawable.answer_sheet_item_bg_n_white);
                    holder.subtitleView.setTextColor(context.getResources().getColor(R.color.color3));
                }
            }

        }


        // Runs after the interactive check and overrides it: with interactive true but
        // itemClickable false, the rows end up not clickable.
        if (itemClickable) {
            holder.itemView.setClickable(true);
        } else {
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with no parent, so the layout_ attributes of the layout root are not applied,
        // unlike the adapters here that pass the RecyclerView as the parent.
        View view = inflater.inflate(R.layout.answer_recycle_item, null);
        return new AnswerHolder(view);
    }

    /**
     * Holds the four views of an answer row: titleView and contentView serve text answers, and
     * subtitleView and imageView serve image answers.
     */
    public static class AnswerHolder extends RecyclerView.ViewHolder {

        public TextView contentView;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView imageView;

        public AnswerHolder(View itemView) {
            super(itemView);

            com.zhy.autolayout.e.b_2.g(itemView);
            titleView = (TextView) itemView.findViewById(R.id.answer_recycle_item_title);
            subtitleView = (TextView) itemView.findViewById(R.id.answer_recycle_item_title2);
            contentView = (TextView) itemView.findViewById(R.id.answer_recycle_item_text);
            imageView = (ImageView) itemView.findViewById(R.id.answer_recycle_item_img);
        }
    }

    /**
     * Receives the tapped row view and its zero-based position in the list passed to the
     * constructor.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(View view, int position);
    }
}
