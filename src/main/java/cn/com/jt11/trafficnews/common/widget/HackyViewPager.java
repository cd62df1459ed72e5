/*
 * A ViewPager whose touch interception swallows IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown by the base class.
 */
package cn.com.jt11.trafficnews.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

  public HackyViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
}

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
     try {
          return super.onInterceptTouchEvent(ev);
      } catch (IllegalArgumentException e) {
          e.printStackTrace();
      } catch (ArrayIndexOutOfBoundsException e) {
          e.printStackTrace();
      }
      // After a caught exception the trace is printed and false is returned, so the event is not
      // intercepted and goes on to the child views.
      return false;
  }
}
