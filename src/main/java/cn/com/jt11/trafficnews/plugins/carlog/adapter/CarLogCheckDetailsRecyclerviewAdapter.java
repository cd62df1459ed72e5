/*
 * Shows one row per DriveCheckSafeLogVOListBean check item, where the user marks the item
 * qualified or unqualified. Every tap is forwarded to a single CheckActionListener with the row
 * position. onCreateViewHolder inflates a row into a NewsHolder. onBindViewHolder sets two
 * selection images from getIsQualified. For value 0 it also fills a two-column grid of sub-items
 * and a four-column photo grid, each backed by a fresh child adapter. It then writes a sentence
 * listing the sub-item names. setListener must be called before the user taps anything, because
 * every click handler calls the listener directly.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.plugins.carlog.bean.DriveCheckSafeLogVOListBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.e.b_2;

import java.util.List;

public class CarLogCheckDetailsRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. The caller changes it and notifies the adapter, and a null
     * list counts as empty.
     */
    private List<DriveCheckSafeLogVOListBean> dataList;
    /**
     * Single receiver for row taps, sub-item taps and photo actions. It is invoked from click
     * handlers, not during binding.
     */
    private CheckActionListener listener;

    public CarLogCheckDetailsRecyclerviewAdapter(Context context, List<DriveCheckSafeLogVOListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(CheckActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only ever returns NewsHolder.
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mName.setText(dataList.get(position).getDangerTypeName());
        // The value 1 selects the qualified image and hides the detail area. The value 0 selects
        // the unqualified image and shows the details. Any other value, for example 2, leaves both
        // images unselected and hides the details.
        if (dataList.get(position).getIsQualified() == 1) {
            holder.mQualifiedImg.setImageResource(R.drawable.main2_round_select);
            holder.mUnqualifiedImg.setImageResource(R.drawable.main2_round_unselect);
            holder.mDetailAll.setVisibility(View.GONE);
        } else if (dataList.get(position).getIsQualified() == 0) {
            holder.mQualifiedImg.setImageResource(R.drawable.main2_round_unselect);
            holder.mUnqualifiedImg.setImageResource(R.drawable.main2_round_select);
            holder.mDetailAll.setVisibility(View.VISIBLE);
            // A new layout manager and child adapter are built on every bind of an unqualified
            // row, replacing whatever the holder had before.
            holder.mDetailRecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
            CarLogCheckDetailsChildRecyclerviewAdapter adapter = new CarLogCheckDetailsChildRecyclerviewAdapter(context,
                    dataList.get(position).getDriveCheckSafeSubLogVOList());
            holder.mDetailRecyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new CarLogCheckDetailsChildRecyclerviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position2) {
                    // position is the final parameter captured at bind time. The callback reports
                    // it as the outer row index, with position2 as the index inside the sub-item
                    // list.
                    listener.onDetailItemClick(view, position, position2);
                }
            });
            HttpLogger.d(".............................." + holder.mDetailAll.getVisibility());
            HttpLogger.d("\n\n\n\n\n\n\n" + position + ",,,," + dataList.get(position).getDriveCheckSafeImgList().size() + "\n\n\n\n\n\n\n\n");
            holder.mPhotoRecyclerview.setLayoutManager(new GridLayoutManager(context, 4));
            CarLogCheckDetailsPhotoRecyclerviewAdapter adapter2 = new CarLogCheckDetailsPhotoRecyclerviewAdapter(context,
                    dataList.get(position).getDriveCheckSafeImgList(),8);
            holder.mPhotoRecyclerview.setAdapter(adapter2);
            adapter2.setOnPhotoActionListener(new CarLogCheckDetailsPhotoRecyclerviewAdapter.PhotoActionListener() {
                @Override
                public void onItemClick(View view, int position2) {
                    listener.onPhotoClick(view, position, position2);
                }

                @Override
                public void onDeleteClick(View view, int position2) {
                    // The photo adapter's delete callback is forwarded as onPhotoLongClick, with
                    // the same outer and inner indices.
                    listener.onPhotoLongClick(view, position, position2);
                }
            });
        } else {
            holder.mQualifiedImg.setImageResource(R.drawable.main2_round_unselect);
            holder.mUnqualifiedImg.setImageResource(R.drawable.main2_round_unselect);
            holder.mDetailAll.setVisibility(View.GONE);
        }
        // Runs after the qualified branch. A null or empty sub-item list therefore hides
        // mDetailAll even when getIsQualified is 0 had just made it visible.
        if (dataList.get(position).getDriveCheckSafeSubLogVOList() == null || dataList.get(position).getDriveCheckSafeSubLogVOList().size() == 0) {
            holder.mContent.setVisibility(View.GONE);
            holder.mDetailAll.setVisibility(View.GONE);
        } else {
            // Builds the sentence by appending to the view's current text. With sub-items "A" and
            // "B", the text becomes 检查“A”，“B” followed by the suffix chosen below.
            holder.mContent.setText("检查");
            for (int i =0; i < dataList.get(position).getDriveCheckSafeSubLogVOList().size(); i ++){
                if (i == 0){
                    // Only the first name is written without a leading separator. Each later name
                    // is prefixed with a full-width comma.
                    holder.mContent.setText(holder.mContent.getText() + "“" + dataList.get(position).getDriveCheckSafeSubLogVOList().get(i).getDangerTypeName() + "”");
                }else {
                    holder.mContent.setText(holder.mContent.getText() + "，“" + dataList.get(position).getDriveCheckSafeSubLogVOList().get(i).getDangerTypeName() + "”");
                }
            }
            // The suffix depends only on getDangerType. "1001" gets the completeness wording, and
            // any other value, including null, gets the all-normal wording.
            if ("1001".equals(dataList.get(position).getDangerType())){
                holder.mContent.setText(holder.mContent.getText() + "是否齐全，缺少一项即为“不合格”");
            }else {
                holder.mContent.setText(holder.mContent.getText() + "是否全部正常，任意一项“异常”即为“不合格”");
            }
        }

        // Both selection handlers are attached on every bind, whatever the current qualified
        // state. The listener decides what a repeat tap means.
        holder.mQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQualifiedClick(v, position);
            }
        });
        holder.mUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUnqualifiedClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_check_details_recycle_item, viewGroup, false));
    }

    // Each position is its own view type, so holders are never shared between items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Fields are package-private so that the NewsHolder_ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_check_details_recycle_item_name)
        TextView mName;
        @BindView(R.id.car_log_check_details_recycle_item_qualified_img)
        ImageView mQualifiedImg;
        @BindView(R.id.car_log_check_details_recycle_item_qualified)
        AutoLinearLayout mQualified;
        @BindView(R.id.car_log_check_details_recycle_item_unqualified_img)
        ImageView mUnqualifiedImg;
        @BindView(R.id.car_log_check_details_recycle_item_unqualified)
        AutoLinearLayout mUnqualified;
        @BindView(R.id.car_log_check_details_recycle_item_content)
        TextView mContent;
        @BindView(R.id.car_log_check_details_recycle_item_detail_recyclerview)
        RecyclerView mDetailRecyclerview;
        @BindView(R.id.car_log_check_details_recycle_item_photo_recyclerview)
        RecyclerView mPhotoRecyclerview;
        @BindView(R.id.car_log_check_details_recycle_item_detail_all)
        AutoLinearLayout mDetailAll;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            b_2.g(itemView);
        }
    }

    /**
     * In the three-argument callbacks, position is the outer check-item row and position2 is the
     * index within that row's sub-item list or photo list.
     */
    public interface CheckActionListener {
        void onQualifiedClick(View v, int position);

        void onUnqualifiedClick(View v, int position);

        void onDetailItemClick(View view, int position, int position2);

        void onPhotoClick(View view, int position, int position2);

        void onPhotoLongClick(View view, int position, int position2);
    }
}
