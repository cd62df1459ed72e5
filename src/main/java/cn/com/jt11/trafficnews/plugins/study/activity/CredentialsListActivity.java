/*
 * Shows a list of certificate images fetched from the course server and lets each one be saved to
 * the device gallery or viewed enlarged, rotated and full screen in a PhotoView. onCreate binds
 * the views, builds the RecyclerView over dataList and then calls loadCredentials. loadCredentials
 * switches between the loading image, the list and the MultiStateView's empty or error states. A
 * save starts a Glide download and then checks storage permission. When permission must be
 * requested, the bitmap waits in pendingBitmap until onRequestPermissionsResult grants it. Tapping
 * the enlarged image or pressing back shrinks it away and leaves full-screen mode.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.CredentialsListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.credentials.CredentialsListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.ui.confirm.PermissionDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CredentialsListActivity extends AppCompatActivity {

    @BindView(R.id.credentials_list_back)
    ImageButton mBack;
    @BindView(R.id.credentials_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.credentials_list_loading)
    ImageView mLoading;
    @BindView(R.id.credentials_list_multi)
    MultiStateView mMulti;
    @BindView(R.id.credentials_list_big_img)
    PhotoView mBigImg;

    private CredentialsListAdapter adapter;
    private PermissionDialog permissionDialog;
    /**
     * The last bitmap downloaded for saving. It is kept so onRequestPermissionsResult can still
     * save it once storage access is granted, and each new save tap overwrites it.
     */
    private Bitmap pendingBitmap;
    /**
     * Filled in place by loadCredentials, which then notifies the adapter that was given this list
     * at construction. The click callbacks read items from it by position.
     */
    private List<CredentialsListBean.DataBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credentials_list);
        ButterKnife.bind(this);

        // setupRecycler must run first because loadCredentials' callbacks write into dataList and
        // adapter, which it creates.
        setupRecycler();
        loadCredentials();
    }

    private void setupRecycler() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new CredentialsListAdapter(this, dataList);
        mRecyclerview.setAdapter(adapter);

        // Both callbacks look up the tapped item in dataList by position and load its image URL as
        // a Bitmap through Glide. The rest of the work happens later, in onResourceReady.
        adapter.setItemClickListener(new CredentialsListAdapter.CredentialsItemClickListener() {
            @Override
            public void onSaveClick(View v, int position) {
                Glide.with(CredentialsListActivity.this)
                        .asBitmap()
                        .load(dataList.get(position).getCertificateImageUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Stored before the permission check so a permission request
                                // started here can still save this image when its result arrives.
                                pendingBitmap = resource;
                                if (hasStoragePermission()) {
                                    saveBitmap(resource);
                                } else {
                                    // Returns at once without saving; the save resumes in
                                    // onRequestPermissionsResult if access is granted.
                                    requestStoragePermission();
                                }
                            }
                        });
            }

            @Override
            public void onImageClick(View v, int position) {
                Glide.with(CredentialsListActivity.this)
                        .asBitmap()
                        .load(dataList.get(position).getCertificateImageUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mBigImg.setVisibility(View.VISIBLE);
                                // Grows the view from zero to full size over 100 ms, pivoting on
                                // the centre of its parent.
                                Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
                                scaleAnimation.setDuration(100);
                                scaleAnimation.setRepeatCount(0);
                                mBigImg.startAnimation(scaleAnimation);
                                // Turned a quarter turn clockwise, so a 400x300 image is shown as
                                // 300x400.
                                Bitmap bitmap = rotateBitmap(90, resource);
                                mBigImg.setImageBitmap(bitmap);
                                // Hides the status bar while the enlarged image is open. Both ways
                                // of closing it, the back key and a tap on the image, clear this
                                // flag again.
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            }
                        });
            }
        });

        // Retry button of the error view: shows the loading image and hides the state view, then
        // reloads. The request callbacks hide the loading image again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCredentials();
            }
        });

    }

    /**
     * Returns a new Bitmap, because createBitmap sizes the result to the rotated bounds. An angle
     * of 90 or 270 therefore swaps width and height, and the final true turns on filtering for
     * smoother edges.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmaps) {
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        return Bitmap.createBitmap(bitmaps, 0, 0, bitmaps.getWidth(), bitmaps.getHeight(), matrix, true);
    }

    /**
     * Requests the certificate list through DataPresenter with an empty parameter map and routes
     * the outcome to the views. Without a network it skips the request and shows the network-error
     * view with a reload button.
     */
    private void loadCredentials() {
        if (NetworkUtils.isNetworkAvailable()) {
            DataPresenter<CredentialsListBean> presenter = new DataPresenter<>(new BaseView<CredentialsListBean>() {
                @Override
                public void showData(CredentialsListBean s) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        // Only result code "1000" takes the success branch. Any other code, a
                        // failure callback or an exception shows the service-error view with a
                        // reload button.
                        if ("1000".equals(s.getResultCode())) {
                            mMulti.setVisibility(View.GONE);
                            // A null or empty list shows the empty-content view with its button
                            // hidden. It does not clear rows already in dataList.
                            if (s.getData() == null || s.getData().size() == 0) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, "您还未获得学习证书", "");
                                mMulti.setButtonVisibility(View.GONE);
                            } else {
                                // Cleared before adding so a reload replaces the rows instead of
                                // appending duplicates.
                                dataList.clear();
                                dataList.addAll(s.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        // Any exception while reading the response, such as a null bean on
                        // s.getResultCode(), falls back to the same service-error view.
                        e.printStackTrace();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String msg) {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    mLoading.setVisibility(View.GONE);
                }
            });
            Map<String, Object> params = new HashMap<>();
            // CredentialsListBean.class is the type the presenter hands to showData for this
            // request.
            presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/certificate/list", params, false, CredentialsListBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }
    /**
     * Shown when storage access was denied and the system will no longer prompt for it. The right
     * button opens this app's settings page so the permission can be turned on by hand, and both
     * buttons dismiss the dialog.
     */
    private void showPermissionDialog() {
        permissionDialog = new PermissionDialog.Builder(this)
                .setMainTitle("权限申请")
                .setTitle("在设置-应用-" + getResources().getString(R.string.app_name) + "-权限中开启相机权限，以正常使用相关功能")
                .setLeftButton("取消", new PermissionDialog.ButtonListener() {
                    @Override
                    public void onPressed() {
                        permissionDialog.dismiss();
                    }
                })
                .setRightButton("去设置", new PermissionDialog.ButtonListener() {
                    @Override
                    public void onPressed() {
                        openAppSettings();
                        permissionDialog.dismiss();
                    }
                }).create();
        permissionDialog.show();

    }


    /**
     * Opens the system details page for this app, addressed by a package: URI built from the
     * package name.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }
    /**
     * 检查存储权限
     */
    public boolean hasStoragePermission() {
        // True only when both the read and the write external-storage permissions are granted;
        // either one missing gives false.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请存储权限
     */
    public boolean requestStoragePermission() {
        // Repeats the checks in hasStoragePermission and returns true without prompting when both
        // permissions are already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // Both permissions are requested with code 100. If the request is denied and the system
        // will no longer prompt, onRequestPermissionsResult shows the settings dialog.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                100);
        // False means a request is pending and the answer will arrive in
        // onRequestPermissionsResult.
        return false;
    }
    private void saveBitmap(Bitmap bitmap) {
        // Inserts the bitmap into the device image gallery through MediaStore. insertImage returns
        // the new item's URI string, or null when the insert fails, and that result picks which
        // toast is shown.
        String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(),
                bitmap, "credentials", "获取的证书");
        if (savedUri != null) {
            ToastUtils.showLong("保存成功");
        } else {
            ToastUtils.showLong("保存失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100, the one requestStoragePermission uses, is handled here.
        if (requestCode == 100) {
            // Only the first result, the read permission, decides the outcome. On a grant, the
            // bitmap kept from the last save tap is written.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveBitmap(pendingBitmap);
            } else if (grantResults.length > 0
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Reached on a denial where the system no longer shows a rationale. An empty
                // result array, as when the request is interrupted, does nothing at all.
                showPermissionDialog();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open enlarged image and consumes the key. Only when no image is
        // shown does it fall through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBigImg.getVisibility() == View.VISIBLE) {
            // Shrinks the image from full size to nothing around the parent's centre over 100 ms,
            // the reverse of the opening animation.
            Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
            scaleAnimation.setDuration(100);
            scaleAnimation.setRepeatCount(0);
            mBigImg.startAnimation(scaleAnimation);
            mBigImg.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Bound to both the back button and the enlarged image. A tap on the image closes it the same
     * way the back key does.
     */
    @OnClick({R.id.credentials_list_back, R.id.credentials_list_big_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.credentials_list_back:
                finish();
                break;
            case R.id.credentials_list_big_img:
                Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
                scaleAnimation.setDuration(100);
                scaleAnimation.setRepeatCount(0);
                mBigImg.startAnimation(scaleAnimation);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mBigImg.setVisibility(View.GONE);
                break;
        }
    }
}
