package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run under Robolectric, for the start and for every part's tests. As a JUnit
 * rule, declared
 * <pre>@ClassRule @Rule public static final AppHost host = new AppHost();</pre>
 * it attaches the stub back end before the app's classes load (setting trafficnews.backend) and
 * resets the back end to its seed data before each test. It starts activities as the system does,
 * follows the ones the app starts and closes the ones it finishes, handing each finished one's result
 * to the activity that started it for a result, runs the main looper while the app's time passes and
 * its requests are answered, taps views and presses keys as a user does, and can save a PNG of each
 * screen shown (under GraphicsMode NATIVE).
 */
public class AppHost implements TestRule {

    private static StubBackend backend;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> uncreated = new HashSet<>();
    /** For each activity started for a result: who asked (the activity, its fragment's id, the request code). */
    private final Map<ActivityController<? extends Activity>, Object[]> requests = new HashMap<>();
    /** The results that wait for the activity that asked for them to come back. */
    private final Map<ActivityController<? extends Activity>, List<Object[]>> results = new HashMap<>();
    private File screens;
    private int shots;

    /** This sandbox's stub back end, serving on the JVM's one server. */
    public static synchronized StubBackend backend() {
        if (backend == null) {
            backend = new StubBackend();
        }
        return backend.attach();
    }

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                StubBackend stub = backend();
                if (description.isTest()) {
                    // The graphics' native runtime looks its buffer classes up once, on the first use.
                    // Looked up first on a loader's thread (Glide's, after a failed decode), the lookup
                    // aborts the JVM: they are looked up here, on the main thread.
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
                    stub.reset();
                    stack.clear();
                    uncreated.clear();
                    requests.clear();
                    results.clear();
                }
                base.evaluate();
            }
        };
    }

    /** From now on, each screen that settles on top is saved as NN-<activity>.png in this folder. */
    public void screensTo(File folder) {
        screens = folder;
        folder.mkdirs();
        File[] old = folder.listFiles((dir, name) -> name.endsWith(".png"));
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
    }

    /** Starts an activity of the app as the system does, then follows the app (see {@link #follow()}). */
    public <T extends Activity> Activity launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the intent's activity as the system does, then follows the app (see {@link #follow()}). */
    public Activity launch(Intent intent) {
        start(intent);
        return follow();
    }

    /** The activity on top, or null. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets the app run, then starts each activity it asked for and closes each one that finished
     * (bringing back the one below, with the results it asked for), until the screen on top stays;
     * returns it.
     */
    public Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 50; round++) {
            settle();
            // Robolectric hands back the last activity started first. The system stacks them in the
            // order started and creates only the top one; each below is created once uncovered.
            List<Intent> started = new ArrayList<>();
            List<Object[]> asked = new ArrayList<>();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(0, next);
                asked.add(0, asked(next));
            }
            if (!started.isEmpty()) {
                for (int i = 0; i < started.size() - 1; i++) {
                    ActivityController<? extends Activity> covered = Robolectric.buildActivity(type(started.get(i)), started.get(i));
                    stack.add(covered);
                    uncreated.add(covered);
                    if (asked.get(i) != null) {
                        requests.put(covered, asked.get(i));
                    }
                }
                Object[] request = asked.get(started.size() - 1);
                ActivityController<? extends Activity> last = start(started.get(started.size() - 1));
                if (request != null) {
                    requests.put(last, request);
                }
            } else if (top() != null && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                task();
                done.pause().stop().destroy();
                finished(done);
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> uncovered = stack.get(stack.size() - 1);
                    if (uncreated.remove(uncovered)) {
                        uncovered.setup();
                    } else {
                        uncovered.restart().start();
                        for (Object[] result : results.getOrDefault(uncovered, new ArrayList<>())) {
                            shadowOf(uncovered.get()).internalCallDispatchActivityResult((String) result[0],
                                    (int) result[1], (int) result[2], (Intent) result[3]);
                        }
                        results.remove(uncovered);
                        uncovered.resume().visible();
                    }
                }
            } else {
                shoot();
                return top();
            }
        }
        throw new AssertionError("the app keeps starting activities: " + top());
    }

    /**
     * Taps the view with this id name (e.g. "agree", or "android:button1"), or else the view that
     * shows this text (e.g. "安全"), in the dialog on top, else in the activity on top, then follows
     * the app; returns the activity on top.
     */
    public Activity tap(String idName) {
        click(idName);
        return follow();
    }

    /**
     * Taps the view, as {@link #tap} does, whose click hands over to another app (a share, a picker,
     * the camera); lets the app run and returns the intent it started, which that app would answer.
     */
    public Intent tapOut(String idName) {
        click(idName);
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void click(String idName) {
        View view = find(idName);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Types the text into the field with this id name, as a user would, then follows the app; returns the activity on top. */
    public Activity type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        return follow();
    }

    /** The view with this id name, or else the one that shows this text, in the dialog on top, else in the activity on top. */
    private View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int colon = idName.indexOf(':');
        int id = app.getResources().getIdentifier(idName.substring(colon + 1), "id",
                colon < 0 ? app.getPackageName() : idName.substring(0, colon));
        View view = null;
        List<Dialog> dialogs = dialogsOf(top());
        for (int i = dialogs.size() - 1; i >= 0 && view == null && id != 0; i--) {
            view = dialogs.get(i).findViewById(id);
        }
        if (view == null && id != 0 && top() != null) {
            view = top().findViewById(id);
        }
        for (int i = dialogs.size() - 1; i >= -1 && view == null && id == 0 && top() != null; i--) {
            ArrayList<View> shown = new ArrayList<>();
            (i < 0 ? top().getWindow() : dialogs.get(i).getWindow()).getDecorView()
                    .findViewsWithText(shown, idName, View.FIND_VIEWS_WITH_TEXT);
            for (View candidate : shown) {
                if (view == null && candidate.getGlobalVisibleRect(new Rect()) && candidate instanceof TextView
                        && idName.contentEquals(((TextView) candidate).getText())) {
                    view = candidate;
                }
            }
        }
        if (view == null) {
            throw new AssertionError("no view \"" + idName + "\" on the screen of " + top());
        }
        return view;
    }

    /**
     * Presses the Back key on the screen on top (on its dialog on top, if one shows, as the key goes to the
     * focused window), then follows the app; returns the activity on top.
     */
    public Activity back() {
        long now = SystemClock.uptimeMillis();
        List<Dialog> dialogs = dialogsOf(top());
        Window.Callback focused = dialogs.isEmpty() ? top() : dialogs.get(dialogs.size() - 1);
        focused.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        focused.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        return follow();
    }

    /**
     * Draws a stroke across the view with this id name on the screen on top, as a finger would (a
     * signature on a signature pad), then follows the app; returns the activity on top.
     */
    public Activity draw(String idName) {
        View view = find(idName);
        float[][] points = {{0.2f, 0.3f}, {0.5f, 0.7f}, {0.8f, 0.4f}};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, action,
                    view.getWidth() * points[i][0], view.getHeight() * points[i][1], 0));
        }
        return follow();
    }

    /**
     * Drags a finger on the screen on top from the middle of the shown part of the view with this id
     * name, by dy pixels (up when negative), in ten steps, as a user does; then follows the app;
     * returns the activity on top.
     */
    public Activity drag(String idName, int dy) {
        View view = find(idName);
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, action, shown.exactCenterX(),
                    shown.exactCenterY() + dy * Math.min(i, 10) / 10f, 0));
        }
        return follow();
    }

    /**
     * Runs the main looper while the app's time passes (at least one second of it, enough for the
     * app's short delays) until the back end has had no call for 300 ms and the app's request queue
     * has handled every answer (15 s at most).
     */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long begun = System.currentTimeMillis();
        long appTime = 0;
        while (appTime < 1000 || System.currentTimeMillis() - begun < 500 || !backend().quietFor(300)
                || !((Set<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(HttpManager.getInstance(), "requestQueue"), "requests")).isEmpty()) {
            if (System.currentTimeMillis() - begun > 15_000) {
                System.err.println("app host: the back end is still being called after 15 s; going on");
                break;
            }
            main.idleFor(Duration.ofMillis(50));
            appTime += 50;
            pause(20);
        }
        main.idle();
    }

    /** Signs the user in as the app keeps a login: the user's id, the back end's token for it, logged in. */
    public static void signIn(String userId) {
        SharedPrefs.getInstance().putString("userId", userId);
        SharedPrefs.getInstance().putString("userToken", "token-" + userId);
        SharedPrefs.getInstance().putInt("islogin", 1);
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public void waitFor(BooleanSupplier condition) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("waited ten seconds in vain");
            }
            main.idleFor(Duration.ofMillis(10));
            pause(10);
        }
    }

    /** Saves what the activity shows, with the dialogs shown over it, as a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : dialogsOf(activity)) {
            View view = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            if ((attributes.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (attributes.dimAmount * 255), 0, 0, 0));
            }
            Rect place = new Rect();
            Gravity.apply(attributes.gravity == 0 ? Gravity.CENTER : attributes.gravity, view.getWidth(),
                    view.getHeight(), new Rect(0, 0, decor.getWidth(), decor.getHeight()), place);
            canvas.save();
            canvas.translate(place.left, place.top);
            view.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The dialogs that the activity shows, oldest first. */
    public static List<Dialog> dialogsOf(Activity activity) {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && dialog.getWindow() != null && context == activity) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    private static Class<? extends Activity> type(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        }
        if (intent.getComponent() == null) {
            throw new AssertionError("no activity of the app answers " + intent);
        }
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app starts a missing activity: " + intent, e);
        }
    }

    /**
     * Who asked for the result of the intent just started (the activity on top, its fragment's id,
     * the request code), or null if it was started for no result.
     */
    private Object[] asked(Intent intent) {
        Object asked = ReflectionHelpers.callInstanceMethod(
                Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()),
                "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        int requestCode = ReflectionHelpers.getField(asked, "requestCode");
        return stack.isEmpty() || requestCode < 0 ? null
                : new Object[] {stack.get(stack.size() - 1), ReflectionHelpers.getField(asked, "target"), requestCode};
    }

    /** Keeps the finished activity's result for the activity that asked for it, as the system does. */
    private void finished(ActivityController<? extends Activity> done) {
        Object[] request = requests.remove(done);
        if (request != null && stack.contains(request[0])) {
            results.computeIfAbsent((ActivityController<? extends Activity>) request[0], k -> new ArrayList<>()).add(new Object[] {
                    request[1], request[2], shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent()});
        }
    }

    private ActivityController<? extends Activity> start(Intent intent) {
        Class<? extends Activity> type = type(intent);
        ActivityController<? extends Activity> below = null;
        for (int i = stack.size() - 1; i >= 0 && below == null; i--) {
            below = uncreated.contains(stack.get(i)) ? null : stack.get(i);
        }
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        task();
        controller.setup();
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) {
                below.destroy();
                stack.remove(below);
                finished(below);
            }
        }
        return controller;
    }

    /** Lists the app's task as the system does (ActivityManager.getRunningTasks): the activity on top. */
    private void task() {
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = stack.get(stack.size() - 1).getIntent().getComponent();
            shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(task));
        }
    }

    private void shoot() {
        Activity top = top();
        if (screens == null || top == null || top.isFinishing()) {
            return;
        }
        String name = top.getClass().getName().replace(top.getPackageName() + ".", "");
        try {
            screenshot(top, new File(screens, String.format("%02d-%s.png", ++shots, name)));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
