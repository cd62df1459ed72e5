/*
 * Offers a single-choice list of industries in a full-width popup and reports the choice when the
 * confirm view is tapped. selectedPosition holds the chosen index, with -1 meaning none. The item
 * click handler, selectIndustryByName and updateIndustries keep it in step with
 * CategoryPopupRecyclerAdapter's own selected position. A tap on an item is passed to the listener
 * at once, and confirm sends that entry's dict name and value.
 */
package cn.com.jt11.trafficnews.plugins.study.view;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.adapter.CategoryPopupRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;

import java.util.List;

public class IndustryPopupWindow extends PopupWindow {
    private final Context context;
    private final View contentView;
    MaxHeightRecyclerView recyclerView;
    TextView defineView;
    private List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> industries;
    private CategoryPopupRecyclerAdapter adapter;
    /**
     * Stays -1 until an item is tapped or matched by name.
     */
    private int selectedPosition = -1;

    private IndustrySelectListener listener;

    /**
     * initViews runs at the end of the constructor, so industries must be assigned before it.
     */
    public IndustryPopupWindow(Context context, List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> industries) {
        super(context);
        this.context = context;
        this.industries = industries;
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        contentView = LayoutInflater.from(context).inflate(R.layout.category_popup_layout, null, false);
        setContentView(contentView);
        initViews();
    }

    private void initViews() {
        recyclerView = contentView.findViewById(R.id.category_popup_recycler);
        defineView = contentView.findViewById(R.id.category_popup_define);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CategoryPopupRecyclerAdapter(context, industries);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CategoryPopupRecyclerAdapter.CategoryOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener hears of the tap before the adapter is told the new position.
                // listener is used without a null check, so setListener must come first.
                selectedPosition = position;
                listener.onItemSelected(view, position);
                adapter.setSelectedPosition(position);
            }
        });
        defineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing chosen yet: report empty name and value
                if (selectedPosition != -1) {
                    listener.onConfirm(v, industries.get(selectedPosition).getDictName(), industries.get(selectedPosition).getDictValue());
                } else {
                    listener.onConfirm(v, "", "");
                }
            }
        });
    }

    /**
     * Changes the constructor's list in place because the adapter holds that same reference, so
     * the list must be mutable. selectedPosition and the adapter's mark are reset to -1, since
     * they would not match the new contents.
     */
    public void updateIndustries(List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> industries) {
        this.industries.clear();
        this.industries.addAll(industries);
        selectedPosition = -1;
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
    }

    public void setListener(IndustrySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing for a null or empty name or an empty list. Every entry is checked, so with
     * duplicate names the last match wins. With no match the previous selection stays. It changes
     * selectedPosition as a tap would but does not call the listener.
     */
    public void selectIndustryByName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (industries != null && industries.size() > 0) {
                for (int i = 0; i < industries.size(); i++) {
                    if (name.equals(industries.get(i).getDictName())) {
                        selectedPosition = i;
                        adapter.setSelectedPosition(i);
                    }
                }
            }
        }
    }

    public interface IndustrySelectListener {
        void onItemSelected(View view, int position);

        void onConfirm(View view, String name, String value);
    }

}
