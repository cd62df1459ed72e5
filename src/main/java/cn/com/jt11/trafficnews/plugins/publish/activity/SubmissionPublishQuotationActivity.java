/*
 * Shows a server-loaded list of industry categories, lets the user pick one, and passes the
 * article data from the launching intent, plus the chosen category, on to
 * SubmissionPublishActivity. onCreate builds the views, shows a loading dialog and requests the
 * categories. The result comes back through the CategoryCallback methods, which fill the list that
 * the adapter shares. In edit mode they also preselect the category stored in preferences.
 * categoryId holds "0" until a category is chosen, and while it does the publish button only shows
 * a toast.
 */
package cn.com.jt11.trafficnews.plugins.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.view.SlidingActivity;
import cn.com.jt11.trafficnews.plugins.publish.adapter.QuotationBannerAdapter;
import cn.com.jt11.trafficnews.plugins.publish.data.presenter.quotation.QuotationPublishPresenter;
import cn.com.jt11.trafficnews.plugins.publish.data.presenter.category.IndustryCategoryPresenter;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.plugins.publish.data.callback.quotation.PublishResultCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.callback.category.CategoryCallback;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SubmissionPublishQuotationActivity extends SlidingActivity implements View.OnClickListener,
        QuotationBannerAdapter.QuotationItemClickListener,PublishResultCallback,CategoryCallback {

    private ImageButton                        backButton;
    private RecyclerView                       recyclerView;
    private TextView                           publishView;
    private List<QuotationBannerBean.DataBean> banners;
    private QuotationBannerAdapter             adapter;
    /**
     * "0" means no category is selected. onClick blocks moving on while this value is held, and
     * onItemClick replaces it with a server id.
     */
    private String                             categoryId = "0";
    private QMUITipDialog                      loadingDialog;
    private String                            newsId;
    private String                             title;
    private String                             contentHtml;
    private String                             coverImgUrl;
    /**
     * When this is "1", an existing item is being edited: the earlier category is restored from
     * preferences and highlighted once the list loads.
     */
    private String                            editMode;
    private SpUtils prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission_publish_quotation);
        // Must run before the request below, because the callbacks use the banners list, the
        // adapter and the loadingDialog that it creates.
        initViews();

        // The request is asynchronous. This activity, passed as the CategoryCallback, receives
        // exactly one of the loaded, error or cancel callbacks.
        Map params = new HashMap<>();
        IndustryCategoryPresenter presenter = new IndustryCategoryPresenter(this);
        presenter.publishQuotationBanner("https://api.publisher.example/api/v1/cms/industryCategory/getIndustryCategoryList", params);
    }

    private void initViews() {
        publishView = (TextView) findViewById(R.id.publish_quotation_publish);
        backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        publishView.setOnClickListener(this);
        prefs=SpUtils.getInstance();
        coverImgUrl = getIntent().getStringExtra("coverImgUrl");
        title = getIntent().getStringExtra("title");
        contentHtml = getIntent().getStringExtra("contentHtml");
        newsId = getIntent().getStringExtra("newsId");
        editMode = getIntent().getStringExtra("edit");
        if("1".equals(editMode)) {
            // If the stored id matches no loaded row, nothing is highlighted. Because the value is
            // not "0", the publish button still proceeds with it.
            categoryId = prefs.getString("publishclassifyType");
        }
        // This dialog stays up until one of the category callbacks dismisses it.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        loadingDialog.show();
        recyclerView = (RecyclerView) findViewById(R.id.publish_quotation_recycler);
        banners = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this same list instance, so the later addAll plus
        // notifyDataSetChanged is enough to show the rows.
        adapter = new QuotationBannerAdapter(this, banners);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void publish() {
        if("0".equals(categoryId)) {
            ToastUtils.show("请选择一项类别");
        } else {
            loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("发布中").create();
            loadingDialog.show();
            Map params = new TreeMap<>();
            params.put("id", newsId);
            params.put("title", title);
            params.put("content", contentHtml);
            params.put("coverImgId", coverImgUrl);
            params.put("classifyType", categoryId);
            params.put("userId", SpUtils.getString(BaseApplication.getInstance(), "userId"));
            params.put("status", "2");
            QuotationPublishPresenter  presenter = new QuotationPublishPresenter(this);
            presenter.publishQuotationBanner("https://api.publisher.example/api/v1/cms/industry/updateIndustry",params);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.publish_quotation_publish:
                // Only the "0" sentinel is checked, so any restored or clicked id lets the user
                // continue.
                if("0".equals(categoryId)) {
                    ToastUtils.show("请选择一项类别");
                } else {
                    // Carries every intent value through unchanged and adds the selected category
                    // as quotationType, with newstype fixed at "1".
                    Intent intent = new Intent(this,SubmissionPublishActivity.class);
                    intent.putExtra("edit",editMode);
                    intent.putExtra("title",title);
                    intent.putExtra("coverImgUrl",coverImgUrl);
                    intent.putExtra("contentHtml",contentHtml);
                    intent.putExtra("newsId",newsId);
                    intent.putExtra("quotationType",categoryId);
                    intent.putExtra("newstype","1");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCategoriesLoaded(QuotationBannerBean bean) {
        // "1000" is the success code. Any other code leaves the list empty and shows a failure
        // toast.
        if("1000".equals(bean.getResultCode())) {
            banners.addAll(bean.getData());
            if("1".equals(editMode)){
                // Marks every row whose id equals the restored category. If ids repeat, the last
                // match becomes the adapter's selected position.
                for (int i = 0; i < banners.size(); i++) {
                    if(categoryId.equals(banners.get(i).getId())){
                        banners.get(i).setSelectType(1);
                        adapter.setSelectedPosition(i);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("获取分类失败");
        }
        // Runs on both branches, so the loading dialog closes whether or not the load succeeded.
        loadingDialog.dismiss();
    }

    @Override
    public void onCategoriesError(String message) {
        ToastUtils.show("获取分类失败");
        loadingDialog.dismiss();
    }

    @Override
    public void onCategoriesCancel() {
        loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clears every flag before setting one, so only a single row is ever marked. For example,
        // tapping position 2 after position 0 resets row 0, sets row 2, and makes categoryId row
        // 2's id.
        for (int i = 0; i < banners.size(); i++) {
            banners.get(i).setSelectType(0);
        }
        banners.get(position).setSelectType(1);
        categoryId = banners.get(position).getId();
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPublishResultNews(QuotationBannerBean bean) {
        if("1000".equals(bean.getResultCode())) {
            ToastUtils.show("发布成功");
            // On success, NewsPublishActivity is closed through ViewManager before this activity
            // finishes.
            ViewManager.getInstance().finishActivity(NewsPublishActivity.class);
            finish();
        } else {
            ToastUtils.show("发布失败");
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onPublishResultNewsError(String message) {
        // An error only closes the dialog and gives the user no message.
        loadingDialog.dismiss();
    }

    @Override
    public void onPublishResultNewsCancel() {
        loadingDialog.dismiss();
    }
}
