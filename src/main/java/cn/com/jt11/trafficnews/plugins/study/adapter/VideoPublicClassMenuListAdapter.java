/*
 * Shows CourseCatalogueBean entries as rows, each either holding a nested list of its sections or
 * standing alone with try-it and play views. onBindViewHolder titles the row, colors it by
 * getIsClick, and then picks a branch. With sections, it hides mTryIt and mPlay and gives
 * mSectionRecycler a new VideoPublicClassMenuSectionListAdapter. Without them, it shows those
 * views and fills the try-it text and duration. Row taps and section taps both go to the one
 * VideoMenuClickListener set by setMenuClickListener.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass.PublicClassDetailBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class VideoPublicClassMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //运行环境
    private Context context;

    //视图加载器
    private LayoutInflater inflater;

    //数据
    private List<PublicClassDetailBean.DataBean.CourseCatalogueBean> items;

    //显示模式，为 1 时标题前加章序号
    private int displayMode;

    public VideoPublicClassMenuListAdapter(Context context, List<PublicClassDetailBean.DataBean.CourseCatalogueBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their old titles until
     * rebound. Left unset, it is 0 and titles show with no prefix.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With mode 1, the row at position 0 titled "Intro" reads "第1章Intro". Any other mode shows
        // the title alone.
        if(displayMode == 1){
            ((NewsHolder) holder).mTitle.setText("第" + (position + 1) +"章"+ items.get(position).getTitle());
        }else{
            ((NewsHolder) holder).mTitle.setText(items.get(position).getTitle());
        }
        // Both colors are set explicitly, since a recycled holder would otherwise keep the color
        // of the row it last showed.
        if(items.get(position).getIsClick() == 1){
            ((NewsHolder) holder).mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
        }else{
            ((NewsHolder) holder).mTitle.setTextColor(context.getResources().getColor(R.color.color3));
        }
        // Each branch sets the visibility of mTryIt, mPlay and mSectionRecycler for the same
        // recycling reason. A null or empty section list takes the else branch.
        if(items.get(position).getSections() != null && items.get(position).getSections().size() > 0){
            //有节点
            ((NewsHolder) holder).mTryIt.setVisibility(View.GONE);
            ((NewsHolder) holder).mPlay.setVisibility(View.GONE);
            ((NewsHolder) holder).mSectionRecycler.setVisibility(View.VISIBLE);
            ((NewsHolder) holder).mSectionRecycler.setNestedScrollingEnabled(false);
            ((NewsHolder) holder).mSectionRecycler.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer one. A new layout manager and adapter are built on every bind, so the
            // inner list always holds this row's sections.
            final VideoPublicClassMenuSectionListAdapter adapter = new VideoPublicClassMenuSectionListAdapter(context, items.get(position).getSections());
            ((NewsHolder) holder).mSectionRecycler.setAdapter(adapter);
            adapter.setListener(new VideoPublicClassMenuSectionListAdapter.SectionClickListener() {
                @Override
                public void onItemClick(View v, int sectionPosition) {
                    // Section taps are forwarded with both indexes: position is this row's bound
                    // position, and sectionPosition comes from the inner adapter.
                    menuClickListener.onSectionClick(v,position,sectionPosition);
                }
            });
        }else{
            ((NewsHolder) holder).mTryIt.setVisibility(View.VISIBLE);
            ((NewsHolder) holder).mPlay.setVisibility(View.VISIBLE);
            ((NewsHolder) holder).mSectionRecycler.setVisibility(View.GONE);
            // mTryItText is shown only when getTrySeeStatus is 1. mTime is written only on this
            // branch.
            if(items.get(position).getTrySeeStatus() == 1){
                ((NewsHolder) holder).mTryItText.setVisibility(View.VISIBLE);
            }else{
                ((NewsHolder) holder).mTryItText.setVisibility(View.GONE);
            }
            ((NewsHolder) holder).mTime.setText(SystemUtils.formatDurationChinese(items.get(position).getDuration(),true));
        }
        ((NewsHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whole-row taps use onItemClick. menuClickListener is read at tap time and must
                // be set first.
                menuClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_public_class_menu_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        //标题
        @BindView(R.id.video_public_class_menu_list_recycle_item_title)
        TextView mTitle;

        //时间
        @BindView(R.id.video_public_class_menu_list_recycle_item_time)
        TextView mTime;

        //试看
        @BindView(R.id.video_public_class_menu_list_recycle_item_try_it)
        AutoLinearLayout mTryIt;

        //节列表
        @BindView(R.id.video_public_class_menu_list_recycle_item_section_recycler)
        RecyclerView mSectionRecycler;

        //播放
        @BindView(R.id.video_public_class_menu_list_recycle_item_play)
        ImageView mPlay;

        //试看文字
        @BindView(R.id.video_public_class_menu_list_recycle_item_try_it_text)
        TextView mTryItText;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private VideoMenuClickListener menuClickListener;

    public void setMenuClickListener(VideoMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface VideoMenuClickListener{

        void onItemClick(View v, int position);

        /**
         * Called from inside the nested section list, with the outer row index and the index
         * within that row's sections.
         */
        void onSectionClick(View v, int position, int sectionPosition);
    }
}
