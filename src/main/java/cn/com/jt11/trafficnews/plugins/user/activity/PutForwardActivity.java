/*
 * Shows the user's balance and a grid of fixed withdrawal amounts, then walks the user through
 * choosing WeChat or Alipay, binding that account if needed, confirming it and sending the
 * withdrawal request. requestWithdrawalPage fills shared fields that the click handlers later
 * read: the balance, the amount list, the token, the bind and change states, and the account names
 * and avatars. A withdrawal can therefore only proceed after onPutForwardPageLoaded has succeeded.
 * One dialog field is reused for every popup, and one onClick switches on the view ids of the page
 * and of all those dialogs. WeChat binding starts through the WeChat SDK, the returned user info
 * arrives as a broadcast and is posted to the server, and a successful bind reloads the page.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.data.bean.WXUserInfo;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.presenter.bindingwx.BindingWxPresenter;
import cn.com.jt11.trafficnews.putforward.PutForwardPagePresenter;
import cn.com.jt11.trafficnews.putforward.PutForwardPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.bindingwx.WeChatBindingView;
import cn.com.jt11.trafficnews.views.putforward.PutForwardPageView;
import cn.com.jt11.trafficnews.views.putforward.PutForwardView;
import cn.com.jt11.trafficnews.plugins.taskcenter.view.RandomTextView;
import cn.com.jt11.trafficnews.plugins.user.adapter.PutForwardAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for three presenters (page data, withdrawal and WeChat binding) and as the
 * click listener for its own buttons and for every dialog it inflates. The presenter callbacks
 * close loadingDialog and the loading overlay.
 */
public class PutForwardActivity extends SlidingActivity implements OnClickListener,
        PutForwardAdapter.PutForwardItemClickListener, PutForwardView,
        PutForwardPageView,WeChatBindingView {

    private RecyclerView withdrawRecycler;
    private PutForwardAdapter withdrawAdapter;

    /**
     * Backs the adapter. The same list instance is cleared and refilled on each page load, so the
     * adapter keeps a valid reference.
     */
    private List<PutForwardPageBean.DataBean.WithdrawalMoneyBean> withdrawMoneyList;

    private TextView bindingDialogText,userDialogText;
    private Button incomeButton;
    private ImageButton finishButton;
    private ImageView bindingDialogImg,userDialogHead;
    private TextView convertConfirmView,incomeDialogCancel,bindingDialogButton,userDialogName,userDialogChange,userDialogDefine,captionText;
    private TextView rmbTextView;
    /**
     * Holds whichever dialog was created last. Every show method overwrites it, so dismiss() acts
     * on the most recent popup.
     */
    private Dialog dialog;
    private View dialogView;
    private AutoRelativeLayout wxDialogLayout,zfbDialogLayout;

    /**
     * Animated balance display. Its text is also parsed as the balance when onClick checks whether
     * the chosen amount is affordable.
     */
    private RandomTextView moneyTextView;

    //提现记录ID
    private String withdrawalRecordId = "";

    //默认选中索引
    private int selectedIndex = 0;
    //选中的现金
    private String selectedMoney;
    //选中的提现代码
    private String selectedCode;
    /**
     * Returned with the page data and sent back with the withdrawal request. It is null until the
     * first successful page load.
     */
    private String token;

    //1 成功 2 失败
    private int resultType;

    //绑定类型 1 微信 2 支付宝
    private int bindType;
    //判断是否已经加载了数据
    private int loadedState = 0;
    //微信绑定和更换状态
    private String wxBindState;
    /**
     * A value of "0" blocks an account change with a toast, and "1" starts a new WeChat
     * authorization.
     */
    private String wxChangeState;
    //支付宝绑定和更换状态
    private String aliBindState;
    /**
     * Same meaning as wxChangeState, but no Alipay authorization is ever started; both values only
     * show a toast.
     */
    private String aliChangeState;

    /**
     * Account details shown in the confirm dialog. An empty avatar URL falls back to the default
     * head image.
     */
    String wxHeadImg; //微信头像
    String wxUserName;
    String wxOpenId; //微信账号
    String aliHeadImg;
    String aliUserName;
    String aliOpenId; //支付宝账号

    /**
     * Error view with a retry button, shown whenever the page data can't be loaded or the network
     * is off.
     */
    private MultiStateView multiStateView;
    private AutoRelativeLayout loadingLayout;

    /**
     * Used only for the user id in the withdrawal request. The page and binding requests read the
     * id through the static SharedPrefs.getUserString instead.
     */
    private SharedPrefs sharedPrefs;

    /**
     * Created and registered in onCreate. sendReq on it opens WeChat authorization.
     */
    private IWXAPI wxApi;
    /**
     * Rebuilt before each sendReq with the same scope and state values.
     */
    private SendAuth.Req authRequest;

    //提现按钮和微信登录时的loading点点点动画
    private QMUITipDialog loadingDialog;

    /**
     * 请求提现页面数据
     */
    private void requestWithdrawalPage() {
        // The result arrives in onPutForwardPageLoaded or onPutForwardPageFailed. Each call builds
        // a new presenter.
        Map map = new HashMap();
        // Only the user id is sent. The response bean carries the balance, amounts, description,
        // token and both channels' binding details together.
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(),"userId"));
        new PutForwardPagePresenter(PutForwardActivity.this).loadData(SharedPrefs.apiUrl + "/jtb/withdrawal/getWithdrawal",map);
    }

    /**
     * Must run before any request, because the callbacks write into these views and into
     * withdrawMoneyList. onCreate calls it first.
     */
    private void initViews() {
        sharedPrefs = SharedPrefs.getInstance();
        finishButton = findViewById(R.id.onfinish);
        loadingLayout = findViewById(R.id.loading);
        multiStateView = findViewById(R.id.content_null);
        // On retry the error view is hidden and the loading overlay shown before the network
        // check, so when offline it immediately switches back to the network error.
        multiStateView.ButtonClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                multiStateView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()){
                    requestWithdrawalPage();
                }else {
                    loadingLayout.setVisibility(View.GONE);
                    multiStateView.setVisibility(View.VISIBLE);
                    multiStateView.setView(R.drawable.network_loss,
                            PutForwardActivity.this.getString(cn.com.jt11.trafficnews.R.string.error_please_check_network), "重新加载");
                }
            }
        });
        incomeButton = findViewById(R.id.put_forward_rmb_income);
        moneyTextView = findViewById(R.id.put_forward_rmb);
        // Runs the animation once with the layout's initial text. onPutForwardPageLoaded repeats
        // these two calls after setting the real balance.
        moneyTextView.setPianyilian(1);
        moneyTextView.start();
        rmbTextView = findViewById(R.id.put_forward_rmb_text);
        captionText = findViewById(R.id.put_forward_caption);

        finishButton.setOnClickListener(this);
        incomeButton.setOnClickListener(this);

        withdrawRecycler = findViewById(R.id.put_forward_rmb_recycle);
        withdrawMoneyList = new ArrayList<>();
        // Lays out three amount buttons per row.
        withdrawRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter shares withdrawMoneyList, so list changes appear after notifyDataSetChanged.
        withdrawAdapter = new PutForwardAdapter(this, withdrawMoneyList);
        withdrawAdapter.setOnItemClickListener(this);
        withdrawRecycler.setAdapter(withdrawAdapter);
    }

    /**
     * 微信绑定 成功
     */
    @Override
    public void onWeChatBound(BindingWXBean bean) {
        // Only result code 1000 counts as bound. The page is reloaded to pick up the new bind
        // state and account, and the dialog still held in `dialog` is closed. loadingDialog is
        // closed whatever the code.
        if ("1000".equals(bean.getResultCode())){
            requestWithdrawalPage();
            ToastUtils.showShort("绑定成功");
            dialog.dismiss();
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onBindingFailed() {
        // Only the spinner is closed; no message is shown.
        loadingDialog.dismiss();
    }

    /**
     * 提现页面数据 请求失败
     */
    @Override
    public void onPutForwardPageFailed(String message) {
        // A failed page request swaps the loading overlay for the service-error view, whose retry
        // button calls requestWithdrawalPage again.
        loadingLayout.setVisibility(View.GONE);
        multiStateView.setVisibility(View.VISIBLE);
        multiStateView.setView(R.drawable.network_loss,
                getString(cn.com.jt11.trafficnews.R.string.error_service), "重新加载");
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage() {
    }

    /**
     * 请求提现 失败
     */
    @Override
    public void showFailureMessage(String errorCode, String errorMessage) {
        // The spinner shown by the confirm click is closed first.
        loadingDialog.dismiss();
        // Every branch sets resultType 2, so confirming the result dialog reloads the page. Every
        // branch also sets loadedState 0, so the reloaded balance appears as plain text rather
        // than animated. Only the dialog text differs: 500002 gets a fixed limit message, 300007
        // shows the server's own message, and any other code a generic failure.
        if ("500002".equals(errorCode)){
            loadedState = 0;
            resultType = 2;
            showResultDialog("提现次数达到上限",R.drawable.put_forward_fail);
        }else if ("300007".equals(errorCode)){
            loadedState = 0;
            resultType = 2;
            showResultDialog(errorMessage,R.drawable.put_forward_fail);
        }else {
            loadedState = 0;
            resultType = 2;
            showResultDialog("提现失败",R.drawable.put_forward_fail);
        }
    }

    /**
     * 请求提现 成功
      * @param bean
     */
    @Override
    public void onPutForwardLoaded(PutForwardBean bean) {
        loadingDialog.dismiss();
        // On code 1000 the record id is kept for the details page, and resultType 1 makes the
        // result dialog's button open that page. Any other code only closes the spinner.
        if ("1000".equals(bean.getResultCode())){
            resultType = 1;
            withdrawalRecordId = bean.getData();
            showResultDialog("提现成功",R.drawable.jtb_convert_dialog);
        }
    }

    @Override
    public void showWeChatInfo(String resultCode, String resultDesc) {
        loadingDialog.dismiss();
        // Code "1" is reported as a binding failure; any other value only closes the loading
        // dialog.
        if ("1".equals(resultCode)){
            ToastUtils.showShort("绑定失败");
        }

    }

    /**
     * 提现页面数据 请求成功
     */
    @Override
    public void onPutForwardPageLoaded(PutForwardPageBean bean) {
        // On code 1000 the whole page state is rebuilt from the bean. Any other code shows the
        // service error, and the loading overlay is hidden in both cases.
        if ("1000".equals(bean.getResultCode())){
            withdrawMoneyList.clear();
            // The balance goes into both views, and loadedState picks which one is visible. A
            // first load (0) shows the plain rmbTextView, and a reload after a successful load (1)
            // shows the animated moneyTextView. The failure paths reset loadedState to 0, so a
            // reload after a refused withdrawal shows plain text again.
            moneyTextView.setText(""+bean.getData().getMoney());
            moneyTextView.setPianyilian(1);
            moneyTextView.start();
            rmbTextView.setText(""+bean.getData().getMoney());

            if (loadedState == 1){
                moneyTextView.setVisibility(View.VISIBLE);
                rmbTextView.setVisibility(View.GONE);
            }else {
                moneyTextView.setVisibility(View.INVISIBLE);
                rmbTextView.setVisibility(View.VISIBLE);
            }

            captionText.setText(bean.getData().getDescription());
            withdrawMoneyList.addAll(bean.getData().getWithdrawalMoney());
            //默认选中显示
            selectedMoney = ""+withdrawMoneyList.get(selectedIndex).getMoney();
            selectedCode = withdrawMoneyList.get(selectedIndex).getCode();
            withdrawAdapter.setSelectedPosition(selectedIndex);
            withdrawAdapter.notifyDataSetChanged();
            //保存Token
            token = bean.getData().getToken();

            // Bind states "0" and "1" choose between the unbound prompt and the confirm dialog.
            // The change states decide whether "change account" may re-authorize. All four stay
            // null until the first successful load, and the channel clicks call equals on them.
            aliBindState = bean.getData().getIsAli();
            aliChangeState = bean.getData().getIsAliChange();
            wxBindState = bean.getData().getIsWx();
            wxChangeState = bean.getData().getIsWxChange();

            //获取微信、支付宝信息
            wxHeadImg = bean.getData().getWxHeadImg();
            wxUserName = bean.getData().getWxUserName();
            wxOpenId = bean.getData().getWxOpenId();
            aliHeadImg = bean.getData().getAliHeadImg();
            aliUserName = bean.getData().getAliUserName();
            aliOpenId = bean.getData().getAliOpenId();

            // Set last, so the first successful load shows plain text and every later one
            // animates.
            loadedState = 1;
        }else {
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.network_loss,
                    getString(cn.com.jt11.trafficnews.R.string.error_service), "重新加载");
        }
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 提现对话框
     * type 1 选择提现方式 2 未绑定提示 3 已绑定账号确认
     */
    @SuppressWarnings("all")
    public void showIncomeDialog(int type){
        // Each call creates a new Dialog in the shared field and inflates one of three layouts,
        // storing the layout's widgets in fields wired to this activity's onClick. For types 2 and
        // 3, bindType must already be set, which onClick does from the chosen channel row.
        dialog = new Dialog(PutForwardActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        // Type 1 is a bottom sheet with WeChat, Alipay and cancel rows.
        if (type == 1){
            dialogView = LayoutInflater.from(PutForwardActivity.this).inflate(R.layout.income_dialog, null);

            incomeDialogCancel = dialogView.findViewById(R.id.income_dialog_cancel);
            wxDialogLayout = dialogView.findViewById(R.id.income_dialog_wx);
            zfbDialogLayout = dialogView.findViewById(R.id.income_dialog_zfb);

            incomeDialogCancel.setOnClickListener(this);
            wxDialogLayout.setOnClickListener(this);
            zfbDialogLayout.setOnClickListener(this);

            // 底部显示
            dialog.getWindow().setGravity(Gravity.BOTTOM);

        }else if (type == 2){//提现时绑定

            dialogView = LayoutInflater.from(PutForwardActivity.this).inflate(R.layout.income_binding_dialog, null);

            bindingDialogText = dialogView.findViewById(R.id.income_binding_dialog_text);
            bindingDialogImg = dialogView.findViewById(R.id.income_binding_dialog_img);
            bindingDialogButton = dialogView.findViewById(R.id.income_binding_dialog_binding);

            bindingDialogButton.setOnClickListener(this);

            // bindType picks the text and icon of the unbound prompt; 1 is WeChat and 2 is Alipay.
            if (bindType == 1){
                bindingDialogText.setText("微信未绑定");
                bindingDialogImg.setImageResource(R.drawable.income_wx);
            }else if (bindType == 2){
                bindingDialogText.setText("支付宝未绑定");
                bindingDialogImg.setImageResource(R.drawable.income_zfb);
            }

            dialog.getWindow().setGravity(Gravity.CENTER);

        }else if (type == 3){

            dialogView = LayoutInflater.from(PutForwardActivity.this).inflate(R.layout.income_user_dialog, null);

            userDialogHead = dialogView.findViewById(R.id.income_user_dialog_head);
            userDialogName = dialogView.findViewById(R.id.income_user_dialog_name);
            userDialogText = dialogView.findViewById(R.id.income_user_dialog_text);
            userDialogChange = dialogView.findViewById(R.id.income_user_dialog_change);
            userDialogDefine = dialogView.findViewById(R.id.income_user_dialog_define);

            userDialogChange.setOnClickListener(this);
            userDialogDefine.setOnClickListener(this);

            if (bindType == 1){
                // An empty URL uses the default head directly. A non-empty URL that fails to load
                // falls back to the same image through Glide's error option.
                if ("".equals(wxHeadImg)){
                    userDialogHead.setImageResource(R.drawable.user_default_head);
                }else {
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.user_default_head);
                    Glide.with(PutForwardActivity.this)
                            .load(wxHeadImg)
                            .apply(options)
                            .into(userDialogHead);
                }

                userDialogName.setText(wxUserName);
                userDialogText.setText("即将提现至您的微信账号");
            }else if (bindType == 2){
                if ("".equals(aliHeadImg)){
                    userDialogHead.setImageResource(R.drawable.user_default_head);
                }else {
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.user_default_head);
                    Glide.with(PutForwardActivity.this)
                            .load(aliHeadImg)
                            .apply(options)
                            .into(userDialogHead);
                }

                userDialogName.setText(aliUserName);
                userDialogText.setText("即将提现至您的支付宝账号");
            }

            dialog.getWindow().setGravity(Gravity.BOTTOM);

        }

        // 获取屏幕的宽
        int width =getWindowManager().getDefaultDisplay().getWidth();
        // The content gets the full screen width and match-parent height; the gravity chosen for
        // each type positions it.
        LayoutParams lParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);

        dialog.setContentView(dialogView, lParams);
        // The window animation is applied after show(), using the same style resource as the
        // dialog theme.
        dialog.show();
        // 添加动画
        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    //提现结果对话框
    @SuppressWarnings("all")
    public void showResultDialog(String type,int imgResource){

        // Touching outside can't close it, so the user must press the confirm button. That
        // button's onClick branch reads resultType to either open the record details or reload the
        // page.
        dialog = new Dialog(PutForwardActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(PutForwardActivity.this).inflate(R.layout.jtb_convert_dialog,null);

        ImageView convertImg = view.findViewById(R.id.jtb_convert_dialog_img);
        TextView convertTextView = view.findViewById(R.id.jtb_convert_dialog_text);
        TextView convertMoneyView = view.findViewById(R.id.jtb_convert_dialog_money);
        convertConfirmView = view.findViewById(R.id.jtb_convert_dialog_define);
        convertConfirmView.setOnClickListener(this);

        convertTextView.setText(type);
        convertImg.setImageResource(imgResource);
        // The money line is shown only for the exact text passed by onPutForwardLoaded on success.
        // For example, it reads "¥10" when selectedMoney is "10". Every other text hides it.
        if(type.equals("提现成功")) {
            convertMoneyView.setVisibility(View.VISIBLE);
            convertMoneyView.setText("¥"+selectedMoney);
        }else {
            convertMoneyView.setVisibility(View.GONE);
        }
        // 居中显示
        dialog.getWindow().setGravity(Gravity.CENTER);

        // 获取屏幕的宽
        int width =getWindowManager().getDefaultDisplay().getWidth();
        LayoutParams lParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);

        dialog.setContentView(view, lParams);
        dialog.show();
        // 添加动画
        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);

    }

    //绑定时打开第三方dialog，type为提示文字
    public void showOpenThirdPartDialog(String type){

        // Asks for confirmation before leaving for WeChat or Alipay. The confirm button's onClick
        // branch acts on bindType.
        dialog = new Dialog(PutForwardActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(PutForwardActivity.this).inflate(R.layout.open_third_part_dialog,null);

        TextView dialogText = view.findViewById(R.id.open_third_part_dialog_text);
        TextView cancelView = view.findViewById(R.id.open_third_part_dialog_cancel);
        TextView confirmView = view.findViewById(R.id.open_third_part_dialog_define);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        dialogText.setText(type);

        dialog.getWindow().setGravity(Gravity.CENTER);

        // 获取屏幕的宽
        int width =getWindowManager().getDefaultDisplay().getWidth();
        LayoutParams lParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);

        dialog.setContentView(view, lParams);
        dialog.show();

        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Keeps the adapter's highlighted position in step with selectedMoney and selectedCode.
        // selectedIndex carries the choice across page reloads.
        withdrawAdapter.setSelectedPosition(position);//选中的位置
        withdrawAdapter.notifyDataSetChanged();
        selectedMoney = ""+withdrawMoneyList.get(position).getMoney();
        selectedCode = withdrawMoneyList.get(position).getCode();
        selectedIndex = position;

    }

    @Override
    public void onClick(View v) {
        // One handler serves the page buttons and every dialog button, told apart by view id. The
        // dialog branches act on the shared dialog field and on bindType.
        switch (v.getId()){
            case R.id.onfinish:
                finish();
                break;
            case R.id.put_forward_rmb_income://确认提现
                //判断钱是否足够
                try {
                    // Both amounts must parse as whole numbers. With selectedMoney "20" and a
                    // balance text of "15", 20 > 15 opens the insufficient-balance dialog, while
                    // "15" against "15" goes on to the channel picker. A decimal balance such as
                    // "15.5", or a null selectedMoney before any load, throws
                    // NumberFormatException; it is caught, so the click does nothing.
                    int convertMoney = Integer.parseInt(selectedMoney);
                    int ownMoney = Integer.parseInt(moneyTextView.getText().toString());
                    if (convertMoney > ownMoney){//提现金币大于自身金币
                        //提现余额不足
                        resultType = 2;
                        //重新加载数据后金额不使用滚动显示
                        loadedState = 0;
                        showResultDialog("余额不足",R.drawable.put_forward_fail);
                    }else {//提现金币小于自身金币
                        showIncomeDialog(1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.income_dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.income_dialog_wx://处理微信 已绑定和未绑定

                // The picker is closed first, and showIncomeDialog then replaces the dialog field.
                dialog.dismiss();

                bindType = 1;
                // "0" means unbound and opens the binding prompt, and "1" opens the confirm dialog
                // with the stored account. Any other value shows nothing.
                if (wxBindState.equals("0")){
                    showIncomeDialog(2);
                }else if (wxBindState.equals("1")){
                    showIncomeDialog(3);
                }
                break;
            case R.id.income_dialog_zfb://处理支付宝 已绑定和未绑定

                dialog.dismiss();

                bindType = 2;
                // Same rule as the WeChat row, using the Alipay bind state.
                if (aliBindState.equals("0")){
                    showIncomeDialog(2);
                }else if (aliBindState.equals("1")){
                    showIncomeDialog(3);
                }
                break;
            case R.id.income_binding_dialog_binding://绑定微信或者支付宝前验证
                dialog.dismiss();
                if (bindType == 1){
                    // WeChat must be installed before the open-app prompt appears. Alipay goes
                    // straight to its prompt.
                    if (Utils.isWeixinAvilible(PutForwardActivity.this)){

                        showOpenThirdPartDialog("“交道”想要打开“微信”");

                    }else {
                        ToastUtils.showShort("尚未安装微信，请先安装");
                    }
                }else if (bindType == 2){

                    showOpenThirdPartDialog("“交道”想要打开“支付宝”");
                }

                break;
            case R.id.income_user_dialog_change:
                if (bindType == 1){//微信
                    // Change state "1" starts a new WeChat authorization at once, without the
                    // spinner and with the confirm dialog left open, while "0" refuses with a
                    // toast.
                    if (wxChangeState.equals("0")){
                        ToastUtils.showShort("无法绑定，30天内最多更换一次微信");
                    }else if (wxChangeState.equals("1")){

                        authRequest = new SendAuth.Req();
                        authRequest.scope = "snsapi_userinfo";
                        authRequest.state = "wechat_sdk_demo_test";
                        wxApi.sendReq(authRequest);
                    }
                }else if (bindType == 2){
                    if (aliChangeState.equals("0")){
                        ToastUtils.showShort("无法绑定，30天内最多更换一次支付宝");
                    }else if (aliChangeState.equals("1")){
                        ToastUtils.showShort("支付宝暂时先别绑定了");
                    }
                }
                break;
            case R.id.income_user_dialog_define://点击提现时加载动画
                //获取网络请求提现信息
                dialog.dismiss();
                //显示加载动画
                loadingDialog = new QMUITipDialog.Builder(this).setIconType((int) 1).create();
                loadingDialog.show();
                // The request sends the chosen amount's code, the channel as "1" or "2" taken from
                // bindType, and the token from the last page load. The reply arrives in
                // onPutForwardLoaded or showFailureMessage, and both close the spinner.
                Map map = new HashMap();
                map.put("userId", sharedPrefs.getString2("userId"));
                map.put("orderAmountCode", selectedCode);

                //withdrawType int 提现的类型：1-微信；2-支付宝
                map.put("withdrawType", ""+bindType);
                map.put("orderIp", "123456");
                map.put("token", token);
                new PutForwardPresenter(PutForwardActivity.this).loadData(SharedPrefs.apiUrl + "/jtb/myWallet/getDrawing",map);

                break;
            case R.id.open_third_part_dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.open_third_part_dialog_define://确定拉起第三方
                //弹出第三方登录界面
                if (bindType == 1){//微信授权
                    // The spinner stays up until onWeChatBound, onBindingFailed or showWeChatInfo
                    // closes it.
                    loadingDialog = new QMUITipDialog.Builder(this).setIconType((int) 1).create();
                    loadingDialog.show();
                    authRequest = new SendAuth.Req();
                    authRequest.scope = "snsapi_userinfo";
                    authRequest.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(authRequest);
                }else if (bindType == 2){//支付宝授权


                    ToastUtils.showShort("支付宝暂时先别绑定了");
                }

                // The prompt is closed after sendReq or the toast, for either channel.
                dialog.dismiss();

                break;
            case R.id.jtb_convert_dialog_define://确定提现结果Dialog

                // resultType 1 (success) opens the details page for withdrawalRecordId. Resultype
                // 2 (failure or insufficient balance) reloads the page. At the default 0 the
                // dialog just closes.
                dialog.dismiss();
                if (resultType == 1){
                    Intent intent = new Intent(PutForwardActivity.this, CashWithdrawalDetailsActivity.class);
                    intent.putExtra("showknow","1");
                    intent.putExtra("withdrawalsrecordID",withdrawalRecordId);
                    startActivity(intent);
                }else if (resultType == 2){//重新加载页面 刷新数据
                    requestWithdrawalPage();
                }

                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_forward);

        // Views are set up before the network check, because both the request callbacks and the
        // offline branch use them.
        initViews();
         //这里是注册微信登陆的API
        wxApi = WXAPIFactory.createWXAPI(PutForwardActivity.this, "WECHAT_APP_ID_PLACEHOLDER",
                true);
        // registerApp uses the same app id as createWXAPI, and the sendReq calls in onClick go
        // through this registered instance.
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        if (NetworkUtils.isConnected()){
            requestWithdrawalPage();
        }else {
            loadingLayout.setVisibility(View.GONE);
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.network_loss,
                    PutForwardActivity.this.getString(cn.com.jt11.trafficnews.R.string.error_please_check_network), "重新加载");
        }

        //注册接收微信用户信息的广播
        IntentFilter intentFilter = new IntentFilter();
        // This is the action the WeChat user-info broadcast must carry. RECEIVER_NOT_EXPORTED
        // stops other apps from delivering it.
        intentFilter.addAction("cn.com.jt11.trafficnews.plugins.user.activity.PutForwardActivity");
        registerReceiver(userInfoReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity comes back from the stopped state, for example after
        // WeChat or the details page, so the balance and bind states are refreshed. After an
        // earlier successful load loadedState is 1, so the balance animates.
        if (NetworkUtils.isConnected()){
            requestWithdrawalPage();
        }else {
            loadingLayout.setVisibility(View.GONE);
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.network_loss,
                    PutForwardActivity.this.getString(cn.com.jt11.trafficnews.R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 获取微信用户信息的广播
     */
    private BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reads the serialized WeChat profile from the extra "userWXData", copies its fields
            // into the bind request and converts the privilege list to JSON with Gson. The
            // server's reply arrives in onWeChatBound or onBindingFailed.
            Gson gson = new Gson();
            WXUserInfo wxUserInfo = (WXUserInfo) intent.getSerializableExtra("userWXData");
            //上传后台
            Map map = new HashMap();
            map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(),"userId")); //用户Id
            map.put("wxUserName", wxUserInfo.getNickname()); //用户微信姓名
            map.put("wxOpenId", wxUserInfo.getOpenid()); //用户微信账号
            map.put("wxHeadImg", wxUserInfo.getHeadimgurl()); //用户微信头像
            map.put("wxDevice", "1"); //微信登陆设备
            map.put("sex", wxUserInfo.getSex()); //用户微信性别
            map.put("province", wxUserInfo.getProvince()); //用户微信地址Province
            map.put("city", wxUserInfo.getCity()); //用户微信地址City
            map.put("country", wxUserInfo.getCountry()); //用户微信地址Country
            map.put("uionid", wxUserInfo.getUnionid()); //用户唯一ID
            map.put("privilege", gson.toJson(wxUserInfo.getPrivilege())); //用户特权信息

            new BindingWxPresenter(PutForwardActivity.this)
                    .requestBindingWx(SharedPrefs.apiUrl + "/jtb/aliPayWeChat/bindingWx", map);
        }
    };
}
