/*
 * Shows a list of StudyNewsBean items, each row carrying one or two headline-and-time pairs.
 * onCreateViewHolder inflates a row, and NewsHolder binds its views through ButterKnife.
 * onBindViewHolder always writes the first pair. It writes the second pair only when title2 has
 * text; otherwise it hides the second pair's whole layout.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.StudyNewsBean;

import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StudyFragmentNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<StudyNewsBean> newsList;
	private LayoutInflater inflater;

	public StudyFragmentNewsAdapter(Context mContext, List<StudyNewsBean> newsList) {
		this.context = mContext;
		this.newsList = newsList;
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
		View view = inflater.inflate(R.layout.study_fragment_news_recycle_item, parent, false);
		return new NewsHolder(view);
	}

	/**
	 * Each title gets a "· " prefix, so a title1 of "Exam notice" shows as "· Exam notice". Times
	 * are shown exactly as the bean returns them.
	 */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		((NewsHolder) holder).mTitle.setText("· "+newsList.get(position).getTitle1());
		((NewsHolder) holder).mTime.setText(newsList.get(position).getTime1());
		// TextUtils.isEmpty treats both null and "" as empty, so either one hides the second pair.
		// Setting VISIBLE in the else branch is needed because a recycled holder may still be set
		// to GONE.
		if (TextUtils.isEmpty(newsList.get(position).getTitle2())){
			((NewsHolder) holder).mLayout2.setVisibility(View.GONE);
		}else{
			((NewsHolder) holder).mLayout2.setVisibility(View.VISIBLE);
			((NewsHolder) holder).mTitle2.setText("· "+newsList.get(position).getTitle2());
			((NewsHolder) holder).mTime2.setText(newsList.get(position).getTime2());
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return newsList == null ? 0 : newsList.size();
	}

	public static class NewsHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.study_fragment_news_recycle_item_title)
		TextView mTitle;
		@BindView(R.id.study_fragment_news_recycle_item_time)
		TextView mTime;
		@BindView(R.id.study_fragment_news_recycle_item_title2)
		TextView mTitle2;
		@BindView(R.id.study_fragment_news_recycle_item_time2)
		TextView mTime2;
		@BindView(R.id.study_fragment_news_recycle_item_title2_layout)
		AutoRelativeLayout mLayout2;

		public NewsHolder(View view) {
			super(view);
			AutoUtils.auto(view);
			ButterKnife.bind(this, view);
		}
	}
}
