/*
 * Drives the study-system home screen: it fetches a home payload from "/appIndex/v2", fills the
 * notice, course, exam, practice and subject-chip areas, and sets face-liveness settings and a
 * disable state from that payload. User actions mostly pass through requestStudyFeature, which
 * asks "/appIsFee" and then opens a screen, a face check, a pay dialog or a contact dialog. Fields
 * such as disableState, experienceFlag, isExerciseFace, subsystemId and educationType are written
 * by loadHomeData and read later by the click handlers. A face check hands its target over through
 * AppConstants.tempString and retryCount, which onRestart consumes. EventBus is registered in
 * initViews and unregistered in onDestroy.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.data.bean.BillingBean;
import cn.com.jt11.trafficnews.plugins.face.activity.BeginFaceActivity;
import cn.com.jt11.trafficnews.plugins.face.activity.FaceLivenessExpActivity;
import cn.com.jt11.trafficnews.plugins.face.camera.FaceCameraExpActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.study.StudyBaseActivity;
import cn.com.jt11.trafficnews.plugins.study.adapter.PrimevalStudyPracticeAdapter;
import cn.com.jt11.trafficnews.plugins.study.adapter.PrimevalStudyUserAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.CountyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.StudyPerfectInformationUserBean;
import cn.com.jt11.trafficnews.plugins.study.view.IndustryPopupWindow;
import cn.com.jt11.trafficnews.plugins.user.activity.CompanyMessageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserWalletActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageNumBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.plugins.user.view.CheckInformationDialog;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.message.MessageNumRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageNumView;
import cn.com.jt11.trafficnews.ui.confirm.ImageDialog;
import cn.com.jt11.trafficnews.view.guide.GuideBuilder;
import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.params.GuideLayoutParams;
import cn.com.jt11.trafficnews.view.guide.shape.GuideHighlightShape;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 原生学习页面
 */
public class PrimevalStudyActivity extends StudyBaseActivity {
	@BindView(R.id.primeval_study_toolbar)
	AutoRelativeLayout toolbar;
	@BindView(R.id.primeval_study_quit)
	AutoLinearLayout mQuit;
	@BindView(R.id.primeval_study_title)
	TextView primevalStudyTitle;
	@BindView(R.id.primeval_study_user_recycler)
	RecyclerView userRecycler;
	@BindView(R.id.primeval_study_switching_system)
	AutoLinearLayout mSwitchingSystem;
	@BindView(R.id.primeval_study_user_information)
	AutoLinearLayout mUserInformation;
	@BindView(R.id.primeval_study_mask)
	View mMask;
	@BindView(R.id.primeval_study_disable)
	TextView disable;
	@BindView(R.id.primeval_study_disable2)
	TextView disable2;
	@BindView(R.id.primeval_study_notice)
	CardView primevalStudyNotice;
	@BindView(R.id.primeval_study_practice)
	CardView practice;
	@BindView(R.id.primeval_study_notice_title)
	TextView primevalStudyNoticeTitle;
	@BindView(R.id.primeval_study_notice_time)
	TextView primevalStudyNoticeTime;
	@BindView(R.id.primeval_study_course)
	CardView primevalStudyCourse;
	@BindView(R.id.primeval_study_course_pending_study)
	TextView mCoursePendingStudy;
	@BindView(R.id.primeval_study_course_completed)
	TextView mCourseCompleted;
	@BindView(R.id.primeval_study_course_learning)
	TextView mCourseLearning;
	@BindView(R.id.primeval_study_course_duration)
	TextView mCourseDuration;
	@BindView(R.id.primeval_study_exam)
	CardView mExam;
	@BindView(R.id.primeval_study_exam_title)
	TextView mExamTitle;
	@BindView(R.id.primeval_study_exam_day)
	TextView mExamDay;
	@BindView(R.id.primeval_study_exam_time)
	TextView mExamTime;
	@BindView(R.id.primeval_study_practice_recycler)
	RecyclerView practiceRecycler;
	@BindView(R.id.primeval_study_multi)
	MultiStateView mMulti;
	@BindView(R.id.primeval_study_loading)
	ImageView mLoading;
	@BindView(R.id.primeval_study_pay)
	AutoRelativeLayout mStudyPay;
	@BindView(R.id.primeval_study_pay_button)
	TextView mStudyPayButton;
	@BindView(R.id.primeval_study_billing)
	RelativeLayout mBillingLayout;
	@BindView(R.id.primeval_study_billing_img)
	filletImageView mBilling;
	/**
	 * One loading dialog shared by several requests; callers show it before a request and the
	 * request callbacks dismiss it.
	 */
	private QMUITipDialog loadingDialog;
	/**
	 * Set from the home payload and used to preselect a row in the industry popup; on confirm it
	 * is overwritten with the chosen industry code.
	 */
	private String industryName;
	/**
	 * Code of the last tapped exercise, kept so onRestart can open that practice after the face
	 * check returns.
	 */
	private String practiceCode;
	/**
	 * Code of the last tapped wrong-answer or collection chip, kept for the same onRestart handoff
	 * as practiceCode.
	 */
	private String topicCode;
	//科目列表
	private List<StudyBean.DataBean.NavigationsBean> navigationList;
	//训练列表
	private List<StudyBean.DataBean.ExercisesBean> exerciseList;
	//行业列表
	private List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> industryList;
	/**
	 * Set to null before each popup request, so showIndustryPopup builds a new window over the
	 * freshly loaded list.
	 */
	private IndustryPopupWindow industryPopup;
	/**
	 * Both adapters are given navigationList and exerciseList directly, so the lists are refilled
	 * in place with clear and addAll, never replaced.
	 */
	private PrimevalStudyPracticeAdapter practiceAdapter;
	private PrimevalStudyUserAdapter userAdapter;
	/**
	 * Both values come from the home payload; isExerciseFace 1 puts a face dialog before practice,
	 * wrong-answer and exam-record actions, and experienceFlag 1 hides and disables the
	 * user-information entry.
	 */
	private int isExerciseFace,experienceFlag;
	private static final String studyCode = "6924621";
	/**
	 * Kept as a field because its own ready and next callbacks call show and next on it.
	 */
	private GuideBuilder guide;
	private SharedPrefs prefs;
	/**
	 * certificateDialog stays non-null once built, and loadHomeData checks for null, so repeated
	 * reloads never stack a second certificate dialog.
	 */
	private CheckInformationDialog faceDialog,leaveDialog,certificateDialog;
	/**
	 * A single builder instance, made in initViews, that every contact (leaveDialog) prompt in
	 * requestStudyFeature is built from.
	 */
	private CheckInformationDialog.DialogBuilder dialogBuilder;
	/**
	 * 0 until the home data arrives; 1 means the account is disabled, 2 means no face was
	 * collected, 4 means the face photo was reset. The disable banners' click reads it.
	 */
	private int disableState;
	/**
	 * Parsed in initViews from the stored JSON; the billing image is shown only when it has an
	 * entry at billingPosition.
	 */
	private List<BillingBean.DataBean.OpAdInfoVoBean.OpAdSystemVoListBean> billingList;
	/**
	 * Index of the ad shown on this screen; initViews stores the next index so the following visit
	 * rotates to the next ad.
	 */
	private int billingPosition;
	private ImageDialog payDialog;
	/**
	 * True from initViews; cleared by the "refreshrPrimevalStudySelectStudy" event, after which
	 * the "source" extra is no longer sent.
	 */
	private boolean autoLoad;
	/**
	 * subsystemId is sent to the system selector and to the county lookup, noticeMsgType chooses
	 * which notice list opens, and educationType is sent as dictValue when loading industries.
	 */
	private String subsystemId,noticeMsgType,educationType;
	/**
	 * Filled by loadCounties and read by every county picker in the certificate dialogs; the
	 * picker shows a toast instead of opening while it is empty.
	 */
	private List<CountyBean.DataBean.AreaVOSBean> countyList;
	/**
	 * province and city come from the county response and areaNo from the user's pick;
	 * submitCertificate sends all three together.
	 */
	private String province,city,areaNo;

	/**
	 * One handler for all bound buttons, dispatching on the view id.
	 */
	@OnClick({R.id.primeval_study_disable, R.id.primeval_study_disable2, R.id.primeval_study_quit, R.id.primeval_study_switching_system, R.id.primeval_study_user_information, R.id.primeval_study_course, R.id.primeval_study_exam, R.id.primeval_study_notice, R.id.primeval_study_pay_button, R.id.primeval_study_billing_img})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.primeval_study_disable:
			case R.id.primeval_study_disable2:
				// Both disable banners behave alike: state 1 only shows a toast, 2 opens face
				// collection directly, and 4 first explains the reset in a dialog. State 0 does
				// nothing.
				if(disableState == 1){
					ToastUtils.showShort("您的学员账号已被停用，无法进行学习、测试、考试");
				}else if(disableState == 2){
					startActivity(new Intent(PrimevalStudyActivity.this, BeginFaceActivity.class));
				}else if(disableState == 4){
					faceDialog = new CheckInformationDialog.DialogBuilder(this)
							.setMainTitle("系统提示")
							.setTitle2("由于您的人脸对比照片不清晰，已被管理员重置 ，点击下方按钮重新采集；或前往学习系统首页，点击课程或考试重新采集")
							.setLeftButton("重新采集", new CheckInformationDialog.ButtonListener() {
								@Override
								public void onClick2() {
									startActivity(new Intent(PrimevalStudyActivity.this, BeginFaceActivity.class));
									faceDialog.dismiss();
								}
							})
							.build();
					faceDialog.show();
				}
				break;
			case R.id.primeval_study_quit:
				finish();
				break;
			case R.id.primeval_study_switching_system:
				// queryType "1" and the current subsystemId are passed so the selector can mark
				// the active system.
				Intent intent = new Intent(PrimevalStudyActivity.this, SelectStudyActivity.class);
				intent.putExtra("subsystemId", subsystemId);
				intent.putExtra("queryType", "1");
				startActivity(intent);
				break;
			case R.id.primeval_study_user_information:
				// Trial users and logged-out users get no industry list; type 2 makes
				// loadIndustryList open the popup under this view instead of only toggling
				// visibility.
				if(experienceFlag != 1){
					if(prefs.getIntOrMinusOne("islogin") == 1){
						// Dismissed by the callbacks of loadIndustryList.
						loadingDialog.show();
						loadIndustryList(2,view);
					}
				}
				break;
			case R.id.primeval_study_course:
				startActivity(new Intent(PrimevalStudyActivity.this, CourseListActivity.class));
				break;
			case R.id.primeval_study_exam:
				// Type 2 opens the exam list after the fee request, whatever the fee fields say.
				requestStudyFeature(2, "");
				break;
			case R.id.primeval_study_notice:
				// Maps the notice's msgType to a message list and marks the matching category
				// read; for example "2" opens messageType "6" with the exam title and marks
				// msgType "9" read. A non-empty value outside "1" to "4" leaves noticeIntent null,
				// so nothing opens.
				if(!TextUtils.isEmpty(noticeMsgType)){
					Intent noticeIntent = null;
					if(noticeMsgType.equals("1")){
						noticeIntent = new Intent(PrimevalStudyActivity.this, CompanyMessageActivity.class);
						noticeIntent.putExtra("messageType", "5");
						noticeIntent.putExtra("topTitle", "课程通知");
						markMessageRead("8");
					}else if(noticeMsgType.equals("2")){
						noticeIntent = new Intent(PrimevalStudyActivity.this, CompanyMessageActivity.class);
						noticeIntent.putExtra("messageType", "6");
						noticeIntent.putExtra("topTitle", "考试通知");
						markMessageRead("9");
					}else if(noticeMsgType.equals("3")){
						noticeIntent = new Intent(PrimevalStudyActivity.this, CompanyMessageActivity.class);
						noticeIntent.putExtra("messageType", "3");
						noticeIntent.putExtra("topTitle", "示例学堂通知");
						markMessageRead("6");
					}else if(noticeMsgType.equals("4")){
						noticeIntent = new Intent(PrimevalStudyActivity.this, CompanyMessageActivity.class);
						noticeIntent.putExtra("messageType", "4");
						noticeIntent.putExtra("topTitle", "企业通知");
						markMessageRead("7");
					}
					if(noticeIntent!=null){
						startActivity(noticeIntent);
					}
				}else{
					// With no msgType from the home payload, the general notice screen opens.
					startActivity(new Intent(PrimevalStudyActivity.this, NoticeActivity.class));
				}
				break;
			case R.id.primeval_study_pay_button:
				// Type 11 sends the same fee request as the silent check but then opens the
				// payment or contact flow.
				requestStudyFeature(11, "");
				break;
			case R.id.primeval_study_billing_img:
				// billingPosition is the index initViews displayed, so the tap follows the ad the
				// user saw. The image is hidden when the list is empty.
				String advertisingJumpMode = billingList.get(billingPosition).getLinkCategory();
				String detailId = billingList.get(billingPosition).getLinkValue();
				int jumpMode;
				// An empty or non-numeric category becomes 0, which matches none of the branches
				// below, so the tap does nothing.
				try {
					if (TextUtils.isEmpty(advertisingJumpMode)) {
						jumpMode=0;
					}else {
						jumpMode=Integer.parseInt(advertisingJumpMode);
					}
				} catch (Exception e) {
					jumpMode=0;
					e.printStackTrace();
				}
				// Modes 1, 2, 3 and 5 post the integers 2, 0, 1 and 3 on the default EventBus,
				// open MainActivity and finish this screen.
				if(jumpMode==1){
					EventBus.getDefault().post(2);
					startActivity(new Intent(PrimevalStudyActivity.this,MainActivity.class));
					finish();
				}else if(jumpMode==2){
					EventBus.getDefault().post(0);
					startActivity(new Intent(PrimevalStudyActivity.this,MainActivity.class));
					finish();
				}else if(jumpMode==3){
					EventBus.getDefault().post(1);
					startActivity(new Intent(PrimevalStudyActivity.this,MainActivity.class));
					finish();
				}else if(jumpMode==4){
					//是否登录，未登录时再打开登录页
					if (SharedPrefs.getInstance().getIntOrMinusOne("islogin") == 1) {
						startActivity(new Intent(PrimevalStudyActivity.this, UserWalletActivity.class));
					} else {
						startActivity(new Intent(PrimevalStudyActivity.this, UserWalletActivity.class));
						startActivity(new Intent(PrimevalStudyActivity.this, PasswordActivity.class));
					}
				}else if(jumpMode==5){
					EventBus.getDefault().post(3);
					startActivity(new Intent(PrimevalStudyActivity.this,MainActivity.class));
					finish();
				}else if(jumpMode==6){
					startActivity(new Intent(PrimevalStudyActivity.this, PublicClassListActivity.class));
				}else if(jumpMode==7){
					// Modes 7 to 14 use linkValue as their argument and do nothing when it is
					// empty; mode 7 passes it as the page URL.
					if (!TextUtils.isEmpty(detailId)){
						Intent webIntent = new Intent(PrimevalStudyActivity.this, LoadWebViewActivity.class);
						webIntent.putExtra("topTitle", "");
						webIntent.putExtra("educationUrl", detailId);
						startActivity(webIntent);
					}
				}else if(jumpMode==8){
					if (!TextUtils.isEmpty(detailId)){
						Intent classIntent = new Intent(PrimevalStudyActivity.this,
								VideoPublicClassDetailActivity.class);
						classIntent.putExtra("courseId", detailId);
						classIntent.putExtra("category", "3");
						startActivity(classIntent);
					}
				}else if(jumpMode==9){
					if (!TextUtils.isEmpty(detailId)){
						Intent lecturerIntent = new Intent(PrimevalStudyActivity.this,
								TeacherActivity.class);
						lecturerIntent.putExtra("lecturerId", detailId);
						startActivity(lecturerIntent);
					}
				}else if(jumpMode==10){
					//咨讯详情
					if (!TextUtils.isEmpty(detailId)) {
						Intent newsIntent = new Intent(PrimevalStudyActivity.this, NewsDetailActivity.class);
						newsIntent.putExtra("newsId", detailId);
						startActivity(newsIntent);
					}
				}else if(jumpMode==11){
					//微课详情
					if (!TextUtils.isEmpty(detailId)) {
						Intent videoIntent = new Intent(PrimevalStudyActivity.this, PushVideoDetailActivity.class);
						videoIntent.putExtra("videoId", detailId);
						startActivity(videoIntent);
					}
				}else if(jumpMode==12){
					//专题详情
					if (!TextUtils.isEmpty(detailId)) {
						Intent specialIntent = new Intent(PrimevalStudyActivity.this, SpecialDetailsActivity.class);
						specialIntent.putExtra("specialid", detailId);
						startActivity(specialIntent);
					}
				}else if(jumpMode==13){
					//考试公告

					if (!TextUtils.isEmpty(detailId)) {
						// Modes 13 and 14 open the same exam notice screen and differ only in
						// examIsOnline, "2" for 13 and "1" for 14.
						Intent examIntent = new Intent(PrimevalStudyActivity.this, ExamNoticeActivity.class);
						examIntent.putExtra("examId", detailId);
						examIntent.putExtra("examIsOnline", "2");
						startActivity(examIntent);
					}
				}else if(jumpMode==14){
					//考试公告

					if (!TextUtils.isEmpty(detailId)) {
						Intent examIntent = new Intent(PrimevalStudyActivity.this, ExamNoticeActivity.class);
						examIntent.putExtra("examId", detailId);
						examIntent.putExtra("examIsOnline", "1");
						startActivity(examIntent);
					}
				}
				break;
			default:
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife must bind before initViews touches the views, and both list setups must
		// create their lists before loadHomeData's callback fills them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_primeval_study);
		ButterKnife.bind(this);
		initViews();
		initUserList();
		initPracticeList();
		// When NetworkUtils.isNetworkAvailable() is false, no request is made. The network-loss view with a reload
		// button is shown instead, and the same check is repeated on reload.
		if (NetworkUtils.isNetworkAvailable()) {
			loadHomeData();
		} else {
			mLoading.setVisibility(View.GONE);
			mMulti.setVisibility(View.VISIBLE);
			mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initViews so the destroyed activity no longer receives
		// refresh events.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 刷新数据
	 */
	@Subscribe
	public void refresh(String refresh) {
		// A plain refresh reloads with the current autoLoad; the select-study refresh clears
		// autoLoad first, so the launch "source" extra stops being sent.
		if ("refreshrPrimevalStudy".equals(refresh)) {
			loadHomeData();
		}
		if ("refreshrPrimevalStudySelectStudy".equals(refresh)) {
			autoLoad = false;
			loadHomeData();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Every return to this screen reloads the home data and then consumes any pending
		// face-check handoff.
		loadHomeData();
		// tempString names where to go after the face check; only a retryCount of 1 continues
		// there. Both values are reset either way, so the jump happens at most once.
		if (AppConstants.tempString.equals("practice")) {
			//跳转至练习
			if (AppConstants.retryCount == 1) {
				Intent intent = new Intent(PrimevalStudyActivity.this, PracticeActivity.class);
				intent.putExtra("practiceCode", practiceCode);
				startActivity(intent);
			}
			AppConstants.retryCount = 0;
			AppConstants.tempString = "";
		} else if (AppConstants.tempString.equals("topicCollect")) {
			if (AppConstants.retryCount == 1) {
				//跳转至测试
				Intent intent = new Intent(PrimevalStudyActivity.this, TopicCollectListActivity.class);
				intent.putExtra("code", topicCode);
				startActivity(intent);
			}
			AppConstants.retryCount = 0;
			AppConstants.tempString = "";
		} else if (AppConstants.tempString.equals("examRecord")) {
			if (AppConstants.retryCount == 1) {
				//跳转至考试记录
				startActivity(new Intent(PrimevalStudyActivity.this, ExamRecordListActivity.class));
			}
			AppConstants.retryCount = 0;
			AppConstants.tempString = "";
		}
	}

	/**
	 * 初始化页面
	 */
	private void initViews() {
		// Registered here and unregistered in onDestroy; refresh events start arriving from this
		// point.
		EventBus.getDefault().register(this);
		autoLoad = true;
		countyList = new ArrayList<>();
		// 获取本地存储
		prefs = SharedPrefs.init(BaseApplication.getInstance());
		dialogBuilder = new CheckInformationDialog.DialogBuilder(PrimevalStudyActivity.this);
		industryList = new ArrayList<>();
		loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
		//学员平台用户或未登录时隐藏信息和切换
		if (prefs.getString2("studentPlatform").equals("1") || prefs.getIntOrMinusOne("islogin") != 1) {
			mUserInformation.setVisibility(View.GONE);
			mSwitchingSystem.setVisibility(View.GONE);
		}
		//重新加载按钮的点击
		mMulti.ButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMulti.setVisibility(View.GONE);
				mLoading.setVisibility(View.VISIBLE);
				if (NetworkUtils.isNetworkAvailable()) {
					//可操作网络，重新请求数据
					loadHomeData();
				} else {
					//无网络，显示错误图标
					mLoading.setVisibility(View.GONE);
					mMulti.setVisibility(View.VISIBLE);
					mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
				}
			}
		});
		// Rotates the stored ad list across visits. For example, with 3 ads and a stored position
		// of 3, the position is out of range, ad 0 is shown and 1 is stored. A stored -1 (never
		// set) also starts at 0.
		try {
			String billingData = prefs.getString2("billingJsonData");
			//获取当前广告位置 billingPosition初始值为0
			billingPosition = prefs.getIntOrMinusOne("systemBillingPosition");
			if (billingPosition == -1){
				billingPosition = 0;
			}
			// Any parsing failure or null access lands in the catch below, which hides the ad
			// image.
			BillingBean.DataBean.OpAdInfoVoBean billing = new Gson().fromJson(billingData,BillingBean.DataBean.OpAdInfoVoBean.class);
			billingList = billing.getOpAdSystemVoList();
			if(billing == null || billingList == null||billingList.size()==0)
			{
				mBilling.setVisibility(View.GONE);
			}else {
				if(billingPosition < billingList.size()){
					// An entry without a picture hides the image, but the position still advances,
					// so the next visit tries the next ad.
					if(!TextUtils.isEmpty(billingList.get(billingPosition).getPicture())){
						Glide.with(this)
								.asBitmap()
								.load(billingList.get(billingPosition).getPicture())
								.into(mBilling);
					}else {
						mBilling.setVisibility(View.GONE);
					}
				}else{
					billingPosition = 0;
					if(!TextUtils.isEmpty(billingList.get(0).getPicture())){
						Glide.with(this)
								.asBitmap()
								.load(billingList.get(billingPosition).getPicture())
								.into(mBilling);
					}else {
						mBilling.setVisibility(View.GONE);
					}
				}
				// Stores the index after the one shown; the bounds check above wraps it to 0 when
				// it runs past the end.
				prefs.putInt("systemBillingPosition",billingPosition+1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mBilling.setVisibility(View.GONE);
		}
	}

	/**
	 * 文字跑马灯滚动显示
	 */
	public static void enableMarquee(TextView textView) {
		// Marquee scrolling needs single-line text and the selected state; a null view is ignored.
		if (textView != null) {
			textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			textView.setSingleLine(true);
			textView.setSelected(true);
			textView.setFocusable(true);
			textView.setFocusableInTouchMode(true);
		}
	}

	/**
	 * 获取主页数据
	 */

	private void loadHomeData() {
		// userId is always sent; the "source" extra is added only when present and while autoLoad
		// is still true.
		Map<String, String> params = new HashMap<>();
		params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
		if(!TextUtils.isEmpty(getIntent().getStringExtra("source")) && autoLoad){
			params.put("source", getIntent().getStringExtra("source"));
		}
		//请求数据
		DataPresenter<StudyBean> dataPresenter = new DataPresenter<>(new BaseView<StudyBean>() {
			@Override
			public void showData(final StudyBean result) {
				try {
					mLoading.setVisibility(View.GONE);
					// "1000" is the success code; any other code shows the service error view with
					// a retry button.
					if ("1000".equals(result.getResultCode())) {
						//显示操作引导页
						showGuides();
						//判断是否显示操作引导页
						if (VersionUtils.getVersionCode(MainApplication.getAppContext())
								> prefs.getIntOrMinusOne("isShowSubsystemGuide")) {
							showGuides();
						}
						industryName = result.getData().getIndustryName();
						int isPhotograph = result.getData().getIsPhotograph();//是否拍照
						prefs.putInt("isPhotograph", isPhotograph);
						// The interaction time is stored in the shared AppConstants field before
						// the inherited restartTimer runs.
						AppConstants.lastSelectedIndex = result.getData().getInteractiveTime();
						restartTimer();
						//人脸
						isExerciseFace = result.getData().getIsExerciseFace();
						//科目
						navigationList.clear();
						navigationList.addAll(result.getData().getNavigations());
						userAdapter.notifyDataSetChanged();
						//学历类型
						educationType = result.getData().getEducationType();
						// Type 1 only decides whether the user-information entry is shown, based
						// on the number of industries for educationType.
						loadIndustryList(1,mUserInformation);
						//训练
						if (result.getData().getExercises() == null || result.getData().getExercises().size() == 0) {
							practice.setVisibility(View.GONE);
						} else {
							practice.setVisibility(View.VISIBLE);
							exerciseList.clear();
							exerciseList.addAll(result.getData().getExercises());
							practiceAdapter.notifyDataSetChanged();
						}
						//考试
						if (result.getData().getExam() == null) {
							mExam.setVisibility(View.GONE);
						} else {
							mExam.setVisibility(View.VISIBLE);
							mExamTitle.setText(result.getData().getExam().getTitle());
							mExamTime.setText(result.getData().getExam().getExamTime());
							mExamDay.setText(result.getData().getExam().getRemainingDayNum());
						}
						//科目标题
						primevalStudyTitle.setText(result.getData().getSubsystemName());
						subsystemId = result.getData().getSubsystemId();
						// Counties depend on the subsystem, so they are reloaded whenever the home
						// data names one.
						loadCounties(subsystemId);
						//通知
						if (result.getData().getIsShowNotification() == 1) {
							primevalStudyNotice.setVisibility(View.VISIBLE);
							primevalStudyNoticeTitle.setText(result.getData().getNotification().getMessage());
							enableMarquee(primevalStudyNoticeTitle);
							primevalStudyNoticeTime.setText(result.getData().getNotification().getNotificationTime());
							noticeMsgType = result.getData().getNotification().getMsgType();
						} else {
							primevalStudyNotice.setVisibility(View.GONE);
						}
						//课程
						if (result.getData().getCourse() == null) {
							primevalStudyCourse.setVisibility(View.GONE);
						} else {
							primevalStudyCourse.setVisibility(View.VISIBLE);
							mCourseLearning.setText(result.getData().getCourse().getStudying());
							mCoursePendingStudy.setText(result.getData().getCourse().getWaitStudy());
							mCourseCompleted.setText(result.getData().getCourse().getFinishStudy());
							// With isTask 1 the duration shows studied time over total time, both
							// formatted by SystemUtils; otherwise it shows the "none" text.
							if (result.getData().getCourse().getIsTask() == 1) {
								mCourseDuration.setText(SystemUtils.formatDurationChinese(result.getData().getCourse().getStudyTime(), true) + "/" + SystemUtils.formatDurationChinese(result.getData().getCourse().getTotalTime(), true));
							} else {
								mCourseDuration.setText("无");
							}
						}
						experienceFlag = result.getData().getIsExperience();
						if (experienceFlag == 1) {
							mUserInformation.setVisibility(View.GONE);
						}
						// The branches are checked in order: a disabled account (isEnabled 2) wins
						// over face states. Face states 0 and 2 apply only to non-trial,
						// non-student-platform users and set disableState 2 and 4.
						if (result.getData().getIsEnabled() == 2) {
							//是否启用（1：是、其他：否）
							disableState = 1;
							mUserInformation.setVisibility(View.GONE);
							mSwitchingSystem.setVisibility(View.GONE);
							disable.setVisibility(View.VISIBLE);
							disable2.setVisibility(View.VISIBLE);
						} else if (experienceFlag != 1 && !prefs.getString2("studentPlatform").equals("1") && result.getData().getIsFace() == 0) {
							//没有采集
							disableState = 2;
							disable.setVisibility(View.VISIBLE);
							disable2.setVisibility(View.VISIBLE);
							// faceType is 2 for the uncollected and reset cases; in the enabled
							// branch it is 1 when isFaceActivity is 1 and 0 otherwise. Every
							// branch sets the liveness list to the single Mouth action.
							prefs.putInt("faceType", 2);
							MainApplication.livenessTypeList.clear();
							MainApplication.livenessTypeList.add(LivenessTypeEnum.Mouth);
							MainApplication.faceConfig.setLivenessTypeList(MainApplication.livenessTypeList);
							FaceSDKManager.getInstance().setFaceConfig(MainApplication.faceConfig);
						} else if (experienceFlag != 1 && !prefs.getString2("studentPlatform").equals("1") && result.getData().getIsFace() == 2) {
							disableState = 4;
							disable.setVisibility(View.VISIBLE);
							disable2.setVisibility(View.VISIBLE);
							prefs.putInt("faceType", 2);
							MainApplication.livenessTypeList.clear();
							MainApplication.livenessTypeList.add(LivenessTypeEnum.Mouth);
							MainApplication.faceConfig.setLivenessTypeList(MainApplication.livenessTypeList);
							FaceSDKManager.getInstance().setFaceConfig(MainApplication.faceConfig);
						} else {
							disable.setVisibility(View.GONE);
							disable2.setVisibility(View.GONE);
							if (result.getData().getIsFaceActivity() == 1) {
								prefs.putInt("faceType", 1);
								MainApplication.livenessTypeList.clear();
								MainApplication.livenessTypeList.add(LivenessTypeEnum.Mouth);
								MainApplication.faceConfig.setLivenessTypeList(MainApplication.livenessTypeList);
								FaceSDKManager.getInstance().setFaceConfig(MainApplication.faceConfig);
							} else {
								prefs.putInt("faceType", 0);
								MainApplication.livenessTypeList.clear();
								MainApplication.livenessTypeList.add(LivenessTypeEnum.Mouth);
								MainApplication.faceConfig.setLivenessTypeList(MainApplication.livenessTypeList);
								FaceSDKManager.getInstance().setFaceConfig(MainApplication.faceConfig);
							}
						}

						//判断是不是临时用户
						if (getIntent().getIntExtra("isExperience", 0) == 1) {
							//临时用户不能选择系统
							mSwitchingSystem.setVisibility(View.GONE);
							//临时用户不能操作信息
							mUserInformation.setVisibility(View.GONE);
						}

						//是否收费下面两个
						requestStudyFeature(10, "");
						// 判断Certificate Number/CountyId
						//是否登记从业资质证编号（1：是、其他：否）
						if (result.getData().getIsCertificateNumber() == 0 && result.getData().getIsCounty() == 0 && certificateDialog == null) {
							CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PrimevalStudyActivity.this);
							certificateDialog = builder.setMainTitle("系统提示")
									.setTitle2("根据政策要求，您需要登记")
									.setRedTitle("从业资质证编号")
									.setEditVisible(true)
									.setCloseVisible(false)
									.setRedTitle2("选择所属区县")
									.setCountyVisible(true)
									.setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											certificateDialog.dismiss();
											finish();
										}
									})
									.setRightButton("确定", new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											// Both fields are checked before submitting, number
											// first, so a missing number is reported even if the
											// county is empty too.
											if (TextUtils.isEmpty(certificateDialog.getEditText())) {
												ToastUtils.showLong("请填写从业资质证编号");
											} else if (TextUtils.isEmpty(certificateDialog.getSelectCounty())) {
												ToastUtils.showLong("请选择所属区/县");
											} else {
												submitCertificate(certificateDialog.getEditText(), 1);
											}
										}
									})
									.setCountyListener(new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											// countyList is filled by loadCounties; until that
											// response arrives the picker only shows a toast.
											if (countyList.size() == 0) {
												ToastUtils.showLong("暂无数据");
											} else {
												QMUIBottomSheet.BottomListSheetBuilder county = new QMUIBottomSheet.BottomListSheetBuilder(PrimevalStudyActivity.this);
												for (int i = 0; i < countyList.size(); i++) {
													county.addItem(countyList.get(i).getAreaName());
												}
												county.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
													@Override
													public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
														// The sheet rows are added in countyList order, so
														// the row position indexes countyList directly.
														areaNo = countyList.get(position).getAreaNo();
														certificateDialog.setSelectCounty(countyList.get(position).getAreaName());
														dialog.dismiss();
													}
												});
												county.build().show();
											}
										}
									})
									.build();
							certificateDialog.setCanceledOnTouchOutside(false);//设置点击屏幕dialog不消失
							certificateDialog.setCancelable(false);//设置点击返回键Dialog不消失
							certificateDialog.show();
						} else if (result.getData().getIsCertificateNumber() == 0 && certificateDialog == null) {
							CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PrimevalStudyActivity.this);
							certificateDialog = builder.setMainTitle("系统提示")
									.setTitle2("根据政策要求，您需要登记")
									.setRedTitle("从业资质证编号")
									.setEditVisible(true)
									.setCloseVisible(false)
									.setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											certificateDialog.dismiss();
											finish();
										}
									})
									.setRightButton("确定", new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											if (TextUtils.isEmpty(certificateDialog.getEditText())) {
												ToastUtils.showLong("请填写从业资质证编号");
											} else {
												// Type 2 sends only the certificate number, so the
												// selected county is not submitted.
												submitCertificate(certificateDialog.getEditText(), 2);
											}
										}
									})
									.setCountyListener(new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											if (countyList.size() == 0) {
												ToastUtils.showLong("暂无数据");
											} else {
												QMUIBottomSheet.BottomListSheetBuilder county = new QMUIBottomSheet.BottomListSheetBuilder(PrimevalStudyActivity.this);
												for (int i = 0; i < countyList.size(); i++) {
													county.addItem(countyList.get(i).getAreaName());
												}
												county.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
													@Override
													public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
														areaNo = countyList.get(position).getAreaNo();
														certificateDialog.setSelectCounty(countyList.get(position).getAreaName());
														dialog.dismiss();
													}
												});
												county.build().show();
											}
										}
									})
									.build();
							certificateDialog.setCanceledOnTouchOutside(false);//设置点击屏幕dialog不消失
							certificateDialog.setCancelable(false);//设置点击返回键Dialog不消失
							certificateDialog.show();
						} else if (result.getData().getIsCounty() == 0 && certificateDialog == null) {
							CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PrimevalStudyActivity.this);
							certificateDialog = builder.setMainTitle("系统提示")
									.setTitle2("根据政策要求，您需要登记")
									.setRedTitle2("所属区县")
									.setCountyVisible(true)
									.setCloseVisible(false)
									.setLeftButton("取消", new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											certificateDialog.dismiss();
											finish();
										}
									})
									.setRightButton("确定", new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											if (TextUtils.isEmpty(certificateDialog.getSelectCounty())) {
												ToastUtils.showLong("请选择所属区/县");
											} else {
												// Type 3 sends only the area fields, which
												// loadCounties and the picker have already stored.
												submitCertificate("", 3);
											}
										}
									})
									.setCountyListener(new CheckInformationDialog.ButtonListener() {
										@Override
										public void onClick2() {
											if (countyList.size() == 0) {
												ToastUtils.showLong("暂无数据");
											} else {
												QMUIBottomSheet.BottomListSheetBuilder county = new QMUIBottomSheet.BottomListSheetBuilder(PrimevalStudyActivity.this);
												for (int i = 0; i < countyList.size(); i++) {
													county.addItem(countyList.get(i).getAreaName());
												}
												county.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
													@Override
													public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
														areaNo = countyList.get(position).getAreaNo();
														certificateDialog.setSelectCounty(countyList.get(position).getAreaName());
														dialog.dismiss();
													}
												});
												county.build().show();
											}
										}
									})
									.build();
							certificateDialog.setCanceledOnTouchOutside(false);//设置点击屏幕dialog不消失
							certificateDialog.setCancelable(false);//设置点击返回键Dialog不消失
							certificateDialog.show();
						}
					} else {
						// A non-success code leaves the last shown content in place and puts the
						// error view with a retry button on top.
						ToastUtils.showShort(result.getResultDesc());
						mMulti.setVisibility(View.VISIBLE);
						mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void showFailureMessage(String resultCode, String resultDesc) {
				try {
					// Transport failures show the same service error view; the loading image is
					// not hidden here.
					mMulti.setVisibility(View.VISIBLE);
					mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void showFinish() {

			}
		});
		// The request is sent through requestDataEncrypted; the response is parsed into StudyBean
		// before showData runs.
		dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/appIndex/v2", params, false, StudyBean.class);
	}

	/**
	 * 显示操作引导页
	 */
	public void showGuides() {
		//按切换入口是否可见及已显示过的版本决定显示哪些引导
		if (mSwitchingSystem.getVisibility() == View.VISIBLE && VersionUtils.getVersionCode(MainApplication.getAppContext()) > prefs.getIntOrMinusOne("isShowSubsystemCutoverGuide") && VersionUtils.getVersionCode(MainApplication.getAppContext()) > prefs.getIntOrMinusOne("isShowSubsystemGuide")) {
			// Both guides are pending: the switch tip and the quit button are highlighted in
			// sequence, and both versions are recorded. For example, at version 12 with both keys
			// at 11, this branch runs.
			guide = new GuideBuilder(this)
					.setCancelable(false)
					.alwaysShow()
					.addHighlight(R.id.primeval_study_user_tip, R.layout.cutover_guidelines_layout, new GuideLayoutParams(), new GuideHighlightShape(-30, -30, 20))
					.addHighlight(R.id.primeval_study_quit, R.layout.quit_guidelines_layout, new GuideLayoutParams(), new GuideHighlightShape(-30, -30, 20))
					.setOnReadyListener(new GuideStepCallbacks.GuideShowListener() {
						@Override
						public void onShow() {
							guide.show();
							prefs.putInt("isShowSubsystemGuide", VersionUtils.getVersionCode(MainApplication.getAppContext()));
							prefs.putInt("isShowSubsystemCutoverGuide", VersionUtils.getVersionCode(MainApplication.getAppContext()));
						}
					})
					.setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
						@Override
						public void onNext() {
							guide.next();
						}
					});
		} else if (mSwitchingSystem.getVisibility() != View.VISIBLE && VersionUtils.getVersionCode(MainApplication.getAppContext()) > prefs.getIntOrMinusOne("isShowSubsystemGuide")) {
			// Switch entry hidden: only the quit guide is shown, and only its version key is
			// updated, so the cutover guide can still appear once the entry becomes visible.
			guide = new GuideBuilder(this)
					.setCancelable(false)
					.alwaysShow()
					.addHighlight(R.id.primeval_study_quit, R.layout.quit_guidelines_layout, new GuideLayoutParams(), new GuideHighlightShape(-30, -30, 20))
					.setOnReadyListener(new GuideStepCallbacks.GuideShowListener() {
						@Override
						public void onShow() {
							guide.show();
							prefs.putInt("isShowSubsystemGuide", VersionUtils.getVersionCode(MainApplication.getAppContext()));
						}
					})
					.setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
						@Override
						public void onNext() {
							guide.next();
						}
					});
		} else if (mSwitchingSystem.getVisibility() == View.VISIBLE && VersionUtils.getVersionCode(MainApplication.getAppContext()) > prefs.getIntOrMinusOne("isShowSubsystemCutoverGuide")) {
			// The quit guide is already shown for this version but the cutover guide is not, so
			// only the switch tip is highlighted.
			guide = new GuideBuilder(this)
					.setCancelable(false)
					.alwaysShow()
					.addHighlight(R.id.primeval_study_user_tip, R.layout.cutover_guidelines_layout, new GuideLayoutParams(), new GuideHighlightShape(-30, -30, 20))
					.setOnReadyListener(new GuideStepCallbacks.GuideShowListener() {
						@Override
						public void onShow() {
							guide.show();
							prefs.putInt("isShowSubsystemCutoverGuide", VersionUtils.getVersionCode(MainApplication.getAppContext()));
						}
					})
					.setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
						@Override
						public void onNext() {
							guide.next();
						}
					});
		}
	}

	/**
	 * 设置科目
	 */
	private void initUserList() {
		// Chips scroll horizontally; navigationList is created here before any home data can be
		// added to it.
		userRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		navigationList = new ArrayList<>();
		userAdapter = new PrimevalStudyUserAdapter(this, navigationList);
		userRecycler.setAdapter(userAdapter);
		userAdapter.setOnItemClickListener(new PrimevalStudyUserAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Only four chip codes react: "mistakesPractice" and "exercisesCollect" go through
				// type 3, "examRecord" through type 4 and "studyRecord" through type 5. Any other
				// code does nothing.
				if (navigationList.get(position).getCode().equals("mistakesPractice") || navigationList.get(position).getCode().equals("exercisesCollect")) {
					//错题和收藏
					topicCode = navigationList.get(position).getCode();
					requestStudyFeature(3, navigationList.get(position).getCode());
				} else if (navigationList.get(position).getCode().equals("examRecord")) {
					//考试记录
					requestStudyFeature(4, "");
				} else if (navigationList.get(position).getCode().equals("studyRecord")) {
					//学习记录
					requestStudyFeature(5, "");
				}
			}
		});
	}

	/**
	 * 设置练习
	 */
	private void initPracticeList() {
		practiceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		exerciseList = new ArrayList<>();
		practiceAdapter = new PrimevalStudyPracticeAdapter(this, exerciseList);
		practiceRecycler.setAdapter(practiceAdapter);
		practiceAdapter.setOnItemClickListener(new PrimevalStudyPracticeAdapter.OnPrimevalItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Saved for onRestart; the same code also goes straight to the request for the
				// no-face path.
				practiceCode = exerciseList.get(position).getCode();
				requestStudyFeature(1, exerciseList.get(position).getCode());
			}
		});
	}

	/**
	 * 判断考试或者练习是否收费
	 */
	private void requestStudyFeature(final int type, final String code) {
		// Types: 1 practice, 2 exam, 3 wrong-answer or collection list, 4 exam record, 5 study
		// record, 10 silent pay-bar check, 11 pay button. Only type 10 runs without the loading
		// dialog.
		if (type != 10) {
			loadingDialog.show();
		}
		Map<String, String> params = new HashMap<>();
		params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
		// The features value groups the types: practice (1, 3) sends "1", exam (2, 4) "2", study
		// (5) "3", and payment (10, 11) "4".
		if (type == 1 || type == 3) {
			//练习
			params.put("features", "1");
		} else if (type == 2 || type == 4) {
			//考试
			params.put("features", "2");
		} else if (type == 5) {
			//学习
			params.put("features", "3");
		} else if (type == 10 || type == 11) {
			//缴费
			params.put("features", "4");
		}

		DataPresenter<StudyBean> dataPresenter = new DataPresenter<>(new BaseView<StudyBean>() {
			@Override
			public void showData(StudyBean result) {
				try {
					loadingDialog.dismiss();
					if ("1000".equals(result.getResultCode())) {
						// Type 2 is handled before any fee check. isExam 0 is passed on as isExam
						// 1 to the exam list.
						if (type == 2) {
							//线上考试
							Intent intent = new Intent(PrimevalStudyActivity.this, ExamListActivity.class);
							if (result.getData().getIsExam() == 0) {
								//有参加中的考试
								intent.putExtra("isExam", 1);
							}
							intent.putExtra("isExerciseFace", isExerciseFace);
							startActivity(intent);
						} else if (type == 10) {
							// The pay bar needs both isFee 1 and isProhibitPay 2; any other
							// combination hides it.
							if (result.getData().getIsFee() == 1 && result.getData().getIsProhibitPay() == 2) {
								mStudyPay.setVisibility(View.VISIBLE);
							} else {
								mStudyPay.setVisibility(View.GONE);
							}
						} else if (type == 11) {
							// Pay button: isProhibitPay 1 shows the contact dialog, costMode 4
							// opens the continuing order, and any other mode opens the task order.
							// costMode is passed as a string.
							if (result.getData().getIsProhibitPay() == 1) {
								// Built from the shared dialogBuilder; the dial action starts a
								// separate task through FLAG_ACTIVITY_NEW_TASK.
								leaveDialog = dialogBuilder.setMainTitle("系统提示")
										.setTitle2("您没有当前系统学习权限")
										.setSubTitle("需要学习，  请联系")
										.setThirdTitle(result.getData().getContactPerson() + " " + result.getData().getPhone())
										.setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
											@Override
											public void onClick2() {
												//使用第三方应用打开
												Intent intent = new Intent(Intent.ACTION_DIAL,
														Uri.parse("tel:" + result.getData().getPhone()));
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												startActivity(intent);
												leaveDialog.dismiss();
											}
										})
										.build();
								leaveDialog.show();
							} else if (result.getData().getCostMode() == 4) {
								Intent payOrderIntent = new Intent(PrimevalStudyActivity.this, ContinuingPayOrderActivity.class);
								payOrderIntent.putExtra("costMode", "" + result.getData().getCostMode());
								startActivity(payOrderIntent);
							} else {
								Intent payOrderIntent = new Intent(PrimevalStudyActivity.this, TaskPayOrderActivity.class);
								payOrderIntent.putExtra("costMode", "" + result.getData().getCostMode());
								startActivity(payOrderIntent);
							}
						} else if (result.getData().getIsFee() == 1) {
							if (result.getData().getIsProhibitPay() == 1) {
								leaveDialog = dialogBuilder.setMainTitle("系统提示")
										.setTitle2("您没有当前系统学习权限")
										.setSubTitle("需要学习，  请联系")
										.setThirdTitle(result.getData().getContactPerson() + " " + result.getData().getPhone())
										.setLeftButton("去联系", new CheckInformationDialog.ButtonListener() {
											@Override
											public void onClick2() {
												//使用第三方应用打开
												Intent intent = new Intent(Intent.ACTION_DIAL,
														Uri.parse("tel:" + result.getData().getPhone()));
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												startActivity(intent);
												leaveDialog.dismiss();
											}
										})
										.build();
								leaveDialog.show();
							} else {
								// An earlier purchase dialog is dismissed first, so only one is
								// open at a time.
								if (payDialog != null) {
									payDialog.dismiss();
								}
								payDialog = new ImageDialog.Builder(PrimevalStudyActivity.this)
										.setTitle("\n\n\u60A8\u5C1A\u672A\u8D2D\u4E70\u8BFE\u7A0B\n\n\u65e0\u6CD5\u4F7F\u7528\u5B66\u4E60\u529F\u80FD\n\n")
										.setLeftButton("\u7A0D\u540E\u7EE7\u7EED", new ImageDialog.ButtonListener() {
											@Override
											public void onPressed() {
												payDialog.dismiss();
											}
										})
										.setRightButton("\u53BB\u8D2D\u4E70", new ImageDialog.ButtonListener() {
											@Override
											public void onPressed() {
												Intent intent;
												// The buy button picks the order screen by costMode
												// in the same way as the type 11 flow.
												if (result.getData().getCostMode() == 4) {
													intent = new Intent(PrimevalStudyActivity.this, ContinuingPayOrderActivity.class);
												} else {
													intent = new Intent(PrimevalStudyActivity.this, TaskPayOrderActivity.class);
												}
												intent.putExtra("costMode", "" + result.getData().getCostMode());
												startActivity(intent);
												payDialog.dismiss();
											}
										})
										.setCancelable(false)
										.create();
								payDialog.show();
							}
						} else {
							// For free features, type 5 opens the study record list even while an
							// exam is in progress; for types 1, 3 and 4, isExam 0 stops them with
							// a toast.
							if (type == 5) {
								//已完成学习列表
								Intent intent = new Intent(PrimevalStudyActivity.this, CourseRecordListActivity.class);
								startActivity(intent);
							}else if(result.getData().getIsExam() == 0){
								ToastUtils.showShort("有考试正在进行中");
							}else if (type == 1) {
								// With the face check on, the target is stored in AppConstants and
								// the face screen opens; onRestart completes the jump later.
								if (isExerciseFace == 1) {
									//是否开启课程练习考试采集照片
									CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PrimevalStudyActivity.this);
									faceDialog = builder.setMainTitle("系统提示")
											.setTitle2("为了更好的提高学习效果")
											.setSubTitle("请进行人脸识别验证")
											.setThirdTitle("否则将无法继续学习")
											.setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
												@Override
												public void onClick2() {
													AppConstants.retryCount = 0;
													AppConstants.tempString = "practice";
													// isPhotograph was stored from the home payload; 1
													// chooses the camera capture, any other value the
													// liveness check.
													if (prefs.getIntOrMinusOne("isPhotograph") == 1) {
														//拍照
														Intent intent = new Intent(PrimevalStudyActivity.this, FaceCameraExpActivity.class);
														startActivity(intent);
													} else {
														//活体
														Intent intent = new Intent(PrimevalStudyActivity.this, FaceLivenessExpActivity.class);
														startActivity(intent);
													}
													faceDialog.dismiss();
												}
											})
											.build();
									faceDialog.show();
								} else {
									//跳转至练习
									Intent intent = new Intent(PrimevalStudyActivity.this, PracticeActivity.class);
									intent.putExtra("practiceCode", code);
									startActivity(intent);
								}
							} else if (type == 3) {
								if (isExerciseFace == 1) {
									//是否开启课程练习考试采集照片
									CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PrimevalStudyActivity.this);
									faceDialog = builder.setMainTitle("系统提示")
											.setTitle2("为了更好的提高学习效果")
											.setSubTitle("请进行人脸识别验证")
											.setThirdTitle("否则将无法继续学习")
											.setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
												@Override
												public void onClick2() {
													AppConstants.retryCount = 0;
													// "topicCollect" makes onRestart open the list using
													// topicCode, which was saved when the chip was
													// tapped.
													AppConstants.tempString = "topicCollect";
													if (prefs.getIntOrMinusOne("isPhotograph") == 1) {
														//拍照
														Intent intent = new Intent(PrimevalStudyActivity.this, FaceCameraExpActivity.class);
														startActivity(intent);
													} else {
														//活体
														Intent intent = new Intent(PrimevalStudyActivity.this, FaceLivenessExpActivity.class);
														startActivity(intent);
													}
													faceDialog.dismiss();
												}
											})
											.build();
									faceDialog.show();
								} else {
									//跳转至测试
									Intent intent = new Intent(PrimevalStudyActivity.this, TopicCollectListActivity.class);
									intent.putExtra("code", code);
									startActivity(intent);
								}
							} else if (type == 4) {
								if (isExerciseFace == 1) {
									//是否开启课程练习考试采集照片
									CheckInformationDialog.DialogBuilder builder = new CheckInformationDialog.DialogBuilder(PrimevalStudyActivity.this);
									faceDialog = builder.setMainTitle("系统提示")
											.setTitle2("为了更好的提高学习效果")
											.setSubTitle("请进行人脸识别验证")
											.setThirdTitle("否则将无法继续学习")
											.setLeftButton("好的", new CheckInformationDialog.ButtonListener() {
												@Override
												public void onClick2() {
													AppConstants.retryCount = 0;
													// "examRecord" makes onRestart open the exam record
													// list, which needs no code.
													AppConstants.tempString = "examRecord";
													if (prefs.getIntOrMinusOne("isPhotograph") == 1) {
														//拍照
														Intent intent = new Intent(PrimevalStudyActivity.this, FaceCameraExpActivity.class);
														startActivity(intent);
													} else {
														//活体
														Intent intent = new Intent(PrimevalStudyActivity.this, FaceLivenessExpActivity.class);
														startActivity(intent);
													}
													faceDialog.dismiss();
												}
											})
											.build();
									faceDialog.show();
								} else {
									//跳转至中心考试记录
									Intent intent = new Intent(PrimevalStudyActivity.this, ExamRecordListActivity.class);
									startActivity(intent);
								}
							}
						}
					} else {
						ToastUtils.showShort(result.getResultDesc());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

			@Override
			public void showFailureMessage(String resultCode, String resultDesc) {
				try {
					loadingDialog.dismiss();
					// Only a failure whose resultCode is "1" shows a toast; other failures just
					// close the loading dialog.
					if ("1".equals(resultCode)) {
						ToastUtils.showShortOnMainThread("请求失败:" + "1");
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void showFinish() {
			}
		});
		// All feature types share this endpoint; only the features value and the type captured by
		// the callbacks differ.
		dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/appIsFee", params, false, StudyBean.class);
	}

	/**
	 * 修改消息状态
	 */
	private void markMessageRead(final String msgType) {
		// Offline, nothing is sent and the notice still opens; the read mark is simply skipped.
		if (NetworkUtils.isNetworkAvailable()) {
			//参数
			Map<String, String> params = new HashMap<>();
			//查询对象
			params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
			params.put("msgType", msgType);
			//标记该类型消息为已读
			MessageNumRequest request = new MessageNumRequest(new MessageNumView() {
				@Override
				public void showMessageNum(MessageNumBean resultSW) {
					// Only a non-success reply is reported, with its description and code.
					if (!"1000".equals(resultSW.getResultCode())) {
						ToastUtils.showLong(resultSW.getResultDesc() + ":" + resultSW.getResultCode());
					}
				}

				@Override
				public void showErrorMessage() {
				}

				@Override
				public void showError(String error) {
					// Only error "1" is shown; other errors stay silent.
					if (error.equals("1")) {
						ToastUtils.showShortOnMainThread("请求失败:" + "1");
					}
				}
			});
			request.load(SharedPrefs.apiUrl + "/msg/api/message/msgAmount/read", params);
		}
	}

	/**
	 * 获取行业列表
	 */	
	private void loadIndustryList(final int type,final View v) {
		// educationType comes from the home payload, so this should run after loadHomeData has set
		// it.
		Map<String, String> params = new HashMap<>();
		params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
		params.put("dictValue", educationType);
		DataPresenter<StudyPerfectInformationUserBean> dataPresenter = new DataPresenter<>(new BaseView<StudyPerfectInformationUserBean>() {
			@Override
			public void showData(StudyPerfectInformationUserBean result) {
				loadingDialog.dismiss();
				if ("1000".equals(result.getResultCode())) {
					industryList.clear();
					industryList.addAll(result.getData().getIndustryList());
					// Type 1 shows the information entry only for non-trial users with more than
					// one industry; with exactly 1 industry there is nothing to switch, so it
					// stays hidden.
					if (type == 1) {
						//是否是临时用户
						if (experienceFlag == 1) {
							mUserInformation.setVisibility(View.GONE);
						}else if(industryList.size() > 1){
							mUserInformation.setVisibility(View.VISIBLE);
						}else{
							mUserInformation.setVisibility(View.GONE);
						}
					} else {
						// Nulling the popup makes showIndustryPopup build a new one over the list
						// just loaded; the mask dims the screen until the popup closes.
						industryPopup = null;
						mMask.setVisibility(View.VISIBLE);
						showIndustryPopup(v, industryList);
					}
				} else {
					ToastUtils.showShortOnMainThread("请求失败:" + result.getResultCode());
				}
			}

			@Override
			public void showFailureMessage(String resultCode, String resultDesc) {
				loadingDialog.dismiss();
				if (resultCode.equals("1")) {
					ToastUtils.showShortOnMainThread("请求失败:" + "1");
				}
			}

			@Override
			public void showFinish() {
				loadingDialog.dismiss();
			}
		});
		dataPresenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/education/findIndustryList", params, false, StudyPerfectInformationUserBean.class);
	}

	/**
	 * 选择学习行业
	 */
	private void showIndustryPopup(View view, List<StudyPerfectInformationUserBean.DataBean.IndustryListBean> studyIndustry) {
		// The popup is rebuilt only when null; loadIndustryList always nulls it first, so each
		// opening uses the current list.
		if (industryPopup == null) {
			industryPopup = new IndustryPopupWindow(this, studyIndustry);
		}
		industryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mMask.setVisibility(View.GONE);
			}
		});
		industryPopup.setAnimationStyle(R.style.popup_Anim);
		PopupWindowCompat.showAsDropDown(industryPopup, view, 0, 0, Gravity.START);
		// Preselects by the stored name; after a confirm this field holds the chosen industry code
		// instead.
		industryPopup.selectIndustryByName(industryName);
		industryPopup.setListener(new IndustryPopupWindow.IndustrySelectListener() {
			@Override
			public void onItemSelected(View view, int position) {

			}

			@Override
			public void onConfirm(View view, String industryCode, String industryType) {
				// A switch is sent only when both the code and the type are non-empty; the popup
				// closes either way.
				if (!(industryCode.isEmpty() || industryType.isEmpty())) {
					industryName = industryCode;
					loadingDialog.show();
					switchIndustry(industryType);
				}
				industryPopup.dismiss();
			}
		});
	}

	private void loadCounties(String value){
		// Offline shows a toast and keeps the previous county list.
		if (NetworkUtils.isNetworkAvailable()) {
			Map<String, String> params = new HashMap<>();
			params.put("subsystemId", value);
			DataPresenter<CountyBean> presenter = new DataPresenter<>(new BaseView<CountyBean>() {
				@Override
				public void showData(CountyBean result) {
					// Only a success code replaces the list and the province and city; failures
					// leave the earlier values.
					if ("1000".equals(result.getResultCode())) {
						province = result.getData().getProvince();
						city = result.getData().getCity();
						countyList.clear();
						countyList.addAll(result.getData().getAreaVOS());
					}
				}

				@Override
				public void showFailureMessage(String resultCode, String resultDesc) {
				}

				@Override
				public void showFinish() {
				}
			});
			presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/subsystem/findCountyBySubsystemId", params, false, CountyBean.class);
		} else {
			ToastUtils.showLong(getString(R.string.error_please_check_network));
		}
	}

	/**
	 * 提交从业资质证号
	 */
	private void submitCertificate(String value,int type) {
		// Offline shows a toast and leaves the certificate dialog open so the user can try again.
		if (NetworkUtils.isNetworkAvailable()) {
			loadingDialog.show();
			Map<String, String> params = new HashMap<>();
			//提交内容(1：证号+地区、2：证号、3：地区)
			if(type == 1){
				params.put("certificateNumber", value);
				params.put("province", province);
				params.put("city", city);
				params.put("areaNo", areaNo);
			}else if(type == 2){
				params.put("certificateNumber", value);
			}else if(type == 3){
				params.put("province", province);
				params.put("city", city);
				params.put("areaNo", areaNo);
			}

			DataPresenter<StudyBean> presenter = new DataPresenter<>(new BaseView<StudyBean>() {
				@Override
				public void showData(StudyBean result) {
					loadingDialog.dismiss();
					certificateDialog.dismiss();
					ToastUtils.showLong("提交成功");
				}

				@Override
				public void showFailureMessage(String resultCode, String resultDesc) {
					loadingDialog.dismiss();
					ToastUtils.showLong(resultDesc);
				}

				@Override
				public void showFinish() {
					loadingDialog.dismiss();
				}
			});
			presenter.requestDataEncrypted(SharedPrefs.courseUrl + "/api/student/updateCertificateNumber", params, false, StudyBean.class);
		} else {
			ToastUtils.showLong(getString(R.string.error_please_check_network));
		}
	}

	/**
	 * 切换行业
	 */
	private void switchIndustry(final String industryType) {
		// Uses requestData against apiUrl, not the encrypted course endpoint used by the other
		// loaders.
		Map<String, String> params = new HashMap<>();
		params.put("userId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
		params.put("industryType", industryType);
		DataPresenter<StudyPerfectInformationUserBean> dataPresenter = new DataPresenter<>(new BaseView<StudyPerfectInformationUserBean>() {
			@Override
			public void showData(StudyPerfectInformationUserBean result) {
				loadingDialog.dismiss();
				// On success the home data is reloaded so the title, lists and subsystem reflect
				// the new industry.
				if ("1000".equals(result.getResultCode())) {
					ToastUtils.showShortOnMainThread("提交成功");
					loadHomeData();
				} else {
					ToastUtils.showShortOnMainThread("提交失败:" + result.getResultCode());
				}
			}

			@Override
			public void showFailureMessage(String resultCode, String resultDesc) {
				loadingDialog.dismiss();
				// Only failure code "1" is reported; other failures just close the loading dialog.
				if ("1".equals(resultCode)) {
					ToastUtils.showShortOnMainThread("提交失败:" + "1");
				}
			}

			@Override
			public void showFinish() {
				loadingDialog.dismiss();
			}
		});
		dataPresenter.requestData(SharedPrefs.apiUrl + "/uc/user/switchedIndustry", params, StudyPerfectInformationUserBean.class);
	}
}
