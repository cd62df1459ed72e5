/*
 * Shows one row per identity entry with its name and an icon loaded by Glide, and passes a tap on
 * a row to the listener as that row's position. The entries list is kept from the constructor, and
 * null counts as empty. onCreateViewHolder inflates the item layout and NewsHolder binds its two
 * views; onBindViewHolder then fills them for the given position.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectStudentStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<StudyPerfectInformationUserBean.DataBean.IdentityListBean> identities;
    private LayoutInflater inflater;

    private OnStudentStatusClickListener listener;
    //接口回调的设定
    public interface OnStudentStatusClickListener {
        void onItemClick(View view, int position);
    }

    public SelectStudentStatusAdapter(Context context, List<StudyPerfectInformationUserBean.DataBean.IdentityListBean> identities) {
        this.context=context;
        this.identities=identities;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnStudentStatusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (identities == null) {
            return 0;
        } else {
            return identities.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, final int position) {
        ((NewsHolder)myViewHolder).mName.setText(identities.get(position).getDictName());
        // If the icon fails to load, Glide shows the default head drawable instead.
        RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
        // Loading into the recycled holder's ImageView lets Glide replace any request still
        // pending from the row this holder showed before.
        Glide.with(context).load(identities.get(position).getIcon()).apply(options).into(((NewsHolder) myViewHolder).mIcon);

        ((NewsHolder)myViewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when the row was bound.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_select_student_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_student_item_name)
        TextView mName;
        @BindView(R.id.select_student_item_icon)
        ImageView mIcon;
        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
