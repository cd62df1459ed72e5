package com.liaoinstan.springview.b;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the header/footer contract of com.liaoinstan:springview (not served by any
 * registry), under the short method names its minified callers use. SpringView calls:
 * h(inflater, container) once to make the view; i(view) when a drag starts; f(view, dy) as it
 * moves; e(view, movingUp) each time the drag crosses the view's height (the limit); d() when the
 * refresh or load starts; g() when it ends.
 */
public abstract class DragHandler {
    public abstract View h(LayoutInflater inflater, ViewGroup container);

    public abstract void i(View view);

    public abstract void f(View view, int dy);

    public abstract void e(View view, boolean movingUp);

    public abstract void d();

    public abstract void g();
}
