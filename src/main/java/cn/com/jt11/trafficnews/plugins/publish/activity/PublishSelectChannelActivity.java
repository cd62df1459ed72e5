/*
 * Second publish step: receives title, cover id, HTML, newsId, edit flag and newstype from
 * PublishActivity and lets the user pick a column before moving on to SubmissionPublishActivity.
 * initViews reads the extras and shows a loading dialog. onCreate then requests
 * /v1/cms/column/findList with no parameters, and showQuotationBanner, showError or hideLoading
 * ends the wait. The chosen id is held in selectedColumnId, where 0 means none, and is forwarded
 * with the other extras as columnId.
 */
package cn.com.jt11.trafficnews.plugins.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.mediapick.QuotationAdapter;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.quotationpublish.PublishBannerPresenter;
import cn.com.jt11.trafficnews.publish.view.quotationpublish.QuotationPublishView;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布选择栏目
 */
public class PublishSelectChannelActivity extends SlidingActivity implements View.OnClickListener, QuotationPublishView, QuotationAdapter.ItemClickListener {


    private static final String EXTRA_COLUMN_ID = "COLUMN_ID";

    private QuotationAdapter channelAdapter;
    private List<QuotationBannerBean.DataBean> channels;
    private RecyclerView channelList;
    private ImageButton btnBack;
    private TextView btnPublish;

    /**
     * 0 means no column is chosen, and publishing is refused while it holds that value.
     */
    private String selectedColumnId = "0";
    private SharedPrefs configManager;
    private QMUITipDialog loadingDialog;
    private String newsId;
    private String title;
    private String coverImgUrl;
    private String contentHtml;
    private String edit;
    private String newsType;

    private void initViews() {
        btnPublish = findViewById(R.id.publish_quotation_publish);
        btnBack = findViewById(R.id.back);
        btnBack.setOnClickListener(this);
        this.btnPublish.setOnClickListener(this);
        this.configManager = SharedPrefs.getInstance();
        coverImgUrl = getIntent().getStringExtra("coverImgUrl");
        title = getIntent().getStringExtra("title");
        contentHtml = getIntent().getStringExtra("contentHtml");
        newsId = getIntent().getStringExtra("newsId");
        edit = getIntent().getStringExtra("edit");
        newsType = getIntent().getStringExtra("newstype");
        if ("1".equals(edit)) {
            // In edit mode the previously used column id is read from SharedPrefs so it can be
            // preselected once the list loads.
            selectedColumnId = this.configManager.getString2("publishclassifyType");
        }
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // Shown before the request starts and dismissed by the result, error or hideLoading
        // callback.
        loadingDialog.show();
        channelList = findViewById(R.id.publish_quotation_recycler);
        channels = new ArrayList<>();
        channelList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over channels, which starts empty and is filled when the response
        // arrives.
        channelAdapter = new QuotationAdapter(this, channels);
        channelAdapter.setItemClickListener(this);
        channelList.setAdapter(channelAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission_publish_quotation);
        initViews();
        PublishBannerPresenter presenter = new PublishBannerPresenter(this);
        // The request is sent after initViews, so the dialog and adapter exist when the answer
        // comes back.
        presenter.loadPublishBanner(SharedPrefs.apiUrl + "/v1/cms/column/findList", new HashMap<>());
    }

    @Override
    public void showQuotationBanner(QuotationBannerBean quotationBannerBean) {
        if ("1000".equals(quotationBannerBean.getResultCode())) {
            // On result code 1000 the columns are appended to channels in place. In edit mode the
            // row whose id matches selectedColumnId is marked, and with duplicate ids the last
            // match wins.
            this.channels.addAll(quotationBannerBean.getData());

            if ("1".equals(edit)) {
                for (int i = 0; i < channels.size(); i++) {
                    if (selectedColumnId.equals(channels.get(i).getId())) {
                        channelAdapter.setSelectedPosition(i);
                    }
                }
            }


            this.channelAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort("获取分类失败");
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String strError) {
        ToastUtils.showShort("获取分类失败");
        loadingDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a row moves the highlight and records that row's id.
        this.channelAdapter.setSelectedPosition(position);
        this.selectedColumnId = this.channels.get(position).getId();
        this.channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                return;
            default:
                if (id == R.id.publish_quotation_publish) {
                    // Publishing needs a chosen column. Every incoming extra is forwarded
                    // unchanged along with columnId, and this page stays open beneath the next
                    // one.
                    if ("0".equals(this.selectedColumnId)) {
                        ToastUtils.showShort("请选择栏目");
                        return;
                    } else {
                        Intent intent = new Intent(PublishSelectChannelActivity.this, SubmissionPublishActivity.class);
                        intent.putExtra("edit", edit);
                        intent.putExtra("title", title);
                        intent.putExtra("coverImgUrl", coverImgUrl);
                        intent.putExtra("contentHtml", contentHtml);
                        intent.putExtra("newsId", newsId);
                        intent.putExtra("columnId", selectedColumnId);
                        intent.putExtra("newstype", newsType);
                        startActivity(intent);

                    }
                }
        }
    }


}
