/*
 * Lists TeacherBean ListBean entries as rows showing a logo, name, industry type names, online
 * time and introduction. onCreateViewHolder inflates teacher_class_list_recycle_item into a
 * NewsHolder filled by ButterKnife, and onBindViewHolder copies the entry's text fields into it
 * and sets the logo. A row with no logo shows the gray_bg drawable, and a logo that fails to load
 * falls back to the same drawable. Taps go to the TeacherClassItemClickListener given to
 * setItemClickListener.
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

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.TeacherBean;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TeacherClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //运行环境
    private Context context;

    //视图加载器
    private LayoutInflater inflater;

    //数据
    private List<TeacherBean.DataBean.ListBean> items;

    public TeacherClassListAdapter(Context context, List<TeacherBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NewsHolder viewHolder = (NewsHolder) holder;
        viewHolder.mTitle.setText(items.get(position).getNameX());
        viewHolder.mType.setText(items.get(position).getIndustryTypeNames());
        viewHolder.mTime.setText(items.get(position).getOnlineTime());
        viewHolder.mCourseIntroduction.setText(items.get(position).getIntroduction());
        // TextUtils.isEmpty is true for both null and empty logo strings, so both take the
        // placeholder branch.
        if(TextUtils.isEmpty(items.get(position).getLogo())){
            // Clearing first cancels any Glide load still pending for this recycled view, which
            // could otherwise finish later and replace the gray placeholder with another row's
            // logo.
            com.bumptech.glide.Glide.with(this.context).clear(viewHolder.mImg);
            viewHolder.mImg.setImageResource(R.drawable.gray_bg);
        }else {
            // The error drawable matches the empty-logo case, so a failed load looks the same as
            // having no logo.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.gray_bg);
            com.bumptech.glide.Glide.with(this.context)
                    .load(items.get(position).getLogo())
                    .apply(requestOptions)
                    .into(viewHolder.mImg);
        }
        // Each bind replaces the handler with one that captures this position. itemClickListener
        // is read at tap time, so it must be set before rows are tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row its parent's layout params and leaves
        // the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.teacher_class_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        //图片
        @BindView(R.id.teacher_class_list_recycle_item_img)
        filletImageView mImg;

        //标题
        @BindView(R.id.teacher_class_list_recycle_item_title)
        TextView mTitle;

        //类型
        @BindView(R.id.teacher_class_list_recycle_item_type)
        TextView mType;

        //时间
        @BindView(R.id.teacher_class_list_recycle_item_time)
        TextView mTime;

        //课程介绍
        @BindView(R.id.teacher_class_list_recycle_item_course_introduction)
        TextView mCourseIntroduction;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private TeacherClassItemClickListener itemClickListener;

    public interface TeacherClassItemClickListener{
        void onItemClick(View v, int position);
    }

    public void setItemClickListener(TeacherClassItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
