/*
 * Shows a ranking of month-over-month growth for one of four data sets, picked by displayType 1 to
 * 4: province accidents, city accidents, province deaths or city deaths. setData stores all four
 * lists at once, and setDisplayType switches which list drives getItemCount and onBindViewHolder;
 * both then refresh the whole list. Each bound row rewrites the column headers for the active data
 * set, shows the header strip only on the first row, and takes a rank image from its position.
 * Rows come from one layout in onCreateViewHolder and are filled through NewsHolder's annotated
 * fields.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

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
import cn.com.jt11.trafficnews.plugins.statistics.data.BarAndLineChartDataBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.e.b_2;

import java.util.List;

public class NationwideAccidentsTopRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used in onBindViewHolder to resolve the growth-rate text colors from resources.
     */
    private Context context;
    /**
     * Created once from the context and reused for every row that onCreateViewHolder inflates.
     */
    private LayoutInflater inflater;

    //data
    private int displayType = 1;
    /**
     * The four lists are held side by side, and only the one that matches displayType is read (1
     * province accidents, 2 city accidents, 3 province deaths, 4 city deaths), so switching type
     * needs no new data.
     */
    List<BarAndLineChartDataBean.DataBean.AccidentChainIndexVOBean.AccidentChainRateProvinceVOListBean> provinceAccidentList;
    List<BarAndLineChartDataBean.DataBean.AccidentChainIndexVOBean.AccidentChainRateCityVOListBean> cityAccidentList;
    List<BarAndLineChartDataBean.DataBean.AccidentChainIndexVOBean.DeathChainRateProvinceVOListBean> provinceDeathList;
    List<BarAndLineChartDataBean.DataBean.AccidentChainIndexVOBean.DeathChainRateCityVOListBean> cityDeathList;

    public NationwideAccidentsTopRecyclerviewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's four list objects as given and redraws. Any list may be null, which
     * getItemCount treats as zero rows, so a type with no data just shows an empty list.
     */
    public void setData(List<BarAndLineChartDataBean.DataBean.AccidentChainIndexVOBean.AccidentChainRateProvinceVOListBean> provinceAccidentList,
                        List<BarAndLineChartDataBean.DataBean.AccidentChainIndexVOBean.AccidentChainRateCityVOListBean> cityAccidentList,
                        List<BarAndLineChartDataBean.DataBean.AccidentChainIndexVOBean.DeathChainRateProvinceVOListBean> provinceDeathList,
                        List<BarAndLineChartDataBean.DataBean.AccidentChainIndexVOBean.DeathChainRateCityVOListBean> cityDeathList){
        this.provinceAccidentList = provinceAccidentList;
        this.cityAccidentList = cityAccidentList;
        this.provinceDeathList = provinceDeathList;
        this.cityDeathList = cityDeathList;

        // A full refresh is needed because any of the lists, including the one on screen, may have
        // changed.
        notifyDataSetChanged();
    }

    /**
     * item click callback
     */
    public interface OnRankItemClickListener {
        void onItemClick(View view, int postion);
    }

    private OnRankItemClickListener listener;

    public void setOnItemClickListener(OnRankItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Switches which list is shown. A value outside 1 to 4 matches no branch, so getItemCount
     * returns 0 and the list becomes empty.
     */
    public void setDisplayType(int displayType){
        this.displayType = displayType;

        // Redraw is required because both the item count and every row's header texts depend on
        // the type.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Starts at 0, so an unknown type or a null list yields no rows; for example, displayType
        // 3 with provinceDeathList null gives 0.
        int size = 0;
        /**
         * 根据数据类型进行筛选要显示的数据
         */
        if(displayType == 1){
            size = provinceAccidentList != null ? provinceAccidentList.size() : 0;
        }else if(displayType == 2){
            size = cityAccidentList != null ? cityAccidentList.size() : 0;
        }else if(displayType == 3){
            size = provinceDeathList != null ? provinceDeathList.size() : 0;
        }else if(displayType == 4){
            size = cityDeathList != null ? cityDeathList.size() : 0;
        }

        return size;
    }

    /**
     * The cast to NewsHolder holds because onCreateViewHolder only ever creates NewsHolder.
     * position indexes the active list, and getItemCount bounds it by that same list's size. Each
     * branch first sets the three header texts: "省份" (province) or "城市" (city), then last-month
     * and this-month cumulative accidents or deaths. It then colors the growth-rate text and fills
     * the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /**
         * 根据数据类型进行数据展示
         */
        //省事故
        if(displayType == 1){
            ((NewsHolder)holder).mProvinceOrCityTitle.setText("省份");
            ((NewsHolder)holder).mFirstMonthAccidentOrDieTitle.setText("上月累计\n事故");
            ((NewsHolder)holder).mThisMonthAccidentOrDieTitle.setText("本月累计\n事故");

            // A negative rate gets color66c879, and zero or positive gets main_color. The color is
            // set on every bind so a recycled holder never keeps the previous row's color.
            if(provinceAccidentList.get(position).getAccidentCountRate() < 0){
                ((NewsHolder)holder).mGrowthRate.setTextColor(context.getResources().getColor(R.color.color66c879));
            }else{
                ((NewsHolder)holder).mGrowthRate.setTextColor(context.getResources().getColor(R.color.main_color));
            }

            // Only position 0 shows the header strip. Positions 1 and 2 set it to GONE so it takes
            // no space, and this must be set on every bind because holders are reused. The rank
            // image follows position (rank_img1 to rank_img3). The rate is printed with two
            // decimals plus a percent sign, so -3.456 becomes "-3.46%" and 12.5 becomes "12.50%".
            if(position == 0){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.VISIBLE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img1);
                ((NewsHolder)holder).mProvince.setText(provinceAccidentList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(provinceAccidentList.get(position).getLastAccountMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(provinceAccidentList.get(position).getCurrentAccountMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", provinceAccidentList.get(position).getAccidentCountRate()) + "%");
            }else if(position == 1){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.GONE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img2);
                ((NewsHolder)holder).mProvince.setText(provinceAccidentList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(provinceAccidentList.get(position).getLastAccountMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(provinceAccidentList.get(position).getCurrentAccountMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", provinceAccidentList.get(position).getAccidentCountRate()) + "%");
            }else if(position == 2){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.GONE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img3);
                ((NewsHolder)holder).mProvince.setText(provinceAccidentList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(provinceAccidentList.get(position).getLastAccountMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(provinceAccidentList.get(position).getCurrentAccountMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", provinceAccidentList.get(position).getAccidentCountRate()) + "%");
            }
        }else if(displayType == 2){//城市事故
            ((NewsHolder)holder).mProvinceOrCityTitle.setText("城市");
            ((NewsHolder)holder).mFirstMonthAccidentOrDieTitle.setText("上月累计\n事故");
            ((NewsHolder)holder).mThisMonthAccidentOrDieTitle.setText("本月累计\n事故");

            // City accidents follow the province-accident steps exactly, but read cityAccidentList
            // and label the first column "城市" (city).
            if(cityAccidentList.get(position).getAccidentCountRate() < 0){
                ((NewsHolder)holder).mGrowthRate.setTextColor(context.getResources().getColor(R.color.color66c879));
            }else{
                ((NewsHolder)holder).mGrowthRate.setTextColor(context.getResources().getColor(R.color.main_color));
            }

            if(position == 0){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.VISIBLE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img1);
                ((NewsHolder)holder).mProvince.setText(cityAccidentList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(cityAccidentList.get(position).getLastAccountMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(cityAccidentList.get(position).getCurrentAccountMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", cityAccidentList.get(position).getAccidentCountRate()) + "%");
            }else if(position == 1){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.GONE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img2);
                ((NewsHolder)holder).mProvince.setText(cityAccidentList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(cityAccidentList.get(position).getLastAccountMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(cityAccidentList.get(position).getCurrentAccountMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", cityAccidentList.get(position).getAccidentCountRate()) + "%");
            }else if(position == 2){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.GONE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img3);
                ((NewsHolder)holder).mProvince.setText(cityAccidentList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(cityAccidentList.get(position).getLastAccountMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(cityAccidentList.get(position).getCurrentAccountMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", cityAccidentList.get(position).getAccidentCountRate()) + "%");
            }
        }else if(displayType == 3){//省死亡
            ((NewsHolder)holder).mProvinceOrCityTitle.setText("省份");
            ((NewsHolder)holder).mFirstMonthAccidentOrDieTitle.setText("上月累计\n死亡");
            ((NewsHolder)holder).mThisMonthAccidentOrDieTitle.setText("本月累计\n死亡");

            // The death branches read getDeathCountRate and the last- and current-month dead
            // totals instead of the accident figures, and their headers end in "死亡" (deaths)
            // instead of "事故" (accidents).
            if(provinceDeathList.get(position).getDeathCountRate() < 0){
                ((NewsHolder)holder).mGrowthRate.setTextColor(context.getResources().getColor(R.color.color66c879));
            }else{
                ((NewsHolder)holder).mGrowthRate.setTextColor(context.getResources().getColor(R.color.main_color));
            }

            if(position == 0){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.VISIBLE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img1);
                ((NewsHolder)holder).mProvince.setText(provinceDeathList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(provinceDeathList.get(position).getLastDeadMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(provinceDeathList.get(position).getCurrentDeadMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", provinceDeathList.get(position).getDeathCountRate()) + "%");
            }else if(position == 1){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.GONE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img2);
                ((NewsHolder)holder).mProvince.setText(provinceDeathList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(provinceDeathList.get(position).getLastDeadMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(provinceDeathList.get(position).getCurrentDeadMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", provinceDeathList.get(position).getDeathCountRate()) + "%");
            }else if(position == 2){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.GONE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img3);
                ((NewsHolder)holder).mProvince.setText(provinceDeathList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(provinceDeathList.get(position).getLastDeadMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(provinceDeathList.get(position).getCurrentDeadMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", provinceDeathList.get(position).getDeathCountRate()) + "%");
            }
        }else if(displayType == 4){//城市死亡
            ((NewsHolder)holder).mProvinceOrCityTitle.setText("城市");
            ((NewsHolder)holder).mFirstMonthAccidentOrDieTitle.setText("上月累计\n死亡");
            ((NewsHolder)holder).mThisMonthAccidentOrDieTitle.setText("本月累计\n死亡");

            // City deaths repeat the province-death steps using cityDeathList, with the same color
            // rule on the death rate.
            if(cityDeathList.get(position).getDeathCountRate() < 0){
                ((NewsHolder)holder).mGrowthRate.setTextColor(context.getResources().getColor(R.color.color66c879));
            }else{
                ((NewsHolder)holder).mGrowthRate.setTextColor(context.getResources().getColor(R.color.main_color));
            }

            if(position == 0){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.VISIBLE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img1);
                ((NewsHolder)holder).mProvince.setText(cityDeathList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(cityDeathList.get(position).getLastDeadMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(cityDeathList.get(position).getCurrentDeadMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", cityDeathList.get(position).getDeathCountRate()) + "%");
            }else if(position == 1){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.GONE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img2);
                ((NewsHolder)holder).mProvince.setText(cityDeathList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(cityDeathList.get(position).getLastDeadMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(cityDeathList.get(position).getCurrentDeadMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", cityDeathList.get(position).getDeathCountRate()) + "%");
            }else if(position == 2){
                ((NewsHolder)holder).mTitleLayout.setVisibility(View.GONE);
                ((NewsHolder)holder).mRank.setImageResource(R.drawable.rank_img3);
                ((NewsHolder)holder).mProvince.setText(cityDeathList.get(position).getName());
                ((NewsHolder)holder).mFirstMonthTotal.setText(cityDeathList.get(position).getLastDeadMonth());
                ((NewsHolder)holder).mThisMonthTotal.setText(cityDeathList.get(position).getCurrentDeadMonth());
                ((NewsHolder)holder).mGrowthRate.setText(String.format("%.2f", cityDeathList.get(position).getDeathCountRate()) + "%");
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout. attachToRoot is false because
     * RecyclerView attaches row views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.nationwide_accidents_top_recycle_item, parent, false));
    }

    /**
     * Each field is filled by ButterKnife from the id in its annotation. The fields are
     * package-visible so the generated binding class in this package can assign them.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.province_or_city_title)
        TextView mProvinceOrCityTitle;
        @BindView(R.id.first_month_accident_or_die_title)
        TextView mFirstMonthAccidentOrDieTitle;
        @BindView(R.id.this_month_accident_or_die_title)
        TextView mThisMonthAccidentOrDieTitle;

        /**
         * Header strip inside each row that carries the three column titles. onBindViewHolder
         * shows it only on the first row.
         */
        @BindView(R.id.nationwide_accidents_top_recycle_item_title_layout)
        AutoLinearLayout mTitleLayout;
        @BindView(R.id.nationwide_accidents_top_recycle_item_rank)
        ImageView mRank;
        @BindView(R.id.nationwide_accidents_top_recycle_item_province)
        TextView mProvince;
        @BindView(R.id.nationwide_accidents_top_recycle_item_first_month_total)
        TextView mFirstMonthTotal;
        @BindView(R.id.nationwide_accidents_top_recycle_item_this_month_total)
        TextView mThisMonthTotal;
        @BindView(R.id.nationwide_accidents_top_recycle_item_growth_rate)
        TextView mGrowthRate;

        public NewsHolder(View itemView) {
            super(itemView);
            // Must run before the adapter touches any field; it fills them through the generated
            // binding, and without it every field stays null and binding a row would throw.
            ButterKnife.bind(this, itemView);
            b_2.g(itemView);
        }
    }
}
