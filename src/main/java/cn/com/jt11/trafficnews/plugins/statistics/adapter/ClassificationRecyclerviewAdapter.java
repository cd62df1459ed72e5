/*
 * Feeds a RecyclerView with accident statistics for a list of regions. Row 0 is a header with
 * three sortable columns, and each later row shows one region's accident, death and injury totals,
 * plus an expandable monthly chart. Adapter position p maps to items index p - 1 everywhere. The
 * sort direction, the active sort column and the last toggled row are adapter fields shared by the
 * click handlers. The adapter never reorders items itself; it reports clicks through
 * AdapterActionListener, which must be set with setItemListener before any row or header area is
 * clicked.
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
import cn.com.jt11.trafficnews.plugins.statistics.data.ClassificationBean;
import cn.com.jt11.trafficnews.plugins.statistics.view.ChartView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.e.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassificationRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, used as given. Expansion flags are written back into its beans. A null
     * list yields no rows at all, not even the header.
     */
    private List<ClassificationBean.DataBean.AccidentProvinceCityVoListBean> items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Stays 0 unless the three-argument constructor sets it. Any value other than 2 shows the
     * arrow and keeps the name clickable.
     */
    private int mode;                                   //为2时隐藏箭头且省份不可点击
    /**
     * Defaults to 0, which matches no branch, so the header label keeps whatever text the layout
     * gives it until setLevel is called.
     */
    private int level;                                   //1表示省，2表示市，3表示县或区，决定标题文字

    /**
     * Adapter position of the row toggled last, with the header counted, or -1 before any toggle.
     * The matching items index is this value minus one.
     */
    private int expandedPosition = -1;
    /**
     * All three directions start at 2, so the first click on a column switches it to 1.
     */
    private int accumulativeSort = 2;      //1升序，2降序
    private int dieSort = 2;      //1升序，2降序
    private int hurtSort = 2;      //1升序，2降序

    private final int TYPE_TITLE = 1;                 //列表头部导航项
    private final int TYPE_CONTENT = 2;                 //列表内容项 

    /**
     * Stays 0 until a header column is clicked. While it is 0, the header arrows keep their layout
     * tints.
     */
    private int sortColumn = 0;                 //0是default,1是累计数排序，2是死亡人数排序，3是受伤人数排序

    /**
     * Used by every click handler, so it must be set before the user can click.
     */
    private AdapterActionListener itemListener; //监听

    /**
     * Position arguments are items indexes, not adapter positions.
     */
    public interface AdapterActionListener {
        void onProvinceClick(View view, int position);

        /**
         * type is 3 for the accumulated column, 1 for deaths and 2 for injuries. These codes
         * differ from the ones sent to onSortChanged.
         */
        void onColumnClick(View view, int type, int position);

        /**
         * type is 1 for accumulated, 2 for deaths and 3 for injuries, matching sortColumn. sort is
         * 1 for ascending or 2 for descending.
         */
        void onSortChanged(View view, int type, int sort);
    }

    /**
     * mode stays 0 here, so the province arrow is shown and the name is clickable.
     */
    public ClassificationRecyclerviewAdapter(Context context, List<ClassificationBean.DataBean.AccidentProvinceCityVoListBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public ClassificationRecyclerviewAdapter(Context context, int mode, List<ClassificationBean.DataBean.AccidentProvinceCityVoListBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.mode = mode;
    }

    /**
     * Only position 0 is the header, so a non-null empty list still shows the header alone.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        }
        return TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header. For example, 5 regions give 6 rows.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header inflates classification_recycle_item2, and every other row inflates
        // classification_recycle_item.
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.classification_recycle_item2, parent, false));
        } else {
            return new NewsHolder(inflater.inflate(R.layout.classification_recycle_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleHolder) {
            // Picks the header label by depth. Other levels leave the previous text in place.
            if (level == 1) {                                                                                           //第一层
                ((TitleHolder) holder).mTitleProvince.setText("省");
            } else if (level == 2) {                                                                                    //第二层
                ((TitleHolder) holder).mTitleProvince.setText("城市");
            } else if (level == 3) {                                                                                    //第三层
                ((TitleHolder) holder).mTitleProvince.setText("区/县");
            }

            // Tints the active column's arrow for the current direction with main_color and its
            // opposite arrow with that column's base tint. The other two columns get their base
            // tint on both arrows. For example, sortColumn 2 with dieSort 1 highlights only the
            // death up arrow.
            if (sortColumn == 1) {
                if (accumulativeSort == 1) {
                    ((TitleHolder) holder).mTitleAccumulativeUpImg.setColorFilter(context.getResources().getColor(R.color.main_color));
                    ((TitleHolder) holder).mTitleAccumulativeDownImg.setColorFilter(context.getResources().getColor(R.color.colorE4BA7F));
                } else {
                    ((TitleHolder) holder).mTitleAccumulativeUpImg.setColorFilter(context.getResources().getColor(R.color.colorE4BA7F));
                    ((TitleHolder) holder).mTitleAccumulativeDownImg.setColorFilter(context.getResources().getColor(R.color.main_color));
                }
                ((TitleHolder) holder).mTitleDieUpImg.setColorFilter(context.getResources().getColor(R.color.color8685C2));
                ((TitleHolder) holder).mTitleDieDownImg.setColorFilter(context.getResources().getColor(R.color.color8685C2));
                ((TitleHolder) holder).mTitleHurtUpImg.setColorFilter(context.getResources().getColor(R.color.colorE2A989));
                ((TitleHolder) holder).mTitleHurtDownImg.setColorFilter(context.getResources().getColor(R.color.colorE2A989));
            } else if (sortColumn == 2) {
                if (dieSort == 1) {
                    ((TitleHolder) holder).mTitleDieUpImg.setColorFilter(context.getResources().getColor(R.color.main_color));
                    ((TitleHolder) holder).mTitleDieDownImg.setColorFilter(context.getResources().getColor(R.color.color8685C2));
                } else {
                    ((TitleHolder) holder).mTitleDieUpImg.setColorFilter(context.getResources().getColor(R.color.color8685C2));
                    ((TitleHolder) holder).mTitleDieDownImg.setColorFilter(context.getResources().getColor(R.color.main_color));
                }
                ((TitleHolder) holder).mTitleAccumulativeUpImg.setColorFilter(context.getResources().getColor(R.color.colorE4BA7F));
                ((TitleHolder) holder).mTitleAccumulativeDownImg.setColorFilter(context.getResources().getColor(R.color.colorE4BA7F));
                ((TitleHolder) holder).mTitleHurtUpImg.setColorFilter(context.getResources().getColor(R.color.colorE2A989));
                ((TitleHolder) holder).mTitleHurtDownImg.setColorFilter(context.getResources().getColor(R.color.colorE2A989));
            }else if (sortColumn == 3) {
                if (hurtSort == 1) {
                    ((TitleHolder) holder).mTitleHurtUpImg.setColorFilter(context.getResources().getColor(R.color.main_color));
                    ((TitleHolder) holder).mTitleHurtDownImg.setColorFilter(context.getResources().getColor(R.color.colorE2A989));
                } else {
                    ((TitleHolder) holder).mTitleHurtUpImg.setColorFilter(context.getResources().getColor(R.color.colorE2A989));
                    ((TitleHolder) holder).mTitleHurtDownImg.setColorFilter(context.getResources().getColor(R.color.main_color));
                }
                ((TitleHolder) holder).mTitleDieUpImg.setColorFilter(context.getResources().getColor(R.color.color8685C2));
                ((TitleHolder) holder).mTitleDieDownImg.setColorFilter(context.getResources().getColor(R.color.color8685C2));
                ((TitleHolder) holder).mTitleAccumulativeUpImg.setColorFilter(context.getResources().getColor(R.color.colorE4BA7F));
                ((TitleHolder) holder).mTitleAccumulativeDownImg.setColorFilter(context.getResources().getColor(R.color.colorE4BA7F));
            }

            ((TitleHolder) holder).mTitleAccumulativeUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the direction: 1 becomes 2 and any other value becomes 1. This handler
                    // does not rebind the header, so the arrow tints change only when position 0
                    // is next bound.
                    if (accumulativeSort == 1) {
                        accumulativeSort = 2;
                    } else {
                        accumulativeSort = 1;
                    }
                    sortColumn = 1;
                    // Reports column 1 and the new direction, and leaves the reordering to the
                    // listener.
                    itemListener.onSortChanged(v, 1, accumulativeSort);
                }
            });

            ((TitleHolder) holder).mTitleDieUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dieSort == 1) {
                        dieSort = 2;
                    } else {
                        dieSort = 1;
                    }
                    sortColumn = 2;
                    // Same toggle for the death column, reported as type 2.
                    itemListener.onSortChanged(v, 2, dieSort);
                }
            });

            ((TitleHolder) holder).mTitleHurtUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hurtSort == 1) {
                        hurtSort = 2;
                    } else {
                        hurtSort = 1;
                    }
                    sortColumn = 3;
                    // Same toggle for the injury column, reported as type 3.
                    itemListener.onSortChanged(v, 3, hurtSort);
                }
            });

        } else {
            // Shifts past the header. Adapter position 1 is items.get(0).
            final int itemIndex = position - 1;
            ((NewsHolder) holder).mProvinceText.setText(items.get(itemIndex).getName());
            ((NewsHolder) holder).mAccumulativeText.setText(items.get(itemIndex).getAccidentCount());
            ((NewsHolder) holder).mDieText.setText(items.get(itemIndex).getDeathCount());
            ((NewsHolder) holder).mHurtText.setText(items.get(itemIndex).getInjuredCount());

            ((NewsHolder) holder).mDetail.setOnClickListener(new View.OnClickListener() {  //查看明细
                @Override
                public void onClick(View v) {
                    // Collapses the row that was expanded before, unless it is this one, so at
                    // most one row stays expanded after a click.
                    if (expandedPosition != -1 && expandedPosition != position) {
                        // expandedPosition holds an adapter position, so subtracting 1 gives its
                        // items index.
                        items.get(expandedPosition - 1).setExpansion(0);
                        notifyItemChanged(expandedPosition);
                    }

                    // Toggles this row. Tapping the expanded row again collapses it, and
                    // expandedPosition then still points at it, which is harmless because the
                    // check above skips the same position.
                    if (items.get(itemIndex).getExpansion() == 1) {
                        items.get(itemIndex).setExpansion(0);
                    } else {
                        items.get(itemIndex).setExpansion(1);
                    }
                    expandedPosition = position;
                    // Rebinding this row applies the new flag through the visibility branch below.
                    notifyItemChanged(expandedPosition);
                }
            });

            // The stored flag, not the click, drives the visibility, so recycled holders show each
            // bean's own state.
            if (items.get(itemIndex).getExpansion() == 1) {
                ((NewsHolder) holder).mDetailLayout.setVisibility(View.VISIBLE);
                // Rotating 180 degrees about the X axis flips the arrow upside down. Rotating back
                // to 0 restores it.
                rotateArrow(((NewsHolder) holder).mDetailImg, 180);
            } else {
                ((NewsHolder) holder).mDetailLayout.setVisibility(View.GONE);
                rotateArrow(((NewsHolder) holder).mDetailImg, 0);
            }

            // Ends up as the largest accident, death or injury count in any month. It scales the
            // one y axis shared by all three series.
            int max = 0;
            // With no monthly data, setChartData is not called and the chart is hidden instead.
            if (items.get(itemIndex).getAccidentMonthVoList() != null &&
                    items.get(itemIndex).getAccidentMonthVoList().size() > 0) {
                List<String> x = new ArrayList<>();
                List<Integer> y = new ArrayList<>();
                // Keyed by the month label used in x. If a month repeats, the later values replace
                // the earlier ones in the maps, while x lists the label twice.
                Map<String, Integer> accident = new HashMap<>();
                Map<String, Integer> death = new HashMap<>();
                Map<String, Integer> injured = new HashMap<>();

                // Builds the labels and maps in list order, and raises max whenever any of the
                // three counts exceeds it.
                for (int i = 0; i < items.get(itemIndex).getAccidentMonthVoList().size(); i++) {
                    x.add(items.get(itemIndex).getAccidentMonthVoList().get(i).getMonth() + "月");
                    accident.put(items.get(itemIndex).getAccidentMonthVoList().get(i).getMonth() + "月", items.get(itemIndex).getAccidentMonthVoList().get(i).getAccidentCount());
                    death.put(items.get(itemIndex).getAccidentMonthVoList().get(i).getMonth() + "月", items.get(itemIndex).getAccidentMonthVoList().get(i).getDeathCount());
                    injured.put(items.get(itemIndex).getAccidentMonthVoList().get(i).getMonth() + "月", items.get(itemIndex).getAccidentMonthVoList().get(i).getInjuredCount());
                    if (items.get(itemIndex).getAccidentMonthVoList().get(i).getAccidentCount() > max) {
                        max = items.get(itemIndex).getAccidentMonthVoList().get(i).getAccidentCount();
                    }
                    if (items.get(itemIndex).getAccidentMonthVoList().get(i).getDeathCount() > max) {
                        max = items.get(itemIndex).getAccidentMonthVoList().get(i).getDeathCount();
                    }

                    if (items.get(itemIndex).getAccidentMonthVoList().get(i).getInjuredCount() > max) {
                        max = items.get(itemIndex).getAccidentMonthVoList().get(i).getInjuredCount();
                    }
                }

                // Small maxima get fixed ticks 0, 1, 2 and 3, so the axis never has duplicate
                // ticks. For example, a max of 2 still gives four distinct ticks.
                if (max < 4) {              //0，1，2，3
                    y.add(0);
                    y.add(1);
                    y.add(2);
                    y.add(3);
                } else {
                    y.add(0);
                    // Integer division. For example, a max of 10 gives temp 3 and ticks 0, 3, 6
                    // and 10, so the top step can be wider than the others.
                    int temp = max / 3;
                    y.add(temp);
                    y.add(temp * 2);
                    y.add(max);
                }
                ((NewsHolder) holder).mDetailChartview.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mDetailChartview.setChartData(accident, death, injured, x, y);
            } else {
                ((NewsHolder) holder).mDetailChartview.setVisibility(View.GONE);
            }

            ((NewsHolder) holder).mProvinceText.setOnClickListener(new View.OnClickListener() { //省份
                @Override
                public void onClick(View v) {
                    // Passes the items index of the tapped region.
                    itemListener.onProvinceClick(v, itemIndex);
                }
            });

            ((NewsHolder) holder).mAccumulativeText.setOnClickListener(new View.OnClickListener() {//累计
                @Override
                public void onClick(View v) {
                    // The accumulated count is reported as column type 3.
                    itemListener.onColumnClick(v, 3, itemIndex);
                }
            });

            ((NewsHolder) holder).mDieText.setOnClickListener(new View.OnClickListener() {//死亡
                @Override
                public void onClick(View v) {
                    // The death count is reported as column type 1.
                    itemListener.onColumnClick(v, 1, itemIndex);
                }
            });

            ((NewsHolder) holder).mHurtText.setOnClickListener(new View.OnClickListener() {//受伤
                @Override
                public void onClick(View v) {
                    // The injury count is reported as column type 2.
                    itemListener.onColumnClick(v, 2, itemIndex);
                }
            });

            // Checked on every bind so a recycled holder does not keep the state from its previous
            // row.
            if (mode == 2) {
                ((NewsHolder) holder).mProvinceTextArrow.setVisibility(View.GONE);
                ((NewsHolder) holder).mProvinceText.setEnabled(false);
            } else {
                ((NewsHolder) holder).mProvinceTextArrow.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mProvinceText.setEnabled(true);
            }
        }
    }

    /**
     * Must be called before any click reaches the adapter.
     */
    public void setItemListener(AdapterActionListener itemListener) { //监听
        this.itemListener = itemListener;
    }

    /**
     * Only the header depends on level, so only position 0 is rebound.
     */
    public void setLevel(int level) {
        this.level = level;
        notifyItemChanged(0);
    }

    /**
     * level is an angle in degrees about the X axis. The adapter passes only 0 or 180.
     */
    public void rotateArrow(ImageView mArr, int level) {
        mArr.setRotationX(level);
    }

    /**
     * Holds one region row. Its fields are package-visible so that the generated binding class can
     * assign them.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classification_recycle_item_province_text)
        TextView mProvinceText;                 //省
        @BindView(R.id.classification_recycle_item_province_text_arrow)
        ImageView mProvinceTextArrow;                 //省份箭头
        @BindView(R.id.classification_recycle_item_accumulative_text)
        TextView mAccumulativeText;                 //累计
        @BindView(R.id.classification_recycle_item_die_text)
        TextView mDieText;                          //死亡
        @BindView(R.id.classification_recycle_item_hurt_text)
        TextView mHurtText;                         //受伤
        @BindView(R.id.classification_recycle_item_detail_img)
        ImageView mDetailImg;                       //查看明细图标
        @BindView(R.id.classification_recycle_item_detail)
        AutoRelativeLayout mDetail;                  //查看明细
        @BindView(R.id.classification_recycle_item_detail_chartview)
        ChartView mDetailChartview;                 //图表
        @BindView(R.id.classification_recycle_item_detail_layout)
        AutoLinearLayout mDetailLayout;

        public NewsHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields. This throws if the row layout lacks any bound ID.
            ButterKnife.bind(this, itemView);
            b_2.g(itemView);
        }
    }

    /**
     * Holds the header row with the region label and the three sort controls.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classification_recycle_item_province)
        TextView mTitleProvince;                            //查看明细标题省级市级区/县字段
        @BindView(R.id.classification_recycle_item_title_accumulative_up)
        AutoRelativeLayout mTitleAccumulativeUp;            //累计数排序
        @BindView(R.id.classification_recycle_item_title_accumulative_up_img)
        ImageView mTitleAccumulativeUpImg;                  //累计数升序图标
        @BindView(R.id.classification_recycle_item_title_accumulative_down_img)
        ImageView mTitleAccumulativeDownImg;                //累计数降序图标
        @BindView(R.id.classification_recycle_item_title_die_up)
        AutoRelativeLayout mTitleDieUp;                     //死亡人数排序
        @BindView(R.id.classification_recycle_item_title_die_up_img)
        ImageView mTitleDieUpImg;                           //死亡人数升序图标
        @BindView(R.id.classification_recycle_item_title_die_down_img)
        ImageView mTitleDieDownImg;                         //死亡人数降序图标
        @BindView(R.id.classification_recycle_item_title_hurt_up)
        AutoRelativeLayout mTitleHurtUp;                    //受伤人数排序
        @BindView(R.id.classification_recycle_item_title_hurt_up_img)
        ImageView mTitleHurtUpImg;                          //受伤人数升序图标
        @BindView(R.id.classification_recycle_item_title_hurt_down_img)
        ImageView mTitleHurtDownImg;                        //受伤人数降序图标

        public TitleHolder(View itemView) {
            super(itemView);
            // Binds the ten header fields. This throws if any bound ID is missing from the header
            // layout.
            ButterKnife.bind(this, itemView);
            b_2.g(itemView);
        }
    }
}
