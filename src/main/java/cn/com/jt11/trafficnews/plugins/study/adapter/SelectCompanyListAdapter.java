/*
 * Supplies one row per company list entry by inflating a layout that holds a name text and a
 * nested list, and binding those two views into NewsHolder. The row count follows the companies
 * list, with null treated as empty. A listener that takes an outer position and a child position
 * can be stored through setListener.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCompanyBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectCompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SelectCompanyBean.DataBean.ListBean> companies;
    private LayoutInflater inflater;

    private OnCompanyListClickListener listener;
    //接口回调的设定
    public interface OnCompanyListClickListener {
        /**
         * position names the outer row, and child_position names a row inside that row's nested
         * list.
         */
        void onItemClick(View view, int position,int child_position);
    }

    public SelectCompanyListAdapter(Context context, List<SelectCompanyBean.DataBean.ListBean> companies) {
        this.context=context;
        this.companies=companies;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnCompanyListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        if (companies==null){
            return 0;
        }else {
            return companies.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_company_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds the name text and nested list of one row, filled in by ButterKnife.bind from the
     * annotated ids when the holder is constructed.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_company_list_recycle_item_name)
        TextView ItemName;
        @BindView(R.id.select_company_list_recycle_item_recycler)
        RecyclerView ItemRecycler;
        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
