/*
 * Builds the X5 web view that shows news detail pages. Both constructors run initWebSettings,
 * which configures layout, storage, caching and text size and exposes JsInterface to page script
 * as JSApi. Page script then calls the bridge to open native screens: a picture browser, other
 * news, collection and tag lists, and the destinations that goBilling picks by category number.
 * Navigation uses the Context passed at construction, while some goBilling branches also finish
 * the activity set through setActivity, so that setter must run before such calls arrive.
 */
package cn.com.jt11.trafficnews.plugins.news.view.detailView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.LibraryCollectionListActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.LibraryTagListActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.BrowsePicturesActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.ExamNoticeActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PublicClassListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserWalletActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

public class DetailWebView extends WebView {


	    private static final String TAG = "CustomWebView";

	    /**
	     * Used to start every activity from the bridge; goDetailPage casts it to Activity, so for
	     * that path the view must be inflated with an Activity context.
	     */
	    private Context context;
	    SharedPrefs prefs;
		/**
		 * Only goBilling categories 1, 2, 3 and 5 use this; if setActivity was never called, those
		 * branches throw a NullPointerException at finish().
		 */
		private MainBaseActivity activity;

	    public DetailWebView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        this.context = context;

	        initWebSettings();
	    }
		public void setActivity( MainBaseActivity activity){
			this.activity=activity;
		}


	    private void initWebSettings() {
	        // Removes the bridge registered under this name before the view's own JSApi bridge is
	        // added below.
	        removeJavascriptInterface("searchBoxJavaBridge_");
			WebSettings settings = getSettings();
			// A 1 percent initial scale, together with overview mode and the wide viewport, lets
			// the page be zoomed out to the screen width rather than starting zoomed in.
			setInitialScale(1);
			settings.setLoadWithOverviewMode(true); // 网页初始化自适应，
			settings.setUseWideViewPort(true); //自适应手机屏幕
			settings.setAppCacheEnabled(true);
			settings.setDatabaseEnabled(true);
			settings.setDomStorageEnabled(true);
			// The web view's own HTTP cache is bypassed on every load, while DOM storage, database
			// and app cache stay enabled.
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);

			// Page script reaches JsInterface as window.JSApi; the image-click script injected by
			// DetailWebViewClient calls JSApi.examinePicture.
			addJavascriptInterface(new DetailWebView.JsInterface(), "JSApi");
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Applied only from Lollipop on, because that is the API level that introduced
				// mixed-content modes.
				settings.setMixedContentMode(2);
			}
			prefs = SharedPrefs.getInstance();
			// The stored ZoomTextSize percentage picks the text size: 100 gives NORMAL, 120 gives
			// LARGER and 140 gives LARGEST. Any other value leaves the default size unchanged.
			if (prefs.getIntOrDefault("ZoomTextSize")==100){
				settings.setTextSize(WebSettings.TextSize.NORMAL);
			}else if(prefs.getIntOrDefault("ZoomTextSize")==120){
				settings.setTextSize(WebSettings.TextSize.LARGER);
			}else if(prefs.getIntOrDefault("ZoomTextSize")==140){
				settings.setTextSize(WebSettings.TextSize.LARGEST);
			}
		}


	    public  DetailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
	        super(context, attrs, defStyleAttr);
	        this.context = context;
	        initWebSettings();
	    }

    /**
     * Bridge methods run when page script calls them. goDetailPage posts its work to the UI
     * thread, while the other methods start activities directly from the calling thread.
     */
    class JsInterface {

        int textScale = 100;

        @JavascriptInterface
        public int getFontSize() {

            return 17;
        }


		@JavascriptInterface
		public void examinePicture(String urlStr,String[] strings) {
			// A null or empty list does nothing. The array is copied into an ArrayList, and the
			// clicked URL's index becomes the start position. For example, urlStr "u2" with
			// ["u1","u2"] gives position 1, and a URL that is not in the list gives -1.
			if(strings!=null && strings.length>0){
				HttpLogger.debug("\u8c01\u5148\u8d7022222222222222222222222");
				ArrayList arrayList = new ArrayList(Arrays.asList(strings));
				Intent intent = new Intent(context,BrowsePicturesActivity.class);
				intent.putExtra("list", arrayList);
				intent.putExtra("position", arrayList.indexOf(urlStr));
				context.startActivity(intent);
			}
		}

        @JavascriptInterface
        public void goDetailPage(String url) {
            HttpLogger.debug("h5传过来1111111:" + url);
			((android.app.Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						Intent intent = new Intent((android.app.Activity)context, NewsDetailActivity.class);
						// The id is the text between the first and second "a" in the URL. For
						// "a42" the split gives ["", "42"], so the id is "42". A URL with no "a"
						// throws ArrayIndexOutOfBounds, which the catch below prints, and nothing
						// opens. On success the current activity is finished after the new one
						// starts.
						intent.putExtra("newsId",new String(url).split("a")[1]);// 详情页面id
						context.startActivity(intent);
						((Activity)context).finish();

						} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

        }

        @JavascriptInterface
        public void goLibrarySetPage(String librarySetName, String librarySetId,String currentLibraryId) {
            HttpLogger.debug("详情js交互调了没有：：：：：：：librarySetName：" + librarySetName + ",,,librarySetId:" + librarySetId + ",,,currentLibraryId:" + currentLibraryId);
			// Only currentLibraryId is checked; the set name and id are passed on even if they are
			// empty.
			if(!TextUtils.isEmpty(currentLibraryId)){
				Intent intent = new Intent(context,LibraryCollectionListActivity.class);
				intent.putExtra("collectionNewsId",currentLibraryId);
				intent.putExtra("collectionName",librarySetName);
				intent.putExtra("collectionId",librarySetId);
				context.startActivity(intent);
			}else{
				ToastUtils.showLong("该合集不支持查看");
			}
        }


		@JavascriptInterface
		public void goLibraryTagPage(String libraryTagName,String libraryTagId) {
			HttpLogger.debug("详情js交互调了没有：：：：：：libraryTagName：：" + libraryTagName + ",,,libraryTagId:" + libraryTagId);
			if(!TextUtils.isEmpty(libraryTagId)){
				Intent intent = new Intent(context,LibraryTagListActivity.class);
				intent.putExtra("tagId",libraryTagId);
				intent.putExtra("tagName",libraryTagName);
				context.startActivity(intent);
			}else{
				ToastUtils.showLong("该标签不支持查看");
			}
		}


		@JavascriptInterface
		public void goBilling(String category,String linkValue) {

			HttpLogger.debug("h5传过来：：：：category："+category+"，，，，，linkValue："+linkValue);
			int categ = 0;
			if(!TextUtils.isEmpty(category)){
				// 首字符之后为类型编号
				try {
					// The first character is skipped, so "c7" gives 7. A non-numeric rest makes
					// parseInt throw, categ stays 0, and no branch below matches, so the call does
					// nothing.
					categ = Integer.parseInt(category.substring(1));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}else{
				categ = 0;
			}

			// Categories 1, 2, 3 and 5 post the Integer 2, 0, 1 or 3 on the default EventBus, then
			// open MainActivity and finish the activity set by setActivity.
			if(categ == 1){//首页
				EventBus.getDefault().post(2);
				Intent intent = new Intent(context,MainActivity.class);
				context.startActivity(intent);
				activity.finish();
			}else if(categ == 2){//首页
				EventBus.getDefault().post(0);
				Intent intent = new Intent(context,MainActivity.class);
				context.startActivity(intent);
				activity.finish();
			}else if(categ == 3){//首页
				EventBus.getDefault().post(1);
				Intent intent = new Intent(context,MainActivity.class);
				context.startActivity(intent);
				activity.finish();
			}else if(categ == 4){//钱包
				// A logged-in user (islogin == 1) gets only the wallet. Otherwise the wallet
				// starts first and PasswordActivity is started after it, so the login screen sits
				// on top.
				if(SharedPrefs.getInstance().getIntOrMinusOne("islogin")==1){
					Intent intent = new Intent(context, UserWalletActivity.class);
					context.startActivity(intent);
				}else{
					Intent intent = new Intent(context, UserWalletActivity.class);
					context.startActivity(intent);
					context.startActivity(new Intent(context, PasswordActivity.class));
				}
			}else if(categ == 5){//首页
				EventBus.getDefault().post(3);
				Intent intent = new Intent(context,MainActivity.class);
				context.startActivity(intent);
				activity.finish();
			}else if(categ == 6){//公开课列表
				Intent intent = new Intent(context,PublicClassListActivity.class);
				context.startActivity(intent);
			}else if(categ == 7){//h5页面跳转
				//带参数 h5页面链接
				if(!TextUtils.isEmpty(linkValue)){
					Intent intent = new Intent(context,LoadWebViewActivity.class);
					intent.putExtra("topTitle","");
					intent.putExtra("educationUrl",linkValue.substring(1));
					context.startActivity(intent);
				}

			}else if(categ == 8){//公开课详情
				//带参数 公开课ID
				if(!TextUtils.isEmpty(linkValue)){
					Intent intent = new Intent(context, VideoPublicClassDetailActivity.class);
					intent.putExtra("courseId",linkValue.substring(1));
					intent.putExtra("category","3");
					context.startActivity(intent);
				}


			}else if(categ == 9){//讲师详情
				//带参数 讲师id
				if(!TextUtils.isEmpty(linkValue)){
					Intent intent = new Intent(context, TeacherActivity.class);
					intent.putExtra("lecturerId",linkValue.substring(1));
					context.startActivity(intent);
				}

			}else if(categ == 10){//新闻详情
				//带参数 新闻详情id
				if(!TextUtils.isEmpty(linkValue)){
					Intent intent = new Intent(context, NewsDetailActivity.class);
					intent.putExtra("newsId",linkValue.substring(1));
					context.startActivity(intent);
				}
			}else if(categ == 11){//视频详情
				//带参数 视频id
				if(!TextUtils.isEmpty(linkValue)){
					Intent intent = new Intent(context, PushVideoDetailActivity.class);
					intent.putExtra("videoId",linkValue.substring(1));
					context.startActivity(intent);
				}
			}else if(categ == 12){//专题详情
				if(!TextUtils.isEmpty(linkValue)){
					Intent intent = new Intent(context, SpecialDetailsActivity.class);
					intent.putExtra("specialid",linkValue.substring(1));
					context.startActivity(intent);
				}
			}else if(categ == 13){//考试详情
				if(!TextUtils.isEmpty(linkValue)){
					Intent intent = new Intent(context, ExamNoticeActivity.class);
					intent.putExtra("examId",linkValue.substring(1));
					// Categories 13 and 14 open the same exam screen and differ only in
					// examIsOnline, "2" or "1". Numbers outside 1 to 14 fall through with no
					// action.
					intent.putExtra("examIsOnline","2");
					context.startActivity(intent);
				}
			}else if(categ == 14){//考试详情
				if(!TextUtils.isEmpty(linkValue)){
					Intent intent = new Intent(context, ExamNoticeActivity.class);
					intent.putExtra("examId",linkValue.substring(1));
					intent.putExtra("examIsOnline","1");
					context.startActivity(intent);
				}
			}

		}

    }
}
