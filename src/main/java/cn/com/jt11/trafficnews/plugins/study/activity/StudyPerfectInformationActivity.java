/*
 * Collects a learner's profile (name, company type 1 or 2, company and branch, area, address, ID
 * number, education, certificate data) and passes it to StudyCheckingInformationActivity for
 * confirmation; this screen does not send the profile itself. On create it binds views, reads
 * queryType from the intent and, when it is 2, prefills the fields from the getStudentInfo
 * request, while education types load at the same time. Tapping a row opens a picker or a text
 * dialog. Dialog text comes back through onInputConfirmed and is routed by clickedViewId, and the
 * company chooser answers through onActivityResult with request code 100. The chosen ids are held
 * in fields (enterpriseId, departmentId, provinceId, cityId, countyId, educationValue,
 * certificateStatus), which submitInformation reads after it checks the visible texts.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StringUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userinformation.CityPresenter;
import cn.com.jt11.trafficnews.views.userinformation.CityView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCompanyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectEducationTypeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudentInformationBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;
import cn.com.jt11.trafficnews.plugins.user.view.CityPickerCallback;
import cn.com.jt11.trafficnews.plugins.user.view.CommentDialogFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善个人信息
 *
 */

public class StudyPerfectInformationActivity extends MainBaseActivity implements CityPickerCallback {

    @BindView(R.id.information_back)
    ImageView informationBack;
    @BindView(R.id.information_loading)
    ImageView informationLoading;
    @BindView(R.id.information_name_text)
    TextView informationNameText;
    @BindView(R.id.information_name)
    AutoLinearLayout informationName;
    @BindView(R.id.title1)
    TextView title;
    @BindView(R.id.information_phone_num_text)
    TextView informationPhoneNumText;
    @BindView(R.id.information_phone_num)
    AutoLinearLayout informationPhoneNum;
    @BindView(R.id.information_company_text)
    TextView informationCompanyText;
    @BindView(R.id.information_company)
    AutoLinearLayout informationCompany;
    @BindView(R.id.information_branch_text)
    TextView informationBranchText;
    @BindView(R.id.information_branch)
    AutoLinearLayout informationBranch;
    @BindView(R.id.information_area_text)
    TextView informationAreaText;
    @BindView(R.id.information_area)
    AutoLinearLayout informationArea;
    @BindView(R.id.information_address_text)
    TextView informationAddressText;
    @BindView(R.id.information_address)
    AutoLinearLayout informationAddress;
    @BindView(R.id.information_company_q_img)
    ImageView informationCompanyQImg;
    @BindView(R.id.information_company_q)
    AutoLinearLayout informationCompanyQ;
    @BindView(R.id.information_company_g_img)
    ImageView informationCompanyGImg;
    @BindView(R.id.information_company_g)
    AutoLinearLayout informationCompanyG;
    @BindView(R.id.information_skill_name_text)
    TextView informationSkillNameText;
    @BindView(R.id.information_skill_name)
    AutoLinearLayout informationSkillName;
    @BindView(R.id.information_education_text)
    TextView informationEducationText;
    @BindView(R.id.information_education)
    AutoLinearLayout informationEducation;
    @BindView(R.id.information_certificateNo_text)
    TextView informationCertificateNoText;
    @BindView(R.id.information_certificateNo)
    AutoRelativeLayout informationCertificateNo;
    @BindView(R.id.information_certificate_status_text)
    TextView informationCertificateStatusText;
    @BindView(R.id.information_certificate_status)
    AutoLinearLayout informationCertificateStatus;
    @BindView(R.id.information_number_plate_text)
    TextView informationNumberPlateText;
    @BindView(R.id.information_document_text)
    TextView informationDocumentText;
    @BindView(R.id.information_document)
    AutoLinearLayout informationDocument;
    @BindView(R.id.information_document_num_text)
    TextView informationDocumentNumText;
    @BindView(R.id.information_document_num)
    AutoLinearLayout informationDocumentNum;
    @BindView(R.id.information_cancel)
    TextView informationCancel;
    @BindView(R.id.information_define)
    TextView informationDefine;
    @BindView(R.id.information_expand)
    AutoLinearLayout mExpand;
    @BindView(R.id.information_expand_button)
    AutoLinearLayout mExpandButton;

    private SharedPrefs appConfig;
    /**
     * Created in initData; loadStudentInfo shows it, and each outcome of that request (success,
     * error code, failure, no network) dismisses it.
     */
    private QMUITipDialog loadingDialog;
    /**
     * 1 shows the company row and sends enterpriseId and departmentId; 2 hides the company rows
     * and submit leaves both ids out. Sent as the type parameter.
     */
    private int companyType = 1;
    /**
     * 1 when the current company has departments. Set by the profile load and by onActivityResult,
     * and read by setCompanyType to decide whether going back to type 1 shows the branch row
     * again.
     */
    private int existDepartment;

    //区域联动选择器
    private List<CityBean.DataBean> provinceList;
    /**
     * Parallel to provinceList: cityList.get(i) holds the cities of provinceList.get(i), and
     * countyList.get(i).get(j) holds the counties of city j in that province. A city with no
     * counties gets an empty list, not null.
     */
    private List<List<CityBean.DataBean.CitiesBean>> cityList;
    private List<List<List<CityBean.DataBean.CitiesBean.CountiesBean>>> countyList;
    /**
     * Built on the first area tap and kept, so its start positions are computed only once.
     */
    private OptionsPickerView pickerView;

    /**
     * The two certificate status labels; their order decides the values 1 and 2 below.
     */
    private List<String> certificateStatusList;
    /**
     * Stays 0 until the profile load or the status picker sets it; 1 is the first label and 2 the
     * second. Submit sends it unchanged, so a form where it was never set sends "0".
     */
    private int certificateStatus = 0;
    private List<SelectEducationTypeBean.DataBean> educationList;
    /**
     * dictValue of the chosen education type. It stays empty unless the picker is used, and submit
     * leaves education out while it is empty. A prefilled profile sets only the visible text, not
     * this value.
     */
    private String educationValue = "";

    private CommentDialogFragment commentDialog;
    /**
     * Id of the row whose text dialog is open; onInputConfirmed uses it to decide which TextView
     * gets the returned text.
     */
    private int clickedViewId;
    /**
     * Filled only by loadDepartments, which replaces its whole content; the branch picker reads it
     * by index.
     */
    private ArrayList<SelectCompanyBean.DataBean.ListBean.DepartmentVOListBean> departmentList;
    private String enterpriseId = "";
    private String departmentId = "";
    /**
     * Area ids sent on submit. They come from the profile load or from the area picker, and a city
     * with no counties sets countyId to empty.
     */
    private String provinceId;
    private String countyId;
    private String subsystemId = "";
    /**
     * Start positions for the area picker. They are found by matching the intent's provinceName
     * and areaName against the loaded lists, and default to 0.
     */
    private int provincePosition;
    private int cityPosition;
    /**
     * Taken from the launching intent. 2 triggers the profile prefill, 1 is passed on as
     * updateType 1, and any other value sends updateType 2.
     */
    private int queryType;
    private String subsystemIdExtra = "";
    private String openAddEnterprise = "";
    /**
     * 学习获取教育类型
     */
    private void loadEducationTypes() {
        // Fetches the eduType dictionary; the result fills educationList for showEducationPicker.
        String url = SharedPrefs.apiUrl + "/mdc/api/dict/findList";
        Map<String, String> params = new HashMap<>();
        params.put("dictType", "eduType");
        DataPresenter dataPresenter = new DataPresenter(new BaseView<SelectEducationTypeBean>() {
            @Override
            public void showData(SelectEducationTypeBean selectEducationTypeBean) {
                // Errors from a malformed body, such as a null data list given to addAll, are
                // printed instead of thrown.
                try {
                    // "1000" is the success code checked by every response in this screen. Any
                    // other code, or a failure, leaves educationList as it was, so the education
                    // picker can open empty.
                    if ("1000".equals(selectEducationTypeBean.getResultCode())) {
                        educationList.addAll(selectEducationTypeBean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showFinish() {
            }

            @Override
            public void showFailureMessage(String code, String msg) {
            }
        });
        dataPresenter.requestData(url, params, SelectEducationTypeBean.class);
    }

    /**
     * Fetches the departments of companyId over the encrypted request path. A non-empty list
     * replaces departmentList and shows the branch row, while a null or empty list hides the row.
     */
    private void loadDepartments(String companyId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        params.put("enterpriseId", companyId);
        DataPresenter dataPresenter = new DataPresenter(new BaseView<StudyPerfectInformationUserBean>() {
            @Override
            public void showData(StudyPerfectInformationUserBean studyPerfectInformationUserBean) {
                if ("1000".equals(studyPerfectInformationUserBean.getResultCode())) {
                    if (studyPerfectInformationUserBean.getData().getDepartmentList() != null && studyPerfectInformationUserBean.getData().getDepartmentList().size() > 0) {
                        // Clearing first keeps departments of a previously chosen company out of
                        // the branch picker.
                        departmentList.clear();
                        departmentList.addAll(studyPerfectInformationUserBean.getData().getDepartmentList());
                        informationBranch.setVisibility(View.VISIBLE);
                    } else {
                        informationBranch.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShortOnMainThread("请求失败:" + studyPerfectInformationUserBean.getResultCode());
                }

            }

            @Override
            public void showFinish() {

            }

            @Override
            public void showFailureMessage(String code, String msg) {
                // Only failure code "1" is reported to the user; other failure codes pass without
                // a message.
                if (code.equals("1")) {
                    ToastUtils.showShortOnMainThread("请求失败:" + 1);
                }
            }
        });
        dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/department/findListByParam", params, false, StudyPerfectInformationUserBean.class);
    }

    /**
     * Splits the nested area tree into the three parallel lists the picker needs. Example:
     * provinces P0 with cities C0 and C1, and P1 with city D0, give cityList [[C0,C1],[D0]] and
     * countyList [[counties of C0, counties of C1],[counties of D0]]. The lists are appended to,
     * not cleared; the area click reaches this only while a list is empty.
     */
    private void fillAreaLists(List<CityBean.DataBean> jsonBean) {
        //添加省份数据
        provinceList.addAll(jsonBean);
        for (int i = 0; i < jsonBean.size(); i++) {
            List<CityBean.DataBean.CitiesBean> provinceItems = new ArrayList<>();
            List<List<CityBean.DataBean.CitiesBean.CountiesBean>> cityItems = new ArrayList<>();
            for (int j = 0; j < jsonBean.get(i).getCities().size(); j++) {
                //添加对应的城市
                provinceItems.add(jsonBean.get(i).getCities().get(j));
                List<CityBean.DataBean.CitiesBean.CountiesBean> countiesItems = new ArrayList<>();
                // A null county list becomes an empty list, so countyList always holds one entry
                // per city and the selection listener can index it by city position.
                if (jsonBean.get(i).getCities().get(j).getCounties() != null) {
                    for (int k = 0; k < jsonBean.get(i).getCities().get(j).getCounties().size(); k++) {
                        countiesItems.add(jsonBean.get(i).getCities().get(j).getCounties().get(k));
                    }
                }
                cityItems.add(countiesItems);
            }
            cityList.add(provinceItems);
            countyList.add(cityItems);
        }

    }

    /**
     * Prefills the form from the saved student record. Each result is written straight into the
     * row texts, and the ids needed for submit are kept in fields.
     */
    private void loadStudentInfo() {
        loadingDialog.show();
        // With no network the dialog is dismissed at once, a toast is shown, and no request goes
        // out.
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // queryType is fixed to 2 here, which matches the only case in which initData calls
            // this method.
            params.put("queryType", "2");
            DataPresenter dataPresenter = new DataPresenter(new BaseView<StudentInformationBean>() {

                @Override
                public void showData(StudentInformationBean studentInformationBean) {

                    loadingDialog.dismiss();
                    if ("1000".equals(studentInformationBean.getResultCode())) {
                        informationNameText.setText(studentInformationBean.getData().getRealName());
                        // Type 2 gives the same view state as setCompanyType(2) for the company
                        // rows and also clears the company name and enterpriseId. Any other type
                        // is treated as 1.
                        if (studentInformationBean.getData().getType() == 2) {
                            companyType = 2;
                            informationCompanyQImg.setImageResource(R.drawable.publish_select_no);
                            informationCompanyGImg.setImageResource(R.drawable.publish_select_yes);
                            informationCompanyText.setVisibility(View.GONE);
                            informationCompany.setClickable(false);
                            informationCompanyText.setText("");
                            enterpriseId = "";
                        } else {
                            companyType = 1;
                            informationCompanyText.setText(studentInformationBean.getData().getEnterpriseName());
                            enterpriseId = studentInformationBean.getData().getEnterpriseId();
                        }
                        existDepartment = studentInformationBean.getData().getExistDepartment();
                        // Only existDepartment 1 shows the saved branch and keeps its
                        // departmentId. The department list is then fetched so the branch picker
                        // can offer a change.
                        if (studentInformationBean.getData().getExistDepartment() == 1) {
                            informationBranch.setVisibility(View.VISIBLE);
                            informationBranchText.setText(studentInformationBean.getData().getDepartmentName());
                            departmentId = studentInformationBean.getData().getDepartmentId();
                            loadDepartments(studentInformationBean.getData().getEnterpriseId());
                        } else {
                            informationBranch.setVisibility(View.GONE);
                        }
                        informationDocumentNumText.setText(studentInformationBean.getData().getIdCard());
                        informationAreaText.setText(studentInformationBean.getData().getAreaName());
                        informationNumberPlateText.setText(studentInformationBean.getData().getLicensePlateNumber());
                        informationAddressText.setText(studentInformationBean.getData().getAddress());
                        informationSkillNameText.setText(studentInformationBean.getData().getTechnicalTitle());
                        informationEducationText.setText(studentInformationBean.getData().getEducation());
                        informationCertificateNoText.setText(studentInformationBean.getData().getCertificateNumber());
                        // A status other than 1 or 2 leaves the label unchanged, but the raw value
                        // is still stored below and later submitted.
                        if (studentInformationBean.getData().getCertificateStatus() == 1) {
                            informationCertificateStatusText.setText("初考");
                        } else if (studentInformationBean.getData().getCertificateStatus() == 2) {
                            informationCertificateStatusText.setText("延期");

                        }
                        certificateStatus = studentInformationBean.getData().getCertificateStatus();
                        // The saved ids are kept so that submit sends them again even if the area
                        // picker is never opened.
                        provinceId = studentInformationBean.getData().getProvince();
                        cityId = studentInformationBean.getData().getCityId();
                        countyId = studentInformationBean.getData().getCounty();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showLong(studentInformationBean.getResultDesc());
                    }
                }

                @Override
                public void showFinish() {
                    // The dialog can be dismissed here as well as in showData; both paths end the
                    // loading state.
                    loadingDialog.dismiss();
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                    if (code.equals("1")) {
                        ToastUtils.showShortOnMainThread("请求失败:" + 1);
                    }
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/getStudentInfo", params, false, StudentInformationBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }

    }

    /**
     * Must run after ButterKnife.bind because it changes bound views. It must also run before any
     * request callback, because it creates the lists those callbacks fill.
     */
    private void initData() {
        appConfig = SharedPrefs.init(BaseApplication.getInstance());
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // The branch row starts hidden; the profile load or a company choice can show it.
        informationBranch.setVisibility(View.GONE);
        informationLoading.setVisibility(View.GONE);
        certificateStatusList = new ArrayList<>();
        certificateStatusList.add("初考");
        certificateStatusList.add("延期");

        // The phone number comes from stored preferences, not from the profile request.
        informationPhoneNumText.setText(appConfig.getString2("userPhoneNum"));

        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        countyList = new ArrayList<>();

        educationList = new ArrayList<>();
        departmentList = new ArrayList<>();

        // A missing extra yields 0, which skips the prefill and later sends updateType "2".
        queryType = getIntent().getIntExtra("queryType", 0);
        if (queryType == 2) {
            loadStudentInfo();
        }
    }

    /**
     * Switches between the two company types shown by the paired q/g images. Type 1 shows the
     * company row and shows the branch row only if the current company has departments. Type 2
     * hides both rows; enterpriseId and departmentId are left as they are, and submit leaves
     * them out for type 2.
     */
    private void setCompanyType(int type) {
        if (type == 1) {
            companyType = 1;
            informationCompanyQImg.setImageResource(R.drawable.publish_select_yes);
            informationCompanyGImg.setImageResource(R.drawable.publish_select_no);
            informationCompanyText.setVisibility(View.VISIBLE);
            informationCompany.setClickable(true);
            if (existDepartment == 1) {
                informationBranch.setVisibility(View.VISIBLE);
            }

        } else if (type == 2) {
            companyType = 2;
            informationCompanyQImg.setImageResource(R.drawable.publish_select_no);
            informationCompanyGImg.setImageResource(R.drawable.publish_select_yes);
            informationCompanyText.setVisibility(View.GONE);
            informationCompany.setClickable(false);
            informationBranch.setVisibility(View.GONE);

        }
    }

    /**
     * Opens the province, city and county picker. Its data comes from the three parallel lists,
     * and its selection listener writes both the area text and the three ids.
     */
    private void showAreaPicker() {
        // Start positions are worked out only on the first call; later calls reuse the picker
        // built here.
        if (pickerView == null) {
            //条件选择器
            HttpLogger.d("provinceName:::::::" +getIntent().getStringExtra("provinceName"));
            // The inner loop keeps the last matching city, and a province match with no city match
            // leaves cityPosition at 0. Example: provinceName equal to
            // provinceList.get(3).getName() and areaName equal to cityList.get(3).get(5).getName()
            // give positions 3 and 5.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("provinceName"))){
                for (int i = 0; i < provinceList.size(); i++) {
                    if (getIntent().getStringExtra("provinceName").equals(provinceList.get(i).getName())){
                        provincePosition=i;
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("areaName"))){
                            for (int i1 = 0; i1 < cityList.get(i).size(); i1++) {
                                if (getIntent().getStringExtra("areaName").equals(cityList.get(i).get(i1).getName())){
                                    cityPosition=i1;
                                }
                            }
                        }
                    }
                }
            }
            HttpLogger.d("provincePosition::::"+provincePosition+",,,,,,,cityPosition:::::::"+cityPosition);
            pickerView = new OptionsPickerBuilder(StudyPerfectInformationActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    //返回的分别是三个级别的选中位置
                    String tx;
                    // A city with no counties sets only the province and city ids and clears
                    // countyId.
                    if (countyList.get(options1).get(options2) == null
                            || countyList.get(options1).get(options2).size() == 0) {
                        tx = provinceList.get(options1).getName() + cityList.get(options1).get(options2).getName();
                        provinceId = provinceList.get(options1).getId();
                        cityId =cityList.get(options1).get(options2).getId();
                        countyId = "";
                    } else {
                        // The province, city and county names are joined with no separator, and
                        // the three ids replace any ids loaded from the profile.
                        tx = provinceList.get(options1).getName() + cityList.get(options1).get(options2).getName() + countyList.get(options1).get(options2).get(options3).getName();
                        provinceId = provinceList.get(options1).getId();
                        cityId = cityList.get(options1).get(options2).getId();
                        countyId = countyList.get(options1).get(options2).get(options3).getId();
                    }

                    informationAreaText.setText(tx);
                }
            })
                    .I("城市选择")
                    .n(Color.parseColor("#999999"))
                    .C(0xFF000000)
                    .k(20)
                    .x(provincePosition,cityPosition)
                    .f(true)
                    .b();
            pickerView.I(provinceList, cityList, countyList);
            pickerView.x();
        } else {
            pickerView.x();
        }
    }

    /**
     * A new picker is built on every tap from the current departmentList, so departments loaded
     * after a company change show up at once. onClick only calls this while the list is non-empty.
     */
    private void showBranchPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(StudyPerfectInformationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                informationBranchText.setText(departmentList.get(options1).getName());
                // departmentId follows the chosen row, and submit sends it only while companyType
                // is 1.
                departmentId = departmentList.get(options1).getId();
            }
        })
                .I("部门")
                .n(Color.parseColor("#999999"))
                .C(0xFF000000)
                .k(20)
                .b();
        pickerView.G(departmentList);
        pickerView.x();
    }

    /**
     * Built from whatever educationList holds at the moment; if the eduType request has not
     * finished or has failed, the list is empty.
     */
    private void showEducationPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(StudyPerfectInformationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                informationEducationText.setText(educationList.get(options1).getDictName());
                // The row shows dictName, while submit uses dictValue.
                educationValue = educationList.get(options1).getDictValue();
            }
        })
                .I("学历")
                .n(Color.parseColor("#999999"))
                .C(0xFF000000)
                .k(20)
                .b();
        pickerView.G(educationList);
        pickerView.x();
    }

    /**
     * Lets the user pick one of the two certificate labels; the choice sets both the row text and
     * certificateStatus.
     */
    private void showCertificateStatusPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(StudyPerfectInformationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                informationCertificateStatusText.setText(certificateStatusList.get(options1));
                // The status is derived from the label text: the first label maps to 1 and any
                // other label to 2.
                if (certificateStatusList.get(options1).equals("初考")) {
                    certificateStatus = 1;
                } else {
                    certificateStatus = 2;
                }
            }
        })
                .I("证书状态")
                .n(Color.parseColor("#999999"))
                .C(0xFF000000)
                .k(20)
                .b();
        pickerView.G(certificateStatusList);
        pickerView.x();
    }


    /**
     * Checks, in order, that the name is present, that a company is chosen (type 1 only), that an
     * ID number is present, and that it has a valid format. The first failing check shows one
     * toast and stops. On success it builds the parameter map and starts
     * StudyCheckingInformationActivity with that map and the display texts, without sending
     * anything itself.
     */
    private void submitInformation() {
        if (TextUtils.isEmpty(informationNameText.getText().toString())) {
            ToastUtils.showShort("请填写姓名");
        } else if (companyType == 1 && TextUtils.isEmpty(informationCompanyText.getText().toString())) {
            ToastUtils.showShort("请选择所属企业");
        } else if (TextUtils.isEmpty(informationDocumentNumText.getText().toString())) {
            ToastUtils.showShort("请填写身份证号");
        } else if (!StringUtils.isIdCard(informationDocumentNumText.getText().toString())) {
            ToastUtils.showShort("请填写正确的身份证号");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("realName", informationNameText.getText().toString());
            // Optional ids are left out of the map when empty, so the empty-string defaults never
            // reach the request. Type 2 hides the company rows, so it sends neither company id.
            if (companyType == 1 && !TextUtils.isEmpty(enterpriseId)) {
                params.put("enterpriseId", enterpriseId);
            }
            if (companyType == 1 && !TextUtils.isEmpty(departmentId)) {
                params.put("departmentId", departmentId);
            }
            params.put("type", companyType + "");
            params.put("address", informationAddressText.getText().toString());
            if (!TextUtils.isEmpty(provinceId)) {
                params.put("province", provinceId);
            }
            if (!TextUtils.isEmpty(cityId)) {
                params.put("city", cityId);
            }
            if (!TextUtils.isEmpty(countyId)) {
                params.put("county", countyId);
            }
            params.put("certificateNumber", informationCertificateNoText.getText().toString());
            if (!TextUtils.isEmpty(educationValue)) {
                params.put("education", educationValue);
            }
            params.put("certificateStatus", certificateStatus + "");
            params.put("technicalTitle", informationSkillNameText.getText().toString());
            params.put("licensePlateNumber", informationNumberPlateText.getText().toString());
            params.put("idCard", informationDocumentNumText.getText().toString());
            params.put("cellphone", informationPhoneNumText.getText().toString());

            // Example: queryType 1 sends updateType "1", while queryType 0 or 2 sends "2".
            if (queryType==1){
                params.put("updateType", queryType+"");
            }else {
                params.put("updateType", "2");
            }

            Intent intent = new Intent(this, StudyCheckingInformationActivity.class);
            // HashMap is Serializable, so the whole map can travel as one intent extra.
            intent.putExtra(StudyCheckingInformationActivity.submitInformationKey, params);
            intent.putExtra("queryType",queryType);
            intent.putExtra("companyText", informationCompanyText.getText().toString());
            intent.putExtra("branchText", informationBranchText.getText().toString());
            // The area text and the street address are joined with no separator for display on the
            // next screen.
            intent.putExtra("allAddress", informationAreaText.getText().toString() + informationAddressText.getText().toString());
            intent.putExtra("educationName", informationEducationText.getText().toString());
            // Flags from the launching intent are passed on unchanged, and each defaults to 0 when
            // absent.
            intent.putExtra("isJumpFace", getIntent().getIntExtra("isJumpFace",0));
            intent.putExtra("isJumpSelect", getIntent().getIntExtra("isJumpSelect",0));
            intent.putExtra("educationType", getIntent().getStringExtra("educationType"));
            intent.putExtra("isJump", getIntent().getIntExtra("isJump",0));
            // subsystemId is passed on only when non-empty, so the next screen sees a missing
            // extra instead of an empty one.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("subsystemId"))) {
                intent.putExtra("subsystemId", getIntent().getStringExtra("subsystemId"));
            }
            startActivity(intent);
        }
    }

    @OnClick({R.id.information_back, R.id.information_area, R.id.information_define,
            R.id.information_cancel, R.id.information_skill_name, R.id.information_education,
            R.id.information_certificate_status, R.id.information_number_plate, R.id.information_document_num, R.id.information_name
            , R.id.information_certificateNo, R.id.information_company_q, R.id.information_company_g, R.id.information_branch
    , R.id.information_company,R.id.information_address,R.id.information_expand_button,
            R.id.information_document, R.id.information_phone_num})
    public void onClick(View view) {
        // Any earlier dialog reference is dropped; each text row below creates a new dialog.
        if (commentDialog != null) {
            commentDialog = null;
        }
        switch (view.getId()) {
            case R.id.information_back:
                finish();
                break;
            case R.id.information_area:
                // The area lists are loaded on the first tap. Once all three are filled, later
                // taps go straight to the picker.
                if (provinceList.size() > 0 && cityList.size() > 0 && countyList.size() > 0) {
                    showAreaPicker();
                } else {
                    if (NetworkUtils.isNetworkAvailable()) {
                        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                        tipDialog.show();
                        CityPresenter registerCityPresenter = new CityPresenter(new CityView() {
                            @Override
                            public void onCityLoaded(CityBean cityBean) {
                                if ("1000".equals(cityBean.getResultCode())) {
                                    if (cityBean.getData() != null && cityBean.getData().size() > 0) {
                                        // The lists must be filled before showAreaPicker runs,
                                        // because the picker reads them when it is first built.
                                        fillAreaLists(cityBean.getData());
                                        showAreaPicker();
                                    } else {
                                        ToastUtils.showShort("暂无城市信息");
                                    }
                                } else {
                                    ToastUtils.showShort(cityBean.getResultDesc());
                                }

                                // tipDialog is dismissed after success, empty data or an error
                                // code, and also on failure and hideLoading.
                                tipDialog.dismiss();
                            }

                            @Override
                            public void onCityFailed(String keyword) {
                                ToastUtils.showShort("获取城市列表失败");
                                tipDialog.dismiss();
                            }

                            @Override
                            public void hideLoading() {
                                tipDialog.dismiss();
                            }
                        });

                        registerCityPresenter.loadData(SharedPrefs.apiUrl +
                                "/uc/dict/getBaseArea", new HashMap<>());
                    } else {
                        ToastUtils.showShort("当前网络不可用");
                    }
                }
                break;
            case R.id.information_define:
                submitInformation();
                break;
            case R.id.information_cancel:
                // Cancel asks ViewManager to finish any StudyCheckingInformationActivity as well,
                // then closes this screen.
                ViewManager.getInstance().finishActivity(StudyCheckingInformationActivity.class);
                finish();
                break;
            case R.id.information_skill_name:
                // clickedViewId tells onInputConfirmed which row the dialog's text belongs to. Each
                // text row must set it before showing its dialog.
                clickedViewId = R.id.information_skill_name;
                commentDialog = new CommentDialogFragment(100, informationSkillNameText.getText().toString() + "");
                commentDialog.show(getFragmentManager(), "tag");
                break;
            case R.id.information_education:
                showEducationPicker();
                break;
            case R.id.information_certificate_status:
                showCertificateStatusPicker();
                break;
            case R.id.information_number_plate:
                clickedViewId = R.id.information_number_plate;
                commentDialog = new CommentDialogFragment(20, informationNumberPlateText.getText().toString() + "", 1,
                        "number_plate");
                commentDialog.show(getFragmentManager(), "tag");
                break;
            case R.id.information_document_num:
                clickedViewId = R.id.information_document_num;
                commentDialog = new CommentDialogFragment(18, informationDocumentNumText.getText().toString() + "",
                        144, "idCard");
                commentDialog.show(getFragmentManager(), "tag");
                break;
            case R.id.information_name:
                clickedViewId = R.id.information_name;
                commentDialog = new CommentDialogFragment(20, informationNameText.getText().toString() + "", 1, "name");
                commentDialog.show(getFragmentManager(), "tag");
                break;
            case R.id.information_certificateNo:
                clickedViewId = R.id.information_certificateNo;
                commentDialog = new CommentDialogFragment(100, informationCertificateNoText.getText().toString() + "");
                commentDialog.show(getFragmentManager(), "tag");
                break;
            // The q and g rows only switch companyType and its views; the stored ids are left
            // alone.
            case R.id.information_company_q:
                setCompanyType(1);
                break;
            case R.id.information_company_g:
                setCompanyType(2);
                break;
            case R.id.information_branch:
                // With no departments loaded the tap does nothing.
                if (departmentList != null && departmentList.size() > 0) {
                    showBranchPicker();
                }
                break;
            case R.id.information_company:
                // Request code 100 is the one onActivityResult checks, together with result code
                // 1000.
                Intent intent = new Intent(StudyPerfectInformationActivity.this, SelectCompanyActivity.class);
                intent.putExtra("areaNo", "");
                intent.putExtra("areaName", "全国");
                intent.putExtra("source", 1);
                intent.putExtra("isOpenAddEn",openAddEnterprise);
                intent.putExtra("subsystemId",subsystemId);
                startActivityForResult(intent, 100);
                break;
            case R.id.information_address:
                clickedViewId = R.id.information_address;
                commentDialog = new CommentDialogFragment(100, informationAddressText.getText().toString() + "");
                commentDialog.show(getFragmentManager(), "tag");
                break;

            case  R.id.information_expand_button:
                // Expanding works one way: nothing in this screen hides mExpand again or brings
                // the button back.
                mExpandButton.setVisibility(View.GONE);
                mExpand.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * The order matters: views are bound first, then initData creates the lists, then
     * loadEducationTypes starts the request whose callback adds to educationList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_prefect_information);
        ButterKnife.bind(this);
        initData();
        loadEducationTypes();
    }

    /**
     * Text from the dialog arrives here and is written to the row whose id was saved in
     * clickedViewId; an id not listed here is ignored. The text is stored as typed; only the ID
     * number is checked, later, by submitInformation.
     */
    @Override
    public void onInputConfirmed(String itemStr) {
        switch (clickedViewId) {
            case R.id.information_document_num:
                informationDocumentNumText.setText(itemStr);
                break;
            case R.id.information_number_plate:
                informationNumberPlateText.setText(itemStr);
                break;
            case R.id.information_skill_name:
                informationSkillNameText.setText(itemStr);
                break;
            case R.id.information_certificateNo:
                informationCertificateNoText.setText(itemStr);
                break;
            case R.id.information_address:
                informationAddressText.setText(itemStr);
                break;
            case R.id.information_name:
                informationNameText.setText(itemStr);
                break;
        }
    }

    @Override
    public String getHintText() {
        return "";
    }
    /**
     * Starts empty and is set by the profile load or the area picker; submit leaves city out while
     * it is empty.
     */
    String cityId = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the company chooser started with request code 100, and only when it returns
        // result code 1000; any other result keeps the current company.
        if (requestCode == 100&&resultCode==1000) {
            enterpriseId = data.getStringExtra("companyId");
            informationCompanyText.setText(data.getStringExtra("companyName"));
            existDepartment =data.getIntExtra("existDepartment",0);
            // Choosing a company clears the branch text and departmentId, so a department of the
            // old company is never submitted. existDepartment 1 then fetches the new company's
            // departments.
            informationBranchText.setText("");
            departmentId = "";
            if (data.getIntExtra("existDepartment",0)==1) {
                informationBranch.setVisibility(View.VISIBLE);
                loadDepartments(enterpriseId);
            }else {
                informationBranch.setVisibility(View.GONE);
            }
        }
    }
}
