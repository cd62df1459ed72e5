package cn.com.jt11.trafficnews.plugins.news;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import com.google.gson.JsonObject;

import stubserver.AppHost;

/** What the news part's tests share: a signed-in user, rows found by their text, a comment written, a pull on a list. */
public final class NewsScreens {
    private NewsScreens() {
    }

    static void signIn() {
        SharedPrefs prefs = SharedPrefs.getInstance();
        prefs.putInt("islogin", 1);
        prefs.putString("userId", "10001");
        prefs.putString("userToken", "token-10001");
        prefs.putString("username", "交道用户");
    }

    /** Another reader's comment on the article or document of this id (type 1 or 9), as the server holds it. */
    static void commentedByAnother(String linkId, String type, String words) {
        JsonObject comment = AppHost.backend().find("comments", "id", "1").deepCopy();
        comment.addProperty("id", AppHost.backend().nextId("comments", "id"));
        comment.addProperty("linkId", linkId);
        comment.addProperty("type", type);
        comment.addProperty("content", words);
        AppHost.backend().table("comments").add(comment);
    }

    /** Writes these words in the comment dialog on top of the screen and sends them. */
    static void write(AppHost host, Activity screen, String words) {
        Dialog dialog = AppHost.dialogsOf(screen).get(AppHost.dialogsOf(screen).size() - 1);
        ((EditText) dialog.findViewById(R.id.comment_edit)).setText(words);
        host.tap("comment_send");
    }

    /** The view in the tree that shows exactly this text, or null. */
    static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows this text (scrolled into view), or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && textView(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The page fragment's view of a pager. */
    static View page(ViewPager pager, int index) {
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        pager.getAdapter().finishUpdate(pager);
        return fragment.getView();
    }

    /** A finger pulls the list down (refresh) or up (load more) by far more than the header's height. */
    public static void pull(View springView, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = springView.getWidth() / 2f, from = springView.getHeight() / 2f, step = down ? 40 : -40;
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, from + step, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, from + 10 * step, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, from + 10 * step, 0));
    }
}
