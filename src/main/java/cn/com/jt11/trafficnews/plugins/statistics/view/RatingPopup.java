/*
 * Shows accident grades in a three-column grid inside a full-width popup. Each tap toggles one
 * grade, and selectedIds holds the chosen ids joined by commas. Unlike the accident-type popup, no
 * entry stands for "all", so an empty string leaves every grade unflagged. Confirm passes the
 * string to the listener, and reset clears it and passes the empty string; both then dismiss.
 */
package cn.com.jt11.trafficnews.plugins.statistics.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.RatingRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.data.FilterDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RatingPopup extends PopupWindow {

    private final Context context;
    private final View contentView;
    /**
     * The same list object is handed to the adapter, and setItems refills it in place.
     */
    private List<FilterDataBean.DataBean.AccidentGradeListBean> items;
    private RecyclerView recyclerView;
    private RatingRecyclerviewAdapter adapter;
    private OnGradeConfirmListener listener;
    private View maskView;

    public RatingPopup(Context context) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(transparent);
        contentView = LayoutInflater.from(context).inflate(R.layout.accident_grade_popup_layout, null, false);
        setContentView(contentView);
        initView();
    }

    /**
     * Holds comma-joined ids with no spaces; the empty string means no grade is chosen.
     */
    private String selectedIds = "";

    private void initView() {
        items = new ArrayList<>();
        TextView define = contentView.findViewById(R.id.define);
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGradeConfirmed(v, selectedIds);
                dismiss();
            }
        });
        TextView reset = contentView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every flag and confirms the empty string in one step.
                selectedIds = "";
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setIsSelect(0);
                }
                adapter.notifyDataSetChanged();
                listener.onGradeConfirmed(v, selectedIds);
                dismiss();
            }
        });
        maskView = contentView.findViewById(R.id.mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = contentView.findViewById(R.id.rating_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new RatingRecyclerviewAdapter(context, items);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new RatingRecyclerviewAdapter.RatingItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggle example: choosing 2 and then 4 gives "2,4". Dropping 4 removes that id and
                // leaves "2".
                if (items.get(position).getIsSelect() == 1) {
                    items.get(position).setIsSelect(0);
                    if (selectedIds.contains(items.get(position).getId())) {
                        // The ids are copied into an ArrayList because the fixed-size list from
                        // Arrays.asList cannot remove.
                        List<String> idList = new ArrayList<>(Arrays.asList(selectedIds.split(",")));
                        idList.remove(items.get(position).getId());
                        selectedIds = TextUtils.join(",", idList);
                    }
                } else {
                    items.get(position).setIsSelect(1);
                    // The first id is added without a comma and each later id with one.
                    if (TextUtils.isEmpty(selectedIds)) {
                        selectedIds = selectedIds + items.get(position).getId();
                    } else {
                        selectedIds = selectedIds + "," + items.get(position).getId();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    public void setItems(List<FilterDataBean.DataBean.AccidentGradeListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnGradeConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Every flag is cleared first, then each id in the string is matched by equals against every
     * item. An empty string leaves all grades unflagged and does not touch any particular entry.
     */
    public void setSelectedIds(String selectedIds) {
        this.selectedIds = selectedIds;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIsSelect(0);
        }
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(selectedIds)) {
            List<String> selectedIdList = Arrays.asList(selectedIds.split(","));
            for (int i = 0; i < selectedIdList.size(); i++) {
                for (int j = 0; j < items.size(); j++) {
                    if (selectedIdList.get(i).equals(items.get(j).getId())) {
                        items.get(j).setIsSelect(1);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    public interface OnGradeConfirmListener {
        void onGradeConfirmed(View view, String selectedIds);
    }
}
