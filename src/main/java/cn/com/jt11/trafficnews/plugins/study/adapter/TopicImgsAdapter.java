/*
 * Binds each picture entry to an image cell by loading its URL with Glide into the holder's
 * ImageView. The list is held by reference, and a null list gives no rows.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.QuestionImgsBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pictures of one question, one under the other.
 */
public class TopicImgsAdapter extends RecyclerView.Adapter<TopicImgsAdapter.ImgHolder> {

    private Context context;
    private List<QuestionImgsBean> imgs;

    public TopicImgsAdapter(Context context, List<QuestionImgsBean> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgHolder(LayoutInflater.from(context).inflate(R.layout.topic_imgs_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImgHolder holder, int position) {
        // Loading into a recycled holder's view makes Glide replace that view's earlier request,
        // so the row ends up showing the picture for its current position rather than one from
        // before it was scrolled.
        Glide.with(context).load(imgs.get(position).getImgUrl()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return imgs == null ? 0 : imgs.size();
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        ImageView img;

        ImgHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.topic_imgs_recycle_item_img);
        }
    }
}
