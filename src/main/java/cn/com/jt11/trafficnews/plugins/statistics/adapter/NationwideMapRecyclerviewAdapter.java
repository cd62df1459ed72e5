/*
 * Shows a fixed six-row legend for the nationwide map, and each row pairs a colour swatch with a
 * count-range label. onCreateViewHolder inflates one row layout and NewsHolder binds its two
 * views. onBindViewHolder then picks the colour resource and the label from the row position
 * alone. So the adapter holds no data list, and getItemCount must stay in step with the number of
 * position branches.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.e.b_2;

public class NationwideMapRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private NationwideMapItemClickListener listener;
    private Context context;
    public NationwideMapRecyclerviewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(NationwideMapItemClickListener listener){
        this.listener = listener;
    }

    // fixed legend: one colour and range label per row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Each branch sets both the swatch and the label, so a recycled row is fully overwritten.
        // A position outside 0 to 5 would keep the old row's values, which is why the item count
        // is exactly six.
        if(position==0){
            ((NewsHolder)viewHolder).mColor.setBackgroundColor(context.getResources().getColor(R.color.colorFBF4F0));
            ((NewsHolder)viewHolder).mTitle.setText("0-5起");
        }else if(position==1){
            ((NewsHolder)viewHolder).mColor.setBackgroundColor(context.getResources().getColor(R.color.colorF6DFD3));
            ((NewsHolder)viewHolder).mTitle.setText("5-10起");
        }else if(position==2){
            ((NewsHolder)viewHolder).mColor.setBackgroundColor(context.getResources().getColor(R.color.colorECB9A2));
            ((NewsHolder)viewHolder).mTitle.setText("10-20起");
        }else if(position==3){
            ((NewsHolder)viewHolder).mColor.setBackgroundColor(context.getResources().getColor(R.color.colorE49274));
            ((NewsHolder)viewHolder).mTitle.setText("20-50起");
        }else if(position==4){
            ((NewsHolder)viewHolder).mColor.setBackgroundColor(context.getResources().getColor(R.color.colorDD7053));
            ((NewsHolder)viewHolder).mTitle.setText("50-100起");
        }else if(position==5){
            ((NewsHolder)viewHolder).mColor.setBackgroundColor(context.getResources().getColor(R.color.colorD75D3D));
            ((NewsHolder)viewHolder).mTitle.setText("100起以上");
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false so RecyclerView can add the row itself, while the parent still
        // supplies the layout params.
        return new NewsHolder(inflater.inflate(R.layout.nationwide_map_recycle_item, parent, false));
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nationwide_map_recycle_item_color) View mColor;
        @BindView(R.id.nationwide_map_recycle_item_title) TextView mTitle;
        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            b_2.g(view);
        }
    }

    public interface NationwideMapItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount(){
        // Must equal the number of position branches in onBindViewHolder. Raising it without
        // adding a branch would show rows with stale or empty content.
        return 6;
    }
}
