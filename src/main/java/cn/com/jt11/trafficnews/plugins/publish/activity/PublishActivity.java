/*
 * Lets the user compose a news item from a cover image, a title and a rich-text body, then hands
 * it on to PublishSelectChannelActivity. onCreate runs initViews, which reads the launch intent
 * and wires the views, and then restoreDraft, which fills the editor from intent extras in edit
 * mode or else from the first saved draft of the same publish type. Picked images are compressed
 * and uploaded one at a time. pickTarget is set just before the picker opens, and
 * showImageUploaded uses it to decide whether an upload becomes the cover or an inline image.
 * getContentHtml turns the editor blocks into div/img HTML for both drafts and publishing.
 * confirmExit offers to store a draft when back or close is pressed.
 */
package cn.com.jt11.trafficnews.plugins.publish.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.SaveDraftDao;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.model.ChannelItem;
import cn.com.jt11.trafficnews.common.utils.ContextUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.imageupload.ImageUploadPresenter;
import cn.com.jt11.trafficnews.publish.view.imageupload.ImageUploadView;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;
import cn.com.jt11.trafficnews.plugins.publish.utils.SingleFileLimitInterceptor;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.view.xrichtext.HtmlUtils;
import cn.com.jt11.trafficnews.view.xrichtext.RichTextEditor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新闻发布页
 */
public class PublishActivity extends MainBaseActivity implements View.OnClickListener, ImageUploadView {
    /**
     * 相册 - 视频选择
     */
    static final int REQUEST_CODE_PICK_VIDEO = 0x64;
    /**
     * 相册 - 图片选择
     */
    static final int REQUEST_CODE_PICK_IMAGE = 0x65;


    /*新闻发布页 - 编辑器*/
    private RichTextEditor editor;
    /*新闻发布页 - 主标题*/
    private EditText titleEdit;
    /*新闻发布页 - 返回按钮*/
    private ImageButton btnClose;
    /*新闻发布页 - 添加图片按钮*/
    private ImageButton btnImage;
    /*新闻发布页 - 添加摄像按钮*/
    private ImageButton btnCamera;
    /*新闻发布页 - 添加视频按钮*/
    private ImageButton btnVideo;
    /*新闻发布页 - 下一步按钮*/
    private AppCompatButton btnPublish;
    /*新闻发布页 - 封面图*/
    private ImageView coverView;
    // 数据库工具类
    private SaveDraftDao draftDao;

    /**
     * Launch intent, cached by initViews and read again later for the edit, publishType and newsId
     * extras, so any method using it needs initViews to have run first.
     */
    private Intent intent;
    /**
     * The circle crop applies only when Glide decodes a WebP drawable; other image types load
     * without that transform.
     */
    private RequestOptions glideOptions;
    /**
     * URL of the current cover. Empty means no cover, and confirmExit treats that as empty when
     * deciding whether to prompt.
     */
    private String coverUrl = "";
    /**
     * Server file id of the cover, set only from an upload response, an edit intent or a draft.
     * This id, not coverUrl, is what gets forwarded to the next page.
     */
    private String coverImgId = "";


    private QMUIDialog.MessageDialogBuilder dialogBuilder;

    /*新闻发布页 - 网络请求弹窗*/
    private QMUITipDialog loadingDialog;
    /*新闻发布页 - 新闻发布类型*/
    private String publishType;
    //图片上传类型  1代表封面图片  2代表内容图片
    private int pickTarget;


    /**
     * Serialises the editor blocks into HTML: consecutive text blocks share one div, separated by
     * newlines, and each image becomes a self-closing img tag. Example: blocks [text a, text b,
     * image p.jpg, text c] give <div>a</div>, then <div>a\nb</div>, then gain <img src="p.jpg"/>.
     * Because the buffer then ends in /> rather than </div>, c opens a new <div>c</div>.
     */
    private String getContentHtml() {
        List<RichTextEditor.ContentItem> blocks = editor.getContentItems();
        StringBuffer sb = new StringBuffer();
        for (RichTextEditor.ContentItem item : blocks) {
            if (item.text != null) {
                // A single whitespace-only block counts as no content, so both the publish check
                // and confirmExit see an empty string.
                if (blocks.size() == 1 && HtmlUtils.removeWhitespace(item.text).length() == 0) {
                    return "";
                }

                // Empty text blocks add nothing, so they never open an empty div.
                if (item.text.equals("")) {
                } else {
                    if (sb.toString().endsWith("</div>")) {
                        // Six is the length of </div>, so the text lands inside the open div just
                        // before its closing tag instead of starting a new one.
                        sb.insert(sb.length() - 6, "\n" + item.text);
                    } else {
                        sb.append("<div>");
                        sb.append(item.text);
                        sb.append("</div>");
                    }
                }
            } else if (item.imagePath != null) {
                sb.append("<img src=\"");
                sb.append(item.imagePath);
                sb.append("\"/>");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first child of the editor's first child layout when that child is an EditText,
     * otherwise null. A failed cast or lookup is caught and also gives null. showVideoLinkDialog
     * reads and writes the link through this field.
     */
    private EditText getFirstEditText() {
        try {
            LinearLayout viewGroup = (LinearLayout) editor.getChildAt(0);
            if (viewGroup != null) {
                View view = viewGroup.getChildAt(0);
                if (view != null && view instanceof EditText) {
                    return (EditText) viewGroup.getChildAt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 恢复编辑内容：编辑模式下取自Intent，否则取自已保存的草稿
     */
    private void restoreDraft() {
        // Edit mode takes the cover id, cover URL, title and HTML from the launch extras; no draft
        // is read or deleted.
        if ("1".equals(intent.getStringExtra("edit"))) {
            coverImgId = intent.getStringExtra("coverImgid");
            fillEditData(intent.getStringExtra("coverImgUrl"), intent.getStringExtra("title"), intent.getStringExtra("htmlContent"));
        } else {
            try {
                //判断是否已经保留过当前类型的草稿
                List<ChannelItem> saveDrafts = draftDao.queryBuilder()
                        .where(SaveDraftDao.Properties.Newstype.eq(intent.getStringExtra("publishType")))
                        .list();
                if (saveDrafts.size() > 0) {
                    // The row is read back as name for the cover, type for the title, icon for the
                    // HTML and code for the cover id.
                    fillEditData(saveDrafts.get(0).getName(), saveDrafts.get(0).getType(), saveDrafts.get(0).getIcon());
                    coverImgId = saveDrafts.get(0).getCode();
                    HttpLogger.d("草稿   :  strCover     " + saveDrafts.get(0).getName() + "      strTitle       " + saveDrafts.get(0).getType() + "        contentHtml       " + saveDrafts.get(0).getIcon());
                    // The restored draft is removed, so it is not offered again unless confirmExit
                    // saves the edit anew.
                    draftDao.delete(saveDrafts.get(0)); //展示后删除该草稿
                }
            } catch (Exception e) {
                // Query or delete failures are only printed; the page still opens.
                e.printStackTrace();
            }
        }


        // Type 3 locks the editor again once content has been filled in, whichever path supplied
        // it.
        if ("3".equals(publishType)) {
            editor.setEditable(false);
        }
    }

    /**
     * 初始化相关
     */
    private void initViews() {
        //新闻发布类型
        intent = getIntent();
        // publishType may be null; in that case neither button layout below is applied.
        publishType = intent.getStringExtra("publishType");
        /*GLIDE加载配置*/
        glideOptions = new RequestOptions()
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,
                        new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        /*数据库操作类*/
        draftDao = BaseApplication.getInstance().getDaoSession().getSaveDraftDao();
        /*新闻内容编辑区*/
        editor = findViewById(R.id.et_new_content);
        coverView = findViewById(R.id.publish_edit_cover_picture);
        // Tapping the cover opens the single-image picker through onClick.
        coverView.setOnClickListener(this);

        /*设置新闻标题*/
        titleEdit = findViewById(R.id.publish_edit_title);

        /*设置选择图片按钮*/
        btnImage = findViewById(R.id.ib_action_image);
        btnImage.setOnClickListener(this);
        // Focus starts on the title, with the soft keyboard requested.
        focusAndShowKeyboard(titleEdit);

        /*设置返回按钮*/
        btnClose = findViewById(R.id.ic_publish_close);
        /*设置下一步按钮*/
        btnPublish = findViewById(R.id.btn_publish_news);
        /*设置选择视频按钮*/
        btnVideo = findViewById(R.id.ib_action_publish_video);
        /*设置拍摄按钮*/
        btnCamera = findViewById(R.id.ib_action_camera);

        btnVideo.setOnClickListener(this);
        btnCamera.setOnClickListener(this);

        /*设置按钮点击事件*/
        btnClose.setOnClickListener(this);
        btnPublish.setOnClickListener(this);



        // Type 3 shows only the video-link button over a locked editor, and type 1 allows the
        // image and camera buttons. Any other value leaves the buttons as the layout defines them.
        if (publishType != null) {
            if (publishType.equals("3")) {
                editor.setEditable(false);
                btnVideo.setVisibility(View.VISIBLE);
                btnImage.setVisibility(View.GONE);
                btnCamera.setVisibility(View.GONE);
            } else if ("1".equals(publishType)) {
                editor.setEditable(true);
                btnVideo.setVisibility(View.GONE);
                btnImage.setVisibility(View.VISIBLE);
                btnCamera.setVisibility(View.VISIBLE);
            }
        }


        // One loading dialog is shared by all uploads. It is shown for each compressed file and
        // dismissed by each response.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_layout);
        // initViews must run before restoreDraft, which reads the intent, draftDao, editor and
        // publishType set there.
        initViews();
        restoreDraft();
        // Storage access is requested up front; openImagePicker asks again if it is still missing.
        requestStoragePermission();
    }

    /**
     * 退出前询问是否保存草稿
     */
    private void confirmExit() {
        // Leaving an edit never offers a draft; the page simply closes.
        if ("1".equals(intent.getStringExtra("edit"))) {
            this.finish();
        } else {
            /*标题，内容，封面图都为空时，直接退出*/
            if (coverUrl.length() == 0 && titleEdit.getText().toString().replace(" ", "").length() == 0 && getContentHtml().length() == 0) {
                this.finish();
            } else {
                // If a cover, title or body is present, the user is asked. 不保留 closes without
                // saving, and 保留 stores cover URL, cover id, title, HTML and the launch publish
                // type as a new draft row.
                new QMUIDialog.MessageDialogBuilder(PublishActivity.this)
                        .setTitle("")
                        .setMessage("将此次编辑保留？")
                        .addAction("不保留", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                PublishActivity.this.finish();
                            }
                        })
                        .addAction("保留", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                try {
                                    // A failed insert is printed and the page closes regardless.
                                    draftDao.insert(new ChannelItem(null, coverUrl, coverImgId, titleEdit.getText().toString(), getContentHtml(), intent.getStringExtra("publishType")));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                                PublishActivity.this.finish();

                            }
                        })
                        .create().show();
            }
        }
    }

    /**
     * 将封面、标题和正文填入编辑器
     */
    protected void fillEditData(String strCover, String strTitle, String contentHtml) {


        // The editor is cleared before any blocks are inserted.
        editor.clearEditor();

        try {
            //封面为空时显示默认封面
            if (strCover.equals("")) {
                // An empty cover resets coverUrl so that confirmExit and drafts treat the cover as
                // absent.
                coverUrl = "";
                coverView.setImageResource(R.drawable.cover);
            } else {
                coverUrl = strCover;
                AutoLinearLayout.LayoutParams params = (AutoLinearLayout.LayoutParams) coverView.getLayoutParams();
                // A real cover gets the same fixed height of 502 that showImageUploaded sets; the
                // default drawable leaves the layout height untouched.
                params.height = 502;
                coverView.setLayoutParams(params);
                Glide.with(this)
                        .load(strCover)
                        .apply(glideOptions)
                        .into(coverView);
            }

            titleEdit.setText(strTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //编辑页进入videoLink的直接锁定，禁止编辑
        if ("1".equals(intent.getStringExtra("edit"))) {
            if (publishType != null) {
                if (publishType.equals("3")) {
                    // A type 3 edit whose body has no div is a bare link, inserted as text
                    // unchanged. The first field is then made unfocusable, so only the video
                    // dialog changes it.
                    if (!contentHtml.contains("<div>")) {
                        editor.insertText(editor.getLastIndex(), contentHtml);
                    }
                    EditText firstText = getFirstEditText();
                    if (firstText != null) {
                        firstText.setFocusable(false);
                        firstText.setFocusableInTouchMode(false);
                    }
                }
            }
        }

        // An empty body still gets one text block.
        if (contentHtml.equals("") || contentHtml == null) {
            editor.insertText(editor.getLastIndex(), contentHtml);
        }
        // A div block's inner text becomes a text block and an img block's src becomes an image
        // block; blocks starting with anything else are skipped.
        List<String> blocks = HtmlUtils.splitHtmlBlocks(contentHtml);
        for (int i = 0; i < blocks.size(); i++) {
            Log.e("TAG", "initData: " + blocks.get(i));
            if (blocks.get(i).startsWith("<div>")) {
                Log.e("TAG", "div中的内容 : " + HtmlUtils.extractDivText(blocks.get(i)));
                editor.insertText(editor.getLastIndex(), HtmlUtils.extractDivText(blocks.get(i)));
                if (publishType != null) {
                    // For type 3 the first field is locked again after each text block is
                    // inserted.
                    if (publishType.equals("3")) {
                        EditText firstText = getFirstEditText();
                        if (firstText != null) {
                            firstText.setFocusable(false);
                            firstText.setFocusableInTouchMode(false);
                        }
                    }
                }
            } else if (blocks.get(i).startsWith("<img")) {
                Log.e("TAG", "img中的内容 : " + HtmlUtils.extractImgSrc(blocks.get(i)));
                editor.insertImage(editor.getLastIndex(), null, HtmlUtils.extractImgSrc(blocks.get(i)));
                // A final image is followed by a text block so there is a place to type after it.
                if (i == blocks.size() - 1) {
                    editor.insertText(editor.getLastIndex(), HtmlUtils.extractDivText(""));
                }
            }
        }

    }

    /*弹出键盘*/
    public void focusAndShowKeyboard(EditText et) {
        // SHOW_IMPLICIT makes this an implicit request, so the system may decline to show the
        // keyboard.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and both request codes go to the same handler.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_VIDEO) {
                handlePickResult(data, requestCode);
            } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                handlePickResult(data, requestCode);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_publish_close:
                confirmExit();
                break;
            case R.id.btn_publish_news:
                // The title check strips whitespace first. The content check uses getContentHtml,
                // where a lone blank block counts as empty.
                if (HtmlUtils.removeWhitespace(titleEdit.getText().toString()).length() == 0) {
                    ToastUtils.showShort("请输入标题");
                } else if (getContentHtml().length() == 0) {
                    ToastUtils.showShort("请输入有效的内容");
                } else {


                    Intent channelIntent = new Intent(this, PublishSelectChannelActivity.class);
                    // newstype is 0 for type 1 articles and 2 for every other type, including type
                    // 3.
                    if ("1".equals(intent.getStringExtra("publishType"))) {
                        channelIntent.putExtra("newstype", "0");

                    } else {
                        channelIntent.putExtra("newstype", "2");
                    }
                    channelIntent.putExtra("edit", intent.getStringExtra("edit"));
                    channelIntent.putExtra("title", titleEdit.getText().toString());
                    // The cover id, not the cover URL, travels under the coverImgUrl key.
                    channelIntent.putExtra("coverImgUrl", coverImgId);
                    channelIntent.putExtra("contentHtml", getContentHtml());
                    channelIntent.putExtra("newsId", intent.getStringExtra("newsId"));
                    startActivity(channelIntent);
                }
                break;

            case R.id.publish_edit_cover_picture: {
                // pickTarget is read when the upload answer arrives, so it must be set before the
                // picker opens: 1 for the cover with a limit of one, 2 for body images with up to
                // nine.
                pickTarget = 1;
                openImagePicker(true, 1);
                break;
            }
            case R.id.ib_action_image:
                pickTarget = 2;
                openImagePicker(false, 9);
                break;
            case R.id.ib_action_camera:
                // The camera button uses the same body-image target, with showCamera true and a
                // limit of nine.
                pickTarget = 2;
                openImagePicker(true, 9);
                break;
            case R.id.ib_action_publish_video:
                showVideoLinkDialog();
                break;
        }

    }

    private void openImagePicker(boolean showCamera, int max) {
        // On API 23 and above the picker opens only when storage read permission is granted.
        // Otherwise read and write are requested with code 1, and the user has to tap again after
        // granting.
        if (Build.VERSION.SDK_INT >= 23) {

            int permission = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            int permission1 = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED || permission1 != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

            } else {

                // 打开图片选择器
                com.imnjh.imagepicker.g.d(PublishActivity.this)
                        .h(max)               //设置图片选择数目
                        .k(3)
                        .m(showCamera)      //是否显示 拍摄
                        .i(1)
                        .b(new SingleFileLimitInterceptor())
                        .c(REQUEST_CODE_PICK_IMAGE)
                ;

            }

        } else {

            // Below API 23 permissions are granted at install, so the picker opens directly with
            // the same arguments and REQUEST_CODE_PICK_IMAGE.
            com.imnjh.imagepicker.g.d(PublishActivity.this)
                    .h(max)               //设置图片选择数目
                    .k(3)
                    .m(showCamera)      //是否显示 拍摄
                    .i(1)
                    .b(new SingleFileLimitInterceptor())
                    .c(REQUEST_CODE_PICK_IMAGE)
            ;
        }


    }

    private void handlePickResult(Intent data, int requestCode) {
        // Selected file paths arrive in EXTRA_RESULT_SELECTION. Each path is compressed and
        // uploaded on its own, so n paths lead to n upload responses.
        ArrayList<String> list = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        boolean original = data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
        //该参数用于是否使用原图
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String filepath = iterator.next();


            compressAndUpload(filepath);


            // This full decode only feeds the log line below.
            Bitmap imgbitmap = BitmapFactory.decodeFile(filepath);
            HttpLogger.d("imgbitmap bbbbbbbbbbbbbbbbbbbb :" + imgbitmap.getWidth() + "," + "," + "," + "," + imgbitmap.getHeight());

        }
    }

    public void requestStoragePermission() {

        // Asks for read and write storage with code 1 on API 23 and above when read access is
        // missing; older versions need no runtime request.
        if (Build.VERSION.SDK_INT >= 23) {

            int permission = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            int permission1 = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED || permission1 != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

            }

        }

    }

    private void compressAndUpload(final String filepath) {
        // The path, the value 100 and the app cache directory are passed into the compression
        // chain. The overrides below filter paths and handle the result.
        top.zibin.luban.e_2.n(this).p(filepath).l(100).w(getCacheDir().getPath())
                .i(new top.zibin.luban.b_2() {
                    @Override
                    public boolean a(String s) {

                        // Returns false for empty paths and for names ending in .gif in any letter
                        // case, and true otherwise.
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                }).t(new top.zibin.luban.f_2() {
            @Override
            public void b(File file) {
                // Shows the shared loading dialog and posts the file to apiUrl plus /fs/upload.
                // The presenter gets this activity as its ImageUploadView, which has
                // showImageUploaded, showError and hideLoading.
                loadingDialog.show();
                new ImageUploadPresenter(PublishActivity.this).uploadImage(SharedPrefs.apiUrl + "/fs/upload", file);
            }

            @Override
            public void a(Throwable throwable) {
                // Shows the upload-failed toast.
                ToastUtils.showShort("上传失败");
            }

            @Override
            public void c() {

            }
        }).m();
    }

    private void showVideoLinkDialog() {
        // Reads any current link from the editor's first text field so the dialog can prefill it
        // for editing.
        EditText firstEditText = getFirstEditText();
        String text = "";
        if (firstEditText != null) {
            text = firstEditText.getText().toString();
        }

        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(PublishActivity.this);
        builder.setTitle("插入视频")
                .setPlaceholder("请输入视频的分享链接")
                .setInputType(1)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        CharSequence text = builder.getEditText().getText();
                        // The link is accepted only when it is non-empty and ContextUtils.isUrl
                        // approves it. It then replaces the first field's text and the keyboard is
                        // toggled off; otherwise the dialog stays open and a toast is shown.
                        if (text != null && text.length() > 0 && ContextUtils.isUrl(text.toString())) {
                            firstEditText.setText(text);
                            dialog.dismiss();
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        } else {
                            Toast.makeText(PublishActivity.this, "请填写正确的视频链接", Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .create().show();
        // Prefilling runs after show(), and only when getEditText() is non-null.
        if (text != null && text.length() > 0) {
            if (builder.getEditText() != null) {
                builder.getEditText().setText(text);
            }
        }

    }

    @Override
    public void showImageUploaded(UploadImgBean bean) {
        // 1000 is the success result code; any other code shows a toast, and the dialog is
        // dismissed in both cases.
        if ("1000".equals(bean.getResultCode())) {
            // For target 1 the cover takes the returned id and URL and the enlarged height. Any
            // other target appends the URL to the editor as an image block.
            if (pickTarget == 1) {
                coverImgId = bean.getData().getFileId();//只有封面需要保存id
                coverUrl = bean.getData().getFileUrl();
                AutoLinearLayout.LayoutParams params = (AutoLinearLayout.LayoutParams) coverView.getLayoutParams();
                params.height = 502;
                coverView.setLayoutParams(params);

                Glide.with(this)
                        .load(bean.getData().getFileUrl())
                        .apply(glideOptions)
                        .into(coverView);
            } else {
                editor.appendImage(null, bean.getData().getFileUrl());

            }
        } else {
            ToastUtils.showShort("上传失败");
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String strError) {
        // Request failure: the dialog is dismissed and the same failure toast is shown.
        loadingDialog.dismiss();
        ToastUtils.showShort("上传失败");
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes through confirmExit and the event is consumed, so the default back handling
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
