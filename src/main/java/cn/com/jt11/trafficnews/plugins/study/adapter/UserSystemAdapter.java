/*
 * Lists SystemInfosBean entries, one row each, showing the subsystem name, identity type name, end
 * date and the entry's industry names. onCreateViewHolder inflates user_system_list_recycle_item
 * into a NewsHolder filled by ButterKnife. onBindViewHolder fills its four text views and sets a
 * tap handler. The industry names of an entry are joined into one string with one name per line.
 * Taps go to the UserSystemItemClickListener passed to setItemClickListener.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.UserSystemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UserSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //运行环境
    private Context context;

    //视图加载器
    private LayoutInflater inflater;

    //数据
    private List<UserSystemBean.DataBean.SystemInfosBean> items;

    public UserSystemAdapter(Context context, List<UserSystemBean.DataBean.SystemInfosBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NewsHolder viewHolder = (NewsHolder) holder;
        viewHolder.mSystemNameText.setText(items.get(position).getSubsystemName());
        viewHolder.mStudentStatusNameText.setText(items.get(position).getIdentityTypeName());
        viewHolder.mPeriodOfUseText.setText(items.get(position).getEndDate());
        List<UserSystemBean.DataBean.SystemInfosBean.IndustryMapBean> industryMapBeans = items.get(position).getIndustryMap();
        // Starting from an empty string, and setting it on every bind, means an entry with a null
        // or empty industry map shows blank industry text rather than a recycled row's old names.
        String industryName = "";
        if(industryMapBeans != null){
            for(int i = 0; i < items.get(position).getIndustryMap().size(); i++){
                // Only the last name skips the newline, so names A, B and C become "A\nB\nC" with
                // no trailing break, and a single name has no newline at all.
                if(i == items.get(position).getIndustryMap().size() - 1){
                    industryName = industryName + items.get(position).getIndustryMap().get(i).getIndustryName();
                }else{
                    industryName = industryName + items.get(position).getIndustryMap().get(i).getIndustryName() +"\n";
                }

            }
        }
        viewHolder.mIndustryTypeNameText.setText(industryName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at this bind. itemClickListener is read only at tap
                // time and must be set by then.
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself and the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.user_system_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        //体系名称
        @BindView(R.id.system_name_text)
        TextView mSystemNameText;

        //行业名称
        @BindView(R.id.industry_type_name_text)
        TextView mIndustryTypeNameText;

        //学生身份
        @BindView(R.id.student_status_name_text)
        TextView mStudentStatusNameText;

        //有效期
        @BindView(R.id.period_of_use_text)
        TextView mPeriodOfUseText;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private UserSystemItemClickListener itemClickListener;

    public interface UserSystemItemClickListener{
        void onItemClick(View v, int position);
    }

    public void setItemClickListener(UserSystemItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
