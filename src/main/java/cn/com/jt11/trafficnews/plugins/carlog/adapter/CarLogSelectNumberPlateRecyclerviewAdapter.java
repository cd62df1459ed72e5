/*
 * Lists choices in one of two row styles chosen by type, and marks the selected entries. Types 1
 * and 4 build NewsHolder rows with one text and a mark. Any other type builds PeopleHolder rows
 * with avatar, name and department. Selection normally means the shown text equals selectedValue;
 * for type 6, each item's own isCheck flag decides instead, so several rows can be marked.
 * selectedValue and type are set only in the constructor; no method here changes them.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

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
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogSelectNumberPlateBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.List;

public class CarLogSelectNumberPlateRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context  context;
    private List<CarLogSelectNumberPlateBean.DataBean.ListBean> items;
    private LayoutInflater inflater;
    private SelectPlateItemClickListener listener;
    /**
     * Text of the current choice. Null or empty marks nothing; type 6 does not read it.
     */
    private String selectedValue ;
    /**
     * Chooses the row layout in onCreateViewHolder and which field is shown and compared in
     * onBindViewHolder.
     */
    private int type;

    public CarLogSelectNumberPlateRecyclerviewAdapter(Context context, List<CarLogSelectNumberPlateBean.DataBean.ListBean> items, String selectedValue, int type) {
        this.context = context;
        this.items = items;
        this.selectedValue =selectedValue;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置条目的点击事件监听器
     *
     * @param listener 条目点击监听器
     */
    public void setOnItemClickListener(SelectPlateItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class picks the branch. onCreateViewHolder builds holders from type, so types
        // 1 and 4 always land here.
        if (holder instanceof NewsHolder){
            // Type 4 shows and compares the item name; type 1 uses the license plate number. For
            // example, a selectedValue of "X" marks only the row whose plate equals "X".
            if (type==4){
                ((NewsHolder) holder).mName.setText(items.get(position).getName());
                // The mark uses INVISIBLE, not GONE, so its space stays and the name does not
                // shift between marked and unmarked rows.
                if (!TextUtils.isEmpty(selectedValue)&&selectedValue.equals(items.get(position).getName())){
                    ((NewsHolder) holder).mSelect.setVisibility(View.VISIBLE);
                }else {
                    ((NewsHolder) holder).mSelect.setVisibility(View.INVISIBLE);

                }
            }else {
                ((NewsHolder) holder).mName.setText(items.get(position).getLicensePlateNumber());
                if (!TextUtils.isEmpty(selectedValue)&&selectedValue.equals(items.get(position).getLicensePlateNumber())){
                    ((NewsHolder) holder).mSelect.setVisibility(View.VISIBLE);
                }else {
                    ((NewsHolder) holder).mSelect.setVisibility(View.INVISIBLE);

                }
            }

        }else {
            ((PeopleHolder) holder).mName.setText(items.get(position).getRealName());

            // Loads the photo with a 500 ms cross-fade. If loading fails, the default head
            // drawable is shown.
            Glide.with(context)
                    .load(items.get(position).getPhoto())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()))
                    .apply(new RequestOptions()
                            .error(R.drawable.main2_default_head)
                    )
                    .into(((PeopleHolder) holder).mHead);
            ((PeopleHolder) holder).mBranch.setText(items.get(position).getDepartmentName());

            if (type==6){
                // Type 6 reads the per-item flag, so any number of rows can be marked; only the
                // value 1 counts as checked.
                if (items.get(position).getIsCheck()==1){
                    ((PeopleHolder) holder).mSelect.setVisibility(View.VISIBLE);
                }else {
                    ((PeopleHolder) holder).mSelect.setVisibility(View.INVISIBLE);
                }
            }else {
                // Other person types mark each row whose real name equals selectedValue, so people
                // with the same name are all marked.
                if (!TextUtils.isEmpty(selectedValue)&&selectedValue.equals(items.get(position).getRealName())){
                    ((PeopleHolder) holder).mSelect.setVisibility(View.VISIBLE);
                }else {
                    ((PeopleHolder) holder).mSelect.setVisibility(View.INVISIBLE);

                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time; a listener must be set before any
                // tap.
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 4 get the plate layout and every other type gets the people layout. Each
        // layout must hold the ids its holder binds.
        if (type==1||type==4){
            return new NewsHolder(inflater.inflate(R.layout.car_log_select_number_plate_recycle_item, parent, false));

        }else {
            return new PeopleHolder(inflater.inflate(R.layout.car_log_select_people_recycle_item, parent, false));

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        // onCreateViewHolder ignores viewType and uses type instead.
        return position;
    }

    /**
     * 复用的viewholder
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_select_number_plate_recycle_item_name)          TextView mName;
        @BindView(R.id.car_log_select_number_plate_recycle_item_select)         ImageView mSelect;


        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);

        }
    }
    /**
     * 复用的viewholder
     */
    public static class PeopleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_select_people_recycle_item_head)          RoundImageView mHead;
        @BindView(R.id.car_log_select_people_recycle_item_name)         TextView mName;
        @BindView(R.id.car_log_select_people_recycle_item_branch)         TextView mBranch;
        @BindView(R.id.car_log_select_people_recycle_item_select)         ImageView mSelect;


        public PeopleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);

        }
    }
    /**
     * 单击事件监听器
     */
    public interface SelectPlateItemClickListener {
        void onItemClick(View view, int position);
    }
}
