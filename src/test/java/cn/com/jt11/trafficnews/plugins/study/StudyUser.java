package cn.com.jt11.trafficnews.plugins.study;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppHost;

/** The seeded user 10001 logged in (prefs as the login screen puts them) and, when asked, studying a system. */
final class StudyUser {

    static final String ID = "10001";

    private StudyUser() {
    }

    static void logIn() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).init();
        SharedPrefs prefs = SharedPrefs.init(RuntimeEnvironment.getApplication());
        prefs.putInt("islogin", 1);
        prefs.putString("isLogin", "1");
        prefs.putString("userId", ID);
        prefs.putString("userToken", "token-" + ID);
        prefs.putString("userPhoneNum", "13800000001");
        prefs.putString("studentPlatform", "2");
    }

    /** Joins the system as the study tab's choice does, with the category and student status given. */
    static void studies(String subsystemId, String educationType, String industryType, String identityType) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", ID);
        member.addProperty("subsystemId", subsystemId);
        member.addProperty("educationType", educationType);
        member.addProperty("industryType", industryType);
        member.addProperty("identityType", identityType);
        AppHost.backend().table("studyMembers").add(member);
        JsonObject current = member.deepCopy();
        current.addProperty("isExperience", 0);
        AppHost.backend().table("studyUsers").add(current);
    }

    /**
     * An order of the user's for the system: kind "course" (study) or "member"; paid (payment 1,
     * paid days ago) only when the test says so, as the back end's own payment would leave it.
     */
    static JsonObject order(String id, String kind, String subsystemId, String amount, boolean paid) {
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("kind", kind);
        order.addProperty("userId", ID);
        order.addProperty("subsystemId", subsystemId);
        order.addProperty("merchantId", "JT" + id);
        order.addProperty("amount", amount);
        order.addProperty("buyAmount", "12个月");
        order.addProperty("costMode", 1);
        order.addProperty("payment", paid ? 1 : 2);
        order.addProperty("payType", 2);
        String day = java.time.LocalDate.now().minusDays(3).toString();
        order.addProperty("payTime", paid ? day + " 10:00:00" : "");
        order.addProperty("createTime", day + " 09:59:00");
        order.addProperty("endTime", java.time.LocalDate.now().plusMonths(12).toString());
        order.addProperty("invoiceStatus", "");
        AppHost.backend().table("studyOrders").add(order);
        return order;
    }

    /** The texts shown under a view, in order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the shown text (e.g. a row of a list): the nearest view at or above it that listens for taps. */
    static void tapText(Activity screen, String text) {
        View found = find(screen.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen);
        }
        View view = found;
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity screen, int id) {
        return texts(screen.findViewById(id));
    }
}
