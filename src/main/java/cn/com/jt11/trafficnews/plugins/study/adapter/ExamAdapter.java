/*
 * Renders an exam as a list of question rows. Each row shows the question type, with or without
 * its score, the numbered question text, any question images in a nested list, and the answer
 * options in a second nested list. onBindViewHolder builds new nested adapters on every bind and
 * forwards taps to the ExamItemClickListener, tagged with the question's position. Taps can be on
 * an answer or on the mDefine button. A question whose isChoose is 1 gets answers that ignore taps
 * and a hidden mDefine button. setDisplayMode changes how later binds label the type.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

public class ExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    private Context context;
    //自定义适配器的数据集
    private List<ExamBean.DataBean.ExamQuestionVOListBean> items;
    //加载界面的装载器
    private LayoutInflater inflater;

    private ExamItemClickListener listener;
    //显示模式，为1时题型不显示分值
    private int displayMode;

    public ExamAdapter(Context context, List<ExamBean.DataBean.ExamQuestionVOListBean> items) {
        //传递过来的上下文
        this.context = context;
        //传递过来的数据集
        this.items = items;
        //或得到一个layoutInfalter对象用来导入布局
        inflater = LayoutInflater.from(context);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setOnItemClickListener(ExamItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        //参数1是自己定义的holder，里面有我们需要的控件
        if (displayMode == 1) {
            // In mode 1 the label is the bare type name. A type other than 1 to 4 sets no text, so
            // a recycled mType keeps what it showed before.
            if(items.get(position).getQuestionType() ==1){
                ((NewsHolder) viewHolder).mType.setText("单选题"); //设置题型
            }else if(items.get(position).getQuestionType() ==2){
                ((NewsHolder) viewHolder).mType.setText("多选题"); //设置题型
            }else if(items.get(position).getQuestionType() ==3){
                ((NewsHolder) viewHolder).mType.setText("判断题"); //设置题型
            }else if(items.get(position).getQuestionType() ==4){
                ((NewsHolder) viewHolder).mType.setText("案例题"); //设置题型
            }
        } else {
            // Any other mode, including the default 0, appends the score. For example, type 2 with
            // score 5 shows 多选题(5分).
            if(items.get(position).getQuestionType() ==1){
                ((NewsHolder) viewHolder).mType.setText("单选题("+items.get(position).getScore()+"分)"); //设置题型
            }else if(items.get(position).getQuestionType() ==2){
                ((NewsHolder) viewHolder).mType.setText("多选题("+items.get(position).getScore()+"分)"); //设置题型
            }else if(items.get(position).getQuestionType() ==3){
                ((NewsHolder) viewHolder).mType.setText("判断题("+items.get(position).getScore()+"分)"); //设置题型
            }else if(items.get(position).getQuestionType() ==4){
                ((NewsHolder) viewHolder).mType.setText("案例题("+items.get(position).getScore()+"分)"); //设置题型
            }
        }

        final NewsHolder holder = (NewsHolder) viewHolder;
        // The number shown is position + 1, so the first question reads 1、 followed by its title.
        holder.mTopic.setText((position+1)+"、"+items.get(position).getTitle()); //设置标题
        // A stored size of 0, or no stored size, keeps the size from the layout.
        if(SharedPrefs.getInstance().getIntOrMinusOne("TextSize") > 0){
            // The stored value goes straight to setTextSize, which reads it in scaled pixels.
            holder.mTopic.setTextSize(SharedPrefs.getInstance().getIntOrMinusOne("TextSize"));
        }
        // A null image list and an empty one both hide the image list, and no image adapter is
        // created for that question.
        if(items.get(position).getQuestionImgs() == null || items.get(position).getQuestionImgs().size()==0){
            holder.imgs.setVisibility(View.GONE);
        }else{
            holder.imgs.setVisibility(View.VISIBLE);
            // Nested scrolling is off so the inner list does not scroll on its own inside the
            // outer list.
            holder.imgs.setNestedScrollingEnabled(false);
            holder.imgs.setLayoutManager(new LinearLayoutManager(context));
            TopicImgsAdapter imgsAdapter = new TopicImgsAdapter(context,items.get(position).getQuestionImgs());
            holder.imgs.setAdapter(imgsAdapter);
        }
        // The answers are copied into a new list before being handed to AnswerListAdapter.
        // getAnswerList must not return null, since addAll throws on null.
        List<AnswerListBean> list = new ArrayList<>();
        list.addAll(items.get(position).getAnswerList());
        holder.mAnswer.setNestedScrollingEnabled(false);
        holder.mAnswer.setLayoutManager(new LinearLayoutManager(context));
        AnswerListAdapter answerAdapter = new AnswerListAdapter(context,list,true);
        answerAdapter.setOnAnswerClickListener(new AnswerListAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(View view, int pos) {
                // pos is the answer's index within this question; position tells the listener
                // which question it belongs to.
                listener.onAnswerClick(view,position,pos);
            }
        });

        // An isChoose of 1 locks the question: its answers stop reacting to taps and mDefine is
        // hidden. Any other value makes both usable again, which matters because holders are
        // reused.
        if(items.get(position).getIsChoose()==1){
            answerAdapter.setItemClickable(false);
            holder.mDefine.setVisibility(View.GONE);
        }else{
            answerAdapter.setItemClickable(true);
            holder.mDefine.setVisibility(View.VISIBLE);
        }

        // The adapter is attached only after its clickable state has been set.
        holder.mAnswer.setAdapter(answerAdapter);

        holder.mDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDefineClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //倒入布局
        View view = inflater.inflate(R.layout.exam_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exam_recucle_item_type)
        TextView mType;
        @BindView(R.id.exam_recucle_item_topic)
        TextView mTopic;
        @BindView(R.id.exam_recucle_item_answer)
        RecyclerView mAnswer;
        @BindView(R.id.exam_recucle_item_define)
        Button mDefine;
        @BindView(R.id.exam_recucle_item_topic_imgs)
        RecyclerView imgs;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the two kinds of tap in a question row. position is the question's index in
     * items; pos is the answer's index inside it.
     */
    public interface ExamItemClickListener{
        void onDefineClick(View view, int position);
        void onAnswerClick(View view, int position, int pos);
    }
}
