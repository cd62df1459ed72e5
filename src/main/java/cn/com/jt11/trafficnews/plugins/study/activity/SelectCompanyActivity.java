/*
 * Lists the companies of one area in a paged, searchable list and hands the tapped company back to
 * the caller with result code 1000. The area arrives as the "areaNo" and "areaName" extras and can
 * be swapped by picking a town in SelectTownActivity. Every load posts the current area, page
 * number and search text to the enterprise list endpoint. loadCompanies() is the only load path:
 * onCreate, the keyboard search, both pull gestures, the retry button and a town pick each set or
 * keep pageNum and then call it. Its callbacks fill companies, advance pageNum and switch between
 * the list, the empty view and the error view.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectCompanyRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCompanyBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择企业界面
 */
public class SelectCompanyActivity extends MainBaseActivity {
    @BindView(R.id.select_company_current_city)
    TextView mCurrentCity;
    @BindView(R.id.select_company_search)
    EditText mSearch;
    @BindView(R.id.select_company_cancel)
    TextView mCancel;
    @BindView(R.id.select_company_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.select_company_springview)
    SpringView mSpringview;
    @BindView(R.id.select_company_loading)
    ImageView mLoading;
    @BindView(R.id.select_company_multi)
    MultiStateView mMulti;

    private SharedPrefs apiClient;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place and never
     * replaced, so the adapter always sees the same list.
     */
    private List<SelectCompanyBean.DataBean.ListBean> companies;
    private SelectCompanyRecyclerAdapter adapter;
    private LoadMoreFooter loadMoreFooter;
    /**
     * Next page to request, starting at 1. It advances only after a page is appended, and a value
     * of 1 makes the next successful response clear the list first.
     */
    private int pageNum=1;
    private QMUITipDialog loadingDialog;
    /**
     * Area code sent with every request; null if the launching intent has no "areaNo" extra.
     */
    private String areaNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_company);
        // These flags let the layout extend under the status bar while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Binding must follow setContentView, and initViews() must follow binding, because it uses
        // the bound fields straight away.
        ButterKnife.bind(this);
        initViews();
        loadCompanies();
    }

    private void initViews(){
        apiClient=SharedPrefs.init(BaseApplication.getInstance());
        areaNo=this.getIntent().getStringExtra("areaNo");
        mCurrentCity.setText(this.getIntent().getStringExtra("areaName"));
        companies=new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this same list instance, so changes to companies appear after each
        // notifyDataSetChanged call.
        adapter=new SelectCompanyRecyclerAdapter(this,companies);
        mRecyclerview.setAdapter(adapter);
        adapter.setListener(new SelectCompanyRecyclerAdapter.OnCompanyRecyclerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The result carries the tapped company's id, name, type, department flag and
                // department list, plus the area in use now, which differs from the one passed in
                // if a town was picked.
                Intent intent=new Intent();
                intent.putExtra("companyId",companies.get(position).getId());
                intent.putExtra("companyName",companies.get(position).getName());
                intent.putExtra("areaNo",areaNo);
                intent.putExtra("areaName",mCurrentCity.getText().toString());
                intent.putExtra("type", companies.get(position).getType());
                intent.putExtra("existDepartment", companies.get(position).getExistDepartment());
                // The cast throws ClassCastException unless the returned department list is
                // Serializable.
                intent.putExtra("departments",(Serializable) companies.get(position).getDepartmentVOList());
                setResult(1000,intent);
                finish();
            }
        });
        // Retry from the state view leaves pageNum unchanged, so the page that failed is requested
        // again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                    return;
                }
                // The spinner replaces the state view while the reload runs; the load callbacks
                // hide it again.
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCompanies();
            }
        });
        //搜索框键盘搜索键监听
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Input made only of spaces, such as "   ", fails the trimmed check and is
                // rejected with a toast; returning false leaves the editor action unhandled.
                if(v.getText().toString().length()==0||v.getText().toString().trim().length()==0){
                    ToastUtils.showShort("请输入搜索内容");
                    return false;
                }
                hideKeyboard(v,mSearch);
                // A new search starts from page 1, so its first response replaces the old results
                // instead of adding to them.
                pageNum=1;
                loadCompanies();
                return true;
            }
        });
        mSpringview.setHeader(new RefreshHeader(this));
        loadMoreFooter=new LoadMoreFooter(this);
        mSpringview.setFooter(loadMoreFooter);
        // a() resets to page 1 before loading, so its response rebuilds the list; b() keeps
        // pageNum and asks for the next page. When offline, both call E() and show the no-network
        // toast instead.
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                if(NetworkUtils.isConnected()){
                    pageNum=1;
                    loadCompanies();
                }else{
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                if(NetworkUtils.isConnected()){
                    loadCompanies();
                }else{
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });
    }

    private void loadCompanies(){
        // When offline this does nothing, so no callback runs; this is why callers that show UI
        // check the network first.
        if(NetworkUtils.isConnected()){
            Map<String,String> params=new HashMap<>();
            params.put("pageNum",pageNum+"");
            // Page size is fixed at 20; the total in the response decides when paging stops.
            params.put("pageSize","20");
            params.put("areaNo",areaNo);
            // The search text goes with every request, including refresh and next-page loads, so
            // paging stays within the current search.
            params.put("param", mSearch.getText().toString());
            if(!TextUtils.isEmpty(getIntent().getStringExtra("subsystemId")))//如果有传subsystemId则在条件里添加一ID
                params.put("subsystemId",getIntent().getStringExtra("subsystemId"));
            new DataPresenter<SelectCompanyBean>(new BaseView<SelectCompanyBean>() {
                @Override
                public void showData(SelectCompanyBean data) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        // Only result code "1000" counts as success; any other code shows the
                        // error view with a reload button.
                        if("1000".equals(data.getResultCode())){
                            mMulti.setVisibility(View.GONE);
                            // On page 1 the old rows are dropped before the new ones are added.
                            if(pageNum==1) {
                                companies.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // The check uses the size before this page is added. With a total of
                            // 45, page 1 adds 20 and pageNum becomes 2; page 2 adds 20 (40 < 45)
                            // and pageNum becomes 3; page 3 adds 5. The next load finds 45 == 45
                            // and shows the no-more-data footer.
                            if(companies.size()<data.getData().getTotal()){
                                companies.addAll(data.getData().getList());
                                adapter.notifyDataSetChanged();
                                pageNum++;
                                mSpringview.E();
                            }else if(companies.size()==0){
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null,getString(R.string.no_data),"");
                                mMulti.setButtonVisibility(View.GONE);
                                mSpringview.E();
                            }else if(companies.size()==data.getData().getTotal()){
                                loadMoreFooter.showNoMoreData();
                            }
                        }else{
                            mSpringview.E();
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss,getString(R.string.error_service),"重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String code, String msg) {
                    try {
                        mSpringview.E();
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss,getString(R.string.error_service),"重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        mSpringview.E();
                        mLoading.setVisibility(View.GONE);
                        // The dialog of a town pick (onActivityResult) shows until the load ends.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).requestDataEncrypted(SharedPrefs.courseUrl+"/api/enterprise/findListPageByParam",params,false,SelectCompanyBean.class);
        }
    }

    @OnClick({R.id.select_company_current_city, R.id.select_company_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_company_current_city:
                // Opens the town picker with request code 100 and the current area.
                // onActivityResult accepts its answer only with result code 1000.
                Intent intent=new Intent(SelectCompanyActivity.this, SelectTownActivity.class);
                intent.putExtra("areaNo",areaNo);
                intent.putExtra("areaName",mCurrentCity.getText().toString());
                startActivityForResult(intent,100);
                break;
            case R.id.select_company_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A town pick (request 100, result 1000) replaces areaNo and the shown city name, then
        // reloads from the first page.
        if(requestCode==100&&resultCode==1000){
            // A new dialog is built on each town pick, replacing the reference that showFinish()
            // dismisses.
            loadingDialog=new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            // The dialog is shown only when online, because loadCompanies() sends no request when
            // offline and nothing else would dismiss it.
            if(NetworkUtils.isConnected())
                loadingDialog.show();
            areaNo=data.getStringExtra("areaNo");
            mCurrentCity.setText(data.getStringExtra("areaName"));
            pageNum=1;
            loadCompanies();
        }else if(requestCode==101&&resultCode==1001){
            Intent intent=new Intent();
            intent.putExtra("companyId",data.getStringExtra("companyId"));
            intent.putExtra("companyName",data.getStringExtra("companyName"));
            intent.putExtra("areaNo",data.getStringExtra("areaNo"));
            intent.putExtra("areaName",data.getStringExtra("areaName"));
            intent.putExtra("type", data.getStringExtra("type"));
            intent.putExtra("existDepartment", data.getStringExtra("existDepartment"));
            intent.putExtra("departments", data.getStringExtra("departments"));
            setResult(1000,intent);
            finish();
        }
    }

    private void hideKeyboard(View v, EditText editText) {
        // Clearing focus before toggling the soft keyboard leaves the search field without the
        // cursor after a search.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
