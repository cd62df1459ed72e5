/*
 * Connects the views of AddEndCarLogActivity's layout to that activity's fields and sends clicks
 * on its interactive views to the activity's single onClick method. The two-argument constructor
 * does all lookups against a root view, and the one-argument constructor supplies the activity
 * window's decor view as that root. Each clickable view is also kept in a private field, so unbind
 * can later detach its listener. unbind must be called at most once: it clears the activity's view
 * fields, removes every listener it installed and drops its own references.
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
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;

public class AddEndCarLogActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private AddEndCarLogActivity target;

    /**
     * Views that got a click listener, kept so unbind can remove each one; the save button is held
     * only here because the activity has no field for it.
     */
    private View viewSave;
    private View viewBack;
    private View viewEndTimeLayout;
    private View viewCheckRandomPhoto;
    private View viewCheckRandomPhotoDelete;
    private View viewOdometerPhoto;
    private View viewOdometerPhotoDelete;
    private View viewConclusionLayout;
    private View viewExtempore;
    private View viewCannot;
    private View viewSubmit;

    /**
     * Binds against the whole window, so every id must be present in the activity's content view;
     * it must run after setContentView has inflated the layout.
     */
    @UiThread
    public AddEndCarLogActivity_ViewBinding(AddEndCarLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source, stores the view in the activity when it has a field, and
     * installs a click listener when it has a handler; a missing id or a view of the wrong class
     * stops binding with an exception.
     */
    @UiThread
    public AddEndCarLogActivity_ViewBinding(final AddEndCarLogActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message if the id is absent, naming
        // both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.add_end_car_log_back, "field 'mBack' and method 'onClick'");
        // The view is found once and reused, both cast into the activity field and given the
        // listener below, so field and listener always refer to the same view.
        target.mBack = Utils.castView(view, R.id.add_end_car_log_back, "field 'mBack'", ImageButton.class);
        viewBack = view;
        // Every clickable view forwards to the same target.onClick, which must tell the source
        // apart by view id; the debouncing wrapper drops a second click that arrives before the
        // first one's re-enable step has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views like this one are fetched and cast in one step and get no listener,
        // so unbind only clears their field.
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_end_time, "field 'mEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_end_car_log_end_time_layout, "field 'mEndTimeLayout' and method 'onClick'");
        target.mEndTimeLayout = Utils.castView(view, R.id.add_end_car_log_end_time_layout, "field 'mEndTimeLayout'", AutoLinearLayout.class);
        viewEndTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The departure mileage input, both lists, the random-check section and its title have no
        // click handler and are only assigned.
        target.mDepartureMileage = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_departure_mileage, "field 'mDepartureMileage'", EditText.class);
        target.mCheckRecyclerview = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_check_recyclerview, "field 'mCheckRecyclerview'", RecyclerView.class);
        target.mCheckRandomLayout = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_check_random_layout, "field 'mCheckRandomLayout'", AutoLinearLayout.class);
        target.mCheckRandomTitle = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_check_random_title, "field 'mCheckRandomTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_end_car_log_check_random_photo, "field 'mCheckRandomPhoto' and method 'onClick'");
        target.mCheckRandomPhoto = Utils.castView(view, R.id.add_end_car_log_check_random_photo, "field 'mCheckRandomPhoto'", filletImageView.class);
        viewCheckRandomPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_end_car_log_check_random_photo_delete, "field 'mCheckRandomPhotoDelete' and method 'onClick'");
        target.mCheckRandomPhotoDelete = Utils.castView(view, R.id.add_end_car_log_check_random_photo_delete, "field 'mCheckRandomPhotoDelete'", ImageView.class);
        viewCheckRandomPhotoDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_end_car_log_odometer_photo, "field 'mOdometerPhoto' and method 'onClick'");
        target.mOdometerPhoto = Utils.castView(view, R.id.add_end_car_log_odometer_photo, "field 'mOdometerPhoto'", filletImageView.class);
        viewOdometerPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_end_car_log_odometer_photo_delete, "field 'mOdometerPhotoDelete' and method 'onClick'");
        target.mOdometerPhotoDelete = Utils.castView(view, R.id.add_end_car_log_odometer_photo_delete, "field 'mOdometerPhotoDelete'", ImageView.class);
        viewOdometerPhotoDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mConclusion = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_conclusion, "field 'mConclusion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_end_car_log_conclusion_layout, "field 'mConclusionLayout' and method 'onClick'");
        target.mConclusionLayout = Utils.castView(view, R.id.add_end_car_log_conclusion_layout, "field 'mConclusionLayout'", AutoLinearLayout.class);
        viewConclusionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mExtemporeImg = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_extempore_img, "field 'mExtemporeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.add_end_car_log_extempore, "field 'mExtempore' and method 'onClick'");
        target.mExtempore = Utils.castView(view, R.id.add_end_car_log_extempore, "field 'mExtempore'", AutoLinearLayout.class);
        viewExtempore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCannotImg = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_cannot_img, "field 'mCannotImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.add_end_car_log_cannot, "field 'mCannot' and method 'onClick'");
        target.mCannot = Utils.castView(view, R.id.add_end_car_log_cannot, "field 'mCannot'", AutoLinearLayout.class);
        viewCannot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The rectify photo list and its two container layouts are plain field bindings, with no
        // listener to remove later.
        target.mRectifyPhotoRecyclerview = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_rectify_photo_recyclerview, "field 'mRectifyPhotoRecyclerview'", RecyclerView.class);
        target.mRectifyPhoto = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_rectify_photo, "field 'mRectifyPhoto'", AutoLinearLayout.class);
        target.mRectifyAll = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_rectify_all, "field 'mRectifyAll'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_end_car_log_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.add_end_car_log_submit, "field 'mSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The loading image and the multi-state view are bound last among the fields; the save
        // button after them is bound for clicks only.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.add_end_car_log_multi, "field 'mMulti'", MultiStateView.class);
        // No field is assigned here, so this lookup's error text names only the onClick method.
        view = Utils.findRequiredView(source, R.id.add_end_car_log_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Callers that override this must call super, or the activity keeps its views and listeners
     * after teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddEndCarLogActivity target = this.target;
        // A second call finds target already null and throws instead of silently repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before any other work, so later calls fail the null check
        // above.
        this.target = null;

        // Every view field the constructor set is nulled so the activity no longer holds views of
        // a layout being torn down.
        target.mBack = null;
        target.mEndTime = null;
        target.mEndTimeLayout = null;
        target.mDepartureMileage = null;
        target.mCheckRecyclerview = null;
        target.mCheckRandomLayout = null;
        target.mCheckRandomTitle = null;
        target.mCheckRandomPhoto = null;
        target.mCheckRandomPhotoDelete = null;
        target.mOdometerPhoto = null;
        target.mOdometerPhotoDelete = null;
        target.mConclusion = null;
        target.mConclusionLayout = null;
        target.mExtemporeImg = null;
        target.mExtempore = null;
        target.mCannotImg = null;
        target.mCannot = null;
        target.mRectifyPhotoRecyclerview = null;
        target.mRectifyPhoto = null;
        target.mRectifyAll = null;
        target.mSubmit = null;
        target.mLoading = null;
        target.mMulti = null;

        // Each anonymous listener captured the activity; clearing the listener breaks that link
        // from the view, and nulling the field drops this object's own reference.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewEndTimeLayout.setOnClickListener(null);
        viewEndTimeLayout = null;
        viewCheckRandomPhoto.setOnClickListener(null);
        viewCheckRandomPhoto = null;
        viewCheckRandomPhotoDelete.setOnClickListener(null);
        viewCheckRandomPhotoDelete = null;
        viewOdometerPhoto.setOnClickListener(null);
        viewOdometerPhoto = null;
        viewOdometerPhotoDelete.setOnClickListener(null);
        viewOdometerPhotoDelete = null;
        viewConclusionLayout.setOnClickListener(null);
        viewConclusionLayout = null;
        viewExtempore.setOnClickListener(null);
        viewExtempore = null;
        viewCannot.setOnClickListener(null);
        viewCannot = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        // The save button is released last; it has no activity field, so this is its only cleanup.
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
