/*
 * Shows a list of education types loaded from the course server and decides where a tap on an
 * entry leads, based on the user's status and the entry's fields. loadEducationList runs on create
 * and on every restart. It refills educationList, which the recycler adapter shares, and stores
 * userStatus; the item click listener set up in initViews reads both. For users with status 1 or
 * 3, a tap opens another screen, shows a contact dialog or calls submitStudy directly; any other
 * status gets a trial-ended dialog. Network and server errors show the MultiStateView, whose
 * button retries the load.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.SystemDialogRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyEducationTypeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicClassSelectEducationTypeActivity extends MainBaseActivity {
  @BindView(R.id.activity_public_class_select_education_type_back)
  ImageButton mBack;
  @BindView(R.id.activity_public_class_select_education_type_recyclerview)
  RecyclerView mRecyclerview;
  @BindView(R.id.activity_public_class_select_education_type_loading)
  ImageView mLoading;
  @BindView(R.id.activity_public_class_select_education_type_multi)
  MultiStateView mMulti;

  /**
   * The adapter holds this same list instance, so it is changed in place with clear and addAll;
   * assigning a new list would leave the adapter showing the old one.
   */
  private List<StudyEducationTypeBean.DataBean.EducationsBean> educationList;
  private SharedPrefs cacheHelper;
  private SystemDialogRecyclerAdapter recyclerAdapter;
  /**
   * Updated by each successful list response. Until the first one arrives it is 0, so any tap
   * before then takes the trial-ended branch.
   */
  private int userStatus;
  /**
   * Shown while submitStudy's request is running and dismissed in both of its result callbacks.
   */
  private QMUITipDialog loadingDialog;
  private Gson gson;
  private CheckInformationDialog contactDialog;
  private CheckInformationDialog trialEndDialog;
  private CheckInformationDialog unusedDialog;
  /**
   * Created once in initViews and reused, so every tap reconfigures the same builder instance.
   */
  private CheckInformationDialog.DialogBuilder trialEndBuilder;
  private CheckInformationDialog.DialogBuilder memberHintBuilder;
  private String pendingSubsystemId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_public_class_select_education_type);
    // Must come after setContentView so the views exist; initViews then relies on the bound
    // fields.
    ButterKnife.bind(this);
    // Lets the layout draw behind the status bar while keeping insets stable.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    initViews();
    loadEducationList();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Reloads each time the user comes back from another screen, so the list and userStatus match
    // the server again.
    loadEducationList();
  }

  /**
   * Posts userId and queryType "4" as an encrypted request to the course server's education list
   * endpoint. On result code "1000" it replaces the list and userStatus. On any other code, on
   * failure, or with no network, it shows the MultiStateView with a reload button. The loading
   * image is hidden in every case.
   */
  private void loadEducationList() {
    if (NetworkUtils.isNetworkAvailable()) {
      Map map = new HashMap();
      map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
      map.put("queryType", "4");
      new DataPresenter<>(new BaseView<StudyEducationTypeBean>() {
        @Override
        public void showData(StudyEducationTypeBean dataBean) {
          mLoading.setVisibility(View.GONE);
          if ("1000".equals(dataBean.getResultCode())) {
            mMulti.setVisibility(View.GONE);
            userStatus = dataBean.getData().getUserStatus();
            // Clearing before addAll keeps repeated loads (onRestart, retry) from duplicating
            // entries; notifyDataSetChanged then redraws the whole list.
            educationList.clear();
            educationList.addAll(dataBean.getData().getEducations());
            recyclerAdapter.notifyDataSetChanged();
          } else {
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss,
                getString(R.string.error_service), "重新加载");
          }
        }

        @Override
        public void showFailureMessage(String code, String msg) {
          mLoading.setVisibility(View.GONE);
          mMulti.setVisibility(View.VISIBLE);
          mMulti.setView(R.drawable.network_loss,
              getString(R.string.error_service), "重新加载");

        }

        @Override
        public void showFinish() {
          mLoading.setVisibility(View.GONE);
        }
      }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/education/findEducationList", map, false, StudyEducationTypeBean.class);
    } else {
      mLoading.setVisibility(View.GONE);
      mMulti.setVisibility(View.VISIBLE);
      mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
    }
  }

  /**
   * Sends the chosen subsystem, education type and isJump, with isExperience "0", to the
   * user-center endpoint. On result code "1000" it opens PrimevalStudyActivity with source "1";
   * otherwise it shows the server's description in a toast. With no network it only shows a toast
   * and sends nothing.
   */
  private void submitStudy(String subsystemId, String educationType, String isJump) {
    if (NetworkUtils.isNetworkAvailable()) {
      loadingDialog.show();
      Map map = new HashMap();
      map.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
      map.put("isExperience", "0");
      map.put("subsystemId", subsystemId);
      map.put("educationType", educationType);
      map.put("isJump", isJump);

      new DataPresenter<>(new BaseView<SubmitStudyBean>() {
        @Override
        public void showData(SubmitStudyBean dataBean) {
          // Dismissed before the result code is checked, so the dialog closes whatever the
          // outcome.
          loadingDialog.dismiss();
          if ("1000".equals(dataBean.getResultCode())) {
            Intent intent = new Intent(PublicClassSelectEducationTypeActivity.this, PrimevalStudyActivity.class);
            intent.putExtra("source", "1");
            startActivity(intent);
          } else {
            ToastUtils.showShortOnMainThread(dataBean.getResultDesc());
          }
        }

        @Override
        public void showFailureMessage(String code, String msg) {
          loadingDialog.dismiss();
          // Only failure code "1" shows a toast. For other codes the loading dialog just closes.
          if ("1".equals(code)) {
            ToastUtils.showShortOnMainThread("切换失败：1");
          }

        }

        // Nothing to do here, because showData and showFailureMessage each dismiss the dialog
        // themselves.
        @Override
        public void showFinish() {
        }
      }).requestData(SharedPrefs.apiUrl + "/uc/user/completeExtInfo", map, SubmitStudyBean.class);
    } else {
      ToastUtils.showLong(getString(R.string.error_please_check_network));
    }
  }

  /**
   * Sets up the dialogs and the adapter, then installs the item-click and retry handlers. It must
   * run before loadEducationList, because the load callbacks use educationList and
   * recyclerAdapter.
   */
  private void initViews() {
    trialEndBuilder = new CheckInformationDialog.DialogBuilder(this);
    memberHintBuilder = new CheckInformationDialog.DialogBuilder(this);
    gson = new Gson();
    loadingDialog = new QMUITipDialog.Builder(this)
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
    cacheHelper = SharedPrefs.init(BaseApplication.getInstance());
    educationList = new ArrayList<>();
    mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    recyclerAdapter = new SystemDialogRecyclerAdapter(this, educationList);
    mRecyclerview.setAdapter(recyclerAdapter);
    recyclerAdapter.setItemClickListener(new SystemDialogRecyclerAdapter.SystemDialogItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        // Cases are checked in this order: empty subsystemId, then isEnter 2, then isJump 3, 1 and
        // 2. For example, an entry with a subsystemId, isEnter 2 and isJump 3 shows the contact
        // dialog and does not reach submitStudy.
        if (userStatus == 1 || userStatus == 3) {
          // No subsystem yet: the education type and isJump go to SelectNewEducationTypeActivity,
          // with no subsystemId extra.
          if (TextUtils.isEmpty(educationList.get(position).getSubsystemId())) {
            Intent intent = new Intent(PublicClassSelectEducationTypeActivity.this, SelectNewEducationTypeActivity.class);
            intent.putExtra("educationType", educationList.get(position).getDictValue());
            intent.putExtra("isJump", educationList.get(position).getIsJump());
            startActivity(intent);
          } else if (educationList.get(position).getIsEnter() == 2) {
            // A new builder on each tap, so the dialog shows this entry's contact person and
            // phone.
            CheckInformationDialog.DialogBuilder contactB = new CheckInformationDialog.DialogBuilder(PublicClassSelectEducationTypeActivity.this);
            contactDialog = contactB
                .setMainTitle("系统提示")
                .setTitle2("您没有当前系统学习权限")
                .setSubTitle("需要学习，  请联系")
                .setThirdTitle(educationList.get(position).getContactPerson() + " " + educationList.get(position).getPhone())
                .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                  @Override
                  public void onClick2() {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + educationList.get(position).getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    contactDialog.dismiss();
                  }
                })
                .build();
            contactDialog.show();
          } else if (educationList.get(position).getIsJump() == 3) {
            // isJump is sent as a string, so 3 becomes "3".
            submitStudy(educationList.get(position).getSubsystemId(), educationList.get(position).getDictValue(), educationList.get(position).getIsJump() + "");
          } else if (educationList.get(position).getIsJump() == 1) {
            Intent intent = new Intent(PublicClassSelectEducationTypeActivity.this, SelectStudentStatusActivity.class);
            intent.putExtra("subsystemId", educationList.get(position).getSubsystemId());
            intent.putExtra("educationType", educationList.get(position).getDictValue());
            intent.putExtra("isJump", educationList.get(position).getIsJump());
            startActivity(intent);
          } else if (educationList.get(position).getIsJump() == 2) {
            Intent intent = new Intent(PublicClassSelectEducationTypeActivity.this, SelectCategoryActivity.class);
            intent.putExtra("subsystemId", educationList.get(position).getSubsystemId());
            intent.putExtra("educationType", educationList.get(position).getDictValue());
            intent.putExtra("isJump", educationList.get(position).getIsJump());
            startActivity(intent);
          } else {
            Intent intent = new Intent(PublicClassSelectEducationTypeActivity.this, SelectCategoryActivity.class);
            intent.putExtra("subsystemId", educationList.get(position).getSubsystemId());
            intent.putExtra("educationType", educationList.get(position).getDictValue());
            intent.putExtra("isJump", educationList.get(position).getIsJump());
            startActivity(intent);
          }
        } else {
          // Built on every tap but shown only when the red link in the trial-ended dialog is
          // pressed.
          CheckInformationDialog memberHintDialog = memberHintBuilder
              .setMainTitle("如何成为正式学员")
              .setTitle2("\n" +
                  "您好，欢迎使用交道App学习，成为正式学员获得完整课程的观看权限可通过以下方式：\n" +
                  "\n" +
                  "1. 直接点击“试看结束”通知弹窗的“去学习”，若未登录，请登录后尝试；登录后，进入“学习”界面选择“学习中心”处要学习的模块；\n" +
                  "\n" +
                  "2. 首次成为正式学员，系统将提示您进行学员信息认证，根据提示操作即可；\n")
              .build();

          trialEndDialog = trialEndBuilder
              .setMainTitle("试看结束")
              .setTitle2("成为正式学员\n可学习完整课程")
              .setRedTitle("如何成为正式学员")
              .setLeftButton("去学习", new CheckInformationDialog.ButtonListener() {
                @Override
                public void onClick2() {
                  trialEndDialog.dismiss();
                  // Posts the integer 2 on the default EventBus, asks ViewManager to finish
                  // VideoPublicClassDetailActivity, and then closes this screen.
                  org.greenrobot.eventbus.EventBus.getDefault().post(2);
                  ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                  finish();
                }
              })
              .setRedListener(new CheckInformationDialog.ButtonListener() {
                @Override
                public void onClick2() {
                  memberHintDialog.show();
                }
              })
              .build();
          trialEndDialog.show();
        }

      }
    });

    // Retry shows the loading image and hides the error view before reloading, because the load
    // callbacks only ever hide the loading image.
    mMulti.ButtonClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mLoading.setVisibility(View.VISIBLE);
        mMulti.setVisibility(View.GONE);
        loadEducationList();
      }
    });
  }

  /**
   * The binding class attaches this to the back button through a debouncing click listener.
   */
  @OnClick(R.id.activity_public_class_select_education_type_back)
  public void onViewClicked() {
    finish();
  }

}
