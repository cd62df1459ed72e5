/*
 * Shows a student's identity details for confirmation, then submits them as the parameter map
 * `submitParams` to the authentication endpoint. The Intent's queryType picks where the details
 * come from: for 1 or 2 they arrive as a serialized map plus display-text extras, and for 3 they
 * are fetched from the course server, which also fills `submitParams`. After a successful submit,
 * the Intent flags isJumpFace, isJumpSelect and isJump choose what follows: face liveness, a
 * subsystem permission check (which may call `submitExtInfo`), education type selection, or
 * student status or category selection. Every request goes through `DataPresenter` with a
 * `BaseView` callback, and the loading dialog or the `mMulti` state view gives feedback.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.face.activity.BeginFaceActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudentAndSubsystemBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudentInformationBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudySubmitInformationBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * One screen serves two flows, chosen by queryType: reviewing details the user has just entered,
 * or confirming details the server already holds. Both flows end on the same submit and routing
 * logic.
 */
public class StudyCheckingInformationActivity extends MainBaseActivity {
    @BindView(R.id.checking_back)
    ImageView checkingBack;
    @BindView(R.id.checking_modify)
    TextView checkingModify;

    @BindView(R.id.checking_name)
    TextView checkingName;
    @BindView(R.id.checking_company)
    TextView checkingCompany;
    @BindView(R.id.checking_department)
    TextView checkingDepartment;
    @BindView(R.id.checking_department_layout)
    AutoLinearLayout checkingDepartmentLayout;
    @BindView(R.id.checking_identity)
    TextView checkingIdentity;

    @BindView(R.id.checking_identity_card)
    TextView checkingIdentityCard;
    @BindView(R.id.checking_phone)
    TextView checkingPhone;
    @BindView(R.id.checking_address)
    TextView checkingAddress;
    @BindView(R.id.checking_technical_titles)
    TextView checkingTechnicalTitles;
    @BindView(R.id.checking_number_plate)
    TextView checkingNumberPlate;
    @BindView(R.id.checking_number_plate_layout)
    AutoLinearLayout checkingNumberPlateLayout;
    @BindView(R.id.checking_technical_titles_layout)
    AutoLinearLayout checkingTechnicalTitlesLayout;
    @BindView(R.id.checking_address_layout)
    AutoLinearLayout checkingAddresslayout;
    @BindView(R.id.checking_education)
    TextView checkingEducation;
    @BindView(R.id.checking_education_layout)
    AutoLinearLayout checkingEducationLayout;
    @BindView(R.id.checking_certificate_no)
    TextView checkingCertificateNo;
    @BindView(R.id.checking_certificate_no_layout)
    AutoLinearLayout checkingCertificateNoLayout;
    @BindView(R.id.checking_certificate_status)
    TextView checkingCertificateStatus;
    @BindView(R.id.checking_certificate_status_layout)
    AutoLinearLayout checkingCertificateStatusLayout;
    @BindView(R.id.checking_define)
    TextView checkingDefine;
    @BindView(R.id.checking_close)
    ImageView checkingClose;
    /**
     * Spinner shown while the student details load in queryType 3; hidden on every outcome of
     * loadStudentInfo.
     */
    @BindView(R.id.checking_loading)
    ImageView mLoading; //加载动画
    /**
     * Error placeholder shown instead of the details when loading fails or the device is offline;
     * its button triggers a reload (wired in initPage).
     */
    @BindView(R.id.checking_null)
    MultiStateView mMulti;
    /**
     * Extra name under which the launching screen must put the serialized parameter map; initPage
     * reads it back with the same key.
     */
    public static String submitInformationKey = "submitinformation"; //提交参数
    /**
     * Map posted unchanged by submitAuthentication. In queryType 1 or 2 it is the map taken from
     * the Intent. In queryType 3 loadStudentInfo creates it on success, so it is null until that
     * load succeeds.
     */
    private Map<String, String> submitParams; //提交参数
    private Gson gson;
    /**
     * Read once from the Intent and defaults to 0 when absent; 0 matches neither branch in
     * initPage, so no field is filled and the buttons keep their layout text.
     */
    private int queryType;
    private QMUITipDialog loadingDialog;
    /**
     * Preferences helper used after a successful submit to record completion flags, the platform
     * source and the face type.
     */
    private SharedPrefs spUtils2;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it after it is built.
     */
    private CheckInformationDialog checkInfoDialog;
    @Override
    @RequiresApi(api = 19)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stydu_checking_information);
        ButterKnife.bind(this);
        initPage();
    }

    /**
     * 初始化
     */
    private void initPage() {
        // Created once here and reused by the submit, permission-check and extension-info
        // requests; each of them shows it before its request and dismisses it in its callbacks.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        spUtils2=SharedPrefs.init(BaseApplication.getInstance());
        gson = new Gson();
        queryType = getIntent().getIntExtra("queryType", 0);
        // queryType 1 and 2 only display data the previous screen already collected, so no request
        // is made and the map comes straight from the Intent.
        if (queryType == 1 || queryType == 2) {
            checkingModify.setText("我要修改");
            checkingDefine.setText("确认");
            // Unchecked cast: the extra must be a serializable Map with String keys and values,
            // such as a HashMap, or this line throws a ClassCastException.
            submitParams = (Map<String, String>) getIntent().getSerializableExtra(submitInformationKey);
            checkingName.setText(submitParams.get("realName"));
            // A type of "2" replaces the company line with a fixed label. Otherwise the company
            // name comes from the companyText extra, because the map holds only IDs that are sent
            // to the server.
            if (submitParams.get("type").toString().equals("2")) {
                checkingCompany.setText("个人");
            } else {
                checkingCompany.setText(getIntent().getStringExtra("companyText"));
            }
            // Department, full address and education display text travel as separate Intent
            // extras. Each row is hidden when its extra is null or empty.
            if (TextUtils.isEmpty(getIntent().getStringExtra("branchText"))) {
                checkingDepartmentLayout.setVisibility(View.GONE);
            } else {
                checkingDepartmentLayout.setVisibility(View.VISIBLE);
                checkingDepartment.setText(getIntent().getStringExtra("branchText"));
            }
            checkingIdentityCard.setText(submitParams.get("idCard"));
            checkingPhone.setText(submitParams.get("cellphone"));
            if (TextUtils.isEmpty(getIntent().getStringExtra("allAddress"))) {
                checkingAddresslayout.setVisibility(View.GONE);
            } else {
                checkingAddresslayout.setVisibility(View.VISIBLE);
                checkingAddress.setText(getIntent().getStringExtra("allAddress"));
            }
            // Plate number, technical title and certificate number are read directly from the map.
            // Each row is shown only when its value is non-empty.
            if (TextUtils.isEmpty(submitParams.get("licensePlateNumber"))) {
                checkingNumberPlateLayout.setVisibility(View.GONE);
            } else {
                checkingNumberPlateLayout.setVisibility(View.VISIBLE);
                checkingNumberPlate.setText(submitParams.get("licensePlateNumber"));
            }
            if (TextUtils.isEmpty(submitParams.get("technicalTitle"))) {
                checkingTechnicalTitlesLayout.setVisibility(View.GONE);
            } else {
                checkingTechnicalTitlesLayout.setVisibility(View.VISIBLE);
                checkingTechnicalTitles.setText(submitParams.get("technicalTitle"));
            }
            if (TextUtils.isEmpty(getIntent().getStringExtra("educationName"))) {
                checkingEducationLayout.setVisibility(View.GONE);
            } else {
                checkingEducationLayout.setVisibility(View.VISIBLE);
                checkingEducation.setText(getIntent().getStringExtra("educationName"));
            }
            if (TextUtils.isEmpty(submitParams.get("certificateNumber"))) {
                checkingCertificateNoLayout.setVisibility(View.GONE);
            } else {
                checkingCertificateNoLayout.setVisibility(View.VISIBLE);
                checkingCertificateNo.setText(submitParams.get("certificateNumber"));
            }
            // The status row is hidden for a missing, empty or "0" value; "1" and "2" select one
            // of two labels. Any other value makes the row visible but sets no text, so it keeps
            // the layout's default text.
            if (TextUtils.isEmpty(submitParams.get("certificateStatus")) ||"0".equals(submitParams.get("certificateStatus"))) {
                checkingCertificateStatusLayout.setVisibility(View.GONE);
            } else {
                checkingCertificateStatusLayout.setVisibility(View.VISIBLE);
                if ("1".equals(submitParams.get("certificateStatus"))) {
                    checkingCertificateStatus.setText("初考");
                } else if ("2".equals(submitParams.get("certificateStatus"))) {
                    checkingCertificateStatus.setText("延期");
                }
            }
        } else if (queryType == 3) {
            checkingModify.setText("这不是我");
            checkingDefine.setText("是我本人");
            loadStudentInfo();
        }
        // Retry handler for the error view: shows the spinner again and repeats the fetch.
        // loadStudentInfo then hides or re-shows the error view depending on the result.
        mMulti.ButtonClick(new View.OnClickListener() {//初始化点击事件
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadStudentInfo();
            }
        });
    }

    /**
     * 加载学员信息
     */
    private void loadStudentInfo() {
        // The spinner is shown before the connectivity check; the offline branch below hides it at
        // once.
        mLoading.setVisibility(View.VISIBLE);
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            // The queryType "2" sent here is a server request parameter. It is fixed and does not
            // depend on this activity's queryType field.
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("queryType", "2");
            // Encrypted request to the course server. showData fills both the on-screen rows and
            // submitParams, so a later submit posts exactly what was displayed.
            new DataPresenter<>(new BaseView<StudentInformationBean>() {
                @Override
                public void showData(StudentInformationBean dataBean) {
                    mLoading.setVisibility(View.GONE);
                    // Only result code 1000 fills the screen; any other code shows the error view
                    // with its retry button.
                    if ("1000".equals(dataBean.getResultCode())) {
                        checkingName.setText(dataBean.getData().getRealName());
                        // The same type rule as in initPage: type 2 shows the fixed label instead
                        // of the enterprise name.
                        if (dataBean.getData().getType() == 2){
                            checkingCompany.setText("个人");
                        }else {
                            checkingCompany.setText(dataBean.getData().getEnterpriseName());
                        }

                        if (TextUtils.isEmpty(dataBean.getData().getDepartmentName())) {
                            checkingDepartmentLayout.setVisibility(View.GONE);
                        } else {
                            checkingDepartmentLayout.setVisibility(View.VISIBLE);
                            checkingDepartment.setText(dataBean.getData().getDepartmentName());
                        }
                        checkingIdentityCard.setText(dataBean.getData().getIdCard());
                        checkingPhone.setText(dataBean.getData().getCellphone());
                        // The address line joins area name and street with no separator; for
                        // example, area "A" and address "B" display "AB". When the area name is
                        // empty, the address text is not set at all, even if a street is present.
                        if (!TextUtils.isEmpty(dataBean.getData().getAreaName())){
                            if(!TextUtils.isEmpty(dataBean.getData().getAddress())){
                                checkingAddress.setText(dataBean.getData().getAreaName()+dataBean.getData().getAddress());
                            }else {
                                checkingAddress.setText(dataBean.getData().getAreaName());
                            }
                        } 
                        // Each optional row gets its text first and is then hidden if the TextView
                        // ends up empty. Rows are only hidden here and never made visible again.
                        checkingTechnicalTitles.setText(dataBean.getData().getTechnicalTitle());
                        if (TextUtils.isEmpty(checkingTechnicalTitles.getText().toString())) {
                            checkingTechnicalTitlesLayout.setVisibility(View.GONE);
                        }
                        checkingNumberPlate.setText(dataBean.getData().getLicensePlateNumber());
                        if (TextUtils.isEmpty(checkingNumberPlate.getText().toString())) {
                            checkingNumberPlateLayout.setVisibility(View.GONE);
                        }
                        checkingEducation.setText(dataBean.getData().getEducation());
                        if (TextUtils.isEmpty(checkingEducation.getText().toString())) {
                            checkingEducationLayout.setVisibility(View.GONE);
                        }
                        checkingCertificateNo.setText(dataBean.getData().getCertificateNumber());
                        if (TextUtils.isEmpty(checkingCertificateNo.getText().toString())) {
                            checkingCertificateNoLayout.setVisibility(View.GONE);
                        }
                        // The status is turned into text by concatenation before being compared
                        // with "1" and "2". The row is hidden afterwards if neither label was set.
                        if ("1".equals(dataBean.getData().getCertificateStatus()+"")) {
                            checkingCertificateStatus.setText("初考");
                        } else if ("2".equals(dataBean.getData().getCertificateStatus()+"")){
                            checkingCertificateStatus.setText("延期");
                        }
                        if (TextUtils.isEmpty(checkingCertificateStatus.getText().toString())) {
                            checkingCertificateStatusLayout.setVisibility(View.GONE);
                        }
                        // A map that already exists (from the Intent or an earlier successful
                        // load) is reused, so the puts below overwrite matching keys and leave any
                        // other keys in place.
                        if (submitParams==null){
                            submitParams=new HashMap<>();
                        }
                        submitParams.put("userId",SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                        submitParams.put("realName",dataBean.getData().getRealName());
                        // Optional fields are put only when non-empty, so an older value under the
                        // same key stays in the map when the server returns nothing for it.
                        if (!TextUtils.isEmpty(dataBean.getData().getEnterpriseId())){
                            submitParams.put("enterpriseId",dataBean.getData().getEnterpriseId());
                        }
                        if (!TextUtils.isEmpty(dataBean.getData().getDepartmentId())){
                            submitParams.put("departmentId",dataBean.getData().getDepartmentId());
                        }
                        // type, certificateStatus and cellphone are always written as strings,
                        // even when the server returns them empty.
                        submitParams.put("type",dataBean.getData().getType()+"");
                        if (!TextUtils.isEmpty(dataBean.getData().getAddress())){
                            submitParams.put("address",dataBean.getData().getAddress());
                        }
                        if (!TextUtils.isEmpty(dataBean.getData().getProvince())){
                            submitParams.put("province",dataBean.getData().getProvince());
                        }
                        if (!TextUtils.isEmpty(dataBean.getData().getCityId())){
                            submitParams.put("city",dataBean.getData().getCityId());
                        }
                        if (!TextUtils.isEmpty(dataBean.getData().getCounty())){
                            submitParams.put("county",dataBean.getData().getCounty());
                        }
                        if (!TextUtils.isEmpty(dataBean.getData().getCertificateNumber())){
                            submitParams.put("certificateNumber",dataBean.getData().getCertificateNumber());
                        }
                        if (!TextUtils.isEmpty(dataBean.getData().getEducation())){
                            submitParams.put("education",dataBean.getData().getEducation());
                        }
                        submitParams.put("certificateStatus",""+dataBean.getData().getCertificateStatus());
                        if (!TextUtils.isEmpty(dataBean.getData().getTechnicalTitle())){
                            submitParams.put("technicalTitle",dataBean.getData().getTechnicalTitle());
                        }
                        if (!TextUtils.isEmpty(dataBean.getData().getLicensePlateNumber())){
                            submitParams.put("licensePlateNumber",dataBean.getData().getLicensePlateNumber());
                        }
                        if (!TextUtils.isEmpty(dataBean.getData().getIdCard())){
                            submitParams.put("idCard",dataBean.getData().getIdCard());
                        }
                        submitParams.put("cellphone",dataBean.getData().getCellphone());
                        // updateType is "1" only when queryType is 1. In every other case,
                        // including the usual queryType 3 load, it is "2".
                        if (queryType == 1){
                            submitParams.put("updateType",""+queryType);
                        }else {
                            submitParams.put("updateType","2");
                        }
                    } else {
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/getStudentInfo", params, false, StudentInformationBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 判断完善还是自动跳转
     */
    private void finishOrJumpToPerfectInfo() {
        if (queryType==3){  //如果是自动加载的
            Intent intent=new Intent(this,StudyPerfectInformationActivity.class);
            // The edit screen is opened with queryType 2, and all routing flags are passed on, so
            // the same post-submit flow continues when the user confirms again from there.
            intent.putExtra("queryType",2);
            intent.putExtra("isJumpFace",getIntent().getIntExtra("isJumpFace",0));
            intent.putExtra("isJumpSelect",getIntent().getIntExtra("isJumpSelect",0));
            intent.putExtra("educationType",getIntent().getStringExtra("educationType"));
            intent.putExtra("isJump",getIntent().getIntExtra("isJump",0));
            // subsystemId is passed on only when non-empty, so the edit screen sees it as absent
            // rather than as an empty string.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("subsystemId"))){
                intent.putExtra("subsystemId",getIntent().getStringExtra("subsystemId"));
            }
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }


    /**
     * 提交信息
     */
    private void submitAuthentication() {
        // The dialog is dismissed in all three callbacks, so it closes whichever way the request
        // ends.
        loadingDialog.show();
        new DataPresenter<>(new BaseView<StudySubmitInformationBean>() {
            @Override
            public void showData(StudySubmitInformationBean dataBean) {
                loadingDialog.dismiss();
                // Success stores completion flags and the returned platform source, then
                // broadcasts that source under the action "switchingPlatform" so receivers
                // registered for it can switch platform.
                if ("1000".equals(dataBean.getResultCode())) {
                    ToastUtils.showShortOnMainThread("提交成功");
                    spUtils2.putString("is_complete", "1");
                    spUtils2.putString("isCheck","0");
                    spUtils2.putString("studentPlatform",dataBean.getData().getSource());
                    Intent intent = new Intent();//广播切换
                    intent.putExtra("platform_type", dataBean.getData().getSource());
                    intent.setAction("switchingPlatform");
                    sendBroadcast(intent);
                    // When isJumpFace is 1, the shared liveness list is cleared and rebuilt with
                    // Eye then Mouth. It is applied to both the app-wide face config and
                    // FaceSDKManager before the face screen starts. Clearing first keeps earlier
                    // entries out of the list.
                    if (getIntent().getIntExtra("isJumpFace",0)==1){
                        spUtils2.putInt("faceType",2);
                        MainApplication.livenessList.clear();
                        MainApplication.livenessList.add(LivenessTypeEnum.Eye);
                        MainApplication.livenessList.add(LivenessTypeEnum.Mouth);
                        MainApplication.faceConfig.setLivenessTypeList(MainApplication.livenessList);
                        FaceSDKManager.getInstance().setFaceConfig(MainApplication.faceConfig);
                        startActivity(new Intent(StudyCheckingInformationActivity.this, BeginFaceActivity.class));
                    }
                    // When isJumpSelect is 1, a non-empty subsystemId leads to the asynchronous
                    // permission check; without one, the education type screen opens with
                    // educationType and isJump passed on.
                    if (getIntent().getIntExtra("isJumpSelect",0)==1){
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("subsystemId"))){
                            checkSubsystemPermission(getIntent().getStringExtra("subsystemId")); //判断系统权限
                        }else {
                            Intent educationTypeIntent=new Intent(StudyCheckingInformationActivity.this, SelectNewEducationTypeActivity.class);
                            educationTypeIntent.putExtra("educationType",getIntent().getStringExtra("educationType"));
                            educationTypeIntent.putExtra("isJump",getIntent().getIntExtra("isJump",0));
                            startActivity(educationTypeIntent);
                        }
                    }
                    // This screen finishes now unless the permission-check path was taken. For
                    // example, isJumpSelect 1 with subsystemId "s1" makes the condition false, and
                    // checkSubsystemPermission closes the screens later from its own callbacks.
                    if (getIntent().getIntExtra("isJumpSelect",0)!=1||TextUtils.isEmpty(getIntent().getStringExtra("subsystemId"))){
                        // Closing the edit screen and the video class detail screen along with
                        // this one removes the whole entry flow from the back stack.
                        ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
                        ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                        finish();
                    }
                } else {
                    // On a rejected submit the server's description is shown and the screen stays
                    // open, so the user can retry or modify.
                    ToastUtils.showShortOnMainThread(dataBean.getResultDesc());
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                loadingDialog.dismiss();
                // Only failure code "1" shows a toast; for other codes the dialog closes without a
                // message.
                if (code.equals("1")) {
                    ToastUtils.showShortOnMainThread("提交失败");
                }
            }

            @Override
            public void showFinish() {
                loadingDialog.dismiss();
            }
        }).requestData(SharedPrefs.apiUrl + "/uc/user/authenticateOrCheck", submitParams, StudySubmitInformationBean.class);
    }


    @OnClick({R.id.checking_back, R.id.checking_define, R.id.checking_modify,R.id.checking_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checking_back:
                finish();
                break;
            case R.id.checking_define:  //确定提交
                 // Name, company and ID card are checked in that order, and only the first empty
                 // one is reported. Instead of submitting, the user is then sent back to the edit
                 // flow through finishOrJumpToPerfectInfo.
                 if (TextUtils.isEmpty(checkingName.getText().toString())) {
                    ToastUtils.showLong("请填写姓名");
                    finishOrJumpToPerfectInfo();
                } else if (TextUtils.isEmpty(checkingCompany.getText().toString())) {
                    ToastUtils.showLong("请选择所属企业");
                    finishOrJumpToPerfectInfo();
                } else if (TextUtils.isEmpty(checkingIdentityCard.getText().toString())) {
                    ToastUtils.showLong("请填写身份证号");
                    finishOrJumpToPerfectInfo();
                }
                else { //提交数据
                    // Connectivity is checked before submitting; when offline, only a toast is
                    // shown and the screen stays.
                    if (NetworkUtils.isConnected()) {
                        submitAuthentication();
                    } else {
                        ToastUtils.showLong(this.getResources().getString(R.string.no_network));
                    }
                }

                break;
            case R.id.checking_modify:
                // Modify uses the same exit as a failed validation: the edit screen in queryType
                // 3, otherwise just finishing.
                finishOrJumpToPerfectInfo();
                break;
            case R.id.checking_close:
                // Close also finishes the edit screen, so both disappear together, unlike back,
                // which finishes only this screen.
                ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
                finish();
                break;
        }
    }
    /**
     * 判断系统权限
     */
    private void checkSubsystemPermission(String subsystemId) {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("subsystemId", subsystemId);
            new DataPresenter<>(new BaseView<StudentAndSubsystemBean>() {
                @Override
                public void showData(StudentAndSubsystemBean dataBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(dataBean.getResultCode())) {
                        // With permission, isJump chooses the next step: 1 opens student status
                        // selection with an empty categoryValue, and 3 submits extension info. Any
                        // other value, including 2, opens category selection with the same extras.
                        if (dataBean.getData().getIsEnter()==1){ //有当前系统学习权限
                            if (getIntent().getIntExtra("isJump",0)==1){
                                Intent intent = new Intent(StudyCheckingInformationActivity.this, SelectStudentStatusActivity.class);//跳转选择学员状态
                                intent.putExtra("educationType",getIntent().getStringExtra("educationType"));
                                intent.putExtra("subsystemId", getIntent().getStringExtra("subsystemId"));
                                intent.putExtra("categoryValue","");
                                intent.putExtra("isJump",getIntent().getIntExtra("isJump",0));
                                startActivity(intent);
                                ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
                                ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                                finish();
                            }else if (getIntent().getIntExtra("isJump",0)==2){
                                Intent intent = new Intent(StudyCheckingInformationActivity.this, SelectCategoryActivity.class);//跳转选择学员类别
                                intent.putExtra("subsystemId",getIntent().getStringExtra("subsystemId"));
                                intent.putExtra("educationType",getIntent().getStringExtra("educationType"));
                                intent.putExtra("isJump",getIntent().getIntExtra("isJump",0));
                                startActivity(intent);
                                ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
                                ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                                finish();
                            }else  if (getIntent().getIntExtra("isJump",0)==3){
                                // isJump 3 does not finish here; submitExtInfo closes the screens
                                // itself, and only when its request succeeds.
                                submitExtInfo(getIntent().getStringExtra("subsystemId"));
                            } else {
                                Intent intent = new Intent(StudyCheckingInformationActivity.this, SelectCategoryActivity.class);//跳转选择学员类别
                                intent.putExtra("subsystemId",getIntent().getStringExtra("subsystemId"));
                                intent.putExtra("educationType",getIntent().getStringExtra("educationType"));
                                intent.putExtra("isJump",getIntent().getIntExtra("isJump",0));
                                startActivity(intent);
                                ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
                                ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                                finish();
                            }
                        }else {
                            // Without permission, a dialog shows the returned contact person and
                            // phone, and each of its two buttons closes this screen and the entry
                            // flow.
                            CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(StudyCheckingInformationActivity.this);
                            checkInfoDialog = builder.setMainTitle("系统提示")
                                    .setTitle2("您没有当前系统学习权限")
                                    .setSubTitle("需要学习，  请联系")
                                    .setThirdTitle(dataBean.getData().getContactPerson()+" "+dataBean.getData().getPhone())
                                    .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            // The dial Intent only pre-fills the returned number
                                            // in the dialer. FLAG_ACTIVITY_NEW_TASK lets it start
                                            // separately from this task, which is about to finish.
                                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getData().getPhone()));
                                            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(dialIntent);
                                            checkInfoDialog.dismiss();
                                            ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
                                            ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                                            finish();
                                        }
                                    })
                                    .setCloseListener(new CheckInformationDialog.ButtonListener() {
                                        @Override
                                        public void onClick2() {
                                            checkInfoDialog.dismiss();
                                            ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
                                            ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                                            finish();
                                        }
                                    })
                                    .build();
                            // Back and outside touches cannot close the dialog, so the user must
                            // choose one of the two listeners, and both of them finish the flow.
                            checkInfoDialog.setCanceledOnTouchOutside(false);
                            checkInfoDialog.setCancelable(false);
                            checkInfoDialog.show();
                        }
                    }else {
                        // A result code other than 1000 shows the server's description and leaves
                        // this screen open, even though authentication has already succeeded.
                        ToastUtils.showLong(dataBean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    // As with the submit, only failure code "1" produces a toast.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败：1");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/getStudentSubsystemConfiguration", params, false, StudentAndSubsystemBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }
    /**
     * 完善扩展信息
     */
    private void submitExtInfo(String subsystemId) {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // isExperience is always "0" here. educationType and isJump are sent as strings; a
            // missing educationType extra becomes "null" through concatenation with "".
            params.put("isExperience", "0");
            params.put("subsystemId", subsystemId);
            params.put("educationType", getIntent().getStringExtra("educationType") + "");
            params.put("isJump", getIntent().getIntExtra("isJump",0) + "");
            new DataPresenter<>(new BaseView<SubmitStudyBean>() {
                @Override
                public void showData(SubmitStudyBean dataBean) {
                    loadingDialog.dismiss();
                    // On result code 1000 the study screen opens with source "1", and this screen
                    // and the entry flow close. Any other code shows the server's description and
                    // keeps this screen open.
                    if ("1000".equals(dataBean.getResultCode())) {
                        Intent intent = new Intent(StudyCheckingInformationActivity.this, PrimevalStudyActivity.class);
                        intent.putExtra("source","1");
                        startActivity(intent);
                        ViewManager.getInstance().finishActivity(StudyPerfectInformationActivity.class);
                        ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                        finish();
                    } else {
                        ToastUtils.showLong(dataBean.getResultDesc());
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    // Only failure code "1" shows a toast; other codes just dismiss the dialog.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("切换失败：1");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.apiUrl + "/uc/user/completeExtInfo", params, SubmitStudyBean.class);
        } else {
            // Offline: no request is sent and the screen stays open with a network message.
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }
}
