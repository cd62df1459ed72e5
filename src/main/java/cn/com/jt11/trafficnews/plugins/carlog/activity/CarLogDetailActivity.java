/*
 * Shows one driving log, chosen by the "carLogId" intent extra, by posting that id to the
 * log-details endpoint and copying the returned fields into views bound by ButterKnife. onCreate
 * binds the views, builds three RecyclerView adapters over list fields and builds the edit action
 * sheet before the first load; onRestart loads again. The load callback clears and refills those
 * lists in place and stores image URLs and photo lists in fields. The click handler reads those
 * fields to open a full-screen picture viewer or a photo-list screen. Deleting asks for
 * confirmation, posts the same id to a delete endpoint and, on success, posts a refresh event and
 * closes the screen.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogDetailsDrivingInspectionRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogDetailsHalfwayRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogDetailsStartInspectionRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDetaliBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDriverInformationBean;
import cn.com.jt11.trafficnews.plugins.news.activity.BrowsePicturesActivity;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行车日志详情
 */
public class CarLogDetailActivity extends MainBaseActivity {

    @BindView(R.id.car_log_detail_back)
    ImageButton mBack;
    @BindView(R.id.car_log_detail_pilot)
    TextView mPilot;
    @BindView(R.id.car_log_detail_pilot_branch)
    TextView mPilotBranch;
    @BindView(R.id.car_log_detail_pilot_num)
    TextView mPilotNum;
    @BindView(R.id.car_log_detail_escort)
    TextView mEscort;
    @BindView(R.id.car_log_detail_escort_branch)
    TextView mEscortBranch;
    @BindView(R.id.car_log_detail_escort_num)
    TextView mEscortNum;
    @BindView(R.id.car_log_detail_number_plate)
    TextView mNumberPlate;
    /**
     * Passenger block; the load callback makes it visible on every successful load, whatever the
     * response holds.
     */
    @BindView(R.id.car_log_detail_passenger_all)
    AutoLinearLayout mPassengerAll;
    @BindView(R.id.car_log_detail_actual_people_number)
    TextView mActualPeopleNumber;
    @BindView(R.id.car_log_detail_people_number)
    TextView mPeopleNumber;
    /**
     * Normal-goods block; its visibility is set twice per load, first from the dangerous cargo
     * name and then from the real weight, and the second check decides.
     */
    @BindView(R.id.car_log_detail_normal_goods_all)
    AutoLinearLayout mNormalGoodsAll;
    @BindView(R.id.car_log_detail_actual_weight)
    TextView mActualWeight;
    @BindView(R.id.car_log_detail_weight)
    TextView mWeight;
    @BindView(R.id.add_car_log_dangerous_goods_all)
    AutoLinearLayout addCarLogDangerousGoodsAll;
    @BindView(R.id.car_log_detail_angerous_goods_name)
    TextView mAngerousGoodsName;
    @BindView(R.id.car_log_detail_angerous_goods_type)
    TextView mAngerousGoodsType;
    /**
     * Traction-quality row; shown only when a dangerous cargo name is present.
     */
    @BindView(R.id.car_log_angerous_goods_traction_quality_layout)
    AutoLinearLayout mTractionQualityAll;
    @BindView(R.id.car_log_angerous_goods_traction_quality)
    TextView mTractionQuality;
    /**
     * Trailer plate row; hidden by default in each empty-field branch and shown only when the car
     * type is "3".
     */
    @BindView(R.id.car_log_angerous_goods_trailer_license_plate_layout)
    AutoLinearLayout mTrailerLicensePlateAll;
    @BindView(R.id.car_log_angerous_goods_trailer_license_plate)
    TextView mTrailerLicensePlate;
    @BindView(R.id.car_log_detail_departure)
    TextView mDeparture;
    @BindView(R.id.car_log_detail_departure_time)
    TextView mDepartureTime;
    @BindView(R.id.car_log_detail_departure_mileage)
    TextView mDepartureMileage;
    @BindView(R.id.car_log_detail_destination)
    TextView mDestination;
    @BindView(R.id.car_log_detail_destination_time)
    TextView mDestinationTime;
    @BindView(R.id.car_log_detail_destination_mileage)
    TextView mDestinationMileage;
    @BindView(R.id.car_log_detail_weather)
    TextView mWeather;
    @BindView(R.id.car_log_detail_adverse_weather)
    TextView mAdverseWeather;
    @BindView(R.id.car_log_detail_start_inspection_recyclerview)
    RecyclerView mStartInspectionRecyclerview;
    @BindView(R.id.car_log_detail_article_photo_layout)
    AutoLinearLayout mArticlePhotoLayout;
    @BindView(R.id.car_log_detail_article_photo)
    filletImageView mArticlePhoto;
    @BindView(R.id.car_log_detail_start_random_layout)
    AutoLinearLayout mStartRandomLayout;
    @BindView(R.id.car_log_detail_start_random_title)
    TextView mStartRandomTitle;
    @BindView(R.id.car_log_detail_start_random_photo)
    filletImageView mStartRandomPhoto;
    @BindView(R.id.car_log_detail_end_random_layout)
    AutoLinearLayout mEndRandomLayout;
    @BindView(R.id.car_log_detail_end_random_title)
    TextView mEndRandomTitle;
    @BindView(R.id.car_log_detail_end_random_photo)
    filletImageView mEndRandomPhoto;
    @BindView(R.id.car_log_detail_explanation)
    TextView mExplanation;
    @BindView(R.id.car_log_detail_driving_inspection_recyclerview)
    RecyclerView mDrivingInspectionRecyclerview;
    @BindView(R.id.car_log_detail_problem)
    TextView mProblem;
    @BindView(R.id.car_log_detail_start_mileage_photo)
    filletImageView mStartMileagePhoto;
    @BindView(R.id.car_log_detail_end_mileage_photo)
    filletImageView mEndMileagePhoto;
    @BindView(R.id.car_log_detail_start_front_photo)
    filletImageView mStartFrontPhoto;
    @BindView(R.id.car_log_detail_start_judgement_result)
    TextView mStartJudgementResult;
    @BindView(R.id.car_log_detail_end_judgement_result)
    TextView mEndJudgementResult;
    @BindView(R.id.car_log_detail_start_whether_rectify)
    TextView mStartWhetherRectify;
    @BindView(R.id.car_log_detail_start_rectify_photo)
    filletImageView mStartRectifyPhoto;
    /**
     * "More" link for the pre-departure rectification photos; visible only when the response lists
     * at least one such photo.
     */
    @BindView(R.id.car_log_detail_start_rectify_photo_more)
    AutoLinearLayout mStartRectifyPhotoMore;
    @BindView(R.id.car_log_detail_end_whether_rectify)
    TextView mEndWhetherRectify;
    @BindView(R.id.car_log_detail_end_rectify_photo)
    filletImageView mEndRectifyPhoto;
    @BindView(R.id.car_log_detail_end_rectify_photo_more)
    AutoLinearLayout mEndRectifyPhotoMore;
    @BindView(R.id.car_log_detail_start_sing_photo)
    filletImageView mStartSingPhoto;
    /**
     * Escort signature block; set to INVISIBLE rather than GONE when there is no escort signature,
     * so it keeps its space in the layout.
     */
    @BindView(R.id.car_log_detail_escort_sing_photo_layout)
    AutoLinearLayout mEscortSingPhotoLayout;
    @BindView(R.id.car_log_detail_escort_sing_photo)
    filletImageView mEscortSingPhoto;
    /**
     * Whole escort block (name, department, certificate); hidden when the escort name is empty.
     */
    @BindView(R.id.car_log_detail_escort_layout)
    AutoLinearLayout mEscortLayout;
    @BindView(R.id.car_log_detail_delete)
    TextView mDelete;
    /**
     * Edit button; shown only when the caller passed the int extra "isEdit" equal to 1.
     */
    @BindView(R.id.car_log_detail_edit)
    TextView mEdit;
    @BindView(R.id.car_log_detail_halfway_recyclerview)
    RecyclerView mHalfwayRecyclerview;
    @BindView(R.id.car_log_detail_halfway_layout)
    AutoLinearLayout mHalfwayLayout;
    @BindView(R.id.car_log_detail_driving_record_start_time)
    TextView mDrivingRecordStartTime;
    @BindView(R.id.car_log_detail_driving_record_pilot)
    TextView mDrivingRecordPilot;
    @BindView(R.id.car_log_detail_driving_record_location)
    TextView mDrivingRecordLocation;
    /**
     * Opens the full driving-record list; the summary above it shows only the first record.
     */
    @BindView(R.id.car_log_detail_driving_record_more)
    AutoLinearLayout mDrivingRecordMore;
    /**
     * Driving-record section; visible only when template is "1" and the response has at least one
     * record.
     */
    @BindView(R.id.car_log_detail_driving_record_layout)
    AutoLinearLayout mDrivingRecordLayout;
    /**
     * The adapters keep references to the list fields below, so loads must clear and refill those
     * lists in place; assigning a new list would leave the adapters showing the old one.
     */
    private CarLogDetailsStartInspectionRecyclerviewAdapter startInspectionAdapter;
    private CarLogDetailsDrivingInspectionRecyclerviewAdapter drivingInspectionAdapter;
    /**
     * Created in the init*Recycler methods, which onCreate runs before the first load; the load
     * callback adds to these lists, so that order must hold.
     */
    private List<CarLogDetaliBean.DataBean.DriveCheckSafeDetailsVOListBean> safeDetailsList;
    private List<CarLogDetaliBean.DataBean.DriveCenterOptionsVOListBean> drivingInspectionList;
    private List<CarLogDetaliBean.DataBean.DriveCheckCenterLogExtVOListBean> halfwayList;
    private CarLogDetailsHalfwayRecyclerviewAdapter halfwayAdapter;

    /**
     * Image URL fields are read by the click handler, which opens the viewer only when
     * TextUtils.isEmpty is false; it treats null and "" alike, so fields left null and fields set
     * to "" both make a tap do nothing.
     */
    private String startMileageUrl;
    private String endMileageUrl;
    private String carHeadUrl;
    /**
     * Reset to "" whenever the response lacks the matching random-check image, so a stale URL from
     * an earlier load is not opened.
     */
    private String startRandomUrl = "";
    private String endRandomUrl = "";
    private String escortSignUrl = "";
    private String articlePhotoUrl = "";
    /**
     * First image of the matching site image list, or null when the list is null or empty; the
     * thumbnail tap opens only this image.
     */
    private String startRectifyImage;
    private String endRectifyImage;

    /**
     * Full site image lists; cleared and refilled from the response only when it holds photos, and
     * passed whole to the photo-list screen by the "more" links.
     */
    private ArrayList<String> startRectifyImages;
    private ArrayList<String> endRectifyImages;

    /**
     * Signature URL; assigned on every successful load, even when null or empty.
     */
    private String startSignUrl;
    /**
     * Loading spinner shown only while the delete request runs.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Kept in a field so its own button callbacks can dismiss it; a new instance replaces it on
     * each delete tap.
     */
    private CheckInformationDialog deleteDialog;

    /**
     * Null until the first successful load; after that it is never null, because an empty value is
     * replaced with "".
     */
    private String template;  //1：显示驾驶记录仪   0：不显示驾驶记录仪
    /**
     * Filled only when template is "1" and records exist; sent as a Serializable extra to the
     * record list screen.
     */
    private List<CarLogDetaliBean.DataBean.DriveCarRecordVOListBean> drivingRecordList;
    private Dialog editDialog;
    /**
     * Held in a field because the edit sheet is built before the first load; the load callback
     * shows or hides this option once template is known.
     */
    private TextView editRecordView;

    @BindView(R.id.car_log_detail_loading)
    ImageView mLoading;
    /**
     * Error state with a "重新加载" button; initViews wires the button to hide it, show the spinner
     * and load again.
     */
    @BindView(R.id.car_log_detail_multi)
    MultiStateView mMulti;

    /**
     * Checks connectivity first and, when there is none, shows the network error state without a
     * request. Otherwise it posts the log id through DataPresenter.requestDataEncrypted and fills
     * the screen in showData. It is called from onCreate, onRestart and the retry button, so each
     * call must fully overwrite what an earlier load set.
     */
    private void loadCarLogDetails() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            // The same extra identifies the log for delete, for inspection drill-down and for
            // every edit screen.
            map.put("id", getIntent().getStringExtra("carLogId"));
            new DataPresenter<CarLogDetaliBean>(new BaseView<CarLogDetaliBean>() {
                @Override
                public void showData(CarLogDetaliBean bean) {
                    // The spinner is hidden in showData, showFailureMessage and showFinish, so it
                    // goes away on any callback path.
                    mLoading.setVisibility(View.GONE);
                    // Only result code "1000" is treated as success; any other code shows the
                    // service error state with a retry button and changes no other view.
                    if ("1000".equals(bean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        mPilot.setText(bean.getData().getDriverUserName());
                        mPilotBranch.setText(bean.getData().getDriverDepartmentName());
                        mPilotNum.setText(bean.getData().getDriverCertificateNumber());
                        if (TextUtils.isEmpty(bean.getData().getEscortUserName())) {
                            mEscortLayout.setVisibility(View.GONE);
                        } else {
                            mEscortLayout.setVisibility(View.VISIBLE);
                            mEscort.setText(bean.getData().getEscortUserName());
                            mEscortBranch.setText(bean.getData().getEscortDepartmentName());
                            mEscortNum.setText(bean.getData().getEscortCertificateNumber());
                        }
                        mNumberPlate.setText(bean.getData().getLicensePlateNumber());
                        // Approved capacity and real capacity are copied straight from the
                        // response as text.
                        mPassengerAll.setVisibility(View.VISIBLE);
                        mPeopleNumber.setText(bean.getData().getApprovedPeople());
                        mActualPeopleNumber.setText(bean.getData().getRealCapacity());
                        // An empty dangerous cargo name hides the normal-goods, dangerous-goods,
                        // traction and trailer rows; a non-empty name shows the first three and
                        // fills their values.
                        if (TextUtils.isEmpty(bean.getData().getDangerousCargoName())) {
                            mNormalGoodsAll.setVisibility(View.GONE);
                            addCarLogDangerousGoodsAll.setVisibility(View.GONE);

                            mTractionQualityAll.setVisibility(View.GONE);
                            mTrailerLicensePlateAll.setVisibility(View.GONE);
                        }
                        else {
                            mNormalGoodsAll.setVisibility(View.VISIBLE);
                            addCarLogDangerousGoodsAll.setVisibility(View.VISIBLE);
                            mWeight.setText(bean.getData().getApprovedQuality());
                            mActualWeight.setText(bean.getData().getRealWeight());
                            mAngerousGoodsName.setText(bean.getData().getDangerousCargoName());
                            mAngerousGoodsType.setText(bean.getData().getDangerousCargoType());
                            mTractionQualityAll.setVisibility(View.VISIBLE);
                            mTractionQuality.setText(bean.getData().getTractionQuality());
                            // The trailer plate text is set for every car type, but its row
                            // becomes visible only for car type "3".
                            if ("3".equals(bean.getData().getCarType())) {
                                mTrailerLicensePlateAll.setVisibility(View.VISIBLE);
                            }
                            mTrailerLicensePlate.setText(bean.getData().getTrailerPlateNumber());
                        }
                        // This check runs after the cargo check and overrides it for the
                        // normal-goods block and the trailer row. Example: cargo name "X" with an
                        // empty real weight leaves the dangerous-goods and traction rows visible
                        // but hides normal goods and the trailer row; an empty cargo name with
                        // real weight "10" shows normal goods, plus the trailer row for car type
                        // "3".
                        if (TextUtils.isEmpty(bean.getData().getRealWeight())) {
                            mNormalGoodsAll.setVisibility(View.GONE);

                            mTrailerLicensePlateAll.setVisibility(View.GONE);
                        }
                        else {
                            mNormalGoodsAll.setVisibility(View.VISIBLE);
                            mWeight.setText(bean.getData().getApprovedQuality());
                            mActualWeight.setText(bean.getData().getRealWeight());
                            if ("3".equals(bean.getData().getCarType())) {
                                mTrailerLicensePlateAll.setVisibility(View.VISIBLE);
                            }
                            mTrailerLicensePlate.setText(bean.getData().getTrailerPlateNumber());
                        }

                        mDeparture.setText(bean.getData().getStartLocation());
                        mDepartureTime.setText(bean.getData().getStartTimeStr());
                        mDepartureMileage.setText(bean.getData().getLeaveMileage());
                        mDestination.setText(bean.getData().getEndLocation());
                        mDestinationTime.setText(bean.getData().getArrivalTimeStr());
                        mDestinationMileage.setText(bean.getData().getClosedMileage());
                        mWeather.setText(bean.getData().getWeatherName());
                        mAdverseWeather.setText(bean.getData().getBadWeatherName());
                        // Clearing and then adding keeps the instance the adapter was built on;
                        // ArrayList.addAll throws NullPointerException on a null argument, so the
                        // response must carry this list.
                        safeDetailsList.clear();
                        safeDetailsList.addAll(bean.getData().getDriveCheckSafeDetailsVOList());
                        startInspectionAdapter.notifyDataSetChanged();
                        // Article photo layout and URL are updated only when the response has an
                        // ordinary image.
                        if (!TextUtils.isEmpty(bean.getData().getOrdinaryImg())) {
                            mArticlePhotoLayout.setVisibility(View.VISIBLE);
                            articlePhotoUrl = bean.getData().getOrdinaryImg();
                            loadImage(bean.getData().getOrdinaryImg(), mArticlePhoto);
                        } else {
                            mArticlePhotoLayout.setVisibility(View.GONE);
                        }
                        //加载随机查处的图片
                        if (!TextUtils.isEmpty(bean.getData().getStartRandomCheckUrl())) {
                            startRandomUrl = bean.getData().getStartRandomCheckUrl();
                            mStartRandomLayout.setVisibility(View.VISIBLE);
                            mStartRandomTitle.setText(bean.getData().getStartRandomDangerName());
                            loadImage(bean.getData().getStartRandomCheckUrl(), mStartRandomPhoto);
                        } else {
                            // Clearing the URL here stops a tap on the hidden start random photo
                            // from opening an old image; the end random branch below does the
                            // same.
                            startRandomUrl = "";
                            mStartRandomLayout.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(bean.getData().getEndRandomCheckUrl())) {
                            endRandomUrl = bean.getData().getEndRandomCheckUrl();
                            mEndRandomLayout.setVisibility(View.VISIBLE);
                            mEndRandomTitle.setText(bean.getData().getEndRandomDangerName());
                            loadImage(bean.getData().getEndRandomCheckUrl(), mEndRandomPhoto);
                        } else {
                            endRandomUrl = "";
                            mEndRandomLayout.setVisibility(View.GONE);
                        }
                        mExplanation.setText(bean.getData().getFaultExplains());
                        // Same in-place refill as the start-inspection list, so the
                        // driving-inspection adapter sees the new rows after notifyDataSetChanged.
                        drivingInspectionList.clear();
                        drivingInspectionList.addAll(bean.getData().getDriveCenterOptionsVOList());
                        drivingInspectionAdapter.notifyDataSetChanged();
                        mProblem.setText(bean.getData().getProblemDescs());
                        // The URL is stored even when empty; when it is empty, a centered
                        // placeholder is shown instead and a tap opens nothing.
                        startMileageUrl = bean.getData().getStartMileageUrl();
                        if (!TextUtils.isEmpty(bean.getData().getStartMileageUrl())) {
                            loadImage(bean.getData().getStartMileageUrl(), mStartMileagePhoto);
                        } else {
                            mStartMileagePhoto.setScaleType(ImageView.ScaleType.CENTER);
                            mStartMileagePhoto.setImageResource(R.drawable.car_log_detail_img_default_line);
                        }
                        endMileageUrl = bean.getData().getEndMileageUrl();
                        if (!TextUtils.isEmpty(bean.getData().getEndMileageUrl())) {
                            loadImage(bean.getData().getEndMileageUrl(), mEndMileagePhoto);
                        } else {
                            mEndMileagePhoto.setScaleType(ImageView.ScaleType.CENTER);
                            mEndMileagePhoto.setImageResource(R.drawable.car_log_detail_img_default_line);
                        }
                        // Car-head photo and start signature are loaded without an emptiness
                        // check, unlike the mileage photos.
                        carHeadUrl = bean.getData().getCarHeadUrl();
                        loadImage(bean.getData().getCarHeadUrl(), mStartFrontPhoto);
                        mStartJudgementResult.setText(bean.getData().getStartCheckJudge());
                        mEndJudgementResult.setText(bean.getData().getEndCheckJudge());
                        // The value "--" is treated like an empty value, so in both cases the
                        // rectify TextView keeps whatever text it already had.
                        if (!TextUtils.isEmpty(bean.getData().getIsStartSiteStr()) && !"--".equals(bean.getData().getIsStartSiteStr())) {
                            mStartWhetherRectify.setText(bean.getData().getIsStartSiteStr());
                        }
                        if (!TextUtils.isEmpty(bean.getData().getIsEndSiteStr()) && !"--".equals(bean.getData().getIsEndSiteStr())) {
                            mEndWhetherRectify.setText(bean.getData().getIsEndSiteStr());
                        }
                        // The first site image becomes the thumbnail and the single-image tap
                        // target; the whole list backs the "more" link shown here.
                        if (bean.getData().getStartSiteImgList() != null && bean.getData().getStartSiteImgList().size() > 0) {
                            startRectifyImages.clear();
                            startRectifyImages.addAll(bean.getData().getStartSiteImgList());
                            startRectifyImage = bean.getData().getStartSiteImgList().get(0);
                            loadImage(bean.getData().getStartSiteImgList().get(0), mStartRectifyPhoto);
                            mStartRectifyPhotoMore.setVisibility(View.VISIBLE);
                        } else {
                            // With no site images the tap target is cleared, the "more" link
                            // hidden and a centered placeholder shown.
                            startRectifyImage = null;
                            mStartRectifyPhotoMore.setVisibility(View.GONE);
                            mStartRectifyPhoto.setScaleType(ImageView.ScaleType.CENTER);
                            mStartRectifyPhoto.setImageResource(R.drawable.car_log_detail_img_default_line);
                        }
                        if (bean.getData().getEndSiteImgList() != null && bean.getData().getEndSiteImgList().size() > 0) {
                            endRectifyImages.clear();
                            endRectifyImages.addAll(bean.getData().getEndSiteImgList());
                            endRectifyImage = bean.getData().getEndSiteImgList().get(0);
                            loadImage(bean.getData().getEndSiteImgList().get(0), mEndRectifyPhoto);
                            mEndRectifyPhotoMore.setVisibility(View.VISIBLE);
                        } else {
                            endRectifyImage = null;
                            mEndRectifyPhotoMore.setVisibility(View.GONE);
                            mEndRectifyPhoto.setScaleType(ImageView.ScaleType.CENTER);
                            mEndRectifyPhoto.setImageResource(R.drawable.car_log_detail_img_default_line);
                        }
                        startSignUrl = bean.getData().getStartSignUrl();
                        loadImage(bean.getData().getStartSignUrl(), mStartSingPhoto);
                        // escortSignUrl changes only when the response has one, so a tap on this
                        // block uses the last non-empty value.
                        if (TextUtils.isEmpty(bean.getData().getEscortSignUrl())) {
                            mEscortSingPhotoLayout.setVisibility(View.INVISIBLE);
                        } else {
                            mEscortSingPhotoLayout.setVisibility(View.VISIBLE);
                            escortSignUrl = bean.getData().getEscortSignUrl();
                            loadImage(bean.getData().getEscortSignUrl(), mEscortSingPhoto);
                        }
                        // The halfway section shows only when the mid-trip log list is non-null
                        // and non-empty; its list is refilled in place like the others.
                        if (bean.getData().getDriveCheckCenterLogExtVOList() != null && bean.getData().getDriveCheckCenterLogExtVOList().size() > 0) {
                            mHalfwayLayout.setVisibility(View.VISIBLE);
                            halfwayList.clear();
                            halfwayList.addAll(bean.getData().getDriveCheckCenterLogExtVOList());
                            halfwayAdapter.notifyDataSetChanged();
                        } else {
                            mHalfwayLayout.setVisibility(View.GONE);
                        }

                        // Normalizing null to "" lets the checks below compare without a null test
                        // on template.
                        template = bean.getData().getTemplate();
                        if (TextUtils.isEmpty(template)) {
                            template = "";
                        }

                        // This overrides the visibility initEditDialog chose, since template was
                        // still null when the sheet was built.
                        if (TextUtils.isEmpty(template) || !template.equals("1")) {
                            editRecordView.setVisibility(View.GONE);
                        } else {
                            editRecordView.setVisibility(View.VISIBLE);
                        }
                        // The summary row shows the first record only; example: with three records
                        // it shows record 0's start time, driver and "start - end" route, and the
                        // "more" link opens all three.
                        if("1".equals(template) && bean.getData().getDriveCarRecordVOList() != null && bean.getData().getDriveCarRecordVOList().size() > 0){
                            drivingRecordList.clear();
                            drivingRecordList.addAll(bean.getData().getDriveCarRecordVOList());
                            mDrivingRecordLayout.setVisibility(View.VISIBLE);
                            mDrivingRecordStartTime.setText(bean.getData().getDriveCarRecordVOList().get(0).getStartTimeStr());
                            mDrivingRecordPilot.setText(bean.getData().getDriveCarRecordVOList().get(0).getDriverUserName());
                            mDrivingRecordLocation.setText(bean.getData().getDriveCarRecordVOList().get(0).getStartLocation() + " - " +
                                    bean.getData().getDriveCarRecordVOList().get(0).getEndLocation());
                        }else{
                            mDrivingRecordLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // Server-side error codes show the same error view as a failed request,
                        // with the service error text.
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载", R.color.main2_color);
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    // A failed request shows the service error state; the retry button calls
                    // loadCarLogDetails again.
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {
                    // Hides the spinner on completion, matching the other two callbacks.
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/driveCheckStartLog/getDriveCheckLogDetails", map, false, CarLogDetaliBean.class);
        } else {
            // Without a network no request is made; the error state uses the check-network text
            // and the same retry button.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载", R.color.main2_color);
        }
    }

    private void initDrivingInspectionRecycler() {
        // Builds the list first so the adapter shares it; disables nested scrolling on the
        // RecyclerView and lays rows out vertically.
        drivingInspectionList = new ArrayList<>();
        mDrivingInspectionRecyclerview.setNestedScrollingEnabled(false);
        mDrivingInspectionRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        drivingInspectionAdapter = new CarLogDetailsDrivingInspectionRecyclerviewAdapter(this, drivingInspectionList);
        mDrivingInspectionRecyclerview.setAdapter(drivingInspectionAdapter);
    }

    private void initHalfwayRecycler() {
        // Same setup as the other recyclers, for the mid-trip log entries.
        halfwayList = new ArrayList<>();
        mHalfwayRecyclerview.setNestedScrollingEnabled(false);
        mHalfwayRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        halfwayAdapter = new CarLogDetailsHalfwayRecyclerviewAdapter(this, halfwayList);
        mHalfwayRecyclerview.setAdapter(halfwayAdapter);
    }

    private void initStartInspectionRecycler() {
        // Same shared-list setup; it adds a row click listener that opens the inspection detail
        // screen for the tapped row's danger type.
        safeDetailsList = new ArrayList<>();
        mStartInspectionRecyclerview.setNestedScrollingEnabled(false);
        mStartInspectionRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        startInspectionAdapter = new CarLogDetailsStartInspectionRecyclerviewAdapter(this, safeDetailsList);
        mStartInspectionRecyclerview.setAdapter(startInspectionAdapter);

        // Both callbacks open the same screen with the log id and the row's danger type and differ
        // only in the "source" extra: 1 for the start result and 2 for the end result.
        startInspectionAdapter.setStartInspectionListener(new CarLogDetailsStartInspectionRecyclerviewAdapter.StartInspectionClickListener() {
            @Override
            public void onStartResultClick(View view, int position) {
                Intent intent = new Intent(CarLogDetailActivity.this, CarLogDetalStartInspectionActivity.class);
                intent.putExtra("carLogId", getIntent().getStringExtra("carLogId"));
                intent.putExtra("dangerType", safeDetailsList.get(position).getDangerType());
                intent.putExtra("source", 1);
                startActivity(intent);
            }

            @Override
            public void onEndResultClick(View view, int position) {
                Intent intent = new Intent(CarLogDetailActivity.this, CarLogDetalStartInspectionActivity.class);
                intent.putExtra("carLogId", getIntent().getStringExtra("carLogId"));
                intent.putExtra("dangerType", safeDetailsList.get(position).getDangerType());
                intent.putExtra("source", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * Creates the lists that are not tied to an adapter, the delete spinner dialog, the edit
     * button visibility and the retry action; onCreate calls it first.
     */
    private void initViews() {
        drivingRecordList = new ArrayList<>();
        startRectifyImages = new ArrayList<>();
        endRectifyImages = new ArrayList<>();
        // icon type 1: loading spinner
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // An absent "isEdit" extra reads as 0, so the edit button stays hidden.
        if (getIntent().getIntExtra("isEdit", 0) == 1) {
            mEdit.setVisibility(View.VISIBLE);
        } else {
            mEdit.setVisibility(View.GONE);
        }

        // Retry hides the error state and shows the spinner before reloading, so the spinner
        // callbacks have something to hide.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCarLogDetails();
            }
        });
    }


    /**
     * Loads the URL into the view with Glide, using a 500 ms cross-fade with cross-fading enabled.
     */
    private void loadImage(String url, ImageView imageView) {
        Glide.with(CarLogDetailActivity.this).load(url).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build())).into(imageView);
    }

    @OnClick({R.id.car_log_detail_start_sing_photo, R.id.car_log_detail_back, R.id.car_log_detail_start_front_photo,
            R.id.car_log_detail_start_mileage_photo, R.id.car_log_detail_end_mileage_photo, R.id.car_log_detail_start_rectify_photo,
            R.id.car_log_detail_start_rectify_photo_more, R.id.car_log_detail_end_rectify_photo, R.id.car_log_detail_end_rectify_photo_more,
            R.id.car_log_detail_escort_sing_photo, R.id.car_log_detail_delete, R.id.car_log_detail_start_random_photo,
            R.id.car_log_detail_end_random_photo, R.id.car_log_detail_article_photo, R.id.car_log_detail_edit,
            R.id.car_log_detail_driving_record_more})
    public void onClick(View view) {
        // Most single-photo cases open BrowsePicturesActivity with a one-item list at position 0
        // and do nothing when their URL field is null or empty; the "more" cases open the
        // photo-list screen even when their list is empty.
        switch (view.getId()) {
            case R.id.car_log_detail_driving_record_more:
                Intent intent = new Intent(this,CarLogDetailDrivingRecordActivity.class);
                // The list is a java.util.ArrayList created in initViews, so the Serializable cast
                // holds.
                intent.putExtra("list", (Serializable) drivingRecordList);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.car_log_detail_edit:
                // The sheet was built once in onCreate; only the record option's visibility
                // changes between loads.
                editDialog.show();
                break;
            case R.id.car_log_detail_back:
                finish();
                break;
            case R.id.car_log_detail_start_random_photo:
                // Each photo case checks its own URL field; the fields are set by the load
                // callback, so a tap before the first successful load does nothing.
                if (!TextUtils.isEmpty(startRandomUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(startRandomUrl);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_end_random_photo:
                if (!TextUtils.isEmpty(endRandomUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(endRandomUrl);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_article_photo:
                if (!TextUtils.isEmpty(articlePhotoUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(articlePhotoUrl);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_delete:
                // The dialog is rebuilt on each tap. Both buttons dismiss it, and confirm then
                // starts the delete request.
                deleteDialog = new CheckInformationDialog.DialogBuilder(this)
                        .setMainTitle("系统提示").setTitle2("确定删除该内容吗？").setCloseVisible(false)
                        .setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
                            @Override
                            public void onClick2() {
                                deleteDialog.dismiss();
                            }
                        })
                        .setRightButton("确定", new CheckInformationDialog.ButtonListener() {
                            @Override
                            public void onClick2() {
                                deleteDialog.dismiss();
                                // The dialog is dismissed before the request starts; deleteLog
                                // shows its own spinner.
                                deleteLog();
                            }
                        })
                        .build();
                deleteDialog.show();
                break;
            case R.id.car_log_detail_start_sing_photo:
                if (!TextUtils.isEmpty(startSignUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(startSignUrl);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_start_front_photo:
                if (!TextUtils.isEmpty(carHeadUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(carHeadUrl);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_start_mileage_photo:
                if (!TextUtils.isEmpty(startMileageUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(startMileageUrl);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_end_mileage_photo:
                if (!TextUtils.isEmpty(endMileageUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(endMileageUrl);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_start_rectify_photo:
                // startRectifyImage is null when the response had no start site images, so the
                // placeholder thumbnail opens nothing.
                if (!TextUtils.isEmpty(startRectifyImage)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(startRectifyImage);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_start_rectify_photo_more:
                // Source 3 makes the inspection screen take a photo list and title instead of a
                // danger type.
                Intent startRectifyIntent = new Intent(this, CarLogDetalStartInspectionActivity.class);
                startRectifyIntent.putExtra("source", 3);
                startRectifyIntent.putStringArrayListExtra("list", startRectifyImages);
                startRectifyIntent.putExtra("title", "出发前整改照片");
                startActivity(startRectifyIntent);
                break;
            case R.id.car_log_detail_end_rectify_photo:
                if (!TextUtils.isEmpty(endRectifyImage)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(endRectifyImage);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            case R.id.car_log_detail_end_rectify_photo_more:
                Intent endRectifyIntent = new Intent(this, CarLogDetalStartInspectionActivity.class);
                endRectifyIntent.putExtra("source", 3);
                endRectifyIntent.putStringArrayListExtra("list", endRectifyImages);
                endRectifyIntent.putExtra("title", "收车后整改照片");
                startActivity(endRectifyIntent);
                break;
            case R.id.car_log_detail_escort_sing_photo:
                if (!TextUtils.isEmpty(escortSignUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(escortSignUrl);
                    Intent pictureIntent = new Intent(this, BrowsePicturesActivity.class);
                    pictureIntent.putExtra("list", list);
                    pictureIntent.putExtra("position", 0);
                    startActivity(pictureIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_log_detail);
        ButterKnife.bind(this);

        initViews();
        initStartInspectionRecycler();
        initDrivingInspectionRecycler();
        initHalfwayRecycler();
        initEditDialog();
        loadCarLogDetails();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadCarLogDetails();
    }

    /**
     * Builds the edit action sheet, with one option for each part of the log and a close icon;
     * every option dismisses the sheet after starting its screen.
     */
    public void initEditDialog() {
        editDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        editDialog.setCanceledOnTouchOutside(false);

        View contentMain = LayoutInflater.from(this).inflate(R.layout.car_log_detail_edit_dialog, null);
        TextView editBefore = contentMain.findViewById(R.id.edit_before);
        editBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarLogDetailActivity.this, AddCarLogActivity.class);
                // Only the departure option passes "isEdit" = 1; the other options pass just the
                // log id.
                intent.putExtra("isEdit", 1);
                intent.putExtra("carLogId", getIntent().getStringExtra("carLogId"));
                startActivity(intent);
                editDialog.dismiss();
            }
        });

//        1：发车、驾驶记录、收车全显示     0：发车、收车显示，驾驶记录不显示
        TextView editAmid = contentMain.findViewById(R.id.edit_amid);

        editAmid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarLogDetailActivity.this, AddProcessCarLogActivity.class);
                intent.putExtra("carLogId", getIntent().getStringExtra("carLogId"));
                startActivity(intent);
                editDialog.dismiss();
            }
        });

        editRecordView = contentMain.findViewById(R.id.edit_record);
        // template is normally still null here, since onCreate calls this before the load answers,
        // so the option starts hidden until showData sets it.
        if(!TextUtils.isEmpty(template) && template.equals("1")){
            editRecordView.setVisibility(View.VISIBLE);
        }else {
            editRecordView.setVisibility(View.GONE);
        }
        editRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarLogDetailActivity.this, AddDrivingRecordCarLogActivity.class);
                intent.putExtra("carLogId", getIntent().getStringExtra("carLogId"));
                startActivity(intent);
                editDialog.dismiss();
            }
        });


        TextView editAfter = contentMain.findViewById(R.id.edit_after);
        editAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarLogDetailActivity.this, AddEndCarLogActivity.class);
                intent.putExtra("carLogId", getIntent().getStringExtra("carLogId"));
                startActivity(intent);
                editDialog.dismiss();
            }
        });

        ImageView closeImageView = contentMain.findViewById(R.id.system_dialog_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });

        Window dialogWindow = editDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The content takes the full display width in pixels and MATCH_PARENT height, and the
        // window is centered.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);

        // The layout params are applied here together with the content view.
        editDialog.setContentView(contentMain, lp);

        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);//添加动画
    }


    private void deleteLog() {
        // The spinner is shown before the network check, so each path below dismisses it.
        loadingDialog.show();
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("carLogId"));
            new DataPresenter<CarLogDriverInformationBean>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean bean) {
                    loadingDialog.dismiss();
                    // On "1000" it posts refreshCarLogAction on the default EventBus, shows a
                    // toast and finishes; any other code only dismisses the spinner.
                    if ("1000".equals(bean.getResultCode())) {
                        EventBus.getDefault().post(AppConstants.refreshCarLogAction);
                        ToastUtils.showLong("删除成功");
                        finish();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/driveCheckStartLog/deleteDriveLog", map, false, CarLogDriverInformationBean.class);
        } else {
            // Without a network the spinner is dismissed and a check-network toast is shown; no
            // request is made.
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }
}
