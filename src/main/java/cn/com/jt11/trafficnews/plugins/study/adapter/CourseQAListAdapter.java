/*
 * Lists course questions, each with its author, time, text and head image. A question that has
 * answers also shows a divider and a nested list of them. onCreateViewHolder inflates each row and
 * NewsHolder binds its views. onBindViewHolder fills the row from the question at that position.
 * For answered questions it creates a new CourseQAAnswersListAdapter on each bind. Row clicks go
 * to the listener set by setOnQuestionClickListener.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseQAListBean;

import java.util.List;

/**
 * Description:<问答列表><br>
 */

public class CourseQAListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnQuestionClickListener mItemClickListener;
    /**
     * Questions shown by this adapter; a null list gives zero rows.
     */
    private List<CourseQAListBean.DataBean.ListBean> mQuestions;

    public CourseQAListAdapter(Context mContext, List<CourseQAListBean.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.mQuestions = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnQuestionClickListener(OnQuestionClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null question list shows as empty.
        return mQuestions == null ? 0 : mQuestions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while filling the row is printed and ignored, and the click handler below
        // is still attached.
        try {
            ((NewsHolder) holder).mContent.setText(mQuestions.get(position).getContent());
            ((NewsHolder) holder).mName.setText(mQuestions.get(position).getRealname());
            ((NewsHolder) holder).mTime.setText(mQuestions.get(position).getCreateTimeStr());
            // A null or empty photo address shows the default gray head instead of loading an
            // image.
            if (TextUtils.isEmpty(mQuestions.get(position).getPhoto())){
                ((NewsHolder) holder).mHead.setImageResource(R.drawable.user_gray_default_head);
            }else {
                Glide.with(mContext)
                        .load(mQuestions.get(position).getPhoto())
                        .into(((NewsHolder) holder).mHead);
            }
            // An isAnswers of 1 shows the divider and the nested list; any other value hides both.
            // Hiding them matters because a recycled row may have shown them for an earlier
            // question.
            if (mQuestions.get(position).getIsAnswers()==1){
                ((NewsHolder) holder).mLine.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mAnswerRecyclerview.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mAnswerRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                // Each bind builds a new answer adapter over this question's answers; a null
                // answer list gives zero nested rows.
                CourseQAAnswersListAdapter answersListAdapter = new CourseQAAnswersListAdapter(mContext,mQuestions.get(position).getAnswerAppVOList());
                ((NewsHolder) holder).mAnswerRecyclerview.setAdapter(answersListAdapter);
                // The nested adapter calls its listener without a null check, so an empty one is
                // registered, and clicks on answer rows do nothing.
                answersListAdapter.setOnAnswerClickListener(new CourseQAAnswersListAdapter.OnAnswerClickListener() {
                    @Override
                    public void onAnswerClick(View v, int position) {

                    }
                });
            }else {
                ((NewsHolder) holder).mLine.setVisibility(View.GONE);
                ((NewsHolder) holder).mAnswerRecyclerview.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler is replaced on every bind, so it reports the position the row was last bound
        // to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnQuestionClickListener must be called before any click, because the listener
                // is used without a null check.
                mItemClickListener.onQuestionClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, but the row is not attached, because the
        // RecyclerView adds it itself.
        View view = mInflater.inflate(R.layout.course_qa_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_qa_list_recycle_item_head)
        RoundImageView mHead;
        @BindView(R.id.course_qa_list_recycle_item_name)
        TextView mName;
        @BindView(R.id.course_qa_list_recycle_item_time)
        TextView mTime;
        @BindView(R.id.course_qa_list_recycle_item_content)
        TextView mContent;
        @BindView(R.id.course_qa_list_recycle_item_line)
        View mLine;
        @BindView(R.id.course_qa_list_recycle_item_answer_recyclerview)
        RecyclerView mAnswerRecyclerview;
        /**
         * Fields are package-private so the ViewBinding class can assign them; ButterKnife.bind
         * fills them from the row view.
         */
        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnQuestionClickListener {
        public void onQuestionClick(View v, int position);
    }
}
