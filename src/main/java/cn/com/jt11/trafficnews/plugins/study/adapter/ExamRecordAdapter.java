/*
 * Binds a list of exam questions into review rows. Each row shows a type label, a numbered title,
 * optional images, the answer options, a difficulty rating and error and right counts.
 * onCreateViewHolder inflates one row layout and wraps it in NewsHolder, whose view fields
 * ButterKnife fills. onBindViewHolder then reads the question at the position and sets every view,
 * building a fresh nested adapter for the options and, when there are images, another for the
 * images. The mode from setMode is read on each bind, so a change reaches only rows bound after
 * it.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.data.bean.AnswerListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamBean;

import java.util.ArrayList;
import java.util.List;

public class ExamRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The list is kept by reference, not copied. Changes the caller makes to it appear once the
     * affected rows are rebound.
     */
    private List<ExamBean.DataBean.ExamQuestionVOListBean> mQuestions;
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;
    /**
     * The mode defaults to 0, so without a call to setMode rows show scores, the right answer and
     * the answer status.
     */
    private int mMode;

    public ExamRecordAdapter(Context context, List<ExamBean.DataBean.ExamQuestionVOListBean> questions) {
        mContext = context;
        mQuestions = questions;
        mInflater = LayoutInflater.from(context);
    }

    // Mode 1 shows neither the scores nor the right answers.
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than a failure.
        return mQuestions == null ? 0 : mQuestions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Question types 1 to 4 each pick a type label. Any other type sets no text, so the row
        // keeps whatever label an earlier bind left in it.
        if (mMode == 1) {
            if (mQuestions.get(position).getQuestionType() == 1) {
                ((NewsHolder) viewHolder).mType.setText("单选题");
            } else if (mQuestions.get(position).getQuestionType() == 2) {
                ((NewsHolder) viewHolder).mType.setText("多选题");
            } else if (mQuestions.get(position).getQuestionType() == 3) {
                ((NewsHolder) viewHolder).mType.setText("判断题");
            } else if (mQuestions.get(position).getQuestionType() == 4) {
                ((NewsHolder) viewHolder).mType.setText("案例题");
            }
        } else {
            // These are the same four labels with the score appended in parentheses. For example,
            // type 2 with a score of 2 gives the second label followed by "(2分)".
            if (mQuestions.get(position).getQuestionType() == 1) {
                ((NewsHolder) viewHolder).mType.setText("单选题(" + mQuestions.get(position).getScore() + "分)");
            } else if (mQuestions.get(position).getQuestionType() == 2) {
                ((NewsHolder) viewHolder).mType.setText("多选题(" + mQuestions.get(position).getScore() + "分)");
            } else if (mQuestions.get(position).getQuestionType() == 3) {
                ((NewsHolder) viewHolder).mType.setText("判断题(" + mQuestions.get(position).getScore() + "分)");
            } else if (mQuestions.get(position).getQuestionType() == 4) {
                ((NewsHolder) viewHolder).mType.setText("案例题(" + mQuestions.get(position).getScore() + "分)");
            }
        }


        ((NewsHolder) viewHolder).mTopic.setText((position + 1) + "、" + mQuestions.get(position).getTitle());
        ((NewsHolder) viewHolder).mAnalyzeLayout.setVisibility(View.GONE);

        // A stored size of 0, or no stored size, leaves the layout's text size in place; any other
        // value is passed to setTextSize, which reads it as sp.
        if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
            ((NewsHolder) viewHolder).mTopic.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
        }

        // A null or empty image list hides the image strip. Otherwise a new vertical
        // LinearLayoutManager and TopicImgsAdapter replace the ones from this row's previous
        // question. Nested scrolling is switched off so the outer list does the scrolling.
        if (mQuestions.get(position).getQuestionImgs() == null || mQuestions.get(position).getQuestionImgs().size() == 0) {
            ((NewsHolder) viewHolder).imgs.setVisibility(View.GONE);
        } else {
            ((NewsHolder) viewHolder).imgs.setVisibility(View.VISIBLE);
            ((NewsHolder) viewHolder).imgs.setNestedScrollingEnabled(false);
            ((NewsHolder) viewHolder).imgs.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter receives the question's own image list directly, with no copy, unlike
            // the options below.
            TopicImgsAdapter imgsAdapter = new TopicImgsAdapter(mContext, mQuestions.get(position).getQuestionImgs());
            ((NewsHolder) viewHolder).imgs.setAdapter(imgsAdapter);
        }

        // The options are copied into a fresh list, so the option adapter never holds the
        // question's own list. addAll throws if getAnswerList returns null.
        List<AnswerListBean> list = new ArrayList<>();
        list.addAll(mQuestions.get(position).getAnswerList());
        ((NewsHolder) viewHolder).mAnswer.setNestedScrollingEnabled(false);
        ((NewsHolder) viewHolder).mAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        // The option adapter is built with false and put into mode 1, whatever mode this adapter
        // is in.
        AnswerListAdapter answerAdapter = new AnswerListAdapter(mContext, list, false);
        answerAdapter.setMode(1);
        ((NewsHolder) viewHolder).mAnswer.setAdapter(answerAdapter);

        if (mMode == 1) {
            ((NewsHolder) viewHolder).mProperAnswer.setVisibility(View.GONE);
            ((NewsHolder) viewHolder).mProperAnswerStatus.setVisibility(View.GONE);
        } else {
            ((NewsHolder) viewHolder).mProperAnswer.setVisibility(View.VISIBLE);
            ((NewsHolder) viewHolder).mProperAnswerStatus.setVisibility(View.VISIBLE);

            ((NewsHolder) viewHolder).mProperAnswer.setText("正确答案：" + mQuestions.get(position).getRightAnswer());


            // Status 1 shows the first label in color31a400 and 0 shows the second in main_color.
            // Any other value shows the third label in color9.
            if (mQuestions.get(position).getIsQuestionStatus() == 1) {
                ((NewsHolder) viewHolder).mProperAnswerStatus.setText("回答正确");
                ((NewsHolder) viewHolder).mProperAnswerStatus.setTextColor(mContext.getResources().getColor(R.color.color31a400));
            } else if (mQuestions.get(position).getIsQuestionStatus() == 0) {
                ((NewsHolder) viewHolder).mProperAnswerStatus.setText("回答错误");
                ((NewsHolder) viewHolder).mProperAnswerStatus.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else {
                ((NewsHolder) viewHolder).mProperAnswerStatus.setText("未答题");
                ((NewsHolder) viewHolder).mProperAnswerStatus.setTextColor(mContext.getResources().getColor(R.color.color9));
            }
        }

        ((NewsHolder) viewHolder).mAnalyze.setText(mQuestions.get(position).getAnswerDescription());
        ((NewsHolder) viewHolder).mDifficult.setRating(mQuestions.get(position).getDifficultyLevel());
        ((NewsHolder) viewHolder).mDifficult.setIsIndicator(true);
        ((NewsHolder) viewHolder).mBadNum.setText("" + mQuestions.get(position).getErrorNum());
        ((NewsHolder) viewHolder).mPairNum.setText("" + mQuestions.get(position).getRightNum());
    }

    /**
     * viewType is ignored and every row uses practice_recycle_item, so every holder is a
     * NewsHolder and the casts in onBindViewHolder hold.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.practice_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * The fields are package-private so that the binding class in this package can assign and
     * clear them directly.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.practice_recycle_item_type)
        TextView mType;
        @BindView(R.id.practice_recycle_item_topic)
        TextView mTopic;
        @BindView(R.id.practice_recycle_item_answer)
        RecyclerView mAnswer;
        @BindView(R.id.practice_recycle_item_proper_answer)
        TextView mProperAnswer;
        @BindView(R.id.practice_recycle_item_analyze)
        TextView mAnalyze;
        @BindView(R.id.practice_recycle_item_difficult)
        RatingBar mDifficult;
        @BindView(R.id.practice_recycle_item_bad_num)
        TextView mBadNum;
        @BindView(R.id.practice_recycle_item_pair_num)
        TextView mPairNum;
        @BindView(R.id.practice_recycle_item_topic_imgs)
        RecyclerView imgs;
        @BindView(R.id.practice_recycle_item_analyze_layout)
        CardView mAnalyzeLayout;
        @BindView(R.id.practice_recycle_item_proper_answer_status)
        TextView mProperAnswerStatus;

        /**
         * Binding runs in the constructor so every field is set before onBindViewHolder first
         * reads it. ButterKnife.bind fails if a bound id is missing from the row layout.
         */
        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is the callback type stored by setOnItemClickListener. It receives the clicked view and
     * its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
