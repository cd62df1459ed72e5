/*
 * Shows one of the user's own published articles in a com.tencent.smtt WebView, with its review
 * state and buttons to delete or edit it. onCreate reads newsId and detailtype from the Intent,
 * configures the web view and requests the article by id. On result 1000, showNewsDetail stores
 * the returned fields, loads either a URL or HTML, and sets the state label, the icon and the edit
 * button's visibility. Delete goes through a confirmation dialog and a request whose callbacks
 * dismiss progressDialog. Edit passes the stored fields to PublishActivity through preferences and
 * Intent extras.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.follow.FollowRequest;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.newsdetail.NewsDetailRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.follow.FollowView2;
import cn.com.jt11.trafficnews.module.user.mvp.view.newsdetail.NewsDetailView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailChromeClient;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

/**
 * NewsDetailView receives the article load, and FollowView2 receives the result of the delete
 * request.
 */
public class NewsDetailActivity extends SlidingActivity implements View.OnClickListener, NewsDetailView, FollowView2 {

    private WebView webView;
    private AutoRelativeLayout backLayout;
    private ImageView auditStateImage;
    private TextView auditStateText;
    private TextView deleteButton;
    private TextView editButton;
    private Intent intent;
    private String newsId;
    private String detailType;
    /**
     * Created only once a delete is confirmed; showFollow, showFollowFailure and onUnfollowSuccess
     * dismiss it.
     */
    private QMUITipDialog progressDialog;
    /**
     * This field and the ones around it are set only by a successful showNewsDetail. An edit click
     * that comes before that forwards nulls.
     */
    private String status;
    private String author;
    private String sourceType;
    private String columnId;
    private String source;
    private String coverImgUrl;
    private String coverImgId;
    private SharedPrefs prefs;
    private AutoRelativeLayout loadingLayout;
    private String title;
    private String htmlContent;
    private String contentType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_news_detail);
        initViews();
        setupWebView();
        requestNewsDetail();


    }

    /**
     * Runs from onCreate after initViews has read newsId, so the id is set before the request is
     * built.
     */
    private void requestNewsDetail() {
        HashMap param = new HashMap();
        param.put("id", newsId);
        new NewsDetailRequest(this).load(SharedPrefs.apiUrl + "/v1/cms/news/getNewsInfo", param);
    }

    private void initViews() {
        prefs = SharedPrefs.getInstance();
        intent = getIntent();
        // Either extra may be missing. showNewsDetail can later overwrite detailType with "3".
        newsId = intent.getStringExtra("newsId");
        detailType = intent.getStringExtra("detailtype");
        webView = (WebView)findViewById(R.id.webview);
        loadingLayout = (AutoRelativeLayout)findViewById(R.id.loading);
        auditStateText = (TextView)findViewById(R.id.publish_news_audited_state_text);
        auditStateImage = (ImageView)findViewById(R.id.publish_news_audited_state_img);
        backLayout = (AutoRelativeLayout)findViewById(R.id.onfinish);
        deleteButton = (TextView)findViewById(R.id.publish_news_delete);
        editButton = (TextView)findViewById(R.id.publish_news_edit);
        backLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
    }

    private void setupWebView() {
        WebSettings websettings = webView.getSettings();
        // A wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setDisplayZoomControls(false);//隐藏缩放工具
        websettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        websettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        websettings.setJavaScriptEnabled(true);
        // With JavaScript enabled, the interface registered under this name is removed from the
        // page.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Pages are always loaded from the network rather than from cache, so a reopened article
        // reflects the current server content.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning true consumes every long press, so the web view's own long-press handling,
        // such as text selection, never starts.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // A plain WebViewClient is set so that page navigation is handled inside this view.
        webView.setWebViewClient(new WebViewClient());
        // The loading overlay stays until progress reaches 100 and is then hidden; nothing here
        // shows it again.
        webView.setWebChromeClient(new DetailChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if(newProgress==100){
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
        webView.getSettings().setTextZoom(100);
    }

    /**
     * Builds a two-button confirmation; only the second action sends the delete request.
     */
    private void showDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("删除")
                .setMessage("确定删除文章？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                    }
                })
                .addAction("删除", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The tip dialog is built here rather than in initViews, so it exists only
                        // after the user confirms deletion.
                        progressDialog=new QMUITipDialog.Builder(NewsDetailActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("正在删除")
                                .create();
                        progressDialog.show();
                        HashMap params =new HashMap();
                        params.put("id",newsId);
                        // The article id is paired with the signed-in user id read from the app's
                        // user preferences.
                        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(),"userId"));
                        params.put("category","1");
                        new FollowRequest(NewsDetailActivity.this).load(SharedPrefs.apiUrl+ "/v1/cms/news/deleteAritcle",params);
                    }
                })
                .create()
                .show();

    }

    @Override
    public void onUnfollowSuccess() {
        progressDialog.dismiss();
    }

    @Override
    public void showNewsDetail(NewsDetailBean data) {
        // Nothing changes unless the result code is 1000; the fields the edit button needs are
        // cached first.
        if ("1000".equals(data.getResultCode())) {
            coverImgId = data.getData().getCoverImgId();
            // htmlContent keeps getContent(), which is the value passed to the edit screen, while
            // the non-link branch below renders getHtmlContent().
            htmlContent = data.getData().getContent();
            coverImgUrl = data.getData().getCoverImgUrl();
            title = data.getData().getTitle();
            status = data.getData().getStatus();
            author = data.getData().getAuthor();
            sourceType = data.getData().getSourceType();
            columnId = data.getData().getColumnId();
            source = data.getData().getSource();
            // Content type "3" overwrites detailType, so an edit sends publishType "3" whatever
            // the Intent carried.
            if(data.getData().getContentType().equals("3")){
                detailType = "3";
            }
            // Only a type-3 article that is also approved (status "4") loads its content as a URL.
            // Every other case renders HTML with a null base URL; e.g. type 3 with status "1"
            // still renders HTML.
            if(data.getData().getContentType().equals("3")&&status.equals("4")){

                HttpLogger.d("加载外部链接     ：：    "+data.getData().getContent());
                webView.loadUrl(data.getData().getContent());
            }else{

                webView.loadDataWithBaseURL(null, data.getData().getHtmlContent(), "text/html", "utf-8", null);
            }

            // Status 0, 1 or 2 shows under review, 3 shows rejected with the check reason, 4 shows
            // approved, and 5 shows offline. The edit button is hidden for all of these except 3.
            // Any other value leaves the views as laid out.
            if (status.equals("2") || status.equals("1") || status.equals("0")) {
                auditStateText.setText("审核中");
                auditStateText.setTextColor(Color.parseColor("#FFAF32"));
                auditStateImage.setImageResource(R.drawable.publish_news_detail_auditeding);
                editButton.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                auditStateText.setText("审核不通过:" + data.getData().getCheckReason());
                auditStateText.setTextColor(Color.parseColor("#D01414"));
                auditStateImage.setImageResource(R.drawable.publish_news_detail_audited_nopass);
            } else if (status.equals("4")) {
                auditStateText.setText("审核通过");
                auditStateText.setTextColor(Color.parseColor("#63CC3D"));
                auditStateImage.setImageResource(R.drawable.publish_news_detail_audited_pass);
                editButton.setVisibility(View.GONE);
            }else if(status.equals("5")){
                auditStateText.setText("已下线");
                auditStateText.setTextColor(Color.parseColor("#8A8A8A"));
                auditStateImage.setImageResource(R.drawable.publish_news_detail_downline);
                editButton.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void showError(String resultMsg) {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onfinish:
                finish();
                break;
            case R.id.publish_news_delete:
                showDeleteDialog();
                break;
            case R.id.publish_news_edit:
                // Author, source type, source and column travel through preferences under the
                // publish* keys; everything else goes as extras. "edit" is set to "1", and the key
                // coverImgid is used as spelled.
                prefs.putString("publishauthor",author);
                prefs.putString("publishsourceType",sourceType);
                prefs.putString("publishsource",source);
                prefs.putString("publishclassifyType",columnId);
                Intent newsIntent = new Intent(NewsDetailActivity.this, PublishActivity.class);
                newsIntent.putExtra("edit","1");
                newsIntent.putExtra("publishType",detailType);
                newsIntent.putExtra("newsId",newsId);
                newsIntent.putExtra("coverImgUrl",coverImgUrl);
                newsIntent.putExtra("coverImgid",coverImgId);
                newsIntent.putExtra("title",title);
                newsIntent.putExtra("htmlContent",htmlContent);
                newsIntent.putExtra("contentType",contentType);
                startActivity(newsIntent);

                break;
        }
    }

    @Override
    public void showFollow(FollowBean data) {
        // A 1000 result means the article was deleted and the screen closes; the dialog is
        // dismissed in both branches.
        if ("1000".equals(data.getResultCode())) {

            ToastUtils.showShort("删除成功");
            finish();
        } else {
            ToastUtils.showShort("删除失败");
        }
        progressDialog.dismiss();
    }

    @Override
    public void showFollowFailure(String type, String resultMsg) {
        progressDialog.dismiss();
        // Only failure type "1" shows a toast; other types just close the dialog.
        if ("1".equals(type)) {
            ToastUtils.showShort("删除失败");

        }
    }

    @Override
    public void showErrorMessage() {

    }
}
