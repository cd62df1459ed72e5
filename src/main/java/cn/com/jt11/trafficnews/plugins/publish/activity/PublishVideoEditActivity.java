/*
 * Collects a title, description and channel for a short video, then uploads and publishes it
 * through the app's HTTP presenters. onCreate fills the form from one of three sources in a fixed
 * order: a saved draft or a newly picked file, the edit extras, then the replace extras, so that
 * later sources overwrite earlier ones. When the user taps complete, a new video is first uploaded
 * as a file; the id that showVideoPublished reads from that reply is passed to publishVideo. An
 * edited video skips the upload and calls publishVideo directly. showVideoUploaded then handles
 * the publish reply, clearing drafts and closing the earlier publish screens on success.
 */
package cn.com.jt11.trafficnews.plugins.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.greendao.gen.SaveVideoDraftDao;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.model.CollectItem;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;
import cn.com.jt11.trafficnews.plugins.user.activity.UserPublishVideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.com.jt11.trafficnews.view.xrichtext.HtmlUtils;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.videopublish.VideoUploadPresenter;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.videoupload.VideoFilePresenter;
import cn.com.jt11.trafficnews.presenter.channel.VideoChannelPresenter;
import cn.com.jt11.trafficnews.video.view.channel.ChannelView;
import cn.com.jt11.trafficnews.publish.view.videopublish.VideoPublishView;
import cn.com.jt11.trafficnews.publish.view.videoupload.VideoUploadView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for three presenters, so every network result arrives through one of the
 * callback overrides below. loadingDialog is created only when complete is tapped, and those
 * callbacks dismiss it.
 */
public class PublishVideoEditActivity extends MainBaseActivity implements View.OnClickListener, VideoPublishView, ChannelView, VideoUploadView {
    private ImageView coverImage;

    private TextView durationView;

    private EditText titleEdit;

    private TextView titleCountView;

    private EditText contentEdit;

    private TextView contentCountView;

    private TextView completeButton;

    private ImageButton closeButton;

    private ImageView replaceButton;

    /**
     * Local file path or URL of the video, taken from intent extras or the last draft; it drives
     * the cover frame, the duration, the upload and fullscreen playback.
     */
    private String videoPath;

    /**
     * Server id of the uploaded video; it comes from the edit extras or from the upload reply, and
     * is sent as "videoId" when publishing.
     */
    private String videoId="";

    /**
     * Sent as the "id" field of the publish request; it stays empty for a brand-new video unless
     * the edit or replace extras set it.
     */
    private String newsId="";

    private TagFlowLayout tagLayout;

    /**
     * Backing list for the tag adapter; position values in the adapter overrides index into this
     * list, so it must hold the same items in the same order as the list given to setupTags.
     */
    private List<VideoChannelBean.DataBean> channels;

    private com.zhy.view.flowlayout.b_2<VideoChannelBean.DataBean> tagAdapter;

    private LayoutInflater inflater;

    /**
     * Id of the chosen channel, and empty when none is chosen; the complete button refuses to
     * publish while it is empty.
     */
    private String columnId = "";

    private AutoLinearLayout failLayout;

    private TextView failButton;

    private TextView failText;

    private QMUITipDialog loadingDialog;

    /**
     * When true, a successful upload broadcasts a media scan for videoPath; it is toggled by the
     * save row and carried across a replace through the "isShowSave" extra.
     */
    private boolean saveToAlbum = false;

    private ImageView saveRadio;

    private TextView saveText;

    private AutoRelativeLayout saveAlbumLayout;

    /**
     * Draft store; handleBack inserts a draft on keep, loadDraft reads the newest one, and both
     * discard and successful publish delete them all.
     */
    private SaveVideoDraftDao draftDao;

    /**
     * Binds views and listeners and installs the two character counters; it must run before the
     * load methods, which write into these views.
     */
    private void initViews() {
        channels = new ArrayList<>();
        coverImage = (ImageView) findViewById(R.id.activity_publish_video_edit_cover);
        coverImage.setOnClickListener(this);
        titleEdit = (EditText) findViewById(R.id.activity_publish_video_edit_cover_title);
        durationView = (TextView) findViewById(R.id.activity_publish_video_edit_cover_duration);
        contentEdit = (EditText) findViewById(R.id.activity_publish_video_edit_cover_content);
        tagLayout = (TagFlowLayout) findViewById(R.id.activity_publish_video_edit_cover_flowlayout);
        contentCountView = (TextView) findViewById(R.id.activity_publish_video_edit_cover_content_num);
        titleCountView = (TextView) findViewById(R.id.activity_publish_video_edit_cover_title_num);
        replaceButton = (ImageView) findViewById(R.id.activity_publish_video_edit_replace);
        replaceButton.setOnClickListener(this);
        closeButton = (ImageButton) findViewById(R.id.ic_publish_close);
        closeButton.setOnClickListener(this);
        completeButton = (TextView) findViewById(R.id.btn_publish_complete);
        completeButton.setOnClickListener(this);

        saveAlbumLayout = (AutoRelativeLayout) findViewById(R.id.activity_publish_video_edit_buttom_save_album);
        saveAlbumLayout.setOnClickListener(this);
        saveText = (TextView) findViewById(R.id.activity_publish_video_edit_buttom_text);
        saveRadio = (ImageView) findViewById(R.id.activity_publish_video_edit_buttom_radio);
        // The initial save state comes from "isShowSave", which is set when this screen is
        // reopened after a video replace; a draft loaded later can override it.
        if(getIntent().getBooleanExtra("isShowSave",false)){
            saveToAlbum = true;
            saveRadio.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_select);
        }else{
            saveToAlbum = false;
            saveRadio.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
        }

        failLayout = (AutoLinearLayout) findViewById(R.id.publish_edit_theme_fail);
        failText = (TextView) findViewById(R.id.publish_edit_theme_fail_text);
        failButton = (TextView) findViewById(R.id.publish_edit_theme_fail_button);
        failButton.setOnClickListener(this);
        // The DAO comes from the application's shared DAO session, so drafts outlive this
        // activity.
        draftDao =  BaseApplication.getInstance().getDaoSession().getSaveVideoDraftDao();

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the counter when the field is empty and shows the characters left
                // otherwise; with 120 characters typed, the content counter shows 500 - 120 = 380.
                if(s.length()==0){
                    contentCountView.setVisibility(View.INVISIBLE);
                }else{
                    contentCountView.setVisibility(View.VISIBLE);
                }
                contentCountView.setText(500-s.length()+"");
            }
        });
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==0){
                    titleCountView.setVisibility(View.INVISIBLE);
                }else{
                    titleCountView.setVisibility(View.VISIBLE);
                }
                // Same rule as the content counter, with a budget of 50: a 12-character title
                // shows 38.
                titleCountView.setText(50-s.length()+"");
            }
        });

    }

    /**
     * Appends the fetched channels and renders each one as a "#name" chip; the f override paints
     * the given chip as selected and stores its channel id in columnId, and the k override
     * restores the plain style and clears columnId.
     */
    private void setupTags(List<VideoChannelBean.DataBean> list) {
        // Items are appended, not replaced, so the adapter's positions line up with channels only
        // while this runs once per load.
        channels.addAll(list);
        tagAdapter = new com.zhy.view.flowlayout.b_2<VideoChannelBean.DataBean>(channels) {
            @Override
            public View d(FlowLayout parent, int position, VideoChannelBean.DataBean o) {
                TextView tv = (TextView) inflater.inflate(R.layout.publish_video_flowlayout_item, tagLayout, false);
                tv.setText("#" + o.getName());
                return tv;
            }

            @Override
            public void f(int position, View view) {
                super.f(position, view);
                TextView tv = (TextView) view;
                tv.setBackgroundResource(R.drawable.publish_video_flowlayout_item_bg);
                tv.setTextColor(getResources().getColor(R.color.white));
                // columnId is read from channels, the adapter's own list, by the position handed
                // to this override.
                columnId = channels.get(position).getId();
            }

            @Override
            public void k(int position, View view) {
                super.k(position, view);
                TextView tv = (TextView) view;
                tv.setBackgroundResource(R.drawable.publish_video_flowlayout_item_bg_n);
                tv.setTextColor(getResources().getColor(R.color.color6));
                // Clearing columnId here is what makes the complete button ask for a channel
                // again.
                columnId = "";
            }
        };
        tagLayout.setAdapter(tagAdapter);

        // Reapplies a channel that came from a draft, an edit or a replace: each index in list
        // whose id equals columnId is passed to j once the adapter is attached.
        if (columnId != null && columnId.length() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (columnId.equals(list.get(i).getId())) {
                    tagAdapter.j(i);
                }
            }
        }
    }

    /**
     * Runs last in onCreate, so the values PublishVideoActivity returns on a replace overwrite
     * those from the draft or edit paths; the keys match the ones onClick puts when launching a
     * replace.
     */
    private void loadReplaceData() {
        if(getIntent().getBooleanExtra("isReplace",false)){
            videoPath = getIntent().getStringExtra("videoUrl");
            titleEdit.setText(getIntent().getStringExtra("videoTitle"));
            contentEdit.setText(getIntent().getStringExtra("videoContent"));
            columnId =getIntent().getStringExtra("videoColumnId");
            newsId = getIntent().getStringExtra("videoNewsId");

            coverImage.setImageBitmap(getVideoFrame(videoPath));
            durationView.setText(getVideoDuration(videoPath));

            // A replaced video is a new local file, so saving it to the album is allowed again.
            saveAlbumLayout.setClickable(true);
            saveText.setTextColor(getResources().getColor(R.color.color3));

        }
    }

    /**
     * Fills the form for an already published video from the "edit..." extras; duration and cover
     * come from the extras because videoPath may not be a local file here.
     */
    private void loadEditData() {
        if(getIntent().getBooleanExtra("isVideoEdit",false)){
            videoPath = getIntent().getStringExtra("editVideoUrl");
            titleEdit.setText(getIntent().getStringExtra("editTitle"));
            contentEdit.setText(getIntent().getStringExtra("editContent"));
            columnId =getIntent().getStringExtra("editColumnId");
            newsId = getIntent().getStringExtra("editId");
            videoId = getIntent().getStringExtra("editVideoId");
            // The duration is shown as given; onCreate skips reading it from the file when
            // "isVideoEdit" is set.
            durationView.setText(getIntent().getStringExtra("editDuring"));

            // initViews has already attached the click listener, which makes the row clickable, so
            // this later call is what keeps the save option off for an edited video.
            saveAlbumLayout.setClickable(false);
            saveText.setTextColor(getResources().getColor(R.color.colorb9));

            // The cover is loaded through Glide, with a circle crop applied only when the image
            // decodes as animated WebP.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class,new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
            Glide.with(this)
                    .load(getIntent().getStringExtra("editCoverImg")).apply(options)
                    .into(coverImage);
        }
    }

    /**
     * With "showDraft" it restores the newest draft, otherwise it takes the path of the freshly
     * picked video from "publishVideoUrl".
     */
    private void loadDraft() {
        if(getIntent().getBooleanExtra("showDraft",false)){
            try {
                List<CollectItem> collectItems = draftDao.loadAll();
                // The last loaded item is treated as the newest draft; an empty store makes
                // get(-1) throw, the catch swallows it and the form stays blank with videoPath
                // null.
                CollectItem item = collectItems.get(collectItems.size()-1);
                videoPath = item.getVideoPath();
                titleEdit.setText(item.getTitle());
                contentEdit.setText(item.getContent());
                columnId = item.getColumnId();

                saveAlbumLayout.setClickable(true);
                saveText.setTextColor(getResources().getColor(R.color.color3));
                if(item.isSaveToAlbum()){
                    saveToAlbum = true;
                    saveRadio.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_select);
                }else{
                    saveToAlbum = false;
                    saveRadio.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            // Only the non-draft branch reads "publishVideoUrl"; the edit and replace loaders may
            // still overwrite videoPath afterwards.
            videoPath = getIntent().getStringExtra("publishVideoUrl");
        }
    }

    /**
     * Channel list reply; only result code "1000" builds the tags, and any other code shows the
     * retry layout with a load-failed message.
     */
    @Override
    public void showChannels(VideoChannelBean channelBean) {
        if ("1000".equals(channelBean.getResultCode())){
            setupTags(channelBean.getData());
        }else{
            failLayout.setVisibility(View.VISIBLE);
            failText.setText("加载失败");
        }
    }

    /**
     * Requests the channels with an empty parameter map; offline, it shows the retry layout with a
     * no-network message and sends nothing.
     */
    public void loadChannels() {
        if (NetworkUtils.isConnected()) {
            VideoChannelPresenter channelPresenter = new VideoChannelPresenter(this);
            String url = SharedPrefs.apiUrl + "/v1/cms/columnVideo/findColumnNotInList";
            Map<String, String> map = new HashMap<>();
            channelPresenter.loadChannels(url, map);
        } else {
            failLayout.setVisibility(View.VISIBLE);
            failText.setText("暂无网络");
        }
    }

    /**
     * Publish-request error: shows a publish-failed toast and dismisses the loading dialog opened
     * by the complete button.
     */
    @Override
    public void showError(String message) {
        ToastUtils.showShort("发布失败");
        loadingDialog.dismiss();
    }

    /**
     * Shows the same retry layout as a failed channel load, so the retry button calls loadChannels
     * again.
     */
    @Override
    public void showMessage(String message) {
        failLayout.setVisibility(View.VISIBLE);
        failText.setText("加载失败");
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * Handles the reply that carries the uploaded video's id: on result code "1000" it optionally
     * scans the file into the gallery, stores the id and chains into publishVideo; the loading
     * dialog stays up until the publish reply arrives.
     */
    @Override
    public void showVideoPublished(UpLoadVideoBean data) {
        if ("1000".equals(data.getResultCode())){
            // The media scan runs before publishing and does not wait for the publish result.
            if(saveToAlbum){
                scanMediaFile(this,videoPath);
            }
            videoId = data.getData().getId();
            publishVideo(newsId,titleEdit.getText().toString(),contentEdit.getText().toString(),videoId,columnId);
        }else{
            ToastUtils.showShort("视频上传失败");
            loadingDialog.dismiss();
        }
    }

    /**
     * Video upload error: the toast differs from showError, and the dialog is dismissed because
     * publishVideo is never reached.
     */
    @Override
    public void showError3(String msg) {
        ToastUtils.showShort("视频上传失败");
        loadingDialog.dismiss();
    }

    @Override
    public void hideLoading2() {

    }

    /**
     * Final publish reply: "1000" is success, "300004" shows the server's own description, and any
     * other code shows a generic failure; in all three cases the dialog is dismissed.
     */
    @Override
    public void showVideoUploaded(UpLoadVideoBean uploadVideoBean) {
        if ("1000".equals(uploadVideoBean.getResultCode())) {
            ToastUtils.showShort("发布成功");
            // Any saved draft is dropped after a successful publish; a DAO failure is logged and
            // does not block closing the screens.
            try {
                draftDao.deleteAll();
            }catch (Exception e){
                e.printStackTrace();
            }

            // Closes the picker, trim and detail screens that led here, so the user returns past
            // the whole publish flow.
            ViewManager.getInstance().finishActivity(PublishVideoActivity.class);
            ViewManager.getInstance().finishActivity(TrimVideoActivity.class);
            ViewManager.getInstance().finishActivity(UserPublishVideoDetailActivity.class);

            finish();
        }else if ("300004".equals(uploadVideoBean.getResultCode())){
            ToastUtils.showShort(uploadVideoBean.getResultDesc());
        } else {
            ToastUtils.showShort("发布失败");
        }
        loadingDialog.dismiss();
    }

    /**
     * Sends the media-scanner broadcast for one file so the system media store lists it; a path
     * that names a directory is skipped.
     */
    private static void scanMediaFile(Context context, String url) {
        File file = new File(url);
        if (file.isDirectory()) {
            return;
        }
        Intent s = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        s.setData(Uri.fromFile(new File(url)));
        context.sendBroadcast(s);
    }

    /**
     * Builds the publish form: the user id comes from shared preferences, status is always "1",
     * and newsCategoryId is sent under the key "columnId".
     */
    private void publishVideo(String newsId,String title,String content,String videoId,String newsCategoryId){
        String url = SharedPrefs.apiUrl + "/v1/cms/smallVideo/publish";
        Map<String,String> map = new HashMap();
        map.put("id",newsId);
        String userId = SharedPrefs.getUserString(MainApplication.getAppContext(), "userId");
        map.put("userId",userId);
        map.put("title",title);
        map.put("content",content);
        map.put("status","1");
        map.put("videoId",videoId);
        map.put("columnId",newsCategoryId);
        VideoUploadPresenter presenter = new VideoUploadPresenter(this);
        presenter.uploadVideo(url,map);
    }

    /**
     * Prepares a MediaPlayer only to read the length in milliseconds, then formats it through a
     * Date with the "mm:ss" pattern; any failure returns the default "0", and the player is
     * released in finally on both paths.
     */
    private String getVideoDuration(String filePath) {
        String during = "0";
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            Date date = new Date(duration);
            during = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        return during;
    }

    /**
     * Grabs a representative frame from the file for the cover.
     */
    private Bitmap getVideoFrame(String filePath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(filePath);
            Bitmap bitmap = media.getFrameAtTime();
            return bitmap;
        } catch (Exception e) {
            // A missing file or a null path shows no cover, as getVideoDuration shows "0".
            e.printStackTrace();
            return null;
        } finally {
            // The retriever is released in finally even after a failure, and an error from release
            // itself is only logged.
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called after fullscreen playback starts from the cover; it hides the soft keyboard for both
     * fields.
     */
    private void hideKeyboard(EditText titleEdit, EditText contentEdit) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_publish_close:
                handleBack();
                break;
            case R.id.btn_publish_complete:
                // The title must contain something besides whitespace; the description may be
                // empty.
                if (HtmlUtils.removeWhitespace(titleEdit.getText().toString()).length() == 0) {
                    ToastUtils.showShort("请填写标题");
                    return;
                }

                // columnId is empty until a channel chip is selected or one is restored from a
                // draft, edit or replace.
                if (columnId == null || columnId.length() == 0) {
                    ToastUtils.showShort("请选择主题");
                    return;
                }
                HttpLogger.d("publishVideoUrl::::"+videoPath);
                // The dialog is created here, before either request starts, because every result
                // callback dismisses it.
                loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("上传中").create();
                loadingDialog.show();

                // An edited video already has a server videoId, so it republishes without
                // uploading a file.
                if(getIntent().getBooleanExtra("isVideoEdit",false)){
                    publishVideo(newsId,titleEdit.getText().toString(),contentEdit.getText().toString(),videoId,columnId);
                }else{
                    // A new video is uploaded from videoPath as a file first; the publish request
                    // only follows in showVideoPublished.
                    File file = new File(videoPath);
                    long fileS = file.length();
                    HttpLogger.d("filesize:"+fileS);
                    VideoFilePresenter presenter = new VideoFilePresenter(this);
                    String url = SharedPrefs.apiUrl + "/fs/uploadVideo";
                    presenter.uploadVideoFile(url, file);
                }
                break;
            case R.id.activity_publish_video_edit_cover:
                // Tapping the cover plays videoPath in the fullscreen player with an empty title.
                Jzvd.startFullscreen(this, JzvdStd.class, videoPath,  "");
                hideKeyboard(titleEdit, contentEdit);
                break;
            case R.id.activity_publish_video_edit_replace:
                // Hands the whole form to PublishVideoActivity under the keys loadReplaceData
                // reads, so the next copy of this screen restores it; "videoTabPosition" defaults
                // to 1 when absent.
                Intent intent =new Intent(this, PublishVideoActivity.class);
                intent.putExtra("isReplace",true);
                intent.putExtra("isEdit",getIntent().getBooleanExtra("isVideoEdit",false));
                intent.putExtra("videoTabPosition",getIntent().getIntExtra("videoTabPosition",1));
                intent.putExtra("videoNewsId",newsId);
                intent.putExtra("videoUrl",videoPath);
                intent.putExtra("videoTitle",titleEdit.getText().toString());
                intent.putExtra("videoContent",contentEdit.getText().toString());
                intent.putExtra("videoColumnId",columnId);
                intent.putExtra("isShowSave",saveToAlbum);//视频替换，保存显示
                startActivity(intent);
                // This instance finishes, so the form returns only through the extras of a fresh
                // instance.
                finish();
                break;
            case R.id.publish_edit_theme_fail_button:
                // The retry layout is hidden before the request, so a new failure shows it again.
                failLayout.setVisibility(View.GONE);
                loadChannels();
                break;
            case R.id.activity_publish_video_edit_buttom_save_album:
                // Flips the flag and the radio image together so they stay in step.
                if (saveToAlbum) {
                    saveToAlbum = false;
                    saveRadio.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                } else {
                    saveToAlbum = true;
                    saveRadio.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_select);
                }
                break;
            default:
                break;
        }
    }

    /**
     * In edit mode it simply closes; otherwise it asks whether to keep the work, and either choice
     * closes the picker and trim screens as well as this one.
     */
    private void handleBack() {
        if(getIntent().getBooleanExtra("isVideoEdit",false)){
            this.finish();//视频编辑
        }else {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("")
                    .setMessage("将此次编辑保留？")
                    .addAction("不保留", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();

                            // Discarding deletes the video file at videoPath and every stored
                            // draft.
                            File file = new File(videoPath);
                            file.delete();

                            draftDao.deleteAll();

                            ViewManager.getInstance().finishActivity(PublishVideoActivity.class);
                            ViewManager.getInstance().finishActivity(TrimVideoActivity.class);
                            finish();
                        }
                    })
                    .addAction("保留", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            try {
                                // Keeping inserts a new draft with a null first argument and the
                                // current form values; loadDraft later reads the last stored
                                // draft, and a failed insert is logged while the screens still
                                // close.
                                draftDao.insert(new CollectItem(null, videoPath, titleEdit.getText().toString(), contentEdit.getText().toString(), columnId,saveToAlbum));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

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
     * onCreate loads the form in a fixed order, draft or new file, then edit extras, then replace
     * extras, before reading the cover and duration and fetching channels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video_edit);
        inflater = LayoutInflater.from(this);
        initViews();
        // The load order matters because each loader overwrites videoPath and the text fields set
        // by the one before it.
        loadDraft();
        loadEditData();
        loadReplaceData();
        // Cover and duration are read from the file for every mode except edit, whose values came
        // from the extras.
        if(!getIntent().getBooleanExtra("isVideoEdit",false)){
            coverImage.setImageBitmap(getVideoFrame(videoPath));
            durationView.setText(getVideoDuration(videoPath));
        }
        // Channels are fetched last so setupTags can preselect the columnId restored above.
        loadChannels();
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first gives the video player a chance to handle it; only when Jzvd.backPress()
        // returns false does it show the keep-or-discard flow, and it returns false in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getResources().getConfiguration();
            if (Jzvd.backPress()) {
                Jzvd.backPress();
                return false;
            } else {
                handleBack();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback while the screen is hidden, then sets the player's two orientation
        // fields to one pair of values.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = 6;
        Jzvd.NORMAL_ORIENTATION = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return, both orientation fields are set to the same value, differing from the pair
        // set in onPause.
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
    }
}
