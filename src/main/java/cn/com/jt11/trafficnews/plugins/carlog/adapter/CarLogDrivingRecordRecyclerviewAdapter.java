/*
 * Shows driving-record entries as list rows, each with a numbered title, start time, driver name,
 * editable start and end locations, and clickable delete, time and driver areas. The adapter reads
 * the caller's list directly and changes nothing in it. Clicks and location edits go to the
 * DrivingRecordListener from setListener, along with the position the row was bound at, so that
 * listener must be set before any row is tapped or edited. Each bind creates new TextWatchers for
 * the two location fields and attaches them only while the field has focus, so text written during
 * binding is not reported as an edit.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDrivingRecordBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.e.b_2;

import java.util.List;

public class CarLogDrivingRecordRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CarLogDrivingRecordBean.DataBean> dataList;
    private LayoutInflater inflater;
    private DrivingRecordListener listener;

    public interface DrivingRecordListener {
        void onDeleteClick(View v, int position);

        void onTimeClick(View v, int position);

        void onStartChanged(int position, String start);

        void onPilotClick(View v, int position);

        void onEndChanged(int position, String end);
    }

    public void setListener(DrivingRecordListener listener) {
        this.listener = listener;
    }

    public CarLogDrivingRecordRecyclerviewAdapter(Context context, List<CarLogDrivingRecordBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, @SuppressLint("RecyclerView") final int position) {
        NewsHolder holder = (NewsHolder) _holder;
        // Numbering starts at 1: index 0 shows 行驶记录1, and index 4 shows 行驶记录5.
        holder.mNum.setText("行驶记录" + (position + 1));
        holder.mTime.setText(dataList.get(position).getStartTimeStr());
        holder.mPilot.setText(dataList.get(position).getDriverUserName());
        // The watcher from this holder's previous bind is detached before setText; otherwise
        // writing the new item's location could be reported under the old position.
        holder.mStart.removeTextChangedListener(holder.mStartWatcher);
        holder.mStart.setText(dataList.get(position).getStartLocation());
        TextWatcher startWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TextChanged", _holder.getAdapterPosition() + "");
                // Only edits made while the field is focused are passed on, which filters out
                // setText calls made during binding.
                if (((NewsHolder) _holder).mStart.hasFocus()) {
                    // Reports the captured bind-time position, not the adapter position logged
                    // above.
                    listener.onStartChanged(position, ((NewsHolder) _holder).mStart.getText().toString());
                }
            }
        };
        // Kept on the holder so the next bind of this holder can detach it.
        holder.mStartWatcher = startWatcher;
        // A field that is already focused gets no new focus event, so the watcher is attached here
        // instead.
        if (holder.mStart.hasFocus()) {
            holder.mStart.addTextChangedListener(startWatcher);
        }
        // Replaces the focus listener from the previous bind, so focus changes now add or remove
        // this bind's watcher.
        holder.mStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((NewsHolder) _holder).mStart.addTextChangedListener(startWatcher);
                } else {
                    ((NewsHolder) _holder).mStart.removeTextChangedListener(startWatcher);
                }
            }
        });

        // Same sequence as the start field: detach the old watcher, write the text, then watch
        // only while focused.
        holder.mEnd.removeTextChangedListener(holder.mEndWatcher);
        holder.mEnd.setText(dataList.get(position).getEndLocation());
        TextWatcher endWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TextChanged", _holder.getAdapterPosition() + "");
                if (((NewsHolder) _holder).mEnd.hasFocus()) {
                    listener.onEndChanged(position, ((NewsHolder) _holder).mEnd.getText().toString());
                }
            }
        };
        holder.mEndWatcher = endWatcher;
        if (holder.mEnd.hasFocus()) {
            holder.mEnd.addTextChangedListener(endWatcher);
        }
        holder.mEnd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((NewsHolder) _holder).mEnd.addTextChangedListener(endWatcher);
                } else {
                    ((NewsHolder) _holder).mEnd.removeTextChangedListener(endWatcher);
                }
            }
        });

        //删除
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            // Click callbacks carry the position from bind time, so after an item is removed the
            // rows below report their old index until they are bound again.
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(view, position);
            }
        });
        //时间
        holder.mTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTimeClick(view, position);
            }
        });
        //驾驶员
        holder.mPilotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPilotClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        return new NewsHolder(inflater.inflate(R.layout.car_log_driving_record_recycle_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a recycled holder is only reused at the same
        // position number; onCreateViewHolder ignores the type and inflates one layout for all
        // positions.
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_driving_record_recycle_item_num)
        TextView mNum;
        @BindView(R.id.car_log_driving_record_recycle_item_delete)
        AutoLinearLayout mDelete;
        @BindView(R.id.car_log_driving_record_recycle_item_time)
        TextView mTime;
        @BindView(R.id.car_log_driving_record_recycle_item_time_layout)
        AutoLinearLayout mTimeLayout;
        @BindView(R.id.car_log_driving_record_recycle_item_pilot)
        TextView mPilot;
        @BindView(R.id.car_log_driving_record_recycle_item_pilot_layout)
        AutoLinearLayout mPilotLayout;
        @BindView(R.id.car_log_driving_record_recycle_item_start)
        EditText mStart;
        @BindView(R.id.car_log_driving_record_recycle_item_end)
        EditText mEnd;
        /**
         * Null until the first bind; replaced on every bind.
         */
        TextWatcher mStartWatcher;
        TextWatcher mEndWatcher;

        public NewsHolder(View view) {
            super(view);
            // Must run before any bind, since onBindViewHolder uses these fields without checks.
            ButterKnife.bind(this, view);
            //创建自动布局
            b_2.g(this.itemView);
        }

    }
}
