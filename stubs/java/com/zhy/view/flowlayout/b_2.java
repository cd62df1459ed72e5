package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Stand-in for com.zhy:flowlayout-lib's TagAdapter under the minified name b_2 (d = getView). */
public abstract class b_2<T> extends TagAdapter<T> {
    public b_2(List<T> data) {
        super(data);
    }

    public abstract View d(FlowLayout parent, int position, T t);

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        return d(parent, position, t);
    }
}
