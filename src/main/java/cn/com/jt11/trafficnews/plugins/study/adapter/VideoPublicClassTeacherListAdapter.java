/*
 * Lists a course's lecturers with photo, name and an introduction that starts collapsed and can be
 * unfolded. Each lecturer's expansion flag is kept in its bean rather than in the view, so the
 * state survives row recycling. onBindViewHolder reads the flag to pick 3 or 100 lines. A tap on
 * the unfold label sets the flag to 1 and rebinds the list. Taps elsewhere on a row go to the
 * listener from setOnTeacherClickListener, which is called with no null check.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassDetailBean;
import cn.com.jt11.trafficnews.view.AlignTextView;

import java.util.List;

public class VideoPublicClassTeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<PublicClassDetailBean.DataBean.CourseContentBean.CourseLecturerBean> lecturers;

    private LayoutInflater inflater;

    private TeacherClickListener listener ;

    public VideoPublicClassTeacherListAdapter(Context context, List<PublicClassDetailBean.DataBean.CourseContentBean.CourseLecturerBean> lecturers) {
        this.context = context;
        this.lecturers = lecturers;
        inflater = LayoutInflater.from(context);
    }

    public interface TeacherClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnTeacherClickListener(TeacherClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return lecturers == null ? 0 : lecturers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final NewsHolder holder = (NewsHolder) viewHolder;

        holder.mTeacherName.setText(lecturers.get(position).getName());

        // Glide loads the head image URL into the photo view, with the request tied to the given
        // context.
        Glide.with(context).load(lecturers.get(position).getHeadImgUrl()).into(holder.mTeacherPhoto);

        holder.mTeacherSynopsis.setText(lecturers.get(position).getIntroduce());
        // Whenever the synopsis reports whether its text is cut off, the unfold label follows that
        // report: it is shown when the text is cut and hidden when the text fits. viewHolder here
        // is the same object as holder.
        holder.mTeacherSynopsis.setOnEllipsisListener(new AlignTextView.OnEllipsisListener() {
            @Override
            public void onEllipsis(boolean isEllipsis, int lineCount) {
                if (isEllipsis) {
                    ((NewsHolder) viewHolder).mTeacherUnfold.setVisibility(View.VISIBLE);
                } else {
                    ((NewsHolder) viewHolder).mTeacherUnfold.setVisibility(View.GONE);
                }
            }
        });

        // An expansion of 1 lifts the line limit to 100 and hides the label. Any other value
        // clamps the text to 3 lines and shows the label until the synopsis reports that nothing
        // was cut.
        if (lecturers.get(position).getExpansion() == 1) {
            holder.mTeacherSynopsis.setMaxLines(100);
            holder.mTeacherUnfold.setVisibility(View.GONE);
        } else {
            holder.mTeacherSynopsis.setMaxLines(3);
            holder.mTeacherUnfold.setVisibility(View.VISIBLE);
        }

        holder.mTeacherUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the bean so the expansion outlives recycling, and no path in
                // this adapter sets it back. notifyDataSetChanged rebinds every row, so this one
                // redraws under the 100-line branch above.
                lecturers.get(position).setExpansion(1);
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the listener must already be
                // set.
                listener.onItemClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_public_class_teacher_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_public_class_detail_teacher_photo)
        filletImageView mTeacherPhoto;
        @BindView(R.id.video_public_class_detail_teacher_name)
        TextView mTeacherName;
        @BindView(R.id.video_public_class_detail_teacher_synopsis)
        AlignTextView mTeacherSynopsis;
        @BindView(R.id.video_public_class_detail_teacher_unfold)
        TextView mTeacherUnfold;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

}
