/*
 * Runs the end-of-trip check form for a car log. The form records arrival time, closing mileage,
 * an odometer photo, per-item safety checks with photos, a randomly drawn spot-check photo, a
 * check conclusion and optional on-site rectification photos. On creation it loads the check
 * items, then the saved end log, which may replace them, and it also preloads the conclusion
 * options. Every photo follows one path: permission check, camera capture into cameraFile,
 * compression, upload, and then the returned URL is stored by request code. Save and submit run
 * the same validation and post all fields in one request; they differ only in the isAdd flag.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.Manifest;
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
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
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
import cn.com.jt11.trafficnews.plugins.carlog.bean.DriveCheckSafeLogVOListBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.GetEndCarLogEditDataBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.utils.PermissionDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the EasyPermissions callbacks so that the result of a camera/storage permission
 * request returns to onPermissionsGranted or onPermissionsDenied with the request code that asked
 * for it.
 */
public class AddEndCarLogActivity extends MainBaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.add_end_car_log_back)
    ImageButton mBack;

    @BindView(R.id.add_end_car_log_end_time_layout)
    AutoLinearLayout mEndTimeLayout;

    @BindView(R.id.add_end_car_log_end_time)
    TextView mEndTime;

    @BindView(R.id.add_end_car_log_departure_mileage)
    EditText mDepartureMileage;

    @BindView(R.id.add_end_car_log_odometer_photo)
    filletImageView mOdometerPhoto;

    /**
     * The visibility of this delete icon doubles as state: tapping the odometer photo opens the
     * camera only while the icon is GONE, that is, while no odometer photo is set.
     */
    @BindView(R.id.add_end_car_log_odometer_photo_delete)
    ImageView mOdometerPhotoDelete;

    /**
     * Error view with a retry button, shown when loading the check items or the saved end log
     * fails; the retry is wired in initViews.
     */
    @BindView(R.id.add_end_car_log_multi)
    MultiStateView mMulti;

    @BindView(R.id.add_end_car_log_loading)
    ImageView mLoading;

    @BindView(R.id.add_end_car_log_check_recyclerview)
    RecyclerView mCheckRecyclerview;

    /**
     * The visibility of this section is state: submitEndLog sends the spot-check fields only while
     * it is visible, and a new random item is drawn only while it is gone.
     */
    @BindView(R.id.add_end_car_log_check_random_layout)
    AutoLinearLayout mCheckRandomLayout;

    @BindView(R.id.add_end_car_log_check_random_title)
    TextView mCheckRandomTitle;

    @BindView(R.id.add_end_car_log_check_random_photo)
    filletImageView mCheckRandomPhoto;

    @BindView(R.id.add_end_car_log_check_random_photo_delete)
    ImageView mCheckRandomPhotoDelete;

    @BindView(R.id.add_end_car_log_conclusion_layout)
    AutoLinearLayout mConclusionLayout;

    @BindView(R.id.add_end_car_log_conclusion)
    TextView mConclusion;

    /**
     * Shown only when the conclusion code is 100012; the on-site rectification choice is validated
     * only while this section is visible.
     */
    @BindView(R.id.add_end_car_log_rectify_all)
    AutoLinearLayout mRectifyAll;

    @BindView(R.id.add_end_car_log_extempore)
    AutoLinearLayout mExtempore;

    @BindView(R.id.add_end_car_log_extempore_img)
    ImageView mExtemporeImg;

    @BindView(R.id.add_end_car_log_cannot)
    AutoLinearLayout mCannot;

    @BindView(R.id.add_end_car_log_cannot_img)
    ImageView mCannotImg;

    /**
     * Visible only after "can rectify on site" is chosen; at least one rectification photo is
     * required only while this and mRectifyAll are both visible.
     */
    @BindView(R.id.add_end_car_log_rectify_photo)
    AutoLinearLayout mRectifyPhoto;

    @BindView(R.id.add_end_car_log_rectify_photo_recyclerview)
    RecyclerView mRectifyPhotoRecyclerview;

    @BindView(R.id.add_end_car_log_submit)
    TextView mSubmit;

    /**
     * Each request code is used twice: as the permission request code and as the camera activity
     * request code. A granted permission therefore relaunches the camera for the same photo slot,
     * and onActivityResult and uploadPhoto route the result by it. The four values must stay
     * distinct.
     */
    private final int odometerRequestCode = 100;
    private final int checkPhotoRequestCode = 102;
    private final int rectifyPhotoRequestCode = 103;
    private final int randomPhotoRequestCode = 104;

    private String permissionRationale = "请允许示例拍照和存储，便于您上传照片";
    /**
     * Both permissions must be held; hasPermissions checks all of them before the camera is
     * launched directly.
     */
    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private CarLogCheckDetailsRecyclerviewAdapter checkAdapter;
    private List<DriveCheckSafeLogVOListBean> checkItems;
    private List<String> rectifyPhotos;
    private CarLogCheckDetailsPhotoRecyclerviewAdapter rectifyPhotoAdapter;
    private QMUITipDialog loadingDialog;
    private List<CarLogCommonBean.DataBean> conclusionList;
    private BottomMenuDialog conclusionPopup;
    private TimePickerView timePickerView;
    /**
     * Index of the check item whose photo button was tapped last. uploadPhoto appends the uploaded
     * URL to this item, so it must be set before the camera is launched with
     * checkPhotoRequestCode. It stays -1 until the first tap.
     */
    private int currentCheckIndex = -1;
    /**
     * An empty string means no odometer photo; the delete action resets it to "".
     */
    private String odometerUrl = "";
    /**
     * A single file shared by whichever photo is being taken. Each launchCamera call replaces it,
     * and onActivityResult reads it, so only the most recent capture is compressed and uploaded.
     */
    private File cameraFile;
    private Uri cameraUri;
    /**
     * URL of the uploaded spot-check photo; it is cleared when the photo is deleted or when any
     * item is marked unqualified.
     */
    private String randomCheckUrl = "";
    /**
     * Name and type code of the randomly drawn sub-item. The name only fills the section title;
     * only the type code is sent on submit.
     */
    private String randomDangerTypeName = "";
    private String randomDangerType = "";
    private int onSiteRectify = -1;//是否能当场整改(1-能，0-否)
    /**
     * Null until a conclusion is chosen or loaded; save and submit are blocked while it is empty.
     */
    private String checkConclusionCode;//检查结论，保存的是code
    /**
     * Null for a new end log; it is set from the loaded details so that submitEndLog includes it
     * as "id".
     */
    private String endLogId;//收车检查ID

    private void loadImage(String imageUrl, ImageView imageView) {
        // Loads the URL into the view with a 500 ms cross-fade.
        Glide.with(AddEndCarLogActivity.this).load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build())).into(imageView);
    }

    /**
     * 提交收车检查日志
     */
    private void submitEndLog(String isAdd) {
        // The dialog is shown before the network check, so the offline branch must dismiss it too.
        loadingDialog.show();

        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, Object> params = new HashMap<>();
            // The "id" key is added only when an existing end log was loaded; otherwise the
            // request carries no id.
            if (!TextUtils.isEmpty(endLogId)) {
                params.put("id", endLogId);
            }
            params.put("isAdd", isAdd);//0-提交，1-保存
            // Reads the same intent extra that loadEndLogDetails sends as "id".
            params.put("carLogId", getIntent().getStringExtra("carLogId"));
            params.put("closedMileage", mDepartureMileage.getText().toString());//到达里程数
            params.put("arrivalTime", mEndTime.getText().toString());//到达时间
            // The spot-check fields are omitted entirely unless the spot-check section is visible.
            if (mCheckRandomLayout.getVisibility() == View.VISIBLE) {
                params.put("randomCheckUrl", randomCheckUrl);//抽检图片路径
                params.put("randomDangerType", randomDangerType);//抽检异常类型
            }
            params.put("mileageUrl", odometerUrl);//里程表照片
            params.put("checkResult", checkConclusionCode);//检查结论
            // Sent as a string, for example -1 becomes "-1" when no choice was made because the
            // conclusion is not 100012.
            params.put("isSite", onSiteRectify + "");//是否能当场整改(1-能，0-否)
            params.put("rectifyImgList", rectifyPhotos);//整改照片
            params.put("driveCheckSafeLogVOList", checkItems);//检查项
            new DataPresenter<CarLogDriverInformationBean>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean carLogDriverInformationBean) {
                    loadingDialog.dismiss();
                    // Only result code "1000" counts as success; any other code just closes the
                    // dialog and leaves the form open with its data.
                    if ("1000".equals(carLogDriverInformationBean.getResultCode())) {
                        // Posts the refresh action on the default EventBus so that subscribers to
                        // it can reload car log data.
                        EventBus.getDefault().post(AppConstants.refreshCarLogAction);
                        ToastUtils.showLong("提交成功");
                        // A final submit ("0") also closes CarLogDetailActivity through
                        // ViewManager; a save ("1") closes only this screen.
                        if (isAdd.equals("0")) {
                            ViewManager.getInstance().finishActivity(CarLogDetailActivity.class);
                        }
                        finish();
                    }
                }

                @Override
                public void showFailureMessage(String error_code, String msg) {
                    // The failure and finish callbacks only dismiss the dialog; a failed request
                    // shows no message.
                    loadingDialog.dismiss();
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.API_URL + "/safe/driveCheckEndLog/addDriveCheckEndLog", params, false, CarLogDriverInformationBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 上传照片
     */
    private void uploadPhoto(int requestCode, File file) {
        // Follows the same show-then-dismiss pattern as submitEndLog, and every callback dismisses
        // the dialog.
        loadingDialog.show();
        if (NetworkUtils.isNetworkAvailable()) {
            new UserHeaderUploadPresenter(new UserAvatarUploadView() {

                @Override
                public void onAvatarUploaded(UserUpLoadHeaderBean userUpLoadHeaderBean) {
                    // On success the URL is routed by request code. The odometer and spot-check
                    // slots hold single values, so the URL replaces the image and shows the delete
                    // icon. The check-item and rectification slots are lists, so the URL is
                    // appended and the adapter refreshed.
                    if ("1000".equals(userUpLoadHeaderBean.getResultCode())) {
                        if (requestCode == odometerRequestCode) {
                            odometerUrl = userUpLoadHeaderBean.getData().getFileUrl();
                            loadImage(userUpLoadHeaderBean.getData().getFileUrl(), mOdometerPhoto);
                            mOdometerPhotoDelete.setVisibility(View.VISIBLE);
                        } else if (requestCode == checkPhotoRequestCode) {
                            // Relies on currentCheckIndex set in onPhotoClick and on that item's
                            // image list being non-null.
                            checkItems.get(currentCheckIndex).getDriveCheckSafeImgList().add(userUpLoadHeaderBean.getData().getFileUrl());
                            checkAdapter.notifyDataSetChanged();
                        } else if (requestCode == rectifyPhotoRequestCode) {
                            rectifyPhotos.add(userUpLoadHeaderBean.getData().getFileUrl());
                            rectifyPhotoAdapter.notifyDataSetChanged();
                        } else if (requestCode == randomPhotoRequestCode) {
                            randomCheckUrl = userUpLoadHeaderBean.getData().getFileUrl();
                            loadImage(userUpLoadHeaderBean.getData().getFileUrl(), mCheckRandomPhoto);
                            mCheckRandomPhotoDelete.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-"1000" response stores nothing and only shows a failure toast.
                        ToastUtils.showShort("上传失败");
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onRequestFailed(String msg) {
                    ToastUtils.showShort("上传失败");
                    loadingDialog.dismiss();
                }

                @Override
                public void showErrorMessage() {
                    loadingDialog.dismiss();
                }
            }).uploadFile(SharedPrefs.API_URL + "/fs/upload", file);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 图片压缩后上传
     */
    private void compressAndUpload(int requestCode, String realPath) {
        // Compressed copies are written to the app cache directory. The listener passes the same
        // request code on to uploadPhoto, so the routing chosen at capture time carries through to
        // the upload result.
        Luban.with(this).load(realPath).l(100).setTargetDir(getCacheDir().getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String realPath) {
                        // The predicate returns false for an empty path or a .gif path. The check
                        // is case-insensitive through toLowerCase, so "IMG.GIF" is also excluded
                        // from compression.
                        return !(TextUtils.isEmpty(realPath) || realPath.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        uploadPhoto(requestCode, file);
                    }

                    // A compression error ends the flow with no upload and shows a failure message.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("上传失败");
                    }

                    @Override
                    public void onStart() {

                    }
                }).launch();
    }

    //生成0到count-1之间的随机整数，count不大于0时返回0
    public static int randomIndex(int count) {
        int randomIndex = 0;
        // The guard is needed because Random.nextInt throws IllegalArgumentException for a bound
        // of 0 or less; for example, a count of 0 or -2 skips the draw and returns 0.
        if (count > 0) {
            Random rand = new Random();
            randomIndex = rand.nextInt(count);
        }
        return randomIndex;
    }

    @OnClick({R.id.add_end_car_log_back, R.id.add_end_car_log_end_time_layout, R.id.add_end_car_log_odometer_photo, R.id.add_end_car_log_odometer_photo_delete, R.id.add_end_car_log_save, R.id.add_end_car_log_submit, R.id.add_end_car_log_check_random_photo, R.id.add_end_car_log_check_random_photo_delete, R.id.add_end_car_log_conclusion_layout, R.id.add_end_car_log_extempore, R.id.add_end_car_log_cannot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_end_car_log_back:
                finish();
                break;
            case R.id.add_end_car_log_end_time_layout:
                timePickerView.x();
                break;
            case R.id.add_end_car_log_odometer_photo://收车里程表照片点击事件
                // The camera opens only when no odometer photo is set; to retake a photo, the user
                // must delete the current one first.
                if (mOdometerPhotoDelete.getVisibility() == View.GONE) {
                    // If permission is already held, the camera starts at once. Otherwise a
                    // rationale dialog requests the permissions with the odometer code, so
                    // onPermissionsGranted resumes this slot.
                    if (EasyPermissions.hasPermissions(AddEndCarLogActivity.this, cameraPermissions)) {
                        launchCamera(odometerRequestCode);
                    } else {
                        //有权限没有通过，需要申请
                        PermissionDialog.show2(AddEndCarLogActivity.this, permissionRationale, () -> EasyPermissions.requestPermissions(AddEndCarLogActivity.this, permissionRationale, odometerRequestCode, cameraPermissions));
                    }
                }
                break;
            case R.id.add_end_car_log_odometer_photo_delete://收车里程表照片删除点击事件
                // Resets the image, the URL and the delete icon, so the next tap on the photo
                // opens the camera again.
                mOdometerPhoto.setImageResource(R.drawable.add_photo_default_icon);
                odometerUrl = "";
                mOdometerPhotoDelete.setVisibility(View.GONE);
                break;
            case R.id.add_end_car_log_check_random_photo://收车抽检照片点击事件
                // Same gate as the odometer photo: capture is possible only while no spot-check
                // photo is set.
                if (mCheckRandomPhotoDelete.getVisibility() == View.GONE) {
                    if (EasyPermissions.hasPermissions(AddEndCarLogActivity.this, cameraPermissions)) {
                        launchCamera(randomPhotoRequestCode);
                    } else {
                        //有权限没有通过，需要申请
                        PermissionDialog.show2(AddEndCarLogActivity.this, permissionRationale, () -> EasyPermissions.requestPermissions(AddEndCarLogActivity.this, permissionRationale, randomPhotoRequestCode, cameraPermissions));
                    }
                }
                break;
            case R.id.add_end_car_log_check_random_photo_delete://收车抽检照片删除点击事件
                mCheckRandomPhoto.setImageResource(R.drawable.add_photo_default_icon);
                randomCheckUrl = "";
                mCheckRandomPhotoDelete.setVisibility(View.GONE);
                break;
            case R.id.add_end_car_log_conclusion_layout://检查结论
                // An empty list means the options were not loaded yet or the preload failed.
                // Status 2 then fetches them and opens the popup once they arrive; otherwise the
                // cached list is shown at once.
                if (conclusionList.size() == 0) {
                    loadingDialog.show();
                    loadConclusionOptions(2);
                } else {
                    conclusionPopup.setData(conclusionList);
                    conclusionPopup.show();
                }
                break;
            case R.id.add_end_car_log_extempore://可当场整改
                // Choosing "can rectify on site" reveals the rectification photo grid and sets the
                // flag to 1.
                mRectifyPhoto.setVisibility(View.VISIBLE);
                onSiteRectify = 1;
                mExtemporeImg.setImageResource(R.drawable.main2_round_select);
                mCannotImg.setImageResource(R.drawable.main2_round_unselect);
                break;
            case R.id.add_end_car_log_cannot://不能当场整改
                // Choosing "cannot rectify" hides the grid and clears its photos, so none are
                // validated or submitted.
                mRectifyPhoto.setVisibility(View.GONE);
                onSiteRectify = 0;
                rectifyPhotos.clear();
                rectifyPhotoAdapter.notifyDataSetChanged();
                mExtemporeImg.setImageResource(R.drawable.main2_round_unselect);
                mCannotImg.setImageResource(R.drawable.main2_round_select);
                break;
            // Save runs exactly the checks of submit below and then posts with isAdd "1".
            case R.id.add_end_car_log_save:
                //保存，不提交
                if (TextUtils.isEmpty(mEndTime.getText().toString())) {
                    ToastUtils.showLong("请选择到达时间");
                } else if (TextUtils.isEmpty(mDepartureMileage.getText().toString())) {
                    ToastUtils.showLong("请填写收车后里程数");
                } else {
                    for (int i = 0; i < checkItems.size(); i++) {
                        // The qualified (1) and unqualified (0) callbacks never set 2. An item
                        // still at 2 stops validation with a prompt to judge that item, and return
                        // leaves onClick, so later items are not checked.
                        if (checkItems.get(i).getIsQualified() == 2) {
                            ToastUtils.showLong("请检查" + checkItems.get(i).getDangerTypeName() + "是否合格");
                            return;
                        } else if (checkItems.get(i).getIsQualified() == 0 && checkItems.get(i).getDriveCheckSafeSubLogVOList() != null && checkItems.get(i).getDriveCheckSafeSubLogVOList().size() > 0) {
                            // With sub-item flags [1,1,1], j reaches 2 = size-1 without finding a
                            // 0, so the toast shows and validation stops. With [1,0,1], the loop
                            // breaks at j=1 and moves on to the photo check.
                            for (int j = 0; j < checkItems.get(i).getDriveCheckSafeSubLogVOList().size(); j++) {
                                if (checkItems.get(i).getDriveCheckSafeSubLogVOList().get(j).getIsQualified() == 0) {
                                    break;
                                } else {
                                    if (j == checkItems.get(i).getDriveCheckSafeSubLogVOList().size() - 1) {
                                        ToastUtils.showLong("请选择" + checkItems.get(i).getDangerTypeName() + "中不合格的选项");
                                        return;
                                    }
                                }
                            }
                            if (checkItems.get(i).getDriveCheckSafeImgList() == null || checkItems.get(i).getDriveCheckSafeImgList().size() == 0) {
                                ToastUtils.showLong("请拍摄" + checkItems.get(i).getDangerTypeName() + "中异常照片");
                                return;
                            }
                        }
                    }

                    // After the items: a conclusion is always required. The on-site choice is
                    // required only while the rectification section is visible, and rectification
                    // photos only while the photo grid is visible too.
                    if (TextUtils.isEmpty(checkConclusionCode)) {
                        ToastUtils.showLong("请选择检查结论");
                    } else if (mRectifyAll.getVisibility() == View.VISIBLE && onSiteRectify == -1) {
                        ToastUtils.showLong("请选择能否当场整改");
                    } else if (mRectifyAll.getVisibility() == View.VISIBLE && mRectifyPhoto.getVisibility() == View.VISIBLE && rectifyPhotos.size() == 0) {
                        ToastUtils.showLong("请拍摄整改后的照片");
                    } else {
                        submitEndLog("1");
                    }
                }
                break;
            // Submit applies the same checks as save, then posts with isAdd "0".
            case R.id.add_end_car_log_submit:
                if (TextUtils.isEmpty(mEndTime.getText().toString())) {
                    ToastUtils.showLong("请选择到达时间");
                } else if (TextUtils.isEmpty(mDepartureMileage.getText().toString())) {
                    ToastUtils.showLong("请填写收车后里程数");
                } else {
                    for (int i = 0; i < checkItems.size(); i++) {
                        if (checkItems.get(i).getIsQualified() == 2) {
                            ToastUtils.showLong("请检查" + checkItems.get(i).getDangerTypeName() + "是否合格");
                            return;
                        } else if (checkItems.get(i).getIsQualified() == 0 && checkItems.get(i).getDriveCheckSafeSubLogVOList() != null && checkItems.get(i).getDriveCheckSafeSubLogVOList().size() > 0) {
                            for (int j = 0; j < checkItems.get(i).getDriveCheckSafeSubLogVOList().size(); j++) {
                                if (checkItems.get(i).getDriveCheckSafeSubLogVOList().get(j).getIsQualified() == 0) {
                                    break;
                                } else {
                                    if (j == checkItems.get(i).getDriveCheckSafeSubLogVOList().size() - 1) {
                                        ToastUtils.showLong("请选择" + checkItems.get(i).getDangerTypeName() + "中不合格的选项");
                                        return;
                                    }
                                }
                            }
                            if (checkItems.get(i).getDriveCheckSafeImgList() == null || checkItems.get(i).getDriveCheckSafeImgList().size() == 0) {
                                ToastUtils.showLong("请拍摄" + checkItems.get(i).getDangerTypeName() + "中异常照片");
                                return;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(checkConclusionCode)) {
                        ToastUtils.showLong("请选择检查结论");
                    } else if (mRectifyAll.getVisibility() == View.VISIBLE && onSiteRectify == -1) {
                        ToastUtils.showLong("请选择能否当场整改");
                    } else if (mRectifyAll.getVisibility() == View.VISIBLE && mRectifyPhoto.getVisibility() == View.VISIBLE && rectifyPhotos.size() == 0) {
                        ToastUtils.showLong("请拍摄整改后的照片");
                    } else {
                        submitEndLog("0");
                    }
                }
                break;
        }
    }

    /**
     * 拉起相机
     */
    private void launchCamera(int index) {
        // The file is named by the current time in milliseconds inside the external cache
        // directory; the field is overwritten on every launch.
        cameraFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= 24) {
            cameraUri = FileProvider.getUriForFile(AddEndCarLogActivity.this, getPackageName() + ".provider", cameraFile);
        } else {
            cameraUri = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera app write the full image into cameraFile, so the result
        // handler reads that file and ignores the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, index);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求权限回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> list) {
        // The request code equals the photo slot's code, so the camera opens for the slot that
        // asked for permission.
        launchCamera(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> list) {
        // 权限被永久拒绝时引导用户去设置页开启
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).setTitle("系统提示").setRationale("如若正常使用拍照功能\n请跳转至设置打开相机和存储权限").build().show();
        } else {
            ToastUtils.showLong("拒绝后无法使用拍照功能");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            // Every branch passes its own code to compressAndUpload. An exception there, for
            // example when cameraFile is null, is only printed, with no toast.
            if (requestCode == odometerRequestCode) {//收车里程表照片
                try {
                    compressAndUpload(odometerRequestCode, cameraFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == checkPhotoRequestCode) {//检查项照片
                try {
                    compressAndUpload(checkPhotoRequestCode, cameraFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == rectifyPhotoRequestCode) {//整改照片
                try {
                    compressAndUpload(rectifyPhotoRequestCode, cameraFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == randomPhotoRequestCode) {//抽检照片
                try {
                    compressAndUpload(randomPhotoRequestCode, cameraFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the init methods touch them. Lists and adapters are created
        // before the loads whose callbacks fill them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_end_car_log);
        ButterKnife.bind(this);
        initViews();
        initTimePicker();
        initCheckList();
        initConclusionPopup();
        initRectifyPhotoList();

        // On success this chains into loadEndLogDetails, so saved values are applied after the
        // default items. The conclusion options load in parallel.
        loadCheckItems();//获取检查大项，子项
        loadConclusionOptions(1);//获取检查结论选项

    }

    private void initViews() {
        // The default arrival time is the current time at minute precision, the same pattern the
        // picker writes, so the same format is posted whichever source set it.
        mEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis())));
        // One loading dialog is shared by uploads, submission and conclusion loading.
        loadingDialog = new QMUITipDialog.Builder(AddEndCarLogActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();

        // Retry hides the error view, shows the spinner and restarts the whole chain from the
        // check items.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCheckItems();
            }
        });
    }

    private void initTimePicker() {
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Writes the picked time in the same minute-precision format used for the default
                // value.
                mEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                timePickerView.f();
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消").setSubmitText("确认")
                .i(getResources().getColor(R.color.color9))
                .z(getResources().getColor(R.color.main2_color))
                .k(16).B(getResources().getColor(R.color.color3))
                .C(getResources().getColor(R.color.colora))
                .setLineSpacingMultiplier(2.5f).setTitleText("选择到达时间")
                .v(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    /**
     * 检查结论选择弹框
     */
    private void initConclusionPopup() {
        // An empty list tells the conclusion click handler that the options still need fetching.
        conclusionList = new ArrayList<>();
        conclusionPopup = new BottomMenuDialog(AddEndCarLogActivity.this);
        conclusionPopup.setListener(new BottomMenuDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String name, String code) {
                checkConclusionCode = code;
                mConclusion.setText(name);
                // Only code 100012 reveals the rectification section. Any other code hides it and
                // resets the photos, sets the choice to -1 and unselects both options, so
                // validation and submission see no rectification data.
                if (code.equals("100012")) {
                    mRectifyAll.setVisibility(View.VISIBLE);
                } else {
                    mRectifyAll.setVisibility(View.GONE);
                    rectifyPhotos.clear();
                    rectifyPhotoAdapter.notifyDataSetChanged();
                    onSiteRectify = -1;
                    mExtemporeImg.setImageResource(R.drawable.main2_round_unselect);
                    mCannotImg.setImageResource(R.drawable.main2_round_unselect);
                }
                conclusionPopup.dismiss();
            }
        });
    }

    /**
     * 获取检查大项及子项
     */
    private void loadCheckItems() {
        // No spinner is shown here; the caller (the layout or the retry handler) controls
        // mLoading.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, Object> params = new HashMap<>();
            new DataPresenter<CarLogCheckDetailsBean>(new BaseView<CarLogCheckDetailsBean>() {
                @Override
                public void showData(CarLogCheckDetailsBean carLogCheckDetailsBean) {
                    // On success the default items replace the list and the saved end log is
                    // requested next. A non-"1000" result or a failure shows the error view with
                    // retry.
                    if ("1000".equals(carLogCheckDetailsBean.getResultCode())) {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.GONE);
                        checkItems.clear();
                        checkItems.addAll(carLogCheckDetailsBean.getData());
                        checkAdapter.notifyDataSetChanged();
                        loadEndLogDetails();//获取收车日志信息
                    } else {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, AddEndCarLogActivity.this.getString(R.string.error_service), "重新加载", R.color.main2_color);
                    }
                }

                @Override
                public void showFailureMessage(String error_code, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, AddEndCarLogActivity.this.getString(R.string.error_service), "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(SharedPrefs.API_URL + "/safe/driveCheckStartLog/findDriveDangerTypeList", params, false, CarLogCheckDetailsBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载", R.color.main2_color);
        }
    }

    /**
     * 检查项列表
     */
    private void initCheckList() {
        // Turns off the RecyclerView's own nested scrolling for this list.
        mCheckRecyclerview.setNestedScrollingEnabled(false);
        checkItems = new ArrayList<>();
        mCheckRecyclerview.setLayoutManager(new LinearLayoutManager(AddEndCarLogActivity.this));
        checkAdapter = new CarLogCheckDetailsRecyclerviewAdapter(AddEndCarLogActivity.this, checkItems);
        mCheckRecyclerview.setAdapter(checkAdapter);
        checkAdapter.setListener(new CarLogCheckDetailsRecyclerviewAdapter.CheckActionListener() {
            @Override
            public void onUnqualifiedClick(View v, int position) {
                // Marking any item unqualified cancels the spot check by hiding the section and
                // clearing its title, photo and URL. A spot check therefore exists only while
                // every item is qualified.
                checkItems.get(position).setIsQualified(0);
                checkAdapter.notifyDataSetChanged();
                mCheckRandomLayout.setVisibility(View.GONE);
                mCheckRandomTitle.setText("");
                mCheckRandomPhoto.setImageResource(R.drawable.add_photo_default_icon);
                randomCheckUrl = "";
                mCheckRandomPhotoDelete.setVisibility(View.GONE);
            }

            @Override
            public void onPhotoLongClick(View v, int position, int photoIndex) {
                // A long press removes that photo from the item's list.
                checkItems.get(position).getDriveCheckSafeImgList().remove(photoIndex);
                checkAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPhotoClick(View v, int position, int photoIndex) {
                // The position is recorded before the camera opens, so the upload result is
                // appended to this item.
                currentCheckIndex = position;
                if (EasyPermissions.hasPermissions(AddEndCarLogActivity.this, cameraPermissions)) {
                    launchCamera(checkPhotoRequestCode);
                } else {
                    //有权限没有通过，需要申请
                    PermissionDialog.show2(AddEndCarLogActivity.this, permissionRationale, () -> EasyPermissions.requestPermissions(AddEndCarLogActivity.this, permissionRationale, checkPhotoRequestCode, cameraPermissions));
                }
            }

            @Override
            public void onQualifiedClick(View v, int position) {
                // Marks the item and all its sub-items qualified and clears its photos, which are
                // no longer needed.
                checkItems.get(position).setIsQualified(1);
                if (checkItems.get(position).getDriveCheckSafeSubLogVOList() != null) {
                    for (int i = 0; i < checkItems.get(position).getDriveCheckSafeSubLogVOList().size(); i++) {
                        checkItems.get(position).getDriveCheckSafeSubLogVOList().get(i).setIsQualified(1);
                    }
                }
                if (checkItems.get(position).getDriveCheckSafeImgList() != null) {
                    checkItems.get(position).getDriveCheckSafeImgList().clear();
                }
                checkAdapter.notifyDataSetChanged();
                // Breaks at the first item that is not 1; reaching the last index means all items
                // are qualified. For example, [1,1,0] breaks at i=2, while [1,1,1] reaches i=2 =
                // size-1 and may draw.
                for (int i = 0; i < checkItems.size(); i++) {
                    if (checkItems.get(i).getIsQualified() != 1) {
                        break;
                    } else {
                        if (i == checkItems.size() - 1) {
                            // A draw happens only while the section is hidden, so tapping
                            // qualified again keeps the item already drawn.
                            if (mCheckRandomLayout.getVisibility() == View.GONE) {
                                // With 10 items, randomIndex(7) returns 0 to 6, so the last three
                                // items are never drawn. With 3 or fewer items the count is 0 or
                                // less and index 0 is used.
                                int randomIndex = randomIndex(checkItems.size() - 3);//随机抽取一个检查大项
                                // If the drawn item has no sub-items, nothing is drawn and the
                                // section stays hidden until the next qualified tap with all items
                                // qualified.
                                if (checkItems.get(randomIndex).getDriveCheckSafeSubLogVOList() != null && !checkItems.get(randomIndex).getDriveCheckSafeSubLogVOList().isEmpty()) {
                                    // With 4 sub-items, randomIndex(3) returns 0 to 2. With a
                                    // single sub-item, randomIndex(0) returns 0.
                                    int randomSubIndex = randomIndex(checkItems.get(randomIndex).getDriveCheckSafeSubLogVOList().size() - 1);//随机抽取其中一个子项
                                    randomDangerTypeName = checkItems.get(randomIndex).getDriveCheckSafeSubLogVOList().get(randomSubIndex).getDangerTypeName();
                                    randomDangerType = checkItems.get(randomIndex).getDriveCheckSafeSubLogVOList().get(randomSubIndex).getDangerType();
                                    HttpLogger.d("随机出来的是啥：：：：：" + randomDangerTypeName + ",,,,,:::" + randomDangerType);
                                    mCheckRandomLayout.setVisibility(View.VISIBLE);
                                    mCheckRandomTitle.setText("拍摄“" + randomDangerTypeName + "”抽检照片");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onDetailItemClick(View v, int position, int detailPosition) {
                // Toggles a sub-item: 1 becomes 0, and any other value becomes 1.
                if (checkItems.get(position).getDriveCheckSafeSubLogVOList().get(detailPosition).getIsQualified() == 1) {
                    checkItems.get(position).getDriveCheckSafeSubLogVOList().get(detailPosition).setIsQualified(0);
                } else {
                    checkItems.get(position).getDriveCheckSafeSubLogVOList().get(detailPosition).setIsQualified(1);
                }
                checkAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取收车日志详情
     */
    private void loadEndLogDetails() {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, Object> params = new HashMap<>();
            // Looks up the end log by the car log id passed in the intent.
            params.put("id", getIntent().getStringExtra("carLogId"));
            new DataPresenter<GetEndCarLogEditDataBean>(new BaseView<GetEndCarLogEditDataBean>() {
                @Override
                public void showData(GetEndCarLogEditDataBean getEndCarLogEditDataBean) {
                    if ("1000".equals(getEndCarLogEditDataBean.getResultCode())) {
                        // Null data leaves the defaults and a null endLogId, so submitEndLog sends
                        // no id.
                        if (getEndCarLogEditDataBean.getData() != null) {
                            endLogId = getEndCarLogEditDataBean.getData().getId();
                            mEndTime.setText(getEndCarLogEditDataBean.getData().getArrivalTimeStr());
                            mDepartureMileage.setText(getEndCarLogEditDataBean.getData().getClosedMileage());

                            // The odometer photo is restored only when the saved URL is non-empty;
                            // the delete icon then blocks retaking until it is removed.
                            if (!TextUtils.isEmpty(getEndCarLogEditDataBean.getData().getEndMileageUrl())) {
                                odometerUrl = getEndCarLogEditDataBean.getData().getEndMileageUrl();
                                loadImage(odometerUrl, mOdometerPhoto);
                                mOdometerPhotoDelete.setVisibility(View.VISIBLE);
                            }
                            checkConclusionCode = getEndCarLogEditDataBean.getData().getEndCheckResult();
                            mConclusion.setText(getEndCarLogEditDataBean.getData().getEndCheckJudge());
                            // Mirrors the conclusion popup logic while restoring the saved on-site
                            // choice: 1 shows the photo grid, and any other value hides it and
                            // clears the photos.
                            if (checkConclusionCode.equals("100012")) {
                                mRectifyAll.setVisibility(View.VISIBLE);
                                onSiteRectify = getEndCarLogEditDataBean.getData().getIsEndSite();
                                if (onSiteRectify == 1) {
                                    mRectifyPhoto.setVisibility(View.VISIBLE);
                                    mExtemporeImg.setImageResource(R.drawable.main2_round_select);
                                    mCannotImg.setImageResource(R.drawable.main2_round_unselect);
                                } else {
                                    mRectifyPhoto.setVisibility(View.GONE);
                                    rectifyPhotos.clear();
                                    rectifyPhotoAdapter.notifyDataSetChanged();
                                    mExtemporeImg.setImageResource(R.drawable.main2_round_unselect);
                                    mCannotImg.setImageResource(R.drawable.main2_round_select);
                                }

                                if (getEndCarLogEditDataBean.getData().getEndSiteImgList() != null) {
                                    rectifyPhotos.clear();
                                    rectifyPhotos.addAll(getEndCarLogEditDataBean.getData().getEndSiteImgList());
                                    rectifyPhotoAdapter.notifyDataSetChanged();
                                }

                            } else {
                                mRectifyAll.setVisibility(View.GONE);
                                rectifyPhotos.clear();
                                rectifyPhotoAdapter.notifyDataSetChanged();
                                onSiteRectify = -1;
                                mExtemporeImg.setImageResource(R.drawable.main2_round_unselect);
                                mCannotImg.setImageResource(R.drawable.main2_round_unselect);
                            }

                            // Saved check items, with their flags and photos, replace the defaults
                            // loaded just before; a null list keeps the defaults.
                            if (getEndCarLogEditDataBean.getData().getDriveCheckSafeLogVOList() != null) {
                                checkItems.clear();
                                checkItems.addAll(getEndCarLogEditDataBean.getData().getDriveCheckSafeLogVOList());
                                checkAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // The error view's retry reloads the check items first, which then reloads
                        // this.
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, AddEndCarLogActivity.this.getString(R.string.error_service), "重新加载", R.color.main2_color);
                    }
                }

                @Override
                public void showFailureMessage(String error_code, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, AddEndCarLogActivity.this.getString(R.string.error_service), "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.API_URL + "/safe/driveCheckEndLog/getEndLogDetails", params, false, GetEndCarLogEditDataBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载", R.color.main2_color);
        }
    }

    /**
     * 检查结论选项
     *
     * @param status 1-加载数据，2-加载数据后显示弹框
     */
    private void loadConclusionOptions(int status) {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, Object> params = new HashMap<>();
            params.put("dictType", "checkResult");
            new DataPresenter<CarLogCommonBean>(new BaseView<CarLogCommonBean>() {
                @Override
                public void showData(CarLogCommonBean carLogCommonBean) {
                    // Dismissing is harmless for status 1, where the dialog was never shown.
                    loadingDialog.dismiss();
                    // On a non-"1000" result the list stays empty, so the next tap on the
                    // conclusion row fetches it again.
                    if ("1000".equals(carLogCommonBean.getResultCode())) {
                        conclusionList.clear();
                        conclusionList.addAll(carLogCommonBean.getData());
                        // Status 1 only caches the options; status 2 comes from a user tap and
                        // opens the popup.
                        if (status == 2) {
                            conclusionPopup.setData(conclusionList);
                            conclusionPopup.show();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String error_code, String msg) {
                    loadingDialog.dismiss();
                    // On failure, shows the server's message as a toast.
                    ToastUtils.showLong(msg);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(SharedPrefs.API_URL + "/safe/commonBusiness/listForDict", params, false, CarLogCommonBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 当场整改照片
     */
    private void initRectifyPhotoList() {
        rectifyPhotos = new ArrayList<>();
        // The rectification photos are laid out in a four-column grid.
        mRectifyPhotoRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        rectifyPhotoAdapter = new CarLogCheckDetailsPhotoRecyclerviewAdapter(this, rectifyPhotos, 8);
        mRectifyPhotoRecyclerview.setAdapter(rectifyPhotoAdapter);
        rectifyPhotoAdapter.setOnPhotoActionListener(new CarLogCheckDetailsPhotoRecyclerviewAdapter.PhotoActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap launches the camera with the rectification code, and the uploaded URL
                // is appended to rectifyPhotos.
                if (EasyPermissions.hasPermissions(AddEndCarLogActivity.this, cameraPermissions)) {
                    launchCamera(rectifyPhotoRequestCode);
                } else {
                    //有权限没有通过，需要申请
                    PermissionDialog.show2(AddEndCarLogActivity.this, permissionRationale, () -> EasyPermissions.requestPermissions(AddEndCarLogActivity.this, permissionRationale, rectifyPhotoRequestCode, cameraPermissions));
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // Removes the photo at the adapter position and refreshes the grid.
                rectifyPhotos.remove(position);
                rectifyPhotoAdapter.notifyDataSetChanged();
            }
        });
    }
}
