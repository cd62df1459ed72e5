/*
 * Drives a rich-text composer for news, video and quotation submissions, setting up the editor and
 * toolbar from the "publishType" and "edit" extras. Outside edit mode it also restores one saved
 * draft and deletes it. Picked images are compressed and uploaded through FileUploadPresenter, and
 * the FileUploadView callbacks report back to fill uploadedUrlMap, so local paths in the HTML can
 * be swapped for remote URLs before the title, cover id and body go to a submission screen. An
 * upload id of -1 marks the cover throughout, and any other id names an inline editor image.
 * Leaving through the back key or onfinish offers to save a non-empty composition as a draft row.
 */
package cn.com.jt11.trafficnews.plugins.publish.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.model.Video;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.SaveDraftDao;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.FragmentUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.UploadFileParser;
import cn.com.jt11.trafficnews.plugins.publish.data.presenter.FileUploadPresenter;
import cn.com.jt11.trafficnews.plugins.publish.data.view.FileUploadView;
import cn.com.jt11.trafficnews.plugins.publish.utils.SingleFileLimitInterceptor;
import cn.com.jt11.trafficnews.plugins.publish.utils.ImageSizeUtil;
import cn.com.jt11.trafficnews.plugins.publish.view.richeditor.RichEditor;

import com.imnjh.imagepicker.g;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.c_2;

/**
 * Registered as the click listener for every toolbar button and handed to FileUploadPresenter as
 * the view that receives upload results.
 */
public class NewsPublishActivity extends BaseActivity implements View.OnClickListener,FileUploadView {

    /**
     * Self reference for the anonymous callbacks, where this would mean the callback object; it
     * serves as both the dialog context and the FileUploadView.
     */
    public NewsPublishActivity hostActivity;

    private Toolbar toolbar;
    private Button publishButton;
    private ImageButton imageButton, cameraButton, videoButton, undoButton, redoButton;
    private RichEditor richEditor;
    /**
     * Request codes given to the picker; onActivityResult and handleImagePickResult use them to
     * tell a camera cover shot from an inline gallery image.
     */
    static final int REQUEST_CODE_CAMERA = 100;
    static final int REQUEST_CODE_GALLERY = 101;

    private SaveDraftDao draftDao;
    /**
     * Maps each picked local image path to its uploaded URL; an entry holds "" from the pick until
     * onUploadSuccess stores the URL, and replaceLocalPaths uses it to rewrite the HTML.
     */
    private Map<String, String> uploadedUrlMap;
    /**
     * Last path handed to compressAndUpload; onUploadSuccess files the returned URL under this
     * key, not under a key derived from the upload id.
     */
    private String currentImagePath;

    /**
     * File id of the uploaded cover, sent as the "coverImgUrl" extra on submit; reset to ""
     * whenever an upload fails, is aborted or returns a non-success code.
     */
    private String coverImageId = "";
    /**
     * URL of the uploaded cover; a non-empty value on its own makes the exit paths offer to save a
     * draft.
     */
    private String coverImageUrl = "";
    /**
     * Title restored from a draft, used when the editor reports no title.
     */
    private String draftTitle = "";
    /**
     * Loading dialog created per compressed file; the field keeps only the latest one, and each
     * upload callback dismisses that one.
     */
    private QMUITipDialog progressDialog;

    private Intent launchIntent;
    private Intent submitIntent;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_publish);


        hostActivity = this;
        uploadedUrlMap = new HashMap<>();
        initViews();

        // In edit mode the intent supplies cover, title and HTML; otherwise the first draft stored
        // for this publishType is loaded and then deleted, so a draft is consumed once.
        if ("1".equals(launchIntent.getStringExtra("edit"))) {
            //编辑状态入口
            loadEditContent(launchIntent.getStringExtra("coverImgUrl"), launchIntent.getStringExtra("title"), launchIntent.getStringExtra("htmlContent"));
        } else {
            //投稿入口
            List<Video> draftList = draftDao.queryBuilder().where(SaveDraftDao.Properties.NewsType.eq(launchIntent.getStringExtra("publishType"))).list();
            if (draftList.size() > 0) {

                // Draft values are read in this pairing: getTitle as the cover, getCoverUrl as the
                // title, getDuration as the HTML body, and getPlayUrl as the cover file id.
                loadEditContent(draftList.get(0).getTitle(),draftList.get(0).getCoverUrl(),draftList.get(0).getDuration());

                coverImageUrl = draftList.get(0).getTitle();
                coverImageId = draftList.get(0).getPlayUrl();
                draftTitle = draftList.get(0).getCoverUrl();

                Logger.d("草稿   :  strCover     " + draftList.get(0).getTitle() + "      strTitle       " + draftList.get(0).getCoverUrl() + "        contentHtml       " + draftList.get(0).getDuration());
                draftDao.delete(draftList.get(0));
            }

        }
        // Asks for storage access up front; the grant result is not acted on, and openImagePicker
        // checks again before opening.
        checkStoragePermission();

    }

    private void initViews() {

        // Must run before anything reads launchIntent or draftDao, which onCreate does right after
        // initViews returns.
        launchIntent = getIntent();
        draftDao =  BaseApplication.getInstance().getDaoSession().getSaveDraftDao();
        try {
            // Overwrites the "" default; if the extra is absent getStringExtra yields null, which
            // onClick turns back into "".
            coverImageId = launchIntent.getStringExtra("coverImgid");
        } catch (Exception e) {
            e.printStackTrace();
        }


        imageButton = (ImageButton) findViewById(R.id.ib_action_image);
        cameraButton = (ImageButton) findViewById(R.id.ib_action_camera);
        richEditor = (RichEditor) findViewById(R.id.rich_text_view);
        undoButton = (ImageButton) findViewById(R.id.ib_action_undo);
        redoButton = (ImageButton) findViewById(R.id.ib_action_redo);
        publishButton = (Button) findViewById(R.id.btn_publish_news);
        videoButton = (ImageButton) findViewById(R.id.ib_action_video);

        imageButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);

        // Video mode ("3") hides the image, camera, undo and redo buttons and disables editing,
        // leaving only the video button; every other type hides the video button instead.
        if ("3".equals(launchIntent.getStringExtra("publishType"))) {
            imageButton.setVisibility(View.GONE);
            cameraButton.setVisibility(View.GONE);
            undoButton.setVisibility(View.GONE);
            redoButton.setVisibility(View.GONE);
            richEditor.setEditorEnable(false);
        } else {
            videoButton.setVisibility(View.GONE);
        }


    }

    private void openImagePicker(final boolean camera) {

        // Below Android M permissions come with installation, so the picker opens directly. On M
        // and above, a missing permission triggers a request and the picker is not opened, so the
        // user must tap again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                // The request code chosen here decides whether the result is handled as a cover or
                // as an inline image.
                g.a(this).a(1).b(3).a(camera).c(1).a(new SingleFileLimitInterceptor()).e(camera ? REQUEST_CODE_CAMERA : REQUEST_CODE_GALLERY);

            } else {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } else {

            g.a(this).a(1).b(3).a(camera).c(1).a(new SingleFileLimitInterceptor()).e(camera ? REQUEST_CODE_CAMERA : REQUEST_CODE_GALLERY);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; a RESULT_OK result is expected to carry data.
        if (resultCode == RESULT_OK) {
            Logger.d("onActivityResult: " + data.getData());
            if (requestCode == REQUEST_CODE_CAMERA) {
                handleImagePickResult(data, requestCode);

            } else if (requestCode == REQUEST_CODE_GALLERY) {
                Logger.d("onActivityResult: " + data.getData());
                handleImagePickResult(data, requestCode);


            }
        }
    }


    private void handleImagePickResult(Intent data, int requestCode) {
        // Selected paths and the original-size flag come back as extras under these keys.
        ArrayList<String> imagePaths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        boolean isSourcePick = data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);

        for (String imagePath : imagePaths) {


            // Thread CPU time in milliseconds serves as the element id in the editor and as the
            // upload id, so a failed upload can remove exactly that image via String.valueOf(id).
            long id = SystemClock.currentThreadTimeMillis();
            long[] size = ImageSizeUtil.getImageSize(imagePath);
            // Camera shots become the cover with upload id -1; gallery images are inserted inline
            // with the generated id.
            if (REQUEST_CODE_CAMERA == requestCode) {
                Logger.d("path:         1     " + imagePath);

                currentImagePath = imagePath;
                compressAndUpload(-1, imagePath, (int) size[0], (int) size[1]);

                // Registers the path with an empty URL so replaceLocalPaths knows about it even
                // before the upload reports back.
                uploadedUrlMap.put(currentImagePath, "");
                richEditor.setCover(imagePath, id, size[0], size[1]);

            } else if (REQUEST_CODE_GALLERY == requestCode) {
                Logger.d("path:          2      " + imagePath);

                currentImagePath = imagePath;
                compressAndUpload(id, imagePath, (int) size[0], (int) size[1]);

                uploadedUrlMap.put(currentImagePath, "");
                richEditor.insertImage(imagePath, id, size[0], size[1]);

            }
        }

    }

    private void compressAndUpload(final long uploadId, final String imagePath, int imagWidth, int imgHeight) {

        // Compresses into the app cache directory and then uploads the result; uploadId is carried
        // through unchanged so the callbacks can tell the cover from an inline image.
        top.zibin.luban.f.a(NewsPublishActivity.this).a(imagePath).b(60)
                .b(this.getCacheDir().getPath())
                .a(new c_2() {
                    @Override
                    public boolean a(String path) {
                        // The filter returns true only for non-empty paths not ending in ".gif" in
                        // any letter case, so "a.JPG" passes and "b.GIF" does not.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .a(new top.zibin.luban.g() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(File file) {

                        Logger.d("onSuccess:   图片大小                   " + file.length());
                        // The loading dialog shown here is dismissed by onUploadSuccess,
                        // onUploadFailure or onUploadAborted.
                        progressDialog = new QMUITipDialog.Builder(hostActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
                        progressDialog.show();

                        FileUploadPresenter presenter = new FileUploadPresenter(hostActivity);
                            // hostActivity is passed as the FileUploadView so the result returns
                            // to the callbacks further down.
                            presenter.uploadFile(uploadId,"https://api.publisher.example/api/fs/upload",file, hostActivity);




                    }

                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showToast("图片上传失败");
                        // Mirrors onUploadFailure: an inline image is removed by its id, while a
                        // failed cover clears coverImageId and the editor's cover.
                        if (uploadId != -1) {
                            richEditor.removeImage(String.valueOf(uploadId));
                        } else {
                            coverImageId = "";
                            richEditor.removeCover();
                        }
                    }
                }).a();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_publish_news:
                // The editor's own title is preferred; if it is null, edit mode falls back to the
                // intent's title and draft mode falls back to draftTitle.
                String contentHtml = richEditor.getHtml();
                String strTitle = richEditor.getTitle();
                String strCover = richEditor.getCover();

                if (strTitle == null) {

                    if ("1".equals(launchIntent.getStringExtra("edit"))) {
                        strTitle = launchIntent.getStringExtra("title");
                    } else {
                        strTitle = draftTitle;
                    }
                }

                Logger.d("onClick:  strCover     " + strCover + "      strTitle       " + strTitle + "        contentHtml       " + contentHtml);

                // Guarantees a string for the cover extra when the launch intent had no
                // "coverImgid".
                if (coverImageId == null) {
                    coverImageId = "";
                }
                // Only plain spaces are stripped for the emptiness test, so "   " is rejected
                // while a title made of tabs passes; the title is checked before the body.
                if (strTitle == null || strTitle.replace(" ", "").length() == 0) {
                    ToastUtils.showToast("请填写标题");
                } else if (contentHtml == null || contentHtml.replace(" ", "").length() == 0) {
                    ToastUtils.showToast("请填写正文");
                } else {
                    // Local image paths in the body are turned into uploaded URLs before the HTML
                    // leaves this screen.
                    String convertedHtml = replaceLocalPaths(contentHtml);

                    String strCoverId = coverImageId;

                    // publishType "1" goes to SubmissionPublishActivity with newstype "0", "3"
                    // goes there with newstype "2", and every other type goes to
                    // SubmissionPublishQuotationActivity.
                    if ("1".equals(launchIntent.getStringExtra("publishType")) || "3".equals(launchIntent.getStringExtra("publishType"))) {
                        //发布新闻和视频
                        submitIntent = new Intent(hostActivity, SubmissionPublishActivity.class);
                        if ("1".equals(launchIntent.getStringExtra("publishType"))) {
                            submitIntent.putExtra("newstype", "0");
                        } else {
                            submitIntent.putExtra("newstype", "2");

                        }
                    } else {

                        submitIntent = new Intent(hostActivity, SubmissionPublishQuotationActivity.class);
                    }

                    // Length is counted in UTF-16 chars after the emptiness checks; a 51-char
                    // title only shows the toast, and the already built intent is not started.
                    if (strTitle.length() > 50) {
                        ToastUtils.showToast("标题长度不能大于50个字符");
                    } else {
                        // The edit flag and newsId are passed through unchanged from the launching
                        // intent.
                        submitIntent.putExtra("edit", launchIntent.getStringExtra("edit"));
                        submitIntent.putExtra("title", strTitle);
                        // The "coverImgUrl" extra carries the cover file id, not its URL.
                        submitIntent.putExtra("coverImgUrl", strCoverId);
                        submitIntent.putExtra("contentHtml",convertedHtml);
                        submitIntent.putExtra("newsId", launchIntent.getStringExtra("newsId"));


                        startActivity(submitIntent);
                    }


                }

                break;
            case R.id.ib_action_camera:
                openImagePicker(true);
                break;
            case R.id.ib_action_image:
                openImagePicker(false);
                break;

            case R.id.ib_action_undo:
                richEditor.undo();
                break;
            case R.id.ib_action_redo:
                richEditor.redo();
                break;
            case R.id.ib_action_video:
                insertVideo();
                break;
        }
    }


    private String replaceLocalPaths(String originalHtml) {
        String convertedHtml = originalHtml;
        for (Map.Entry<String, String> entry : uploadedUrlMap.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            if (convertedHtml.contains(entry.getKey())) {
                convertedHtml = convertedHtml.replace(entry.getKey(), entry.getValue());
            }
        }
        return convertedHtml;
    }

    /**
     * Returns the URL of a registered path that no longer appears in editorHtml, or fileId if
     * every path is present; with several absent paths, the last one visited in HashMap iteration
     * order wins.
     */
    private String pickMissingUrl(String editorHtml, String fileId) {
        String verifiedFileId = fileId;
        for (Map.Entry<String, String> entry : uploadedUrlMap.entrySet()) {
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
            if (!editorHtml.contains(entry.getKey())) {
                verifiedFileId = entry.getValue();
            }
        }
        return verifiedFileId;
    }

    /**
     * Same exit flow as the back key in onKeyDown: edit mode closes at once, an empty composition
     * closes, and anything else asks whether to keep a draft.
     */
    public void onfinish(View view) {
        if ("1".equals(launchIntent.getStringExtra("edit"))) {
            finish();
        } else {
            String contentHtml = richEditor.getHtml();
            String strTitle = richEditor.getTitle();


            if (strTitle == null) {

                strTitle = draftTitle;
            }

            if (contentHtml == null) {
                contentHtml = "";
            }

            // The body is escaped before the emptiness test, so the draft stores it in escaped
            // form.
            contentHtml = escapeHtml(contentHtml);


            // A composition counts as empty only if body and title are blank after removing spaces
            // and no cover URL exists; a cover alone is enough to bring up the prompt.
            if (contentHtml.replace(" ", "").length() == 0 && strTitle.replace(" ", "").length() == 0 && coverImageUrl.length() == 0) {
                finish();
            } else {

                String convertedHtml = replaceLocalPaths(contentHtml);
                final String finalstrTitle = strTitle;
                final String finalContentHtml = convertedHtml;
                new QMUIDialog.MessageDialogBuilder(this).setTitle("")
                        .setMessage("将此次编辑保留？")
                        .addAction("不保留", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                finish();
                            }
                        })
                        .addAction("保留", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                //  将草稿存入数据库
                                draftDao.insert(new Video(null, coverImageUrl, coverImageId, finalstrTitle, finalContentHtml, launchIntent.getStringExtra("publishType")));

                                finish();
                            }
                        })
                        .create()
                        .show();

            }
        }
    }

    /**
     * A null or empty cover gets the placeholder path; putting "".equals first keeps the null test
     * from throwing.
     */
    private void loadEditContent(String cover, String title, String htmlContent) {
        if ("".equals(cover) || cover == null) {
            richEditor.setCover("./cover.png", 2323L, 180, 350);
        } else {
            richEditor.setCover(cover, 2323L, 180, 350);
        }
        richEditor.setTitle(title);
        // Video content goes to insertVideo as given; any other content is escaped first for
        // setHtml.
        if ("3".equals(launchIntent.getStringExtra("publishType"))) {
            richEditor.insertVideo(htmlContent);
        } else {
            Logger.d("   sethtml   " + escapeHtml(htmlContent));
            richEditor.setHtml(escapeHtml(htmlContent));
        }

    }

    /**
     * Straight quotes, carriage returns and line feeds are escaped as \", \r and \n; curly quotes
     * become &quot;. The input must not be null. A trailing escaped line feed followed by four
     * spaces, six characters in all, is cut off.
     */
    private String escapeHtml(String htmlData) {
        // replaceAll takes regular expressions, but the curly quote patterns hold no special
        // characters, so they match literally.
        String escapedHtml = htmlData.replace("\"", "\\\"").replaceAll("“", "&quot;").replaceAll("”", "&quot;").replace("\r", "\\r").replace("\n", "\\n");
        // Example: "a\"b" followed by a real newline and four spaces escapes to a\"b\n plus four
        // spaces, which ends with the six-char tail and is cut to a\"b.
        if (escapedHtml.endsWith("\\n    ")) {
            escapedHtml = escapedHtml.substring(0, escapedHtml.length() - 6);
        }

        return escapedHtml;
    }


    /**
     * Requests both permissions with request code 1 when either is missing; on versions below M
     * nothing is requested.
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // The first result belongs to WRITE_EXTERNAL_STORAGE, the first entry in the
                // request arrays; a grant needs no action here because openImagePicker checks
                // again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onUploadSuccess(long id, UploadFileParser list) {
        // Treats "1000" as success. Only the cover upload (id -1) updates the cover id and URL,
        // while every successful upload records its URL under currentImagePath; a non-success code
        // clears the cover id but leaves the editor image in place.
        if ("1000".equals(list.getResultCode())) {
            if (id == -1) {

                coverImageId = list.getData().getFileId();

                coverImageUrl = list.getData().getFileUrl();

            }
            String fileUrl = list.getData().getFileUrl();
            uploadedUrlMap.put(currentImagePath, fileUrl);
        } else {

            coverImageId = "";
            ToastUtils.showToast("图片上传失败");

        }
        // Dismissed in both branches, closing the latest loading dialog.
        progressDialog.dismiss();

    }

    @Override
    public void onUploadFailure(long id, String errormessage) {
        progressDialog.dismiss();
        ToastUtils.showToast("图片上传失败");
        coverImageId = "";
        // An inline image is removed using the same id string given to insertImage, and a cover
        // failure removes the cover; coverImageId is cleared in either case.
        if (id != -1) {
            richEditor.removeImage(String.valueOf(id));
        } else {

            richEditor.removeCover();
        }

    }

    @Override
    public void onUploadAborted() {
        progressDialog.dismiss();

        // An abort only clears the cover id and closes the dialog; the editor keeps the image.
        coverImageId = "";

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys take the default handling; only the back key runs the exit flow below.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Same flow as onfinish: edit mode closes, an empty composition closes, otherwise the user
        // is asked whether to keep a draft.
        if ("1".equals(launchIntent.getStringExtra("edit"))) {
            finish();
        } else {
            String contentHtml = richEditor.getHtml();
            String strTitle = richEditor.getTitle();


            if (strTitle == null) {

                strTitle = draftTitle;
            }

            if (contentHtml == null) {
                contentHtml = "";
            }

            contentHtml = escapeHtml(contentHtml);


            if (contentHtml.replace(" ", "").length() == 0 && strTitle.replace(" ", "").length() == 0 && coverImageUrl.length() == 0) {
                finish();
            } else {

                String convertedHtml = replaceLocalPaths(contentHtml);
                final String finalstrTitle = strTitle;
                final String finalContentHtml = convertedHtml;
                new QMUIDialog.MessageDialogBuilder(this).setTitle("")
                        .setMessage("将此次编辑保留？")
                        .addAction("不保留", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                finish();
                            }
                        })
                        .addAction("保留", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                //  将草稿存入数据库
                                draftDao.insert(new Video(null, coverImageUrl, coverImageId, finalstrTitle, finalContentHtml, launchIntent.getStringExtra("publishType")));

                                finish();
                            }
                        })
                        .create()
                        .show();

            }
        }

        // Returning true consumes the back press, so the activity closes only through the finish()
        // calls above.
        return true;

    }

    /**
     * Shows a dialog asking for a video share link and inserts a valid link into the editor.
     */
    private void insertVideo() {

        // The current editor HTML is captured before the dialog opens and later pre-fills the link
        // field when it is non-empty.
        String clip_linkContent = richEditor.getHtml();

        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("插入视频").setPlaceholder("请输入视频的分享链接").setInputType(1)
                .addAction("取消", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();


                    }
                })
                .addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // Accepts only non-empty text that FragmentUtils.isUrl approves; any other
                        // input shows a toast and leaves the dialog open for another try.
                        if (text != null && text.length() > 0 && FragmentUtils.isUrl(text.toString())) {

                            richEditor.insertVideo(text.toString());
                            dialog.dismiss();
                        } else {

                            Toast.makeText(NewsPublishActivity.this, "请填写正确的视频链接", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create()
                .show();

        // The pre-fill happens after show(), guarded by a null check on the edit text.
        if (clip_linkContent != null && clip_linkContent.length() > 0) {

            if (builder.getEditText() != null) {
                builder.getEditText().setText(clip_linkContent);
            }
        }

    }


}
