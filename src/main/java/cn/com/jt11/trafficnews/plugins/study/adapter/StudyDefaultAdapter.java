/*
 * Feeds a RecyclerView a list of AreaDictBean entries, one inflated row per entry showing its
 * dictName. onCreateViewHolder inflates the row, and NewsHolder binds the row's views through
 * ButterKnife. onBindViewHolder fills in the text, hides the divider on the first row and forwards
 * row taps to the listener given to setOnItemClickListener. That listener must be set before any
 * row is tapped.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyDefaultBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StudyDefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<StudyDefaultBean.DataBean.AreaDictBean> items;
	private LayoutInflater inflater;

	public StudyDefaultAdapter(Context mContext, List<StudyDefaultBean.DataBean.AreaDictBean> items) {
		this.context = mContext;
		this.items = items;
		// The inflater is created once from the given context and reused for every row.
		this.inflater = LayoutInflater.from(mContext);
	}

	private ItemClickListener itemClickListener;

	public void setOnItemClickListener(ItemClickListener mItemClickListener) {
		this.itemClickListener = mItemClickListener;
	}

	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}



	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.study_default_recycle_item, parent, false);
		return new NewsHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// Only the first row hides its separator line. Rows are recycled, so the else branch must
		// set the line back to visible, or a reused first-row holder would keep it hidden.
		if (position==0){
			((NewsHolder) holder).mLine.setVisibility(View.GONE);
		}else{
			((NewsHolder) holder).mLine.setVisibility(View.VISIBLE);
		}
		((NewsHolder) holder).mTitle.setText(items.get(position).getDictName());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemClickListener.onItemClick(view, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list shows as an empty list instead of failing.
		return items == null ? 0 : items.size();
	}

	public static class NewsHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.study_default_recycle_item_img)
		ImageView mImg;
		@BindView(R.id.study_default_recycle_item_title)
		TextView mTitle;
		@BindView(R.id.study_default_recycle_item_line)
		View mLine;

		public NewsHolder(View view) {
			super(view);
			AutoUtils.auto(view);
			ButterKnife.bind(this, view);
		}
	}
}
