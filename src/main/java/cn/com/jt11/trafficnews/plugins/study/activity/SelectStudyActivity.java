/*
 * Lets the user pick a subsystem from a list grouped by letter, optionally filtered by education
 * type, and then either switch to it on the server or continue to a next-step screen. onCreate
 * binds the views and initViews sets up the lists, adapter and letter sidebar; loadSubsystems then
 * fetches the groups for the current dictValues. The selection is shared state: selectedGroup and
 * selectedItem index into subsystemGroups, and the chosen entry's status is set to 1. Group index
 * 0 can't be selected from the list and gets no sidebar letter. The confirm button reads the
 * selection and calls switchSubsystem, opens SelectStudyNextActivity or shows a contact dialog.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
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
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectStudyListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectEducationTypeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectStudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.SubmitStudyParams;
import cn.com.jt11.trafficnews.plugins.study.view.AZSideBarView;
import cn.com.jt11.trafficnews.plugins.study.view.EducationTypePopupWindow;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectStudyActivity extends MainBaseActivity {

    @BindView(R.id.select_study_back)
    ImageButton mBack;
    @BindView(R.id.select_study_filter)
    AutoRelativeLayout mFilter;
    @BindView(R.id.select_study_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.select_study_define)
    TextView mDefine;
    @BindView(R.id.select_study_letter)
    AZSideBarView mLetterRecyclerview;
    @BindView(R.id.select_study_filter_img)
    ImageView mFilterImg;
    @BindView(R.id.select_study_mask)
    View mMask;
    @BindView(R.id.select_study_center_letter)
    TextView mCenterLetter;
    @BindView(R.id.select_study_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.select_study_loading)
    ImageView mLoading;
    @BindView(R.id.select_study_multi)
    MultiStateView mMulti;

    /**
     * Created on the first showFilterPopup call and reused afterwards, so the data list passed
     * then is the one the popup is built with.
     */
    private EducationTypePopupWindow filterPopup;
    private SelectStudyListAdapter adapter;
    /**
     * Stays empty until loadEducationTypes succeeds; onClick uses its emptiness to decide whether
     * to fetch before showing the filter.
     */
    private List<SelectEducationTypeBean.DataBean> educationTypes;
    /**
     * The adapter holds this same list instance, so loads clear and refill it in place rather than
     * replacing it.
     */
    private ArrayList<SelectStudyBean.DataBean> subsystemGroups;
    /**
     * One letter per group starting at group 1, so sidebar position p corresponds to list row p +
     * 1.
     */
    private ArrayList<String> letterTitles;
    /**
     * The most recent fade of the centre letter, kept so a new touch on the sidebar can cancel it.
     */
    private AlphaAnimation fadeAnimation;

    /**
     * A value of -1 means nothing is selected; selectedItem is only read while selectedGroup is
     * above -1.
     */
    int selectedGroup = -1;
    int selectedItem;

    /**
     * Sent as request parameters to the subsystem list; dictValues is replaced each time the
     * filter popup is confirmed.
     */
    private String dictValues = "";
    private String areaNo = "";
    /**
     * Taken from the selected entry on confirm and shown in the toast once the switch succeeds.
     */
    private String subsystemName = "";

    private CheckInformationDialog informationDialog;
    private SharedPrefs appPrefs;
    private Gson gson;

    /**
     * Fetches the subsystem groups for the current filter. On result code "1000" it replaces the
     * list, restores the selection named by the "subsystemId" extra and rebuilds the sidebar
     * letters and height. Any other result code, a request failure or no network shows mMulti with
     * a reload button.
     */
    private void loadSubsystems(){
        if (NetworkUtils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
            params.put("dictValues", dictValues);
            params.put("queryType", "1");
            params.put("areaNo", areaNo);
            // Each callback catches and prints any exception instead of letting it propagate.
            DataPresenter<SelectStudyBean> dataPresenter = new DataPresenter<>(
                    new BaseView<SelectStudyBean>() {
                        @Override
                        public void showData(SelectStudyBean data) {
                            try {
                                mLoading.setVisibility(View.GONE);
                                if ("1000".equals(data.getResultCode())) {
                                    mMulti.setVisibility(View.GONE);
                                    subsystemGroups.clear();
                                    subsystemGroups.addAll(data.getData());
                                    // Reset before searching because the old indices point into
                                    // the list that was just replaced.
                                    selectedGroup = -1;
                                    if (!TextUtils.isEmpty(getIntent().getStringExtra("subsystemId"))) {
                                        // The search starts at group 1, matching the click
                                        // handler, which ignores group 0. If the id occurs more
                                        // than once, every match gets status 1 but selectedGroup
                                        // and selectedItem keep the last match.
                                        for (int i = 1; i < subsystemGroups.size(); i++) {
                                            for (int j = 0; j < subsystemGroups.get(i).getLetterlist().size(); j++) {
                                                if (subsystemGroups.get(i).getLetterlist().get(j).getSubsystemId().equals(getIntent().getStringExtra("subsystemId"))) {
                                                    selectedGroup = i;
                                                    selectedItem = j;
                                                    subsystemGroups.get(i).getLetterlist().get(j).setStatus(1);
                                                }
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();

                                    letterTitles.clear();
                                    // Skips group 0, so 4 groups from the server give 3 letters,
                                    // taken from groups 1 to 3.
                                    for (int i = 1; i < data.getData().size(); i++) {
                                        letterTitles.add(data.getData().get(i).getLetter());
                                    }
                                    mLetterRecyclerview.setDataList(letterTitles);
                                    AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) mLetterRecyclerview.getLayoutParams();
                                    // The height is multiplied before casting; for example, a letter
                                    // height of 20.7 and 5 letters give (int) 103.5 = 103 px.
                                    layoutParams.height = (int) (mLetterRecyclerview.getLetterHeight() * letterTitles.size());
                                    mLetterRecyclerview.setLayoutParams(layoutParams);
                                } else {
                                    // The reload button set up in initViews calls loadSubsystems
                                    // again from this state.
                                    mMulti.setVisibility(View.VISIBLE);
                                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void showFailureMessage(String failureCode, String failure) {
                            try {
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
                                mLoading.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // This call uses the encrypted request on the course host, while the education-type
            // and switch calls use plain requestData on the api host.
            dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/subsystem/findList",
                    params, false, SelectStudyBean.class);
        } else {
            // With no network the request is never sent, so the loading image is hidden here and
            // the retry state is shown with the network message.
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * Fetches the "educationType" dictionary behind a loading dialog. On success it fills
     * educationTypes, turns the arrow icon up, shows the mask and opens the filter popup; the
     * popup's dismiss listener reverts the icon and mask. onClick calls this only while the list
     * is empty, so once filled the list is reused.
     */
    private void loadEducationTypes () {
        if (NetworkUtils.isNetworkAvailable()) {
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
            tipDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("dictType", "educationType");
            DataPresenter<SelectEducationTypeBean> dataPresenter = new DataPresenter<>(
                    new BaseView<SelectEducationTypeBean>() {
                        @Override
                        public void showData(SelectEducationTypeBean data) {
                            tipDialog.dismiss();
                            if ("1000".equals(data.getResultCode())) {
                                mFilterImg.setImageResource(R.drawable.white_upon);
                                mMask.setVisibility(View.VISIBLE);
                                educationTypes.clear();
                                educationTypes.addAll(data.getData());
                                showFilterPopup(mToolbar, educationTypes);
                            } else {
                                ToastUtils.showLong(data.getResultDesc());
                            }
                        }

                        @Override
                        public void showFailureMessage(String failureCode, String failure) {
                            tipDialog.dismiss();
                            ToastUtils.showLong("获取失败：1");
                        }

                        @Override
                        public void showFinish() {
                            tipDialog.dismiss();
                        }
                    });
            dataPresenter.requestData(SharedPrefs.apiUrl + "/mdc/api/dict/findList",
                    params, SelectEducationTypeBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }
    }

    /**
     * The listeners are set again on every call, on the single reused popup.
     */
    private void showFilterPopup(View click, List<SelectEducationTypeBean.DataBean> datas) {
        if (filterPopup == null) {
            filterPopup = new EducationTypePopupWindow(this, datas, true);
        }
        // Undoes what callers set just before showing: the arrow goes back down and the mask is
        // hidden.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mFilterImg.setImageResource(R.drawable.white_down);
                mMask.setVisibility(View.GONE);
            }
        });
        filterPopup.setAnimationStyle(R.style.popup_Anim);
        // Drops the popup below the anchor, here the toolbar, with no offset, aligned to the start
        // edge.
        PopupWindowCompat.showAsDropDown(filterPopup, click, 0, 0, Gravity.START);
        filterPopup.setListener(new EducationTypePopupWindow.EducationTypeSelectListener() {

            @Override
            public void onItemSelected(View v, int pos) {

            }

            // Stores the chosen filter, reloads the list with it and closes the popup, which fires
            // the dismiss listener.
            @Override
            public void onConfirm(View v, String selected) {
                // Removes the first character, so a selected value of ",1,2" becomes "1,2". An
                // empty or null value is stored unchanged.
                if (selected != null && selected.length() > 0) {
                    dictValues = selected.substring(1, selected.length());
                } else {
                    dictValues = selected;
                }
                loadSubsystems();
                filterPopup.dismiss();
            }
        });
    }

    /**
     * Sends the switch request. On result code "1000" it shows a toast, posts a refresh string on
     * EventBus and finishes. When the "queryType" extra is "2" it first opens
     * PrimevalStudyActivity and closes VideoPublicClassDetailActivity through ViewManager.
     */
    private void switchSubsystem(SubmitStudyParams params) {
        if (NetworkUtils.isNetworkAvailable()) {
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
            tipDialog.show();
            DataPresenter<SubmitStudyBean> dataPresenter = new DataPresenter<>(
                    new BaseView<SubmitStudyBean>() {
                        @Override
                        public void showData(SubmitStudyBean data) {
                            tipDialog.dismiss();
                            if ("1000".equals(data.getResultCode())) {
                                ToastUtils.showShortOnMainThread("已切换至\n“" + subsystemName + "”系统");
                                EventBus.getDefault().post("refreshrPrimevalStudySelectStudy");
                                // The PrimevalStudyActivity is started before finish, so it
                                // replaces this screen in that case.
                                if (getIntent().getStringExtra("queryType").equals("2")) {
                                    Intent intent = new Intent(SelectStudyActivity.this, PrimevalStudyActivity.class);
                                    startActivity(intent);
                                    ViewManager.getInstance().finishActivity(VideoPublicClassDetailActivity.class);
                                }
                                finish();
                            } else {
                                ToastUtils.showShortOnMainThread(data.getResultDesc());
                            }
                        }

                        @Override
                        public void showFailureMessage(String failureCode, String failure) {
                            tipDialog.dismiss();
                            // Only failure code "1" shows a toast; any other code just closes the
                            // loading dialog.
                            if (failureCode.equals("1")) {
                                ToastUtils.showShortOnMainThread("切换失败：1");
                            }
                        }

                        @Override
                        public void showFinish() {

                        }
                    });
            // The body is serialised to JSON and parsed back as a Map, turning its fields into the
            // key/value parameters that requestData takes.
            dataPresenter.requestData(SharedPrefs.apiUrl + "/uc/user/switchedSystems", gson.fromJson(
                    gson.toJson(params.getBody()), Map.class), SubmitStudyBean.class);
        } else {
            ToastUtils.showLong(getString(R.string.error_please_check_network));
        }

    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views, and before loadSubsystems,
     * which needs the lists created here.
     */
    private void initViews() {
        appPrefs = SharedPrefs.init(BaseApplication.getInstance());
        gson = new Gson();
        letterTitles = new ArrayList<>();
        // The reload button shows the loading image, hides the error state and requests the list
        // again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadSubsystems();
            }
        });

        educationTypes = new ArrayList<>();

        subsystemGroups = new ArrayList<>();
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Because the adapter holds subsystemGroups itself, notifyDataSetChanged after an in-place
        // change is enough to redraw it.
        adapter = new SelectStudyListAdapter(this, subsystemGroups);
        mRecyclerview.setAdapter(adapter);
        // Moves the selection on a child tap. The previous entry's status goes back to 0 before
        // the new one is set to 1. For example, choosing (2, 3) and then (4, 0) leaves only (4, 0)
        // at 1.
        adapter.setChildClickListener(new SelectStudyListAdapter.ChildClickListener() {
            @Override
            public void onChildItemClick(View view, int groupPos, int childPos) {
                // Taps in group 0 are ignored, so that group can never become the selection.
                if (groupPos > 0) {
                    if (selectedGroup > -1) {
                        subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).setStatus(0);
                    }
                    selectedGroup = groupPos;
                    selectedItem = childPos;
                    subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).setStatus(1);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mLetterRecyclerview.setOnLetterChangeListener(new AZSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter, int position) {
                // Letter positions are offset by one because letters start at group 1; the first
                // letter (position 0) scrolls to row 1. The offset call puts that row at the top
                // rather than just making it visible.
                mRecyclerview.scrollToPosition(position + 1);
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerview
                        .getLayoutManager();
                manager.scrollToPositionWithOffset(position + 1, 0);
                // Cancels a pending fade so the letter stays visible while the finger moves over
                // the sidebar.
                if (fadeAnimation != null) {
                    fadeAnimation.cancel();
                }
                mCenterLetter.setVisibility(View.VISIBLE);
                mCenterLetter.setText(letter);
            }

            @Override
            public void onLetterPressed(String letter, int position) {
                mRecyclerview.scrollToPosition(position + 1);
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerview
                        .getLayoutManager();
                manager.scrollToPositionWithOffset(position + 1, 0);
                if (fadeAnimation != null) {
                    fadeAnimation.cancel();
                }
                // A 10 ms timer with an empty onTick; the centre letter is shown in onFinish
                // instead of right away.
                new CountDownTimer(10, 10) {
                    @SuppressLint("NewApi")
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        mCenterLetter.setVisibility(View.VISIBLE);
                        mCenterLetter.setText(letter);
                    }
                }.start();
            }

            @Override
            public void onTouchReleased() {
                // When the finger lifts, the centre letter starts its delayed fade.
                fadeOutCenterLetter(mCenterLetter);
            }
        });
    }

    /**
     * Waits 1500 ms, then fades the letter from alpha 1 to 0 over 500 ms, so it disappears about 2
     * seconds after release. The end callback sets it to GONE.
     */
    private void fadeOutCenterLetter(final TextView letterView) {
        fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setDuration(500);
        fadeAnimation.setStartOffset(1500);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                letterView.setVisibility(View.GONE);
            }
        });
        letterView.setAnimation(fadeAnimation);
        letterView.startAnimation(fadeAnimation);
    }

    /**
     * The order matters: the layout first, then binding, then initViews, which uses the bound
     * views, then loadSubsystems, which uses the lists initViews creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_study);
        // Lets the layout extend under the status bar while keeping its insets stable as system
        // bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        initViews();
        loadSubsystems();
    }

    /**
     * Back closes the screen. Filter shows the education-type popup, fetching the types first if
     * none are loaded. Define acts on the current selection.
     */
    @OnClick({R.id.select_study_back, R.id.select_study_filter, R.id.select_study_define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_study_back:
                finish();
                break;
            case R.id.select_study_filter:
                // With no types loaded, loadEducationTypes shows the popup itself once the request
                // succeeds.
                if (educationTypes.size() == 0) {
                    loadEducationTypes();
                } else {
                    mFilterImg.setImageResource(R.drawable.white_upon);
                    mMask.setVisibility(View.VISIBLE);
                    showFilterPopup(mToolbar, educationTypes);
                }
                break;
            case R.id.select_study_define:
                // Without a selection only a toast is shown.
                if (selectedGroup > -1) {
                    // Entries whose isEnter is not 1 get the contact dialog instead of a switch.
                    if (subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getIsEnter() == 1) {
                        subsystemName = subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getSubsystemName();
                        SubmitStudyParams params = new SubmitStudyParams();
                        // Industry and identity types are sent empty here; isExperience is filled
                        // in below.
                        params.setBody(new SubmitStudyParams.BodyBean());
                        params.getBody().setUserId(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                        params.getBody().setIndustryType("");
                        params.getBody().setIdentityType("");
                        params.getBody().setSubsystemId(subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getSubsystemId());
                        params.getBody().setEducationType(subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getEducationType());
                        // An isExperience of 1 switches directly with "1". Otherwise "0" is sent,
                        // and the switch happens only when isSwitch is 1. Any other entry goes to
                        // SelectStudyNextActivity with the params and the entry's details.
                        if (subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getIsExperience() == 1) {
                            params.getBody().setIsExperience("1");
                            switchSubsystem(params);
                        } else {
                            params.getBody().setIsExperience("0");
                            if (subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getIsSwitch() == 1) {
                                switchSubsystem(params);
                            } else {
                                // No finish call here, so this screen stays on the back stack
                                // under the next step.
                                Intent intent = new Intent(this, SelectStudyNextActivity.class);
                                intent.putExtra(SelectStudyNextActivity.SUBMIT_STUDY_EXTRA, params);
                                intent.putExtra("dictName", subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getSubsystemName());
                                intent.putExtra("subsystemName", subsystemName);
                                intent.putExtra("identityType", subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getIdentityType());
                                intent.putExtra("industryType", subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getIndustryType());
                                intent.putExtra("queryType", getIntent().getStringExtra("queryType"));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Kept in a field so the button callback can dismiss it after starting the
                        // dialer.
                        informationDialog = new CheckInformationDialog.DialogBuilder(this)
                                .setMainTitle("系统提示")
                                .setTitle2("您没有当前系统学习权限")
                                .setSubTitle("需要学习，  请联系")
                                .setThirdTitle(subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getContactPerson() + " " +
                                        subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getPhone())
                                .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        // ACTION_DIAL opens the dialer with the entry's phone
                                        // number filled in and does not place the call.
                                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + subsystemGroups.get(selectedGroup).getLetterlist().get(selectedItem).getPhone()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        informationDialog.dismiss();
                                    }
                                }).build();
                        informationDialog.show();
                    }
                } else {
                    ToastUtils.showShortOnMainThread("请选择子系统");
                }
                break;
        }
    }
}
