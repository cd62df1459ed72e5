/*
 * Collects a star rating and optional text for a course and submits them. The loading dialog is
 * built once in onCreate and reused. A submit tap with zero stars only prompts for a rating.
 * Otherwise, when the network is available, submitScore shows the dialog and posts the courseId
 * from the launching intent, the text and the whole-star score. Result code "1000" shows a success
 * toast and closes the page, any other code toasts that code, and a request failure toasts only
 * for error code "1".
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseListBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述：课程评分页面
 */

public class CourseScoreActivity extends MainBaseActivity {

    @BindView(R.id.course_score_back)
    ImageButton mBack;
    @BindView(R.id.course_score_star)
    RatingBar mStar;
    @BindView(R.id.course_score_edit)
    EditText mEdit;
    @BindView(R.id.course_score_submit)
    TextView mSubmit;

    private QMUITipDialog submitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_score);
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Built once here and shown for each submission, then dismissed in both reply callbacks.
        submitDialog = new QMUITipDialog.Builder(CourseScoreActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("提交中")
                .create();
    }

    //提交评分
    private void submitScore() {
        if (NetworkUtils.isNetworkAvailable()) {
            submitDialog.show();
            Map map = new HashMap();
            // Comes from the launching intent; if the extra is absent, getStringExtra yields null.
            map.put("courseId", getIntent().getStringExtra("courseId"));
            map.put("content", mEdit.getText().toString());
            // The rating is truncated to an int and sent as a string, so 3.5 stars becomes "3".
            map.put("score", (int) mStar.getRating() + "");
            new DataPresenter<>(new BaseView<CourseListBean>() {
                @Override
                public void showData(CourseListBean courseListBean) {
                    try {
                        submitDialog.dismiss();
                        if ("1000".equals(courseListBean.getResultCode())) {
                            ToastUtils.showShort("提交成功");
                            finish();
                        } else {
                            ToastUtils.showLong("提交失败：" + courseListBean.getResultCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String errorCode, String errorMessage) {
                    // The dialog is always dismissed, but only error code "1" shows a toast; other
                    // failure codes close it silently.
                    submitDialog.dismiss();
                    if ("1".equals(errorCode)) {
                        ToastUtils.showLong("上传失败：" + errorCode);
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/addCourseScore", map, false, CourseListBean.class);
        } else {
            // When offline, nothing is sent and the loading dialog is never shown.
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    @OnClick({R.id.course_score_back, R.id.course_score_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_score_back:
                finish();
                break;
            case R.id.course_score_submit:
                // Only a rating of exactly 0 blocks submission; 0.5 stars still reaches
                // submitScore and is sent as score "0".
                if (mStar.getRating() == 0) {
                    ToastUtils.showLong("请点亮评星");
                } else {
                    submitScore();
                }
                break;
        }
    }
}
