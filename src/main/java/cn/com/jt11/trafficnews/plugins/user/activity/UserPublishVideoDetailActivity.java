/*
 * Shows the detail of one of the user's uploaded videos, fetched by the "videoId" intent extra,
 * with its audit status. From here the user can play the video full screen, open it for editing,
 * or delete it. onCreate binds the views with ButterKnife, wires the listeners and loads the data
 * if connected. onPublishVideoDetailLoaded caches the returned fields that the edit intent and the
 * delete request reuse, so both actions rely on a successful load. Deletion goes through a
 * confirmation dialog and a FollowRequest, whose replies arrive in showFollow or
 * showFollowFailure.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.follow.FollowRequest;
import cn.com.jt11.trafficnews.publishvideodetail.PublishVideoDetailPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.follow.FollowView2;
import cn.com.jt11.trafficnews.views.publishvideodetail.PublishVideoDetailView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布视频后上传列表项点击后显示页面
 */
public class UserPublishVideoDetailActivity extends MainBaseActivity implements View.OnClickListener, PublishVideoDetailView,FollowView2 {

    /** 返回按钮*/
    @BindView(R.id.activity_user_publish_video_back)
    AutoRelativeLayout back;

    /** 审核状态图片*/
    @BindView(R.id.publish_news_audited_state_img)
    ImageView stateimg;

    /** 审核状态文字*/
    @BindView(R.id.publish_news_audited_state_text)
    TextView statetext;

    /** 视频封面图片*/
    @BindView(R.id.activity_user_publish_video_detail_cover)
    ImageView coverimg;

    /** 视频标题*/
    @BindView(R.id.activity_user_publish_video_detail_title)
    TextView title;

    /** 视频上传时间*/
    @BindView(R.id.activity_user_publish_video_detail_time)
    TextView time;

    /** 视频描述*/
    @BindView(R.id.activity_user_publish_video_detail_content)
    TextView content;

    /** 重新编辑按钮*/
    @BindView(R.id.activity_user_publish_video_detail_edit)
    TextView edit;

    /** 删除按钮*/
    @BindView(R.id.activity_user_publish_video_detail_delete)
    TextView delete;

    /** 加载页*/
    @BindView(R.id.activity_user_publish_video_detail_loading)
    AutoRelativeLayout loading;

    /** 异常页*/
    @BindView(R.id.activity_user_publish_video_detail_content_null)
    MultiStateView contentnull;

    /** 视频时长*/
    @BindView(R.id.activity_user_publish_video_detail_cover_duration)
    TextView durationText;

    /** 接口传过来的视频id*/
    private String videoId;

    /** 接口视频的url地址*/
    private String videoUrl;

    /** 点击视频获取到的视频id，用于编辑内容*/
    private String videoRecordId;

    /** 视频封面图片地址*/
    private String coverImageUrl;

    /** 编辑网络视频标题*/
    private String videoTitle;

    /** 编辑网络视频简介*/
    private String videoContent;

    /** 编辑网络视频栏目id*/
    private String columnId;

    /** 编辑网络视频时长*/
    private String duringText;

    /** 进度条*/
    private QMUITipDialog progressDialog;

    /**
     * 加载视频单项内容详情
     */
    private void loadVideoDetail() {
        // The id is taken directly from the "videoId" intent extra, and each call creates a new
        // presenter.
        Map<String,String> param = new HashMap<>();
        param.put("id", getIntent().getStringExtra("videoId"));

        PublishVideoDetailPresenter mPresenter = new PublishVideoDetailPresenter(this);
        mPresenter.loadData(SharedPrefs.apiUrl + "/v1/cms/smallVideo/getInfo", param);
    }

    /**
     * Must run after ButterKnife.bind, because every view used here comes from that binding.
     */
    private void initListeners(){
        back.setOnClickListener(this);
        edit.setOnClickListener(this);
        delete.setOnClickListener(this);
        coverimg.setOnClickListener(this);
        // The retry button hides the error view and shows loading, then reloads if connected;
        // otherwise it returns to the no-network error state.
        contentnull.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentnull.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                boolean isNetworkConnected = NetworkUtils.isConnected();
                if(isNetworkConnected) {
                    loadVideoDetail();
                }
                else{
                    loading.setVisibility(View.GONE);
                    contentnull.setVisibility(View.VISIBLE);
                    contentnull.setView(R.drawable.network_loss,getString(R.string.error_please_check_network),"重新加载");
                }
            }
        });
    }

    /**
     * 显示删除弹窗
     */
    private void showDeleteDialog() {
        // Nothing is sent unless the user picks the delete action; cancel only closes the dialog.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("删除")
                .setMessage("确定删除视频？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("删除", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                        // This progress dialog is dismissed by showFollow, showFollowFailure or
                        // onUnfollowSuccess.
                        progressDialog = new QMUITipDialog.Builder(UserPublishVideoDetailActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("正在删除")
                                .create();
                        progressDialog.show();

                        Map<String,String> params = new HashMap<>();
                        // The record id cached by onPublishVideoDetailLoaded is sent here, not the
                        // intent's videoId.
                        params.put("id",videoRecordId);
                        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(),"userId"));
                        params.put("category","2");
                        FollowRequest deleteRequest = new FollowRequest(UserPublishVideoDetailActivity.this);
                        deleteRequest.load(SharedPrefs.apiUrl + "/v1/cms/news/deleteAritcle", params);
                    }
                })
                .create().show();
    }

    @Override
    public void onPublishVideoDetailLoaded(PublishVideoDetailBean publishVideoDetailBean) {
        String resultCode = publishVideoDetailBean.getResultCode();
        if("1000".equals(resultCode)){
            // These fields are cached for the edit intent in onClick and for the delete request.
            videoUrl = publishVideoDetailBean.getData().getVideoUrl();
            videoId = publishVideoDetailBean.getData().getVideoId();
            videoRecordId = publishVideoDetailBean.getData().getId();
            videoTitle = publishVideoDetailBean.getData().getTitle();
            videoContent = publishVideoDetailBean.getData().getContent();
            columnId = publishVideoDetailBean.getData().getColumnId();
            coverImageUrl = publishVideoDetailBean.getData().getVideoCover();
            duringText = publishVideoDetailBean.getData().getDuring();

            title.setText(publishVideoDetailBean.getData().getTitle());
            time.setText(publishVideoDetailBean.getData().getPublishTime());
            content.setText(publishVideoDetailBean.getData().getContent());
            durationText.setText(publishVideoDetailBean.getData().getDuring());

            // The circle crop goes through optionalTransform for WebpDrawable, so it applies only
            // when Glide decodes the cover as a WebP drawable.
            RequestOptions requestOptions = new RequestOptions()
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
            Glide
                    .with(this)
                    .load(publishVideoDetailBean.getData().getVideoCover())
                    .apply(requestOptions)
                    .into(coverimg);

            String auditingStatus = publishVideoDetailBean.getData().getStatus();
            // Statuses "0", "1" and "2" all show as under review. "3" shows the rejection reason,
            // "4" shows passed, and "5" shows offline. The edit button is visible only for "3",
            // and any other value leaves the status views as they were.
            if(auditingStatus.equals("2")||auditingStatus.equals("1")||auditingStatus.equals("0")){
                statetext.setText("审核中");
                statetext.setTextColor(Color.parseColor("#FFAF32"));
                stateimg.setImageResource(R.drawable.publish_news_detail_auditeding);
                edit.setVisibility(View.GONE);
            }
            else if(auditingStatus.equals("3")){
                statetext.setText("审核不通过:"+publishVideoDetailBean.getData().getCheckReason());
                edit.setVisibility(View.VISIBLE);
                statetext.setTextColor(Color.parseColor("#D01414"));
                stateimg.setImageResource(R.drawable.publish_news_detail_audited_nopass);
            }
            else if(auditingStatus.equals("4")){
                statetext.setText("审核通过");
                statetext.setTextColor(Color.parseColor("#63CC3D"));
                stateimg.setImageResource(R.drawable.publish_news_detail_audited_pass);
                edit.setVisibility(View.GONE);
            }
            else if(auditingStatus.equals("5")){
                statetext.setText("已下线");
                statetext.setTextColor(Color.parseColor("#8A8A8A"));
                stateimg.setImageResource(R.drawable.publish_news_detail_downline);
                edit.setVisibility(View.GONE);
            }
        }
        else{
            contentnull.setVisibility(View.VISIBLE);
            contentnull.setView(R.drawable.network_loss,getString(R.string.error_service),"重新加载");
        }

        // The loading view is hidden on both branches, whatever the result code.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onUnfollowSuccess() {
        // Closes the progress dialog, which is only created by the delete confirmation.
        progressDialog.dismiss();
    }

    @Override
    public void onRequestFailed(String error) {
        // Load failures land here and show the service-error state with its retry button.
        loading.setVisibility(View.GONE);
        contentnull.setVisibility(View.VISIBLE);
        contentnull.setView(R.drawable.network_loss,getString(R.string.error_service),"重新加载");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_publish_video_detail);

        ButterKnife.bind(this);

        initListeners();

        boolean isNetworkConnected = NetworkUtils.isConnected();
        if(isNetworkConnected) {
            loadVideoDetail();
        }
        else{
            loading.setVisibility(View.GONE);
            contentnull.setVisibility(View.VISIBLE);
            contentnull.setView(R.drawable.network_loss,getString(R.string.error_please_check_network),"重新加载");
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.activity_user_publish_video_back:
                finish();
                break;
            case R.id.activity_user_publish_video_detail_cover:
                // Plays the URL cached from the last successful load, with an empty title.
                Jzvd.startFullscreen(this, JzvdStd.class,videoUrl, "");
                break;
            case R.id.activity_user_publish_video_detail_delete:
                showDeleteDialog();
                break;
            case R.id.activity_user_publish_video_detail_edit:
                // The edit screen receives every cached field plus isVideoEdit set to true; the
                // button is shown only for status "3".
                intent = new Intent(this, PublishVideoEditActivity.class);
                intent.putExtra("editVideoUrl",videoUrl);
                intent.putExtra("editVideoId",videoId);
                intent.putExtra("editId",videoRecordId);
                intent.putExtra("editTitle",videoTitle);
                intent.putExtra("editContent",videoContent);
                intent.putExtra("editColumnId",columnId);
                intent.putExtra("editCoverImg",coverImageUrl);
                intent.putExtra("editDuring",duringText);
                intent.putExtra("isVideoEdit",true);
                startActivity(intent);
                break;
            default:break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When Jzvd.backPress() returns true, back is consumed here and the default handling, which would
        // finish the activity, is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                Jzvd.backPress();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players when leaving. The orientation fields are static on Jzvd, so the
        // values set here and in onResume affect every player in the process.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = 6;
        Jzvd.NORMAL_ORIENTATION = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();

        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
    }

    @Override
    public void showErrorMessage() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showFollow(FollowBean followBean) {
        // On "1000" the app shows a toast and closes the screen; any other code only closes the
        // progress dialog.
        progressDialog.dismiss();

        String resultCode = followBean.getResultCode();
        if("1000".equals(resultCode)){
            ToastUtils.showShort("删除成功");
            finish();
        }
    }

    @Override
    public void showFollowFailure(String returnCode,String returnMsg) {
        progressDialog.dismiss();
        String resultCode = returnCode;
        // Only code "1" shows a failure toast; other codes just close the progress dialog.
        if("1".equals(resultCode)){
            ToastUtils.showShort("删除失败");
        }
    }
}
