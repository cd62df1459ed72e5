/*
 * Lists the answers to one question. Each row shows the answer text, the author's name, the
 * creation time and a head image. Rows are inflated in onCreateViewHolder and bound by NewsHolder.
 * onBindViewHolder fills a row from the answer at that position and forwards clicks to the
 * listener set by setOnAnswerClickListener. CourseQAListAdapter creates one of these per question
 * row.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseQAListBean;

import java.util.List;

/**
 * Description:<回答列表><br>
 */

public class CourseQAAnswersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnAnswerClickListener mItemClickListener;
    /**
     * Answers shown by this adapter; a null list is treated as empty by getItemCount.
     */
    private List<CourseQAListBean.DataBean.ListBean.AnswerAppVOListBean> mAnswers;

    public CourseQAAnswersListAdapter(Context mContext, List<CourseQAListBean.DataBean.ListBean.AnswerAppVOListBean> answer) {
        this.mContext = mContext;
        this.mAnswers = answer;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnAnswerClickListener(OnAnswerClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null answer list gives zero rows.
        return mAnswers == null ? 0 : mAnswers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while filling the row is printed and then ignored. The row keeps whatever
        // it showed before, and the click handler below is still attached.
        try {
            ((NewsHolder) holder).mContent.setText(mAnswers.get(position).getContent());
            ((NewsHolder) holder).mName.setText(mAnswers.get(position).getRealname());
            ((NewsHolder) holder).mTime.setText(mAnswers.get(position).getCreateTimeStr());
            // A null or empty photo address shows the default gray head instead of starting an
            // image load.
            if (TextUtils.isEmpty(mAnswers.get(position).getPhoto())){
                ((NewsHolder) holder).mHead.setImageResource(R.drawable.user_gray_default_head);
            }else {
                // Glide loads the photo from its address into the head view, with the load tied to
                // mContext.
                Glide.with(mContext)
                        .load(mAnswers.get(position).getPhoto())
                        .into(((NewsHolder) holder).mHead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must already be set, because it is called here without a null
                // check.
                mItemClickListener.onAnswerClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.course_qa_answers_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_qa_answers_list_recycle_item_head)
        RoundImageView mHead;
        @BindView(R.id.course_qa_answers_list_recycle_item_name)
        TextView mName;
        @BindView(R.id.course_qa_answers_list_recycle_item_time)
        TextView mTime;
        @BindView(R.id.course_qa_answers_list_recycle_item_content)
        TextView mContent;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAnswerClickListener {
        public void onAnswerClick(View v, int position);
    }
}
