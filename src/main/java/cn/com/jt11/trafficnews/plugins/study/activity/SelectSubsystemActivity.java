/*
 * Shows a server-supplied list of entries grouped under letters, lets the user filter it by city
 * and education type, and sends the chosen entry on to a follow-up screen. onCreate binds the
 * views, initViews builds the lists, adapter and listeners, and loadStudyList then requests the
 * groups using the current areaNo and educationFilter. The city and education popups change those
 * two fields and call loadStudyList again. The selected entry is kept as two indexes into
 * studyList, where a group index of -1 means nothing is chosen. The adapter's child click and the
 * response handler both write these indexes, and the confirm button reads them. The city and
 * education lists are fetched on the first tap and reused after that.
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
import android.widget.RelativeLayout;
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
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectStudyListAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCityBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectEducationTypeBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectStudyBean;
import cn.com.jt11.trafficnews.plugins.study.view.AZSideBarView;
import cn.com.jt11.trafficnews.plugins.study.view.EducationTypePopupWindow;
import cn.com.jt11.trafficnews.plugins.study.view.FilterCityPopupWindow;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：选择子系统页面
 */
public class SelectSubsystemActivity extends MainBaseActivity {
    /**
     * Dimming layer shown while a popup is open. Each popup's dismiss listener hides it again.
     */
    @BindView(R.id.select_subsystem_mask)
    View mMask;
    @BindView(R.id.select_subsystem_back)
    ImageButton mBack;
    @BindView(R.id.select_subsystem_search)
    AutoLinearLayout mSearch;
    @BindView(R.id.select_subsystem_city_text)
    TextView mCityText;
    @BindView(R.id.select_subsystem_city)
    AutoRelativeLayout mCity;
    @BindView(R.id.select_subsystem_edu)
    AutoRelativeLayout mEdu;
    @BindView(R.id.select_subsystem_define)
    TextView mDefine;
    @BindView(R.id.select_subsystem_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.select_subsystem_letter)
    AZSideBarView mLetter;
    /**
     * Error panel. Its button, wired in initViews, retries loadStudyList.
     */
    @BindView(R.id.select_subsystem_multi)
    MultiStateView mMulti;
    @BindView(R.id.select_subsystem_toolbar)
    AutoLinearLayout mToolbar;
    /**
     * Large letter overlay shown while the side bar is touched and faded out by fadeOutLetter.
     */
    @BindView(R.id.select_subsystem_center_letter)
    TextView mCenterLetter;
    /**
     * Full-screen layer shown while loading and after a failed load. It has its own back button,
     * mInitBack.
     */
    @BindView(R.id.select_subsystem_init)
    AutoLinearLayout mInit;
    @BindView(R.id.select_subsystem_loading)
    ImageView mLoading;
    @BindView(R.id.select_subsystem_init_back)
    ImageButton mInitBack;

    /**
     * Holds the most recent fade-out so that a new touch on the side bar can cancel it before it
     * hides the overlay.
     */
    private AlphaAnimation alphaAnimation;
    private QMUITipDialog loadingDialog;
    /**
     * Kept in a field so the dial button's listener can dismiss the dialog that contains it.
     */
    private CheckInformationDialog checkDialog;
    /**
     * Both popups are created on their first show and reused afterwards.
     */
    private EducationTypePopupWindow educationPopup;
    private FilterCityPopupWindow cityPopup;
    /**
     * Filled by loadCities. An empty list means not loaded yet, and onViewClicked relies on this
     * to decide whether to fetch.
     */
    private List<SelectCityBean.DataBean> cityList;
    private List<SelectEducationTypeBean.DataBean> educationTypes;
    /**
     * One element per letter group, each with a letterlist of children. It is cleared and refilled
     * in place, never reassigned, and notifyDataSetChanged follows each change.
     */
    private ArrayList<SelectStudyBean.DataBean> studyList;
    private SelectStudyListAdapter studyAdapter;
    /**
     * Holds the group letters in studyList order and is handed to the side bar after each
     * successful load.
     */
    private ArrayList<String> letterList;
    private SharedPrefs appPrefs;
    // 过滤条件
    private String educationFilter = "";
    /**
     * -1 means no selection. The child click handler and the confirm button check this before
     * indexing into studyList.
     */
    int selectedGroupPosition = -1;
    /**
     * Only meaningful while selectedGroupPosition is above -1.
     */
    int selectedChildPosition;
    /**
     * Sent as the areaNo request parameter. It starts empty and is replaced by the code picked in
     * the city popup.
     */
    private String areaNo = "";

    /**
     * ButterKnife.bind must run before initViews, because initViews uses the bound views.
     * initViews must run before loadStudyList, whose callback clears studyList and letterList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subsystem);
        ButterKnife.bind(this);
        initViews();
        loadStudyList();
    }

    /**
     * Builds the parameters from the stored userId, educationFilter, areaNo and a fixed queryType
     * of "3", then sends an encrypted request. When offline, no request is sent and the error
     * state is shown directly.
     */
    private void loadStudyList() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getString(BaseApplication.getInstance(), "userId"));
            params.put("dictValues", educationFilter);
            params.put("areaNo", areaNo);
            params.put("queryType", "3");
            DataPresenter dataPresenter = new DataPresenter(
                    new BaseView<SelectStudyBean>() {
                        @Override
                        public void showData(SelectStudyBean result) {
                            // Any exception while handling the response is printed, and the rest
                            // of the update is skipped instead of ending the activity.
                            try {
                                mInit.setVisibility(View.GONE);
                                mLoading.setVisibility(View.GONE);
                                // Only result code "1000" counts as success. Any other code shows
                                // the error panel with a reload button.
                                if ("1000".equals(result.getResultCode())) {
                                    mMulti.setVisibility(View.GONE);
                                    studyList.clear();
                                    studyList.addAll(result.getData());
                                    // Reset before the search so that indexes from an earlier
                                    // load, which may not fit the new list, are dropped.
                                    selectedGroupPosition = -1;
                                    // When the screen was opened with a subsystemId extra, every
                                    // child in every group is checked. Each match gets status 1,
                                    // and the indexes keep the last match: matches at (0,2) and
                                    // then (3,1) leave the selection at group 3, child 1.
                                    if (!TextUtils.isEmpty(getIntent().getStringExtra("subsystemId"))) {
                                        for (int i = 0; i < studyList.size(); i++) {
                                            for (int j = 0; j < studyList.get(i).getLetterlist().size(); j++) {
                                                if (studyList.get(i).getLetterlist().get(j).getSubsystemId().equals(getIntent().getStringExtra("subsystemId"))) {
                                                    selectedGroupPosition = i;
                                                    selectedChildPosition = j;
                                                    studyList.get(i).getLetterlist().get(j).setStatus(1);
                                                }
                                            }
                                        }
                                    }
                                    studyAdapter.notifyDataSetChanged();
                                    // Rebuilt from the response groups, one letter per group in
                                    // order.
                                    letterList.clear();
                                    for (int i = 0; i < result.getData().size(); i++) {
                                        letterList.add(result.getData().get(i).getLetter());
                                    }
                                    // The side bar gets the new letters and is then resized to
                                    // letter height times the number of letters, so it fits
                                    // exactly that many rows.
                                    mLetter.setDataList(letterList);
                                    //设置字母的高度
                                    RelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) mLetter.getLayoutParams();
                                    // The height is multiplied before casting. For example, 26
                                    // letters at 30.7 give (int) 798.2 = 798 px.
                                    layoutParams.height = (int) (mLetter.getLetterHeight() * letterList.size());
                                    mLetter.setLayoutParams(layoutParams);
                                } else {
                                    // A non-success code leaves the earlier list on screen under
                                    // the error panel.
                                    mMulti.setVisibility(View.VISIBLE);
                                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Unlike showData, this keeps the init layer visible and shows the error
                        // panel over it. The panel's button hides the panel and shows the spinner
                        // again before retrying.
                        @Override
                        public void showFailureMessage(String code, String message) {
                            try {
                                mLoading.setVisibility(View.GONE);
                                mInit.setVisibility(View.VISIBLE);
                                mMulti.setVisibility(View.VISIBLE);
                                mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void showFinish() {
                            try {
                                mInit.setVisibility(View.GONE);
                                mLoading.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // The response is parsed as SelectStudyBean and delivered to the callbacks above.
            dataPresenter.requestDataEncrypted(SharedPrefs.STUDY_BASE_URL + "/api/subsystem/findList", params, false, SelectStudyBean.class);
        } else {
            // Offline gives the same layout as a failed request, but with the network-check
            // message.
            mInit.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }

    }

    /**
     * Shows the loading dialog and requests the dictionary of type educationType. On success it
     * stores the result in educationTypes and opens the popup below the toolbar. A non-success
     * code shows the server's description as a toast.
     */
    private void loadEducationTypes() {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("dictType", "educationType");
            DataPresenter dataPresenter = new DataPresenter(
                    new BaseView<SelectEducationTypeBean>() {
                        @Override
                        public void showData(SelectEducationTypeBean result) {
                            // Each callback dismisses the dialog, so it closes whichever one runs.
                            loadingDialog.dismiss();
                            if ("1000".equals(result.getResultCode())) {
                                mMask.setVisibility(View.VISIBLE);
                                educationTypes.clear();
                                educationTypes.addAll(result.getData());
                                // If the server returned an empty list, showEducationPopup shows a
                                // toast and returns. educationTypes then stays empty, so the next
                                // tap fetches again.
                                showEducationPopup(mToolbar, educationTypes);
                            } else {
                                ToastUtils.showToast(result.getResultDesc());
                            }
                        }

                        @Override
                        public void showFailureMessage(String code, String message) {
                            loadingDialog.dismiss();
                            // Only a code equal to "1" produces a toast. Other failures close
                            // the dialog silently.
                            if ("1".equals(code)){
                                ToastUtils.showToast("获取失败");
                            }

                        }

                        @Override
                        public void showFinish() {
                            loadingDialog.dismiss();
                        }
                    });
            // Uses the plain requestData against BASE_URL, unlike the two encrypted study
            // requests.
            dataPresenter.requestData(SharedPrefs.BASE_URL + "/mdc/api/dict/findList", params, SelectEducationTypeBean.class);
        } else {
            ToastUtils.showToast(getString(R.string.error_please_check_network));
        }
    }

    /**
     * Requests the city list for the stored userId. On code "1000" it fills cityList and opens the
     * city popup. Other codes only close the dialog, with no toast, unlike loadEducationTypes.
     */
    private void loadCities() {
        if (NetworkUtils.isConnected()) {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefs.getString(BaseApplication.getInstance(), "userId"));
            DataPresenter dataPresenter = new DataPresenter(
                    new BaseView<SelectCityBean>() {
                        @Override
                        public void showData(SelectCityBean result) {
                            loadingDialog.dismiss();
                            if ("1000".equals(result.getResultCode())) {
                                mMask.setVisibility(View.VISIBLE);
                                cityList.clear();
                                cityList.addAll(result.getData());
                                showCityPopup(mToolbar, cityList);
                            }
                        }

                        @Override
                        public void showFailureMessage(String code, String message) {
                            loadingDialog.dismiss();
                            // As in loadEducationTypes, only a failure code of "1" shows a toast.
                            if ("1".equals(code)){
                                ToastUtils.showToast("请求失败");
                            }
                        }

                        @Override
                        public void showFinish() {
                            loadingDialog.dismiss();
                        }
                    });
            dataPresenter.requestDataEncrypted(SharedPrefs.STUDY_BASE_URL + "/areaDict/findAreaListInfo", params, false, SelectCityBean.class);
        } else {
            ToastUtils.showToast(getString(R.string.error_please_check_network));
        }
    }

    /**
     * Returns with a message on a null or empty list. Otherwise it shows the mask, builds the
     * popup on first use, and shows it as a drop-down below the given view, aligned to the start
     * edge. The dismiss and select listeners are set again on every show.
     */
    private void showCityPopup(View view, final List<SelectCityBean.DataBean> cityList) {
        if (cityList == null || cityList.size() == 0) {
            ToastUtils.showMessage("暂无城市信息");
            return;
        }
        mMask.setVisibility(View.VISIBLE);
        // Built only on the first show, from the list passed at that time.
        if (cityPopup == null) {
            cityPopup = new FilterCityPopupWindow(this, cityList);
        }
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMask.setVisibility(View.GONE);
            }
        });
        cityPopup.setAnimationStyle(R.style.popup_Anim);
        PopupWindowCompat.showAsDropDown(cityPopup, view, 0, 0, Gravity.START);
        cityPopup.setListener(new FilterCityPopupWindow.CitySelectListener() {
            @Override
            public void onCitySelected(View v, int position, String areaName, String areaNo) {
                if (TextUtils.isEmpty(areaName)) {
                    mCityText.setText("全国");
                } else {
                    mCityText.setText(areaName);
                }
                // The qualified this is needed because the parameter areaNo shadows the field. A
                // plain assignment would only reassign the parameter.
                SelectSubsystemActivity.this.areaNo = areaNo;
                loadStudyList();
                cityPopup.dismiss();
            }
        });
    }

    /**
     * Same flow as showCityPopup: an empty-list guard, the mask, a popup built once, a
     * start-aligned drop-down, and listeners set on every show.
     */
    private void showEducationPopup(View view, List<SelectEducationTypeBean.DataBean> educationTypes) {
        if (educationTypes == null || educationTypes.size() == 0) {
            ToastUtils.showToast("暂无数据");
            return;
        }
        mMask.setVisibility(View.VISIBLE);
        if (educationPopup == null) {
            educationPopup = new EducationTypePopupWindow(this, educationTypes, true);
        }
        educationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMask.setVisibility(View.GONE);
            }
        });
        educationPopup.setAnimationStyle(R.style.popup_Anim);
        PopupWindowCompat.showAsDropDown(educationPopup, view, 0, 0, Gravity.START);
        educationPopup.setListener(new EducationTypePopupWindow.EducationTypeSelectListener() {
            @Override
            public void onConfirm(View v, String selectedValues) {
                // A non-empty value loses its first character before it becomes the filter, so
                // "abcde" becomes "bcde". A null or empty value is stored unchanged and sent as
                // dictValues on the next load.
                if (selectedValues != null && selectedValues.length() > 0) {
                    educationFilter = selectedValues.substring(1, selectedValues.length());
                } else {
                    educationFilter = selectedValues;
                }
                loadStudyList();
                educationPopup.dismiss();
            }

            // Intentionally empty: the filter changes only on confirm.
            @Override
            public void onItemSelected(View v, int position) {

            }
        });
    }

    /**
     * Creates the loading dialog, the empty lists, the adapter and all listeners. Everything else
     * in the activity depends on these objects existing.
     */
    private void initViews() {
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        cityList = new ArrayList<>();
        educationTypes = new ArrayList<>();
        appPrefs = SharedPrefs.init(BaseApplication.getInstance());
        letterList = new ArrayList<>();
        // Retry: shows the init layer with the spinner, hides the error panel and reloads.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInit.setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadStudyList();
            }
        });
        studyList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        studyAdapter = new SelectStudyListAdapter(this, studyList, 1);
        mRecyclerview.setAdapter(studyAdapter);
        // Keeps a single selected child. The previous one is reset to status 0 before the new one
        // is set to 1. Going from (2,0) to a tap on (4,3) clears (2,0), marks (4,3), and stores 4
        // and 3.
        studyAdapter.setChildClickListener(new SelectStudyListAdapter.ChildClickListener() {
            @Override
            public void onChildItemClick(final View view, final int groupPosition, final int childPosition) {

                if (selectedGroupPosition > -1) {
                    studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).setStatus(0);
                }
                selectedGroupPosition = groupPosition;
                selectedChildPosition = childPosition;
                studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).setStatus(1);
                studyAdapter.notifyDataSetChanged();
            }
        });
        // Pressing or dragging on the side bar scrolls the list to the touched position and shows
        // that letter in the overlay. Releasing starts the fade.
        mLetter.setOnLetterChangeListener(new AZSideBarView.OnLetterChangeListener() {

            @Override
            public void onLetterPressed(final String letter, final int position) {

                //把RecyclerView的Item定位到选择的字母开始的Item位置，这里需要强转为LinearLayoutManager
                mRecyclerview.scrollToPosition(position);
                // scrollToPosition alone only brings the item into view.
                // scrollToPositionWithOffset with offset 0 puts it at the top of the list.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerview.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                //在触摸字母的时候，中间的字母显示，设置字体的内容为当前选中的字母
                if (alphaAnimation != null){
                    alphaAnimation.cancel();
                }
                // Here the overlay is updated from onFinish of a 10 ms timer rather than directly.
                // onTick does nothing.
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
                fadeOutLetter(mCenterLetter);
            }

            // Same scrolling as onLetterPressed, but the overlay is updated immediately, without
            // the timer.
            @Override
            public void onLetterChanged(final String letter, final int position) {
                //把RecyclerView的Item定位到选择的字母开始的Item位置，这里需要强转为LinearLayoutManager
                mRecyclerview.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerview.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                //在触摸字母的时候，中间的字母显示，设置字体的内容为当前选中的字母
                if (alphaAnimation != null){
                    alphaAnimation.cancel();
                }
                mCenterLetter.setVisibility(View.VISIBLE);
                mCenterLetter.setText(letter);
            }
        });
    }

    /**
     * Replaces the stored animation with a new one each time. The overlay stays fully visible for
     * 1500 ms, then fades from alpha 1 to 0 over 500 ms, about 2 s in total.
     */
    private void fadeOutLetter(final TextView letterView) {
        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setStartOffset(1500);
        AlphaAnimation.AnimationListener listener = new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the fade ends, the overlay is set to GONE, so it stays hidden until the
                // next touch on the side bar makes it visible.
                letterView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        alphaAnimation.setAnimationListener(listener);
        letterView.setAnimation(alphaAnimation);
        letterView.startAnimation(alphaAnimation);
    }

    /**
     * Handles the click events bound by ButterKnife for the back buttons, search, both filters and
     * the confirm button.
     */
    @OnClick({R.id.select_subsystem_back, R.id.select_subsystem_search, R.id.select_subsystem_city,
            R.id.select_subsystem_edu, R.id.select_subsystem_define, R.id.select_subsystem_init_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_subsystem_back:
                finish();
                break;
            case R.id.select_subsystem_init_back:
                finish();
                break;
            // The first tap fetches the cities; later taps reuse the stored list.
            case R.id.select_subsystem_city:
                if (cityList.size() == 0) {
                    loadCities();
                } else {
                    showCityPopup(mToolbar, cityList);
                }
                break;
            case R.id.select_subsystem_search:
                // Opens the search screen; no result from it is handled here.
                startActivity(new Intent(this, SearchCityActivity.class));
                break;
            case R.id.select_subsystem_edu:
                if (educationTypes.size() == 0) {
                    loadEducationTypes();
                } else {
                    showEducationPopup(mToolbar, educationTypes);
                }
                break;
            // Needs a selection. A child whose getIsEnter() is 1 moves forward: education type
            // "10006" goes to StudyPerfectInformationActivity and closes this screen, and any
            // other type goes to SelectCategoryActivity. Any other isEnter value shows a contact
            // dialog instead.
            case R.id.select_subsystem_define:
                if (selectedGroupPosition > -1) {
                    if (studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getIsEnter() == 1) {
                        if ("10006".equals(studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getEducationType())) {
                            Intent intent = new Intent(this, StudyPerfectInformationActivity.class);
                            // Both areaNo and cityId take getCityId(). categoryValue and
                            // studentStatusValue below both repeat the education type, and their
                            // names are empty strings.
                            intent.putExtra("areaNo", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getCityId());
                            intent.putExtra("provinceName", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getProvinceName());
                            intent.putExtra("areaName", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getCityName());
                            intent.putExtra("cityId", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getCityId());
                            intent.putExtra("dictValue", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getEducationType());
                            intent.putExtra("subsystemId", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getSubsystemId());
                            intent.putExtra("isOpenAddEn", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getIsOpenAddEn());
                            intent.putExtra("isCancelPersonal", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getIsCancelPersonal());
                            intent.putExtra("isEnterpriseNoEntry", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getIsEnterpriseNoEntry());
                            intent.putExtra("source", 1);
                            intent.putExtra("categoryValue", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getEducationType());
                            intent.putExtra("categoryName", "");
                            intent.putExtra("studentStatusValue", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getEducationType());
                            intent.putExtra("studentStatusName", "");
                            startActivity(intent);
                            finish();
                        } else {
                            // This branch sends the same location, subsystem and flag extras plus
                            // source, but no category or status extras.
                            Intent intent = new Intent(this, SelectCategoryActivity.class);
                            intent.putExtra("areaNo", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getCityId());
                            intent.putExtra("provinceName", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getProvinceName());
                            intent.putExtra("areaName", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getCityName());
                            intent.putExtra("cityId", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getCityId());
                            intent.putExtra("dictValue", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getEducationType());
                            intent.putExtra("subsystemId", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getSubsystemId());
                            intent.putExtra("isOpenAddEn", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getIsOpenAddEn());
                            intent.putExtra("isCancelPersonal", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getIsCancelPersonal());
                            intent.putExtra("isEnterpriseNoEntry", studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getIsEnterpriseNoEntry());
                            intent.putExtra("source", 1);
                            // This branch does not call finish(), so going back returns here with
                            // the selection intact.
                            startActivity(intent);
                        }
                    } else {
                        // The third line joins the contact person and the phone number with a
                        // space.
                        checkDialog = new CheckInformationDialog.DialogBuilder(this)
                                .setMainTitle("系统提示")
                                .setTitle2("您没有当前系统学习权限")
                                .setSubTitle("需要学习，  请联系")
                                .setThirdTitle(studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getContactPerson() + " " + studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getPhone())
                                .setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
                                    @Override
                                    public void onClick2() {
                                        // The dial action opens the dialer with the number filled
                                        // in. The number is read from the selected indexes when
                                        // the button is pressed.
                                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri
                                                .parse("tel:" + studyList.get(selectedGroupPosition).getLetterlist().get(selectedChildPosition).getPhone()));
                                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(phoneIntent);
                                        checkDialog.dismiss();
                                    }
                                })
                                .build();
                        checkDialog.show();
                    }
                } else {
                    // Shown when no child has been chosen yet.
                    ToastUtils.showTip("请选择子系统");
                }
                break;
            default:
                break;
        }
    }
}
