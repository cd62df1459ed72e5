/*
 * Lists public classes, showing each one's name, lecturer, period total text, introduction and
 * logo, and passes taps to a listener along with the row's position. It keeps the caller's list
 * reference. A missing logo falls back to a gray background drawable, which is also Glide's error
 * image when a logo fails to load.
 */
package cn.com.jt11.trafficnews.plugins.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass.PublicClassBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PublicClassAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<PublicClassBean.DataBean.ListBean> items;

    private OnPublicClassClickListener listener;

    public static class PublicClassViewHolder extends RecyclerView.ViewHolder {
        TextView teacherText, introductionText, playTimeText, titleText;
        filletImageView logoImage;

        public PublicClassViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            titleText = (TextView) view.findViewById(R.id.public_class_item_title);
            teacherText = (TextView) view.findViewById(R.id.public_class_item_teacher);
            introductionText = (TextView) view.findViewById(R.id.public_class_item_introduction);
            logoImage = (filletImageView) view.findViewById(R.id.public_class_item_img);
            playTimeText = (TextView) view.findViewById(R.id.public_class_item_play_time);
        }

    }

    public PublicClassAdapter2(Context context, List<PublicClassBean.DataBean.ListBean> items) {
        this.context = context;
        // Stores the caller's list reference, so later changes to it show after a notify call.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnPublicClassClickListener listener){
        this.listener=listener;
    }

    public interface OnPublicClassClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        PublicClassViewHolder holder = (PublicClassViewHolder) viewHolder;
        holder.titleText.setText(items.get(position).getName());
        holder.teacherText.setText(items.get(position).getLecturerName());
        holder.playTimeText.setText(items.get(position).getPeriodTotalStr());
        holder.introductionText.setText(items.get(position).getIntroduction());

        // For an empty logo, any pending Glide request on this recycled view is cleared first.
        // Without that, an earlier load could finish later and overwrite the gray placeholder.
        if (TextUtils.isEmpty(items.get(position).getLogo())){
            Glide.with(this.context).clear(holder.logoImage);
            holder.logoImage.setImageResource(R.drawable.gray_bg);
        }else {
            // gray_bg is set only as the error drawable, so the old image stays visible until the
            // new one loads or fails.
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.gray_bg);
            Glide.with(this.context).load(items.get(position).getLogo()).apply(requestOptions).into(holder.logoImage);
        }

        // Captures the bound position, and calls the listener without a null check, so
        // setOnItemClickListener must be called before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublicClassViewHolder(inflater.inflate(R.layout.public_class_item, parent, false));
    }
}
