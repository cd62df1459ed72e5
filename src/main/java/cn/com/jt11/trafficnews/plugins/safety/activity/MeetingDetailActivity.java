/*
 * Shows one meeting's detail page: it loads the record from the server, binds it to the layout,
 * lists attachments, and keeps a photo grid whose items can be viewed, deleted or added. Adding
 * photos runs as a chain: the permission check leads to the picker, then onActivityResult,
 * compression of each image, upload of the file, and finally registration of the returned URL with
 * the meeting. The shared counters selectedCount and uploadedCount track that batch so the loading
 * dialog closes once every image has finished. meetingId and placeId come from the detail response
 * and feed the uploads and the signing screen. A countdown can hold the signing button disabled,
 * and a "refreshMeeting" event reloads the page.
 */
package cn.com.jt11.trafficnews.plugins.safety.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.ActivityMeetingDetailBinding;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.Api;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.safety.adapter.MeetingAnnexAdapter;
import cn.com.jt11.trafficnews.safety.adapter.MeetingPhotoAdapter;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogAutographActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.BrowsePicturesActivity;
import cn.com.jt11.trafficnews.plugins.publish.utils.SingleFileLimitInterceptor;
import cn.com.jt11.trafficnews.plugins.safety.bean.AddPhotoBean;
import cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean;
import cn.com.jt11.trafficnews.plugins.safety.bean.MeetingDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.utils.DocumentOpener;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.utils.PermissionDialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Receives the permission results that EasyPermissions forwards from onRequestPermissionsResult.
 */
public class MeetingDetailActivity extends MainBaseActivity implements EasyPermissions.PermissionCallbacks {
    private MeetingAnnexAdapter fileAdapter;
    private List<FileVOListBean> fileList;
    private List<MeetingDetailBean.DataBean.MeetingPhotoFileListBean> photoList;
    private MeetingPhotoAdapter photoAdapter;
    /**
     * Read from the "type" extra; only the value 3 changes behaviour, by scrolling the page to the
     * bottom after the first filled layout.
     */
    private int meetingType = 0;
    private QMUITipDialog loadingDialog;
    private ArrayList<String> photoUrls;
    String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private String permissionRationale = "请允许交道拍照和存储，便于您上传照片";
    private int permissionRequestCode = 201;
    static final int REQUEST_CODE_IMAGE_PICKER = 202;
    static final int REQUEST_CODE_ALBUM = 100;
    /**
     * Matched with exact, case-sensitive list lookups, so each case form is listed; a mixed-case
     * type such as "Jpg" matches neither list and is opened in the browser.
     */
    private String[] imageExtensions = {"jpg", "JPG", "jpeg", "JPEG", "png", "PNG"};
    private String[] documentExtensions = {"pdf", "PDF", "doc", "DOC", "docx", "DOCX", "ppt", "PPT", "pptx", "PPTX", "xls", "XLS", "xlsx", "XLSX", "txt", "TXT"};
    /**
     * Reused for every upload: cleared and refilled with the single new file before each addPhoto
     * request, so each request carries one item.
     */
    private List<FileVOListBean> uploadList = new ArrayList<>();
    /**
     * Both stay empty until a detail response is bound; meetingId is taken from that response, not
     * from the launch intent.
     */
    private String placeId = "";
    private String meetingId = "";
    /**
     * selectedCount is the batch size from the picker, and uploadedCount rises once per image
     * whether it succeeds or fails; the loading dialog closes when they are equal.
     */
    private int selectedCount;
    private int uploadedCount;
    /**
     * Kept in a field so a reload can replace it and onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;
    private ActivityMeetingDetailBinding binding;

    /**
     * Deletes the photo at the given grid position on the server, using that photo's id, and
     * removes it locally only when the result code is "1000".
     */
    private void deletePhoto(int position) {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map map = new HashMap<>();
            map.put("id", photoList.get(position).getId());
            new DataPresenter<MeetingDetailBean>(new BaseView<MeetingDetailBean>() {
                @Override
                public void showData(MeetingDetailBean mMeetingDetailBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(mMeetingDetailBean.getResultCode())) {
                        ToastUtils.show("删除成功");
                        // The removal goes by index, so the position captured at click time must
                        // still point at the same item when the response arrives.
                        photoList.remove(position);
                        photoAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    loadingDialog.dismiss();
                }

                @Override
                public void showFinish() {
                    // Dismissing in every callback ensures the dialog closes whatever the outcome
                    // of the request.
                    loadingDialog.dismiss();
                }
            }).requestDataEncrypted(Api.API_URL + "/safe/meeting/delPhoto", map, false, MeetingDetailBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.show(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Must run after the binding is created and before any load, because the load callbacks fill
     * the lists and adapters created here.
     */
    private void initViews() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        photoUrls = new ArrayList<>();
        meetingType = getIntent().getIntExtra("type", 0);
        // Only type 3 adds this listener. It removes itself after the first layout pass once the
        // detail has been bound, so the posted action runs once, on the filled page.
        if (meetingType == 3) {
            binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding.getData() == null) {
                        return;
                    }
                    binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 滚动到底部
                    binding.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            });
        }
        // Retry handler for the error view: it shows photoView while the reload runs, and the load
        // callbacks hide it again.
        binding.multiStateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.photoView.setVisibility(View.VISIBLE);
                binding.multiStateView.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    loadMeetingDetail();
                } else {
                    binding.photoView.setVisibility(View.GONE);
                    binding.multiStateView.setVisibility(View.VISIBLE);
                    binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
        binding.annexRecyclerView.setNestedScrollingEnabled(false);
        binding.annexRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fileList = new ArrayList<>();
        fileAdapter = new MeetingAnnexAdapter(this, fileList);
        binding.annexRecyclerView.setAdapter(fileAdapter);
        fileAdapter.setListener(new MeetingAnnexAdapter.OnAnnexClickListener() {
            @Override
            public void onItemClick(int position) {
                // For example, type "pdf" opens the document through DocumentOpener with the
                // suffix ".pdf", while "png" opens a one-image viewer at index 0.
                String fileType = fileList.get(position).getFileType();
                if (Arrays.asList(imageExtensions).contains(fileType)) {
                    HttpLogger.d("有没有：：：");
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(fileList.get(position).getFileUrl());
                    Intent intent = new Intent(MeetingDetailActivity.this, BrowsePicturesActivity.class);
                    intent.putExtra("list", photoList);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else if (Arrays.asList(documentExtensions).contains(fileType)) {
                    HttpLogger.d("有没有2：：：");
                    DocumentOpener.downloadAndOpen(fileList.get(position).getFileUrl(), "." + fileType, MeetingDetailActivity.this);
                } else {
                    ToastUtils.show("不支持文件类型，已用浏览器打开");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(fileList.get(position).getFileUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }

        });
        binding.fileRecyclerView.setNestedScrollingEnabled(false);
        // The photo grid has four columns.
        binding.fileRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoList = new ArrayList<>();
        photoAdapter = new MeetingPhotoAdapter(this, photoList);
        binding.fileRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setListener(new MeetingPhotoAdapter.OnMeetingPhotoActionListener() {
            @Override
            public void onDeleteClick(int position) {
                deletePhoto(position);
            }

            @Override
            public void onAddClick(int position) {
                // Resets the batch counter before any permission or picker step, so a new batch
                // starts counting from zero.
                uploadedCount = 0;
                if (EasyPermissions.hasPermissions(MeetingDetailActivity.this, permissions)) {
                    openImagePicker(true);
                } else {
                    PermissionDialog.show2(MeetingDetailActivity.this, permissionRationale, () -> {
                        requestStoragePermissions();
                    });
                }
            }

            @Override
            public void onItemClick(int position) {
                // Rebuilt in photoList order each time, so the clicked position indexes the same
                // photo in the viewer.
                photoUrls.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    photoUrls.add(photoList.get(i).getFileUrl());
                }
                Intent intent = new Intent(MeetingDetailActivity.this, BrowsePicturesActivity.class);
                intent.putExtra("list", photoUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * requestCode is accepted but not consulted; both picker request codes are handled the same
     * way.
     */
    private void handleSelectionResult(Intent data, int requestCode) {
        ArrayList<String> selectedPaths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        boolean isOriginalPictures = data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
        // Set before any compression starts, so every completion callback compares against the
        // full batch size; an empty selection sets 0 and starts nothing.
        selectedCount = selectedPaths.size();
        for (String string : selectedPaths) {
            compressImage(string);
        }
    }

    private void requestStoragePermissions() {
        EasyPermissions.requestPermissions(this, permissionRationale, permissionRequestCode, permissions);
    }

    /**
     * Compresses one image into the cache directory and hands the result to uploadFile; Luban
     * leaves files under 100 KB uncompressed.
     */
    private void compressImage(String imagePath) {
        Luban
                .with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(getCacheDir().getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs fail this predicate and are not compressed.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression still counts as finished, so the dialog can close
                        // when this is the last image.
                        uploadedCount += 1;
                        ToastUtils.showError("上传失败");
                        if (uploadedCount == selectedCount) {
                            loadingDialog.dismiss();
                        }
                    }
                }).launch();
    }

    /**
     * The request code passed here is the one onActivityResult matches before reading the
     * selection.
     */
    private void openImagePicker(boolean multiMode) {
        com.imnjh.imagepicker.g
                .d(this)
                .h(9)
                .k(3)
                .m(multiMode)
                .i(1)
                .b(new SingleFileLimitInterceptor())
                .c(REQUEST_CODE_IMAGE_PICKER);
    }

    /**
     * Uploads one compressed file and, on success, registers its URL with the current meeting
     * through addPhotos.
     */
    private void uploadFile(File file) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The title shows the next ordinal from completed uploads; with 1 of 3 finished it reads
        // "上传中2/3".
        loadingDialog.setTitle("上传中" + (uploadedCount + 1) + "/" + (selectedCount));
        if (NetworkUtils.isConnected()) {
            new UserHeaderUploadPresenter(new UserAvatarUploadView() {
                @Override
                public void onAvatarUploaded(UserUpLoadHeaderBean fileUploadBean) {
                    // Incremented before the result code is checked, so success and failure both
                    // count toward closing the dialog.
                    uploadedCount += 1;
                    if ("1000".equals(fileUploadBean.getResultCode())) {
                        uploadList.clear();
                        // Pairs the returned file URL with the meetingId from the last detail
                        // response.
                        uploadList.add(new FileVOListBean(fileUploadBean.getData().getFileUrl(), meetingId));
                        addPhotos(uploadList);
                    } else {
                        ToastUtils.showError("上传失败");
                        if (uploadedCount == selectedCount) {
                            loadingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onRequestFailed(String errorMsg) {
                    uploadedCount += 1;
                    ToastUtils.showError("上传失败");
                    if (uploadedCount == selectedCount) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void showErrorMessage() {

                }
            }).uploadFile(Api.API_URL + "/fs/upload", file);
        } else {
            // With no network the counter is not advanced; the dialog is simply closed.
            loadingDialog.dismiss();
            ToastUtils.show(getResources().getString(R.string.error_please_check_network));

        }
    }

    /**
     * Sends the upload list to the meeting, then appends the server-returned photo entries to the
     * grid.
     */
    private void addPhotos(List<FileVOListBean> uploadList) {
        if (NetworkUtils.isConnected()) {
            Map map = new HashMap<>();
            map.put("meetingFileDTOList", uploadList);
            new DataPresenter<AddPhotoBean>(new BaseView<AddPhotoBean>() {
                @Override
                public void showData(AddPhotoBean bean) {
                    if ("1000".equals(bean.getResultCode())) {
                        // Appends rather than replaces, so photos already shown stay in place and
                        // the new entries go at the end.
                        photoList.addAll(bean.getData());
                        photoAdapter.notifyDataSetChanged();
                    }
                    // The counter was already advanced in the upload callback, so this closes the
                    // dialog only after the batch's last image.
                    if (uploadedCount == selectedCount) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    if (uploadedCount == selectedCount) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(Api.API_URL + "/safe/meeting/addPhoto", map, false, AddPhotoBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.show(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openImagePicker(true);
        } else {
            PermissionDialog.show2(this, permissionRationale, () -> {
                requestStoragePermissions();
            });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull @org.jetbrains.annotations.NotNull List<String> perms) {
        // If any permission was permanently denied, the system prompt can no longer be shown, so
        // the user is sent to app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("系统提示")
                    .setRationale("如若正常使用拍照功能\n" + "请跳转至设置打开相机和存储权限")
                    .build()
                    .show();
        } else {
            ToastUtils.show("拒绝后无法使用拍照功能");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled pickers change nothing and leave the
        // counters as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ALBUM) {
                handleSelectionResult(data, requestCode);
            } else if (requestCode == REQUEST_CODE_IMAGE_PICKER) {
                handleSelectionResult(data, requestCode);
            }

        }
    }

    /**
     * The back button closes the page; timeText is the signing button, and it opens the signing
     * screen with source 2 and the ids from the detail response.
     */
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.timeText.getId()) {
            Intent intent = new Intent(this, CarLogAutographActivity.class);
            intent.putExtra("source", 2);
            intent.putExtra("meetingId", meetingId);
            intent.putExtra("placeId", placeId);
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_detail);
        initViews();
        loadMeetingDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from updating the binding after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Requests the meeting by the "meetingId" launch extra and rebuilds the whole page from the
     * response; it is called on create, on retry and on refresh.
     */
    private void loadMeetingDetail() {
        if (NetworkUtils.isConnected()) {
            Map map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("meetingId"));
            new DataPresenter<MeetingDetailBean>(new BaseView<MeetingDetailBean>() {
                @Override
                public void showData(MeetingDetailBean mMeetingDetailBean) {
                    try {
                        // Hiding both state views first leaves the content visible on success; the
                        // error view is shown again below if the result code is not "1000".
                        binding.photoView.setVisibility(View.GONE);
                        binding.multiStateView.setVisibility(View.GONE);
                        if ("1000".equals(mMeetingDetailBean.getResultCode())) {
                            binding.setData(mMeetingDetailBean.getData());
                            // Empty content shows "无"; otherwise the HTML content is rendered, in
                            // legacy mode on Android N and later.
                            if (TextUtils.isEmpty(mMeetingDetailBean.getData().getContent())) {
                                binding.descriptionText.setText("无");
                            } else {
                                Spanned spanned;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    spanned = Html
                                            .fromHtml(mMeetingDetailBean.getData().getContent(),
                                                    Html.FROM_HTML_MODE_LEGACY);
                                } else {
                                    spanned = Html.fromHtml(mMeetingDetailBean.getData().getContent());
                                }
                                binding.descriptionText.setText(spanned);
                            }
                            placeId = mMeetingDetailBean.getData().getPlaceId();
                            meetingId = mMeetingDetailBean.getData().getMeetingId();
                            // Status 1 enables signing, after a wait of viewTime minutes when that
                            // is positive. Statuses 2, 3 and 4 each disable the button with their
                            // own icon. Any other status leaves the button unchanged.
                            if (mMeetingDetailBean.getData().getStatus() == 1) {
                                if (mMeetingDetailBean.getData().getViewTime() > 0) {
                                    // viewTime is in minutes; for example 5 gives a 300-second
                                    // countdown, and the button stays disabled until it finishes.
                                    startCountDown(mMeetingDetailBean.getData().getViewTime() * 60);
                                    binding.timeText.setEnabled(false);
                                    binding.timeText.setBackgroundResource(R.drawable.login_button_no);
                                } else {
                                    binding.timeText.setEnabled(true);
                                    binding.timeText.setBackgroundResource(R.drawable.main2_color_round_bg);
                                }
                                binding.iconView.setImageResource(R.drawable.meeting_start);
                            } else if (mMeetingDetailBean.getData().getStatus() == 2) {
                                binding.timeText.setBackgroundResource(R.drawable.colorc_round_bg);
                                binding.timeText.setEnabled(false);
                                binding.iconView.setImageResource(R.drawable.meeting_checked);
                            } else if (mMeetingDetailBean.getData().getStatus() == 3) {
                                binding.timeText.setBackgroundResource(R.drawable.colorc_round_bg);
                                binding.timeText.setEnabled(false);
                                binding.iconView.setImageResource(R.drawable.meeting_not_start);
                            } else if (mMeetingDetailBean.getData().getStatus() == 4) {
                                binding.timeText.setBackgroundResource(R.drawable.colorc_round_bg);
                                binding.timeText.setEnabled(false);
                                binding.iconView.setImageResource(R.drawable.meeting_over);
                            }
                            fileList.clear();
                            fileList.addAll(mMeetingDetailBean.getData().getMeetingFileVOList());
                            fileAdapter.notifyDataSetChanged();
                            // An empty attachment list hides the whole attachment section.
                            if (fileList.size() == 0) {
                                binding.container.setVisibility(View.GONE);
                                binding.annexRecyclerView.setVisibility(View.GONE);
                            }
                            photoList.clear();
                            photoList.addAll(mMeetingDetailBean.getData().getMeetingPhotoFileList());
                            // Only mode 2, with student identity "10001" and status 1 or 2,
                            // switches the photo adapter to mode 1; in this branch the grid stays
                            // visible even with no photos.
                            if ((mMeetingDetailBean.getData().getMode() == 2) && "10001".equals(mMeetingDetailBean.getData().getStudentIdentity()) && ((mMeetingDetailBean.getData().getStatus() == 1) || (mMeetingDetailBean.getData().getStatus() == 2))) {
                                photoAdapter.setMode(1);
                            } else {
                                // In every other case an empty photo list hides the photo section.
                                if (photoList.size() == 0) {
                                    binding.shadowLayout.setVisibility(View.GONE);
                                    binding.fileRecyclerView.setVisibility(View.GONE);
                                }
                            }
                            photoAdapter.notifyDataSetChanged();
                        } else {
                            binding.multiStateView.setVisibility(View.VISIBLE);
                            binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    try {
                        binding.photoView.setVisibility(View.GONE);
                        binding.multiStateView.setVisibility(View.VISIBLE);
                        binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        // Runs after either outcome, so the loading view is hidden even when other
                        // callbacks fail.
                        binding.photoView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).requestDataEncrypted(Api.API_URL + "/safe/meeting/getMeetingDetails", map, false, MeetingDetailBean.class);
        } else {
            ToastUtils.show(getResources().getString(R.string.no_network));
            binding.photoView.setVisibility(View.GONE);
            binding.multiStateView.setVisibility(View.VISIBLE);
            binding.multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }

    }

    /**
     * 开始倒计时
     *
     * @param seconds 倒计时的秒数
     */
    public void startCountDown(int seconds) {
        // 如果已经有计时器在运行，先取消它
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null; // 释放之前的计时器
        }

        // 创建新的计时器
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒回调一次
                long minutes = (millisUntilFinished / 1000) / 60;
                // For example, 125000 ms left gives 125 s, so minutes 2 and seconds 5, and the
                // button reads "签字(02:05)".
                long seconds = (millisUntilFinished / 1000) % 60;
                String timeLeft = String.format("%02d:%02d", minutes, seconds); // 格式化时间
                binding.timeText.setText("签字(" + timeLeft + ")"); // 更新UI
            }

            @Override
            public void onFinish() {
                // 倒计时结束的回调
                binding.timeText.setEnabled(true);
                binding.timeText.setText("签字"); // 恢复按钮文本
                binding.timeText.setBackgroundResource(R.drawable.main2_color_round_bg);
            }
        };

        // 启动计时器
        countDownTimer.start();
    }

    @Subscribe
    public void refresh(String refresh) {
        if ("refreshMeeting".equals(refresh)) {
            loadMeetingDetail();
        }
    }
}
