/*
 * Shows the user's orders that have no invoice yet as a paged, selectable list and passes the
 * chosen order ids and their summed amount to WriteInvoiceActivity. loadInvoices fetches one page
 * of ten rows into the invoices list that the adapter also displays, then advances pageNum. Row
 * taps, the two select-all toggles and pagination all rewrite the same shared state: each row's
 * isClick flag, selectedOrderIds, totalAmount and the two checkbox flags set through
 * updateSelectState. The intent extra source picks the endpoint, the field read for the total, and
 * the source value forwarded to the next screen.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import cn.com.jt11.trafficnews.plugins.study.adapter.InvoiceListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.InvoiceListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvoiceListActivity extends MainBaseActivity {
    @BindView(R.id.invoice_list_back)
    ImageButton mBack;
    @BindView(R.id.invoice_list_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.invoice_list_order_num)
    TextView mOrderNum;
    @BindView(R.id.invoice_list_money)
    TextView mMoney;
    @BindView(R.id.invoice_list_select_all_img)
    ImageView mSelectAllImg;
    @BindView(R.id.invoice_list_select_all)
    AutoLinearLayout mSelectAll;
    @BindView(R.id.invoice_list_this_page_select_all_img)
    ImageView mThisPageSelectAllImg;
    @BindView(R.id.invoice_list_this_page_select_all)
    AutoLinearLayout mThisPageSelectAll;
    @BindView(R.id.invoice_list_next)
    TextView mNext;
    @BindView(R.id.invoice_list_loading)
    ImageView mLoading;
    @BindView(R.id.invoice_list_multi)
    MultiStateView mMulti;
    @BindView(R.id.invoice_list_springview)
    SpringView mSpringview;
    @BindView(R.id.top)
    AutoLinearLayout mTop;
    @BindView(R.id.top_text)
    TextView mTopText;
    /**
     * Same list object the adapter renders, so it is only cleared or appended in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<InvoiceListBean.DataBean.ListBean> invoices;
    private InvoiceListAdapter adapter;
    /**
     * Page number sent with the next request. Each successful append advances it. A value of 1
     * starts a fresh list and resets the checkboxes. A value of 0, set by select-all, also starts
     * a fresh list but keeps the checkboxes, and is followed by 2.
     */
    private int pageNum = 1;
    /**
     * Total reported by the server, compared with invoices.size() to decide between appending, the
     * empty view and the no-more-data footer.
     */
    private int totalCount;
    /**
     * Sum of the amounts of marked rows, rebuilt from zero whenever the whole selection is
     * recomputed.
     */
    private BigDecimal totalAmount;
    private int selectAllState;//0：未选中，1：选中
    private int thisPageSelectState;//0：未选中，1：选中
    /**
     * Ids of rows whose isClick is 1; this list is handed to the next activity as the orderIds
     * extra.
     */
    ArrayList<String> selectedOrderIds;
    /**
     * Kept so showNoMoreData can be called once every order is loaded.
     */
    private LoadMoreFooter footer;
    private QMUITipDialog loadingDialog;

    /**
     * A source of 2 selects every loaded row once the page arrives. Any other value clears the
     * whole selection, unless select-all is checked.
     */
    private void loadInvoices(int source) {
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            // pageNum and currentPage carry the same value; pageSize fixes ten rows per request.
            map.put("pageNum", pageNum + "");
            map.put("currentPage", pageNum + "");
            map.put("pageSize", "10");
            DataPresenter mDataPresenter = new DataPresenter<InvoiceListBean>(new BaseView<InvoiceListBean>() {
                @Override
                public void showData(InvoiceListBean invoiceListBean) {
                    try {
                        // Hides both loading indicators first, because the select-all button shows
                        // the dialog and the first load shows mLoading.
                        loadingDialog.dismiss();
                        mLoading.setVisibility(View.GONE);
                        if ("1000".equals(invoiceListBean.getResultCode())) {
                            // Source 1 reads getTotal and any other source reads getTotalCount,
                            // matching the two endpoints chosen below.
                            if (getIntent().getIntExtra("source", 0) == 1) {
                                totalCount = invoiceListBean.getData().getTotal();
                            } else {
                                totalCount = invoiceListBean.getData().getTotalCount();
                            }
                            mMulti.setVisibility(View.GONE);
                            // Page 1 and page 0 both start a new list, but only page 1 resets the
                            // checkboxes, so a select-all request keeps selectAllState at 1 for
                            // the selection check below.
                            if (pageNum == 1 || pageNum == 0) {
                                invoices.clear();
                            }
                            if (pageNum == 1) {
                                updateSelectState(1);
                            }
                            // Appends only while fewer rows are held than the total. For example,
                            // with a total of 25 and 20 rows loaded, page 3 is appended and
                            // pageNum becomes 4; with 25 of 25 loaded, control falls through to
                            // the no-more-data footer.
                            if (invoices.size() < totalCount) {
                                invoices.addAll(invoiceListBean.getData().getList());
                                adapter.notifyDataSetChanged();
                                if (pageNum == 0) {
                                    pageNum = 2;
                                } else {
                                    pageNum++;
                                }
                                mSpringview.onFinishFreshAndLoad();
                                // With select-all on, every load re-selects across all loaded
                                // rows, so pages fetched later join the selection. Otherwise each
                                // load unmarks every row, including rows chosen on earlier pages.
                                if (source == 2 || selectAllState == 1) {
                                    applySelectionMode(1);
                                } else {
                                    applySelectionMode(2);
                                }
                            } else if (invoices.size() == 0) {
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                mMulti.setButtonVisibility(View.GONE);
                                mSpringview.onFinishFreshAndLoad();
                            } else if (invoices.size() == totalCount) {
                                footer.showNoMoreData();
                            }
                        } else {
                            // Any result code other than 1000 shows the error view; its retry
                            // button reloads from page 1.
                            mSpringview.onFinishFreshAndLoad();
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String statusCode, String errinfo) {
                    try {
                        loadingDialog.dismiss();
                        mSpringview.onFinishFreshAndLoad();
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        loadingDialog.dismiss();
                        mSpringview.onFinishFreshAndLoad();
                        mLoading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Source 1 uses the encrypted request on courseUrl, and any other source uses the
            // plain request on apiUrl; both send the same parameters.
            if (getIntent().getIntExtra("source", 0) == 1) {
                mDataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/order/listForPageNoInvoice", map, false, InvoiceListBean.class);
            } else {
                mDataPresenter.requestData(SharedPrefs.apiUrl + "/v1/cms/order/findPageListNoInvoice", map, InvoiceListBean.class);
            }
        } else {
            // When offline, rows already shown are kept and only a toast appears; an empty list is
            // replaced by the network error view instead.
            if (invoices.size() > 0) {
                ToastUtils.showLong(getResources().getString(R.string.no_network));
            } else {
                mLoading.setVisibility(View.GONE);
                mMulti.setVisibility(View.VISIBLE);
                mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            }
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. It also registers for
     * EventBus, which onDestroy undoes.
     */
    private void initViews() {
        totalAmount = new BigDecimal(0);
        EventBus.getDefault().register(this);
        selectedOrderIds = new ArrayList<>();
        invoices = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceListAdapter(this, invoices);
        mRecyclerview.setAdapter(adapter);
        adapter.setListener(new InvoiceListAdapter.InvoiceClickListener() {
            @Override
            public void onInvoiceClick(View view, int position) {
                // Deselecting clears both checkboxes and rebuilds selectedOrderIds and totalAmount
                // from every row still marked, rather than subtracting the one row.
                if (invoices.get(position).getIsClick() == 1) {
                    invoices.get(position).setIsClick(0);
                    updateSelectState(1);
                    selectedOrderIds.clear();
                    totalAmount = new BigDecimal(0);
                    for (int i = 0; i < invoices.size(); i++) {
                        if (invoices.get(i).getIsClick() == 1) {
                            if (!TextUtils.isEmpty(invoices.get(i).getAmount())) {
                                totalAmount = totalAmount.add(new BigDecimal(invoices.get(i).getAmount()));
                            }
                            selectedOrderIds.add(invoices.get(i).getId());
                        }
                    }
                    // setScale(2) with no rounding mode needs amounts with at most two decimals,
                    // otherwise it throws ArithmeticException; for example, 12.5 is shown as
                    // 12.50.
                    mMoney.setText(totalAmount.setScale(2) + "");
                    mOrderNum.setText(selectedOrderIds.size() + "");
                } else {
                    invoices.get(position).setIsClick(1);
                    selectedOrderIds.add(invoices.get(position).getId());
                    // The money text is refreshed only when the row has an amount, but the row's
                    // id still counts toward the order number.
                    if (!TextUtils.isEmpty(invoices.get(position).getAmount())) {
                        totalAmount = totalAmount.add(new BigDecimal(invoices.get(position).getAmount()));
                        mMoney.setText(totalAmount.setScale(2) + "");
                    }
                    mOrderNum.setText(selectedOrderIds.size() + "");
                    // Both checks compare the running count with a size. With 10 of 25 loaded,
                    // selecting the tenth row checks only this page. When all 25 are loaded and
                    // selected, state 4 is set first and then replaced by state 2.
                    if (selectedOrderIds.size() > 0 && selectedOrderIds.size() == invoices.size()) {//本页全选
                        updateSelectState(4);
                    }
                    if (selectedOrderIds.size() > 0 && selectedOrderIds.size() == totalCount) {//全部选中
                        updateSelectState(2);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        mSpringview.setHeader(new RefreshHeader(this));
        footer = new LoadMoreFooter(this);
        mSpringview.setFooter(footer);
        mSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which clears the selection when the page
                // arrives.
                if (NetworkUtils.isNetworkAvailable()) {
                    pageNum = 1;
                    loadInvoices(1);
                } else {
                    mSpringview.onFinishFreshAndLoad();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void onLoadmore() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // Load-more keeps pageNum, which the previous successful load already
                    // advanced.
                    loadInvoices(1);
                } else {
                    mSpringview.onFinishFreshAndLoad();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // The retry button on the error view rechecks the network and then reloads from page 1.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isNetworkAvailable()) {
                    pageNum = 1;
                    loadInvoices(1);
                } else {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });
    }

    /**
     * Sets the two checkbox flags and icons together: 1 clears both, 2 checks both, 3 checks only
     * select-all, and 4 checks only this-page; any other value changes nothing. Row marks are left
     * to applySelectionMode.
     */
    public void updateSelectState(int state) {
        if (state == 1) {
            selectAllState = 0;
            thisPageSelectState = 0;
            mSelectAllImg.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
            mThisPageSelectAllImg.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
        } else if (state == 2) {//全选
            selectAllState = 1;
            thisPageSelectState = 1;
            mSelectAllImg.setImageResource(R.drawable.ic_selected);
            mThisPageSelectAllImg.setImageResource(R.drawable.ic_selected);
        } else if (state == 3) {//全选
            selectAllState = 1;
            thisPageSelectState = 0;
            mSelectAllImg.setImageResource(R.drawable.ic_selected);
            mThisPageSelectAllImg.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
        } else if (state == 4) {//本页全选
            selectAllState = 0;
            thisPageSelectState = 1;
            mSelectAllImg.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
            mThisPageSelectAllImg.setImageResource(R.drawable.ic_selected);
        }
    }

    /**
     * Mode 1 rebuilds ids and total from zero over every loaded row whose isExpire is 1, marking
     * each such row; other rows keep their mark and are not counted. Mode 2 unmarks every row and
     * zeroes the count and total. Any other value does nothing.
     */
    public void applySelectionMode(int state) {
        if (state == 1) {//全选
            totalAmount = new BigDecimal(0);
            selectedOrderIds.clear();
            for (int i = 0; i < invoices.size(); i++) {
                if (invoices.get(i).getIsExpire() == 1) {
                    if (!TextUtils.isEmpty(invoices.get(i).getAmount())) {
                        BigDecimal sizeBd = new BigDecimal(invoices.get(i).getAmount());
                        totalAmount = totalAmount.add(sizeBd);
                    }
                    invoices.get(i).setIsClick(1);
                    if (invoices.get(i).getIsClick() == 1) {
                        selectedOrderIds.add(invoices.get(i).getId());
                    }
                }
            }
            mMoney.setText(totalAmount.setScale(2) + "");
            mOrderNum.setText(selectedOrderIds.size() + "");
            adapter.notifyDataSetChanged();
        } else if (state == 2) {

            selectedOrderIds.clear();
            for (int i = 0; i < invoices.size(); i++) {
                invoices.get(i).setIsClick(0);
            }
            adapter.notifyDataSetChanged();
            totalAmount = new BigDecimal(0);
            mMoney.setText(totalAmount.setScale(2) + "");
            mOrderNum.setText(selectedOrderIds.size() + "");
        }
    }

    /**
     * A posted string of refreshInvoiceList resets both checkboxes and reloads from page 1; any
     * other string is ignored.
     */
    @Subscribe
    public void getEventBusMsg(String msg) {
        if (msg.equals("refreshInvoiceList")) {
            updateSelectState(1);
            pageNum = 1;
            loadInvoices(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // Lets the layout extend behind the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_invoice_list);
        // Binding must come before initViews, which uses the bound views, and before the first
        // load.
        ButterKnife.bind(this);
        initViews();
        loadInvoices(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so this activity stops receiving events after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.invoice_list_back, R.id.invoice_list_select_all, R.id.invoice_list_this_page_select_all, R.id.invoice_list_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invoice_list_back:
                finish();
                break;
            case R.id.invoice_list_select_all://全部选择
                // Offline, loadInvoices never dismisses the dialog, so the network is checked
                // before the dialog is shown.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                    break;
                }
                loadingDialog.show();
                // Turning select-all on reloads from scratch with pageNum 0 and source 2, so every
                // row loaded from then on is marked. Turning it off reloads page 1 with nothing
                // selected.
                if (selectAllState == 0) {
                    updateSelectState(2);
                    pageNum = 0;
                    loadInvoices(2);
                } else {
                    updateSelectState(1);
                    pageNum = 1;
                    loadInvoices(1);
                }
                break;
            case R.id.invoice_list_this_page_select_all://本页选择
                if (thisPageSelectState == 0) {//本页未选中
                    // When every order is already loaded, selecting this page equals selecting
                    // all, so both boxes are checked.
                    if (invoices.size() == totalCount) {//已加载全部
                        updateSelectState(2);//全选
                    } else {
                        updateSelectState(4);//本页全选
                    }
                    applySelectionMode(1);
                } else {
                    updateSelectState(1);
                    applySelectionMode(2);//取消选择
                }
                break;
            case R.id.invoice_list_next://下一步
                // Requires at least one marked order before moving on.
                if (selectedOrderIds.size() == 0) {
                    ToastUtils.showLong("请选择订单");
                } else {
                    Intent intent = new Intent(this, WriteInvoiceActivity.class);
                    // Forwards source 2 when this screen was opened with source 1, otherwise
                    // source 4. The money extra is the displayed total with a currency unit
                    // appended.
                    if (getIntent().getIntExtra("source", 0) == 1) {
                        intent.putExtra("source", 2);
                    } else {
                        intent.putExtra("source", 4);
                    }
                    intent.putExtra("money", mMoney.getText().toString() + "元");
                    intent.putStringArrayListExtra("orderIds", selectedOrderIds);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
