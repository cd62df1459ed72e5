/*
 * Lets a learner view and edit their study profile, then saves it when they leave the screen.
 * onCreate binds the views, creates the shared lists and the loading dialog, and loads the student
 * record; a successful load then fetches education options and, when an enterprise is known, its
 * departments. Each row opens a picker, a shared text dialog, another activity or the avatar flow,
 * and writes its result into a TextView plus an ID field. Both the back button and the back key
 * call submitInformation, which sends those fields and closes the activity whatever the response.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.userinformation.CityPresenter;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.views.userinformation.CityView;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.plugins.publish.utils.SingleFileLimitInterceptor;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCompanyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectEducationTypeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudentInformationBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudySubmitInformationBean;
import cn.com.jt11.trafficnews.plugins.user.activity.ModifyPhoneActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CityPickerCallback;
import cn.com.jt11.trafficnews.plugins.user.view.CommentDialogFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen works in two phases. The load phase fills the views and the ID fields. The edit phase
 * overwrites them from pickers, the text dialog (answered through onInputConfirmed),
 * SelectCompanyActivity and the avatar upload. submitInformation reads both the view texts and the
 * ID fields, so a row's text and its field must be updated together.
 */
public class StudyUserInformationActivity extends MainBaseActivity implements CityPickerCallback {
    /**
     * Request code used to start SelectCompanyActivity. onActivityResult treats it as a company
     * result only when the result code is the custom 1000.
     */
    static final int COMPANY_SELECT_REQUEST_CODE = 100;
    /**
     * Request code handed to the image picker. Its RESULT_OK result is routed to
     * handleSelectedImages.
     */
    static final int IMAGE_PICK_REQUEST_CODE = 101;
    @BindView(R.id.study_user_information_address)
    AutoRelativeLayout mAddress;
    @BindView(R.id.study_user_information_address_text)
    TextView mAddressText;
    @BindView(R.id.study_user_information_back)
    ImageButton mBack;
    @BindView(R.id.study_user_information_branch)
    AutoRelativeLayout mBranch;
    @BindView(R.id.study_user_information_branch_text)
    TextView mBranchText;
    @BindView(R.id.study_user_information_certificate_status)
    AutoRelativeLayout mCertificateStatus;
    @BindView(R.id.study_user_information_certificate_status_text)
    TextView mCertificateStatusText;
    @BindView(R.id.study_user_information_certificateno)
    AutoRelativeLayout mCertificateno;
    @BindView(R.id.study_user_information_certificateno_text)
    TextView mCertificatenoText;
    @BindView(R.id.study_user_information_company)
    AutoRelativeLayout mCompany;
    @BindView(R.id.study_user_information_company_next)
    ImageView mCompanyNext;
    @BindView(R.id.study_user_information_company_text)
    TextView mCompanyText;
    @BindView(R.id.study_user_information_document_num_text)
    TextView mDocumentNumText;
    @BindView(R.id.study_user_information_document_text)
    TextView mDocumentText;
    @BindView(R.id.study_user_information_education)
    AutoRelativeLayout mEducation;
    @BindView(R.id.study_user_information_education_text)
    TextView mEducationText;
    @BindView(R.id.study_user_information_head)
    AutoRelativeLayout mHead;
    @BindView(R.id.study_user_information_head_img)
    RoundImageView mHeadImg;
    @BindView(R.id.study_user_information_loading)
    ImageView mLoading;
    @BindView(R.id.study_user_information_multi)
    MultiStateView mMulti;
    @BindView(R.id.study_user_information_name_text)
    TextView mNameText;
    @BindView(R.id.study_user_information_number_plate)
    AutoRelativeLayout mNumberPlate;
    @BindView(R.id.study_user_information_number_plate_text)
    TextView mNumberPlateText;
    @BindView(R.id.study_user_information_phone_num)
    AutoRelativeLayout mPhoneNum;
    @BindView(R.id.study_user_information_phone_num_text)
    TextView mPhoneNumText;
    @BindView(R.id.study_user_information_study_area)
    AutoRelativeLayout mStudyArea;
    @BindView(R.id.study_user_information_study_area_text)
    TextView mStudyAreaText;
    @BindView(R.id.study_user_information_technical_titles)
    AutoRelativeLayout mTechnicalTitles;
    @BindView(R.id.study_user_information_technical_titles_text)
    TextView mTechnicalTitlesText;
    private String areaId;
    private String areaName;
    /**
     * The two fixed labels built in initViews. showCertificateStatusPicker maps the label "初考" to
     * status 1 and any other label to 2.
     */
    private List<String> certificateStatusOptions;
    /**
     * Holds 1 or 2 once set by the server record or the picker. It stays 0 until either happens,
     * and submitInformation sends it even then.
     */
    private int certificateStatus;
    /**
     * Indexed in parallel with provinces: cities.get(i) lists the cities of provinces.get(i). It
     * stays empty until buildAreaLists runs.
     */
    private List<List<CityBean.DataBean.CitiesBean>> cities;
    /**
     * The province, city and county fields hold area IDs, not display names. Each starts as "" and
     * is sent on submit only when non-empty.
     */
    private String city = "";
    /**
     * Indexed like cities: counties.get(i).get(j) lists the counties of city j in province i. A
     * city without counties has an empty list here, never null.
     */
    private List<List<List<CityBean.DataBean.CitiesBean.CountiesBean>>> counties;
    private String county = "";
    private CommentDialogFragment commentDialog;
    /**
     * Departments of the current enterprise, filled by loadDepartments and emptied when a
     * different company is chosen. The branch picker is shown only while this list is non-empty.
     */
    private ArrayList<SelectCompanyBean.DataBean.ListBean.DepartmentVOListBean> departments;
    private String departmentId = "";
    private String education;
    private List<SelectEducationTypeBean.DataBean> educationOptions;
    private String enterpriseId = "";
    /**
     * The id of the text row currently being edited in the shared dialog. It is 0 until the first
     * dialog opens, and onInputConfirmed ignores any id it does not recognise.
     */
    private int editingFieldId;
    private String extraText = "";
    private QMUITipDialog loadingDialog;
    /**
     * The avatar URL the server knows. It comes from the loaded record or from a successful
     * upload, and is sent as "photo" only when non-empty.
     */
    private String photoUrl = "";
    private SharedPrefs preferences;
    private String province = "";
    private List<CityBean.DataBean> provinces;
    private String studentId;
    /**
     * The user type as text, taken from the server's numeric type or set to "1"/"2" from the
     * company result. It is sent as "type" when non-empty.
     */
    private String userType;

    @OnClick({2131233522, 2131233552, 2131233569, 2131233536, 2131233523, 2131233565, 2131233518, 2131233557,
            2131233556, 2131233573, 2131233548, 2131233531, 2131233527, 2131233561})
    public void onClick(View view) {
        // Each row's click is dispatched on its view id. Rows not handled here fall through to the
        // default and do nothing.
        switch (view.getId()) {
            case R.id.study_user_information_address:
                // editingFieldId has to be set before the dialog opens, because onInputConfirmed reads
                // it when the dialog hands back text. All four free-text rows share this one
                // dialog and differ only in this id and the initial text.
                this.editingFieldId = R.id.study_user_information_address;
                this.commentDialog = new CommentDialogFragment(this.mAddressText.getText().toString());
                this.commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                return;
            // The back arrow does not finish the activity directly. It submits, and the submit
            // callbacks call finish once the server answers.
            case R.id.study_user_information_back:
                submitInformation();
                return;
            case R.id.study_user_information_branch:
                // Tapping the branch row before departments have loaded is silently ignored.
                if (this.departments == null || this.departments.size() <= 0) {
                    return;
                }
                showDepartmentPicker();
                return;
            case R.id.study_user_information_certificate_status:
                showCertificateStatusPicker();
                return;
            case R.id.study_user_information_certificateno:
                this.editingFieldId = R.id.study_user_information_certificateno;
                this.commentDialog = new CommentDialogFragment(this.mCertificatenoText.getText().toString());
                this.commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                return;
            case R.id.study_user_information_company:
                // The company chooser opens with an empty area number and the nationwide area
                // name, with source 1. Its answer comes back in onActivityResult with result code
                // 1000.
                Intent intent = new Intent(this, SelectCompanyActivity.class);
                intent.putExtra("areaNo", "");
                intent.putExtra("areaName", "全国");
                intent.putExtra("source", 1);
                startActivityForResult(intent, COMPANY_SELECT_REQUEST_CODE);
                return;
            case R.id.study_user_information_education:
                if (this.educationOptions == null || this.educationOptions.size() <= 0) {
                    ToastUtils.showLong("暂无学历选项");
                    return;
                } else {
                    showEducationPicker();
                    return;
                }
            case R.id.study_user_information_head:
                // From API 23, storage access must be granted at runtime. Request code 1 here is
                // the one onRequestPermissionsResult checks for before reopening the avatar sheet.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        return;
                    } else {
                        showAvatarSourceDialog();
                        return;
                    }
                }
                // Below API 23 the permissions are granted at install time, so the sheet opens
                // directly.
                showAvatarSourceDialog();
                return;
            case R.id.study_user_information_number_plate:
                this.editingFieldId = R.id.study_user_information_number_plate;
                this.commentDialog = new CommentDialogFragment(this.mNumberPlateText.getText().toString());
                this.commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                return;
            case R.id.study_user_information_phone_num:
                // The phone number is changed in a separate screen. onRestart re-reads it from
                // preferences when the user comes back.
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                return;
            case R.id.study_user_information_study_area:
                // The area dictionary is fetched lazily. Once buildAreaLists has filled all three
                // lists, later taps skip the network and open the picker at once.
                if (this.provinces.size() <= 0 || this.cities.size() <= 0 || this.counties.size() <= 0) {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("当前网络不可用");
                        return;
                    }
                    // Each of the three callbacks below dismisses this dialog, so it cannot stay
                    // on screen after a success, a failure or a hideLoading call.
                    this.loadingDialog.show();
                    new CityPresenter(new CityView() {
                        @Override
                        public void onCityLoaded(CityBean cityBean) {
                            StudyUserInformationActivity.this.loadingDialog.dismiss();
                            // "1000" is the success result code that every response handled in
                            // this file is compared against.
                            if ("1000".equals(cityBean.getResultCode())) {
                                StudyUserInformationActivity.this.buildAreaLists(cityBean.getData());
                                StudyUserInformationActivity.this.showAreaPicker();
                                return;
                            }
                            ToastUtils.showShort("获取列表失败");
                        }

                        @Override
                        public void onCityFailed(String message) {
                            ToastUtils.showShort("获取列表失败");
                            StudyUserInformationActivity.this.loadingDialog.dismiss();
                        }

                        @Override
                        public void hideLoading() {
                            StudyUserInformationActivity.this.loadingDialog.dismiss();
                        }
                    }).loadData(SharedPrefs.apiUrl + "/uc/dict/getBaseArea", new HashMap());
                    return;
                }
                showAreaPicker();
                return;
            case R.id.study_user_information_technical_titles:
                this.editingFieldId = R.id.study_user_information_technical_titles;
                this.commentDialog = new CommentDialogFragment(this.mTechnicalTitlesText.getText().toString());
                this.commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_study_user_information);
        // Lets the layout draw under the status bar while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        initViews();
        loadStudentInfo();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the profile is submitted first. The activity closes only
        // when submitInformation's callback calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitInformation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check handles an interrupted request, which returns empty arrays. Both read
        // and write storage must be granted before the avatar sheet opens.
        if (requestCode == 1) {
            if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("请打开访问相册权限");
            } else {
                showAvatarSourceDialog();
            }
        }
    }

    @Override
    protected void onRestart() {
        // Runs when the user returns from another activity, such as ModifyPhoneActivity, and
        // refreshes the phone row from the "userPhoneNum" preference. The null checks cover a
        // restart before initViews or binding has set these fields.
        super.onRestart();
        SharedPrefs sharedPrefs = this.preferences;
        if (sharedPrefs == null || this.mPhoneNumText == null) {
            return;
        }
        this.mPhoneNumText.setText(sharedPrefs.readString("userPhoneNum"));
    }

    @Override
    public String getHintText() {
        // The shared text dialog is given an empty hint.
        return "";
    }

    @Override
    public void onInputConfirmed(String text) {
        int fieldId = this.editingFieldId;
        if (fieldId == R.id.study_user_information_address) {
            this.mAddressText.setText(text);
        } else if (fieldId == R.id.study_user_information_certificateno) {
            this.mCertificatenoText.setText(text);
        } else if (fieldId == R.id.study_user_information_number_plate) {
            this.mNumberPlateText.setText(text);
        } else if (fieldId == R.id.study_user_information_technical_titles) {
            this.mTechnicalTitlesText.setText(text);
        }
    }

    /**
     * The nested province/city/county data is flattened into the three parallel lists the area
     * picker needs, appending to whatever they already hold. For example, province 0 with cities A
     * (3 counties) and B (null counties) gives cities[0] = [A, B] and counties[0] = [[k0, k1, k2],
     * []]. A null county list becomes an empty list, so the picker's no-county branch sees size 0.
     */
    private void buildAreaLists(List<CityBean.DataBean> list) {
        this.provinces.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            ArrayList provinceCities = new ArrayList();
            ArrayList provinceCounties = new ArrayList();
            for (int j = 0; j < list.get(i).getCities().size(); j++) {
                provinceCities.add(list.get(i).getCities().get(j));
                ArrayList cityCounties = new ArrayList();
                if (list.get(i).getCities().get(j).getCounties() != null) {
                    for (int k = 0; k < list.get(i).getCities().get(j).getCounties().size(); k++) {
                        cityCounties.add(list.get(i).getCities().get(j).getCounties().get(k));
                    }
                }
                provinceCounties.add(cityCounties);
            }
            this.cities.add(provinceCities);
            this.counties.add(provinceCounties);
        }
    }

    private void handleSelectedImages(Intent intent, int requestCode) {
        // Each returned path is compressed and uploaded on its own by uploadAvatar, and each
        // successful upload overwrites photoUrl.
        for (String path : intent.getStringArrayListExtra("EXTRA_RESULT_SELECTION")) {
            uploadAvatar(path);
        }
        intent.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
    }

    /**
     * Creates every list up front so later size() and addAll() calls find an object, even before
     * any request has answered. The certificate options are fixed at two labels, in the order the
     * picker index relies on.
     */
    private void initViews() {
        QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        this.loadingDialog = tipDialogBuilder.create();
        this.preferences = SharedPrefs.init(BaseApplication.getInstance());
        this.provinces = new ArrayList();
        this.cities = new ArrayList();
        this.counties = new ArrayList();
        this.departments = new ArrayList<>();
        this.certificateStatusOptions = new ArrayList();
        this.certificateStatusOptions.add("初考");
        this.certificateStatusOptions.add("延期");
        this.educationOptions = new ArrayList();
        // The retry button hides the error view and shows the spinner. It then reloads, or, when
        // still offline, puts the network error back without making a request.
        this.mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudyUserInformationActivity.this.mLoading.setVisibility(View.VISIBLE);
                StudyUserInformationActivity.this.mMulti.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    StudyUserInformationActivity.this.loadStudentInfo();
                    return;
                }
                StudyUserInformationActivity.this.mLoading.setVisibility(View.GONE);
                StudyUserInformationActivity.this.mMulti.setVisibility(View.VISIBLE);
                StudyUserInformationActivity.this.mMulti.setView(R.drawable.network_loss, StudyUserInformationActivity.this.getString(R.string.error_please_check_network), "重新加载");
            }
        });
    }

    /**
     * Offline, this shows the retry view and stops. Otherwise it requests the learner's record by
     * userId with queryType "1" through the encrypted request path. Every other field of this
     * screen is seeded from that answer.
     */
    private void loadStudentInfo() {
        if (!NetworkUtils.isConnected()) {
            this.mLoading.setVisibility(View.GONE);
            this.mMulti.setVisibility(View.VISIBLE);
            this.mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        hashMap.put("queryType", "1");
        new DataPresenter(new BaseView<StudentInformationBean>() {
            @Override
            public void showData(StudentInformationBean studentInformationBean) {
                try {
                    StudyUserInformationActivity.this.mLoading.setVisibility(View.GONE);
                    // On success the views and the ID fields are filled from the same record. The
                    // IDs are what submit sends if the user changes nothing.
                    if ("1000".equals(studentInformationBean.getResultCode())) {
                        StudyUserInformationActivity.this.studentId = studentInformationBean.getData().getId();
                        StudyUserInformationActivity.this.mNameText.setText(studentInformationBean.getData().getRealName());
                        StudyUserInformationActivity.this.photoUrl = studentInformationBean.getData().getPhoto();
                        // Only an exactly empty photo string uses the default head locally. Any
                        // other value goes through Glide, which falls back to the same drawable on
                        // error.
                        if ("".equals(studentInformationBean.getData().getPhoto())) {
                            StudyUserInformationActivity.this.mHeadImg.setImageResource(R.drawable.user_default_head);
                        } else {
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.error(R.drawable.user_default_head);
                            Glide.with(StudyUserInformationActivity.this).load(studentInformationBean.getData().getPhoto()).apply(requestOptions).into(StudyUserInformationActivity.this.mHeadImg);
                        }
                        // Type 2 shows "个人" and enables the company row so a company can be
                        // chosen. For any other type the company is fixed: the arrow is hidden and
                        // the row is disabled.
                        if (studentInformationBean.getData().getType() == 2) {
                            StudyUserInformationActivity.this.mCompanyText.setText("个人");
                            StudyUserInformationActivity.this.mCompanyNext.setVisibility(View.VISIBLE);
                            StudyUserInformationActivity.this.mCompany.setEnabled(true);
                        } else {
                            StudyUserInformationActivity.this.mCompanyNext.setVisibility(View.INVISIBLE);
                            StudyUserInformationActivity.this.mCompany.setEnabled(false);
                            StudyUserInformationActivity.this.mCompanyText.setText(studentInformationBean.getData().getEnterpriseName());
                        }
                        StudyUserInformationActivity.this.userType = "" + studentInformationBean.getData().getType();
                        // A value of 1 reveals the branch row with the stored department name.
                        // Otherwise the row keeps its layout visibility until loadDepartments or
                        // the check below changes it.
                        if (studentInformationBean.getData().getExistDepartment() == 1) {
                            StudyUserInformationActivity.this.mBranch.setVisibility(View.VISIBLE);
                            StudyUserInformationActivity.this.mBranchText.setText(studentInformationBean.getData().getDepartmentName());
                        }
                        StudyUserInformationActivity.this.mDocumentNumText.setText(studentInformationBean.getData().getIdCard());
                        StudyUserInformationActivity.this.mPhoneNumText.setText(studentInformationBean.getData().getCellphone());
                        StudyUserInformationActivity.this.mNumberPlateText.setText(studentInformationBean.getData().getLicensePlateNumber());
                        StudyUserInformationActivity.this.mStudyAreaText.setText(studentInformationBean.getData().getAreaName());
                        StudyUserInformationActivity.this.mAddressText.setText(studentInformationBean.getData().getAddress());
                        StudyUserInformationActivity.this.mTechnicalTitlesText.setText(studentInformationBean.getData().getTechnicalTitle());
                        StudyUserInformationActivity.this.mEducationText.setText(studentInformationBean.getData().getEducation());
                        StudyUserInformationActivity.this.mCertificatenoText.setText(studentInformationBean.getData().getCertificateNumber());
                        // Status 1 and 2 map to the two picker labels. Any other value leaves the
                        // status text as laid out.
                        if (studentInformationBean.getData().getCertificateStatus() == 1) {
                            StudyUserInformationActivity.this.mCertificateStatusText.setText("初考");
                        } else if (studentInformationBean.getData().getCertificateStatus() == 2) {
                            StudyUserInformationActivity.this.mCertificateStatusText.setText("延期");
                        }
                        StudyUserInformationActivity.this.province = studentInformationBean.getData().getProvince();
                        StudyUserInformationActivity.this.city = studentInformationBean.getData().getCity();
                        StudyUserInformationActivity.this.county = studentInformationBean.getData().getCounty();
                        StudyUserInformationActivity.this.enterpriseId = studentInformationBean.getData().getEnterpriseId();
                        StudyUserInformationActivity.this.departmentId = studentInformationBean.getData().getDepartmentId();
                        StudyUserInformationActivity.this.certificateStatus = studentInformationBean.getData().getCertificateStatus();
                        StudyUserInformationActivity.this.areaName = studentInformationBean.getData().getCity();
                        StudyUserInformationActivity.this.areaId = studentInformationBean.getData().getCityId();
                        // The follow-up requests start only after a successful load. Education
                        // options are always fetched; departments are fetched only when an
                        // enterprise ID is present, and otherwise the branch row is hidden.
                        StudyUserInformationActivity.this.loadEducationTypes();
                        if (!TextUtils.isEmpty(StudyUserInformationActivity.this.enterpriseId)) {
                            StudyUserInformationActivity.this.loadDepartments();
                        } else {
                            StudyUserInformationActivity.this.mBranch.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-success result code shows the service error view with a reload
                        // button, and the fields stay unfilled.
                        StudyUserInformationActivity.this.mMulti.setVisibility(View.VISIBLE);
                        StudyUserInformationActivity.this.mMulti.setView(R.drawable.network_loss, StudyUserInformationActivity.this.getString(R.string.error_service), "重新加载");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                try {
                    StudyUserInformationActivity.this.mLoading.setVisibility(View.GONE);
                    StudyUserInformationActivity.this.mMulti.setVisibility(View.VISIBLE);
                    StudyUserInformationActivity.this.mMulti.setView(R.drawable.network_loss, StudyUserInformationActivity.this.getString(R.string.error_service), "重新加载");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void showFinish() {
            }
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/getStudentInfo", hashMap, false, StudentInformationBean.class);
    }

    /**
     * Fetches the "eduType" dictionary and appends its entries to educationOptions. The education
     * row toasts instead of opening a picker while that list is empty.
     */
    private void loadEducationTypes() {
        HashMap hashMap = new HashMap();
        hashMap.put("dictType", "eduType");
        new DataPresenter(new BaseView<SelectEducationTypeBean>() {
            @Override
            public void showData(SelectEducationTypeBean selectEducationTypeBean) {
                if ("1000".equals(selectEducationTypeBean.getResultCode())) {
                    StudyUserInformationActivity.this.educationOptions.addAll(selectEducationTypeBean.getData());
                } else {
                    ToastUtils.showShortOnMainThread("请求失败:" + selectEducationTypeBean.getResultCode());
                }
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                // Only failure code "1" produces a toast. Other failure codes pass silently.
                if (code.equals("1")) {
                    ToastUtils.showShortOnMainThread("请求失败:1");
                }
            }

            @Override
            public void showFinish() {
            }
        }).requestData(SharedPrefs.apiUrl + "/mdc/api/dict/findList", hashMap, SelectEducationTypeBean.class);
    }

    /**
     * Queries the departments of enterpriseId for this user. It is called after the initial load
     * and after a company is chosen.
     */
    private void loadDepartments() {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        hashMap.put("enterpriseId", this.enterpriseId);
        new DataPresenter(new BaseView<StudyPerfectInformationUserBean>() {
            @Override
            public void showData(StudyPerfectInformationUserBean studyPerfectInformationUserBean) {
                if ("1000".equals(studyPerfectInformationUserBean.getResultCode())) {
                    // A missing or empty department list hides the branch row and leaves any
                    // earlier list untouched.
                    if (studyPerfectInformationUserBean.getData().getDepartmentList() == null || studyPerfectInformationUserBean.getData().getDepartmentList().size() <= 0) {
                        StudyUserInformationActivity.this.mBranch.setVisibility(View.GONE);
                        return;
                    }
                    // A non-empty result replaces the old list rather than appending, so repeated
                    // loads never duplicate departments.
                    StudyUserInformationActivity.this.departments.clear();
                    StudyUserInformationActivity.this.departments.addAll(studyPerfectInformationUserBean.getData().getDepartmentList());
                    StudyUserInformationActivity.this.mBranch.setVisibility(View.VISIBLE);
                    return;
                }
                ToastUtils.showShortOnMainThread("请求失败:" + studyPerfectInformationUserBean.getResultCode());
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                if (code.equals("1")) {
                    ToastUtils.showShortOnMainThread("请求失败:1");
                }
            }

            @Override
            public void showFinish() {
            }
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/department/findListByParam", hashMap, false, StudyPerfectInformationUserBean.class);
    }

    /**
     * Builds a three-level picker over provinces, cities and counties. The selected indexes
     * address the parallel lists directly. For example, choosing (0, 1, 2) displays provinces[0] +
     * cities[0][1] + counties[0][1][2] as one joined name and stores their three IDs for submit.
     */
    private void showAreaPicker() {
        try {
            OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    String areaText;
                    // Cities without counties only contribute province and city, and clear the county
                    if (StudyUserInformationActivity.this.counties.get(options1).get(options2) == null || StudyUserInformationActivity.this.counties.get(options1).get(options2).size() == 0) {
                        areaText = StudyUserInformationActivity.this.provinces.get(options1).getName() + StudyUserInformationActivity.this.cities.get(options1).get(options2).getName();
                        StudyUserInformationActivity.this.city = StudyUserInformationActivity.this.cities.get(options1).get(options2).getId();
                        StudyUserInformationActivity.this.province = StudyUserInformationActivity.this.provinces.get(options1).getId();
                        StudyUserInformationActivity.this.county = "";
                    } else {
                        areaText = StudyUserInformationActivity.this.provinces.get(options1).getName() + StudyUserInformationActivity.this.cities.get(options1).get(options2).getName() + StudyUserInformationActivity.this.counties.get(options1).get(options2).get(options3).getName();
                        StudyUserInformationActivity.this.city = StudyUserInformationActivity.this.cities.get(options1).get(options2).getId();
                        StudyUserInformationActivity.this.province = StudyUserInformationActivity.this.provinces.get(options1).getId();
                        StudyUserInformationActivity.this.county = StudyUserInformationActivity.this.counties.get(options1).get(options2).get(options3).getId();
                    }
                    StudyUserInformationActivity.this.mStudyAreaText.setText(areaText);
                }
            }).I("城市选择").n(Color.parseColor("#999999")).C(Color.BLACK).k(20).b();
            build.I(this.provinces, this.cities, this.counties);
            build.x();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A single-level picker: options1 indexes departments directly. The chosen department's name
     * goes to the row and its id to departmentId for submit.
     */
    private void showDepartmentPicker() {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                StudyUserInformationActivity.this.mBranchText.setText(StudyUserInformationActivity.this.departments.get(options1).getName());
                StudyUserInformationActivity.this.departmentId = StudyUserInformationActivity.this.departments.get(options1).getId();
            }
        }).I("部门").n(Color.parseColor("#999999")).C(Color.BLACK).k(20).b();
        build.G(this.departments);
        build.x();
    }

    /**
     * The row shows the option's dictName, while education stores its dictValue, which is what
     * submit sends.
     */
    private void showEducationPicker() {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                StudyUserInformationActivity.this.mEducationText.setText(StudyUserInformationActivity.this.educationOptions.get(options1).getDictName());
                StudyUserInformationActivity.this.education = StudyUserInformationActivity.this.educationOptions.get(options1).getDictValue();
            }
        }).I("学历").n(Color.parseColor("#999999")).C(Color.BLACK).k(20).b();
        build.G(this.educationOptions);
        build.x();
    }

    /**
     * Luban compresses the picked image into the cache directory and skips files under 100 KB. The
     * predicate returns false for empty paths and GIFs, so those are not compressed. onSuccess
     * then shows the result and uploads it.
     */
    private void uploadAvatar(String imagePath) {
        Luban.with(this).p(imagePath).ignoreBy(100).w(getCacheDir().getPath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) ? false : true;
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onSuccess(File file) {
                // The local preview is set before the upload starts. If the upload fails, the
                // preview stays but photoUrl keeps its previous value, so submit sends the earlier
                // photo.
                StudyUserInformationActivity.this.mHeadImg.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                StudyUserInformationActivity.this.loadingDialog.show();
                new UserHeaderUploadPresenter(new UserAvatarUploadView() {
                    @Override
                    public void onAvatarUploaded(UserUpLoadHeaderBean userUpLoadHeaderBean) {
                        // Only a "1000" response replaces photoUrl with the uploaded file's URL.
                        // Every path through these callbacks dismisses the loading dialog.
                        if ("1000".equals(userUpLoadHeaderBean.getResultCode())) {
                            StudyUserInformationActivity.this.photoUrl = userUpLoadHeaderBean.getData().getFileUrl();
                        } else {
                            ToastUtils.showShort("头像上传失败");
                        }
                        StudyUserInformationActivity.this.loadingDialog.dismiss();
                    }

                    @Override
                    public void onRequestFailed(String message) {
                        ToastUtils.showShort("头像上传失败");
                        StudyUserInformationActivity.this.loadingDialog.dismiss();
                    }

                    @Override
                    public void showErrorMessage() {
                        StudyUserInformationActivity.this.loadingDialog.dismiss();
                    }
                }).uploadFile(SharedPrefs.apiUrl + "/fs/upload", file);
            }
        }).m();
    }

    /**
     * Two-item sheet. Only the exact album label opens the picker with mode false; every other
     * tag, which here means the camera item, passes true.
     */
    private void showAvatarSourceDialog() {
        new QMUIBottomSheet.BottomListSheetBuilder(this).addItem("手机相册").addItem("拍照").setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View view, int position, String tag) {
                if (tag.equals("手机相册")) {
                    StudyUserInformationActivity.this.openImagePicker(false);
                } else {
                    StudyUserInformationActivity.this.openImagePicker(true);
                }
                dialog.dismiss();
            }
        }).build().show();
    }

    /**
     * mode is true for the camera item and false for the album item. The result arrives in
     * onActivityResult under IMAGE_PICK_REQUEST_CODE.
     */
    private void openImagePicker(boolean mode) {
        com.imnjh.imagepicker.g.d(this).h(1).k(3).m(mode).i(1).b(new SingleFileLimitInterceptor()).c(IMAGE_PICK_REQUEST_CODE);
    }

    /**
     * Single-level picker over the two fixed labels: "初考" stores status 1 and the other label
     * stores 2, matching the mapping used when the record loads.
     */
    private void showCertificateStatusPicker() {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                StudyUserInformationActivity.this.mCertificateStatusText.setText(StudyUserInformationActivity.this.certificateStatusOptions.get(options1));
                if (StudyUserInformationActivity.this.certificateStatusOptions.get(options1).equals("初考")) {
                    StudyUserInformationActivity.this.certificateStatus = 1;
                } else {
                    StudyUserInformationActivity.this.certificateStatus = 2;
                }
            }
        }).I("证书状态").n(Color.parseColor("#999999")).C(Color.BLACK).k(20).b();
        build.G(this.certificateStatusOptions);
        build.x();
    }

    /**
     * Builds the update request from the ID fields and the current row texts. userId, realName and
     * certificateStatus are always sent; every other field is added only when non-empty. The
     * loading dialog shown here is dismissed by each callback.
     */
    private void submitInformation() {
        this.loadingDialog.show();
        HashMap hashMap = new HashMap();
        hashMap.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        hashMap.put("realName", this.mNameText.getText().toString());
        if (!TextUtils.isEmpty(this.enterpriseId)) {
            hashMap.put("enterpriseId", this.enterpriseId);
        }
        if (!TextUtils.isEmpty(this.departmentId)) {
            hashMap.put("departmentId", this.departmentId);
        }
        if (!TextUtils.isEmpty(this.userType)) {
            hashMap.put("type", this.userType);
        }
        if (!TextUtils.isEmpty(this.mAddressText.getText().toString())) {
            hashMap.put("address", this.mAddressText.getText().toString());
        }
        if (!TextUtils.isEmpty(this.province)) {
            hashMap.put("province", this.province);
        }
        if (!TextUtils.isEmpty(this.city)) {
            hashMap.put("city", this.city);
        }
        if (!TextUtils.isEmpty(this.county)) {
            hashMap.put("county", this.county);
        }
        if (!TextUtils.isEmpty(this.mCertificatenoText.getText().toString())) {
            // "--" is shown as a placeholder for a missing certificate number
            if ("--".equals(this.mCertificatenoText.getText().toString())) {
                this.mCertificatenoText.setText("");
            }
            // If the row shows "--", it passes the empty check, is cleared, and "" is sent as
            // certificateNumber. Any other non-empty text is sent as shown.
            hashMap.put("certificateNumber", this.mCertificatenoText.getText().toString());
        }
        if (!TextUtils.isEmpty(this.education)) {
            hashMap.put("education", this.education);
        }
        // Sent as text even when it is still 0 because neither the server nor the picker set it.
        hashMap.put("certificateStatus", this.certificateStatus + "");
        if (!TextUtils.isEmpty(this.mTechnicalTitlesText.getText().toString())) {
            hashMap.put("technicalTitle", this.mTechnicalTitlesText.getText().toString());
        }
        if (!TextUtils.isEmpty(this.mNumberPlateText.getText().toString())) {
            hashMap.put("licensePlateNumber", this.mNumberPlateText.getText().toString());
        }
        if (!TextUtils.isEmpty(this.photoUrl)) {
            hashMap.put("photo", this.photoUrl);
        }
        // On success the activity toasts and posts the string "refreshrPrimevalStudy" on the
        // default EventBus so subscribers can reload. Any other result code toasts the server's
        // description instead. Both the success and failure paths finish the activity, so leaving
        // the screen always waits for this response.
        new DataPresenter(new BaseView<StudySubmitInformationBean>() {
            @Override
            public void showData(StudySubmitInformationBean studySubmitInformationBean) {
                if ("1000".equals(studySubmitInformationBean.getResultCode())) {
                    ToastUtils.showShort("提交成功");
                    EventBus.getDefault().post("refreshrPrimevalStudy");
                } else {
                    ToastUtils.showShort(studySubmitInformationBean.getResultDesc());
                }
                StudyUserInformationActivity.this.loadingDialog.dismiss();
                StudyUserInformationActivity.this.finish();
            }

            @Override
            public void showFailureMessage(String code, String msg) {
                if ("1".equals(code)) {
                    ToastUtils.showShort("提交失败:1");
                }
                StudyUserInformationActivity.this.loadingDialog.dismiss();
                StudyUserInformationActivity.this.finish();
            }

            @Override
            public void showFinish() {
                StudyUserInformationActivity.this.loadingDialog.dismiss();
            }
        }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/updateStudentInfo", hashMap, false, StudySubmitInformationBean.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == COMPANY_SELECT_REQUEST_CODE) {
                handleSelectedImages(data, requestCode);
            } else if (requestCode == IMAGE_PICK_REQUEST_CODE) {
                handleSelectedImages(data, requestCode);
            }
        }
        // A company result replaces the enterprise and the area data, and resets everything tied
        // to the old enterprise.
        if (requestCode == COMPANY_SELECT_REQUEST_CODE && resultCode == 1000) {
            this.enterpriseId = data.getStringExtra("companyId");
            // The old enterprise's departments no longer apply, so the list, the chosen id and the
            // branch text are all cleared before any reload.
            this.departments.clear();
            this.departmentId = "";
            this.mBranchText.setText("");
            this.mCompanyText.setText(data.getStringExtra("companyName"));
            this.areaId = data.getStringExtra("areaNo");
            this.areaName = data.getStringExtra("areaName");
            // A type extra of 2 sets user type "2"; any other value, including a missing extra
            // (0), sets "1".
            if (data.getIntExtra("type", 0) == 2) {
                this.userType = "2";
            } else {
                this.userType = "1";
            }
            // If the new company has departments, the branch row is shown and its list is fetched
            // for the new enterpriseId. Otherwise the row is hidden and departmentId stays empty,
            // so submit omits it.
            if (data.getIntExtra("existDepartment", 0) == 1) {
                this.mBranch.setVisibility(View.VISIBLE);
                loadDepartments();
                return;
            }
            this.mBranch.setVisibility(View.GONE);
        }
    }
}
