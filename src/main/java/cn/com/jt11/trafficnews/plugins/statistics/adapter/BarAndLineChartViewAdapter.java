/*
 * Adapter that shows a single RecyclerView item containing a bar-and-line chart, with a tap-driven
 * info popup over it. The constructor stores the statistics maps and lists and inflates one popup
 * view whose text fields are cached for reuse. onBindViewHolder hands all the data to the chart
 * and registers a selection listener. On each selection the listener fills the popup text, places
 * the popup left or right of the tap point and re-adds it to the item's layout. On clear it
 * removes the popup again. Because a single popup view and a single layout-params object are
 * shared, each selection must detach the popup before attaching it again.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.plugins.statistics.view.BarAndLineChartView;

import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarAndLineChartViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;

    private LayoutInflater inflater;

    /**
     * Inflated once in initViews and reused for every selection; it sits in at most one parent at
     * a time.
     */
    private View popupView;

    /**
     * Mutated on every selection, so rules and margins left by the previous tap must be
     * overwritten or removed.
     */
    private RelativeLayout.LayoutParams popupLayoutParams;

    private RelativeLayout popupLayout;

    private TextView timeText;
    private TextView accidentText;
    private TextView deathText;
    private TextView accidentRatioText;
    private TextView deathRatioText;

    private ItemClickListener listener;

    /**
     * These collections are kept by reference from the constructor and passed unchanged to the
     * chart's setData on bind.
     */
    List<String> timeKeys = new ArrayList<>();
    List<Integer> accidentCounts = new ArrayList<>();
    List<Double> growthRates = new ArrayList<>();

    Map<String,Double> accidentGrowthRates=new HashMap<>();
    Map<String,Double> deathGrowthRates=new HashMap<>();
    Map<String,Integer> accidentTotals=new HashMap<>();
    Map<String,Integer> deathTotals=new HashMap<>();

    /**
     * Stores context before calling initViews, because initViews inflates the popup layout through
     * that context.
     */
    public BarAndLineChartViewAdapter(Context context,Map<String,Double> accidentGrowthRates,Map<String,Double> deathGrowthRates,Map<String,Integer> accidentTotals,Map<String,Integer> deathTotals,List<String> timeKeys, List<Integer> accidentCounts, List<Double> growthRates) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.accidentGrowthRates = accidentGrowthRates;
        this.deathGrowthRates = deathGrowthRates;
        this.accidentTotals = accidentTotals;
        this.deathTotals = deathTotals;
        this.timeKeys = timeKeys;
        this.accidentCounts = accidentCounts;
        this.growthRates = growthRates;
        initViews();
    }

    /**
     * 初始化View
     */
    public void initViews() {
        // 初始化弹框的参数
        popupLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 自定义的弹框layout
        popupView = LayoutInflater.from(context).inflate(R.layout.bar_and_line_chart_popup_layout, null);
        popupLayout = popupView.findViewById(R.id.map_popwindow_layout);
        // 标题
        timeText = popupView.findViewById(R.id.time);
        accidentText = popupView.findViewById(R.id.accident);
        deathText = popupView.findViewById(R.id.die);
        accidentRatioText = popupView.findViewById(R.id.accident_ratio);
        deathRatioText = popupView.findViewById(R.id.die_ratio);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsHolder newsHolder= (NewsHolder) holder;

        newsHolder.mBarAndLineChartView.setData(accidentGrowthRates,deathGrowthRates,accidentTotals,deathTotals,timeKeys,accidentCounts,growthRates);

        newsHolder.mBarAndLineChartView.setOnItemClickListener(new BarAndLineChartView.OnBarSelectListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSelect(float offsetX, float offsetY, String time, int accident, int death,double accidentRatio, double deathRatio) {
                ((NewsHolder)holder).mLayout.removeView(popupView);
                timeText.setText(time);
                accidentText.setText("累计事故："+accident);
                deathText.setText("累计死亡："+death);
                // The ratio is printed as given with a percent sign appended; for example, 3.14159
                // becomes "3.14%".
                accidentRatioText.setText("事故增长率："+ String.format("%.2f",accidentRatio)+"%");
                deathRatioText.setText("死亡增长率："+String.format("%.2f",deathRatio)+"%");

                // 根据屏幕的一半，来判断是放在顶部的左边还是右边
                if (offsetX > StatusBarUtils.getScreenWidth(context) / 2) {
                    // The opposite alignment rule from a previous tap is removed first; otherwise
                    // LEFT and RIGHT would both apply to the reused params.
                    if (popupLayoutParams.getRules().length > 0)
                        popupLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    popupLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    popupLayoutParams.setMargins(
                            0,
                            (int) offsetY,
                            (int) (StatusBarUtils.getScreenWidth(context) - offsetX),
                            0);

                } else {
                    if (popupLayoutParams.getRules().length > 0)
                        popupLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    popupLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    popupLayoutParams.setMargins(
                            (int) offsetX,
                            (int) offsetY,
                            0,
                            0);
                }
                popupLayout.setLayoutParams(popupLayoutParams);
                // 确保将View添加到ViewGroup之前，它的parent为null，否则会产生crash
                ((NewsHolder)holder).mLayout.addView(popupView);
            }

            @Override
            public void onClear() {
                ((NewsHolder)holder).mLayout.removeView(popupView);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return new NewsHolder(inflater.inflate(R.layout.bar_and_line_chart_recycle_item, parent, false));
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        AutoRelativeLayout mLayout;

        @BindView(R.id.bar_and_line_chart_view)
        BarAndLineChartView mBarAndLineChartView;

        public NewsHolder(View itemView) {
            super(itemView);
            // Binding must run before autoSize so the annotated fields are set when the holder is
            // used.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * 设置item点击事件监听
     *
     * @param l ItemClickListener
     */
    public void setItemClickListener(ItemClickListener l) {
        listener = l;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 固定只有一个图表项
     */
    @Override
    public int getItemCount() {
        // With one item, onBindViewHolder runs only for position 0, and the position argument is
        // not used there.
        return 1;
    }
}
