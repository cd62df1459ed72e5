/*
 * This fragment lets the user fill in and submit a supervision-check record. The record holds the
 * inspected department, a responsible person, the participants, a pass/fail mark for each check
 * item (with a photo for each failed item), three text fields, two signatures and an optional
 * review time. Picks from the selection activity come back as EventBus events to setName.
 * Signatures come back through onActivityResult with result code 200. An item photo goes from the
 * camera to Luban compression, is uploaded, and its URL is stored on the item at selectedPosition.
 * An editSupervisedSubmit event runs loadDetail, which fills the same shared fields and sets
 * supervisedId so the next submit sends an id. After a successful submit, resetForm returns
 * everything to a blank new record.
 */
package cn.com.jt11.trafficnews.hiddendanger.report;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SupervisedCheckAddFragmentBinding;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.safety.adapter.SupervisedCheckAddAdapter;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogAutographActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogSelectNumberPlateActivity;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDriverInformationBean;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogSelectNumberPlateBean;
import cn.com.jt11.trafficnews.plugins.publish.utils.PackageUtils;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckContentBean;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.utils.PermissionDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * A single onClick handles every tappable form view, and the EasyPermissions callbacks handle the
 * camera and storage permission request made from the item list.
 */
public class SupervisedCheckAddFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreateView; every view in the form is reached through it, so nothing that touches
     * views may run before inflation.
     */
    private SupervisedCheckAddFragmentBinding binding;

    /**
     * Participants of the check. setName type 6 events and loadDetail change it, it is shown
     * comma-joined in personnelText, and submit sends it as hSupervisionCheckPersonVOList. An
     * empty list blocks submission.
     */
    private List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckPersonVOListBean> checkedPersons;
    /**
     * Check items backing contentAdapter. They are replaced in place with clear and addAll, each
     * change is followed by notifyDataSetChanged, and the list is sent whole on submit. getIsTrue
     * 2 is unchecked (resetForm sets it and submit rejects it), 0 needs a photo URL before submit,
     * and 1 is what the toggle sets after clearing the photo.
     */
    private List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> contentList;
    private TimePickerView timePicker;
    private QMUITipDialog loadingDialog;
    /**
     * Passed to EasyPermissions.requestPermissions; onPermissionsGranted ignores the code and
     * always opens the camera.
     */
    private int cameraPermissionRequestCode = 201;
    private String cameraRationale = "请允许通途拍照和存储，便于您上传照片";
    /**
     * Both permissions must be held (EasyPermissions.hasPermissions) before onPhotoClick opens the
     * camera directly.
     */
    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * An empty string means nothing is chosen yet; submit refuses while departmentId or manageId
     * is empty.
     */
    private String departmentId = "";
    private String manageId = "";
    /**
     * signUrl must be non-empty to submit; reviewSignUrl is optional and is sent only when set.
     */
    private String signUrl = "";
    private String reviewSignUrl = "";

    private SupervisedCheckAddAdapter contentAdapter;

    /**
     * Kept in fields across the camera activity so onActivityResult can find the file the camera
     * wrote to through photoUri.
     */
    private File photoFile;
    private Uri photoUri;
    /**
     * Index in contentList of the item whose photo is being taken. onPhotoClick sets it and the
     * upload callback reads it. It stays -1 until an item is tapped.
     */
    private int selectedPosition = -1;
    static final int REQUEST_CODE_CAMERA = 202;

    /**
     * 1 means the inspector signature and 2 the review signature. It is set before the signature
     * screen opens because both launches use request code 200 and the returned data does not say
     * which signature it is.
     */
    private int signatureType;
    /**
     * Empty for a new record. loadDetail fills it, which makes submit include "id"; resetForm
     * clears it again.
     */
    private String supervisedId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.supervised_check_add_fragment, container, false);
        // onCreateView can run again for the same fragment instance while unregistering only
        // happens in onDestroy, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initViews must run first because it creates contentList, checkedPersons, the adapter and
        // loadingDialog, which the later steps and the network callbacks use.
        initViews();
        initTimePicker();
        // Fetches the default check items so a new record starts with the full list.
        loadContentList();
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        // The only permission request in this fragment is the camera one, so any grant goes
        // straight to the camera.
        openCamera(REQUEST_CODE_CAMERA);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        // If a permission was refused with "don't ask again", only the system settings screen can
        // grant it, so the settings dialog is shown; a plain refusal just gets a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("系统提示").setRationale("如若正常使用拍照功能\n请跳转至设置打开相机和存储权限").build().show();
        } else {
            ToastUtils.showLong("拒绝后无法使用拍照功能");
        }
    }


    /**
     * EventBus delivers every posted String[] here. content[0] is a tag and content[1] is the
     * record id. Only the editSupervisedSubmit tag is handled and any other tag is ignored.
     */
    @Subscribe
    public void editData(String[] content) {
        switch (content[0]) {
            case "editSupervisedSubmit":
                loadDetail(content[1]);
                break;
        }
    }

    private void openCamera(int requestCode) {
        // 在应用外部缓存目录下创建一个新的文件用于存放拍摄的照片
        photoFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getActivity(), PackageUtils.getApplicationId() + ".provider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // with request code 202 and no image data; the photo is read from photoFile.
        startActivityForResult(takePictureIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    compressAndUpload(REQUEST_CODE_CAMERA, photoFile.getAbsolutePath());
                    break;
            }
        } else if (resultCode == 200) {
            if (signatureType == 1) {
                binding.inspectorsSignatureImg.setVisibility(View.VISIBLE);
                binding.inspectorsSignatureText.setText("已签字，点击重新签字");
                // Storing the returned URL in signUrl is what lets submit pass the signature
                // check.
                signUrl = data.getStringExtra("signatureURL");
                loadSignature(data.getStringExtra("signatureURL"), binding.inspectorsSignatureImg);
            } else if (signatureType == 2) {
                binding.reviewSignatureImg.setVisibility(View.VISIBLE);
                binding.reviewSignatureText.setText("已签字，点击重新签字");
                reviewSignUrl = data.getStringExtra("signatureURL");
                loadSignature(data.getStringExtra("signatureURL"), binding.reviewSignatureImg);
            }
        }
    }

    /**
     * Compresses the photo into the app cache directory, then passes the compressed file and the
     * same request code to uploadImage. A compression error only shows a toast, so the item keeps
     * no photo.
     */
    private void compressAndUpload(int requestCode, String filePath) {
        Luban.with(getActivity()).p(filePath).l(100)
                .w(getActivity().getCacheDir().getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are left out of compression, and lowercasing makes
                        // "a.GIF" match as well.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        uploadImage(requestCode, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("上传失败");
                    }

                    @Override
                    public void onStart() {

                    }
                }).m();
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by their binding ids, and each branch starts a different flow.
        if (v.getId() == binding.branchSelect.getId()) {
            //受检部门
            Intent intent = new Intent(getActivity(), CarLogSelectNumberPlateActivity.class);
            intent.putExtra("numberPlate", binding.branchText.getText().toString());
            intent.putExtra("source", 4);
            getActivity().startActivity(intent);
        } else if (v.getId() == binding.principal.getId()) {
            //负责人
            Intent intent = new Intent(getActivity(), CarLogSelectNumberPlateActivity.class);
            intent.putExtra("numberPlate", binding.principalText.getText().toString());
            intent.putExtra("source", 5);
            getActivity().startActivity(intent);
        } else if (v.getId() == binding.personnel.getId()) {
            //参与人员
            String personnels = "";

            // Builds a comma-prefixed id string; for ids a and b the result is ",a,b", and an
            // empty list gives "".
            for (SupervisedCheckDetailBean.DataBean.HsupervisionCheckPersonVOListBean person : checkedPersons) {
                personnels = personnels + "," + person.getStudentId();
            }

            Intent intent = new Intent(getActivity(), CarLogSelectNumberPlateActivity.class);
            intent.putExtra("numberPlate", personnels);
            intent.putExtra("source", 6);
            getActivity().startActivity(intent);
        } else if (v.getId() == binding.inspectorsSignature.getId()) {
            //检查人员签字
            signatureType = 1;
            Intent signintent = new Intent(getActivity(), CarLogAutographActivity.class);
            signintent.putExtra("source", 1);
            // Launched through the host activity with request 200, which matches the result code
            // 200 the result branch tests for.
            getActivity().startActivityForResult(signintent, 200);
        } else if (v.getId() == binding.reviewSignature.getId()) {
            //复查人签字
            signatureType = 2;
            Intent signintent = new Intent(getActivity(), CarLogAutographActivity.class);
            signintent.putExtra("source", 1);
            getActivity().startActivityForResult(signintent, 200);
        } else if (v.getId() == binding.reviewTime.getId()) {
            //复查时间
            timePicker.x();
        } else if (v.getId() == binding.submit.getId()) {
            //提交
            if (TextUtils.isEmpty(departmentId)) {
                ToastUtils.showLong("请选择受检部门");
            } else if (TextUtils.isEmpty(manageId)) {
                ToastUtils.showLong("请选择负责人");
            } else if (checkedPersons.size() == 0) {
                ToastUtils.showLong("请选择参与人员");
            } else {
                // isAdd stays true only if no item is still unchecked (2) and every item marked 0
                // has a photo URL. The loop stops at the first bad item; for example, an item with
                // isTrue 0 and an empty picUrl shows "请拍摄…" and nothing is submitted.
                boolean isAdd = true;
                for (int i = 0; i < contentList.size(); i++) {
                    if (contentList.get(i).getIsTrue() == 2) {
                        ToastUtils.showLong("请检查" + contentList.get(i).getContent() + "是否合格");
                        isAdd = false;
                        break;
                    } else if (contentList.get(i).getIsTrue() == 0 && TextUtils.isEmpty(contentList.get(i).getPicUrl())) {
                        ToastUtils.showLong("请拍摄" + contentList.get(i).getContent() + "中异常照片");
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    // The rectification result, the review signature and the review time are not
                    // checked here; submit adds them only when they are filled.
                    if (TextUtils.isEmpty(binding.basicSituation.getText().toString())) {
                        ToastUtils.showLong("请输入检查基本情况");
                    } else if (TextUtils.isEmpty(binding.problem.getText().toString())) {
                        ToastUtils.showLong("请输入查出问题");
                    } else if (TextUtils.isEmpty(binding.opinion.getText().toString())) {
                        ToastUtils.showLong("请输入检查组处理意见");
                    } else if (TextUtils.isEmpty(signUrl)) {
                        ToastUtils.showLong("请上传检查人员签字");
                    } else {
                        submit();
                    }
                }
            }
        }
    }


    /**
     * Posts an empty map. Only result code "1000" replaces the items; any other code leaves the
     * list unchanged without a message, and offline only shows a toast.
     */
    private void loadContentList() {
        if (NetworkUtils.isConnected()) {
            DataPresenter<SupervisedCheckContentBean> dataPresenter = new DataPresenter<>(new BaseView<SupervisedCheckContentBean>() {
                @Override
                public void showData(SupervisedCheckContentBean supervisedCheckContentBean) {
                    if ("1000".equals(supervisedCheckContentBean.getResultCode())) {
                        contentList.clear();
                        contentList.addAll(supervisedCheckContentBean.getData());
                        contentAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    ToastUtils.showLong(message);
                }

                @Override
                public void showFinish() {
                }
            });
            Map<String, Object> map = new HashMap<>();
            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + "/safe/supervisionCheck/listForOpSuperviseCheckList",
                    map, false, SupervisedCheckContentBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }


    private void submit() {
        // The dialog is shown before the network check, so the offline branch dismisses it too.
        // The callbacks dismiss it in showData, showFailureMessage and showFinish, whichever runs.
        loadingDialog.show();
        if (NetworkUtils.isConnected()) {
            DataPresenter<CarLogDriverInformationBean> dataPresenter = new DataPresenter<>(new BaseView<CarLogDriverInformationBean>() {
                @Override
                public void showData(CarLogDriverInformationBean setSuperviseSubmitBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(setSuperviseSubmitBean.getResultCode())) {
                        // The "addSupervisedSubmit" string event lets other subscribers react to
                        // the save, then the form is cleared. A non-1000 code only closes the
                        // dialog and keeps the form as it is.
                        EventBus.getDefault().post("addSupervisedSubmit");
                        ToastUtils.showLong("提交成功");
                        resetForm();
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(message);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            Map<String, Object> map = new HashMap<>();

            // Sending "id" only when editing lets the same addOrUpdate endpoint serve both new and
            // existing records.
            if (!TextUtils.isEmpty(supervisedId)) {
                map.put("id", supervisedId);
            }

            map.put("departmentId", departmentId);
            map.put("manageId", manageId);
            map.put("hSupervisionCheckPersonVOList", checkedPersons);
            map.put("hSupervisionCheckContentVOList", contentList);
            map.put("baseInfoContent", binding.basicSituation.getText().toString());
            map.put("findProblem", binding.problem.getText().toString());
            map.put("handleOpinion", binding.opinion.getText().toString());
            map.put("signUrl", signUrl);

            // Optional fields are left out of the map when blank, rather than sent as empty
            // strings.
            if (!TextUtils.isEmpty(binding.result.getText().toString())) {
                map.put("rectificationResult", binding.result.getText().toString());
            }
            if (!TextUtils.isEmpty(reviewSignUrl)) {
                map.put("reviewSignUrl", reviewSignUrl);
            }
            if (!TextUtils.isEmpty(binding.reviewTimeText.getText().toString())) {
                map.put("reviewDate", binding.reviewTimeText.getText().toString());
            }

            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + "/safe/supervisionCheck/addOrUpdate",
                    map, false, CarLogDriverInformationBean.class);

        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * Uploads the compressed file to /fs/upload. On result code "1000" with the camera request
     * code, the returned fileUrl becomes the picUrl of the item at selectedPosition, which
     * satisfies the photo rule in onClick. Any other code shows an upload failure.
     */
    private void uploadImage(int requestCode, File imgPath) {
        loadingDialog.show();
        if (NetworkUtils.isConnected()) {
            UserHeaderUploadPresenter uploadPresenter = new UserHeaderUploadPresenter(new UserAvatarUploadView() {
                @Override
                public void onAvatarUploaded(UserUpLoadHeaderBean userUpLoadHeaderBean) {

                    if ("1000".equals(userUpLoadHeaderBean.getResultCode())) {
                        if (requestCode == REQUEST_CODE_CAMERA) {
                            // selectedPosition is read when the response arrives, so the URL goes
                            // to whichever item was tapped last.
                            contentList.get(selectedPosition).setPicUrl(userUpLoadHeaderBean.getData().getFileUrl());
                            contentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showShort("上传失败");
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onRequestFailed(String result) {
                    ToastUtils.showShort("上传失败");
                    loadingDialog.dismiss();
                }

                @Override
                public void showErrorMessage() {
                    loadingDialog.dismiss();
                }
            });
            uploadPresenter.uploadFile(SharedPrefs.apiUrl + "/fs/upload", imgPath);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }


    /**
     * Creates the lists, the dialog and the adapter that every later step and callback uses, and
     * routes all seven clickable views to onClick.
     */
    private void initViews() {
        checkedPersons = new ArrayList<>();
        loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        binding.branchSelect.setOnClickListener(this::onClick);
        binding.principal.setOnClickListener(this::onClick);
        binding.personnel.setOnClickListener(this::onClick);
        binding.inspectorsSignature.setOnClickListener(this::onClick);
        binding.reviewSignature.setOnClickListener(this::onClick);
        binding.reviewTime.setOnClickListener(this::onClick);
        binding.submit.setOnClickListener(this::onClick);

        binding.checkRecyclerview.setNestedScrollingEnabled(false);
        contentList = new ArrayList<>();
        binding.checkRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));


        contentAdapter = new SupervisedCheckAddAdapter(getActivity(), contentList);
        binding.checkRecyclerview.setAdapter(contentAdapter);
        // The adapter reports taps on an item by position, and each handler changes that item in
        // contentList and then refreshes the list.
        contentAdapter.setListener(new SupervisedCheckAddAdapter.AddContentClickListener() {
            @Override
            public void onPhotoClick(int position) {
                selectedPosition = position;
                // The camera opens only for an item with no photo yet. Tapping an item that
                // already has one only moves selectedPosition.
                if (TextUtils.isEmpty(contentList.get(position).getPicUrl())) {
                    if (EasyPermissions.hasPermissions(getActivity(), cameraPermissions)) {
                        openCamera(REQUEST_CODE_CAMERA);
                    } else {
                        // A rationale dialog is shown first, and its callback makes the actual
                        // request, whose result reaches onRequestPermissionsResult.
                        PermissionDialog.show2(getContext(), cameraRationale, () -> requestCameraPermissions());
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Sets the item to 0, so submit will then demand a photo for it.
                contentList.get(position).setIsTrue(0);
                contentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRemoveClick(int position) {
                // Clearing the URL means a 0 item will fail the photo check again until a new
                // photo is uploaded.
                contentList.get(position).setPicUrl("");
                contentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onToggleClick(int position) {
                // Clearing the photo along with setting 1 means an item marked 1 carries no photo
                // into submit.
                contentList.get(position).setPicUrl("");
                contentList.get(position).setIsTrue(1);
                contentAdapter.notifyDataSetChanged();
            }

            private void requestCameraPermissions() {
                // Uses the fragment as the callback host so the result reaches this fragment's
                // EasyPermissions callbacks.
                EasyPermissions.requestPermissions(SupervisedCheckAddFragment.this, cameraRationale, cameraPermissionRequestCode, cameraPermissions);
            }
        });

    }

    /**
     * Builds the review-time picker once. Its listener writes the picked time into reviewTimeText,
     * which submit sends as reviewDate only when it is non-empty.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minutes with a 24-hour hour, matching the picker columns that leave out seconds.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                binding.reviewTimeText.setText(simpleDateFormat.format(date));
                timePicker.f();
            }
        })
                .J(new boolean[]{true, true, true, true, true, false}) // 显示年月日时分，不显示秒
                .j("取消")//取消按钮文字
                .A("确认")//确认按钮文字
                .i(getResources().getColor(R.color.color9))
                .z(getResources().getColor(R.color.main2_color))
                .k(16)
                .B(getResources().getColor(R.color.color3))
                .C(getResources().getColor(R.color.colora))
                .t(2.5f)
                .I("选择复查时间")//标题
                .v(true)
                .r("年", "月", "日", "时", "分", "秒")
                .b();
    }

    /**
     * Loads an existing record by id and fills every form field from it. Setting supervisedId here
     * turns the next submit into an update of that record.
     */
    private void loadDetail(String id) {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            DataPresenter<SupervisedCheckDetailBean> dataPresenter = new DataPresenter<>(new BaseView<SupervisedCheckDetailBean>() {
                @Override
                public void showData(SupervisedCheckDetailBean detailBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(detailBean.getResultCode())) {
                        supervisedId = detailBean.getData().getId();
                        departmentId = detailBean.getData().getDepartmentId();
                        binding.branchText.setText(detailBean.getData().getDepartmentName());
                        manageId = detailBean.getData().getManageId();
                        binding.principalText.setText(detailBean.getData().getManageUserName());
                        checkedPersons.clear();
                        checkedPersons.addAll(detailBean.getData().getHsupervisionCheckPersonVOList());
                        // The text is cleared and then rebuilt with a comma before every name
                        // except the first, so names A, B and C show as "A,B,C".
                        binding.personnelText.setText("");
                        for (int index = 0; index < checkedPersons.size(); index++) {
                            if (index == 0) {
                                binding.personnelText.append(checkedPersons.get(index).getRealName());
                            } else {
                                binding.personnelText.append("," + checkedPersons.get(index).getRealName());
                            }
                        }

                        contentList.clear();
                        contentList.addAll(detailBean.getData().getHsupervisionCheckContentVOList());
                        contentAdapter.notifyDataSetChanged();

                        binding.basicSituation.setText(detailBean.getData().getBaseInfoContent());
                        binding.problem.setText(detailBean.getData().getFindProblem());
                        binding.opinion.setText(detailBean.getData().getHandleOpinion());

                        // The signature image and the "signed" text are shown only when the record
                        // has a signature URL.
                        if (!TextUtils.isEmpty(detailBean.getData().getSignUrl())) {
                            binding.inspectorsSignatureImg.setVisibility(View.VISIBLE);
                            binding.inspectorsSignatureText.setText("已签字，点击重新签字");
                            signUrl = detailBean.getData().getSignUrl();
                            loadSignature(signUrl, binding.inspectorsSignatureImg);
                        }

                        binding.result.setText(detailBean.getData().getRectificationResult());

                        if (!TextUtils.isEmpty(detailBean.getData().getReviewSignUrl())) {
                            binding.reviewSignatureImg.setVisibility(View.VISIBLE);
                            binding.reviewSignatureText.setText("已签字，点击重新签字");
                            reviewSignUrl = detailBean.getData().getReviewSignUrl();
                            loadSignature(reviewSignUrl, binding.reviewSignatureImg);
                        }

                        binding.reviewTimeText.setText(detailBean.getData().getReviewDate());
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(message);
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            });
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + "/safe/supervisionCheck/getDetails",
                    map, false, SupervisedCheckDetailBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }

    }

    /**
     * Glide.with(this) ties the load to the fragment's lifecycle, and the image fades in over 500
     * ms.
     */
    private void loadSignature(String url, ImageView imageView) {
        Glide.with(this).load(url)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()))
                .into(imageView);
    }

    /**
     * Returns the form to a blank new record. The check items are kept but set back to 2 with no
     * photo, so the list does not need to be fetched again. The signature images get the default
     * icon back and their URLs are emptied, so submit again needs a fresh inspector signature.
     */
    private void resetForm() {
        supervisedId = "";
        departmentId = "";
        binding.branchText.setText("");
        manageId = "";
        binding.principalText.setText("");
        checkedPersons.clear();
        binding.personnelText.setText("");
        for (int index = 0; index < contentList.size(); index++) {
            contentList.get(index).setPicUrl("");
            contentList.get(index).setIsTrue(2);
        }
        contentAdapter.notifyDataSetChanged();

        binding.basicSituation.setText("");
        binding.problem.setText("");
        binding.opinion.setText("");

        binding.inspectorsSignatureImg.setImageResource(R.drawable.add_photo_default_icon);
        binding.inspectorsSignatureText.setText("请点击进入签字界面");
        signUrl = "";

        binding.result.setText("");

        binding.reviewSignatureImg.setImageResource(R.drawable.add_photo_default_icon);
        binding.reviewSignatureText.setText("请点击进入签字界面");
        reviewSignUrl = "";

        binding.reviewTimeText.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView, so no more events reach this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a choice from the selection activity. Type 4 sets the department from getName, type
     * 5 sets the responsible person from getRealName, and type 6 adds or removes one participant,
     * after which the participant text is rebuilt.
     */
    @Subscribe
    public void setName(CarLogSelectNumberPlateBean.DataBean.ListBean listBean) {
        if (listBean.getType() == 4) {
            binding.branchText.setText(listBean.getName());
            departmentId = listBean.getId();
        } else if (listBean.getType() == 5) {
            binding.principalText.setText(listBean.getRealName());
            manageId = listBean.getId();
        } else if (listBean.getType() == 6) {
            // isCheck 1 adds a participant. Any other value removes the entry whose studentId
            // equals the event id.
            if (listBean.getIsCheck() == 1) {
                checkedPersons.add(new SupervisedCheckDetailBean.DataBean.HsupervisionCheckPersonVOListBean(listBean.getId(), listBean.getRealName()));
            } else {
                int index = -1;
                // The loop keeps the last matching index found in checkedPersons.
                for (int i = 0; i < checkedPersons.size(); i++) {
                    if (listBean.getId().equals(checkedPersons.get(i).getStudentId())) {
                        index = i;
                    }
                }
                checkedPersons.remove(index);
            }
            binding.personnelText.setText("");
            for (int i = 0; i < checkedPersons.size(); i++) {
                if (i == 0) {
                    binding.personnelText.append(checkedPersons.get(i).getRealName());
                } else {
                    binding.personnelText.append("," + checkedPersons.get(i).getRealName());
                }
            }
        }
    }
}
