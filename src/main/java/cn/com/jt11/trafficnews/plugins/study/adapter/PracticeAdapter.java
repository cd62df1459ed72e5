/*
 * Shows practice questions in a RecyclerView, one card per question bean, with nested lists for
 * answer options and question images. onBindViewHolder reads the bean's flags (question type,
 * mDefine visibility, answer visibility, whether an answer was clicked, enabled status) to set
 * visibility and text. It also builds a fresh AnswerListAdapter and, when there are images, a
 * TopicImgsAdapter for each row. User actions leave through OnPracticeClickListener: an option tap
 * reports the question position and option index, while mDefine and the retry button report the
 * question position. A null entry in the list is drawn as a service-error overlay with a retry
 * button.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.data.bean.AnswerListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.PracticeBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * @name TrafficNews
 * @class name：cn.com.jt11.trafficnews.plugins.study.adapter
 * @class 练习题目适配器
 */
public class PracticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private LayoutInflater inflater;

    private List<PracticeBean.DataBean.ListBean> items;

    private OnPracticeClickListener listener;

    public PracticeAdapter(Context context, List<PracticeBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnPracticeClickListener(OnPracticeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        // A null bean skips all content binding and goes to the else branch, which shows the error
        // overlay instead.
        if (items.get(position) != null) {
            final NewsHolder holder = (NewsHolder) mHolder;
            // The overlay is hidden first because recycled holders may still show it from an
            // earlier bind; further down it is shown again only for enabled status 2.
            holder.mMulti.setVisibility(View.GONE);
            // Types 1 and 3 (single choice, true/false) always hide mDefine. Types 2 and 4
            // (multiple choice, case) show it until getIsShowDefine becomes true.
            if (items.get(position).getQuestionType() == 1) {//单选
                holder.mType.setText("单选题");
                holder.mDefine.setVisibility(View.GONE);
            } else if (items.get(position).getQuestionType() == 2) {//多选
                holder.mType.setText("多选题");
                if (items.get(position).getIsShowDefine()) {
                    holder.mDefine.setVisibility(View.GONE);
                } else {
                    holder.mDefine.setVisibility(View.VISIBLE);
                }
            } else if (items.get(position).getQuestionType() == 3) {//判断
                holder.mType.setText("判断题");
                holder.mDefine.setVisibility(View.GONE);
            } else if (items.get(position).getQuestionType() == 4) {//案例
                holder.mType.setText("案例题");
                if (items.get(position).getIsShowDefine()) {
                    holder.mDefine.setVisibility(View.GONE);
                } else {
                    holder.mDefine.setVisibility(View.VISIBLE);
                }
            }
            // The analysis card is hidden on every bind; this adapter never makes it visible.
            holder.mAnalyzeLayout.setVisibility(View.GONE);
            // getIsShowAnswer switches the correct-answer line and the right/wrong verdict
            // together.
            if (items.get(position).getIsShowAnswer()) {
                holder.mProperAnswer.setVisibility(View.VISIBLE);
                holder.mProperAnswerStatus.setVisibility(View.VISIBLE);
            } else {
                holder.mProperAnswer.setVisibility(View.GONE);
                holder.mProperAnswerStatus.setVisibility(View.GONE);
            }
            // Questions are numbered from 1, so position 0 with title "A" shows "1、A".
            holder.mTopic.setText((position + 1) + "、" + items.get(position).getTitle());
            // Any stored value above 0 is used as the topic text size in sp.
            if (SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0) {
                holder.mTopic.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
            }
            // A null or empty image list hides the image list. Otherwise each bind installs a new
            // vertical LinearLayoutManager and TopicImgsAdapter, with nested scrolling off so the
            // list moves with the outer scroll view.
            if (items.get(position).getQuestionImgs() != null && items.get(position).getQuestionImgs().size() != 0) {
                holder.imgs.setVisibility(View.VISIBLE);
                holder.imgs.setNestedScrollingEnabled(false);
                holder.imgs.setLayoutManager(new LinearLayoutManager(context));
                TopicImgsAdapter imgsAdapter = new TopicImgsAdapter(context, items.get(position).getQuestionImgs());
                holder.imgs.setAdapter(imgsAdapter);
            } else {
                holder.imgs.setVisibility(View.GONE);
            }
            // The options go into a new list object before being handed to AnswerListAdapter, so
            // the nested adapter does not hold the bean's own list.
            List<AnswerListBean> answers = new ArrayList<>();
            answers.addAll(items.get(position).getAnswerList());
            holder.mAnswer.setNestedScrollingEnabled(false);
            holder.mAnswer.setLayoutManager(new LinearLayoutManager(context));
            // Once getIsClickAnswer is true, the options are locked: the constructor gets the
            // negated flag and setItemClickable(false) is applied. For example, false gives a
            // constructor argument of true and clickable options.
            AnswerListAdapter adapter = new AnswerListAdapter(context, answers, !items.get(position).getIsClickAnswer());
            if (items.get(position).getIsClickAnswer()) {
                adapter.setItemClickable(false);
            } else {
                adapter.setItemClickable(true);
            }
            // An option tap reaches the outer listener with the question position captured at bind
            // time plus the option index i supplied by AnswerListAdapter.
            adapter.setOnAnswerClickListener(new AnswerListAdapter.OnAnswerClickListener() {
                @Override
                public void onAnswerClick(View view, int i) {
                    listener.onAnswerClick(view, position, i);
                }
            });
            holder.mAnswer.setAdapter(adapter);
            holder.mProperAnswer.setText("正确答案：" + items.get(position).getRightAnswer());
            // The verdict is an exact string comparison, so a user answer "AB" against "AB" is
            // correct, but "BA" against "AB" is wrong. With no user answer, the verdict text is
            // not set here.
            if (!TextUtils.isEmpty(items.get(position).getUserAnswer())) {
                if (items.get(position).getUserAnswer().equals(items.get(position).getRightAnswer())) {
                    holder.mProperAnswerStatus.setText("回答正确");
                    holder.mProperAnswerStatus.setTextColor(context.getResources().getColor(R.color.color31a400));
                } else {
                    holder.mProperAnswerStatus.setText("回答错误");
                    holder.mProperAnswerStatus.setTextColor(context.getResources().getColor(R.color.main_color));
                }
            }
            holder.mAnalyze.setText(items.get(position).getAnswerDescription());
            // The difficulty level becomes the star rating, and setIsIndicator(true) makes the bar
            // display-only.
            holder.mDifficult.setRating(items.get(position).getDifficultyLevel());
            holder.mDifficult.setIsIndicator(true);
            // Appending "" turns the counts into strings; an int passed directly to setText would
            // be read as a string resource id.
            holder.mBadNum.setText(items.get(position).getErrorNum() + "");
            holder.mPairNum.setText(items.get(position).getRightNum() + "");
            // Status 2 covers the row with the overlay, using the content_downline image and
            // exercise_downline text with its button hidden. Other values keep the overlay hidden.
            if (items.get(position).getIsEnabled() == 2) {
                holder.mMulti.setVisibility(View.VISIBLE);
                holder.mMulti.setView(R.drawable.content_downline, context.getString(R.string.exercise_downline), "");
                holder.mMulti.setButtonVisibility(View.GONE);
            } else {
                holder.mMulti.setVisibility(View.GONE);
            }
            // The listener is called directly, so one must be set before mDefine can be tapped.
            holder.mDefine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDefineClick(v, position);
                }
            });
        } else {
            // The error overlay uses the network_loss image and error_service text, with a reload
            // button whose tap reports this position through onRetryClick.
            final NewsHolder holder = (NewsHolder) mHolder;
            holder.mMulti.setVisibility(View.VISIBLE);
            holder.mMulti.setView(R.drawable.network_loss, context.getString(R.string.error_service), "重新加载");
            holder.mMulti.ButtonClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRetryClick(v, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        View view = inflater.inflate(R.layout.practice_recycle_item, parent, false);
        NewsHolder mHolder = new NewsHolder(view);
        return mHolder;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.practice_recycle_item_type)
        TextView mType;

        @BindView(R.id.practice_recycle_item_topic)
        TextView mTopic;

        @BindView(R.id.practice_recycle_item_answer)
        RecyclerView mAnswer;

        @BindView(R.id.practice_recycle_item_proper_answer)
        TextView mProperAnswer;

        @BindView(R.id.practice_recycle_item_proper_answer_status)
        TextView mProperAnswerStatus;

        @BindView(R.id.practice_recycle_item_analyze)
        TextView mAnalyze;

        @BindView(R.id.practice_recycle_item_difficult)
        RatingBar mDifficult;

        @BindView(R.id.practice_recycle_item_bad_num)
        TextView mBadNum;

        @BindView(R.id.practice_recycle_item_pair_num)
        TextView mPairNum;

        @BindView(R.id.practice_recycle_item_multi)
        MultiStateView mMulti;

        @BindView(R.id.practice_recycle_item_analyze_layout)
        CardView mAnalyzeLayout;

        @BindView(R.id.practice_recycle_item_define)
        Button mDefine;

        @BindView(R.id.practice_recycle_item_scrollview)
        NestedScrollView mScrollView;

        @BindView(R.id.practice_recycle_item_topic_imgs)
        RecyclerView imgs;


        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Positions are adapter positions captured at bind time; answerPos is the option index
     * reported by the nested AnswerListAdapter.
     */
    public interface OnPracticeClickListener {
        public void onAnswerClick(View view, int position, int answerPos);

        public void onDefineClick(View view, int position);

        public void onRetryClick(View view, int position);

        public void onItemClick(View view, int position);
    }
}
