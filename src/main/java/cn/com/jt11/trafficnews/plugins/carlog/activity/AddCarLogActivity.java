/*
 * Runs a form that creates or edits a pre-departure vehicle check log and posts it to the
 * addDriveCheckStartLog endpoint. onCreate binds the views and builds the dialogs, lists and time
 * picker before any request starts. It then chains loadCheckItems, loadEnterpriseType and, in edit
 * mode, loadEditData, while the two dictionaries and the logged-in user's driver details load on
 * their own. Photos go through openCamera, onActivityResult, compressAndUpload and uploadPhoto,
 * which stores the returned URL in the field for that request code. industryType and carType
 * decide which sections are visible, and those visibilities decide what submit requires and what
 * submitLog sends.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.plugins.carlog.BottomMenuDialog;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogCheckDetailsPhotoRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogCheckDetailsRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogCheckDetailsBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogCommonBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDriverInformationBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogSelectNumberPlateBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.DriveCheckSafeLogVOListBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.GetAddCarLogEditDataBean;
import cn.com.jt11.trafficnews.plugins.news.activity.BrowsePicturesActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.utils.PermissionDialog;

import com.bigkoo.pickerview.e.g;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.e_2;

/**
 * EasyPermissions reports through onPermissionsGranted and onPermissionsDenied only because
 * onRequestPermissionsResult forwards the system result. The same request code that the photo slot
 * used comes back in those callbacks.
 */
public class AddCarLogActivity extends MainBaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.add_car_log_escort_all)
    AutoLinearLayout mEscortAll;
    @BindView(R.id.add_car_log_normal_goods_all)
    AutoLinearLayout mNormalGoodsAll;
    @BindView(R.id.add_car_log_passenger_all)
    AutoLinearLayout mPassengerAll;
    @BindView(R.id.add_car_log_dangerous_goods_all)
    AutoLinearLayout mDangerousGoodsAll;
    /**
     * Made visible only for industry types 2 and 3 when carType is "3"; every other case hides it.
     */
    @BindView(R.id.add_car_log_angerous_goods_trailer_license_plate_layout)
    AutoLinearLayout mTrailerLicensePlateAll;
    /**
     * Visible only for industry type 2. submitLog sends ordinaryImg only while this layout is
     * visible and articleImageUrl is non-empty.
     */
    @BindView(R.id.add_car_log_article_layout)
    AutoLinearLayout mArticleLayout;
    @BindView(R.id.add_car_log_escort_signature_img)
    filletImageView mEscortSignatureImg;
    @BindView(R.id.add_car_log_article_photo)
    filletImageView mArticlePhoto;
    @BindView(R.id.add_car_log_article_photo_delete)
    ImageView mArticlePhotoDelete;
    @BindView(R.id.add_car_log_rectify_photo_recyclerview)
    RecyclerView mRectifyPhotoRecyclerview;
    /**
     * Shown only when the chosen vehicle lists more than one industry. While it is visible, submit
     * insists that a template name has been picked.
     */
    @BindView(R.id.add_car_log_template_layout)
    AutoLinearLayout mTemplateLayout;
    @BindView(R.id.add_car_log_rectify_photo)
    AutoLinearLayout mRectifyPhoto;
    @BindView(R.id.add_car_log_cannot_img)
    ImageView mCannotImg;
    @BindView(R.id.add_car_log_cannot)
    AutoLinearLayout mCannot;
    @BindView(R.id.add_car_log_extempore_img)
    ImageView mExtemporeImg;
    @BindView(R.id.add_car_log_extempore)
    AutoLinearLayout mExtempore;
    /**
     * Shown only while checkResult is 100012. Its visibility gates both rectify checks in the
     * submit branch.
     */
    @BindView(R.id.add_car_log_rectify_all)
    AutoLinearLayout mRectifyAll;
    @BindView(R.id.add_car_log_check_random_photo)
    filletImageView mCheckRandomPhoto;
    @BindView(R.id.add_car_log_check_random_photo_delete)
    ImageView mCheckRandomPhotoDelete;
    @BindView(R.id.add_car_log_check_random_title)
    TextView mCheckRandomTitle;
    /**
     * Visible once a random spot-check subject has been drawn, or when edit data brings a saved
     * spot-check photo. Its visibility decides three things: whether onQualifiedClick draws again,
     * whether submit demands the photo, and whether submitLog sends it.
     */
    @BindView(R.id.add_car_log_check_random_layout)
    AutoLinearLayout mCheckRandomLayout;
    @BindView(R.id.add_car_log_sunny_img)
    ImageView mSunnyImg;
    @BindView(R.id.add_car_log_sunny)
    AutoLinearLayout mSunny;
    @BindView(R.id.add_car_log_front_photo_delete)
    ImageView mFrontPhotoDelete;
    @BindView(R.id.add_car_log_front_photo)
    filletImageView mFrontPhoto;
    @BindView(R.id.add_car_log_front_photo_example)
    TextView mFrontPhotoExample;
    @BindView(R.id.add_car_log_conclusion)
    TextView mConclusion;
    @BindView(R.id.add_car_log_conclusion_layout)
    AutoLinearLayout mConclusionLayout;
    @BindView(R.id.add_car_log_escort_signature)
    TextView mEscortSignature;
    @BindView(R.id.add_car_log_signature_img)
    filletImageView mSignatureImg;
    /**
     * Visible only for industry type 3. Submit requires escortSignUrl only while it is shown.
     */
    @BindView(R.id.add_car_log_escort_signature_layout)
    AutoLinearLayout mEscortSignatureLayout;
    @BindView(R.id.add_car_log_signature)
    TextView mSignature;
    @BindView(R.id.add_car_log_signature_layout)
    AutoLinearLayout mSignatureLayout;
    @BindView(R.id.add_car_log_explanation)
    EditText mExplanation;
    @BindView(R.id.add_car_log_unfavorable_situation)
    TextView mUnfavorableSituation;
    @BindView(R.id.add_car_log_unfavorable_situation_layout)
    AutoLinearLayout mUnfavorableSituationLayout;
    @BindView(R.id.add_car_log_cloudy_img)
    ImageView mCloudyImg;
    @BindView(R.id.add_car_log_cloudy)
    AutoLinearLayout mCloudy;
    @BindView(R.id.add_car_log_odometer_photo_delete)
    ImageView mOdometerPhotoDelete;
    @BindView(R.id.add_car_log_odometer_photo)
    filletImageView mOdometerPhoto;
    @BindView(R.id.add_car_log_destination)
    EditText mDestination;
    @BindView(R.id.add_car_log_departure_mileage)
    EditText mDepartureMileage;
    @BindView(R.id.add_car_log_departure_time)
    TextView mDepartureTime;
    @BindView(R.id.add_car_log_departure_time_layout)
    AutoLinearLayout mDepartureTimeLayout;
    @BindView(R.id.add_car_log_departure)
    EditText mDeparture;
    @BindView(R.id.add_car_log_escort)
    TextView mEscort;
    @BindView(R.id.add_car_log_escort_branch)
    TextView mEscortBranch;
    @BindView(R.id.add_car_log_escort_num)
    TextView mEscortNum;
    @BindView(R.id.add_car_log_escort_layout)
    AutoLinearLayout mEscortLayout;
    @BindView(R.id.add_car_log_angerous_goods_type)
    EditText mAngerousGoodsType;
    @BindView(R.id.add_car_log_angerous_goods_name)
    EditText mAngerousGoodsName;
    @BindView(R.id.add_car_log_actual_people_number)
    EditText mActualPeopleNumber;
    @BindView(R.id.add_car_log_people_number)
    TextView mPeopleNumber;
    @BindView(R.id.add_car_log_pilot)
    TextView mPilot;
    @BindView(R.id.add_car_log_pilot_branch)
    TextView mPilotBranch;
    @BindView(R.id.add_car_log_pilot_num)
    TextView mPilotNum;
    @BindView(R.id.add_car_log_pilot_layout)
    AutoLinearLayout mPilotLayout;
    @BindView(R.id.add_car_log_actual_weight)
    EditText mActualWeight;
    @BindView(R.id.add_car_log_weight)
    TextView mWeight;
    @BindView(R.id.add_car_log_number_plate)
    TextView mNumberPlate;
    @BindView(R.id.add_car_log_number_plate_layout)
    AutoLinearLayout mNumberPlateLayout;
    @BindView(R.id.add_car_log_angerous_goods_trailer_license_plate)
    TextView mTrailerLicensePlate;
    @BindView(R.id.add_car_log_angerous_goods_traction_quality)
    TextView mTractionQuality;
    @BindView(R.id.add_car_log_submit)
    TextView mSubmit;
    @BindView(R.id.add_car_log_back)
    ImageButton mBack;
    @BindView(R.id.add_car_log_loading)
    ImageView mLoading;
    /**
     * Error view shown when loading fails. Its button, wired in initDefaultViews, restarts the
     * load chain from loadCheckItems.
     */
    @BindView(R.id.add_car_log_multi)
    MultiStateView mMulti;
    @BindView(R.id.add_car_log_check_recyclerview)
    RecyclerView mCheckRecyclerview;
    @BindView(R.id.add_car_log_template)
    TextView mTemplate;

    /**
     * Set by openCamera for each capture and read back in onActivityResult. Because it is one
     * shared field, only the file of the most recent camera launch is uploaded.
     */
    private File photoFile;
    /**
     * Passed as EXTRA_OUTPUT so the camera app writes the full image to photoFile instead of
     * returning a thumbnail.
     */
    private Uri photoUri;

    /**
     * Adapter over the same checkItems list instance. Code that changes the list calls
     * notifyDataSetChanged on it afterwards.
     */
    private CarLogCheckDetailsRecyclerviewAdapter checkAdapter;

    /**
     * Each code from 100 to 105 names one photo slot and serves as both the camera request code
     * and the permission request code. onActivityResult compares against the literals 100 to 105,
     * so these values must stay in step with it.
     */
    private final int odometerRequestCode = 100;
    private final int frontPhotoRequestCode = 101;
    private final int checkPhotoRequestCode = 102;
    private final int rectifyRequestCode = 103;
    private final int randomCheckRequestCode = 104;
    private final int articleRequestCode = 105;
    //1:司机，2:押运员
    private int signatureTarget = 0;

    /**
     * The same text is shown in PermissionDialog and passed to every
     * EasyPermissions.requestPermissions call.
     */
    private String permissionRationale = "请允许交道拍照和存储，便于您上传照片";
    /**
     * Both permissions must be held before the camera opens; hasPermissions checks the pair
     * together.
     */
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created in initDefaultViews and shared by every request. Any loader's dismiss hides it,
     * whichever call showed it.
     */
    private QMUITipDialog loadingDialog;

    /**
     * One dialog serves both the weather choice and the check conclusion. selectType tells its
     * listener which field the picked value belongs to.
     */
    private BottomMenuDialog optionDialog;

    /**
     * 1 while the weather options are showing and 2 while the conclusion options are showing. The
     * click handler sets it before the dialog opens.
     */
    private int selectType;

    /**
     * Starts empty and is filled by loadCheckResultDict. An empty list when the conclusion row is
     * tapped triggers a fetch instead of opening the dialog.
     */
    private List<CarLogCommonBean.DataBean> checkResultList;

    /**
     * Starts empty and is filled by loadWeatherDict. Tapping the unfavourable-weather row with the
     * list still empty fetches it first.
     */
    private List<CarLogCommonBean.DataBean> weatherList;

    /**
     * Dictionary value taken from the option dialog or from edit data. Submit requires it to be
     * non-empty, and 100012 opens the rectify section.
     */
    private String checkResult;

    /**
     * Shared with rectifyPhotoAdapter. It is emptied when the cannot option is chosen or when the
     * conclusion moves away from 100012, so dropped photos are never submitted.
     */
    private List<String> rectifyImages;

    /**
     * Index into checkItems of the item whose photo button was tapped last. uploadPhoto appends
     * the check photo URL to that item; the value is -1 until the first tap.
     */
    private int checkItemPosition = -1;

    /**
     * 1 after the sunny row is tapped, 2 after the cloudy row, and 0 until either is chosen. It is
     * sent as a string, and in edit mode any value other than 1 shows cloudy as selected.
     */
    private int weatherStatus;

    /**
     * Set only by a successful loadDriverInfo or by edit data. Submit needs it non-empty in
     * addition to the driver name text.
     */
    private String driverUserId;

    /**
     * Set by a type 3 selection event or by edit data. Applying industry type 1 or 2 clears it.
     */
    private String escortUserId;

    /**
     * Dictionary value of the chosen unfavourable weather. It stays null until a choice is made
     * and is sent as it stands.
     */
    private String badWeather;

    private com.bigkoo.pickerview.g.c_2 timePicker;

    /**
     * Not required by submit. It is sent as mileageUrl even when empty.
     */
    private String odometerUrl = "";

    //安全状况是否能当场整改(1:能，0:不能)
    private int rectifyState = -1;

    /**
     * Grid adapter over rectifyImages, built in initRectifyPhotoRecycler.
     */
    private CarLogCheckDetailsPhotoRecyclerviewAdapter rectifyPhotoAdapter;

    /**
     * Null until the front photo is uploaded or edit data supplies it. Submit refuses an empty
     * value.
     */
    private String carHeadUrl;
    /**
     * Driver signature URL from the signature screen or from edit data. Submit always requires it.
     */
    private String signUrl;

    /**
     * Empty until the spot-check photo is uploaded. It is required and sent only while
     * mCheckRandomLayout is visible.
     */
    private String randomCheckUrl = "";
    /**
     * Name of the drawn spot-check sub-item, used in the section title and in the missing-photo
     * toast.
     */
    private String randomCheckDangerName = "";

    /**
     * Type of the drawn sub-item, sent as randomDangerType next to randomCheckUrl.
     */
    private String randomCheckDangerType = "";

    /**
     * Vehicle type from the selected vehicle or from edit data. Only the value "3" shows the
     * trailer plate row for industry types 2 and 3.
     */
    private String carType = "";

    /**
     * Uploaded photo for the article slot. Cleared by its delete icon and replaced from edit data.
     */
    private String articleImageUrl = "";

    /**
     * Escort signature URL, required only while the escort signature row is visible. Applying
     * industry type 1 or 2 resets it to empty.
     */
    private String escortSignUrl = "";

    /**
     * 获取抽检拍摄照片的随机下标
     */
    public static int randomIndex(int bound) {
        // For bound 3 the result is 0, 1 or 2. A zero or negative bound returns 0 instead of
        // reaching nextInt, which would throw IllegalArgumentException.
        if (bound > 0) {
            Random random = new Random();
            return random.nextInt(bound);
        } else {
            return 0;
        }
    }

    @OnClick({R.id.add_car_log_back, R.id.add_car_log_odometer_photo, R.id.add_car_log_front_photo,
            R.id.add_car_log_front_photo_delete, R.id.add_car_log_front_photo_example, R.id.add_car_log_conclusion_layout,
            R.id.add_car_log_escort_signature_layout, R.id.add_car_log_signature_layout, R.id.add_car_log_sunny, R.id.add_car_log_cloudy,
            R.id.add_car_log_departure_time_layout, R.id.add_car_log_extempore, R.id.add_car_log_cannot,
            R.id.add_car_log_unfavorable_situation_layout, R.id.add_car_log_submit, R.id.add_car_log_check_random_photo,
            R.id.add_car_log_check_random_photo_delete, R.id.add_car_log_number_plate_layout, R.id.add_car_log_pilot_layout,
            R.id.add_car_log_escort_layout, R.id.add_car_log_template_layout, R.id.add_car_log_odometer_photo_delete,
            R.id.add_car_log_article_photo, R.id.add_car_log_article_photo_delete})
    public void onClick(View view) {
        // A photo slot reacts only while its delete icon is GONE, that is, while the slot is
        // empty. A filled slot has to be cleared with its delete icon before it can be retaken.
        Intent intent;
        switch (view.getId()) {
            // Deleting puts the placeholder back, empties the stored URL so submit treats the slot
            // as empty, and hides the delete icon so the slot can be tapped again.
            case R.id.add_car_log_article_photo_delete:
                mArticlePhoto.setImageResource(R.drawable.add_photo_default_icon);
                articleImageUrl = "";
                mArticlePhotoDelete.setVisibility(View.GONE);
                break;
            case R.id.add_car_log_article_photo:
                // With both permissions held, the camera opens at once under this slot's code.
                // Otherwise PermissionDialog gets the rationale and a callback that requests the
                // permissions under the same code, and onPermissionsGranted later reuses that code
                // to open the camera.
                if (mArticlePhotoDelete.getVisibility() == View.GONE) {
                    if (EasyPermissions.hasPermissions(this, permissions)) {
                        openCamera(articleRequestCode);
                    } else {
                        PermissionDialog.show2(this, permissionRationale, () -> requestArticlePermission());
                    }
                }
                break;
            case R.id.add_car_log_odometer_photo_delete:
                mOdometerPhoto.setImageResource(R.drawable.add_photo_default_icon);
                odometerUrl = "";
                mOdometerPhotoDelete.setVisibility(View.GONE);
                break;
            // Data for templateDialog comes from loadDriverInfo, loadNumberPlateInfo or
            // setNumberPlate, whenever the vehicle lists several industries.
            case R.id.add_car_log_template_layout:
                templateDialog.show();
                break;
            // The three selector rows start the same picker activity with the current text and a
            // source of 3, 2 or 1. The choice comes back through the EventBus subscriber
            // setNumberPlate, whose type takes those same three values.
            case R.id.add_car_log_escort_layout:
                intent = new Intent(this, CarLogSelectNumberPlateActivity.class);
                intent.putExtra("numberPlate", mEscort.getText().toString());
                intent.putExtra("source", 3);
                startActivity(intent);
                break;
            case R.id.add_car_log_pilot_layout:
                intent = new Intent(this, CarLogSelectNumberPlateActivity.class);
                intent.putExtra("numberPlate", mPilot.getText().toString());
                intent.putExtra("source", 2);
                startActivity(intent);
                break;
            case R.id.add_car_log_number_plate_layout:
                intent = new Intent(this, CarLogSelectNumberPlateActivity.class);
                intent.putExtra("numberPlate", mNumberPlate.getText().toString());
                intent.putExtra("source", 1);
                startActivity(intent);
                break;
            case R.id.add_car_log_check_random_photo:
                if (mCheckRandomPhotoDelete.getVisibility() == View.GONE) {
                    if (EasyPermissions.hasPermissions(this, permissions)) {
                        openCamera(randomCheckRequestCode);
                    } else {
                        PermissionDialog.show2(this, permissionRationale, () -> requestRandomCheckPermission());
                    }
                }
                break;
            case R.id.add_car_log_check_random_photo_delete:
                mCheckRandomPhoto.setImageResource(R.drawable.add_photo_default_icon);
                randomCheckUrl = "";
                mCheckRandomPhotoDelete.setVisibility(View.GONE);
                break;
            // Checks run in a fixed order, and the first that fails shows its toast and returns,
            // so one tap shows at most one message. Checks tied to a section apply only while that
            // section is visible.
            case R.id.add_car_log_submit:
                if (TextUtils.isEmpty(mNumberPlate.getText().toString())) {
                    ToastUtils.showLong("请选择车牌号");
                    return;
                }
                // A template must be picked only when the vehicle offered several; with one or no
                // industry the row stays hidden and this check is skipped.
                if (mTemplateLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mTemplate.getText().toString())) {
                    ToastUtils.showLong("请选择日志模板");
                    return;
                }
                // The driver text alone is not enough, because a type 2 selection sets the name
                // before loadDriverInfo has set driverUserId.
                if (TextUtils.isEmpty(driverUserId) || TextUtils.isEmpty(mPilot.getText().toString())) {
                    ToastUtils.showLong("请选择驾驶员");
                    return;
                }
                if (mEscortAll.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(escortUserId) || TextUtils.isEmpty(mEscort.getText().toString()))) {
                    ToastUtils.showLong("请选择押运员");
                    return;
                }

                // The approved passenger count comes from the selected vehicle, so an empty value
                // means the vehicle record has none set.
                if (mPassengerAll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mPeopleNumber.getText().toString())) {
                    ToastUtils.showLong("请选择设定核定载客的车辆");
                    return;
                }

                if (mPassengerAll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mActualPeopleNumber.getText().toString())) {
                    ToastUtils.showLong("请填写实际载客数量");
                    return;
                }

                if (mNormalGoodsAll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mWeight.getText().toString())) {
                    ToastUtils.showLong("请选择设定核定重量的车辆");
                    return;
                }

                if (mNormalGoodsAll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mActualWeight.getText().toString())) {
                    ToastUtils.showLong("请填写实际重量");
                    return;
                }

                if (mDangerousGoodsAll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mAngerousGoodsName.getText().toString())) {
                    ToastUtils.showLong("请填写危货名称");
                    return;
                }

                if (mDangerousGoodsAll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mAngerousGoodsType.getText().toString())) {
                    ToastUtils.showLong("请填写危货类别");
                    return;
                }

                if (TextUtils.isEmpty(mDeparture.getText().toString())) {
                    ToastUtils.showLong("请填写出发地");
                    return;
                }

                if (TextUtils.isEmpty(mDepartureTime.getText().toString())) {
                    ToastUtils.showLong("请选择出发时间");
                    return;
                }

                if (TextUtils.isEmpty(mDepartureMileage.getText().toString())) {
                    ToastUtils.showLong("请填写出发前里程数");
                    return;
                }

                if (TextUtils.isEmpty(mDestination.getText().toString())) {
                    ToastUtils.showLong("请填写目的地");
                    return;
                }

                // isQualified 2 means the item has not been judged and blocks submit. For an item
                // marked 0 with sub-items, the inner loop stops at the first sub-item marked 0. If
                // it reaches the last index without finding one, submit is blocked: sub-items 1,
                // 1, 1 reach j = 2 and toast, while 1, 0, 1 breaks at j = 1.
                for (int i = 0; i < checkItems.size(); i++) {
                    if (checkItems.get(i).getIsQualified() == 2) {
                        ToastUtils.showLong("请检查" + checkItems.get(i).getDangerTypeName() + "是否合格");
                        return;
                    } else if (checkItems.get(i).getIsQualified() == 0 && checkItems.get(i).getDriveCheckSafeSubLogVOList() != null &&
                            checkItems.get(i).getDriveCheckSafeSubLogVOList().size() > 0) {

                        for (int j = 0; j < checkItems.get(i).getDriveCheckSafeSubLogVOList().size(); j++) {
                            if (checkItems.get(i).getDriveCheckSafeSubLogVOList().get(j).getIsQualified() == 0) {
                                break;
                            }
                            if (j == checkItems.get(i).getDriveCheckSafeSubLogVOList().size() - 1) {
                                ToastUtils.showLong("请选择" + checkItems.get(i).getDangerTypeName() + "中不合格的选项");
                                return;
                            }
                        }

                        // An item marked 0 with sub-items also needs at least one photo. An item
                        // marked 0 with a null or empty sub-item list skips both checks.
                        if (checkItems.get(i).getDriveCheckSafeImgList() == null || checkItems.get(i).getDriveCheckSafeImgList().size() == 0) {
                            ToastUtils.showLong("请拍摄" + checkItems.get(i).getDangerTypeName() + "中异常照片");
                            return;
                        }

                    }
                }

                // The spot-check photo is required only after a subject has been drawn or loaded,
                // which is when the layout becomes visible.
                if (mCheckRandomLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(randomCheckUrl)) {
                    ToastUtils.showLong("请拍摄“" + randomCheckDangerName + "”照片");
                    return;
                }

                if (TextUtils.isEmpty(carHeadUrl)) {
                    ToastUtils.showLong("请拍摄车头照片");
                    return;
                }

                if (TextUtils.isEmpty(checkResult)) {
                    ToastUtils.showLong("请选择检查结论");
                    return;
                }

                // rectifyState stays -1 until one of the two rectify options is tapped, or until
                // edit data supplies it.
                if (mRectifyAll.getVisibility() == View.VISIBLE && rectifyState == -1) {
                    ToastUtils.showLong("请选择能否当场整改");
                    return;
                }

                // Rectify photos are demanded only when the extempore option has made
                // mRectifyPhoto visible; the cannot option hides it.
                if (mRectifyAll.getVisibility() == View.VISIBLE && mRectifyPhoto.getVisibility() == View.VISIBLE && rectifyImages.size() == 0) {
                    ToastUtils.showLong("请拍摄整改后的照片");
                    return;
                }

                // The escort signature below is checked only when its row is visible, that is, for
                // industry type 3.
                if (TextUtils.isEmpty(signUrl)) {
                    ToastUtils.showLong("请上传驾驶员签字");
                    return;
                }
                if (mEscortSignatureLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(escortSignUrl)) {
                    ToastUtils.showLong("请上传押运员签字");
                    return;
                }

                // submitLog performs no checks of its own and relies on every check above having
                // passed.
                submitLog();
                break;
            case R.id.add_car_log_unfavorable_situation_layout:
                // If the weather dictionary has not arrived yet, the loading dialog shows and
                // loadWeatherDict runs with type 2, so the loader opens the option dialog itself.
                // Otherwise the cached list is shown at once.
                selectType = 1;
                if (weatherList.size() == 0) {
                    loadingDialog.show();
                    loadWeatherDict(2);
                    return;
                }
                optionDialog.setData(weatherList);
                optionDialog.show();
                break;
            // Choosing cannot sets rectifyState to 0, hides the photo area and discards any
            // rectify photos already taken.
            case R.id.add_car_log_cannot:
                mRectifyPhoto.setVisibility(View.GONE);
                rectifyState = 0;
                rectifyImages.clear();
                rectifyPhotoAdapter.notifyDataSetChanged();
                mExtemporeImg.setImageResource(R.drawable.main2_round_unselect);
                mCannotImg.setImageResource(R.drawable.main2_round_select);
                break;
            // Choosing extempore sets rectifyState to 1 and shows the photo area. Photos already
            // in rectifyImages are kept.
            case R.id.add_car_log_extempore:
                mRectifyPhoto.setVisibility(View.VISIBLE);
                rectifyState = 1;
                mExtemporeImg.setImageResource(R.drawable.main2_round_select);
                mCannotImg.setImageResource(R.drawable.main2_round_unselect);
                break;
            // The callback built in initTimePicker writes the picked time back into
            // mDepartureTime.
            case R.id.add_car_log_departure_time_layout:
                timePicker.x();
                break;
            // Only the radio icons and weatherStatus change here; badWeather is chosen separately
            // through the option dialog.
            case R.id.add_car_log_cloudy:
                weatherStatus = 2;
                mSunnyImg.setImageResource(R.drawable.main2_round_unselect);
                mCloudyImg.setImageResource(R.drawable.main2_round_select);
                break;
            case R.id.add_car_log_sunny:
                weatherStatus = 1;
                mSunnyImg.setImageResource(R.drawable.main2_round_select);
                mCloudyImg.setImageResource(R.drawable.main2_round_unselect);
                break;
            // Both signature rows start the same activity with request code 200 and source 1.
            // signatureTarget records which row was tapped, so onActivityResult knows whether the
            // returned URL belongs to the driver (1) or the escort (2).
            case R.id.add_car_log_escort_signature_layout:
                signatureTarget = 2;
                intent = new Intent(this, CarLogAutographActivity.class);
                intent.putExtra("source", 1);
                startActivityForResult(intent, 200);
                break;
            case R.id.add_car_log_signature_layout:
                signatureTarget = 1;
                intent = new Intent(this, CarLogAutographActivity.class);
                intent.putExtra("source", 1);
                startActivityForResult(intent, 200);
                break;
            // Same pattern as the weather row. selectType 2 makes the dialog listener write
            // checkResult, and an empty list is fetched first with type 2.
            case R.id.add_car_log_conclusion_layout:
                selectType = 2;
                if (checkResultList.size() == 0) {
                    loadingDialog.show();
                    loadCheckResultDict(2);
                    return;
                }
                optionDialog.setData(checkResultList);
                optionDialog.show();
                break;
            // Shows one fixed sample picture in BrowsePicturesActivity as a one-item list at
            // position 0. Nothing is uploaded or stored.
            case R.id.add_car_log_front_photo_example:
                ArrayList<String> urls = new ArrayList<>();
                String exampleUrl = "https://images.example/safe/391627459836_.pic_hd.jpg";
                urls.add(exampleUrl);
                intent = new Intent(this, BrowsePicturesActivity.class);
                intent.putExtra("list", urls);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.add_car_log_front_photo_delete:
                mFrontPhoto.setImageResource(R.drawable.add_photo_default_icon);
                carHeadUrl = "";
                mFrontPhotoDelete.setVisibility(View.GONE);
                break;
            case R.id.add_car_log_front_photo:
                if (mFrontPhotoDelete.getVisibility() == View.GONE) {
                    if (EasyPermissions.hasPermissions(this, permissions)) {
                        openCamera(frontPhotoRequestCode);
                    } else {
                        PermissionDialog.show2(this, permissionRationale, () -> requestFrontPhotoPermission());
                    }
                }
                break;
            case R.id.add_car_log_odometer_photo:
                if (mOdometerPhotoDelete.getVisibility() == View.GONE) {
                    if (EasyPermissions.hasPermissions(this, permissions)) {
                        openCamera(odometerRequestCode);
                    } else {
                        PermissionDialog.show2(this, permissionRationale, () -> requestOdometerPermission());
                    }
                }

                break;
            // Leaves without saving; nothing typed or uploaded is kept.
            case R.id.add_car_log_back:
                finish();
                break;
        }
    }

    /**
     * Each helper asks for both permissions under its own slot's code. The check-photo and rectify
     * helpers live inside their adapter listeners.
     */
    private void requestArticlePermission() {
        EasyPermissions.requestPermissions(this, permissionRationale, articleRequestCode, permissions);
    }

    private void requestRandomCheckPermission() {
        EasyPermissions.requestPermissions(this, permissionRationale, randomCheckRequestCode, permissions);
    }

    private void requestOdometerPermission() {
        EasyPermissions.requestPermissions(this, permissionRationale, odometerRequestCode, permissions);
    }

    private void requestFrontPhotoPermission() {
        EasyPermissions.requestPermissions(this, permissionRationale, frontPhotoRequestCode, permissions);
    }

    /**
     * Declared here but created in initCheckRecyclerView. That must happen before loadCheckItems,
     * loadEditData or the submit loop touch it.
     */
    private List<DriveCheckSafeLogVOListBean> checkItems;

    /**
     * EasyPermissions can call this while only some of the requested permissions are granted, so
     * both are checked again. The camera opens only when the pair is held; otherwise the rationale
     * dialog offers to ask again under the same code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @androidx.annotation.NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openCamera(requestCode);
        } else {
            PermissionDialog.show2(this, permissionRationale, () -> EasyPermissions.requestPermissions(this, permissionRationale, requestCode, permissions));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @androidx.annotation.NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        // A permanent denial can no longer be asked for in-app, so AppSettingsDialog sends the
        // user to system settings. A plain denial only shows a toast, and the camera never opens.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("系统提示")
                    .setRationale("如若正常使用拍照功能\n请跳转至设置打开相机和存储权限")
                    .build()
                    .show();
        } else {
            ToastUtils.showLong("拒绝后无法使用拍照功能");
        }
    }

    /**
     * Created in initDefaultViews. Its listener applies the chosen industry type and shows the
     * template name.
     */
    private BottomMenuDialog templateDialog;

    /**
     * Camera results arrive with RESULT_OK and request codes 100 to 105. Each passes the file
     * openCamera stored in photoFile together with the same code, so uploadPhoto can route the
     * URL. A cancelled capture does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // Any exception here, including one from a null photoFile, is only printed, and
                // the slot stays as it was.
                try {
                    compressAndUpload(100, photoFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 101) {
                try {
                    compressAndUpload(101, photoFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 102) {
                try {
                    compressAndUpload(102, photoFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 103) {
                try {
                    compressAndUpload(103, photoFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 104) {
                try {
                    compressAndUpload(104, photoFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 105) {
                try {
                    compressAndUpload(105, photoFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == 200) {
            if (signatureTarget == 1) {
                mSignatureImg.setVisibility(View.VISIBLE);
                mSignature.setText("已签字，点击重新签字");
                signUrl = data.getStringExtra("signatureURL");
                loadImage(data.getStringExtra("signatureURL"), mSignatureImg);
            } else if (signatureTarget == 2) {
                mEscortSignatureImg.setVisibility(View.VISIBLE);
                mEscortSignature.setText("已签字，点击重新签字");
                escortSignUrl = data.getStringExtra("signatureURL");
                loadImage(data.getStringExtra("signatureURL"), mEscortSignatureImg);
            }
        }
    }

    /**
     * Hands filePath, the value 100 and the app cache directory path to the call chain started by
     * e_2.n. The callback a accepts a path only when it is non-empty and does not end in .gif, in
     * any letter case. The callback b passes the resulting file and the original request code to
     * uploadPhoto.
     */
    private void compressAndUpload(int requestCode, String filePath) {
        e_2.n(this)
                .p(filePath) // 传人要压缩的图片路径
                .l(100)
                .w(getCacheDir().getPath())
                .i(new top.zibin.luban.b_2() {
                    @Override
                    public boolean a(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .t(new top.zibin.luban.f_2() {
                    @Override
                    public void b(File file) {
                        uploadPhoto(requestCode, file);
                    }

                    // A compression failure shows a failure message and leaves the photo slot
                    // unchanged.
                    @Override
                    public void a(Throwable throwable) {
                        ToastUtils.showShort("上传失败");
                    }

                    // Nothing is done here; only the file callback and the failure callback act.
                    @Override
                    public void c() {
                    }
                }).m();
    }

    /**
     * Builds a new .jpg path named after the current time in milliseconds in the external cache
     * directory for every capture.
     */
    private void openCamera(int requestCode) {
        photoFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Must run before loadWeatherDict and loadCheckResultDict, which fill the two lists created
     * here.
     */
    private void initSelectDialog() {
        weatherList = new ArrayList<>();
        checkResultList = new ArrayList<>();
        optionDialog = new BottomMenuDialog(this);
        optionDialog.setListener(new BottomMenuDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String content, String value) {
                // selectType set by the row that opened the dialog decides the target: 1 stores
                // badWeather, 2 stores checkResult.
                if (selectType == 1) {
                    badWeather = value;
                    mUnfavorableSituation.setText(content);
                } else if (selectType == 2) {
                    checkResult = value;
                    mConclusion.setText(content);
                    // Only the value 100012 opens the rectify section. Any other result hides it
                    // and resets rectifyState to -1, the rectify photos and both option icons, so
                    // no stale rectify data is submitted.
                    if (value.equals("100012")) {
                        mRectifyAll.setVisibility(View.VISIBLE);
                    } else {
                        mRectifyAll.setVisibility(View.GONE);
                        rectifyImages.clear();
                        rectifyPhotoAdapter.notifyDataSetChanged();
                        rectifyState = -1;
                        mExtemporeImg.setImageResource(R.drawable.main2_round_unselect);
                        mCannotImg.setImageResource(R.drawable.main2_round_unselect);
                    }
                }
                optionDialog.dismiss();
            }
        });
    }

    /**
     * First link of the start-up chain. The request map is empty, and on result code 1000 the
     * server list replaces checkItems before loadEnterpriseType runs. Any other code, a failure or
     * no network shows mMulti with the retry button.
     */
    private void loadCheckItems() {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            new DataPresenter<>(new BaseView<CarLogCheckDetailsBean>() {
                @Override
                public void showData(CarLogCheckDetailsBean data) {
                    if ("1000".equals(data.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // Clearing and refilling keeps the list instance that checkAdapter holds;
                        // assigning a new list to checkItems would leave the adapter on the old
                        // one.
                        checkItems.clear();
                        checkItems.addAll(data.getData());
                        checkAdapter.notifyDataSetChanged();
                        loadEnterpriseType();
                    } else {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                                "重新加载", R.color.main2_color);
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                            "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/driveCheckStartLog/findDriveDangerTypeList"
                    , map, false, CarLogCheckDetailsBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),
                    "重新加载", R.color.main2_color);
        }
    }

    /**
     * Builds checkItems and the adapter over that same list; it must run before anything fills
     * checkItems. Nested scrolling is turned off for the list.
     */
    private void initCheckRecyclerView() {
        mCheckRecyclerview.setNestedScrollingEnabled(false);
        checkItems = new ArrayList<>();
        mCheckRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        checkAdapter = new CarLogCheckDetailsRecyclerviewAdapter(this, checkItems);
        mCheckRecyclerview.setAdapter(checkAdapter);
        checkAdapter.setListener(new CarLogCheckDetailsRecyclerviewAdapter.CheckActionListener() {
            @Override
            public void onUnqualifiedClick(View view, int type) {
                checkItems.get(type).setIsQualified(0);
                checkAdapter.notifyDataSetChanged();
                mCheckRandomLayout.setVisibility(View.GONE);
                mCheckRandomTitle.setText("");
                mCheckRandomPhoto.setImageResource(R.drawable.add_photo_default_icon);
                randomCheckUrl = "";
                mCheckRandomPhotoDelete.setVisibility(View.GONE);
            }

            @Override
            public void onPhotoLongClick(View view, int type, int position) {
                // A long press on a photo removes it from that item's photo list by position.
                checkItems.get(type).getDriveCheckSafeImgList().remove(position);
                checkAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPhotoClick(View view, int type, int position) {
                // Remembers the item so uploadPhoto can append the returned URL to it once the
                // camera and upload finish.
                checkItemPosition = type;
                if (EasyPermissions.hasPermissions(AddCarLogActivity.this, permissions)) {
                    openCamera(checkPhotoRequestCode);
                } else {
                    // 没有权限, 现在去申请
                    PermissionDialog.show2(AddCarLogActivity.this, permissionRationale, () -> requestCheckPhotoPermission());
                }
            }

            private void requestCheckPhotoPermission() {
                EasyPermissions.requestPermissions(AddCarLogActivity.this, permissionRationale, checkPhotoRequestCode, permissions);
            }

            @Override
            public void onQualifiedClick(View view, int type) {
                checkItems.get(type).setIsQualified(1);
                // 如果选的是合格 把当前危化品的所有选项都变成合格 并且移除拍摄的图片
                if (checkItems.get(type).getDriveCheckSafeSubLogVOList() != null) {
                    for (int i = 0; i < checkItems.get(type).getDriveCheckSafeSubLogVOList().size(); i++) {
                        checkItems.get(type).getDriveCheckSafeSubLogVOList().get(i).setIsQualified(1);
                    }
                }
                checkItems.get(type).getDriveCheckSafeImgList().clear();
                checkAdapter.notifyDataSetChanged();
                // flag becomes true only when the loop reaches the last item with every item
                // marked 1 and no spot-check showing yet. For example, four items all marked 1
                // with the layout hidden set flag at i = 3, while item 2 still at 2 breaks the
                // loop with flag false.
                boolean flag = false;
                for (int i = 0; i < checkItems.size(); i++) {
                    if (checkItems.get(i).getIsQualified() != 1) {
                        flag = false;
                        break;
                    }
                    if (i == checkItems.size() - 1 && mCheckRandomLayout.getVisibility() == View.GONE) {
                        flag = true;
                    }
                }
                if (flag) {
                    // randomIndex gets the item count minus 3, so the last three items are never
                    // drawn. Six items give 0 to 2, and three or fewer give 0.
                    int typeIndex = randomIndex(checkItems.size() - 3);
                    // The bound is one less than the sub-item count, so the last sub-item is never
                    // drawn. For example, 5 sub-items give 0 to 3, and a single sub-item gives
                    // index 0.
                    // An item drawn without sub-items shows no random check.
                    if (checkItems.get(typeIndex).getDriveCheckSafeSubLogVOList() != null && !checkItems.get(typeIndex).getDriveCheckSafeSubLogVOList().isEmpty()) {
                        int detailIndex = randomIndex(checkItems.get(typeIndex).getDriveCheckSafeSubLogVOList().size() - 1);
                        randomCheckDangerName = checkItems.get(typeIndex).getDriveCheckSafeSubLogVOList().get(detailIndex).getDangerTypeName();
                        randomCheckDangerType = checkItems.get(typeIndex).getDriveCheckSafeSubLogVOList().get(detailIndex).getDangerType();
                        mCheckRandomLayout.setVisibility(View.VISIBLE);
                        mCheckRandomTitle.setText("拍摄“" + randomCheckDangerName + "”抽检照片");
                    }
                }
            }

            @Override
            public void onDetailItemClick(View view, int type, int position) {
                // Flips a sub-item between 1 and 0; any other value, such as 2, becomes 1.
                if (checkItems.get(type).getDriveCheckSafeSubLogVOList().get(position).getIsQualified() == 1) {
                    checkItems.get(type).getDriveCheckSafeSubLogVOList().get(position).setIsQualified(0);
                } else {
                    checkItems.get(type).getDriveCheckSafeSubLogVOList().get(position).setIsQualified(1);
                }
                checkAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Looks up a user by id. It runs for the logged-in user at start and for a driver picked
     * later. On code 1000 with data it fills the driver and vehicle fields and sets driverUserId
     * and carType. Failures only dismiss the loading dialog and keep the earlier values.
     */
    private void loadDriverInfo(String userId) {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            new DataPresenter<>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean data) {
                    loadingDialog.dismiss();
                    if ("1000".equals(data.getResultCode()) && data.getData() != null) {
                        driverUserId = data.getData().getId();
                        mPilot.setText(data.getData().getRealName());
                        mPilotBranch.setText(data.getData().getDepartmentName());
                        mPilotNum.setText(data.getData().getCertificateNumber());
                        mNumberPlate.setText(data.getData().getLicensePlateNumber());
                        mPeopleNumber.setText(data.getData().getApprovedPeople());
                        mWeight.setText(data.getData().getApprovedQuality());
                        mTractionQuality.setText(data.getData().getTractionQuality());
                        mTrailerLicensePlate.setText(data.getData().getTrailerPlateNumber());
                        carType = data.getData().getCarType();
                        // Clearing the template forces a fresh choice whenever the vehicle
                        // changes. Section visibility from the previous industry stays until
                        // applyIndustryType runs.
                        mTemplate.setText("");
                        industryType = "";
                        // No industries hide the template row. Exactly one is applied directly
                        // with the row hidden, and several show the row and load templateDialog.
                        if (data.getData().getCarIndustryVOList() == null || data.getData().getCarIndustryVOList().size() == 0) {
                            mTemplateLayout.setVisibility(View.GONE);
                        } else {
                            if (data.getData().getCarIndustryVOList().size() == 1) {
                                mTemplateLayout.setVisibility(View.GONE);
                                applyIndustryType(data.getData().getCarIndustryVOList().get(0).getDictValue());
                            } else {
                                mTemplateLayout.setVisibility(View.VISIBLE);
                                templateDialog.setData(data.getData().getCarIndustryVOList());
                            }
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/commonBusiness/getEmployeeDetails"
                    , map, false, CarLogDriverInformationBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * Edit-mode loader, reached only from loadEnterpriseType when isEdit is 1. It fetches the log
     * by the carLogId extra and refills every field, photo, signature and check item.
     */
    private void loadEditData() {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("carLogId"));
            new DataPresenter<>(new BaseView<GetAddCarLogEditDataBean>() {
                @Override
                public void showData(GetAddCarLogEditDataBean data) {
                    if ("1000".equals(data.getResultCode())) {
                        driverUserId = data.getData().getDriverUserId();
                        mPilot.setText(data.getData().getDriverUserName());
                        mPilotBranch.setText(data.getData().getDriverDepartmentName());
                        mPilotNum.setText(data.getData().getDriverCertificateNumber());
                        escortUserId = data.getData().getEscortUserId();
                        mEscort.setText(data.getData().getEscortUserName());
                        mEscortBranch.setText(data.getData().getEscortDepartmentName());
                        mEscortNum.setText(data.getData().getEscortCertificateNumber());
                        mNumberPlate.setText(data.getData().getLicensePlateNumber());
                        // loadNumberPlateInfo runs as its own request and rebuilds the template
                        // row and choices for this plate when it returns.
                        loadNumberPlateInfo(data.getData().getLicensePlateNumber());
                        mPeopleNumber.setText(data.getData().getApprovedPeople());
                        mActualPeopleNumber.setText(data.getData().getRealCapacity());
                        mWeight.setText(data.getData().getApprovedQuality());
                        mActualWeight.setText(data.getData().getRealWeight());
                        mAngerousGoodsType.setText(data.getData().getDangerousCargoType());
                        mAngerousGoodsName.setText(data.getData().getDangerousCargoName());
                        mTractionQuality.setText(data.getData().getTractionQuality());
                        mTrailerLicensePlate.setText(data.getData().getTrailerPlateNumber());

                        articleImageUrl = data.getData().getOrdinaryImg();
                        loadImage(articleImageUrl, mArticlePhoto);

                        mDeparture.setText(data.getData().getStartLocation());
                        mDepartureTime.setText(data.getData().getStartTimeStr());
                        mDepartureMileage.setText(data.getData().getLeaveMileage());
                        mDestination.setText(data.getData().getEndLocation());
                        // Any saved value other than 1, including 0, shows cloudy as selected.
                        weatherStatus = data.getData().getWeatherStatus();
                        if (weatherStatus == 1) {
                            mSunnyImg.setImageResource(R.drawable.main2_round_select);
                            mCloudyImg.setImageResource(R.drawable.main2_round_unselect);
                        } else {
                            mSunnyImg.setImageResource(R.drawable.main2_round_unselect);
                            mCloudyImg.setImageResource(R.drawable.main2_round_select);
                        }
                        badWeather = data.getData().getBadWeather();
                        mUnfavorableSituation.setText(data.getData().getBadWeatherName());
                        mExplanation.setText(data.getData().getFaultExplains());

                        // The spot-check section is restored only when a saved URL exists. Its
                        // delete icon shows, so tapping the photo does nothing until it is
                        // deleted.
                        if (!TextUtils.isEmpty(data.getData().getStartRandomCheckUrl())) {
                            mCheckRandomLayout.setVisibility(View.VISIBLE);
                            randomCheckUrl = data.getData().getStartRandomCheckUrl();
                            loadImage(randomCheckUrl, mCheckRandomPhoto);
                            mCheckRandomPhotoDelete.setVisibility(View.VISIBLE);
                            randomCheckDangerType = data.getData().getStartRandomDangerType();
                            mCheckRandomTitle.setText("拍摄“" + data.getData().getStartRandomDangerName() + "”抽检照片");
                        }

                        if (!TextUtils.isEmpty(data.getData().getStartMileageUrl())) {
                            odometerUrl = data.getData().getStartMileageUrl();
                            loadImage(odometerUrl, mOdometerPhoto);
                            mOdometerPhotoDelete.setVisibility(View.VISIBLE);
                        }
                        // Unlike the odometer slot, the front photo's delete icon stays hidden
                        // here. Tapping the slot therefore opens the camera directly.
                        carHeadUrl = data.getData().getCarHeadUrl();
                        loadImage(carHeadUrl, mFrontPhoto);

                        // The driver signature row is always marked as signed in edit mode, while
                        // the escort row changes only when a saved escort URL exists.
                        signUrl = data.getData().getStartSignUrl();
                        mSignatureImg.setVisibility(View.VISIBLE);
                        mSignature.setText("已签字，点击重新签字");
                        loadImage(signUrl, mSignatureImg);
                        if (!TextUtils.isEmpty(data.getData().getEscortSignUrl())) {
                            escortSignUrl = data.getData().getEscortSignUrl();
                            mEscortSignatureImg.setVisibility(View.VISIBLE);
                            mEscortSignature.setText("已签字，点击重新签字");
                            loadImage(escortSignUrl, mEscortSignatureImg);
                        }
                        // Applies the same rule as the option listener: 100012 opens the rectify
                        // section with the saved choice, and anything else resets it.
                        checkResult = data.getData().getStartCheckResult();
                        mConclusion.setText(data.getData().getStartCheckJudge());
                        if (checkResult.equals("100012")) {
                            mRectifyAll.setVisibility(View.VISIBLE);
                            rectifyState = data.getData().getIsStartSite();
                            if (rectifyState == 1) {
                                mRectifyPhoto.setVisibility(View.VISIBLE);
                                mExtemporeImg.setImageResource(R.drawable.main2_round_select);
                                mCannotImg.setImageResource(R.drawable.main2_round_unselect);
                            } else {
                                mRectifyPhoto.setVisibility(View.GONE);
                                rectifyImages.clear();
                                rectifyPhotoAdapter.notifyDataSetChanged();
                                mExtemporeImg.setImageResource(R.drawable.main2_round_unselect);
                                mCannotImg.setImageResource(R.drawable.main2_round_select);
                            }

                            // Saved rectify photos replace the current list when the server sends
                            // one.
                            if (data.getData().getStartSiteImgList() != null) {
                                rectifyImages.clear();
                                rectifyImages.addAll(data.getData().getStartSiteImgList());
                                rectifyPhotoAdapter.notifyDataSetChanged();
                            }

                        } else {
                            mRectifyAll.setVisibility(View.GONE);
                            rectifyImages.clear();
                            rectifyPhotoAdapter.notifyDataSetChanged();
                            rectifyState = -1;
                            mExtemporeImg.setImageResource(R.drawable.main2_round_unselect);
                            mCannotImg.setImageResource(R.drawable.main2_round_unselect);
                        }
                        // checkItems is refilled in place only when the server sends a list.
                        // Otherwise the items from loadCheckItems stay.
                        if (data.getData().getDriveCheckSafeLogVOList() != null) {
                            checkItems.clear();
                            checkItems.addAll(data.getData().getDriveCheckSafeLogVOList());
                            checkAdapter.notifyDataSetChanged();
                        }

                        // Template values 1, 2 and 3 map to their display names; any other
                        // non-empty value leaves the template text unchanged.
                        industryType = data.getData().getTemplate();
                        if (!TextUtils.isEmpty(industryType)) {
                            if (industryType.equals("1")) {
                                mTemplate.setText("客运模板");
                            } else if (industryType.equals("2")) {
                                mTemplate.setText("普货模板");
                            } else if (industryType.equals("3")) {
                                mTemplate.setText("危货模板");
                            }
                        }

                        carType = data.getData().getCarType();
                        // Repeats the applyIndustryType visibility rules for 1, 2 and 3 without
                        // its null-to-empty step. Any other value leaves the sections as they
                        // were.
                        if ("1".equals(industryType)) {
                            mPassengerAll.setVisibility(View.VISIBLE);
                            mNormalGoodsAll.setVisibility(View.GONE);
                            mTrailerLicensePlateAll.setVisibility(View.GONE);
                            mEscortAll.setVisibility(View.GONE);
                            mEscort.setText("");
                            mEscortBranch.setText("");
                            mEscortNum.setText("");
                            escortUserId = "";
                            mEscortSignatureLayout.setVisibility(View.GONE);
                            mEscortSignatureImg.setVisibility(View.GONE);
                            mEscortSignatureImg.setImageResource(R.drawable.add_photo_default_icon);
                            mEscortSignature.setText("点击进入签字界面");
                            escortSignUrl = "";
                            mDangerousGoodsAll.setVisibility(View.GONE);
                            mArticleLayout.setVisibility(View.GONE);
                        } else if ("2".equals(industryType)) {
                            mNormalGoodsAll.setVisibility(View.VISIBLE);
                            mEscortAll.setVisibility(View.GONE);
                            mEscort.setText("");
                            mEscortBranch.setText("");
                            mEscortNum.setText("");
                            escortUserId = "";
                            mEscortSignatureLayout.setVisibility(View.GONE);
                            mEscortSignatureImg.setVisibility(View.GONE);
                            mEscortSignatureImg.setImageResource(R.drawable.add_photo_default_icon);
                            mEscortSignature.setText("点击进入签字界面");
                            escortSignUrl = "";
                            mDangerousGoodsAll.setVisibility(View.GONE);
                            mArticleLayout.setVisibility(View.VISIBLE);
                            if ("3".equals(carType)) {
                                mTrailerLicensePlateAll.setVisibility(View.VISIBLE);
                            } else {
                                mTrailerLicensePlateAll.setVisibility(View.GONE);
                            }
                        } else if ("3".equals(industryType)) {
                            mEscortAll.setVisibility(View.VISIBLE);
                            mEscortSignatureLayout.setVisibility(View.VISIBLE);
                            mNormalGoodsAll.setVisibility(View.VISIBLE);
                            mDangerousGoodsAll.setVisibility(View.VISIBLE);
                            mArticleLayout.setVisibility(View.GONE);
                            if ("3".equals(carType)) {
                                mTrailerLicensePlateAll.setVisibility(View.VISIBLE);
                            } else {
                                mTrailerLicensePlateAll.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                                "重新加载", R.color.main2_color);
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                            "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/driveCheckStartLog/getStartLogDetails"
                    , map, false, GetAddCarLogEditDataBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),
                    "重新加载", R.color.main2_color);
        }
    }


    /**
     * Second link of the chain; of the response, only the result code is read. Success hides
     * mMulti and starts loadEditData when the isEdit extra is 1, so new logs stop here. Errors
     * show the retry view.
     */
    private void loadEnterpriseType() {
        mLoading.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            new DataPresenter<>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean data) {
                    mLoading.setVisibility(View.GONE);
                    if ("1000".equals(data.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        if (getIntent().getIntExtra("isEdit", 0) == 1) {
                            loadEditData();
                        }

                    } else {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                                "重新加载", R.color.main2_color);
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service),
                            "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/commonBusiness/getEnterpriseType"
                    , map, false, CarLogDriverInformationBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network),
                    "重新加载", R.color.main2_color);
        }
    }

    /**
     * type 1 only caches the list during the start-up preload. type 2 also opens the option
     * dialog, for a tap that came before the list arrived. A non-1000 code leaves the list
     * unchanged.
     */
    private void loadCheckResultDict(int type) {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            map.put("dictType", "checkResult");
            new DataPresenter<>(new BaseView<CarLogCommonBean>() {
                @Override
                public void showData(CarLogCommonBean data) {
                    loadingDialog.dismiss();
                    if ("1000".equals(data.getResultCode())) {
                        checkResultList.clear();
                        checkResultList.addAll(data.getData());
                        if (type == 2) {
                            optionDialog.setData(checkResultList);
                            optionDialog.show();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(msg);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/commonBusiness/listForDict",
                    map, false, CarLogCommonBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }


    /**
     * Must run before loadEditData and the option listener, which clear and refill rectifyImages.
     * The adapter gets rectifyImages and the value 8, laid out in a 4-column grid.
     */
    private void initRectifyPhotoRecycler() {
        rectifyImages = new ArrayList<>();
        mRectifyPhotoRecyclerview.setNestedScrollingEnabled(false);
        mRectifyPhotoRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        rectifyPhotoAdapter = new CarLogCheckDetailsPhotoRecyclerviewAdapter(this, rectifyImages, 8);
        mRectifyPhotoRecyclerview.setAdapter(rectifyPhotoAdapter);
        rectifyPhotoAdapter.setOnPhotoActionListener(new CarLogCheckDetailsPhotoRecyclerviewAdapter.PhotoActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (EasyPermissions.hasPermissions(AddCarLogActivity.this, permissions)) {
                    openCamera(rectifyRequestCode);
                } else {
                    PermissionDialog.show2(AddCarLogActivity.this, permissionRationale, () -> requestRectifyPhotoPermission());
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // Removing by position shifts the later photos down by one before the grid
                // redraws.
                rectifyImages.remove(position);
                rectifyPhotoAdapter.notifyDataSetChanged();
            }

            private void requestRectifyPhotoPermission() {
                EasyPermissions.requestPermissions(AddCarLogActivity.this, permissionRationale, rectifyRequestCode, permissions);
            }
        });
    }

    /**
     * Requests pageNum 1 with pageSize 20 filtered by the plate, then keeps only rows whose plate
     * equals it exactly. Each exact row applies the same template rules as loadDriverInfo.
     */
    private void loadNumberPlateInfo(String numberPlate) {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", "1");
            map.put("pageSize", "20");
            map.put("licensePlateNumber", numberPlate);
            new DataPresenter<>(new BaseView<CarLogSelectNumberPlateBean>() {
                @Override
                public void showData(CarLogSelectNumberPlateBean data) {
                    if ("1000".equals(data.getResultCode())) {
                        try {
                            if (data.getData().getList() != null) {
                                for (int i = 0; i < data.getData().getList().size(); i++) {
                                    if (numberPlate.equals(data.getData().getList().get(i).getLicensePlateNumber())) {
                                        if (data.getData().getList().get(i).getCarIndustryVOList() == null || data.getData().getList().get(i).getCarIndustryVOList().size() == 0) {
                                            mTemplateLayout.setVisibility(View.GONE);
                                        } else {
                                            if (data.getData().getList().get(i).getCarIndustryVOList().size() == 1) {
                                                applyIndustryType(data.getData().getList().get(i).getCarIndustryVOList().get(0).getDictValue());
                                                mTemplateLayout.setVisibility(View.GONE);
                                            } else {
                                                mTemplateLayout.setVisibility(View.VISIBLE);
                                                templateDialog.setData(data.getData().getList().get(i).getCarIndustryVOList());
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the rows is only printed, and the
                            // template row keeps its state.
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showLong(getResources().getString(R.string.error_service));
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    ToastUtils.showLong(getResources().getString(R.string.error_service));
                }

                @Override
                public void showFinish() {
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/commonBusiness/listForCarNumberPage"
                    , map, false, CarLogSelectNumberPlateBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }


    /**
     * Setup order matters: views are bound, then dialogs, lists and picker are built, and only
     * after that do the requests that write into them start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_log);
        ButterKnife.bind(this);
        // Registration lets setNumberPlate receive picker selections; onDestroy unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initDefaultViews();
        initCheckRecyclerView();
        initTimePicker();
        initSelectDialog();
        initRectifyPhotoRecycler();
        // Starts the check-item chain, preloads both dictionaries with type 1 so no dialog opens,
        // and loads the logged-in user as driver.
        loadCheckItems();
        loadWeatherDict(1);
        loadCheckResultDict(1);
        loadDriverInfo(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
    }

    /**
     * The callback a formats the picked date with yyyy-MM-dd HH:mm, the same pattern
     * initDefaultViews uses for the default departure time.
     */
    private void initTimePicker() {
        timePicker = new com.bigkoo.pickerview.c.b_2(this, new g() {
            @Override
            public void a(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                mDepartureTime.setText(format.format(date));
                timePicker.f();
            }
        })
                .J(new boolean[]{true, true, true, true, true, false})
                .j("取消")//取消按钮文字
                .A("确认")//确认按钮文字
                .i(getResources().getColor(R.color.color9))
                .z(getResources().getColor(R.color.main2_color))
                .k(16)
                .B(getResources().getColor(R.color.color3))
                .C(getResources().getColor(R.color.colora))
                .t(2.5f)
                .I("选择出发时间")//标题
                .v(true)
                .r("年", "月", "日", "时", "分", "秒")
                .b();
    }

    private void initDefaultViews() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The departure time defaults to the current time, so the submit check for it passes
        // unless the text is cleared.
        mDepartureTime.setText(format.format(new Date(System.currentTimeMillis())));
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // Retry shows the loading image, hides the error view and restarts the chain from
        // loadCheckItems.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCheckItems();
            }
        });

        // templateDialog must exist before loadDriverInfo or setNumberPlate can call setData on
        // it.
        templateDialog = new BottomMenuDialog(this);
        templateDialog.setListener(new BottomMenuDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String content, String value) {
                applyIndustryType(value);
                mTemplate.setText(content);
                templateDialog.dismiss();
            }
        });

    }

    /**
     * Same pattern as loadCheckResultDict, but for the weatherType dictionary. Type 2 opens the
     * option dialog once the list arrives.
     */
    private void loadWeatherDict(int type) {
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            map.put("dictType", "weatherType");
            new DataPresenter<>(new BaseView<CarLogCommonBean>() {
                @Override
                public void showData(CarLogCommonBean data) {
                    loadingDialog.dismiss();
                    if ("1000".equals(data.getResultCode())) {
                        weatherList.clear();
                        weatherList.addAll(data.getData());
                        if (type == 2) {
                            optionDialog.setData(weatherList);
                            optionDialog.show();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(msg);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/commonBusiness/listForDict",
                    map, false, CarLogCommonBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    private void loadImage(String imageUrl, ImageView imageView) {
        // A null or empty URL is skipped, so the view keeps whatever image it already shows.
        // Otherwise Glide loads it with a 500 ms cross-fade.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()))
                    .into(imageView);
        }
    }

    /**
     * Empty until a template is applied or loaded from edit data, and sent as industryType on
     * submit.
     */
    private String industryType = "";

    /**
     * 模板类型 1:客运，2:普货，3:危货
     */
    private void applyIndustryType(String value) {
        // A null value becomes empty, so industryType is never null and no section changes.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        industryType = value;
        // Shows the passenger section and hides goods, trailer, escort, dangerous-goods and
        // article sections. The escort person and escort signature are cleared so they are neither
        // required nor submitted.
        if ("1".equals(value)) {
            mPassengerAll.setVisibility(View.VISIBLE);
            mNormalGoodsAll.setVisibility(View.GONE);
            mTrailerLicensePlateAll.setVisibility(View.GONE);
            mEscortAll.setVisibility(View.GONE);
            mEscort.setText("");
            mEscortBranch.setText("");
            mEscortNum.setText("");
            escortUserId = "";
            mEscortSignatureLayout.setVisibility(View.GONE);
            mEscortSignatureImg.setVisibility(View.GONE);
            mEscortSignatureImg.setImageResource(R.drawable.add_photo_default_icon);
            mEscortSignature.setText("点击进入签字界面");
            escortSignUrl = "";
            mDangerousGoodsAll.setVisibility(View.GONE);
            mArticleLayout.setVisibility(View.GONE);
        } else if ("2".equals(value)) {
            // Shows goods and article sections, hides escort and dangerous goods, and clears the
            // escort data. The passenger section keeps its previous visibility.
            mNormalGoodsAll.setVisibility(View.VISIBLE);
            mEscortAll.setVisibility(View.GONE);
            mEscort.setText("");
            mEscortBranch.setText("");
            mEscortNum.setText("");
            escortUserId = "";
            mEscortSignatureLayout.setVisibility(View.GONE);
            mEscortSignatureImg.setVisibility(View.GONE);
            mEscortSignatureImg.setImageResource(R.drawable.add_photo_default_icon);
            mEscortSignature.setText("点击进入签字界面");
            escortSignUrl = "";
            mDangerousGoodsAll.setVisibility(View.GONE);
            mArticleLayout.setVisibility(View.VISIBLE);
            // The trailer plate row depends on carType, so carType must be set before this call,
            // as loadDriverInfo and setNumberPlate do.
            if ("3".equals(carType)) {
                mTrailerLicensePlateAll.setVisibility(View.VISIBLE);
            } else {
                mTrailerLicensePlateAll.setVisibility(View.GONE);
            }

        } else if ("3".equals(value)) {
            // Shows escort, escort signature, goods and dangerous-goods sections and hides the
            // article section. Escort data is not cleared, and the passenger section keeps its
            // visibility.
            mEscortAll.setVisibility(View.VISIBLE);
            mEscortSignatureLayout.setVisibility(View.VISIBLE);
            mNormalGoodsAll.setVisibility(View.VISIBLE);
            mDangerousGoodsAll.setVisibility(View.VISIBLE);
            mArticleLayout.setVisibility(View.GONE);
            if ("3".equals(carType)) {
                mTrailerLicensePlateAll.setVisibility(View.VISIBLE);
            } else {
                mTrailerLicensePlateAll.setVisibility(View.GONE);
            }
        }
    }

    private void submitLog() {
        // The loading dialog shows before the network check, and every exit path dismisses it.
        loadingDialog.show();
        if (NetworkUtils.isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            // An id is sent only in edit mode with a non-empty carLogId; without it the request
            // has no id.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("carLogId")) && getIntent().getIntExtra("isEdit", 0) == 1) {
                map.put("id", getIntent().getStringExtra("carLogId"));
            }
            map.put("driverUserId", driverUserId);
            map.put("driverUserName", mPilot.getText().toString());
            map.put("driverDepartmentName", mPilotBranch.getText().toString());
            map.put("driverCertificateNumber", mPilotNum.getText().toString());
            // Escort fields are always sent and stay empty for industry types 1 and 2, since
            // applyIndustryType clears them.
            map.put("escortUserId", escortUserId);
            map.put("escortUserName", mEscort.getText().toString());
            map.put("escortDepartmentName", mEscortBranch.getText().toString());
            map.put("escortCertificateNumber", mEscortNum.getText().toString());
            map.put("licensePlateNumber", mNumberPlate.getText().toString());

            map.put("approvedPeople", mPeopleNumber.getText().toString());
            map.put("realCapacity", mActualPeopleNumber.getText().toString());
            map.put("approvedQuality", mWeight.getText().toString());
            map.put("realWeight", mActualWeight.getText().toString());
            map.put("dangerousCargoType", mAngerousGoodsType.getText().toString());
            map.put("dangerousCargoName", mAngerousGoodsName.getText().toString());

            if (mArticleLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(articleImageUrl)) {
                map.put("ordinaryImg", articleImageUrl);
            }

            map.put("startLocation", mDeparture.getText().toString());
            map.put("startTime", mDepartureTime.getText().toString());
            map.put("leaveMileage", mDepartureMileage.getText().toString());
            map.put("endLocation", mDestination.getText().toString());
            // weatherStatus goes out as a string and may be "0" when no weather was chosen.
            map.put("weatherStatus", weatherStatus + "");
            map.put("badWeather", badWeather);
            map.put("faultExplain", mExplanation.getText().toString());

            // Spot-check fields are added only while the section is visible, so a hidden stale
            // value is never sent.
            if (mCheckRandomLayout.getVisibility() == View.VISIBLE) {
                map.put("randomCheckUrl", randomCheckUrl);
                map.put("randomDangerType", randomCheckDangerType);
            }

            map.put("mileageUrl", odometerUrl);

            map.put("carHeadUrl", carHeadUrl);
            map.put("signUrl", signUrl);

            if (mEscortSignatureLayout.getVisibility() == View.VISIBLE) {
                map.put("escortSignUrl", escortSignUrl);
            }
            map.put("checkResult", checkResult);
            // isSite is "-1" when no rectify choice applies, for example for any result other than
            // 100012.
            map.put("isSite", rectifyState + "");
            // Both lists go into the map as List objects rather than strings; checkItems carries
            // each item's isQualified, sub-items and photo URLs.
            map.put("rectifyImgList", rectifyImages);
            map.put("driveCheckSafeLogVOList", checkItems);
            map.put("industryType", industryType);


            new DataPresenter<>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean data) {
                    loadingDialog.dismiss();
                    // On success a refresh event is posted on EventBus before the screen closes. A
                    // non-1000 code only dismisses the dialog and keeps the form.
                    if ("1000".equals(data.getResultCode())) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(AppConstants.refreshCarLogAction);
                        ToastUtils.showLong("提交成功");
                        finish();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.apiUrl + "/safe/driveCheckStartLog/addDriveCheckStartLog"
                    , map, false, CarLogDriverInformationBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * Uploads the file to /fs/upload and routes the returned fileUrl by request code. Single-photo
     * slots replace their URL and show the delete icon; check and rectify photos are appended to
     * lists.
     */
    private void uploadPhoto(int requestCode, File file) {
        loadingDialog.show();
        if (NetworkUtils.isNetworkConnected()) {
            new UserHeaderUploadPresenter(new UserAvatarUploadView() {
                @Override
                public void onAvatarUploaded(UserUpLoadHeaderBean data) {
                    if ("1000".equals(data.getResultCode())) {
                        if (requestCode == odometerRequestCode) {
                            odometerUrl = data.getData().getFileUrl();
                            loadImage(data.getData().getFileUrl(), mOdometerPhoto);
                            mOdometerPhotoDelete.setVisibility(View.VISIBLE);
                        } else if (requestCode == frontPhotoRequestCode) {
                            carHeadUrl = data.getData().getFileUrl();
                            loadImage(data.getData().getFileUrl(), mFrontPhoto);
                            mFrontPhotoDelete.setVisibility(View.VISIBLE);
                        } else if (requestCode == checkPhotoRequestCode) {
                            // Relies on checkItemPosition, set in onPhotoClick before the camera
                            // opened, still pointing at the right item.
                            checkItems.get(checkItemPosition).getDriveCheckSafeImgList().add(data.getData().getFileUrl());
                            checkAdapter.notifyDataSetChanged();
                        } else if (requestCode == rectifyRequestCode) {
                            rectifyImages.add(data.getData().getFileUrl());
                            rectifyPhotoAdapter.notifyDataSetChanged();
                        } else if (requestCode == randomCheckRequestCode) {
                            randomCheckUrl = data.getData().getFileUrl();
                            loadImage(data.getData().getFileUrl(), mCheckRandomPhoto);
                            mCheckRandomPhotoDelete.setVisibility(View.VISIBLE);
                        } else if (requestCode == articleRequestCode) {
                            articleImageUrl = data.getData().getFileUrl();
                            loadImage(data.getData().getFileUrl(), mArticlePhoto);
                            mArticlePhotoDelete.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-1000 result leaves the slot untouched apart from the failure
                        // toast.
                        ToastUtils.showShort("上传失败");
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onRequestFailed(String message) {
                    ToastUtils.showShort("上传失败");
                    loadingDialog.dismiss();
                }

                @Override
                public void showErrorMessage() {
                    loadingDialog.dismiss();
                }
            }).uploadFile(SharedPrefs.apiUrl + "/fs/upload", file);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity no longer receives
        // selection events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding makes EasyPermissions call onPermissionsGranted or onPermissionsDenied for
        // this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Receives picker selections. Type 1 sets the vehicle, type 2 the driver and type 3 the
     * escort.
     */
    @Subscribe
    public void setNumberPlate(CarLogSelectNumberPlateBean.DataBean.ListBean listBean) {
        if (listBean.getType() == 1) {
            mNumberPlate.setText(listBean.getLicensePlateNumber());
            mPeopleNumber.setText(listBean.getApprovedPeople());
            mWeight.setText(listBean.getApprovedQuality());
            mTractionQuality.setText(listBean.getTractionQuality());
            mTrailerLicensePlate.setText(listBean.getTrailerPlateNumber());

            carType = listBean.getCarType();
            mTemplate.setText("");
            // As in loadDriverInfo, a vehicle change clears the template so a fresh choice is made
            // for the new vehicle.
            industryType = "";
            if (listBean.getCarIndustryVOList() == null || listBean.getCarIndustryVOList().size() == 0) {
                mTemplateLayout.setVisibility(View.GONE);
            } else {
                if (listBean.getCarIndustryVOList().size() == 1) {
                    applyIndustryType(listBean.getCarIndustryVOList().get(0).getDictValue());
                    mTemplateLayout.setVisibility(View.GONE);
                } else {
                    mTemplateLayout.setVisibility(View.VISIBLE);
                    templateDialog.setData(listBean.getCarIndustryVOList());
                }
            }


        } else if (listBean.getType() == 2) {
            // The driver text shows at once, but driverUserId is set only when loadDriverInfo
            // succeeds. That call also rewrites the vehicle fields from the driver's own record.
            mPilot.setText(listBean.getRealName());
            mPilotBranch.setText(listBean.getDepartmentName());
            mPilotNum.setText(listBean.getCertificateNumber());
            // Shown here because loadDriverInfo only dismisses the dialog and never shows it.
            loadingDialog.show();
            loadDriverInfo(listBean.getId());
        } else if (listBean.getType() == 3) {
            // The escort id is taken straight from the event with no further request.
            escortUserId = listBean.getId();
            mEscort.setText(listBean.getRealName());
            mEscortBranch.setText(listBean.getDepartmentName());
            mEscortNum.setText(listBean.getCertificateNumber());
        }
    }
}
