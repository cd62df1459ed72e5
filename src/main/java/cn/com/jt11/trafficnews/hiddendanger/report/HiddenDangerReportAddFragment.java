/*
 * Lets the user fill in a hazard report (name, description, grade, remark and one photo) and post
 * it to the server. Grade options come from a dictionary request, are cached in gradeList and are
 * shown in a bottom picker that writes the chosen value into dangerGrade. A photo tap checks
 * permissions and opens an image picker. The chosen path then runs through onActivityResult,
 * handleImageResult, compressAndUpload and uploadImage, which stores the server URL in fileUrl.
 * Submit checks that name, description, dangerGrade and fileUrl are all non-empty before
 * submitReport posts the form. On success it broadcasts "addHiddenSubmit" over EventBus and clears
 * the form.
 */
package cn.com.jt11.trafficnews.hiddendanger.report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportAddFragmentBinding;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.plugins.carlog.BottomMenuDialog;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogCommonBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDetaliBean;
import cn.com.jt11.trafficnews.plugins.publish.utils.SingleFileLimitInterceptor;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.utils.PermissionDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.imnjh.imagepicker.g;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HiddenDangerReportAddFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Used both as the picker's request code and as the tag carried through compressAndUpload into
     * uploadImage; uploadImage stores the returned URL only when the tag equals this value.
     */
    static final int IMAGE_REQUEST_CODE = 202;
    private HiddenDangerReportAddFragmentBinding binding;
    /**
     * Created in initViews and shared by the grade load, the photo upload and the submit; each of
     * their result, failure and offline paths dismisses it.
     */
    private QMUITipDialog loadingDialog;

    //权限申请自定义码
    private int permissionRequestCode = 201;

    //申请权限时的弹窗提示
    private String cameraRationale = "我们需要相机权限来为您提供拍照功能,使用存储权限以便后续上传问题隐患照片";
    //权限组
    String[] permissions = {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    //存放照片的文件
    private File photoFile;
    //照相机拍摄得到的照片
    private Uri photoUri;
    //照片上传成功后url
    private String fileUrl = "";
    //隐患等级
    private String dangerGrade = "";
    //隐患等级弹窗
    private BottomMenuDialog gradePicker;
    //隐患等级列表数据
    private List<CarLogCommonBean.DataBean> gradeList;


    /**
     * 重置内容
     */
    private void resetForm() {
        // Clears the backing fields dangerGrade and fileUrl as well as the visible text, because
        // onClick validates those fields rather than the labels.
        binding.name.setText("");
        binding.description.setText("");
        dangerGrade = "";
        binding.grade.setText("");
        binding.remark.setText("");

        // Restores the placeholder and hides the delete button; onClick opens the picker only
        // while the delete button is GONE, so this makes the photo slot usable again.
        binding.photo.setImageResource(R.drawable.add_photo_default_icon);
        fileUrl = "";
        binding.photoDelete.setVisibility(View.GONE);
        // Needs gradePicker, so this must not run before initGradePicker.
        gradePicker.resetSelection();
    }

    /**
     * 压缩图片
     *
     * @param path 本地图片地址
     */
    private void compressAndUpload(final int requestCode, String path) {

        // The compressed copy is written under the app cache directory path passed here. On
        // success the file goes to uploadImage with the same requestCode. On error only a toast is
        // shown, so fileUrl keeps its previous value.
        Luban.with(getActivity())
                .p(path).l(100).w(getActivity().getCacheDir().getPath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Returns false for an empty path or any GIF, ignoring case: for example
                // "a/IMG.GIF" lowercases to "a/img.gif", which ends in ".gif".
                if (TextUtils.isEmpty(path)) return false;
                return !path.toLowerCase().endsWith(".gif");
            }
        })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        //执行下步
                        uploadImage(requestCode, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("图片压缩失败");
                    }

                    @Override
                    public void onStart() {
                    }
                }).m();
    }

    /**
     * Creates the empty cache that onClick checks with size() and that loadDangerGrades refills;
     * it must run before loadDangerGrades, whose callback clears gradeList.
     */
    private void initGradePicker() {
        gradeList = new ArrayList<>();
        gradePicker = new BottomMenuDialog(getActivity());
        gradePicker.setListener(new BottomMenuDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String pickerText, String dictValue) {
                // The dictionary value is what gets submitted and validated; pickerText is only
                // the label shown to the user.
                dangerGrade = dictValue;
                binding.grade.setText(pickerText);
                gradePicker.dismiss();
            }
        });
    }


    /**
     * 加载隐患等级
     *
     * @param action 为2时加载完成后弹出等级选择
     */
    private void loadDangerGrades(int action) {
        // action 1 (from onCreateView) only fills the cache. action 2 (from a grade tap with an
        // empty cache) also opens the picker once data arrives. When offline the cache stays
        // empty, so the next grade tap tries again.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("dictType", "dangerGrade");
            DataPresenter<CarLogCommonBean> presenter = new DataPresenter<>(new BaseView<CarLogCommonBean>() {
                @Override
                public void showData(CarLogCommonBean bean) {
                    loadingDialog.dismiss();
                    // Only result code "1000" replaces the cache; any other code just dismisses
                    // the dialog with no message and leaves gradeList unchanged.
                    if ("1000".equals(bean.getResultCode())) {
                        // Clearing first keeps a repeated load from adding the same options twice.
                        gradeList.clear();
                        gradeList.addAll(bean.getData());
                        if (action == 2) {
                            gradePicker.setData(gradeList);
                            gradePicker.show();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String error, String msg) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(msg);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            String url = SharedPrefs.apiUrl + "/safe/commonBusiness/listForDict";
            presenter.requestDataEncrypted(url, map, false, CarLogCommonBean.class);

        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化界面元素
     */
    private void initViews() {
        // The dialog is built here, so initViews must run before any method that calls
        // loadingDialog.show().
        loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        binding.grade.setOnClickListener(this);
        //照片上传
        binding.photo.setOnClickListener(this);
        //删除照片
        binding.photoDelete.setOnClickListener(this);

        binding.submit.setOnClickListener(this);
    }

    /**
     * 拍照或者选择图片之后的回调处理
     */
    private void handleImageResult(Intent data, int requestCode) {
        // With more than one path, each upload overwrites fileUrl when it finishes, so the last
        // one to finish is the photo kept.
        ArrayList<String> selectedImages = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        boolean isOriginal = data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);//是否请求原图


        for (String selectedImage : selectedImages) {
            String path = selectedImage;
            compressAndUpload(IMAGE_REQUEST_CODE, path);
        }
    }

    /**
     * 打开照相机二次确认权限
     */
    private void requestCameraPermission() {
        // The outcome comes back through onRequestPermissionsResult, which forwards it to
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.requestPermissions(this,
                cameraRationale, permissionRequestCode, permissions);
    }


    /**
     * 加载图片（淡入效果）
     *
     * @param url       图片完整url
     * @param imageView 需要显示图片的控件
     */
    private void loadImage(String url, ImageView imageView) {
        // 500 ms cross-fade; setCrossFadeEnabled(true) fades the old drawable out while the new
        // one fades in.
        Glide.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(
                        new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()))
                .into(imageView);

    }

    /**
     * 打开图片选择器
     *
     * @param isShowCamera 从相册选择时是否显示拍照按钮
     */
    private void openImagePicker(boolean isShowCamera) {
        // The picker is started for a result with IMAGE_REQUEST_CODE, and its selection returns
        // through onActivityResult.
        g.e(this)
                .h(1)
                .k(3)
                .m(isShowCamera)
                .i(1)
                .b(new SingleFileLimitInterceptor())  // 单文件选择拦截器
                .c(IMAGE_REQUEST_CODE);  // 选择图片，选择完成在onActivityResult里获取数据

    }

    /**
     * 提交隐患信息
     */
    private void submitReport() {
        // Only called from onClick after every required field has passed its check. remark is
        // optional and may be sent as an empty string.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("name", binding.name.getText().toString());
            //隐患描述
            map.put("dangerDescription", binding.description.getText().toString());
            map.put("grade", dangerGrade);
            map.put("remark", binding.remark.getText().toString());
            //图片fileUrl
            map.put("fileUrl", fileUrl);
            DataPresenter<CarLogDetaliBean> presenter = new DataPresenter<>(new BaseView<CarLogDetaliBean>() {
                @Override
                public void showData(CarLogDetaliBean bean) {
                    loadingDialog.dismiss();
                    // A result code other than "1000" dismisses the dialog without any message and
                    // keeps the form as it is.
                    if ("1000".equals(bean.getResultCode())) {
                        // The record list in this package reloads only when it receives exactly
                        // this string, so both sides must use the same text.
                        org.greenrobot.eventbus.EventBus.getDefault().post("addHiddenSubmit");
                        ToastUtils.showLong("提交成功");
                        resetForm();
                    }
                }

                @Override
                public void showFailureMessage(String error, String msg) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(msg);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            String url = SharedPrefs.apiUrl + "/safe/hiddenSubmit/addHiddenSubmit";
            presenter.requestDataEncrypted(url, map, false, CarLogDetaliBean.class);

        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }


    /**
     * 上传图片
     *
     * @param file 压缩好的图片文件
     */
    private void uploadImage(int requestCode, File file) {
        // The dialog is shown before the network check; the offline branch below dismisses it
        // again.
        loadingDialog.show();
        if (NetworkUtils.isConnected()) {

            UserHeaderUploadPresenter userHeaderUploadPresenter = new UserHeaderUploadPresenter(new UserAvatarUploadView() {

                @Override
                public void onAvatarUploaded(UserUpLoadHeaderBean bean) {
                    // The preview is loaded from the server URL, not from the local file, so what
                    // the user sees is what fileUrl points at.
                    if ("1000".equals(bean.getResultCode())) {
                        if (requestCode == IMAGE_REQUEST_CODE) {
                            fileUrl = bean.getData().getFileUrl();
                            loadImage(bean.getData().getFileUrl(), binding.photo);
                            binding.photoDelete.setVisibility(View.VISIBLE);
                        }
                    } else {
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

            });
            //上传
            String url = SharedPrefs.apiUrl + "/fs/upload";
            // Sends the compressed file to the upload endpoint; the callbacks above handle the
            // reply.
            userHeaderUploadPresenter.uploadFile(url, file);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        // Opens the picker with its camera button on, whatever the requestCode.
        openImagePicker(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        // A permission that is permanently denied no longer gets a system prompt, so the user is
        // sent to the app settings instead; a plain denial only shows a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("系统提示").setRationale("如若正常使用拍照功能\n请跳转至设置打开相机和存储权限").build().show();
        } else {
            ToastUtils.showLong("拒绝后无法使用拍照功能");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and only IMAGE_REQUEST_CODE is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    handleImageResult(data, requestCode);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == binding.grade.getId()) {
            // 隐患等级
            if (gradeList.size() == 0) {
                // An empty cache means the startup load failed or returned nothing, so the options
                // are fetched with action 2, which opens the picker when they arrive.
                loadDangerGrades(2);
            } else {
                gradePicker.setData(gradeList);
                gradePicker.show();
            }
        } else if (v.getId() == binding.photo.getId()) {
            // 拍摄照片
            if (binding.photoDelete.getVisibility() == View.GONE) {
                // This only runs while no photo is attached; with a photo present the user has to
                // delete it first.
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    openImagePicker(true);
                } else {
                    // The app's own rationale dialog comes first, and the system request is made
                    // only when the user confirms it.
                    PermissionDialog.show2(getContext(), cameraRationale, () -> {
                        requestCameraPermission();
                    });
                }
            }
        } else if (v.getId() == binding.photoDelete.getId()) {
            //删除已拍摄照片
            binding.photo.setImageResource(R.drawable.add_photo_default_icon);
            // Clearing fileUrl makes the submit check require a new upload.
            fileUrl = "";
            binding.photoDelete.setVisibility(View.GONE);
        } else if (v.getId() == binding.submit.getId()) {
            //提交
            //隐患名称
            if (TextUtils.isEmpty(binding.name.getText().toString())) {
                // The checks run in the order name, description, grade, photo; the first empty one
                // shows a toast and stops the submit.
                ToastUtils.showLong("请填写隐患名称");
                return;
            }
            //隐患描述
            if (TextUtils.isEmpty(binding.description.getText().toString())) {
                ToastUtils.showLong("请填写隐患描述");
                return;
            }
            //隐患等级
            if (TextUtils.isEmpty(dangerGrade)) {
                ToastUtils.showLong("请选择隐患等级");
                return;
            }
            //拍照
            if (TextUtils.isEmpty(fileUrl)) {
                ToastUtils.showLong("请上传排查照片");
                return;
            }
            submitReport();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: initViews creates loadingDialog and initGradePicker creates
        // gradeList, and loadDangerGrades needs both. loadDangerGrades(1) then fills the cache
        // without opening the picker.
        binding = DataBindingUtil.inflate(inflater, R.layout.hidden_danger_report_add_fragment, container, false);
        initViews();
        initGradePicker();
        loadDangerGrades(1);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would never call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
