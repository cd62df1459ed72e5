/*
 * Shows the signed-in user's wallet with balances, an exchange rate and a tabbed pager, and links
 * to the withdrawal, coin conversion, rules and record screens. onCreate and onRestart read the
 * stored "islogin" flag and close the screen unless it equals 1. Otherwise they ask
 * WalletPresenter for the current money, and onUserWalletLoaded fills the balance fields and shows
 * or hides the top prompt from prohibitCodes. The income button asks SunIncomePresenter for share
 * data, and onSunIncomeLoaded builds a QR bitmap and a ShareView, then opens a dialog listing
 * share types. Tapping a type renders the ShareView to an image and sends it to a WeChat chat, the
 * WeChat timeline or QQ, chosen by the type code.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.view.xrichtext.BitmapUtils2;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.TabLayoutUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.sunincome.SunIncomePresenter;
import cn.com.jt11.trafficnews.presenter.wallet.WalletPresenter;
import cn.com.jt11.trafficnews.views.sunincome.SunIncomeView;
import cn.com.jt11.trafficnews.views.userwallet.UserWalletView;
import cn.com.jt11.trafficnews.plugins.user.adapter.ShareTypeAdapter;
import cn.com.jt11.trafficnews.plugins.user.adapter.WalletPagerAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet.UserWalletBean;
import cn.com.jt11.trafficnews.plugins.user.utils.QRCodeUtils;
import cn.com.jt11.trafficnews.plugins.user.utils.ShareView;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserWalletActivity extends SlidingActivity implements View.OnClickListener, ShareTypeAdapter.OnItemClickListener, UserWalletView ,SunIncomeView{


    /**
     * Assigned in onCreate before the login check and read again in onRestart, which can only run
     * after onCreate has set it.
     */
    private SharedPrefs prefs;
    private Toolbar toolbar;
    //返回按钮
    private ImageButton backButton;
    //提现按钮
    private Button withdrawButton;
    //选项卡布局
    private TabLayout tabLayout;
    //tab中的viewpage
    private ViewPager viewPager;

    //金币兑换
    private TextView jtbConvertText;
    //金币兑换规则
    private TextView jtbConvertRuleText;
    //提现记录
    private TextView withdrawalsRecordText;
    //收益按钮
    private Button incomeButton;

    //顶部提示
    private TextView topPromptText;
    /**
     * Shown or hidden by onUserWalletLoaded from prohibitCodes, and hidden by its close button.
     */
    private AutoRelativeLayout topPromptLayout;
    private ImageView topPromptCloseButton;

    //人民币数量
    private TextView rmbNumText;
    //当前人民币
    private TextView rmbNumCurrentText;
    //当前金币
    private TextView jtbNumCurrentText;
    //兑换比例
    private TextView exchangeRateText;

    //for sharing
    private Bitmap shareImage;
    /**
     * Rebuilt at 400x400 from the server's code URL on each successful income load, then shown in
     * the dialog and drawn into the ShareView.
     */
    private Bitmap qrBitmap;
    /**
     * A new dialog is created on every successful income load; only the latest is kept here, and
     * onDestroy dismisses it.
     */
    private Dialog shareDialog;
    /**
     * Created empty in initViews and refilled in place by onSunIncomeLoaded. The dialog adapter
     * gets this same list object, so a position reported by the adapter indexes the same entry in
     * onItemClick.
     */
    private List<SunIncomeBean.DataBean.ShareTypeListBean> shareTypeList;
    private String virtualMoney;
    private String headImg;
    /**
     * Set in onSunIncomeLoaded before the dialog opens, so it already exists when a dialog item
     * triggers onItemClick.
     */
    private ShareView shareView;
    //微信api接口
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any stored value other than 1, including the value returned when the flag is missing,
        // falls to default and finishes the screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wallet);
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        int loginStatus = prefs.getIntOrMinusOne("islogin");
        switch (loginStatus){
            case 1:
                // Views are bound before the data request, because onUserWalletLoaded writes into
                // the TextViews found in initViews.
                initViews();
                initTabs();
                loadWalletData();
                break;
            default:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if(shareDialog!=null && shareDialog.isShowing()) shareDialog.dismiss();
        super.onDestroy();
        // Releases the last share image rendered by onItemClick.
        if(shareImage!=null) shareImage.recycle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        int loginStatus = prefs.getIntOrMinusOne("islogin");
        switch (loginStatus){
            case 1:
                // Each return to a logged-in wallet posts the string "breakWalletList" on the
                // default EventBus, then reloads the balances.
                EventBus.getDefault().post("breakWalletList");
                loadWalletData();
                break;
            default:
                finish();
        }
    }

    /**
     * Sends the stored userId to the getCurrentMoney endpoint. The presenter gets this activity as
     * its view, so results come back through the UserWalletView callbacks.
     */
    private void loadWalletData(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(),"userId"));
        WalletPresenter presenter = new WalletPresenter(this);
        presenter.requestWallet(SharedPrefs.apiUrl+"/jtb/myWallet/getCurrentMoney",map);
    }

    private void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.user_wallet_tablayout);
        viewPager = (ViewPager) findViewById(R.id.user_wallet_viewpage);
        viewPager.setAdapter(new WalletPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        // Padding is applied in a posted Runnable so it runs after the tabs created by
        // setupWithViewPager are in the layout.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabPadding(tabLayout, 40, 40);
            }
        });

    }

    private void initViews() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Sets the toolbar's top margin to the status bar height so it starts below the status
        // bar.
        StatusBarUtils.setMargins(toolbar, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        //返回按钮
        backButton = (ImageButton) findViewById(R.id.onfinish);
        //提现按钮
        withdrawButton = (Button) findViewById(R.id.user_wallet_withdraw);
        //金币转换按钮
        jtbConvertText = (TextView) findViewById(R.id.user_wallet_jtb_convert);
        //金币兑换规则
        jtbConvertRuleText = (TextView) findViewById(R.id.user_wallet_jtb_convert_rule);
        //提现记录
        withdrawalsRecordText = (TextView) findViewById(R.id.user_wallet_withdrawals_record);
        //收益按钮
        incomeButton = (Button) findViewById(R.id.user_wallet_income);
        //控件点击事件
        backButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        jtbConvertText.setOnClickListener(this);
        jtbConvertRuleText.setOnClickListener(this);
        withdrawalsRecordText.setOnClickListener(this);
        incomeButton.setOnClickListener(this);

        topPromptLayout = (AutoRelativeLayout) findViewById(R.id.taskcenter_fragment_top_prompt);
        topPromptText = (TextView) findViewById(R.id.taskcenter_fragment_top_prompt_text);
        setMarqueeText(topPromptText);
        topPromptCloseButton = (ImageView) findViewById(R.id.taskcenter_fragment_top_prompt_close);
        topPromptCloseButton.setOnClickListener(this);

        shareTypeList = new ArrayList<>();

        //人民币余额
        rmbNumText = (TextView) findViewById(R.id.user_wallet_rmb_num);
        //当前人民币
        rmbNumCurrentText = (TextView) findViewById(R.id.user_wallet_rmb_num_current);
        //当前金币
        jtbNumCurrentText = (TextView) findViewById(R.id.user_wallet_jtb_num_current);
        //兑换比例
        exchangeRateText = (TextView) findViewById(R.id.user_wallet_exchangerate);

        AutoRelativeLayout layout = (AutoRelativeLayout) findViewById(R.id.al_card);
        // The balance card's top margin is the status bar height plus 120; for example, a status
        // bar height of 60 gives a margin of 180.
        StatusBarUtils.setMargins(layout, 0, StatusBarUtils.getStatusBarHeight(this) + 120, 0, 0);
    }

    /**
     * Makes a TextView scroll as a single-line marquee. A TextView only animates its marquee while
     * selected, which is why setSelected(true) is called. A null view is ignored.
     */
    public static void setMarqueeText(TextView mMarqueeText) {
        if (mMarqueeText != null) {
            mMarqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mMarqueeText.setSingleLine(true);
            mMarqueeText.setSelected(true);
            mMarqueeText.setFocusable(true);
            mMarqueeText.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Routes each clickable view by id. Ids without a case do nothing.
        switch (view.getId()) {
            case R.id.onfinish:
                finish();
                break;
            case R.id.user_wallet_withdraw:
                startActivity(new Intent(this, PutForwardActivity.class));
                break;
            case R.id.user_wallet_jtb_convert:
                //跳转到金币兑换界面
                startActivity(new Intent(this, UserJTBConvertActivity.class));
                break;
            case R.id.user_wallet_jtb_convert_rule:
                //加载金币兑换规则
                Intent intent = new Intent(UserWalletActivity.this, LoadWebViewActivity.class);
                // The rule page is opened with only its title passed, as the topTitle extra.
                intent.putExtra("topTitle", "兑换规则");
                startActivity(intent);
                break;
            case R.id.user_wallet_withdrawals_record:
                startActivity(new Intent(this, WithdrawalsRecordActivity.class));
                break;
            case R.id.taskcenter_fragment_top_prompt_close:
                // Hiding lasts only until the next wallet load, which makes the prompt visible
                // again if the code is still listed.
                topPromptLayout.setVisibility(View.GONE);
                break;
            case R.id.user_wallet_income:
                //显示分享dialog
                loadSunIncomeData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserWalletLoaded(UserWalletBean bean) {
        // Only result code 1000 updates the screen. Any other code leaves the previous values
        // shown.
        if ("1000".equals(bean.getResultCode())) {
            rmbNumText.setText(bean.getData().getTotalMoney()+"");
            rmbNumCurrentText.setText(bean.getData().getMoney()+"");
            jtbNumCurrentText.setText(bean.getData().getJtb()+"");
            exchangeRateText.setText(bean.getData().getExchangeRate()+"");

            // When prohibitCodes is null, both the stored codes and the prompt's visibility stay
            // unchanged. Otherwise the string is saved under "prohibitCodes", and the prompt shows
            // only if the string contains "100002" as a substring.
            if(bean.getData().getProhibitCodes()!=null){
                prefs.putString("prohibitCodes",bean.getData().getProhibitCodes());
                if(bean.getData().getProhibitCodes().contains("100002")){
                    topPromptLayout.setVisibility(View.VISIBLE);
                }else{
                    topPromptLayout.setVisibility(View.GONE);
                }
            }
        }
    }



    /**
     * Left empty, like hideLoading and showErrorMessage below, so these callbacks change nothing
     * on screen.
     */
    @Override
    public void onRequestFailed(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage() {

    }




    @Override
    public void onSunIncomeLoaded(SunIncomeBean bean) {
        // On code 1000 the list is replaced in place. virtualMoney, with "元" appended, goes onto
        // the share image, while the dialog shows getTotalMoney with "元" appended.
        if("1000".equals(bean.getResultCode())){
            shareTypeList.clear();
            shareTypeList.addAll(bean.getData().getShareTypeList());
            virtualMoney=bean.getData().getVirtualTotalMoney()+"";
            headImg=bean.getData().getHeadImg();
            // The QR bitmap is 400 by 400 pixels and is shared by the dialog and the ShareView.
            qrBitmap = QRCodeUtils.generateBitmap(bean.getData().getCodeUrl(),400, 400);
            // A new ShareView is built per response, so the image rendered later reflects this
            // response's amount, QR code and head image.
            shareView = new ShareView(UserWalletActivity.this);
            shareView.setInfo(virtualMoney + "元",qrBitmap,headImg);

            showShareDialog(bean.getData().getTotalMoney()+"元", shareTypeList,qrBitmap);
        }else{
            ToastUtils.showShort("获取失败");
        }
    }

    /**
     * A failed request shows the same toast as a non-1000 result code.
     */
    @Override
    public void onSunIncomeFailed(String msg) {
        ToastUtils.showShort("获取失败");
    }

    @Override
    public void onItemClick(View view, int position) {
        // Recycles the image from the previous tap before a new one is rendered into the same
        // field.
        if(shareImage!=null) shareImage.recycle();

        shareImage = shareView.createImage();
        // Code "1" sends to a WeChat chat, "2" to the WeChat timeline, "3" does nothing and "4"
        // shares to QQ through UMeng. Any other code is ignored.
        if (shareTypeList.get(position).getCode().equals("1")) {
            if (Utils.isWeixinAvilible(this)) {

                WXImageObject imageObject = new WXImageObject(shareImage);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                // The thumbnail is the share image scaled to 150x150 without filtering and encoded
                // as PNG bytes for thumbData.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(shareImage, 150, 150, false);
                shareImage.recycle();
                msg.thumbData = BitmapUtils2.bitmapToPngBytes(thumbBmp);


                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img" ;
                req.message = msg;
                // WXSceneSession sends the image to a chat; the "2" branch differs only in using
                // WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            } else {
                ToastUtils.showShort("尚未安装微信，请先安装");
            }
        } else if (shareTypeList.get(position).getCode().equals("2")) {
            if (Utils.isWeixinAvilible(this)) {

                WXImageObject imageObject = new WXImageObject(shareImage);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                Bitmap thumbBmp = Bitmap.createScaledBitmap(shareImage, 150, 150, false);
                shareImage.recycle();
                msg.thumbData = BitmapUtils2.bitmapToPngBytes(thumbBmp);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img" ;
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
            } else {
                ToastUtils.showShort("尚未安装微信，请先安装");
            }
        } else if (shareTypeList.get(position).getCode().equals("3")) {
            //类型3不做分享
        } else if (shareTypeList.get(position).getCode().equals("4")) {
            if (Utils.isQQClientAvailable(this)) {
                // The QQ share carries the image with QUALITY compression and empty text.
                UMImage umImage = new UMImage(this, shareImage);
                umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText("")
                        .withMedia(umImage)
                        .share();
            } else {
                ToastUtils.showShort("尚未安装QQ，请先安装");
            }
        }
    }

    /**
     * Requests income data for the stored userId. The presenter reports back through
     * SunIncomeView, where onSunIncomeLoaded opens the share dialog or shows a failure toast.
     */
    private void loadSunIncomeData(){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(),"userId"));

        SunIncomePresenter presenter = new SunIncomePresenter(this);
        presenter.loadData(SharedPrefs.apiUrl+"/jtb/showIncome/getIncomeInfo", map);
    }

    /**
     * Builds a fresh dialog on each call, with the amount text, the QR image and a grid of share
     * types. Adapter item clicks come back to onItemClick through setListener(this).
     */
    public void showShareDialog(String amount, List<SunIncomeBean.DataBean.ShareTypeListBean> shareTypeList,Bitmap qrBitmap){
        shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        shareDialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.sun_income_dialog, null);
        ImageView qrcode = (ImageView) inflate.findViewById(R.id.sun_income_dialog_qrcode);
        TextView rmb = (TextView) inflate.findViewById(R.id.sun_income_dialog_rmb);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.sun_income_dialog_recycle);
        rmb.setText(amount);
        qrcode.setImageBitmap(qrBitmap);
        // The grid's column count equals the number of share types, so 3 types give a single row
        // of 3.
        recyclerView.setLayoutManager(new GridLayoutManager(this, shareTypeList.size()));
        ShareTypeAdapter adapter = new ShareTypeAdapter(this, shareTypeList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        shareDialog.getWindow().setGravity(Gravity.CENTER);
        // The dialog content is as wide as the display and fills the parent's height.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        shareDialog.setContentView(inflate, layoutParams);

        shareDialog.show();
        shareDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

}
