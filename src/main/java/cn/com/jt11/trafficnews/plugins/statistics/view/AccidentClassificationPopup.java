/*
 * Shows accident types in a two-column grid inside a full-width popup. It keeps the chosen ids as
 * one comma-joined string in selectedIds, in step with each item's isSelect flag. Entry 0 acts as
 * an "all" choice: tapping it clears the other choices, and it is flagged again whenever the
 * string becomes empty. Confirm passes the string to the listener, and reset clears it and passes
 * the empty string; both then dismiss. setSelectedIds only marks items already loaded through
 * setItems.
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

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.AccidentClassificationRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.data.FilterDataBean;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccidentClassificationPopup extends PopupWindow {


    private final Context context;
    private final View contentView;
    /**
     * The same list object is handed to the adapter, so setItems clears and refills it instead of
     * assigning a new list.
     */
    private List<FilterDataBean.DataBean.AccidentTypeListBean> items;
    private AccidentClassificationRecyclerviewAdapter adapter;
    MaxHeightRecyclerView recyclerView;
    private OnFilterConfirmListener listener;
    private View maskView;

    /**
     * Full width with wrap-content height. Focusable together with outside-touchable lets a tap
     * outside the window close the popup.
     */
    public AccidentClassificationPopup(Context context) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(transparent);
        contentView = LayoutInflater.from(context).inflate(R.layout.accident_classification_popup_layout, null, false);
        setContentView(contentView);
        // initView runs after inflation because it looks up every control inside contentView.
        initView();
    }

    /**
     * Holds comma-joined ids with no spaces, for example "3,7". The empty string means no specific
     * type is chosen.
     */
    private String selectedIds = "";

    private void initView() {
        items = new ArrayList<>();
        TextView define = contentView.findViewById(R.id.define);
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the string exactly as the taps left it and does not check the
                // flags again.
                listener.onFilterConfirmed(v, selectedIds);
                dismiss();
            }
        });
        TextView reset = contentView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every flag, entry 0 included. It then confirms the empty string at
                // once, so no separate confirm tap is needed.
                selectedIds = "";
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setIsSelect(0);
                }
                adapter.notifyDataSetChanged();
                listener.onFilterConfirmed(v, selectedIds);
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
        recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new AccidentClassificationRecyclerviewAdapter(context, items);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AccidentClassificationRecyclerviewAdapter.ClassificationItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The first entry stands for "all" and clears every other selection
                if (position == 0) {
                    selectedIds = "";
                    items.get(position).setIsSelect(1);
                    for (int i = 1; i < items.size(); i++) {
                        items.get(i).setIsSelect(0);
                    }
                } else {
                    // Choosing any specific type always unflags the "all" entry first.
                    items.get(0).setIsSelect(0);
                    if (items.get(position).getIsSelect() == 1) {
                        items.get(position).setIsSelect(0);
                        // The id is removed as a whole entry of the comma-joined list, so its
                        // comma goes with it. For example, dropping 5 from "3,5,7" leaves "3,7".
                        if (selectedIds.contains(items.get(position).getId())) {
                            // The array is copied into an ArrayList because the list returned by
                            // Arrays.asList is fixed-size and would throw on remove.
                            // remove(Object) drops the first entry equal to the id.
                            List<String> remainingIds = new ArrayList<>(Arrays.asList(selectedIds.split(",")));
                            remainingIds.remove(items.get(position).getId());
                            selectedIds = TextUtils.join(",", remainingIds);
                        }
                    } else {
                        items.get(position).setIsSelect(1);
                        if (TextUtils.isEmpty(selectedIds)) {
                            // The first id goes in without a leading comma. For example, ""
                            // becomes "3", and a later tap on 7 gives "3,7".
                            selectedIds = selectedIds + items.get(position).getId();
                        } else {
                            selectedIds = selectedIds + "," + items.get(position).getId();
                        }
                    }
                }
                // If the last specific type was just unselected, "all" is flagged again, so after
                // any tap the grid never shows nothing chosen.
                if (TextUtils.isEmpty(selectedIds)) {
                    items.get(0).setIsSelect(1);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * selectedIds is left as it is. The new items keep whatever isSelect values they arrive with
     * until setSelectedIds is called.
     */
    public void setItems(List<FilterDataBean.DataBean.AccidentTypeListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Every flag is cleared first, then each id from the string is matched by equals against each
     * item. With "3,7" and item ids 3, 5 and 7, only 3 and 7 end up flagged.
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
        } else {
            // An empty string restores the "all" state. This reads entry 0, so at least one item
            // must be loaded.
            items.get(0).setIsSelect(1);
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnFilterConfirmListener {
        void onFilterConfirmed(View view, String selectedIds);
    }
}
