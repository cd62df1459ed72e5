/*
 * Final step of publishing a work. The activity reads the cover, title, HTML content, work id,
 * edit flag, news type and channel id from the launching Intent. The user picks original or
 * reprint, and the form is sent through QuotationBannerPresenter. The sourceType field is shared
 * by initViews, onselect and onClick: it is sent as the source type and decides whether a reprint
 * source is required. The presenter calls back into showQuotationBanner, showError or hideLoading,
 * which report the outcome and close the loading dialog that submitArticle opened.
 */
package cn.com.jt11.trafficnews.plugins.publish.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.QuotationBannerPresenter;
import cn.com.jt11.trafficnews.publish.view.QuotationView2;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.plugins.user.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.view.SlidingActivity;
import cn.com.jt11.trafficnews.view.xrichtext.HtmlUtils;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述：作品发布的选择页
 */
public class SubmissionPublishActivity extends SlidingActivity implements View.OnClickListener, QuotationView2 {
    private ImageButton backButton;
    private TextView sendText;
    private ImageView originalImage, reprintImage;
    private EditText reprintSourceEdit, authorEdit;
    private AutoRelativeLayout reprintSourceLayout;
    /*从上一个页面取过来的内容*/
    private String coverImgUrl; //封面图

    private String title;//标题
    private String contentHtml;//内容的html格式
    private String newsId;  //作品ID
    private String editMode; //编辑模式，1为编辑
    private String newsType; //新闻类型
    private String columnId;//频道id
    /*上传*/
    private String sourceType = "1";//默认是原创,原创|1,转载|2
    private SharedPrefs appConfig;
    private QuotationBannerPresenter presenter;
    private QMUITipDialog loadingDialog;
    /**
     * Read only in edit mode. Any value other than "1" restores the reprint state.
     */
    private String publishSourceType;/*编辑时的发布类型*/


    private void initViews() {
        appConfig = SharedPrefs.getInstance();
        //转载出处
        reprintSourceLayout = (AutoRelativeLayout) findViewById(R.id.publish_reprint_source_layout);
        originalImage = (ImageView) findViewById(R.id.publish_original_img);
        reprintImage = (ImageView) findViewById(R.id.publish_reprint_img);
        reprintSourceEdit=(EditText)findViewById(R.id.publish_reprint_source_edittext);
        // The source field starts out unable to take focus or long-clicks, so it cannot be typed
        // into while original is chosen. The reprint branches turn these back on.
        reprintSourceEdit.setFocusable(false);
        reprintSourceEdit.setFocusableInTouchMode(false);
        reprintSourceEdit.setLongClickable(false);
        //作者
        authorEdit = (EditText) findViewById(R.id.publish_author);
        //确认
        sendText = (TextView) findViewById(R.id.publish_send);
        //返回
        backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        sendText.setOnClickListener(this);

        /*编辑状态*/
        if("1".equals(editMode)){//是编辑
            // Restores the earlier choice from preferences stored under the "publishsourceType",
            // "publishauthor" and "publishsource" keys.
            publishSourceType = appConfig.getString2("publishsourceType");
            /*获取原创或转载的相关信息*/
            if("1".equals(publishSourceType)){/*原创状态*/
                sourceType="1";
                originalImage.setImageResource(R.drawable.publish_select_yes);
                reprintImage.setImageResource(R.drawable.publish_select_no);
                reprintSourceLayout.setVisibility(View.GONE);
                authorEdit.setText(appConfig.getString2("publishauthor"));//已有作者
                reprintSourceEdit.setFocusable(false);
                reprintSourceEdit.setFocusableInTouchMode(false);
                reprintSourceEdit.setLongClickable(false);

            }else {/*转载状态*/
                sourceType = "2";
                originalImage.setImageResource(R.drawable.publish_select_no);
                reprintImage.setImageResource(R.drawable.publish_select_yes);
                authorEdit.setText(appConfig.getString2("publishauthor"));//已有作者
                reprintSourceEdit.setText(appConfig.getString2("publishsource"));//已有出处
                reprintSourceLayout.setVisibility(View.VISIBLE);
                reprintSourceEdit.setFocusableInTouchMode(true);
                reprintSourceEdit.setFocusable(true);
                reprintSourceEdit.setLongClickable(true);
                // Puts the cursor in the field that onClick requires to be non-empty for a
                // reprint.
                reprintSourceEdit.requestFocus();
            }
        }
    }

    /**
     * 提交作品数据
     */
    private void submitArticle() {
        // A new dialog is built on each submit and stored in the field, so every presenter
        // callback dismisses the one most recently shown.
        loadingDialog = new QMUITipDialog.Builder(SubmissionPublishActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("发布中")
                .create();
        loadingDialog.show();
        // Both source and author are always put in the map, even when original is chosen; they are
        // then sent as typed, possibly empty.
        Map<String, Object> map = new TreeMap<>();
        map.put("id", newsId);
        map.put("title", title);
        map.put("coverImgId", coverImgUrl);
        map.put("sourceType", sourceType);/*来源类型,原创|1,转载|2*/
        map.put("source", reprintSourceEdit.getText().toString());
        map.put("author", authorEdit.getText().toString());
        map.put("status", "1");
        map.put("columnId", columnId);
        // For newsType "0" the raw HTML is sent as content. For "2", only the text extracted from
        // the HTML is sent, with contentType "3" added. Both cases post to the same publishArticle
        // path.
        if("0".equals(newsType)){//直接提交html内容
            map.put("content",contentHtml);
            presenter.loadBanner(SharedPrefs.apiUrl+"/v1/cms/news/publishArticle", map);
        }else if("2".equals(newsType)) {//提取文字后提交
            map.put("contentType", "3");
            map.put("content", HtmlUtils.extractDivText(contentHtml));
            presenter.loadBanner(SharedPrefs.apiUrl+"/v1/cms/news/publishArticle", map);
        }
    }

    /**
     * 提交作品数据的返回值
     * @param bean
     */
    @Override
    public void showQuotationBanner(QuotationBannerBean bean) {
        // Result code "1000" means accepted for review. In that case the earlier publish screens
        // and this one are closed, so the user returns past the whole publish flow.
        if ("1000".equals(bean.getResultCode())) {
            ToastUtils.showLong("已提交审核，通过后正式发布\n审核状态可进入“我->发布”中查看");
            ViewManager.getInstance().finishActivity(PublishActivity.class);
            ViewManager.getInstance().finishActivity(PublishSelectChannelActivity.class);
            if("1".equals(editMode)){/*当是编辑状态时*/
                // When editing, the detail page of the edited work is closed too.
                ViewManager.getInstance().finishActivity(NewsDetailActivity.class);
            }
            finish();
        }else if("300004" .equals(bean.getResultCode())){
            ToastUtils.showShort("由于违规操作，您已经禁止发布新闻");
        } else {
            ToastUtils.showShort("发布失败");
        }
        // Runs on every branch, so the dialog closes whether or not the activity finishes.
        loadingDialog.dismiss();
    }

    /**
     * 显示错误
     *
     * @param message
     */
    @Override
    public void showError(String message) {
        // Network or parse errors reach this method instead of showQuotationBanner, and they get
        // the same toast as an unknown result code.
        ToastUtils.showShort("发布失败");
        loadingDialog.dismiss();
    }



    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }



    @Override
    public void onClick(View v) {
        // Only the back button and the send text are registered with this listener in initViews.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.publish_send:
                // A reprint needs a source before submitting. The check is on length only, so a
                // source of spaces passes. Original skips the check.
                if("2".equals(sourceType)){/*如果是转载*/
                    if(reprintSourceEdit.getText().toString().length()==0){
                        ToastUtils.showShort("请填写转载出处");
                    }else {
                        submitArticle();
                    }
                }else {
                    submitArticle();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initViews runs, because initViews branches on editMode.
        coverImgUrl = getIntent().getStringExtra("coverImgUrl");
        title = getIntent().getStringExtra("title");
        contentHtml = getIntent().getStringExtra("contentHtml");
        newsId = getIntent().getStringExtra("newsId");
        editMode = getIntent().getStringExtra("edit");/*编辑模式*/
        newsType = getIntent().getStringExtra("newstype");/*此新闻的类型*/
        columnId = getIntent().getStringExtra("columnId");/*频道id*/
        HttpLogger.d("onCreate:    传过来的内容     "+contentHtml);
        // setContentView must come before initViews, whose findViewById calls need the inflated
        // layout.
        setContentView(R.layout.activity_submission_publish);
        initViews();
        // The presenter gets this activity as its QuotationView2, which is why the result and
        // error callbacks land in this class.
        presenter=new QuotationBannerPresenter(SubmissionPublishActivity.this);
    }

    /**
     * 转载或原创的选择
     * @param view
     */
    public void onselect(View view) {
        // Switches on the clicked view's id. The original branch hides and locks the source field;
        // the reprint branch shows it, unlocks it and focuses it. This mirrors the two edit-mode
        // states in initViews.
        switch (view.getId()) {
            case R.id.publish_original://原创
                sourceType = "1";
                originalImage.setImageResource(R.drawable.publish_select_yes);
                reprintImage.setImageResource(R.drawable.publish_select_no);
                // Hiding the layout does not clear the typed source text, so submitArticle still
                // sends whatever text remains there.
                reprintSourceLayout.setVisibility(View.GONE);
                reprintSourceEdit.setFocusable(false);
                reprintSourceEdit.setFocusableInTouchMode(false);
                reprintSourceEdit.setLongClickable(false);
                break;
            case R.id.publish_reprint://转载
                sourceType = "2";
                originalImage.setImageResource(R.drawable.publish_select_no);
                reprintImage.setImageResource(R.drawable.publish_select_yes);
                reprintSourceLayout.setVisibility(View.VISIBLE);
                reprintSourceEdit.setFocusableInTouchMode(true);
                reprintSourceEdit.setFocusable(true);
                reprintSourceEdit.setLongClickable(true);
                reprintSourceEdit.requestFocus();
                break;
        }

    }
}
