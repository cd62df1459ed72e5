/*
 * Shows a fixed six-row guide for filling in a car log: two heading rows, then four steps drawn as
 * a timeline. getItemViewType returns the position itself, so onCreateViewHolder picks the holder
 * by position and onBindViewHolder sets fixed text for each position. Each holder binds its views
 * through ButterKnife in its constructor.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.e.b_2;

public class CarLogWriteTipRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Not read by the shown methods; only the inflater built from it is used.
	 */
	private Context context;
	private LayoutInflater mInflater;

	public CarLogWriteTipRecyclerviewAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
		// Holder type and position always agree because the view type is the position, so the
		// casts in each branch match.
		if (holder instanceof TopHolder) {// 头部
			// Position 0 shows the daily-filing note with its top spacer; position 1 is the
			// process heading with the spacer removed.
			if (position == 0) {
				(((TopHolder) holder).mText).setText("行车日志应每日填报。");
				(((TopHolder) holder).mTop).setVisibility(View.VISIBLE);
			} else if (position == 1) {
				((TopHolder) holder).mText.setText("完整填报流程：");
				(((TopHolder) holder).mTop).setVisibility(View.GONE);
			}
		} else {
			// The timeline line is hidden above the first step (position 2) and below the last
			// (position 5). Only the last step shows the bottom spacer.
			if (position == 2) {
				((NewsHolder) holder).mTopLine.setVisibility(View.GONE);
				((NewsHolder) holder).mBottomLine.setVisibility(View.VISIBLE);
				(((NewsHolder) holder).mText).setText("点击“填写行车日志”填写出车前例检信息；");
				(((NewsHolder) holder).mBottom).setVisibility(View.GONE);
			} else if (position == 3) {
				(((NewsHolder) holder).mTopLine).setVisibility(View.VISIBLE);
				(((NewsHolder) holder).mBottomLine).setVisibility(View.VISIBLE);
				(((NewsHolder) holder).mText).setText("在“未完成日志”中找到日志记录，点击“行车中检查”，填写行车中例检信息；");
				(((NewsHolder) holder).mBottom).setVisibility(View.GONE);
			} else if (position == 4) {
				(((NewsHolder) holder).mTopLine).setVisibility(View.VISIBLE);
				(((NewsHolder) holder).mBottomLine).setVisibility(View.VISIBLE);
				(((NewsHolder) holder).mText).setText("点击“收车后检查”，完成收车后例检信息填报；");
				(((NewsHolder) holder).mBottom).setVisibility(View.GONE);
			} else if (position == 5) {
				(((NewsHolder) holder).mTopLine).setVisibility(View.VISIBLE);
				(((NewsHolder) holder).mBottomLine).setVisibility(View.GONE);
				(((NewsHolder) holder).mText).setText("客运类型的行车日志，可看到“添加车辆行驶记录”按钮，可根据需要填写。");
				(((NewsHolder) holder).mBottom).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Types 0 and 1 get the heading layout and 2 to 5 the step layout; for example, position 3
		// yields type 3 and a NewsHolder.
		if (viewType < 2) {
			return new TopHolder(mInflater.inflate(R.layout.car_log_write_tip_recycle_top_item, parent, false));
		} else {
			return new NewsHolder(mInflater.inflate(R.layout.car_log_write_tip_recycle_item, parent, false));
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Gives each position its own type, so a holder is only reused for the same row.
		return position;
	}

	@Override
	public int getItemCount() {
		// Must match the positions handled in onBindViewHolder; rows past 5 would bind with no
		// text set.
		return 6;
	}

	public static class TopHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.car_log_write_tip_recycle_top_item_text)
		TextView mText;    //文字
		@BindView(R.id.car_log_write_tip_recycle_top_item_top)
		View mTop;    //占位

		public TopHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			b_2.g(itemView);
		}
	}

	public static class NewsHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.car_log_write_tip_recycle_item_top_line)
		TextView mTopLine;    //上点
		@BindView(R.id.car_log_write_tip_recycle_item_bottom_line)
		TextView mBottomLine;    //下点
		@BindView(R.id.car_log_write_tip_recycle_item_text)
		TextView mText;    //文字
		@BindView(R.id.bottom)
		View mBottom;    //占位

		public NewsHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			b_2.g(itemView);
		}
	}
}
