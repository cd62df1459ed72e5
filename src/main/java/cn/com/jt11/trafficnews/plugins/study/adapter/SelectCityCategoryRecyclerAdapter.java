/*
 * Shows a list of single-line rows for one city, either subsystem names or opened-area dictionary
 * names, and passes a row tap to a listener as that row's position. The constructor chosen fixes
 * which list is used: the three-argument one stores subsystems and a mode, and the two-argument
 * one stores dictionary entries and leaves mode at 0. getItemCount and onBindViewHolder both
 * switch on mode == 1, so only the list that matches the mode is read. setListener is expected to
 * be called before any row is tapped, because the click handler calls the listener directly.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectCityCategoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Only the value 1 selects subsystemList; any other value, including the default 0, selects
     * dictList.
     */
    private int mode;
    private List<CitiesBean.SubsystemsBean> subsystemList;
    private List<CitiesBean.UacAreaDictVOSBean> dictList;

    private OnCategoryClickListener listener;
    //接口回调的设定
    public interface OnCategoryClickListener {
        void onItemClick(View view, int position);
    }

    public SelectCityCategoryRecyclerAdapter(Context context, List<CitiesBean.SubsystemsBean> subsystemList, int mode) {
        this.context=context;
        this.subsystemList=subsystemList;
        this.mode=mode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Leaves mode at 0 and subsystemList null, so an adapter built here always reads dictList.
     */
    public SelectCityCategoryRecyclerAdapter(Context context, List<CitiesBean.UacAreaDictVOSBean> dictList) {
        this.context=context;
        this.dictList=dictList;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        if (mode==1){
            return subsystemList == null ? 0 : subsystemList.size();
        }else{
            return dictList == null ? 0 : dictList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, int position) {
        // In dictionary mode the name is wrapped in a fixed prefix and quotes, so a name X is
        // shown as 已开通“X”.
        if (mode==1){
            ((NewsHolder)myViewHolder).mName.setText(subsystemList.get(position).getSubsystemName());
        }else{
            ((NewsHolder)myViewHolder).mName.setText("已开通“"+dictList.get(position).getDictName()+"”");
        }
        ((NewsHolder)myViewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position the row had when it was bound, not a value read at tap
                // time.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_city_category_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_city_category_item_text)
        TextView mName;
        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
