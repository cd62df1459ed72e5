/*
 * Shows SubsystemExtListBean entries followed by a toggle row, with expanded choosing between a
 * list cut to three entries and the full list. getItemCount, getItemViewType and
 * onCreateViewHolder must agree on which position is the toggle. Types 1 and 2 both inflate the
 * bottom layout as a BottomHolder, and type 3 inflates a NewsHolder entry row. Callers change
 * expanded with setExpanded and must then notify the adapter themselves, because the setter
 * triggers no refresh.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.SubsystemRecordBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SubsystemRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<SubsystemRecordBean.DataBean.SubsystemExtListBean> items;
	private LayoutInflater inflater;
	/**
	 * Read by getItemCount and by the toggle row's label; the adapter only reads this flag and
	 * never changes it itself.
	 */
	private boolean expanded;

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public SubsystemRecordAdapter(Context mContext, List<SubsystemRecordBean.DataBean.SubsystemExtListBean> items) {
		this.context = mContext;
		this.items = items;
		this.inflater = LayoutInflater.from(mContext);
	}

	public SubsystemRecordAdapter(Context mContext, List<SubsystemRecordBean.DataBean.SubsystemExtListBean> items, boolean expanded) {
		this.context = mContext;
		this.items = items;
		this.expanded = expanded;
		this.inflater = LayoutInflater.from(mContext);
	}

	public interface ItemAndBottomClickListener {
		void onItemClick(View view, int position);

		void onBottomClick(View view, int position);
	}

	private ItemAndBottomClickListener itemClickListener;

	public void setOnItemClickListener(ItemAndBottomClickListener mItemClickListener) {
		this.itemClickListener = mItemClickListener;
	}

	@Override
	public int getItemCount() {
		// when the flag is set, at most three entries plus the toggle row; otherwise all entries plus the toggle row
		if (items != null) {
			if (expanded) {
				// With three or fewer entries no toggle row is added. For example, 2 entries give
				// 2 rows, while 5 entries give 4 rows, the fourth being the toggle.
				return items.size() > 3 ? 4 : items.size();
			} else {
				return items.size() + 1;
			}
		} else {
			return 0;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Position 3 of a four-row list is the toggle. This also covers the full list of exactly
		// three entries, since 3 + 1 = 4. The second test catches the toggle in any other full
		// list, for example position 5 of 5 entries.
		if (getItemCount() == 4 && position == 3) {
			return 1;
		} else if (getItemCount() == items.size() + 1 && position == items.size()) {
			return 2;
		} else {
			return 3;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1 || viewType == 2) {
			View view = inflater.inflate(R.layout.subsystem_record_recycle_bottom_item, parent, false);
			return new BottomHolder(view);
		} else {
			View view = inflater.inflate(R.layout.subsystem_record_recycle_item, parent, false);
			return new NewsHolder(view);
		}
	}


	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// onBindViewHolder tells the two row kinds apart by holder class and not by view type.
		if (holder instanceof NewsHolder) {
			((NewsHolder) holder).mTitle.setText(items.get(position).getSubsystemName());
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					itemClickListener.onItemClick(view, position);
				}
			});
		} else {
			// When expanded is true, the toggle reads "tap to see more systems" with a down arrow.
			// Otherwise it reads "tap to collapse" with an up arrow.
			if (expanded) {
				((BottomHolder) holder).mText.setText("点击查看更多系统");
				((BottomHolder) holder).mImg.setImageResource(R.drawable.red_drop_down);
			} else {
				((BottomHolder) holder).mText.setText("点击收起");
				((BottomHolder) holder).mImg.setImageResource(R.drawable.red_drop_up);
			}
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The toggle passes its own position, which is 3 in the shortened list or
					// items.size() in the full one.
					itemClickListener.onBottomClick(view, position);
				}
			});
		}

	}

	public static class NewsHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.subsystem_record_recycle_item_title)
		TextView mTitle;

		public NewsHolder(View view) {
			super(view);
			AutoUtils.auto(view);
			ButterKnife.bind(this, view);
		}
	}

	public static class BottomHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.subsystem_record_recycle_bottom_item_img)
		ImageView mImg;
		@BindView(R.id.subsystem_record_recycle_bottom_item_text)
		TextView mText;

		public BottomHolder(View view) {
			super(view);
			AutoUtils.auto(view);
			ButterKnife.bind(this, view);
		}
	}
}
