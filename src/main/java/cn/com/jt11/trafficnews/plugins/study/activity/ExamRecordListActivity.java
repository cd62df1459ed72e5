package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.study.adapter.ExamRecordListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamRecordListBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试记录
 */
public class ExamRecordListActivity extends MainBaseActivity
{
    /**
     * Next page to request, starting at 1. It is reset to 1 before a full reload and incremented
     * after each page that adds records, so its value decides whether showData clears or appends.
     */
    int pageNum = 1;
    @BindView(R.id.exam_record_back)
     ImageButton mBack;
    @BindView(R.id.exam_record_recyclerview)
     RecyclerView mRecyclerview;
    @BindView(R.id.exam_record_springview)
     SpringView mSpringview;
    @BindView(R.id.exam_record_loading)
     ImageView mLoading;
    @BindView(R.id.exam_record_multi)
     MultiStateView mMulti;
    @BindView(R.id.exam_record_note)
     ImageView mTip;// 提示

    /**
     * The adapter shares this list by reference, so it is cleared and filled in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<ExamRecordListBean.DataBean.ListBean> examRecords;
    private ExamRecordListAdapter adapter;
    private LoadMoreFooter loadMoreFooter;
    private QMUITipDialog loadingDialog;

    private Dialog legalDialog;
    private SharedPrefs prefs;
    /**
     * Checkbox row of the notice dialog; it is hidden when the notice is reopened from the tip
     * icon.
     */
    private AutoLinearLayout passLayout;
    /**
     * Checkbox state of the notice dialog, 0 unchecked and 1 checked; the confirm button closes
     * the dialog only when it is 1.
     */
    private int legalAgreed;
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_record_list);
        // Lets content lay out under the status bar while keeping a stable layout.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ButterKnife.bind(this);

        initViews();

        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        loadingDialog.setCancelable(false);

        // The dialog is always built here because legalDialog, confirmButton and passLayout are
        // used later by onClick and startCountdown, even when the notice is not shown now.
        showLegalDialog();
        // The stored value is "legaldialog" + version code + userId, written on confirm. For
        // example, version code 42 and userId u1 need "legaldialog42u1", so a new app version or
        // another user brings the notice back.
        if (!prefs.getString2("legaldialogversion").equals("legaldialog" + SystemUtils.getVersionCode(this) + prefs.getString2("userId")))
        {
            legalDialog.show();
            startCountdown();
        }
    }

    private void initViews()
    {
        // prefs must be set here, since onCreate reads it for the notice check right after
        // initViews returns.
        prefs = SharedPrefs.init(BaseApplication.getInstance());

        // 重新加载
        mMulti.ButtonClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Swaps the state view for the spinner before checking the network; with no
                // connection it falls back to the network-loss state with the retry button.
                mMulti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected())
                {
                    loadRecords();
                }
                else
                {
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
                }
            }
        });

        // 设置刷新样式
        mSpringview.setHeader(new RefreshHeader(this));
        // 设置加载更多样式
        loadMoreFooter = new LoadMoreFooter(this);
        mSpringview.setFooter(loadMoreFooter);
        // 设置刷新加载监听器
        mSpringview.setListener(new SpringView.g()
        {
            @Override
            public void a()
            {
                // With pageNum reset to 1, showData clears examRecords before adding the first
                // page.
                pageNum = 1;
                if (NetworkUtils.isConnected())
                    loadRecords();
                else
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
            }

            @Override
            public void b()
            {
                // Keeps pageNum as advanced by the last page that added records, so this request
                // fetches the next page and showData appends it.
                if (NetworkUtils.isConnected())
                    loadRecords();
                else
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
            }
        });

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        examRecords = new ArrayList();
        adapter = new ExamRecordListAdapter(this, examRecords);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new ExamRecordListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // Taps on records whose isOnline is 2 are ignored.
                if (examRecords.get(position).getIsOnline() != 2)
                {
                    // Exam type 5 opens ExamMentalRecordActivity and every other type opens
                    // ExamRecordActivity. Both get the same extras: examRecordId from getExamId,
                    // examId from getId, and examType as a String.
                    if (examRecords.get(position).getExamType() == 5)
                    {
                        Intent recordIntent = new Intent(ExamRecordListActivity.this, ExamMentalRecordActivity.class);
                        recordIntent.putExtra("examRecordId", examRecords.get(position).getExamId());
                        recordIntent.putExtra("examId", examRecords.get(position).getId());
                        recordIntent.putExtra("examType", "" + examRecords.get(position).getExamType());
                        startActivity(recordIntent);
                    }
                    else
                    {
                        Intent recordIntent = new Intent(ExamRecordListActivity.this, ExamRecordActivity.class);
                        recordIntent.putExtra("examRecordId", examRecords.get(position).getExamId());
                        recordIntent.putExtra("examId", examRecords.get(position).getId());
                        recordIntent.putExtra("examType", "" + examRecords.get(position).getExamType());
                        startActivity(recordIntent);
                    }
                }
            }
        });

    }

    private void loadRecords()
    {
        // This blocking dialog is dismissed in showFinish.
        loadingDialog.show();
        String strUrl = SharedPrefs.courseUrl + "//api/examPeriod/examRecord/v2";
        Map<String, String> map = new HashMap();
        map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        map.put("pageNum", "" + pageNum);
        // Fixed page size of 10, so pageNum 3 asks for records 21 to 30.
        map.put("pageSize", "10");
        // requestDataEncrypted hands the response to these BaseView callbacks. Each body is
        // wrapped in try/catch, so an exception there only prints a stack trace.
        new DataPresenter<ExamRecordListBean>(
                new BaseView<ExamRecordListBean>()
                {
                    @Override
                    public void showData(ExamRecordListBean examRecordListBean)
                    {
                        try
                        {
                            mLoading.setVisibility(View.GONE);
                            // Only result code "1000" counts as success; any other code shows the
                            // service-error state with a retry button.
                            if ("1000".equals(examRecordListBean.getResultCode()))
                            {
                                mMulti.setVisibility(View.GONE);
                                if (pageNum == 1)
                                    examRecords.clear();
                                // Records are appended only while the local count is below the
                                // server total. Example: total 25 with 20 held, page 3 adds 5 and
                                // pageNum becomes 4; on the next call 25 equals the total, so the
                                // footer shows no more data. With total 0 and an empty list, the
                                // empty state is shown without a button.
                                if (examRecords.size() < examRecordListBean.getData().getTotal())
                                {
                                    examRecords.addAll(examRecordListBean.getData().getList());
                                    adapter.notifyDataSetChanged();
                                    pageNum++;
                                    mSpringview.E();
                                }
                                else if (examRecords.size() == 0)
                                {
                                    mMulti.setVisibility(View.VISIBLE);
                                    mMulti.setView(R.drawable.content_null, getString(R.string.no_data), "");
                                    mMulti.setButtonVisibility(View.GONE);
                                    mSpringview.E();
                                }
                                else if (examRecords.size() == examRecordListBean.getData().getTotal())
                                {
                                    loadMoreFooter.showNoMoreData();
                                }
                            }
                            else
                            {
                                mSpringview.E();
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showFailureMessage(String code, String msg)
                    {
                        try
                        {
                            // On failure, hides the spinner and shows the service-error state; its
                            // button runs the retry listener set in initViews.
                            mSpringview.E();
                            mLoading.setVisibility(View.GONE);
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showFinish()
                    {
                        try
                        {
                            // Closes the loading dialog opened at the start of loadRecords and
                            // hides the spinner.
                            loadingDialog.dismiss();
                            mSpringview.E();
                            mLoading.setVisibility(View.GONE);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }).requestDataEncrypted(strUrl, map, false, ExamRecordListBean.class);
    }

    // 开始倒计时
    private void startCountdown()
    {
        // Locks the confirm button with a gray background until the countdown ends.
        confirmButton.setEnabled(false);
        confirmButton.setText("好的(3S)");
        confirmButton.setBackgroundResource(R.drawable.gray_rounded);
        // Runs 4000 ms with ticks every 1000 ms. Each tick shows the remaining milliseconds
        // divided by 1000, so 2999 ms shows 2S, and onFinish re-enables the button with its normal
        // background.
        new CountDownTimer(4000, 1000)
        {
            @Override
            @SuppressLint("NewApi")
            public void onTick(long millisUntilFinished)
            {
                confirmButton.setText("好的" + "(" + (millisUntilFinished / 1000) + "S)");
            }

            @Override
            public void onFinish()
            {
                confirmButton.setText("好的");
                confirmButton.setEnabled(true);
                confirmButton.setBackgroundResource(R.drawable.user_text_size_y);
            }
        }.start();
    }

    // 构建法律声明弹窗
    public void showLegalDialog()
    {
        // Neither back nor an outside touch can cancel the dialog; only the confirm button closes
        // it.
        legalDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        legalDialog.setCanceledOnTouchOutside(false);
        legalDialog.setCancelable(false);

        View parentView = LayoutInflater.from(this).inflate(R.layout.legal_tip_dialog, null);
        ImageView checkImage = parentView.findViewById(R.id.legal_tip_dialog_pass_img);
        TextView legalDialogContent = parentView.findViewById(R.id.legal_tip_dialog_content);
        legalDialogContent.setText("尊敬的学员用户，本平台的培训课程和习题具有完全自主知识产权，");
        // The second sentence is one underlined, clickable span in the main color. Its onClick is
        // empty, so the span only changes how the text looks.
        SpannableString spannableString = new SpannableString("任何单位及个人采取截图、拍照、录屏等任何方式进行下载和传播的违法行为，星途平台都可以通过技术手段监控到，一旦发生以上行为，将立即冻结账号，严重者封号，并根据违法情况，追究法律责任。");
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View view)
            {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds)
            {
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), 24);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TypefaceSpan("default"), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        legalDialogContent.append(spannableString);

        passLayout = parentView.findViewById(R.id.legal_tip_dialog_pass);
        passLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Toggles legalAgreed and the check image together so the icon always matches the
                // state.
                if (legalAgreed == 0)
                {
                    legalAgreed = 1;
                    checkImage.setImageResource(R.drawable.ic_selected);
                }
                else
                {
                    legalAgreed = 0;
                    checkImage.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);
                }
            }
        });
        confirmButton = parentView.findViewById(R.id.legal_tip_dialog_define);
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing the dialog only after acceptance writes the version-and-user key that
                // onCreate checks, so the notice stays hidden for this version and user.
                if (legalAgreed == 1)
                {
                    legalDialog.dismiss();
                    prefs.putString("legaldialogversion", "legaldialog" + SystemUtils.getVersionCode(ExamRecordListActivity.this) + prefs.getString2("userId"));
                }
                else
                {
                    ToastUtils.showLong("\n请勾选\n我已阅读并同意《星途版权声明》\n");
                }
            }
        });
        Window window = legalDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The dialog spans the full display width in pixels and matches the parent's height.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        legalDialog.setContentView(parentView, layoutParams);
        try
        {
            // A failure to set the window animation is only logged, and the dialog still works.
            window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // 事件监听
    @OnClick({R.id.exam_record_back, R.id.exam_record_note})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.exam_record_back:
                finish();
                break;
            case R.id.exam_record_note:
                // Reopening the notice from the tip icon hides the checkbox row and presets
                // legalAgreed to 1. The confirm button then closes the dialog at once and rewrites
                // the same key.
                passLayout.setVisibility(View.GONE);
                legalAgreed = 1;
                legalDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads from page 1 on every resume, including the return from a record detail screen.
        if (NetworkUtils.isConnected())
        {
            pageNum = 1;
            loadRecords();
        }
        else
        {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }
}
