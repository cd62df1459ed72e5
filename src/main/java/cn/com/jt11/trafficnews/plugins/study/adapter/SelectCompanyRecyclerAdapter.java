/*
 * Shows one row per company with its name and reports a tap to the listener as that row's
 * position. The list is held by reference from the constructor and read in getItemCount and
 * onBindViewHolder, with null counting as empty. Each bind sets the name and installs a click
 * handler that calls the listener stored by setListener, so the listener must be set before a row
 * is tapped.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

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
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCompanyBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectCompanyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SelectCompanyBean.DataBean.ListBean> companies;
    private LayoutInflater inflater;

    private OnCompanyRecyclerClickListener listener;
    //接口回调的设定
    public interface OnCompanyRecyclerClickListener {
        void onItemClick(View view, int position);
    }

    public SelectCompanyRecyclerAdapter(Context context, List<SelectCompanyBean.DataBean.ListBean> companies) {
        this.context=context;
        this.companies=companies;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnCompanyRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a failure.
        if (companies == null) {
            return 0;
        } else {
            return companies.size();
        }
    }

    /**
     * The lint suppression lets the position parameter be captured as final in the click handler.
     * The captured value is the position at bind time, so a holder bound as row 4 reports 4 until
     * it is bound again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {
        ((NewsHolder)myViewHolder).mName.setText(companies.get(position).getName());
        ((NewsHolder)myViewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the clicked item view together with the bound position.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_company_list_recycle_item_recycler_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_company_list_recycle_item_recycler_name)
        TextView mName;
        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
