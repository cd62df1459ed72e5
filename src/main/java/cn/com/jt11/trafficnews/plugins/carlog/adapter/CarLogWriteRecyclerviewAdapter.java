/*
 * Feeds a car-log list whose first row is a header and whose remaining rows are either log entries
 * or a single state placeholder. Adapter position 0 always binds a TopHolder; every later position
 * binds a NewsHolder and maps to dataList index position minus one. Two shared ints steer binding:
 * expandState toggles the header's nested tip list, and viewState chooses between empty, error,
 * blank and real-data rendering for the other rows. Clicks go out through an OnCarLogClickListener
 * set with setListener, and the adapter keeps references to the header's add button and the first
 * data row's driving and closed views for callers to reach through the getters.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.ShadowLayout;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.e.b_2;

import java.util.List;

public class CarLogWriteRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Null until setListener runs; the click handlers call it without a null check, so it must be
     * set before the user can tap a row.
     */
    private OnCarLogClickListener listener;

    //mAdd的引用
    private TextView addButton;
    /**
     * Taken from the holder bound at data index 0 (adapter position 1); null until that row has
     * been bound.
     */
    private TextView drivingView;
    private AutoLinearLayout closedLayout;

    //收起与展开的状态
    private int expandState = 1;
    //列表的显示状态
    private int viewState = 1;

    /**
     * Keeps the caller's list itself, so getItemCount and binding read it directly; changes to
     * that list appear only after a notify call.
     */
    public CarLogWriteRecyclerviewAdapter(Context context, List<CarLogListBean.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returning the position gives every row its own view type: type 0 builds the header, any
     * other value a NewsHolder, and because RecyclerView reuses a holder only for the same type,
     * each holder stays tied to one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    private Context context;

    private List<CarLogListBean.DataBean.ListBean> dataList;
    private LayoutInflater inflater;

    @Override
    public int getItemCount() {
        // A null or empty list still yields two rows, the header plus one NewsHolder that shows
        // the placeholder; a list of 3 entries gives 4 rows.
        if (dataList == null || dataList.size() == 0) {
            return 2;
        } else {
            return dataList.size() + 1;
        }
    }

    /**
     * Returns the add button from the most recent header bind, or null before the header has been
     * bound.
     */
    public TextView getAddButton() {
        return addButton;
    }

    public TextView getDrivingView() {
        return drivingView;
    }

    public AutoLinearLayout getClosedLayout() {
        return closedLayout;
    }

    /**
     * Only stores the value (1 empty, 2 service error, 3 network error, 4 blank, anything else
     * real data); rows show it the next time they bind, so a notify call has to follow.
     */
    public void setViewState(int viewState) {
        this.viewState = viewState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type equals position, so only position 0 inflates the header layout.
        if (viewType == 0) {
            return new TopHolder(inflater.inflate(R.layout.car_log_write_recycle_top_item, parent, false));
        } else {
            return new NewsHolder(inflater.inflate(R.layout.car_log_write_recycle_item, parent, false));
        }
    }

    /**
     * 设置监听器
     */
    public void setListener(OnCarLogClickListener listener) {
        this.listener = listener;
    }

    /**
     * The position is captured in the click handlers as it stands at bind time; this holds because
     * each position has its own view type and holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof TopHolder) {
            //第一个头部的HOLDER

            //内嵌recyclerview布局
            ((TopHolder) holder).mRecyclerview.setNestedScrollingEnabled(false);
            ((TopHolder) holder).mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
            ((TopHolder) holder).mRecyclerview.setAdapter(new CarLogWriteTipRecyclerviewAdapter(context));
            //展开与收起按钮
            if (expandState == 1) {
                ((TopHolder) holder).mRecyclerview.setVisibility(View.VISIBLE);
                ((TopHolder) holder).mPackText.setText("收起");
                ((TopHolder) holder).mPackImg.setRotation(180);
            } else {
                ((TopHolder) holder).mRecyclerview.setVisibility(View.GONE);
                ((TopHolder) holder).mPackText.setText("点击查看详细内容");
                ((TopHolder) holder).mPackImg.setRotation(0);
            }
            ((TopHolder) holder).mPack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between 1 (tips shown, label "收起", arrow turned 180°) and 2 (tips
                    // hidden, prompt text, arrow at 0°).
                    if (expandState == 1) {
                        expandState = 2;
                    } else {
                        expandState = 1;
                    }
                    // Rebinding the header applies the new visibility, text and rotation, and it
                    // also installs a fresh nested adapter.
                    notifyItemChanged(position);
                }
            });


            // Refreshed on every header bind so getAddButton returns the button currently on
            // screen.
            addButton = ((TopHolder) holder).mAdd;
            ((TopHolder) holder).mAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The header reports its adapter position, which is 0.
                    listener.onAddClick(view, position);
                }
            });
        } else {
            // Data index for this row: adapter position 1 reads dataList.get(0).
            int mPostion = position - 1;

            // States 1 to 4 hide the card and show the multi-state placeholder in every data row,
            // whatever dataList holds; only other values fall through to the real content.
            if (viewState == 1) {
                //如果是空白状态

                ((NewsHolder) holder).mContentAll.setVisibility(View.GONE);
                ((NewsHolder) holder).mMulti.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mMulti.setView(R.drawable.car_log_null_icon, "暂无未完成日志", "");
                ((NewsHolder) holder).mMulti.setButtonVisibility(View.GONE);

            } else if (viewState == 2) {
                ((NewsHolder) holder).mContentAll.setVisibility(View.GONE);
                ((NewsHolder) holder).mMulti.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mMulti.setView(R.drawable.network_loss, context.getString(R.string.error_service), "重新加载", R.drawable.main2_button_bg);
                ((NewsHolder) holder).mMulti.setButtonVisibility(View.VISIBLE);
            } else if (viewState == 3) {
                ((NewsHolder) holder).mContentAll.setVisibility(View.GONE);
                ((NewsHolder) holder).mMulti.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mMulti.setView(R.drawable.network_loss, context.getString(R.string.error_please_check_network), "重新加载", R.drawable.main2_button_bg);
                ((NewsHolder) holder).mMulti.setButtonVisibility(View.VISIBLE);
            } else if (viewState == 4) {
                ((NewsHolder) holder).mContentAll.setVisibility(View.GONE);
                ((NewsHolder) holder).mMulti.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mMulti.setView(R.drawable.white_back, "", "");
                ((NewsHolder) holder).mMulti.setButtonVisibility(View.GONE);
            } else {

                ((NewsHolder) holder).mContentAll.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mMulti.setVisibility(View.GONE);

                // Only the first entry shows the section title.
                if (mPostion == 0) {
                    ((NewsHolder) holder).mTitle.setVisibility(View.VISIBLE);
                } else {
                    ((NewsHolder) holder).mTitle.setVisibility(View.GONE);
                }

                ((NewsHolder) holder).mTime.setText(dataList.get(mPostion).getStartTimeStr());

                // A location longer than 7 characters keeps its first five characters, then "...",
                // then its last character, so "ABCDEFGHIJ" becomes "ABCDE...J". A location of
                // seven or fewer characters, or an empty or null one, is shown unchanged. The
                // isEmpty test runs first, so length is never read on null.
                if (!TextUtils.isEmpty(dataList.get(mPostion).getStartLocation()) && dataList.get(mPostion).getStartLocation().length() > 7) {
                    ((NewsHolder) holder).mDeparture.setText(dataList.get(mPostion).getStartLocation().substring(0, 5) + "..." + dataList.get(mPostion).getStartLocation().substring(dataList.get(mPostion).getStartLocation().length() - 1));
                } else {
                    ((NewsHolder) holder).mDeparture.setText(dataList.get(mPostion).getStartLocation());
                }

                // Same shortening rule for the destination as for the departure.
                if (!TextUtils.isEmpty(dataList.get(mPostion).getEndLocation()) && dataList.get(mPostion).getEndLocation().length() > 7) {
                    ((NewsHolder) holder).mDestination.setText(dataList.get(mPostion).getEndLocation().substring(0, 5) + "..." + dataList.get(mPostion).getEndLocation().substring(dataList.get(mPostion).getEndLocation().length() - 1));

                } else {
                    ((NewsHolder) holder).mDestination.setText(dataList.get(mPostion).getEndLocation());
                }

                ((NewsHolder) holder).mNumberPlate.setText(dataList.get(mPostion).getLicensePlateNumber());
                // Putting the constant first keeps a null industry type on the hidden branch; only
                // "1" shows the add-record control and its dotted separator.
                if ("1".equals(dataList.get(mPostion).getIndustryType())) {
                    ((NewsHolder) holder).mAddDrivingRecord.setVisibility(View.VISIBLE);
                    ((NewsHolder) holder).mDottedLine.setVisibility(View.VISIBLE);
                } else {
                    ((NewsHolder) holder).mAddDrivingRecord.setVisibility(View.GONE);
                    ((NewsHolder) holder).mDottedLine.setVisibility(View.GONE);
                }

            }

            //第一个item的直接赋值
            if (mPostion == 0) {
                //赋值给引用
                drivingView = ((NewsHolder) holder).mDriving;
                // Captured whether the row shows data or a placeholder, because this assignment
                // sits outside the viewState branches.
                closedLayout = ((NewsHolder) holder).mClosed;
            }

            //里面布局的点击事件
            ((NewsHolder) holder).mDriving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Data-row callbacks receive the dataList index, not the adapter position.
                    listener.onDrivingClick(view, mPostion);
                }
            });

            ((NewsHolder) holder).mClosed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClosedClick(view, mPostion);
                }
            });

            ((NewsHolder) holder).mAddDrivingRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddDrivingRecordClick(view, mPostion);
                }
            });

            ((NewsHolder) holder).mMulti.ButtonClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry from the placeholder reports index 0 when the list is empty, because
                    // the placeholder row sits at adapter position 1.
                    listener.onRetryClick(v, mPostion);
                }
            });

            ((NewsHolder) holder).mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the item layout reports onItemClick with the data index.
                    listener.onItemClick(v, mPostion);
                }
            });

        }
    }

    /**
     * Holds the views of one log row plus its placeholder. The fields are package-private so that
     * the binding class can assign them directly.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        /**
         * title标题（只显示一个）
         */
        @BindView(R.id.car_log_write_recycle_item_title)
        TextView mTitle;

        /**
         * 出发时间
         */
        @BindView(R.id.car_log_write_recycle_item_time)
        TextView mTime;

        /**
         * 出发地
         */
        @BindView(R.id.car_log_write_recycle_item_departure)
        TextView mDeparture;

        /**
         * 结束地
         */
        @BindView(R.id.car_log_write_recycle_item_destination)
        TextView mDestination;
        /**
         * 车牌号码
         */
        @BindView(R.id.car_log_write_recycle_item_number_plate)
        TextView mNumberPlate;

        /**
         * 驾驶中
         */
        @BindView(R.id.car_log_write_recycle_item_driving)
        TextView mDriving;

        /**
         * 已结束
         */
        @BindView(R.id.car_log_write_recycle_item_closed)
        AutoLinearLayout mClosed;

        /**
         * 添加行车记录
         */
        @BindView(R.id.car_log_write_recycle_item_add_driving_record)
        AutoLinearLayout mAddDrivingRecord;

        /**
         * 虚线
         */
        @BindView(R.id.car_log_write_recycle_item_dotted_line)
        TextView mDottedLine;


        /**
         * 最外层阴影布局
         */
        @BindView(R.id.car_log_write_recycle_item_content_all)
        ShadowLayout mContentAll;

        /**
         * 多状态布局
         */
        @BindView(R.id.car_log_write_recycle_item_multi)
        MultiStateView mMulti;

        /**
         * item布局
         */
        @BindView(R.id.car_log_write_recycle_item_layout)
        RelativeLayout mItemLayout;


        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            b_2.g(view);
        }
    }

    /**
     * Holds the header views; like NewsHolder, its fields stay package-private for the binding
     * class.
     */
    public static class TopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.car_log_write_recycle_top_item_recyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.car_log_write_recycle_top_item_pack_text)
        TextView mPackText;
        @BindView(R.id.car_log_write_recycle_top_item_pack_img)
        ImageView mPackImg;
        @BindView(R.id.car_log_write_recycle_top_item_pack)
        AutoLinearLayout mPack;
        @BindView(R.id.car_log_write_recycle_top_item_add)
        TextView mAdd;

        /**
         * Binding happens once per holder, and with one view type per position there is only one
         * header holder.
         */
        public TopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            b_2.g(view);
        }
    }

    /**
     * 点击接口
     */
    public interface OnCarLogClickListener {

        /**
         * onAddClick is the only callback that gets the adapter position (always 0); all the
         * others receive the dataList index, which is the adapter position minus one.
         */
        void onDrivingClick(View view, int position);

        void onClosedClick(View view, int position);

        void onAddDrivingRecordClick(View view, int position);

        void onAddClick(View view, int position);

        void onItemClick(View view, int position);

        void onRetryClick(View view, int position);
    }
}
