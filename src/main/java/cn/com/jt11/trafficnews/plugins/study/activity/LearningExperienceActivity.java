/*
 * Lets the user write a free-text study note under a title passed in the intent and posts it to
 * the course server. setupViews wires three pieces: a text watcher that updates the character
 * counter and turns the submit button on or off, a click listener that calls submit, and one
 * loading dialog that submit shows. submit builds a form from the intent's studyId and courseId
 * plus the typed text and sends it through an encrypted DataPresenter request. Every presenter
 * callback dismisses the dialog, and the screen closes only when the server answers with result
 * code "1000".
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.ActivityLearningExperienceBinding;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.StudyBaseActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.practice.PracticeBean;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;

public class LearningExperienceActivity extends StudyBaseActivity {

    private ActivityLearningExperienceBinding binding;
    /**
     * Built once in setupViews and reused for every submit; each presenter callback dismisses it.
     */
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is the only handle on the views, so it must be assigned before
        // setupViews runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learning_experience);
        //实现沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setupViews();
    }

    private void setupViews() {
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        // A null or empty "title" extra leaves the layout's own header and hint; for example, a
        // title of "心得" gives the hint "请填写心得".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            binding.title.setText(getIntent().getStringExtra("title"));
            binding.content.setHint("请填写" + getIntent().getStringExtra("title"));
        }

        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //修改当前字数
                binding.wordCount.setText(s.length() + "/1000");

                // Only ASCII spaces are stripped before the check, so "   " disables the button
                // while "a b" enables it; tabs and line breaks still count as content. This gate
                // is what keeps blank notes from being submitted.
                if (s.toString().replace(" ", "").length() > 0) {
                    binding.submit.setEnabled(true);
                    binding.submit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.submit.setEnabled(false);
                    binding.submit.setTextColor(getResources().getColor(R.color.colord0));
                }
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Without a connection, nothing is sent, the dialog never appears and only a toast is
        // shown.
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();

            Map<String, String> practicePost = new HashMap<>();
            // TextUtils.isEmpty is true for both null and "", so a missing id is sent as "" and
            // both keys are always present in the form.
            if (TextUtils.isEmpty(getIntent().getStringExtra("studyId"))) {
                practicePost.put("studyId", "");
            } else {
                practicePost.put("studyId", getIntent().getStringExtra("studyId"));
            }
            if (TextUtils.isEmpty(getIntent().getStringExtra("courseId"))) {
                practicePost.put("courseId", "");
            } else {
                practicePost.put("courseId", getIntent().getStringExtra("courseId"));
            }
            // The text goes out as typed, with no trimming.
            practicePost.put("content", binding.content.getText().toString());
            DataPresenter<PracticeBean> addSubmitPracticePresenter = new DataPresenter<>
                    (new BaseView<PracticeBean>() {
                         @Override
                         public void showData(PracticeBean data) {
                             loadingDialog.dismiss();
                             // Only "1000" counts as success; any other code just closes the
                             // dialog and keeps the screen and its text, with no message.
                             if ("1000".equals(data.getResultCode())) {
                                 ToastUtils.showLong("提交成功");
                                 finish();
                             }
                         }

                         @Override
                         public void showFailureMessage(String code, String msg) {
                             loadingDialog.dismiss();
                         }

                         @Override
                         public void showFinish() {
                             // showFinish also dismisses, so the dialog is closed on whichever
                             // path the presenter ends.
                             loadingDialog.dismiss();
                         }
                     }

                    );

            addSubmitPracticePresenter.requestDataEncrypted(
                    SharedPrefs.courseUrl + "/api/courseInfo/addStudyExperience", practicePost, false, PracticeBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

}
