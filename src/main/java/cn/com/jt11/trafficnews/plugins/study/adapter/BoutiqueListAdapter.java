/*
 * Shows a list of courses in a RecyclerView and reports which row was clicked. onCreateViewHolder
 * inflates one row layout and wraps it in NewsHolder, whose fields are filled by ButterKnife.
 * onBindViewHolder then fills that holder from the item at the given position: title, lecturer
 * name, lecturer avatar and cover image. The list given to the constructor is stored as it is, so
 * the adapter and its caller share one list.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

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
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.StudyHomePageBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BoutiqueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null, in which case the adapter reports zero rows and onBindViewHolder is never asked
     * for an item.
     */
    private List<StudyHomePageBean.DataBean.ExcellentCourseListBean> dataList;
    /**
     * Stays null until setOnItemClickListener is called; it must be set before any row can be
     * clicked.
     */
    private BoutiqueOnItemClickListener listener;

    public BoutiqueListAdapter(Context c, List<StudyHomePageBean.DataBean.ExcellentCourseListBean> d) {
        this.context = c;
        this.dataList = d;
        inflater = LayoutInflater.from(c);
    }

    public void setOnItemClickListener(BoutiqueOnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewsHolder newsHolder = (NewsHolder) holder;
        // Two extra line breaks, each followed by spaces, are added after the title, so the text
        // takes at least three lines whatever the title length.
        newsHolder.mTitle.setText(dataList.get(position).getTitle() + "\n      \n     ");
        newsHolder.mName.setText(dataList.get(position).getLecturerName());
        // For an empty or null URL, any pending load into this recycled row is cleared first, so
        // an earlier request cannot overwrite the default avatar when it finishes.
        if (TextUtils.isEmpty(dataList.get(position).getLecturerHeadImgUrl())) {
            Glide.with(context).clear(newsHolder.mHead);
            newsHolder.mHead.setImageResource(R.drawable.user_default_head);
        } else {
            // If a non-empty URL fails to load, the same default avatar is shown.
            RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
            Glide.with(context).load(dataList.get(position).getLecturerHeadImgUrl()).apply(options).into(newsHolder.mHead);
        }
        // The cover follows the same pattern as the avatar, with a gray background as the fallback
        // in both cases.
        if (TextUtils.isEmpty(dataList.get(position).getImgUrl())) {
            Glide.with(context).clear(newsHolder.mImg);
            newsHolder.mImg.setImageResource(R.drawable.gray_bg);
        } else {
            RequestOptions options = new RequestOptions().error(R.drawable.gray_bg);
            Glide.with(context).load(dataList.get(position).getImgUrl()).apply(options).into(newsHolder.mImg);
        }
        // The listener receives the position captured when this row was bound.
        newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.boutique_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.boutique_list_recycle_item_img)
        ImageView mImg;
        @BindView(R.id.boutique_list_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.boutique_list_recycle_item_head)
        ImageView mHead;
        @BindView(R.id.boutique_list_recycle_item_name)
        TextView mName;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            // Fills the four annotated fields through the matching ViewBinding class; this throws
            // if the row layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row's view and its bound position in dataList.
     */
    public interface BoutiqueOnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
