/*
 * Shows the user's coin balance and a three-column grid of exchange options, and submits an
 * exchange for the chosen option. onCreate checks connectivity and requests the page data.
 * showConvertPage then fills in the balance, rate, token and option list, and restores the
 * previous selection index. Tapping a grid item records that option's money, coin amount and code.
 * The exchange button compares the displayed balance with the chosen coin amount: it either shows
 * a shortfall dialog or posts userId, code and the token from the last page load. A "1000" reply
 * reloads the page and shows a success dialog, and failure codes are mapped to dialog texts.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.api.jtbconvert.JtbConvertAltPageRequest;
import cn.com.jt11.trafficnews.api.jtbconvert.JtbConvertPageRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.jtbconvert.JTBConvertResultView;
import cn.com.jt11.trafficnews.module.user.mvp.view.jtbconvert.JTBConvertView;
import cn.com.jt11.trafficnews.plugins.taskcenter.view.RandomTextView;
import cn.com.jt11.trafficnews.plugins.user.adapter.JtbConvertAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交通币兑换界面
 */
public class UserJTBConvertActivity extends SlidingActivity implements View.OnClickListener, JtbConvertAdapter.JtbItemListener,JTBConvertView,JTBConvertResultView {

    /** 关闭按钮*/
    private ImageButton finishButton;

    private TextView ruleText;
    private RecyclerView exchangeRecycler;
    /**
     * This is the same list instance handed to the adapter in initViews, so it is cleared and
     * refilled in place; replacing it would leave the adapter showing stale items.
     */
    private List<JTBConvertPageBean.DataBean.ExchangeMoneyListBean> exchangeList;

    /**
     * jtbText is the animated balance and jtbTextView the plain one; showConvertPage makes exactly
     * one of them visible depending on dataLoaded.
     */
    private RandomTextView jtbText;
    private TextView jtbTextView;
    private TextView rmbText;
    private TextView exchangeRateText;
    private Button exchangeButton;
    private JtbConvertAdapter exchangeAdapter;
    private Dialog resultDialog;
    private TextView dialogDefineButton;

    /**
     * Set from every successful page load and sent with the exchange request; it stays null until
     * the first load succeeds.
     */
    private String token;
    /**
     * The three selected values are filled from exchangeList by onItemClick and showConvertPage;
     * selectedMoney is shown in the success dialog and selectedJtb is parsed for the balance
     * check.
     */
    private String selectedMoney;
    private String selectedJtb;
    private String selectedCode;
    /**
     * Starts at 0 so the first load selects the first option, and it survives reloads so a refresh
     * after an exchange keeps the user's choice.
     */
    private int selectedIndex=0;

    /** 进度条*/
    private QMUITipDialog progressDialog;

    /** 0表示兑换失败，1表示兑换成功*/
    private int exchangeState;

    /** 加载页*/
    private AutoRelativeLayout loadingLayout;
    /** 异常页*/
    private MultiStateView contentNullView;

    /** 0表示没有加载数据，1表示已经加载数据了*/
    private int dataLoaded = 0;

    /**
     * 加载交通币兑换界面显示数据
     */
    private void loadExchangeData() {
        // The request carries only the stored userId, and this activity is passed in as the
        // callback target for the reply.
        Map<String,String> params = new HashMap<>();
        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(),"userId"));
        JtbConvertPageRequest jtbConvertPageRequest = new JtbConvertPageRequest(this);
        jtbConvertPageRequest.load(SharedPrefs.apiUrl + "/jtb/exchangeJtb/getExchangeData", params);
    }

    /**
     * Must run after setContentView and before any load, because the load callbacks write into
     * these views and into exchangeList.
     */
    private void initViews(){
        finishButton = findViewById(R.id.onfinish);

        loadingLayout = findViewById(R.id.loading);
        contentNullView = findViewById(R.id.content_null);
        // The retry button hides the error view and shows the loading view, then reloads if
        // connected; otherwise it goes straight back to the no-network error state.
        contentNullView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentNullView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                boolean isNetworkConnected = NetworkUtils.isConnected();
                if(isNetworkConnected) {
                    loadExchangeData();
                }
                else{
                    loadingLayout.setVisibility(View.GONE);
                    contentNullView.setVisibility(View.VISIBLE);
                    contentNullView.setView(R.drawable.network_loss,getString(R.string.error_please_check_network),"重新加载");
                }
            }
        });

        rmbText = (TextView)findViewById(R.id.user_jtb_convert_rmb);
        exchangeRateText = (TextView)findViewById(R.id.user_jtb_convert_exchange_rate);
        exchangeButton = (Button)findViewById(R.id.user_jtb_convert_button);
        ruleText = (TextView)findViewById(R.id.user_jtb_convert_rule);
        jtbText = (RandomTextView)findViewById(R.id.user_jtb_convert_jtb);
        // The counter is configured with setPianyilian(1) and started before any balance is known;
        // showConvertPage repeats both calls after it sets the real text.
        jtbText.setPianyilian(1);
        jtbText.start();
        jtbTextView = (TextView)findViewById(R.id.user_jtb_convert_jtb_text);

        finishButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        ruleText.setOnClickListener(this);

        exchangeRecycler = (RecyclerView)findViewById(R.id.user_jtb_convert_recycle);
        exchangeList = new ArrayList<>();
        exchangeRecycler.setLayoutManager(new GridLayoutManager(this,3));
        // The adapter gets exchangeList itself, so a later clear, addAll and notifyDataSetChanged
        // are enough to redraw the grid.
        exchangeAdapter = new JtbConvertAdapter(this,exchangeList);
        exchangeAdapter.setListener(this);
        exchangeRecycler.setAdapter(exchangeAdapter);
    }

    @Override
    public void showConvertError(String error) {
        // Swaps the loading view for the service-error state, whose button runs the same retry
        // handler set in initViews.
        loadingLayout.setVisibility(View.GONE);
        contentNullView.setVisibility(View.VISIBLE);
        contentNullView.setView(R.drawable.network_loss,getString(R.string.error_service),"重新加载");
    }

    /**
     * 展示兑换结果弹窗
     */
    public void showResultDialog(String title,int imgId) {
        // Each call builds a new dialog and stores it in resultDialog, so the confirm button case
        // in onClick always dismisses the most recent one.
        resultDialog = new Dialog(this,R.style.ActionSheetDialogStyle);
        // Touching outside does not close the dialog; only the confirm button, handled in onClick,
        // dismisses it.
        resultDialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.jtb_convert_dialog, null);

        ImageView convertImg = v.findViewById(R.id.jtb_convert_dialog_img);
        TextView convertTitle = v.findViewById(R.id.jtb_convert_dialog_text);
        TextView convertMoney = v.findViewById(R.id.jtb_convert_dialog_money);
        dialogDefineButton = v.findViewById(R.id.jtb_convert_dialog_define);
        dialogDefineButton.setOnClickListener(this);

        convertImg.setImageResource(imgId);
        convertTitle.setText(title);
        // The amount line appears only for this exact success title. For example, selectedMoney
        // "10" is shown as "￥10"; every other title hides the line.
        if(title.equals("交通币兑换成功")){
            convertMoney.setVisibility(View.VISIBLE);
            convertMoney.setText("￥"+selectedMoney);
        }
        else{
            convertMoney.setVisibility(View.GONE);
        }

        Window dialogWindow = resultDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // The content is laid out at the full display width.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        resultDialog.setContentView(v,lp);

        resultDialog.show();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    @Override
    public void showConvertResult(JTBConvertPageBean jtbConvertPageBean) {
        // progressDialog is created in onClick just before the exchange request, so this reply
        // presumes that request was sent.
        progressDialog.dismiss();
        String resultCode = jtbConvertPageBean.getResultCode();
        // On "1000" the page is reloaded so that the balance and token refresh, and the dialog
        // shows the selectedMoney current at this moment. Any other code only closes the progress
        // dialog.
        if("1000".equals(resultCode)){
            exchangeState = 1;
            loadExchangeData();

            showResultDialog("交通币兑换成功",R.drawable.jtb_convert_dialog);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Moves the highlight to the tapped cell; the full notify redraws every cell so the old
        // highlight is cleared.
        exchangeAdapter.setSelectedPosition(position);
        exchangeAdapter.notifyDataSetChanged();

        // The amounts are stored as strings by concatenating them with ""; selectedJtb is parsed
        // back to an int when the exchange button is pressed.
        selectedMoney =exchangeList.get(position).getMoney()+"";
        selectedJtb =exchangeList.get(position).getJtb()+"";
        selectedCode = exchangeList.get(position).getCode();
        // Kept so that showConvertPage can restore this selection after a reload.
        selectedIndex = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.onfinish:
                finish();
                break;
            case R.id.user_jtb_convert_button:
                try {
                    // The balance is parsed from the text jtbText currently displays. For example,
                    // a balance of 500 against an option of 1000 shows the shortfall dialog, while
                    // 1500 sends the request. A parse failure or a null selectedJtb is caught
                    // below, so nothing is sent.
                    Integer currentCoin = Integer.parseInt(jtbText.getText().toString());
                    Integer exchangeCoin = Integer.parseInt(selectedJtb.toString());

                    if(currentCoin<exchangeCoin){
                        showResultDialog("交通币余额不足",R.drawable.jtb_convert_dialog);
                    }
                    else{
                        // The progress dialog stays up until showConvertResult or
                        // showFailureMessage dismisses it.
                        progressDialog = new QMUITipDialog.Builder(this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .create();
                        progressDialog.show();

                        Map<String,String> params = new HashMap<>();
                        params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(),"userId"));
                        params.put("code",selectedCode);
                        // The token is the one from the latest successful page load.
                        params.put("token",token);
                        JtbConvertAltPageRequest jtbConvertAltPageRequest = new JtbConvertAltPageRequest(this);
                        jtbConvertAltPageRequest.load(SharedPrefs.apiUrl + "/jtb/exchangeJtb/exchange", params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.user_jtb_convert_rule:
                // The rules page is opened with only its title passed as an extra.
                intent = new Intent(this,LoadWebViewActivity.class);
                intent.putExtra("topTitle","兑换规则");
                startActivity(intent);
                break;
            case R.id.jtb_convert_dialog_define:
                // This is the confirm button inside the result dialog built by showResultDialog.
                resultDialog.dismiss();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_jtb_convert);

        initViews();

        // The first load runs only when connected; otherwise the error state is shown with a retry
        // button.
        boolean isNetworkConnected = NetworkUtils.isConnected();
        if(isNetworkConnected) {
            loadExchangeData();
        }
        else{
            loadingLayout.setVisibility(View.GONE);
            contentNullView.setVisibility(View.VISIBLE);
            contentNullView.setView(R.drawable.network_loss,getString(R.string.error_please_check_network),"重新加载");
        }
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showFailureMessage(String returnCode,String returnMsg) {
        // Every branch records a failed state and shows a dialog. "400001" shows a fixed shortfall
        // text, "500001" shows the server's own message, and any other code shows a generic
        // failure with a different image.
        progressDialog.dismiss();
        String resultCode = returnCode;
        if("400001".equals(resultCode)){
            exchangeState = 0;
            showResultDialog("交通币余额不足",R.drawable.jtb_convert_dialog);
        }
        else if("500001".equals(resultCode)){
            exchangeState = 0;
            showResultDialog(returnMsg,R.drawable.jtb_convert_dialog);
        }
        else{
            exchangeState = 0;
            showResultDialog("兑换失败",R.drawable.put_forward_fail);
        }
    }

    @Override
    public void showConvertPage(JTBConvertPageBean jtbConvertPageBean) {
        String resultCode = jtbConvertPageBean.getResultCode();
        if("1000".equals(resultCode)){
            // The list is cleared first so that a reload replaces the options instead of appending
            // to them.
            exchangeList.clear();

            jtbText.setText(""+jtbConvertPageBean.getData().getJtb());
            jtbText.setPianyilian(1);
            jtbText.start();
            jtbTextView.setText(""+jtbConvertPageBean.getData().getJtb());

            // On the first successful load dataLoaded is 0, so the plain text is shown and the
            // counter is hidden with INVISIBLE, which keeps its layout space. Later loads, such as
            // the one after an exchange, show the animated counter instead.
            if(dataLoaded == 1)
            {
                jtbText.setVisibility(View.VISIBLE);
                jtbTextView.setVisibility(View.GONE);
            }
            else{
                jtbText.setVisibility(View.INVISIBLE);
                jtbTextView.setVisibility(View.VISIBLE);
            }

            rmbText.setText("≈¥"+jtbConvertPageBean.getData().getExchangeMoney());
            exchangeRateText.setText("今日汇率  "+jtbConvertPageBean.getData().getExchangeRate());
            token = jtbConvertPageBean.getData().getToken();

            // selectedIndex must be within the new list's size. For example, with six options and
            // selectedIndex 2, the third option is selected and highlighted again.
            exchangeList.addAll(jtbConvertPageBean.getData().getExchangeMoneyList());
            selectedMoney =exchangeList.get(selectedIndex).getMoney()+"";
            selectedJtb =exchangeList.get(selectedIndex).getJtb()+"";
            selectedCode = exchangeList.get(selectedIndex).getCode();

            exchangeAdapter.setSelectedPosition(selectedIndex);
            exchangeAdapter.notifyDataSetChanged();

            // Set only on success, so a failed first load keeps the plain-text display for the
            // next one.
            dataLoaded = 1;
        }
        else{
            // A code other than "1000" shows the service-error state; the loading view is hidden
            // in both cases below.
            contentNullView.setVisibility(View.VISIBLE);
            contentNullView.setView(R.drawable.network_loss,getString(R.string.error_service),"重新加载");
        }

        loadingLayout.setVisibility(View.GONE);
    }
}
