package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for com.zhy:flowlayout-lib's TagFlowLayout (not served by any registry): a FlowLayout
 * of the adapter's tags. A click selects a tag (adapter.f) or, when selected, unselects it
 * (adapter.k). The layout attribute max_select caps how many stay selected (the oldest is
 * unselected to make room); without it there is no cap.
 */
public class TagFlowLayout extends FlowLayout {
    private final int maxSelect;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int max = -1;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                max = attrs.getAttributeIntValue(i, -1);
            }
        }
        maxSelect = max;
    }

    public <T> void setAdapter(final TagAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
            if (adapter.preselected.contains(i)) {
                select(i);
            }
        }
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            getChildAt(position).setSelected(false);
            adapter.k(position, getChildAt(position));
        } else {
            select(position);
        }
    }

    private void select(int position) {
        if (maxSelect == 0) return;
        if (maxSelect > 0 && selected.size() >= maxSelect) {
            int oldest = selected.iterator().next();
            selected.remove(oldest);
            getChildAt(oldest).setSelected(false);
            adapter.k(oldest, getChildAt(oldest));
        }
        selected.add(position);
        getChildAt(position).setSelected(true);
        adapter.f(position, getChildAt(position));
    }
}
