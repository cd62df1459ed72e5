/*
 * Runs the video publishing screen: a TabLayout bound to a NoScrollViewPager whose pages come from
 * MediaPagerAdapter, a close button, and a permission flow. onCreate builds the views, handing the
 * adapter the permission state at that moment, and then asks for camera, audio and storage access
 * together. Grant results go to a registered grant listener as type codes and, for storage-only
 * grants, to a separate partial listener. Intent extras ("isReplace", "videoTabPosition",
 * "videoUrl" and the video metadata) choose the starting tab and the close behaviour, and are
 * passed on to the trim and edit screens. In replace mode, closing asks whether to keep the draft,
 * then writes to or clears the greenDAO draft table before finishing.
 */
package cn.com.jt11.trafficnews.plugins.publish.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.model.CollectItem;
import cn.com.jt11.trafficnews.common.greendao.gen.SaveVideoDraftDao;
import cn.com.jt11.trafficnews.common.widget.NoScrollViewPager;
import cn.com.jt11.trafficnews.mediapick.MediaPagerAdapter;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class PublishVideoActivity extends MainBaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private ImageView closeImg;
    /**
     * Every request method uses this one code, so all their results land in the same case of
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 111;

    /**
     * onRequestPermissionsResult calls this without a null check, so a listener must be registered
     * through setPermissionCallback before any grant result arrives.
     */
    private PermissionGrantListener permissionGrantListener;
    /**
     * Also called without a null check, so setStorageCallback must have run first whenever storage
     * is held but not every permission is.
     */
    private PartialPermissionListener partialPermissionListener;


    /**
     * Assigned in initViews and used only by the save-draft dialog.
     */
    private SaveVideoDraftDao saveVideoDraftDao;
    private MediaPagerAdapter adapter;

    /**
     * Returns true at once if the permission is already held. Otherwise it starts an asynchronous
     * system prompt and returns false, and the user's answer later reaches
     * onRequestPermissionsResult.
     */
    public boolean checkCameraPermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    public boolean checkRecordAudioPermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * Both read and write must be held. If either is missing, both are requested again.
     */
    public boolean checkStoragePermissions(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            return false;
        }
    }

    /**
     * If any one of the four is missing, all four are requested. Storage comes first in the array,
     * and that order matters: onRequestPermissionsResult only looks at grantResults[0], which here
     * is read storage.
     */
    public boolean checkAndRequestPermissions() {
        // 检查相机、录音和存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            }, PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }
// 检查是否有相机权限

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    // 检查是否有录音权限
    public boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Pure checks that never prompt. initViews and onRequestPermissionsResult use them to read the
     * live state.
     */
    public boolean hasAllPermissions(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    public boolean hasStoragePermissions(){
        return  ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // 定义接口
    public interface PermissionGrantListener {
        /**
         * Codes as dispatched by onRequestPermissionsResult: 1 storage, 2 camera, 3 audio, 4 all
         * four.
         */
        void onPermissionGranted(int permissionType);
    }

    public interface PartialPermissionListener {
        void onPartialPermissionGranted();
    }

    // 设置回调监听器
    public void setPermissionCallback(PermissionGrantListener listener) {
        // A null argument is ignored, so the previous listener stays in place.
        if (listener != null) {
            this.permissionGrantListener = listener;
        }
    }

    // 设置部分权限（仅存储权限）回调监听器
    public void setStorageCallback(PartialPermissionListener listener) {
        if (listener != null) {
            this.partialPermissionListener = listener;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first requested permission gates the dispatch. For example, if read
                // storage is denied but camera is granted after checkAndRequestPermissions,
                // nothing is reported.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Past the gate, each check re-reads the actual grant state instead of
                    // grantResults. With storage and camera granted and audio denied, the listener
                    // receives 1, then 2, and then the partial listener fires. With all four
                    // granted it receives 1, 2, 3 and 4 in order.
                    if (hasStoragePermissions()) {
                        permissionGrantListener.onPermissionGranted(1);
                    }
                    if(hasCameraPermission()){
                        permissionGrantListener.onPermissionGranted(2);
                    }
                    if(hasRecordAudioPermission()){
                        permissionGrantListener.onPermissionGranted(3);
                    }
                    if (hasAllPermissions()) {
                        permissionGrantListener.onPermissionGranted(4);
                    } else if (hasStoragePermissions()) {
                        // Reached only when storage is held but at least one of camera or audio is
                        // not.
                        partialPermissionListener.onPartialPermissionGranted();
                    }
                }
                break;
        }
    }

    private void initViews(){
        closeImg = findViewById(R.id.ic_publish_close);
        // Fetched here so the DAO is ready before the close dialog can be shown.
        saveVideoDraftDao =  BaseApplication.getInstance().getDaoSession().getSaveVideoDraftDao();
        closeImg.setOnClickListener(this);
        viewPager = findViewById(R.id.publish_video_viewpager);
        tabLayout = findViewById(R.id.publish_video_tablayout);
        // The adapter gets the permission booleans once, at creation. onCreate runs this before
        // checkAndRequestPermissions, so on a first launch it sees the state before the prompt,
        // and later grants must reach the pages through the listeners.
        adapter = new MediaPagerAdapter(getSupportFragmentManager(),hasAllPermissions(),hasStoragePermissions());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setPagerEnabled(true);

        // Only in replace mode is the starting tab taken from "videoTabPosition" (default 1). Tab
        // 1 gets dark text with the close icon, and any other tab gets white text with the back
        // icon. This is the same pairing as updateTabColors(true) and updateTabColors(false).
        if (getIntent().getBooleanExtra("isReplace", false)) {
            TabLayout.Tab first = tabLayout.getTabAt(getIntent().getIntExtra("videoTabPosition",1));
            first.select();
            if (getIntent().getIntExtra("videoTabPosition",1) == 1) {
                tabLayout.setTabTextColors(getResources().getColor(R.color.color3), getResources().getColor(R.color.main_color));
                closeImg.setImageResource(R.drawable.ic_publish_close);
            } else {
                tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.main_color));
                closeImg.setImageResource(R.drawable.publish_video_back);
            }
        }

    }

    /**
     * Only indexes 0 and 1 are selected; larger values are ignored.
     */
    public void selectTab(int index) {
        if (index < 2) {
            TabLayout.Tab first = tabLayout.getTabAt(index);
            first.select();
        }
    }

    /**
     * true gives the styling of tab 1 (color3 text, close icon); false gives white text with the
     * back icon. The call does nothing until initViews has set tabLayout.
     */
    public void updateTabColors(boolean isAll) {
        if (tabLayout != null) {
            if(isAll){
                tabLayout.setTabTextColors(getResources().getColor(R.color.color3), getResources().getColor(R.color.main_color));
                closeImg.setImageResource(R.drawable.ic_publish_close);
            }else {
                tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.main_color));
                closeImg.setImageResource(R.drawable.publish_video_back);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ic_publish_close:
                handleCloseAction();
                break;
        }
    }

    /**
     * Matches the back-key path: replace mode goes through the draft dialog, and otherwise the
     * screen just finishes.
     */
    public void handleCloseAction() {
        boolean isReplace = getIntent().getBooleanExtra("isReplace", false);
        if (isReplace) {
            showSaveDraftDialog();
        } else {
            finish();
        }
    }

    /**
     * True only in replace mode with a starting tab of 0. A missing tab extra defaults to 1 and so
     * counts as not the draft tab.
     */
    public boolean isFromDraftTab() {
        return getIntent().getBooleanExtra("isReplace",false) &&
                getIntent().getIntExtra("videoTabPosition",1) == 0;
    }

    public boolean isReplaceMode() {
        if ( getIntent().getBooleanExtra("isReplace", false)) {
            return true;
        }else {
            return false;
        }
    }

    public String getVideoUrl() {
        return getIntent().getStringExtra("videoUrl");
    }

    /**
     * Copies the news id, title, content and column id from this activity's intent, along with the
     * chosen path. It then finishes, so returning from the trim screen does not land back here.
     */
    public void openTrimVideo(String videoPath) {
        Intent videoIntent = new Intent(this, TrimVideoActivity.class);
        videoIntent.putExtra("isReplace", true);
        videoIntent.putExtra("videoUrl", videoPath);
        videoIntent.putExtra("videoNewsId", getIntent().getStringExtra("videoNewsId"));
        videoIntent.putExtra("videoTitle", getIntent().getStringExtra("videoTitle"));
        videoIntent.putExtra("videoContent", getIntent().getStringExtra("videoContent"));
        videoIntent.putExtra("videoColumnId", getIntent().getStringExtra("videoColumnId"));
        startActivity(videoIntent);
        finish();
    }

    /**
     * Like openTrimVideo, but it also forwards the tab index, and forceEdit travels as the
     * "isShowSave" extra.
     */
    public void openVideoEdit(int tabIndex, String videoPath, boolean forceEdit) {
        Intent editIntent = new Intent(this, PublishVideoEditActivity.class);
        editIntent.putExtra("isReplace", true);
        editIntent.putExtra("isShowSave", forceEdit);
        editIntent.putExtra("videoTabPosition", tabIndex);
        editIntent.putExtra("videoUrl", videoPath);
        editIntent.putExtra("videoNewsId", getIntent().getStringExtra("videoNewsId"));
        editIntent.putExtra("videoTitle", getIntent().getStringExtra("videoTitle"));
        editIntent.putExtra("videoContent", getIntent().getStringExtra("videoContent"));
        editIntent.putExtra("videoColumnId", getIntent().getStringExtra("videoColumnId"));
        startActivity(editIntent);
        finish();
    }


    private void showSaveDraftDialog() {
        // Screens opened with "isVideoEdit" close without the dialog and leave the draft table
        // untouched.
        if(getIntent().getBooleanExtra("isVideoEdit", false)){
            finish();
        }else{
            QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(this);
            dialog
                    .setTitle("")
                    .setMessage("将此次编辑保留？")
                    .addAction("不保留", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            try {
                                // Discarding clears the whole draft table, not just this video's
                                // entry. Any exception is printed and ignored, so closing still
                                // goes ahead.
                                saveVideoDraftDao.deleteAll();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Finishes any PublishVideoActivity and TrimVideoActivity instances
                            // that ViewManager tracks, and then this one.
                            ViewManager.getInstance().finishActivity(PublishVideoActivity.class);
                            ViewManager.getInstance().finishActivity(TrimVideoActivity.class);
                            finish();
                        }
                    })
                    .addAction("保留", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Saves a new CollectItem built from this activity's intent extras,
                            // with null as its first constructor argument. Unlike the discard
                            // path, this insert is not wrapped in a try block.
                            saveVideoDraftDao.insert(new CollectItem(
                                    null,
                                    getIntent().getStringExtra("videoUrl"),
                                    getIntent().getStringExtra("videoTitle"),
                                    getIntent().getStringExtra("videoContent"),
                                    getIntent().getStringExtra("videoColumnId"),
                                    getIntent().getBooleanExtra("isShowSave", false)
                            ));
                            dialog.dismiss();
                            ViewManager.getInstance().finishActivity(PublishVideoActivity.class);
                            ViewManager.getInstance().finishActivity(TrimVideoActivity.class);
                            finish();
                        }
                    })
                    .create().show();
        }

    }

    /**
     * Hiding makes the tabs INVISIBLE, so they keep their layout space, makes the close image
     * GONE, and locks paging. Showing reverses all three.
     */
    public void setControlsHidden(boolean isHidden) {
        if (isHidden) {
            tabLayout.setVisibility(View.INVISIBLE);
            closeImg.setVisibility(View.GONE);
            setViewPagerEnabled(false);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            closeImg.setVisibility(View.VISIBLE);
            setViewPagerEnabled(true);
        }
    }

    public void setViewPagerEnabled(boolean isEnabled) {
        // Does nothing if called before initViews has assigned the pager.
        if (viewPager != null) {
            viewPager.setPagerEnabled(isEnabled);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int orientation = getResources().getConfiguration().orientation;
            // When the player reports that it consumed the back press, the event stops here.
            // Otherwise the key follows the same close path as the close button, and in both cases
            // the method returns without calling super.
            if (Jzvd.backPress()) {
                Jzvd.backPress();
                return false;
            } else {
                boolean isReplace = getIntent().getBooleanExtra("isReplace", false);
                if (isReplace) {
                    showSaveDraftDialog();
                } else {
                    finish();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        initViews();
        // The boolean result is ignored; the user's answer arrives later through
        // onRequestPermissionsResult.
        checkAndRequestPermissions();
    }



}
