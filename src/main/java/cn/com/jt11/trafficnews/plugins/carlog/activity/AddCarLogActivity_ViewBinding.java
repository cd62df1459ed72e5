/*
 * Binds views from an activity's layout to that activity's fields and sends clicks on many of them
 * to the activity's single onClick(View) method. Later, it undoes all of this. Construction looks
 * up each view by resource id inside a source view, casts it to the field's declared type and
 * assigns it to the activity. For each clickable view, it also keeps the view in a private field
 * of this binder and attaches a debouncing listener. unbind() is meant to run once after
 * construction: it clears the activity's fields, detaches every stored listener and drops the
 * stored views, and a second call throws IllegalStateException.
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

public class AddCarLogActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set from construction until unbind(), which sets it to
   * null; that null is how a repeated unbind() is detected.
   */
  private AddCarLogActivity target;

  /**
   * Each of the 24 view* fields holds a view that got a click listener in the constructor. They
   * exist only so unbind() can reach those views again to remove the listeners, since the
   * activity's own fields are nulled first.
   */
  private View viewBack;

  private View viewPilotLayout;

  private View viewEscortLayout;

  private View viewNumberPlateLayout;

  private View viewCloudy;

  private View viewFrontPhotoExample;

  private View viewSunny;

  private View viewArticlePhoto;

  private View viewArticlePhotoDelete;

  private View viewFrontPhoto;

  private View viewFrontPhotoDelete;

  private View viewCannot;

  private View viewCheckRandomPhoto;

  private View viewCheckRandomPhotoDelete;

  private View viewUnfavorableSituationLayout;

  private View viewOdometerPhoto;

  private View viewConclusionLayout;

  private View viewExtempore;

  private View viewDepartureTimeLayout;

  private View viewSignatureLayout;

  private View viewSubmit;

  private View viewEscortSignatureLayout;

  private View viewOdometerPhotoDelete;

  private View viewTemplateLayout;

  /**
   * Binds against the activity's whole window. The layout holding these ids must already be in the
   * window when this runs, or the first required lookup throws.
   */
  @UiThread
  public AddCarLogActivity_ViewBinding(AddCarLogActivity target) {
    // getDecorView() is the root of the window, so an id anywhere in the content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains every id used below. Lookups run in the order
   * written. If one fails, the constructor throws part-way: fields and listeners set before that
   * point stay in place, and no Unbinder comes back to undo them.
   */
  @UiThread
  public AddCarLogActivity_ViewBinding(final AddCarLogActivity target, View source) {
    // Stored before any lookup so that unbind() can later reach the activity whose fields were
    // filled in.
    this.target = target;

    // Scratch variable reused by each clickable binding: found once, cast into the activity field,
    // then saved in the matching view* field.
    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source. The
    // quoted description is used only to make that error message name the field and method
    // involved.
    view = Utils.findRequiredView(source, R.id.add_car_log_back, "field 'mBack' and method 'onClick'");
    // castView checks that the found view really is an ImageButton, the field's declared type. A
    // layout change to another widget class makes this throw instead of failing later at use.
    target.mBack = Utils.castView(view, R.id.add_car_log_back, "field 'mBack'", ImageButton.class);
    // Kept here because unbind() nulls target.mBack before it removes listeners.
    viewBack = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on a callback
    // posted to the main thread. That way a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is forwarded. Every clickable binding in this class calls the
        // same onClick, so that method has to tell the sources apart from the view it receives.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that need a field but no click listener.
    target.mPilot = Utils.findRequiredViewAsType(source, R.id.add_car_log_pilot, "field 'mPilot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_pilot_layout, "field 'mPilotLayout' and method 'onClick'");
    target.mPilotLayout = Utils.castView(view, R.id.add_car_log_pilot_layout, "field 'mPilotLayout'", AutoLinearLayout.class);
    viewPilotLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pilot's branch and number are plain TextViews bound without listeners. Only the
    // surrounding pilot layout reacts to taps.
    target.mPilotBranch = Utils.findRequiredViewAsType(source, R.id.add_car_log_pilot_branch, "field 'mPilotBranch'", TextView.class);
    target.mPilotNum = Utils.findRequiredViewAsType(source, R.id.add_car_log_pilot_num, "field 'mPilotNum'", TextView.class);
    target.mEscort = Utils.findRequiredViewAsType(source, R.id.add_car_log_escort, "field 'mEscort'", TextView.class);
    // The escort row repeats the pilot pattern: a text field, a clickable layout around it, then
    // branch and number text fields.
    view = Utils.findRequiredView(source, R.id.add_car_log_escort_layout, "field 'mEscortLayout' and method 'onClick'");
    target.mEscortLayout = Utils.castView(view, R.id.add_car_log_escort_layout, "field 'mEscortLayout'", AutoLinearLayout.class);
    viewEscortLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEscortBranch = Utils.findRequiredViewAsType(source, R.id.add_car_log_escort_branch, "field 'mEscortBranch'", TextView.class);
    target.mEscortNum = Utils.findRequiredViewAsType(source, R.id.add_car_log_escort_num, "field 'mEscortNum'", TextView.class);
    // Container views bound as AutoLinearLayout. The cast only succeeds if the layout declares
    // that class (or a subclass) for this id.
    target.mEscortAll = Utils.findRequiredViewAsType(source, R.id.add_car_log_escort_all, "field 'mEscortAll'", AutoLinearLayout.class);
    target.mNumberPlate = Utils.findRequiredViewAsType(source, R.id.add_car_log_number_plate, "field 'mNumberPlate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_number_plate_layout, "field 'mNumberPlateLayout' and method 'onClick'");
    target.mNumberPlateLayout = Utils.castView(view, R.id.add_car_log_number_plate_layout, "field 'mNumberPlateLayout'", AutoLinearLayout.class);
    viewNumberPlateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPeopleNumber = Utils.findRequiredViewAsType(source, R.id.add_car_log_people_number, "field 'mPeopleNumber'", TextView.class);
    // Bound as EditText, unlike the neighbouring TextView for mPeopleNumber. If the layout widget
    // changes, the class passed here must change with it or the cast throws.
    target.mActualPeopleNumber = Utils.findRequiredViewAsType(source, R.id.add_car_log_actual_people_number, "field 'mActualPeopleNumber'", EditText.class);
    target.mPassengerAll = Utils.findRequiredViewAsType(source, R.id.add_car_log_passenger_all, "field 'mPassengerAll'", AutoLinearLayout.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.add_car_log_weight, "field 'mWeight'", TextView.class);
    target.mActualWeight = Utils.findRequiredViewAsType(source, R.id.add_car_log_actual_weight, "field 'mActualWeight'", EditText.class);
    target.mNormalGoodsAll = Utils.findRequiredViewAsType(source, R.id.add_car_log_normal_goods_all, "field 'mNormalGoodsAll'", AutoLinearLayout.class);
    target.mAngerousGoodsName = Utils.findRequiredViewAsType(source, R.id.add_car_log_angerous_goods_name, "field 'mAngerousGoodsName'", EditText.class);
    target.mAngerousGoodsType = Utils.findRequiredViewAsType(source, R.id.add_car_log_angerous_goods_type, "field 'mAngerousGoodsType'", EditText.class);
    // The id carries the same prefix as the two EditTexts above, but the field is cast to
    // TextView. The cast type always follows the field's declaration, not the id's name.
    target.mTractionQuality = Utils.findRequiredViewAsType(source, R.id.add_car_log_angerous_goods_traction_quality, "field 'mTractionQuality'", TextView.class);
    target.mDangerousGoodsAll = Utils.findRequiredViewAsType(source, R.id.add_car_log_dangerous_goods_all, "field 'mDangerousGoodsAll'", AutoLinearLayout.class);
    target.mTrailerLicensePlate = Utils.findRequiredViewAsType(source, R.id.add_car_log_angerous_goods_trailer_license_plate, "field 'mTrailerLicensePlate'", TextView.class);
    // The field name ends in All while the id ends in _layout. Only the id decides which view is
    // found; the name in quotes just labels error messages.
    target.mTrailerLicensePlateAll = Utils.findRequiredViewAsType(source, R.id.add_car_log_angerous_goods_trailer_license_plate_layout, "field 'mTrailerLicensePlateAll'", AutoLinearLayout.class);
    target.mDeparture = Utils.findRequiredViewAsType(source, R.id.add_car_log_departure, "field 'mDeparture'", EditText.class);
    target.mDepartureTime = Utils.findRequiredViewAsType(source, R.id.add_car_log_departure_time, "field 'mDepartureTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_departure_time_layout, "field 'mDepartureTimeLayout' and method 'onClick'");
    target.mDepartureTimeLayout = Utils.castView(view, R.id.add_car_log_departure_time_layout, "field 'mDepartureTimeLayout'", AutoLinearLayout.class);
    viewDepartureTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDepartureMileage = Utils.findRequiredViewAsType(source, R.id.add_car_log_departure_mileage, "field 'mDepartureMileage'", EditText.class);
    target.mDestination = Utils.findRequiredViewAsType(source, R.id.add_car_log_destination, "field 'mDestination'", EditText.class);
    target.mSunnyImg = Utils.findRequiredViewAsType(source, R.id.add_car_log_sunny_img, "field 'mSunnyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_sunny, "field 'mSunny' and method 'onClick'");
    target.mSunny = Utils.castView(view, R.id.add_car_log_sunny, "field 'mSunny'", AutoLinearLayout.class);
    viewSunny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same image-plus-clickable-container pairing as the sunny option above.
    target.mCloudyImg = Utils.findRequiredViewAsType(source, R.id.add_car_log_cloudy_img, "field 'mCloudyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_cloudy, "field 'mCloudy' and method 'onClick'");
    target.mCloudy = Utils.castView(view, R.id.add_car_log_cloudy, "field 'mCloudy'", AutoLinearLayout.class);
    viewCloudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text view carries no listener. Only the layout bound right after it is clickable.
    target.mUnfavorableSituation = Utils.findRequiredViewAsType(source, R.id.add_car_log_unfavorable_situation, "field 'mUnfavorableSituation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_unfavorable_situation_layout, "field 'mUnfavorableSituationLayout' and method 'onClick'");
    target.mUnfavorableSituationLayout = Utils.castView(view, R.id.add_car_log_unfavorable_situation_layout, "field 'mUnfavorableSituationLayout'", AutoLinearLayout.class);
    viewUnfavorableSituationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only found and cast. No adapter or layout manager is set here.
    target.mCheckRecyclerview = Utils.findRequiredViewAsType(source, R.id.add_car_log_check_recyclerview, "field 'mCheckRecyclerview'", RecyclerView.class);
    target.mExplanation = Utils.findRequiredViewAsType(source, R.id.add_car_log_explanation, "field 'mExplanation'", EditText.class);
    target.mCheckRandomLayout = Utils.findRequiredViewAsType(source, R.id.add_car_log_check_random_layout, "field 'mCheckRandomLayout'", AutoLinearLayout.class);
    target.mCheckRandomTitle = Utils.findRequiredViewAsType(source, R.id.add_car_log_check_random_title, "field 'mCheckRandomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_check_random_photo, "field 'mCheckRandomPhoto' and method 'onClick'");
    // Cast to filletImageView. The layout must declare that class for this id, or castView throws.
    target.mCheckRandomPhoto = Utils.castView(view, R.id.add_car_log_check_random_photo, "field 'mCheckRandomPhoto'", filletImageView.class);
    viewCheckRandomPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_log_check_random_photo_delete, "field 'mCheckRandomPhotoDelete' and method 'onClick'");
    target.mCheckRandomPhotoDelete = Utils.castView(view, R.id.add_car_log_check_random_photo_delete, "field 'mCheckRandomPhotoDelete'", ImageView.class);
    viewCheckRandomPhotoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The odometer photo follows the same photo-plus-delete pairing as the check photo above.
    view = Utils.findRequiredView(source, R.id.add_car_log_odometer_photo, "field 'mOdometerPhoto' and method 'onClick'");
    target.mOdometerPhoto = Utils.castView(view, R.id.add_car_log_odometer_photo, "field 'mOdometerPhoto'", filletImageView.class);
    viewOdometerPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_log_odometer_photo_delete, "field 'mOdometerPhotoDelete' and method 'onClick'");
    target.mOdometerPhotoDelete = Utils.castView(view, R.id.add_car_log_odometer_photo_delete, "field 'mOdometerPhotoDelete'", ImageView.class);
    viewOdometerPhotoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A TextView made clickable. Any view type can take a DebouncingOnClickListener, so the cast
    // type does not limit clickability.
    view = Utils.findRequiredView(source, R.id.add_car_log_front_photo_example, "field 'mFrontPhotoExample' and method 'onClick'");
    target.mFrontPhotoExample = Utils.castView(view, R.id.add_car_log_front_photo_example, "field 'mFrontPhotoExample'", TextView.class);
    viewFrontPhotoExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Front photo, its delete icon and the example text above form one group of three clickable
    // views, all routed to onClick.
    view = Utils.findRequiredView(source, R.id.add_car_log_front_photo, "field 'mFrontPhoto' and method 'onClick'");
    target.mFrontPhoto = Utils.castView(view, R.id.add_car_log_front_photo, "field 'mFrontPhoto'", filletImageView.class);
    viewFrontPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_log_front_photo_delete, "field 'mFrontPhotoDelete' and method 'onClick'");
    target.mFrontPhotoDelete = Utils.castView(view, R.id.add_car_log_front_photo_delete, "field 'mFrontPhotoDelete'", ImageView.class);
    viewFrontPhotoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConclusion = Utils.findRequiredViewAsType(source, R.id.add_car_log_conclusion, "field 'mConclusion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_conclusion_layout, "field 'mConclusionLayout' and method 'onClick'");
    target.mConclusionLayout = Utils.castView(view, R.id.add_car_log_conclusion_layout, "field 'mConclusionLayout'", AutoLinearLayout.class);
    viewConclusionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image/clickable-container pairing again, as for the sunny and cloudy options.
    target.mExtemporeImg = Utils.findRequiredViewAsType(source, R.id.add_car_log_extempore_img, "field 'mExtemporeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_extempore, "field 'mExtempore' and method 'onClick'");
    target.mExtempore = Utils.castView(view, R.id.add_car_log_extempore, "field 'mExtempore'", AutoLinearLayout.class);
    viewExtempore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCannotImg = Utils.findRequiredViewAsType(source, R.id.add_car_log_cannot_img, "field 'mCannotImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_cannot, "field 'mCannot' and method 'onClick'");
    target.mCannot = Utils.castView(view, R.id.add_car_log_cannot, "field 'mCannot'", AutoLinearLayout.class);
    viewCannot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the check list, this RecyclerView is only bound. Nothing about its contents is
    // configured here.
    target.mRectifyPhotoRecyclerview = Utils.findRequiredViewAsType(source, R.id.add_car_log_rectify_photo_recyclerview, "field 'mRectifyPhotoRecyclerview'", RecyclerView.class);
    target.mRectifyPhoto = Utils.findRequiredViewAsType(source, R.id.add_car_log_rectify_photo, "field 'mRectifyPhoto'", AutoLinearLayout.class);
    target.mRectifyAll = Utils.findRequiredViewAsType(source, R.id.add_car_log_rectify_all, "field 'mRectifyAll'", AutoLinearLayout.class);
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.add_car_log_signature, "field 'mSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car_log_signature_layout, "field 'mSignatureLayout' and method 'onClick'");
    target.mSignatureLayout = Utils.castView(view, R.id.add_car_log_signature_layout, "field 'mSignatureLayout'", AutoLinearLayout.class);
    viewSignatureLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The signature image has no listener. Taps are taken by mSignatureLayout bound just above.
    target.mSignatureImg = Utils.findRequiredViewAsType(source, R.id.add_car_log_signature_img, "field 'mSignatureImg'", filletImageView.class);
    // The submit control is a TextView with a listener. Debouncing keeps a quick double tap from
    // calling onClick twice for it.
    view = Utils.findRequiredView(source, R.id.add_car_log_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.add_car_log_submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The MultiStateView and loading image are bound without listeners. Whatever they do is driven
    // from the activity.
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.add_car_log_multi, "field 'mMulti'", MultiStateView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.add_car_log_loading, "field 'mLoading'", ImageView.class);
    // Template and article bindings come late in the order. A missing id earlier in the
    // constructor means these fields are never assigned.
    view = Utils.findRequiredView(source, R.id.add_car_log_template_layout, "field 'mTemplateLayout' and method 'onClick'");
    target.mTemplateLayout = Utils.castView(view, R.id.add_car_log_template_layout, "field 'mTemplateLayout'", AutoLinearLayout.class);
    viewTemplateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTemplate = Utils.findRequiredViewAsType(source, R.id.add_car_log_template, "field 'mTemplate'", TextView.class);
    target.mArticleLayout = Utils.findRequiredViewAsType(source, R.id.add_car_log_article_layout, "field 'mArticleLayout'", AutoLinearLayout.class);
    // The article photo and its delete icon repeat the photo-plus-delete pattern, each with its
    // own listener.
    view = Utils.findRequiredView(source, R.id.add_car_log_article_photo, "field 'mArticlePhoto' and method 'onClick'");
    target.mArticlePhoto = Utils.castView(view, R.id.add_car_log_article_photo, "field 'mArticlePhoto'", filletImageView.class);
    viewArticlePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_log_article_photo_delete, "field 'mArticlePhotoDelete' and method 'onClick'");
    target.mArticlePhotoDelete = Utils.castView(view, R.id.add_car_log_article_photo_delete, "field 'mArticlePhotoDelete'", ImageView.class);
    viewArticlePhotoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The escort signature layout is the tap target. The text and image bound after it have no
    // listeners, mirroring the pilot signature group.
    view = Utils.findRequiredView(source, R.id.add_car_log_escort_signature_layout, "field 'mEscortSignatureLayout' and method 'onClick'");
    target.mEscortSignatureLayout = Utils.castView(view, R.id.add_car_log_escort_signature_layout, "field 'mEscortSignatureLayout'", AutoLinearLayout.class);
    viewEscortSignatureLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEscortSignature = Utils.findRequiredViewAsType(source, R.id.add_car_log_escort_signature, "field 'mEscortSignature'", TextView.class);
    // Last lookup. Only when this succeeds has every field been assigned and every listener
    // attached.
    target.mEscortSignatureImg = Utils.findRequiredViewAsType(source, R.id.add_car_log_escort_signature_img, "field 'mEscortSignatureImg'", filletImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the activity is still reachable
    // for clearing.
    AddCarLogActivity target = this.target;
    // A second call finds target already null and throws. unbind() is therefore usable exactly
    // once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing work. If something below throws, a later call still reports the
    // bindings as cleared instead of running again.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding onto views after
    // unbinding. Any later access to them sees null.
    target.mBack = null;
    target.mPilot = null;
    target.mPilotLayout = null;
    target.mPilotBranch = null;
    target.mPilotNum = null;
    target.mEscort = null;
    target.mEscortLayout = null;
    target.mEscortBranch = null;
    target.mEscortNum = null;
    target.mEscortAll = null;
    target.mNumberPlate = null;
    target.mNumberPlateLayout = null;
    target.mPeopleNumber = null;
    target.mActualPeopleNumber = null;
    target.mPassengerAll = null;
    target.mWeight = null;
    target.mActualWeight = null;
    target.mNormalGoodsAll = null;
    target.mAngerousGoodsName = null;
    target.mAngerousGoodsType = null;
    target.mTractionQuality = null;
    target.mDangerousGoodsAll = null;
    target.mTrailerLicensePlate = null;
    target.mTrailerLicensePlateAll = null;
    target.mDeparture = null;
    target.mDepartureTime = null;
    target.mDepartureTimeLayout = null;
    target.mDepartureMileage = null;
    target.mDestination = null;
    target.mSunnyImg = null;
    target.mSunny = null;
    target.mCloudyImg = null;
    target.mCloudy = null;
    target.mUnfavorableSituation = null;
    target.mUnfavorableSituationLayout = null;
    target.mCheckRecyclerview = null;
    target.mExplanation = null;
    target.mCheckRandomLayout = null;
    target.mCheckRandomTitle = null;
    target.mCheckRandomPhoto = null;
    target.mCheckRandomPhotoDelete = null;
    target.mOdometerPhoto = null;
    target.mOdometerPhotoDelete = null;
    target.mFrontPhotoExample = null;
    target.mFrontPhoto = null;
    target.mFrontPhotoDelete = null;
    target.mConclusion = null;
    target.mConclusionLayout = null;
    target.mExtemporeImg = null;
    target.mExtempore = null;
    target.mCannotImg = null;
    target.mCannot = null;
    target.mRectifyPhotoRecyclerview = null;
    target.mRectifyPhoto = null;
    target.mRectifyAll = null;
    target.mSignature = null;
    target.mSignatureLayout = null;
    target.mSignatureImg = null;
    target.mSubmit = null;
    target.mMulti = null;
    target.mLoading = null;
    target.mTemplateLayout = null;
    target.mTemplate = null;
    target.mArticleLayout = null;
    target.mArticlePhoto = null;
    target.mArticlePhotoDelete = null;
    target.mEscortSignatureLayout = null;
    target.mEscortSignature = null;
    target.mEscortSignatureImg = null;

    // Each listener is an anonymous class that captured the final target parameter. Removing it
    // keeps the views from holding the activity reachable through their listeners.
    viewBack.setOnClickListener(null);
    // Dropping the stored view after detaching its listener, so this binder no longer references
    // that view either.
    viewBack = null;
    viewPilotLayout.setOnClickListener(null);
    viewPilotLayout = null;
    viewEscortLayout.setOnClickListener(null);
    viewEscortLayout = null;
    viewNumberPlateLayout.setOnClickListener(null);
    viewNumberPlateLayout = null;
    viewDepartureTimeLayout.setOnClickListener(null);
    viewDepartureTimeLayout = null;
    viewSunny.setOnClickListener(null);
    viewSunny = null;
    viewCloudy.setOnClickListener(null);
    viewCloudy = null;
    viewUnfavorableSituationLayout.setOnClickListener(null);
    viewUnfavorableSituationLayout = null;
    viewCheckRandomPhoto.setOnClickListener(null);
    viewCheckRandomPhoto = null;
    viewCheckRandomPhotoDelete.setOnClickListener(null);
    viewCheckRandomPhotoDelete = null;
    viewOdometerPhoto.setOnClickListener(null);
    viewOdometerPhoto = null;
    viewOdometerPhotoDelete.setOnClickListener(null);
    viewOdometerPhotoDelete = null;
    viewFrontPhotoExample.setOnClickListener(null);
    viewFrontPhotoExample = null;
    viewFrontPhoto.setOnClickListener(null);
    viewFrontPhoto = null;
    viewFrontPhotoDelete.setOnClickListener(null);
    viewFrontPhotoDelete = null;
    viewConclusionLayout.setOnClickListener(null);
    viewConclusionLayout = null;
    viewExtempore.setOnClickListener(null);
    viewExtempore = null;
    viewCannot.setOnClickListener(null);
    viewCannot = null;
    viewSignatureLayout.setOnClickListener(null);
    viewSignatureLayout = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTemplateLayout.setOnClickListener(null);
    viewTemplateLayout = null;
    viewArticlePhoto.setOnClickListener(null);
    viewArticlePhoto = null;
    viewArticlePhotoDelete.setOnClickListener(null);
    viewArticlePhotoDelete = null;
    // Last pair. After it, every view* field that received a listener in the constructor has been
    // detached and nulled.
    viewEscortSignatureLayout.setOnClickListener(null);
    viewEscortSignatureLayout = null;
  }
}
