/*
 * Lets a user pick a photo of a business license, sends it to a server for recognition, shows the
 * recognized company details, and submits them to create a company record. A tap on the image runs
 * openImagePicker, with a storage permission check first. The chosen path comes back through
 * onActivityResult to handleImageResult, which shows a preview and runs compressAndUpload. A
 * successful recognition fills the four text views and keeps the uploaded image URL in
 * mBusinessLicenseUrl. A tap on the confirm view then sends those values with submitCompany, which
 * on success returns the new company to the caller with result code 1001 and finishes. Both
 * requests share one loading dialog, created in onCreate.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import cn.com.jt11.trafficnews.plugins.publish.utils.SingleFileLimitInterceptor;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.AddCompanyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.UploadBusinessLicenseBean;
import cn.com.jt11.trafficnews.plugins.study.presenter.BusinessLicensePresenter;
import cn.com.jt11.trafficnews.plugins.study.callback.BusinessLicenseView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.imnjh.imagepicker.g;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Closeable;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadBusinessLicenseActivity extends MainBaseActivity {

    @BindView(R.id.upload_business_license_back)
    ImageView mBack;
    @BindView(R.id.upload_business_license_code)
    TextView mCode;
    @BindView(R.id.upload_business_license_company)
    TextView mCompany;
    @BindView(R.id.upload_business_license_legal_person)
    TextView mLegalPerson;
    @BindView(R.id.upload_business_license_legal_address)
    TextView mAddress;
    @BindView(R.id.upload_business_license_img)
    ImageView mImg;
    @BindView(R.id.upload_business_license_define)
    TextView mDefine;
    @BindView(R.id.upload_business_license_prompt)
    AutoLinearLayout mPrompt;

    /**
     * onActivityResult accepts both request codes; openImagePicker passes only
     * REQUEST_SELECT_IMAGE.
     */
    static final int REQUEST_CAPTURE_IMAGE = 100;
    static final int REQUEST_SELECT_IMAGE = 101;
    /**
     * Reused builder: each recognition failure with code 100091 builds a new dialog from it.
     */
    private CheckInformationDialog.DialogBuilder mDialogBuilder;
    private QMUITipDialog mProgressDialog;
    /**
     * Holds the most recently built dialog so that dialog's own button listener can dismiss it.
     */
    private CheckInformationDialog mCheckDialog;
    /**
     * Empty until a recognition succeeds; submitCompany sends businessLicense only when this is
     * non-empty.
     */
    private String mBusinessLicenseUrl = "";

    /**
     * Accepts null so a finally block can pass a file that failed to open; errors from close are
     * printed and swallowed, not thrown.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void submitCompany() {
        // Without a network only a toast is shown, and the loading dialog never opens.
        if (NetworkUtils.isNetworkAvailable()) {
            mProgressDialog.show();
            // Values are read from the text views as they stand, so a submit before any
            // recognition sends whatever those views hold, possibly empty strings, and no
            // businessLicense key.
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("socialCreditCode", mCode.getText().toString());
            params.put("artificialPerson", mLegalPerson.getText().toString());
            params.put("name", mCompany.getText().toString());
            params.put("address", mAddress.getText().toString());
            if (!TextUtils.isEmpty(mBusinessLicenseUrl)) {
                params.put("businessLicense", mBusinessLicenseUrl);
            }
            // Each callback dismisses the shared loading dialog, because which of them runs is
            // decided by DataPresenter.
            DataPresenter<AddCompanyBean> dataPresenter = new DataPresenter<>(new BaseView<AddCompanyBean>() {
                @Override
                public void showData(AddCompanyBean addCompanyBean) {
                    mProgressDialog.dismiss();
                    // Only result code 1000 counts as success; any other code closes the dialog
                    // and leaves the screen open.
                    if ("1000".equals(addCompanyBean.getResultCode())) {
                        Intent intent = new Intent();
                        intent.putExtra("companyId", addCompanyBean.getData().getEnterpriseId());
                        intent.putExtra("companyName", addCompanyBean.getData().getName());
                        // The server supplies only the company id and name; the remaining extras
                        // are filled with empty strings and 0.
                        intent.putExtra("areaNo", "");
                        intent.putExtra("areaName", "");
                        intent.putExtra("type", "");
                        intent.putExtra("existDepartment", 0);
                        intent.putExtra("departments", "");
                        // The caller receives these extras with result code 1001, not RESULT_OK.
                        setResult(1001, intent);
                        finish();
                    }

                }

                @Override
                public void showFailureMessage(String code, String message) {
                    mProgressDialog.dismiss();
                    // Only failure code 1 shows a toast; any other code just closes the dialog.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("提交失败");
                    }
                }

                @Override
                public void showFinish() {
                    mProgressDialog.dismiss();
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/enterprise/addByApp", params, false, AddCompanyBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.no_network));
        }
    }

    private void initDialogs() {
        mDialogBuilder = new CheckInformationDialog.DialogBuilder(this);
        // The same loading dialog is shown while a license is being recognized and while the
        // company is submitted.
        mProgressDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在识别").create();
    }

    private void handleImageResult(Intent result, int requestCode) {
        // Paths arrive under EXTRA_RESULT_SELECTION. Each path is uploaded and also decoded into
        // the preview, so with several paths the preview ends on the last one.
        ArrayList<String> imagesPathList = result.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        boolean isSelectedOriginal = result.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
        Bitmap bitmap;
        for (String imagePath : imagesPathList) {
            compressAndUpload(imagePath);
            bitmap = BitmapFactory.decodeFile(imagePath);
            mImg.setImageBitmap(bitmap);
        }
    }

    /**
     * Reads the whole file into one array sized by its length cast to int; returns null if the
     * file cannot be opened, and the finally block closes the file in every case.
     */
    private byte[] readFileBytes(File f) {
        RandomAccessFile raf = null;
        byte[] bytes = null;
        try {
            raf = new RandomAccessFile(f, "r");
            bytes = new byte[(int) raf.length()];
            raf.readFully(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(raf);
        }
        return bytes;
    }

    /**
     * Shows the progress dialog before compressing. The upload callbacks and a compression error
     * dismiss it.
     */
    private void compressAndUpload(String srcPath) {
        mProgressDialog.show();
        Luban.n(UploadBusinessLicenseActivity.this)
                .p(srcPath)
                .l(100)
                .w(getCacheDir().getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String imgPath) {
                        // Rejects empty paths and any path ending in .gif in any letter case, for
                        // example "SCAN.GIF".
                        return !TextUtils.isEmpty(imgPath) && !imgPath.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final File result) {
                        // Recognition works by uploading the compressed file's bytes; the
                        // callbacks below apply the server's answer to this screen.
                        BusinessLicensePresenter businessLicensePresenter = new BusinessLicensePresenter(new BusinessLicenseView() {
                            @Override
                            public void showUploadResult(UploadBusinessLicenseBean uploadBusinessLicenseBean) {
                                mProgressDialog.dismiss();
                                // On code 1000 the recognized credit code, name, legal person and
                                // address replace the text views' contents. The image URL is kept
                                // for submitCompany, and the prompt is swapped for the confirm
                                // view.
                                if ("1000".equals(uploadBusinessLicenseBean.getResultCode())) {
                                    mCode.setText(uploadBusinessLicenseBean.getData().getSocialCreditCode());
                                    mCompany.setText(uploadBusinessLicenseBean.getData().getName());
                                    mLegalPerson.setText(uploadBusinessLicenseBean.getData().getArtificialPerson());
                                    mAddress.setText(uploadBusinessLicenseBean.getData().getAddress());
                                    mBusinessLicenseUrl = uploadBusinessLicenseBean.getData().getImgUrl();
                                    mPrompt.setVisibility(View.GONE);
                                    mDefine.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void showErrorMessage() {
                                mProgressDialog.dismiss();
                            }

                            @Override
                            public void showFailureMessage(String code, String message) {
                                // If nothing has been recognized yet, the preview falls back to
                                // the placeholder image; after an earlier success the newly picked
                                // photo stays visible.
                                if (TextUtils.isEmpty(mCode.getText().toString())) {
                                    mImg.setImageResource(R.drawable.upload_business_license);
                                }
                                mProgressDialog.dismiss();
                                if ("1".equals(code)) {
                                    ToastUtils.showLong("提交失败");
                                } else if ("100091".equals(code)) {
                                    mCheckDialog = mDialogBuilder
                                            .setMainTitle("无法识别")
                                            .setTitle2("请上传清晰完整，无信息覆盖情况的营业执照进行识别")
                                            .setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
                                                @Override
                                                public void onClick2() {
                                                    mCheckDialog.dismiss();
                                                }
                                            })
                                            .build();
                                    mCheckDialog.show();
                                }
                            }
                        });
                        // readFileBytes returns null here if the compressed file cannot be opened.
                        businessLicensePresenter.uploadLicense(SharedPrefs.courseUrl + "/api/faceUpload/uploadCompletion", readFileBytes(result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the dialog and shows the same failure toast
                        // used for a failed submission.
                        mProgressDialog.dismiss();
                        ToastUtils.showLong("提交失败");
                    }
                }).m();
    }

    //打开选择图片控件库
    public void openImagePicker() {
        // From API 23 on, storage access is a runtime permission, so it is checked before the
        // chain runs; below 23 the chain runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int isPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            int isPermission_read = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            if (isPermission != PackageManager.PERMISSION_GRANTED || isPermission_read != PackageManager.PERMISSION_GRANTED) {
                //申请存储权限
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
            } else {
                // The chain ends with REQUEST_SELECT_IMAGE, which onActivityResult matches to send
                // the chosen paths to handleImageResult.
                g.d(this)
                        .h(1)
                        .k(3)
                        .m(false)
                        .i(1)
                        .b(new SingleFileLimitInterceptor())
                        .c(REQUEST_SELECT_IMAGE);
            }
        } else {
            g.d(this)
                    .h(1)
                    .k(3)
                    .m(false)
                    .i(1)
                    .b(new SingleFileLimitInterceptor())
                    .c(REQUEST_SELECT_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the preview and fields unchanged. This
        // braceless if covers the whole if-else chain below.
        if (resultCode == RESULT_OK)
            if (requestCode == REQUEST_CAPTURE_IMAGE) {
                handleImageResult(data, requestCode);
            } else if (requestCode == REQUEST_SELECT_IMAGE) {
                handleImageResult(data, requestCode);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and throws if one is missing.
        setContentView(R.layout.activity_upload_business_license);
        ButterKnife.bind(this);
        // The dialogs are created here, so compressAndUpload and submitCompany depend on onCreate
        // having run first.
        initDialogs();
    }

    @OnClick({R.id.upload_business_license_back, R.id.upload_business_license_img, R.id.upload_business_license_define})
    public void onViewClicked(View view) {
        // Back finishes without setting a result, the image opens the picker, and the confirm view
        // submits the form.
        switch (view.getId()) {
            case R.id.upload_business_license_back:
                finish();
                break;
            case R.id.upload_business_license_img:
                openImagePicker();
                break;
            case R.id.upload_business_license_define:
                submitCompany();
                break;
        }
    }
}
