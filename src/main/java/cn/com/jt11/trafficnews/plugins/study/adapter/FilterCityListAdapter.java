/*
 * Shows city names as bordered, selectable text cells. Each bind sets the name with auto-sized
 * text and styles the cell by the city's select flag. It then forwards a tap, with its position,
 * to the listener from setOnItemClickListener. The adapter never changes the flags itself, so a
 * new selection shows only after the flags change and the rows are rebound.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;

import java.util.List;

public class FilterCityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CitiesBean> mCities;
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;

    public FilterCityListAdapter(Context context, List<CitiesBean> cities) {
        mContext = context;
        mCities = cities;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Auto-size the city name between 6sp and 16sp
        TextViewCompat.setAutoSizeTextTypeWithDefaults(((NewsHolder) viewHolder).mText, 1);
        // Uniform mode (type 1) is switched on first. This call then sets the bounds with a step
        // of 1 in unit 2, which is sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(((NewsHolder) viewHolder).mText, 6, 16, 1, 2);
        ((NewsHolder) viewHolder).mText .setText(mCities.get(position).getAreaName());
        // Only 1 counts as selected. Every other value gets gray_line_bg and color3, so a recycled
        // cell loses the red border.
        if (mCities.get(position).getIsSelect() == 1) {
            ((NewsHolder) viewHolder).mText .setBackgroundResource(R.drawable.red_border_bg);
            ((NewsHolder) viewHolder).mText .setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            ((NewsHolder) viewHolder).mText .setBackgroundResource(R.drawable.gray_line_bg);
            ((NewsHolder) viewHolder).mText .setTextColor(mContext.getResources().getColor(R.color.color3));
        }
        ((NewsHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any tap. The position is the one captured at this
                // bind.
                mClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The single layout means every holder is a NewsHolder, which the casts in
        // onBindViewHolder rely on.
        View view = mInflater.inflate(R.layout.filter_city_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_city_list_recycle_item_text)
        TextView mText ;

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
