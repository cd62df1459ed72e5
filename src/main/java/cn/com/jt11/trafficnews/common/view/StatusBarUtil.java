/*
 * Static helpers that color the status bar or let content draw under it. On Lollipop and later
 * they set the window's bar color. On KitKat they fake a colored bar by inserting a view at the
 * top of the decor view and pushing the content down. The decor view's Boolean tag records whether
 * that fake bar is in place: setStatusBarColor sets it, and applyStatusBarOverlay removes the view
 * and clears it, so the two undo each other. Below KitKat nothing changes, and the calls act on
 * the content frame's first child, so the layout must already be set.
 */
package cn.com.jt11.trafficnews.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class StatusBarUtil {

	/**
	 * Darkening strength on a 0 to 255 scale used by applyAlpha; 112 scales each channel to about
	 * 56 percent.
	 */
	public static final int DEFAULT_ALPHA = 112;
	private static final int TRANSPARENT_COLOR = Color.parseColor("#00000000");

	public static int getStatusBarHeight(Context context){
		// 获得状态栏高度
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen","android");
		// getIdentifier returns 0 when the platform dimen is absent, so the height falls back to
		// 0.
		return resourceId > 0 ? context.getResources().getDimensionPixelOffset(resourceId):0;
	}

	public static void setStatusBarOverlay(Activity activity){
		applyStatusBarOverlay(activity,false);
	}

	/**
	 * Returns an opaque color whose red, green and blue are scaled by 1 - alpha/255 with rounding;
	 * the input's own alpha byte is dropped. Example: alpha 112 gives a ≈ 0.561, so red 200
	 * becomes (int)(112.2 + 0.5) = 112.
	 */
	private static int applyAlpha(int color, int alpha) {
		float a = 1F - alpha / 255F;
		int red = color >> 16 & 255;
		int green = color >> 8 & 255;
		int blue = color & 255;
		int newRed = (int) ((double) (red * a) + 0.5D);
		int newGreen = (int) ((double) (green * a) + 0.5D);
		int newBlue = (int) ((double) (blue * a) + 0.5D);
		// -16777216 is 0xFF000000: a fully opaque alpha byte with empty channels that the scaled
		// values are ORed into.
		color = -16777216;
		color |= newRed << 16;
		color |= newGreen << 8;
		color |= newBlue;
		return color;
	}

	public static void setStatusBarColor(Activity activity,int color){
		Window win = activity.getWindow();
		// This is the content frame, not the window decor; its first child is the activity's own
		// layout.
		ViewGroup decorView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 21 以上安卓版本适配
				win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				win.setStatusBarColor(color);
				View mChildView = decorView.getChildAt(0);
				if (mChildView != null) {
					// Lets the layout be inset below the now colored bar instead of drawing under
					// it.
					ViewCompat.setFitsSystemWindows(mChildView, true);
				}
			} else {

				ViewGroup mDecorView = (ViewGroup) win.getDecorView();

				// Tag true means a fake bar was already inserted at index 0, so only its color
				// changes and no second view is added.
				if (mDecorView.getTag() != null && mDecorView.getTag() instanceof Boolean && ((Boolean) mDecorView.getTag())) {
					win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					View mChildView = mDecorView.getChildAt(0);
					if (mChildView != null) {
						mChildView.setBackgroundColor(color);
					}
				} else {
					int statusBarHeight = getStatusBarHeight(activity);
					View mChildView = decorView.getChildAt(0);
					if (mChildView != null) {
						win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
						ViewCompat.setFitsSystemWindows(mChildView, false);
						// The cast requires the content frame's child to carry FrameLayout params;
						// the margin grows by the bar height so the content starts below the
						// inserted view.
						FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
						lp.topMargin += statusBarHeight;
						mChildView.setLayoutParams(lp);

						View statusBarView = new View(activity);
						FrameLayout.LayoutParams mStatusParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
						mStatusParams.gravity = Gravity.TOP;
						statusBarView.setLayoutParams(mStatusParams);
						statusBarView.setBackgroundColor(color);

						// Index 0 is the position that the tagged branch above and
						// applyStatusBarOverlay read back.
						mDecorView.addView(statusBarView,0);

						mDecorView.setTag(true);
					}
				}
			}
		}
	}
	/**
	 * Darkens the color through applyAlpha, then applies it exactly like setStatusBarColor.
	 */
	public static void setStatusBarColorWithAlpha(Activity activity,int color,int alpha){
		int color1 = applyAlpha(color, alpha);
		setStatusBarColor(activity,color1);
	}
	/**
	 * With overlay true the bar becomes fully transparent; with false it stays translucent with a
	 * dark tint. Either way the first content child stops fitting system windows, so it draws
	 * under the bar.
	 */
	public static void applyStatusBarOverlay(Activity activity,boolean overlay){
		Window win = activity.getWindow();
		ViewGroup decorView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
		View mChildView = decorView.getChildAt(0);
		if (mChildView != null) {
			ViewCompat.setFitsSystemWindows(mChildView, false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = getStatusBarHeight(activity);
			win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 21 以上安卓版本适配
				win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				//将状态栏设置为透明
				if (overlay){
					win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					win.setStatusBarColor(TRANSPARENT_COLOR);
				} else {
					win.setStatusBarColor(applyAlpha(TRANSPARENT_COLOR,DEFAULT_ALPHA));
				}
				if (mChildView != null) {
					// Re-dispatches insets so the changed fitsSystemWindows setting takes effect
					// immediately.
					ViewCompat.requestApplyInsets(mChildView);
				}
			} else {
				ViewGroup mDecorView = (ViewGroup) win.getDecorView();
				if (mDecorView.getTag() != null && mDecorView.getTag() instanceof Boolean && ((Boolean) mDecorView.getTag())) {
					//移除mChildView
					mDecorView.removeView(mDecorView.getChildAt(0));
					View childView = decorView.getChildAt(0);
					if (childView != null) {
						FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childView.getLayoutParams();
						// The margin is reduced only when it holds at least the bar height, so it
						// never goes negative.
						if (lp != null && lp.topMargin >= statusBarHeight) {
							lp.topMargin -= statusBarHeight;
							childView.setLayoutParams(lp);
						}
					}
					mDecorView.setTag(false);
				}
			}

		}
	}

}
