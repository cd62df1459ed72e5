/*
 * Shows a full-width popup for choosing a library filter: a category list beside a two-column grid
 * of that category's tags, or the tag grid alone after showTags hides the category list. setData
 * fills the categories, puts an all-categories entry first and shows its tags. Tapping a category
 * swaps the tags shown. Tapping a tag moves the isSelect flag onto it and reports its dict value
 * and library type to the listener. The tag list and the category lists hold the same bean
 * objects, so flag changes made through one are seen through the other.
 */
package cn.com.jt11.trafficnews.plugins.library.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.library.adapter.ClassificationFilterRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.library.adapter.TagFilterRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryFilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类过滤选择Popup
 */
public class ClassificationFilterPopup extends PopupWindow {
    private final Context context;
    private final View contentView;
    private View maskView;
    private RecyclerView classificationRecyclerView, tagRecyclerView;
    private ClassificationFilterRecyclerviewAdapter classificationAdapter;
    /**
     * Shared with the category adapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<LibraryFilterBean.DataBean.AccidentIndexVoBean> classificationList;
    private TagFilterRecyclerviewAdapter tagAdapter;
    /**
     * Likewise shared with the tag adapter; it always mirrors one category's tag list or the list
     * passed to showTags.
     */
    private List<LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean> tagList;
    private OnFilterSelectedListener listener;
    private String selectedDictValue = "";
    private String selectedLibraryType = "";

    public ClassificationFilterPopup(Context context) {
        super(context);
        this.context = context;
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A fully transparent background, so only the inflated layout, including its mask, is
        // drawn.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.classification_filter_popup_layout, null, false);
        setContentView(contentView);
        initViews();
    }

    private void initViews() {
        maskView = contentView.findViewById(R.id.mask);
        // Tapping the mask area outside the lists closes the popup.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        classificationList = new ArrayList<>();
        classificationRecyclerView = (RecyclerView) contentView.findViewById(R.id.classification_recyclerview);
        classificationRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        classificationAdapter = new ClassificationFilterRecyclerviewAdapter(context, classificationList);
        classificationRecyclerView.setAdapter(classificationAdapter);
        classificationAdapter.setOnItemClickListener(new ClassificationFilterRecyclerviewAdapter.ClassificationFilterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the highlighted category and the visible tags change here; tag isSelect
                // flags are left as they were.
                classificationAdapter.setSelectedPosition(position);
                classificationAdapter.notifyDataSetChanged();
                tagList.clear();
                tagList.addAll(classificationList.get(position).getLbDictKVoList());
                tagAdapter.notifyDataSetChanged();
            }
        });
        tagList = new ArrayList<>();
        tagRecyclerView = (RecyclerView) contentView.findViewById(R.id.tag_recyclerview);
        tagRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        tagAdapter = new TagFilterRecyclerviewAdapter(context, tagList);
        tagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new TagFilterRecyclerviewAdapter.TagFilterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    //如果是显示两个列表
                    if (classificationRecyclerView.getVisibility() == View.VISIBLE) {
                        for (int a = 0; a < classificationList.size(); a++) {
                            for (int b = 0; b < classificationList.get(a).getLbDictKVoList().size(); b++) {
                                classificationList.get(a).getLbDictKVoList().get(b).setIsSelect(0);
                                if (classificationList.get(a).getLbDictKVoList().get(b).getDictValue().equals
                                        (tagList.get(position).getDictValue()) && classificationList.get(a).getLbDictKVoList
                                        ().get(b).getLibraryType().equals(tagList.get(position).getLibraryType())) {
                                    classificationList.get(a).getLbDictKVoList().get(b).setIsSelect(1);
                                }
                            }
                        }
                    }
                    // In tags-only mode only the visible tags are reset, leaving exactly the
                    // tapped one marked.
                    for (int a = 0; a < tagList.size(); a++) {
                        tagList.get(a).setIsSelect(0);
                    }
                    tagList.get(position).setIsSelect(1);
                    tagAdapter.notifyDataSetChanged();
                    // setOnFilterSelectedListener must have been called first; otherwise this call
                    // throws and the catch below just prints the trace.
                    listener.onFilterSelected(view, tagList.get(position).getDictValue(), tagList.get(position).getLibraryType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setData(List<LibraryFilterBean.DataBean.AccidentIndexVoBean> lbDictVoList) {
        classificationList.clear();
        // Puts a synthetic all-categories entry holding a single tag first. Three categories from
        // the caller become four rows, with that entry at position 0; it is selected and its tag
        // fills the grid.
        List<LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean> lbDictKVoList = new ArrayList<>();
        lbDictKVoList.add(new LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean("全部分类", "", 1, ""));
        classificationList.add(0, new LibraryFilterBean.DataBean.AccidentIndexVoBean("全部分类", "", lbDictKVoList));
        classificationList.addAll(lbDictVoList);
        classificationAdapter.notifyDataSetChanged();
        classificationAdapter.setSelectedPosition(0);
        tagList.clear();
        tagList.addAll(classificationList.get(0).getLbDictKVoList());
        tagAdapter.notifyDataSetChanged();
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void resetSelection() {
        // Needs setData to have run, since it reads category 0 and that category's first tag. It
        // restores the grid to that tag list and marks its first tag. When both lists are visible,
        // it also clears every other flag across all categories.
        classificationAdapter.setSelectedPosition(0);
        classificationAdapter.notifyDataSetChanged();
        tagList.clear();
        //初始化
        tagList.addAll(classificationList.get(0).getLbDictKVoList());
        //如果是显示两个列表,修改选中状态
        if (classificationRecyclerView.getVisibility() == View.VISIBLE) {
            for (int a = 0; a < classificationList.size(); a++) {
                for (int b = 0; b < classificationList.get(a).getLbDictKVoList().size(); b++) {
                    classificationList.get(a).getLbDictKVoList().get(b).setIsSelect(0);
                    if (classificationList.get(a).getLbDictKVoList().get(b).getDictValue().equals
                            (tagList.get(0).getDictValue()) && classificationList.get(a).getLbDictKVoList
                            ().get(b).getLibraryType().equals(tagList.get(0).getLibraryType())) {
                        classificationList.get(a).getLbDictKVoList().get(b).setIsSelect(1);
                    }
                }
            }
        }
        for (int a = 0; a < tagList.size(); a++) {
            tagList.get(a).setIsSelect(0);
        }
        tagList.get(0).setIsSelect(1);
        tagAdapter.notifyDataSetChanged();
    }

    public void showTags(List<LibraryFilterBean.DataBean.AccidentIndexVoBean.LbDictKVoListBean> list) {
        // Nothing in this class makes the category list visible again, so from here on tag taps
        // and resetSelection take their single-list paths.
        classificationRecyclerView.setVisibility(View.GONE);
        tagList.clear();
        tagList.addAll(list);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the tapped view along with the dict value and library type of the tapped tag.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(View view, String dictValue, String labraryType);
    }
}
