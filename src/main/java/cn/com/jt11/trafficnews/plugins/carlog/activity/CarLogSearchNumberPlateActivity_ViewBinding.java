/*
 * Connects the activity's layout views to its fields by id and attaches click listeners to the
 * back and cancel buttons that forward to its onClick. The constructor does all binding at once.
 * unbind undoes it by clearing every field and listener. Calling unbind a second time throws
 * IllegalStateException because target is already null.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.view.View;
import android.widget.EditText;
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

/**
 * 车辆记录搜索车牌界面的视图绑定类
 *
 */
public class CarLogSearchNumberPlateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it doubles as the marker that bindings are
     * still active.
     */
    private CarLogSearchNumberPlateActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the activity's
     * fields have been cleared.
     */
    private View viewBack;
    private View viewCancel;

    @UiThread
    public CarLogSearchNumberPlateActivity_ViewBinding(CarLogSearchNumberPlateActivity target) {
        // The single-argument form searches from the window's decor view, so every id in the
        // activity's content is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarLogSearchNumberPlateActivity_ViewBinding(final CarLogSearchNumberPlateActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the library's error
        // when the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.car_log_search_number_plate_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.car_log_search_number_plate_back, "field 'mBack'", ImageButton.class);
        viewBack = view;
        // DebouncingOnClickListener drops rapid repeat taps, so onClick, and therefore finish,
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.car_log_search_number_plate_edit, "field 'mEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.car_log_search_number_plate_cancel, "field 'mCancel' and method 'onClick'");
        target.mCancel = Utils.castView(view, R.id.car_log_search_number_plate_cancel, "field 'mCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNot = Utils.findRequiredViewAsType(source, R.id.car_log_search_number_plate_not, "field 'mNot'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_search_number_plate_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.car_log_search_number_plate_springview, "field 'mSpringview'", SpringView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.car_log_search_number_plate_multi, "field 'mMulti'", MultiStateView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.car_log_search_number_plate_loading,"field 'mLoading'", ImageView.class);
        target.mText = Utils.findRequiredViewAsType(source,R.id.car_log_search_number_plate_text,"field 'mText'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLogSearchNumberPlateActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mEdit = null;
        target.mCancel = null;
        target.mNot = null;
        target.mRecyclerview = null;
        target.mSpringview = null;
        target.mMulti = null;
        target.mLoading = null;
        target.mText = null;

        // Removing the listeners drops their references to the activity held by the views.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
