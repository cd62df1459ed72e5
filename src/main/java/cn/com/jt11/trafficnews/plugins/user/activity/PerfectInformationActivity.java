/*
 * Collects a user's profile details (name, enterprise, category, ID number, phone, region,
 * detailed address), checks them, and passes them to CheckingInformationActivity. onCreate sets
 * the layout, then initViews shows a prompt dialog chosen by the "isLogin" preference, finds and
 * wires the views, and calls loadData. loadData asks PerfectInformationPresenter for the lookup
 * lists; the result comes back through onSuccess, which stores it in perfectInfo and shows the
 * form, or through onFinish, which shows a failure view whose button runs loadData again.
 * Free-text fields are edited in a CommentDialogFragment whose text returns through
 * onInputConfirmed, routed by lastClickedId. List fields use pickers built from perfectInfo that
 * write both the shown name and the matching id field. submitInformation reads everything back
 * from the TextViews and the id fields.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.presenter.info.PerfectInformationPresenter;
import cn.com.jt11.trafficnews.data.remote.perfectinformation.PerfectInformationCallback;
import cn.com.jt11.trafficnews.plugins.user.data.bean.info.PerfectInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.information.UserInformation;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.plugins.user.view.CityPickerCallback;
import cn.com.jt11.trafficnews.plugins.user.view.CommentDialogFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bigkoo.pickerview.c.a_2;
import com.bigkoo.pickerview.e.e_2;
import com.bigkoo.pickerview.g.b_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The three interfaces bring row clicks, dialog text (onInputConfirmed) and network results
 * (onSuccess, onFinish) back into this one activity.
 */
public class PerfectInformationActivity extends MainBaseActivity implements View.OnClickListener, CityPickerCallback, PerfectInformationCallback {

    private MultiStateView stateView;//页面空白视图
    private ImageView ivLoading;
    private ImageView ivBack;//返回
    private LinearLayout llName;//姓名
    private TextView tvName;
    private LinearLayout llCompany;//所属企业
    private TextView tvCompany;
    private LinearLayout llCategory;//类型类别
    private TextView tvCategory;
    private TextView tvIdentity;//身份
    private LinearLayout llIdentityCard;//身份证号
    private TextView tvIdentityCard;
    private LinearLayout llPhone;//联系电话
    private TextView tvPhone;
    private LinearLayout llRegion;//所属地区
    private TextView tvRegion;
    private LinearLayout llDetailedAddress;//详细地址
    private TextView tvDetailedAddress;
    private LinearLayout llStudentIdentity;//学员身份
    private View llStudentIdentityLine;//学员身份类别分隔线
    private TextView tvSkip;//跳过
    private TextView tvSure;//确定
    private NestedScrollView nsPerfect;


    /**
     * Stays null until onSuccess runs, so the three picker methods do nothing before the lookup
     * data has loaded.
     */
    private PerfectInformationBean perfectInfo;
    private CommentDialogFragment commentDialog;

    private CheckInformationDialog checkDialog;
    /**
     * These id fields are written only by the picker callbacks, in the same step that sets the
     * matching TextView text.
     */
    private String companyId;//所属企业的id
    private String studentCategoryId;//所属类别的id
    private String studentCategoryName;//所属类别的名字
    private String areaId;//所属地区的id
    /**
     * Decides which TextView onInputConfirmed writes the dialog text into. A region click leaves it
     * unchanged. Picker results are written by their own callbacks, not through this field.
     */
    private int lastClickedId;

    //网络请求企业类别身份信息数据失败
    @Override
    public void onFinish() {
        // Hides both the loading image and the form so only the state view shows; its button was
        // wired in initViews to call loadData.
        ivLoading.setVisibility(View.GONE);
        nsPerfect.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);//显示页面空白
        stateView.setView(R.drawable.network_loss, "加载失败", "重新加载");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initViews() {
        // Only the stored value "0" counts as a first login. It is switched to "1" straight away,
        // so the first-login message shows once, and any other value gets the second message.
        if ("0".equals(SharedPrefs.init(MainApplication.getInstance()).getString2("isLogin"))) {
            SharedPrefs.init(MainApplication.getInstance()).putString("isLogin", "1");
            checkDialog = new CheckInformationDialog.DialogBuilder(this).setMainTitle("系统提示")
                    .setTitle2("您是第一次登录，请完成信息认证")
                    .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    // checkDialog is already assigned by the time the button can
                                    // be clicked, so dismissing through the field reaches the
                                    // dialog built here.
                                    checkDialog.dismiss();
                                }
                            }
                    ).build();
            checkDialog.show();
        } else {
            checkDialog = new CheckInformationDialog.DialogBuilder(this).setMainTitle("系统提示")
                    .setTitle2("使用学习功能，请完善信息认证")
                    .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                @Override
                                public void onClick2() {
                                    checkDialog.dismiss();
                                }
                            }
                    ).build();
            checkDialog.show();
        }

        // The views must be found before loadData, which changes the visibility of nsPerfect,
        // stateView and ivLoading.
        nsPerfect = (NestedScrollView) findViewById(R.id.ns_perfect);
        stateView = findViewById(R.id.content_null);
        stateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        ivLoading = findViewById(R.id.iv_loading);
        ivBack = findViewById(R.id.iv_back);
        llName = findViewById(R.id.ll_name);
        tvName = findViewById(R.id.tv_name);
        llCompany = findViewById(R.id.ll_company);
        tvCompany = findViewById(R.id.tv_company);
        llCategory = findViewById(R.id.ll_category);
        tvCategory = findViewById(R.id.tv_category);
        tvIdentity = findViewById(R.id.tv_identity);
        llIdentityCard = findViewById(R.id.ll_identity_card);
        tvIdentityCard = findViewById(R.id.tv_identity_card);
        llPhone = findViewById(R.id.ll_phone);
        tvPhone = findViewById(R.id.tv_phone);
        llRegion = findViewById(R.id.ll_region);
        tvRegion = findViewById(R.id.tv_region);
        llDetailedAddress = findViewById(R.id.ll_detailed_address);
        tvDetailedAddress = findViewById(R.id.tv_detailed_address);
        llStudentIdentity = findViewById(R.id.ll_student_identity);
        llStudentIdentityLine = findViewById(R.id.ll_student_identity_line);
        tvSkip = findViewById(R.id.tv_skip);
        tvSure = findViewById(R.id.tv_sure);

        //隐藏学员身份一栏及其分隔线
        llStudentIdentityLine.setVisibility(View.GONE);
        llStudentIdentity.setVisibility(View.GONE);


        //注册监听器
        llName.setOnClickListener(this);
        llCompany.setOnClickListener(this);
        llCategory.setOnClickListener(this);
        llIdentityCard.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llRegion.setOnClickListener(this);
        llDetailedAddress.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Runs last because it needs the views found above.
        loadData();

    }

    @Override
    public void onInputConfirmed(String message) {
        // Only the four text-dialog rows are matched. After a company or category click nothing is
        // written here, because those values come from the picker callbacks. A region click leaves
        // the previous id in place.
        switch (lastClickedId) {
            case R.id.ll_name:
                // The name text is switched to left gravity once a value is entered.
                tvName.setGravity(Gravity.LEFT);
                tvName.setText(message);
                break;
            case R.id.ll_identity_card:
                tvIdentityCard.setText(message);
                break;
            case R.id.ll_phone:
                tvPhone.setText(message);
                break;
            case R.id.ll_detailed_address:
                tvDetailedAddress.setText(message);
                break;
        }
    }

    //网络请求企业类别身份信息数据成功
    @Override
    public void onSuccess(PerfectInformationBean ib) {

        // The form fields are not filled from the result; the bean is only kept so the pickers can
        // read its lists later.
        ivLoading.setVisibility(View.GONE);
        nsPerfect.setVisibility(View.VISIBLE);
        perfectInfo = ib;
    }

    /**
     * 加载内容
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void loadData() {
        // Both the form and the state view are hidden first, so exactly one of the loading image
        // or the error view ends up showing.
        nsPerfect.setVisibility(View.GONE);
        stateView.setVisibility(View.GONE);
        // Without a network connection no request is sent, and the reload button on the error view
        // retries through this same method.
        if (NetworkUtils.isNetworkConnected()) {
            //有网络的时候再显示加载中
            ivLoading.setVisibility(View.VISIBLE);
            // A new presenter is made for each load, with this activity as the callback that
            // receives onSuccess or onFinish.
            new PerfectInformationPresenter(this).
                    requestPerfectInformation(SharedPrefs.apiUrl + "/uc/userLuoyang/findCPT");
        } else {
            ivLoading.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setView(R.drawable.network_loss,
                    getString(R.string.error_please_check_network), "重新加载");
        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        // Drops the reference to any earlier dialog; each text-field click builds a new one.
        if (commentDialog != null) {
            commentDialog = null;
        }
        switch (v.getId()) {
            case R.id.ll_name:
                lastClickedId = R.id.ll_name;
                // The field's current text is passed in, with "" + ensuring a String.
                commentDialog = new CommentDialogFragment(20, "" + tvName.getText().toString(), 1, "name");
                commentDialog.show(getFragmentManager(), "tag");
                break;
            case R.id.ll_company:
                lastClickedId = R.id.ll_company;
                showCompanyPicker();
                break;
            case R.id.ll_category:
                lastClickedId = R.id.ll_category;
                showCategoryPicker();
                break;
            case R.id.ll_identity_card:
                lastClickedId = R.id.ll_identity_card;
                commentDialog = new CommentDialogFragment(18, "" + tvIdentityCard.getText().toString(), 144, "idCard");
                commentDialog.show(getFragmentManager(), "tag");
                break;
            case R.id.ll_phone:
                lastClickedId = R.id.ll_phone;
                commentDialog = new CommentDialogFragment(11, "" + tvPhone.getText().toString(), 2);
                commentDialog.show(getFragmentManager(), "tag");
                break;
            case R.id.ll_region:
                // Does not set lastClickedId; the region value is written by the picker callback,
                // not by onInputConfirmed.
                showRegionPicker();
                break;
            case R.id.ll_detailed_address:
                lastClickedId = R.id.ll_detailed_address;
                commentDialog = new CommentDialogFragment(100, "" + tvDetailedAddress.getText().toString());
                commentDialog.show(getFragmentManager(), "tag");
                break;
            case R.id.tv_sure:
                submitInformation();
                break;
            case R.id.tv_skip:
                // Skip and back both close the screen without submitting anything.
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 提交下一步之前判断填写信息
     */
    private void submitInformation() {
        // Checks run in a fixed order, and only the first failure shows a toast. The ID number is
        // rejected only when shorter than 18 characters, so 17 characters fails while 18 or more
        // passes. The phone must also pass isValidPhone.
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            ToastUtils.showShort("请填写姓名");
        } else if (TextUtils.isEmpty(tvCompany.getText().toString())) {
            ToastUtils.showShort("请填写所属企业");
        } else if (TextUtils.isEmpty(tvCategory.getText().toString())) {
            ToastUtils.showShort("请填写类型类别");
        } else if (TextUtils.isEmpty(tvIdentityCard.getText().toString())) {
            ToastUtils.showShort("请填写证件号码");
        } else if (tvIdentityCard.getText().toString().length() < 18) {
            ToastUtils.showShort("请填写正确的证件号码");
        } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
            ToastUtils.showShort("请填写联系电话");
        } else if (!isValidPhone(tvPhone.getText().toString())) {//判断手机号是否正确
            ToastUtils.showShort("请填写正确的手机号");
        } else if (TextUtils.isEmpty(tvRegion.getText().toString())) {
            ToastUtils.showShort("请填写所属地区");
        } else if (TextUtils.isEmpty(tvDetailedAddress.getText().toString())) {
            ToastUtils.showShort("请填写详细地址");
        } else {//下一步
            // The ids come from the picker fields, not the TextViews. The identification type is
            // always "1".
            UserInformation user = new UserInformation();
            user.setBody(new UserInformation.BodyBean());
            user.getBody().setRealName(tvName.getText().toString());//姓名
            user.getBody().setCompanyId(companyId);//所属企业id
            user.getBody().setCompanyName(tvCompany.getText().toString());//所属企业名称
            user.getBody().setStudentCategory(studentCategoryId);//类别类型
            user.getBody().setStudentCategoryName(studentCategoryName);
            user.getBody().setIdentificationType("1");//证件类型
            user.getBody().setIdentificationNo(tvIdentityCard.getText().toString());//证件号码
            user.getBody().setContactNumber(tvPhone.getText().toString());//联系电话
            user.getBody().setAreaNo(areaId);//所属地区
            // Address gets the selected province name; the typed detailed address goes in
            // separately below.
            user.getBody().setAddress(tvRegion.getText().toString());
            user.getBody().setDetailedAddress(tvDetailedAddress.getText().toString());//详细地址
            Intent intent = new Intent(this, CheckingInformationActivity.class);
            // The bean is sent as an intent extra. The next screen reads it by the key
            // "user_information".
            intent.putExtra("user_information", user);
            startActivity(intent);
        }
    }

    //验证手机号码的合法性：13~19开头的11位号码
    public static boolean isValidPhone(String phone) {
        // Exactly 11 digits: a 1, then a digit from 3 to 9, then eight more digits. For example
        // "13812345678" matches. "12812345678" fails on the second digit, and "+8613812345678"
        // fails because of the prefix and extra length. The pattern is compiled again on every
        // call.
        String pat = "^(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";
        Pattern p = Pattern.compile(pat);//compile编译的pat正则表达式
        Matcher m = p.matcher(phone);//通过编译的pat匹配器验证phone
        return m.matches();
    }

    /**
     * 选择所属区域
     */
    private void showRegionPicker() {
        if (perfectInfo != null) {
            b_2 pvCustomOptions = new a_2(this, new e_2() {
                @Override
                public void a(int options1, int option2, int options3, View v) {
                    // Only the first selection index is used. The name and the id are read from
                    // the same list element, so tvRegion and areaId always refer to the same
                    // province.
                    String region = perfectInfo.getData().getProvinces().get(options1).getName();
                    tvRegion.setText(region);
                    //地区id
                    areaId = perfectInfo.getData().getProvinces().get(options1).getId();
                }
            }).I("地区选择").n(Color.parseColor("#999999"))
                    .C(Color.BLACK).k(20).b();
            // The callback indexes getProvinces() with options1, so that index must be a position
            // in this same list.
            pvCustomOptions.G(perfectInfo.getData().getProvinces());
            pvCustomOptions.x();
        }
    }

    /**
     * 类型类别
     */
    private void showCategoryPicker() {
        if (perfectInfo != null) {
            b_2 pvCustomOptions = new a_2(this, new e_2() {
                @Override
                public void a(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    studentCategoryName = perfectInfo.getData().getStudentTypes().get(options1).getName();
                    studentCategoryId = perfectInfo.getData().getStudentTypes().get(options1).getId();
                    String tx = studentCategoryName; //支持取单级值;
                    tvCategory.setText(tx);
                }
            }).I("类别类型").n(Color.parseColor("#999999"))
                    .C(Color.BLACK).k(20).b();
            pvCustomOptions.G(perfectInfo.getData().getStudentTypes());
            pvCustomOptions.x();
        }
    }

    /**
     * 选择所属企业
     */
    private void showCompanyPicker() {
        if (perfectInfo != null) {
            b_2 pvCustomOptions = new a_2(this, new e_2() {
                @Override
                public void a(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String company = perfectInfo.getData().getEnterprises().get(options1).getName();
                    tvCompany.setText(company);
                    //所属企业id
                    companyId = perfectInfo.getData().getEnterprises().get(options1).getId();

                }
            }).I("企业选择").n(Color.parseColor("#999999"))
                    .C(Color.BLACK).k(20).b();
            // The callback indexes getEnterprises() with options1, the same list used here.
            pvCustomOptions.G(perfectInfo.getData().getEnterprises());
            pvCustomOptions.x();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews, since every view lookup there searches this
        // content view.
        setContentView(R.layout.activity_perfect_information);
        initViews();//初始化控件
    }
    @Override
    public String getHintText() {
        // Returns no hint text.
        return null;
    }
}
