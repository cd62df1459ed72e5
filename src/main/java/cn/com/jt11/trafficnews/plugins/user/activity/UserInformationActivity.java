/*
 * Runs the profile editing screen. On creation it binds the views, builds a birthday picker and
 * requests the user's profile, and the presenter callbacks fill in the fields and hide the shared
 * loading dialog. Edits stay in the views and in headImgId and areaNo until the close button or
 * the back key sends them all in one save request, which is allowed only after the profile has
 * loaded fully. Changing the avatar goes through a permission check, a source sheet, the image
 * picker, the activity result, compression and upload, and the returned file id is kept for the
 * next save. The city picker fetches the area tree once, splits it into three parallel lists and
 * reuses them afterwards.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.userinformation.CityPresenter;
import cn.com.jt11.trafficnews.userinformation.UserHeaderPresenter;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.userinformation.UserInformationPresenter;
import cn.com.jt11.trafficnews.ui.confirm.PermissionDialog;
import cn.com.jt11.trafficnews.views.userinformation.CityView;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.views.userinformation.UserHeaderUploadView;
import cn.com.jt11.trafficnews.views.userinformation.UserInformationView;
import cn.com.jt11.trafficnews.plugins.publish.utils.SingleFileLimitInterceptor;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.plugins.user.view.CityPickerCallback;
import cn.com.jt11.trafficnews.plugins.user.view.CommentDialogFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view for every presenter it creates, so each presenter reports back through one of
 * the implemented interfaces. The result and failure callbacks below all end by hiding the loading
 * dialog, so a request started with showLoading never leaves the spinner up.
 */
public class UserInformationActivity extends MainBaseActivity implements CityPickerCallback, UserInformationView, UserAvatarUploadView, CityView, UserHeaderUploadView {
    //修改头像
    static final int REQUEST_CODE_ALBUM = 100;
    /**
     * 101 is also the value openImagePicker passes to the picker. onActivityResult handles this
     * code and REQUEST_CODE_ALBUM the same way.
     */
    static final int REQUEST_CODE_PICK_IMAGE = 101;
    /**
     * Created lazily by showPermissionDialog. The dismiss helpers assume it exists, which holds
     * because its own buttons are their only callers.
     */
    private PermissionDialog permissionDialog;
    private ImageButton closeButton;
    private TextView sexText, cityText, birthdayText, nameText, identityText, memberIdText, introductionText,
            lyNameText, lyCompanyText, lyTypeText, lyCardIdText, lyPhoneText, lyAddressText;
    private SimpleDateFormat dateFormat;
    private TimePickerView pickerView;
    private RoundImageView headImage, lyHeadImage;
    /**
     * Both start empty and are set from the loaded profile. headImgId is then replaced by an
     * uploaded file id, and areaNo by the id picked in the city picker. Both are sent as headImg
     * and areaNo on save.
     */
    private String headImgId = "", areaNo = "";
    private CommentDialogFragment commentDialog;
    /**
     * Any value other than 1, including the initial 0, makes getHintText and onInputConfirmed work
     * on the nickname.
     */
    private int editType;//1自我介绍，2昵称
    private SharedPrefs storageUtils;
    /**
     * The three lists are parallel. Index i means the same province in all of them, and
     * cityLists.get(i).get(j) and countyLists.get(i).get(j) describe the same city. The options
     * picker depends on that shape.
     */
    private List<CityBean.DataBean> provinceList;
    private List<List<CityBean.DataBean.CitiesBean>> cityLists;
    private List<List<List<CityBean.DataBean.CitiesBean.CountiesBean>>> countyLists;
    /**
     * Starts false and is set only after the profile has been filled in completely, so saving on
     * exit is allowed only once loading succeeded.
     */
    private boolean infoLoaded = false;
    /**
     * A raw map that is replaced on each request. The load uses a HashMap, and the two save paths
     * use an ArrayMap and a HashMap with the same keys.
     */
    private Map requestParams;
    /**
     * Shows the loading dialog and asks for the profile with an empty parameter map. The answer
     * arrives in onUserInformationLoaded, onUserInformationFailed or one of the error callbacks.
     */
    @SuppressLint("NewApi")
    private void loadUserInfo() {
        showLoading();
        requestParams = new HashMap<String, String>();
        UserInformationPresenter userInformationPresenter = new UserInformationPresenter(this);
        userInformationPresenter.loadData(SharedPrefs.apiUrl + "/uc/user/getUser", requestParams);
    }

    /**
     * Appends to the three lists without clearing them, so it must only run while they are empty.
     * Example: a province with two cities, the first with three counties and the second with null
     * counties, adds [c1, c2] to cityLists and [[three counties], []] to countyLists.
     */
    private void fillCityData(List<CityBean.DataBean> response) {
        provinceList.addAll(response);

        for (int i = 0; i < response.size(); i++) {
            List<CityBean.DataBean.CitiesBean> cities = new ArrayList<>();
            List<List<CityBean.DataBean.CitiesBean.CountiesBean>> counties = new ArrayList<>();
            for (int j = 0; j < response.get(i).getCities().size(); j++) {//遍历省下面的所有城市

                cities.add(response.get(i).getCities().get(j));
                //该城市对应地区所有数据
                ArrayList<CityBean.DataBean.CitiesBean.CountiesBean> cityAreaList = new ArrayList<>();
                //无地区数据时保留空列表，保证三级数据长度一致
                if ((response.get(i).getCities().get(j).getCounties()) != null) {
                    for (int c = 0; c < response.get(i).getCities().get(j).getCounties().size(); c++) {//该城市的所有地区列表
                        CityBean.DataBean.CitiesBean.CountiesBean areaName = response.get(i).getCities().get(j).getCounties().get(c);
                        cityAreaList.add(areaName);
                    }
                }
                counties.add(cityAreaList);//添加该省所有地区数据
            }

            // Added once per province even when it has no cities, so the three lists keep the same
            // length.
            cityLists.add(cities);//添加城市数据
            countyLists.add(counties);//添加地区数据
        }
    }

    /**
     * Builds the birthday picker once. Its range runs from the set start in 1950 up to today, and
     * a confirmed date is written to birthdayText in yyyy-MM-dd form.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // Sets the end to the current year, month and day, so no future birthday can be chosen.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        pickerView = new TimePickerBuilder(UserInformationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // dateFormat comes from initViews, which onCreate runs before this method, so it
                // is already set when a date is confirmed.
                birthdayText.setText(dateFormat.format(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .f(true)
                .build();

        // The width and bottom-gravity changes apply only when the picker has a dialog. Without
        // one, its default placement stays.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {

            // The picker content fills the width with no side margins and sits at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.k().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Runs first in onCreate. It creates the date format, the preferences handle and the empty
     * city lists, so later methods and callbacks can use them without null checks.
     */
    private void initViews() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        storageUtils = SharedPrefs.getInstance();
        provinceList = new ArrayList<>();
        cityLists = new ArrayList<>();
        countyLists = new ArrayList<>();
        sexText = (TextView) findViewById(R.id.user_information_sex_text);
        cityText = (TextView) findViewById(R.id.user_information_city_text);
        birthdayText = (TextView) findViewById(R.id.user_information_birthday_text);
        nameText = (TextView) findViewById(R.id.user_information_name_text);
        identityText = (TextView) findViewById(R.id.user_information_identity_text);
        memberIdText = (TextView) findViewById(R.id.user_information_memberid_text);
        introductionText = (TextView) findViewById(R.id.user_information_introduction_text);
        headImage = (RoundImageView) findViewById(R.id.head);
        closeButton = (ImageButton) findViewById(R.id.user_information_close);

        lyNameText = (TextView) findViewById(R.id.user_ly_name_text);
        lyCompanyText = (TextView) findViewById(R.id.user_ly_company_text);
        lyTypeText = (TextView) findViewById(R.id.user_ly_type_text);
        lyCardIdText = (TextView) findViewById(R.id.user_ly_cardId_text);
        lyPhoneText = (TextView) findViewById(R.id.user_ly_phonenum_text);
        lyAddressText = (TextView) findViewById(R.id.user_ly_address_text);
        lyHeadImage = (RoundImageView) findViewById(R.id.ly_head);
    }

    /**
     * Each selected path is compressed and uploaded on its own. requestCode and the original-image
     * flag are read but do not change what happens.
     */
    private void handleImageResult(Intent pickerData, int requestCode) {
        ArrayList<String> results = pickerData
                .getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        pickerData.getBooleanExtra(
                "EXTRA_RESULT_ORIGINAL", false);
        for (String path : results) {
            compressAndUpload(path);
        }
    }

    /**
     * 取消
     */
    private void dismissPermissionDialog() {
        // Reached only from the permission dialog's left button.
        permissionDialog.dismiss();
    }

    /**
     * 确定
     */
    private void requestStoragePermission() {
        // Request code 1 is the value onRequestPermissionsResult checks before it opens the image
        // source sheet. The explanation dialog closes right after the system request is made.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        permissionDialog.dismiss();
    }

    /**
     * 选择图片来源
     */
    private void showImageSourceDialog() {
        // The clicked item's tag is compared with the album label. The album item passes false to
        // openImagePicker, and any other item passes true. The sheet is dismissed after the choice
        // in both cases.
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("手机相册")
                .addItem("拍照")
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    if (tag.equals("手机相册")) {
                        openImagePicker(false);
                    } else {
                        openImagePicker(true);
                    }
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    /**
     * 三级城市联动
     */
    private void showCityPicker() {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // A city with a null or empty county list is chosen at city level. Example:
                // picking a city whose county list is [] shows province plus city name and stores
                // the city id as areaNo. Otherwise the county name is appended, and the county's
                // id is used.
                if (countyLists.get(options1).get(option2) == null || countyLists.get(options1).get(option2).size() == 0) {
                    tx = provinceList.get(options1).getName() + cityLists.get(options1).get(option2).getName();
                    areaNo = cityLists.get(options1).get(option2).getId();
                } else {
                    tx = provinceList.get(options1).getName()
                            + cityLists.get(options1).get(option2).getName()
                            + countyLists.get(options1).get(option2).get(options3).getName();
                    areaNo = countyLists.get(options1).get(option2).get(options3).getId();
                }
                // The city choice changes only the view and areaNo here. It reaches the server on
                // the next save.
                cityText.setText(tx);
            }
        })
                .I("城市选择")//标题
                .n(Color.parseColor("#999999"))
                .C(Color.BLACK)
                .k(20)
                .build();
        //三级数据
        pvOptions.I(provinceList, cityLists, countyLists);
        // The data must be filled in by fillCityData before this runs, or the lists given to the
        // picker are empty.
        pvOptions.x();
    }

    /**
     * Compressed output is written to the app cache directory. Nothing happens on a compression
     * error, so the loading dialog is shown only once a file is ready to upload.
     */
    private void compressAndUpload(String filePath) {
        Luban.with(this)
                .p(filePath)
                .l(100)
                .w(getCacheDir().getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and for names ending in .gif in any case,
                        // for example "A.GIF".
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");

                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed image is shown at once, before the upload answers, so the
                        // head changes even if the upload later fails.
                        headImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                        UserHeaderUploadPresenter uploadPresenter = new UserHeaderUploadPresenter(UserInformationActivity.this);
                        uploadPresenter.uploadFile(SharedPrefs.apiUrl + "/fs/upload", file);
                        showLoading();
                    }

                    @Override
                    public void onStart() {

                    }
                }).launch();
    }

    private void openImagePicker(boolean isOnline) {
        // The final argument 101 equals REQUEST_CODE_PICK_IMAGE, which onActivityResult routes to
        // handleImageResult.
        com.imnjh.imagepicker.g.d(this).h(1)
                .k(3).m(isOnline).i(1).b(new SingleFileLimitInterceptor())
                .c(101);
    }

    /**
     * A single loading dialog shared by every request on this screen.
     */
    private QMUITipDialog loadingDialog;

    /**
     * Creates the dialog on first use and never stacks a second one, so calling it twice in a row
     * is harmless.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            //加载图标
            loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();//加载跳转动画
        }
    }

    /**
     * Safe to call before the dialog exists or when it is hidden. This matters because onDestroy
     * and every callback call it.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onUploadStarted() {
        hideLoading();
    }

    @Override
    public void onAvatarUploadFailed(String s) {
        // Unlike onRequestFailed, this failure also closes the screen with result code 3.
        ToastUtils.showShort("提交失败");
        hideLoading();
        setResult(3);
        finish();
    }

    @Override
    public void onAvatarUploaded(UserUpLoadHeaderBean bean) {
        // "1000" is the success code used by all responses here. The new file id is kept for the
        // save request and also stored under "userheadimg".
        if ("1000".equals(bean.getResultCode())) {
            headImgId = bean.getData().getFileId();
            storageUtils.putString("userheadimg", headImgId);
        } else {
            ToastUtils.showShort("头像上传失败");
        }
        hideLoading();
    }

    @Override
    public String getHintText() {
        // Chosen by editType, which setdialog sets just before opening the input dialog.
        if (editType == 1) {
            return "请输入个人简介";
        } else {
            return "请输入昵称";
        }
    }

    @Override
    public void onInputConfirmed(String text) {
        // A nickname is also stored under "username" at once. An introduction lives only in the
        // view until the next save.
        if (editType == 1) {
            introductionText.setText(text);
        } else {
            nameText.setText(text);
            storageUtils.putString("username", text);
        }
    }

    @Override
    public void onCityFailed(String message) {
        // Only toasts. The city lists stay empty, so the next click on the city row fetches again.
        ToastUtils.showShort("获取列表失败");
        hideLoading();
    }

    /**
     * Built once and reused. A second tap while it is showing does nothing.
     */
    public void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog.Builder(this)
                    .setMainTitle("系统提示")
                    .setTitle("更换头像需要打开本地相册，需要使用到存储权限。")
                    .setLeftButton("取消", () -> dismissPermissionDialog())
                    .setRightButton("确定", () -> requestStoragePermission()).create();
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onRequestFailed(String message) {
        ToastUtils.showShort("头像上传失败");
        hideLoading();
    }

    @Override
    public void onHeaderUploaded(UserUpLoadHeaderBean bean) {
        // The screen closes with result code 2 whether the save succeeded or not. Only the toast
        // differs.
        if ("1000".equals(bean.getResultCode())) {
            ToastUtils.showShort("提交成功");
        } else {
            ToastUtils.showShort("提交失败");
        }
        hideLoading();
        setResult(2);
        finish();
    }

    @Override
    public void onUserInformationLoaded(UserInformationBean response) {
        // Only result code "1000" fills the screen. Any other code just hides the loading dialog
        // and leaves infoLoaded as it was.
        if ("1000".equals(response.getResultCode())) {
            // A null field other than an image URL throws inside this block. The catch leaves the
            // remaining views as they were and saving blocked, and loading is still hidden below.
            try {
                headImgId = response.getData().getHeadImgId();
                areaNo = response.getData().getAreaNo();
                nameText.setText(response.getData().getNickName());
                introductionText.setText(response.getData().getUserDesc());
                identityText.setText(response.getData().getRankName());
                memberIdText.setText(response.getData().getUserCode());
                // A null or empty image URL shows the bundled default head. Otherwise Glide loads
                // the URL with the default as placeholder.
                if (TextUtils.isEmpty(response.getData().getHeadImg())) {
                    headImage.setImageResource(R.drawable.user_default_head);
                } else {
                    RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
                    Glide.with(this).load(response.getData().getHeadImg()).apply(options).into(headImage);
                }
                lyNameText.setText(response.getData().getRealName());
                lyCompanyText.setText(response.getData().getCompanyName());
                String studentType = response.getData().getStudentTypeName();
                lyTypeText.setText(TextUtils.isEmpty(studentType) ? "" : studentType);
                lyCardIdText.setText(response.getData().getIdentificationNo());
                lyPhoneText.setText(response.getData().getPhone());
                lyAddressText.setText(response.getData().getDetailedAddress());
                // "1" shows 男, "2" shows 女, and any other value, including null, shows 男. Saving
                // maps 男 to "1" and everything else to "2", so a stored "0" is saved back as "1".
                if ("1".equals(response.getData().getSex())) {
                    sexText.setText("男");
                } else if ("2".equals(response.getData().getSex())) {
                    sexText.setText("女");
                } else {
                    sexText.setText("男");
                }
                birthdayText.setText(response.getData().getBirthday());
                cityText.setText(response.getData().getAddress());
                if (TextUtils.isEmpty(response.getData().getPicture())) {
                    lyHeadImage.setImageResource(R.drawable.user_default_head);
                } else {
                    RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
                    Glide.with(this).load(response.getData().getPicture()).apply(options).into(lyHeadImage);
                }
                // Set only after every field above has been applied, so a save cannot run on a
                // half-filled screen.
                infoLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideLoading();
    }

    @Override
    public void showErrorMessage() {
        hideLoading();
    }

    @Override
    public void showUserErrorMessage() {
        hideLoading();
    }

    @Override
    public void onUserInformationFailed(String code, String message) {
        hideLoading();
        // Blocks saving. A later close or back key simply finishes the screen.
        infoLoaded = false;
        // Only code "1" shows a toast. Other failure codes end silently apart from hiding the
        // loading dialog.
        if ("1".equals(code)){
            ToastUtils.showLong("请求失败");
        }
    }

    public void onRequestStart() {
    }

    @Override
    public void onCityLoaded(CityBean data) {
        // On success the lists are filled and the picker opens at once, so the first click on the
        // city row ends with the picker showing.
        if ("1000".equals(data.getResultCode())) {
            fillCityData(data.getData());
            showCityPicker();
        } else {
            ToastUtils.showShort("获取列表失败");
        }
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and data is read only when the result is
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALBUM:
                    handleImageResult(data, requestCode);
                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    handleImageResult(data, requestCode);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        initViews();
        initTimePicker();

        // Must come after initViews, because the load callbacks write into the views and fields it
        // sets up.
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the activity goes away, so it is not left attached
        // to a finished window.
        hideLoading();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回键
                // infoLoaded is false until the profile has been loaded completely. In that case the
                // screen closes without saving, so blank fields are not sent back as the user's
                // profile.
                if (infoLoaded) {
                    showLoading();
                    requestParams = new ArrayMap<>();
                    // The same six keys are built in setdialog's close branch, so both save paths
                    // must be changed together.
                    requestParams.put("headImg", headImgId);
                    requestParams.put("nickName", nameText.getText().toString());
                    requestParams.put("userDesc", introductionText.getText().toString());
                    if ("男".equals(sexText.getText().toString())) {
                        requestParams.put("sex", "1");
                    } else {
                        requestParams.put("sex", "2");
                    }
                    requestParams.put("birthday", birthdayText.getText().toString());
                    requestParams.put("areaNo", areaNo);
                    UserHeaderPresenter userInformationPresenter = new UserHeaderPresenter(this);
                    userInformationPresenter.loadData(SharedPrefs.apiUrl + "/uc/user/upUserInfo", requestParams);
                    // Consuming the key keeps the activity open until onHeaderUploaded or a
                    // failure callback finishes it.
                    return true;
                } else {
                    // Without a loaded profile the screen closes at once, and the key also reaches
                    // the default handling below.
                    finish();
                }
                break;
        }
        // Falls through to the default key handling unless a save request was started.
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Both storage permissions must be granted. An empty result array counts as refused.
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showImageSourceDialog();
            } else {
                ToastUtils.showLong("您已经了拒绝授权访问相册，请去往设置授权");
            }
        }
    }

    /**
     * Dispatches clicks by view id. Each branch either edits a field locally, opens a picker, or,
     * for the close button, saves or finishes.
     */
    public void setdialog(View view) {
        switch (view.getId()) {
            case R.id.user_information_close:
                // Same save as the back key. The close button sends the request and waits for the
                // response to finish the screen.
                if (infoLoaded) {
                    showLoading();
                    requestParams = new HashMap<String, String>();
                    requestParams.put("headImg", headImgId);
                    requestParams.put("nickName", nameText.getText().toString());
                    requestParams.put("userDesc", introductionText.getText().toString());
                    if ("男".equals(sexText.getText().toString())) {
                        requestParams.put("sex", "1");
                    } else {
                        requestParams.put("sex", "2");
                    }
                    requestParams.put("birthday", birthdayText.getText().toString());
                    requestParams.put("areaNo", areaNo);
                    UserHeaderPresenter userInformationPresenter = new UserHeaderPresenter(this);
                    userInformationPresenter.loadData(SharedPrefs.apiUrl + "/uc/user/upUserInfo", requestParams);
                } else {
                    finish();
                }
                break;
            case R.id.user_information_name:
                // The second argument pre-fills the input dialog with the current nickname.
                commentDialog = new CommentDialogFragment(15, nameText.getText().toString());
                // editType must be set before the dialog shows, because getHintText and
                // onInputConfirmed choose nickname or introduction by it.
                editType = 2;
                commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.user_information_sex:
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("男")
                        .addItem("女")
                        .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                            dialog.dismiss();
                            // The item tag is the label itself, so sexText holds 男 or 女, which the
                            // save maps back to "1" or "2".
                            sexText.setText(tag);
                        })
                        .build()
                        .show();
                break;
            case R.id.user_information_city:
                // The tree is fetched only while any list is empty. Once filled, later clicks
                // reuse it without a request.
                if (provinceList.size() > 0 && cityLists.size() > 0 && countyLists.size() > 0) {
                    showCityPicker();
                } else {
                    // With no network, only a toast is shown and no loading dialog appears.
                    if (NetworkUtils.isConnected()) {
                        showLoading();
                        CityPresenter userInformationPresenter = new CityPresenter(this);
                        userInformationPresenter.loadData(SharedPrefs.apiUrl + "/uc/dict/getBaseArea", new HashMap<>());
                    } else {
                        ToastUtils.showShort("当前网络不可用");
                    }
                }
                break;
            case R.id.user_information_birthday:
                pickerView.x();
                break;
            case R.id.user_information_introduction:
                // Pre-fills the input dialog with the current introduction. editType 1 routes the
                // confirmed text to introductionText.
                commentDialog = new CommentDialogFragment(25, introductionText.getText().toString());
                editType = 1;
                commentDialog.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.user_information_header:
                // Storage permissions are checked at runtime only from API 23. Older versions go
                // straight to the image source sheet.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        showImageSourceDialog();

                    } else {
                        //权限说明页面
                        showPermissionDialog();
                    }
                } else {
                    showImageSourceDialog();
                }
                break;
        }
    }
}
