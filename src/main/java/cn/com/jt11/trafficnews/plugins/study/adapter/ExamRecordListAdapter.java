/*
 * Shows a list of exam records. Each row has an icon, a background image, a type, a title, a start
 * time, a score or text, a result badge and a sign button. onCreateViewHolder inflates one row
 * layout into NewsHolder, and onBindViewHolder fills it from the record at the position and loads
 * both images through Glide. The row click goes to the listener set by setOnItemClickListener. The
 * sign button goes to startAutograph, which opens AutographActivity for that record's exam.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.activity.AutographActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamRecordListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ExamRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The records are held by reference, and a null list gives zero rows.
     */
    private List<ExamRecordListBean.DataBean.ListBean> mRecords;
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;

    public ExamRecordListAdapter(Context context, List<ExamRecordListBean.DataBean.ListBean> records) {
        mContext = context;
        mRecords = records;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mRecords == null ? 0 : mRecords.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Exam type 5 shows a text instead of a score and has no pass/fail badge
        if (mRecords.get(position).getExamType() == 5) {
            ((NewsHolder) viewHolder).mStatus.setVisibility(View.GONE);
            ((NewsHolder) viewHolder).mType.setText(mRecords.get(position).getExamTypeString());
            ((NewsHolder) viewHolder).mTitle.setText(mRecords.get(position).getTitle());
            ((NewsHolder) viewHolder).mTime.setText("考试时间：" + mRecords.get(position).getStartTime());
            ((NewsHolder) viewHolder).mFraction.setText(mRecords.get(position).getExamTypeCom());
            ((NewsHolder) viewHolder).mFraction.setTextColor(mContext.getResources().getColor(R.color.color9));
        } else {
            ((NewsHolder) viewHolder).mType.setText(mRecords.get(position).getExamTypeString());
            ((NewsHolder) viewHolder).mTitle.setText(mRecords.get(position).getTitle());
            ((NewsHolder) viewHolder).mTime.setText("考试时间：" + mRecords.get(position).getStartTime());
            ((NewsHolder) viewHolder).mFraction.setText("分数：" + mRecords.get(position).getScore());
            ((NewsHolder) viewHolder).mFraction.setTextColor(mContext.getResources().getColor(R.color.colorff4556));
            ((NewsHolder) viewHolder).mStatus.setVisibility(View.VISIBLE);
            // Results 1, 2 and 0 pick the pass, absent and fail drawables. Any other value sets no
            // image, so the badge keeps whatever image an earlier bind of this holder set.
            if (mRecords.get(position).getResult() == 1) {
                ((NewsHolder) viewHolder).mStatus.setImageResource(R.drawable.exam_record_pass);
            } else if (mRecords.get(position).getResult() == 2) {
                ((NewsHolder) viewHolder).mStatus.setImageResource(R.drawable.exam_absent);
            } else if (mRecords.get(position).getResult() == 0) {
                ((NewsHolder) viewHolder).mStatus.setImageResource(R.drawable.exam_fail);
            }
        }
        // Sign state 0 shows the first label with bg_1 and colorff4556. Any other value shows the
        // second label with bg_2 and color31a400. Both branches make the button visible, because a
        // recycled row may arrive with it in any state.
        if (mRecords.get(position).getIsSign() == 0) {
            ((NewsHolder) viewHolder).mSign.setText("去签名");
            ((NewsHolder) viewHolder).mSign.setBackgroundResource(R.drawable.exam_record_list_recycle_item_sign_bg_1);
            ((NewsHolder) viewHolder).mSign.setTextColor(ContextCompat.getColor(mContext, R.color.colorff4556));
            ((NewsHolder) viewHolder).mSign.setVisibility(View.VISIBLE);
        } else {
            ((NewsHolder) viewHolder).mSign.setText("重签");
            ((NewsHolder) viewHolder).mSign.setBackgroundResource(R.drawable.exam_record_list_recycle_item_sign_bg_2);
            ((NewsHolder) viewHolder).mSign.setTextColor(ContextCompat.getColor(mContext, R.color.color31a400));
            ((NewsHolder) viewHolder).mSign.setVisibility(View.VISIBLE);
        }
        ((NewsHolder) viewHolder).mSign.setOnClickListener(view -> startAutograph(position, view));
        // Glide ties the icon request to the ImageView, so a rebind replaces any earlier icon load
        // for this view.
        Glide.with(mContext).load(mRecords.get(position).getIconUrl()).into(((NewsHolder) viewHolder).mIcon);
        // The URL goes into the tag before the load starts, so that the callback can compare
        // against it when the bitmap arrives.
        final String backgroundUrl = mRecords.get(position).getBackgroundUrl();
        ((NewsHolder) viewHolder).mLeftBg.setTag(R.id.exam_record_list_recycle_item_left_bg, backgroundUrl);
        // A SimpleTarget is not tied to the view, so a load started for an earlier record can
        // still finish after the row is rebound. The check below compares references with the
        // String captured here, which a later bind replaces with its own record's URL.
        Glide.with(mContext).asBitmap().load(backgroundUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // Only the record last bound to this row may set its background.
                if (((NewsHolder) viewHolder).mLeftBg.getTag(R.id.exam_record_list_recycle_item_left_bg) != backgroundUrl) {
                    return;
                }
                ((NewsHolder) viewHolder).mLeftBg.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
            }
        });
        ((NewsHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any row is tapped. The position passed is the one
                // captured when the row was bound.
                mClickListener.onItemClick(v, position);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so each holder is a NewsHolder and the casts in
        // onBindViewHolder hold.
        View view = mInflater.inflate(R.layout.exam_record_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Runs when the sign button is tapped, so it reads the record at position at that moment, not
     * at bind time. It passes the record's exam id with fixed values of 1 for isExam and 2 for
     * signType.
     */
    private void startAutograph(int position, View view) {
        Intent intent = new Intent(mContext, AutographActivity.class);
        intent.putExtra("examId", mRecords.get(position).getExamId());
        intent.putExtra("isExam", 1);
        intent.putExtra("signType", 2);
        mContext.startActivity(intent);
    }

    /**
     * The fields are package-private so the binding class in this package can set and clear them.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exam_record_list_recycle_item_icon)
        ImageView mIcon;
        @BindView(R.id.exam_record_list_recycle_item_left_bg)
        AutoLinearLayout mLeftBg;
        @BindView(R.id.exam_record_list_recycle_item_type)
        TextView mType;
        @BindView(R.id.exam_record_list_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.exam_record_list_recycle_item_time)
        TextView mTime;
        @BindView(R.id.exam_record_list_recycle_item_fraction)
        TextView mFraction;
        @BindView(R.id.exam_record_list_recycle_item_status)
        ImageView mStatus;
        @BindView(R.id.exam_record_list_recycle_item_sign)
        TextView mSign;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
