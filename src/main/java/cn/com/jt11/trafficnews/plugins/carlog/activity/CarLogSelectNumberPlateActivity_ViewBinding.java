/*
 * Binds the activity's annotated view fields and its onClick handler to views found under a root
 * view, and undoes that binding later. The one-argument constructor uses the window's decor view
 * as the root. Each required view is looked up and cast to its field type. The three clickable
 * views get debouncing listeners that forward to target.onClick. unbind clears the fields and
 * listeners and may run only once.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class CarLogSelectNumberPlateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private CarLogSelectNumberPlateActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View backView;
    private View searchView;
    private View defineView;

    @UiThread
    public CarLogSelectNumberPlateActivity_ViewBinding(CarLogSelectNumberPlateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarLogSelectNumberPlateActivity_ViewBinding(final CarLogSelectNumberPlateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under the root. The description names both
        // the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.car_log_select_number_plate_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.car_log_select_number_plate_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // All three click listeners forward to the same target.onClick, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_log_select_number_plate_search, "field 'mSearch' and method 'onClick'");
        target.mSearch = Utils.castView(view, R.id.car_log_select_number_plate_search, "field 'mSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views with no click handling are looked up and cast in a single step.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_select_number_plate_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.car_log_select_number_plate_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.car_log_select_number_plate_multi, "field 'mMulti'", MultiStateView.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.car_log_select_number_plate_springview, "field 'mSpringview'", SpringView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.car_log_select_number_plate_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.car_log_select_number_plate_define, "field 'mDefine' and method 'onClick'");
        target.mDefine = Utils.castView(view, R.id.car_log_select_number_plate_define, "field 'mDefine'", TextView.class);
        defineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLogSelectNumberPlateActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mBack = null;
        target.mSearch = null;
        target.mRecyclerview = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mSpringview = null;
        target.mTitle = null;
        target.mDefine = null;

        // The listeners are removed so the views no longer reach the target through the forwarding
        // listeners.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        defineView.setOnClickListener(null);
        defineView = null;

    }
}
