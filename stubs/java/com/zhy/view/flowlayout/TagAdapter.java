package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for com.zhy:flowlayout-lib's TagAdapter (not served by any registry), under the short
 * names its callers use: getView makes a tag's view; f(position, view) and k(position, view) tell
 * that a tag was selected or unselected; j(positions...) preselects tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> preselected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void f(int position, View view) {
    }

    public void k(int position, View view) {
    }

    public void j(int... positions) {
        for (int position : positions) {
            preselected.add(position);
        }
        if (layout != null) {
            layout.setAdapter(this);
        }
    }
}
