/*
 * Shows EducationsBean entries as rows holding a name and an icon, and reports taps to a listener
 * set by the caller. onCreateViewHolder inflates system_dialog_recycle_item into a NewsHolder,
 * whose fields ButterKnife fills. onBindViewHolder then writes getDictName into the title, has
 * Glide load getIcon2 into the image, and attaches a click handler. That handler calls the
 * SystemDialogItemClickListener stored by setItemClickListener, passing the position the row had
 * when it was bound.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.annotation.SuppressLint;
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyEducationTypeBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 选择体系适配器
 */
public class SystemDialogRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //运行环境
    private Context context;

    //视图加载器
    private LayoutInflater inflater;

    //数据
    private List<StudyEducationTypeBean.DataBean.EducationsBean> items;

    public SystemDialogRecyclerAdapter(Context context, List<StudyEducationTypeBean.DataBean.EducationsBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which indexes items directly, is
        // never called while items is null.
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NewsHolder viewHolder = (NewsHolder) holder;
        viewHolder.mTitle.setText(items.get(position).getDictName());
        com.bumptech.glide.Glide.with(this.context)
                .load(items.get(position).getIcon2())
                .into(viewHolder.mImg);
        // A fresh handler is set on every bind because holders are recycled, and it captures this
        // bind's position. It reads itemClickListener only when tapped, so setItemClickListener
        // must have run before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the row take the parent's layout params while RecyclerView does the
        // attaching itself.
        View view = inflater.inflate(R.layout.system_dialog_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        //标题
        @BindView(R.id.system_dialog_recycle_item_title)
        TextView mTitle;

        //图片
        @BindView(R.id.system_dialog_recycle_item_img)
        ImageView mImg;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private SystemDialogItemClickListener itemClickListener;

    public interface SystemDialogItemClickListener{
        void onItemClick(View v, int position);
    }

    public void setItemClickListener(SystemDialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
