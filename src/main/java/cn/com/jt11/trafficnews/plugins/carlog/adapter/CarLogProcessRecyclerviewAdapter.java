/*
 * Shows check records as rows with a numbered title, an editable check location, a check time, and
 * time and delete areas. Location edits and taps go to the ProcessRecordListener set through
 * setListener, along with the position the row was bound at. The adapter never writes to its list,
 * so the listener has to update the item and rebind for changes to show. A new location watcher is
 * made on every bind and attached only while the location field has focus.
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
import cn.com.jt11.trafficnews.plugins.carlog.bean.AddProcessCarLogBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.e.b_2;

import java.util.List;

public class CarLogProcessRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AddProcessCarLogBean.DataBean.DriveCheckCenterLogExtVOListBean> dataList;
    private LayoutInflater inflater;
    private ProcessRecordListener listener;

    public interface ProcessRecordListener {
        void onLocationChanged(int position, String location);

        void onDeleteClick(View v, int position);

        void onTimeClick(View v, int position);
    }

    public void setListener(ProcessRecordListener listener) {
        this.listener = listener;
    }

    public CarLogProcessRecyclerviewAdapter(Context context, List<AddProcessCarLogBean.DataBean.DriveCheckCenterLogExtVOListBean> dataList) {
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
        // Numbered from 1: index 0 shows 记录1, and index 9 shows 记录10.
        holder.mNumber.setText("记录" + (position + 1));
        // This bind's watcher is created after this call, so it never reports the text written
        // here.
        holder.mLocation.setText(dataList.get(position).getCheckLocation());

        // Passes the bind-time position with the full field text, but only while the field has
        // focus; the adapter position is only logged.
        TextWatcher locationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TextChanged", _holder.getAdapterPosition() + "");
                if (((NewsHolder) _holder).mLocation.hasFocus()) {
                    listener.onLocationChanged(position, ((NewsHolder) _holder).mLocation.getText().toString());
                }
            }
        };
        // The watcher is attached when the field gains focus and removed when it loses it; this
        // replaces the focus listener from any earlier bind.
        holder.mLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((NewsHolder) _holder).mLocation.addTextChangedListener(locationWatcher);
                } else {
                    ((NewsHolder) _holder).mLocation.removeTextChangedListener(locationWatcher);
                }
            }
        });

        // Shown as the item supplies it; choosing a new time is left to the listener's
        // onTimeClick.
        holder.mTime.setText(dataList.get(position).getCheckTimeStr());
        //时间
        holder.mTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTimeClick(view, position);
            }
        });

        //删除
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            // Reports the bind-time position; rows below a removed item keep their old index until
            // they are rebound.
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return new NewsHolder(inflater.inflate(R.layout.car_log_process_recycle_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is only reused for the same position
        // number; onCreateViewHolder ignores the value.
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_process_recycle_item_number)
        TextView mNumber;
        @BindView(R.id.car_log_process_recycle_item_location)
        EditText mLocation;
        @BindView(R.id.car_log_process_recycle_item_time)
        TextView mTime;
        @BindView(R.id.car_log_process_recycle_item_time_layout)
        AutoLinearLayout mTimeLayout;
        @BindView(R.id.car_log_process_recycle_item_delete)
        AutoLinearLayout mDelete;

        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //创建自动布局
            b_2.g(this.itemView);
        }

    }
}
