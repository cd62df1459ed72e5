/*
 * Lists education types in a popup RecyclerView and marks the selected ones. Each row shows the
 * item's dictionary name, followed by the constructor's suffix when that suffix is not empty. An
 * item with status 1 gets the check image, the highlighted background and the main text color; any
 * other status gets the plain look. Row taps go with their position to the listener from
 * setItemClickListener, and the adapter itself never changes an item's status.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectEducationTypeBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Function:      教育类型弹窗列表适配器
 */

public class EducationTypePopupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Appended to every shown name. TextUtils.isEmpty treats both null and "" as no suffix.
     */
    private String suffix;
    private LayoutInflater inflater;

    /**
     * The caller's list, kept as passed. A null list yields zero rows.
     */
    private List<SelectEducationTypeBean.DataBean> items;

    //item 点击回调
    private EducationTypeItemClickListener clickListener;

    public EducationTypePopupRecyclerAdapter(Context context, List<SelectEducationTypeBean.DataBean> data_ListVideo, String suffix) {
        this.context = context;
        this.items = data_ListVideo;
        this.suffix = suffix;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(EducationTypeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // With a name "X" and suffix "Y" the row reads "XY". With no suffix it reads just "X", and
        // no "null" text is appended.
        if (TextUtils.isEmpty(suffix)) {
            ((NewsHolder) viewHolder).mTitle.setText(items.get(position).getDictName());
        } else {
            ((NewsHolder) viewHolder).mTitle.setText(items.get(position).getDictName() + suffix);
        }
        // Status 1 marks a selected type. Both branches set the image visibility, the background
        // and the text color, so a recycled holder does not carry the previous row's selected
        // look.
        if (items.get(position).getStatus() == 1) {
            ((NewsHolder) viewHolder).mImg.setVisibility(View.VISIBLE);
            ((NewsHolder) viewHolder).mTitle.setBackgroundResource(R.drawable.education_type_bg_y);
            ((NewsHolder) viewHolder).mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            ((NewsHolder) viewHolder).mImg.setVisibility(View.GONE);
            ((NewsHolder) viewHolder).mTitle.setBackgroundResource(R.drawable.education_type_bg_n);
            ((NewsHolder) viewHolder).mTitle.setTextColor(context.getResources().getColor(R.color.color3));
        }
        ((NewsHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position bound for this row. Updating the selection is left to the
                // listener.
                clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.education_type_popup_recycle_item, parent, false);
        NewsHolder holder = new NewsHolder(view);
        return holder;
    }


    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.education_type_popup_recycle_item_name)//名称
                TextView mTitle;
        @BindView(R.id.education_type_popup_recycle_item_img)//已选状态的图片
                ImageView mImg;

        public NewsHolder(View v) {
            super(v);
            AutoUtils.autoSize(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callback for a tapped education-type row, given the row view and its bound position.
     */
    public interface EducationTypeItemClickListener {
        void onItemClick(View view, int position);
    }
}
