/*
 * Presents a list of education-type entries in a full-width popup and lets the user pick one or
 * several, then confirm. The item list passed to the constructor is shared with
 * EducationTypePopupRecyclerAdapter. Selection lives in each entry's status field, where 1 means
 * chosen and 0 means not chosen, so clicks change the beans and the adapter is redrawn from them.
 * Each click is reported to the listener at once. The confirm view joins the dict values of every
 * chosen entry into one string for the listener.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.adapter.EducationTypePopupRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectEducationTypeBean;

import java.util.List;

public class EducationTypePopupWindow extends PopupWindow {
    private final Context context;
    private final View contentView;
    private List<SelectEducationTypeBean.DataBean> items;
    MaxHeightRecyclerView recyclerView;
    TextView defineView;
    private EducationTypePopupRecyclerAdapter adapter;
    private String selectedValues = "";
    private boolean multiSelect;
    private String defaultValue = "";

    private EducationTypeSelectListener listener;

    /**
     * Sets up only the window and its content view. It never calls initViews, so this constructor
     * creates no list, adapter or click handlers.
     */
    public EducationTypePopupWindow(Context context) {
        super(context);
        this.context = context;
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A color int of 0 is fully transparent, so the popup shows only its inflated layout.
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        contentView = LayoutInflater.from(context).inflate(R.layout.study_type_popup_layout, null, false);
        setContentView(contentView);
    }

    /**
     * Needs items, multiSelect and defaultValue to be set already, which is why both list
     * constructors assign them before calling it.
     */
    private void initViews() {
        TextView titlrText = contentView.findViewById(R.id.title);
        // In multi-select mode the title keeps the text from the layout.
        if (!multiSelect){
            titlrText.setText("证书类型");
        }
        recyclerView = contentView.findViewById(R.id.study_type_popup_recyclerview);
        defineView = contentView.findViewById(R.id.study_type_popup_define);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EducationTypePopupRecyclerAdapter(context, items, defaultValue);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new EducationTypePopupRecyclerAdapter.EducationTypeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Multi-select flips only the tapped entry. Single-select walks the whole list so
                // that only the tapped entry ends at 1; for three entries and a tap on index 1,
                // the statuses become 0, 1, 0.
                if (multiSelect) {
                    if (items.get(position).getStatus() == 1) {
                        items.get(position).setStatus(0);
                    } else {
                        items.get(position).setStatus(1);
                    }
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        if (i == position) {
                            items.get(i).setStatus(1);
                        } else {
                            items.get(i).setStatus(0);
                        }
                    }
                }
                // The whole list is redrawn because single-select may have changed every row.
                // listener is used without a null check, so setListener must be called before the
                // user can tap.
                adapter.notifyDataSetChanged();
                listener.onItemSelected(view, position);
            }
        });
        // Preselect the entry with dict value "10001"
        if (items != null && items.size() > 0) {
            // Every entry whose value matches is marked, while the others keep whatever status
            // they arrived with.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getDictValue().equals("10001")) {
                    items.get(i).setStatus(1);
                }
            }
            adapter.notifyDataSetChanged();
        }
        defineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from scratch on each confirm so that earlier taps do not pile up. Each
                // chosen value is prefixed with a comma, so choosing entries with values A and C
                // gives ",A,C". With nothing chosen the result is an empty string.
                selectedValues = "";
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getStatus() == 1) {
                        selectedValues = selectedValues + "," + items.get(i).getDictValue();
                    }
                }
                listener.onConfirm(v, selectedValues);
            }
        });
    }

    /**
     * Clears and refills the list the adapter already holds instead of swapping references, so the
     * adapter sees the new rows after notifyDataSetChanged. The constructor's list must therefore
     * be mutable, and statuses come from the new beans as given.
     */
    public void updateItems(List<SelectEducationTypeBean.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setListener(EducationTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface EducationTypeSelectListener {
        void onItemSelected(View view, int position);

        void onConfirm(View view, String values);
    }

    public EducationTypePopupWindow(Context context, List<SelectEducationTypeBean.DataBean> items, boolean multiSelect) {
        super(context);
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(000000000);
        setBackgroundDrawable(dw);
        contentView = LayoutInflater.from(context).inflate(R.layout.study_type_popup_layout, null, false);
        setContentView(contentView);
        initViews();
    }

    /**
     * Same as the three-argument constructor, except that value is handed to the adapter as its
     * default.
     */
    public EducationTypePopupWindow(Context context, List<SelectEducationTypeBean.DataBean> items, boolean multiSelect, String value) {
        super(context);
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
        this.defaultValue = value;
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(000000000);
        setBackgroundDrawable(dw);
        contentView = LayoutInflater.from(context).inflate(R.layout.study_type_popup_layout, null, false);
        setContentView(contentView);
        initViews();
    }
}
