/*
 * Collects the invoice details for one or more paid orders, pre-fills them from the latest invoice
 * info saved on the server, checks them and submits them. onCreate binds the views, then initView
 * reads the intent's money and source extras and builds the shared loading dialog, and only then
 * does loadInvoiceInfo fetch earlier data, because that request relies on both. The source extra
 * (1 to 4) picks the backend and its encryption, the toolbar title and color, and what happens
 * after a successful submit. setInvoiceHead switches between the personal and company headers,
 * which changes the visible fields and the invoiceHeadType that is sent. The confirm button checks
 * the fields in a fixed order and builds two parallel parameter maps, which submitInvoice passes
 * to InvoicePresenter.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.InvoiceDetailBean;
import cn.com.jt11.trafficnews.plugins.study.callback.InvoiceDetailView;
import cn.com.jt11.trafficnews.plugins.study.presenter.InvoicePresenter;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类介绍：  填写发票信息
 */
public class WriteInvoiceActivity extends MainBaseActivity {
    @BindView(R.id.write_invoice_top)
    View mTop;
    @BindView(R.id.write_invoice_back)
    ImageButton mBack;
    @BindView(R.id.write_invoice_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.write_invoice_toolbar_title)
    TextView mTitle;
    @BindView(R.id.write_invoice_total_amount)
    TextView mTotalAmount;
    @BindView(R.id.write_invoice_personal)
    AutoLinearLayout mPersonal;
    @BindView(R.id.write_invoice_company)
    AutoLinearLayout mCompany;
    @BindView(R.id.write_invoice_company_img)
    ImageView mCompanyImg;
    @BindView(R.id.write_invoice_personal_img)
    ImageView mPersonalImg;
    @BindView(R.id.write_invoice_company_name_edit)
    EditText mCompanyNameEdit;
    @BindView(R.id.write_invoice_company_name_delete)
    ImageView mCompanyNameDelete;
    @BindView(R.id.write_invoice_code_edit)
    EditText mCodeEdit;
    @BindView(R.id.write_invoice_code_delete)
    ImageView mCodeDelete;
    @BindView(R.id.corporate_information)
    AutoLinearLayout mCorporateInformation;
    @BindView(R.id.write_invoice_cardid_edit)
    EditText mCardidEdit;
    @BindView(R.id.write_invoice_cardid_delete)
    ImageView mCardidDelete;
    @BindView(R.id.write_invoice_cardid_layout)
    AutoRelativeLayout mCardidLayout;
    @BindView(R.id.write_invoice_phonenum_edit)
    EditText mPhonenumEdit;
    @BindView(R.id.write_invoice_phonenum_delete)
    ImageView mPhonenumDelete;
    @BindView(R.id.write_invoice_postbox_edit)
    EditText mPostboxEdit;
    @BindView(R.id.write_invoice_postbox_delete)
    ImageView mPostboxDelete;
    @BindView(R.id.write_invoice_detail_text)
    TextView mDetailText;
    @BindView(R.id.write_invoice_address_edit)
    EditText mAddressEdit;
    @BindView(R.id.write_invoice_address_delete)
    ImageView mAddressDelete;
    @BindView(R.id.write_invoice_bank_edit)
    EditText mBankEdit;
    @BindView(R.id.write_invoice_bank_delete)
    ImageView mBankDelete;
    @BindView(R.id.write_invoice_bank_account_edit)
    EditText mBankAccountEdit;
    @BindView(R.id.write_invoice_bank_account_delete)
    ImageView mBankAccountDelete;
    @BindView(R.id.write_invoice_business_phone_edit)
    EditText mBusinessPhoneEdit;
    @BindView(R.id.write_invoice_business_phone_delete)
    ImageView mBusinessPhoneDelete;
    @BindView(R.id.write_invoice_define)
    Button mDefine;

    /**
     * Created in initView and shared by the load and submit flows, so initView must run before
     * either request starts.
     */
    private QMUITipDialog loadingDialog;
    /**
     * 1 means a personal header and 2 a company header; it starts as 2 until setInvoiceHead
     * changes it, and is sent as the invoiceHead parameter.
     */
    private int invoiceHeadType = 2;
    /**
     * Read from the "source" extra, defaulting to 0. Values 1 and 2 use courseUrl with encrypted
     * requests, while 3 and 4 use apiUrl; 1 and 3 return a result to the caller, and 2 and 4 are
     * batch submits that open the result screen.
     */
    private int source;
    /**
     * Used only to fall back to the stored user phone number when the saved invoice has none.
     */
    private SharedPrefs settings;
    /**
     * Kept in a field so that the close button's listener, built before the dialog exists, can
     * dismiss it later.
     */
    private CheckInformationDialog checkInformationDialog;

    /**
     * Fetches the user's latest invoice info and copies it into the form. Sources 1 and 2 call the
     * encrypted course endpoint and every other source calls the plain API endpoint, matching the
     * backends submitInvoice uses.
     */
    private void loadInvoiceInfo() {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> map = new HashMap<>();
            // The only request parameter is the logged-in user's id, taken from the user
            // preferences.
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            DataPresenter<InvoiceDetailBean> dataPresenter = new DataPresenter<>(new BaseView<InvoiceDetailBean>() {
                @Override
                public void showData(InvoiceDetailBean result) {
                    try {
                        loadingDialog.dismiss();
                        // "1000" is the success code, and it is also what submitInvoice checks.
                        // Any other code shows the description followed by the code, for example
                        // "desc:1002".
                        if ("1000".equals(result.getResultCode())) {
                            // The header is applied only when present, so an empty value keeps the
                            // current company default. A value that isn't numeric throws in
                            // parseInt, and the catch below then skips every field fill after it.
                            if (!TextUtils.isEmpty(result.getData().getInvoiceHead())) {
                                setInvoiceHead(Integer.parseInt(result.getData().getInvoiceHead()));
                            }
                            mCompanyNameEdit.setText(result.getData().getInvoiceCompe());
                            mCodeEdit.setText(result.getData().getSocialCreditCode());
                            mPostboxEdit.setText(result.getData().getInvoiceEmail());
                            // With no saved invoice phone, the number stored under "userPhoneNum"
                            // is used so that the required phone field is usually already filled.
                            if (TextUtils.isEmpty(result.getData().getInvoicePhone())) {
                                mPhonenumEdit.setText(settings.getString2("userPhoneNum"));
                            } else {
                                mPhonenumEdit.setText(result.getData().getInvoicePhone());
                            }
                            mDetailText.setText(result.getData().getInvoiceDetails());
                            mAddressEdit.setText(result.getData().getAddress());
                            mCardidEdit.setText(result.getData().getIdCard());
                            mBankEdit.setText(result.getData().getBankName());
                            mBankAccountEdit.setText(result.getData().getBankNumber());
                            mBusinessPhoneEdit.setText(result.getData().getPhone());
                        } else {
                            ToastUtils.showLong(result.getResultDesc() + ":" + result.getResultCode());
                        }
                    } catch (Exception e) {
                        // A null data object or a bad header value lands here, and the form keeps
                        // whatever was filled before the exception.
                        e.printStackTrace();
                    }

                }

                @Override
                public void showFailureMessage(String failureCode, String failureMsg) {
                    try {
                        loadingDialog.dismiss();
                        // Only failure code "1" produces a toast; any other code just closes the
                        // loading dialog.
                        if (failureCode.equals("1")) {
                            ToastUtils.showShortOnMainThread("请求失败:1");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFinish() {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });
            // Sources 3, 4 and any unexpected value take the plain request path.
            if (source == 1 || source == 2) {
                dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/invoice/findLatestInvoiceInfo", map, false, InvoiceDetailBean.class);
            } else {
                dataPresenter.requestData(SharedPrefs.apiUrl + "/v1/cms/sync/wechat/findLatestInvoiceInfo", map, InvoiceDetailBean.class);
            }
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }

    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The top margin equals the status bar height because onCreate sets a layout-fullscreen
        // flag that draws content under the status bar.
        StatusBarUtils.setMargins(mToolbar, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        settings = SharedPrefs.init(BaseApplication.getInstance());
        // The money extra is read without a null check, so the launching intent must supply it. A
        // leading yuan sign is removed, so "¥12.50" is shown as "12.50".
        if (getIntent().getStringExtra("money").startsWith("\u00a5")) {
            mTotalAmount.setText(getIntent().getStringExtra("money").substring(1));
        } else {
            mTotalAmount.setText(getIntent().getStringExtra("money"));
        }
        // Must be set here, before loadInvoiceInfo runs, because that method chooses its endpoint
        // from source.
        source = getIntent().getIntExtra("source", 0);
        // Sources 1 and 3 get the study theme and the "fill invoice info" title; all others get
        // the main theme and the "issue electronic invoice" title.
        if (source == 1 || source == 3) {
            mTitle.setText("填写发票信息");
            mToolbar.setBackgroundColor(getResources().getColor(R.color.study_color));
            mTop.setBackgroundColor(getResources().getColor(R.color.study_color));
        } else {
            mTitle.setText("开具电子发票");
            mToolbar.setBackgroundColor(getResources().getColor(R.color.main_color));
            mTop.setBackgroundColor(getResources().getColor(R.color.main_color));
        }
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
    }


    /**
     * @param inputString  要判断的字符串是否为邮箱
     */
    public static boolean isValidEmail(String inputString) {
        String regexStr = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(regexStr))
            return false;
        else
            return inputString.matches(regexStr);
    }


    /**
     * @param phone 要判断的字符串是否为电话号码
     */
    public static boolean isValidPhone(String phone) {
        // Accepts 11 digits that start with 1 and then a digit from 3 to 9. For example,
        // "13812345678" passes, "12812345678" fails, and so does a number with a leading "+86".
        String regExp = "^(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
    /**
     *设置发票抬头
     *
     * @param type 1：个人  2：企业
     */
    private void setInvoiceHead(int type) {
        // Personal hides the company block and shows the ID card row; company does the reverse.
        // Any type other than 1 or 2 changes nothing.
        if (type == 1) {
            invoiceHeadType = 1;
            mCompanyNameEdit.setHint("输入个人姓名");
            mPersonalImg.setImageResource(R.drawable.publish_select_yes);
            mCompanyImg.setImageResource(R.drawable.publish_select_no);
            mCorporateInformation.setVisibility(View.GONE);
            mCardidLayout.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            invoiceHeadType = 2;
            mCompanyNameEdit.setHint("输入企业名称");
            mPersonalImg.setImageResource(R.drawable.publish_select_no);
            mCompanyImg.setImageResource(R.drawable.publish_select_yes);
            mCorporateInformation.setVisibility(View.VISIBLE);
            mCardidLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the endpoint and encryption flag from source, shows the loading dialog and hands
     * both parameter maps to InvoicePresenter, whose callbacks close the dialog and route the
     * result.
     */
    private void submitInvoice(Map<String, Object> paramsList, Map<String, String> params) {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            String url = "";
            boolean isEncrypted = false;
            if (source == 1) {
                url = SharedPrefs.courseUrl + "/api/invoice/add";
                isEncrypted = true;
            } else if (source == 2) {
                url = SharedPrefs.courseUrl + "/api/invoice/addBatch";
                isEncrypted = true;
            } else if (source == 3) {
                url = SharedPrefs.apiUrl + "/v1/cms/sync/wechat/addInvoice";
            } else if (source == 4) {
                url = SharedPrefs.apiUrl + "/v1/cms/sync/invoice/addBatch";
            } else {
                isEncrypted = true;
            }
            // The callbacks run on the result of this one submit, and each of them closes the
            // loading dialog before doing anything else.
            InvoicePresenter invoicePresenter = new InvoicePresenter(new InvoiceDetailView() {
                @Override
                public void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean) {
                    loadingDialog.dismiss();
                    if ("1000".equals(invoiceDetailBean.getResultCode())) {
                        // For single-order sources 1 and 3, the new invoice id and header type go
                        // back to the caller with result code 1000, and the screen closes.
                        if (source == 1 || source == 3) {
                            ToastUtils.showLong("提交成功");
                            Intent intent = new Intent();
                            intent.putExtra("orderId", invoiceDetailBean.getData().getId());
                            intent.putExtra("type", invoiceHeadType);
                            setResult(1000, intent);
                            finish();
                        } else {
                            // For batch sources, a result screen with status "1" opens, and
                            // "refreshInvoiceList" is posted on EventBus so any subscribed list
                            // can reload; this screen stays open underneath.
                            Intent intent = new Intent(WriteInvoiceActivity.this, SubmitInvoiceResultActivity.class);
                            intent.putExtra("status", "1");
                            startActivity(intent);
                            EventBus.getDefault().post("refreshInvoiceList");
                        }
                    } else if ("1003".equals(invoiceDetailBean.getResultCode())) {
                        // Code "1003" shows the server's description in a modal dialog whose only
                        // button closes it, with no navigation.
                        CheckInformationDialog.DialogBuilder dialogBuilder = new CheckInformationDialog.DialogBuilder(WriteInvoiceActivity.this);
                        checkInformationDialog = dialogBuilder.setMainTitle("系统提示").setTitle2(invoiceDetailBean.getResultDesc()).setLeftButton("关闭", new CheckInformationDialog.ButtonListener() {
                            @Override
                            public void onClick2() {
                                checkInformationDialog.dismiss();
                            }
                        }).build();
                        checkInformationDialog.show();
                    } else {
                        // For other codes the description is always shown as a toast, and batch
                        // sources also open the result screen with the raw code and description.
                        ToastUtils.showLong(invoiceDetailBean.getResultDesc());
                        if (source == 2 || source == 4) {
                            Intent intent = new Intent(WriteInvoiceActivity.this, SubmitInvoiceResultActivity.class);
                            intent.putExtra("status", invoiceDetailBean.getResultCode());
                            intent.putExtra("statusText", invoiceDetailBean.getResultDesc());
                            startActivity(intent);
                        }

                    }
                }


                // Request failure: single-order sources show a toast, while batch sources open the
                // result screen with status "2".
                @Override
                public void showMessage(String message) {
                    loadingDialog.dismiss();
                    if (source == 1 || source == 3) {
                        ToastUtils.showLong("提交失败");
                    } else {
                        Intent intent = new Intent(WriteInvoiceActivity.this, SubmitInvoiceResultActivity.class);
                        intent.putExtra("status", "2");
                        intent.putExtra("statusText", "提交失败");
                        startActivity(intent);
                    }
                }

                // Only closes the loading dialog; no message is shown here.
                @Override
                public void showErrorMessage() {
                    loadingDialog.dismiss();
                }
            });
            invoicePresenter.submitInvoice(url, paramsList, params, isEncrypted);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }

    /**
     * "[0-9]*" also matches an empty string, but the name check only calls this after ruling out
     * empty input, so there it rejects names made only of digits, such as "12345".
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Routes the back button, the two header choices, one clear button per input field and the
     * confirm button.
     */
    @OnClick({R.id.write_invoice_back, R.id.write_invoice_personal, R.id.write_invoice_company, R.id.write_invoice_company_name_delete, R.id.write_invoice_code_delete, R.id.write_invoice_cardid_delete, R.id.write_invoice_phonenum_delete, R.id.write_invoice_postbox_delete, R.id.write_invoice_address_delete, R.id.write_invoice_bank_delete, R.id.write_invoice_bank_account_delete, R.id.write_invoice_business_phone_delete, R.id.write_invoice_define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.write_invoice_back:
                finish();
                break;
            case R.id.write_invoice_personal:
                setInvoiceHead(1);
                break;
            case R.id.write_invoice_company:
                setInvoiceHead(2);
                break;
            case R.id.write_invoice_company_name_delete:
                mCompanyNameEdit.setText("");
                break;
            case R.id.write_invoice_code_delete:
                mCodeEdit.setText("");
                break;
            case R.id.write_invoice_cardid_delete:
                mCardidEdit.setText("");
                break;
            case R.id.write_invoice_phonenum_delete:
                mPhonenumEdit.setText("");
                break;
            case R.id.write_invoice_postbox_delete:
                mPostboxEdit.setText("");
                break;
            case R.id.write_invoice_address_delete:
                mAddressEdit.setText("");
                break;
            case R.id.write_invoice_bank_delete:
                mBankEdit.setText("");
                break;
            case R.id.write_invoice_bank_account_delete:
                mBankAccountEdit.setText("");
                break;
            case R.id.write_invoice_business_phone_delete:
                mBusinessPhoneEdit.setText("");
                break;
            case R.id.write_invoice_define:
                // The checks run in order and only the first failure is shown: email, name, tax
                // code when the header is company, ID card when personal, phone empty, and phone
                // format.
                if (TextUtils.isEmpty(mPostboxEdit.getText().toString()) || !isValidEmail(mPostboxEdit.getText().toString())) {
                    ToastUtils.showShort("请输入正确的邮箱地址");
                }else if(TextUtils.isEmpty(mCompanyNameEdit.getText().toString()) || isNumeric(mCompanyNameEdit.getText().toString())){
                    ToastUtils.showShort("输入正确的个人或企业名称");
                }else if(invoiceHeadType==2 && TextUtils.isEmpty(mCodeEdit.getText().toString())) {
                    ToastUtils.showShort("请输入正确的税号");
                }else if(invoiceHeadType==1 && TextUtils.isEmpty(mCardidEdit.getText().toString())) {
                    ToastUtils.showShort("请输入正确的身份证号");
                }else if(TextUtils.isEmpty(mPhonenumEdit.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号");
                }else if(!TextUtils.isEmpty(mPhonenumEdit.getText().toString()) && !isValidPhone(mPhonenumEdit.getText().toString())){
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    // The string map carries orderIds as JSON text, while mapList below carries
                    // the same keys with orderIds as the raw list. Both are passed on so that the
                    // presenter can use the form it needs.
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                    // The invoice type is fixed as an ordinary electronic invoice, and the header
                    // type is sent as "1" or "2".
                    params.put("invoiceType", "普通电子发票");
                    params.put("invoiceHead", invoiceHeadType + "");
                    params.put("invoiceCompe", mCompanyNameEdit.getText().toString());
                    params.put("socialCreditCode", mCodeEdit.getText().toString());
                    params.put("invoicePhone", mPhonenumEdit.getText().toString());
                    params.put("invoiceEmail", mPostboxEdit.getText().toString());
                    params.put("address", mAddressEdit.getText().toString());
                    params.put("invoiceDetails", mDetailText.getText().toString());
                    // idCard is added whenever the field has text, whatever the header type, while
                    // socialCreditCode and the bank fields are always added, even when empty.
                    if (!TextUtils.isEmpty(mCardidEdit.getText().toString())) {
                        params.put("idCard", mCardidEdit.getText().toString());
                    }
                    params.put("bankName", mBankEdit.getText().toString());
                    params.put("bankNumber", mBankAccountEdit.getText().toString());
                    params.put("phone", mBusinessPhoneEdit.getText().toString());


                    // Only batch sources 2 and 4 send the "orderIds" list from the intent,
                    // serialized by Gson, for example ["a1","b2"].
                    if (source == 2 || source == 4) {
                        ArrayList<String> orderids = getIntent().getStringArrayListExtra("orderIds");
                        Gson gson = new Gson();
                        params.put("orderIds", gson.toJson(orderids));
                    }

                    // Built field by field with the same values as params, so any key added to one
                    // map should also be added to the other.
                    Map<String, Object> mapList = new HashMap<>();
                    mapList.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                    mapList.put("invoiceType", "普通电子发票");
                    mapList.put("invoiceHead", invoiceHeadType + "");
                    mapList.put("invoiceCompe", mCompanyNameEdit.getText().toString());
                    mapList.put("socialCreditCode", mCodeEdit.getText().toString());
                    mapList.put("invoicePhone", mPhonenumEdit.getText().toString());
                    mapList.put("invoiceEmail", mPostboxEdit.getText().toString());
                    mapList.put("address", mAddressEdit.getText().toString());
                    mapList.put("invoiceDetails", mDetailText.getText().toString());
                    if (!TextUtils.isEmpty(mCardidEdit.getText().toString())) {
                        mapList.put("idCard", mCardidEdit.getText().toString());
                    }
                    mapList.put("bankName", mBankEdit.getText().toString());
                    mapList.put("bankNumber", mBankAccountEdit.getText().toString());
                    mapList.put("phone", mBusinessPhoneEdit.getText().toString());

                    // Here the order ids stay an ArrayList instead of JSON text.
                    if (source == 2 || source == 4) {
                        ArrayList<String> orderids = getIntent().getStringArrayListExtra("orderIds");
                        mapList.put("orderIds", orderids);
                    }

                    // Reached only when every check above has passed; the network check happens
                    // inside submitInvoice.
                    submitInvoice(mapList, params);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_invoice);
        // Lets the layout extend under the status bar, which initView offsets with a top margin.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Views must be bound before initView and the load callbacks touch them.
        ButterKnife.bind(this);
        initView();
        // Runs last because it needs source and loadingDialog from initView.
        loadInvoiceInfo();
    }


}
