/*
 * Wires the car-log detail screen's views into fields of CarLogDetailActivity, routes taps on some
 * of them to its onClick, and undoes all of this on request. The constructor looks up each view by
 * resource id inside a source view, checks it against the field's declared type and stores it on
 * the activity. For the sixteen tappable views it also keeps its own reference and installs a
 * debouncing click listener that forwards to target.onClick. unbind must follow construction and
 * may run only once: it nulls every activity field, then detaches each stored listener and drops
 * its own references.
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
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;

public class CarLogDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is non-null from construction until unbind, which clears it and
     * then treats the null as its already-unbound marker.
     */
    private CarLogDetailActivity target;

    /**
     * Each view field below keeps a clickable view found by its id, so unbind can still remove
     * that view's listener after the matching activity field has been set to null.
     */
    private View viewBack;
    private View viewArticlePhoto;
    private View viewStartRandomPhoto;
    private View viewEndRandomPhoto;
    private View viewStartMileagePhoto;
    private View viewEndMileagePhoto;
    private View viewStartFrontPhoto;
    private View viewStartRectifyPhoto;
    private View viewStartRectifyPhotoMore;
    private View viewEndRectifyPhoto;
    private View viewEndRectifyPhotoMore;
    private View viewStartSingPhoto;
    private View viewEscortSingPhoto;
    private View viewDrivingRecordMore;
    private View viewDelete;
    private View viewEdit;

    /**
     * Binds against the activity's window decor view, so setContentView must already have inflated
     * the detail layout; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public CarLogDetailActivity_ViewBinding(CarLogDetailActivity target) {
        // Delegates to the two-argument constructor, so both entry points run the same lookups in
        // the same order.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the subtree searched for every id, so any root that contains the whole detail
     * layout will do. Lookups run top to bottom and stop at the first failure, and fields assigned
     * before that point stay set on the target.
     */
    @UiThread
    public CarLogDetailActivity_ViewBinding(final CarLogDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable binding: it holds the found view until it is
        // cast, saved and given a listener.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent. The description
        // names both the field and the onClick method so the message shows which binding failed;
        // for example, a layout without car_log_detail_back reports field 'mBack' and method
        // 'onClick'.
        view = Utils.findRequiredView(source, R.id.car_log_detail_back, "field 'mBack' and method 'onClick'");
        // castView checks the found view against ImageButton and throws if the layout uses an
        // unrelated widget class under this id.
        target.mBack = Utils.castView(view, R.id.car_log_detail_back, "field 'mBack'", ImageButton.class);
        // Kept separately because unbind nulls target.mBack first and still needs this view to
        // clear its listener.
        viewBack = view;
        // The debouncing listener collapses quick repeated taps before they reach doClick, so a
        // burst of taps on back does not turn into a run of onClick calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All sixteen clickable views call the same target.onClick and pass the clicked
                // view, so the activity must tell them apart by that view.
                target.onClick(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and the type check
        // together and throws on a missing id or a wrong class. These views get no listener and no
        // field of their own here.
        target.mPilot = Utils.findRequiredViewAsType(source, R.id.car_log_detail_pilot, "field 'mPilot'", TextView.class);
        target.mPilotBranch = Utils.findRequiredViewAsType(source, R.id.car_log_detail_pilot_branch, "field 'mPilotBranch'", TextView.class);
        target.mPilotNum = Utils.findRequiredViewAsType(source, R.id.car_log_detail_pilot_num, "field 'mPilotNum'", TextView.class);
        target.mEscort = Utils.findRequiredViewAsType(source, R.id.car_log_detail_escort, "field 'mEscort'", TextView.class);
        target.mEscortBranch = Utils.findRequiredViewAsType(source, R.id.car_log_detail_escort_branch, "field 'mEscortBranch'", TextView.class);
        target.mEscortNum = Utils.findRequiredViewAsType(source, R.id.car_log_detail_escort_num, "field 'mEscortNum'", TextView.class);
        // The escort container is checked as AutoLinearLayout, so the layout must declare that
        // class or a subclass of it under this id.
        target.mEscortLayout = Utils.findRequiredViewAsType(source, R.id.car_log_detail_escort_layout, "field 'mEscortLayout'", AutoLinearLayout.class);
        target.mNumberPlate = Utils.findRequiredViewAsType(source, R.id.car_log_detail_number_plate, "field 'mNumberPlate'", TextView.class);
        target.mPeopleNumber = Utils.findRequiredViewAsType(source, R.id.car_log_detail_people_number, "field 'mPeopleNumber'", TextView.class);
        target.mActualPeopleNumber = Utils.findRequiredViewAsType(source, R.id.car_log_detail_actual_people_number, "field 'mActualPeopleNumber'", TextView.class);
        // Passenger and normal-goods blocks are bound as containers next to their text values,
        // which lets the activity treat each block and its values separately.
        target.mPassengerAll = Utils.findRequiredViewAsType(source, R.id.car_log_detail_passenger_all, "field 'mPassengerAll'", AutoLinearLayout.class);
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.car_log_detail_weight, "field 'mWeight'", TextView.class);
        target.mActualWeight = Utils.findRequiredViewAsType(source, R.id.car_log_detail_actual_weight, "field 'mActualWeight'", TextView.class);
        target.mNormalGoodsAll = Utils.findRequiredViewAsType(source, R.id.car_log_detail_normal_goods_all, "field 'mNormalGoodsAll'", AutoLinearLayout.class);
        target.mAngerousGoodsName = Utils.findRequiredViewAsType(source, R.id.car_log_detail_angerous_goods_name, "field 'mAngerousGoodsName'", TextView.class);
        target.mAngerousGoodsType = Utils.findRequiredViewAsType(source, R.id.car_log_detail_angerous_goods_type, "field 'mAngerousGoodsType'", TextView.class);
        // Uses an add_car_log id instead of a car_log_detail one, so that id must also exist in
        // this screen's layout or binding throws here.
        target.addCarLogDangerousGoodsAll = Utils.findRequiredViewAsType(source, R.id.add_car_log_dangerous_goods_all, "field 'addCarLogDangerousGoodsAll'", AutoLinearLayout.class);
        // Traction-quality and trailer-plate views come as container/text pairs, and every id in
        // each pair is required.
        target.mTractionQualityAll = Utils.findRequiredViewAsType(source, R.id.car_log_angerous_goods_traction_quality_layout, "field 'mTractionQualityAll'", AutoLinearLayout.class);
        target.mTractionQuality = Utils.findRequiredViewAsType(source, R.id.car_log_angerous_goods_traction_quality, "field 'mTractionQuality'", TextView.class);
        target.mTrailerLicensePlateAll = Utils.findRequiredViewAsType(source, R.id.car_log_angerous_goods_trailer_license_plate_layout, "field 'mTrailerLicensePlateAll'", AutoLinearLayout.class);
        target.mTrailerLicensePlate = Utils.findRequiredViewAsType(source, R.id.car_log_angerous_goods_trailer_license_plate, "field 'mTrailerLicensePlate'", TextView.class);
        target.mDeparture = Utils.findRequiredViewAsType(source, R.id.car_log_detail_departure, "field 'mDeparture'", TextView.class);
        target.mDepartureTime = Utils.findRequiredViewAsType(source, R.id.car_log_detail_departure_time, "field 'mDepartureTime'", TextView.class);
        target.mDepartureMileage = Utils.findRequiredViewAsType(source, R.id.car_log_detail_departure_mileage, "field 'mDepartureMileage'", TextView.class);
        target.mDestination = Utils.findRequiredViewAsType(source, R.id.car_log_detail_destination, "field 'mDestination'", TextView.class);
        target.mDestinationTime = Utils.findRequiredViewAsType(source, R.id.car_log_detail_destination_time, "field 'mDestinationTime'", TextView.class);
        target.mDestinationMileage = Utils.findRequiredViewAsType(source, R.id.car_log_detail_destination_mileage, "field 'mDestinationMileage'", TextView.class);
        target.mWeather = Utils.findRequiredViewAsType(source, R.id.car_log_detail_weather, "field 'mWeather'", TextView.class);
        target.mAdverseWeather = Utils.findRequiredViewAsType(source, R.id.car_log_detail_adverse_weather, "field 'mAdverseWeather'", TextView.class);
        // First of three RecyclerViews bound here. Only the reference is stored; the layout
        // manager and adapter are left to the activity.
        target.mStartInspectionRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_detail_start_inspection_recyclerview, "field 'mStartInspectionRecyclerview'", RecyclerView.class);
        target.mArticlePhotoLayout = Utils.findRequiredViewAsType(source, R.id.car_log_detail_article_photo_layout, "field 'mArticlePhotoLayout'", AutoLinearLayout.class);
        // Photo views are checked as filletImageView, so each photo id must use that class in the
        // layout or castView throws.
        view = Utils.findRequiredView(source, R.id.car_log_detail_article_photo, "field 'mArticlePhoto' and method 'onClick'");
        target.mArticlePhoto = Utils.castView(view, R.id.car_log_detail_article_photo, "field 'mArticlePhoto'", filletImageView.class);
        viewArticlePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Random-check block: its layout and title are display-only and only the photo is
        // tappable. The end block just below repeats the same three bindings.
        target.mStartRandomLayout = Utils.findRequiredViewAsType(source, R.id.car_log_detail_start_random_layout, "field 'mStartRandomLayout'", AutoLinearLayout.class);
        target.mStartRandomTitle = Utils.findRequiredViewAsType(source, R.id.car_log_detail_start_random_title, "field 'mStartRandomTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.car_log_detail_start_random_photo, "field 'mStartRandomPhoto' and method 'onClick'");
        target.mStartRandomPhoto = Utils.castView(view, R.id.car_log_detail_start_random_photo, "field 'mStartRandomPhoto'", filletImageView.class);
        viewStartRandomPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Mirrors the start random block with end ids; each has its own view field, so unbind
        // detaches the two photos separately.
        target.mEndRandomLayout = Utils.findRequiredViewAsType(source, R.id.car_log_detail_end_random_layout, "field 'mEndRandomLayout'", AutoLinearLayout.class);
        target.mEndRandomTitle = Utils.findRequiredViewAsType(source, R.id.car_log_detail_end_random_title, "field 'mEndRandomTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.car_log_detail_end_random_photo, "field 'mEndRandomPhoto' and method 'onClick'");
        target.mEndRandomPhoto = Utils.castView(view, R.id.car_log_detail_end_random_photo, "field 'mEndRandomPhoto'", filletImageView.class);
        viewEndRandomPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Explanation, driving-inspection list and problem text have no click handling, so they
        // appear only in the field-clearing part of unbind.
        target.mExplanation = Utils.findRequiredViewAsType(source, R.id.car_log_detail_explanation, "field 'mExplanation'", TextView.class);
        target.mDrivingInspectionRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_inspection_recyclerview, "field 'mDrivingInspectionRecyclerview'", RecyclerView.class);
        target.mProblem = Utils.findRequiredViewAsType(source, R.id.car_log_detail_problem, "field 'mProblem'", TextView.class);
        // The mileage and front photos have no container field of their own, unlike the random
        // photos; only the image is stored and made tappable.
        view = Utils.findRequiredView(source, R.id.car_log_detail_start_mileage_photo, "field 'mStartMileagePhoto' and method 'onClick'");
        target.mStartMileagePhoto = Utils.castView(view, R.id.car_log_detail_start_mileage_photo, "field 'mStartMileagePhoto'", filletImageView.class);
        viewStartMileagePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the start mileage photo. Its own saved view lets unbind clear this
        // listener on its own.
        view = Utils.findRequiredView(source, R.id.car_log_detail_end_mileage_photo, "field 'mEndMileagePhoto' and method 'onClick'");
        target.mEndMileagePhoto = Utils.castView(view, R.id.car_log_detail_end_mileage_photo, "field 'mEndMileagePhoto'", filletImageView.class);
        viewEndMileagePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Front photo exists only on the start side; there is no end counterpart among the
        // bindings.
        view = Utils.findRequiredView(source, R.id.car_log_detail_start_front_photo, "field 'mStartFrontPhoto' and method 'onClick'");
        target.mStartFrontPhoto = Utils.castView(view, R.id.car_log_detail_start_front_photo, "field 'mStartFrontPhoto'", filletImageView.class);
        viewStartFrontPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Judgement and rectify status texts for start and end are display-only and are assigned
        // in start/end pairs.
        target.mStartJudgementResult = Utils.findRequiredViewAsType(source, R.id.car_log_detail_start_judgement_result, "field 'mStartJudgementResult'", TextView.class);
        target.mEndJudgementResult = Utils.findRequiredViewAsType(source, R.id.car_log_detail_end_judgement_result, "field 'mEndJudgementResult'", TextView.class);
        target.mStartWhetherRectify = Utils.findRequiredViewAsType(source, R.id.car_log_detail_start_whether_rectify, "field 'mStartWhetherRectify'", TextView.class);
        target.mEndWhetherRectify = Utils.findRequiredViewAsType(source, R.id.car_log_detail_end_whether_rectify, "field 'mEndWhetherRectify'", TextView.class);
        // The rectify section makes both the photo and a 'More' AutoLinearLayout tappable. Each
        // gets its own saved view and listener, though both end up in the same onClick.
        view = Utils.findRequiredView(source, R.id.car_log_detail_start_rectify_photo, "field 'mStartRectifyPhoto' and method 'onClick'");
        target.mStartRectifyPhoto = Utils.castView(view, R.id.car_log_detail_start_rectify_photo, "field 'mStartRectifyPhoto'", filletImageView.class);
        viewStartRectifyPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A layout container can be a click target too: the found view is checked as
        // AutoLinearLayout and its listener is set on the container itself.
        view = Utils.findRequiredView(source, R.id.car_log_detail_start_rectify_photo_more, "field 'mStartRectifyPhotoMore' and method 'onClick'");
        target.mStartRectifyPhotoMore = Utils.castView(view, R.id.car_log_detail_start_rectify_photo_more, "field 'mStartRectifyPhotoMore'", AutoLinearLayout.class);
        viewStartRectifyPhotoMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_log_detail_end_rectify_photo, "field 'mEndRectifyPhoto' and method 'onClick'");
        target.mEndRectifyPhoto = Utils.castView(view, R.id.car_log_detail_end_rectify_photo, "field 'mEndRectifyPhoto'", filletImageView.class);
        viewEndRectifyPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // End counterpart of the start 'More' container. The start and end rectify sections each
        // bind two click targets.
        view = Utils.findRequiredView(source, R.id.car_log_detail_end_rectify_photo_more, "field 'mEndRectifyPhotoMore' and method 'onClick'");
        target.mEndRectifyPhotoMore = Utils.castView(view, R.id.car_log_detail_end_rectify_photo_more, "field 'mEndRectifyPhotoMore'", AutoLinearLayout.class);
        viewEndRectifyPhotoMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Start sing photo has no container field, while the escort sing photo below comes after
        // its layout, mEscortSingPhotoLayout.
        view = Utils.findRequiredView(source, R.id.car_log_detail_start_sing_photo, "field 'mStartSingPhoto' and method 'onClick'");
        target.mStartSingPhoto = Utils.castView(view, R.id.car_log_detail_start_sing_photo, "field 'mStartSingPhoto'", filletImageView.class);
        viewStartSingPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEscortSingPhotoLayout = Utils.findRequiredViewAsType(source, R.id.car_log_detail_escort_sing_photo_layout, "field 'mEscortSingPhotoLayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.car_log_detail_escort_sing_photo, "field 'mEscortSingPhoto' and method 'onClick'");
        target.mEscortSingPhoto = Utils.castView(view, R.id.car_log_detail_escort_sing_photo, "field 'mEscortSingPhoto'", filletImageView.class);
        viewEscortSingPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Halfway list and its container are plain references; what they show is left to the
        // activity.
        target.mHalfwayRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_detail_halfway_recyclerview, "field 'mHalfwayRecyclerview'", RecyclerView.class);
        target.mHalfwayLayout = Utils.findRequiredViewAsType(source, R.id.car_log_detail_halfway_layout, "field 'mHalfwayLayout'", AutoLinearLayout.class);
        target.mDrivingRecordStartTime = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_start_time, "field 'mDrivingRecordStartTime'", TextView.class);
        target.mDrivingRecordPilot = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_pilot, "field 'mDrivingRecordPilot'", TextView.class);
        target.mDrivingRecordLocation = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_location, "field 'mDrivingRecordLocation'", TextView.class);
        // The driving-record 'more' row is a tappable AutoLinearLayout, and its view reaches
        // onClick just as the image views do.
        view = Utils.findRequiredView(source, R.id.car_log_detail_driving_record_more, "field 'mDrivingRecordMore' and method 'onClick'");
        target.mDrivingRecordMore = Utils.castView(view, R.id.car_log_detail_driving_record_more, "field 'mDrivingRecordMore'", AutoLinearLayout.class);
        viewDrivingRecordMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDrivingRecordLayout = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_layout, "field 'mDrivingRecordLayout'", AutoLinearLayout.class);
        // Delete and edit are checked as TextView, so any TextView subclass under these ids,
        // Button included, passes castView.
        view = Utils.findRequiredView(source, R.id.car_log_detail_delete, "field 'mDelete' and method 'onClick'");
        target.mDelete = Utils.castView(view, R.id.car_log_detail_delete, "field 'mDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_log_detail_edit, "field 'mEdit' and method 'onClick'");
        target.mEdit = Utils.castView(view, R.id.car_log_detail_edit, "field 'mEdit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last two lookups. If any earlier id is missing, these stay unassigned because the
        // constructor has already thrown.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.car_log_detail_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.car_log_detail_multi, "field 'mMulti'", MultiStateView.class);
    }

    /**
     * Releases every reference set up by the constructor. After it returns, the activity's bound
     * fields read as null and the clickable views no longer call onClick.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity fields can still be cleared after this.target is
        // nulled below.
        CarLogDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding object can be
        // unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that even if a later step throws partway, a repeat
        // unbind is still rejected.
        this.target = null;

        // Resets the fields in the same order they were assigned, covering display-only and
        // clickable views alike.
        target.mBack = null;
        target.mPilot = null;
        target.mPilotBranch = null;
        target.mPilotNum = null;
        target.mEscort = null;
        target.mEscortBranch = null;
        target.mEscortNum = null;
        target.mEscortLayout = null;
        target.mNumberPlate = null;
        target.mPeopleNumber = null;
        target.mActualPeopleNumber = null;
        target.mPassengerAll = null;
        target.mWeight = null;
        target.mActualWeight = null;
        target.mNormalGoodsAll = null;
        target.mAngerousGoodsName = null;
        target.mAngerousGoodsType = null;
        target.addCarLogDangerousGoodsAll = null;
        target.mTractionQualityAll = null;
        target.mTractionQuality = null;
        target.mTrailerLicensePlateAll = null;
        target.mTrailerLicensePlate = null;
        target.mDeparture = null;
        target.mDepartureTime = null;
        target.mDepartureMileage = null;
        target.mDestination = null;
        target.mDestinationTime = null;
        target.mDestinationMileage = null;
        target.mWeather = null;
        target.mAdverseWeather = null;
        target.mStartInspectionRecyclerview = null;
        target.mArticlePhotoLayout = null;
        target.mArticlePhoto = null;
        target.mStartRandomLayout = null;
        target.mStartRandomTitle = null;
        target.mStartRandomPhoto = null;
        target.mEndRandomLayout = null;
        target.mEndRandomTitle = null;
        target.mEndRandomPhoto = null;
        target.mExplanation = null;
        target.mDrivingInspectionRecyclerview = null;
        target.mProblem = null;
        target.mStartMileagePhoto = null;
        target.mEndMileagePhoto = null;
        target.mStartFrontPhoto = null;
        target.mStartJudgementResult = null;
        target.mEndJudgementResult = null;
        target.mStartWhetherRectify = null;
        target.mEndWhetherRectify = null;
        target.mStartRectifyPhoto = null;
        target.mStartRectifyPhotoMore = null;
        target.mEndRectifyPhoto = null;
        target.mEndRectifyPhotoMore = null;
        target.mStartSingPhoto = null;
        target.mEscortSingPhotoLayout = null;
        target.mEscortSingPhoto = null;
        target.mHalfwayRecyclerview = null;
        target.mHalfwayLayout = null;
        target.mDrivingRecordStartTime = null;
        target.mDrivingRecordPilot = null;
        target.mDrivingRecordLocation = null;
        target.mDrivingRecordMore = null;
        target.mDrivingRecordLayout = null;
        target.mDelete = null;
        target.mEdit = null;
        target.mLoading = null;
        target.mMulti = null;

        // Listeners are removed through the saved views. Each was set in the constructor, so none
        // is null on the first unbind after a successful bind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewArticlePhoto.setOnClickListener(null);
        viewArticlePhoto = null;
        viewStartRandomPhoto.setOnClickListener(null);
        viewStartRandomPhoto = null;
        viewEndRandomPhoto.setOnClickListener(null);
        viewEndRandomPhoto = null;
        viewStartMileagePhoto.setOnClickListener(null);
        viewStartMileagePhoto = null;
        viewEndMileagePhoto.setOnClickListener(null);
        viewEndMileagePhoto = null;
        viewStartFrontPhoto.setOnClickListener(null);
        viewStartFrontPhoto = null;
        viewStartRectifyPhoto.setOnClickListener(null);
        viewStartRectifyPhoto = null;
        viewStartRectifyPhotoMore.setOnClickListener(null);
        viewStartRectifyPhotoMore = null;
        viewEndRectifyPhoto.setOnClickListener(null);
        viewEndRectifyPhoto = null;
        viewEndRectifyPhotoMore.setOnClickListener(null);
        viewEndRectifyPhotoMore = null;
        viewStartSingPhoto.setOnClickListener(null);
        viewStartSingPhoto = null;
        viewEscortSingPhoto.setOnClickListener(null);
        viewEscortSingPhoto = null;
        viewDrivingRecordMore.setOnClickListener(null);
        viewDrivingRecordMore = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        // Last listener detached. After this the binding holds no view and no activity, so it
        // keeps neither alive.
        viewEdit.setOnClickListener(null);
        viewEdit = null;
    }
}
