/*
 * Shows certificates in a RecyclerView, each row with a type name, issue and expiry dates, an
 * image loaded by Glide and a save control. onBindViewHolder fills the holder from the item at the
 * position. It then wires two separate taps, on the image and on the save view, to the two methods
 * of the listener given through setItemClickListener. No handler is set on the row itself.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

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
import cn.com.jt11.trafficnews.plugins.study.data.bean.credentials.CredentialsListBean;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Function:      证书查询列表适配器
 */

public class CredentialsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context   context;
    private LayoutInflater inflater;

    /**
     * The caller's list as given. getItemCount reports 0 when it is null.
     */
    private List<CredentialsListBean.DataBean> items;

    //图片及保存按钮点击回调
    private CredentialsItemClickListener clickListener;

    public CredentialsListAdapter(Context context, List<CredentialsListBean.DataBean> data_ListVideo) {
        this.context = context;
        this.items = data_ListVideo;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(CredentialsItemClickListener clickListener) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((NewsHolder) viewHolder).mTitle.setText(items.get(position).getEducationTypeName());
        ((NewsHolder) viewHolder).mStarTime.setText("获取日期：" + items.get(position).getStartTime());
        ((NewsHolder) viewHolder).mEndTime.setText("有效期至：" + items.get(position).getEndTime());
        // Glide loads the image from the item's URL into mImg, tied to the context. Loading into a
        // view again replaces that view's earlier request, so a recycled holder ends up with the
        // image of the row it is now bound to.
        Glide.with(context)
                .load(items.get(position).getCertificateImageUrl())
                .into(((NewsHolder) viewHolder).mImg);

        ((NewsHolder) viewHolder).mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image taps and save taps report the same bound position, but through different
                // listener methods.
                clickListener.onImageClick(v, position);
            }
        });
        ((NewsHolder) viewHolder).mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSaveClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's root params without
        // attaching the view here.
        View view = inflater.inflate(R.layout.credentials_list_recycle_item, parent, false);
        NewsHolder holder = new NewsHolder(view);
        return holder;
    }


    /**
     * Holds one certificate row's five views, filled by the generated binding when
     * ButterKnife.bind runs.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.credentials_list_recycle_item_img)//图片
                ImageView mImg;
        @BindView(R.id.credentials_list_recycle_item_title)//教育类型名称
                TextView mTitle;
        @BindView(R.id.credentials_list_recycle_item_star_time)//开始时间
                TextView mStarTime;
        @BindView(R.id.credentials_list_recycle_item_end_time)//结束时间
                TextView mEndTime;
        @BindView(R.id.credentials_list_recycle_item_save)//保存
                TextView mSave;

        public NewsHolder(View v) {
            super(v);
            AutoUtils.autoSize(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Separates taps on the certificate image from taps on the save view. Both methods receive the
     * tapped view and the row's bound position.
     */
    public interface CredentialsItemClickListener {
        void onImageClick(View view, int position);
        void onSaveClick(View view, int position);
    }
}
