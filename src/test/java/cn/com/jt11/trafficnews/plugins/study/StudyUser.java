package cn.com.jt11.trafficnews.plugins.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
        if (RuntimeEnvironment.getApplication() instanceof BaseApplication) {
            ((BaseApplication) RuntimeEnvironment.getApplication()).init();
        }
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

    /** The student's record, sent and confirmed (status 1), of company c1. */
    static JsonObject registered() {
        JsonObject student = new JsonObject();
        student.addProperty("userId", ID);
        student.addProperty("status", 1);
        student.addProperty("realName", "张三");
        student.addProperty("idCard", "110101199003071233");
        student.addProperty("cellphone", "13800000001");
        student.addProperty("enterpriseId", "c1");
        student.addProperty("type", 1);
        AppHost.backend().table("studyStudents").add(student);
        return student;
    }

    /** The course's sections learnt to the end. */
    static void learnt(String courseId, String... sectionIds) {
        for (String sectionId : sectionIds) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", ID);
            row.addProperty("courseId", courseId);
            row.addProperty("sectionId", sectionId);
            row.addProperty("done", true);
            row.addProperty("videoProgress", 0);
            row.addProperty("pageProgress", 0);
            AppHost.backend().table("studyProgress").add(row);
        }
    }

    /** The course's commitment signed. */
    static void signed(String courseId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", ID);
        row.addProperty("kind", "course");
        row.addProperty("courseId", courseId);
        row.addProperty("examId", "");
        row.addProperty("signUrl", "/files/sign.png");
        AppHost.backend().table("studySigns").add(row);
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

    /** The program's home screen on the tab at this place (2 study, 4 user), as its tab bar opens it. */
    static Activity home(AppHost host, int tab) {
        Activity home = host.launch(new Intent(RuntimeEnvironment.getApplication(), cn.com.jt11.trafficnews.plugins.home.activity.MainActivity.class));
        ((com.google.android.material.tabs.TabLayout) home.findViewById(cn.com.jt11.trafficnews.R.id.main_bottom_tablayout)).getTabAt(tab).select();
        return host.follow();
    }

    /** The student information screen, as the study tab opens it for a first-time student of continuing education. */
    static Activity information(AppHost host) {
        home(host, 2);
        tap(host, "继续教育");
        return tap(host, "好的");
    }

    /** The study system's home, from the study tab: continuing education, the category and the student status. */
    static Activity studyHome(AppHost host) {
        home(host, 2);
        tap(host, "继续教育");
        tap(host, "道路旅客运输");
        return tap(host, "驾驶员");
    }

    /**
     * Lays the screen out again at the host's size: lists inside list rows (an exam's answers) get
     * their rows only from a layout pass, which the host does not run after each change.
     */
    static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Taps the shown text in the dialog on top that shows it, else on the screen; then follows the app. */
    static Activity tap(AppHost host, String text) {
        List<Dialog> dialogs = AppHost.dialogsOf(host.top());
        View found = null;
        for (int i = dialogs.size() - 1; i >= 0 && found == null; i--) {
            if (dialogs.get(i).isShowing()) {
                found = find(dialogs.get(i).getWindow().getDecorView(), text);
            }
        }
        if (found == null) {
            found = find(host.top().getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on " + host.top() + ": " + texts(host.top().getWindow().getDecorView()));
        }
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        return host.follow();
    }

    /** Taps a row of the list with this id name on the screen on top; then follows the app. */
    static Activity tapRow(AppHost host, String listIdName, int row) {
        Activity screen = host.top();
        int id = screen.getResources().getIdentifier(listIdName, "id", screen.getPackageName());
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(id);
        layOut(screen);
        list.getChildAt(row).performClick();
        return host.follow();
    }

    /** The texts of the dialogs showing over the screen. */
    static List<String> dialogTexts(Activity screen) {
        List<String> shown = new ArrayList<>();
        for (Dialog dialog : AppHost.dialogsOf(screen)) {
            if (dialog.isShowing()) {
                shown.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        return shown;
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

    static View find(View root, String text) {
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
