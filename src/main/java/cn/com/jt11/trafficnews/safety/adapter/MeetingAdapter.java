/*
 * Lists meetings and shapes each row from two fields of its bean. The status picks the icon and,
 * together with the meeting's mode, decides which of the sign button, the first and second layouts
 * and the student status text are shown. onCreateViewHolder inflates a data-bound row and stores
 * its binding on the holder. onBindViewHolder binds the bean, resets the address view, applies the
 * status and mode rules, then wires four views to the listener's four callbacks, each given the
 * row index. Binding reads each meeting's own mode, not the value passed to setMode.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.MeetingRecycleListItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.MeetingBean;

import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor stores the caller's list, and the adapter reads it at count and bind time,
     * so changes to it need a notify call.
     */
    private List<MeetingBean.DataBean.ListBean> meetings;
    private int mode;
    private MeetingAdapter.OnMeetingActionListener listener;

    public MeetingAdapter(Context context, List<MeetingBean.DataBean.ListBean> meetings) {
        this.context = context;
        this.meetings = meetings;
    }

    public void setListener(OnMeetingActionListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return meetings == null ? 0 : meetings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MeetingAdapter.MeetingViewHolder) holder).bind(meetings.get(position));
        ((MeetingAdapter.MeetingViewHolder) holder).binding.addressTextView.setBackgroundResource(R.drawable.color05a9c5_round_bg);
        ((MeetingAdapter.MeetingViewHolder) holder).binding.addressTextView.setEnabled(true);
        // Each status from 1 to 4 has its own icon drawable, and any other status sets no icon
        // here.
        if (meetings.get(position).getStatus() == 1) {
            ((MeetingAdapter.MeetingViewHolder) holder).binding.iconImageView.setImageResource(R.drawable.meeting_start);
        } else if (meetings.get(position).getStatus() == 2) {
            ((MeetingAdapter.MeetingViewHolder) holder).binding.iconImageView.setImageResource(R.drawable.meeting_checked);
        } else if (meetings.get(position).getStatus() == 3) {
            ((MeetingAdapter.MeetingViewHolder) holder).binding.iconImageView.setImageResource(R.drawable.meeting_not_start);
        } else if (meetings.get(position).getStatus() == 4) {
            ((MeetingAdapter.MeetingViewHolder) holder).binding.iconImageView.setImageResource(R.drawable.meeting_over);
        }
        // A meeting whose mode is neither 1 nor 2 skips both branches, so its visibilities are not
        // set here.
        if (meetings.get(position).getMode() == 1) {
            // In mode 1, statuses 3 and 4 hide the sign button and the second layout. Statuses 1
            // and 2 show the sign button, hide the first layout and show the second layout.
            if (meetings.get(position).getStatus() == 3 || meetings.get(position).getStatus() == 4) {
                ((MeetingAdapter.MeetingViewHolder) holder).binding.signButton.setVisibility(View.GONE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.firstLayout.setVisibility(View.VISIBLE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.secondLayout.setVisibility(View.GONE);
            } else if (meetings.get(position).getStatus() == 2 || meetings.get(position).getStatus() == 1) {
                ((MeetingAdapter.MeetingViewHolder) holder).binding.signButton.setVisibility(View.VISIBLE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.firstLayout.setVisibility(View.GONE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.secondLayout.setVisibility(View.VISIBLE);
            }
        } else if (meetings.get(position).getMode() == 2) {
            // For statuses 1 to 4 in mode 2, the sign button is hidden. Statuses 3 and 4 lay out
            // as in mode 1, while statuses 1 and 2 show both layouts at once.
            if (meetings.get(position).getStatus() == 3 || meetings.get(position).getStatus() == 4) {
                ((MeetingAdapter.MeetingViewHolder) holder).binding.signButton.setVisibility(View.GONE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.firstLayout.setVisibility(View.VISIBLE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.secondLayout.setVisibility(View.GONE);
            } else if (meetings.get(position).getStatus() == 1) {
                ((MeetingAdapter.MeetingViewHolder) holder).binding.signButton.setVisibility(View.GONE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.firstLayout.setVisibility(View.VISIBLE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.secondLayout.setVisibility(View.VISIBLE);
                // The status text shows only when the student identity equals the string "10001".
                // Otherwise it is made invisible rather than gone, so it keeps its space in the
                // layout. Because equals is called on the literal, a null identity takes the else
                // path.
                if ("10001".equals(meetings.get(position).getStudentIdentity())) {
                    ((MeetingAdapter.MeetingViewHolder) holder).binding.statusTextView.setVisibility(View.VISIBLE);
                } else {
                    ((MeetingAdapter.MeetingViewHolder) holder).binding.statusTextView.setVisibility(View.INVISIBLE);
                }
            } else if (meetings.get(position).getStatus() == 2) {
                ((MeetingAdapter.MeetingViewHolder) holder).binding.signButton.setVisibility(View.GONE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.firstLayout.setVisibility(View.VISIBLE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.secondLayout.setVisibility(View.VISIBLE);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.addressTextView.setBackgroundResource(R.drawable.colorc_round_bg);
                ((MeetingAdapter.MeetingViewHolder) holder).binding.addressTextView.setEnabled(false);
                // Status 2 differs from status 1 only in the greyed, disabled address view set
                // just above; this identity check repeats the status 1 rule.
                if ("10001".equals(meetings.get(position).getStudentIdentity())) {
                    ((MeetingAdapter.MeetingViewHolder) holder).binding.statusTextView.setVisibility(View.VISIBLE);
                } else {
                    ((MeetingAdapter.MeetingViewHolder) holder).binding.statusTextView.setVisibility(View.INVISIBLE);
                }
            }
        }
        ((MeetingAdapter.MeetingViewHolder) holder).binding.signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four handlers report the position captured at bind time, and a listener must
                // be set through setListener before any tap reaches them.
                listener.onSignClick(position);
            }
        });
        ((MeetingAdapter.MeetingViewHolder) holder).binding.nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the name open the meeting's detail through onDetailClick.
                listener.onDetailClick(position);
            }
        });
        ((MeetingAdapter.MeetingViewHolder) holder).binding.statusTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the status text go to onStudentClick, and they can only happen while
                // that text is visible.
                listener.onStudentClick(position);
            }
        });
        ((MeetingAdapter.MeetingViewHolder) holder).binding.addressTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the mode 2, status 2 branch has disabled the address view, it delivers no
                // clicks, so onEnterClick does not fire for such rows.
                listener.onEnterClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MeetingRecycleListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.meeting_recycle_list_item, parent, false);
        MeetingAdapter.MeetingViewHolder holder = new MeetingAdapter.MeetingViewHolder(binding.getRoot());
        // The binding must be attached before the first bind, because every view access in
        // onBindViewHolder goes through it.
        holder.setBinding(binding);
        return holder;
    }

    public static class MeetingViewHolder extends RecyclerView.ViewHolder {
        private MeetingRecycleListItemBinding binding;

        public MeetingViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This writes through the binding, so setBinding must have run first.
         * executePendingBindings applies the values immediately.
         */
        public void bind(@NonNull MeetingBean.DataBean.ListBean bean) {
            binding.setItem(bean);
            binding.executePendingBindings();
        }

        public void setBinding(MeetingRecycleListItemBinding binding) {
            this.binding = binding;
        }
    }


    /**
     * Callbacks for the four tappable parts of a row, each given the row's adapter position.
     */
    public interface OnMeetingActionListener {
        void onStudentClick(int position);

        void onDetailClick(int position);

        void onEnterClick(int position);

        void onSignClick(int position);
    }
}
