/*
 * Lists cities. Each row shows a name, a divider that is visible only on the first row, and a
 * nested list of that city's categories built by SelectCityCategoryRecyclerAdapter. With mode 1 a
 * row shows the city name and its subsystems. Any other mode, including the default 0 from the
 * two-argument constructor, shows the area name and its area dictionary entries. A tap in a nested
 * list reaches this adapter's listener as the outer row position plus the inner position, so the
 * listener must be set through setListener before any tap.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectCityRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CitiesBean> cities;
    private LayoutInflater inflater;
    /**
     * Set only by the three-argument constructor. The value 1 picks city name and subsystems;
     * anything else picks area name and dictionary entries.
     */
    private int mode;

    private OnCityClickListener listener;
    //接口回调的设定
    public interface OnCityClickListener {
        /**
         * position is the city row, and category_position is the row inside that city's nested
         * list.
         */
        void onItemClick(View view, int position,int category_position);
    }

    public SelectCityRecyclerAdapter(Context context, List<CitiesBean> cities) {
        this.context=context;
        this.cities=cities;
        inflater = LayoutInflater.from(context);
    }

    public SelectCityRecyclerAdapter(Context context, List<CitiesBean> cities, int mode) {
        this.context=context;
        this.cities=cities;
        this.mode=mode;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (cities == null) {
            return 0;
        } else {
            return cities.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, final int position) {
        if (mode==1){
            ((NewsHolder)myViewHolder).mName.setText(cities.get(position).getCityName());
            // Only the first row shows the divider. The else branch hides it on every other row,
            // so a recycled holder that was once row 0 doesn't keep it visible.
            if (position == 0) {
                ((NewsHolder) myViewHolder).v.setVisibility(View.VISIBLE);
            } else {
                ((NewsHolder) myViewHolder).v.setVisibility(View.GONE);
            }

            ((NewsHolder)myViewHolder).mCategory.setLayoutManager(new LinearLayoutManager(context));
            // Each bind creates a fresh layout manager and nested adapter, so the nested list
            // always matches the city now bound to this recycled holder. Passing mode 1 makes the
            // nested adapter read subsystems.
            SelectCityCategoryRecyclerAdapter adapter = new SelectCityCategoryRecyclerAdapter(context, cities.get(position).getSubsystems(),1);
            ((NewsHolder)myViewHolder).mCategory.setAdapter(adapter);

            adapter.setListener(new SelectCityCategoryRecyclerAdapter.OnCategoryClickListener() {
                @Override
                public void onItemClick(View view, int category_position) {
                    // The outer position is final and captured at bind time, so a tap on category
                    // 2 of city row 3 arrives as onItemClick(view, 3, 2).
                    listener.onItemClick(view,position,category_position);
                }
            });
        }else {
            ((NewsHolder)myViewHolder).mName.setText(cities.get(position).getAreaName());
            // Same first-row divider rule as the subsystem branch, applied to area rows.
            if (position == 0) {
                ((NewsHolder) myViewHolder).v.setVisibility(View.VISIBLE);
            } else {
                ((NewsHolder) myViewHolder).v.setVisibility(View.GONE);
            }

            ((NewsHolder)myViewHolder).mCategory.setLayoutManager(new LinearLayoutManager(context));
            // The two-argument constructor leaves the nested adapter's mode at 0, so it reads the
            // area dictionary list instead of subsystems.
            SelectCityCategoryRecyclerAdapter adapter = new SelectCityCategoryRecyclerAdapter(context, cities.get(position).getUacAreaDictVOS());
            ((NewsHolder)myViewHolder).mCategory.setAdapter(adapter);

            adapter.setListener(new SelectCityCategoryRecyclerAdapter.OnCategoryClickListener() {
                @Override
                public void onItemClick(View view, int category_position) {
                    // Pairs the outer row with the dictionary row in the same way as the subsystem
                    // branch.
                    listener.onItemClick(view,position,category_position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_city_list_recycle_item_recycler_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_city_list_recycle_item_recycler_name)
        TextView mName;
        @BindView(R.id.select_city_list_recycle_item_recycler_category)
        RecyclerView mCategory;
        @BindView(R.id.select_city_list_recycle_item_recycler_v)
        View v;
        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
