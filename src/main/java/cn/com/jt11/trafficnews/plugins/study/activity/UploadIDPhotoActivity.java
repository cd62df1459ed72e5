/*
 * Lets the user pick one image from the album or the camera, compresses it, uploads it at once to
 * get a file URL, and on the confirm button submits that URL as the student's certificate photo.
 * The "source" intent extra picks the mode: 1 shows the first-upload texts, and any other value
 * loads the existing photo from "photoUrl" and shows the replace texts. certificateUrl is the only
 * state shared between the upload callback and the submit step, so confirm only warns until an
 * upload has answered "1000". Control runs from onClick through the permission check to
 * showPickerDialog, openImagePicker, onActivityResult, handleSelectionResult and
 * compressAndUpload.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userinformation.UserHeaderUploadPresenter;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.plugins.publish.utils.SingleFileLimitInterceptor;
import cn.com.jt11.trafficnews.plugins.study.data.bean.credentials.CredentialsBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bumptech.glide.Glide;
import com.imnjh.imagepicker.SImagePicker;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传或修改证件照片：选择图片后压缩并上传，确认后提交证件照片地址
 */
public class UploadIDPhotoActivity extends MainBaseActivity {

    @BindView(R.id.upload_idphoto_back)
    ImageButton mBack;                  //返回按钮
    @BindView(R.id.upload_idphoto_phone)
    ImageView mPhone;                   //证件照片
    @BindView(R.id.upload_idphoto_content)
    TextView mContent;                  //提示信息
    @BindView(R.id.upload_idphoto_define)
    TextView mDefine;                   //确认
    @BindView(R.id.upload_idphoto_toolbar_title)
    TextView mTitle;                    //标题
    /**
     * Both codes are matched in onActivityResult and handled the same way; openImagePicker passes
     * REQUEST_CODE_CAMERA_PICK for album picks as well as camera picks.
     */
    static final int REQUEST_CODE_ALBUM_PICK = 100;
    static final int REQUEST_CODE_CAMERA_PICK = 101;
    private int source;                 //来源，1 表示上传新证件照片，其余为修改证件照片
    /**
     * Set only when an upload answers "1000"; it stays null until then, which the confirm branch
     * checks before submitting.
     */
    private String certificateUrl;      //证件照片链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_idphoto);
        // Lets the layout extend under the status bar while keeping the system insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing, so such a caller gets the modify mode.
        source = getIntent().getIntExtra("source", 0);
        if (source == 1) {
            //跳转过来的是上传新证件照片
            mContent.setText("应有关管理部门要求\n生成电子证书需提供本人1寸白底证件照片\n上传后若要更换照片，请在“证书信息”处修改");
            mDefine.setText("确认");
            mTitle.setText("上传证件照片");
        } else {
            //跳转过来的是修改证件照片
            Glide.with(this).load(getIntent().getStringExtra("photoUrl")).into(mPhone);
            mContent.setText("上传新照片将替换原有1寸证件照");
            mDefine.setText("确认修改");
            mTitle.setText("修改证件照片");

        }


    }

    @OnClick({R.id.upload_idphoto_back, R.id.upload_idphoto_phone, R.id.upload_idphoto_define})
    public void onClick(View view) {
        // Single handler for the three views listed in @OnClick, told apart by view id.
        switch (view.getId()) {
            case R.id.upload_idphoto_back:
                finish();
                break;
            case R.id.upload_idphoto_phone:
                //选择拍照还是相册
                if (Build.VERSION.SDK_INT >= 23) {
                    // On API 23 and above both storage permissions must be granted at runtime; if
                    // either is missing, this tap only requests both (request code 1) and does not
                    // open the picker.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        showPickerDialog();
                    } else {
                        //权限申请
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    showPickerDialog();
                }
                break;
            case R.id.upload_idphoto_define:
                //确认，提交证件照片
                if (TextUtils.isEmpty(certificateUrl) || certificateUrl.length() == 0) {
                    ToastUtils.showShortOnMainThread("请上传证件照");
                } else {
                    //提交
                    QMUITipDialog mTipDialog = new QMUITipDialog.Builder(this)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .create();
                    mTipDialog.show();
                    // Request body: the logged-in user id from SharedPrefs, the student id passed
                    // in as "studentId", and the URL from the last successful upload.
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                    map.put("id", getIntent().getStringExtra("studentId"));
                    map.put("certificatePhoto", certificateUrl);
                    new DataPresenter<>(new BaseView<CredentialsBean>() {
                        @Override
                        public void showData(CredentialsBean credentialsBean) {
                            mTipDialog.dismiss();
                            // Only "1000" counts as success; any other code is shown in the toast
                            // and the page stays open, so the user can change the photo or submit
                            // again.
                            if ("1000".equals(credentialsBean.getResultCode())) {
                                ToastUtils.showShortOnMainThread("提交成功");
                                // Posts a plain string event on the default EventBus; subscribers
                                // match on this exact string.
                                EventBus.getDefault().post("refreshrPrimevalStudy");//发送刷新事件
                                //新上传证件照片时跳转到证书信息页面，然后关闭当前页面
                                if (source == 1) {
                                    Intent intent = new Intent(UploadIDPhotoActivity.this, CredentialsActivity.class);
                                    intent.putExtra("studentId", getIntent().getStringExtra("studentId"));
                                    startActivity(intent);
                                }
                                finish();
                            } else {
                                ToastUtils.showShortOnMainThread("提交失败:" + credentialsBean.getResultCode());
                            }
                        }

                        @Override
                        public void showFailureMessage(String code, String msg) {
                            mTipDialog.dismiss();
                            ToastUtils.showShortOnMainThread("提交失败:" + code);
                        }

                        @Override
                        public void showFinish() {

                        }
                    }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/update", map, false, CredentialsBean.class);

                }
                break;
        }
    }

    private void showPickerDialog() {
        // The labels serve as sheet items and to tell which item was tapped: the first label opens
        // the picker without the camera entry, any other item opens it with the camera entry.
        final String[] stringItems = {"手机相册", "拍照"};
        final QMUIBottomSheet.BottomListSheetBuilder sheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        sheetBuilder
                .addItem(stringItems[0])
                .addItem(stringItems[1])
                .setOnSheetItemClickListener(new
                           QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                               @Override
                               public void onClick(QMUIBottomSheet dialog, View itemView, int index, String text) {
                                   if (text.equals(stringItems[0])) {
                                       openImagePicker(false);
                                   } else {
                                       openImagePicker(true);

                                   }
                                   dialog.dismiss();
                               }
                           })
                .build()
                .show();
    }

    private void openImagePicker(boolean isCamera) {
        //打开图片选择器
        SImagePicker.from(UploadIDPhotoActivity.this) //跳转到其他界面，参数必须为this,在Activity中则为Activity.this
                .maxCount(1)         //最多允许选择图片的个数
                .rowCount(3)   //每行显示的数量
                .showCamera(isCamera)      //是否显示拍照按钮
                .pickMode(1)//选择模式
                .fileInterceptor(new SingleFileLimitInterceptor())
                .forResult(REQUEST_CODE_CAMERA_PICK);

    }


    /**
     * 处理相册或相机打开result
     *
     * @param data        返回数据
     * @param requestCode 请求码
     */
    private void handleSelectionResult(Intent data, int requestCode) {
        ArrayList<String> execute = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");

        //判断原图
        boolean isOrig = data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
        // With maxCount(1) this runs at most once; each path is compressed and uploaded on its
        // own, and the last upload that answers "1000" sets certificateUrl.
        for (String images : execute) {
            //压缩并上传所选图片
            compressAndUpload(images);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored, leaving the preview and
        // certificateUrl unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ALBUM_PICK) {
                //相册选择结果处理
                handleSelectionResult(data, requestCode);
            } else if (requestCode == REQUEST_CODE_CAMERA_PICK) {
                handleSelectionResult(data, requestCode);
            }
        }

    }

    private void compressAndUpload(String path) {
        //压缩并上传图片
        Luban.with(this).load(path).ignoreBy(100).setTargetDir(getCacheDir().getPath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String filePath) {
                return !TextUtils.isEmpty(filePath)
                        && !filePath.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File compressFile) {
                //压缩成功后的回调，给ImageView赋值
                mPhone.setImageBitmap(BitmapFactory.decodeFile(compressFile.getPath()));
                final QMUITipDialog mTipDialog = new QMUITipDialog.Builder(UploadIDPhotoActivity.this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .create();
                mTipDialog.show();
                UserHeaderUploadPresenter uploadPicturePresenter = new UserHeaderUploadPresenter(new UserAvatarUploadView() {
                    @Override
                    public void onAvatarUploaded(UserUpLoadHeaderBean upLoadHeaderBean) {
                        // On any other code certificateUrl keeps its previous value: null, or the
                        // URL of an earlier successful upload.
                        if ("1000".equals(upLoadHeaderBean.getResultCode())) {
                            //上传成功
                            certificateUrl = upLoadHeaderBean.getData().getFileUrl();
                            ToastUtils.showShort("上传成功");
                        } else {
                            ToastUtils.showShort("上传失败");
                        }
                        mTipDialog.dismiss();

                    }

                    @Override
                    public void onRequestFailed(String errMsg) {
                        ToastUtils.showShort("上传失败");
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void showErrorMessage() {
                        // Closes the loading dialog without showing a toast.
                        mTipDialog.dismiss();

                    }
                });
                // Uploads go to SharedPrefs.apiUrl, while the later submit goes to
                // SharedPrefs.courseUrl.
                uploadPicturePresenter.uploadFile(SharedPrefs.apiUrl + "/fs/upload", compressFile);//上传压缩的图片
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure shows the toast and uploads nothing, so certificateUrl
                // does not change.
                ToastUtils.showShort("上传失败");
            }

            @Override
            public void onStart() {
            }
        }).launch();
    }


}
